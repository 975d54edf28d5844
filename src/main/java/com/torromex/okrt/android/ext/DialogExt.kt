/*
 * Builds the app's modal dialogs as BaseActivity extensions: an ad popup, a two-button prompt,
 * single-choice lists, a signature pad, a rejection flow, and overall score and grade forms. Each
 * function applies a dialog theme with setTheme before inflating its view binding, so the inflated
 * layout picks up that theme. It then wraps the binding root in a MaterialDialog tied to the
 * activity's lifecycle and shows it. Only after that does it wire the click listeners. Results go
 * back through the caller's lambdas. dialogReject opens dialogRejectProcess on top of itself and
 * fills its own fields from the chosen process.
 */
package com.torromex.okrt.android.ext

import android.app.Dialog
import android.graphics.Color
import android.os.Environment
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAdBinding
import com.torromex.okrt.android.databinding.DialogPerformanceOverallRatingBinding
import com.torromex.okrt.android.databinding.DialogPerformanceOverallScoreBinding
import com.torromex.okrt.android.databinding.DialogSignBinding
import com.torromex.okrt.android.databinding.DialogSingleChooseList2Binding
import com.torromex.okrt.android.databinding.DialogSingleChooseListBinding
import com.torromex.okrt.android.databinding.DialogTurnDownV2Binding
import com.torromex.okrt.android.pojo.EvaluationGroupDto
import com.torromex.okrt.android.pojo.ExamineProcessDto
import com.torromex.okrt.android.pojo.GradeScoreDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.adapter.PerformanceFilterSingleChoiceAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceRejectProcessAdapter
import com.torromex.okrt.android.ui.performance.adapter.SingleChooseListAdapter
import com.torromex.okrt.android.ui.performance.adapter.SingleChooseListAdapter2
import com.torromex.okrt.android.util.ScoreInputFilter
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import java.io.File

/**
 * Shows the ad layout in a dialog that can't be cancelled. It closes only through the close icon
 * or a tap on the content, and onDismiss runs in both cases.
 */
fun BaseActivity.dialogAd(
        onContentClick: () -> Unit = {},
        onDismiss: () -> Unit = {}
) {
    setTheme(R.style.AppThemeDialogTransparent)
    val binding: DialogAdBinding = DialogAdBinding.inflate(layoutInflater)
    val dialog = MaterialDialog(this).apply {
        cancelable(false)
        lifecycleOwner(this@dialogAd)
        onDismiss {
            onDismiss()
        }
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.show()

    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }
    binding.iv.setOnClickListener {
        onContentClick()
        dialog.dismiss()
    }
}

/**
 * Shows a titled prompt with two buttons. Each button runs its lambda, and the default labels
 * apply when the caller passes none.
 */
fun BaseActivity.dialog2Button(
    title: String,
    positiveText: String = "确定",
    negativeText: String = "取消",
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {}
) {
    setTheme(R.style.DialogAppTheme)
    val dialog = MaterialDialog(this).apply {
        title(text = title)
        positiveButton(text = positiveText) { onPositive() }
        negativeButton(text = negativeText) { onNegative() }
        lifecycleOwner(this@dialog2Button)
    }
    dialog.cornerRadius(24f)
    dialog.show()
}

/**
 * Shows a bottom-sheet list where a tap only marks the row and the complete button confirms it. If
 * nothing was tapped, onComplete receives null.
 */
