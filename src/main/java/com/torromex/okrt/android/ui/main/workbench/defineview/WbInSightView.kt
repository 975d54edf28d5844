/*
 * Shows up to three warning reminders as a workbench card, with links to the full insight list and
 * the warning history. setData stores the host activity and role, then calls loadData. loadData
 * fetches page 1 of size 3 on the IO dispatcher, then on the main thread fills warningRemindList
 * and the adapter and switches between the list and the empty layout. Tapping a row's operation
 * view either ignores the reminder, marks it handled and navigates, or opens a reminder screen. A
 * successful ignore or handle request calls loadData again.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ViewWbInSightBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.DealRemind
import com.torromex.okrt.android.pojo.RemindIgnoreModel
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.adapter.WarningRemindAdapter
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.WbGotoRemindActivity
import com.torromex.okrt.android.ui.main.workbench.WbInsightActivity
import com.torromex.okrt.android.ui.main.workbench.WbWarningHistoryActivity
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbInSightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflating with attachToRoot true adds the layout as this view's children at once, so rvItems
     * and the other views exist when init runs.
     */
    private val binding =
        ViewWbInSightBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter: WarningRemindAdapter by lazy {
        WarningRemindAdapter(0)
    }

    /**
     * Kept in step with the adapter's rows because the click handler looks models up by adapter
     * position; refill it wherever adapter.setList is called.
     */
    private val warningRemindList: MutableList<WarningRemindModel> = mutableListOf()

    var currentRole: WorkbenchRoleModel? = null
    /**
     * The handle-and-navigate branch casts this to MainActivity, so it must be a MainActivity and
     * set through setData before that branch runs.
     */
    var activity: FragmentActivity? = null
    var callback: ((hiddenModule: Int, roleId: Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            rvItems.adapter = adapter
            // Both links start their screens without extras.
            llShowMore.setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        WbInsightActivity::class.java
                    )
                )
            }
            tvHistory.setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        WbWarningHistoryActivity::class.java
                    )
                )
            }
        }
        // set before any row exists: the adapter gives a row's views this listener when it creates the row
        adapter.setOnItemChildClickListener { _, view, position ->
                if (position >= warningRemindList.size) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.tv_operation -> {
                        val model = warningRemindList[position]
                        // A remindType of 1 opens the reminder screen. Otherwise a dispose value
                        // of 3 ignores the reminder, and any other value marks it handled and
                        // navigates.
                        if (model.remindType != 1) {
                            when (model.dispose) {
                                3 -> {
                                    //忽略提醒
                                    model.riskWarningIndex?.let { ignoreRemind(it) }
                                }
                                else -> {
                                    //标记已处理
                                    dealRemind(
                                        DealRemind(
                                            model.riskWarningRemindId.toString(),
                                            model.dispose.toString()
                                        )
                                    )
                                    //前往处理
                                    (activity as MainActivity).gotoOkrList(
                                        model.cycleId,
                                        model.cycleInfoId
                                    )
                                }
                            }
                        } else {
                            val intent = Intent(context, WbGotoRemindActivity::class.java)
                            // The whole model travels as a JSON string under "warningRemind", so
                            // the receiving screen must parse the same shape.
                            intent.putExtra("warningRemind", Gson().toJson(model))
                            context.startActivity(intent)
                        }

                    }
                }
            }
    }

    private fun dealRemind(remind: DealRemind) {
        // The request runs on IO. Toasts and the refresh switch to Main because they touch views.
        CoroutineScope(Dispatchers.IO).launch {
            val res = try {
                httpManager.service.dealRemind(remind)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ToastUtils.showToastShort(context, "忽略提醒出错") }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // On success the list is reloaded, so the card shows the server's state after the
                // change.
                if (res.isSuccess) loadData() else ToastUtils.showToastShort(
                    context,
                    res.message ?: "忽略提醒出错"
                )
            }
        }
    }

    private fun ignoreRemind(ignoreModel: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val res = try {
                // The index is wrapped in RemindIgnoreModel as the request body.
                httpManager.service.ignoreRemind(RemindIgnoreModel(riskWarningIndex = ignoreModel))
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ToastUtils.showToastShort(context, "忽略提醒出错") }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (res.isSuccess) loadData() else ToastUtils.showToastShort(
                    context,
                    res.message ?: "忽略提醒出错"
                )
            }
        }
    }

    fun setData(
        activity: FragmentActivity,
        workbenchRoleModel: WorkbenchRoleModel
    ) {
        // The activity is stored before loadData runs, so rows shown after loading can use it in
        // the click handler.
        this.activity = activity
        currentRole = workbenchRoleModel
        binding.tvName.text = "洞察"
        loadData()

    }


    private fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            val splitRole = try {
                // A lazy async started by await behaves like a direct call. An exception it throws
                // is rethrown by await and caught below.
                GlobalScope.async(start = CoroutineStart.LAZY) {
                    httpManager.service
                        .getWarningList(pageNum = "1", pageSize = "3")

                }.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ToastUtils.showToastShort(context, "获取洞察出错") }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (splitRole.isSuccess) {
                    // When data is null, no view changes.
                    splitRole.data?.apply {
                        // A null total counts as 0 and shows the empty layout. If rows is null
                        // while total is positive, the list is cleared and the adapter gets null.
                        if ((total ?: 0) > 0) {
                            warningRemindList.clear()
                            rows?.let { warningRemindList.addAll(it) }
                            binding.tvTotalNum?.text = "共" + this.total + "个"
                            adapter.setList(rows)
                            binding.rvItems.visible()
                            // "Show more" appears only when more rows exist than were fetched.
                            // With total 5 the label reads "共5个" and the link shows because 5 > 3.
                            // With total 2 the link stays hidden.
                            binding.llShowMore.show((this.total ?: 0) > 3)
                            binding.llInSightNull.gone()
                        } else {
                            binding.llInSightNull.visible()
                            binding.llShowMore.gone()
                            binding.rvItems.gone()
                        }
                    }
                } else {
                    // A failed response keeps the previously shown rows and only shows the
                    // message.
                    ToastUtils.showToastShort(context, splitRole.message ?: "获取洞察出错")
                }
            }
        }
    }

}
