/*
 * Shows one performance index as two stacked, non-scrolling lists: general fields on top and text
 * fields with a non-zero type below. setData splits the index's template fields between the two
 * adapters and adds a read-only index-type row. A tap on an editable row either opens an editor
 * activity through one of two result launchers, or, for a unit row (type 4), asks the view model
 * for units and shows a single-choice dialog. Each edit writes the new value into the adapter row
 * and into performanceIndex. setData has to run before the view is attached, or the unit observer
 * is never added.
 */
package com.torromex.okrt.android.ui.performance.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ext.dialogSingleChoose
import com.torromex.okrt.android.ext.getDp2px
import com.torromex.okrt.android.pojo.PerformanceField
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceUnit
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.performance.activity.ActivityEditContent
import com.torromex.okrt.android.ui.performance.activity.ActivityEditValue
import com.torromex.okrt.android.ui.performance.adapter.PerformanceIndexDetailDefaultAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceIndexDetailTextAdapter
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.extension.getColor
import com.torromex.okrt.android.view.NestedRecycleview
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class PerformanceIndexDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the index from the last setData call, including null. Edit results write into it
     * through setFiledValue.
     */
    var performanceIndex: PerformanceIndex? = null
        private set
    /**
     * Looked up again on every attach. It is null when the view tree has no ViewModelStoreOwner,
     * and then a tap on a unit row does nothing.
     */
    private var mVm: PerformanceVM? = null
    // The unit observer added at attach; removed at detach, so each attach leaves one.
    private var mUnitObserver: Observer<List<PerformanceUnit>?>? = null
    // Set by a tap on this view's unit row; only the answer to that tap opens the picker, not the
    // list replayed to the observer added at a later attach.
    private var mUnitsAsked = false

    /**
     * Read only inside setData, which copies it to both adapters. Changing it afterwards has no
     * effect until the next setData call.
     */
    var mEditable = false
    /**
     * Unit label passed to the value editor for fields whose type is neither 1 nor 4. It starts as
     * the value of the last type-4 field and changes when a unit is picked.
     */
    internal var mUnit: String? = null
    internal val mDefaultAdapter = PerformanceIndexDetailDefaultAdapter()
    private val mTextAdapter = PerformanceIndexDetailTextAdapter()

    // 是否禁止编辑值录入项
    var mIsCompleteValueEntryEdit = false

    /**
     * Registered while the view is being constructed, because the AndroidX result API needs
     * registration before the activity reaches STARTED. If the context is not a ComponentActivity,
     * this is null and taps on editable value rows do nothing.
     */
    private val defaultLauncher =
        (context as? ComponentActivity)?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val editValue = data.getStringExtra("edit_value")
                    val editPosition = data.getIntExtra("edit_position", -1)
                    // A missing position falls back to -1, and the update runs only when
                    // getItemOrNull returns a row. The position is the adapter index that was sent
                    // to the editor. If setData swapped the list while the editor was open, the
                    // value lands on whichever row now sits at that index.
                    val performanceField = mDefaultAdapter.getItemOrNull(editPosition)
                    if (performanceField != null) {
                        performanceField.value = editValue
                        mDefaultAdapter.notifyItemChanged(editPosition)
                        // Writes the value into the index as well as the row, so the index holds
                        // every edit made in this view.
                        performanceIndex?.setFiledValue(
                            performanceField.templateFieldId,
                            editValue,
                            performanceField.name
                        )
                    }
                }
            }
        }

    /**
     * Same flow as defaultLauncher, but ActivityEditContent returns the text under the
     * "edit_content" key and the target is the text adapter.
     */
    private val textLauncher =
        (context as? ComponentActivity)?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val editValue = data.getStringExtra("edit_content")
                    val editPosition = data.getIntExtra("edit_position", -1)
                    val performanceField = mTextAdapter.getItemOrNull(editPosition)
                    if (performanceField != null) {
                        performanceField.value = editValue
                        mTextAdapter.notifyItemChanged(editPosition)
                        performanceIndex?.setFiledValue(
                            performanceField.templateFieldId,
                            editValue,
                            performanceField.name
                        )
                    }
                }
            }
        }

    /**
     * Child order sets the layout: general fields above text fields. Dividers are drawn before the
     * first child and between the two children.
     */
    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_line_12)
        addView(getDefaultRecyclerView())
        addView(getTextRecyclerView())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The provider is scoped to the nearest owner, so this view shares its PerformanceVM
        // instance with anything else that uses the same owner.
        mVm = findViewTreeViewModelStoreOwner()?.let { ViewModelProvider(it)[PerformanceVM::class.java] }
        // Only rows already present at attach count. If setData adds a type-4 row later, no
        // observer exists, and a unit tap sends the request without any dialog appearing.
        val performanceField = mDefaultAdapter.data.firstOrNull { it.typeIdentifying == 4 }
        if (performanceField != null) {
            // 获取度量单位列表
            mVm?.performanceUnits?.observe(context as BaseActivity, Observer<List<PerformanceUnit>?> { performanceUnits ->
                if (performanceUnits != null && mUnitsAsked) {
                    // The flag is cleared before the dialog opens. Later emissions, or emissions
                    // caused by another view's request on the shared view model, then skip this
                    // view unless its own unit row is tapped again.
                    mUnitsAsked = false
                    // Units with a null value are left out of the choices.
                    val performanceUnitValues = mutableListOf<String>()
                    performanceUnits.forEach {
                        val value = it.value
                        if (value != null) {
                            performanceUnitValues.add(value)
                        }
                    }
                    (context as BaseActivity).dialogSingleChoose("选择单位", performanceUnitValues) {
                        // Only the first type-4 row gets the picked unit. The labelled return
                        // leaves the callback after that match.
                        mDefaultAdapter.data.forEachIndexed { index, performanceField ->
                            if (performanceField.typeIdentifying == 4) {
                                performanceField.value = it
                                mDefaultAdapter.notifyItemChanged(index)
                                performanceIndex?.setFiledValue(
                                    performanceField.templateFieldId,
                                    it,
                                    performanceField.name
                                )
                                // Later value editors show the newly picked unit.
                                mUnit = it
                                return@dialogSingleChoose
                            }
                        }
                    }
                }
            }.also { mUnitObserver = it })
        }
    }

    /**
     * Removes the observer added at attach. Without this, each re-attach would add another
     * observer, and one tap would open several dialogs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mUnitObserver?.let { mVm?.performanceUnits?.removeObserver(it) }
    }

    private fun getDefaultRecyclerView(): RecyclerView {
        val recycleview = NestedRecycleview(context)
        recycleview.setBackgroundResource(R.drawable.bg_white_corner_16)
        recycleview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recycleview.setPadding(getDp2px(16), 0, getDp2px(16), 0)
        // Turning off vertical scrolling lets the list size itself to all of its rows inside an
        // outer scrolling parent.
        recycleview.layoutManager = object : LinearLayoutManager(recycleview.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recycleview.setHasFixedSize(true)
        recycleview.isNestedScrollingEnabled = false
        recycleview.addItemDecoration(
            DefaultItemDecoration(
                recycleview.getColor(R.color.color_f0f1f6),
                0,
                getDp2px(1)
            )
        )
        recycleview.adapter = mDefaultAdapter
        mDefaultAdapter.setOnItemClickListener { _, view, position ->
            val performanceField = mDefaultAdapter.getItem(position)
            // Only rows whose view tag is the Boolean true respond. Any other tag, including none,
            // ignores the tap.
            val editable = view.tag as? Boolean
            if (editable == true) {
                when (performanceField.typeIdentifying) {
                    // No dialog opens here. The dialog appears in the onAttachedToWindow observer
                    // when performanceUnits emits while mUnitsAsked is set.
                    4 -> {
                        mUnitsAsked = true
                        mVm?.performanceFieldUnitValues(performanceField.templateFieldId)
                    }
                    // Type-1 fields always edit with a fixed "%" unit, pass false as an extra
                    // argument, and ignore mUnit.
                    1 -> {
                        defaultLauncher?.launch(
                            ActivityEditValue.newIntent(
                                recycleview.context,
                                performanceField.value,
                                performanceField.name,
                                "%",
                                performanceField.scoreBit,
                                position,
                                false
                            )
                        )
                    }
                    else -> {
                        // mUnit stays null when setData saw no type-4 row and no unit has been
                        // picked.
                        defaultLauncher?.launch(
                            ActivityEditValue.newIntent(
                                recycleview.context,
                                performanceField.value,
                                performanceField.name,
                                mUnit,
                                performanceField.scoreBit,
                                position
                            )
                        )
                    }
                }
            }
        }
        return recycleview
    }

    /**
     * Unlike the general list, this list has no background or side padding, and rows are separated
     * by 12dp gaps instead of 1dp lines.
     */
    private fun getTextRecyclerView(): RecyclerView {
        val recycleview = NestedRecycleview(context)
        recycleview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recycleview.layoutManager = object : LinearLayoutManager(recycleview.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recycleview.isNestedScrollingEnabled = false
        recycleview.addItemDecoration(
            DefaultItemDecoration(
                recycleview.getColor(R.color.color_f0f1f6),
                0,
                getDp2px(12)
            )
        )
        recycleview.adapter = mTextAdapter
        // Passes the field's maximum to the editor together with the row position, which comes
        // back in the result.
        mTextAdapter.setOnItemClickListener { _, view, position ->
            val performanceField = mTextAdapter.getItem(position)
            val editable = view.tag as? Boolean
            if (editable == true) {
                textLauncher?.launch(
                    ActivityEditContent.newIntent(
                        recycleview.context,
                        performanceField.value,
                        performanceField.name,
                        performanceField.maximum,
                        position
                    )
                )
            }
        }
        return recycleview
    }

    fun setData(
        index: PerformanceIndex?,
        // 审批流程中指标录入的信息
        examineProcessFieldEnterInfoDtoList: List<PerformanceField>? = null
    ) {
        performanceIndex = index
        // A null index returns before the adapters are touched, so the rows from the previous call
        // stay on screen.
        if (performanceIndex == null)
            return
        val defaultList = mutableListOf<PerformanceField>()
        val textList = mutableListOf<PerformanceField>()
        // A field goes to the text list only when its attribute is "text" and its type is not 0.
        // For example, a "text" field of type 2 goes to the text list, while a "text" field of
        // type 0 or a field with another attribute goes to the general list.
        performanceIndex?.templateFieldList?.forEach {
            // 如果禁止编辑值录入项，同时是值录入项，就直接跳过
            if (mIsCompleteValueEntryEdit) {
                // A skipped field is never shown, and a skipped type-4 field does not set mUnit
                // because this return comes first.
                if (it.completeValueEnter == 1)
                    return@forEach
            }
            if (it.fieldAttribute == "text") {
                if (it.typeIdentifying != 0) {
                    textList.add(it)
                } else {
                    defaultList.add(it)
                }
            } else {
                defaultList.add(it)
            }
            // When several type-4 fields exist, the last one decides mUnit.
            if (it.typeIdentifying == 4) {
                mUnit = it.value
            }
        }
        // The index-type row goes at position 1. If there is exactly one field, it is appended
        // after it. For example, [A, B] with type 1 becomes [A, typeRow, B], where typeRow holds
        // array entry 1. Types other than 0 and 1 add no row, and getOrNull gives a null value if
        // the array is shorter.
        if (defaultList.size > 0) {
            performanceIndex?.type?.let { type ->
                if (type in 0..1) {
                    val performanceIndexType = resources.getStringArray(R.array.performance_index_type)
                    defaultList.add(1, PerformanceField(
                        name = "指标类型",
                        value = performanceIndexType.getOrNull(type)
                    ))
                }
            }
        }
        // Editability and the approval entry list are set before setList, so the rows bound by
        // setList already use them.
        mDefaultAdapter.editable = mEditable
        mDefaultAdapter.examineProcessFieldEnterInfoDtoList = examineProcessFieldEnterInfoDtoList
        mDefaultAdapter.setList(defaultList)
        mTextAdapter.editable = mEditable
        mTextAdapter.examineProcessFieldEnterInfoDtoList = examineProcessFieldEnterInfoDtoList
        mTextAdapter.setList(textList)
    }

}
