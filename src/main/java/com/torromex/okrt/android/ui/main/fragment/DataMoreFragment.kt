package com.torromex.okrt.android.ui.main.fragment

import android.os.Bundle
import android.view.View
import com.torromex.okrt.android.ui.base.BaseFragment

/**
 * The page class of the bottom bar's "更多" entry. That entry opens the sheet of further modules
 * instead of a page, so this fragment shows nothing.
 */
class DataMoreFragment : BaseFragment() {

    override fun getContentView(): View? = View(requireContext())

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
    }
}
