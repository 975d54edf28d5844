/*
 * Shows the startup guide as a pager of five drawable pages, then opens ActivityRegisterAndLogin
 * and finishes itself once the user drags on past the last page. The scroll listener compares each
 * callback's pixel offset with the one kept in lastIndex, which is how it tells arriving at the
 * last page apart from pushing beyond it.
 */
package com.torromex.okrt.android.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityGuideBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM

class ActivityGuide  :BaseActivity() {
    lateinit var databind: ActivityGuideBinding
    val TAG = ActivityGuide::class.java.canonicalName
    val loginVm by lazy{ ViewModelProviders.of(this).get(LoginVM::class.java) }
    val lists = mutableListOf<Int>(R.drawable.start_guide_1
        ,R.drawable.start_guide_2
        ,R.drawable.start_guide_3
        ,R.drawable.start_guide_4
        ,R.drawable.start_guide_5)

    /**
     * Pixel offset from the previous onPageScrolled call; it starts at 0.
     */
    var lastIndex = 0;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databind  = DataBindingUtil.setContentView(this,R.layout.activity_guide)
        val page = AdapterGuidePage(this,lists)
        databind.viewPager.adapter = page

        databind.viewPager.addOnPageChangeListener(object : OnpageChangeListernExtern() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // Swiping on past the last page opens the login screen
                if(position == lists.size -1 && positionOffsetPixels == 0 && lastIndex==0){
                    val intent = Intent(this@ActivityGuide, ActivityRegisterAndLogin::class.java)
                    startActivity(intent)
                    // Finishing removes the guide, so Back from the login screen does not return
                    // here.
                    finish()
                }
                // Saved after the check so the next call compares against it: settling onto the
                // last page follows non-zero offsets, so that first 0 does not navigate, but a
                // further 0 from dragging there does.
                lastIndex =positionOffsetPixels
            }
        })
    }
}
