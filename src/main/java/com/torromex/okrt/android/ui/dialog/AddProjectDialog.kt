/*
 * Shows project model templates grouped into type tabs inside a dialog. Each resume asks ProjectVM
 * for the type list, and the typeList observer rebuilds the tabs through showTabs, which requests
 * the selected tab's models at page 1. The typeModelList observer then fills modelItems and shows
 * either the list or the empty view. Tab clicks reset paging and reload, tapping an item child
 * opens ReviewModelDialog for that item's id, and the create row starts CreateProjectActivity and
 * closes. pageNum and currentPosi are shared between tab clicks and both observers.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAddProjectBinding
import com.torromex.okrt.android.pojo.ProjectModelItem
import com.torromex.okrt.android.ui.adapter.ModelListAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.task.CreateProjectActivity
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DeviceUtil
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

class AddProjectDialog : OkrBaseDialog() {

    /**
     * Set only between getBindingContentView and onDestroyView, so every use goes through a null
     * check.
     */
    private var binding: DialogAddProjectBinding? = null
    /**
     * Scoped to this dialog fragment through ViewModelProviders.of(this), so the dialog and its
     * observers share one instance.
     */
    val projectVm by lazy {
        ViewModelProviders.of(this).get(ProjectVM::class.java)
    }
    val adapter by lazy {
        ModelListAdapter()
    }
    var tabs: MutableList<String> = mutableListOf()
    /**
     * Passed to adapter.setList, so adapter positions index this list directly, as the item click
     * handler relies on.
     */
    var modelItems: MutableList<ProjectModelItem> = mutableListOf()
    /**
     * Shown code only ever sets this to 1, so each model response replaces the list rather than
     * appending to it.
     */
    private var pageNum = 1
    /**
     * Index of the selected tab. It is kept across tab rebuilds so a resume reselects the same
     * type.
     */
    private var currentPosi = 0
    lateinit var reviewModelDialog: ReviewModelDialog
    var callback:((Int)->Unit)?=null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogAddProjectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.closeDialog.setOnClickListener { dismiss() }
            it.llCreateProject.setOnClickListener {
                startActivity(Intent(context, CreateProjectActivity::class.java))
                dismiss()
            }
            it.rvModels.adapter = adapter
            it.rvModels.layoutManager = LinearLayoutManager(context)
            initObserver()
            // The position comes from the adapter and indexes modelItems to pick the id for the
            // preview dialog.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                reviewModelDialog = ReviewModelDialog.newInstance(modelItems[position].id)
                // Close this dialog too when the model preview reports success
                reviewModelDialog.setCallback{if(it)dismiss()}
                reviewModelDialog.show(parentFragmentManager)

            }
        }
    }

    private fun initObserver() {
        projectVm.typeList.observe(viewLifecycleOwner) {
            // The list is cleared and refilled in place, so the tab adapter built in showTabs
            // reads the new contents.
            tabs.clear()
            tabs.addAll(it)
            showTabs()
        }
        projectVm.typeModelList.observe(viewLifecycleOwner) {
            // For example, a page 1 response with 5 rows replaces the list with those 5. A null
            // rows on page 1 leaves it empty, which shows the empty view.
            if (pageNum == 1) modelItems.clear()
            it.rows?.let { it1 -> modelItems.addAll(it1) }
            binding?.let {
                if (modelItems.isNotEmpty()) {
                    adapter.setList(modelItems)
                    binding?.dataNull?.root?.isVisible = false
                    binding?.rvModels?.isVisible = true
                } else {
                    binding?.dataNull?.root?.isVisible = true
                    binding?.rvModels?.isVisible = false
                }
            }
        }
    }

    private fun showTabs() {
        binding?.let { tabNa ->
            tabNa.kdTabs.setContentAdapter(object : KDTabAdapter() {
                // Count and titles are read from tabs when the tab widget asks, not copied when
                // the adapter is created.
                override fun getTabCount(): Int {
                    return tabs.size
                }

                override fun createIndicator(): KDTabIndicator {
                    return KDRecIndicator(tabNa.kdTabs).apply {
                        setIndicatorHeight(3.0f)
                        // This blue is the same colour as selectedTextColor below, so the
                        // indicator matches the selected tab text.
                        setColor(0xFF3a78f6.toInt())
                        setCornerRadius(1.5f)
                        setMarginBottom(6f)
                        setMode(1)
                        setIndicatorWidth(22F)
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(DecelerateInterpolator(2f))
                    }
                }

                override fun createTab(position: Int): KDTab {
                    return KDColorMorphingTextTab(
                        context!!,
                        tabs[position]
                    ).apply {
                        horizontalPadding = 12f
                        selectedTextColor = Color.parseColor("#3a78f6")
                        normalTextColor = Color.parseColor("#6e7491")
                        selectedTextSize = 17f
                        normalTextSize = 15f
                        selectedBold = true
                        // The tapped tab's models are reloaded from page 1, and currentPosi
                        // records the tab so the next rebuild keeps it selected.
                        setOnClickListener {
                            currentPosi = position
                            pageNum = 1
                            projectVm.getTypeModelList(
                                tabs[position],
                                pageNum.toString()
                            )
                            tabNa.kdTabs.setCurrentItem(position, true)
                        }
                    }
                }
            })
            // An empty type list loads no models. The selected tab's models load at page 1 and
            // the tab at currentPosi is the one selected.
            if (currentPosi !in tabs.indices) currentPosi = 0
            tabs.getOrNull(currentPosi)?.let { projectVm.getTypeModelList(it, pageNum.toString()) }
            tabNa.kdTabs.setCurrentItem(currentPosi, true)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each emission rebuilds the tabs and reloads the selected tab's
        // models.
        projectVm.getModelTypeList()
        setDialogBottom()
        // The dialog height is nine tenths of the device height, multiplied before dividing, so
        // 2000 px gives 1800.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 9 / 10
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds no views after its view is destroyed.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    companion object {
        fun newInstance(): AddProjectDialog {
            return AddProjectDialog()
        }
    }
}
