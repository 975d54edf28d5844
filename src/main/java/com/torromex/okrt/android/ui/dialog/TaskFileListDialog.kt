/*
 * Shows a bottom sheet listing attachments, where the user can preview or remove entries and then
 * hand the edited list back. newInstance turns the list into JSON in the arguments, and onCreate
 * decodes it into fileList. The adapter displays that same list, and deletions change it in place.
 * Tapping a picture or name goes through go2Preview: images and unknown types open an activity
 * directly, while document types ask TaskVM for a preview URL. The previewUrl observer then opens
 * WebActivity for the remembered selectedAnnex.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogTaskFileListBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.ui.adapter.TaskFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.vm.TaskVM
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class TaskFileListDialog : OkrBaseDialog() {

    /**
     * Set in getBindingContentView and cleared in onDestroyView, so every use goes through safe
     * calls.
     */
    private var binding: DialogTaskFileListBinding? = null
    var callBack: ((List<AnnexInfoModel>) -> Unit)? = null
    /**
     * Remembers which attachment was tapped, because the previewUrl observer only receives the URL
     * and must know which file it belongs to.
     */
    private var selectedAnnex: AnnexInfoModel? = null
    private val taskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }

    /**
     * The adapter, deletions and callBack all share this one list, so three files with one deleted
     * reach the caller as two.
     */
    val fileList: MutableList<AnnexInfoModel> = mutableListOf()
    val annexAdapter: TaskFileAdapter by lazy {
        TaskFileAdapter()
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogTaskFileListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvDone?.setOnClickListener {
            // Passes the live fileList, including any deletions made in this dialog.
            callBack?.invoke(fileList)
            dismiss()
        }

        binding?.recyclerFileList?.adapter = annexAdapter
        annexAdapter.setList(fileList)
        annexAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.annex_pic, R.id.annex_name -> {
                    // Must be set before go2Preview, since the observer reads it when the
                    // requested URL arrives.
                    selectedAnnex = fileList[position]
                    go2Preview(fileList[position])
                }
                R.id.delete_file -> {
                    fileList.removeAt(position)
                    // The adapter is given the list again after removeAt so the removed row
                    // disappears.
                    annexAdapter.setList(fileList)
                }
            }
        }

        taskVM.previewUrl.observe(this) {
            selectedAnnex?.let { file ->
                val intent = Intent(context, WebActivity::class.java)
                // The URL is written onto the model before serialising, so WebActivity finds it
                // inside the JSON extra.
                file.previewUrl = it
                intent.putExtra("model", Gson().toJson(file))
                startActivity(intent)
            }
        }
    }

    // Images open in the picture viewer, office documents are previewed online, anything else is unsupported
    private fun go2Preview(model: AnnexInfoModel?) {
        model?.run {
            // Matching is exact and case-sensitive, so a mimeType of "JPG" falls through to the
            // unsupported branch.
            when (mimeType) {
                "jpg", "png", "jpeg" -> {
                    val intent = Intent(context, PreviewPictureActivity::class.java)
                    intent.putExtra("model", Gson().toJson(this))
                    startActivity(intent)
                }
                "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                    // With a null downloadUrl nothing is requested and no preview opens.
                    downloadUrl?.let { taskVM.getPreviewFile(it) }
                }
                else -> {
                    val intent = Intent(context, PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(this))
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(FILE_LIST)?.let {
            // Clearing first keeps entries from being added twice if onCreate runs again on this
            // instance; with no argument, fileList is left unchanged.
            fileList.clear()
            Gson().fromJson<Collection<AnnexInfoModel>>(it).let { list -> fileList.addAll(list) }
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

        private const val FILE_LIST = "FILE_LIST"

        fun newInstance(fileList: List<AnnexInfoModel>): TaskFileListDialog {
            val frg = TaskFileListDialog()
            val bd = Bundle()
            // Stored as a JSON string so the list travels inside the arguments bundle.
            bd.putString(FILE_LIST, Gson().toJson(fileList))
            frg.arguments = bd
            return frg
        }
    }
}
