/*
 * Builds a popup filter menu for choosing whose OKRs to show and which cycle to use. The
 * constructor inflates the layout and wires three fixed scope entries, a cycle list and four
 * adapters: leader, partter, followed member and department. It then starts a network request
 * whose response fills those adapters and sets companyId and departId. Picks are reported through
 * callback as a type code, id and title, and cycle picks through cycleCallBack as a position. The
 * host calls setDataSort to mark the current choice, and switchCheck redraws the highlight from
 * businiessType and businessId.
 */
package com.torromex.okrt.android.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.https.RetrofitUtils
import com.torromex.okrt.android.https.RxHelper
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.OkrMenuModel
import com.torromex.okrt.android.ui.adapter.OkrFollowedDepartAdapter
import com.torromex.okrt.android.ui.adapter.OkrFollowedMembersAdapter
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.torromex.okrt.android.ui.task.adapter.TodoFilterSortAdapter
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.ToastUtils

import io.reactivex.internal.observers.BlockingBaseObserver

class OkrMenuFilterPopWindow(context: Context) : PopupWindow(context) {
    /**
     * Receives a type code from 1 to 7 in the same scheme as businiessType, then an id and a
     * title; the fixed entries pass myId, companyId or departId, and list rows pass the row's own
     * id and name.
     */
    var callback: ((type: Int, id: String, title: String) -> Unit)? = null
    /**
     * Receives the adapter position of the tapped cycle row, which follows the order of
     * MyApplication's cycleList as set in init.
     */
    var cycleCallBack: ((positon: Int) -> Unit)? = null
    private var tvMyOkr: TextView? = null
    private var tvComOkr: TextView? = null
    private var tvDepartOkr: TextView? = null
    private var tvLeader: TextView? = null
    private var tvPartter: TextView? = null
    private var tvFollowedDepartment: TextView? = null
    private var tvFollowedMembers: TextView? = null
    private var tvFilter: TextView? = null
    private lateinit var view_shadow: View

    private var rvCycle: RecyclerView? = null
    private var rvLeader: RecyclerView? = null
    private var rvPartter: RecyclerView? = null
    private var rvFollowedMember: RecyclerView? = null
    private var rvFollowedDepartment: RecyclerView? = null

    /**
     * All adapters are created lazily on first access, and that access happens inside init()
     * during construction.
     */
    private val bigCycleAdapter: TodoFilterSortAdapter by lazy {
        TodoFilterSortAdapter()
    }

    private val leaderAdapter: OkrFollowedMembersAdapter by lazy {
        OkrFollowedMembersAdapter()
    }
    private val partterAdapter: OkrFollowedMembersAdapter by lazy {
        OkrFollowedMembersAdapter()
    }
    private val followedMemberAdapter: OkrFollowedMembersAdapter by lazy {
        OkrFollowedMembersAdapter()
    }
    private val departmentAdapter: OkrFollowedDepartAdapter by lazy {
        OkrFollowedDepartAdapter()
    }

    /**
     * Holds the last successful menu response; it is cleared and refilled on each success, and its
     * first element supplies companyId.
     */
    var dataList: MutableList<OkrMenuModel> = ArrayList()
    var businiessType = 1 //1我的2部门 3企业，4上级，5下级，6关注人,7关注部门
    var departId = ""
    var companyId = ""
    /**
     * Id of the chosen list entry; switchCheck applies it only to the adapter that matches
     * businiessType 4 to 7.
     */
    var businessId = ""
    /**
     * Read at construction and read again in setDataSort, so the own-OKR entry uses the user
     * loaded at the time of the last of these.
     */
    var myId = MyApplication.getInstance().userPojo?.userInfo?.id
    private var mContext: Context

    init {
        // mContext must be assigned before init() runs, because init() inflates and builds views
        // from it.
        mContext = context
        // 设置视图
        init() // 为主菜单视图的每个子View添加监听器
        // Converts 11 dp to pixels for the popup's shadow depth.
        elevation = DeviceUtil.dp2px(context, 11f).toFloat()
    }


