/*
 * Connects one inflated layout resource to typed, final fields, so callers can reach its child
 * views without repeated lookups. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing view tree to bind. Both paths end in bind, which looks up
 * twenty-seven child views by id and stops at the first one that is absent. Otherwise bind hands
 * all of them to the private constructor. The resulting object only holds references to those
 * views and the root, and its sole behaviour is returning the root from getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeViewBlue;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;

/**
 * Instances cannot change after construction: every field is final and is assigned exactly once,
 * in the constructor.
 */
public final class LayoutMeetingConclusionKrInfoOBinding implements ViewBinding 
{
	/**
	 * This is the same view object that bind received, cast to LinearLayout, so the layout's root
	 * element must be a LinearLayout; it is exposed only through getRoot.
	 */
	@NonNull
	private final LinearLayout rootView;
	
	/**
	 * No public field can be null: bind creates an instance only after every lookup has returned a
	 * view, so callers never need null checks on these fields.
	 */
	@NonNull
	public final ConstraintLayout clKrExtendComment;
	
	@NonNull
	public final ConstraintLayout clKrProblemExtendComment;
	
	@NonNull
	public final BadgeViewBlue extendKrCount;
	
	@NonNull
	public final BadgeViewBlue extendKrProblemCount;
	
	@NonNull
	public final FrameLayout flKrExplain;
	
	@NonNull
	public final FrameLayout flKrProblem;
	
	@NonNull
	public final ImageView ivKrExplainComment;
	
	@NonNull
	public final ImageView ivKrProblemComment;
	
	@NonNull
	public final LinearLayout llKrExplain;
	
	@NonNull
	public final LinearLayout llKrPlanExplain;
	
	@NonNull
	public final LinearLayout llKrProblem;
	
	@NonNull
	public final LinearLayout llKrProject;
	
	@NonNull
	public final LinearLayout llKrSchedule;
	
	@NonNull
	public final LinearLayout llKrSolution;
	
	@NonNull
	public final LinearLayout llKrTask;
	
	@NonNull
	public final RichEditor reKrExplain;
	
	@NonNull
	public final RichEditor reKrPlanExplain;
	
	@NonNull
	public final RichEditor reKrProblem;
	
	@NonNull
	public final NestedRecycleview rvKrProject;
	
	@NonNull
	public final NestedRecycleview rvKrSchedule;
	
	@NonNull
	public final NestedRecycleview rvKrTask;
	
	@NonNull
	public final TextView tvKrExplain;
	
	@NonNull
	public final TextView tvKrExplainMust;
	
	@NonNull
	public final TextView tvKrExplainState;
	
	@NonNull
	public final TextView tvKrPlanExplain;
	
	@NonNull
	public final TextView tvKrProblem;
	
	@NonNull
	public final TextView tvKrProblemState;
	
	/**
	 * Only bind calls this constructor. The arguments must stay in the same order as bind's call,
	 * because many parameters share a type, and a swapped pair would still compile but would store
	 * the wrong views in the fields.
	 */
	private LayoutMeetingConclusionKrInfoOBinding(
			@NonNull LinearLayout rootView,
			@NonNull ConstraintLayout clKrExtendComment,
			@NonNull ConstraintLayout clKrProblemExtendComment,
			@NonNull BadgeViewBlue extendKrCount,
			@NonNull BadgeViewBlue extendKrProblemCount,
			@NonNull FrameLayout flKrExplain,
			@NonNull FrameLayout flKrProblem,
			@NonNull ImageView ivKrExplainComment,
			@NonNull ImageView ivKrProblemComment,
			@NonNull LinearLayout llKrExplain,
			@NonNull LinearLayout llKrPlanExplain,
			@NonNull LinearLayout llKrProblem,
			@NonNull LinearLayout llKrProject,
			@NonNull LinearLayout llKrSchedule,
			@NonNull LinearLayout llKrSolution,
			@NonNull LinearLayout llKrTask,
			@NonNull RichEditor reKrExplain,
			@NonNull RichEditor reKrPlanExplain,
			@NonNull RichEditor reKrProblem,
			@NonNull NestedRecycleview rvKrProject,
			@NonNull NestedRecycleview rvKrSchedule,
			@NonNull NestedRecycleview rvKrTask,
			@NonNull TextView tvKrExplain,
			@NonNull TextView tvKrExplainMust,
			@NonNull TextView tvKrExplainState,
			@NonNull TextView tvKrPlanExplain,
			@NonNull TextView tvKrProblem,
			@NonNull TextView tvKrProblemState) 
	{
		this.rootView = rootView;
		this.clKrExtendComment = clKrExtendComment;
		this.clKrProblemExtendComment = clKrProblemExtendComment;
		this.extendKrCount = extendKrCount;
		this.extendKrProblemCount = extendKrProblemCount;
		this.flKrExplain = flKrExplain;
		this.flKrProblem = flKrProblem;
		this.ivKrExplainComment = ivKrExplainComment;
		this.ivKrProblemComment = ivKrProblemComment;
		this.llKrExplain = llKrExplain;
		this.llKrPlanExplain = llKrPlanExplain;
		this.llKrProblem = llKrProblem;
		this.llKrProject = llKrProject;
		this.llKrSchedule = llKrSchedule;
		this.llKrSolution = llKrSolution;
		this.llKrTask = llKrTask;
		this.reKrExplain = reKrExplain;
		this.reKrPlanExplain = reKrPlanExplain;
		this.reKrProblem = reKrProblem;
		this.rvKrProject = rvKrProject;
		this.rvKrSchedule = rvKrSchedule;
		this.rvKrTask = rvKrTask;
		this.tvKrExplain = tvKrExplain;
		this.tvKrExplainMust = tvKrExplainMust;
		this.tvKrExplainState = tvKrExplainState;
		this.tvKrPlanExplain = tvKrPlanExplain;
		this.tvKrProblem = tvKrProblem;
		this.tvKrProblemState = tvKrProblemState;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Returns the same root object bind was given, so adding it to a container or using it as
		// content shows the tree these fields point into.
		return rootView;
	}
	
