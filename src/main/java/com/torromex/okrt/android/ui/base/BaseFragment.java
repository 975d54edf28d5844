/*
 * Base fragment that wraps the subclass's content view in a new FrameLayout. After the view is
 * created it runs initView, onActionListener, createObserver and initializationData in that order.
 * The isLoaded flag makes fragmentVisit and the page tracking event fire once per view lifetime,
 * on the first resume while not hidden. onDestroyView resets the flag so a recreated view fires
 * them again.
 */
package com.torromex.okrt.android.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.main.fragment.OKRFragment;
import com.torromex.okrt.android.ui.main.fragment.WorkBenchFragment;
import com.torromex.okrt.android.ui.main.fragment.WorkingFragment;
import com.torromex.okrt.android.util.MaiDianUtil;
import com.torromex.okrt.android.util.ToastUtils;

public abstract class BaseFragment extends Fragment {


    /**
     * Always a fresh FrameLayout. If getContentView returns null, the frame stays empty and is
     * still returned.
     */
    protected FrameLayout mRootView;
    /**
     * Set on the first qualifying onResume and cleared in onDestroyView.
     */
    private Boolean isLoaded = false;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = new FrameLayout(getContext());
        View contentView = getContentView();
        if (contentView != null) {
            mRootView.addView(contentView);
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes mRootView, which is the same view that onCreateView returned.
        initView(mRootView,savedInstanceState);
        onActionListener();
        createObserver();
        initializationData();
    }


    protected void createObserver(){

    }

    protected void onActionListener(){

    }


    protected abstract View getContentView();
    protected abstract void initView(View rootView,Bundle savedInstanceState);

    protected void initializationData(){

    }

    public void showToast(String text){
        ToastUtils.INSTANCE.showToastLong(requireContext(), text);
    }

    /**
     * 视图创建后 Fragment 第一次显示给用户时执行一次
     */
    public void fragmentVisit(){
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only onResume runs this check. A fragment that is hidden when it resumes waits for a
        // later resume while not hidden before it counts as visited.
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            fragmentVisit();
            setfragmentPageMaidian();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the first-visit hook run again after the view is rebuilt, for example when a pager
        // destroys and recreates the page.
        isLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 切换至主页各页面时进行埋点
     */
    private void setfragmentPageMaidian() {
        // Compares exact class names, so a subclass of one of these fragments sends no event. Only
        // these three classes map to event ids 5, 6 and 7.
        if (this.getClass().getName().equals(WorkBenchFragment.class.getName())) {
            MaiDianUtil.INSTANCE.sendTrackData(5, "");
        } else if (this.getClass().getName().equals(OKRFragment.class.getName())) {
            MaiDianUtil.INSTANCE.sendTrackData(6, "");
        } else if (this.getClass().getName().equals(WorkingFragment.class.getName())) {
            MaiDianUtil.INSTANCE.sendTrackData(7, "");
        }
    }

    /**
     * 加载头像
     */
    public void setGlideCropImage(Context context, String path, ImageView imageView) {
        // Crops the image to a circle and shows default_head while the image loads.
        Glide.with(context).load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.default_head)
                .into(imageView);
    }
}
