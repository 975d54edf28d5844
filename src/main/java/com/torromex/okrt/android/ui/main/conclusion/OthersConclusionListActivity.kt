/*
 * Shows, page by page, the summaries of one user passed as JSON in the "createInfo" extra, and
 * opens each one read-only or in the create screen. The refresh and load-more listeners set
 * pageNum and call getConclusionList. A single observer then clears dataList when pageNum is 1,
 * appends the returned rows, and turns load-more off once fewer than pageNum * 10 items are held.
 * onCreate fetches nothing itself, because onResume loads page 1 on every show. Failures reported
 * through state appear as a centered toast.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityOthersConclusionListBinding
import com.torromex.okrt.android.pojo.ConclusionListModel
import com.torromex.okrt.android.pojo.CreateUser
import com.torromex.okrt.android.ui.adapter.ConclusionAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class OthersConclusionListActivity : BaseActivity() {
    private lateinit var binding: ActivityOthersConclusionListBinding
    val conclusionVM by lazy {
        ViewModelProvider(this)[ConclusionVM::class.java]
    }
    val adapter: ConclusionAdapter by lazy {
        ConclusionAdapter()
    }
    /**
     * Set only when the "createInfo" extra is present. onResume checks isInitialized before using
     * it.
     */
    lateinit var createUser: CreateUser
    var dataList = mutableListOf<ConclusionListModel>()
    /**
     * Shared between the listeners and the observer, which reads it to decide between replacing
     * and appending.
     */
    var pageNum = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityOthersConclusionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.getStringExtra("createInfo")?.let {
            val gson = Gson()
            createUser = gson.fromJson<CreateUser>(it)
        }
        binding.rvConclusion.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_conclusion)
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        binding.conclusionSmartLayout.setOnRefreshListener {
            pageNum = 1
            conclusionVM.getConclusionList(createUser.id!!, pageNum)
        }
        binding.conclusionSmartLayout.setOnLoadMoreListener {
            pageNum += 1
            conclusionVM.getConclusionList(createUser.id!!, pageNum)
        }

        conclusionVM.conclusionListItem.observe(this) {
            // A response for page 1 replaces everything. Responses for later pages are appended to
            // what is already held.
            if (pageNum == 1) {
                dataList.clear()
            }
            // Both finish calls run on every response, so whichever gesture started the load stops
            // its spinner.
            binding.conclusionSmartLayout.finishRefresh()
            binding.conclusionSmartLayout.finishLoadMore()
            it.rows?.let { rows -> dataList.addAll(rows) }
            adapter.setList(dataList)
            // Pages are assumed to hold 10 items. Example: on page 2 holding 17 items, 17 < 20
            // turns load-more off. On page 1 holding 10 items, 10 < 10 is false, so it stays on.
            if (dataList.size < pageNum * 10) {
                binding.conclusionSmartLayout.setEnableLoadMore(false)
            } else {
                binding.conclusionSmartLayout.setEnableLoadMore(true)
            }
        }
        conclusionVM.state.observe(this) {
            showToastCenter(it.message)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val model = dataList[position]
            // Status 1 opens the details screen with "id". Any other status opens the create
            // screen with "conclusionId". Both pass the template id.
            if (model.summarizeStatus==1) {
                val intent = Intent(this, ConclusionDetailsActivity::class.java)
                intent.putExtra("id", dataList[position].id)
                intent.putExtra("mouldId",model.summarizeTemplateId)
                startActivity(intent)
            }else{
                val intent = Intent(this, CreateConclusionActivity::class.java)
                intent.putExtra("conclusionId", dataList[position].id)
                intent.putExtra("mouldId", model.summarizeTemplateId)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs on first show and on every return from the details or create screen, so the list
     * reloads from page 1.
     */
    override fun onResume() {
        super.onResume()
        if (::createUser.isInitialized) {
            binding.headImg.load(createUser.avatar)
            binding.tvTitle.text = createUser.name + "的所有总结"
            // Reloading page 1 on each resume brings back changes made in the screens opened from
            // this list.
            pageNum = 1
            conclusionVM.getConclusionList(createUser.id!!, pageNum)
        }
    }
}
