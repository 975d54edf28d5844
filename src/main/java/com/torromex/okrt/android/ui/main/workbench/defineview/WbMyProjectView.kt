/*
 * Shows a workbench card with up to three of the user's projects, and sends taps to the project
 * detail screen, the full project list or the create-project screen. setData stores the host
 * activity and role, then calls loadData. loadData fetches the first page on an IO coroutine and
 * switches to the main thread to fill roomList and the adapter together, or to show the empty
 * state. roomList holds the same rows as the adapter, so an item click can find a project id by
 * its position.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.databinding.ViewWbProjectViewBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.main.workbench.MyProjectActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbMyProjectAdapter
import com.torromex.okrt.android.ui.task.CreateProjectActivity
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbMyProjectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Created lazily on first access, which happens in initView during construction.
     */
    val adapter: WbMyProjectAdapter by lazy { WbMyProjectAdapter() }
    var activity: FragmentActivity? = null
    var currentRole: WorkbenchRoleModel? = null
    var callback: ((type: Int, num: Int) -> Unit)? = null
    /**
     * Must be refreshed together with adapter.setList, because item clicks index into it by
     * adapter position.
     */
    private val roomList: MutableList<MyProjectList> = arrayListOf()
    /**
     * Declared before the init block, so the binding exists when initView runs; attachToParent
     * true adds the inflated layout as children of this view.
     */
    private val binding: ViewWbProjectViewBinding = ViewWbProjectViewBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        initView()
    }

    private fun initView(){
        binding.rvItems.adapter = adapter

        binding.llShowMore.setOnClickListener {
            context.startActivity(Intent(context, MyProjectActivity::class.java))
        }

        // The position is used directly as an index into roomList, so the two lists must have the
        // same rows in the same order.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, ProjectDetailActivityV2::class.java)
            intent.putExtra("projectId",roomList[position].id)
            context.startActivity(intent)
        }

        binding.llProjectNull.setOnClickListener {
            context.startActivity(Intent(context, CreateProjectActivity::class.java))
        }
    }

    /**
     * Nothing loads until this is called.
     */
    fun setData(activity: FragmentActivity, workbenchRoleModel: WorkbenchRoleModel){
        this.activity=activity
        this.currentRole = workbenchRoleModel
        loadData()
    }

    private fun loadData() {
        // The request runs off the main thread, and every view change below is wrapped in
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            // Load the first page (3 items) of the user's projects, then update the UI on the main thread
            val work1 = GlobalScope.async(start = CoroutineStart.LAZY) {
                httpManager.service.getWbMyProject(pageNum = "1",pageSize = "3")
            }

            // If the request throws, a toast is shown and the coroutine ends, leaving the rows
            // already shown unchanged.
            val dataResult = try {
                work1.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取我的项目出错")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // A successful result with null data changes nothing on screen.
                if(dataResult.isSuccess()){
                    dataResult.data?.let { it ->
                        if(it.total?:0>0 ){
                            roomList.clear()
                            it.rows?.let { it1 -> roomList.addAll(it1) }
                            binding.tvTotalNum.text = "共" + it.total + "个"
                            adapter.setList(it.rows)
                            binding.rvItems.visible()
                            // Show-more appears only when there are more projects than the card
                            // holds: a total of 5 with a page size of 3 shows it, and a total of 3
                            // hides it.
                            binding.llShowMore.show((it.total ?: 0) > 3)
                            binding.llProjectNull.gone()
                        }else {
                            binding.llProjectNull.visible()
                            binding.llShowMore.gone()
                            binding.rvItems.gone()
                        }
                    }
                }else{
                    // Falls back to the generic error text when the server message is null.
                    ToastUtils.showToastShort(context, dataResult.message?:"获取我的项目出错")
                }
            }
        }
    }

}
