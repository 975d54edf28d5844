/*
 * Dialog showing a group's name and members in a grid. The caller assigns groupObjModel before the
 * view is created. onViewCreated copies the name into the header and feeds
 * meetingAttendGroupUserNameDtoList into the lazily built adapter. The grid gets one column per
 * member, up to four. closeDialog invokes callback and dismisses, and onResume also lets outside
 * touches close the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.torromex.okrt.android.databinding.DialogMeetingGroupInfoBinding
import com.torromex.okrt.android.pojo.GroupObjModel
import com.torromex.okrt.android.ui.adapter.MeetingGroupInfoMemberAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingGroupInfoDialog : OkrBaseDialog() {
    companion object {
        fun newInstance(): MeetingGroupInfoDialog {
            val dialog = MeetingGroupInfoDialog()
            return dialog
        }
    }

    private var binding: DialogMeetingGroupInfoBinding? = null
    /**
     * Built on first access and kept for the dialog's lifetime, so a recreated view reattaches the
     * same adapter.
     */
    val adadpter:MeetingGroupInfoMemberAdapter by lazy {
        MeetingGroupInfoMemberAdapter()
    }

    var callback: (() -> Unit)? = null
    /**
     * Must be set before onViewCreated runs. It is not kept in arguments, so a dialog recreated
     * without it shows no name and no members.
     */
    var groupObjModel: GroupObjModel ? = null
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogMeetingGroupInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.closeDialog.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
            // A null model sets the name to null and skips the whole member section below.
            it.groupName.text = groupObjModel?.name
            it.groupMembers.setAdapter(adadpter)
            groupObjModel?.let {
                val userList = groupObjModel?.meetingAttendGroupUserNameDtoList
                userList?.let {
                    // 成员为空时跳过，列数不能为 0
                    if(it.size > 0) {
                        binding?.let {
                            // Columns are capped at 4: for example, 3 members give 3 columns,
                            // while 7 members give 4 columns over two rows.
                            var cols = if(userList.size > 4){
                                4
                            }else{
                                userList.size
                            }
                            // The layout manager is only set when members exist, so an empty list
                            // never creates a grid with 0 columns.
                            it.groupMembers.setLayoutManager(GridLayoutManager(getContext(), cols))
                        }
                        adadpter.setList(userList)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Closing by an outside touch does not go through closeDialog, and closeDialog's listener
        // is the only place here that invokes callback.
        setCanceledOnTouchOutside(true)
        // The width helper gets 0.9f on every resume, as in the go-to-group dialog.
        super.setDialogWidth(0.9f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
