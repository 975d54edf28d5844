/*
 * Callback that inserts a span for each chosen user into the comment text and sends the noUser
 * entries to the view model as share members of the current conclusion.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.text.Spannable
import android.text.SpannableStringBuilder

import com.torromex.okrt.android.databinding.LayoutCommentBinding
import com.torromex.okrt.android.pojo.AddConclusionShareMemberModel
import com.torromex.okrt.android.pojo.ReceiverUserList
import com.torromex.okrt.android.util.method.User

internal class ConclusionDetailsShareAction(
    private val users: List<User?>,
    private val binding: LayoutCommentBinding,
    private val activity: ConclusionDetailsActivity,
    private val noUser: List<User?>
) : () -> Unit {
    override fun invoke() {
        users.forEach {
            // A null user gives a null span; each span is inserted at activity.inputPosi.
            val spannable: Spannable? = it?.let { user -> activity.methodContext.newSpannable(user) }
            (binding.etComment.text as SpannableStringBuilder).insert(activity.inputPosi, spannable)
        }
        val receiverUserList = ArrayList<ReceiverUserList>()
        noUser.forEach {
            // A null user's id becomes the string "null"; every receiver gets type 2.
            receiverUserList.add(ReceiverUserList(it?.id.toString(),2))
        }
        AddConclusionShareMemberModel().apply {
            id = activity.detailsModel?.id.toString()
            summarizeReceiverUserList = receiverUserList
        }.let { activity.conclusionVM.addConclusionShareMember(it) }

        // These are the same id strings sent in the request above.
        activity.receiverIdList.addAll(noUser.map { it?.id.toString() })
    }
}