	@NonNull
	public static LayoutMeetingConclusionKrInfoOBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflater creates no layout parameters for the root, so whatever
		// container later adds the view decides its size.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LayoutMeetingConclusionKrInfoOBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so the parent, when given, only supplies layout
		// parameters for the root. Attaching with true would make inflate return the parent
		// instead of the layout's root, and bind would then search and cast the wrong view.
		View root = inflater.inflate(R.layout.layout_meeting_conclusion_kr_info_o, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent is dereferenced here, so callers must pass a
			// non-null parent in that case.
			parent.addView(root);
		}
		// Whether or not the root was attached, binding works on the freshly inflated root.
		return bind(root);
	}
	
	/**
	 * findViewById searches rootView and its descendants, so bind also works on a tree that was
	 * inflated elsewhere, as long as every id below exists in it.
	 */
	@NonNull
	public static LayoutMeetingConclusionKrInfoOBinding bind(@NonNull View rootView) {
		// Every view is required; the first id that cannot be found is reported.
		int id;
		// This labeled block replaces twenty-seven nested ifs: any failed lookup breaks out past
		// the return below to the throw, and id still holds the id whose lookup failed.
		missingId: {
			// The order of these lookups decides which id is reported when several views are
			// missing. For example, if both fl_kr_problem and tv_kr_explain_must are absent, the
			// first four lookups succeed, then the fl_kr_problem lookup fails and breaks out, so
			// only fl_kr_problem is named.
			id = R.id.cl_kr_extend_comment;
			ConstraintLayout clKrExtendComment = rootView.findViewById(id);
			if (clKrExtendComment == null) {
				break missingId;
			}
			
			id = R.id.cl_kr_problem_extend_comment;
			ConstraintLayout clKrProblemExtendComment = rootView.findViewById(id);
			if (clKrProblemExtendComment == null) {
				break missingId;
			}
			
			id = R.id.extend_kr_count;
			BadgeViewBlue extendKrCount = rootView.findViewById(id);
			if (extendKrCount == null) {
				break missingId;
			}
			
			id = R.id.extend_kr_problem_count;
			BadgeViewBlue extendKrProblemCount = rootView.findViewById(id);
			if (extendKrProblemCount == null) {
				break missingId;
			}
			
			id = R.id.fl_kr_explain;
			FrameLayout flKrExplain = rootView.findViewById(id);
			if (flKrExplain == null) {
				break missingId;
			}
			
			id = R.id.fl_kr_problem;
			FrameLayout flKrProblem = rootView.findViewById(id);
			if (flKrProblem == null) {
				break missingId;
			}
			
			id = R.id.iv_kr_explain_comment;
			ImageView ivKrExplainComment = rootView.findViewById(id);
			if (ivKrExplainComment == null) {
				break missingId;
			}
			
			id = R.id.iv_kr_problem_comment;
			ImageView ivKrProblemComment = rootView.findViewById(id);
			if (ivKrProblemComment == null) {
				break missingId;
			}
			
			id = R.id.ll_kr_explain;
			LinearLayout llKrExplain = rootView.findViewById(id);
			if (llKrExplain == null) {
				break missingId;
			}
			
			id = R.id.ll_kr_plan_explain;
			LinearLayout llKrPlanExplain = rootView.findViewById(id);
			if (llKrPlanExplain == null) {
				break missingId;
			}
			
			id = R.id.ll_kr_problem;
			LinearLayout llKrProblem = rootView.findViewById(id);
			if (llKrProblem == null) {
				break missingId;
			}
			
			id = R.id.ll_kr_project;
			LinearLayout llKrProject = rootView.findViewById(id);
			if (llKrProject == null) {
				break missingId;
			}
			
			id = R.id.ll_kr_schedule;
			LinearLayout llKrSchedule = rootView.findViewById(id);
			if (llKrSchedule == null) {
				break missingId;
			}
			
			id = R.id.ll_kr_solution;
			LinearLayout llKrSolution = rootView.findViewById(id);
			if (llKrSolution == null) {
				break missingId;
			}
			
			id = R.id.ll_kr_task;
			LinearLayout llKrTask = rootView.findViewById(id);
			if (llKrTask == null) {
				break missingId;
			}
			
			id = R.id.re_kr_explain;
			RichEditor reKrExplain = rootView.findViewById(id);
			if (reKrExplain == null) {
				break missingId;
			}
			
			id = R.id.re_kr_plan_explain;
			RichEditor reKrPlanExplain = rootView.findViewById(id);
			if (reKrPlanExplain == null) {
				break missingId;
			}
			
			id = R.id.re_kr_problem;
			RichEditor reKrProblem = rootView.findViewById(id);
			if (reKrProblem == null) {
				break missingId;
			}
			
			id = R.id.rv_kr_project;
			NestedRecycleview rvKrProject = rootView.findViewById(id);
			if (rvKrProject == null) {
				break missingId;
			}
			
			id = R.id.rv_kr_schedule;
			NestedRecycleview rvKrSchedule = rootView.findViewById(id);
			if (rvKrSchedule == null) {
				break missingId;
			}
			
			id = R.id.rv_kr_task;
			NestedRecycleview rvKrTask = rootView.findViewById(id);
			if (rvKrTask == null) {
				break missingId;
			}
			
			id = R.id.tv_kr_explain;
			TextView tvKrExplain = rootView.findViewById(id);
			if (tvKrExplain == null) {
				break missingId;
			}
			
			id = R.id.tv_kr_explain_must;
			TextView tvKrExplainMust = rootView.findViewById(id);
			if (tvKrExplainMust == null) {
				break missingId;
			}
			
			id = R.id.tv_kr_explain_state;
			TextView tvKrExplainState = rootView.findViewById(id);
			if (tvKrExplainState == null) {
				break missingId;
			}
			
			id = R.id.tv_kr_plan_explain;
			TextView tvKrPlanExplain = rootView.findViewById(id);
			if (tvKrPlanExplain == null) {
				break missingId;
			}
			
			id = R.id.tv_kr_problem;
			TextView tvKrProblem = rootView.findViewById(id);
			if (tvKrProblem == null) {
				break missingId;
			}
			
			id = R.id.tv_kr_problem_state;
			TextView tvKrProblemState = rootView.findViewById(id);
			if (tvKrProblemState == null) {
				break missingId;
			}
			
			// Reached only when all twenty-seven lookups returned non-null. The cast throws
			// ClassCastException instead of returning if the root is not a LinearLayout.
			return new LayoutMeetingConclusionKrInfoOBinding((LinearLayout) rootView,
					clKrExtendComment, clKrProblemExtendComment, extendKrCount, extendKrProblemCount,
					flKrExplain, flKrProblem, ivKrExplainComment, ivKrProblemComment, llKrExplain,
					llKrPlanExplain, llKrProblem, llKrProject, llKrSchedule, llKrSolution,
					llKrTask, reKrExplain, reKrPlanExplain, reKrProblem, rvKrProject, rvKrSchedule,
					rvKrTask, tvKrExplain, tvKrExplainMust, tvKrExplainState, tvKrPlanExplain,
					tvKrProblem, tvKrProblemState);
		}
		// Reached only through a break. getResourceName turns the integer id into a readable
		// package:type/entry name. If the id is not a known resource, it throws
		// Resources.NotFoundException, and that exception replaces the one below.
		String missingId = rootView.getResources().getResourceName(id);
		// For example, a missing tv_kr_explain_must produces the message "Missing required view
		// with ID: " followed by a name ending in id/tv_kr_explain_must.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
