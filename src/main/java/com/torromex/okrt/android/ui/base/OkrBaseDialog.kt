/*
 * Base class for the app's dialogs, built on DialogFragment and also usable as a DialogInterface.
 * Subclasses supply the content view through getBindingContentView, and onCreateView first creates
 * a fresh CoroutineSupport and runs createObserver. onCreateDialog chooses a BottomSheetDialog
 * when useBottomSheet() or hadSetBottom is true, and otherwise a plain dialog whose style comes
 * from getTheme. On each resume, a dialog that is not a bottom sheet is resized to 80% of the
 * screen width. If the normal show or dismiss call throws, each retries with a variant that allows
 * state loss.
 */
package com.torromex.okrt.android.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.https.CoroutineSupport
import com.torromex.okrt.android.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class OkrBaseDialog : DialogFragment(), DialogInterface {

    /**
     * Set in onAttach and read by onCreateDialog and toast; toast checks isInitialized before
     * using it.
     */
    protected lateinit var hostActivity: Activity
    var contentView: View? = null
    protected var coroutine: CoroutineSupport? = null
    /**
     * Only affects onCreateDialog and getTheme if it is set before the dialog is created.
     */
    var hadSetBottom = false

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        // Stored so that onCreateDialog can build a BottomSheetDialog with it.
        hostActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new CoroutineSupport is made on each view creation; onDismiss cancels its children and
        // onDestroyView destroys it.
        coroutine = CoroutineSupport()
        // Runs before inflation, so subclass observers exist before getBindingContentView is
        // called.
        createObserver()
        contentView = getBindingContentView(inflater, container)
        return contentView
    }

    protected open fun createObserver() {

    }

    abstract fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (useBottomSheet() || hadSetBottom) {
            // theme calls getTheme(), which on this branch returns the superclass theme rather
            // than the default dialog style.
            BottomSheetDialog(hostActivity, theme )
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    open fun useBottomSheet() : Boolean {
        return false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Returning early stops the same fragment from being added twice; isShowing checks the
            // dialog and isAdded checks the fragment.
            if (isShowing || isAdded) {
                return
            }
            super.show(manager, tag)
        }catch (e:Exception){
            //直接show失败时，改用commitAllowingStateLoss添加
            try {
                // A second failure is only printed and never rethrown.
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    open fun show(manager: FragmentManager) {
        // The tag defaults to the class name.
        show(manager, javaClass.name)
    }

    /**
     * Does nothing until the inner dialog exists.
     */
    override fun cancel() {
        dialog?.cancel()
    }

    val isShowing: Boolean
        get() = dialog != null && dialog?.isShowing == true

    fun setCanceledOnTouchOutside(isCancelable: Boolean = true) {
        dialog?.setCanceledOnTouchOutside(isCancelable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a layout set earlier, such as the one from
        // setDialogMatchParent, is replaced by the default 80% width.
        setDialogWidth()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        coroutine?.destroy()
    }

    /**
     * Example: on a 1080 px wide screen, scale 0.8 gives 864 px, while scale 1 or more uses
     * MATCH_PARENT; the height wraps content. Only useBottomSheet() is checked, not hadSetBottom.
     */
    fun setDialogWidth(scale: Float = 0.8f) {
        if (useBottomSheet()) return
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            if (scale >= 1) ViewGroup.LayoutParams.MATCH_PARENT else (resources.displayMetrics.widthPixels * scale).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setDialogMatchParent() {
        if (useBottomSheet()) return
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Reaches the BottomSheetBehavior through the parent FrameLayout of the content view and its
     * CoordinatorLayout params, and returns early while there is no view.
     */
    fun setBottomSheetPeekHeight(peekHeight: Int) {
        val root = view ?: return
        val parent: FrameLayout = root.parent as FrameLayout
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<View>?
        if (behavior != null) {
            behavior.peekHeight = peekHeight
        }
    }

    fun setBottomSheetTouchCancelable() {
        if(!useBottomSheet()) return
        val root = view ?: return
        val parent: FrameLayout = root.parent as FrameLayout
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<View>?
        if (behavior != null) {
            // Any drag switches the state straight back to expanded, so the sheet cannot be
            // dragged down to collapse.
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 拖动时强制保持展开状态
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        else -> {
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * anim is a style resource for window animations; the call is a no-op without a window.
     */
    fun setDialogAnim(anim: Int) {
        val window = dialog?.window
        window?.setWindowAnimations(anim)
    }

    override fun getTheme(): Int {
        // Bottom sheets keep the fragment's theme, and every other dialog uses the app's default
        // dialog style.
        return if (useBottomSheet() || hadSetBottom) super.getTheme() else R.style.AppTheme_Okr_Dialog_Base_Default
    }

    fun setDialogGravity(gravity: Int = Gravity.CENTER) {
        dialog?.window?.setGravity(gravity)
    }
    /**
     * Switches to a BottomSheetDialog only if it is called before onCreateDialog; after that it
     * just moves the existing window to the bottom.
     */
    fun setDialogBottom(){
        hadSetBottom = true
        setDialogGravity(Gravity.BOTTOM)
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun sureCallBack() {}

    //显示软键盘
    fun showInputMethod(){
        this.dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
    //隐藏软键盘
    fun hideInputMethod(){
        this.dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Invoked from onCancel and onDismiss with this fragment as the DialogInterface, not the inner
     * Dialog.
     */
    private var onCancelListener: DialogInterface.OnCancelListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener) {
        this.onCancelListener = onCancelListener
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(this)
        // Pending child jobs are cancelled on each dismiss, while destroy runs only in
        // onDestroyView.
        coroutine?.cancelChildren()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(this)
    }

    private val isActivityFinish: Boolean
        get() = hostActivity.isFinishing

    protected val isLogin: Boolean
        get() {
            // A user counts as logged in when the application token is non-empty; any exception
            // while reading it counts as not logged in.
            return try {
                !TextUtils.isEmpty(MyApplication.getInstance().token)
            }catch (e:Exception){
                false
            }
        }

    fun toast(msg: String) {
        // Skips the toast before attach, while the host is finishing, or when the message is
        // empty.
        if (!::hostActivity.isInitialized) return
        if (isActivityFinish) return
        if (!TextUtils.isEmpty(msg)) {
            try {
                ToastUtils.showToastShort(hostActivity, msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        }catch (e:Exception){
            // If the normal dismiss throws, it retries while allowing state loss.
            dismissAllowingStateLoss()
        }
    }

}
