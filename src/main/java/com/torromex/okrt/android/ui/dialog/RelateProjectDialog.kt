/*
 * Shows a paged, searchable list of projects in a bottom dialog and passes the rows the user
 * selects back through callback when Complete is tapped. getBindingContentView inflates the
 * layout, and onViewCreated then wires the buttons and the search key, attaches the adapter and
 * loads page 1. Each load goes through recommendProjectList, which reads the shared pageNum and
 * the search text, fetches 20 rows, and appends them to projectList or replaces it. The search key
 * and load-more both change pageNum before they call that method.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogRelateProjectBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.WbProjectMilePostModel
import com.torromex.okrt.android.ui.adapter.WbRelatedProjectAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil
import kotlinx.coroutines.launch

class RelateProjectDialog:OkrBaseDialog() {



    /**
     * Set in getBindingContentView and cleared in onDestroyView, so every use goes through ?. and
     * does nothing once the view is gone.
     */
    private var binding: DialogRelateProjectBinding?=null

    /**
     * Receives the adapter's selectedModel list only on Complete. Cancel dismisses without calling
     * it.
     */
    var callback:((list:List<WbProjectMilePostModel>)->Unit)?=null

    val projectAdapter:WbRelatedProjectAdapter by lazy {
        WbRelatedProjectAdapter()
    }
    /**
     * Collects rows across pages. It is cleared only when a page-1 request succeeds, so a failed
     * search keeps the old rows on screen.
     */
    var projectList:MutableList<WbProjectMilePostModel> = ArrayList()
    var headUrl:String? =""
    var projectId:String=""
    /**
     * Page number starting at 1, sent as a string. Load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private var pageNum=1


    companion object{
        fun newInstance() = RelateProjectDialog()
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogRelateProjectBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            caCancel.setOnClickListener {
                dismiss()
            }
            complete.setOnClickListener {
                callback?.invoke(projectAdapter.selectedModel)
                dismiss()
            }
            // Search action on the keyboard restarts from the first page
            etProjectName.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum=1
                    // Clearing the selection means Complete returns only rows picked from the new
                    // results.
                    projectAdapter.selectedModel.clear()
                    recommendProjectList()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
        initProjectView()
        recommendProjectList()
    }

    private fun initProjectView(){
        binding?.rvProjects?.adapter=projectAdapter
        projectAdapter.setEmptyView(R.layout.data_null_layout_custom)
        binding?.smartLayout?.setOnLoadMoreListener {
            pageNum++
            recommendProjectList()
        }
    }
    fun recommendProjectList(){
        coroutine?.launch {
            // The page size "20" must match the 20 in the load-more check below. The keyword is
            // the trimmed field text.
            val recommentList=httpManager.service.getWbProjectList(pageNum.toString(),"20",binding?.etProjectName?.text.toString().trim())
            if (recommentList.isSuccess){
                if (pageNum==1){
                    projectList.clear()
                }else{
                    // Only load-more requests (page > 1) have a footer to finish. A page-1 load
                    // skips this.
                    binding?.smartLayout?.finishLoadMore()
                }
                recommentList.data?.rows?.let {
                    projectList.addAll(it)
                }
                projectAdapter.setList(projectList)
                // More pages are assumed only when every page so far came back full. For example,
                // on page 2 with 40 rows, load-more stays enabled, but with 35 rows it is turned
                // off.
                if (projectList.size==pageNum*20){
                    binding?.smartLayout?.setEnableLoadMore(true)
                }else{
                    binding?.smartLayout?.setEnableLoadMore(false)
                }
            }else if (pageNum>1){
                // Stepping back lets the next load-more retry the same page instead of skipping
                // it.
                pageNum--
                binding?.smartLayout?.finishLoadMore(false)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        setDialogBottom()
        dialog?.window?.apply {
            // Width -1 is MATCH_PARENT. The height is 90% of the device height using integer math,
            // so 2000 px gives 1800 px.
            setLayout(-1,DeviceUtil.getDeviceHeight(activity)*9/10)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

}