fun BaseActivity.dialogSingleChoose(
    title: String,
    list: Collection<String>,
    onComplete: (String?) -> Unit = {}
) {
    setTheme(R.style.DialogAppTheme)
    val binding: DialogSingleChooseListBinding =
        DialogSingleChooseListBinding.inflate(layoutInflater)
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        lifecycleOwner(this@dialogSingleChoose)
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.cornerRadius(24f)
    dialog.show()

    binding.tvTitle.text = title
    binding.rv.addItemDecoration(DefaultItemDecoration(0, ConvertUtils.dp2px(8f), ConvertUtils.dp2px(8f)))
    val adapter = SingleChooseListAdapter()
    binding.rv.adapter = adapter
    // The choice lives in adapter.mSelectedData, and notifyDataSetChanged redraws every row so the
    // earlier highlight is cleared.
    adapter.setOnItemClickListener { _, _, position ->
        adapter.mSelectedData = adapter.getItem(position)
        adapter.notifyDataSetChanged()
    }
    adapter.setList(list)
    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvComplete.setOnClickListener {
        onComplete(adapter.mSelectedData)
        dialog.dismiss()
    }
}

/**
 * Shows a list where a single tap both reports the row and closes the sheet, so there is no
 * confirm step. onConvert goes to the adapter unchanged.
 */
