/*
 * Shows the alignment invitations for one cycle in a list and lets the user ignore them or start
 * aligning to them. On create it reads the cycle id from the intent, registers observers on OkrVm
 * and requests page 1. The observers and the click handlers share inviteList and adapter
 * positions: a click sends an item's id and position to OkrVm, and the matching observer uses that
 * position to update the same list before pushing it back to the adapter.
 */
package com.torromex.okrt.android.ui.main.okr

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityOkrSharerBinding
import com.torromex.okrt.android.pojo.InvitaionAlignModel
import com.torromex.okrt.android.ui.adapter.InvitaionPopupAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import android.content.Intent

class OkrInvitedAlignActivity : BaseActivity() {
    private lateinit var binding: ActivityOkrSharerBinding
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    val adapter: InvitaionPopupAdapter by lazy { InvitaionPopupAdapter() }
    /**
     * Single backing list handed to the adapter; positions reported back by OkrVm index into it,
     * so it must not be reordered between a request and its result.
     */
    var inviteList: MutableList<InvitaionAlignModel> = arrayListOf()
    var cycleInfoId: String = ""
    /**
     * Nothing here changes pageNum, so every list result replaces the contents instead of
     * appending.
     */
    var pageNum = 1
    var invitionSize = 10
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityOkrSharerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cycleInfoId = intent.getStringExtra("cycleInfoId") ?: ""
        invitionSize = intent.getIntExtra("invitionSize", 10)
        binding.ivAddSharer.gone()
        initClick()
        initObserve()
        binding.rvSharerList.adapter = adapter
        okrVm.getInviteAlignList(cycleInfoId,pageNum)
        binding.tvSharerTitle.text = "@我邀请对齐"
    }

    private fun initObserve() {
        okrVm.cancelState.observe(this){
            // Removing shifts every later item down by one, so the full refresh keeps the
            // adapter's positions in step with the list.
            inviteList.removeAt(it)
            adapter.setList(inviteList)
            adapter.notifyDataSetChanged()
        }
        okrVm.readState.observe(this){
            showToast("操作成功")
            inviteList[it].status = 1
            adapter.setList(inviteList)
            adapter.notifyDataSetChanged()
        }
        okrVm.inviteAlignList.observe(this) {
            if(pageNum==1){
                inviteList.clear()
            }
            // A null rows field counts as an empty page.
            inviteList.addAll(it.rows?: arrayListOf())
            adapter.setList(inviteList)
        }
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            // Returns RESULT_OK to the caller even when nothing was changed.
            setResult(RESULT_OK)
            finish()
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.invitaion_popup_ingore -> {
                    okrVm.cancelInvited(inviteList[position].id,position)
                }
                R.id.invitaion_popup_align_now -> {
                    //未读才需要标记已读
                    val status = inviteList[position].status
                    // A null status or any value other than 1 counts as unread.
                    if (status == null || status != 1){
                        okrVm.setInvitedRead(inviteList[position].id,position)
                    }
                    // Opens the align screen whether or not a read call was sent; type is 1 when
                    // objId and businessId differ (objId "a", businessId "b" gives 1) and 0 when
                    // they are equal.
                    startActivity(Intent(this, AddAligTargetActivity::class.java)
                            .putExtra("type",if (inviteList[position].objId!=inviteList[position].businessId) 1 else 0)
                            .putExtra("invitation",inviteList[position].businessId))
                }
            }
        }
    }
}
