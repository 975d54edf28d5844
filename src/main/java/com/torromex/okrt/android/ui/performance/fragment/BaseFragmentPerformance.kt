/*
 * Provides a shared paged, searchable list screen, where subclasses supply the item binders, the
 * request call and a type code. Search, pull-to-refresh, load-more and item taps are all wired to
 * those hooks. mPage is the shared state: every action that restarts the list sets it to 1 before
 * request(). The performanceList observer replaces the list on page 1, appends on later pages,
 * then increments mPage. A tapped item opens a detail screen through the result launcher, and a
 * RESULT_OK return reloads from page 1.
 */
package com.torromex.okrt.android.ui.performance.fragment

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentPerformanceChildBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.PerformanceTodoDto
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.performance.PerformanceNavigation
import com.torromex.okrt.android.ui.performance.adapter.PerformanceMineAdapter
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.extension.show

abstract class BaseFragmentPerformance : BaseFragment() {
    /**
     * Set only when getContentView inflates the layout. Callers reach it through ?., so calls made
     * before that point do nothing.
     */
    protected var mViewBinding: FragmentPerformanceChildBinding? = null
    protected val mAdapter:PerformanceMineAdapter = PerformanceMineAdapter()
     /**
      * Scoped to this fragment, whereas mParentVm is shared through the parent fragment;
      * requireParentFragment throws if there is no parent fragment.
      */
     protected val mVM: PerformanceVM by lazy { ViewModelProvider(this).get(PerformanceVM::class.java) }
    protected val mParentVm: PerformanceVM by lazy { ViewModelProvider(requireParentFragment()).get(PerformanceVM::class.java) }
    /**
     * The next page to request; the value 1 means the next response replaces the list instead of
     * appending to it.
     */
    protected var mPage = 1

    /**
     * Registered while the fragment is constructed. A RESULT_OK return resets to page 1, scrolls
     * to the top and reloads; any other result leaves the list as it is.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {

            mPage = 1
            mViewBinding?.rv?.scrollToPosition(0)
            request()
        }
    }

    val contactVM: ContactVM by lazy { ViewModelProvider(this).get(ContactVM::class.java) }

    override fun getContentView(): View {
        // Stores the binding as a side effect, so initView and the listeners can reach it.
        return FragmentPerformanceChildBinding.inflate(layoutInflater).apply { mViewBinding = this }.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        mViewBinding?.apply {
            rv.apply {
                // Subclasses register their item binders here, before the adapter is attached to
                // rv.
                addItemBinder()
                mAdapter.apply {
                    adapter = this
                    setEmptyView(R.layout.data_null_layout_performance)
                }
            }

            // Clearing the search field resets to page 1 and reloads, so the list matches the
            // now-empty query.
            ivDelete.setOnClickListener {
                etSearch.setText("")
                mPage = 1
                request()
            }
        }

    }
///////////////////////////////////////////////////////////////////////////
// Listener
///////////////////////////////////////////////////////////////////////////

    override fun onActionListener() {
        mViewBinding?.apply {
            // Returning true consumes every editor action, but only IME_ACTION_SEARCH triggers a
            // reload from page 1.
            etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                    if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                        mPage = 1
                        request()
                    }
                    return true
                }

            })

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // The clear button is visible only while the field contains text.
                    ivDelete.show((p0 ?: "").isNotEmpty())
                }

            })

            refreshLayout.setOnRefreshListener {
                mPage = 1
                request()
            }
            // Load-more leaves mPage alone and relies on the observer having already advanced it
            // past the last loaded page.
            refreshLayout.setOnLoadMoreListener {
                request()
            }
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as PerformanceTodoDto
                // Passes the tapped item's step, status and ids, plus this subclass's getType(),
                // and the result comes back to launcher.
                launcher.launch(PerformanceNavigation.newIntent(activity, data.currentProcessStep, data.status, data.performanceId, getType(),data.performanceTodoId))

            }
        }
    }

///////////////////////////////////////////////////////////////////////////
// func
///////////////////////////////////////////////////////////////////////////

    open fun getSearchString(): String? {
        // Returns null before the view exists; subclasses may override this to supply the query
        // another way.
        return mViewBinding?.etSearch?.text?.toString()
    }

    override fun initializationData() {
        // Null when the arguments lack this key.
        mAdapter.cycleList=arguments?.getParcelableArrayList("performance_cycle_list")
        mPage=1
        request()

    }

///////////////////////////////////////////////////////////////////////////
// ViewModel
///////////////////////////////////////////////////////////////////////////

    override fun createObserver() {

        // Every state emission runs the default handler and stops both spinners, so they do not
        // keep running when no list arrives.
        mVM.state.observe(this) {
            ApiState.handleDefaultState(requireContext(), it)
            mViewBinding?.refreshLayout?.apply {
                finishRefresh()
                finishLoadMore()
            }
        }
        mVM.performanceList.observe(this) {
            mViewBinding?.apply {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // Page 1 replaces the adapter contents, while later pages append their rows and
                // skip null rows.
                if (mPage == 1) {
                    mAdapter.setList(it.rows)
                } else {
                    it.rows?.let { rows -> mAdapter.addData(rows) }
                }
                // Load-more stays enabled while fewer items are shown than the server total. For
                // example, 20 of 45 keeps it on and 45 of 45 turns it off.
                refreshLayout.setEnableLoadMore(mAdapter.itemCount < it.total)
                // Advancing after each response makes the next load-more fetch the following page;
                // after page 1 loads, mPage is 2.
                mPage++
            }
        }
    }

    /**
     * Called from initView before mAdapter is attached to rv.
     */
    abstract fun addItemBinder()
    /**
     * Expected to load page mPage and publish the result through mVM.performanceList, since that
     * observer handles the paging.
     */
    abstract fun request()
    /**
     * Sent to the detail screen with each tapped item.
     */
    abstract fun getType(): Int
}
