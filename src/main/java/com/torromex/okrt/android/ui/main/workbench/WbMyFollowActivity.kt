package com.torromex.okrt.android.ui.main.workbench

import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityWbMyFollowBinding
import com.torromex.okrt.android.pojo.WbMyFollowModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.KDTabLayout
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

class WbMyFollowActivity : BaseActivity() {

    private lateinit var binding: ActivityWbMyFollowBinding

    lateinit var myFollowModel: WbMyFollowModel

    /**
     * Selected tab index, taken from the "selectPosi" extra with a default of 0; it indexes
     * listFragments directly, so only 0 to 2 are valid.
     */
    var currentPosi: Int = 0

    /**
     * Tab labels; index i pairs with listFragments[i].
     */
    val data: MutableList<String> = ArrayList()

    var listFragments=ArrayList<Fragment>()

    lateinit var currentFrag: Fragment
    lateinit var toFrag: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityWbMyFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.getStringExtra("followInfo")?.let {
            val gson = Gson()
            myFollowModel = gson.fromJson(it)

        }

        currentPosi = intent.getIntExtra("selectPosi", 0)
        binding.tvFinish.setOnClickListener {
            finish()
        }

        data.clear()
        // For example, an okrCount of 5 gives the label "OKR(5)".
        data.add("OKR" + "(${myFollowModel.okrCount})")
        data.add("项目" + "(${myFollowModel.projectCount})")
        data.add("任务" + "(${myFollowModel.taskCount})")
        listFragments.clear()
        listFragments.add(WbFollowOKRFragment.newInstance())
        listFragments.add(WbFollowProjectFragment.newInstance())
        listFragments.add(WbFollowTaskFragment.newInstance())

        // A selectPosi of 3 or more throws IndexOutOfBoundsException here.
        currentFrag = listFragments[currentPosi]
        showFragment(null, currentFrag, currentPosi.toString())


        val tabLayout: KDTabLayout = binding.rvTabs
        tabLayout.setScrollBiasX(50f)
        tabLayout.setNeedCompleteScroll(true)
        tabLayout.contentAdapter = object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return data.size
            }

            override fun createTab(position: Int): KDTab {
                return KDColorMorphingTextTab(this@WbMyFollowActivity, data[position]).apply {
                    horizontalPadding = 17f
                    selectedTextColor = Color.parseColor("#FF0F1331")
                    normalTextColor = Color.parseColor("#FF6F7183")
                    selectedTextSize = 14f
                    normalTextSize = 14f
                    isSelectedBold = true
                    setOnClickListener {
                        toFrag = listFragments[position]
                        // Tapping a different tab passes the old fragment so it gets hidden or
                        // removed; tapping the current tab only re-shows it.
                        if (currentPosi != position ) {
                            showFragment(currentFrag, toFrag, position.toString())
                        } else
                            showFragment(null, toFrag, position.toString())
                        currentPosi=position

                        // Moves the indicator to the tapped tab so it matches the shown fragment.
                        tabLayout.setCurrentItem(position, true)
                    }

                }
            }

            override fun createIndicator(): KDTabIndicator {

                return KDRecIndicator(tabLayout).apply {
                    setIndicatorHeight(3f)
                    setColor(0xFF3A78F6.toInt())
                    setCornerRadius(1.5f)
                    setMarginBottom(6f)
                    setMode(1)
                    setIndicatorWidth(30f)
                    startInterpolator=AccelerateInterpolator()
                    endInterpolator=DecelerateInterpolator(2f)
                }

            }
        }
        tabLayout.setCurrentItem(currentPosi, true)

    }

    /**
     * If from is null, an added fragment is shown and otherwise replaces the content of fl_content
     * under the tag. If from is given, an added target is shown and from is removed; a new target
     * is added by hiding from and replacing the container.
     */
    private fun showFragment(from: Fragment?, to: Fragment, tag: String) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (from == null) {
            if (to.isAdded) transaction.show(to) else transaction.replace(
                R.id.fl_content,
                to,
                tag
            )
        } else {
            if (to.isAdded) transaction.remove(from).show(to) else transaction
                .hide(from).replace(R.id.fl_content, to, tag)
        }
        transaction.commit()
        // Set right away, although commit only schedules the transaction, so the next click
        // already sees the new fragment as current.
        currentFrag = to
    }


}
