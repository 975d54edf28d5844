/*
 * Shows a full-width dialog for picking a two-level cycle: a top-level cycle list on the left and
 * its child cycles on the right. setData loads the top-level list and the callbacks, and
 * preselects the children of the entry flagged "1". Clicking a top-level row swaps in that row's
 * children. Clicking a child stores it in MyApplication and reports its id. The year label opens a
 * YearDatePicker, and the chosen year is passed to the year callback.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainPopupTopOne
import com.torromex.okrt.android.pojo.MainPopupTopTwo
import com.torromex.okrt.android.ui.adapter.MainPopupTopOneAdapter
import com.torromex.okrt.android.ui.adapter.MainPopupTopTwoAdapter
import com.torromex.okrt.android.ui.adapter.MenuCompanyAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.view.DatePicker.YearDatePicker

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CycleSelectorDialog : OkrBaseDialog() {
    var dataListone: MutableList<MainPopupTopOne> = ArrayList()
    private val oneAdapter: MainPopupTopOneAdapter by lazy { MainPopupTopOneAdapter(context) }
    private val oneAdapter2: MainPopupTopTwoAdapter by lazy { MainPopupTopTwoAdapter(context) }
    var dataListtwo: MutableList<MainPopupTopTwo> = ArrayList()
    /**
     * This is only a starting value, because onViewCreated replaces it with the year of date.
     */
    private var year: Int = 2021
    private lateinit var listOne : RecyclerView
    private lateinit var listTwo : RecyclerView
    lateinit var tvYear : TextView
    /**
     * Set once when the dialog is built, so the current year and the picker's initial time both
     * come from this moment, not from when the view opens.
     */
    val date = Date()
    val calendar: Calendar = Calendar.getInstance()
    private lateinit var yearDatePicker: YearDatePicker

    private var yearCallback: ((year: Int) -> Unit)? = null
    private var selectCallback: ((cycleId: Long) -> Unit)? = null


    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.main_popup_top_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listOne  = view.findViewById(R.id.main_popup_top_one)
        listTwo = view.findViewById(R.id.main_popup_top_two)
        tvYear = view.findViewById(R.id.main_popup_top_year)
        calendar.time = date
        year = calendar.get(Calendar.YEAR)
        initPopup()
    }

    private fun initPopup(){
        listOne.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        listOne.adapter =oneAdapter
        listTwo.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        listTwo.adapter = oneAdapter2
        tvYear.setOnClickListener {
            val nowDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date)
            yearDatePicker.show(nowDate)
        }

        // 二级周期点击
        oneAdapter2.setOnItemClickListener(object : MenuCompanyAdapter.OnItemClickListener {
            override fun onClick(view: View, i: Int) {
                // Selection is kept with a "1"/"0" flag on each child, so every other flag is
                // reset first and only the clicked child ends up flagged.
                dataListtwo.forEach { it.currCyleFlag = "0" }
                dataListtwo[i].currCyleFlag = "1"
                oneAdapter2.notifyDataSetChanged()
                // The selected child is stored globally as a CycleInfo, with its id turned into a
                // string and the two unset fields passed as null.
                MyApplication.getInstance().two = dataListtwo[i].let { CycleInfo(it.cycleId, it.currCyleFlag, it.endDate, it.id.toString(), it.name, null, it.startDate, null) }
                // The callback receives the child's id, not its cycleId.
                selectCallback?.invoke(dataListtwo[i].id)


            }
        })

        // 一级周期点击
        oneAdapter.setOnItemClickListener(object : MenuCompanyAdapter.OnItemClickListener {
            override fun onClick(view: View, i: Int) {
                // indexId comes from the top-level adapter; a negative value means no earlier row
                // needs its flag cleared.
                if (oneAdapter.indexId >= 0)
                    dataListone[oneAdapter.indexId].currCyleFlag ="0"
                dataListone[i].currCyleFlag = "1"
                oneAdapter.notifyDataSetChanged()
                // This field is emptied and refilled in place, so the second adapter is passed the
                // same list it was given in setData.
                dataListtwo.clear()
                dataListtwo.addAll(dataListone[i].cycleInfoEntityList)
                oneAdapter2.notifyAllData(dataListtwo)
            }
        })
        tvYear.text = year.toString()
        yearDatePicker = YearDatePicker(context, object : YearDatePicker.ResultHandler {
            override fun handle(time: String?) {
                // Only the first four characters of the picker result are read as the year, for
                // example "2023-01-01 01:01" gives 2023.
                year = time!!.substring(0, 4).toInt()
                getCycle(year)
                yearCallback?.invoke(year)
            }
        }, "${year - 2}-01-01 01:01", "${year + 5}-01-01 01:01")
        //            选择是否循环滚动
        yearDatePicker.setIsLoop(false)
    }

    /**
     * Both callbacks are optional and are replaced on every call; null disables them.
     */
    fun setData(dataList: List<MainPopupTopOne>, selecter: ((Int) -> Unit)? = null, cycleSelecter: ((Long) -> Unit)? = null) {
        yearCallback = selecter;
        selectCallback = cycleSelecter
        dataListone.clear()

        dataListone.addAll(dataList)
        oneAdapter.notifyAllData(dataListone)
        dataListtwo.clear()

        try {
            // Copy so that clearing dataListtwo later does not wipe the item's own cycle list
            dataListtwo = ArrayList(dataListone.filter { it.currCyleFlag.contentEquals("1") }[0].cycleInfoEntityList)
        } catch (e: Exception) {
            e.message
        }

        oneAdapter2.notifyAllData(dataListtwo)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the dialog window is set to match_parent after it is shown
        // again.
        setDialogMatchParent()
    }

    private fun getCycle(year: Int) {
    }
}
