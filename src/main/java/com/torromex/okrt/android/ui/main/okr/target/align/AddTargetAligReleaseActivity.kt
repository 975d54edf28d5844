/*
 * Screen that shows a drafted objective with its key results, checks them against the writing
 * rules, and then submits it. The draft arrives through MyApplication.addTargetPojo, and every
 * dialog callback edits that shared object directly. Rule checks come from OkrSuggestRegistUtil
 * and the rule models cached on MyApplication. Ignoring a rule adds its id to an ignore list on
 * the objective or on a key result, and the check then runs again. Pressing save calls
 * OkrVm.createOkr. The two LiveData observers then either re-enable the button or record a
 * tracking event, broadcast a refresh and close the screen with RESULT_OK.
 */
package com.torromex.okrt.android.ui.main.okr.target.align

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.MainDianCreateOKR
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.OkrWriteRuleModel
import com.torromex.okrt.android.ui.adapter.AddOkrKrAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.VisiblePermissionsDialog
import com.torromex.okrt.android.ui.main.okr.popup.OkrRuleTipsPopup
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject

/**
 * onCreate must run first, because it fills addTargetPojo. Every later handler works on that
 * reference, so edits made here are seen by whoever holds the same object on MyApplication.
 */
class AddTargetAligReleaseActivity : BaseActivity() {

