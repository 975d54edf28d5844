/*
 * Collects a meeting target title in which employees can be @-mentioned. onCreate binds the
 * layout, copies the "stringUnit" extra and starts the step at 0. initAtInput then wires the
 * mention formatter, the employee picker and a watcher that opens the picker when "@" is typed.
 * gotoNext checks the title and moves the step to 50.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityAddMeetingBinding
import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AtEmployeeDialog
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.util.method.Weibo

class ActivityAddMeetingTarget : BaseActivity(){
    lateinit var databind: ActivityAddMeetingBinding

    /**
     * 正在输入的mention的位置
     */
    var inputPosi = 0

    /**
     * Step value for the layout: 0 at start and 50 once gotoNext accepts a title. Each change is
     * copied into databind.process by hand.
     */
    var processResult =0

    var bean = MeetingAddTargetBean()

    /**
     * Filled once in onCreate from the "stringUnit" extra and left empty if that extra is absent.
     */
    var unitString :MutableList<String> = mutableListOf()

    val addTarget = AddTargetPojo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databind= DataBindingUtil.setContentView(this, R.layout.activity_add_meeting)
        intent?.getStringArrayExtra("stringUnit")?.let {
            unitString.addAll(it)
        }
        databind.process=processResult
        databind.activityAddmeeting = this
        initAtInput()

    }

    private fun initAtInput(){
        val context = MethodContext()
        context.method = Weibo
        context.init(databind.addtarget)
        val dialog = AtEmployeeDialog()
        // Runs after a pick and relies on inputPosi still pointing at the typed "@".
        dialog.callback = { users: List<User> ->
            // Remove the typed "@" before inserting the chosen mentions
            databind.addtarget.text= databind.addtarget.text.delete(inputPosi, inputPosi + 1)
            if (users.isNotEmpty()) {
                // Every span is inserted at the same inputPosi, so the users are walked backwards
                // to keep their order.
                for (i in users.indices.reversed()) {
                    (databind.addtarget.text as SpannableStringBuilder).insert(inputPosi, context.newSpannable(users.get(i)))
                }
            }
            databind.addtarget.requestFocus()
            databind.addtarget.setSelection(databind.addtarget.text.length)
        }
        databind.addtarget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) return
                // Only a single inserted character counts. Typing "@" after "hi " gives start 3
                // and count 1, so substring(3, 4) is "@" and inputPosi becomes 3. Pasted text
                // containing "@" has a count above 1 and is ignored.
                if (count == 1) {
                    val input = s.toString().substring(start, start + 1)
                    if ("@" == input) {
                        dialog.show(supportFragmentManager)
                        inputPosi = start
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }


    /**
     * Only step 0 is handled; any other value does nothing.
     */
    fun gotoNext(process: Int){
        if (process==0){
            // An empty title stops here with a toast and leaves the step at 0.
            if (databind.addtarget.text==null||databind.addtarget.text.isEmpty()){
                ToastUtils.toast(this,"请添加目标标题")
                return
            }
            processResult=50
            databind.process=processResult
            // The pojo is filled before it is bound as data, so the layout sees the title.
            addTarget.content=databind.addtarget.text.toString()
            databind.data=addTarget
        }
    }


}
