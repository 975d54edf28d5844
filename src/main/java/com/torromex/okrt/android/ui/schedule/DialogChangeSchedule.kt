package com.torromex.okrt.android.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogChangeScheduleBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * Asks how much of a repeating schedule an edit applies to: only this occurrence ("1"), this and
 * the later ones ("2"), or all of them ("3"). [changeMeet] gets the choice as the modify type;
 * cancel changes nothing.
 */
class DialogChangeSchedule : OkrBaseDialog() {

    private var binding: DialogChangeScheduleBinding? = null

    /** Gets the modify type: "1" this occurrence, "2" this and later, "3" every occurrence. */
    var changeMeet: ((String) -> Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogChangeScheduleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvDeleteScheduleTitle.text = "修改重复日程"
            tvSubTitleName.text = "此日程为重复日程，请选择修改范围"
            tvOnlyMeeting.text = "仅修改此日程"
            tvThisAndLate.text = "修改此日程及以后日程"
            tvAllMeeting.text = "修改所有重复日程"
            tvCancler.text = "取消"
            tvOnlyMeeting.setOnClickListener { choose("1") }
            tvThisAndLate.setOnClickListener { choose("2") }
            tvAllMeeting.setOnClickListener { choose("3") }
            tvCancler.setOnClickListener { dismiss() }
        }
    }

    private fun choose(type: String) {
        changeMeet?.invoke(type)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean = true
}
