/*
 * Data binding adapters and helpers that turn meeting and participant data into view state:
 * avatars, swipe menus, backgrounds, text colors, status icons, formatted dates, mention text,
 * confidence images and progress percentages. Each function is either named in layouts through its
 * @BindingAdapter attribute or called directly, and none keeps state between calls. Most map an
 * integer status, type or level to a resource with a when block. The date helpers parse a
 * "yyyy-MM-dd HH:mm:ss" string and reformat it, falling back to an empty string when parsing
 * fails.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingUser
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.CircularArcProgressView
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic

object MeetingDataDelete {


    /**
     * 返回第一个 type 为 1 的用户下标，没有则返回 -1
     */
    @JvmStatic
    fun getOriginalIndex(users: MutableList<MeetingUser>): Int {
        // Returning inside forEachIndexed is a non-local return from getOriginalIndex, so the scan
        // stops at the first user with type 1; types [0, 1, 1] give 1.
        users.forEachIndexed { index, meetingUser ->
            if (meetingUser.type == 1) {
                return index
            }
        }
        // Reached for an empty list or when no user has type 1; headImgDelete hides its view when
        // given -1.
        return -1
    }

    /**
     * 头像显示
     */
    @JvmStatic
    @BindingAdapter("imgSetting", "choseIndex")
    fun headImgDelete(
        view: ImageFilterView?,
        userlist: MutableList<MeetingUser>,
        index: Int
    ) {
        // The avatar is loaded only for an index inside the list that is not -1; with a list of
        // size 2, an index of 2 or -1 sets GONE, so the view takes no layout space.
        if (view != null && userlist.size > index && index != -1) {
            view.load(userlist[index].avatar)
            view.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }


    @JvmStatic
    @BindingAdapter("scrollDelete")
    fun initRecycleViewMenu(view: SwipeRecyclerView, scode: Int) {
        // SwipeRecyclerView calls this creator with a left and a right menu; only rightMenu
        // receives items, and leftMenu and viewType are ignored, so every view type gets the same
        // two items.
        val mContext = view.context
        // 设置菜单创建器。
        view.setSwipeMenuCreator { leftMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int ->
            val openItem = SwipeMenuItem(mContext)
            // Both items share text size, white text, full height and width, and differ only in
            // label and background color.
            val closeItem = SwipeMenuItem(mContext)
            openItem.setText("跳过会议")
            openItem.setTextSize(15)
            openItem.setTextColor(mContext.resources.getColor(R.color.white))
            openItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            openItem.setWidth(240)
            openItem.setBackground(R.color.color_999999)
            closeItem.setText("结束会议")
            closeItem.setTextSize(15)
            closeItem.setTextColor(mContext.resources.getColor(R.color.white))
            closeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            closeItem.setWidth(240)
            closeItem.setBackground(R.color.gules)
            // Items are added in this order, so 跳过会议 is registered before 结束会议.
            rightMenu.addMenuItem(openItem)
            rightMenu.addMenuItem(closeItem)
        }
    }

    /**
     * 控制会议背景
     */
    @JvmStatic
    @BindingAdapter("changeShapeColor")
    fun changeBgColor(view: ConstraintLayout, index: Int) {
        // Index 3 and every value outside 0..3 use the same drawable, so only 0, 1 and 2 get
        // distinct backgrounds.
        when (index) {
            0 -> {
                view.setBackgroundResource(R.drawable.bg_button_ffa100_10)
            }
            1 -> {
                view.setBackgroundResource(R.drawable.bg_button_f2f3fb_10)
            }
            2 -> {
                view.setBackgroundResource(R.drawable.bg_button_00857c_10)
            }
            3 -> {
                view.setBackgroundResource(R.drawable.bg_button_f7f8fc_10)
            }
            else -> {
                view.setBackgroundResource(R.drawable.bg_button_f7f8fc_10)
            }
        }
    }

    /**
     * 控制 text的ui
     */
    @JvmStatic
    @BindingAdapter("changeTextColor")
    fun changetextColor(view: TextView, info: MeetingInfo) {
        // Each status from 0 to 3 has its own color, and any other status takes the else color.
        when (info.status) {
            0 -> {
                view.setTextColor(view.context.resources.getColor(R.color.color_ff9c00))
            }
            1 -> {
                view.setTextColor(view.context.resources.getColor(R.color.color_444558))

            }
            2 -> {
                view.setTextColor(view.context.resources.getColor(R.color.color_0076ff))

            }
            3 -> {
                view.setTextColor(view.context.resources.getColor(R.color.color_6b7497))

            }
            else -> {
                view.setTextColor(view.context.resources.getColor(R.color.color_1b1b4e))
            }
        }
    }

    /**
     * 状态设置
     */
    @JvmStatic
    @BindingAdapter("setMeetingIcon")
    fun meetingIconSHow(view: ImageView, bean: MeetingInfo) {
        // A null type or status counts as 0. A type or status outside 0..3 sets no image, so the
        // view keeps whatever image it already had.
        when (bean.type ?: 0) {
            0 -> {
                // The same pattern repeats for every type: status 0 picks the process icon, 2 the
                // unstart icon, and both 1 and 3 the finish icon.
                when (bean.status ?: 0) {
                    0 -> {
                        view.setImageResource(R.drawable.icon_yuanzhuo_process)
                    }
                    1 -> {
                        view.setImageResource(R.drawable.icon_yaunzhuo_finish)
                    }
                    2 -> {
                        view.setImageResource(R.drawable.icon_yuanzhuo_unstart)
                    }
                    3 -> {
                        view.setImageResource(R.drawable.icon_yaunzhuo_finish)
                    }
                }
            }
            1 -> {
                when (bean.status ?: 0) {
                    0 -> {
                        view.setImageResource(R.drawable.icon_gongshi_process)
                    }
                    1 -> {
                        view.setImageResource(R.drawable.icon_gongshi_finish)
                    }
                    2 -> {
                        view.setImageResource(R.drawable.icon_gongshi_unstart)
                    }
                    3 -> {
                        view.setImageResource(R.drawable.icon_gongshi_finish)
                    }
                }
            }
            2 -> {
                when (bean.status ?: 0) {
                    0 -> {
                        view.setImageResource(R.drawable.icon_tuijin_process)
                    }
                    1 -> {
                        view.setImageResource(R.drawable.icon_tuijin_finish)
                    }
                    2 -> {
                        view.setImageResource(R.drawable.icon_tuijin_unstart)
                    }
                    3 -> {
                        view.setImageResource(R.drawable.icon_tuijin_finish)
                    }
                }
            }
            3 -> {
                when (bean.status ?: 0) {
                    0 -> {
                        view.setImageResource(R.drawable.icon_fupan_process)

                    }
                    1 -> {
                        view.setImageResource(R.drawable.icon_fupan_finish)

                    }
                    2 -> {
                        view.setImageResource(R.drawable.icon_fupan_unstart)

                    }
                    3 -> {
                        view.setImageResource(R.drawable.icon_fupan_finish)

                    }
                }
            }
        }
    }

    /**
     * 格式化会议时间
     */
    @JvmStatic
    fun deleteMeetTime(data: MeetingInfo): String {
        // Both startDate and endDate are expected in this layout; all formats here use the default
        // locale and time zone. Any exception thrown while parsing makes the function return an
        // empty string.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            when (data.type) {
                // Types 0 and 1 show only the month and day of startDate, followed by 开始.
                0, 1 -> {
                    val format1 = SimpleDateFormat("MM月dd日")
                    val date1 = simpleDateFormat.parse(data.startDate)
                    "${format1.format(date1)} 开始"
                }
                // Type 2 shows a range as "MM.dd - MM.dd", so both startDate and endDate must
                // parse for any text to appear.
                2 -> {
                    val format2 = SimpleDateFormat("MM.dd")
                    format2.format(simpleDateFormat.parse(data.startDate)) + " - " + format2.format(
                        simpleDateFormat.parse(data.endDate)
                    )
                }
                else -> {
                    // All other types, including null, show the full start date with its year,
                    // followed by 开始.
                    val format2 = SimpleDateFormat("yyyy-MM-dd")
                    format2.format(simpleDateFormat.parse(data.startDate)) + " 开始"
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    @BindingAdapter("changeBackColor")
    fun changeBackColor(view: View, color: Int) {
        // How the color is applied to the view is left to TextUtil.dynamicSetColor.
        TextUtil.dynamicSetColor(color, view)
    }

    @JvmStatic
    @BindingAdapter("android:setAtData")
    fun atDAtaDelete(view: TextView, string: String?) {
        // Null gives empty text. Otherwise the matcher result is turned into a plain String with
        // toString(), unlike atDattaDelete, which assigns the result as returned.
        if (string == null) {
            view.text = ""
        } else {
            view.text = AtTextTransUtils.matcher(string).toString()
        }
    }

    /**
     * This overload and the String one below share the android:confidentImg attribute; data
     * binding chooses between them by the type of the bound value.
     */
    @JvmStatic
    @BindingAdapter("android:confidentImg")
    fun atDAtaDelete(view: ImageView, confident: Int) {
        // Levels 0 and 1 both show confident_1; values outside 0..10 set no image and leave the
        // current one in place.
        when (confident) {
            0 -> view.setImageResource(R.drawable.confident_1)
            1 -> view.setImageResource(R.drawable.confident_1)
            2 -> view.setImageResource(R.drawable.confident_2)
            3 -> view.setImageResource(R.drawable.confident_3)
            4 -> view.setImageResource(R.drawable.confident_4)
            5 -> view.setImageResource(R.drawable.confident_5)
            6 -> view.setImageResource(R.drawable.confident_6)
            7 -> view.setImageResource(R.drawable.confident_7)
            8 -> view.setImageResource(R.drawable.confident_8)
            9 -> view.setImageResource(R.drawable.confident_9)
            10 -> view.setImageResource(R.drawable.confident_10)
        }
    }

    @JvmStatic
    @BindingAdapter("android:confidentImg")
    fun atDAtaDelete(view: ImageView, confident: String?) {
        // A null string counts as 0 and so shows confident_1; other values map exactly as in the
        // Int overload.
        when (confident?.toInt() ?: 0) {
            0 -> view.setImageResource(R.drawable.confident_1)
            1 -> view.setImageResource(R.drawable.confident_1)
            2 -> view.setImageResource(R.drawable.confident_2)
            3 -> view.setImageResource(R.drawable.confident_3)
            4 -> view.setImageResource(R.drawable.confident_4)
            5 -> view.setImageResource(R.drawable.confident_5)
            6 -> view.setImageResource(R.drawable.confident_6)
            7 -> view.setImageResource(R.drawable.confident_7)
            8 -> view.setImageResource(R.drawable.confident_8)
            9 -> view.setImageResource(R.drawable.confident_9)
            10 -> view.setImageResource(R.drawable.confident_10)
        }
    }

    @JvmStatic
    @BindingAdapter("android:dataDelete")
    fun timeDelete(textView: TextView, string: String?) {
        var dataStr = ""
        // Null, empty or unparseable input leaves dataStr empty. The view is then cleared rather
        // than keeping its previous text.
        if (!string.isNullOrEmpty()) {
            try {
                // 定义日期转换格式
                val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // 解析
                val date1 = format1.parse(string)
                // 按照上面定义里的输出格式，输出date1
                dataStr = SimpleDateFormat("MM月dd日").format(date1)
            } catch (e: Exception) {
            }
        }
        textView.text = dataStr
    }

    @JvmStatic
    @BindingAdapter("android:atDataDelete")
    fun atDattaDelete(view: TextView, string: String?) {
        if (string == null) {
            view.text = ""
        } else {
            view.text = AtTextTransUtils.matcher(string)
        }
    }

    @JvmStatic
    @BindingAdapter("android:percentData", "android:percentTotal")
    fun percentDataDelete(view: CircularArcProgressView, percentData: Int, totalNum: Int = 100) {
        // A zero total gives 0 instead of dividing by zero. The division is done in float, so 1 of
        // 3 gives about 33.33 and 30 of 60 gives 50.
        if (totalNum == 0) {
            view.percent = 0f
        } else {
            view.percent = percentData.toFloat() / totalNum * 100f
        }

    }
}
