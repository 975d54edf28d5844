/*
 * Shows a popup for choosing a cycle and one of its periods within a year. getCycle loads the
 * year's cycles into dataListone, finds the one flagged "1", copies its cycleInfoEntityList into
 * dataListtwo and refreshes both adapters. A tap in the first list moves the "1" flag and refills
 * the second list. A tap in the second list flags a period and passes the parent cycle to the
 * callback stored by setData. The year label opens a picker whose choice reloads both lists, and
 * the constructor starts the first load itself.
 */
package com.torromex.okrt.android.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.https.RetrofitUtils
import com.torromex.okrt.android.https.RxHelper
import com.torromex.okrt.android.pojo.MainPopupTopOne
import com.torromex.okrt.android.pojo.MainPopupTopTwo
import com.torromex.okrt.android.ui.adapter.MainPopupTopOneAdapter
import com.torromex.okrt.android.ui.adapter.MainPopupTopTwoAdapter
import com.torromex.okrt.android.ui.adapter.MenuCompanyAdapter
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.torromex.okrt.android.ui.main.okr.body.UpdateCycleBody
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.view.DatePicker.YearDatePicker
import io.reactivex.internal.observers.BlockingBaseObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CycleSelectorPopup(mContext: Context) :
    PopupWindow() {
    private var listOne: RecyclerView
    private var listTwo: RecyclerView
    var tvYear: TextView

    private lateinit var yearDatePicker: YearDatePicker

    private var context: Context = mContext
    /**
     * Cycles of the loaded year; cleared and refilled on each successful load, with "1" in
     * currCyleFlag marking the selected one.
     */
    var dataListone: MutableList<MainPopupTopOne> = arrayListOf()
    private val oneAdapter: MainPopupTopOneAdapter by lazy { MainPopupTopOneAdapter(context) }
    private val oneAdapter2: MainPopupTopTwoAdapter by lazy { MainPopupTopTwoAdapter(context) }

    /**
     * Periods shown in the second list, always copied from the cycleInfoEntityList of dataListone
     * at cyclePosi.
     */
    var dataListtwo: MutableList<MainPopupTopTwo> = ArrayList()

    /**
     * Stays null until setData is called, so period taps before then only update flags.
     */
    private var selectCallback: ((MainPopupTopOne) -> Unit)? = null
    private lateinit var yearCallback: (Int) -> Unit
    /**
     * Index into dataListone of the cycle whose periods the second list shows; period taps read
     * their parent cycle through it.
     */
    var cyclePosi: Int = 0
    /**
     * Replaced by the current calendar year in init before any load runs.
     */
    private var year: Int = 2021

    val date = Date()

    val calendar: Calendar = Calendar.getInstance()

    init {
        val inflater = LayoutInflater.from(context)
        // 引入窗口配置文件
        val view = inflater.inflate(R.layout.main_popup_top_time, null)

        // 设置弹出窗体可点击

        contentView = view
        // With focus and outside touch enabled, a tap outside the popup dismisses it.
        isFocusable = true
        isOutsideTouchable = true

        listOne = view.findViewById(R.id.main_popup_top_one)
        listTwo = view.findViewById(R.id.main_popup_top_two)
        tvYear = view.findViewById(R.id.main_popup_top_year)
        calendar.time = date
        year = calendar.get(Calendar.YEAR)

        // Runs after the views are found, because initPopup wires adapters and listeners onto
        // them.
        initPopup()
    }

    private fun initPopup() {
        listOne.run {
            layoutManager = LinearLayoutManager(this@CycleSelectorPopup.context, LinearLayoutManager.VERTICAL, false)
            adapter = oneAdapter
        }
        listTwo.run {
            layoutManager = LinearLayoutManager(this@CycleSelectorPopup.context, LinearLayoutManager.VERTICAL, false)
            adapter = oneAdapter2
        }
        tvYear.setOnClickListener {
            // Formats the popup's creation time, not the last picked year.
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(date)
            yearDatePicker?.show(now)
        }

        yearCallback = {
            tvYear.text = it.toString()
        }
        oneAdapter2.setOnItemClickListener(object : MenuCompanyAdapter.OnItemClickListener {
            override fun onClick(v: View, position: Int) {
                // The row at the adapter's indexId has its flag reset before the tapped row is
                // set, but only when indexId is above zero.
                if (oneAdapter2.indexId > 0) {
                    dataListtwo[oneAdapter2.indexId].setCurrCyleFlag("0")
                }
                dataListtwo[position].setCurrCyleFlag("1")
                oneAdapter2.notifyDataSetChanged();
                // Also flags the same period inside the parent cycle's own list, so the cycle
                // handed to the callback carries the choice.
                val currPeriodDTO = dataListone[cyclePosi].cycleInfoEntityList[position]
                currPeriodDTO.setCurrCyleFlag("1")
                selectCallback?.invoke(dataListone[cyclePosi])
            }
        })
        oneAdapter.setOnItemClickListener(object : MenuCompanyAdapter.OnItemClickListener {
            override fun onClick(v: View, position: Int) {
                // Clears the flag on the row at indexId, then flags the tapped row and makes it
                // cyclePosi.
                if (oneAdapter.indexId >= 0) {
                    dataListone[oneAdapter.indexId].setCurrCyleFlag("0")
                }
                cyclePosi = position
                dataListone[position].setCurrCyleFlag("1")
                oneAdapter.notifyDataSetChanged();
                // The second list is rebuilt from the tapped cycle's periods.
                dataListtwo.clear()
                dataListtwo.addAll(dataListone[position].cycleInfoEntityList)
                oneAdapter2.notifyAllData(dataListtwo)
            }
        })
        tvYear.text = year.toString()
        // The picker range is fixed from the year at creation: for 2024 it spans "2022-01-01
        // 01:01" to "2029-01-01 01:01".
        yearDatePicker =
            YearDatePicker(context, object : YearDatePicker.ResultHandler {
                override fun handle(time: String?) {
                    // Takes the first four characters as the year, e.g. "2025-01-01 01:01" gives
                    // 2025, then reloads and relabels.
                    year = time!!.substring(0, 4).toInt()
                    getCycle(year)
                    yearCallback?.invoke(year)
                }


            }, (year - 2).toString() + "-01-01 01:01", (year + 5).toString() + "-01-01 01:01")
        yearDatePicker.setIsLoop(false)


        // Starts the first load only after both adapters are attached, so notifyAllData has lists
        // to refresh.
        refreshCycle()
    }

    /**
     * 刷新周期
     */
    fun refreshCycle() {
        getCycle(year)
    }

    private fun getCycle(year: Int) {
        RetrofitUtils.getApiUrl().getCycleList(year)
            .compose(
                RxHelper.observableIO2Main(context)
            )
            .subscribe(object : BlockingBaseObserver<BaseResponsePojo<List<MainPopupTopOne?>?>>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(pojo: BaseResponsePojo<List<MainPopupTopOne?>?>) {

                    // On failure, the lists keep their previous contents and only a toast is
                    // shown.
                    if (pojo.isSuccess) {
                        dataListone.clear()
                        dataListone.addAll(pojo.data as MutableList<MainPopupTopOne>)
                        dataListtwo.clear()
                        val size: Int = dataListone.size
                        // The loop does not stop at a match, so the last flagged cycle wins; with
                        // none flagged the second list stays empty and cyclePosi keeps its old
                        // value.
                        for (i in 0 until size) {
                            if (TextUtils.equals(dataListone[i].currCyleFlag, "1")) {
                                dataListtwo.clear()
                                dataListtwo.addAll(dataListone[i].cycleInfoEntityList)
                                cyclePosi = i
                            }
                        }
                        oneAdapter.notifyAllData(dataListone)
                        oneAdapter2.notifyAllData(dataListtwo)
                    } else {
                        ToastUtils.showToastShort(context, pojo.message.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    // Falls back to toString when the error has no localized message.
                    ToastUtils.showToastShort(context, e.localizedMessage ?: e.toString())
                }
            })
    }

    private fun updateCycle(cycleId: String) {
        val updateCycleBody = UpdateCycleBody()
        updateCycleBody.cycleId = (cycleId)
        RetrofitUtils.getApiUrl().updateCycle(updateCycleBody)
            .compose(
                RxHelper.observableIO2Main(context)
            )
            .subscribe(object : BlockingBaseObserver<BaseResponsePojo<Any>>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(baseResponsePojo: BaseResponsePojo<Any>) {

                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Stores the callback run with the parent cycle whenever a period is tapped; passing null or
     * no argument removes it.
     */
    fun setData(cycleSelecter: ((MainPopupTopOne) -> Unit)? = null) {
        this.selectCallback = cycleSelecter

    }
}
