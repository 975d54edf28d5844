/*
 * Shows the progress history of one key result in an objective and lets the user reply to an entry
 * or update that key result's progress. onCreate reads the target JSON, the key result index and
 * permission flags from the intent. It then wires the list adapter, click handlers and the view
 * model's LiveData observers before requesting the history. Each successful reply or progress
 * update reloads the history through the same observers. The TargetPojo in pojo goes back to the
 * caller as the activity result, including any key-result edit the server has confirmed.
 */
package com.torromex.okrt.android.ui.main.okr

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityHisProgressBinding
import com.torromex.okrt.android.pojo.HisProgressPojo
import com.torromex.okrt.android.pojo.QuantificationData
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.UpdateKrProcessDialog
import com.torromex.okrt.android.ui.main.okr.adapter.OKRProgressKPAdapter
import com.torromex.okrt.android.ui.main.okr.body.SendHisMsgPojo
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.extension.show
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * 历史进展
 */
class HisProgressActivity:BaseActivity() {
    /**
     * Read from the intent with a default of false; if either this or canModify is true, the
     * update-progress entry con1 is shown.
     */
    var sharerEnable = false
    var canModify = false
    private var isModify = false
    private val okrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }
    private lateinit var krProcessDialog: UpdateKrProcessDialog
    private val okrItemAdapter by lazy { OKRProgressKPAdapter() }
    /**
     * Holds the rows the adapter shows, so a clicked adapter position can be used as an index here
     * to find the reply's entry.
     */
    var list = mutableListOf<HisProgressPojo>()
    lateinit var pojo:TargetPojo
    /**
     * Index into pojo.keyresultsList of the key result shown here; it is also returned to the
     * caller.
     */
    var position:Int = 0
    /**
     * -1 means no row is chosen; the reply callback does nothing while this is negative.
     */
    private var onClickPosition = -1
    /**
     * Deferred write of the edited key result into pojo; it runs once and is cleared on the next
     * updateSucc emission.
     */
    private var pendingKrUpdate: (() -> Unit)? = null
    var targetId = ""

    private lateinit var binding:ActivityHisProgressBinding

    var userInfo: UserInfo? = null
    private var krId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHisProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Calling toString on a missing extra gives the text "null" rather than null.
        targetId = intent.getStringExtra("targetId").toString()
        canModify = intent.getBooleanExtra("canModify", false)
        sharerEnable = intent.getBooleanExtra("sharerEnable", false)
        val targetString = intent.getStringExtra("data")
        // pojo is lateinit and must be parsed here, before initClick, the key-result lookups and
        // finish read it.
        pojo =  Gson().fromJson(targetString,TargetPojo::class.java)
        position = intent.getIntExtra("position", 0)
        initData()
        initClick()
        onClickPosition = -1
        // If the key result or its id is null, krId becomes the text "null".
        krId = pojo.keyresultsList?.get(position)?.id.toString()
        // The intelligent-progress entry is visible only when automationState is 1; this line
        // requires keyresultsList to be present.
        binding.tvProgressIntelligent.show(pojo.keyresultsList!![position].automationState == 1)
        initObserve()
        userInfo = MyApplication.getInstance().userPojo?.userInfo ?: OkrCommonSp.commonSp.userPojo?.userInfo

        // The result arrives through the hisProgressList observer.
        okrVm.getHisProgress(targetId,krId)
    }

    private fun initObserve() {
        // Applies the pending edit first, so that finish returns confirmed data, then reloads the
        // history and may offer the satisfaction dialog.
        okrVm.updateSucc.observe(this) {
            pendingKrUpdate?.invoke()
            pendingKrUpdate = null
            okrVm.getHisProgress(targetId,krId)
            showStaisfaction()
        }
        okrVm.hisProgressList.observe(this){
            // Refilling the same list keeps it in step with the adapter's rows, which
            // onClickPosition indexes.
            list.clear()
            list.addAll(it)
            okrItemAdapter.setList(list)
        }
        okrVm.state.observe(this){
            showToast(it.message)
        }
        okrVm.commentSucc.observe(this){
            showToast("发布成功")
            okrVm.getHisProgress(targetId,krId)
        }
    }

    /**
     * Opens a "回复" dialog with empty starting text; a non-empty reply is sent against the id and
     * keyId of the row at onClickPosition.
     */
    private fun initPopup() {
        val dialog = EditDescriptionDialog.newInstance("回复", "", 500)
        dialog.setCallback { text: String? ->
            if (onClickPosition<0)return@setCallback
            if (TextUtils.isEmpty(text))return@setCallback
            val pojo = SendHisMsgPojo()
            pojo.comment = text
             pojo.keyId = list[onClickPosition].keyId
            okrVm.sendProgressReply(list[onClickPosition].id,pojo)
        }
        dialog.show(supportFragmentManager)
    }
    fun  initData(){
        binding.recycHisProgress.adapter = okrItemAdapter
        okrItemAdapter.setEmptyView(R.layout.data_null_layout_okr)
        // Tapping a row records its index and then opens the reply dialog.
        okrItemAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            onClickPosition = position
            initPopup()
        }
    }
    private fun initClick() {
        binding.black.setOnClickListener { this.finish() }
        binding.con1.show(canModify || sharerEnable)
        binding.con1.setOnClickListener {
            // A new dialog is built on each tap for the current key result.
            krProcessDialog = UpdateKrProcessDialog.getInstance(pojo.keyresultsList[position])
            // The edited quantification values and the typed note are packed into one
            // QuantificationData request.
            krProcessDialog.callback = { keyresultsPojo, text ->
                val msg = QuantificationData(
                    keyresultsPojo.id,
                    keyresultsPojo.quantificationActualValue,
                    keyresultsPojo.quantificationEnd,
                    keyresultsPojo.quantificationStart,
                    keyresultsPojo.quantificationStatus,
                    keyresultsPojo.quantificationType,
                    keyresultsPojo.quantificationUnit,
                    text.text.toString()
                )
                // The edited key result replaces the local copy only after updateSucc, so
                // finish() returns it to the caller once the update request has succeeded.
                pendingKrUpdate = { pojo.keyresultsList?.set(position, keyresultsPojo) }
                okrVm.updateKrProgress(msg)
                isModify = true
                MaiDianUtil.sendTrackData(35,"")
            }
            krProcessDialog.show(supportFragmentManager)
        }
        // Passes the whole target as JSON plus the key result index, with label 0.
        binding.tvProgressIntelligent.setOnClickListener {
            val intent = Intent(this, OkrIntelligentProgressActivity::class.java)
            intent.putExtra("label", 0)
            intent.putExtra("okrData", Gson().toJson(pojo))
            intent.putExtra("position", position)
            startActivity(intent)
        }
    }

    /**
     * Reads the satisfaction dictionary stored under "satisfactionModel&" plus the user id; if
     * userInfo is null, the key ends in "null". A parse error is logged and no dialog is shown.
     */
    private fun showStaisfaction() {
        val spHandle = SPHandle.newInstance(this)
        val dicListString = spHandle.getString("satisfactionModel&"+userInfo?.id)
        if(dicListString != null && !TextUtils.isEmpty(dicListString)){
            try {
                val gson = Gson()
                val dicList = gson.fromJson<List<SatisfactionDicModel>>(dicListString)

                if(dicList.isNotEmpty()){
                    // Example: for [{type 1, status 1}, {type 1, status 0}], only the second model
                    // passes, so the dialog opens.
                    val result = dicList.filter { it1 ->  it1.satisfactionType==1&&it1.satisfactionStatus!=1} // 过滤掉不需显示的目标满意度所在的模型
                    val model = result.getOrNull(0)
                    if(model != null){
                        //弹出客户满意度自定义对话弹窗
                        val dialog = CustomSatisfactionDialog.newInstance(1)
                        dialog.show(supportFragmentManager)
                    }
                }
            }catch (e:Exception){
                OkrLogger.e(e.message)
            }
        }


    }

    /**
     * Always returns RESULT_OK with the current target JSON and position, whether or not anything
     * changed.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("data", Gson().toJson(pojo))
        intent.putExtra("position", position)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    /**
     * Sets the same result before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("data", Gson().toJson(pojo))
        intent.putExtra("position", position)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }
}
