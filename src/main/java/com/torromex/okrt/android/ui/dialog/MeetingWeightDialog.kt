/*
 * Lets the user edit the weights of key results in a bottom sheet and returns the edited list only
 * if the weights add up to 100. newInstance stores a JSON string in the arguments, onCreate parses
 * it into list, and onViewCreated hands list to the adapter. When complete is tapped, the data is
 * read back from the adapter. Cancel only dismisses. Complete hides the keyboard, sums
 * modifyWeight over adapter.data, and then either calls callback and dismisses or shows a toast.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrAdjustUpdatePopupBinding
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.adapter.MeetingAdjustPopupAdapter
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import kotlin.math.abs

/**
 * CLassName:  会议权重弹窗
 */

class MeetingWeightDialog : OkrBaseDialog() {

    private var binding: OkrAdjustUpdatePopupBinding? = null
    private var list: List<MeetingInfoKeyresultsDto> = arrayListOf()
    lateinit var recycleView: RecyclerView
    val adapter: MeetingAdjustPopupAdapter by lazy {
        MeetingAdjustPopupAdapter()
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OkrAdjustUpdatePopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.caCancel?.setOnClickListener {
            dismiss()
        }
        binding?.complete?.setOnClickListener {
            hideInputMethod()
            var weightSum = 0.0
            for (info: MeetingInfoKeyresultsDto in adapter.data) {
                // A null modifyWeight counts as 0. For example, weights 60, 40 and null sum to 100
                // and pass.
                weightSum += info.modifyWeight ?: 0.0
            }
            // tolerate floating point rounding of the summed weights
            if (abs(weightSum - 100.0) < 1e-6) {
                callback?.invoke(adapter.data)
                dismiss()
            } else {
                toast("请输入所有权重之和为百分百")
            }
        }

        // recycleView is lateinit and assigned only here, so reading it before onViewCreated
        // throws.
        recycleView = view.findViewById(R.id.okr_adjust_popup)
        recycleView.adapter = adapter
        adapter.setActivity(activity)
        adapter.setList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val datas = arguments?.getString(CACHE_SIZE) ?: ""
        // The kotson fromJson infers the target type, List<MeetingInfoKeyresultsDto>, from the
        // declared type of list.
        list = Gson().fromJson(datas)
    }

    /**
     * Gets the adapter's data only after the sum check passes. It is not called on cancel.
     */
    var callback: ((List<MeetingInfoKeyresultsDto>) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        private const val CACHE_SIZE = "cache_size"

        fun newInstance(datas: String): MeetingWeightDialog {
            val dialog = MeetingWeightDialog()
            val args = Bundle()
            args.putString(CACHE_SIZE, datas)
            dialog.arguments = args
            return dialog
        }
    }
}
