/*
 * Concrete binding for dialog_apply_history that records which variables changed in a bit mask and
 * applies only those to the views. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock, notifies the property id and requests a rebind. executeBindings later takes and
 * clears the mask in one locked step, then updates the cancel view's listener, the recycler's
 * adapter and the total count text as the bits require. A click on the cancel view comes back
 * through the OnClickListener callback and dismisses the bound dialog when one is set.
 */
package com.torromex.okrt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.generated.callback.OnClickListener;
import com.torromex.okrt.android.ui.main.DialogApplyHistory;
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.util.DataBindUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DialogApplyHistoryBindingImpl extends DialogApplyHistoryBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_title, 4);
    sViewsWithIds.put(R.id.complete, 5);
    sViewsWithIds.put(R.id.main_okr_srlcontrol, 6);
  }
  @NonNull
  private final ConstraintLayout boundRoot;
  @Nullable
  private final View.OnClickListener mCallback2;

  public DialogApplyHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the length of the bindings array: the root plus six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogApplyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (SmartRefreshLayout) bindings[6]
        , (RecyclerView) bindings[3]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[2]
        );
    this.caCancel.setTag(null);
    this.boundRoot = (ConstraintLayout) bindings[0];
    this.boundRoot.setTag(null);
    this.recycler.setTag(null);
    this.tvTotalNum.setTag(null);
    setRootTag(root);
    // Source id 1 is what _internalCallbackOnClick receives; this is the only callback, so that
    // method ignores the id.
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the bit for bindings that depend on no variable, but the 0xa and 0x9 masks in
        // executeBindings also include it, so this one bit makes all three updates run.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These are the same ids the setters pass to notifyPropertyChanged; an unknown id returns
    // false and changes nothing.
    if (55 == variableId) {
      // A null value here fails when it is unboxed to int.
      setNum((Integer) variable);
    }
    else if (5 == variableId) {
      setAdapter((AdapterDatabind) variable);
    }
    else if (19 == variableId) {
      setDialog((DialogApplyHistory) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setNum(int Num) {
    this.mNum = Num;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable AdapterDatabind Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setDialog(@Nullable DialogApplyHistory Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under one lock means a setter that runs during binding leaves
      // its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int num = mNum;
    AdapterDatabind adapter = mAdapter;
    // The dialog bit 0x4 gates no view update; the dialog is read only when the cancel view is
    // clicked.
    DialogApplyHistory dialog = mDialog;
    if ((dirtyFlags & 0x8L) != 0) {
      this.caCancel.setOnClickListener(mCallback2);
    }
    // After setAdapter alone the flags are 0x2, and 0x2 & 0xa = 0x2, so the adapter is reapplied
    // while the 0x8 and 0x9 checks fail.
    if ((dirtyFlags & 0xaL) != 0) {
      DataBindUtils.setAdapter(this.recycler, adapter);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      DialogApplyHistory.stringDelete(this.tvTotalNum, num);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // dialog != null
    boolean dialogJavaLangObjectNull = false;
    // dialog
    DialogApplyHistory dialog = mDialog;

    // With no dialog bound, a click does nothing.
    dialogJavaLangObjectNull = (dialog) != (null);
    if (dialogJavaLangObjectNull) {
      dialog.dismiss();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): num
      flag 1 (0x2L): adapter
      flag 2 (0x4L): dialog
      flag 3 (0x8L): null
    flag mapping end*/
}
