/*
 * Shows a bottom sheet listing alignment invitations for one cycle id, fetched through OkrVm as
 * soon as the view is created. Each row has a right swipe menu: the first button asks the view
 * model to mark the invitation read, the second asks it to cancel. The view model reports the
 * affected row position back through readState or cancelState, and the dialog then updates the
 * shared inviteList, redraws the adapter and broadcasts ALIGN_REFRESH. Tapping a row marks it read
 * if needed, opens AddAligTargetActivity for that invitation and closes the dialog. Create it with
 * newInstance so onCreate can read the cycle id before onViewCreated requests the list.
 */
package com.torromex.okrt.android.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrInvitationPopupBinding
import com.torromex.okrt.android.pojo.InvitaionAlignModel
import com.torromex.okrt.android.ui.adapter.InvitaionPopupAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.DeviceUtil
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class InviteAlignDialog : OkrBaseDialog() {
    /**
     * Set only between getBindingContentView and onDestroyView, and null outside that window so
     * the dialog holds no destroyed views.
     */
    private var binding: OkrInvitationPopupBinding? = null
    /**
     * Scoped to this dialog, so its LiveData and requests belong to this fragment instance.
     */
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    val adapter: InvitaionPopupAdapter by lazy { InvitaionPopupAdapter() }
    /**
     * Backing list for the adapter. Positions from menu clicks, row clicks and view-model results
     * all index into it, so its order must match the adapter's rows.
     */
    var inviteList: MutableList<InvitaionAlignModel> = mutableListOf()
    var cycleInfoId = ""
    /**
     * When this is 1, the list observer clears inviteList before appending. Any other value
     * appends to the existing rows.
     */
    var pageNum = 1

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = OkrInvitationPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.caCancel.setOnClickListener {
                dismiss()
            }
            adapter.setEmptyView(R.layout.data_null_layout_custom)
            // Adds the same two right-side buttons to every row, whatever its viewType. The order
            // they are added sets menuBridge.position: 0 for the first and 1 for the second.
            val mSwipeMenuCreator = SwipeMenuCreator { swipeLeftMenu: SwipeMenu?, swipeRightMenu: SwipeMenu, viewType: Int ->
                // 创建菜单：
                val item = SwipeMenuItem(requireContext()).apply {
                    setText("已读")
                    textSize = 20
                    setTextColor(Color.WHITE)
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Each button has a fixed width of 200 and fills the row's height.
                    width = 200
                    setBackground(R.color.invitation_read)
                }
                swipeRightMenu.addMenuItem(item) // 在Item右侧添加一个菜单。

                val item7 = SwipeMenuItem(requireContext()).apply {
                    setText("删除")
                    textSize = 20
                    setTextColor(Color.WHITE)
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = 200
                    setBackground(R.color.gules)
                }
                swipeRightMenu.addMenuItem(item7) // 在Item中添加一个菜单。
            }

            it.invitRecycler.setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge.closeMenu()
                // Position 0 sends a read request only for rows whose status is 0. Position 1
                // always sends a cancel request.
                when (menuBridge.position) {
                    0 -> {
                        if (inviteList[adapterPosition].status == 0) {
                            okrVm.setInvitedRead(inviteList[adapterPosition].id, adapterPosition)
                        }
                    }
                    1 -> {
                        // The row stays in the list until cancelState reports this position back.
                        okrVm.cancelInvited(inviteList[adapterPosition].id, adapterPosition)
                    }
                    else -> {}
                }
            }

            it.invitRecycler.setSwipeMenuCreator(mSwipeMenuCreator)
            it.invitRecycler.adapter = adapter
        }
        // A row whose status is not 1 is marked read first. The activity and dismiss calls follow
        // whether or not that request has finished.
        adapter.setOnItemClickListener { _, _, position ->
            if (inviteList[position].status != 1) {
                okrVm.setInvitedRead(inviteList[position].id, position)
            }
            val intent =
                Intent(requireContext(), AddAligTargetActivity::class.java).apply {
                    this.putExtra(
                        "type",
                        if (inviteList[position].objId == inviteList[position].businessId) 0 else 1
                    )
                    this.putExtra("invitation", inviteList[position].businessId)
                }
            startActivity(intent)
            dismiss()
        }
        // Removes the row at the reported position and redraws the whole list. It then broadcasts
        // ALIGN_REFRESH so other receivers can reload alignment content.
        okrVm.cancelState.observe(viewLifecycleOwner) { position ->
            inviteList.removeAt(position)
            adapter.notifyDataSetChanged()
            //更新对齐内容
            Intent().apply {
                this.action = "ALIGN_REFRESH"
                requireContext().sendBroadcast(this)
            }
        }

        okrVm.readState.observe(viewLifecycleOwner) { position ->
            toast("操作成功")
            // Sets the row to status 1 locally instead of reloading the list.
            inviteList[position].status = 1
            adapter.notifyDataSetChanged()
            //更新对齐内容
            Intent().apply {
                this.action = "ALIGN_REFRESH"
                requireContext().sendBroadcast(this)
            }
        }

        // For example, a page 1 response with three rows replaces the list with those three. A
        // response whose rows are null leaves page 1 empty.
        okrVm.inviteAlignList.observe(viewLifecycleOwner) {
            if (pageNum == 1) {
                inviteList.clear()
            }
            it.rows?.apply {
                inviteList.addAll(this)
            }
            adapter.setList(inviteList)
        }
        // Sent after every observer is registered, so each result reaches the handlers above.
        okrVm.getInviteAlignList(cycleInfoId, pageNum)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, cycleInfoId stays as an empty string.
        arguments?.apply {
            getString(DATA)?.let {
                cycleInfoId = it
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }


    override fun onResume() {
        super.onResume()
        //  弹窗的宽高
        setDialogBottom()
        // For example, a device height of 2400 gives 2200 for both the peek height and the window
        // height.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 11 / 12)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 11 / 12
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun useBottomSheet(): Boolean = true

    companion object {
        /**
         * Bundle key that carries the cycle id from newInstance to onCreate.
         */
        private const val DATA = "data"
        fun newInstance(cycleInfoId: String): InviteAlignDialog {
            return InviteAlignDialog().apply {
                arguments = Bundle().apply {
                    putString(DATA, cycleInfoId)
                }
            }
        }
    }

}
