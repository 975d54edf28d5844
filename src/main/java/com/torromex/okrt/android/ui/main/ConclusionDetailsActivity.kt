/*
 * Shows the details of one conclusion. onCreate reads the "id" extra, wires the back and menu
 * buttons, registers LiveData observers, builds two tabs, and then asks ConclusionVM for the
 * details, passing "-1" as the second argument. Results arrive through the observers. A details
 * model is stored and rendered into the title, an HTML body and the date. A delete success shows a
 * toast and closes the screen, and a state update shows its message as a toast.
 */
package com.torromex.okrt.android.ui.main

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.KDTabLayout
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class ConclusionDetailsActivity : BaseActivity() {

    /**
     * Created on first access through ViewModelProviders and scoped to this activity, so the same
     * instance survives configuration changes.
     */
    val conclusionVM: ConclusionVM by lazy {
        ViewModelProviders.of(this).get(ConclusionVM::class.java)
    }

    /**
     * Last model received from conclusionVM; it stays null until the first emission, and showData
     * does nothing while it is null.
     */
    var detailsModel: ConclusionDetailsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conclusion_details)

        // A missing id becomes the empty string and is still sent in the request.
        val id = intent.getStringExtra("id") ?: ""
        // The safe call means a layout without this view simply gets no listener.
        findViewById<ImageView>(R.id.black)?.setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.cda_menu)?.setOnClickListener {
            showToast("菜单")
        }

        initObserver()

        initTabs()

        conclusionVM.getConclusionDetails(id, "-1")
    }

    private fun initTabs() {
        // getTabCount and createTab both read this list, so the order of additions here is the tab
        // index order.
        val indexList = mutableListOf<String>()
        indexList.add("已读")
        indexList.add("未读")

        findViewById<KDTabLayout>(R.id.rv_tabs)
            .setContentAdapter(object : KDTabAdapter() {
                override fun getTabCount(): Int {
                    return indexList.size
                }

                override fun createTab(index: Int): KDTab {
                    val tab = KDColorMorphingTextTab(this@ConclusionDetailsActivity, indexList.get(index))
                    tab.setHorizontalPadding(12f)
                    tab.setSelectedTextColor(Color.parseColor("#3a78f6"))
                    tab.setNormalTextColor(Color.parseColor("#6e7491"))
                    // Each tab captures its own index, so a click selects that position on the
                    // same rv_tabs layout.
                    tab.setOnClickListener {
                        findViewById<KDTabLayout>(R.id.rv_tabs)
                            .setCurrentItem(index, true)
                    }
                    return tab
                }

                override fun createIndicator(): KDTabIndicator? {
                    // The indicator is bound to the same rv_tabs layout that it is drawn in.
                    val indicatorView: KDTabLayout =
                        findViewById<KDTabLayout>(R.id.rv_tabs)
                    val indicator = KDRecIndicator(indicatorView)
                    indicator.setIndicatorHeight(3f)
                    // Same colour as the selected tab text, with full alpha.
                    indicator.setColor(0xff3a78f6.toInt())
                    indicator.setCornerRadius(1.5f)
                    indicator.setMarginBottom(6f)
                    indicator.setMode(1)
                    indicator.setIndicatorWidth(22f)
                    indicator.setStartInterpolator(AccelerateInterpolator())
                    indicator.setEndInterpolator(DecelerateInterpolator(2f))
                    return indicator
                }
            } as KDTabAdapter?)
    }

    private fun initObserver() {
        conclusionVM.conclusionDetailsModel.observe(this, Observer {
            detailsModel = it
            showData()
        })

        // Every delete-success emission shows a toast and then closes the activity.
        conclusionVM.deleteSucc.observe(this, Observer {
            showToast("删除成功")
            finish()
        })

        // State updates are surfaced only as a toast of their message.
        conclusionVM.state.observe(this, Observer {
            showToast(it.message)
        })
    }

    private fun showData() {
        // Guards the first render before any model has arrived.
        if (detailsModel == null) {
            return
        }

        // The title and date are set as plain text, unlike the body below.
        findViewById<TextView>(R.id.cda_title)?.text = detailsModel?.title
        // The content (the field values, one per line) is parsed as HTML markup rather than shown as raw text.
        findViewById<TextView>(R.id.conclusion_details)?.text = Html.fromHtml(detailsModel?.fieldValueList?.joinToString("<br>") { it.fieldValue ?: "" })
        // If fieldValueList is null, the body receives null text, while the title and date still
        // come from the model.
        findViewById<TextView>(R.id.cda_date)?.text = detailsModel?.submitDate
    }
}
