/*
 * Builds a focusable popup with two lists. The first is a fixed list of project types from a
 * string array, with counts filled in from the server. The second is a list of project categories
 * that is loaded from the server and added to through it. The constructor inflates the views and
 * wires the adapters in init, then starts the count and category requests, whose results update
 * the adapters when they return. Tapping a type row reports its zero-based position through
 * SelectedCallBack, tapping a category reports its model through FollowedCallBack, and the add
 * button opens a name dialog whose text is posted as a new category.
 */
package com.torromex.okrt.android.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.application.MyApplication;
import com.torromex.okrt.android.https.RetrofitUtils;
import com.torromex.okrt.android.https.RxHelper;
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel;
import com.torromex.okrt.android.pojo.ProjectStatisticsNumModel;
import com.torromex.okrt.android.pojo.UserInfo;
import com.torromex.okrt.android.ui.adapter.ProjectCategoriesAdapter;
import com.torromex.okrt.android.ui.base.BaseFragment;
import com.torromex.okrt.android.ui.base.BaseResponsePojo;
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog;
import com.torromex.okrt.android.util.DeviceUtil;
import com.torromex.okrt.android.util.ToastUtils;
import com.torromex.okrt.android.view.NestedRecycleview;

import io.reactivex.Observable;
import io.reactivex.internal.observers.BlockingBaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectMenuPopWindow extends PopupWindow {
    /**
     * Owning fragment; supplies the context, resources and child fragment manager, and
     * requireContext throws if the fragment is no longer attached.
     */
    private final BaseFragment fragment;
    private ListView lvTaskType;
    private TaskFilterPopAdapter typeAdapter;
    SelectedCallBack callBack;
    FollowedCallBack followedCallBack;
    List<String> dataTypes = new ArrayList<>();
    /**
     * Backing list for the category adapter; adapter row positions index straight into this list,
     * which is how a category tap finds its model.
     */
    List<ProjectCategoriesListModel> projectCategoriesListModels = new ArrayList<>();
    private NestedRecycleview rvProjectCategories;
    private TextView tvAdd;
    UserInfo userInfo;
    private EditDescriptionDialog dialog;
    private ProjectCategoriesAdapter projectCategoriesAdapter;

    public ProjectMenuPopWindow(BaseFragment fragment) {
        super(fragment.requireContext());
        this.fragment = fragment;
        // init must run first, because getCount reads userInfo and both requests write into
        // adapters that init creates.
        init();
        getCount();
        getCategories();
        // Elevation is given as 6dp and converted to pixels for the current screen density.
        setElevation(DeviceUtil.dp2px(fragment.requireContext(), 6.0F));
    }

    public ProjectMenuPopWindow setCallback(SelectedCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ProjectMenuPopWindow setFollowCallback(FollowedCallBack followedCallBack) {
        this.followedCallBack = followedCallBack;
        return this;
    }

    private void init() {
        @SuppressLint("InflateParams") View mMenuView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.popup_project_followed, null);
        setContentView(mMenuView);
        setFocusable(true);
        setOutsideTouchable(true);
        // Cached user info decides which count query getCount sends.
        userInfo = MyApplication.getInstance().getUserPojo().getUserInfo();
        String[] dataArrayTypes = fragment.getResources().getStringArray(R.array.project_type_list);
        dataTypes.addAll(Arrays.asList(dataArrayTypes));
        lvTaskType = mMenuView.findViewById(R.id.lv_project_type);
        rvProjectCategories = mMenuView.findViewById(R.id.rv_project_followed);
        tvAdd = mMenuView.findViewById(R.id.tv_add_followed);
        typeAdapter = new TaskFilterPopAdapter(fragment.requireContext(), dataTypes);
        projectCategoriesAdapter = new ProjectCategoriesAdapter();
        projectCategoriesAdapter.setEmptyView(R.layout.data_null_layout_follow);
        lvTaskType.setAdapter(typeAdapter);
        lvTaskType.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rvProjectCategories.setAdapter(projectCategoriesAdapter);
        // Opens a name dialog whose returned text becomes a new category through
        // addProjectCategories; the lambda returns null because the dialog callback is not a void
        // method.
        tvAdd.setOnClickListener(v -> {
            dialog = EditDescriptionDialog.Companion.newInstance("新建项目分类", "", 20);
            dialog.setCallback(c -> {
                addProjectCategories(c);
                return null;
            });
            dialog.show(fragment.getChildFragmentManager());
        });
        // Category taps look the model up by position in projectCategoriesListModels, the same
        // list the adapter shows.
        projectCategoriesAdapter.setOnItemClickListener((adapter, view, position) -> followedCallBack.onSelected(projectCategoriesListModels.get(position)));
    }

    private void getCount() {
        int followed;
        // An isSuperAdmin of 0 sends 2 as the query argument and any other value sends 1; the
        // number goes out as a string, so 2 becomes "2".
        if (userInfo.isSuperAdmin() == 0) {
            followed = 2;
        } else {
            followed = 1;
        }
        Observable<BaseResponsePojo<ProjectStatisticsNumModel>> projectStatisticsNum = RetrofitUtils.getApiUrl().getProjectStatisticsNum(followed + "");
        // On a successful response with data the counts go to the type adapter; a failed response
        // or an error shows its message instead.
        projectStatisticsNum.compose(RxHelper.observableIO2Main(fragment.requireContext()))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<ProjectStatisticsNumModel>>() {
                    @Override
                    public void onNext(BaseResponsePojo<ProjectStatisticsNumModel> result) {
                        if (result.isSuccess()) {
                            // Null data on success leaves the counts unchanged, so the type rows
                            // keep their previous count text.
                            if (result.getData() != null) {
                                typeAdapter.setCountData(result.getData());
                            }
                        } else
                            showToast(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    private void getCategories() {
        Observable<BaseResponsePojo<List<ProjectCategoriesListModel>>> projectCateList = RetrofitUtils.getApiUrl().getProjectCateList();
        projectCateList.compose(RxHelper.observableIO2Main(fragment.requireContext()))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<List<ProjectCategoriesListModel>>>() {
                    @Override
                    public void onNext(BaseResponsePojo<List<ProjectCategoriesListModel>> result) {
                        if (result.isSuccess()) {
                            // Clearing before addAll makes each successful load replace the
                            // categories rather than append to them.
                            projectCategoriesListModels.clear();
                            projectCategoriesListModels.addAll(result.getData());
                            projectCategoriesAdapter.setList(projectCategoriesListModels);
                        } else
                            showToast(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void addProjectCategories(String s) {
        ProjectCategoriesListModel model = new ProjectCategoriesListModel();
        model.setName(s);
        Observable<BaseResponsePojo<ProjectCategoriesListModel>> followed = RetrofitUtils.getApiUrl().addProjectCategories(model);
        followed.compose(RxHelper.observableIO2Main(fragment.requireContext()))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo<ProjectCategoriesListModel>>() {
                    @Override
                    public void onNext(BaseResponsePojo<ProjectCategoriesListModel> result) {
                        if (result.isSuccess()) {
                            // The model returned by the server is appended, not the local one, so
                            // the list holds whatever the server filled in; setList then refreshes
                            // the rows.
                            projectCategoriesListModels.add(result.getData());
                            projectCategoriesAdapter.setList(projectCategoriesListModels);
                        } else
                            showToast(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    public void showToast(String content) {
        // A null message (e.g. an exception without one) shows no toast instead of crashing.
        if (content != null) {
            ToastUtils.toast(fragment.requireContext(), content);
        }
    }

    /**
     * Adapter for the project type rows; it reads the outer callBack and keeps its own selected
     * position, starting at row 0.
     */
    class TaskFilterPopAdapter extends BaseAdapter {
        private List<String> datalist = new ArrayList<>();
        private final LayoutInflater mInflater;
        private ProjectStatisticsNumModel model = null;
        /**
         * Zero-based row that shows the selected icon; only a row tap changes it.
         */
        private int selectedPosi = 0;

        public TaskFilterPopAdapter(Context context, List<String> datalist) {
            this.datalist = datalist;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Stores the counts and redraws the rows so the count text appears.
         */
        public void setCountData(ProjectStatisticsNumModel model) {
            this.model = model;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is filled only for freshly inflated rows; recycled rows reuse the one
            // stored in the view's tag.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_project_type, null);
                holder.llType = convertView.findViewById(R.id.ll_type);
                holder.ctvCount = convertView.findViewById(R.id.ctv_count);
                holder.tvType = convertView.findViewById(R.id.tv_type);
                holder.ivSelected = convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Until counts arrive, the count text is left untouched. After that, row 0 shows a
            // single space, row 1 the company project count, row 2 the closed project count (for
            // example "(7)"), and any later row empty text.
            if (model != null) {
                switch (position) {
                    case 0:
                        holder.ctvCount.setText(" ");
                        break;
                    case 1:
                        holder.ctvCount.setText("(" + model.getCompanyProjectNum() + ")");
                        break;
                    case 2:
                        holder.ctvCount.setText("(" + model.getCloseProjectNum() + ")");
                        break;
                    default:
                        holder.ctvCount.setText("");
                }
            }
            holder.tvType.setText(datalist.get(position));
            // INVISIBLE rather than GONE keeps the icon's space, so the row text stays aligned
            // whether or not the row is selected.
            if (selectedPosi == position) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
            // A tap reports the position first, then moves the selection and redraws, so the icon
            // jumps to the tapped row.
            holder.llType.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onSelected(position);
                }
                selectedPosi = position;
                notifyDataSetChanged();
            });
            return convertView;
        }

        private class ViewHolder {
            public LinearLayout llType;
            public TextView ctvCount;
            public TextView tvType;
            public ImageView ivSelected;
        }
    }

    public interface SelectedCallBack {
        void onSelected(int selected);
    }

    public interface FollowedCallBack {
        void onSelected(ProjectCategoriesListModel selected);
    }
}
