/*
 * Watches a window's root view for the soft keyboard showing and hiding by comparing the root
 * height with the visible display frame on every global layout pass. The companion keeps at most
 * one live instance per root view in a WeakHashMap. setListener either swaps the callback on that
 * instance or creates a new one, so repeated calls for views in the same window add no more layout
 * listeners. The callback can be set only through setListener and fires on every layout pass, not
 * only when the state changes.
 */
package com.torromex.okrt.android.view

import android.graphics.Rect
import android.view.View
import com.torromex.okrt.android.util.DisplayUtil
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class ViewSoftKeyBoardListener(view: View){
    var rootViewVisibleHeight = 0
    private var rootView: View

    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    //软键盘显示与隐藏的监听
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    init {
        rootView = view.rootView
        // Example: with a root height of 1920 and a visible frame of 0..1200, the difference of
        // 720 exceeds 640, so keyBoardShow gets 1920 - 1200 minus the status bar height.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //r will be populated with the coordinates of your view
            // that area still visible.
            rootView.getWindowVisibleDisplayFrame(r)
            rootViewVisibleHeight = rootView.height

            //获取屏幕的高度
            val screenHeight = rootViewVisibleHeight
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            val heightDifference = screenHeight - (r.bottom - r.top)
            // More than a third of the root height being hidden is taken as the keyboard; smaller
            // gaps, such as system bars, count as hidden.
            val isKeyboardShowing = heightDifference > screenHeight / 3
            //判断键盘是否显示
            if (isKeyboardShowing) {
                onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight
                        - r.bottom - DisplayUtil.getStatusBarHeight(rootView.context))
            } else {
                onSoftKeyBoardChangeListener?.keyBoardHide(rootViewVisibleHeight
                        - r.bottom - DisplayUtil.getStatusBarHeight(rootView.context))
            }
        }
    }

    private fun setOnSoftKeyBoardChangeListener(listener: OnSoftKeyBoardChangeListener) {
        onSoftKeyBoardChangeListener = listener
    }

    companion object {
        private val instances = WeakHashMap<View, WeakReference<ViewSoftKeyBoardListener>>()

        fun setListener(view: View, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            val root = view.rootView
            // Reuses the instance for this root while it is still reachable and replaces its
            // callback, so the previous callback stops receiving events.
            val existing = instances[root]?.get()
            if (existing != null) {
                existing.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
                return
            }
            val created = ViewSoftKeyBoardListener(view)
            instances[root] = WeakReference(created)
            created.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
        }
    }
}
