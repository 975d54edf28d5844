/*
 * Shows a paged, pull-to-refresh list of meetings, each expandable into its sub-meeting entries,
 * and sends the row actions (open, stop, skip, set reminder, add attendees) to an activity-scoped
 * MeetingVm. Data moves one way: getMeetingList asks the model for a page, the meetingListBeans
 * observer clears or appends into lists and redraws the list, and each action result observed in
 * initObser reloads from page 1. Row handlers take a position and an index into lists and its
 * meetingInfoList, so they depend on lists matching what was last bound. Shared state is pageNum,
 * currentChoseIndex (set by addPeople before the attendee dialog answers) and currentOperationId
 * (keeps an expanded meeting open across reloads). datdBind is created in onCreateView and must
 * exist before initView builds the adapters and observers.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.AdapterMeetingBinding
import com.torromex.okrt.android.databinding.AdapterMeetingSortBinding
import com.torromex.okrt.android.databinding.FragmentMeetingBinding
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingListBean
import com.torromex.okrt.android.pojo.MeetingSetJoinPeople
import com.torromex.okrt.android.pojo.MeetingSetRemind
import com.torromex.okrt.android.pojo.MeetingUser
import com.torromex.okrt.android.pojo.TitleSetting
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.DialogCancelAndSure
import com.torromex.okrt.android.ui.dialog.MeetingDateRemindDialog
import com.torromex.okrt.android.ui.login.AdapterImageShow
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.UtileUse
import com.google.gson.Gson

import java.util.Calendar
import java.util.Date

//会议模块
class FragmentMeeting : BaseFragment() {

    /**
     * Scoped to the host activity, so any other fragment of the same activity that asks the
     * provider for MeetingVm gets this same instance and its LiveData.
     */
    val meetingVm by lazy {
        ViewModelProvider(requireActivity()).get(MeetingVm::class.java)
    }

    /**
     * Backing list of the outer adapter, passed by reference, so changes made in the observer show
     * after notifyDataSetChanged; click handlers index into it by row position.
     */
    val lists = mutableListOf<MeetingListBean>()
    /**
     * Page requested next; reset to 1 before every clearing reload and incremented only by
     * load-more.
     */
    var pageNum = 1
    //选择参会人弹窗
    val dialogpeopleChose by lazy { AddProjectClearAlreadyMemberDialog() }
    /**
     * Rebuilt from scratch on each attendee-dialog callback.
     */
    val judgesUsers = mutableListOf<MeetingUser>()// 选择的参会用户
    /**
     * Filled by addPeople with every user of the chosen meeting, sponsor included.
     */
    val alireadyUser = mutableListOf<MeetingUser>()
    /**
     * Reassigned on every row bind, so it refers to the most recently bound row.
     */
    lateinit var childDataBind: AdapterMeetingBinding

    /**
     * Weekday names starting at Sunday; the 1-based day numbers in remindCycle are mapped with
     * value - 1, so 1 gives "日" and 7 gives "六".
     */
    val listzhou = mutableListOf("日", "一", "二", "三", "四", "五", "六")
    /**
     * Four pages for the banner; the count matches the 25 percent progress step in initViewpage.
     */
    val listsImg = mutableListOf(
        R.drawable.icon_yuanzhuo_meeting,
        R.drawable.icon_gongshi_meeting,
        R.drawable.icon_tuijin_meeting,
        R.drawable.icon_fupan_meeting
    )

    /**
     * -1 until addPeople records a row; the attendee callback indexes lists with it.
     */
    var currentChoseIndex = -1
    /**
     * Id of the meeting last expanded or collapsed; an empty string when that meeting had no id.
     */
    var currentOperationId = ""

    lateinit var datdBind: FragmentMeetingBinding

    /**
     * Returns null; the view is produced by onCreateView below through data binding.
     */
    override fun getContentView(): View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        datdBind =
            DataBindingUtil.inflate(inflater, R.layout.fragment_meeting, container, false)
        // Makes the fragment available to the layout as its fragmentMeeting variable.
        datdBind.fragmentMeeting = this
        return datdBind.root
    }

    /**
     * Order matters: the binding already exists, the page is reset, the adapters and listeners are
     * set up, and the observers come last so that results never arrive before datdBind.adapter is
     * set.
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        datdBind.avator = MyApplication.getInstance()?.getUserPojo()?.userInfo?.avatar
        datdBind.mainActivity = activity as MainActivity
        pageNum = 1
        initViewpage()

        val datdAdapter = AdapterDatabind(
            lists,
            R.layout.adapter_meeting,
            object :
                AdapterDatabind.DataInit<AdapterMeetingBinding> {
                // Binds one meeting row and builds a new inner adapter for its entries on every
                // bind.
                override fun dataInit(viewDataBinding: AdapterMeetingBinding, position: Int) {
                    childDataBind = viewDataBinding
                    val currentBean = lists[position]
                    viewDataBinding.bean = currentBean
                    viewDataBinding.clickInfo = this@FragmentMeeting
                    viewDataBinding.index = position
                    // The row counts as the user's own when the current user's id equals
                    // sponsorId.
                    viewDataBinding.isAdmin =
                        MyApplication.getInstance().getUserPojo()?.userInfo
                            ?.id == currentBean.sponsorId
                    // Copies the entry references into a fresh list, empty when meetingInfoList is
                    // null; the elements are the same MeetingInfo objects as in the bean.
                    val list = mutableListOf<MeetingInfo>()
                    viewDataBinding.bean?.let {
                        list.addAll(it.meetingInfoList ?: listOf())
                    }

                    currentBean.meetingUserList
                        ?.let {
                            // Only users with type 0 appear in the avatar strip; userList still
                            // receives every user.
                            viewDataBinding.ivCollaboratorHeads.initDatas(
                                it.filter { item -> item.type == 0 }
                                    .map { item ->
                                        item.avatar.toString()
                                    }.toMutableList()
                            )
                            viewDataBinding.userList = it
                        }
                    // The inner adapter is built on the copied list, so its size is fixed at bind
                    // time.
                    viewDataBinding.adapter = AdapterDatabind(
                        list,
                        R.layout.adapter_meeting_sort,
                        object :
                            AdapterDatabind.DataInit<AdapterMeetingSortBinding> {
                            override fun dataInit(
                                viewDataBinding: AdapterMeetingSortBinding,
                                index: Int
                            ) {
                                // position is the outer row index captured from the enclosing
                                // bind, while index is the entry inside that row.
                                viewDataBinding.position = position
                                viewDataBinding.fragment = this@FragmentMeeting
                                viewDataBinding.bean =
                                    lists[position].meetingInfoList?.get(index)
                                //type=2 时开始和截止时间取自会议本身
                                if (list[index].type == 2) {
                                    // Since list and meetingInfoList share objects, this write
                                    // also changes the bean bound just above.
                                    list[index].startDate = lists[position].startDate
                                    list[index].endDate = lists[position].endDate
                                }

                                viewDataBinding.isAdmin = lists[position].sponsorId ==
                                        MyApplication.getInstance()?.getUserPojo()?.userInfo
                                    ?.id
                                viewDataBinding.index = index
                                viewDataBinding.titleMeetings =
                                    resources.getStringArray(R.array.meeting_type).toMutableList()
                                viewDataBinding.meetingStatus =
                                    resources.getStringArray(R.array.meeting_status).toMutableList()
                                viewDataBinding.childItemCon.layoutParams.width =
                                    DeviceUtil.getDeviceWidth(activity!!) - UtileUse.dip2px(44f)
                                // list[0] is safe here because an entry is being bound, so the
                                // list has at least one element; true while the first entry still
                                // has status 0.
                                viewDataBinding.isOneMeetingProcess = list[0].status == 0

                                // With && binding tighter than ||, this is true for an entry of
                                // any type but 2 at status 2, or for a type 2 entry whose meeting
                                // has status 2 or 0. Example: type 1 at status 2 gives true; type
                                // 2 under a meeting at status 1 gives false.
                                fun canSetRemind(): Boolean {
                                    val meetingInfo = viewDataBinding.bean
                                    return if ((meetingInfo?.status == 2 && meetingInfo?.type != 2) ||
                                        (currentBean.status == 2 || currentBean.status == 0) && meetingInfo?.type == 2
                                    ) true else false
                                }
                                viewDataBinding.isCanSetReminded = canSetRemind()

                                fun setTime() {
                                    // A view-only entry (status not 0) can be opened: entry 0 at
                                    // status 1 or 3, entry 1 at any status except 0, later entries always.
                                    when (index) {
                                        0 -> {
                                            viewDataBinding.isCanJump =
                                                list[index].status == 1 || list[index].status == 3
                                        }
                                        1 -> {
                                            viewDataBinding.isCanJump = list[index].status != 0
                                        }
                                        else -> {
                                            viewDataBinding.isCanJump = true
                                        }
                                    }
                                    // Any entry whose status is not 0 is shown read-only.
                                    viewDataBinding.isonlySee =
                                        !(list[index].status == 0)

                                    // Label choice: reminder type 2 shows "不提醒"; entry index 2
                                    // gets a weekly text built from remindNumber and remindCycle;
                                    // any other entry maps remindType to a fixed day-before text.
                                    viewDataBinding.tvRemindText.text =
                                        if (list[index].meetingInfoRemind?.type == 2) {
                                            "不提醒"
                                        } else if (index == 2) {
                                            // Example: remindNumber 2 and remindCycle "1,3" give
                                            // "每2周 日 ,二"; a remindNumber of 1 or null keeps "每周 ".
                                            var result = "每周 "
                                            var weekReal = result
                                            var remindNumber =
                                                list[index].meetingInfoRemind?.remindNumber
                                            remindNumber?.let { item ->
                                                weekReal = if (item == 1)
                                                    "每周 "
                                                else
                                                    "每${item}周 "
                                                result = weekReal
                                            }
                                            list[index].meetingInfoRemind?.remindCycle?.let { items ->
                                                val timeStr = items.split(",")
                                                if (timeStr.isNotEmpty()) {
                                                    // This lambda's index shadows the entry index and
                                                    // means the position within timeStr; each non-empty
                                                    // part must be a number from 1 to 7, and empty parts
                                                    // are skipped.
                                                    timeStr.forEachIndexed { index, s ->
                                                        if (s.isNotEmpty()) {
                                                            result = if (index < timeStr.size - 1)
                                                                result + listzhou[timeStr[index].toInt() - 1] + " ,"
                                                            else
                                                                result + listzhou[timeStr[index].toInt() - 1]
                                                        }
                                                    }
                                                }
                                            }
                                            result
                                        } else {

                                            // The let runs even when the remind object is null, so
                                            // null, like any value other than 1, 2 or 3, falls to
                                            // the one-week-before text.
                                            list[index].meetingInfoRemind?.remindType.let {
                                                if (it==1) {
                                                    "当天(9:00)"
                                                } else if (it==2){
                                                    "一天前(9:00)"
                                                } else if (it==3) {
                                                    "两天前(9:00)"
                                                } else "一周前(9:00)"
                                            }
                                        }
                                }
                                // Runs once per bind, so the flags and label follow the data at
                                // bind time.
                                setTime()
                            }
                        })
                }
            })

        // The observers below redraw through datdBind.adapter, which is this adapter.
        datdBind.adapter = datdAdapter
        /** 刷新 */
        datdBind.mainOkrSrlcontrol.setOnRefreshListener {
            // A pull to refresh restarts at page 1 and asks for the list to be replaced.
            pageNum = 1
            getMeetingList(true)
        }
        /** 加载 */
        datdBind.mainOkrSrlcontrol.setOnLoadMoreListener {
            // Load-more asks for the next page and appends it without clearing.
            pageNum++
            getMeetingList(false)
        }
        // An empty selection only shows a toast and sends nothing; otherwise each chosen user
        // becomes a MeetingUser and the whole set is sent for the meeting at currentChoseIndex,
        // which addPeople set before showing the dialog.
        dialogpeopleChose.callback = {
            judgesUsers.clear()
            if (it.size == 0) {
                showToast("参会人不能为空哦!")
            } else {
                it.forEach { item ->
                    judgesUsers.add(
                        MeetingUser(
                            attendUserId = item?.id,
                            avatar = item?.avatar,
                            name = item?.name
                        )
                    )

                }
                if (judgesUsers.isNotEmpty()) {
                    meetingVm.addJoinPeople(
                        MeetingSetJoinPeople(
                            lists[currentChoseIndex].meetingId,
                            judgesUsers
                        )
                    )
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so results are delivered only while it
        // is active.
        initObser()

    }

    private fun initObser() {
        // Every state message is shown as a toast except those whose status is 54003.
        meetingVm.state.observe(this) {
            if (it.status != 54003)
                showToast(it.message)
        }

        // A reminder result reloads the first page and replaces the list.
        meetingVm.meetingRemindResult.observe(this) {
            pageNum = 1
            getMeetingList(true)
        }

        // Both the refresh and load-more indicators are stopped whichever one started the request;
        // needClear decides between replacing and appending.
        meetingVm.meetingListBeans.observe(this) {
            datdBind.mainOkrSrlcontrol.finishRefresh()
            datdBind.mainOkrSrlcontrol.finishLoadMore()
            if (it.needClear) lists.clear()
            it?.rows?.let { it1 -> lists.addAll(it1) }

            // The reload brings in new bean objects, so the meeting last toggled is marked open
            // again to keep it expanded.
            lists.forEach { item ->
                if (item.meetingId == currentOperationId) {
                    item.openMeetingChild = true
                }
            }
            // The empty-state group is shown only when no meeting is left after the merge.
            if (lists.isEmpty())
                datdBind.groupNoContent.visibility = View.VISIBLE
            else
                datdBind.groupNoContent.visibility = View.GONE
            datdBind.adapter?.notifyDataSetChanged()
        }

        meetingVm.joinPeople.observe(this) {
            // Restarts from page 1 and clears the list, as a refresh does.
            pageNum = 1
            getMeetingList(true)
        }

        // Every action result below reloads the first page, so the row shows the server's new
        // state.
        meetingVm.remindData.observe(this) {
            pageNum = 1
            getMeetingList(true)
        }

        meetingVm.addSucc.observe(this) {
            pageNum = 1
            getMeetingList(true)
        }
        meetingVm.stopMeetingreturn.observe(this) {
            pageNum = 1
            getMeetingList(true)
        }
    }

    /**
     * The page number is sent as a string; the meetingListBeans observer later clears lists when
     * the result's needClear is set.
     */
    fun getMeetingList(needclear: Boolean) {
        val dateString = pageNum.toString()
        meetingVm.getMeetingList(dateString, needClear = needclear)
    }

    private fun initViewpage() {
        // Progress shows 25 percent per page: position 0 gives 25, position 3 gives 100, and
        // position % 4 keeps the value in that range.
        datdBind.viewpage2.adapter = AdapterImageShow(requireActivity(), listsImg)
        datdBind.mainOkrItemProgress.percent = 25f
        datdBind.viewpage2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                datdBind.mainOkrItemProgress.percent = (25f * (1 + position % 4))
            }
        })
    }

    /**
     * Reloads page 1 each time the fragment resumes, including on return from the meeting screens
     * opened below.
     */
    override fun onResume() {
        super.onResume()
        pageNum = 1
        getMeetingList(true)
    }

    //打开和关闭 会议列表中的会议
    fun openOrHideMeetingList(bean: MeetingListBean) {
        // Recorded so the meetingListBeans observer can keep this meeting expanded after the next
        // reload.
        currentOperationId = bean.meetingId ?: ""
        bean.openMeetingChild = !bean.openMeetingChild
        datdBind.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns the positions of users whose type is 0; example: types [0, 1, 0] give [0, 2].
     */
    fun getJoinIndex(users: MutableList<MeetingUser>): MutableList<Int> {
        val joinIndex = mutableListOf<Int>()
        users.forEachIndexed { index, it ->
            when (it.type) {
                0 -> {
                    joinIndex.add(index)
                }
            }
        }
        return joinIndex
    }

    /**
     * Both create buttons open CreateMeetingActivity; any other view id is ignored.
     */
    fun onclick(view: View) {
        when (view.id) {
            R.id.create_meeting, R.id.iv_add_meeting -> {
                startActivity(Intent(context, CreateMeetingActivity::class.java))
            }
            else -> {
            }
        }
    }

    /**
     * Entries at status 2 do not open; otherwise info.type picks the screen, and the title joins
     * cycle name, cycle info name, meeting name and the matching meeting_type label, whose index
     * equals the type.
     */
    fun turuMeetingDetails(info: MeetingInfo, position: Int) {
        if (info.status == 2) return
        var back = lists[position]
        when (info.type) {
            0 -> {
                Intent(activity, RoundTableActivity::class.java).apply {
                    putExtra("data", info)
                    putExtra("meetingName", lists[position].name ?: "圆桌会")
                    putExtra(
                        "memberInfo",
                        Gson().toJson(lists[position].meetingUserList)
                    )
                    // Falls back to an empty id when the meeting has no sponsor.
                    putExtra("attendUserId", lists[position].sponsorId ?: "")
                    putExtra("cycleId", lists[position].cycleInfoId)
                    putExtra(
                        "titleName", (back.cycleName
                                + " " + back.cycleInfoName
                                + "   " + back.name).plus(
                            " ,${resources.getStringArray(R.array.meeting_type)[0]}"
                        )
                    )
                }.run { startActivity(this) }
            }
            1 -> {
                Intent(activity, ActivityGongShiMeeting::class.java).apply {
                    putExtra("data", info)
                    putExtra("attendUserId", lists[position].sponsorId)
                    putExtra("meetingName", lists[position].name ?: "共识会")
                    putExtra(
                        "titleName", (back.cycleName
                                + " " + back.cycleInfoName
                                + "   " + back.name).plus(
                            ", ${resources.getStringArray(R.array.meeting_type)[1]}"
                        )
                    )
                }.run { startActivity(this) }
            }
            2 -> {
                // Writes the meeting's end date into the shared entry object before it is sent.
                info.endDate = lists[position].endDate
                Intent(activity, ActivityTuiJinMeeting::class.java).apply {
                    putExtra("data", info)
                    putExtra("meetingName", lists[position].name ?: "推进会")
                    putExtra("cycleId", lists[position].cycleInfoId)
                    // Types 2 and 3 share ActivityTuiJinMeeting; the "type" extra, 0 here and 1
                    // below, tells them apart.
                    putExtra("type", 0)
                    putExtra("meetingInfoStatus", "0")
                    putExtra("hisSort", info.sort)
                    putExtra(
                        "titleName", (back.cycleName
                                + " " + back.cycleInfoName
                                + "   " + back.name).plus(
                            " ,${resources.getStringArray(R.array.meeting_type)[2]}"
                        )
                    )
                }.run { startActivity(this) }
            }
            3 -> {
                Intent(activity, ActivityTuiJinMeeting::class.java).apply {
                    putExtra("data", info)
                    // The end date goes in a separate extra here instead of being written into
                    // info.
                    putExtra("endTime", lists[position].endDate)
                    putExtra("meetingName", lists[position].name ?: "复盘会")
                    putExtra("cycleId", lists[position].cycleInfoId)
                    putExtra("type", 1)
                    putExtra(
                        "titleName", (back.cycleName
                                + " " + back.cycleInfoName
                                + "   " + back.name).plus(
                            " ,${resources.getStringArray(R.array.meeting_type)[3]}"
                        )
                    )
                }.run { startActivity(this) }
            }
            else -> {
            }
        }
    }

    /**
     * Remembers the row for the dialog callback, then lists the attendee ids without the sponsor,
     * with a null id kept as an empty string, so the dialog can mark who already attends.
     */
    fun addPeople(position: Int) {
        currentChoseIndex = position
        dialogpeopleChose.alredyUser.clear()
        alireadyUser.clear()
        judgesUsers.clear()
        lists[position].meetingUserList?.let {
            dialogpeopleChose.alredyUser.addAll(it.filter { item ->
                item.attendUserId != lists[position].sponsorId
            }.map { items ->
                items.attendUserId ?: ""
            }.toMutableList())

            alireadyUser.addAll(it)
        }
        dialogpeopleChose.show(childFragmentManager)
    }

    /**
     * Type 2 entries use their own dialog; any other type uses the date dialog, whose settings
     * depend on the entry type and on the state of the row's first entry.
     */
    fun showDateRemindDialog(bean: MeetingInfo, position: Int) {
        val dateRemindDialog by lazy { MeetingDateRemindDialog.newInstance() }
        // changeType 在多次回调之间保留上一次的值
        var changeType = 1
        // The tui-jin dialog gets the entry itself and sends whatever it returns straight to the
        // model.
        if (bean.type == 2) {
            DialogTuiJinRemind().apply {
                this.bean = bean
                callback = {
                    // the fragment's model (the dialog has one of its own), whose result reloads the list
                    this@FragmentMeeting.meetingVm.setTuiJinMeetingRemin(it)
                }
            }.show(childFragmentManager)
        } else {
            dateRemindDialog.apply {
                when(bean.type) {
                    // The date is editable unless the first entry is type 0 with a status other
                    // than 1 or 3; the preset day is entry 1's start date, so at least two entries
                    // must exist.
                    1 -> {
                        lists[position].meetingInfoList?.let {
                            isCanChangeDatte =
                                if (it[0].type == 0) {
                                    it[0].status == 1 || it[0].status == 3
                                } else true
                            selectDay = it[1].startDate ?: ""
                        }
                    }
                    else ->{
                        isCanChangeDatte = true
                        // Other types preset the day of the entry at position bean.type, with a
                        // null type read as 0; example: type 3 uses entry 3's start date.
                        selectDay = lists[position].meetingInfoList?.get(bean.type ?: 0)?.startDate ?: ""
                    }
                }
                // remindType 0 sends type 2; otherwise a first entry of type 0 sends 1 when its
                // status is 1 or 3, else 0 for a type 1 entry and 1 for the rest. Example: type 1
                // entry, first entry type 0 at status 2, remindType 1 gives 0.
                callback = { remindCycle, remindType ->
                    if (remindType == 0)
                        changeType = 2
                    else
                        lists[position].meetingInfoList?.let {
                            changeType = if (it[0].type == 0) {
                                if (it[0].status == 1 || it[0].status == 3) {
                                    1
                                } else if (bean.type == 1) 0 else 1
                            } else 1
                        }
                    meetingVm.setMeetingRemind(
                        MeetingSetRemind(
                            meetingInfoId = bean.meetingInfoId ?: "",
                            meetingInfoRemindId = bean.meetingInfoRemind?.meetingInfoRemindId ?: "",
                            remindDate = remindCycle,
                            remindType = remindType,
                            type = changeType
                        )
                    )
                }
                // Preselects the current reminder type, 0 when none is set.
                this.position = bean.meetingInfoRemind?.remindType ?: 0
            }.show(childFragmentManager)
        }
    }

    /**
     * Asks for confirmation first; only the entry at index 2 compares its meeting's end date with
     * today, and every other entry is stopped with the flag "1".
     */
    fun stopMeeting(position: Int, index: Int) {
        activity?.let {
            DialogCancelAndSure(it, TitleSetting("是否结束会议?"), {
                when (index) {
                    2 -> {
                        var nowDate: Calendar
                        var clickDate: Calendar
                        with(lists[position]) {
                            // The end date is parsed from the meeting's endDate string, and today
                            // is set on a clone of that calendar so both use the same time zone
                            // and locale.
                            clickDate =
                                Calendar.getInstance()
                            clickDate.time = DateTimeUtils.timeConveryDate(this.endDate)

                            nowDate = clickDate.clone() as Calendar
                            nowDate.time = Date(System.currentTimeMillis())
                        }

                        // The year gap is multiplied by the number of days in the current year.
                        val date1 = clickDate.get(Calendar.DAY_OF_YEAR) +
                                (clickDate.get(Calendar.YEAR) - nowDate.get(Calendar.YEAR)) *
                                nowDate.getActualMaximum(Calendar.DAY_OF_YEAR)

                        val date2 = nowDate.get(Calendar.DAY_OF_YEAR)

                        // Day-of-year is compared, with an end date in a later year shifted by
                        // that year's length. Example: end day 20, today day 10, gap 10 > 7,
                        // flag ""; end day 15, gap 5, flag "1".
                        if (date1 > date2 && date1 - date2 > 7)
                            meetingVm.meetingStop(
                                lists[position].meetingInfoList?.get(index)?.meetingInfoId
                                    ?: "", ""
                            )
                        else
                            meetingVm.meetingStop(
                                lists[position].meetingInfoList?.get(index)?.meetingInfoId
                                    ?: "", "1"
                            )
                    }
                    else -> {
                        // Entries other than index 2 always send "1", with an empty id when the
                        // entry has none.
                        meetingVm.meetingStop(
                            lists[position].meetingInfoList?.get(index)?.meetingInfoId
                                ?: "", "1"
                        )
                    }
                }
            })
                .show()
        }
    }

    /**
     * Sends the entry's id, or an empty string when it has none; the list refreshes only if the
     * model publishes a result the observers above listen to.
     */
    fun skipMeeting(position: Int, index: Int) {
        meetingVm.skipMeeting(
            lists[position].meetingInfoList?.get(index)?.meetingInfoId
                ?: ""
        )
    }

    /**
     * Opens the history dialog for one meeting and its cycle, with missing ids sent as empty
     * strings.
     */
    fun showHistoryDialog(bean: MeetingInfo, position: Int) {
        DialogHistoryTuiJinMeeting().apply {
            meetId = bean.meetingId ?: ""
            cycleInfoId = this@FragmentMeeting.lists[position].cycleInfoId ?: ""
        }.show(childFragmentManager)
    }
}
