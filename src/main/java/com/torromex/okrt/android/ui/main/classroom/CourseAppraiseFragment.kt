/*
 * Shows course reviews under a row of category filters, and both are filled from ClassroomVm's
 * commentList. getData requests a page using pageNum and categoryKeys. The observer replaces the
 * filters when extend is present, replaces or appends comments depending on pageNum, and turns
 * load-more on or off. Tapping a filter sets or clears categoryKeys and restarts from page 1.
 * Scrolling to the end asks for the next page, and pull-to-refresh is switched off.
 */
package com.torromex.okrt.android.ui.main.classroom

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.FragmentCourseAppraiseBinding
import com.torromex.okrt.android.pojo.ClassroomCommentModel
import com.torromex.okrt.android.pojo.Dictionary
import com.torromex.okrt.android.ui.adapter.CourseCommentAdapter
import com.torromex.okrt.android.ui.adapter.DictionaryAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.vm.ClassroomVm

/**
 * @Description: 课程评价页
 */

class CourseAppraiseFragment : BaseFragment() {
    private var binding: FragmentCourseAppraiseBinding? = null
    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so its commentList is not
     * shared with sibling fragments.
     */
    private val classroomVm: ClassroomVm by lazy {
        ViewModelProvider(this).get(ClassroomVm::class.java)
    }
    private var dictionaryList = mutableListOf<Dictionary>()
    private var commentList = mutableListOf<ClassroomCommentModel>()
    private val dictionaryAdapter: DictionaryAdapter by lazy {
        DictionaryAdapter()
    }
    private val commentAdapter: CourseCommentAdapter by lazy {
        CourseCommentAdapter()
    }
    var pageNum: Int = 1
    /**
     * Holds the key of the selected category filter, and is blanked when a tap leaves the
     * adapter's isClick false.
     */
    private var categoryKeys: String = ""

    override fun getContentView(): View? {
        binding = FragmentCourseAppraiseBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        binding?.apply {
            smartLayout.setEnableRefresh(false)
            rvDictionaryList.adapter = dictionaryAdapter
            rvAppraiseList.adapter = commentAdapter
            initClick()
            // The request is sent before the observer is attached. LiveData hands its current
            // value to an observer when the observer becomes active, so an early result still
            // reaches the list.
            getData()
            initObserve()
            smartLayout.setOnLoadMoreListener {
                pageNum++
                getData()
            }
        }
    }

    private fun initClick() {
        dictionaryAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                categoryKeys = if (isClick) {
                    dictionaryList[position].key
                } else {
                    ""
                }
                // Changing the filter restarts paging, so the observer clears comments from the
                // previous filter.
                pageNum = 1
                getData()

            }
        }
    }

    private fun initObserve() {
        classroomVm.commentList.observe(viewLifecycleOwner) { it ->
            binding?.apply {
                smartLayout.finishLoadMore()

                if (it.extend != null) {
                    dictionaryList.clear()
                    // The filter list is fully replaced on every response that carries extend, not
                    // merged.
                    dictionaryList.addAll(it.extend!!.dictionarys)
                    dictionaryAdapter.setList(dictionaryList)
                }
                if (it.rows != null) {
                    if (pageNum == 1) commentList.clear()
                    commentList.addAll(it.rows!!)
                }
                commentAdapter.setList(commentList)
                // This assumes 20 comments per page. For example, with pageNum 2, a total of 35
                // comments is below 40, so load-more turns off. A total of 40 keeps it on.
                if (commentList.size < pageNum * 20) {
                    smartLayout.setEnableLoadMore(false)
                } else {
                    smartLayout.setEnableLoadMore(true)
                }
            }
        }
    }

    private fun getData() {
        classroomVm.getCommentList(pageNum, categoryKeys)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the observer's binding?.apply skip work once the view is gone.
        binding = null
    }
}
