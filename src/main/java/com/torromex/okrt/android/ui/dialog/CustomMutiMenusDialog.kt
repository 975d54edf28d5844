/*
 * Shows a bottom-sheet list of menu strings, with optional per-row icons, backgrounds and a
 * preselected row, and reports the tapped row index to a callback before closing. newInstance
 * packs these values into the arguments, onCreate unpacks them into fields, onViewCreated wires
 * the list and the click handlers, and onResume pushes the fields into the adapter on every
 * resume.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCustomMutiMenusBinding
import com.torromex.okrt.android.ui.adapter.CustomMutiMenusAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class CustomMutiMenusDialog : OkrBaseDialog() {

    /**
     * Set in getBindingContentView and cleared in onDestroyView, so it is null outside the
     * dialog's view lifetime.
     */
    private var binding: DialogCustomMutiMenusBinding? = null

    var menuList: MutableList<String> = mutableListOf()

    /**
     * Assigned only when the ICON argument exists, so reads are guarded by isInitialized; an
     * unguarded read would throw UninitializedPropertyAccessException.
     */
    lateinit var iconList: List<Int>

    lateinit var bgsList: List<Int>

    val adapter by lazy { CustomMutiMenusAdapter() }

    var callback: ((position: Int) -> Unit)? = null

    var position: Int? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return DialogCustomMutiMenusBinding.inflate(inflater, container, false)
            .also { this.binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                DefaultItemDecoration(ContextCompat.getColor(requireActivity(), R.color.line_bg))
            )
            // The index goes to callback before dismiss; with no callback set, a tap only closes
            // the dialog.
            adapter.setOnItemClickListener { adapter, view, position ->
                callback?.invoke(position)
                dismiss()
            }
            dialogCancel.setOnClickListener { dismiss() }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.setList(menuList)
        if (::iconList.isInitialized) adapter.setIconList(iconList)
        if (::bgsList.isInitialized) adapter.setBgsList(bgsList)
        // Stays null when the dialog was created without a position.
        adapter.selectedPosition = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getStringArray(MENUS)?.also {
            // Appends rather than replaces, so items a caller added to menuList before onCreate
            // come before the argument menus.
            menuList.addAll(it)
        }
        arguments?.let {
            // POSITION is only stored when a selection was given
            if (it.containsKey(POSITION)) {
                position = it.getInt(POSITION)
            }
        }
        arguments?.getString(ICON)?.also {
            val gson = Gson()
            // The kotson reified fromJson keeps the List<Int> element type, so "[3,5]" decodes
            // back to listOf(3, 5).
            iconList = gson.fromJson<List<Int>>(it)
        }
        arguments?.getString(BGS)?.also {
            val gson = Gson()
            bgsList = gson.fromJson<List<Int>>(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {

        private const val MENUS = "MENUS"

        private const val POSITION = "POSITION"

        private const val ICON = "ICON"

        private const val BGS = "BGS"

        fun newInstance(
            menus: Array<String>,
            position: Int? = null,
            icons: List<Int>? = null,
            bgs: List<Int>? = null
        ): CustomMutiMenusDialog {
            return CustomMutiMenusDialog().apply {
                val bundle = Bundle()
                bundle.putStringArray(MENUS, menus)
                // Only null is skipped and 0 is still stored, which is why onCreate checks
                // containsKey instead of relying on a default value.
                position?.also {
                    bundle.putInt(POSITION, it)
                }
                icons?.also {
                    // Lists travel as JSON strings, for example listOf(3, 5) becomes "[3,5]", and
                    // are decoded in onCreate.
                    bundle.putString(ICON, Gson().toJson(it))
                }
                bgs?.also {
                    bundle.putString(BGS, Gson().toJson(it))
                }
                arguments = bundle
            }
        }
    }
}
