/*
 * Lists colleague entries from the lists field in a RecyclerView through AdapterInvitionList. Its
 * layout manager turns off vertical scrolling, so the RecyclerView never scrolls itself.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.databinding.ActivityInvitionDetailsBinding
import com.torromex.okrt.android.pojo.ColleeagueDeleBean
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.AdapterInvitionList

class ActvityInvitionDetails : BaseActivity() {
    private lateinit var binding : ActivityInvitionDetailsBinding
    /**
     * The adapter is built on this same list object, so it shows whatever the list holds.
     */
    val lists:MutableList<ColleeagueDeleBean> = java.util.ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvitionDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)


        val adapter = AdapterInvitionList(this,lists)
        // Anonymous subclass that only overrides canScrollVertically to return false.
        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                //重写是否可以垂直滚动为False
                return false
            }
        }
        binding.recylerColleague.layoutManager = layoutManager
        binding.recylerColleague.adapter = adapter
    }

}
