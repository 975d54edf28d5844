/*
 * Lists conclusion templates in two groups, recently used and others, and opens the conclusion
 * editor with the chosen template's id. onCreate wires the clicks and the observer before
 * requesting the list, and each list update rebuilds templateList, which the click handler indexes
 * into.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivitySelectTemplateBinding
import com.torromex.okrt.android.pojo.TemplateItem
import com.torromex.okrt.android.ui.adapter.TemplateAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.UtileUseKt

class SelectTemplateActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectTemplateBinding
    private val conclusionVM by lazy { ViewModelProvider(this).get(ConclusionVM::class.java) }
    val templateAdapter by lazy { TemplateAdapter() }
    var isSuperAdmin = 0//是否是企业管理员
    var templateList: MutableList<TemplateItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivitySelectTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //是否是企业管理员
        val isSuperAdmin = MyApplication.getInstance().userPojo?.userInfo?.isSuperAdmin ?: return
        // Reached only if the user, its info and the flag all exist; otherwise onCreate has
        // already returned and no list is requested.
        this.isSuperAdmin = isSuperAdmin
        initClick()
        initObserve()
        binding.rvNeedSubmitList.adapter = templateAdapter
        conclusionVM.getConclusionMouldList(this.isSuperAdmin)
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        templateAdapter.templateClickListener = object : TemplateAdapter.TemplateClickListener {
            // posi picks the group (0 recently used, 1 others) and position the template inside
            // it; e.g. posi 1, position 2 opens the third template of the others group.
            override fun onTemplateClick(view: View, posi: Int, position: Int) {
                //点击事件
                val item = templateList[posi].templateList[position]
                val intent = Intent(this@SelectTemplateActivity,CreateConclusionActivity::class.java)
                intent.putExtra("mouldId", item.id)
                startActivity(intent)
                // Finished after launching, so the picker is not left on the back stack behind the
                // editor.
                finish()
            }
        }
    }

    private fun initObserve() {
        conclusionVM.mouldList.observe(this, Observer {
            // Cleared so each update replaces the two groups rather than appending another pair.
            templateList.clear()
            templateList.add(TemplateItem("最近使用", it.latelyUseTemplateArray))
            templateList.add(TemplateItem("其他", it.allTemplateArray))
            templateAdapter.setList(templateList)
        })
    }
}
