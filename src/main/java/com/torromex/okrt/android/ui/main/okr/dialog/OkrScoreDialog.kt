/*
 * Shows an objective's key results so the user can score each one, and derives the objective's
 * score from those scores. getInstance serializes the objective into the arguments, onCreate
 * parses it back into targetInfo, onViewCreated wires the buttons and the list, and onResume fills
 * the views from targetInfo. Tapping a key result's score opens ModifyScoreDialog, whose callback
 * writes the new score into targetInfo, recomputes the objective score and shows it. callBack
 * hands that score text to the caller when the dialog closes.
 */
package com.torromex.okrt.android.ui.main.okr.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOkrScoreBinding
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.dialog.ModifyScoreDialog
import com.torromex.okrt.android.ui.main.okr.adapter.KrScoreAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.BitmapUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import java.util.Locale

class OkrScoreDialog : OkrBaseDialog() {
    /**
     * Held only between getBindingContentView and onDestroyView, and every use goes through a safe
     * call, so nothing runs against a view that is gone.
     */
    private var binding : DialogOkrScoreBinding? = null
    /**
     * Filled from the arguments in onCreate and then changed in place by score edits; the item
     * click handler assumes it is non-null.
     */
    var targetInfo: TargetPojo? = null
    val okrVm: OkrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }

    val adapter = KrScoreAdapter()

    companion object{
        const val OBJ_INFO = "OBJ_INFO"
        // The objective is stored as Gson JSON in the arguments bundle, so the dialog rebuilds its
        // own copy from there instead of holding the caller's reference.
        fun getInstance(objModel:TargetPojo):OkrScoreDialog{
            return OkrScoreDialog().apply {
                arguments = Bundle().also {
                    it.putString(OBJ_INFO, Gson().toJson(objModel))
                }
            }
        }
    }

    /**
     * Receives the displayed objective score text, such as "0.7", on Cancel or Done, but only
     * while that score view is visible.
     */
    var callBack: ((String) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogOkrScoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvCancel.setOnClickListener {
                // Cancel still reports a visible score before closing, so the caller gets an
                // already computed result even without confirming.
                if (tvObjScore.isVisible){
                    callBack?.invoke(tvObjScore.text.toString())
                }
                dismiss()
            }
            tvDone.setOnClickListener {
                if(tvObjScore.isVisible){
                    if (tvObjScore.text.toString().toDouble() == 0.0){
                        toast("请先给所有KR打分")
                    }else{
                        callBack?.invoke(tvObjScore.text.toString())
                        dismiss()
                    }
                }else{
                    toast("请先给所有KR打分")
                }
            }
            rvKrs.adapter = adapter
            // Only taps on the kr_score child open the editor. Position indexes both the adapter
            // and targetInfo.keyresultsList, because onResume gave the adapter that same list.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.kr_score) {
                    // A key result with no score yet is offered to the editor as "0.0".
                    ModifyScoreDialog.newInstance(
                        if (targetInfo!!.keyresultsList[position].score == null) "0.0" else targetInfo!!.keyresultsList[position].score.toString(),
                        targetInfo!!.keyresultsList[position].id
                    )
                        .also { scoreDialog ->
                            scoreDialog.callback = {score ->
                                targetInfo!!.keyresultsList[position].score = score.toFloat()
                                adapter.notifyItemChanged(position)
                                // Objective score is the weight-weighted sum of KR scores, weights given in percent
                                var sum = 0F
                                targetInfo!!.keyresultsList.forEach {
                                    sum += (it.weight.toFloat()) * (it.score?.toFloat() ?: 0f)
                                }
                                val scoreText = String.format(Locale.ROOT, "%.1f", sum/100)
                                targetInfo!!.score = scoreText.toDouble()
                                tvObjScore.text = scoreText
                                tvUnitHint.text = "分"
                                tvObjScore.visible()
                            }
                        }
                        .show(parentFragmentManager)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogMatchParent()
        binding?.apply {
            targetInfo?.apply {
                // Runs on every resume and rebuilds the views from targetInfo, including the score
                // the edit callback stored. Null and 0.0 both count as unscored, and hiding the
                // score view makes Done refuse and Cancel report nothing.
                if (score == null || score == 0.0){
                    tvObjScore.text = ""
                    tvObjScore.gone()
                    tvUnitHint.text = "待计算"
                }else{
                    tvObjScore.visible()
                    tvObjScore.text = score.toString()
                    tvUnitHint.text = "分"
                }
                adapter.setList(keyresultsList)
                tvObjTitle.text = AtTextTransUtils.matcher(content)
                val imageList = mutableListOf<String>()
                for (ds in objectivesSharedUserList){
                    imageList.add(ds.user?.avatar.toString())
                }
                // With zero or one shared user, only the responsible user's avatar is shown. Two
                // shared users get a two-image composite, and three or more get a composite of
                // three built from imageList.
                when(objectivesSharedUserList.size){
                    0,1 ->{
                        ifvHeadImg.load(chargeUser?.avatar)
                    }
                    2 ->{
                        BitmapUtil.displayAvatar(context,imageList,2,ifvHeadImg)
                    }
                    else -> {
                        BitmapUtil.displayAvatar(context,imageList,3,ifvHeadImg)
                    }
                }

            }

        }
    }
    /**
     * Runs before the view exists, so targetInfo is ready when onViewCreated and onResume read it.
     * Without an OBJ_INFO argument it stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(OBJ_INFO)?.let {
            targetInfo = Gson().fromJson(it,TargetPojo::class.java)
        }
    }

    /**
     * Drops the binding so the dialog keeps no references to views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