    /**
     * The ViewModel is scoped to this activity, so its state and okrIdInfo observers live only as
     * long as the screen does.
     */
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }
    val krAdapter: AddOkrKrAdapter by lazy { AddOkrKrAdapter() }

    private val mmkv = MMKV.defaultMMKV()

    /**
     * Each pair holds two colors that TextUtil.dynamicSetColor applies to the type label. The pair
     * is built lazily, so the context is attached before ContextCompat.getColor runs.
     */
    val colorsDepart: IntArray by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_faffbc58),
            ContextCompat.getColor(this, R.color.color_f89500)
        )
    }
    val colorsCom: IntArray by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_d44683ff),
            ContextCompat.getColor(this, R.color.color_1e62ec)
        )
    }
    val colorsTeam: IntArray by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_fb82b4),
            ContextCompat.getColor(this, R.color.color_ed2e7e)
        )
    }
    val colorsPri: IntArray by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_34eab9),
            ContextCompat.getColor(this, R.color.color_00ba88)
        )
    }

    /**
     * Both ids are read once, when the activity is constructed. Each is the first rule id of the
     * objective rule model at index 2 or 3, and it is null if the cached list is missing or too
     * short. They are later checked against the ignore list for the too-few and too-many key
     * result rules.
     */
    val objR2: String? =
        MyApplication.objRuleModels?.getOrNull(2)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
    val objR3: String? =
        MyApplication.objRuleModels?.getOrNull(3)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId

    /**
     * Nullable because it is only set in onCreate from the application-wide field. Until then
     * every handler quietly does nothing through the safe calls.
     */
    var addTargetPojo: AddTargetPojo? = null
    /**
     * Each getter calls findViewById again on every access instead of caching the view.
     */
    private val black: View get() = findViewById(R.id.black)
    private val add_target_save: TextView get() = findViewById(R.id.add_target_save)
    private val align_head_img: ImageFilterView get() = findViewById(R.id.align_head_img)
    private val align_okr_content: TextView get() = findViewById(R.id.align_okr_content)
    private val kr_recycle: RecyclerView get() = findViewById(R.id.kr_recycle)
    private val okr_content: EditText get() = findViewById(R.id.okr_content)
    private val okr_details_item_line2: ImageFilterView get() = findViewById(R.id.okr_details_item_line2)
    private val okr_goto_select: TextView get() = findViewById(R.id.okr_goto_select)
    private val textInputLayout: TextInputLayout get() = findViewById(R.id.textInputLayout)
    private val tv_confident: TextView get() = findViewById(R.id.tv_confident)
    private val tv_obj_status: TextView get() = findViewById(R.id.tv_obj_status)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_target_release)
        // Window setup and click registration come before the draft is read. The handlers only
        // read addTargetPojo when they fire, so this order is harmless.
        UtileUseKt.setFullWindow(this)
        initClick()

        addTargetPojo = MyApplication.addTargetPojo
        // The stored content passes through AtTextTransUtils.matcher before it is shown. The same
        // call is applied to the aligned objective's content.
        okr_content?.setText(AtTextTransUtils.matcher(addTargetPojo?.content.toString()))
        kr_recycle?.adapter = krAdapter
        // showPower is set before the list is supplied, so each row is bound with the power
        // control already enabled.
        krAdapter.showPower = true
        krAdapter.setList(addTargetPojo?.keyresultsList)

        //当前用户
        MyApplication.getInstance()?.userPojo?.userInfo?.avatar?.let {
            okr_details_item_line2?.load(it)
        }
        // An invitation object means the objective is aligned to someone else's. Its owner avatar
        // and content replace the "select" link; without it, only the link is visible.
        if (addTargetPojo?.invtationpojo != null) {
            align_head_img?.visibility = View.VISIBLE
            align_okr_content?.visibility = View.VISIBLE
            okr_goto_select?.visibility = View.GONE
            align_head_img?.load(addTargetPojo?.invtationpojo?.chargeUser?.avatar)
            align_okr_content?.text =
                AtTextTransUtils.matcher(addTargetPojo?.invtationpojo?.content.toString())
        } else {
            okr_goto_select?.visibility = View.VISIBLE
            align_head_img?.visibility = View.GONE
            align_okr_content?.visibility = View.GONE
        }
        // Missing values default to 0, which the when blocks below map to personal type and public
        // visibility.
        showOkrType(addTargetPojo?.labelType ?: 0)
        setShare(addTargetPojo?.objectivesPower?.lookRulesType ?: 0)
        krAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.check_krs -> {
                    // matchKr checks one key result title against its own ignore list. "-1" means
                    // no rule matched, and any other value is the id of the first rule hit.
                    val ref=OkrSuggestRegistUtil.matchKr(addTargetPojo?.keyresultsList?.get(position)?.title ?: "",addTargetPojo?.keyresultsList?.get(position)?.ignoreRuleIdList?: emptyList())
                    if(ref!="-1"){
                        // The popup text comes from the key result rule model whose first rule id
                        // equals the match. A fixed fallback text is used if none is found.
                        val objRuleModel: OkrWriteRuleModel? = MyApplication.krRuleModels?.filter { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId ==ref }?.getOrNull(0)
                        val title: String = objRuleModel?.descriptionPrompt ?: "OKR低质量规则获取失败"

                        OkrRuleTipsPopup(this@AddTargetAligReleaseActivity, title, textInputLayout) {
                            // Confirming ignores this rule for this key result only. The row is
                            // refreshed only when the title now matches no rule, so a row with
                            // another rule still pending keeps its current look.
                            addTargetPojo?.keyresultsList?.get(position)?.ignoreRuleIdList?.add(ref)
                            if( OkrSuggestRegistUtil.matchKr(addTargetPojo?.keyresultsList?.get(position)?.title ?: "",addTargetPojo?.keyresultsList?.get(position)?.ignoreRuleIdList?: emptyList())=="-1"){
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }

                }
                R.id.tv_kr_power -> {
                    // The key result's current power seeds the dialog. The chosen power replaces
                    // it and is marked isFirstUpdate. The whole list is then refreshed, because
                    // the adapter shows power on each row.
                    var power = addTargetPojo?.keyresultsList?.get(position)?.objectivesPower
                    var dialog = VisiblePermissionsDialog.newInstance(power)
                    dialog.callback = {
                        addTargetPojo?.keyresultsList?.get(position)?.objectivesPower = it
                        addTargetPojo?.keyresultsList?.get(position)?.objectivesPower!!.isFirstUpdate =
                            true
                        krAdapter.notifyDataSetChanged()
                    }
                    dialog.show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Runs the same decision chain as checkIgnore and sets the underline and error hint, but it
     * shows no popup. Returning to the screen therefore only re-marks the field. Views are looked
     * up locally here instead of through the property getters.
     */
    override fun onResume() {
        super.onResume()
        val ignoreList = addTargetPojo?.ignoreRuleIdList ?: arrayListOf()
        val okr_content = findViewById<EditText>(R.id.okr_content)
        val textInput = findViewById<TextInputLayout>(R.id.textInputLayout)
        // Order matters: a free-text rule match on the objective wins. The key result count rules
        // are only checked when no text rule applies.
        val ref1 = OkrSuggestRegistUtil.matchObj(okr_content.text.toString(), ignoreList)
        if (ref1 != "-1") {
            okr_content.paintFlags = okr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInput.error = "1条填写建议"
        } else {
            val size = addTargetPojo?.keyresultsList?.size ?: 0
            // For example, 1 key result with objR2 not ignored is flagged, and so are 6 with objR3
            // not ignored. Any count from 2 to 5, or a count whose rule was already ignored,
            // clears the hint.
            if (size <= 1 && !ignoreList.contains(objR2)) {
                okr_content.paintFlags = okr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                textInput.error = "1条填写建议"
            } else if (size > 5 && !ignoreList.contains(objR3)) {
                okr_content.paintFlags = okr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                textInput.error = "1条填写建议"
            } else {
                textInput.error = null
                okr_content.paintFlags = okr_content.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }

    /**
     * Checks the objective and, if a rule fires, posts a popup anchored to the input layout.
     * Confirming adds that rule id to the objective's ignore list and calls checkIgnore again.
     * Each confirmation therefore exposes the next rule in turn, until none applies and the hint
     * is cleared.
     */
    private fun checkIgnore() {
        // If the draft had no list yet, a new one is made. It is written back on confirmation so
        // the ignored ids persist on the draft.
        val ignoreList = addTargetPojo?.ignoreRuleIdList ?: arrayListOf()
        val ref1 = OkrSuggestRegistUtil.matchObj(okr_content.text.toString(), ignoreList)
        if (ref1 != "-1") {
            okr_content.paintFlags = okr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInputLayout.error = "1条填写建议"
            // Posting delays the popup until the layout has been processed, which gives the anchor
            // view a settled position.
            textInputLayout.post {
                val objRuleModel: OkrWriteRuleModel? = MyApplication.objRuleModels?.filter { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId ==ref1 }?.getOrNull(0)
                val title: String = objRuleModel?.descriptionPrompt ?: "OKR低质量规则获取失败"

                OkrRuleTipsPopup(this@AddTargetAligReleaseActivity, title, textInputLayout) {
                    objRuleModel?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let {
                        ignoreList.add(it)
                    }
                    addTargetPojo?.ignoreRuleIdList = ignoreList

                    checkIgnore()
                }
            }
        } else {
            val size = addTargetPojo?.keyresultsList?.size ?: 0
            if (size <= 1 && !ignoreList.contains(objR2)) {
                okr_content.paintFlags = okr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                textInputLayout.error = "1条填写建议"
                textInputLayout.post {
                    val objRuleModel: OkrWriteRuleModel? =
                        MyApplication.objRuleModels?.filter { it.ruleOrder == 2 }?.getOrNull(0)
                    val title: String = objRuleModel?.descriptionPrompt ?: "OKR低质量规则获取失败"

                    OkrRuleTipsPopup(this@AddTargetAligReleaseActivity, title, textInputLayout) {
                        objRuleModel?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let {
                            ignoreList.add(it)
                        }
                        addTargetPojo?.ignoreRuleIdList = ignoreList

                        checkIgnore()
                    }
                }
            } else if (size > 5 && !ignoreList.contains(objR3)) {
                okr_content.paintFlags = okr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                textInputLayout.error = "1条填写建议"
                textInputLayout.post {
                    val objRuleModel: OkrWriteRuleModel? =
                        MyApplication.objRuleModels?.filter { it.ruleOrder == 3 }?.getOrNull(0)
                    val title: String = objRuleModel?.descriptionPrompt ?: "OKR低质量规则获取失败"

                    OkrRuleTipsPopup(this@AddTargetAligReleaseActivity, title, textInputLayout) {
                        objRuleModel?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let {
                            ignoreList.add(it)
                        }
                        addTargetPojo?.ignoreRuleIdList = ignoreList

                        checkIgnore()
                    }
                }
            } else {
                textInputLayout.error = null
                okr_content.paintFlags = okr_content.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }

    fun initClick() {
        // Tapping the input area is the only trigger for the popup-driven check. onResume only
        // sets the visual hint.
        textInputLayout.setOnClickListener {
            checkIgnore()
        }
        black?.setOnClickListener {
            finish()
        }
        add_target_save?.setOnClickListener {
            addSubmit()
        }
        tv_obj_status?.setOnClickListener {
            // Objective visibility: the choice is stored, the label is updated, and isFirstUpdate
            // is set before dealKrPower runs. Without that flag, dealKrPower would skip copying
            // the power to the key results.
            val dialog = VisiblePermissionsDialog.newInstance(addTargetPojo?.objectivesPower)
            dialog.callback = {
                addTargetPojo?.objectivesPower = it
                setShare(it.lookRulesType)
                addTargetPojo?.objectivesPower?.isFirstUpdate = true
                dealKrPower(it)
            }
            dialog.show(supportFragmentManager)
        }
        tv_confident?.setOnClickListener {
            // The dialog opens at the stored confidence, or at 5 when none is set. The choice is
            // saved and then shown as an icon.
            val dialog = ModifyConfidentDialog.newInstance(addTargetPojo?.confidence ?: 5)
            dialog.callback = {
                addTargetPojo?.confidence = it;
                setConfident(it)
            }
            dialog.show(supportFragmentManager)

        }

        // A failed create shows the message and re-enables save, which addSubmit had disabled.
        okrVm.state.observe(this) {
            showToast(it.message)
            add_target_save?.isEnabled = true
        }
        okrVm.okrIdInfo.observe(this) {
            showToast("创建目标成功")
            add_target_save?.isEnabled = true
            var integer = addTargetPojo?.keyresultsList?.size ?: 0
            var z = addTargetPojo?.isShare == 0
            // The id is read by serializing the result with Gson and reading the objId field. An
            // empty string is used if parsing fails or the field is missing.
            var s = try {
                var json = Gson().toJson(it)
                var jsonObject = JSONObject(json)
                jsonObject.getString("objId")
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
            var find = false
            // find becomes true if any key result title is matched by AtTextTransUtils.isFind.
            addTargetPojo?.keyresultsList?.forEach {
                if (AtTextTransUtils.isFind(it.title)) {
                    find = true
                }
            }
            // Requires cycleInfoId on the draft; if it is null this line throws before the
            // tracking, broadcast and finish run.
            var constructor = MainDianCreateOKR(
                integer,
                z,
                s,
                addTargetPojo?.confidence ?: 5,
                addTargetPojo?.cycleInfoId!!,
                AtTextTransUtils.isFind(addTargetPojo?.content ?: null),
                find
            )
            MaiDianUtil.sendTrackData(21, constructor)
            sendBroad()
            // The broadcast goes out before the result is set and the activity finishes, so
            // listeners can refresh the home list.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Pushes the objective's new power down to the key results. This happens only once the
     * objective power has isFirstUpdate set, and only to key results whose own power is still
     * null. Key results given their own power keep it. An empty list leaves everything unchanged.
     */
    internal fun dealKrPower(objectivesPower: ObjectivesPower?) {
        if (addTargetPojo != null && addTargetPojo?.objectivesPower != null) {
            var powerPojo = addTargetPojo?.objectivesPower
            if (powerPojo?.isFirstUpdate == true) {
                var integer = addTargetPojo?.keyresultsList?.size
                if (!integer.let { it!! <= 0 }) {
                    var krList = addTargetPojo?.keyresultsList
                    for (index in krList?.indices!!) {
                        var keyresultsPojo = krList[index]
                        if (keyresultsPojo?.objectivesPower == null) {
                            keyresultsPojo?.objectivesPower = objectivesPower
                        }
                    }

                    krAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Values outside 0 to 3 leave the label text and colors as they were in the layout.
     */
    private fun showOkrType(type: Int) {
        //0个人1部门2公司3团队
        when (type) {
            //个人
            0 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "个人"
                TextUtil.dynamicSetColor(colorsPri, findViewById<TextView>(R.id.okr_type))
            }

            1 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "部门"
                TextUtil.dynamicSetColor(colorsDepart, findViewById<TextView>(R.id.okr_type))
            }

            2 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "公司"
                TextUtil.dynamicSetColor(colorsCom, findViewById<TextView>(R.id.okr_type))
            }

            3 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "团队"
                TextUtil.dynamicSetColor(colorsTeam, findViewById<TextView>(R.id.okr_type))
            }
        }
    }


    /**
     * 0 shows the public icon. 1 and 2 have different labels but share the private icon. Other
     * values leave the view unchanged.
     */
    internal fun setShare(posit: Int) {
        when (posit) {
            0 -> {
                findViewById<TextView>(R.id.tv_obj_status)?.text = "公开"
                findViewById<TextView>(R.id.tv_obj_status)?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(this, R.drawable.okr_public),
                    null,
                    null
                )
            }

            1 -> {
                findViewById<TextView>(R.id.tv_obj_status)?.text = "仅自己可见"
                findViewById<TextView>(R.id.tv_obj_status)?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(this, R.drawable.okr_private),
                    null,
                    null
                )
            }

            2 -> {
                findViewById<TextView>(R.id.tv_obj_status)?.text = "部分人可见"
                findViewById<TextView>(R.id.tv_obj_status)?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(this, R.drawable.okr_private),
                    null,
                    null
                )
            }
        }
    }

    /**
     * Maps confidence 1 to 10 onto its own drawable, shown above the label. Any other value falls
     * back to the 5 drawable, which matches the default confidence used elsewhere.
     */
    internal fun setConfident(posi: Int) {
        var attr: Drawable?
        when (posi) {
            1 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_1)
            2 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_2)
            3 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_3)
            4 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_4)
            5 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_5)
            6 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_6)
            7 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_7)
            8 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_8)
            9 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_9)
            10 -> attr = ContextCompat.getDrawable(this, R.drawable.confident_10)
            else -> attr = ContextCompat.getDrawable(this, R.drawable.confident_5)
        }
        findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            attr,
            null,
            null
        )
    }

    /**
     * Disabling save blocks a second submission until one of the observers re-enables it. If the
     * draft is null, no request is sent and the button stays disabled.
     */
    fun addSubmit() {
        var add_target_save = findViewById<TextView>(R.id.add_target_save)
        add_target_save?.isEnabled = false
        addTargetPojo?.let { okrVm.createOkr(it) }
    }

    /**
     * An implicit broadcast with only the "home_okr" action and no extras, sent after a successful
     * create.
     */
    private fun sendBroad() {
        var refreshIntent = Intent()
        refreshIntent.action = "home_okr"
        sendBroadcast(refreshIntent)
    }
}
