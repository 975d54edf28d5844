/*
 * Handles the details option menu: index 0 opens OthersConclusionListActivity with the creator
 * serialized to JSON under "createInfo", and any other index deletes the current conclusion.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Intent
import com.google.gson.Gson

private class DetailsOptionCallback(private val activity: ConclusionDetailsActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> activity.run {
                val intent = Intent(this, OthersConclusionListActivity::class.java)
                intent.putExtra("createInfo", Gson().toJson(detailsModel?.createUser))
                startActivity(intent)
            }
            else -> activity.detailsModel?.id?.let { activity.conclusionVM.deleteConclusion(it) }
        }
    }
}
