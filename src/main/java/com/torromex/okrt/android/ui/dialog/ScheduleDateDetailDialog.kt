/*
 * Shows the schedule schemes of one day in a bottom-sheet list and opens other screens from it.
 * The caller passes the day's schemes and date through setSchemes, which fills both the adapter
 * and the list field used for lookups. Tapping the create button opens CreateScheduleActivity with
 * the selected date, and tapping a row opens ScheduleDetailsActivity with the date and that row's
 * scheme data. Both paths then dismiss the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.databinding.DialogScheduleDateDetailBinding
import com.torromex.okrt.android.ui.adapter.ScheduleDialogAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.schedule.CreateScheduleActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity

class ScheduleDateDetailDialog : OkrBaseDialog() {
    companion object {
        fun newInstance(): ScheduleDateDetailDialog = ScheduleDateDetailDialog()
    }

    private var _binding: DialogScheduleDateDetailBinding? = null

    var callback: ((String) -> Unit)? = null
    /**
     * Assigned only when setSchemes receives a non-null list, and read on item clicks, so a
     * non-null setSchemes call must come before any row is tapped.
     */
    lateinit var list: List<Calendar.Scheme>
    val adapter: ScheduleDialogAdapter by lazy { ScheduleDialogAdapter() }
    /**
     * Stays 0L until setSchemes runs; it is sent as the "dateInfo" extra on both launch paths.
     */
    private var selectedDate: Long = 0L

    override fun useBottomSheet(): Boolean = true

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        _binding = DialogScheduleDateDetailBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        _binding?.dialogCreate?.setOnClickListener {
            val intent = Intent(context, CreateScheduleActivity::class.java)
            intent.putExtra("dateInfo", selectedDate)
            startActivity(intent)
            dismiss()
        }
        _binding?.scheduleList?.adapter = adapter
        adapter.setOnItemClickListener { a, v, p ->
            val intent = Intent(context, ScheduleDetailsActivity::class.java)
            intent.putExtra("dateInfo", selectedDate)
            // Position p indexes list directly, which holds only while list and the adapter were
            // filled from the same setSchemes call.
            intent.putExtra("scheduleInfo", list[p].other)
            startActivity(intent)
            dismiss()
        }
    }

    fun setSchemes(schemes: List<Calendar.Scheme>?, currentDate: Long) {
        selectedDate = currentDate
        // A null argument keeps whatever list held before, while the adapter still receives the
        // null.
        schemes?.let { list = it }
        adapter.setList(schemes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun getTheme(): Int = R.style.okr_dialog_theme
}
