/*
 * Shows a workbench card listing OKR objectives for one cycle and one business scope, and reloads
 * it whenever a filter changes. setData stores the host activity, role and cycle, derives
 * businessId and businessType from the role, then calls loadData. loadData runs the request on an
 * IO coroutine and switches to the main thread to fill the adapter or show the empty state. The
 * cycle dialog, the department popup and the refresh callback all change shared fields and then
 * call loadData again. The refresh callback is registered with MyHandlerRefreshData while the view
 * is attached and released when it detaches.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ViewWbOkrViewBinding
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.adapter.WbObjListAdapter
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.target.add.AddTargetActivity
import com.torromex.okrt.android.ui.main.workbench.WbOkrActivity
import com.torromex.okrt.android.ui.popup.OkrMenuPopWindow
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.https.httpManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 工作台 okr
 */
class WbOkrView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWbOkrViewBinding
    private lateinit var popWindow: OkrMenuPopWindow
    val adapter: WbObjListAdapter by lazy { WbObjListAdapter() }
    /**
     * Holds the same rows handed to the adapter, so a click position can be looked up here to read
     * the target id.
     */
    private val roomList: MutableList<TargetPojo> = ArrayList()

    var cycleInfo: CycleInfo? = null
    var currentBigCycle: MainBigCyclerDataBean? = null
    var currentRole: WorkbenchRoleModel? = null
    /**
     * Read once when the view is constructed, so a user change after that does not reach
     * businessId.
     */
    val userInfo: UserInfo? = MyApplication.getInstance().userPojo?.userInfo

    var businessId: String? = ""
    var businessType: Int = 1
    /**
     * Must be set through setData before the cycle selector is tapped, because that click
     * dereferences it with !!.
     */
    var activity: FragmentActivity? = null

    var callback: ((type: Int, item: Int) -> Unit)? = null

    init {
        val from = LayoutInflater.from(context)
        // Inflates the layout straight into this ConstraintLayout, since attachToParent is true.
        binding = ViewWbOkrViewBinding.inflate(from, this, true)
        initView()
    }

    /**
     * Reloads only for the REFRESH_WB_OKR type and ignores every other refresh type.
     */
    private val refreshCallback: (Int, Any) -> Unit = { type, item ->
        if (type == UtileUseKt.REFRESH_WB_OKR) {
            this.loadData()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Assigning replaces any callback another view has already put into MyHandlerRefreshData.
        MyHandlerRefreshData.callback = refreshCallback
    }

    override fun onDetachedFromWindow() {
        // Released before the super call so that a refresh posted during detach no longer reaches
        // this view.
        MyHandlerRefreshData.release(refreshCallback)
        super.onDetachedFromWindow()
    }

    private fun initView() {
        binding.apply {
            rvItems.adapter = adapter
            llShowMore.setOnClickListener {
                context.startActivity(Intent(context, WbOkrActivity::class.java).apply {
                    // The current role is passed as a JSON string, so the receiving activity has
                    // to parse it with Gson.
                    putExtra("currentRole", Gson().toJson(currentRole))
                })
            }
            //选择周期
            tvSelectCycle.setOnClickListener {
                MeetingSelectCycleDialog.newInstance().apply {
                    selectCallback = {
                        cycleInfo = it
                        loadData()
                    }
                }.show(activity!!.supportFragmentManager)
            }
            //选择部门
            tvSelectDepart.setOnClickListener {
                // The popup is built on the first tap only, so its callback is registered just
                // once. Selecting an entry updates the label, the scope type and the id, and then
                // reloads.
                if (!this@WbOkrView::popWindow.isInitialized) {
                popWindow = OkrMenuPopWindow(context)
                popWindow.setCallback { businessType, businessId, businessName ->
                    tvSelectDepart.text = businessName
                    this@WbOkrView.businessType = businessType
                    this@WbOkrView.businessId = businessId
                    loadData()
                }
                }
                // The same button toggles the popup, closing it if it is already open.
                if (popWindow.isShowing) {
                    hideSpinWindow()
                } else {
                    showSpinWindow()
                }
            }
            adapter.setOnItemClickListener { adapter, view, position ->
                context.startActivity(Intent(context, OKRDetailsActivity::class.java).apply {
                    // Relies on roomList being in step with the adapter, which loadData keeps by
                    // clearing and refilling it before setList.
                    putExtra("targetId", roomList[position].id)
                })
            }
            //创建okr
            llOkrNull.setOnClickListener {
                context.startActivity(Intent(context, AddTargetActivity::class.java))
            }
        }
    }

    fun setData(
        activity: FragmentActivity,
        workbenchRoleModel: WorkbenchRoleModel,
        bigCycle: MainBigCyclerDataBean?,
        twoCycle: CycleInfo?
    ) {
        this.activity = activity
        this.currentRole = workbenchRoleModel
        this.currentBigCycle = bigCycle
        this.cycleInfo = twoCycle

        // Role names map to scopes. "boss" uses the company id, "管理者" uses the department id, and
        // any other name, including null, uses the user's own id.
        when (workbenchRoleModel?.name) {
            "boss" -> {
                businessId = userInfo?.companyId //公司 id
            }
            "管理者" -> {
                businessId = userInfo?.departId //部门 id
            }
            else -> {
                businessId = userInfo?.id //个人 id
            }
        }
        // Gives the scope code that matches the id above. For example, the role "管理者" gives
        // businessType 2 with businessId set to departId.
        businessType = when (this@WbOkrView.currentRole?.name) {
            "boss" -> 3//公司
            "管理者" -> 2 //所属部门
            else -> 1 //个人
        }
        loadData()
    }

    public fun loadData() {
        // The label is updated before the request starts, so it shows the new cycle even if the
        // request fails.
        binding.tvSelectCycle.text = cycleInfo?.name//周期
        CoroutineScope(Dispatchers.IO).launch {
            try {
            // A lazy async followed at once by await simply suspends until the request returns.
            // Any exception it throws goes to the catch below.
            val okrBackData = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getWorkbenchObj(
                    "1",
                    "3",
                    cycleInfo?.id.toString(),
                    businessType,
                    businessId.toString()
                )
            }.await()

            // View updates need the main thread, so the result is handled after switching from IO.
            withContext(Dispatchers.Main) {
                val okrBackDataBean: BaseResponsePojo<PageModel<TargetPojo>> = okrBackData
                if (okrBackDataBean.isSuccess) {
                    // If data is null, the view keeps whatever state it showed before.
                    okrBackDataBean.data?.let {
                        // A null total counts as 0. For example, total 5 fills the list, shows
                        // "共5个" and shows "more" because 5 > 3, while total 2 hides "more".
                        if((it.total?:0  )> 0) {
                            //有okr
                            roomList.clear()
                            it.rows?.let {
                                roomList.addAll(it)
                            }
                            binding.tvTotalNum?.text = "共" + it.total + "个"
                            adapter.setList(it.rows)

                            binding.rvItems.visible()
                            binding.tvSelectCycle.visible()
                            binding.tvSelectDepart.visible()
                            it.total?.let { it1 -> binding.llShowMore.show(it1 > 3) }
                            binding.llOkrNull.gone()
                        }else{
                            //无okr
                            binding.llOkrNull.visible()
                            binding.llShowMore.gone()
                            binding.tvSelectCycle.gone()
                            binding.tvSelectDepart.gone()
                            binding.rvItems.gone()
                        }
                    }
                } else {
                    // Uses the server message when one is present and otherwise the generic text.
                    ToastUtils.showToastShort(context, okrBackDataBean.message?:"获取okr出错")
                }
            }
            } catch (e: Exception) {
                // The toast must run on the main thread, and the catch block runs on IO.
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取okr出错")
                }
            }
        }
    }



    /**
     * 显示选择框
     */
    private fun showSpinWindow() {
        // Setting the size, the soft-input behaviour and the background only while the popup is
        // closed avoids changing an open window.
        if (!popWindow.isShowing) {
            popWindow.width = RelativeLayout.LayoutParams.MATCH_PARENT
            popWindow.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            popWindow.inputMethodMode =
                PopupWindow.INPUT_METHOD_NEEDED//PopupWindow 设置 inputMethodMode 为 INPUT_METHOD_NEEDED 这样，当弹窗显示的时候，输入法就不会遮盖弹窗。
            popWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // A transparent background drawable is set before the popup is shown, and it is
            // anchored below the department selector.
            popWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context!!, android.R.color.transparent
                )
            )
            popWindow.showAsDropDown(binding.tvSelectDepart)
        }
    }


    /**
     * 隐藏选择框
     */
    private fun hideSpinWindow() {
        // The guard makes a second dismiss on a closed popup do nothing.
        if (popWindow.isShowing) {
            popWindow.dismiss()
        }
    }
}
