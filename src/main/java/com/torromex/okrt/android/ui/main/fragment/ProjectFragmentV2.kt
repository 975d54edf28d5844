/*
 * Shows the project home screen: three fixed tabs (my, company and archived projects) plus
 * user-made category tabs, a starred-projects list, and the current tab's project list. Each list
 * appears either as swipeable rows or as a three-column card grid. Clicks and lifecycle callbacks
 * call ProjectVM request methods. Results come back through the LiveData observers set up in
 * initObserve, which copy them into starMarkList and involvedProjectList and swap adapters and
 * layout managers on the two SwipeRecyclerViews. The int field type selects the tab and decides
 * which request getProjectInfo sends, which swipe and long-press menu entries exist, and how sort
 * choices map to joinSortType.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentProjectV2Binding
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.adapter.ProjectCategoriesAdapter
import com.torromex.okrt.android.ui.adapter.ProjectHomeListAdapter
import com.torromex.okrt.android.ui.adapter.ProjectStarHomeListAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.AddProjectDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ProjectImportIntoCategoriesDialog
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.popup.ProjectSortPopWindow
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.ProjectTaskClusterActivity
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Keeps its view state in fields that click handlers and observers share. binding is null after
 * onDestroyView, so every view access goes through binding?.
 */
class ProjectFragmentV2 : BaseFragment() {

    private var binding: FragmentProjectV2Binding? =null
    lateinit var starSwipeView: SwipeRecyclerView
    lateinit var swipeRecyclerView: SwipeRecyclerView
    lateinit var projectVM: ProjectVM
    /**
     * type is the selected tab: 0 my projects, 1 company projects, 2 archived, and 3 or more for
     * the category at projectCategoriesListModels[type - 3]; only switchCheckedView assigns it.
     */
    var type: Int = 0
    var userInfo: UserInfo? = null
    /**
     * When isCardViewType is true, both lists use the grid adapters with no swipe menus; the value
     * is loaded from and saved to the "projectViewType" preference.
     */
    var isCardViewType = false
    private lateinit var spinnerPopWindow: ProjectSortPopWindow
    /**
     * Holds the category of the current tab when type is 3 or more; switching to a fixed tab does
     * not clear it.
     */
    var projectCategoriesListModel :ProjectCategoriesListModel?= null
    private val projectCategoriesAdapter by lazy {
        ProjectCategoriesAdapter()
    }

    // 右滑菜单创建器。
    private fun initMenu() {

        // 菜单点击监听。
        swipeRecyclerView.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu()
            // Rows are looked up in involvedProjectList by adapter position, so that list must be
            // the one bound to the adapter when the menu is tapped.
            when (type) {
                1 -> {
                    cancelStarMark(
                        involvedProjectList[adapterPosition],
                        adapterPosition
                    )
                }
                2 -> {
                    recoveryProject(
                        involvedProjectList[adapterPosition],
                        adapterPosition
                    )
                }
                !in 0..2 -> {
                    // menuBridge.position is the index of the tapped item, in the order the
                    // creator added it. For a category (type 3 and up) that order is remove (0),
                    // star (1), archive (2), so the else branch handles remove.
                    when (menuBridge.position) {
                        1 -> {
                            cancelStarMark(
                                involvedProjectList[adapterPosition],
                                adapterPosition
                            )
                        }
                        2 -> {
                            archivingProject(
                                involvedProjectList[adapterPosition],
                                adapterPosition
                            )
                        }
                        else -> {
                            removeFromCategories(
                                involvedProjectList[adapterPosition],
                                adapterPosition
                            )
                        }
                    }
                }
                else -> {
                    when (menuBridge.position) {
                        1 -> {
                            cancelStarMark(
                                involvedProjectList[adapterPosition],
                                adapterPosition
                            )
                        }
                        2 -> {
                            archivingProject(
                                involvedProjectList[adapterPosition],
                                adapterPosition
                            )
                        }
                        else -> {
                            cancelTop(
                                involvedProjectList[adapterPosition],
                                adapterPosition
                            )
                        }
                    }
                }
            }
        }

