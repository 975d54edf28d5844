/*
 * Feeds a BaseAdapter-backed list with one row per MeetingOKrTarget, showing the user's avatar,
 * name and content text. A new row stores its looked-up views in a ViewHold kept as the view tag.
 * A reused row reads that holder back, so findViewById runs only when a row is first inflated.
 * Tapping anywhere on a row passes its position to itemClick.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingOKrTarget
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.BitmapManager

class AdapterSingleOkrChose(val context: Context, val lists: List<MeetingOKrTarget>):BaseAdapter() {

    /**
     * Receives the list index of the tapped row; while it is null, taps do nothing.
     */
    var itemClick: ((Int) -> Unit)? = null

    override fun getCount(): Int {
        return lists.size
    }

    override fun getItem(position: Int): Any {
      return lists[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        var holder: ViewHold = ViewHold()
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_single_okr_chose,parent, false)
            holder.iv_okr_img = view.findViewById<ImageFilterView>(R.id.iv_okr_img)
            holder.tv_name = view.findViewById<TextView>(R.id.tv_name)
            holder.tv_item_title = view.findViewById<TextView>(R.id.tv_item_title)
            view.tag = holder
        }else{
            holder = view.tag as ViewHold
        }
        val info = lists[position]
        BitmapManager.loadImage(context,info.userAvatar, holder.iv_okr_img,R.drawable.default_head)
        holder.tv_name?.text = info.userName
        // A null content sets the title to null without calling the matcher.
        holder.tv_item_title?.text = info.content?.let { AtTextTransUtils.matcher(it) }
        // Set again on every bind, so a recycled row reports its current position rather than the
        // one it first showed.
        view?.setOnClickListener { itemClick?.invoke(position) }
        return view
    }

    class ViewHold(){
        var iv_okr_img: ImageFilterView? =null
        var tv_name: TextView? =null
        var tv_item_title: TextView? =null
    }
}
