/*
 * Shows a bottom-sheet list of task types, with titles and icons taken from resources, and hands
 * the user's choice back through callback. onCreate reads the key result id and the project id
 * from the arguments and preselects a row. Tapping row 0 or row 1 opens a further dialog, whose
 * callback stores the related item, project and position and then moves the highlight. Tapping any
 * other row only moves the highlight. Complete passes the stored values to callback and dismisses
 * the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogTaskTypeBinding
import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.adapter.TaskTypeChangeAdapter
import com.torromex.okrt.android.util.DeviceUtil

class TaskTypeDialog : OkrBaseDialog() {
    private var binding: DialogTaskTypeBinding? = null
    /**
     * Invoked only from Complete, with the item, project and position stored so far. Cancel
     * dismisses without calling it.
     */
    var callback: ((TargetPojo?, ProjectModel?, Int) -> Unit)? = null
    val adapter: TaskTypeChangeAdapter by lazy {
        TaskTypeChangeAdapter()
    }

    companion object {
        const val KEYRESULT = "KEY_RESULT"
        const val PROJECT_ID = "PROJECT_ID"

        /**
         * The two ids are stored in the arguments under these keys and read back in onCreate.
         */
        fun getInstance(krId: String, projectId: String): TaskTypeDialog {
            val dialog = TaskTypeDialog()
            val bundle = Bundle()
            bundle.putString(KEYRESULT, krId)
            bundle.putString(PROJECT_ID, projectId)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * selectedPosi is the highlighted row and is mirrored into adapter.selectedPos, where -1
     * highlights nothing. selePosi is the position reported by a nested dialog, not a row index.
     */
    var selectedPosi = 0
    var relatedKrItem: TargetPojo? = null
    var projectModel: ProjectModel? = null
    var selePosi = 0

    var krId = ""
    var projectId = ""
    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogTaskTypeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.tvCancel.setOnClickListener {
                dismiss()
            }

            // Picking a row beyond 1 leaves relatedKrItem, projectModel and selePosi as a nested
            // dialog last set them.
            it.tvComplete.setOnClickListener { view ->
                callback?.invoke(relatedKrItem, projectModel, selePosi)
                dismiss()
            }

            val title = resources.getStringArray(R.array.task_type_title).toList()
            val typeArray = resources.obtainTypedArray(R.array.task_type_icon)
            it.taskLabelList.adapter = adapter

            // The selection is set before the list is supplied, so the row chosen in onCreate is
            // highlighted when the titles appear.
            adapter.selectedPos = selectedPosi
            adapter.icons = typeArray
            adapter.setList(title)
            adapter.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        val relatedKrDialog = RelatedKrDialog.newInstance()
                        relatedKrDialog.setSelectedKrId(krId)
                        // Choosing a key result clears projectModel, so Complete reports a key
                        // result and no project.
                        relatedKrDialog.callback = { item, polisi ->
                            selectedPosi = 0
                            adapter.selectedPos = selectedPosi
                            this@TaskTypeDialog.relatedKrItem = item
                            this@TaskTypeDialog.projectModel = null
                            this@TaskTypeDialog.selePosi = polisi
                            adapter.notifyDataSetChanged()
                        }
                        relatedKrDialog.show(parentFragmentManager)
                    }
                    1 -> {
                        val dialog = Related2KrDialog.newInstance()
                        // A null position from this dialog is stored as -1.
                        dialog.callback = { item, project, polisi ->
                            selectedPosi = 1
                            adapter.selectedPos = selectedPosi
                            adapter.notifyDataSetChanged()
                            relatedKrItem = item
                            projectModel = project
                            selePosi = polisi ?: -1
                        }
                        // A project already chosen in this dialog takes precedence over the id
                        // from the arguments.
                        dialog.setSelectedProjectId(projectModel?.id ?: projectId)
                        dialog.show(parentFragmentManager)
                    }
                    else -> {
                        selectedPosi = position
                        adapter.selectedPos = position
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        krId = arguments?.getString(KEYRESULT).orEmpty()
        projectId = arguments?.getString(PROJECT_ID).orEmpty()
        // Only one id may be present for a preselection. For example, krId "k1" with a blank
        // projectId gives row 0, and both ids blank or both present give -1.
        selectedPosi = when {
            krId.isNotBlank() && projectId.isBlank() -> {
                //关联KR
                0
            }
            krId.isBlank() && projectId.isNotBlank() -> {
                //关联个人项目
                1
            }
            else -> {
                -1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height and the window height are both nine tenths of the device height. For
        // example, 2000 px gives 9 * 2000 / 10 = 1800. Multiplying before the integer division
        // keeps the result exact.
        setBottomSheetPeekHeight((9 * DeviceUtil.getDeviceHeight(activity)) / 10)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (9 * DeviceUtil.getDeviceHeight(activity)) / 10
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment can live on, so the binding is dropped here and
        // touched only through safe calls.
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun useBottomSheet(): Boolean = true

}
