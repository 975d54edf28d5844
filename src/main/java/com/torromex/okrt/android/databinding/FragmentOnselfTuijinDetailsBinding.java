/*
 * Declares the typed view fields and bindable variables for the fragment_onself_tuijin_details
 * layout. Views are stored once, in the constructor, from the arguments it receives. Variables
 * live in protected fields that the getters read back; the setters that write them and update the
 * views are abstract here, so a concrete subclass supplies them. The static inflate and bind
 * methods go through ViewDataBinding with this layout's resource id, and the overloads without a
 * component argument use DataBindingUtil.getDefaultComponent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.BaseWebView;
import com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails;
import com.torromex.okrt.android.view.richeditor.RichEditor;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

@SuppressWarnings("unchecked")
public abstract class FragmentOnselfTuijinDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con0;

  @NonNull
  public final ConstraintLayout con0Child;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con1Child;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final ConstraintLayout con2Child;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final ConstraintLayout con3Child;

  @NonNull
  public final ConstraintLayout con4;

  @NonNull
  public final ConstraintLayout con4Child;

  @NonNull
  public final ConstraintLayout con5Child;

  @NonNull
  public final ConstraintLayout con6;

  @NonNull
  public final ConstraintLayout con6Child;

  @NonNull
  public final ConstraintLayout con7;

  @NonNull
  public final ConstraintLayout con7Child;

  @NonNull
  public final ConstraintLayout con9;

  @NonNull
  public final ConstraintLayout con9Child;

  /**
   * Each driveN field holds the binding object of an included layout rather than a view, so the
   * views inside that include are reached through its own fields.
   */
  @NonNull
  public final IncludeDriveBinding drive0;

  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final IncludeDriveBinding drive2;

  @NonNull
  public final IncludeDriveBinding drive3;

  @NonNull
  public final IncludeDriveBinding drive4;

  @NonNull
  public final IncludeDriveBinding drive6;

  @NonNull
  public final IncludeDriveBinding drive7;

  @NonNull
  public final IncludeDriveBinding drive9;

  /**
   * enclouseRecycler and summaryRecycler use SwipeRecyclerView from the yanzhenjie library, while
   * the other lists here are plain RecyclerViews.
   */
  @NonNull
  public final SwipeRecyclerView enclouseRecycler;

  @NonNull
  public final RecyclerView recyclerCurrentQuestion;

  @NonNull
  public final RecyclerView recyclerCurrentQuestion9;

  @NonNull
  public final RecyclerView recyclerLastQuestion;

  @NonNull
  public final RecyclerView recyclerOkr;

  @NonNull
  public final SwipeRecyclerView summaryRecycler;

  @NonNull
  public final TextView tvCurrentQuestionTitle;

  @NonNull
  public final TextView tvCurrentQuestionTitle6;

  @NonNull
  public final TextView tvCurrentQuestionTitle7;

  @NonNull
  public final TextView tvCurrentQuestionTitle9;

  @NonNull
  public final TextView tvOkrName;

  @NonNull
  public final TextView tvOkrName0;

  @NonNull
  public final TextView tvOkrName4;

  @NonNull
  public final TextView tvOkrName5;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view9;

  /**
   * webview1 and webview2 are typed as BaseWebView and wvOverview as RichEditor, so callers can
   * use those classes' own methods on them without a cast.
   */
  @NonNull
  public final BaseWebView webview1;

  @NonNull
  public final BaseWebView webview2;

  @NonNull
  public final RichEditor wvOverview;

  /**
   * Until a setter runs, each bindable reference field is null and each int field is 0; the
   * getters return these values unchanged.
   */
  @Bindable
  protected AdapterDatabind mAdapter;

  @Bindable
  protected FragmentMeetingOnselfTuijinDetails mFragment;

  @Bindable
  protected AdapterDatabind mLastAdapter;

  @Bindable
  protected AdapterDatabind mCurrentAdapter;

  @Bindable
  protected AdapterDatabind mUnSoluteAdapter;

  @Bindable
  protected String mWebViewContent;

  @Bindable
  protected AdapterDatabind mSummaryAdapter;

  @Bindable
  protected AdapterDatabind mEnclouseAdapter;

  /**
   * Boxed Boolean, so unlike the int variables below it can be null, and a caller must handle that
   * before unboxing.
   */
  @Bindable
  protected Boolean mIsAdmind;

  /**
   * Primitive int, so it reads 0 before any setter call and can never be null.
   */
  @Bindable
  protected int mIsPrincipal;

  @Bindable
  protected int mType;

  @Bindable
  protected int mHisSort;

  /**
   * Parameters arrive in the same order as the fields; swapping two arguments of the same type,
   * such as two ConstraintLayouts, still compiles but stores the wrong view in each field.
   */
  protected FragmentOnselfTuijinDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout con0, ConstraintLayout con0Child,
      ConstraintLayout con1, ConstraintLayout con1Child, ConstraintLayout con2,
      ConstraintLayout con2Child, ConstraintLayout con3, ConstraintLayout con3Child,
      ConstraintLayout con4, ConstraintLayout con4Child, ConstraintLayout con5Child,
      ConstraintLayout con6, ConstraintLayout con6Child, ConstraintLayout con7,
      ConstraintLayout con7Child, ConstraintLayout con9, ConstraintLayout con9Child,
      IncludeDriveBinding drive0, IncludeDriveBinding drive1, IncludeDriveBinding drive2,
      IncludeDriveBinding drive3, IncludeDriveBinding drive4, IncludeDriveBinding drive6,
      IncludeDriveBinding drive7, IncludeDriveBinding drive9, SwipeRecyclerView enclouseRecycler,
      RecyclerView recyclerCurrentQuestion, RecyclerView recyclerCurrentQuestion9,
      RecyclerView recyclerLastQuestion, RecyclerView recyclerOkr,
      SwipeRecyclerView summaryRecycler, TextView tvCurrentQuestionTitle,
      TextView tvCurrentQuestionTitle6, TextView tvCurrentQuestionTitle7,
      TextView tvCurrentQuestionTitle9, TextView tvOkrName, TextView tvOkrName0,
      TextView tvOkrName4, TextView tvOkrName5, TextView tvQuestionTitle, View view0, View view1,
      View view2, View view3, View view4, View view5, View view6, View view7, View view9,
      BaseWebView webview1, BaseWebView webview2, RichEditor wvOverview) {
    // Passes the count of observed local fields to ViewDataBinding before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.con0 = con0;
    this.con0Child = con0Child;
    this.con1 = con1;
    this.con1Child = con1Child;
    this.con2 = con2;
    this.con2Child = con2Child;
    this.con3 = con3;
    this.con3Child = con3Child;
    this.con4 = con4;
    this.con4Child = con4Child;
    this.con5Child = con5Child;
    this.con6 = con6;
    this.con6Child = con6Child;
    this.con7 = con7;
    this.con7Child = con7Child;
    this.con9 = con9;
    this.con9Child = con9Child;
    this.drive0 = drive0;
    this.drive1 = drive1;
    this.drive2 = drive2;
    this.drive3 = drive3;
    this.drive4 = drive4;
    this.drive6 = drive6;
    this.drive7 = drive7;
    this.drive9 = drive9;
    this.enclouseRecycler = enclouseRecycler;
    this.recyclerCurrentQuestion = recyclerCurrentQuestion;
    this.recyclerCurrentQuestion9 = recyclerCurrentQuestion9;
    this.recyclerLastQuestion = recyclerLastQuestion;
    this.recyclerOkr = recyclerOkr;
    this.summaryRecycler = summaryRecycler;
    this.tvCurrentQuestionTitle = tvCurrentQuestionTitle;
    this.tvCurrentQuestionTitle6 = tvCurrentQuestionTitle6;
    this.tvCurrentQuestionTitle7 = tvCurrentQuestionTitle7;
    this.tvCurrentQuestionTitle9 = tvCurrentQuestionTitle9;
    this.tvOkrName = tvOkrName;
    this.tvOkrName0 = tvOkrName0;
    this.tvOkrName4 = tvOkrName4;
    this.tvOkrName5 = tvOkrName5;
    this.tvQuestionTitle = tvQuestionTitle;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view9 = view9;
    this.webview1 = webview1;
    this.webview2 = webview2;
    this.wvOverview = wvOverview;
  }

  /**
   * Abstract, so how the adapter is stored and applied is left to the concrete binding; getAdapter
   * only returns whatever mAdapter holds.
   */
  public abstract void setAdapter(@Nullable AdapterDatabind Adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  public abstract void setFragment(@Nullable FragmentMeetingOnselfTuijinDetails Fragment);

  @Nullable
  public FragmentMeetingOnselfTuijinDetails getFragment() {
    return mFragment;
  }

  public abstract void setLastAdapter(@Nullable AdapterDatabind LastAdapter);

  @Nullable
  public AdapterDatabind getLastAdapter() {
    return mLastAdapter;
  }

  public abstract void setCurrentAdapter(@Nullable AdapterDatabind CurrentAdapter);

  @Nullable
  public AdapterDatabind getCurrentAdapter() {
    return mCurrentAdapter;
  }

  public abstract void setUnSoluteAdapter(@Nullable AdapterDatabind UnSoluteAdapter);

  @Nullable
  public AdapterDatabind getUnSoluteAdapter() {
    return mUnSoluteAdapter;
  }

  public abstract void setWebViewContent(@Nullable String WebViewContent);

  @Nullable
  public String getWebViewContent() {
    return mWebViewContent;
  }

  public abstract void setSummaryAdapter(@Nullable AdapterDatabind SummaryAdapter);

  @Nullable
  public AdapterDatabind getSummaryAdapter() {
    return mSummaryAdapter;
  }

  public abstract void setEnclouseAdapter(@Nullable AdapterDatabind EnclouseAdapter);

  @Nullable
  public AdapterDatabind getEnclouseAdapter() {
    return mEnclouseAdapter;
  }

  public abstract void setIsAdmind(@Nullable Boolean IsAdmind);

  @Nullable
  public Boolean getIsAdmind() {
    return mIsAdmind;
  }

  public abstract void setIsPrincipal(int IsPrincipal);

  public int getIsPrincipal() {
    return mIsPrincipal;
  }

  public abstract void setType(int Type);

  public int getType() {
    return mType;
  }

  public abstract void setHisSort(int HisSort);

  public int getHisSort() {
    return mHisSort;
  }

  @NonNull
  public static FragmentOnselfTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload, so both inflate
    // paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnselfTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root under the attachToRoot rule and returns its
    // binding; the type argument gives the result as FragmentOnselfTuijinDetailsBinding without a
    // cast here.
    return ViewDataBinding.<FragmentOnselfTuijinDetailsBinding>inflateInternal(inflater, R.layout.fragment_onself_tuijin_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnselfTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnselfTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and the caller adds
    // getRoot() wherever it is needed.
    return ViewDataBinding.<FragmentOnselfTuijinDetailsBinding>inflateInternal(inflater, R.layout.fragment_onself_tuijin_details, null, false, component);
  }

  @NonNull
  public static FragmentOnselfTuijinDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one; the view must come
    // from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnselfTuijinDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast here, so the view must have been
    // inflated from fragment_onself_tuijin_details for the result to be this type.
    return (FragmentOnselfTuijinDetailsBinding)bind(component, view, R.layout.fragment_onself_tuijin_details);
  }
}
