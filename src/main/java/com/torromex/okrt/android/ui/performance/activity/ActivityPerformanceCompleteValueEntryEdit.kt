/*
 * Shows one performance target index and lets the user fill in its completion fields, then hands
 * the updated index back to the caller. The caller builds the launch Intent with newIntent.
 * initializationData reads the index and the editable flag, draws the index detail, and inflates
 * one item row per enter field into mVbs, tagging each row with its PerformanceField. Text fields
 * are edited in ActivityEditContent and written back by position, type-4 fields get a unit from
 * the view model's performanceUnits, and numeric fields are typed in place. The entry button
 * checks and writes every value, then finishes with RESULT_OK.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceCompleteValueEntryEditBinding
import com.torromex.okrt.android.databinding.PerformanceCompleteValueEntryEditItemBinding
import com.torromex.okrt.android.ext.dialog2Button
import com.torromex.okrt.android.ext.dialogSingleChoose
import com.torromex.okrt.android.ext.dp2px
import com.torromex.okrt.android.ext.onClickDebounced
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.PerformanceField
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.NumberDecimalFilter
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.invisible
import com.torromex.okrt.android.util.extension.isVisible
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

/**
 * 完成值錄入編輯頁面
 */
class ActivityPerformanceCompleteValueEntryEdit : BaseActivity() {
    private lateinit var mViewBinding: ActivityPerformanceCompleteValueEntryEditBinding

    /**
     * Created lazily in this activity's scope; createObserver observes its state and
     * performanceUnits.
     */
    private val mVM: PerformanceVM by lazy {
        ViewModelProvider(this)[PerformanceVM::class.java]
    }

    /**
     * Read from the launch intent, changed in place by the entry button and the unit chooser, and
     * returned under the same extra key.
     */
    @JvmField
    var mTargetIndex: TargetIndex? = null

    /**
     * False when the extra is missing; it decides whether rows react to taps, whether numeric
     * inputs are enabled and whether the entry button shows.
     */
    private var mEditable: Boolean = false

