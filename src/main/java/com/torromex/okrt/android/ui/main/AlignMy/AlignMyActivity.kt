/*
 * Shows the objectives aligned to one target in two lists: already aligned objectives in `adapter`
 * and pending alignment invitations in `notAlignAdapter`. `onCreate` reads the intent extras,
 * wires both adapters and their click handlers, registers the LiveData observers, and then
 * requests the data. Each `childAligList` emission from `AlignVm` refills both lists. Edits to
 * aligned rows (confidence, comments, likes, label) change the row's object in place, send the
 * change through `OkrVm` and redraw only that row. Cancelling an invitation removes its row from
 * `list` and sets `RESULT_OK` for the caller.
 */
package com.torromex.okrt.android.ui.main.AlignMy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityAlignMyBinding
import com.torromex.okrt.android.pojo.NotAlignList
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.ObjCommentListDialog
import com.torromex.okrt.android.ui.dialog.OkrAlignCancelDialog
import com.torromex.okrt.android.ui.dialog.OkrModifyBelongDialog
import com.torromex.okrt.android.ui.main.fragment.DialogWhoSeeMe
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowObjAdapter
import com.torromex.okrt.android.ui.vm.AlignVm
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.show

class AlignMyActivity : BaseActivity() {
    private lateinit var binding: ActivityAlignMyBinding

    /**
     * Taken from the "targetId" extra, or an empty string when absent; every list reload is
     * requested for this id.
     */
    lateinit var objId:String

    val alignVm: AlignVm by lazy {
        ViewModelProvider(this).get(AlignVm::class.java)
    }
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    /**
     * Backs `notAlignAdapter` and is indexed by adapter position in the click handler and the
     * cancel observer, so it must stay in the same order as the adapter's data.
     */
    var list: MutableList<NotAlignList> = ArrayList()

    val adapter: WbFollowObjAdapter by lazy { WbFollowObjAdapter() }
    val notAlignAdapter: AlignMyAdapter by lazy {  AlignMyAdapter() }
    /**
     * Both values are read from the application singleton once, when the activity is constructed;
     * `topTwo.id` is sent with label updates and `userInfo.id` is compared with each row's charge
     * user.
     */
    val topTwo= MyApplication.getInstance().two
    val userInfo= MyApplication.getInstance().userPojo.userInfo

