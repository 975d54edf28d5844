/*
 * Declares the data-binding base for a selectable row showing one CheckedTextView, with four
 * bindable values: a fragment, a position, a data bean and an activity. The setters are abstract
 * and the getters return the protected fields directly, so the subclass that implements the
 * setters records changes and schedules a rebind. Every inflate and bind overload ends in a
 * ViewDataBinding call with the same layout resource. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean;
import com.torromex.okrt.android.ui.main.fragment.OKRFragment;
import com.torromex.okrt.android.ui.main.okr.MemberObjListActivity;

public abstract class AdapterCyclerBigChoseBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView tv1;

    /**
     * Set through setFragment. It is read by the subclass when the row is clicked, and there it
     * takes priority over mActivity.
     */
    @Bindable
    protected OKRFragment mFragment;

    /**
     * The row index passed on to the fragment or activity when the row is clicked.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    protected MainBigCyclerDataBean mBean;

    @Bindable
    protected MemberObjListActivity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. tv1 is the only
     * child view kept as a field here.
     */
    protected AdapterCyclerBigChoseBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, CheckedTextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1 = tv1;
    }

    public abstract void setFragment(@Nullable OKRFragment fragment);

    @Nullable
    public OKRFragment getFragment() {
        return mFragment;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setBean(@Nullable MainBigCyclerDataBean Bean);

    @Nullable
    public MainBigCyclerDataBean getBean() {
        return mBean;
    }

    public abstract void setActivity(@Nullable MemberObjListActivity Activity);

    @Nullable
    public MemberObjListActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static AdapterCyclerBigChoseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCyclerBigChoseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding bound to it. root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<AdapterCyclerBigChoseBinding>inflateInternal(inflater, R.layout.adapter_cycler_big_chose, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCyclerBigChoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCyclerBigChoseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.<AdapterCyclerBigChoseBinding>inflateInternal(inflater, R.layout.adapter_cycler_big_chose, null, false, component);
    }

    public static AdapterCyclerBigChoseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCyclerBigChoseBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view with this layout resource and casts the result to this
        // type.
        return (AdapterCyclerBigChoseBinding) bind(component, view, R.layout.adapter_cycler_big_chose);
    }
}
