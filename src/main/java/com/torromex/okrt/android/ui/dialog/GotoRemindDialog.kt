/*
 * A bottom-sheet editor for sending a reminder. A RemindSend arrives as JSON in the arguments and
 * is decoded in onCreate. onViewCreated asks WorkBenchVm for default text keyed by
 * riskWarningIndex and fills both fields when remindDefault emits. Done writes the edited text
 * back into the RemindSend and hands it to gotoRemind. When remindSuccess emits, callback gets
 * true and the dialog closes. onResume sizes the sheet to eleven twelfths of the device height.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogGotoRemindBinding
import com.torromex.okrt.android.pojo.RemindSend
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.DeviceUtil
import com.google.gson.Gson

class GotoRemindDialog : OkrBaseDialog(){
    private var binding: DialogGotoRemindBinding? = null

    /**
     * Stays null when no data argument was given; the default lookup then gets a null index and
     * Done sends nothing.
     */
    private var remindSend:RemindSend? = null

    /**
     * Scoped to this dialog, so its LiveData belongs to the dialog, not to the hosting screen.
     */
    private val workBenchVm by lazy { ViewModelProvider(this)[WorkBenchVm::class.java] }

    var callback : ((Boolean)->Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogGotoRemindBinding.inflate(inflater,container,false)
        return binding?.root
    }
    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        workBenchVm.getRemindDefault(remindSend?.riskWarningIndex)
        binding?.apply {
            // Each emission overwrites both fields, including anything the user has already typed.
            workBenchVm.remindDefault.observe(this@GotoRemindDialog) { rd ->
                etRemindTitle.setText(rd.title)
                // remindType 0 takes the staff wording; any other value, or null, takes the
                // general content.
                if (remindSend?.remindType == 0) {
                    etRemindContent.setText(rd.staffContent)
                } else {
                    etRemindContent.setText(rd.content)
                }
            }
            workBenchVm.remindSuccess.observe(this@GotoRemindDialog) {
                callback?.invoke(true)
                dismiss()
            }
            caCancel.setOnClickListener {
                dismiss()
            }
            caDone.setOnClickListener {
                val c = etRemindContent.text
                // Text made only of spaces passes this check.
                if (c.isNullOrEmpty()) {
                    toast("请输入提醒内容")
                    return@setOnClickListener
                }
                remindSend?.title = etRemindTitle.text.toString()
                remindSend?.content = etRemindContent.text.toString()
                remindSend?.let {
                    workBenchVm.gotoRemind(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(DATA)?.let { d->
            remindSend = Gson().fromJson(d, RemindSend::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Integer arithmetic multiplies first: a 2400-pixel height gives 26400 / 12 = 2200 for
        // both the peek height and the window height.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 11 /12)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 11 /12
        )
    }

    override fun useBottomSheet(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object{
        private const val DATA = "data"
        /**
         * The string is decoded into a RemindSend with Gson in onCreate.
         */
        fun newInstance(json:String): GotoRemindDialog {
            val args = Bundle()
            args.putString(DATA,json)
            val fragment = GotoRemindDialog()
            fragment.arguments = args
            return fragment
        }

    }

}
