/*
 * Shows a paged list of team summaries with pull-to-refresh, load-more, opening a detail screen
 * and deleting rows. Refresh and load-more both request a page through the view model, and one
 * observer merges each returned page into summaryList, which the adapter is fed from and which
 * click positions index. Deletes are queued in pendingDeletes when the delete icon is clicked, and
 * the row is removed only when the view model reports success.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTeamStatisticsBinding
import com.torromex.okrt.android.pojo.NeedSubmitModel
import com.torromex.okrt.android.ui.adapter.TeamStatisticsAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

/**
 * 团队总结列表页面
 */
class TeamStatisticsActivity : BaseActivity(){
    private lateinit var binding: ActivityTeamStatisticsBinding
    private val conclusionVM by lazy { ViewModelProvider(this).get(ConclusionVM::class.java) }
    val adapter by lazy { TeamStatisticsAdapter() } //列表适配器
    var pageNum = 1 //页码
    private val summaryList: MutableList<NeedSubmitModel> = mutableListOf()
    private var deletePosition = 0 //删除的位置
    /**
     * Rows whose delete request has been sent but not yet confirmed, oldest first.
     */
    private val pendingDeletes: MutableList<NeedSubmitModel> = mutableListOf() //待删除的条目
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityTeamStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvTeamStatisticsList.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_conclusion)
        initClick()
        initObserve()
        getData()
    }

    private fun getData() {
        // A refresh restarts at page 1, which makes the observer discard the rows it already
        // holds.
        pageNum = 1
        conclusionVM.getTeamStatisticsList(pageNum) //获取结论列表
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        //刷新列表
        binding.smartLayout.setOnRefreshListener {
            getData()
        }
        binding.smartLayout.setOnLoadMoreListener { //加载更多数据
            pageNum += 1
            conclusionVM.getTeamStatisticsList(pageNum)
        }
        //item点击事件
        adapter.setOnItemClickListener { _, _, i ->
            val intent = Intent(this,TeamStatisticsDetailActivity::class.java)
            // The tapped row is passed whole as Gson JSON under the statisticsJson key.
            intent.putExtra("statisticsJson", Gson().toJson(summaryList[i]))
            startActivity(intent)
        }
        //item子控件点击事件
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.iv_delete -> {//删除
                    deletePosition = i
                    pendingDeletes.add(summaryList[i])
                    conclusionVM.deleteTeamStatistics(summaryList[i].id) //删除
                }
            }
        }
    }

    private fun initObserve() {
        // Observed once: each successful delete removes the row it was asked for.
        conclusionVM.deleteSucc.observe(this, Observer {
            // Matches each success to the oldest queued delete; if none is queued the event is
            // ignored.
            val item = pendingDeletes.removeFirstOrNull() ?: return@Observer
            // Found by identity, so if a refresh has since replaced the rows with new objects the
            // index is -1 and nothing is removed.
            deletePosition = summaryList.indexOfFirst { row -> row === item }
            if (deletePosition < 0) return@Observer
            summaryList.removeAt(deletePosition)
            adapter.removeAt(deletePosition)   // the adapter holds its own copy of the rows (setList copies), so the row leaves it too
        })
        conclusionVM.teamStatisticsInfo.observe(this, Observer {
            // Only page 1 replaces the rows; later pages are appended.
            if (pageNum == 1) {
                summaryList.clear()
            }
            //刷新相关
            binding.smartLayout.finishRefresh()
            binding.smartLayout.finishLoadMore()

            if (it.rows != null) {
                summaryList.addAll(it.rows!!)
            }
            adapter.setList(summaryList)
            // For example, with a total of 25 and pages of 10, having 10 or 20 rows loaded keeps
            // load-more on, and reaching 25 turns it off.
            if (summaryList.size < it.total.toInt()) { //可加载更多
                binding.smartLayout.setEnableLoadMore(true)
            }else{ //不可加载更多
                binding.smartLayout.setEnableLoadMore(false)
            }
        })
    }
}
