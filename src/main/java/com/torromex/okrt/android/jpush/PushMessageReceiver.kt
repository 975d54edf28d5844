/*
 * Receives push SDK callbacks and turns an opened notification into navigation. Most callbacks
 * only log or defer to the base class. onNotifyMessageOpened parses the notification's extras JSON
 * and reads its nested "notifyTargetInfo" into a NotifyTargetInfo. It then chooses a screen by
 * notifyType and starts MainActivity plus that screen as a two-entry stack. A few types instead
 * post a delayed fragment-switch message through UtileUseKt. onNotifyMessageArrived only updates
 * the launcher badge and logs, so nothing opens until the user taps the notification.
 */
package com.torromex.okrt.android.jpush

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.torromex.okrt.android.pojo.NotifyTargetInfo
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.conclusion.CreateConclusionActivity
import com.torromex.okrt.android.ui.main.okr.details.ApproveDetailsActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class PushMessageReceiver : JPushMessageReceiver() {

    /**
     * Custom messages are logged and then handed to processCustomMessage.
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e(TAG, "[onMessage] $customMessage")
        processCustomMessage(context, customMessage)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {

        Log.e(TAG, "[onNotifyMessageOpened] ${message.notificationExtras}"+message.notificationContent)
        try {
            // Both checks work on the raw extras text. "contains" matches the substring anywhere,
            // not only as a JSON key. A non-empty extras string with neither "notifyTargetInfo"
            // nor "img" in it does nothing.
            if (!TextUtils.isEmpty(message.notificationExtras)) {
                if (message.notificationExtras.contains("notifyTargetInfo")) {

                    // The "notifyTargetInfo" value is fetched as a string and decoded by Gson. If
                    // the key is absent at the top level, or the text is not valid JSON, the
                    // exception reaches the catch below and no screen opens.
                    val saveinfo:NotifyTargetInfo= JSONObject(message.notificationExtras).getString("notifyTargetInfo").run {
                        return@run Gson().fromJson(this,NotifyTargetInfo::class.java)
                    }

//                设置推送跳转
                    val notifyTargetInfo = saveinfo.notifyType
               val target = saveinfo.targetId
                    // A receiver is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
                    // one from here. CLEAR_TOP clears anything above an existing MainActivity.
                    val homeIntent = Intent(context, MainActivity::class.java)
                    homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // startActivities puts slot 1 on top of slot 0, so pressing Back from the
                    // detail screen returns to MainActivity. Each branch that calls
                    // startActivities fills slot 1 first.
                    val arrayOfNulls: Array<Intent?> = arrayOfNulls<Intent>(2)
                    arrayOfNulls[0] = homeIntent

                    // Each notifyType maps to a screen and an extra key that screen expects. For
                    // example, notifyType 4 with targetId "t1" opens TaskDetailsActivity with
                    // "TaskId" = "t1" above MainActivity. Types 0 and 22 open the same screen
                    // under different keys ("targetId" and "krId"). Any type not listed opens only
                    // MainActivity.
                    when (notifyTargetInfo) {
                        0 -> {
                            val intent = Intent(context, OKRDetailsActivity::class.java)
                            intent.putExtra("targetId", target)
                            arrayOfNulls[1] = intent
                            context.startActivities(arrayOfNulls)
                        }

                        22 -> {
                            val intent = Intent(context, OKRDetailsActivity::class.java)
                            intent.putExtra("krId", target)
                            arrayOfNulls[1] = intent
                            context.startActivities(arrayOfNulls)
                        }
                        // Types 1 and 23 both open AddAligTargetActivity with the target as
                        // "invitation". They differ only in "type": 0 here and 1 for type 23.
                        1 -> {
                    val intent = Intent(context, AddAligTargetActivity::class.java)
                    intent.putExtra("invitation", target)
                    intent.putExtra("type", 0)
                    arrayOfNulls[1] = intent
                    context.startActivities(arrayOfNulls)
                }

                // Type 28 below builds the same intent as this branch.
                4 -> {
                    val intent = Intent(context, TaskDetailsActivity::class.java)
                    intent.putExtra("TaskId", target)
                    arrayOfNulls[1] = intent
                    context.startActivities(arrayOfNulls)
                }

                5 -> {
                    val intent = Intent(context, ActivityChildTaskDetails::class.java)
                    intent.putExtra("TaskId", target)
                    arrayOfNulls[1] = intent
                    context.startActivities(arrayOfNulls)
                }



                6 -> {
                    val intent = Intent(context, ProjectDetailActivityV2::class.java)
                    intent.putExtra("projectId", target)
                    arrayOfNulls[1] = intent
                    context.startActivities(arrayOfNulls)
                }

                12 -> {
                    val intent = Intent(context, ScheduleDetailsActivity::class.java)
                    intent.putExtra("id", target)
                    arrayOfNulls[1] = intent
                    context.startActivities(arrayOfNulls)
                }
                23 -> {
                    val intent = Intent(context, AddAligTargetActivity::class.java)
                    intent.putExtra("invitation", target)
                    intent.putExtra("type", 1)
                    arrayOfNulls[1] = intent
                    context.startActivities(arrayOfNulls)
                }
                13 -> {
                    // No activity is started here. A TURN_TO_FRAGMENT message carrying "Meeting"
                    // is posted after 1000 ms. Type 26 does the same with "TrainingCamps".
                    UtileUseKt.sendDataDelay(UtileUseKt.TURN_TO_FRAGMENT,"Meeting",1000L)
                }

                    27 ->{
                        val intent = Intent(context, ApproveDetailsActivity::class.java)
                        intent.putExtra("targetId", target)
                        // Every "O：" in the notification text is removed before it is passed as
                        // "targetInfo". With a full-width colon, "O：Q3 plan" becomes "Q3 plan".
                        intent.putExtra("targetInfo", message.notificationContent.replace("O：",""))
                        arrayOfNulls[1] = intent
                        context.startActivities(arrayOfNulls)
                    }

                    26 ->{
                        UtileUseKt.sendDataDelay(UtileUseKt.TURN_TO_FRAGMENT,"TrainingCamps",1000L)
                    }

                // Types 19 and 21 build identical intents, passing the target as "mouldId".
                19-> {
                    val intent = Intent(context, CreateConclusionActivity::class.java)
                    intent.putExtra("mouldId", target)
                    arrayOfNulls[1] = intent
                    context.startActivities(arrayOfNulls)
                }
                        21->{
                            val intent = Intent(context, CreateConclusionActivity::class.java)
                            intent.putExtra("mouldId", target)
                            arrayOfNulls[1] = intent
                            context.startActivities(arrayOfNulls)
                        }
                        28 -> {
                            val intent = Intent(context, TaskDetailsActivity::class.java)
                            intent.putExtra("TaskId", target)
                            arrayOfNulls[1] = intent
                            context.startActivities(arrayOfNulls)
                        }
                else ->  context.startActivity(homeIntent)
                    }

                } else {
                    // Without target info, only extras whose text contains "img" are handled.
                    // MainActivity opens with the raw extras under "message", and the same text is
                    // also sent as HOME_PUSH_DATA.
                    if (message.notificationExtras.contains("img")) {
                        val homeIntent = Intent(context, MainActivity::class.java)
                        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        homeIntent.putExtra("message", message.notificationExtras)
                        context.startActivity(homeIntent)
                        UtileUseKt.sendData(UtileUseKt.HOME_PUSH_DATA, message.notificationExtras)
                    }
                }
            }

        } catch (e: Throwable) {
            // Every Throwable is caught here, including JSON, Gson and activity-start failures.
            // Nothing is logged, so a failure simply leaves the user without navigation.
            e.fillInStackTrace()
        }

    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // The intent's extras are dereferenced with !!, and a null action string logs at debug
        // level and returns early. Every button case only logs.
        val nActionExtra = intent.extras!!.getString(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA) ?: run {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        when (nActionExtra) {
            "my_extra1" -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三")
            else -> Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    /**
     * Arrival does not navigate. It only sets the badge (see below) and logs the target info.
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] ${message}")
        // A decimal integer in notificationBigText sets the launcher badge count. Without one the
        // badge is left as it is.
        message.notificationBigText?.toIntOrNull()?.let { JPushInterface.setBadgeNumber(context, it) }
        try {
            // This logs just the nested target info. Missing or malformed extras raise a
            // JSONException that is caught and printed, so the badge update above still takes
            // effect.
            Log.e(TAG, "[onNotifyMessageOpened] ${JSONObject(message.notificationExtras).getString("notifyTargetInfo")}")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] ${message}")
    }

    /**
     * The registration ID is only logged, not stored or sent anywhere here.
     */
    override fun onRegister(context: Context, registrationId: String) {
        Log.e(TAG, "[onRegister] ${registrationId}")
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        Log.e(TAG, "[onConnected] ${isConnected}")
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        Log.e(TAG, "[onCommandResult] ${cmdMessage}")
    }

    /**
     * The tag, alias and mobile-number result callbacks add nothing to the base class.
     */
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    private fun processCustomMessage(context: Context, customMessage: CustomMessage) {
    }

    companion object {
        private const val TAG = "PushMessageReceiver"
    }
}
