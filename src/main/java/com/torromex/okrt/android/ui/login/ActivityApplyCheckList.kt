/*
 * Lists the companies the user has applied to join and is waiting on approval from. onCreate binds
 * the layout and attaches an AdapterDatabind over the shared lists field. It then fills lists from
 * a JSON array in the "data" intent extra and publishes its size as sunNum. The companion binding
 * adapter turns a count into a sentence with the number highlighted. Back goes to register/login,
 * and the create-company button opens team creation, passing this class's name.
 */
package com.torromex.okrt.android.ui.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityApplyCheckBinding
import com.torromex.okrt.android.databinding.AdapterApplyListBinding
import com.torromex.okrt.android.pojo.LoginCompanyDataBean
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.meeting.AdapterDatabind
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.UtilUsetTurn
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

class ActivityApplyCheckList : BaseActivity() {
    val loginVm by lazy { ViewModelProviders.of(this).get(LoginVM::class.java) }
    lateinit var dataBind: ActivityApplyCheckBinding
    /**
     * Shared with the adapter, whose rows read lists[postion] directly, so it must be changed in
     * place and followed by notifyDataSetChanged.
     */
    val lists: MutableList<LoginCompanyDataBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_apply_check)
        val databind =
            AdapterDatabind(lists, R.layout.adapter_apply_list, object : AdapterDatabind.DataInit<AdapterApplyListBinding> {
                override fun dataInit(viewDataBinding: AdapterApplyListBinding, postion: Int) {
                    viewDataBinding.bean = lists[postion]
                }
            } )
        dataBind.adapter = databind
        dataBind.contex = this
        val intent = getIntent()
        if (intent != null) {
            dataBind.name = intent.getStringExtra("name")
            val data = intent.getStringExtra("data")
            if (data != null) {
                // Malformed JSON makes Gson throw, and nothing here catches it.
                val array = Gson().fromJson(data, Array<LoginCompanyDataBean>::class.java)
                lists.addAll(array)
                dataBind.adapter?.notifyDataSetChanged()
                // sunNum is set only when a data extra exists; otherwise the binding keeps its
                // default.
                dataBind.sunNum = lists.size
            }
        }
        dataBind.tvCreateCompany.setOnClickListener {
            UtilUsetTurn.gotoCreateTeam(this, ActivityApplyCheckList::class.java.name)
        }
    }

    companion object {
        /**
         * Colors only the count inside the sentence. No digit comes before the count, so indexOf
         * lands on the count itself; for example, num 12 puts the span over indices 7 to 9.
         */
        @BindingAdapter("android.setCompanyNumApply")
        @JvmStatic
        fun stringDeleteNum(textView: TextView, num: Int) {
            val spannableString =
                SpannableString("已申请加入以下" + num + " 个企业，正在等待企业管理员审核")
            // Holds the same text as the SpannableString and is used only to find where the count
            // sits.
            val editString = "已申请加入以下" + num + " 个企业，正在等待企业管理员审核"
            val colorSpan = ForegroundColorSpan(
                textView.context.getResources().getColor(R.color.purple_200)
            )
            spannableString.setSpan(
                colorSpan,
                editString.indexOf(num.toString()),
                editString.indexOf(num.toString()) + num.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        }
    }

    /**
     * Does not call super, so the default back handling does not run;
     * UtilUsetTurn.gotoRegisAndLogin does the navigation.
     */
    override fun onBackPressed() {
        UtilUsetTurn.gotoRegisAndLogin(this)
    }
}
