/*
 * Shows a bottom-sheet satisfaction survey for one module: the user taps one of five ratings, and
 * the score is sent through MainVm. The rating is also recorded as done in a per-user list cached
 * in shared preferences. Every save result coming back from MainVm is stored in
 * saveSatisfactionModel and re-runs initData. initData then swaps between the rating panel
 * (clOne), the label-and-suggestion panel (clTwo) and the closing panel (clEnd). onResume reloads
 * the cached list and picks the entry for this dialog's type. Low scores then lead to a second
 * submit that adds chosen labels and free text to the same saved model.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogCustomSatisfactionBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.SaveSatisfactionModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.adapter.SatisfactionLabelAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.MainVm
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class CustomSatisfactionDialog : OkrBaseDialog() {
    /**
     * Only valid between getBindingContentView and onDestroyView, where it is reset to null so the
     * dialog does not keep the destroyed view tree.
     */
    private var binding: DialogCustomSatisfactionBinding? = null
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogCustomSatisfactionBinding.inflate(inflater, container, false)
        return binding?.root
    }
    /**
     * Survey entry for this dialog's type, assigned in onResume from the cached list; its
     * dictionary list is indexed by score minus one.
     */
    var satisfactionDicModel:SatisfactionDicModel?=null
    /**
     * Last model returned by MainVm after a save; commitSuggest extends and resubmits this same
     * object.
     */
    var saveSatisfactionModel:SaveSatisfactionModel?=null
    var userInfo:UserInfo?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Each of the five listeners selects its own container and text pair, clears the other
            // four, and commits the matching score from 1 to 5.
            llFeel1.setOnClickListener {
                llFeel1.isSelected = true
                tvFeel1.isSelected = true
                llFeel2.isSelected = false
                tvFeel2.isSelected = false
                llFeel3.isSelected = false
                tvFeel3.isSelected = false
                llFeel4.isSelected = false
                tvFeel4.isSelected = false
                llFeel5.isSelected = false
                tvFeel5.isSelected = false
                commitSatisfaction(1)
            }
            llFeel2.setOnClickListener {
                llFeel1.isSelected = false
                tvFeel1.isSelected = false
                llFeel2.isSelected = true
                tvFeel2.isSelected = true
                llFeel3.isSelected = false
                tvFeel3.isSelected = false
                llFeel4.isSelected = false
                tvFeel4.isSelected = false
                llFeel5.isSelected = false
                tvFeel5.isSelected = false
                commitSatisfaction(2)
            }
            llFeel3.setOnClickListener {
                llFeel1.isSelected = false
                tvFeel1.isSelected = false
                llFeel2.isSelected = false
                tvFeel2.isSelected = false
                llFeel3.isSelected = true
                tvFeel3.isSelected = true
                llFeel4.isSelected = false
                tvFeel4.isSelected = false
                llFeel5.isSelected = false
                tvFeel5.isSelected = false
                commitSatisfaction(3)
            }
            llFeel4.setOnClickListener {
                llFeel1.isSelected = false
                tvFeel1.isSelected = false
                llFeel2.isSelected = false
                tvFeel2.isSelected = false
                llFeel3.isSelected = false
                tvFeel3.isSelected = false
                llFeel4.isSelected = true
                tvFeel4.isSelected = true
                llFeel5.isSelected = false
                tvFeel5.isSelected = false
                commitSatisfaction(4)
            }
            llFeel5.setOnClickListener {
                llFeel1.isSelected = false
                tvFeel1.isSelected = false
                llFeel2.isSelected = false
                tvFeel2.isSelected = false
                llFeel3.isSelected = false
                tvFeel3.isSelected = false
                llFeel4.isSelected = false
                tvFeel4.isSelected = false
                llFeel5.isSelected = true
                tvFeel5.isSelected = true
                commitSatisfaction(5)
            }
            ivClose.setOnClickListener { dismiss() }
            // The adapter is lazily created and shared with initData, which fills it with labels
            // after a low score.
            rvLabels.adapter=adapter
            // Submit stays disabled until at least one label is selected, so a suggestion is never
            // sent without a label.
            adapter.setOnItemClickListener { _, _, _ ->
               tvSubmit.isEnabled=adapter.selectedList.size>0
            }
            tvSubmit.setOnClickListener {
                commitSuggest()
            }
            // The question text follows the type from the arguments; any type other than 1 to 4,
            // including 0, falls to the generic app-wide question.
            tvCommentTitle.text= when(satisfactionType){
                1->"您对OKR模块是否满意？"
                2->"您对工作台是否满意？"
                3->"您对训练营是否满意？"
                4->"您对TODO模块是否满意？"
                else->"您对源目标app是否满意？"
            }

        }
        // Observers are registered before onResume runs, so save results arriving later still
        // drive initData.
        initObserve()
        // The application's in-memory user is preferred, with the copy in shared preferences as
        // fallback; its id also builds the preferences key used in onResume and
        // commitSatisfaction.
        userInfo= MyApplication.getInstance().userPojo?.userInfo?: OkrCommonSp.commonSp.userPojo?.userInfo
    }


    private fun commitSuggest() {
        // Inside apply the names resolve to the model's own properties first; the block writes the
        // comma-joined labels, the typed suggestion and the user id onto the saved model.
        saveSatisfactionModel?.apply {
            saveSatisfactionModel?.satisfactionType=satisfactionType
            // The comma separator matches the split in initData, so the same label strings
            // round-trip.
            saveSatisfactionModel?.satisfactionLabel=adapter.selectedList.joinToString(separator = ",")
            saveSatisfactionModel?.satisfactionSuggest=binding?.etSuggest?.text.toString()
            saveSatisfactionModel?.userId=userInfo?.id
        }
        saveSatisfactionModel?.let {
            // Nothing is sent if no save result has arrived yet, because the model is null until
            // the observer sets it.
            mainVm.saveSatisfactionModel(it)

        }

    }

    private val mainVm by lazy {
        ViewModelProvider(this).get(MainVm::class.java)
    }

    private fun initObserve() {
        // Loading and error states from MainVm are handled by ApiState's shared default handling.
        mainVm.state.observe(viewLifecycleOwner) { ApiState.handleDefaultState(requireContext(), it) }
        mainVm.saveSatisfactionModel.observe(viewLifecycleOwner){
            saveSatisfactionModel=it
            initData()
        }
    }

    private fun initData() {
        binding?.apply {
            // Status 1 means this type was already rated, so the rating panel is hidden.
            if (satisfactionDicModel?.satisfactionStatus==1){//已经完成评分
                clOne.gone()
                val scorePosi=saveSatisfactionModel?.satisfactionScore?:0
                // Scores 3 to 5 go straight to the closing panel, while 1 and 2 ask for labels.
                // For example, score 2 with an empty label string shows clTwo. The adapter then
                // lists entry index 1 of the dictionary, with "a,b" split into two labels.
                if (scorePosi>2){//好评
                    clEnd.visible()
                    clTwo.gone()
                }else{//差评 不满意
                    // Once labels are saved, the label panel gives way to the closing panel.
                    clTwo.show(saveSatisfactionModel?.satisfactionLabel.isNullOrEmpty())
                    clEnd.show(!saveSatisfactionModel?.satisfactionLabel.isNullOrEmpty())
                    adapter.setList(satisfactionDicModel?.satisfactionDictionaryDtoList?.getOrNull(saveSatisfactionModel?.satisfactionScore?.minus(1)?:0)?.satisfactionLabel?.split(","))
                    tvSubmit.isEnabled=false
                }
            }else{
                clOne.visible()
                clTwo.gone()
                clEnd.gone()

            }
        }

    }

    var satisfactionType:Int?=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle gives type 1, while a bundle without the key yields
        // Bundle.getInt's default of 0.
        satisfactionType=this.arguments?.getInt(POSITION)?:1
    }

    private fun commitSatisfaction(posi: Int) {
        val saveSatisfactionModel=SaveSatisfactionModel()
        // The version and title come from the loaded survey entry; the title is looked up at index
        // score minus one.
        saveSatisfactionModel.satisfactionVersion=satisfactionDicModel?.satisfactionVersion
        saveSatisfactionModel.satisfactionScore=posi
        saveSatisfactionModel.satisfactionType=satisfactionType
        saveSatisfactionModel.userId=MyApplication.getInstance().userPojo?.userInfo?.id?: OkrCommonSp.commonSp.userPojo?.userInfo?.id
        saveSatisfactionModel.satisfactionTitle=satisfactionDicModel?.satisfactionDictionaryDtoList?.getOrNull(posi-1)?.satisfactionTitle
        mainVm.saveSatisfactionModel(saveSatisfactionModel)
        // The status is set before any response returns, so the observer's initData sees the entry
        // as rated.
        satisfactionDicModel?.satisfactionStatus=1
        // The cached entry for this type, when there is one, is marked rated as well.
        satisfactionModelList.firstOrNull { it.satisfactionType==satisfactionType }?.let {
            it.satisfactionStatus=1
        }
        // The whole list is saved again under a key built from the user id, the same key onResume
        // reads.
        SPHandle.newInstance(requireContext()).putString("satisfactionModel&${userInfo?.id}", Gson().toJson(satisfactionModelList))
    }

    /**
     * Starts empty and stays empty when no cached string exists for the user, in which case
     * onResume leaves the panels untouched.
     */
    var satisfactionModelList: List<SatisfactionDicModel> = ArrayList()
    override fun onResume() {
        super.onResume()
        SPHandle.newInstance(requireContext()).getString("satisfactionModel&${userInfo?.id}")?.let {
            satisfactionModelList=Gson().fromJson(it)
        }
        if (satisfactionModelList.isNotEmpty()){
            satisfactionType?.let{type->
                satisfactionModelList.filter { it.satisfactionType==type }[0].let {
                    satisfactionDicModel=it
                    initData()
                }

            }

        }


    }

    val adapter by lazy {
        SatisfactionLabelAdapter()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    /**
     * Returning true shows this dialog as a bottom sheet in OkrBaseDialog.
     */
    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object{
        private const val POSITION="POSITION"
        /**
         * The position is stored in the arguments and read back as the survey type in onCreate.
         */
        fun newInstance(position:Int): CustomSatisfactionDialog {
            return CustomSatisfactionDialog().apply {
                arguments=Bundle().apply {
                    putInt(POSITION,position)
                }
            }
        }
    }
}
