package com.torromex.okrt.android.ui.meeting

import android.content.BroadcastReceiver
import android.content.Intent
import com.torromex.okrt.android.databinding.FragmentMeetingAdvanceBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.google.gson.Gson

class FragmentMeetingOneSelfAdvance : BaseFragment() {
    private var binding: FragmentMeetingAdvanceBinding? = null
    private lateinit var receiver: BroadcastReceiver

    // Routes an attachment to the right preview: office/text files are fetched
    // for preview, images open the picture viewer, anything else is unsupported.
    private fun go2Preview(model: AnnexInfoModel?) {
        if (model != null && model.mimeType != null) {
            // Matching is exact and case-sensitive, so "PDF" or ".pdf" falls through to the
            // unsupported screen.
            when (model.mimeType!!) {
                "doc",
                "xls",
                "ppt",
                "pdf",
                "txt",
                "docx",
                "xlsx",
                "pptx",
                -> {
                    // A missing download URL returns without opening any screen, unlike a missing
                    // mimeType.
                    conclusionVM.getPreviewFile(model.downloadUrl ?: return)
                }

                "jpg",
                "png",
                "jpeg",
                -> {
                    val intent = Intent(context, PreviewPictureActivity::class.java)
                    // The preview screens read the attachment back as JSON under the "model" key.
                    intent.putExtra("model", Gson().toJson(model))
                    startActivity(intent)
                }

                else -> {
                    val intent = Intent(context, PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(model))
                    startActivity(intent)
                }
            }
        } else {
            // The model may be null here, which Gson serializes as "null".
            val intent = Intent(context, PreviewUnsupportedActivity::class.java)
            intent.putExtra("model", Gson().toJson(model))
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver must have been assigned before the fragment is destroyed.
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
