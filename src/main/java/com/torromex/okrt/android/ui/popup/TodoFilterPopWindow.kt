/*
 * Shows a task-filter popup with two switches (show finished, show child tasks), a group list and
 * a sort list, and reports the chosen settings through callback when the commit button is tapped.
 * After construction, call setDataSort to preselect the current sort, group and switch states. A
 * group whose identification is "isFinish" or "finishDate" forces the show-finished switch on and
 * locks it. The group click listener, the switch click handler and setDataSort all share that lock
 * through showDoneClickable. Tapping the shadow view or committing dismisses the window.
 */
package com.torromex.okrt.android.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.GroupArrayModel
import com.torromex.okrt.android.ui.task.adapter.TodoFilterGroupAdapter
import com.torromex.okrt.android.ui.task.adapter.TodoFilterSortAdapter
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.NestedRecycleview

/**
 * Description:事务查找筛选公用popwin
 */
class TodoFilterPopWindow(context: Context) : PopupWindow(context) {
    private var mContext: Context = context
    private var tvCommit: TextView? = null
    private var rvGroup: NestedRecycleview? = null
    private var rvSort: NestedRecycleview? = null
    private var tvGroup: TextView? = null
    private lateinit var swShowDone: Switch  //是否显示已完成
    private lateinit var swShowSon: Switch//是否显示子任务
    private lateinit var view_shadow: View
    private val sortAdapter by lazy { TodoFilterSortAdapter() }
    private val groupAdapter by lazy { TodoFilterGroupAdapter() }
    //排序显示文案集合
    var dataSorts: MutableList<String> = mutableListOf()

    //排序指定字段值
    var sortValues: MutableList<String> = mutableListOf()

    /**
     * Flags are inverted relative to the switches: a checked switch is reported as 0 and an
     * unchecked one as 1. selectGroupPosition is -1 when no group is selected.
     */
    var callback: ((showDone: Int, showChild: Int, selectGroupPosition: Int, sortValue: String) -> Unit)? =
            null


    private var llTop: LinearLayout? = null

    //  是否显示已完成点击0：可点击；-1：不可点击
    var showDoneClickable: Int = 0

    init {
        init()
        //弹出窗口的阴影
        elevation = DeviceUtil.dp2px(context, 11f).toFloat()
    }