    private fun init() {


        val view = LayoutInflater.from(mContext).inflate(R.layout.view_okr_menu_filter, null)


        // 初始化view布局
        contentView = view
        // A focusable, outside-touchable popup is dismissed by a touch outside it or by the back
        // key.
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = android.R.style.Animation_Activity

        tvFilter = view.findViewById(R.id.tv_filter)
        // The cast requires tv_filter's parent to be a LinearLayout. The top margin is twice the
        // status bar height, so a 24 px bar gives 48 px.
        val filterParams = tvFilter?.layoutParams as LinearLayout.LayoutParams
        filterParams.setMargins(
            0,
            DisplayUtil.getStatusBarHeight(mContext) * 2,
            0,
            0
        )
        tvFilter?.layoutParams = filterParams

        tvLeader = view.findViewById(R.id.tv_my_leader)
        tvPartter = view.findViewById(R.id.tv_my_partter)
        tvFollowedMembers = view.findViewById(R.id.tv_followed_member)
        tvFollowedDepartment = view.findViewById(R.id.tv_followed_department)

        tvMyOkr = view.findViewById(R.id.tv_my_okr)
        tvComOkr = view.findViewById(R.id.tv_company_okr)
        tvDepartOkr = view.findViewById(R.id.tv_department_okr)

        rvCycle = view.findViewById(R.id.rv_cycle_list)
        rvLeader = view.findViewById(R.id.rv_leader)
        rvPartter = view.findViewById(R.id.rv_parter)
        rvFollowedMember = view.findViewById(R.id.rv_follow_member)
        rvFollowedDepartment = view.findViewById(R.id.rv_followed_department)
        view_shadow = view.findViewById(R.id.view_shadow)

        rvCycle?.adapter = bigCycleAdapter

        rvLeader?.adapter = leaderAdapter
        rvPartter?.adapter = partterAdapter
        rvFollowedMember?.adapter = followedMemberAdapter
        rvFollowedDepartment?.adapter = departmentAdapter

        // Any existing empty view is cleared before a new one is set; the leader and partter lists
        // keep the layout's default hint.
        leaderAdapter.removeEmptyView()
        partterAdapter.removeEmptyView()
        leaderAdapter.setEmptyView(R.layout.data_null_layout_okr_menu)
        partterAdapter.setEmptyView(R.layout.data_null_layout_okr_menu)
        followedMemberAdapter.removeEmptyView()
        followedMemberAdapter.setEmptyView(
            LayoutInflater.from(mContext)
                .inflate(R.layout.data_null_layout_okr_menu, null).apply {
                    // Replaces the layout's default hint with a prompt to add followed roles
                    // first.
                    this.findViewById<TextView>(R.id.tv_hint).text = "未找到所关注的角色，请先去添加所要关注的角色。"
                })

        departmentAdapter.removeEmptyView()
        departmentAdapter.setEmptyView(
            LayoutInflater.from(mContext)
                .inflate(R.layout.data_null_layout_okr_menu, null).apply {
                    this.findViewById<TextView>(R.id.tv_hint).text = "未找到所关注的角色，请先去添加所要关注的角色。"
                })
        // Tapping the shaded area outside the menu content closes the popup.
        view_shadow.setOnClickListener { dismiss() }

        // The selection is matched by cycle name and is set before the list itself is filled.
        bigCycleAdapter.setSelectedItem(MyApplication.getInstance()?.one?.name)

        // When cycleList is null, the cycle list stays empty.
        MyApplication.getInstance().cycleList?.let {
            bigCycleAdapter.setList(it.map { it1 -> it1.name })
        }
        // Each fixed entry sets its type, redraws the highlight and then reports; switchCheck runs
        // before the callback so the highlight is current whatever the host does next.
        tvMyOkr?.setOnClickListener {
            businiessType = 1
            switchCheck().let {
                callback?.invoke(
                    1, myId.toString(), "我的OKR"
                )
            }
        }

        tvComOkr?.setOnClickListener {
            businiessType = 3
            switchCheck()
            callback?.invoke(
                3, companyId, "企业OKR"
            )
        }

        tvDepartOkr?.setOnClickListener {
            businiessType = 2
            switchCheck()
            callback?.invoke(
                2, departId, "部门OKR"
            )
        }

        // Only the position is reported; the host must map it back to a cycle.
        bigCycleAdapter.setOnItemClickListener { adapter, view, position -> // 在这里处理条目的点击事件
            cycleCallBack?.invoke(
                position
            )
        }

        // Row clicks on the four lists report types 4 to 7 but leave businiessType and the
        // highlight unchanged until the host calls setDataSort.
        leaderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val userInfo: ChargeUser = leaderAdapter.data[position]

            callback?.invoke(
                4, userInfo.id.toString(), userInfo.name.toString()
            )
        }

