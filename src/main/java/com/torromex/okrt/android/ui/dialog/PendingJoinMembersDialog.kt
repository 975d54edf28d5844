/*
 * Lists members waiting to join, loaded page by page through ContactVM. The first page is
 * requested at the end of onViewCreated, and further pages are requested when the user pulls to
 * load more. Every result arrives through the pendingJoinList observer, which fills list and
 * switches between the RecyclerView and the empty view. Tapping an item child opens DealJoinDialog
 * with that member as JSON. Once that dialog reports back, the list is reloaded from page 1, and
 * an approval also fires callback.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogPendingJoinMembersBinding
import com.torromex.okrt.android.pojo.PendingMembers
import com.torromex.okrt.android.ui.adapter.PendingJoinAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ContactVM
import com.google.gson.Gson

class PendingJoinMembersDialog : OkrBaseDialog() {
    val contactVM: ContactVM by lazy {
        ViewModelProviders.of(this).get(ContactVM::class.java)
    }
    private var binding: DialogPendingJoinMembersBinding? = null
    val adapter: PendingJoinAdapter by lazy {
        PendingJoinAdapter()
    }
    /**
     * Holds the rows of every loaded page in order. Its indexes match the adapter positions passed
     * to the child-click listener.
     */
    var list: MutableList<PendingMembers> = ArrayList()
    var pageNum = 1
    /**
     * Invoked only after a join request is approved, not after a refusal.
     */
    var callback: (() -> Unit)? = null

    companion object {
        fun newInstance(): PendingJoinMembersDialog {
            val dialog = PendingJoinMembersDialog()
            return dialog
        }
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogPendingJoinMembersBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { bind ->
            bind.cancel.setOnClickListener {
                dismiss()
            }
            bind.rvPending.adapter = adapter
            bind.smartLayout.setOnLoadMoreListener {
                // pageNum is incremented before the request, so the observer sees a later page and
                // appends the rows instead of clearing the list.
                pageNum++
                contactVM.getPendingJoinList(pageNum.toString())
            }
            adapter.setOnItemChildClickListener { _, _, i ->
                val dialog = DealJoinDialog.newInstance(Gson().toJson(list[i]))
                // After either outcome, paging restarts at page 1, so the observer clears list and
                // refills it from a fresh first page.
                dialog.callback = {
                    if (it) {
                        toast("已同意")
                        callback?.invoke()
                    } else {
                        toast("已拒绝")
                    }
                    pageNum = 1
                    contactVM.getPendingJoinList(pageNum.toString())
                }
                dialog.show(childFragmentManager)
            }
            contactVM.pendingJoinList.observe(viewLifecycleOwner) {
                // A page-1 response replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    list.clear()
                }
                bind.smartLayout.finishLoadMore()
                list.addAll(it.rows)
                if (list.size > 0) {
                    adapter.setList(list)
                    bind.rvPending.visibility = View.VISIBLE
                    bind.pendingEmpty.root.visibility = View.GONE
                } else {
                    bind.rvPending.visibility = View.GONE
                    bind.pendingEmpty.root.visibility = View.VISIBLE
                }

                // Assumes 20 rows per page. For example, on page 2 a total under 40, such as 35,
                // means the last page came back short, so load-more is turned off. A total of 40
                // keeps it on.
                if (list.size < pageNum * 20) {
                    bind.smartLayout.setEnableLoadMore(false)
                } else {
                    bind.smartLayout.setEnableLoadMore(true)
                }
            }
        }
        // Initial request for page 1. Its result reaches the observer registered above.
        contactVM.getPendingJoinList(pageNum.toString())
    }

    override fun onResume() {
        super.onResume()
        setCanceledOnTouchOutside(false)
        setDialogMatchParent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme
}
