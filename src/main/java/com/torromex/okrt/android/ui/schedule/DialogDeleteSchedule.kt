package com.torromex.okrt.android.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogDeleteScheduleBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * Asks how much of a repeating schedule to delete: only this occurrence ("1") or the whole
 * schedule ("3"). [deleteMeet] gets the choice as the delete type; cancel deletes nothing.
 */
class DialogDeleteSchedule : OkrBaseDialog() {

    private var binding: DialogDeleteScheduleBinding? = null

    /** Gets the delete type: "1" this occurrence, "3" every occurrence. */
    var deleteMeet: ((String) -> Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDeleteScheduleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvDeleteScheduleTitle.text = "删除重复日程"
            tvSubTitleName.text = "此日程为重复日程，请选择删除范围"
            tvOnlyMeeting.text = "仅删除此日程"
            tvAllMeeting.text = "删除所有重复日程"
            tvCancler.text = "取消"
            tvOnlyMeeting.setOnClickListener {
                deleteMeet?.invoke("1")
                dismiss()
            }
            tvAllMeeting.setOnClickListener {
                deleteMeet?.invoke("3")
                dismiss()
            }
            tvCancler.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean = true
}
