/*
 * Lets the user edit the weights of a list of key results and returns them only when they add up
 * to 100. The list comes in as a JSON string argument, is parsed in onCreate and is handed to the
 * adapter on each resume. The complete button sums every item's modifyWeight from the adapter. On
 * an exact total of 100 it passes the adapter's list to callback and dismisses; otherwise it shows
 * a toast and stays open.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrAdjustUpdatePopupBinding
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.okr.adapter.AdjustPopupAdapter
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import java.math.BigDecimal

class ModifyWeightDialog : OkrBaseDialog() {


    companion object {
        private const val CACHE_SIZE = "cache_size"
        fun newInstance(datas: String): ModifyWeightDialog {
            val f = ModifyWeightDialog()
            val args = Bundle()
            args.putString(CACHE_SIZE, datas)
            f.arguments = args
            return f
        }
    }

    private var list: List<KeyresultsPojo> = ArrayList()
    var callback: ((List<KeyresultsPojo>) -> Unit)? = null
    private var binding: OkrAdjustUpdatePopupBinding? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OkrAdjustUpdatePopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.caCancel.setOnClickListener {
                dismiss()
            }
            it.complete.setOnClickListener {
                hideInputMethod()
                // Each BigDecimal is built from the weight's text, so decimal weights add without
                // float rounding: 33.3, 33.3 and 33.4 give exactly 100.0.
                var weightSum = BigDecimal.ZERO
                adapter.data.forEach {
                    weightSum += BigDecimal(it.modifyWeight.toString())
                }
                // compareTo ignores scale, so 100.0 counts as equal to 100 here, where equals
                // would not.
                if (weightSum.compareTo(BigDecimal(100)) == 0) {
                    callback?.invoke(adapter.data)
                    dismiss()
                }else{
                    toast("请输入所有权重之和为百分百")
                }
            }
            it.okrAdjustPopup.setAdapter(adapter)
        }
        // Set after the view is built, so the adapter holds the host activity before any row is
        // edited.
        adapter.activity = activity
    }

    val adapter: AdjustPopupAdapter by lazy { AdjustPopupAdapter() }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and each time loads the list parsed in onCreate.
        adapter.setList(list)
    }

    override fun getTheme(): Int = R.style.edit_dialog_theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cache = arguments?.getString(CACHE_SIZE) ?: ""
        val gson: Gson = Gson()
        // Kotson's reified fromJson takes the element type from the declared List of
        // KeyresultsPojo.
        list=gson.fromJson(cache)
    }

    override fun useBottomSheet(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
