/*
 * A full-width drawer filter that lets the user pick one of eight fixed process stages. It hands
 * the filter back through the callback. onCreate binds the layout, makes sure a filter object
 * exists, wires the back, reset and confirm buttons, and then fills the list. The current choice
 * is restored from filter.process, read as an integer position. Confirm writes the adapter's
 * selection string into that same filter object, invokes the callback and dismisses the drawer.
 */
package com.torromex.okrt.android.view.pop

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceFilterTodoLayoutBinding
import com.torromex.okrt.android.pojo.PerformanceMainFilter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceFilterSingleChoiceAdapter
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/**
 * Description 我的待办筛选
 */
class PerformanceFilterTodoPopup(
    context: Context,
    private var filter: PerformanceMainFilter?,
    val callback: ((PerformanceMainFilter) -> Unit)? = null
) : DrawerPopupView(context) {
    private lateinit var mViewBinding: PerformanceFilterTodoLayoutBinding
    private val adapterProcess by lazy { PerformanceFilterSingleChoiceAdapter() }
    private val PROCESS by lazy {
        listOf(
            "指标制定",
            "指标确认",
            "完成值录入",
            "员工自评",
            "成员评定",
            "结果校准",
            "绩效沟通",
            "员工结果确认"
        )
    }

    override fun onCreate() {
        super.onCreate()
        mViewBinding = PerformanceFilterTodoLayoutBinding.bind(popupImplView)
        // Replacing a null filter here is what makes the later filter!! in the confirm handler
        // non-null.
        if (filter == null) filter = PerformanceMainFilter()
        mViewBinding.ivBack.setOnClickListener { dismiss() }
        mViewBinding.stvReset.setOnClickListener { adapterProcess.resetSelect() }
        mViewBinding.stvOk.setOnClickListener {
            // apply changes the filter object in place. When a filter was passed in, the callback
            // gets that same instance back, not a copy.
            callback?.invoke(filter!!.apply {
                process = adapterProcess.getSelectedPosition2String()
            })
            dismiss()
        }
        onProcess()
    }

    private fun onProcess() {
        mViewBinding.rvProcess.let {
            it.addItemDecoration(
                DefaultItemDecoration(
                    Color.WHITE,
                    ConvertUtils.dp2px(16f),
                    ConvertUtils.dp2px(16f)
                )
            )
            it.adapter = adapterProcess
            adapterProcess.setList(PROCESS)
            // A missing or non-numeric process value passes null as the selected position.
            adapterProcess.setSelectedPosition(filter?.process?.toIntOrNull())
            adapterProcess.setOnItemClickListener { _, _, _ ->

            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.performance_filter_todo_layout
    }

    /**
     * The drawer is given the full screen width.
     */
    override fun getPopupWidth(): Int {
        return XPopupUtils.getScreenWidth(context)
    }


}
