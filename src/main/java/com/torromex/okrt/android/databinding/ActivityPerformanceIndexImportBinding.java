/*
 * Binds the activity_performance_index_import layout: a search EditText, a title bar, a
 * SmartRefreshLayout wrapping a RecyclerView, and an import SuperTextView. inflate inflates the
 * layout and forwards its root to bind. bind checks seven required IDs in a fixed order and either
 * returns a binding with final references to all of them or throws on the first missing one. The
 * binding keeps no state beyond those references.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// CHECKSTYLE.OFF: RedundantModifier
/** ViewBinding for R.layout.activity_performance_index_import. */
public final class ActivityPerformanceIndexImportBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the view passed to bind must be a LinearLayout for the final
   * cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to EditText in bind, so the view under et_search must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Third-party pull-to-refresh container, bound separately from the RecyclerView rv.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * A SuperTextView from the external library, not a plain TextView; the cast in bind depends on
   * that class.
   */
  @NonNull
  public final SuperTextView stvImport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances are created only by bind, after all seven views have been found.
   */
  private ActivityPerformanceIndexImportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvImport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.stvImport = stvImport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceIndexImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceIndexImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; if it returned parent, bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_performance_index_import, parent, false);
    if (attachToParent) {
      // Passing true here needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceIndexImportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left at the failing value on break; for example, if rv is
    // absent while et_search through rl_title exist, the message names rv.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_import;
      SuperTextView stvImport = (SuperTextView) rootView.findViewById(id);
      if (stvImport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // bind was given a view that is not a LinearLayout.
      return new ActivityPerformanceIndexImportBinding((LinearLayout) rootView, etSearch, ivBack,
          refreshLayout, rlTitle, rv, stvImport, tvTitle);
    }
    // Converts the numeric ID to a name such as "com.torromex.okrt.android:id/rv" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE.ON: RedundantModifier
