/*
 * Shows one assessment dimension's objectives and lets the user add related objectives, delete
 * rows, rebalance weights, comment and score key results, then returns the edited dimension to the
 * caller. The dimension arrives in intent extras and its objectives are copied into lists, which
 * the adapter shows. The adapter reports user actions through callbacks assigned in onCreate.
 * These callbacks change lists, call assessmentvm and notify the adapter. New objectives arrive
 * through two chained LiveData observers, and leaving the screen copies lists back into
 * assessmentData as the result.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityAssessmentOkrDetailsBinding
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.AssessmentOKRWeightChange
import com.torromex.okrt.android.pojo.AssessmentOkrSubmitData
import com.torromex.okrt.android.pojo.DimensionKeyresults
import com.torromex.okrt.android.pojo.DimensionObjectivesDto
import com.torromex.okrt.android.pojo.JudgesUser
import com.torromex.okrt.android.pojo.RelatedKrItem
import com.torromex.okrt.android.pojo.ScoreDimensionDto
import com.torromex.okrt.android.pojo.ScoreKeyresults
import com.torromex.okrt.android.pojo.ScoreObjectivesListItem
import com.torromex.okrt.android.pojo.ScoreRulesDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.UtileUseKt

class ActivityOkRDetailsScore : BaseActivity() {

    /**
     * Its callback properties (deleteOkr, itemShowOrHide, addevaluation, childClick,
     * itemChangeWeight) are all assigned in onCreate after construction.
     */
    lateinit var adapter: AdapterOkRItemDetaiils

    private lateinit  var binding: ActivityAssessmentOkrDetailsBinding

    val okrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }

    /**
     * The rows on screen. Every edit changes this list and is followed by an adapter notify call.
     * onBackPressed copies it back into assessmentData.
     */
    var  lists: MutableList<DimensionObjectivesDto> = mutableListOf()

    var assessmentData: AssessmentDimensionDataBean? = null

    var scoreRulesDto: ScoreRulesDto? = null

    /**
     * Taken from the scoreRule extra; it is 0 when that extra is missing.
     */
    var maxScore = 0

    /**
     * Set once in onCreate from the stored dimension score. getScore keeps its own local total and
     * writes that into assessmentData instead.
     */
    var score: Double = 0.0

    /**
     * Created once and reused each time the insert button is pressed; its already-chosen list is
     * refilled before every show.
     */
    private val relatedPopup: DailogOkrAssessmentChose by lazy { DailogOkrAssessmentChose.newInstance() }

    private val assessmentvm by lazy { ViewModelProvider(this).get(AssessmentVm::class.java) }

    var projectId :String = "";

    /**
     * Read from the "id" extra and stamped on rows built in the observers.
     */
    var performanceUserId : String? =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssessmentOkrDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        assessmentData = intent.getSerializableExtra("data") as AssessmentDimensionDataBean

        binding.backFinish.setOnClickListener { onBackPressed() }

        // The safe cast gives null when the extra is absent or of another type.
        scoreRulesDto = intent.getSerializableExtra("scoreRule") as? ScoreRulesDto

        maxScore = scoreRulesDto?.scoreMax?:0

        val currentType = intent.getIntExtra("currentType",0)
        var inType = intent.getIntExtra("inType",0)

        performanceUserId = intent.getStringExtra("id")

        adapter = AdapterOkRItemDetaiils(this,lists,currentType,inType,assessmentData)

        // Adding objectives is offered only when currentType is 0, it does not exceed inType, and
        // the logged-in user is the person being assessed.
        if(currentType <= inType){
            if(MyApplication.getInstance().userPojo?.userInfo?.id== assessmentData?.user?.id && currentType == 0){
                binding.tvInsertOkr.visibility = View.VISIBLE
            }else{
                binding.tvInsertOkr.visibility = View.GONE
            }
        }else{
            binding.tvInsertOkr.visibility = View.GONE
        }

        // A null name is turned into the text "null" by toString before the suffix is added.
        binding.tTitle.text = assessmentData?.user?.name.toString()+"的考核"

        binding.recyclerOkr.layoutManager = LinearLayoutManager(this)

        binding.recyclerOkr.adapter = adapter

        assessmentData?.let { data->
            binding.tvTitle.text = "OKR"
            binding.tvWeightContent.text = "${data?.weight} %"
            data?.dimensionObjectivesDtoList?.let {
                lists.addAll(it)
                adapter.notifyDataSetChanged()
            }
            // The stored score is formatted by scoreChangeFloat and parsed back, so the display
            // uses the formatted value.
            score = AssessmentUtils.scoreChangeFloat(data?.scoredimensiondto?.score).toDouble()
        }
        binding.tvScoreContent.text = "$score 分"


        // The row's weight moves to a neighbour so the total stays the same. With weights
        // 30,30,40, deleting index 0 leaves 30,70. Deleting index 2 instead gives the row before
        // it 30+40=70. If the only row is deleted, nothing receives its weight. The remaining
        // weights are then sent to the server.
        adapter.deleteOkr = { i->

            assessmentvm.removeAssessmentOkr(lists[i].id)
            val lastWeight = lists[lists.size-1].weight?:0
            if(i!= lists.size-1){
                lists[lists.size-1].weight = lists[lists.size-1].weight?.plus(lists[i].weight?:0)
            }else if(lists.size>= 2){
                lists[lists.size-2].weight = lastWeight + (lists[lists.size-2].weight?:0)
            }
            lists.removeAt(i)
            changOkrWeight()

            adapter.notifyDataSetChanged()
        }
        // Finish is shown only when currentType equals inType, a stricter rule than the one for
        // the insert button.
        binding.tvFinish.visibility = if(currentType != inType)  View.GONE else View.VISIBLE

        adapter.itemShowOrHide = { i->

            lists[i].isShowRecycler =!lists[i].isShowRecycler
            adapter.notifyItemChanged(i)
        }

        //增加评价
        adapter.addevaluation = { i->

            val comment = DialogAddComment { it ->
                if (lists[i].user==null){
                    // On a first evaluation, the current user's avatar and name are recorded as
                    // the judge, with a null id.
                    lists[i].user=JudgesUser(null, MyApplication.getInstance()?.userPojo?.userInfo?.avatar, MyApplication.getInstance()?.userPojo?.userInfo?.name)
                }
                // getScore(i) runs before the dialog opens and creates scoreBean when it is
                // missing, so this apply normally updates the row's own item.
                val scoreBean=lists[i].scoreBean?.apply { comment = it }?: ScoreObjectivesListItem(
                    null, it, null, null, null, null, null, null, null, null, null
                )
                adapter.notifyItemChanged(i)
            }

            getScore(i)

            comment.scoreBean = lists[i].scoreBean?.comment


            comment.show(supportFragmentManager)
        }



        /*
        关联OKR
         */
        relatedPopup.callBack = { it ->
            var newList = arrayListOf<RelatedKrItem>().apply {
                addAll(it)
            }
            for (tel in it){
                // A pick is dropped when the objId of its first key result matches an objective
                // already listed. This prevents adding duplicate rows.
                for (lis in lists){
                    if(lis.objId == tel.keyresultsList?.firstOrNull()?.objId){
                        newList.remove(tel)
                    }
                }
            }
            for (tel in newList){
                // Each remaining pick fetches details. detailsKr then submits the pick through
                // assessmentaddOkr, and addOkrReturn appends the resulting row.
                assessmentvm.getObjDetails((tel.id?:""))
            }
        }

        // The observers must be registered before the insert button can start the fetch chain.
        initObser()

        binding.tvInsertOkr.setOnClickListener {

            // The dialog is given the current rows so it knows which objectives are already
            // present.
            relatedPopup.alireadyList?.clear()
            relatedPopup.alireadyList?.addAll(lists)
            relatedPopup.show(supportFragmentManager)
        }



        /*
        选择kr 核心关键事项 打分
         */
        adapter.childClick = { i,ChildClick->

            val dialog = DialogChangeKrScore {item ->
                item?.let {
                    if(lists[i].dimensionKeyresultsDtoList?.get(ChildClick)?.scoreKeyresult==null){
                        lists[i].dimensionKeyresultsDtoList?.get(ChildClick)?.scoreKeyresult= ScoreKeyresults(
                            null, null, null, null, null, null, null, null, null, null, null
                        )
                    }

                    if(lists[i].user==null){
                        lists[i].user=JudgesUser(null, MyApplication.getInstance()?.userPojo?.userInfo?.avatar, MyApplication.getInstance()?.userPojo?.userInfo?.name)
                    }
                    // The score returned by the dialog replaces the key result's score. getScore
                    // then recomputes the objective total and the dimension total.
                    lists[i].dimensionKeyresultsDtoList?.get(ChildClick)?.scoreKeyresult=item.scoreKeyresult
                    getScore(i)
                    adapter.notifyItemChanged(i)
                }
            }
            dialog.scoreRules = scoreRulesDto
            val data = lists[i].dimensionKeyresultsDtoList?.get(ChildClick)
            dialog?.data = data
            dialog.show(supportFragmentManager)

        }


        binding.tvFinish.setOnClickListener {  onBackPressed() }

        // The weight edit arrives as raw text; initWeight rebalances it, then the keyboard is
        // hidden.
        adapter.itemChangeWeight = { i,weiht->
            initWeight(i, weiht)
            UtileUseKt.hideSoft(this)
        }

    }

    private fun initObser() {
        assessmentvm.addOkrReturn.observe(this, Observer {
            val bean = DimensionObjectivesDto(
                it.templateDimensionId,
                it.chargeUserId,
                it.content,
                it.cycleInfoId,
                it.dimensionKeyresultsList?.toMutableList(),
                it.id,
                it.objId,
                performanceUserId,
                null,
                null,
                0
            )
            bean.user=it.user
            lists.add(bean)
            // The first row added takes the whole 100 and is pushed to the server at once.
            if(lists.size ==1){
                lists[0].weight=100
                changOkrWeight()
            }
            adapter.notifyDataSetChanged()
            (binding.recyclerOkr.scrollToPosition(lists.size-1))
        })

        assessmentvm.detailsKr.observe(this, Observer { it->

            val chargeUserId = it.chargeUserId
            val userName = it.userName
            val userAvatar = it.userAvatar
            val user=JudgesUser(chargeUserId, userAvatar, userName)

            var list=arrayListOf<DimensionKeyresults>()
            it.keyresultsList?.forEach {
                val id = it.id
                val objid = it.objId
                val title = it.title
                // Weights are truncated to whole numbers, so 40.5 becomes "40".
                val weight = it.weight.toFloat().toInt().toString()
                val quantification_type = it.quantificationType
                val quantification_status = it.quantificationStatus
                val quantification_actual_value = it.quantificationActualValue
                val quantification_start = it.quantificationStart
                val quantification_end = it.quantificationEnd
                val quantification_unit = it.quantificationUnit
                list.add(DimensionKeyresults(id, objid, "0", "0", title, weight, quantification_actual_value, quantification_end, quantification_start, quantification_status, quantification_type, quantification_unit))
            }
            val submitChargeUserId = it.chargeUserId
            var content = it.content
            var cycleId = it.cycleId
            var id = it.id
            var performanceUserId = this.performanceUserId
            var templateDimensionId = assessmentData?.id
            val weight = "0"
            // The submission uses weight "0" for both weight fields and links to this dimension
            // through assessmentData's id. The judge user is passed along with it.
            val bean= AssessmentOkrSubmitData(submitChargeUserId, content, cycleId, list, id, performanceUserId, 0, weight, templateDimensionId, weight)
            assessmentvm.assessmentaddOkr(bean,user)
        })


    }


    //修改权重
    private fun initWeight(position: Int, weiht: String) {
        // Sets which row absorbs the difference. With three rows, editing index 0 or 1 pairs with
        // index 2, and editing index 2 pairs with index 1. A single row pairs with itself.
        val partner = if (position == lists.size-1 && lists.size>1) lists.size-2 else lists.size-1
        val lastWeight = lists[partner].weight?:0
        val currentweight = lists[position].weight?:0
        val newWeight = if(weiht.isEmpty())  0 else weiht.toInt()
        if(lists.size>1){
            // The edited row and the last row (or the one before it when the last is edited)
            // share a fixed pool. Example: edited 30, last 40,
            // input 50 gives 50 and 20. An input of 80 is capped at 70 and the last row gets 0.
            // Empty input counts as 0.
            if (newWeight<(lastWeight+currentweight)){
                lists[position].weight=newWeight
                lists[partner].weight=(lastWeight+currentweight)-newWeight
            }else{
                lists[position].weight=(lastWeight+currentweight)
                lists[partner].weight=0
            }
        }else{
            // A lone objective is always set to 100, whatever was typed.
            lists[lists.size-1].weight = 100
        }

        // The notifications are posted to run after this adapter callback returns, rather than
        // while the list is handling the edit.
        binding.recyclerOkr.post({
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(partner)

        })
        // The weights of every row are sent, not just the two that changed.
        changOkrWeight()
    }

    /**
     * Each row's id and current weight are sent in display order, including null weights.
     */
    private fun changOkrWeight() {
        val changeWeights = mutableListOf<AssessmentOKRWeightChange>().apply {
            for (num in lists){
                add(AssessmentOKRWeightChange(num.id, num.weight))
            }
        }
        assessmentvm.changeOkrWeight(changeWeights)
    }


    /**
     * Each key result adds scoreCalculation(score, weight/100), where weight 60 becomes 0.6 and a
     * null weight counts as 0.01. The sum becomes the objective's score. All objectives are then
     * combined the same way with their own weights to give the dimension total. The !! means the
     * row must have a key-result list.
     */
    fun getScore(index: Int){
        var score  = 0.0
        val dimensionKeyresultsDtoList = lists[index].dimensionKeyresultsDtoList
        var scoreinfo = 0.0
        for (num in dimensionKeyresultsDtoList!!) {
            scoreinfo += AssessmentUtils.scoreCalculation(num?.scoreKeyresult?.score, (num.weight ?: 1)/100.0)
        }
        if (null==lists[index].scoreBean){
            lists[index].scoreBean=ScoreObjectivesListItem(null, null, null, null, null, null, null, null, null, null, null)
        }
        lists[index].scoreBean?.score=scoreinfo
        for (num in lists) {
            score += AssessmentUtils.scoreCalculation(num?.scoreBean?.score, (num.weight ?: 1)/100.0)
        }
        binding.tvScoreContent.setText(AssessmentUtils.scoreChangeFloat(score) + " 分")
        if (null==assessmentData?.scoredimensiondto){
            assessmentData?.scoredimensiondto=ScoreDimensionDto(null, null, null, null, null, null, null, null, null, null, null, null)
        }
        // The total is stored on assessmentData so it travels back with the result.
        assessmentData?.scoredimensiondto?.score=score
    }

    /**
     * Both the back arrow and the finish button end here. The edited rows go back under "info"
     * with result code 18.
     */
    override fun onBackPressed() {
        val intent = Intent()
        // A null or empty list is replaced with a new mutable list so the clear and addAll below
        // have a target.
        assessmentData?.dimensionObjectivesDtoList.let {
             if(it.isNullOrEmpty())  assessmentData?.dimensionObjectivesDtoList = mutableListOf()
        }
        assessmentData?.dimensionObjectivesDtoList?.clear()
        assessmentData?.dimensionObjectivesDtoList?.addAll(lists)
        intent.putExtra("info",assessmentData)
        setResult(18,intent)
        finish()
    }

}
