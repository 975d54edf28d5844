/*
 * Shows an objective and its key results held in MyApplication.addTargetPojo and submits them
 * through OkrVm. onCreate fills the views from that shared object. initClick wires the dialogs,
 * the key-result row clicks and the view-model observers. onResume and checkIgnore test the
 * objective text and the key-result count against writing rules, skipping rule ids already stored
 * in ignoreRuleIdList. Dialog callbacks write visibility and confidence straight back into
 * addTargetPojo, so the object sent by addSubmit already carries those edits. A successful create
 * sends a tracking event, broadcasts the home_okr action, sets RESULT_OK and closes the screen.
 */
package com.torromex.okrt.android.ui.main.okr.target.add

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.MainDianCreateOKR
import com.torromex.okrt.android.pojo.ObjectivesPower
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

class AddTargetReleaseActivity : BaseActivity() {
    /**
     * Assigned in onCreate from MyApplication.addTargetPojo, so it is the same reference. Edits
     * made here, such as confidence, visibility and ignored rule ids, can also be seen through the
     * application field.
     */
    var addTargetPojo: AddTargetPojo? = null
    /**
     * Created on first access and scoped to this activity. initClick is the first to reach it,
     * when it registers the observers.
     */
    val okrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    /**
     * Shared by onCreate, the row click handler and dealKrPower. Each of these changes
     * addTargetPojo.keyresultsList in place and then calls a notify method to redraw.
     */
    internal val krAdapter by lazy { AddOkrKrAdapter() }
    /**
     * Set in onCreate before initClick runs, because initClick attaches a click listener to it.
     * The rule checks write their error text here.
     */
    lateinit var textInputLayout: TextInputLayout
    private val mmkv = MMKV.defaultMMKV()
    /**
     * Colour pairs passed to TextUtil.dynamicSetColor by showOkrType. They are resolved lazily
     * because ContextCompat.getColor needs the activity's resources, which are not ready while
     * fields are first initialised.
     */
    val colorsDepart by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_faffbc58),
            ContextCompat.getColor(this, R.color.color_f89500)
        )
    }

    val colorsCom by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_d44683ff),
            ContextCompat.getColor(this, R.color.color_1e62ec)
        )
    }

    val colorsTeam by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_fb82b4),
            ContextCompat.getColor(this, R.color.color_ed2e7e)
        )
    }

    val colorsPri by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.color_34eab9),
            ContextCompat.getColor(this, R.color.color_00ba88)
        )
    }

    /**
     * These are the writeRuleIds from the first writeRuleInfoList entry of the rule models at list
     * positions 2 and 3. They are read once, when the activity is constructed, and are null if any
     * list is absent or too short. Both checks compare them with the ignored ids before flagging
     * the key-result count.
     */
    val objR2 = MyApplication.objRuleModels?.getOrNull(2)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
    val objR3 = MyApplication.objRuleModels?.getOrNull(3)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_target_release)
        UtileUseKt.setFullWindow(this)
        textInputLayout = findViewById(R.id.textInputLayout)
        initClick()
        // Must run before the views below are filled, since every later step reads addTargetPojo.
        addTargetPojo = MyApplication.addTargetPojo
        // The stored content goes through AtTextTransUtils.matcher before it is shown, the same
        // call used for the aligned objective text below.
        findViewById<EditText>(R.id.okr_content)?.setText(
            AtTextTransUtils.matcher(addTargetPojo?.content.toString())
        )
        findViewById<RecyclerView>(R.id.kr_recycle)?.adapter = krAdapter
        // Set before setList so the rows are first bound with it already true.
        krAdapter.showPower = true
        krAdapter.setList(addTargetPojo?.keyresultsList)

        // When invtationpojo exists, the owner's avatar and its text are shown and the select link
        // is hidden. Otherwise only the select link is shown.
        addTargetPojo?.invtationpojo?.let {
            findViewById<ImageFilterView>(R.id.align_head_img)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.align_okr_content)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.okr_goto_select)?.visibility = View.GONE
            findViewById<ImageFilterView>(R.id.align_head_img)?.load(it.chargeUser?.avatar)
            findViewById<TextView>(R.id.align_okr_content)?.text = AtTextTransUtils.matcher(it.content.toString())
        } ?: run {
            findViewById<TextView>(R.id.okr_goto_select)?.visibility = View.VISIBLE
            findViewById<ImageFilterView>(R.id.align_head_img)?.visibility = View.GONE
            findViewById<TextView>(R.id.align_okr_content)?.visibility = View.GONE
        }

        // Loads the current user's avatar. If any link in the chain is null, the image is left as
        // laid out.
        MyApplication.getInstance()?.userPojo?.userInfo?.avatar?.let {
            findViewById<ImageFilterView>(R.id.okr_details_item_line2)?.load(it)
        }
        // Missing values fall back to 0, which picks the first case in both showOkrType and
        // setShare.
        showOkrType(addTargetPojo?.labelType ?: 0)
        setShare(addTargetPojo?.objectivesPower?.lookRulesType ?: 0)
    }

    /**
     * Runs the same checks as checkIgnore, in the same order, but opens no popup, so coming back
     * to the screen only refreshes the underline and error. The first match wins. First the text
     * rule, then one or fewer key results with objR2 not ignored, then more than five with objR3
     * not ignored. Example: with three key results and no text match, the else branch clears the
     * error.
     */
    override fun onResume() {
        super.onResume()
        // matchObj returns "-1" when nothing matches. Any other value is treated as a matching
        // rule id.
        val list: List<String> = addTargetPojo?.ignoreRuleIdList ?: ArrayList()
        if (OkrSuggestRegistUtil.matchObj(
                findViewById<EditText>(R.id.okr_content).text.toString(),
                list
            ) != "-1"
        ) {
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInputLayout.error = "1条填写建议"
        } else if ((addTargetPojo?.keyresultsList?.size ?: 0) <= 1 && !list.contains(objR2)
        ) {
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInputLayout.error = "1条填写建议"
        } else if ((addTargetPojo?.keyresultsList?.size ?: 0) > 5 && !list.contains(objR3)
        ) {
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInputLayout.error = "1条填写建议"
        } else {
            // Clearing ANDs with the inverted flag, so any other paint flags on the field are
            // kept.
            textInputLayout.error = null
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    // Marks the objective when a writing rule applies and shows its tip; ignoring a rule re-runs the check
    private fun checkIgnore() {
        // When ignoreRuleIdList is null, a fresh list is used. It is stored back into
        // addTargetPojo only when a popup listener fires.
        val ignoreList: MutableList<String> = addTargetPojo?.ignoreRuleIdList ?: ArrayList()
        val type = OkrSuggestRegistUtil.matchObj(
            findViewById<EditText>(R.id.okr_content).text.toString(),
            ignoreList
        )
        if (type != "-1") {
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInputLayout.error = "1条填写建议"
            // post runs the popup on a later pass of the main loop, after the error text has been
            // applied to textInputLayout, which the popup uses as its anchor.
            textInputLayout.post {
                // Finds the rule by the id matchObj returned. If none matches, the popup shows the
                // fallback text and its listener adds no id.
                val rule = MyApplication.objRuleModels?.filter { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == type }
                    ?.getOrNull(0)
                OkrRuleTipsPopup(this,
                                 rule?.descriptionPrompt ?: "OKR低质量规则获取失败",
                                 textInputLayout,
                                 OkrRuleTipsPopup.OnItemClickListener {
                                     rule?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let { it1 -> ignoreList.add(it1) }
                                     addTargetPojo?.ignoreRuleIdList = ignoreList
                                     // Re-checks with the new id ignored. The next rule in order,
                                     // if any, then gets its own popup, and the underline clears
                                     // once nothing matches.
                                     checkIgnore()
                                 })
            }
        } else if ((addTargetPojo?.keyresultsList?.size ?: 0) <= 1 && !ignoreList.contains(objR2)
        ) {
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInputLayout.error = "1条填写建议"
            textInputLayout.post {
                // This branch picks the rule by ruleOrder 2, while its guard compares against
                // objR2, which was taken by list position 2.
                val rule = MyApplication.objRuleModels?.filter { it.ruleOrder == 2 }?.getOrNull(0)
                OkrRuleTipsPopup(this,
                                 rule?.descriptionPrompt ?: "OKR低质量规则获取失败",
                                 textInputLayout,
                                 OkrRuleTipsPopup.OnItemClickListener {
                                     rule?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let { it1 -> ignoreList.add(it1) }
                                     addTargetPojo?.ignoreRuleIdList = ignoreList
                                     checkIgnore()
                                 })
            }
        } else if ((addTargetPojo?.keyresultsList?.size ?: 0) > 5 && !ignoreList.contains(objR3)
        ) {
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            textInputLayout.error = "1条填写建议"
            textInputLayout.post {
                val rule = MyApplication.objRuleModels?.filter { it.ruleOrder == 3 }?.getOrNull(0)
                OkrRuleTipsPopup(this,
                                 rule?.descriptionPrompt ?: "OKR低质量规则获取失败",
                                 textInputLayout,
                                 OkrRuleTipsPopup.OnItemClickListener {
                                     rule?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let { it1 -> ignoreList.add(it1) }
                                     addTargetPojo?.ignoreRuleIdList = ignoreList
                                     checkIgnore()
                                 })
            }
        } else {
            textInputLayout.error = null
            findViewById<EditText>(R.id.okr_content).paintFlags =
                findViewById<EditText>(R.id.okr_content).paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    /**
     * Called from onCreate before addTargetPojo is assigned. This works because each listener
     * reads addTargetPojo only when it fires, not when it is registered.
     */
    fun initClick() {

        // Tapping the objective field is what opens the rule popups. onResume only marks the
        // field.
        textInputLayout.setOnClickListener {
            checkIgnore()
        }
        findViewById<ImageView>(R.id.black)?.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.add_target_save)?.setOnClickListener {
            addSubmit()
        }

        findViewById<TextView>(R.id.tv_obj_status)?.setOnClickListener {
            val dialog = VisiblePermissionsDialog.newInstance(
                addTargetPojo?.objectivesPower
            )
            // isFirstUpdate is set before dealKrPower is called because dealKrPower returns early
            // unless it is true. Without that order, key results would not inherit the chosen
            // visibility.
            dialog.callback = {
                addTargetPojo?.objectivesPower = it
                setShare(it.lookRulesType)
                addTargetPojo?.objectivesPower?.isFirstUpdate = true
                dealKrPower(it)
            }
            dialog.show(supportFragmentManager)
        }

        findViewById<TextView>(R.id.tv_confident)?.setOnClickListener {
            // Uses 5 when no confidence is set. setConfident shows confident_5 through its else
            // branch for 5 and for any value outside 1 to 10.
            val dialog = ModifyConfidentDialog.newInstance(addTargetPojo?.confidence ?: 5)
            dialog.callback = {
                addTargetPojo?.confidence = it
                setConfident(it)
            }
            dialog.show(supportFragmentManager)
        }

        // position indexes addTargetPojo.keyresultsList directly, which relies on the adapter
        // holding the list given in onCreate, in the same order.
        krAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textInputLayout -> {
                    val tit = addTargetPojo?.keyresultsList?.get(position)?.title ?: ""
                    val type = OkrSuggestRegistUtil.matchKr(
                        tit, addTargetPojo?.keyresultsList?.get(position)?.ignoreRuleIdList ?: emptyList()
                    )
                    // Opens a popup only when a rule matches. After the user ignores it, the row
                    // is redrawn only if no rule matches any more, so a title matching a second
                    // rule keeps its mark.
                    if (type != "-1") {
                        val rule =
                            MyApplication.krRuleModels?.filter { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == type }
                                ?.getOrNull(0)
                        OkrRuleTipsPopup(this,
                                         rule?.descriptionPrompt ?: "OKR低质量规则获取失败",
                                         view,
                                         OkrRuleTipsPopup.OnItemClickListener {
                                             // Adds type, the id matchKr returned, rather than the
                                             // looked-up rule's id, so the ignore takes effect
                                             // even when no rule model is found.
                                             addTargetPojo?.keyresultsList?.get(position)?.ignoreRuleIdList?.add(type)
                                             if (OkrSuggestRegistUtil.matchKr(
                                                     addTargetPojo?.keyresultsList?.get(position)?.title
                                                         ?: "", addTargetPojo?.keyresultsList?.get(position)?.ignoreRuleIdList
                                                         ?: emptyList()
                                                 ) == "-1"
                                             ) {
                                                 adapter.notifyItemChanged(position)
                                             }
                                         })
                    }
                }
                R.id.tv_kr_power -> {
                    val dialog = VisiblePermissionsDialog.newInstance(
                        addTargetPojo?.keyresultsList?.get(position)?.objectivesPower
                    )
                    // Unlike the objective dialog, this sets only this row's power and redraws
                    // every row. Nothing is copied to other key results.
                    dialog.callback = {
                        addTargetPojo?.keyresultsList?.get(position)?.objectivesPower = it
                        addTargetPojo?.keyresultsList?.get(position)?.objectivesPower!!.isFirstUpdate = true
                        krAdapter.notifyDataSetChanged()
                    }
                    dialog.show(supportFragmentManager)
                }
            }
        }
        // Any state emission is shown as a toast and re-enables Save, which addSubmit disabled.
        okrVm.state.observe(this, Observer { state ->
            showToast(state.message)
            findViewById<TextView>(R.id.add_target_save)?.isEnabled = true
        })
        okrVm.okrIdInfo.observe(this, Observer {
            showToast("创建目标成功")
            findViewById<TextView>(R.id.add_target_save)?.isEnabled = true
            val krs = addTargetPojo?.keyresultsList?.size
            // `objVis` is true only when `isShare` returns 0.
            val objVis = addTargetPojo?.isShare == 0
            // The response is turned into JSON with Gson and parsed again to read objId. If that
            // field is missing, getString throws JSONException and an empty id is sent instead.
            val objId = try {
                val s = Gson().toJson(it)
                val jsonObject = JSONObject(s)
                jsonObject.getString("objId")
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
            // Becomes true if AtTextTransUtils.isFind returns true for any key-result title.
            var krcon = false
            addTargetPojo?.keyresultsList?.forEach {
                if (AtTextTransUtils.isFind(it.title)) {
                    krcon = true
                }
            }

            // Arguments in constructor order: key-result count, visibility flag, id, confidence
            // (default 5), cycle id, then the isFind results for the objective text and the key
            // results. They are sent as tracking event 14.
            val okr = MainDianCreateOKR(
                krs ?: 0,
                objVis,
                objId,
                addTargetPojo?.confidence ?: 5,
                addTargetPojo?.cycleInfoId!!,
                AtTextTransUtils.isFind(addTargetPojo?.content),
                krcon
            )
            MaiDianUtil.sendTrackData(14, okr)
            // After tracking, the code broadcasts to home_okr receivers, sets RESULT_OK for the
            // caller, then finishes.
            sendBroad()
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    /**
     * Acts only after the objective's visibility was chosen in the dialog, when isFirstUpdate is
     * true. Key results with a null power get the passed object, and ones already set keep theirs.
     * Example: in three rows where the second already has a power, rows 0 and 2 receive the same
     * instance, then all rows redraw.
     */
    internal fun dealKrPower(objectivesPower: ObjectivesPower?) {
        if (addTargetPojo?.objectivesPower?.isFirstUpdate == true) {
            if (addTargetPojo?.keyresultsList?.size!! > 0) {
                for (index in addTargetPojo?.keyresultsList?.indices!!) {
                    val power = addTargetPojo?.keyresultsList?.get(index)?.objectivesPower
                    if (power == null) {
                        addTargetPojo?.keyresultsList?.get(index)?.objectivesPower = objectivesPower
                    }
                }
                krAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Maps labelType 0 to 3 to a label and a colour pair. Any other value leaves the label as laid
     * out.
     */
    private fun showOkrType(type: Int) {
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "个人"
                TextUtil.dynamicSetColor(colorsPri, findViewById(R.id.okr_type))
            }
            1 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "部门"
                TextUtil.dynamicSetColor(colorsDepart, findViewById(R.id.okr_type))
            }
            2 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "公司"
                TextUtil.dynamicSetColor(colorsCom, findViewById(R.id.okr_type))
            }
            3 -> {
                findViewById<TextView>(R.id.okr_type)?.text = "团队"
                TextUtil.dynamicSetColor(colorsTeam, findViewById(R.id.okr_type))
            }
        }
    }

    /**
     * Values 1 and 2 share the private icon and differ only in text. Other values leave the view
     * unchanged.
     */
    internal fun setShare(posit: Int) {
        when (posit) {
            0 -> {
                findViewById<TextView>(R.id.tv_obj_status)?.text = "公开"
                findViewById<TextView>(R.id.tv_obj_status)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.okr_public), null, null
                )
            }
            1 -> {
                findViewById<TextView>(R.id.tv_obj_status)?.text = "仅自己可见"
                findViewById<TextView>(R.id.tv_obj_status)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.okr_private), null, null
                )
            }
            2 -> {
                findViewById<TextView>(R.id.tv_obj_status)?.text = "部分人可见"
                findViewById<TextView>(R.id.tv_obj_status)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.okr_private), null, null
                )
            }
        }
    }

    /**
     * There is no case for 5, so it falls through to else together with anything outside 1 to 10.
     * For example, 0 and 11 both show confident_5.
     */
    internal fun setConfident(posi: Int) {
        when (posi) {
            1 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_1), null, null
                )
            }
            2 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_2), null, null
                )
            }
            3 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_3), null, null
                )
            }
            4 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_4), null, null
                )
            }
            6 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_6), null, null
                )
            }
            7 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_7), null, null
                )
            }
            8 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_8), null, null
                )
            }
            9 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_9), null, null
                )
            }
            10 -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_10), null, null
                )
            }
            else -> {
                findViewById<TextView>(R.id.tv_confident)?.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.confident_5), null, null
                )
            }
        }
    }

    /**
     * Disables Save first. Only an okrVm observer enables it again. If addTargetPojo is null,
     * nothing is sent.
     */
    fun addSubmit() {
        findViewById<TextView>(R.id.add_target_save)?.isEnabled = false
        addTargetPojo?.let {
            okrVm.createOkr(it)
        }
    }

    /**
     * Sends a broadcast with only the home_okr action set, with no extras and no target component.
     */
    private fun sendBroad() {
        val intent = Intent()
        intent.action = "home_okr"
        sendBroadcast(intent)
    }
}