fun BaseActivity.dialogSingleChooseOnTap(
    list: List<Any>?,
    onSelected: (Int, Any) -> Unit,
    onConvert: ((SuperTextView, Any) -> Unit)? = null
) {
    setTheme(R.style.AppThemeDialogTransparent)
    val binding: DialogSingleChooseList2Binding =
        DialogSingleChooseList2Binding.inflate(layoutInflater)
    val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        lifecycleOwner(this@dialogSingleChooseOnTap)
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.show()

    binding.rv.addItemDecoration(
        DefaultItemDecoration(
            ContextCompat.getColor(this, R.color.color_de888693),
            ConvertUtils.dp2px(0.5f),
            ConvertUtils.dp2px(0.5f)
        )
    )
    val adapter = SingleChooseListAdapter2(onConvert)
    binding.rv.adapter = adapter
    // Passes the row index together with the item, so callers can match it back to their own list.
    adapter.setOnItemClickListener { _, _, position ->
        onSelected(position, adapter.getItem(position))
        dialog.dismiss()
    }
    adapter.setList(list)
    binding.stvCancel.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * Shows a signature pad, and the confirm button saves the drawing before handing the file path to
 * onConfirm.
 */
fun BaseActivity.dialogSign(onConfirm: (String) -> Unit = {}) {
    setTheme(R.style.DialogAppTheme)
    // The path is built the same way on each call under the app's external pictures directory, so
    // a new confirmed signature is saved to the same path as the last one.
    val savePath =
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + File.separator + "sign"
    val binding: DialogSignBinding = DialogSignBinding.inflate(layoutInflater)
    val dialog = MaterialDialog(this).apply {
        lifecycleOwner(this@dialogSign)
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.cornerRadius(24f)
    dialog.show()

    binding.tvClear.setOnClickListener {
        binding.signatureView.clear()
    }
    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvConfirm.setOnClickListener {
        binding.signatureView.save(savePath)
        onConfirm(savePath)
        dialog.dismiss()
    }
}

/**
 * Shows the rejection form and returns the dialog. The complete button never dismisses it, so the
 * caller must close it through the returned Dialog once onComplete has handled the result.
 */
fun BaseActivity.dialogReject(
    currentProcessStep: Int,
    group: EvaluationGroupDto?,
    processList: List<ExamineProcessDto>?,
    onComplete: (ExamineProcessDto?, String, EvaluationGroupDto?) -> Unit
): Dialog {
    setTheme(R.style.DialogAppTheme)
    val binding: DialogTurnDownV2Binding = DialogTurnDownV2Binding.inflate(layoutInflater)
    val dialog = MaterialDialog(this, BottomSheet()).apply {
        lifecycleOwner(this@dialogReject)
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.cornerRadius(24f)
    dialog.show()

    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvComplete.setOnClickListener {
        // Checks the process label first and then the reason, so if both are empty only the
        // process message appears.
        if (binding.stvProcess.text.toString().trim().isEmpty()) {
            ToastUtils.showShort("请选择驳回至哪个流程")
            return@setOnClickListener
        }
        val et = binding.et.text.toString().trim()
        if (et.isEmpty()) {
            ToastUtils.showShort("请填写原因")
            return@setOnClickListener
        }
        // The chosen process comes from the view's tag, which the picker or the step-4 branch
        // below sets. If no match was found for step 4, the tag is null and onComplete gets a null
        // process.
        val process: ExamineProcessDto? = binding.stvProcess.tag as? ExamineProcessDto
        onComplete(
            process,
            et,
            if (binding.llMembers.visibility == View.VISIBLE) binding.llMembers.getSelectedGroup() else null
        )
    }
    binding.stvProcess.setOnClickListener {
        // Step 4 is the member evaluation step; the target process is fixed there
        if (currentProcessStep == 4) return@setOnClickListener
        // Opens the process picker on top of this sheet, passing a fresh mutable copy of the list.
        dialogRejectProcess(
            currentProcessStep,
            processList?.toMutableList()
        ) { process ->
            binding.stvProcess.tag = process
            // Uses processStep as an index into the performance_process string array. For example,
            // step 2 shows element 2. A null process or an index outside the array leaves the
            // label empty, and then the empty-label check above rejects the submit.
            binding.stvProcess.text =
                resources.getStringArray(R.array.performance_process)
                    .getOrNull(process?.processStep ?: -1) ?: ""
            if ((process?.processStep ?: 0) == 4) {
                binding.llMembers.visible()
                binding.llMembers.setData(group)
            } else {
                binding.llMembers.show(false)
            }
        }
    }
    // When the rejection starts at step 4, the label, tag and member section are set up front
    // because the picker is disabled for this step.
    if (currentProcessStep == 4) {
        binding.stvProcess.text = "成员评定"
        binding.stvProcess.tag =
            processList?.find { it.processStep == 4 }
        binding.llMembers.visible()
        binding.llMembers.setData(group)
    }

    return dialog
}

/**
 * Shows the process list for a rejection. The adapter gets currentProcessStep along with the list,
 * and complete passes the adapter's mSelectedData to onComplete, even when that is null.
 */
fun BaseActivity.dialogRejectProcess(
    currentProcessStep: Int,
    list: List<ExamineProcessDto>?,
    onComplete: (ExamineProcessDto?) -> Unit = {}
) {
    setTheme(R.style.DialogAppTheme)
    val binding: DialogSingleChooseListBinding =
        DialogSingleChooseListBinding.inflate(layoutInflater)
    val dialog = MaterialDialog(this, BottomSheet()).apply {
        lifecycleOwner(this@dialogRejectProcess)
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.cornerRadius(24f)
    dialog.show()

    binding.tvTitle.text = "流程"
    binding.rv.addItemDecoration(DefaultItemDecoration(0, ConvertUtils.dp2px(8f), ConvertUtils.dp2px(8f)))
    val adapter = PerformanceRejectProcessAdapter(currentProcessStep, list?.toMutableList())
    binding.rv.adapter = adapter
    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvComplete.setOnClickListener {
        onComplete(adapter.mSelectedData)
        dialog.dismiss()
    }
}

/**
 * Shows the overall score form. Whether the score and comment are required depends on scorePower
 * and commentPower. onComplete gets the trimmed score and comment, and either can be empty when
 * its field isn't required.
 */
fun BaseActivity.dialogOverallScore(
    scorePower: Boolean,
    commentPower: Boolean,
    preScore: String?,
    preComment: String?,
    scoreStart: String?,
    scoreEnd: String?,
    onComplete: (String, String) -> Unit
) {
    setTheme(R.style.DialogAppTheme)
    val binding = DialogPerformanceOverallScoreBinding.inflate(layoutInflater)
    val dialog = MaterialDialog(this, BottomSheet()).apply {
        lifecycleOwner(this@dialogOverallScore)
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.cornerRadius(24f)
    dialog.show()

    binding.llScoreTitle.show(scorePower)
    binding.llScoreEdit.show(scorePower)
    binding.tvCommentSymbol.show(commentPower)
    binding.etScore.setText(StringUtils.omitZero(preScore))
    binding.etComment.setText(preComment)
    binding.tvScoreRange.text =
        "（分数区间：${StringUtils.omitZero(scoreStart)} ~ ${StringUtils.omitZero(scoreEnd)}）"

    // Missing or non-numeric bounds become 0.0.
    val sStart = scoreStart?.toDoubleOrNull() ?: 0.0
    val sEnd = scoreEnd?.toDoubleOrNull() ?: 0.0
    // The input filter is built from the upper bound only. The lower bound is applied when the
    // complete button is pressed.
    binding.etScore.filters = arrayOf<InputFilter>(
        ScoreInputFilter(sEnd)
    )

    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvComplete.setOnClickListener {
        var score: String = binding.etScore.text.toString().trim()
        // Raises a score below the lower bound to that bound, written as a Double string. For
        // example, with scoreStart "60" an entry of "45" becomes "60.0". Text that doesn't parse
        // counts as 0.0, so it is replaced whenever the lower bound is above zero.
        if (score.isNotEmpty()) {
            score = if ((score.toDoubleOrNull() ?: 0.0) < sStart) sStart.toString() else score
        }
        // This runs after the lower-bound check, which never empties a non-empty score, so only a
        // blank field triggers the message.
        if (scorePower && score.isEmpty()) {
            ToastUtils.showShort("请先进行评分")
            return@setOnClickListener
        }
        val comment = binding.etComment.text.toString().trim()
        if (commentPower && comment.isEmpty()) {
            ToastUtils.showShort("请填写评语")
            return@setOnClickListener
        }
        onComplete(score, comment)
        dialog.dismiss()
    }
}

/**
 * Shows the overall grade form. The grade is chosen from a list, and the comment is required when
 * commentPower is set.
 */
fun BaseActivity.dialogOverallRating(
    scorePower: Boolean,
    commentPower: Boolean,
    preGrade: String?,
    preComment: String?,
    gradeScoreDtoList: List<GradeScoreDto>?,
    onComplete: (String, String) -> Unit
) {
    setTheme(R.style.DialogAppTheme)
    val binding = DialogPerformanceOverallRatingBinding.inflate(layoutInflater)
    val dialog = MaterialDialog(this, BottomSheet()).apply {
        lifecycleOwner(this@dialogOverallRating)
    }
    dialog.customView(view = binding.root, noVerticalPadding = true)
    dialog.cornerRadius(24f)
    dialog.show()

    binding.llGradeTitle.show(scorePower)
    binding.rv.show(scorePower)
    binding.tvCommentSymbol.show(commentPower)
    binding.etComment.setText(preComment)

    binding.rv.addItemDecoration(DefaultItemDecoration(Color.WHITE, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(16f)))
    val adapter = PerformanceFilterSingleChoiceAdapter()
    binding.rv.adapter = adapter
    // Grade entries with a null name are dropped, so positions refer to the filtered list.
    val items = gradeScoreDtoList?.mapNotNull { it.name }
    // Preselects the previous grade by its index. indexOf gives -1 when preGrade isn't in the
    // list, and the whole expression is null when there is no list. The selection is set before
    // setList fills the adapter.
    adapter.setSelectedPosition(items?.indexOf(preGrade))
    adapter.setList(items)

    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvComplete.setOnClickListener {
        val grade = adapter.getSelectedData()
        if (scorePower && grade == null) {
            ToastUtils.showShort("请先选择整体等级")
            return@setOnClickListener
        }
        val comment = binding.etComment.text.toString().trim()
        if (commentPower && comment.isEmpty()) {
            ToastUtils.showShort("请填写评语")
            return@setOnClickListener
        }
        // When scorePower is false and no grade is selected, an empty string is passed instead of
        // null.
        onComplete(grade ?: "", comment)
        dialog.dismiss()
    }
}
