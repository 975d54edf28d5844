/*
 * Lets a user split a meeting's attendees into groups of a fixed size and submit them. onCreate
 * parses the meeting from the "memberInfo" JSON extra, keeps each attendee whose type is not 1 in
 * memberList with a copy in unGroupList, and shows them as ungrouped. The size buttons (1 to 4
 * members) and the order buttons set memberNum and sortType; sortGroup then chunks either
 * memberList in order or a shuffled copy of unGroupList and shows the chunks. Finishing turns
 * group into SetGroupModel entries for meetingVm.setGroup, and the addSucc observer closes the
 * screen with RESULT_OK.
 */
package com.torromex.okrt.android.ui.meeting

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityMeetingGroupingBinding
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.pojo.MeetingDetailsModel
import com.torromex.okrt.android.pojo.SetGroupModel
import com.torromex.okrt.android.ui.adapter.GroupInfoAdapter
import com.torromex.okrt.android.ui.adapter.MeetingNoGroupMembersAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AndroidWorkaround
import com.google.gson.Gson

class ActivityMeetingGrouping : BaseActivity() {
    private lateinit var binding: ActivityMeetingGroupingBinding
    lateinit var meetingDetailsModel: MeetingDetailsModel

    //观察者
    val meetingVm: MeetingVm by lazy {
        ViewModelProviders.of(this).get(MeetingVm::class.java)
    }

    var memberList: MutableList<AttendUser> = mutableListOf()//总用户
    val unGroupList: MutableList<AttendUser> = mutableListOf()//未分组用户
    /**
     * Members per group, not the number of groups; it stays 0 until a size button is tapped, and
     * submitting is refused while it is 0.
     */
    var memberNum = 0//单组人数
    /**
     * 0 keeps memberList order and 1 shuffles; read by sortGroup and sent as groupType.
     */
    var sortType: Int = 0//排序方式

    //未分组成员列表
    val noGroupAdapter: MeetingNoGroupMembersAdapter by lazy {
        MeetingNoGroupMembersAdapter()
    }

    val groupInfoAdapter: GroupInfoAdapter by lazy {
        GroupInfoAdapter()
    }

    //分组的用户
    var group: MutableList<List<AttendUser>> = mutableListOf()

