/*
 * Shows the people a target is shared with, loaded through OkrVm using the targetId passed in the
 * intent. onCreate reads the extras, wires the clicks and observers, then requests the list. Each
 * sharerList emission refills the local list, updates the title count, flags a leader among the
 * first two entries and hands the list to the adapter. When canModify is set, the add button opens
 * SharerDialog and saves the chosen users. A successful save reloads the list and sets
 * sharerNumChanged, so the back button returns RESULT_OK. Tapping an entry opens
 * OkrSharerDynamicActivity for that user.
 */
package com.torromex.okrt.android.ui.main.okr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityOkrSharerBinding
import com.torromex.okrt.android.pojo.OkrSharerModel
import com.torromex.okrt.android.pojo.SaveSharer
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.SharerDialog
import com.torromex.okrt.android.ui.main.okr.adapter.OkrSharerAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt

class OkrSharerActivity : BaseActivity() {

    private lateinit var binding: ActivityOkrSharerBinding
    lateinit var targetId: String
    var canModify = false
    /**
     * Set only after a save succeeds; the back button reports RESULT_OK to the caller only when
     * this is true.
     */
    var sharerNumChanged = false
    val okrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    /**
     * Local copy that is cleared and refilled on each emission; click handlers index into it by
     * adapter position, so it has to keep the same order as the adapter's data.
     */
    val sharerList = mutableListOf<OkrSharerModel>()
    val sharerAdapter by lazy { OkrSharerAdapter() }
    var chargeUserId = mutableListOf<String>()

    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityOkrSharerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty id, which is still passed to getSharerList below.
        targetId = intent.getStringExtra("targetId") ?: ""
        canModify = intent.getBooleanExtra("canModify", false)
        if (!canModify) {
            binding.ivAddSharer.visibility = View.GONE
        }

        initClick()
        initObserve()

        binding.rvSharerList.adapter = sharerAdapter

        sharerAdapter.setEmptyView(R.layout.data_null_layout_okr)

        okrVm.getSharerList(targetId)
    }

    private fun initObserve() {
        okrVm.sharerList.observe(this) {
            sharerList.clear()
            sharerList.addAll(it)

            if (sharerList.size > 0) {
                binding.tvSharerTitle.text = "目标共享人(${sharerList.size})"
            } else {
                binding.tvSharerTitle.text = "目标共享人"
            }

            // Decide which of the first two sharers is marked as leader by progress, then by update time
            if (sharerList.size > 1) {
                // Example: progress 80 against 60 marks the first entry. A tie of 60 against 60
                // compares updateDate, marking the first only when compareTime returns 0 and
                // otherwise the second. A first with progress and a null second marks the first. A
                // null first leaves king as received.
                if (sharerList[0].objProgressRete != null && sharerList[1].objProgressRete != null) {
                    if (sharerList[0].objProgressRete!! > sharerList[1].objProgressRete!!) {
                        sharerList[0].king = 1
                        sharerList[1].king = 0
                    } else if (sharerList[0].objProgressRete!! == sharerList[1].objProgressRete!!) {
                        val compareTime = DateTimeUtils.compareTime(sharerList[0].updateDate, sharerList[1].updateDate)
                        if (compareTime == 0) {
                            sharerList[0].king = 1
                            sharerList[1].king = 0
                        } else {
                            sharerList[0].king = 0
                            sharerList[1].king = 1
                        }
                    } else {
                        sharerList[0].king = 0
                        sharerList[1].king = 1
                    }
                } else if (sharerList[0].objProgressRete != null && sharerList[1].objProgressRete == null) {
                    sharerList[0].king = 1
                    sharerList[1].king = 0
                }
            }
            sharerAdapter.setList(sharerList)
        }

        // Each successful save triggers a fresh fetch, whose result flows back through the
        // sharerList observer above.
        okrVm.updateSucc.observe(this) {
            okrVm.getSharerList(targetId)
            sharerNumChanged = true
        }
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            if (sharerNumChanged) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }

        binding.ivAddSharer.setOnClickListener {
            // Rebuilt from the current sharers on every tap; userId ends up holding the id of the
            // last sharer whose userType is 0.
            chargeUserId = mutableListOf()
            for (i in sharerList.indices) {
                if (sharerList[i].userType != null && sharerList[i].userType == 0) {
                    userId = sharerList[i].user?.id.toString()
                }
                chargeUserId.add(sharerList[i].user?.id.toString())
            }
            // chargeUserId.toString() passes the ids in Kotlin's bracketed list form, for example
            // "[a, b]".
            val instance = SharerDialog.getInstance(3, chargeUserId.toString(), userId)
            // Replaces the whole id set with the dialog's selection before saving, so the save
            // carries the complete new set rather than only the additions.
            instance.callback = {
                chargeUserId.clear()
                for (i in it.indices) {
                    chargeUserId.add(it[i].id)
                }
                okrVm.saveSharer(SaveSharer(targetId, chargeUserId))
            }
            instance.show(supportFragmentManager)
        }

        sharerAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, OkrSharerDynamicActivity::class.java)
            intent.putExtra("targetId", targetId)
            // The position is looked up in sharerList, so this relies on it matching the adapter's
            // order.
            intent.putExtra("userId", sharerList[position].user?.id)
            intent.putExtra("userName", sharerList[position].user?.name)
            startActivity(intent)
        }
    }
}
