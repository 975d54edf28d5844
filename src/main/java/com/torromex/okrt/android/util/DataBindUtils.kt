/*
 * Binding adapters that let layout XML attach adapters and layout managers to RecyclerView and
 * ViewPager2 and load image URLs into views, plus two static helpers that reformat date strings.
 * Image loading goes to the load extension or to BitmapManager.loadImage. Both date helpers use
 * SimpleDateFormat with the default locale, and a string that does not match the input pattern
 * makes parse throw ParseException.
 */
package com.torromex.okrt.android.util

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torromex.okrt.android.ui.main.fragment.ViewPageFramentOkrAdapter
import com.torromex.okrt.android.ui.meeting.AdapterDatabind
import com.torromex.okrt.android.util.extension.load
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DataBindUtils {
    /**
     * RV 设置适配器
     */
    @JvmStatic
    @BindingAdapter("android:recyclerAdaper")
    fun <S, T : ViewDataBinding> setAdapter(
        view: RecyclerView,
        adapter: AdapterDatabind<S, T>?
    ) {
        // A null adapter, such as before the bound variable is set, leaves the RecyclerView's
        // current adapter in place instead of clearing it.
        if (adapter == null) {
            return
        }
        view.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("android:recyclerAdaper", "android:layoutmanager")
    fun <S, T : ViewDataBinding> setAdapterAndHor(
        view: RecyclerView,
        adapter: AdapterDatabind<S, T>?,
        horShow: Boolean
    ) {
        if (adapter == null) {
            return
        }
        // When horShow is false the existing layout manager is kept; when true it is replaced with
        // a new horizontal LinearLayoutManager before the adapter is attached.
        if (horShow) {
            val LayoutManage = LinearLayoutManager(view.context)
            LayoutManage.orientation = LinearLayoutManager.HORIZONTAL
            view.layoutManager = LayoutManage
        }
        view.adapter = adapter
    }



    @JvmStatic
    @BindingAdapter("android:viewpageAdapter")
    fun setAdapter(
        view: ViewPager2,
        adapter: ViewPageFramentOkrAdapter
    ) {

        view.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("android:layoutmanager")
    fun setLayoutManage(
        view: RecyclerView,
        manager: LinearLayoutManager
    ) {

        view.layoutManager = manager
    }

    @JvmStatic
    @BindingAdapter("android:setImg")
    fun setImg(view: ImageView, imgUrl: String?) {
        view.load(imgUrl)
    }

    @JvmStatic
    @BindingAdapter("android:setImg")
    fun setImg(view: ImageFilterView, imgUrl: String?) {
        view.load(imgUrl)
    }

    @JvmStatic
    @BindingAdapter("android:setImgNoDefault", "android:context")
    fun setImgNoDefault(view: ImageView, imgUrl: String?, context: Context) {
        BitmapManager.loadImage(context, imgUrl, view)
    }


    @JvmStatic
    fun deleteTime(time: String, fromat: String = "yyyy-MM-dd"): String {
        val calendar: Calendar = Calendar.getInstance();
        val simpleDF: SimpleDateFormat = SimpleDateFormat(fromat);
        val date = simpleDF.parse(time)
        calendar.time = date;
        // The clone is reset to the current time, so both calendars share one time zone and
        // settings when their fields are compared.
        val calendar2: Calendar = calendar.clone() as Calendar;
        calendar2.time = Date()
        // Dates from another year are returned unchanged, so the last day of a year seen on the
        // first day of the next is not labelled yesterday.
        if (calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR))
            return time;
        val dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR);
        val dayOfYear2 = calendar2.get(Calendar.DAY_OF_YEAR);
        // days between the parsed date and today
        if (dayOfYear1 == dayOfYear2) {
            return "今天"
        } else if (dayOfYear2 - dayOfYear1 == 1) {
            return "昨天"
        } else if (dayOfYear2 - dayOfYear1 == 2) {
            return "前天"
        } else
            return time;
    }

    @JvmStatic
    fun formatTime(time: String?, fromat: String = "yyyy-MM-dd",targetFormat:String="yyyy-MM-dd"): String {
        // Null or empty input returns an empty string before any parsing.
        if (time.isNullOrEmpty())
            return ""
        val dateFormat2 = SimpleDateFormat(targetFormat)
        val dateFormat = SimpleDateFormat(fromat)
        // Example: "08:30" with fromat "HH:mm" and targetFormat "H" yields "8".
        return dateFormat2.format(dateFormat.parse(time));
    }
}
