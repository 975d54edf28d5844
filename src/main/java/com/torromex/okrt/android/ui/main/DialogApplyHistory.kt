/*
 * Shows a bottom-sheet dialog with a paged list of the user's join applications and a highlighted
 * count of them. The view is inflated through data binding, and then onViewCreated connects three
 * things. LoginVM fetches pages, the applyLists observer merges each delivered page into the
 * shared lists, and the load-more listener asks for the next page. pagenum is shared state: the
 * listener increments it before each request, and the observer reads it to decide whether to clear
 * first. The companion binding adapter colours the number inside the count sentence.
 */
package com.torromex.okrt.android.ui.main

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AdapterApplyHistoryBinding
import com.torromex.okrt.android.databinding.DialogApplyHistoryBinding
import com.torromex.okrt.android.pojo.ApplyListBean
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.meeting.AdapterDatabind
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.DeviceUtil

/*
    申请历史列表
 */
class DialogApplyHistory : OkrBaseDialog() {

    /**
     * Page number of the most recent request, starting at 1.
     */
    var pagenum = 1

    /**
     * The same list instance is handed to the adapter, so it must be changed in place rather than
     * reassigned.
     */
    val lists = mutableListOf<ApplyListBean>()

    lateinit var databind:DialogApplyHistoryBinding

    lateinit var loginVM:LoginVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val db = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_apply_history, container, false)
        databind = db as DialogApplyHistoryBinding
        return databind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginVM = ViewModelProviders.of(this).get(LoginVM::class.java)
        // Resetting here makes a recreated view start from the first page, so the observer clears
        // stale rows.
        pagenum = 1
        loginVM.applyHistoryList(pagenum)
        loginVM.applyLists.observe(viewLifecycleOwner,{
            // Stops the load-more indicator on every delivered page, including the first.
            databind.mainOkrSrlcontrol.finishLoadMore()
            // A missing total shows as 0.
            databind.num = it.total?:0
            // Gives the layout access to this dialog.
            databind.dialog = this
            // The first page replaces the rows; later pages are appended in request order. A null
            // page adds nothing.
            it.rows?.let { list ->
                if (pagenum == 1) lists.clear()
                lists.addAll(list)
                databind.adapter?.notifyDataSetChanged()
            }
        })
        // Each row binding receives the status label array, the context and the bean at its
        // position in lists.
        val adapter = AdapterDatabind(lists,R.layout.adapter_apply_history,object : AdapterDatabind.DataInit<AdapterApplyHistoryBinding> {
            override fun dataInit(viewDataBinding: AdapterApplyHistoryBinding, postion: Int) {
                viewDataBinding.stringStatus = context!!.resources.getStringArray(R.array.apply_join_status).toList()
                viewDataBinding.contxt = context!!
                viewDataBinding.bean = lists[postion]
            }
        })
        databind.adapter =adapter
        databind.mainOkrSrlcontrol.setOnLoadMoreListener {
            // The page number is incremented before the request, so when that page arrives the
            // observer sees a value above 1 and appends.
            pagenum++
            loginVM.applyHistoryList(pagenum)
        }
    }


    override fun onResume() {
        super.onResume()
        // Peek height is nine tenths of the device height, so a height of 2000 gives 1800.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity)*9/10)

        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Returns null because the content view comes from onCreateView.
        return null
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        @BindingAdapter(value = ["android.setCompanyNum"])
        @JvmStatic
        fun stringDelete(textView: TextView,num:Int){
            // For num = 3 the text is "已申请加入3 个企业". indexOf finds "3" at index 5, so the span
            // covers 5 to 6 and only the number is coloured.
            val spanned = SpannableString("已申请加入$num 个企业")
            val input = "已申请加入$num 个企业"
            val black = ForegroundColorSpan(
                textView.context.resources.getColor(R.color.purple_200))
            spanned.setSpan(black, input.indexOf(num.toString())
                , input.indexOf(num.toString())  + num.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.text = spanned
        }
    }
}
