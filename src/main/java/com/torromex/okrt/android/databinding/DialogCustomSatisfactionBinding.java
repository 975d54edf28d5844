/*
 * Binds the satisfaction dialog layout to 25 typed child views plus its ConstraintLayout root, so
 * callers reach sections, inputs, images, the label list and numbered text views directly. Both
 * inflate overloads route through bind. bind performs one findViewById per field, in alphabetical
 * order of the id names, and stops at the first miss with a NullPointerException whose message
 * carries that id's resource name. Only a complete lookup reaches the private constructor, so
 * every public field of a returned instance is non-null and fixed for its lifetime.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogCustomSatisfactionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the concrete ConstraintLayout type so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clEnd, clOne and clTwo are the three ConstraintLayout sections found by cl_end, cl_one and
   * cl_two. findViewById also checks the view it is called on, so a root carrying one of those ids
   * would itself be returned.
   */
  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clTwo;

  /**
   * The only editable text view in this binding, resolved from et_suggest.
   */
  @NonNull
  public final EditText etSuggest;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  /**
   * llFeel1 to llFeel5 come from ll_feel_1 through ll_feel_5 and are all required; a layout with
   * only four of them fails bind.
   */
  @NonNull
  public final LinearLayout llFeel1;

  @NonNull
  public final LinearLayout llFeel2;

  @NonNull
  public final LinearLayout llFeel3;

  @NonNull
  public final LinearLayout llFeel4;

  @NonNull
  public final LinearLayout llFeel5;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvCommitDone;

  @NonNull
  public final TextView tvFeel1;

  @NonNull
  public final TextView tvFeel2;

  @NonNull
  public final TextView tvFeel3;

  @NonNull
  public final TextView tvFeel4;

  @NonNull
  public final TextView tvFeel5;

  /**
   * tvHint1, tvHint2 and tvIndex1 to tvIndex3 map to ids with no underscore before the digit
   * (tv_hint1, tv_index1), unlike the feel ids (tv_feel_1), so the R.id names used in bind are
   * spelled differently for these groups.
   */
  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvIndex1;

  @NonNull
  public final TextView tvIndex2;

  @NonNull
  public final TextView tvIndex3;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, which has already ensured that every argument
   * is non-null. Thirteen parameters are TextViews, so swapping two of them in a call still
   * compiles but wires the wrong views; the argument list in bind must keep this exact order.
   */
  private DialogCustomSatisfactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnd, @NonNull ConstraintLayout clOne,
      @NonNull ConstraintLayout clTwo, @NonNull EditText etSuggest, @NonNull ImageView ivClose,
      @NonNull ImageView ivDone, @NonNull LinearLayout llFeel1, @NonNull LinearLayout llFeel2,
      @NonNull LinearLayout llFeel3, @NonNull LinearLayout llFeel4, @NonNull LinearLayout llFeel5,
      @NonNull RecyclerView rvLabels, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvCommitDone, @NonNull TextView tvFeel1, @NonNull TextView tvFeel2,
      @NonNull TextView tvFeel3, @NonNull TextView tvFeel4, @NonNull TextView tvFeel5,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvIndex1,
      @NonNull TextView tvIndex2, @NonNull TextView tvIndex3, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.clOne = clOne;
    this.clTwo = clTwo;
    this.etSuggest = etSuggest;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.llFeel1 = llFeel1;
    this.llFeel2 = llFeel2;
    this.llFeel3 = llFeel3;
    this.llFeel4 = llFeel4;
    this.llFeel5 = llFeel5;
    this.rvLabels = rvLabels;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCommitDone = tvCommitDone;
    this.tvFeel1 = tvFeel1;
    this.tvFeel2 = tvFeel2;
    this.tvFeel3 = tvFeel3;
    this.tvFeel4 = tvFeel4;
    this.tvFeel5 = tvFeel5;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvIndex1 = tvIndex1;
    this.tvIndex2 = tvIndex2;
    this.tvIndex3 = tvIndex3;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and without container
   * layout params.
   */
  @NonNull
  public static DialogCustomSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root instead of the parent; attaching
    // happens below only on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_satisfaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSatisfactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, which decides which view is reported when several
      // are missing: with both et_suggest and tv_submit absent, the message names et_suggest.
      id = R.id.cl_end;
      ConstraintLayout clEnd = rootView.findViewById(id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_one;
      ConstraintLayout clOne = rootView.findViewById(id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = rootView.findViewById(id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.et_suggest;
      EditText etSuggest = rootView.findViewById(id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      // Each lookup starts again from rootView and searches the whole hierarchy; if an id appears
      // twice, the first view met in the traversal is the one bound.
      id = R.id.ll_feel_1;
      LinearLayout llFeel1 = rootView.findViewById(id);
      if (llFeel1 == null) {
        break missingId;
      }

      id = R.id.ll_feel_2;
      LinearLayout llFeel2 = rootView.findViewById(id);
      if (llFeel2 == null) {
        break missingId;
      }

      id = R.id.ll_feel_3;
      LinearLayout llFeel3 = rootView.findViewById(id);
      if (llFeel3 == null) {
        break missingId;
      }

      id = R.id.ll_feel_4;
      LinearLayout llFeel4 = rootView.findViewById(id);
      if (llFeel4 == null) {
        break missingId;
      }

      id = R.id.ll_feel_5;
      LinearLayout llFeel5 = rootView.findViewById(id);
      if (llFeel5 == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      RecyclerView rvLabels = rootView.findViewById(id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit_done;
      TextView tvCommitDone = rootView.findViewById(id);
      if (tvCommitDone == null) {
        break missingId;
      }

      id = R.id.tv_feel_1;
      TextView tvFeel1 = rootView.findViewById(id);
      if (tvFeel1 == null) {
        break missingId;
      }

      id = R.id.tv_feel_2;
      TextView tvFeel2 = rootView.findViewById(id);
      if (tvFeel2 == null) {
        break missingId;
      }

      id = R.id.tv_feel_3;
      TextView tvFeel3 = rootView.findViewById(id);
      if (tvFeel3 == null) {
        break missingId;
      }

      id = R.id.tv_feel_4;
      TextView tvFeel4 = rootView.findViewById(id);
      if (tvFeel4 == null) {
        break missingId;
      }

      id = R.id.tv_feel_5;
      TextView tvFeel5 = rootView.findViewById(id);
      if (tvFeel5 == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_index1;
      TextView tvIndex1 = rootView.findViewById(id);
      if (tvIndex1 == null) {
        break missingId;
      }

      id = R.id.tv_index2;
      TextView tvIndex2 = rootView.findViewById(id);
      if (tvIndex2 == null) {
        break missingId;
      }

      id = R.id.tv_index3;
      TextView tvIndex3 = rootView.findViewById(id);
      if (tvIndex3 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException; the arguments follow the constructor's parameter order exactly.
      return new DialogCustomSatisfactionBinding((ConstraintLayout) rootView, clEnd, clOne, clTwo,
          etSuggest, ivClose, ivDone, llFeel1, llFeel2, llFeel3, llFeel4, llFeel5, rvLabels,
          tvCommentTitle, tvCommitDone, tvFeel1, tvFeel2, tvFeel3, tvFeel4, tvFeel5, tvHint1, tvHint2,
          tvIndex1, tvIndex2, tvIndex3, tvSubmit);
    }
    // id is the constant from the last lookup attempted. If tv_feel_3 is the first view missing,
    // the 16 views found before it are discarded and the message names tv_feel_3. getResourceName
    // itself throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
