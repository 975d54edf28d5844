/*
 * Shows a bottom-sheet dialog for writing a comment on an object, or a reply to an existing
 * comment, with @-mentions of employees. onCreate reads the object id, any draft text and a
 * JSON-encoded comment item from the arguments that getInstance packs. onViewCreated then wires
 * the send button, the mention picker, two text watchers and a keyboard listener. Sending goes
 * through OkrVm, and its success LiveData leads to backSucc. inputPosi and deleteAt are shared by
 * the "@" watcher, the mention button and the picker callback, and decide where picked users are
 * inserted.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MainDianCommentIsAt
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.pojo.ObjCommentRequestModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.JsonUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.torromex.okrt.android.view.SoftKeyBoardListener

class OkrCommetDialog : OkrBaseDialog() {
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.okr_comment_dialog, container, false)
    }

    lateinit var editText: EditText
    val okrVm by lazy {
        ViewModelProviders.of(this).get(OkrVm::class.java)
    }

    /**
     * Receives true with null text only from backSucc, and false with the current span-encoded
     * text when the keyboard hides or the dialog is dismissed, so the caller can keep the draft.
     */
    var callback: ((Boolean,String?) -> Unit)? = null

    /**
     * Index in the editor where picked users are inserted: the text end when the mention button is
     * used, or the position of a typed "@".
     */
    private var inputPosi: Int = 0
    private val atEmployeeDialog by lazy {
        AtEmployeeDialog.newInstance()
    }
    /**
     * True only when the picker was opened by typing "@", so the picker callback removes that
     * character before inserting users.
     */
    private var deleteAt = false
    val methodContext by lazy {
        MethodContext()
    }

    /**
     * Stays empty when the argument is missing, because onCreate falls back to "".
     */
    var objId: String = ""

    var textContent: String? = null

    var selectedCommentItem: ObjCommentItem? = null

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText = view.findViewById(R.id.comment_content)

        view.findViewById<TextView>(R.id.send_comment)?.setOnClickListener {
            val reply = ObjCommentRequestModel(objId)
            reply.objComment = AtUserTranslateUtils.appendSpanText(editText)
            // A selected comment makes this a reply of type 3 whose parentId is that comment's
            // businessId. Otherwise it is a top-level comment of type 0.
            if (selectedCommentItem !=null){
                reply.parentId = selectedCommentItem?.businessId
                reply.type = 3
                okrVm.replyComment(reply, ArrayList())
            }else{
                reply.type = 0
                okrVm.commentObj(reply, ArrayList())
            }

            // Reports tracking event 38 with whether AtTextTransUtils.isFind detects a mention in
            // the text being sent.
            MaiDianUtil. sendTrackData(38,
                MainDianCommentIsAt(
                    AtTextTransUtils. isFind(
                        reply. objComment
                    )
                )
            )
            // The editor is reset straight after sending. Clearing selectedCommentItem makes the
            // next send a top-level comment.
            editText.setText(null)
            editText.setHint(getString(R.string.comment_hint))
            requireView().findViewById<TextView>(R.id.send_comment).visibility = View.GONE
            selectedCommentItem =  null
        }
        requireView().findViewById<ImageView>(R.id.at_member)?.setOnClickListener {
            atEmployeeDialog.show(parentFragmentManager)
            // No "@" was typed on this path, so nothing is deleted before insertion.
            inputPosi = editText.text.length
            deleteAt = false
        }
        // The Weibo method must be set before init, and before the picker callback calls
        // newSpannable.
        methodContext.method = Weibo
        methodContext.init(editText)
        atEmployeeDialog.callback = { users ->
            // Drop the typed "@" before inserting the chosen users
            if (deleteAt) {
                // For example, typing "@" after "hi " gives inputPosi 3, and delete(3, 4) leaves
                // "hi ".
                editText.text.delete(inputPosi, inputPosi+1)
                editText.setText(editText.text)
            }
            if (users.isNotEmpty() && null != editText) {
                // Each user is inserted at the same inputPosi, so picking A then B at index 3
                // yields "hi BA".
                for (i in 0 until users.size) {
                    (editText.text as SpannableStringBuilder).insert(inputPosi, methodContext.newSpannable(users[i]))
                }
            }
            editText.requestFocus()
            editText.setSelection(editText.text.trim().length)
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // A count of 1 means exactly one character was added. Pasting several characters
                // that include "@" does not open the picker.
                if (count == 1) {
                    val `input` = s.toString()
                        .substring(start, start + 1)
                    if ("@" == `input`) {
                        atEmployeeDialog.show(parentFragmentManager)
                        inputPosi = start
                        deleteAt = true
                    }
                }
            }


            override fun afterTextChanged(s: Editable?) {
                // The cursor stays where the user left it, clamped to the text length so the index
                // stays in range.
                editText.setSelection(editText.selectionEnd.coerceIn(0, editText.text.length))
            }

        })

        SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            // The draft is reported on every keyboard hide. The dialog closes unless the mention
            // picker is what took the keyboard away.
            override fun keyBoardHide(height: Int) {
                if (editText != null) {
                    callback?.let { it(false,AtUserTranslateUtils.appendSpanText(editText)) }
                } else {
                    callback?.let { it(false,null) }
                }

                if (!atEmployeeDialog. isShowing){
                    dismiss()
                }
            }

        })

        // A passed draft is restored through AtTextTransUtils.matcher and shows the send button.
        // The reply hint naming the target user is used only when there is no draft.
        if (! TextUtils.isEmpty(textContent)) {
            editText.setText(AtTextTransUtils.matcher(textContent.let { it!!  }))
            requireView().findViewById<TextView>(R.id.send_comment)?.let {
                it.visibility = View.VISIBLE
            }
        }else{
            if (selectedCommentItem!=null){
                editText.setHint("回复 "+selectedCommentItem?.userName+":")
            }else{
                editText.setHint(getString(R.string.comment_hint))
            }
        }

        // Shows the send button only while the editor holds text, so an empty comment cannot be
        // sent.
        editText.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString().isNullOrEmpty()){
                    requireView().findViewById<TextView>(R.id.send_comment)?.let {
                        it.visibility = View.GONE
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.send_comment)?.let {
                        it.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // A successful update and a successful comment both finish the dialog the same way.
        okrVm.updateSucc.observe(viewLifecycleOwner, Observer {
            if (it) {
                backSucc()
            }
        })

        okrVm.commentSucc.observe(viewLifecycleOwner, Observer {
            if (it) {
                backSucc()
            }
        })
    }

    /**
     * Tells the caller the send succeeded, broadcasts the "home_okr" action and then closes. The
     * close goes through onDismiss, which invokes the callback again with false and the current
     * text.
     */
    fun backSucc(){
        callback?.let { it(true,null) }

        val intent = Intent()
        intent.action = "home_okr"
        context?.sendBroadcast(intent)

        dismiss()
    }

    /**
     * Whatever ends the dialog, the callback receives the current editor text with false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log. e("common",editText. text.toString())
        if (callback != null){
            callback?.let { it(false,AtUserTranslateUtils.appendSpanText(editText)) }
        }

        dismiss()
    }

    /**
     * The comment item travels as JSON because the arguments hold only strings here. It is decoded
     * back into ObjCommentItem.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        objId =   arguments?.getString(KEYRESULT)?:""
        textContent =   arguments?.getString(KEYCONTENT)
        selectedCommentItem =   arguments?.getString(COMMENTITEM)?.let {
            JsonUtils. fromJson(it,ObjCommentItem::class.java)
        }

    }

    override fun useBottomSheet(): Boolean {
        return true
    }


    /**
     * Opens the soft keyboard each time the dialog resumes, so the editor is ready for typing.
     */
    override fun onResume() {
        super.onResume()
        showInputMethod()
    }

    companion object {
        const val KEYRESULT = "KEY_RESULT"
        const val KEYCONTENT = "KEY_CONTENT"

        const val COMMENTITEM = "COMMENT_ITEM"


        /**
         * Packs the object id, the draft and the reply target, serialised with JsonUtils.toJson,
         * into the arguments that onCreate reads back.
         */
        fun getInstance(objId:String, content:String?,  selectedItem: ObjCommentItem?):OkrCommetDialog{
            val dialog = OkrCommetDialog()
            val bundle = Bundle()
            bundle.putString(KEYRESULT, objId)
            bundle.putString(KEYCONTENT, content)

            bundle.putString(COMMENTITEM,JsonUtils.toJson(selectedItem))
            dialog.arguments = bundle
            return dialog
        }
    }

}
