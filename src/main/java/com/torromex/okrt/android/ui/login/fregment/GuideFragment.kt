/*
 * Fragment showing guide pictures in a horizontally scrolling RecyclerView backed by
 * GuidePicAdapter. getContentView inflates fragment_guide without a parent, and initView finds
 * recycle_pages in the given root view. It then attaches a horizontal LinearLayoutManager and the
 * lazily created adapter.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.adapter.GuidePicAdapter
import com.torromex.okrt.android.ui.base.BaseFragment

class GuideFragment :BaseFragment(){

    val guidePicAdapter: GuidePicAdapter by lazy { GuidePicAdapter() }
    lateinit var recycle_pages:RecyclerView

    override fun getContentView(): View = layoutInflater.inflate(R.layout.fragment_guide, null)

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        recycle_pages = rootView.findViewById(R.id.recycle_pages);
        recycle_pages.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        recycle_pages.adapter =  guidePicAdapter
    }

}
