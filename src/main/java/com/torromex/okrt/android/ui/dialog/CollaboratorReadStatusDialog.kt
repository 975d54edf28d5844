/*
 * A bottom-sheet dialog that parses a JSON list of collaborators from its arguments and, in
 * onCreate, splits it once into read and unread lists. It shows one list at a time in a
 * RecyclerView. Each tab label shows its count, and tapping it switches both the list and the
 * highlighted label. The dialog opens on the unread list.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCollaboratorReadStatusBinding
import com.torromex.okrt.android.pojo.CollaboratorVoList
import com.torromex.okrt.android.ui.adapter.MembersReadStatusAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * Who of a task's collaborators has read it: two tabs, read (status 2) and unread (status 1),
 * each with its count and its members. It opens on the unread ones.
 */
class CollaboratorReadStatusDialog : OkrBaseDialog() {
    companion object {
        /**
         * The JSON goes through the arguments Bundle, so the dialog can rebuild its lists in
         * onCreate when it is recreated.
         */
        private const val COLLABORATORS = "collaborators"

        /** @param collaborators the collaborators as JSON, a list of [CollaboratorVoList] */
        fun newInstance(collaborators: String): CollaboratorReadStatusDialog {
            return CollaboratorReadStatusDialog().also {
                val bundle = Bundle()
                bundle.putString(COLLABORATORS, collaborators)
                it.arguments = bundle
            }
        }
    }

    /**
     * Set only between getBindingContentView and onDestroyView; the binding?.apply calls do
     * nothing when it is null.
     */
    private var binding: DialogCollaboratorReadStatusBinding? = null
    private val adapter = MembersReadStatusAdapter()
    private val readList = mutableListOf<CollaboratorVoList>()
    private val unreadList = mutableListOf<CollaboratorVoList>()

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCollaboratorReadStatusBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty list, so both tabs show 0.
        val all: List<CollaboratorVoList> = arguments?.getString(COLLABORATORS)?.let {
            Gson().fromJson<List<CollaboratorVoList>>(it)
        } ?: emptyList()
        // Any status other than 2, including null, counts as unread.
        all.forEach { if (it.status == 2) readList.add(it) else unreadList.add(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            taskMemberList.layoutManager = LinearLayoutManager(requireContext())
            taskMemberList.adapter = adapter
            // The counts are set once, because the lists do not change after onCreate.
            tvRead.text = "已读 ${readList.size}"
            tvUnread.text = "未读 ${unreadList.size}"
            tvRead.setOnClickListener { showTab(true) }
            tvUnread.setOnClickListener { showTab(false) }
        }
        // Runs after the adapter is attached, so the unread list is the first one shown.
        showTab(false)
    }

    private fun showTab(read: Boolean) {
        binding?.apply {
            val selected = ContextCompat.getColor(requireContext(), R.color.color_3068ff)
            val normal = ContextCompat.getColor(requireContext(), R.color.color_9fa3bf)
            tvRead.setTextColor(if (read) selected else normal)
            tvUnread.setTextColor(if (read) normal else selected)
        }
        // A copy is passed, so the adapter never holds readList or unreadList themselves.
        adapter.setList(if (read) readList.toList() else unreadList.toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean = true
}
