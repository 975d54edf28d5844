/*
 * Shows a meeting's overview. The model arrives as JSON in the launching intent; its HTML content
 * goes to a read-only rich editor, and its documents go to an annex list. The creator can
 * long-press the text to edit it in a dialog, which saves through MeetingVm and marks the screen
 * as modified, so the back button returns RESULT_OK. Picked files are sent as multipart parts. A
 * successful upload triggers a refetch of the overview, whose result replaces the held model and
 * refreshes the annex list. initObserver runs in onCreate so these LiveData replies reach the
 * screen.
 */
package com.torromex.okrt.android.ui.meeting

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityMeetingDescriptionBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.MeetingOverviewAnnexModel
import com.torromex.okrt.android.pojo.SaveOverviewModel
import com.torromex.okrt.android.ui.adapter.AnnexAdapter
import com.torromex.okrt.android.ui.adapter.MeetingConclustionAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AndroidWorkaround
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MeetingDescriptionActivity : BaseActivity() {

    private lateinit var binding: ActivityMeetingDescriptionBinding
    lateinit var webView: RichEditor
    //分组讨论的会议结论列表
    val conclustionAdapter: MeetingConclustionAdapter by lazy { MeetingConclustionAdapter() }

    val meetingVm by lazy {
        ViewModelProviders.of(this@MeetingDescriptionActivity).get(MeetingVm::class.java)
    }

    val annexAdapter by lazy { AnnexAdapter() }
   /**
    * Starts from the intent JSON and is replaced by each refetched overview, so later edits and
    * uploads use the latest ids and content.
    */
   var meetingOverviewAnnexModel:MeetingOverviewAnnexModel? =null
    /**
     * Set after a saved edit; decides whether the back button reports RESULT_OK.
     */
    var isModify = false
    private lateinit var editHtmlBoxDialog: EditHtmlBoxDialog
    /**
     * Shown, and offered for editing, whenever the model's content is null.
     */
    val defaultContent:String = "“瞻前顾后抓核心，三两结对再提炼”。圆桌会帮助组织与企业聚焦核心目标，所有成员分组讨论，让每位成员共同参与目标的制定，把组织与企业的目标变成自己的目标。"
    /**
     * Compared with the model's creator id to decide who may edit.
     */
    val myId:String? =MyApplication.getInstance().userPojo?.userInfo?.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityMeetingDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this@MeetingDescriptionActivity)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
        }
         webView = findViewById(R.id.tv_desc_content)
        // The view stays read-only; text changes only through the edit dialog.
        webView.setInputEnabled(false)
        binding.backFinish.setOnClickListener(){
            if(isModify)
            {
                setResult(Activity.RESULT_OK)
            }

                finish()
        }
        val  bundleString =intent.getStringExtra("meetingOverView")
         // A missing extra gives a null model, so the let block below is skipped and the editor
         // stays blank.
         meetingOverviewAnnexModel =  Gson().fromJson(bundleString, MeetingOverviewAnnexModel::class.java)
        binding.rvAnnex.adapter  =  annexAdapter
        annexAdapter.setEmptyView(R.layout.data_null_layout_annex)
        binding.rvConclusion.adapter =  conclustionAdapter
        conclustionAdapter.setEmptyView(R.layout.data_null_layout_conclusion)
        meetingOverviewAnnexModel?.let{
            annexAdapter.setList(it.documentList)
            // Only a null content falls back to the default; an empty string is shown as it is.
            val html = it.content ?:defaultContent
           webView. setHtml(html)
        }


        binding.ivAddAnnex.setOnClickListener({
            PermissionUtils().requestStoragePermission(this) {
                FilePicker
                    .from(this)
                    .chooseForMimeType()
                    .setMaxCount(9)
                    .setFileTypes("doc","ppt","pdf","jpg","txt","xlsx")
                    .requestCode(34)
                    .start()
            }
        })

        webView.setOnLongClickListener {
            // Only the overview's creator gets the edit dialog; anyone else's long press does
            // nothing here.
            if(meetingOverviewAnnexModel?.createUserid == myId){
                val html = meetingOverviewAnnexModel?.content ?:defaultContent
            editHtmlBoxDialog = EditHtmlBoxDialog.newInstance("会议说明",html,true)
            // Receives the edited HTML and updates the model, the view and isModify before the
            // save is sent, so the screen shows the new text without waiting for the request.
            editHtmlBoxDialog.callback = {
                meetingOverviewAnnexModel?.content = it
                val meetingModel = SaveOverviewModel().apply {
                    this.content  = it
                    this.attendUserId=""
                    this.meetingInfoId = meetingOverviewAnnexModel?.meetingInfoId
                    this.meetingInfoContentId =meetingOverviewAnnexModel?.meetingInfoContentId

                    // Uses the same type 0 that the upload form sends and the refetch passes as
                    // "0".
                    this.type = 0
                }
                webView.setHtml(it)
                isModify = true
                meetingVm.saveMeetingOverview(meetingModel)
            }
            editHtmlBoxDialog.show(supportFragmentManager)
            }
            // Returning false leaves the long press unconsumed.
            false
        }
        initObserver()
    }

    private fun initObserver() {
        // After a successful upload, refetches the overview so the annex list includes the new
        // files.
        meetingVm.uploadSucc.observe(this){
            meetingVm.getMeetingOverview(meetingOverviewAnnexModel?.meetingInfoId.toString(),"0", meetingOverviewAnnexModel?.createUserid?:"")
        }
        meetingVm.meetingOverviewAnnexModel.observe(this) {
            meetingOverviewAnnexModel = it
            annexAdapter.setList(it.documentList)
        }

        meetingVm.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves nothing to upload.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {

            34 -> {
                // If no list comes back, the request still carries the meeting fields but no
                // files.
                val docList = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

                builder.addFormDataPart("meetingInfoId", meetingOverviewAnnexModel?.meetingInfoId?:"")
                    .addFormDataPart("attendUserId",meetingOverviewAnnexModel?.createUserid?:"")
                    .addFormDataPart("type", "0")
                    docList?.forEach {

                        val mimeType = it.mimeType
                        // Each file becomes its own "files" part, with its MIME type turned into a
                        // media type, or null if it cannot be parsed.
                        builder.addFormDataPart(
                            "files",
                            it.name,
                            RequestBody.create(
                                mimeType.toMediaTypeOrNull(),
                                it.file
                            )
                        )
                    }
                // Passes the list of parts rather than the built body.
                meetingVm.uploadEnclouse(builder.build().parts)
                }
        }

    }
}