    private fun init() {
        val inflater = LayoutInflater.from(mContext)
        val view: View = inflater.inflate(R.layout.todo_filter_pop_wins, null)
        contentView = view
        //设置窗口是否能够获取焦点（如果不设置，窗口中的控件，无法获取焦点）
        isFocusable = true
        //点击窗口外部时关闭
        isOutsideTouchable = true

        //设置弹出窗口的动画
        animationStyle = android.R.style.Animation_Activity

        // Sort labels and sort values come from two separate arrays and are paired only by index,
        // so both resources must share order and length.
        val sorts = mContext.resources.getStringArray(R.array.task_sort_types)
        dataSorts = sorts.toMutableList()//排序顺序

        val values = mContext.resources.getStringArray(R.array.task_sort_value)
        sortValues = values.toMutableList()//排序指定值

        llTop = view.findViewById(R.id.ll_show_done)
        //top下移两个状态栏高度
        val layoutParamsTop = (llTop?.layoutParams as LinearLayout.LayoutParams)
        // The top margin is twice the status bar height, so a 24px status bar gives 48px. The cast
        // requires the row's layout params to be LinearLayout.LayoutParams, or it throws.
        layoutParamsTop.setMargins(0, 2 * DisplayUtil.getStatusBarHeight(mContext), 0, 0)
        llTop?.layoutParams = layoutParamsTop

        tvCommit = view.findViewById(R.id.tv_commit)
        rvGroup = view.findViewById(R.id.rv_group)
        tvGroup = view.findViewById(R.id.tv_group)
        rvSort = view.findViewById(R.id.rv_sort)
        swShowDone = view.findViewById(R.id.iv_show_done)
        swShowSon = view.findViewById(R.id.iv_show_child_task)
        view_shadow = view.findViewById(R.id.view_shadow)


        rvSort?.adapter = sortAdapter
        rvGroup?.adapter = groupAdapter

        sortAdapter.setList(dataSorts)

        // Recomputes the lock from the adapter's currently selected item. Moving to an unlocked
        // group resets showDoneClickable to 0 but leaves the switch checked.
        groupAdapter.setOnItemChildClickListener { _, _, _ ->
            //item点击判断，如果选中的是按照完成人和完成时间分组的，则不能取消勾选已完成
            if (groupAdapter.getSelectedItem()?.identification == "isFinish"
                    || groupAdapter.getSelectedItem()?.identification == "finishDate") {
                swShowDone.isChecked = true
                showDoneClickable = -1
            } else {
                showDoneClickable = 0
            }
        }

        //dismiss
        view_shadow.setOnClickListener { dismiss() }

        // 不可修改时恢复为选中并提示
        swShowDone.setOnClickListener {
            // CompoundButton toggles before this click listener runs, so re-checking here undoes
            // the user's toggle while the lock is active.
            if (showDoneClickable == -1) {
                swShowDone.isChecked = true
                ToastUtils.toast(mContext, "该分组模式下，显示已完成不可修改")
            }
        }

        tvCommit?.setOnClickListener {
            // Example: show-finished checked, show-child unchecked, third group selected gives (0,
            // 1, 2, value). The sort value is found by locating the selected label's index in the
            // sort adapter's data and reading sortValues at that index.
            callback?.invoke(if (!swShowDone.isChecked) 1 else 0,
                    if (!swShowSon.isChecked) 1 else 0,
                    if (groupAdapter.getSelectedItem() == null) -1 else
                        groupAdapter.data.indexOf(groupAdapter.getSelectedItem()),
                    sortValues[sortAdapter.data.indexOf(sortAdapter.getSelectedItem())])
            // Dismissal follows the callback, so the callback still runs while the popup is
            // showing.
            dismiss()
        }
    }

    //  selectedPosition选中分组的位置
    //  选中组的identification为"isFinish"（完成人）或"finishDate"（完成时间）时，必须显示已完成
    fun setDataSort(groupList: MutableList<GroupArrayModel>?,
                    sortType: String,
                    showFinish: Int,
                    showSonTask: Int,
                    selectedPosition: Int) {
        // sortType must appear in sortValues; otherwise indexOf gives -1 and dataSorts[-1] throws.
        val indexOf = sortValues.indexOf(sortType)
        sortAdapter.setSelectedItem(dataSorts[indexOf])
        val hasGroup = !(groupList.isNullOrEmpty())//是否有群组
        if (hasGroup) {
            groupAdapter.setList(groupList)
            // getOrNull makes an out-of-range selectedPosition, such as -1, select no group
            // instead of throwing.
            groupAdapter.setSelectedItem(groupList?.getOrNull(selectedPosition))
            tvGroup?.visible()
            rvGroup?.visible()
            // Example: showFinish 1 with a "finishDate" group leaves the switch checked and
            // locked. With any other group, the switch stays unchecked and editable.
            swShowDone.isChecked = groupAdapter.getSelectedItem()?.identification == "isFinish"
                    || groupAdapter.getSelectedItem()?.identification == "finishDate" || showFinish == 0
            showDoneClickable = if (groupAdapter.getSelectedItem()?.identification == "isFinish"
                    || groupAdapter.getSelectedItem()?.identification == "finishDate") {
                -1
            } else {
                0
            }
        } else {
            // Without groups, only showFinish sets the switch, and any earlier lock is cleared.
            tvGroup?.gone()
            rvGroup?.gone()
            swShowDone.isChecked = showFinish == 0
            showDoneClickable = 0
        }
        // 0 means checked, matching the inverted encoding sent back through callback.
        swShowSon.isChecked = showSonTask == 0
    }
}