    /**
     * Set from the "canBeScored" extra with a default of 0; any nonzero value turns scoring on in
     * `adapter`.
     */
    private var canBeScored: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityAlignMyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        objId =intent.getStringExtra("targetId")?:""
        canBeScored=intent.getIntExtra("canBeScored", 0)
        val userName = intent.getStringExtra("userName")
        userName?.apply {
            // Names longer than five characters are cut, e.g. "Alexander" (9 characters) becomes
            // "Alexa..." in the title.
            if (length>5){
                binding.amaTitle.text ="对齐${substring(0,5)}...的"
            }else{
                binding.amaTitle.text ="对齐${userName}的"
            }
        }
        binding.black.setOnClickListener { finish() }
        binding.alignMyRecycler.adapter=adapter
        binding.rvWaitAlign.adapter=notAlignAdapter
        // Observers are registered before the first request at the end of `onCreate`.
        initObserve()
        adapter.onItemClick2Listener = object : OnItemClick2Listener {
            override fun onSelected(view: View, position: Int, kvStatus: Int) {
                val targetPojo = adapter.data[position]
                when (view.id) {
                    R.id.main_okr_item_xin -> {//信心值
                        if (targetPojo.chargeUser?.id == userInfo?.id) {//只有目标负责人才能修改信心值
                            val newInstance =
                                ModifyConfidentDialog.newInstance(targetPojo.confidence)
                            // The dialog result is written into the row object, sent to the server
                            // and redrawn locally, so the list is not reloaded.
                            newInstance.callback = { confidence ->
                                targetPojo.confidence = confidence
                                okrVm.updateConfident(targetPojo.id, confidence)
                                adapter.notifyItemChanged(position)
                            }
                            newInstance.show(supportFragmentManager)
                        } else {
                            showToast("只有目标创建人才能修改信心值!")
                        }
                    }
                    R.id.main_okr_item_news -> {//评论
                        val commentDialog = ObjCommentListDialog.getInstance(targetPojo.id)
                        commentDialog.callback = { number ->
                            targetPojo.commentCount = number
                            targetPojo.commentUserAvatar = userInfo?.avatar
                            adapter.notifyItemChanged(position)
                        }
                        commentDialog.show(supportFragmentManager)
                    }
                    R.id.main_okr_item_give -> {//点赞
                        // Treats only 0 as "not liked"; any other value is handled as liked, so
                        // the click removes the like.
                        val b = targetPojo?.isLaud == 0
                        if (b) {
                            okrVm.postLaudZan(targetPojo.id)
                            targetPojo.isLaud = 1
                            showToast("点赞成功")
                        } else {
                            okrVm.deleteLaudZan(targetPojo.id)
                            targetPojo.isLaud = 0
                            showToast("取消点赞")
                        }
                        adapter.notifyItemChanged(position)
                    }
                    R.id.main_okr_item_task -> {
                        val dialog = DialogWhoSeeMe()
                        dialog.objId = targetPojo.id
                        dialog.show(supportFragmentManager)
                    }
                    R.id.okr_type -> {
                        // Only the objective's charge user may change its label; everyone else
                        // gets a toast.
                        if (targetPojo.chargeUser?.id == userInfo?.id) {
                            val dialog = OkrModifyBelongDialog.newInstance(targetPojo.labelType)
                            dialog.callback = { type ->
                                targetPojo.labelType = type
                                //修改目标类型
                                okrVm.updateLabelType(targetPojo.id, topTwo.id.toString(), type)
                                adapter.notifyItemChanged(position)
                            }
                            dialog.show(supportFragmentManager)
                        } else {
                            showToast("只有目标创建人才能修改目标标签!")
                        }
                    }
                    else -> {
                        // A click anywhere else on the row opens the objective's details with its
                        // id and charge user id.
                        val intent = Intent(this@AlignMyActivity, OKRDetailsActivity::class.java)
                        intent.putExtra("targetId", targetPojo.id)
                        intent.putExtra("chargeUserId", targetPojo.chargeUser?.id)
                        startActivity(intent)
                    }
                }
            }
        }
        notAlignAdapter.setOnItemClickListener { adapter, view, position ->
            val notAlignList = list[position]
            val userInfo = MyApplication.getInstance().userPojo.userInfo
            // Pending rows react only when the viewed user's name equals the current user's name;
            // for other users the click does nothing.
            if (userName==userInfo?.name){
              val userDto=  notAlignList.userDto
                if (userDto!=null){
                    val name=userDto.name
                    // When the invitation's own user is the current user, the add-alignment screen
                    // opens instead of the cancel dialog.
                    if (name==userInfo?.name){
                        startActivity(Intent(this, AddAligTargetActivity::class.java).run {
                            putExtra("invitation", notAlignList.businessId)
                            // Type 1 when the invitation's `objId` differs from its `businessId`,
                            // otherwise 0.
                            putExtra("type", if (notAlignList.objId!=notAlignList.businessId){
                                1
                            }else{
                               0
                            } )
                            this
                        })
                        return@setOnItemClickListener
                    }
                }
                val newInstance = OkrAlignCancelDialog.newInstance()
                newInstance.callback={ type->
                    if (type==1){
                        gotoCancelAlign(notAlignList, position)
                    }
                }
                newInstance.show(supportFragmentManager)
            }
        }
        getChildAlignList()
    }

    private fun initObserve() {
        // A successful comment action reloads both lists from the server.
        okrVm.commentSucc.observe(this){
            getChildAlignList()
        }
        alignVm.childAligList.observe(this){
            // The pair holds the pending invitations (nullable) first and the aligned objectives
            // second.
            val (waitAlignList, alignedList) = it
            // `list` is cleared before refilling, so a null pending list leaves it empty rather
            // than stale.
            list.clear()
            waitAlignList?.apply {
                list.addAll(this)
            }
            adapter.setList(alignedList)
            notAlignAdapter.setList(list)
            adapter.canBeScored=(canBeScored==null||canBeScored!=0)
            // Each section is shown only when its list has items.
            binding.llAligned.show(!alignedList.isNullOrEmpty())
            binding.llWaitAlign.show(list.isNotEmpty())
        }
        alignVm.updateSucc.observe(this){
            if (it){
                showToast("已发送提醒")
            }
        }
        alignVm.cancelSuccess.observe(this){
            // The emitted value is the position passed to `getAlignCancel`, used here as the index
            // of the row to remove.
            list.removeAt(it)
            notAlignAdapter.setList(list)
            setResult(Activity.RESULT_OK)
            showToast("已取消邀请")
        }
    }

    private  fun getChildAlignList(){
        alignVm.getChildAlignList(objId)
    }
     /**
      * Sends the invitation id as a string together with its row position, which `cancelSuccess`
      * returns so the row can be removed.
      */
     fun gotoCancelAlign(notAlignList: NotAlignList, postion:Int){
        alignVm.getAlignCancel(notAlignList.id.toString(), postion)
    }
}
