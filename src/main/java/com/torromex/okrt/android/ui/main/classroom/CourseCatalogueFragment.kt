/*
 * Shows a course's sections and their lessons, loaded through ClassroomVm.getSourceClassroom, and
 * opens the course detail screen for a tapped lesson. The observer keeps the whole ClassroomModel
 * in courseInfo and copies its sections into sectionList, the list the adapter displays, so click
 * positions index the same data. A click passes two checks: the lesson must be free or the course
 * bought, and then the lesson's status must be 2. If either check fails, a toast is shown instead.
 */
package com.torromex.okrt.android.ui.main.classroom

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentCourseCatalogueBinding
import com.torromex.okrt.android.pojo.ClassroomModel
import com.torromex.okrt.android.pojo.CourseSection
import com.torromex.okrt.android.ui.adapter.CourseCatalogueAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.vm.ClassroomVm
import com.google.gson.Gson

class CourseCatalogueFragment : BaseFragment() {
    private var binding: FragmentCourseCatalogueBinding? = null
    private var courseInfo: ClassroomModel? = null
    private var sectionList: MutableList<CourseSection> = mutableListOf()
    private val classroomVm: ClassroomVm by lazy {
        // This ViewModel is fragment-scoped, so it fetches its own copy of the course rather than
        // sharing one with the hosting activity.
        ViewModelProvider(this).get(ClassroomVm::class.java)
    }
    val adapter: CourseCatalogueAdapter by lazy {
        CourseCatalogueAdapter()
    }

    override fun getContentView(): View? {
        binding = FragmentCourseCatalogueBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding?.rvCatalogueList?.adapter = adapter
        // The data request is sent before the observer is attached. LiveData still delivers the
        // latest value once observation begins.
        getData()
        initObserve()
        initClick()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initClick() {
        adapter.apply {
            setOnViewClickListener(object : CourseCatalogueAdapter.onViewClickListener {
                    override fun onViewClick(parentPosition: Int, childPosition: Int, view: View) {
                        when (view.id) {
                            R.id.ll_lesson_info -> {
                                // parentPosition selects the section, and childPosition selects
                                // the lesson inside that section's courseLessonList.
                                val data = sectionList[parentPosition].courseLessonList
                                // For example, isFree 0 with isBuy 1 passes. isFree 0 with isBuy
                                // null, before any data arrives, falls through to the purchase
                                // toast.
                                if (data[childPosition].isFree == 1 || courseInfo?.isBuy == 1) {
                                    // Only status 2 opens the lesson; any other status shows a
                                    // toast.
                                    if (data[childPosition].status == 2) {
                                        val intent = Intent(this@CourseCatalogueFragment.context, CourseDetailActivity::class.java)
                                        // The course is sent as Gson JSON together with both
                                        // positions, so the detail screen can find the chosen
                                        // lesson in the same section structure.
                                        intent.putExtra("course", Gson().toJson(courseInfo))
                                        intent.putExtra("playParentPosition", parentPosition)
                                        intent.putExtra("playPosition", childPosition)
                                        intent.putExtra("videoTitle", data[childPosition].theme)
                                        intent.putExtra("isTryLearnPlayer", false)
                                        startActivity(intent)
                                    } else {
                                        showToast("敬请期待")
                                    }
                                } else {
                                    showToast("请先购买课程")
                                }
                            }
                        }
                    }
            })
        }
    }

    private fun initObserve() {
        classroomVm.classroomModel.observe(viewLifecycleOwner) {
            courseInfo = it
            sectionList.clear()
            sectionList.addAll(it.courseSectionList)
            // isBuy is handed to the adapter before setList, so rows are bound with the current
            // purchase state.
            adapter.isBuy = courseInfo?.isBuy
            adapter.setList(sectionList)
        }
    }

    private fun getData() {
        classroomVm.getSourceClassroom()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
