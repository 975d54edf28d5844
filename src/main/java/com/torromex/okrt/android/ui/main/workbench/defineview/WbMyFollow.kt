/*
 * A ConstraintLayout card that fetches the user's followed OKR, project and task counts and opens
 * WbMyFollowActivity when one is tapped. A caller hands in a role through setData, which starts
 * the fetch on an IO coroutine, then switches to the main thread to update the views. The fetched
 * model is kept in myFollowModel and serialized with Gson into every tap's intent. A tap before
 * any fetch succeeds therefore sends the JSON of a null model.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torromex.okrt.android.databinding.ViewWbMyFollowBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.WbMyFollowModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.main.workbench.WbMyFollowActivity
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbMyFollow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr)  {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    private val binding: ViewWbMyFollowBinding = ViewWbMyFollowBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Only recorded here; loadData does not pass it to the request.
     */
    var currentRole: WorkbenchRoleModel ?= null
    var myFollowModel: WbMyFollowModel ?= null

    init {
        initView()
    }

    private fun initView() {
        with(binding) {
            // The selectPosi values are not in layout order: OKR sends 0, project sends 1 and task
            // sends 2.
            this.llOkr.setOnClickListener {
                val intent = Intent(context,WbMyFollowActivity::class.java).apply {
                    putExtra("followInfo",Gson().toJson(myFollowModel))
                    putExtra("selectPosi",0)
                }
                context.startActivity(intent)
            }
            this.llTask.setOnClickListener {
                val intent = Intent(context,WbMyFollowActivity::class.java).apply {
                    putExtra("followInfo",Gson().toJson(myFollowModel))
                    putExtra("selectPosi",2)
                }
                context.startActivity(intent)
            }
            this.llProject.setOnClickListener {
                val intent = Intent(context,WbMyFollowActivity::class.java).apply {
                    putExtra("followInfo",Gson().toJson(myFollowModel))
                    putExtra("selectPosi",1)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Each call launches a new, independent request, and each response updates the views as it
     * arrives.
     */
    fun setData(workbenchRoleModel: WorkbenchRoleModel){
        currentRole = workbenchRoleModel
        loadData()
    }

    private fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from the request shows a toast on the main thread and ends the
            // coroutine without changing the views or myFollowModel.
            val result = try {
                GlobalScope.async(start = CoroutineStart.LAZY) {
                    httpManager
                        .service
                        .getMyFollowCount()
                }.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context,"获取我的关注出错")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if(result.isSuccess()){
                    // No data: show the empty state and stop
                    myFollowModel = result.data ?: let {
                        with(binding) {
                            llMyFollowNull.visible()
                            llData.gone()
                        }
                        return@withContext
                    }
                    myFollowModel?.let {
                        with(binding) {
                            tvFollowOkr.text = it.okrCount.toString()
                            tvFollowProject.text = it.projectCount.toString()
                            tvFollowTask.text = it.taskCount.toString()
                            var isNull = false
                            // The empty state is shown only when all three counts are zero. For
                            // example, 0/0/0 shows the empty layout, while 0/1/0 shows the data
                            // layout.
                            if(it.okrCount == 0 && it.taskCount == 0 && it.projectCount == 0){
                                isNull = true
                            }
                            llMyFollowNull.show(isNull)
                            llData.show(!isNull)
                        }
                    }
                }else{
                    // If the server gives a null message, the same fixed text as the exception
                    // path is used.
                    ToastUtils.showToastShort(context,result.message?:"获取我的关注出错")
                }
            }
        }
    }

}