    /**
     * Kept in the same order as getEnterFiledShowList, so a list index equals the position sent to
     * ActivityEditContent and read back in textLauncher.
     */
    val mVbs: MutableList<PerformanceCompleteValueEntryEditItemBinding> = mutableListOf()

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        // mViewBinding is lateinit, so any use of it before this assignment throws.
        mViewBinding = ActivityPerformanceCompleteValueEntryEditBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        with(mViewBinding) {
            ivBack.setOnClickListener { finish() }
            // Switches the detail panel between shown and hidden, and changes the label and arrow
            // to match.
            tvExpandable.setOnClickListener {
                if (vIndexDetail.isVisible) {
                    vIndexDetail.gone()
                    tvExpandable.text = "展开"
                    tvExpandable.setDrawable(
                        rightRes = R.drawable.arrow_down
                    )
                } else {
                    vIndexDetail.visible()
                    tvExpandable.text = "收起"
                    tvExpandable.setDrawable(
                        rightRes = R.drawable.arrow_up
                    )
                }
            }
            // Walks the rows in order. The first empty non-type-4 row shows a toast and ends the
            // click, but rows before it have already been written into mTargetIndex by then.
            stvEntry.setOnClickListener {
                mVbs.forEach { vb ->
                    var value = vb.et.text.toString().trim()
                    val field = vb.root.tag as? PerformanceField
                    val isTypeFour = field?.typeIdentifying == 4
                    // Type-4 rows hold a unit that the chooser has already stored, so they are
                    // skipped here.
                    if (!isTypeFour) {
                        if (value.isEmpty()) {
                            ToastUtils.showShort("请输入" + field?.name)
                            return@setOnClickListener
                        }
                        // Only the exact text "0" asks for confirmation. Confirming sets et.tag to
                        // true and clicks the button again, so the loop runs from the start and
                        // lets this row pass the check.
                        if (value == "0" && (vb.et.tag as? Boolean) != true) {
                            dialog2Button(
                                "您输入的${field?.name}为0，确定要录入吗？",
                                onPositive = {
                                    vb.et.tag = true
                                    mViewBinding.stvEntry.performClick()
                                }
                            )
                            return@setOnClickListener
                        }
                        // Numeric values are normalised, for example ".5" becomes "0.5" and "-.5"
                        // becomes "-0.5". Anything that parses to zero or fails to parse, such as
                        // "0.00" or "-", is stored as "0" without the zero dialog.
                        if (field?.fieldAttribute != "text") {
                            if (value.startsWith(".")) {
                                value = "0$value"
                            }
                            if (value.startsWith("-.")) {
                                value = value.replace("-.", "-0.")
                            }
                            if ((value.toDoubleOrNull() ?: 0.0) == 0.0) {
                                value = "0"
                            }
                        }
                        mTargetIndex?.performanceIndex?.setFiledValue(
                            field?.templateFieldId, value
                        )
                    }
                }
                // Sends back the same changed TargetIndex under the key that newIntent uses.
                setResult(
                    Activity.RESULT_OK,
                    intent.putExtra("performance_target_index", mTargetIndex)
                )
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initializationData() {
        // If this is null, no detail or rows are set up and only the entry button's visibility is
        // applied.
        mTargetIndex = intent.getParcelableExtra("performance_target_index");
        mEditable = intent.getBooleanExtra("editable", false)
        mTargetIndex?.run {
            mViewBinding.vIndexDetail.apply {
                // Set before setData so the detail view is told it is in complete-value entry mode
                // when it binds the data.
                mIsCompleteValueEntryEdit = true
                setData(this@run.performanceIndex)
            }
            // With no enter fields the container is hidden and mVbs stays empty, so the entry
            // button returns the index unchanged.
            if (performanceIndex?.getEnterFiledShowList().isNullOrEmpty()) {
                mViewBinding.llEditContainer.gone()
            } else {
                // Every row gets the same unit label, taken from the index's unit field.
                performanceIndex?.getEnterFiledShowList()?.forEachIndexed { index, detailField ->
                    val vb = getEditItemLayout(
                        detailField,
                        performanceIndex?.getUnitFiled()?.value,
                        index
                    )
                    mVbs.add(vb)
                }
            }
        }
        mViewBinding.stvEntry.show(mEditable)
    }

    @SuppressLint("SetTextI18n")
    private fun getEditItemLayout(
        field: PerformanceField,
        unit: String?,
        position: Int
    ): PerformanceCompleteValueEntryEditItemBinding {
        // attachToParent is true, so each row is added to llEditContainer right away, in list
        // order.
        val vb = PerformanceCompleteValueEntryEditItemBinding.inflate(
            layoutInflater,
            mViewBinding.llEditContainer,
            true
        )
        vb.apply {
            tvName.text = field.name
            tvUnit.text = unit
            // The entry button and the unit chooser read the field back from this tag with a safe
            // cast.
            root.tag = field
            // Text fields cannot be typed into here. The cursor and the unit are hidden, and a tap
            // opens ActivityEditContent with the current text, the field's maximum and the row
            // position.
            if (field.fieldAttribute == "text") {
                et.setText(field.value)
                et.isFocusableInTouchMode = false
                et.isCursorVisible = false
                et.setPadding(0, 0, 16.dp2px, 0)
                tvUnit.gone()
                if (mEditable) et.setOnClickListener {
                    textLauncher.launch(
                        ActivityEditContent.newIntent(
                            this@ActivityPerformanceCompleteValueEntryEdit,
                            et.text.toString(),
                            field.name,
                            field.maximum,
                            position
                        )
                    )
                }
            } else {
                // For type 4 the input is made invisible, so it keeps its space. Tapping the row
                // asks the view model for the unit values of this field.
                if (field.typeIdentifying == 4) {
                    et.hint = ""
                    et.invisible()
                    if (mEditable) root.onClickDebounced {
                        mVM.performanceFieldUnitValues(
                            templateFieldId = field.templateFieldId
                        )
                    }
                } else {
                    et.setText(StringUtils.omitZero(field.value))
                    // The filter is built from scoreBit, or 0 when scoreBit is null; the input is
                    // disabled when the screen is not editable.
                    et.filters = arrayOf<InputFilter>(NumberDecimalFilter(field.scoreBit ?: 0))
                    et.isEnabled = mEditable
                }
            }
        }
        return vb
    }

    override fun createObserver() {
        super.createObserver()
        // Loading and error states go to the shared default handler.
        mVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
        // Null emissions are ignored, and units whose value is null are left out of the choice
        // list.
        mVM.performanceUnits.observe(this) {
            it?.let { data ->
                dialogSingleChoose(
                    title = "选择单位",
                    list = mutableListOf<String>().apply {
                        data.forEach { unit ->
                            unit.value?.let { add(it) }
                        }
                    }) { value ->
                    mVbs.forEach { vb ->
                        val field: PerformanceField? = vb.root.tag as? PerformanceField
                        // The chosen unit is shown on every row's unit label, but only type-4 rows
                        // store it as their field value.
                        val isTypeFour = field?.typeIdentifying == 4
                        if (isTypeFour) {
                            vb.tvUnit.text = value
                            mTargetIndex?.performanceIndex?.setFiledValue(
                                field?.templateFieldId, value
                            )
                        } else {
                            vb.tvUnit.text = value
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer so that it exists before the activity starts, which the
     * activity-result API requires.
     */
    private val textLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val data = result.data
            data?.let {
                val content = it.getStringExtra("edit_content")
                // The default of -1 makes getOrNull return null, so a result without a position
                // changes no row.
                val position = it.getIntExtra("edit_position", -1)
                with(mViewBinding) {
                    mVbs.getOrNull(position)?.et?.setText(content)
                }
            }
        }

    companion object {
        /**
         * Adds the two extras that initializationData reads, and the index may be null.
         */
        fun newIntent(
            context: Context,
            index: TargetIndex?,
            editable: Boolean
        ) = Intent(
            context, ActivityPerformanceCompleteValueEntryEdit::class.java
        ).putExtra("performance_target_index", index)
            .putExtra("editable", editable)
    }
}