        // 菜单创建器。
        swipeRecyclerView.setSwipeMenuCreator(
            SwipeMenuCreator { _, rightMenu, position ->

            // 各种文字和图标属性设置。
            when (type) {
                1 -> {
                    addStarMenu(position, rightMenu)
                }
                2 -> {
                    addRemoveMenu(position, rightMenu)
                }
                !in 0..2 -> {
                    addRemoveMenu(position, rightMenu)
                    addStarMenu(position, rightMenu)
                    addDoneMenu(position, rightMenu)
                }
                else -> {
                    addTopMenu(position, rightMenu)
                    addStarMenu(position, rightMenu)
                    // getOrNull covers a position past the end of the list, in which case the
                    // owner id compared is null.
                    if (involvedProjectList.getOrNull(position)?.userInfo?.id == userInfo?.id)
                        addDoneMenu(position, rightMenu)
                }
            }
        })

    }

    // 右滑菜单创建器。
    fun initStarMenu() {

        // 菜单点击监听。
        starSwipeView.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu()
            when (menuBridge.position) {
                0 -> {
                    cancelStarMark(
                        starMarkList[adapterPosition],
                        adapterPosition
                    )
                }
                1 -> {
                    archivingProject(
                        starMarkList[adapterPosition],
                        adapterPosition
                    )
                }
            }
        }

        // 菜单创建器。
        starSwipeView.setSwipeMenuCreator(
            SwipeMenuCreator { _, rightMenu, _ ->
            val width =
                240
            var item = SwipeMenuItem(context).apply {
                setText("取消星标")
                setTextSize(15)
                setTextColor(Color.WHITE)
                // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the item spans the full row
                // height.
                setHeight(-1)
                setWidth(width)
                setBackground(R.color.color_ff9900)
            }
            rightMenu.addMenuItem(item) // 在Item右侧添加一个菜单。

            item = SwipeMenuItem(context).apply {
                setText("归档")
                setTextSize(15)
                setTextColor(Color.WHITE)
                setHeight(-1)
                setWidth(width)
                setBackground(R.color.color_ff3b30)
            }
            rightMenu.addMenuItem(item) // 在Item右侧添加一个菜单。
        })

    }


    /**
     * cardStarProjectAdapter is the card grid for involvedProjectList, not for the starred list.
     * starMarkProjectAdapter is the grid for starMarkList. involvedStarProjectAdapter and
     * involvedProjectAdapter are the swipeable row adapters for starMarkList and
     * involvedProjectList.
     */
    private val cardStarProjectAdapter by lazy { ProjectStarHomeListAdapter() }
    private val starMarkProjectAdapter by lazy { ProjectStarHomeListAdapter() }
    val involvedStarProjectAdapter by lazy { ProjectHomeListAdapter() }
    val involvedProjectAdapter by lazy { ProjectHomeListAdapter() }

    /**
     * Only the company request (type 1) sends pageNum; the observers also use it to choose between
     * finishRefresh and finishLoadMore.
     */
    var pageNum = 1
    /**
     * Both sort codes are 1-based values sent with requests; the default starSortType of 5
     * preselects popup entry 4.
     */
    var starSortType = 5
    var joinSortType = 1
    /**
     * Each list feeds both its grid and its row adapter, and every menu indexes into these lists
     * by adapter position.
     */
    var starMarkList = mutableListOf<MyProjectList>()
    var involvedProjectList = mutableListOf<MyProjectList>()
    /**
     * Kept in the same order as projectCategoriesAdapter, so tab number posi + 3 maps back to
     * element posi.
     */
    val projectCategoriesListModels = mutableListOf<ProjectCategoriesListModel>()

    override fun getContentView(): View? {
        binding =  FragmentProjectV2Binding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Creates projectVM before initObserve and initClick, which both use it. Then it attaches the
     * row adapters and empty views and requests the tab counts and the category list. The
     * statistics request passes "2" when isSuperAdmin is 0 and "1" otherwise, including when
     * userInfo is null. The receiver registered here is unregistered in onDestroy.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initView(rootView: View, savedInstanceState: Bundle?) {

        starSwipeView = rootView.findViewById(R.id.recycler_star_mark_project)
        swipeRecyclerView = rootView.findViewById(R.id.recycler_involved_project)

        projectVM = ViewModelProvider(this).get(ProjectVM::class.java)
        spinnerPopWindow = ProjectSortPopWindow(context)
        val spHandle = SPHandle.newInstance(requireContext())
        isCardViewType = spHandle.getBoolean("projectViewType", false)
        initObserve()
        initClick()
        userInfo = MyApplication.getInstance()?.userPojo?.userInfo
        
        //注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction("home_project")
        context?.registerReceiver(receiver, intentFilter)
        binding?.rvProjectFollowed?.adapter = projectCategoriesAdapter
        starSwipeView.adapter = involvedStarProjectAdapter
        // involvedStarProjectAdapter always gets type 1. involvedProjectAdapter follows the
        // current tab, and switchCheckedView updates it.
        involvedStarProjectAdapter.type = 1
        involvedProjectAdapter.type = type
        starMarkProjectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        involvedProjectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        involvedStarProjectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        cardStarProjectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        val superAdmin = userInfo?.isSuperAdmin
        projectVM.getProjectStatisticsNum(if (superAdmin == 0) "2" else "1")
        projectVM.getProjectCateList()
    }

    private fun initClick() {


        binding?.ivTaskCollation?.setOnClickListener {
            //项目整理
            val intent = Intent(requireContext(), ProjectTaskClusterActivity::class.java)
            startActivity(intent)
        }
        //星标项目排序
        binding?.ivSortStar?.setOnClickListener { v: View? ->
            val str = resources.getStringArray(R.array.project_star_sort)
            spinnerPopWindow.refreshData(str.toList())
            spinnerPopWindow.setSelectedPosi(starSortType - 1)
            spinnerPopWindow.setItemListener { posi: Int ->
                starSortType = posi + 1
                getStarProject("")
            }
            // A second tap on the same button closes the popup instead of reopening it.
            if (spinnerPopWindow.isShowing) {
                hideSpinnerPop()
            } else {
                showSpinnerPop(v!!)
            }
        }
        //所有项目排序
        binding?.ivSortJoin?.setOnClickListener { v: View? ->

            val joinDta = when (type) {
                0 -> { resources.getStringArray(R.array.project_my_join_sort)}
                1 -> {resources.getStringArray(R.array.project_company_sort)}
                2 -> {resources.getStringArray(R.array.project_done_sort)}
                else -> {resources.getStringArray(R.array.project_categories_sort)}
            }
            // Converts joinSortType back to a popup index. Types 0 and 1 subtract 1. Other tabs
            // subtract 5 from codes above 6 and 1 otherwise, so archived code 7 selects entry 2
            // and category code 9 selects entry 4.
            val posi = if (type == 0 || type == 1 ) {
                joinSortType - 1
            }else if (joinSortType > 6) joinSortType - 5 else joinSortType - 1

            spinnerPopWindow.setSelectedPosi(posi)
            spinnerPopWindow.refreshData(joinDta.toList())
            // Maps the chosen entry to a server code. For type 2, entries 0 and 1 give 1 and 2 and
            // later entries give index + 5, so entry 3 gives 8. For categories, entries 0 to 3
            // give 1 to 4 and later entries give index + 5, so entry 4 gives 9.
            spinnerPopWindow.setItemListener { posi2: Int ->
                 joinSortType = when(type){
                    0,1 -> posi2 + 1
                    2 -> if(posi2 > 1) posi2 + 5 else posi2 + 1
                    else -> if(posi2 > 3) posi2 + 5 else posi2 + 1
                }

                getProjectInfo()
            }
            if (spinnerPopWindow.isShowing) {
                hideSpinnerPop()
            } else {
                showSpinnerPop(v!!)
            }
        }
        //新增项目
        binding?.projectZt?.setOnClickListener {
            val dialog = AddProjectDialog.newInstance()
            dialog.show(childFragmentManager)
        }
        // Tapping the title opens the shortcut panel on a white title bar; tapping rlTitle or
        // viewCloseShortcut hides it and clears the background.
        binding?.projectName?.setOnClickListener{
            binding?.llShortCut?.visible()
            binding?.rlTitle?.setBackgroundColor(Color.WHITE)
        }
        // Toggles between grid and rows and saves the choice. Both lists are detached before their
        // layout managers change. Card mode installs empty menu creators and the grid adapters,
        // then refetches the starred list so its observer picks the grid layout. Row mode detaches
        // first so initMenu and initStarMenu set creators and listeners while no adapter is
        // attached, then reattaches the row adapters.
        binding?.switchViewType?.setOnClickListener {
            if (!isCardViewType) {
                binding?.switchViewType?.setImageResource(R.drawable.iv_project_line)
                isCardViewType = true
                SPHandle.newInstance(requireContext()).putBoolean("projectViewType", true)
                starSwipeView.adapter = null
                swipeRecyclerView.adapter = null
                starSwipeView.layoutManager = GridLayoutManager(requireContext(),3)
                swipeRecyclerView.layoutManager = GridLayoutManager(requireContext(),3)
                swipeRecyclerView.setSwipeMenuCreator { _, _, _ -> }
                starSwipeView.setSwipeMenuCreator { _, _, _ -> }
                starSwipeView.adapter = starMarkProjectAdapter
                swipeRecyclerView.adapter = cardStarProjectAdapter
                getStarProject("")
            } else {
                binding?.switchViewType?.setImageResource(R.drawable.iv_project_card)
                isCardViewType = false
                SPHandle.newInstance(requireContext()).putBoolean("projectViewType", false)
                starSwipeView.adapter = null
                swipeRecyclerView.adapter = null
                starSwipeView.layoutManager = LinearLayoutManager(requireContext())
                swipeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                initMenu()
                initStarMenu()
                starSwipeView.adapter = involvedStarProjectAdapter
                swipeRecyclerView.adapter = involvedProjectAdapter
            }
        }
        // Opens the project detail screen with the project id and its defaultView as "index".
        // getOrNull ignores taps on positions that are no longer in the list.
        starMarkProjectAdapter.setOnItemClickListener { _, _, posi: Int ->
            val item = starMarkList.getOrNull(posi)
            if(item != null) {
                val intent = Intent(context, ProjectDetailActivityV2::class.java)
                intent.putExtra("index", item.defaultView)
                intent.putExtra("projectId", item.id)
                startActivity(intent)
            }
        }
        // The row adapters respond to child-view clicks rather than whole-item clicks; each looks
        // up the position in its own list.
        involvedProjectAdapter.setOnItemChildClickListener { _, _, posi: Int ->
            val item = involvedProjectList.getOrNull(posi)
            if(item != null) {
                val intent = Intent(context, ProjectDetailActivityV2::class.java)
                intent.putExtra("index", item.defaultView)
                intent.putExtra("projectId", item.id)
                startActivity(intent)
            }
        }
        involvedStarProjectAdapter.setOnItemChildClickListener { _, _, posi: Int ->
            val item = starMarkList.getOrNull(posi)
            if(item != null) {
                val intent = Intent(context, ProjectDetailActivityV2::class.java)
                intent.putExtra("index", item.defaultView)
                intent.putExtra("projectId", item.id)
                startActivity(intent)
            }
        }
        cardStarProjectAdapter.setOnItemClickListener { _, _, posi: Int ->
            val item = involvedProjectList.getOrNull(posi)
            if(item != null) {
                val intent = Intent(context, ProjectDetailActivityV2::class.java)
                intent.putExtra("index", item.defaultView)
                intent.putExtra("projectId", item.id)
                startActivity(intent)
            }
        }

        // Builds the card's menu with the same per-type rules as the swipe menus, then dispatches
        // on the tapped entry's label text. A label added to menus therefore needs an identical
        // case in the callback. Pin and star entries call toggles that take the new value from the
        // item's current flag, not from the label.
        cardStarProjectAdapter.setOnItemLongClickListener { _, _, posi: Int ->
            val menus:MutableList<String> = ArrayList()
            when(type){
                1 -> {
                    if (involvedProjectList.getOrNull(posi)?.starMark == 1)
                        menus.add("取消星标")
                    else menus.add("星标项目")
                }
                2 -> { menus.add("恢复") }
                !in 0..2 -> { menus.add("移除分类")
                    if (involvedProjectList.getOrNull(posi)?.starMark == 1)
                        menus.add("取消星标")
                    else menus.add("星标项目")
                    menus.add("归档")
                }
                else -> {
                    if (involvedProjectList.getOrNull(posi)?.top == 1)
                        menus.add("取消固定")
                    else menus.add("固定项目")
                    if (involvedProjectList.getOrNull(posi)?.starMark == 1)
                        menus.add("取消星标")
                    else menus.add("星标项目")
                    menus.add("归档")
                }
            }
            val longClickDialog = CustomMutiMenusDialog.newInstance(
                menus.toTypedArray() , -1
            )
            longClickDialog.callback = { item ->
                when (menus[item]){
                    "取消固定" -> cancelTop(involvedProjectList[posi], posi)
                    "固定项目" -> cancelTop(involvedProjectList[posi], posi)
                    "取消星标" -> cancelStarMark(involvedProjectList[posi], posi)
                    "星标项目" -> cancelStarMark(involvedProjectList[posi], posi)
                    "归档" -> archivingProject(involvedProjectList[posi], posi)
                    "移除分类" -> removeFromCategories(involvedProjectList[posi], posi)
                    "恢复" -> recoveryProject(involvedProjectList[posi], posi)
                }
            }
            longClickDialog.show(childFragmentManager)
            // Returning false reports the long click as not consumed.
            false
        }
        // Starred cards always offer unstar and archive, and both act on starMarkList.
        starMarkProjectAdapter.setOnItemLongClickListener { _, _, posi: Int ->
            val menus:Array<String> = arrayOf("取消星标", "归档")
            val longClickDialog = CustomMutiMenusDialog.newInstance(
                menus, -1
            )
            longClickDialog.callback = { item ->
                when (menus[item]){
                    "取消星标" -> cancelStarMark(starMarkList[posi], posi)
                    "归档" -> archivingProject(starMarkList[posi], posi)
                }
            }
            longClickDialog.show(childFragmentManager)
            false
        }

        //下拉刷新
        binding?.smartLayout?.setOnRefreshListener {
            // Ends any load-more in progress before page 1 is requested again.
            binding?.smartLayout?.finishLoadMore()
            pageNum = 1
            getProjectInfo()
        }

        //上拉加载
        binding?.smartLayout?.setOnLoadMoreListener {
            // Only the type 1 request sends pageNum. On other tabs the increment only makes the
            // observer call finishLoadMore instead of finishRefresh.
            pageNum++
            getProjectInfo()
        }

        binding?.tvAddCategoriesProject?.setOnClickListener {
            // The dialog receives the current category. Its callback sends that category's id
            // together with the chosen projects' ids as strings.
            val dialog = ProjectImportIntoCategoriesDialog.newInstance(projectCategoriesListModel)
            dialog.callback = { projectList ->
                projectVM.addProjectCategoriesRelation(projectCategoriesListModel?.id.toString(), projectList.map { it.id.toString() })
            }
            dialog.show(childFragmentManager)
        }

        binding?.rlTitle?.setOnClickListener{
            binding?.llShortCut?.gone()
            binding?.rlTitle?.setBackgroundColor(0)
        }
        binding?.viewCloseShortcut?.setOnClickListener{
            binding?.llShortCut?.gone()
            binding?.rlTitle?.setBackgroundColor(0)
        }

        binding?.ctvMyProject?.setOnClickListener {
            switchCheckedView(0)
        }
        binding?.ctvCompanyTask?.setOnClickListener {
            switchCheckedView(1)
        }
        binding?.ctvClosedTask?.setOnClickListener {
            switchCheckedView(2)
        }
        binding?.tvAddFollowed?.setOnClickListener {
            // The new category comes back through projectCategoriesListModel, whose observer
            // appends it to the tab list.
            val dialog = EditDescriptionDialog.newInstance("新建项目分类", "", 20)
            dialog.setCallback { content ->
                projectVM.addProjectCategories(content)
            }
            dialog.show(childFragmentManager)
        }
        // Category tabs are numbered after the three fixed tabs, so the first category becomes
        // type 3.
        projectCategoriesAdapter.setOnItemChildClickListener { _, _, posi ->
            switchCheckedView(posi + 3)
        }
    }

    /**
     * Makes posi the current tab. It checks the matching fixed tab, sets the title and default
     * sort code (1 for my and company projects, 7 for archived, 9 for a category), resets pageNum
     * to 1 and reloads. For posi 3 or more, projectCategoriesListModels[posi - 3] must exist. The
     * all-projects header and starred list show only for type 0; the add-to-category button shows
     * only for categories.
     */
    private fun switchCheckedView(posi: Int) {
        // Returns before touching type when the view is gone.
        if (binding == null) return
        binding?.ctvMyProject?.isChecked = posi == 0
        binding?.ctvCompanyTask?.isChecked = posi == 1
        binding?.ctvClosedTask?.isChecked = posi == 2
        if(posi == 0){
            type = posi
            binding?.projectName?.setText("项目")
            joinSortType = 1
        }else if(posi == 1){
            type = posi
            binding?.projectName?.setText("公司项目")
            joinSortType = 1
        }else if(posi == 2){
            type = posi
            binding?.projectName?.setText("归档项目")
            joinSortType = 7
        }else{
            type = posi
            val project = projectCategoriesListModels[posi - 3]
            joinSortType = 9
            projectCategoriesListModel = project
            binding?.projectName?.setText(project.name)
            projectCategoriesAdapter.selectedItem = project
        }
        binding?.llShortCut?.gone()
        involvedProjectAdapter.type = type
        pageNum = 1
        getProjectInfo()
        binding?.rlAllProject?.show(type == 0)
        starSwipeView.show(type == 0)

        binding?.tvAddCategoriesProject?.show(type > 2)

        binding?.rlTitle?.setBackgroundColor(0)
    }

    /**
     * Registers every ProjectVM observer with the fragment as owner. Each result rewrites a shared
     * list before rebinding adapters, so rows and menus read the same data.
     */
    @SuppressLint("DefaultLocale")
    private fun initObserve() {
        // Each result replaces starMarkList wholesale. Rows with swipe menus are used only on type
        // 0, in row mode, with at least one starred project; every other case uses the grid. Both
        // adapters get the list so either can be shown later.
        projectVM.starProjectList.observe(this) {
            binding?.let { binding ->
                if (pageNum == 1) {
                    binding.smartLayout.finishRefresh()
                } else {
                    binding.smartLayout.finishLoadMore()
                }
                starMarkList.clear()
                starMarkList.addAll(it)
                binding.tvStarMarkProject.text = "星标项目(" + starMarkList.size + ")"
                if(type != 0 || isCardViewType || starMarkList.size <= 0) {
                    starSwipeView.layoutManager = GridLayoutManager(context, 3)
                    starSwipeView.adapter = starMarkProjectAdapter
                }else{
                    starSwipeView.adapter = null
                    initStarMenu()
                    starSwipeView.layoutManager = LinearLayoutManager(context)
                    starSwipeView.adapter = involvedStarProjectAdapter
                }
                starMarkProjectAdapter.setList(starMarkList)
                involvedStarProjectAdapter.setList(starMarkList)
            }
        }
        // Company results arrive in pages: page 1 clears involvedProjectList first and later pages
        // append their rows. The header shows the server total, not the loaded count.
        projectVM.projectCompanyList.observe(this) {
            binding?.let { binding ->
                if (pageNum == 1) {
                    involvedProjectList.clear()
                    binding.smartLayout.finishRefresh()
                } else {
                    binding.smartLayout.finishLoadMore()
                }
                it.rows?.let { rows -> involvedProjectList.addAll(rows) }
                // Elvis binds tighter than <, so this is size < (total ?: 0). With 20 of 25
                // loaded, load more stays on; with 25 of 25 or a null total, it turns off.
                binding.smartLayout.setEnableLoadMore(involvedProjectList.size < it.total ?: 0)
                binding.tvInvolvedProject.text = "公司项目(" + it.total + ")"
            }
            // The adapter is detached before the layout manager and menu creator change. In row
            // mode, menus are installed only when there are rows, and both adapters then receive
            // the same list.
            swipeRecyclerView.adapter = null
            if(isCardViewType) {
                swipeRecyclerView.layoutManager = GridLayoutManager(context, 3)
                swipeRecyclerView.setSwipeMenuCreator(null)
                swipeRecyclerView.adapter = cardStarProjectAdapter
            }else {
                if (involvedProjectList.size > 0) {
                    swipeRecyclerView.adapter = null
                    initMenu()
                }
                swipeRecyclerView.layoutManager = LinearLayoutManager(context)
                swipeRecyclerView.adapter = involvedProjectAdapter
            }
            involvedProjectAdapter.setList(involvedProjectList)
            cardStarProjectAdapter.setList(involvedProjectList)
        }

        // Serves the my-projects, archived and category tabs. Each result replaces
        // involvedProjectList, so these tabs are not paged. The header shows the archived title,
        // the selected category's name or the my-projects title, followed by the list size.
        projectVM.projectPersonalList.observe(this) {
            binding?.let { binding ->
                if (pageNum == 1) {
                    binding.smartLayout.finishRefresh()
                } else {
                    binding.smartLayout.finishLoadMore()
                }

                involvedProjectList.clear()
                involvedProjectList.addAll(it)
                val projectName =
                    when(type){
                        2 -> "归档项目(" + involvedProjectList.size + ")"
                        !in 0..2 -> "${projectCategoriesListModel?.name}(${involvedProjectList.size})"
                        else -> "我参与的项目(" + involvedProjectList.size + ")"
                    }
                binding.tvInvolvedProject.setText(projectName)
            }
            swipeRecyclerView.adapter = null
            if(isCardViewType) {
                swipeRecyclerView.layoutManager = GridLayoutManager(context, 3)
                swipeRecyclerView.setSwipeMenuCreator(null)
                swipeRecyclerView.adapter = cardStarProjectAdapter
            }else {
                if (involvedProjectList.size > 0) {
                    swipeRecyclerView.adapter = null
                    initMenu()
                }
                swipeRecyclerView.layoutManager = LinearLayoutManager(context)
                swipeRecyclerView.adapter = involvedProjectAdapter
            }
            involvedProjectAdapter.setList(involvedProjectList)
            cardStarProjectAdapter.setList(involvedProjectList)
        }
        // The starred list is refetched only on type 0, the only tab that shows it; the current
        // tab's list is always refetched.
        projectVM.removePosi.observe(this) {
            if(type == 0)
                getStarProject("")
            getProjectInfo()
        }
        // A star change affects both lists, so both are refetched.
        projectVM.starPosi.observe(this) {
            getStarProject("")
            getProjectInfo()
        }
        // A pin change affects only the current tab's list.
        projectVM.topPosi.observe(this) {
            getProjectInfo()
        }

        // Routes state updates: status 52014 opens GetOutCompanyActivity, 54003 is ignored, and
        // any other status shows its message as a toast. A fresh MutableLiveData holds no value,
        // so the observer added to it does not receive that 52014 again straight away.
        fun observeState() {
        projectVM.state.observe(this) {
            when(it.status){
                52014 -> {
                    val intent = Intent(context, GetOutCompanyActivity::class.java)
                    startActivity(intent)
                    // The observer registered above stays bound to the replaced LiveData, so a new
                    // observer is registered on the new one.
                    projectVM.state = MutableLiveData()
                    observeState()
                }
                54003 ->{
                }
                else -> showToast(it.message)
            }
        }
        }
        observeState()

        projectVM.saveSucc.observe(this) {
            if (it) {
                getProjectInfo()
            }
        }
        projectVM.updateSucc.observe(this) {
            if(it){
                getProjectInfo()
            }
        }
        projectVM.statisticsNumModel.observe(this) {
            binding?.ctvMyProject?.text = "我的项目（${it.myProjectNum}）"
            binding?.ctvCompanyTask?.text = "公司项目（${it.companyProjectNum}）"
            binding?.ctvClosedTask?.text = "归档项目（${it.closeProjectNum}）"
        }

        // A full category list replaces the local copy and the adapter data.
        projectVM.categoriesListModel.observe(this){
            projectCategoriesListModels.clear()
            projectCategoriesListModels.addAll(it)
            projectCategoriesAdapter.setList(it)
        }
        // A single category is appended at the end, which keeps each element's index equal to its
        // position in the adapter.
        projectVM.projectCategoriesListModel.observe(this){
            projectCategoriesListModels.add(it)
            projectCategoriesAdapter.setList(projectCategoriesListModels)
        }
    }

    /**
     * Adds the pin item, labelled 取消固定 when the row's top is 1 and 固定项目 otherwise. Adds nothing
     * when position is past the end of involvedProjectList.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addTopMenu(position: Int, rightMenu: SwipeMenu) {
        if(involvedProjectList.size <= position) return
        val width =
            240
        val item = SwipeMenuItem(context).apply {
            setText(if (involvedProjectList.getOrNull(position)?.top == 1) "取消固定" else "固定项目")
            setTextSize(15)
            setTextColor(Color.WHITE)
            setHeight(-1)
            setWidth(width)
            setBackground(R.color.color_3068ff)
        }
        rightMenu.addMenuItem(item) // 在Item右侧添加一个菜单。
    }
    /**
     * Adds the star item, labelled from the row's starMark in the same way. Adds nothing for a
     * position past the end of involvedProjectList.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addStarMenu(position: Int, rightMenu: SwipeMenu) {
        if(involvedProjectList.size <= position) return
        val width =
            240
        val item = SwipeMenuItem(context).apply {
            setText(if (involvedProjectList.getOrNull(position)?.starMark == 1) "取消星标" else "星标项目")
            setTextSize(15)
            setTextColor(Color.WHITE)
            setHeight(-1)
            setWidth(width)
            setBackground(R.color.color_ff9900)
        }
        rightMenu.addMenuItem(item) // 在Item右侧添加一个菜单。
    }
    /**
     * Labels the item 恢复 on the archived tab and 移出分类 on category tabs; unlike the two methods
     * above, it does not check position.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addRemoveMenu(position: Int, rightMenu: SwipeMenu) {
        val width =
            240
        val item = SwipeMenuItem(context).apply {
            setText(if(type == 2) "恢复" else "移出分类")
            setTextSize(15)
            setTextColor(Color.WHITE)
            setHeight(-1)
            setWidth(width)
            setBackground(R.color.color_ff3b30)
        }
        rightMenu.addMenuItem(item) // 在Item右侧添加一个菜单。
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addDoneMenu(position: Int, rightMenu: SwipeMenu) {
        val width =
            240
        val item = SwipeMenuItem(context).apply {
            setText("归档")
            setTextSize(15)
            setTextColor(Color.WHITE)
            setHeight(-1)
            setWidth(width)
            setBackground(R.drawable.shape_gray_right_round_16)
        }
        rightMenu.addMenuItem(item) // 在Item右侧添加一个菜单。
    }

    /**
     * Toggles the star: a starMark of 1 sends 0, and any other value sends 1, along with the
     * adapter position.
     */
    fun cancelStarMark(projectItem: MyProjectList, adapterPosition: Int) {
        if (projectItem.starMark != 1)
            projectVM.starMarkProject("${projectItem.id}", 1, adapterPosition)
        else projectVM.starMarkProject("${projectItem.id}", 0, adapterPosition)
    }

    /**
     * Toggles pinning in the same way, sending the flag as the string "1" or "0".
     */
    fun cancelTop(projectItem: MyProjectList, adapterPosition: Int) {
        if (projectItem.top != 1)
            projectVM.topProject("${projectItem.id}", "1", adapterPosition)
        else projectVM.topProject("${projectItem.id}", "0", adapterPosition)
    }

    /**
     * Does nothing when no category is selected; otherwise sends the project id and the category
     * id.
     */
    fun removeFromCategories(projectItem: MyProjectList, adapterPosition: Int) {
        projectCategoriesListModel?.apply {
            projectVM.removeProjectFromCategories("${projectItem.id}", "${this.id}",adapterPosition)
        }

    }

    /**
     * Archives only after the confirmation dialog's sure callback runs, and only when the project
     * id is non-null.
     */
    fun archivingProject(projectItem: MyProjectList, position: Int) {
            val dialog = MeetingSkipOverDialog.newInstance("是否要归档项目？", "")
            dialog.sureCallback = {
                projectItem.id?.let { projectVM.archivedProject(it) }
            }
            dialog.show(childFragmentManager)
        
    }

    /**
     * Restores at once, with no confirmation, when the id is non-null.
     */
    fun recoveryProject(projectItem: MyProjectList, position: Int) {
        projectItem.id?.let { projectVM.recoveryProject(it)}

    }

    /**
     * Sizes the popup to four fifths of the device width, e.g. 1080 * 4 / 5 = 864; multiplying
     * before dividing avoids losing precision in integer math.
     */
    private fun showSpinnerPop(v: View) {
        if (!spinnerPopWindow.isShowing) {
            spinnerPopWindow.width=(DeviceUtil.getDeviceWidth(requireActivity()) * 4 / 5)
            spinnerPopWindow.height=(WindowManager.LayoutParams.WRAP_CONTENT)
            spinnerPopWindow.showAsDropDown(v)
        }
    }

    private fun hideSpinnerPop() {
        if (spinnerPopWindow.isShowing) {
            spinnerPopWindow.dismiss()
        }
    }

    /**
     * Creates a ProjectVM directly if initView has not set one. Reloads the current list, avatar
     * and starred list. switchCheckedView then reapplies the tab UI, resets joinSortType to the
     * tab's default and calls getProjectInfo again.
     */
    override fun onResume() {
        super.onResume()
        if(!::projectVM.isInitialized) {
            projectVM = ProjectVM()
        }
        getProjectInfo()
        setUserInfo()
        getStarProject("")
        switchCheckedView(type)
    }


    /**
     * Sends the current tab's request with joinSortType. Only type 1 is paged. Types 1 and 2 pass
     * "2" when isSuperAdmin is 0 and "1" otherwise; category tabs send the selected category's id.
     */
    private fun getProjectInfo() {
        when(type){
            0 -> {
                projectVM.getMyProjectList(
                    joinSortType.toString() , "")
            }
            1 -> {
                val superAdmin = userInfo?.isSuperAdmin
                projectVM.getCompanyProject(
                    (if(superAdmin == 0) "2" else "1"),
                    joinSortType.toString() ,
                    "",
                    pageNum.toString()
                )
            }
            2->{
                val superAdmin = userInfo?.isSuperAdmin
                projectVM.getArchiveProjectList(
                    (if(superAdmin == 0) "2" else "1"),
                    joinSortType.toString() ,
                    ""
                )
            }
            else -> {
                projectVM.getProjectListByCategoriesId(
                    "${projectCategoriesListModel?.id}",
                    joinSortType.toString() ,
                    ""
                )
            }
        }

    }

    private fun getStarProject(name: String) {
        projectVM.getStarProjectList( starSortType.toString(), name)
    }

    /**
     * Loads the avatar when the current user has one. Any exception while reading it is caught and
     * ignored, which leaves the image as it was. The avatar click casts the host activity to
     * MainActivity.
     */
    private fun setUserInfo() {
        if (binding == null) return
        try {
            val userInfo = MyApplication.getInstance().userPojo.userInfo
            if (userInfo != null) {
                val userAvart = userInfo.avatar
                if (userAvart != null) {
                    binding?.projectImg?.load(userAvart)
                }
            }
        } catch (e: Exception) {
        }
        binding?.projectImg?.setOnClickListener {
            (activity as MainActivity).showMenuActivity()
        }
    }

    /**
     * Reloads the current tab whenever a "home_project" broadcast arrives; initView registers it
     * and onDestroy unregisters it.
     */
    var receiver : BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            if(TextUtils.equals(intent.action,"home_project")){
                getProjectInfo()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers stay bound to the fragment rather than its view, so they can still fire after
        // this point; the binding?. checks then skip their view work.
        binding = null
    }
}
