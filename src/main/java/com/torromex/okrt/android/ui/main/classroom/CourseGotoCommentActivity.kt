/*
 * Collects a written comment on a course, plus any chosen tags, and submits it through
 * ClassroomVm. onCreate parses the play model from the "comment_body" extra. It then attaches the
 * tag adapter, registers observers and asks the view model to load the tags. Loaded tags fill the
 * adapter. A successful commit broadcasts the "home_classroom" action and closes the screen. The
 * submit click sends the text together with the adapter's selection list, which initView stored in
 * selectItemList.
 */
package com.torromex.okrt.android.ui.main.classroom

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.ActivityGotoCommentBinding
import com.torromex.okrt.android.pojo.CoursePlayModel
import com.torromex.okrt.android.pojo.Dictionary
import com.torromex.okrt.android.pojo.GotoCommentModel
import com.torromex.okrt.android.ui.adapter.DictionaryChooseAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ClassroomVm
import com.torromex.okrt.android.util.UtileUseKt
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class CourseGotoCommentActivity : BaseActivity() {
    private lateinit var binding: ActivityGotoCommentBinding
    private val classroomVm: ClassroomVm by lazy {
        ViewModelProvider(this)[ClassroomVm::class.java]
    }

    /**
     * Parsed from the intent extra; any of its ids that are null go into the submitted model as
     * null.
     */
    var commentModel: CoursePlayModel? = null

    /**
     * Each emission from the view model is appended rather than replacing the list, so a repeated
     * emission shows the same tags twice.
     */
    private val dictionaryList: MutableList<Dictionary> = mutableListOf()
    private val dictionaryAdapter: DictionaryChooseAdapter by lazy { DictionaryChooseAdapter() }
    /**
     * Reassigned in initView to whatever list the adapter's selectList returns, so the submit
     * click reads the adapter's current selection.
     */
    var selectItemList: MutableList<Dictionary> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityGotoCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val commentBody: String = intent.getStringExtra("comment_body") ?: ""
        commentModel = Gson().fromJson(commentBody)
        // initView runs first so the adapter is attached and its selection list captured before
        // any tags arrive.
        initView()
        initClick()
        initObserve()
        getDictionaryList()
    }

    private fun initObserve() {
        classroomVm.dictionaryList.observe(this) {
            dictionaryList.addAll(it)
            dictionaryAdapter.setList(dictionaryList)
        }

        // The broadcast lets listeners for the "home_classroom" action refresh before this screen
        // finishes.
        classroomVm.commitSucc.observe(this) {
            val refreshIntent = Intent()
            refreshIntent.action = "home_classroom"
            //发送广播
            sendBroadcast(refreshIntent)
            finish()
        }
    }

    private fun getDictionaryList() {
        //获取标签列表
        classroomVm.loadDictionaryList()
    }

    private fun initView() {
        binding.rvDictionaryList.adapter = dictionaryAdapter
        selectItemList = dictionaryAdapter.selectList
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.tvCommentSubmit.setOnClickListener {
            val content = binding.etCommentContent.text.toString()
            // Only a fully empty string is rejected; whitespace-only text passes this check.
            if (content.isEmpty()) {
                showToast("请填写您对课程质量的感受")
                return@setOnClickListener
            } else {
                // The fourth argument is fixed at 0; the ids come from commentModel and the tags
                // from the current adapter selection.
                val gotoCommentModel = GotoCommentModel(
                    content,
                    commentModel?.courseId,
                    commentModel?.lessonId,
                    0,
                    commentModel?.sectionId,
                    commentModel?.userId,
                    selectItemList
                )
                classroomVm.courseCommentCommit(gotoCommentModel)
            }

        }
    }

}
