/*
 * Binds each key result of an OKR into a list row with a slide-out menu, showing its label, title,
 * progress, weight and task count. The init block registers the child views whose taps go to the
 * adapter's child-click listener. The delete button also gets its own listener, which closes the
 * open slide menu and then forwards the tap with the item's position. That position is looked up
 * again at tap time, so it reflects any rows removed since binding.
 */
package com.torromex.okrt.android.ui.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.ui.base.BaseSlideMenuAdapter
import com.torromex.okrt.android.util.AtTextTransUtils

class OKRDetailsKRAdapter : BaseSlideMenuAdapter<KeyresultsPojo>(R.layout.detalis_kr_item) {


    init {
        addChildClickViewIds(
            R.id.detalis_tv_pk1, R.id.detalis_pk_content,
            R.id.detalis_tv_pk2, R.id.detalis_tv_pk3,
            R.id.delete
        )

    }

    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        var  detailsKpindex  = holder.getView<TextView>(R.id.detalis_kp_index)
        var  content = holder.getView<TextView>(R.id.detalis_pk_content)
        var  tv1 = holder.getView<TextView>(R.id.detalis_tv_pk1)
        var  tv2 = holder.getView<TextView>(R.id.detalis_tv_pk2)
        var  tv3 = holder.getView<TextView>(R.id.detalis_tv_pk3)
        var  delete = holder.getView<TextView>(R.id.delete)

        // The label comes from the item's current position plus one, so the first row reads "KR1".
        detailsKpindex.text = "KR"+ (getItemPosition(item)+1)
        var china = item.title
        content.text = AtTextTransUtils.matcher(china)

        // toInt() truncates rather than rounds, so a progress of 45.8 shows as "45"; the weight
        // does the same.
        tv1.text = item.progressRete.toInt().toString()
        tv2.text = item.weight.toInt().toString()
        tv3.text = item.taskCount.toString()

        delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeOpenMenu()
                setOnItemChildClick(
                    delete,
                    getItemPosition(item)
                )
            }
        })
    }

}
