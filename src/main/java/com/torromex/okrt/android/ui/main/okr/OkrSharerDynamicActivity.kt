package com.torromex.okrt.android.ui.main.okr

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivitySharerDynamicBinding
import com.torromex.okrt.android.pojo.SharerDynamicItem
import com.torromex.okrt.android.pojo.SharerDynamicModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.okr.adapter.SharerDynamicModelAdapter
import com.torromex.okrt.android.ui.main.okr.popup.DynamicMenuPopup
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt

/**
 * Shows one user's activity feed, requested through OkrVm in pages of 20 and shown in four time
 * groups through a grouped adapter.
 */
class OkrSharerDynamicActivity : BaseActivity() {
    private lateinit var binding: ActivitySharerDynamicBinding
    val okrVm: OkrVm by lazy {
        ViewModelProvider(this)[OkrVm::class.java]
    }
    lateinit var targetId:String
    lateinit var userId:String
    lateinit var userName:String
    /**
     * Shared by the request code and the observer: a value of 1 tells the observer to drop earlier
     * results, and any larger value makes it append.
     */
    var pageNum:Int = 1
    /**
     * A value of -1 requests every activity type; the filter popup sets it to 2 or 1.
     */
    var businessType:Int = -1
    private val sharerDynamicList = ArrayList<SharerDynamicModel>()
    private val sharerAdapter by lazy { SharerDynamicModelAdapter() }
    /**
     * These four buckets, along with sharerList, keep growing across pages and are only emptied
     * when a page-1 result arrives.
     */
    private val sharerTodayList: ArrayList<SharerDynamicItem> = ArrayList()
    private val sharerWeekList:ArrayList<SharerDynamicItem> = ArrayList()
    private val sharerLastWeekList:ArrayList<SharerDynamicItem> = ArrayList()
    private val sharerEarlierList:ArrayList<SharerDynamicItem> = ArrayList()
    /**
     * Flat list of every row loaded so far; its size is compared with the server total to decide
     * whether more pages exist.
     */
    private val sharerList = ArrayList<SharerDynamicItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivitySharerDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras become empty strings, so each lateinit field is set before it is first
        // read.
        targetId = intent.getStringExtra("targetId") ?:""
        userId = intent.getStringExtra("userId") ?:""
        userName = intent.getStringExtra("userName") ?:""
        binding.tvSharerDynamicTitle.text = "$userName"+"的动态"
        initClick()
        initObserve()
        binding.rvSharerDynamic.adapter = sharerAdapter
        // The adapter and its empty view are set up before the first request, so a page-1 result
        // always has somewhere to render.
        sharerAdapter.setEmptyView(R.layout.data_null_layout_okr)
        getDynamic()
    }

    /**
     * 获取动态信息
     */
    private fun getDynamic(){
        // Resetting to page 1 makes the observer clear all buckets before adding the new rows.
        pageNum = 1
        okrVm.getOkrSharerDynamic(targetId, userId,businessType,pageNum,20)
    }
    private fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.smartRefreshLayout.setOnRefreshListener { getDynamic() }
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request, so the observer sees a value above 1
            // and appends instead of clearing.
            pageNum ++
            okrVm.getOkrSharerDynamic(targetId, userId,businessType,pageNum,20)
        }
        binding.tvAllDynamic.setOnClickListener {
            // The lambda receives the chosen menu index: 0 selects all types (-1), 1 selects type
            // 2, and 2 selects type 1.
            DynamicMenuPopup(this@OkrSharerDynamicActivity, binding.tvAllDynamic){
                when (it) {
                    0 -> {
                        businessType = -1
                        binding.tvAllDynamic.text = "全部动态"
                    }
                    1 -> {
                        businessType = 2
                        binding.tvAllDynamic.text = "任务动态"
                    }
                    2 -> {
                        businessType = 1
                        binding.tvAllDynamic.text = "KR进度动态"
                    }
                }

                // Changing the filter reloads from page 1, so results from the old filter are
                // discarded.
                getDynamic()
            }

        }
    }

    private fun initObserve() {
        okrVm.sharerDynamic.observe(this) {
            // Both calls are made because either a refresh or a load-more may be waiting on this
            // result.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (pageNum == 1) {
                sharerList.clear()
                sharerDynamicList.clear()
                sharerTodayList.clear()
                sharerWeekList.clear()
                sharerLastWeekList.clear()
                sharerEarlierList.clear()
            }

            it.rows?.let { rows ->
                sharerList.addAll(rows)
                if (rows.size > 0) {
                    for (i in 0 until  rows.size){
                        // Each row is sorted by the label returned for its creation date; a row
                        // whose label matches none of the four is still counted in sharerList but
                        // appears in no group.
                        when(DateTimeUtils.getTimeShow(rows[i].createDate)){
                            "今天" -> sharerTodayList.add(rows[i])
                            "本周" -> sharerWeekList.add(rows[i])
                            "上周" -> sharerLastWeekList.add(rows[i])
                            "更早" -> sharerEarlierList.add(rows[i])
                        }
                    }
                    // All four groups are rebuilt on every result, including empty ones, and each
                    // group points at its cumulative bucket.
                    sharerDynamicList.clear()
                    sharerDynamicList.add(SharerDynamicModel("今天",sharerTodayList))
                    sharerDynamicList.add(SharerDynamicModel("本周",sharerWeekList))
                    sharerDynamicList.add(SharerDynamicModel("上周",sharerLastWeekList))
                    sharerDynamicList.add(SharerDynamicModel("更早",sharerEarlierList))
                }
                sharerAdapter.setList(sharerDynamicList)
            }
            // For example, with a total of 45, two pages give 40 rows, so load-more stays on; a
            // third page brings the count to 45 and turns it off.
            if (it.total == null || it.total != sharerList.size) {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            } else {

                binding.smartRefreshLayout.setEnableLoadMore(false)
            }

        }

    }
}
