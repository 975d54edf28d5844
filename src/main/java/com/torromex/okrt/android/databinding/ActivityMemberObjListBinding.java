/*
 * Binds the activity_member_obj_list layout to typed references. inflate builds the view tree from
 * that layout resource and passes its root to bind, which finds seven child views by ID and stores
 * them, with the root, in final fields. Callers either inflate a new tree or call bind on one
 * already inflated from this layout. The constructor is private and bind calls it only after every
 * lookup has succeeded, so no field is ever null.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torromex.okrt.android.R;

public final class ActivityMemberObjListBinding implements ViewBinding {
    public final ConstraintLayout con1;
    public final ImageView molaBack;
    public final ImageFilterView molaMemHead;
    public final TextView molaMemName;
    public final RecyclerView recyclerCycler;
    private final ConstraintLayout rootView;
    public final TextView tvBigCycle;
    public final ViewPager2 viewPager;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameters arrive in the same order bind passes them. Several share a type, so swapping two
     * TextView arguments would still compile but would bind each field to the wrong view.
     */
    private ActivityMemberObjListBinding(ConstraintLayout rootView, ConstraintLayout con1, ImageView molaBack, ImageFilterView molaMemHead, TextView molaMemName, RecyclerView recyclerCycler, TextView tvBigCycle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.con1 = con1;
        this.molaBack = molaBack;
        this.molaMemHead = molaMemHead;
        this.molaMemName = molaMemName;
        this.recyclerCycler = recyclerCycler;
        this.tvBigCycle = tvBigCycle;
        this.viewPager = viewPager;
    }

    public static ActivityMemberObjListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMemberObjListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and addView then attaches the root exactly once,
        // while parent can still supply layout parameters. When attachToParent is true, parent
        // must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_member_obj_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMemberObjListBinding bind(View rootView) {
        // i records the ID being looked up, so a null result can be reported by name. If mola_back
        // is absent, i holds R.id.mola_back and the later views are never searched.
        int i = R.id.con1;
        ConstraintLayout con1 = (ConstraintLayout) rootView.findViewById(R.id.con1);
        if (con1 != null) {
            i = R.id.mola_back;
            ImageView molaBack = (ImageView) rootView.findViewById(R.id.mola_back);
            if (molaBack != null) {
                i = R.id.mola_mem_head;
                ImageFilterView molaMemHead = (ImageFilterView) rootView.findViewById(R.id.mola_mem_head);
                if (molaMemHead != null) {
                    i = R.id.mola_mem_name;
                    TextView molaMemName = (TextView) rootView.findViewById(R.id.mola_mem_name);
                    if (molaMemName != null) {
                        i = R.id.recycler_cycler;
                        RecyclerView recyclerCycler = (RecyclerView) rootView.findViewById(R.id.recycler_cycler);
                        if (recyclerCycler != null) {
                            i = R.id.tv_big_cycle;
                            TextView tvBigCycle = (TextView) rootView.findViewById(R.id.tv_big_cycle);
                            if (tvBigCycle != null) {
                                i = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.viewPager);
                                if (viewPager != null) {
                                    return new ActivityMemberObjListBinding((ConstraintLayout) rootView, con1, molaBack, molaMemHead, molaMemName, recyclerCycler, tvBigCycle, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