    /**
     * Reports whether onCreate has assigned meetingDetailsModel yet, so a caller can avoid the
     * exception a lateinit read throws before then.
     */
    fun isMeetingDetailsModelInit(): Boolean = this::meetingDetailsModel.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent bar flags are cleared and transparent bar colours set so the layout draws
        // behind the bars with dark status-bar icons and a hidden navigation bar that returns on
        // swipe.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 状态栏字体颜色改为黑色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // statusBarColor and navigationBarColor exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = 0x00000000//设置状态栏背景
            window.navigationBarColor = 0x00000000
        }
        binding = ActivityMeetingGroupingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The workaround is applied only on devices that report a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content))
        }

        val stringExtra = intent.getStringExtra("memberInfo")

        meetingDetailsModel = Gson().fromJson(stringExtra, MeetingDetailsModel::class.java)

        //返回 关闭页面
        binding.ivFinish.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        //观察者 保存成功
        meetingVm.addSucc.observe(this) {
            //关闭当前页
            setResult(Activity.RESULT_OK)
            finish()
        }

        //添加所有人
        meetingDetailsModel.attendUserList?.let {
            memberList.addAll(it)
        }

        //移除 type 为 1 的成员，其余成员参与分组
        meetingDetailsModel.attendUserList?.forEach {
            // A null or non-1 type keeps the member; removal goes by equals, so each type-1 entry
            // removes one equal entry from memberList.
            if (it.type != null && (it.type == 1) && memberList.contains(it)) {
                memberList.remove(it)
            }
        }
        //把乱序前的也传给未分组
        unGroupList.addAll(memberList)


        //完成分组
        binding.tvFinish.setOnClickListener {
            // memberNum is 0 before a size is picked, and group is empty when no attendee survived
            // the type filter.
            if (memberNum == 0 || group.size == 0) {
                showToast("请先完成分组，再提交分组信息")
                return@setOnClickListener
            }
            val groupList = mutableListOf<SetGroupModel>()
            val nameList = this.resources.getStringArray(R.array.group_name_list)

            for (i in group.indices) {
                val groupModel = SetGroupModel()
                // 自己定义的分组数据处理
                groupModel.groupCount = memberNum
                groupModel.groupType = sortType
                groupModel.meetingId = meetingDetailsModel.meetingId
                groupModel.meetingInfoId = meetingDetailsModel.meetingInfoId
                groupModel.meetingSetId = meetingDetailsModel.meetingSetId
                // Names cycle through the first 26 entries of group_name_list, and from the 27th
                // group a round number is added: i = 27 gives nameList[1] + "1" + "组".
                groupModel.name = nameList[i % 26] + "组"
                if ((i / 26) != 0) {
                    groupModel.name = nameList[i % 26] + (i / 26) + "组"
                }
                val groupUserList = mutableListOf<String>()
                for (j in group[i]) {
                    // A null attendUserId throws here and aborts the whole submission.
                    groupUserList.add(j.attendUserId!!)
                }
                groupModel.groupUserList = groupUserList
                groupList.add(groupModel)
            }
            // Success arrives through addSucc, observed in onCreate, which closes the screen.
            meetingVm.setGroup(groupList)
        }
        initView()
    }

    private fun initView() {
        binding.recyclerGroupDetails.adapter = groupInfoAdapter
        binding.recyclerMemberList.adapter = noGroupAdapter
        //加载所有成员
        noGroupAdapter.setList(memberList)
        //默认  顺序
        binding.conShunxu.isSelected = true
        // Changing order regroups only once a size is chosen; otherwise it just records sortType
        // for the next size tap.
        binding.conShunxu.setOnClickListener {
            sortType = 0
            if (memberNum != 0) {
                sortGroup()
            }
            binding.conShunxu.isSelected = true
            binding.conLoop.isSelected = false
        }
        binding.conLoop.setOnClickListener {
            sortType = 1
            if (memberNum != 0) {
                sortGroup()
            }
            binding.conShunxu.isSelected = false
            binding.conLoop.isSelected = true
        }

        //单组
        binding.conSingleTeam.setOnClickListener {
            // Each size tap regroups with the current sortType, so in random mode every tap draws
            // a fresh shuffle.
            memberNum = 1
            sortGroup()
            binding.conSingleTeam.isSelected = true
            binding.conDoubleTeam.isSelected = false
            binding.conThreeTeam.isSelected = false
            binding.conFourTeam.isSelected = false
        }
        //双组
        binding.conDoubleTeam.setOnClickListener {
            memberNum = 2
            sortGroup()
            binding.conSingleTeam.isSelected = false
            binding.conDoubleTeam.isSelected = true
            binding.conThreeTeam.isSelected = false
            binding.conFourTeam.isSelected = false

        }
        //三组
        binding.conThreeTeam.setOnClickListener {
            memberNum = 3
            sortGroup()
            binding.conSingleTeam.isSelected = false
            binding.conDoubleTeam.isSelected = false
            binding.conThreeTeam.isSelected = true
            binding.conFourTeam.isSelected = false
        }
        //四组
        binding.conFourTeam.setOnClickListener {
            memberNum = 4
            sortGroup()
            binding.conSingleTeam.isSelected = false
            binding.conDoubleTeam.isSelected = false
            binding.conThreeTeam.isSelected = false
            binding.conFourTeam.isSelected = true
        }
    }

    private fun sortGroup() {
        if (sortType == 1) {
            //随机排序
            group = averageAssignFixLength(unGroupList.shuffled(), memberNum)
        } else {
            //顺序分组
            group = averageAssignFixLength(memberList, memberNum)
        }
        // group is replaced rather than mutated; in sequential mode its chunks are subList views
        // backed by memberList.
        groupInfoAdapter.setList(group)
    }

    /**
     * 固定每份数量，平均分成多份
     */
    private fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): MutableList<List<T>> {
        // Chunks source into consecutive runs of splitItemNum with the remainder in the last run;
        // a null or empty source or a size of 0 or less yields no chunks.
        val result = mutableListOf<List<T>>()
        //原始数据为空时，直接返回
        if (source == null || source.isEmpty()) return result
        //被拆分数不合法时，直接返回
        if (splitItemNum <= 0) return result

        //原始数据个数小于拆分数时，直接将原始数据存入到结果中
        if (source.size <= splitItemNum) {
            // A source no longer than one run becomes a single chunk, e.g. 3 members with size 4.
            result.add(source)
            return result
        }

        val surplusNum = source.size % splitItemNum

        // userNum is the ceiling of size / splitItemNum: 10 members in runs of 4 leave surplus 2
        // and give 3 runs.
        val userNum = if (surplusNum == 0) {
            source.size / splitItemNum
        } else {
            source.size / splitItemNum + 1
        }

        for (i in 0 until userNum) {
            val value: List<T>
            // Full runs cover [i*n, (i+1)*n) and the last runs to source.size, so 10 in runs of 4
            // split as 0-4, 4-8 and 8-10.
            value = if (i < userNum - 1) {
                source.subList(i * splitItemNum, (i + 1) * splitItemNum)
            } else {
                // subList returns views backed by source, so source must keep its size while the
                // result is in use.
                source.subList(i * splitItemNum, source.size)
            }
            result.add(value)
        }
        return result
    }
}
