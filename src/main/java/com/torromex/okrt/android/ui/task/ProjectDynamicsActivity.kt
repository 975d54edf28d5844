/*
 * Lists a project's activity records with pull-to-refresh and paged loading through ProjectVM.
 * Refresh clears the accumulated list and resets pageNum to 1, load-more increments it, and both
 * then request that page. Every page delivered by the projectDynamicsList observer is appended to
 * dynamicsList, and the whole list is handed to the adapter.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.ActivityProjectDynamicsBinding
import com.torromex.okrt.android.pojo.ProjectDynamics
import com.torromex.okrt.android.ui.adapter.ProjectDynamicsAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.UtileUseKt

class ProjectDynamicsActivity : BaseActivity() {
	
	private lateinit var binding: ActivityProjectDynamicsBinding
	
	private var projectId = ""
	
	private val projectVM: ProjectVM by lazy {
		ViewModelProvider(this@ProjectDynamicsActivity)[ProjectVM::class.java]
	}
	
	var pageNum = 1
	
	private var dynamicsList = mutableListOf<ProjectDynamics>()
	
	private val projectDynamicsAdapter: ProjectDynamicsAdapter by lazy {
		ProjectDynamicsAdapter()
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		UtileUseKt.setFullWindow(this)
		binding = ActivityProjectDynamicsBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		intent?.let {
			projectId = it.getStringExtra("projectId").toString()
		}
		
		initView()
		getProjectDynamics()
		initObserve()
	}
	
	private fun initView() {
		binding.back.setOnClickListener {
			finish()
		}
		
		binding.recyclerDynamicsList.adapter = projectDynamicsAdapter
		
		binding.refreshDynamics.setOnRefreshListener {
			// Clearing before the request means the reply for page 1 starts a fresh list.
			dynamicsList.clear()
			pageNum = 1
			getProjectDynamics()
		}
		
		binding.refreshDynamics.setOnLoadMoreListener {
			pageNum += 1
			getProjectDynamics()
		}
	}
	
	
	private fun initObserve() {
		projectVM.projectDynamicsList.observe(this@ProjectDynamicsActivity) {
			setDynamicsData(it)
		}
	}
	
	private fun setDynamicsData(modelList: List<ProjectDynamics>?) {
		// Both spinners are stopped on every delivery, including a null list.
		binding.refreshDynamics.finishRefresh()
		binding.refreshDynamics.finishLoadMore()
		modelList?.let {
			dynamicsList.addAll(it)
		}
		projectDynamicsAdapter.setList(dynamicsList)
		// This assumes pages of 10: load-more stays on only while every page so far was full, so
		// 17 items after page 2 is under 20 and loading stops.
		if (dynamicsList.size < pageNum * 10) {
			binding.refreshDynamics.setEnableLoadMore(false)
		} else {
			binding.refreshDynamics.setEnableLoadMore(true)
		}
	}
	
	private fun getProjectDynamics() {
		projectVM.getProjectDynamics(projectId, pageNum)
	}
}
