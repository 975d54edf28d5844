/*
 * Binds the activity_my_information layout to typed references: a RelativeLayout root and
 * twenty-four children. The children are six RelativeLayouts, nine TextViews, seven ImageViews,
 * one LinearLayout and one ScrollView. inflate creates the tree from the layout resource and
 * passes its root to bind. bind looks up every child by ID and only then calls the private
 * constructor, so all twenty-four public fields are non-null on any instance. If any child is
 * absent, bind throws, naming the first missing ID in its lookup order.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityMyInformationBinding implements ViewBinding {
    public final ImageView black;
    public final TextView headUpdateTv;
    public final RelativeLayout infoAddressRl;
    public final TextView infoAddressTx;
    public final RelativeLayout infoBirthdayRl;
    public final TextView infoBirthdayTx;
    public final RelativeLayout infoNameRl;
    public final TextView infoNameTv;
    public final RelativeLayout infoOccupationRl;
    public final TextView infoOccupationTx;
    public final LinearLayout llTop;
    public final ScrollView myScorll;
    public final ImageView myUpdateArrow;
    /**
     * Private and reached only through getRoot; bind stores here the view it was given, after
     * casting it to RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * title holds a RelativeLayout, not a TextView. bind casts the view with ID title to
     * RelativeLayout, and the type here must stay in step with that cast.
     */
    public final RelativeLayout title;
    public final ImageView updateAddressImg;
    public final TextView updateAddressTv;
    public final ImageView updateBirthdayImg;
    public final TextView updateBirthdayTv;
    public final ImageView updateNameImg;
    public final TextView updateNameTv;
    public final ImageView updateOccupationImg;
    public final TextView updateOccupationTv;
    public final RelativeLayout userHeadLl;
    public final ImageView userHeadUpdate;

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Twenty-four child parameters follow rootView in the order bind passes them. Nine are
     * TextViews and seven are ImageViews, so a swap among same-typed neighbours, such as
     * updateNameTv and updateOccupationTv, compiles but wires a field to the wrong view.
     */
    private ActivityMyInformationBinding(RelativeLayout rootView, ImageView black, TextView headUpdateTv, RelativeLayout infoAddressRl, TextView infoAddressTx, RelativeLayout infoBirthdayRl, TextView infoBirthdayTx, RelativeLayout infoNameRl, TextView infoNameTv, RelativeLayout infoOccupationRl, TextView infoOccupationTx, LinearLayout llTop, ScrollView myScorll, ImageView myUpdateArrow, RelativeLayout title, ImageView updateAddressImg, TextView updateAddressTv, ImageView updateBirthdayImg, TextView updateBirthdayTv, ImageView updateNameImg, TextView updateNameTv, ImageView updateOccupationImg, TextView updateOccupationTv, RelativeLayout userHeadLl, ImageView userHeadUpdate) {
        this.rootView = rootView;
        this.black = black;
        this.headUpdateTv = headUpdateTv;
        this.infoAddressRl = infoAddressRl;
        this.infoAddressTx = infoAddressTx;
        this.infoBirthdayRl = infoBirthdayRl;
        this.infoBirthdayTx = infoBirthdayTx;
        this.infoNameRl = infoNameRl;
        this.infoNameTv = infoNameTv;
        this.infoOccupationRl = infoOccupationRl;
        this.infoOccupationTx = infoOccupationTx;
        this.llTop = llTop;
        this.myScorll = myScorll;
        this.myUpdateArrow = myUpdateArrow;
        this.title = title;
        this.updateAddressImg = updateAddressImg;
        this.updateAddressTv = updateAddressTv;
        this.updateBirthdayImg = updateBirthdayImg;
        this.updateBirthdayTv = updateBirthdayTv;
        this.updateNameImg = updateNameImg;
        this.updateNameTv = updateNameTv;
        this.updateOccupationImg = updateOccupationImg;
        this.updateOccupationTv = updateOccupationTv;
        this.userHeadLl = userHeadLl;
        this.userHeadUpdate = userHeadUpdate;
    }

    public static ActivityMyInformationBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching; the returned root is left for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    public static ActivityMyInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false for the inflater, so the root joins parent only once, through the
        // addView below. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_my_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a mismatch between this class and the layout
        // file surfaces here as the exception thrown by bind.
        return bind(root);
    }

    public static ActivityMyInformationBinding bind(View rootView) {
        // i is reassigned before each lookup and read only after the nest falls through, so at the
        // throw it holds the ID of the lookup that returned null.
        int i = R.id.black;
        ImageView black = (ImageView) rootView.findViewById(R.id.black);
        if (black != null) {
            i = R.id.head_update_tv;
            TextView headUpdateTv = (TextView) rootView.findViewById(R.id.head_update_tv);
            if (headUpdateTv != null) {
                i = R.id.info_address_rl;
                RelativeLayout infoAddressRl = (RelativeLayout) rootView.findViewById(R.id.info_address_rl);
                if (infoAddressRl != null) {
                    i = R.id.info_address_tx;
                    TextView infoAddressTx = (TextView) rootView.findViewById(R.id.info_address_tx);
                    if (infoAddressTx != null) {
                        i = R.id.info_birthday_rl;
                        RelativeLayout infoBirthdayRl = (RelativeLayout) rootView.findViewById(R.id.info_birthday_rl);
                        if (infoBirthdayRl != null) {
                            i = R.id.info_birthday_tx;
                            TextView infoBirthdayTx = (TextView) rootView.findViewById(R.id.info_birthday_tx);
                            if (infoBirthdayTx != null) {
                                i = R.id.info_name_rl;
                                RelativeLayout infoNameRl = (RelativeLayout) rootView.findViewById(R.id.info_name_rl);
                                if (infoNameRl != null) {
                                    // Lookups run in alphabetical order of ID name, which decides
                                    // what is reported when several views are absent. If both
                                    // info_name_tv and user_head_update are missing, info_name_tv
                                    // fails first, the nest exits there, and user_head_update is
                                    // never looked up.
                                    i = R.id.info_name_tv;
                                    TextView infoNameTv = (TextView) rootView.findViewById(R.id.info_name_tv);
                                    if (infoNameTv != null) {
                                        i = R.id.info_occupation_rl;
                                        RelativeLayout infoOccupationRl = (RelativeLayout) rootView.findViewById(R.id.info_occupation_rl);
                                        if (infoOccupationRl != null) {
                                            i = R.id.info_occupation_tx;
                                            TextView infoOccupationTx = (TextView) rootView.findViewById(R.id.info_occupation_tx);
                                            if (infoOccupationTx != null) {
                                                i = R.id.ll_top;
                                                // ll_top is the only LinearLayout looked up. Because
                                                // of its place in the order, a missing ll_top is
                                                // reported before any missing my_, title, update_ or
                                                // user_ view.
                                                LinearLayout llTop = (LinearLayout) rootView.findViewById(R.id.ll_top);
                                                if (llTop != null) {
                                                    i = R.id.my_scorll;
                                                    // If the view under my_scorll is not a ScrollView,
                                                    // this cast throws ClassCastException before the
                                                    // null check is reached.
                                                    ScrollView myScorll = (ScrollView) rootView.findViewById(R.id.my_scorll);
                                                    if (myScorll != null) {
                                                        i = R.id.my_update_arrow;
                                                        ImageView myUpdateArrow = (ImageView) rootView.findViewById(R.id.my_update_arrow);
                                                        if (myUpdateArrow != null) {
                                                            i = R.id.title;
                                                            RelativeLayout title = (RelativeLayout) rootView.findViewById(R.id.title);
                                                            if (title != null) {
                                                                i = R.id.update_address_img;
                                                                ImageView updateAddressImg = (ImageView) rootView.findViewById(R.id.update_address_img);
                                                                if (updateAddressImg != null) {
                                                                    i = R.id.update_address_tv;
                                                                    TextView updateAddressTv = (TextView) rootView.findViewById(R.id.update_address_tv);
                                                                    if (updateAddressTv != null) {
                                                                        i = R.id.update_birthday_img;
                                                                        ImageView updateBirthdayImg = (ImageView) rootView.findViewById(R.id.update_birthday_img);
                                                                        if (updateBirthdayImg != null) {
                                                                            i = R.id.update_birthday_tv;
                                                                            TextView updateBirthdayTv = (TextView) rootView.findViewById(R.id.update_birthday_tv);
                                                                            if (updateBirthdayTv != null) {
                                                                                i = R.id.update_name_img;
                                                                                ImageView updateNameImg = (ImageView) rootView.findViewById(R.id.update_name_img);
                                                                                if (updateNameImg != null) {
                                                                                    i = R.id.update_name_tv;
                                                                                    TextView updateNameTv = (TextView) rootView.findViewById(R.id.update_name_tv);
                                                                                    if (updateNameTv != null) {
                                                                                        i = R.id.update_occupation_img;
                                                                                        ImageView updateOccupationImg = (ImageView) rootView.findViewById(R.id.update_occupation_img);
                                                                                        if (updateOccupationImg != null) {
                                                                                            i = R.id.update_occupation_tv;
                                                                                            TextView updateOccupationTv = (TextView) rootView.findViewById(R.id.update_occupation_tv);
                                                                                            if (updateOccupationTv != null) {
                                                                                                i = R.id.user_head_ll;
                                                                                                RelativeLayout userHeadLl = (RelativeLayout) rootView.findViewById(R.id.user_head_ll);
                                                                                                if (userHeadLl != null) {
                                                                                                    i = R.id.user_head_update;
                                                                                                    // Last of the twenty-four lookups; success here is
                                                                                                    // the only path to the constructor.
                                                                                                    ImageView userHeadUpdate = (ImageView) rootView.findViewById(R.id.user_head_update);
                                                                                                    if (userHeadUpdate != null) {
                                                                                                        // The root cast throws ClassCastException when bind
                                                                                                        // receives a view that is not a RelativeLayout, even
                                                                                                        // though all children were found.
                                                                                                        return new ActivityMyInformationBinding((RelativeLayout) rootView, black, headUpdateTv, infoAddressRl, infoAddressTx, infoBirthdayRl, infoBirthdayTx, infoNameRl, infoNameTv, infoOccupationRl, infoOccupationTx, llTop, myScorll, myUpdateArrow, title, updateAddressImg, updateAddressTv, updateBirthdayImg, updateBirthdayTv, updateNameImg, updateNameTv, updateOccupationImg, updateOccupationTv, userHeadLl, userHeadUpdate);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName expands i into its full resource name,
        // which ends in id/info_name_tv in the case traced above.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
