/*
 * Bottom-sheet dialog that picks a target for an objective: a cycle to copy or move it to, or an
 * employee to transfer it to, depending on the position argument. onCreate reads the mode and the
 * source cycle id from the arguments, and onViewCreated wires the buttons and sets the labels for
 * that mode. Tapping the selector opens a child dialog whose callback stores the choice in
 * selectCycle or selectUser. Tapping confirm checks that a choice exists, reports it through
 * callback or callbackId, then dismisses; if the matching callback is unset, confirm just closes
 * the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMoveOrCopyObjBinding
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.method.User

class MoveOrCopyObjDialog : OkrBaseDialog() {
    /**
     * Set in getBindingContentView and cleared in onDestroyView, so the dialog does not keep the
     * view hierarchy after the view is destroyed.
     */
    private var binding: DialogMoveOrCopyObjBinding? = null
    // 0: copy, 1: move, otherwise: transfer to another user
    private var position: Int = -1
    /**
     * Built on first use and then reused, so each tap on the selector replaces its selectCallback
     * rather than adding another.
     */
    private val selectCycleDialog by lazy { MeetingSelectCycleDialog.newInstance() }
    lateinit var selectCycle: CycleInfo
    lateinit var selectUser: List<User>
    var cycleId: String = ""
    /**
     * Unlike the cycle dialog, this one is created together with the fragment, and each selector
     * tap in transfer mode reassigns its callback.
     */
    val atEmployeeDialog = CycleEmployeeDialog.newInstance()

    /**
     * The second argument is the task checkbox state as text, for example "true" when the box is
     * ticked.
     */
    var callback: ((selectCycle: CycleInfo, isTask: String) -> Unit)? =
        null

    /**
     * Receives, as a string, the id of the first user picked in transfer mode.
     */
    var callbackId: ((selectId: String) -> Unit)? =
        null



    companion object {
        private const val POSITION: String = "POSITION"
        private const val CYCLE_ID: String = "CYCLE_ID"

        /**
         * posi selects the mode as described for position; cycleId is the objective's current
         * cycle, and the dialog uses it to reject picking that same cycle again.
         */
        fun newInstance(posi: Int, cycleId: String): MoveOrCopyObjDialog {
            val fragment = MoveOrCopyObjDialog()
            val args = Bundle()
            args.putInt(POSITION, posi)
            args.putString(CYCLE_ID, cycleId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogMoveOrCopyObjBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives 0, which selects copy mode, so the initial -1 never
        // survives onCreate.
        position = arguments?.getInt(POSITION) ?: 0
        cycleId = arguments?.getString(CYCLE_ID, "") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvSelect.setOnClickListener {
                when (position) {
                    2 -> {
                        // The lateinit property is tested with isInitialized; with no choice made,
                        // a toast is shown and the early return skips dismiss, so the dialog stays
                        // open.
                        if (!this@MoveOrCopyObjDialog::selectUser.isInitialized){
                            toast("请选择接受人")
                            return@setOnClickListener
                        }
                        // Only the first user in the list is passed on, even if several were
                        // selected.
                        callbackId?.invoke(selectUser[0]?.id.toString())
                    }
                    else -> {
                        if (!this@MoveOrCopyObjDialog::selectCycle.isInitialized){
                            toast("请选择周期")
                            return@setOnClickListener
                        }
                        callback?.invoke(selectCycle, ctvTask.isChecked.toString())
                    }
                }
                // Reached only after a valid selection has been reported.
                dismiss()
            }
            ctvTask.setOnClickListener {
                ctvTask.isChecked = !ctvTask.isChecked
            }
            tvSelectCycle.setOnClickListener {
                when (position) {
                    2 -> {
                        atEmployeeDialog.callback = {
                            if (it.isNotEmpty()){
                                selectUser = it
                                tvSelectCycle.text = it[0]?.name
                                it[0]?.id
                            }

                        }
                        atEmployeeDialog.show(childFragmentManager)

                    }
                    else -> {
                        selectCycleDialog.selectCallback = {
                            when (it.id.toString()) {
                                // Ids are compared as strings: with cycleId "12" and a picked
                                // cycle whose id is 12, the toast is shown and selectCycle keeps
                                // its previous value.
                                cycleId -> {
                                    toast("不能移动或复制到同一个周期哦")
                                }
                                else -> {
                                    selectCycle = it
                                    tvSelectCycle.text = it.name
                                }
                            }


                        }
                        selectCycleDialog.show(childFragmentManager)
                    }
                }

            }
            // The task checkbox row is visible only in copy mode, so only there can the user
            // change the isTask value sent to callback.
            when (position) {
                0 -> {
                    tvTitle.text = "复制目标"
                    tv1.text="复制到周期"
                    llTask.visibility = View.VISIBLE
                    tvHint.text = "复制目标是将原有目标重新复制一份到所选周期内（不包含目标对齐关系、目标进度、KR进度、目标动态及点赞评论等）\n" +
                            "\n" +
                            "勾选KR任务及子任务后，将会把KR下的任务和子任务一起复制一份。"

                }
                1 -> {
                    tvTitle.text = "移动目标"
                    tv1.text="移动到周期"
                    llTask.visibility = View.GONE
                    tvHint.text = "移动目标：将会把原内容都移动到所选周期内（目标对齐关系除外），包含目标、KR及KR任务及子任务等，请谨慎操作。"
                }
                else -> {
                    tvTitle.text = "转让目标"
                    tv1.text="转让接受人"
                    tvSelectCycle.text="请选择"
                    llTask.visibility = View.GONE
                    tvHint.text = "包含目标、KR及KR任务及子任务等，请谨慎操作"
                }
            }

        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height is nine tenths of the device height, multiplied before dividing, so a
        // height of 2000 gives 1800.
        setBottomSheetPeekHeight((DeviceUtil.getDeviceHeight(activity) * 9 / 10))
        // Stretches the dialog window to the full screen after the base class has positioned it at
        // the bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