        partterAdapter.setOnItemChildClickListener { adapter, view, position ->
            val userInfo: ChargeUser = partterAdapter.data[position]

            callback?.invoke(
                5, userInfo.id.toString(), userInfo.name.toString()
            )
        }

        followedMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            val userInfo: ChargeUser = followedMemberAdapter.data[position]

            callback?.invoke(
                6, userInfo.id.toString(), userInfo.name.toString()
            )
        }

        departmentAdapter.setOnItemChildClickListener { _, _, position ->
            val departInfo: DepartmentItem = departmentAdapter.data[position]

            callback?.invoke(
                7, departInfo.id.toString(), departInfo.name.toString()
            )
        }

        // The request starts at construction, so the four lists show their empty views until a
        // response arrives.
        getOkrMenuList()

    }


    /**
     * For example, type 5 with id "42" unselects all three fixed entries, sets
     * partterAdapter.selectItem to "42" and sets the other three adapters to "".
     */
    private fun switchCheck() {
        tvMyOkr?.isSelected = businiessType == 1
        tvDepartOkr?.isSelected = businiessType == 2
        tvComOkr?.isSelected = businiessType == 3

        leaderAdapter.selectItem = if (businiessType == 4) businessId else ""
        partterAdapter.selectItem = if (businiessType == 5) businessId else ""
        followedMemberAdapter.selectItem = if (businiessType == 6) businessId else ""
        departmentAdapter.selectItem = if (businiessType == 7) businessId else ""
    }


    /**
     * Lets the host restore a choice, such as one made earlier or reported through callback, and
     * then redraws the highlight.
     */
    fun setDataSort(type: Int, idInfo: String) {
        businiessType = type

        businessId = idInfo

        myId = MyApplication.getInstance().userPojo?.userInfo?.id

        switchCheck()

    }

    fun showToast(content: String?) {
        // A null server message or a null exception message shows no toast.
        content?.let { ToastUtils.toast(mContext, it) }
    }

    //获取OKR筛选菜单数据
    private fun getOkrMenuList() {
        // The response is handled by the observer below.
        RetrofitUtils.getApiUrl().okrMenu.compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : BlockingBaseObserver<Any>() {

                // The untyped override forwards to the typed overload by casting the value to the
                // menu response type.
                override fun onNext(value: Any) {
                    onNext(value as BaseResponsePojo<List<OkrMenuModel>>)
                }

                fun onNext(t: BaseResponsePojo<List<OkrMenuModel>>) {

                    // On failure only a toast is shown; a success with null data leaves all lists
                    // and ids unchanged.
                    if (t.isSuccess) {
                        if (t.data != null) {

                            dataList.clear()
                            //获取当前用户所在公司信息
                            dataList.addAll(t.data!!)
                            companyId = dataList.getOrNull(0)?.companyId.toString()
                            //获取当前用户所在部门信息
                            departId = dataList.filter {
                                it.conditionName.contains("我的部门")
                            }.getOrNull(0)?.departList?.getOrNull(0)?.id?.toString() ?: ""

                            // Each list takes the userList of the first group whose condition name
                            // contains its label; later matching groups are ignored.
                            leaderAdapter.setList(
                                t.data!!.filter { it.conditionName.contains("上级") }
                                    .getOrNull(0)?.userList
                            )
                            partterAdapter.setList(
                                t.data!!.filter { it.conditionName.contains("下级") }
                                    .getOrNull(0)?.userList
                            )
                            followedMemberAdapter.setList(
                                t.data!!
                                    .filter { it.conditionName.contains("关注的人") }
                                    .getOrNull(0)?.userList
                            )

                            // Followed departments come from departList rather than userList, and
                            // feed the type 7 callback.
                            departmentAdapter.setList(
                                t.data!!.filter { it.conditionName.contains("关注的部门") }
                                    .getOrNull(0)?.departList
                            )
                        }

                    } else {
                        showToast(t.message)
                    }
                }

                // Network or parsing errors surface only as a toast, and the lists keep their
                // previous contents.
                override fun onError(e: Throwable) {
                    showToast(e.message)
                }
            })
    }


}
