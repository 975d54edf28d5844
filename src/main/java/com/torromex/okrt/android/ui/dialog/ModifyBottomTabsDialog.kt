/*
 * Lets the user split menu entries between a bottom-bar list (type 1, at most four entries) and a
 * "more" list (any other type), reorder the bottom list by dragging, and save the result. setData
 * copies the supplied entries, marks each one's type and position from its BottomMenu, and passes
 * them to preforData, which fills mainBottomFragment, dialogMoreFragment and both adapters.
 * Tapping an item moves it between the two lists, and dragging swaps items inside
 * mainBottomFragment. On select, the final layout is written back into bottomList and sent through
 * mainVm. Once updateSucc fires, callback gets bottomList and the dialog closes.
 */
package com.torromex.okrt.android.ui.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyBottomTabsBinding
import com.torromex.okrt.android.pojo.BottomMenu
import com.torromex.okrt.android.pojo.MainMoreData
import com.torromex.okrt.android.ui.adapter.EditBottomTabsAdapter
import com.torromex.okrt.android.ui.adapter.EditDialogTabsAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.vm.MainVm
import java.util.Collections

class ModifyBottomTabsDialog : OkrBaseDialog() {

    companion object {
        fun newInstance(): ModifyBottomTabsDialog{
            val dialog = ModifyBottomTabsDialog()
            return dialog
        }
    }

    /**
     * Set in getBindingContentView and cleared in onDestroyView, so it is only non-null while the
     * view exists.
     */
    private var binding: DialogModifyBottomTabsBinding? = null
    /**
     * ViewModelProvider(this) scopes this MainVm to the dialog itself.
     */
    private val mainVm: MainVm by lazy { ViewModelProvider(this).get(MainVm::class.java) }
    /**
     * Receives bottomList, already reordered, after updateSucc fires.
     */
    var callback: ((List<BottomMenu>) -> Unit)? = null

    val list = mutableListOf<String>()
    val mainAdapter: EditBottomTabsAdapter by lazy { EditBottomTabsAdapter() }
    val dialogAdapter: EditDialogTabsAdapter by lazy { EditDialogTabsAdapter() }
    /**
     * setData replaces this with the caller's list reference, so the field edits made on select
     * change the caller's BottomMenu objects directly.
     */
    var bottomList = mutableListOf<BottomMenu>()
    /**
     * Holds the copy() of each entry in listMore whose menuKey also appears in bottomList; setData
     * rewrites type and position on these copies.
     */
    val defaultList = mutableListOf<MainMoreData<*>>()

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogModifyBottomTabsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Entries shown in rvBottomTabs, in the order they will be saved; all of them have type 1.
     */
    private var mainBottomFragment = mutableListOf<MainMoreData<*>>()
    /**
     * Entries shown in rvMoreTabs; preforData puts every entry whose type is not 1 here.
     */
    private var dialogMoreFragment = mutableListOf<MainMoreData<*>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancle.setOnClickListener {
                dismiss()
            }

            tvReset.setOnClickListener {
                // On confirm, the entries are redistributed from MainActivity.defaultList, but
                // nothing is saved until tvSelect is tapped.
                val dialog = MeetingSkipOverDialog.newInstance("是否重置为默认菜单？", "").apply {
                    sureCallback = {
                        preforData(MainActivity.defaultList)
                    }
                }
                dialog.show(childFragmentManager)
            }

            tvSelect.setOnClickListener {
                // Example: with bottom list A,B,C and more list D,E, A,B,C get order 1,2,3 and D,E
                // get 4,5; all five get defaultCount 3. Bottom entries get isMust 1 and the others
                // get 0. Menus with no matching entry are left as they were.
                mainBottomFragment.forEachIndexed { index, data ->

                    bottomList.forEach {
                        if (data.menuKey == it.menuKey) {
                            it.defaultBottom = 1
                            it.defaultCount = mainBottomFragment.size
                            it.order = index + 1
                            it.isMust = 1
                        }
                    }
                }
                dialogMoreFragment.forEachIndexed { index, data ->

                    bottomList.forEach {
                        if (data.menuKey == it.menuKey) {
                            it.defaultBottom = 0
                            it.defaultCount = mainBottomFragment.size
                            it.order = mainBottomFragment.size + index + 1
                            it.isMust = 0
                        }
                    }
                }
                // Sorting by order makes the saved list run bottom entries first, then more
                // entries.
                if (bottomList.size > 1) {
                    bottomList.sortBy { it.order }//排序
                }

                // The dialog only closes after updateSucc fires; this call does not dismiss it.
                mainVm.updateMenuList(bottomList)
            }


            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            mainVm.updateSucc.observe(viewLifecycleOwner) {
                callback?.invoke(bottomList)
                dismiss()
            }

