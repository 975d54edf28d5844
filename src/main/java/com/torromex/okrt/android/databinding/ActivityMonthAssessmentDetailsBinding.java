/*
 * Binds the activity_month_assessment_details layout to typed references: a ConstraintLayout root
 * and eleven children. The children are an ImageView, a RelativeLayout, a RecyclerView, seven
 * TextViews and one untyped View. inflate turns the layout resource into a view tree and passes
 * its root to bind, which finds each child by ID in a fixed order. A binding exists only if every
 * lookup succeeds, so all fields are non-null; a missing child ends in an exception naming its ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityMonthAssessmentDetailsBinding implements ViewBinding {
    public final ImageView backFinish;
    public final RelativeLayout laRlToolbar;
    public final RecyclerView recyclerAssessmentContent;
    /**
     * Private and exposed through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tTitle;
    public final TextView tvFinish;
    public final TextView tvScore;
    public final TextView tvScoreContent;
    public final TextView tvTitle;
    public final TextView tvWeight;
    public final TextView tvWeightContent;
    /**
     * Declared as plain View, so whatever widget class the layout uses for view1 is accepted
     * without a cast.
     */
    public final View view1;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Seven TextView parameters sit close together, so their order has to match the call in bind.
     * A swap would compile and could silently bind tvScore to the view with ID tv_score_content.
     */
    private ActivityMonthAssessmentDetailsBinding(ConstraintLayout rootView, ImageView backFinish, RelativeLayout laRlToolbar, RecyclerView recyclerAssessmentContent, TextView tTitle, TextView tvFinish, TextView tvScore, TextView tvScoreContent, TextView tvTitle, TextView tvWeight, TextView tvWeightContent, View view1) {
        this.rootView = rootView;
        this.backFinish = backFinish;
        this.laRlToolbar = laRlToolbar;
        this.recyclerAssessmentContent = recyclerAssessmentContent;
        this.tTitle = tTitle;
        this.tvFinish = tvFinish;
        this.tvScore = tvScore;
        this.tvScoreContent = tvScoreContent;
        this.tvTitle = tvTitle;
        this.tvWeight = tvWeight;
        this.tvWeightContent = tvWeightContent;
        this.view1 = view1;
    }

    public static ActivityMonthAssessmentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMonthAssessmentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. addView does it once when asked, and in that case parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_month_assessment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMonthAssessmentDetailsBinding bind(View rootView) {
        // i follows the current lookup. If tv_weight is absent, i is R.id.tv_weight when the
        // nesting falls through, and tv_weight_content and view1 are skipped.
        int i = R.id.back_finish;
        ImageView backFinish = (ImageView) rootView.findViewById(R.id.back_finish);
        if (backFinish != null) {
            i = R.id.laRlToolbar;
            RelativeLayout laRlToolbar = (RelativeLayout) rootView.findViewById(R.id.laRlToolbar);
            if (laRlToolbar != null) {
                i = R.id.recycler_assessment_content;
                RecyclerView recyclerAssessmentContent = (RecyclerView) rootView.findViewById(R.id.recycler_assessment_content);
                if (recyclerAssessmentContent != null) {
                    i = R.id.t_title;
                    TextView tTitle = (TextView) rootView.findViewById(R.id.t_title);
                    if (tTitle != null) {
                        i = R.id.tv_finish;
                        TextView tvFinish = (TextView) rootView.findViewById(R.id.tv_finish);
                        if (tvFinish != null) {
                            i = R.id.tv_score;
                            TextView tvScore = (TextView) rootView.findViewById(R.id.tv_score);
                            if (tvScore != null) {
                                i = R.id.tv_score_content;
                                TextView tvScoreContent = (TextView) rootView.findViewById(R.id.tv_score_content);
                                if (tvScoreContent != null) {
                                    i = R.id.tv_title;
                                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                                    if (tvTitle != null) {
                                        i = R.id.tv_weight;
                                        TextView tvWeight = (TextView) rootView.findViewById(R.id.tv_weight);
                                        if (tvWeight != null) {
                                            i = R.id.tv_weight_content;
                                            TextView tvWeightContent = (TextView) rootView.findViewById(R.id.tv_weight_content);
                                            if (tvWeightContent != null) {
                                                i = R.id.view1;
                                                // There is no cast here, so this lookup cannot fail
                                                // with ClassCastException; only a null result stops
                                                // it.
                                                View view1 = rootView.findViewById(R.id.view1);
                                                if (view1 != null) {
                                                    // Casting rootView throws ClassCastException if bind
                                                    // is handed a root that is not a ConstraintLayout,
                                                    // even after all children were found.
                                                    return new ActivityMonthAssessmentDetailsBinding((ConstraintLayout) rootView, backFinish, laRlToolbar, recyclerAssessmentContent, tTitle, tvFinish, tvScore, tvScoreContent, tvTitle, tvWeight, tvWeightContent, view1);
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
        // getResourceName gives the full resource name of the ID left in i, which is the first one
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
