/*
 * Binds the activity_okr_detail_file layout to twelve typed view references held in final fields.
 * The layout is a file list with a refresh container, a batch operation bar and selection
 * controls. inflate builds the tree and hands its root to bind, which resolves each id in field
 * order. bind either returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find. The root here is a LinearLayout, so bind casts to that type and
 * getRoot returns it.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOkrDetailFileBinding implements ViewBinding {
  /**
   * 跟视图
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView back;

  /**
   * 全选
   */
  @NonNull
  public final ImageView ivSelectAll;

  /**
   * RelativeLayout at R.id.main_working_single_list, checked third in bind, after back and
   * iv_select_all.
   */
  @NonNull
  public final RelativeLayout mainWorkingSingleList;

  /**
   * 批量操作栏
   */
  @NonNull
  public final RelativeLayout rlBatchOperation;

  /**
   * 文件列表
   */
  @NonNull
  public final NestedRecycleview rvFileList;

  /**
   * 下拉刷新和上拉加载容器
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * 添加文件按钮
   */
  @NonNull
  public final ImageView tvAddFile;

  /**
   * 选择
   */
  @NonNull
  public final TextView tvChooseFile;

  /**
   * 已选中数量
   */
  @NonNull
  public final TextView tvChooseNum;

  /**
   * 删除按钮
   */
  @NonNull
  public final TextView tvFileDelete;

  /**
   * 下载按钮
   */
  @NonNull
  public final TextView tvFileDownload;

  /**
   * TextView at R.id.tv_file_num, the twelfth and last lookup in bind.
   */
  @NonNull
  public final TextView tvFileNum;

  private ActivityOkrDetailFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivSelectAll, @NonNull RelativeLayout mainWorkingSingleList,
      @NonNull RelativeLayout rlBatchOperation, @NonNull NestedRecycleview rvFileList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView tvAddFile,
      @NonNull TextView tvChooseFile, @NonNull TextView tvChooseNum, @NonNull TextView tvFileDelete,
      @NonNull TextView tvFileDownload, @NonNull TextView tvFileNum) {
    this.rootView = rootView;
    this.back = back;
    this.ivSelectAll = ivSelectAll;
    this.mainWorkingSingleList = mainWorkingSingleList;
    this.rlBatchOperation = rlBatchOperation;
    this.rvFileList = rvFileList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddFile = tvAddFile;
    this.tvChooseFile = tvChooseFile;
    this.tvChooseNum = tvChooseNum;
    this.tvFileDelete = tvFileDelete;
    this.tvFileDownload = tvFileDownload;
    this.tvFileNum = tvFileNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOkrDetailFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOkrDetailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. If a parent is given, it only shapes the layout params
    // until addView runs below.
    View root = inflater.inflate(R.layout.activity_okr_detail_file, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each id must resolve to a view of its field's type. Every
   * assignment from findViewById casts, so a view of another type at, say, rv_file_list throws a
   * ClassCastException. That is different from the NullPointerException used for absent ids.
   */
  @NonNull
  public static ActivityOkrDetailFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.main_working_single_list;
      RelativeLayout mainWorkingSingleList = rootView.findViewById(id);
      if (mainWorkingSingleList == null) {
        break missingId;
      }

      id = R.id.rl_batch_operation;
      RelativeLayout rlBatchOperation = rootView.findViewById(id);
      if (rlBatchOperation == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      NestedRecycleview rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      // smartRefreshLayout and rvFileList are looked up independently, so bind does not check that
      // the list sits inside the refresh container.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_file;
      ImageView tvAddFile = rootView.findViewById(id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_choose_file;
      TextView tvChooseFile = rootView.findViewById(id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      TextView tvChooseNum = rootView.findViewById(id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_file_delete;
      TextView tvFileDelete = rootView.findViewById(id);
      if (tvFileDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_download;
      TextView tvFileDownload = rootView.findViewById(id);
      if (tvFileDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_num;
      TextView tvFileNum = rootView.findViewById(id);
      if (tvFileNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the constructor stores them unchanged.
      return new ActivityOkrDetailFileBinding((LinearLayout) rootView, back, ivSelectAll,
          mainWorkingSingleList, rlBatchOperation, rvFileList, smartRefreshLayout, tvAddFile,
          tvChooseFile, tvChooseNum, tvFileDelete, tvFileDownload, tvFileNum);
    }
    // For example, if only tv_choose_num is absent, the eight earlier lookups succeed. id then
    // holds tv_choose_num, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