            // Only the bottom list can be dragged; the more list keeps the order it was given.
            mainAdapter.draggableModule.apply {
                isDragEnabled = true
                setOnItemDragListener(object : OnItemDragListener {
                    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                        //item被拖起时背景变为浅灰色
                        val holder = viewHolder as BaseViewHolder
                        val start = Color.WHITE
                        val end = Color.rgb(245, 245, 245)
                        val colorAnim: ValueAnimator = ValueAnimator.ofArgb(start, end)
                        colorAnim.addUpdateListener { animator: ValueAnimator ->
                            holder.itemView.setBackgroundColor((animator.animatedValue as Int))
                        }
                        colorAnim.setDuration(300) //变色时间
                        colorAnim.start()
                    }

                    override fun onItemDragMoving(
                        source: RecyclerView.ViewHolder,
                        from: Int,
                        target: RecyclerView.ViewHolder,
                        to: Int
                    ) {
                        // Applies the same swap to mainBottomFragment, so the order written on
                        // select matches the dragged order.
                        Collections.swap(mainBottomFragment, from, to)
                    }


                    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                        //拖动结束时背景恢复为白色
                        val holder = viewHolder as BaseViewHolder
                        val start = Color.rgb(245, 245, 245)
                        val end = Color.WHITE
                        // ValueAnimator.ofArgb needs API 21. Below that, the item keeps the grey
                        // set at drag start.
                        if (Build.VERSION.SDK_INT >= 21) {
                            val colorAnim: ValueAnimator = ValueAnimator.ofArgb(start, end)
                            colorAnim.addUpdateListener { animator: ValueAnimator ->
                                holder.itemView.setBackgroundColor((animator.animatedValue as Int))
                            }
                            colorAnim.setDuration(300) //变色时间
                            colorAnim.start()
                        }

                    }
                })
            }


            rvBottomTabs.adapter = mainAdapter
            rvMoreTabs.adapter = dialogAdapter
        }

        // An item moves to the end of the bottom list only while that list has fewer than four
        // entries. Example: with three bottom entries, the item gets position 3 and becomes the
        // fourth, and the next tap shows the toast instead.
        dialogAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_operate && mainBottomFragment.size < 4) {
                val item = dialogMoreFragment[position]
                item.type = 1
                item.position = mainBottomFragment.size
                mainBottomFragment.add(item)
                dialogMoreFragment.removeAt(position)
                dialogAdapter.setList(dialogMoreFragment)
                mainAdapter.setList(mainBottomFragment)
            }else {
                toast("只能放置4个菜单")
            }
        }

        // An entry titled "OKR" can never be moved out of the bottom bar. The size check keeps at
        // least one bottom entry.
        mainAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mainBottomFragment[position].title == "OKR") {
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.iv_operate && mainBottomFragment.size > 1) {
                val item = mainBottomFragment[position]
                item.type = 2
                item.position = dialogMoreFragment.size
                dialogMoreFragment.add(item)
                mainBottomFragment.removeAt(position)
                dialogAdapter.setList(dialogMoreFragment)
                mainAdapter.setList(mainBottomFragment)
            }
        }
    }

    /**
     * Rebuilds the dialog's state from the caller's data. Entries in listMore with no matching
     * menuKey in bottomList are dropped.
     */
    fun setData(listMore: List<MainMoreData<*>>, bottomList: MutableList<BottomMenu>) {
        this.bottomList = bottomList

        defaultList.clear()
        listMore.forEach { data ->
            bottomList.find { data.menuKey == it.menuKey }?.let {
                defaultList.add(data.copy())
            }
        }

        // A menu with defaultBottom 1 makes its entry a bottom entry, and any other value makes it
        // a more entry. Its order becomes the entry's position.
        bottomList.forEach { menu ->
            defaultList.forEach { data ->
                    if (data.menuKey == menu.menuKey) {
                        if (menu.defaultBottom != 1) {
                            data.type = 2
                        } else {
                            data.type = 1
                        }
                        data.position = menu.order
                    }
            }

        }

        // Sorting by the saved order lets preforData's single pass keep each list in saved order.
        if (defaultList.size > 1) {
            defaultList.sortBy { it.position }
        }

        preforData(defaultList)
    }

    /**
     * Shared by setData and the reset confirmation. It clears both working lists and refills them,
     * so calling it again discards any unsaved moves or drags.
     */
    fun preforData(defaultList: List<MainMoreData<*>>){
        mainBottomFragment.clear()
        dialogMoreFragment.clear()
        defaultList.forEach {
            if (it.type != 1) {
                dialogMoreFragment.add(it)
            } else {
                mainBottomFragment.add(it)
            }
        }

        mainAdapter.setList(mainBottomFragment)
        dialogAdapter.setList(dialogMoreFragment)
    }

    /**
     * Set again on every resume so that touches outside the sheet never dismiss it.
     */
    override fun onResume() {
        super.onResume()
        //设置无法触摸外部dialog消失
        setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
