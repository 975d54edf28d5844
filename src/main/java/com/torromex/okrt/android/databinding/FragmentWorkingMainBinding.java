/*
 * Gives typed access to the views of the fragment_working_main layout, so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also pass bind a
 * view it has already inflated. bind finds each of the eighteen child views by id and stops at the
 * first one that is absent. The resulting object never changes: the private constructor sets every
 * reference once, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentWorkingMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to RelativeLayout, so this is the
   * same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once the object exists, because bind throws before calling
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final CheckedTextView ctvAllTask;

  @NonNull
  public final CheckedTextView ctvKrTask;

  @NonNull
  public final CheckedTextView ctvProjectTask;

  @NonNull
  public final CheckedTextView ctvTempTask;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayout llShortCut;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final ImageView mainWorkingCreate;

  @NonNull
  public final ImageFilterView mainWorkingImg;

  @NonNull
  public final TextView mainWorkingName;

  @NonNull
  public final SwipeRecyclerView mainWorkingRecyc;

  @NonNull
  public final ImageView mainWorkingScreen;

  @NonNull
  public final TextView mainWorkingSearch;

  @NonNull
  public final SmartRefreshLayout mainWorkingSrlcontrol;

  @NonNull
  public final RecyclerView rvShortCut;

  @NonNull
  public final RecyclerView rvTaskFollowed;

  @NonNull
  public final LinearLayout tvAddFollowed;

  @NonNull
  public final View viewCloseShortcut;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentWorkingMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctvAllTask, @NonNull CheckedTextView ctvKrTask,
      @NonNull CheckedTextView ctvProjectTask, @NonNull CheckedTextView ctvTempTask,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayout llShortCut,
      @NonNull ConstraintLayout llTitle, @NonNull ImageView mainWorkingCreate,
      @NonNull ImageFilterView mainWorkingImg, @NonNull TextView mainWorkingName,
      @NonNull SwipeRecyclerView mainWorkingRecyc, @NonNull ImageView mainWorkingScreen,
      @NonNull TextView mainWorkingSearch, @NonNull SmartRefreshLayout mainWorkingSrlcontrol,
      @NonNull RecyclerView rvShortCut, @NonNull RecyclerView rvTaskFollowed,
      @NonNull LinearLayout tvAddFollowed, @NonNull View viewCloseShortcut) {
    this.rootView = rootView;
    this.ctvAllTask = ctvAllTask;
    this.ctvKrTask = ctvKrTask;
    this.ctvProjectTask = ctvProjectTask;
    this.ctvTempTask = ctvTempTask;
    this.llContent = llContent;
    this.llShortCut = llShortCut;
    this.llTitle = llTitle;
    this.mainWorkingCreate = mainWorkingCreate;
    this.mainWorkingImg = mainWorkingImg;
    this.mainWorkingName = mainWorkingName;
    this.mainWorkingRecyc = mainWorkingRecyc;
    this.mainWorkingScreen = mainWorkingScreen;
    this.mainWorkingSearch = mainWorkingSearch;
    this.mainWorkingSrlcontrol = mainWorkingSrlcontrol;
    this.rvShortCut = rvShortCut;
    this.rvTaskFollowed = rvTaskFollowed;
    this.tvAddFollowed = tvAddFollowed;
    this.viewCloseShortcut = viewCloseShortcut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's layout attributes therefore are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. With true, inflate would return
    // the parent instead of the layout root, and bind needs the layout root. The parent, when
    // given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_working_main, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the failing
    // resource id, which skips the return. Lookups run in field order, so only the first absent
    // view is reported: if both ll_content and rv_short_cut were missing, the message would name
    // ll_content.
    missingId: {
      id = R.id.ctv_all_task;
      // findViewById searches rootView and its descendants. Because the call is generic, a view of
      // another class under this id throws ClassCastException on assignment rather than being
      // reported as missing.
      CheckedTextView ctvAllTask = rootView.findViewById(id);
      if (ctvAllTask == null) {
        break missingId;
      }

      id = R.id.ctv_kr_task;
      CheckedTextView ctvKrTask = rootView.findViewById(id);
      if (ctvKrTask == null) {
        break missingId;
      }

      id = R.id.ctv_project_task;
      CheckedTextView ctvProjectTask = rootView.findViewById(id);
      if (ctvProjectTask == null) {
        break missingId;
      }

      id = R.id.ctv_temp_task;
      CheckedTextView ctvTempTask = rootView.findViewById(id);
      if (ctvTempTask == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_short_cut;
      LinearLayout llShortCut = rootView.findViewById(id);
      if (llShortCut == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.main_working_create;
      ImageView mainWorkingCreate = rootView.findViewById(id);
      if (mainWorkingCreate == null) {
        break missingId;
      }

      id = R.id.main_working_img;
      ImageFilterView mainWorkingImg = rootView.findViewById(id);
      if (mainWorkingImg == null) {
        break missingId;
      }

      id = R.id.main_working_name;
      TextView mainWorkingName = rootView.findViewById(id);
      if (mainWorkingName == null) {
        break missingId;
      }

      id = R.id.main_working_recyc;
      SwipeRecyclerView mainWorkingRecyc = rootView.findViewById(id);
      if (mainWorkingRecyc == null) {
        break missingId;
      }

      id = R.id.main_working_screen;
      ImageView mainWorkingScreen = rootView.findViewById(id);
      if (mainWorkingScreen == null) {
        break missingId;
      }

      id = R.id.main_working_search;
      TextView mainWorkingSearch = rootView.findViewById(id);
      if (mainWorkingSearch == null) {
        break missingId;
      }

      id = R.id.main_working_srlcontrol;
      SmartRefreshLayout mainWorkingSrlcontrol = rootView.findViewById(id);
      if (mainWorkingSrlcontrol == null) {
        break missingId;
      }

      id = R.id.rv_short_cut;
      RecyclerView rvShortCut = rootView.findViewById(id);
      if (rvShortCut == null) {
        break missingId;
      }

      id = R.id.rv_task_followed;
      RecyclerView rvTaskFollowed = rootView.findViewById(id);
      if (rvTaskFollowed == null) {
        break missingId;
      }

      id = R.id.tv_add_followed;
      LinearLayout tvAddFollowed = rootView.findViewById(id);
      if (tvAddFollowed == null) {
        break missingId;
      }

      id = R.id.view_close_shortcut;
      View viewCloseShortcut = rootView.findViewById(id);
      if (viewCloseShortcut == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new FragmentWorkingMainBinding((RelativeLayout) rootView, ctvAllTask, ctvKrTask,
          ctvProjectTask, ctvTempTask, llContent, llShortCut, llTitle, mainWorkingCreate,
          mainWorkingImg, mainWorkingName, mainWorkingRecyc, mainWorkingScreen, mainWorkingSearch,
          mainWorkingSrlcontrol, rvShortCut, rvTaskFollowed, tvAddFollowed, viewCloseShortcut);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
