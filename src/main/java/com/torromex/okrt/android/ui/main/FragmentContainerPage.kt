/*
 * Hosts child fragments in R.id.container and gathers show and hide operations into one pending
 * child transaction. The transaction is opened lazily by the first showFragment or hideFragment
 * call. Both methods return this, so calls can be chained. Nothing is applied until commit() runs,
 * which also clears the pending transaction.
 */
package com.torromex.okrt.android.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentContainPageBinding
import com.torromex.okrt.android.ui.base.BaseFragment

class FragmentContainerPage : BaseFragment() {

    private var binding: FragmentContainPageBinding? = null
    /**
     * Pending transaction, or null when no operations have been queued since the last commit.
     */
    var transaction: FragmentTransaction? = null

    override fun getContentView(): View? {
         binding = FragmentContainPageBinding.inflate(layoutInflater)
         return binding?.root
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
    }

    fun showFragment(fragment: BaseFragment): FragmentContainerPage {
        if (transaction == null) {
            transaction = childFragmentManager.beginTransaction()
        }
        // A fragment not yet added is added to the container and then shown; an added one is only
        // shown.
        if (!fragment.isAdded) {
            transaction?.add(R.id.container, fragment)
            transaction?.show(fragment)
        } else {
            transaction?.show(fragment)
        }
        return this
    }

    fun hideFragment(fragment: BaseFragment): FragmentContainerPage {
        if (transaction == null) {
            transaction = childFragmentManager.beginTransaction()
        }
        transaction?.hide(fragment)
        return this
    }

    fun commit() {
        transaction?.commit()
        // A FragmentTransaction can be committed only once, so clearing it makes the next call
        // open a fresh one.
        transaction = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not outlive the fragment's view.
        binding = null
    }
}
