/*
 * Lists the summaries that still need submitting and opens the create screen for the one chosen.
 * onCreate sets up the layout, reads the super-admin flag, and wires the adapter, click handlers
 * and LiveData observer before asking ConclusionVM to load. The observer keeps the full list in
 * summaryList but gives the adapter only the entries with commitState 0. A tap maps the row
 * position back through that same filter to find the template id. Any RESULT_OK return from the
 * create screen closes this screen.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityNeedSubmitBinding
import com.torromex.okrt.android.pojo.NeedSubmitModel
import com.torromex.okrt.android.ui.adapter.NeedSubmitAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.UtileUseKt

class NeedSubmitSummaryActivity : BaseActivity() {
    private val conclusionVM by lazy {
        ViewModelProvider(this)[ConclusionVM::class.java]
    }
    private lateinit var binding: ActivityNeedSubmitBinding
    val adapterNeed: NeedSubmitAdapter by lazy {
        NeedSubmitAdapter()
    }
    /**
     * Holds every loaded entry, submitted or not. Adapter positions index the commitState 0
     * subset, not this list.
     */
    private val summaryList = mutableListOf<NeedSubmitModel>()
    var isSuperAdmin = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityNeedSubmitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the user info or the flag is null, onCreate returns here, so no adapter, click
        // handler or load is set up.
        isSuperAdmin = MyApplication.getInstance().userPojo?.userInfo?.isSuperAdmin ?: return
        binding.rvNeedSubmitList.adapter = adapterNeed
        adapterNeed.setEmptyView(R.layout.data_null_layout_okr)
        initClick()
        initObserve()

        conclusionVM.getNeedSubmitSummary()
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        adapterNeed.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_submit_go) {
                val intent =
                    Intent(this, CreateConclusionActivity::class.java)
                // The adapter only shows the entries that are not yet submitted
                intent.putExtra("mouldId", summaryList.filter { it.commitState == 0 }[position].summarizeTemplateId)
                // onActivityResult does not check this request code, so any result reaching this
                // activity is handled the same way.
                startActivityForResult(intent, 17)
            }
        }
    }

    private fun initObserve() {
        conclusionVM.needSubmitList.observe(this) {
            summaryList.clear()
            summaryList.addAll(it)
            adapterNeed.setList(summaryList.filter { it.commitState == 0 })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Closing here lets the caller see an up-to-date state.
        if (resultCode == -1) {
            finish()
        }
    }
}
