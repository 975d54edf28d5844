/*
 * A workbench card that fetches the user's project milestones, lists them in a recycler view, and
 * lets the user link more projects to the workbench. setData stores the host activity and role,
 * then loadData runs the request on the IO dispatcher and switches to the main thread to refill
 * roomList, the adapter and the visibility of the list and empty views. Item taps open project or
 * milestone screens by indexing roomList, so it must hold the same order as the adapter. The
 * relate icon and the empty-state view both open a dialog whose picks go through addProject2Wb,
 * which reloads the list on success.
 */
package com.torromex.okrt.android.ui.main.workbench.defineview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ViewWbProjectMilepostBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.WbProjectMilePostModel
import com.torromex.okrt.android.pojo.WorkbenchViewModel
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.ui.dialog.RelateProjectDialog
import com.torromex.okrt.android.ui.main.workbench.WbMilepostActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbProjectMilepostAdapter
import com.torromex.okrt.android.ui.task.MilepostDetailsActivity
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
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

class WbProjectMilepost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val adapter by lazy { WbProjectMilepostAdapter() }
    var activity: FragmentActivity? = null
    /**
     * Local copy that click positions index into; it is cleared and refilled only when a load
     * returns non-null data.
     */
    private val roomList: MutableList<WbProjectMilePostModel> = arrayListOf()
    private val binding = ViewWbProjectMilepostBinding.inflate(LayoutInflater.from(context), this, true)
    var currentRole: WorkbenchViewModel? = null
    var callback: ((Int, Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            rvItems.adapter = adapter
            // The "show more" row and the card itself both open the full milestone screen.
            llShowMore.setOnClickListener {
                context.startActivity(Intent(context, WbMilepostActivity::class.java))
            }

            lcvItem.setOnClickListener {
                context.startActivity(Intent(context, WbMilepostActivity::class.java))

            }
            // Needs activity for its fragment manager, so the tap does nothing until setData has
            // run.
            ivRelated.setOnClickListener {
                activity?.let {
                    val relateProjectDialog = RelateProjectDialog.newInstance()
                    relateProjectDialog.callback = {
                        if (it.isNotEmpty()) {
                            // An empty selection sends no request; otherwise each picked project's
                            // id is sent as a string.
                            addProject2Wb(it.map { project -> project.project?.id.toString() })
                        }
                    }
                    relateProjectDialog.show(it.supportFragmentManager)
                }
            }

            adapter.onItemClick2Listener = object : OnItemClick2Listener {
                override fun onSelected(view: View, position0: Int, position1: Int) {
                    when (view.id) {
                        // position0 picks the project in roomList; position1 picks a milestone
                        // inside that project's list.
                        R.id.cl_project, R.id.ll_project_title -> {
                            val intent = Intent(context, ProjectDetailActivityV2::class.java)
                            intent.putExtra("projectId", roomList[position0].projectId)
                            context.startActivity(intent)
                        }

                        R.id.cl_mile_list_item -> {
                            val intent = Intent(context, MilepostDetailsActivity::class.java)
                            // The milestone goes over as a Gson JSON string under "details", so
                            // the receiver must parse it back into the same model.
                            intent.putExtra(
                                "details",
                                Gson().toJson(roomList[position0].projectMilepostList[position1])
                            )
                            intent.putExtra("projectName", roomList[position0].project?.name)
                            context.startActivity(intent)
                        }

                        R.id.tv_project_name -> {
                            // Toggles the selection: if selectedPosi is 2, tapping row 2 sets it
                            // to -1 and tapping row 3 sets it to 3; the full refresh then redraws
                            // every row.
                            adapter.selectedPosi = if (adapter.selectedPosi == position0) -1 else position0
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

            }

            // The empty-state view offers the same link flow as the relate icon.
            llProjectNull.setOnClickListener {
                activity?.let {
                    val relateProjectDialog = RelateProjectDialog.newInstance()
                    relateProjectDialog.callback = {
                        if (it.isNotEmpty()) {
                            addProject2Wb(it.map { project -> project.project?.id.toString() })
                        }
                    }
                    relateProjectDialog.show(it.supportFragmentManager)
                }
            }

        }
    }

    fun setData(activity: FragmentActivity, workbenchRoleModel: WorkbenchViewModel) {
        this.activity = activity
        this.currentRole = workbenchRoleModel
        loadData()

    }

    /**
     * The lazy async starts only at await, so the request runs while this coroutine waits; a
     * thrown exception shows a toast on the main thread and leaves the shown list as it was.
     */
    private fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                GlobalScope.async(start = CoroutineStart.LAZY) {
                    httpManager.service.getWbProjectMilepost()
                }.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastShort(context, "获取项目里程碑出错")
                }
                return@launch
            }
            // Views and roomList are only touched here on the main thread.
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    val data = result.data
                    // Null data shows the empty state but keeps roomList and the count text from
                    // the last load.
                    if (data == null) {
                        binding.llProjectNull.visible()
                        binding.rvItems.gone()
                        binding.llShowMore.gone()
                    } else {
                        roomList.clear()
                        roomList.addAll(data)
                        // The count text is built from roomList.size, so three projects show the
                        // number 3.
                        binding.tvTotalNum.text = "共" + roomList.size + "个项目"
                        adapter.setList(roomList)

                        // A non-null but empty list hides the list and the "show more" row and
                        // shows the empty state, the same as null data.
                        binding.rvItems.show(roomList.size > 0)
                        binding.llShowMore.show(roomList.size > 0)
                        binding.llProjectNull.show(roomList.isEmpty())
                    }


                } else {
                    // A server-side failure shows the server's message, or the fixed one if it is
                    // null, and keeps the old list.
                    ToastUtils.showToastShort(context, result.message ?: "获取项目里程碑出错")
                }
            }

        }
    }

    /**
     * Links the given project ids to the workbench, then reloads so the new projects appear.
     */
    private fun addProject2Wb(idList: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            // A failed request changes nothing and shows no message, as a failed add does.
            val result = try {
                GlobalScope.async(start = CoroutineStart.LAZY) {
                    httpManager.service.addProject2Wb(idList)
                }.await()
            } catch (e: Exception) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                // loadData starts its own IO coroutine, so calling it from the main thread here
                // does not block.
                if (result.isSuccess) {
                    loadData()
                }
            }

        }
    }


}
