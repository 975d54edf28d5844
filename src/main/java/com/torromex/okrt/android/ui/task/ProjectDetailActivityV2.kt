/*
 * Shows one project's detail screen, with a header (title, logo, star toggle, shortcuts) and five
 * tabbed sections, each a fragment. onCreate asks the ViewModel for project members; when they
 * arrive, the current user's entry sets myPermission, then initView builds the fragments with that
 * value and sets up the tabs. onResume fetches the overview each time, which fills the header and
 * the local overviewModel that the settings and star buttons read. Tab clicks swap fragments
 * through showFragment, which keeps currentFrag pointing at the visible one. The filter popup
 * stores sort, status and roles and publishes them as a RequestKrTaskModel on filterChange.
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityProjectDetailsV2Binding
import com.torromex.okrt.android.pojo.OverviewModel
import com.torromex.okrt.android.pojo.RequestKrTaskModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.popup.TaskFilterPopWindow
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.loadProjectLogo
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.KDTabLayout
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

class ProjectDetailActivityV2 : BaseActivity() {
    private lateinit var binding: ActivityProjectDetailsV2Binding
    lateinit var toFrag: Fragment
    var currentPosi: Int = 0
    /**
     * Tab titles in display order; createTab indexes this list with the same position used for
     * listFragments, so both lists must stay in the same order and size.
     */
    val data: List<String> = listOf("概述","列表","看板","里程碑","分析")
    lateinit var currentFrag: Fragment
    lateinit var rvTabs: KDTabLayout
    val projectVM by lazy {  ViewModelProvider(this)[ProjectVM::class.java] }
    val overviewModel = MutableLiveData<OverviewModel>()
    /**
     * Read once when the activity is created; if userInfo is null this is null, no member matches
     * it, and myPermission keeps its default.
     */
    val myId = MyApplication.getInstance().userPojo.userInfo?.id
    var listFragments = arrayListOf<Fragment>()
    private var projectId = ""
    private lateinit var startSetActivity: ActivityResultLauncher<Intent>

    /**
     * Sort, status and roles are the last filter choices; each new popup is built from them, so it
     * opens with what was picked before.
     */
    var sort = 6
    private var status ="1,2,3,4"
    private var roles: String? = null

    private lateinit var taskFilterPopWindow: TaskFilterPopWindow
    var model : RequestKrTaskModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityProjectDetailsV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        projectId = intent.getStringExtra("projectId") ?: ""
        // Starting tab index from the caller; initTabs pre-increments it before use, so 0 here
        // opens listFragments[1].
        currentPosi = intent.getIntExtra("index",0)

        rvTabs = findViewById(R.id.rv_tabs)
        initClick()
        // Registered in onCreate, before the activity is started, as the result API requires; an
        // OK result from the settings screen is passed on to this screen's caller and this screen
        // closes.
        startSetActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (RESULT_OK == it.resultCode) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

        projectVM.projectUsersModel.observe(this) {
            it.forEach { member ->
                if (member.userId == myId) {
                    // A null isAdmin maps to 0. If the current user is not in the list,
                    // myPermission keeps its initial 3.
                    myPermission = member.isAdmin ?: 0
                }
            }
            // Runs only after the permission loop, so every fragment built in initView receives
            // the final myPermission.
            initView()
        }

        projectVM.overviewModel.observe(this) { pojo ->
            overviewModel.value = pojo
            binding.tvTitle.text = pojo.name
            pojo?.apply {
                if (starMark == 0) {
                    binding.ivStar.setImageResource(R.drawable.unfollow)
                } else {
                    binding.ivStar.setImageResource(R.drawable.follow)
                }
                logo?.let {
                    binding.ifvProject.loadProjectLogo(it)
                }
                colour?.let {
                    // Color.parseColor throws if the colour string is not in a format it accepts.
                    binding.ifvProject?.setBackgroundColor(Color.parseColor(it))
                }
            }
        }
        projectVM.starPosi.observe(this) { pojo ->
            if (pojo.status == 0) {
                showToast("已取消星标项目")
                binding.ivStar.setImageResource(R.drawable.unfollow)
            } else {
                showToast("已设为星标项目")
                binding.ivStar.setImageResource(R.drawable.follow)
            }
            // Keeps the local starMark in step with the server's answer, so the next tap sends the
            // opposite value.
            overviewModel.value?.starMark = pojo.status
        }
        projectVM.getProjectMembers(projectId)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the header refreshes after returning from settings, members
        // or dynamics screens.
        projectVM.getOverView(projectId)
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivMember.setOnClickListener {
            val intent = Intent(this@ProjectDetailActivityV2, ProjectMembersListActivity::class.java)
            intent.putExtra("projectId", projectId)
            startActivity(intent)
        }
        binding.ivDynamic.setOnClickListener {
            val intent =
                Intent(this@ProjectDetailActivityV2, ProjectDynamicsActivity::class.java)
            intent.putExtra("projectId", projectId)
            startActivity(intent)
        }
        binding.ivSettle.setOnClickListener {
            val intent = Intent(this, ProjectSetActivity::class.java)
            // Sends the overview as JSON; if no overview has loaded yet, Gson serialises the null
            // value.
            intent.putExtra("itemJson", Gson().toJson(overviewModel.value))
            startSetActivity.launch(intent)
        }
        binding.ivStar.setOnClickListener {
            if (overviewModel.value != null) {
                // Only starMark 1 sends 0; any other value, including null, sends 1.
                if (overviewModel.value?.starMark == 1) {
                    projectVM.starMarkProject(projectId, 0)
                } else {
                    projectVM.starMarkProject(projectId, 1)
                }
            }
        }
        binding.ivFilterTask.setOnClickListener {
            // The isInitialized check is needed because the popup is only created on the first
            // tap; a tap while it is open just closes it.
            if (::taskFilterPopWindow.isInitialized && taskFilterPopWindow.isShowing) {
                hideTaskWindow()
                return@setOnClickListener
            }
            taskFilterPopWindow =
                TaskFilterPopWindow(this@ProjectDetailActivityV2, 0, sort,status, roles).apply {
                    setCallback { sortType, curStatus, curRole ->
                        sort = sortType
                        status = curStatus
                        roles = curRole
                        // Each callback creates a new request object rather than mutating the old
                        // one, so observers of filterChange receive a distinct value each time.
                        model = RequestKrTaskModel()
                        model!!.apply {
                            roleType = roles
                            status = curStatus
                            dateSort = sort.toString()
                        }
                        filterChange.value = model
                    }
                }
            // The popup was just created and is not showing yet, so this branch opens it.
            if (taskFilterPopWindow.isShowing) {
                hideTaskWindow()
            } else {
                showTaskWindow()
            }
        }
    }

    /**
     * Default when the user is not found among the members; the observer replaces it with isAdmin.
     */
    private var myPermission = 3
    val filterChange = MutableLiveData<RequestKrTaskModel>()

    private fun initView() {
        // The order here matches the titles in data; only the statistics tab is built without the
        // permission.
        listFragments.add(ProjectDetailOverviewFragment.newInstance(projectId, myPermission))
        listFragments.add(ProjectDetailListFragment.newInstance(projectId, myPermission))
        listFragments.add(ProjectDetailKanbanFragment.newInstance(projectId, myPermission))
        listFragments.add(ProjectMilePostFragment.newInstance(projectId, myPermission))
        listFragments.add(ProjectDetailStatisticsFragment.newInstance(projectId))
        initTabs()
    }

    private fun showTaskWindow() {
        // Sets the popup to wrap its content in width, fill the parent in height and use a white
        // background, then anchors it under the filter icon.
        if (!taskFilterPopWindow.isShowing) {
            taskFilterPopWindow
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            taskFilterPopWindow
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            taskFilterPopWindow
                .setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.color.white
                    )
                )
            taskFilterPopWindow.showAsDropDown(binding.ivFilterTask)
        }
    }

    private fun hideTaskWindow() {
        if (taskFilterPopWindow.isShowing) {
            taskFilterPopWindow.dismiss()
        }
    }


    private fun initTabs() {
        // Example: index extra 0 becomes 1, so the second fragment is shown first and the tab
        // selected at the end is also 1.
        currentFrag = listFragments[++currentPosi]
        // from is null on first display, so showFragment neither hides nor replaces any earlier
        // fragment.
        showFragment(null, currentFrag, currentPosi.toString())
        rvTabs.setContentAdapter(object : KDTabAdapter() {
            override fun createTab(position: Int): KDTab {
                val tabTitle = data[position]
                return KDColorMorphingTextTab(this@ProjectDetailActivityV2, tabTitle).apply {
                    setHorizontalPadding(8F)
                    setSelectedTextColor(Color.parseColor("#0077ff"))
                    setNormalTextColor(Color.parseColor("#6f7183"))
                    setSelectedTextSize(16F)
                    setNormalTextSize(14F)
                    setSelectedBold(true)
                    setOnClickListener {
                        toFrag = listFragments[position]
                        // Tapping the tab already shown skips the transaction, but the indicator
                        // is still moved to it.
                        if (currentPosi != position) {
                            showFragment(currentFrag, toFrag, position.toString())
                        }
                        currentPosi = position
                        // Selection is driven by hand here, because the click listener on the tab
                        // handles the tap.
                        rvTabs.setCurrentItem(currentPosi, true)
                    }
                }
            }

            override fun createIndicator(): KDTabIndicator {
                return KDRecIndicator(rvTabs).apply {
                    setIndicatorHeight(2F)
                    setColor(Color.parseColor("#0077ff"))
                    setCornerRadius(1F)
                    setMarginBottom(6F)
                    // Mode 1 and width 20 are passed to the indicator library unchanged; their
                    // effect is defined by KDRecIndicator.
                    setMode(1)
                    setIndicatorWidth(20F)
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(2.0F))
                }
            }

            override fun getTabCount(): Int {
                // Five titles, matching the five fragments added in initView.
                return data.size
            }

        })

        // Moves the indicator to the starting tab that was chosen above.
        rvTabs.setCurrentItem(currentPosi, true)
    }

    /**
     * When the target is not added yet, replace clears the container and adds it with the tab
     * position as its tag. A tab left is removed and a fresh copy takes its place in
     * listFragments, so a tab shown again is set up and loaded anew, with a live ViewModel.
     */
    private fun showFragment(from: Fragment?, to: Fragment,tag:String) {
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        if (from == null) {
            if (to.isAdded) {
                fragmentTransaction.show(to)
            } else {
                fragmentTransaction.replace(R.id.project_detail_container, to, tag)
            }
        } else {
            if (to.isAdded) {
                // The outgoing fragment is removed, not just hidden, which matches the fresh copy
                // put into listFragments below.
                fragmentTransaction.remove(from).show(to)
            } else {
                fragmentTransaction.hide(from)
                    .replace(R.id.project_detail_container, to, tag)
            }
            // indexOf relies on from still being the instance stored in listFragments, which holds
            // because currentFrag and toFrag are always taken from that list.
            listFragments[listFragments.indexOf(from)] = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, from.javaClass.name).apply { arguments = from.arguments }
        }
        fragmentTransaction.commit()
        // Updated here so the next tab click treats this fragment as the one to remove or hide.
        currentFrag = to
    }
}
