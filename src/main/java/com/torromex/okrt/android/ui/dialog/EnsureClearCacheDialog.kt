/*
 * A confirmation dialog that shows the current cache size and passes the user's confirm tap to the
 * caller through callback. The size string is put into the arguments by newInstance, read in
 * onCreate and formatted into the content text once the view exists. It asks the base dialog for
 * bottom-sheet presentation, and the binding is held only between getBindingContentView and
 * onDestroyView.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogEnsureClearCacheBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class EnsureClearCacheDialog : OkrBaseDialog() {

    /**
     * Shown when the arguments carry no size string, and holds this value until onCreate runs.
     */
    private var cacheSize = "0M"
    private var binding: DialogEnsureClearCacheBinding? = null

    /**
     * Runs when the content text is tapped; nothing here dismisses the dialog afterwards, so the
     * caller has to.
     */
    var callback: (() -> Unit)? = null

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogEnsureClearCacheBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cacheSize = arguments?.getString(CACHE_SIZE)?:"0M"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            dialogCancel.setOnClickListener { dismiss() }
            // The size string fills the placeholder in the clear_cache_all format resource.
            dialogContent.text =  String.format(resources.getString(R.string.clear_cache_all),cacheSize)
            dialogContent.setOnClickListener { callback?.invoke() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not kept alive while the fragment instance
        // lingers.
        binding = null
    }

    companion object{
        private const val CACHE_SIZE = "cache_size"
        /**
         * The size travels in the arguments Bundle, which the system restores when it recreates
         * the fragment.
         */
        fun newInstance(cacheSize:String):EnsureClearCacheDialog{
            val args = Bundle()
            args.putString(CACHE_SIZE,cacheSize)
            val fragment = EnsureClearCacheDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
