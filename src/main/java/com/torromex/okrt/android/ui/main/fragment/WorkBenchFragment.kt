/*
 * Builds a configurable workbench screen whose content is a vertical stack of cards chosen by the
 * current role's view templates. The ViewModel's viewList either supplies that role or, when
 * empty, triggers a role-choice dialog whose result is saved through updateRoleType and confirmed
 * by setRoleSucc. The host MainActivity's cycle and company LiveData feed bigCycle, cycleInfo and
 * the header, and each relevant change ends in initData. initData clears and rebuilds every card,
 * so the stack always reflects the latest role, cycle values and user info.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentWorkbenchBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.ChoiceRolesDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.workbench.defineview.WbInSightView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbMyFollow
import com.torromex.okrt.android.ui.main.workbench.defineview.WbMyProjectView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbOkrOverview
import com.torromex.okrt.android.ui.main.workbench.defineview.WbOkrRiskDistribution
import com.torromex.okrt.android.ui.main.workbench.defineview.WbOkrTaskPrincipal
import com.torromex.okrt.android.ui.main.workbench.defineview.WbOkrView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbProjectMilepost
import com.torromex.okrt.android.ui.main.workbench.defineview.WbScheduleView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbTaskListView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbTaskOverview
import com.torromex.okrt.android.ui.main.workbench.defineview.WbTaskView
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.SyncScrollHelper
import com.torromex.okrt.android.util.extension.invisible
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible

class WorkBenchFragment : BaseFragment() {
    /**
     * Created in initView, or in fragmentVisit if that runs first; ViewModelProvider(this) returns
     * the same instance for this fragment either way.
     */
    lateinit var workBenchVm: WorkBenchVm
    var binding: FragmentWorkbenchBinding? = null
    /**
     * Set either from viewList or from the dialog callback; while null, initData leaves the
     * content area empty.
     */
    var currentRole: WorkbenchRoleModel? = null
    var userInfo: UserInfo? = null
    var cycleInfo: CycleInfo? = null
    /**
     * bigCycle and cycleInfo start from the application's one and two values and are then replaced
     * by MainActivity's LiveData.
     */
    var bigCycle: MainBigCyclerDataBean? = null
    override fun getContentView(): View? {
            binding = FragmentWorkbenchBinding.inflate(layoutInflater);
            return binding?.root
        }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Must be assigned before initObserve, which reads workBenchVm.viewList and would
        // otherwise hit an uninitialized lateinit.
        workBenchVm = ViewModelProvider(this)[WorkBenchVm::class.java]
        initObserve()

        bigCycle = MyApplication.getInstance().one
        cycleInfo = MyApplication.getInstance().two

        workBenchVm.loadViewList()


    }

    /**
     * Refreshes the header from the application's current user, then rebuilds the cards; it also
     * runs whenever MainActivity's currentCompany changes.
     */
    override fun fragmentVisit() {
        super.fragmentVisit()
        if(!this::workBenchVm.isInitialized)
            workBenchVm = ViewModelProvider(this)[WorkBenchVm::class.java]

        userInfo = MyApplication.getInstance().userPojo?.userInfo
        // Skipped after onDestroyView has nulled binding, but initData is still called and returns
        // early on its own check.
        if (binding != null) {
            binding!!.ifvHeadImg.load(userInfo?.avatar)
            binding!!.ifvSmallHead.load(userInfo?.avatar)
            binding!!.tvCompanyName.text = userInfo?.companyName ?: ""
            binding!!.tvName.text = "${DateTimeUtils.getCurrentTime()},${userInfo?.name}"
            binding!!.tvUserName.text = "${DateTimeUtils.getCurrentTime()},${userInfo?.name}"
        }

        initData()

    }




    override fun onActionListener() {
        super.onActionListener()
        if (binding != null) {
            // The large info header starts visible while the small avatar and user name start
            // invisible.
            val syncScrollHelper = SyncScrollHelper(this)
            syncScrollHelper.initLayout()
            syncScrollHelper.syncListScroll(binding!!.mainAppbarLayout)
            binding!!.mainAppbarLayout.visible()
            binding!!.clInfo.visible()
            binding!!.ifvSmallHead.invisible()
            binding!!.tvUserName.invisible()
            binding!!.ivEditRole.setOnClickListener {
            }
            // The cast assumes the host is MainActivity and throws ClassCastException otherwise;
            // the same holds for every cast in initObserve.
            binding!!.ifvSmallHead.setOnClickListener {
                (activity as MainActivity).showMenuActivity()
            }
            // A pull-to-refresh reloads the role's view list, and the viewList or state observer
            // stops the refresh spinner.
            binding!!.smartRefreshLayout.setOnRefreshListener {
                workBenchVm.loadViewList()
            }
        }

    }

    private fun initObserve() {
        // A null role means no role is set yet, so the user is asked to pick one instead of
        // building cards.
        workBenchVm.viewList.observe(viewLifecycleOwner) { role: WorkbenchRoleModel? ->
            binding?.smartRefreshLayout?.finishRefresh()
            if (role == null) {
                val dialog = ChoiceRolesDialog.newInstance()
                // Copies the chosen item's id, name and viewTemplateArray into a new role so
                // initData can use it once setRoleSucc reports the save succeeded.
                dialog.callBack = {
                    val model = WorkbenchRoleModel()
                    model.id = it.id
                    model.name = it.name
                    model.userViewArray = it.viewTemplateArray
                    currentRole = model
                    workBenchVm.updateRoleType(it.id)
                }
                dialog.show(parentFragmentManager)
            } else {
                currentRole = role
                initData()
            }
        }
        workBenchVm.setRoleSucc.observe(viewLifecycleOwner) {
            // Reaching this point means updateRoleType succeeded, so the role chosen in the dialog
            // is now rendered.
            showToast("角色设置成功")
            initData()
        }
        // Also stops the refresh spinner, so a failed request does not leave it spinning.
        workBenchVm.state.observe(viewLifecycleOwner) { state ->
            binding?.smartRefreshLayout?.finishRefresh()
            ApiState.handleDefaultState(requireContext(), state)
        }
        (activity as MainActivity).bigCycle.observe(viewLifecycleOwner) { bean ->
            bigCycle = bean
        }
        (activity as MainActivity).currentCycle.observe(viewLifecycleOwner) { info ->
            cycleInfo = info
            // A cycle change only rebuilds once a role exists; a bigCycle change is just stored
            // and takes effect on the next rebuild.
            if (currentRole != null)
                initData()
        }
        (activity as MainActivity).currentCompany.observe(viewLifecycleOwner) {
            fragmentVisit()
        }
    }

    /**
     * Rebuilds the card stack in the order of currentRole.userViewArray, one view per recognised
     * identification. For example, identifications okr, today and anything unknown give a
     * WbOkrView followed by a WbTaskListView, and the unknown entry is skipped.
     */
    private fun initData() {
        if (binding == null) return
        // Clearing first keeps repeated calls from refresh, cycle or company changes from stacking
        // duplicate cards.
        binding!!.llContent.removeAllViews()
        currentRole?.userViewArray?.forEach {
            when (it.identification) {
                "okr" -> {
                    val view = WbOkrView(requireContext())
                    // currentRole!! cannot fail here because the forEach only runs after the ?.
                    // chain found currentRole non-null.
                    view.setData(requireActivity(), currentRole!!, bigCycle, cycleInfo)
                    binding!!.llContent.addView(view)
                }

                "myFollow" -> {
                    val view = WbMyFollow(requireContext())
                    view.setData(currentRole!!)
                    binding!!.llContent.addView(view)
                }


                "Insight" -> {
                    val view = WbInSightView(requireContext())
                    view.setData(requireActivity(), currentRole!!)
                    binding!!.llContent.addView(view)
                }

                "myProject" -> {
                    val view = WbMyProjectView(requireContext())
                    view.setData(requireActivity(), currentRole!!)
                    binding!!.llContent.addView(view)
                }

                "workCalendar" -> {
                    val view = WbScheduleView(requireContext())
                    view.setData(requireActivity(), currentRole!!)
                    binding!!.llContent.addView(view)
                }

                "okrTaskView" -> {
                    val view = WbTaskOverview(requireContext())
                    view.setData(requireActivity(), currentRole!!,bigCycle,cycleInfo)
                    binding!!.llContent.addView(view)
                }

                "okrView" -> {
                    val view = WbOkrOverview(requireContext())
                    view.setData(requireActivity(), currentRole!!,bigCycle,cycleInfo)
                    binding!!.llContent.addView(view)
                }

                "workTask" -> {
                    val view = WbTaskView(requireContext())
                    view.setData(requireActivity(), currentRole!!)
                    binding!!.llContent.addView(view)
                }

                "okrRiskDistribution" -> {
                    val view = WbOkrRiskDistribution(requireContext())
                    view.setData(requireActivity(), currentRole!!,bigCycle,cycleInfo)
                    binding!!.llContent.addView(view)
                }

                "okrTaskPrincipal" -> {
                    val view = WbOkrTaskPrincipal(requireContext())
                    view.setData(requireActivity(), currentRole!!,bigCycle,cycleInfo)
                    binding!!.llContent.addView(view)
                }

                "milepost" -> {
                    val view = WbProjectMilepost(requireContext())
                    // Unlike most cards, milepost and the date-filtered task lists receive the
                    // template item itself rather than the role.
                    view.setData(requireActivity(), it)
                    binding!!.llContent.addView(view)
                }

                // Date-filtered task templates share the task list view
                "overDate", "today", "within3Days", "within7Days" -> {
                    val view = WbTaskListView(requireContext())
                    view.setData(requireActivity(), it)
                    binding!!.llContent.addView(view)
                }

                else -> {}
            }
        }
    }

    /**
     * Runs when the view is destroyed while the fragment instance may remain, so the binding must
     * not outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that later calls such as fragmentVisit fall through the null checks instead
        // of touching a destroyed view.
        binding = null
    }


}
