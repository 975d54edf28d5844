/*
 * Maps this package's Android layout resources to their generated data binding classes, and maps
 * in the other direction too. getDataBinder turns an R.layout id into a small private key through
 * INTERNAL_LAYOUT_ID_LOOKUP and switches on that key. It then checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding class. getLayoutId
 * goes from such a tag string back to the R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding-variable id into its name through InnerBrLookup. All tables
 * are static, are filled in static initializers, and are only read afterwards within this class,
 * so an instance holds no state of its own.
 */
package com.torromex.okrt.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.databinding.ActivityAddMeetingBindingImpl;
import com.torromex.okrt.android.databinding.ActivityApplyCheckBindingImpl;
import com.torromex.okrt.android.databinding.ActivityGongshiMeetingBindingImpl;
import com.torromex.okrt.android.databinding.ActivityGuideBindingImpl;
import com.torromex.okrt.android.databinding.ActivityTuiJinMeetingBindingImpl;
import com.torromex.okrt.android.databinding.ActivityTuijinMeetingQuestionDetailsBindingImpl;
import com.torromex.okrt.android.databinding.ActivityTuijinOnselfDetailsBindingImpl;
import com.torromex.okrt.android.databinding.ActivityTuijinOtherPeopleListBindingImpl;
import com.torromex.okrt.android.databinding.AdapterApplyHistoryBindingImpl;
import com.torromex.okrt.android.databinding.AdapterApplyListBindingImpl;
import com.torromex.okrt.android.databinding.AdapterCyclerBigChoseBindingImpl;
import com.torromex.okrt.android.databinding.AdapterCyclerChoseBindingImpl;
import com.torromex.okrt.android.databinding.AdapterDialogSingleItemBindingImpl;
import com.torromex.okrt.android.databinding.AdapterHistorySummaryBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingEnclouseBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingKrDetailsBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingSortBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingSummaryBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingSummaryNewBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingTitleClickBindingImpl;
import com.torromex.okrt.android.databinding.AdapterMeetingTuijinQuestionListBindingImpl;
import com.torromex.okrt.android.databinding.AdapterOtherOkrBindingImpl;
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingCyclerBindingImpl;
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingKrBindingImpl;
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingKrOnselfBindingImpl;
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingQuestionTeamSuggesDetailsBindingImpl;
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingWeekBindingImpl;
import com.torromex.okrt.android.databinding.AdapterTuijinUserBindingImpl;
import com.torromex.okrt.android.databinding.AdapterWhoSeeMeMeetingBindingImpl;
import com.torromex.okrt.android.databinding.BaseDialogTitleBindingImpl;
import com.torromex.okrt.android.databinding.BaseRecyclerIncludeTitleBindingImpl;
import com.torromex.okrt.android.databinding.BaseTitleBindingImpl;
import com.torromex.okrt.android.databinding.BlueButtonBindingImpl;
import com.torromex.okrt.android.databinding.DataNullLayoutConclusionBindingImpl;
import com.torromex.okrt.android.databinding.DialogApplyHistoryBindingImpl;
import com.torromex.okrt.android.databinding.DialogChangeKrResultBindingImpl;
import com.torromex.okrt.android.databinding.DialogHistoryTuijinMeetingBindingImpl;
import com.torromex.okrt.android.databinding.DialogInputContentBindingImpl;
import com.torromex.okrt.android.databinding.DialogMeetingAddQuestionBindingImpl;
import com.torromex.okrt.android.databinding.DialogMeetingMySummaryBindingImpl;
import com.torromex.okrt.android.databinding.DialogRecyclerSingleChoseBindingImpl;
import com.torromex.okrt.android.databinding.DialogTuijinRemindBindingImpl;
import com.torromex.okrt.android.databinding.DialogTuijinTipsBindingImpl;
import com.torromex.okrt.android.databinding.DialogtuijinMeetingHistoryBindingImpl;
import com.torromex.okrt.android.databinding.FragmentComprehensiveTuijinDetailsBindingImpl;
import com.torromex.okrt.android.databinding.FragmentMeetingBindingImpl;
import com.torromex.okrt.android.databinding.FragmentMeetingTargetBindingImpl;
import com.torromex.okrt.android.databinding.FragmentOkrListBindingImpl;
import com.torromex.okrt.android.databinding.FragmentOnselfTuijinDetailsBindingImpl;
import com.torromex.okrt.android.databinding.IncludeDriveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout registered in INTERNAL_LAYOUT_ID_LOOKUP also has a case in getDataBinder and an entry
 * in InnerLayoutIdLookup. Adding a layout means adding a LAYOUT_ constant and touching all three
 * places. If only InnerLayoutIdLookup is updated, getLayoutId returns an id that getDataBinder
 * then looks up as 0 and answers with null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ values are private switch keys, not resource ids. They run from 1 to 51 with no
   * gaps and no repeats, which keeps every one positive for the > 0 test in getDataBinder. Two
   * equal values would not compile, because they would become duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYADDMEETING = 1;

  private static final int LAYOUT_ACTIVITYAPPLYCHECK = 2;

  private static final int LAYOUT_ACTIVITYGONGSHIMEETING = 3;

  /**
   * The tag checked for this key is "layout/activity_tui_jin_meeting_0", with an underscore
   * between the two parts, unlike the tuijin layouts at keys 5 to 7. A tag must match its resource
   * name character for character.
   */
  private static final int LAYOUT_ACTIVITYTUIJINMEETING = 4;

  private static final int LAYOUT_ACTIVITYTUIJINMEETINGQUESTIONDETAILS = 5;

  private static final int LAYOUT_ACTIVITYTUIJINONSELFDETAILS = 6;

  private static final int LAYOUT_ACTIVITYTUIJINOTHERPEOPLELIST = 7;

  private static final int LAYOUT_ADAPTERAPPLYHISTORY = 8;

  private static final int LAYOUT_ADAPTERAPPLYLIST = 9;

  private static final int LAYOUT_ADAPTERCYCLERBIGCHOSE = 10;

  private static final int LAYOUT_ADAPTERCYCLERCHOSE = 11;

  private static final int LAYOUT_ADAPTERDIALOGSINGLEITEM = 12;

  private static final int LAYOUT_ADAPTERHISTORYSUMMARY = 13;

  private static final int LAYOUT_ADAPTERMEETING = 14;

  private static final int LAYOUT_ADAPTERMEETINGENCLOUSE = 15;

  private static final int LAYOUT_ADAPTERMEETINGKRDETAILS = 16;

  private static final int LAYOUT_ADAPTERMEETINGSORT = 17;

  private static final int LAYOUT_ADAPTERMEETINGSUMMARY = 18;

  private static final int LAYOUT_ADAPTERMEETINGSUMMARYNEW = 19;

  private static final int LAYOUT_ADAPTERMEETINGTITLECLICK = 20;

  private static final int LAYOUT_ADAPTERMEETINGTUIJINQUESTIONLIST = 21;

  private static final int LAYOUT_ADAPTEROTHEROKR = 22;

  private static final int LAYOUT_ADAPTERTUIJINMEETINGCYCLER = 23;

  private static final int LAYOUT_ADAPTERTUIJINMEETINGKR = 24;

  private static final int LAYOUT_ADAPTERTUIJINMEETINGKRONSELF = 25;

  private static final int LAYOUT_ADAPTERTUIJINMEETINGQUESTIONTEAMSUGGESDETAILS = 26;

  private static final int LAYOUT_ADAPTERTUIJINMEETINGWEEK = 27;

  private static final int LAYOUT_ADAPTERTUIJINUSER = 28;

  private static final int LAYOUT_ADAPTERWHOSEEMEMEETING = 29;

  private static final int LAYOUT_BASEDIALOGTITLE = 30;

  private static final int LAYOUT_BASERECYCLERINCLUDETITLE = 31;

  private static final int LAYOUT_BASETITLE = 32;

  private static final int LAYOUT_BLUEBUTTON = 33;

  private static final int LAYOUT_DATANULLLAYOUTCONCLUSION = 34;

  private static final int LAYOUT_DIALOGAPPLYHISTORY = 35;

  private static final int LAYOUT_DIALOGCHANGEKRRESULT = 36;

  private static final int LAYOUT_DIALOGHISTORYTUIJINMEETING = 37;

  private static final int LAYOUT_DIALOGINPUTCONTENT = 38;

  private static final int LAYOUT_DIALOGMEETINGADDQUESTION = 39;

  private static final int LAYOUT_DIALOGMEETINGMYSUMMARY = 40;

  private static final int LAYOUT_DIALOGRECYCLERSINGLECHOSE = 41;

  /**
   * This constant has the value 44 and is declared ahead of the constants holding 42 and 43. Only
   * the value matters, since both the lookup and the switch match on it, so declaration order is
   * free but every value must stay unique.
   */
  private static final int LAYOUT_DIALOGTUIJINMEETINGHISTORY = 44;

  /**
   * The values 42 and 43 (the next constant) fill the slots after 41, so the keys still form the
   * unbroken range 1 to 51.
   */
  private static final int LAYOUT_DIALOGTUIJINREMIND = 42;

  private static final int LAYOUT_DIALOGTUIJINTIPS = 43;

  private static final int LAYOUT_FRAGMENTCOMPREHENSIVETUIJINDETAILS = 45;

  private static final int LAYOUT_FRAGMENTMEETING = 46;

  private static final int LAYOUT_FRAGMENTMEETINGTARGET = 47;

  private static final int LAYOUT_FRAGMENTOKRLIST = 48;

  private static final int LAYOUT_FRAGMENTONSELFTUIJINDETAILS = 49;

  private static final int LAYOUT_INCLUDEDRIVE = 50;

  /**
   * This is the highest key, registered last in the static block and handled by the last case. A
   * new layout would take 52. The capacities of 51 given to the lookup tables are only initial
   * sizes, so going past them affects sizing, not results.
   */
  private static final int LAYOUT_ACTIVITYGUIDE = 51;

  /**
   * SparseIntArray.get returns 0 for a key that was never put, so 0 here means "not a layout of
   * this package". That is why every LAYOUT_ constant starts at 1 and why getDataBinder tests for
   * a value above 0. The capacity of 51 matches the 51 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Keys are this package's R.layout resource ids and values are the LAYOUT_ keys.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so put order does not
    // matter. A second put for the same resource id would replace the earlier value. Example:
    // after put(R.layout.activity_add_meeting, 1), get(R.layout.activity_add_meeting) returns 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_meeting, LAYOUT_ACTIVITYADDMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_check, LAYOUT_ACTIVITYAPPLYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gongshi_meeting, LAYOUT_ACTIVITYGONGSHIMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tui_jin_meeting, LAYOUT_ACTIVITYTUIJINMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuijin_meeting_question_details, LAYOUT_ACTIVITYTUIJINMEETINGQUESTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuijin_onself_details, LAYOUT_ACTIVITYTUIJINONSELFDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuijin_other_people_list, LAYOUT_ACTIVITYTUIJINOTHERPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_apply_history, LAYOUT_ADAPTERAPPLYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_apply_list, LAYOUT_ADAPTERAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cycler_big_chose, LAYOUT_ADAPTERCYCLERBIGCHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cycler_chose, LAYOUT_ADAPTERCYCLERCHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dialog_single_item, LAYOUT_ADAPTERDIALOGSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_summary, LAYOUT_ADAPTERHISTORYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting, LAYOUT_ADAPTERMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_enclouse, LAYOUT_ADAPTERMEETINGENCLOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_kr_details, LAYOUT_ADAPTERMEETINGKRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_sort, LAYOUT_ADAPTERMEETINGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_summary, LAYOUT_ADAPTERMEETINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_summary_new, LAYOUT_ADAPTERMEETINGSUMMARYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_title_click, LAYOUT_ADAPTERMEETINGTITLECLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_tuijin_question_list, LAYOUT_ADAPTERMEETINGTUIJINQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_other_okr, LAYOUT_ADAPTEROTHEROKR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tuijin_meeting_cycler, LAYOUT_ADAPTERTUIJINMEETINGCYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tuijin_meeting_kr, LAYOUT_ADAPTERTUIJINMEETINGKR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tuijin_meeting_kr_onself, LAYOUT_ADAPTERTUIJINMEETINGKRONSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tuijin_meeting_question_team_sugges_details, LAYOUT_ADAPTERTUIJINMEETINGQUESTIONTEAMSUGGESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tuijin_meeting_week, LAYOUT_ADAPTERTUIJINMEETINGWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tuijin_user, LAYOUT_ADAPTERTUIJINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_who_see_me_meeting, LAYOUT_ADAPTERWHOSEEMEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_title, LAYOUT_BASEDIALOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_recycler_include_title, LAYOUT_BASERECYCLERINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title, LAYOUT_BASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blue_button, LAYOUT_BLUEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_null_layout_conclusion, LAYOUT_DATANULLLAYOUTCONCLUSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_history, LAYOUT_DIALOGAPPLYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_kr_result, LAYOUT_DIALOGCHANGEKRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_history_tuijin_meeting, LAYOUT_DIALOGHISTORYTUIJINMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_content, LAYOUT_DIALOGINPUTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meeting_add_question, LAYOUT_DIALOGMEETINGADDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meeting_my_summary, LAYOUT_DIALOGMEETINGMYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recycler_single_chose, LAYOUT_DIALOGRECYCLERSINGLECHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tuijin_remind, LAYOUT_DIALOGTUIJINREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tuijin_tips, LAYOUT_DIALOGTUIJINTIPS);
    // This resource, dialogtuijin_meeting_history, maps to 44 while the two puts above it map to
    // 42 and 43. It is a different layout from dialog_history_tuijin_meeting at key 37, with its
    // own tag and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogtuijin_meeting_history, LAYOUT_DIALOGTUIJINMEETINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comprehensive_tuijin_details, LAYOUT_FRAGMENTCOMPREHENSIVETUIJINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meeting, LAYOUT_FRAGMENTMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meeting_target, LAYOUT_FRAGMENTMEETINGTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_okr_list, LAYOUT_FRAGMENTOKRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onself_tuijin_details, LAYOUT_FRAGMENTONSELFTUIJINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_drive, LAYOUT_INCLUDEDRIVE);
    // Registered after include_drive and outside alphabetical order, with key 51. Its position
    // among the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
  }

  /**
   * Builds the binding for a single inflated root view. The R.layout id is first narrowed to a
   * private key. A key of 0 means the layout is not one of this package's, and the method returns
   * null without reading the view. For a known layout the root's tag must equal the expected
   * string, or an exception is thrown. A null result therefore means "not one of mine" rather than
   * "bad view".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the private key used by the switch. This is a binary search
    // over the 51 registered resource ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts go straight to the final return null, so the view is never touched for them.
    // For known layouts a null view would throw a NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be confirmed, so this is a hard error. Null is
      // reserved for layouts outside the lookup.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: compare the tag with one literal, return a new
      // binding on a match, otherwise throw. No case falls through to the next, because each ends
      // in return or throw.
      switch(localizedLayoutId) {
        // Example: the id R.layout.activity_add_meeting gives key 1. A root tagged
        // "layout/activity_add_meeting_0" then yields a new ActivityAddMeetingBindingImpl built on
        // that view and the given component.
        case  LAYOUT_ACTIVITYADDMEETING: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, fails the comparison and reaches the throw instead of raising a
          // ClassCastException.
          if("layout/activity_add_meeting_0".equals(tag)) {
            return new ActivityAddMeetingBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation. A wrong tag such
          // as "layout/activity_apply_check_0" on this layout therefore appears verbatim in the
          // exception.
          throw new IllegalArgumentException("The tag for activity_add_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCHECK: {
          if("layout/activity_apply_check_0".equals(tag)) {
            return new ActivityApplyCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGONGSHIMEETING: {
          if("layout/activity_gongshi_meeting_0".equals(tag)) {
            return new ActivityGongshiMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gongshi_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUIJINMEETING: {
          if("layout/activity_tui_jin_meeting_0".equals(tag)) {
            return new ActivityTuiJinMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tui_jin_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUIJINMEETINGQUESTIONDETAILS: {
          if("layout/activity_tuijin_meeting_question_details_0".equals(tag)) {
            return new ActivityTuijinMeetingQuestionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuijin_meeting_question_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUIJINONSELFDETAILS: {
          if("layout/activity_tuijin_onself_details_0".equals(tag)) {
            return new ActivityTuijinOnselfDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuijin_onself_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUIJINOTHERPEOPLELIST: {
          if("layout/activity_tuijin_other_people_list_0".equals(tag)) {
            return new ActivityTuijinOtherPeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuijin_other_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAPPLYHISTORY: {
          if("layout/adapter_apply_history_0".equals(tag)) {
            return new AdapterApplyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_apply_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAPPLYLIST: {
          if("layout/adapter_apply_list_0".equals(tag)) {
            return new AdapterApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCYCLERBIGCHOSE: {
          if("layout/adapter_cycler_big_chose_0".equals(tag)) {
            return new AdapterCyclerBigChoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cycler_big_chose is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCYCLERCHOSE: {
          if("layout/adapter_cycler_chose_0".equals(tag)) {
            return new AdapterCyclerChoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cycler_chose is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDIALOGSINGLEITEM: {
          if("layout/adapter_dialog_single_item_0".equals(tag)) {
            return new AdapterDialogSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dialog_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYSUMMARY: {
          if("layout/adapter_history_summary_0".equals(tag)) {
            return new AdapterHistorySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_summary is invalid. Received: " + tag);
        }
        // Example: R.layout.adapter_meeting gives key 14, and only the exact tag
        // "layout/adapter_meeting_0" passes. A tag like "layout/adapter_meeting_summary_0" fails
        // here even though it starts the same way, because equals compares whole strings.
        case  LAYOUT_ADAPTERMEETING: {
          if("layout/adapter_meeting_0".equals(tag)) {
            return new AdapterMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEETINGENCLOUSE: {
          if("layout/adapter_meeting_enclouse_0".equals(tag)) {
            return new AdapterMeetingEnclouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting_enclouse is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEETINGKRDETAILS: {
          if("layout/adapter_meeting_kr_details_0".equals(tag)) {
            return new AdapterMeetingKrDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting_kr_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEETINGSORT: {
          if("layout/adapter_meeting_sort_0".equals(tag)) {
            return new AdapterMeetingSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEETINGSUMMARY: {
          if("layout/adapter_meeting_summary_0".equals(tag)) {
            return new AdapterMeetingSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting_summary is invalid. Received: " + tag);
        }
        // The _new layout has its own tag and binding class, separate from adapter_meeting_summary
        // at key 18. Each tag literal appears in exactly one case.
        case  LAYOUT_ADAPTERMEETINGSUMMARYNEW: {
          if("layout/adapter_meeting_summary_new_0".equals(tag)) {
            return new AdapterMeetingSummaryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting_summary_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEETINGTITLECLICK: {
          if("layout/adapter_meeting_title_click_0".equals(tag)) {
            return new AdapterMeetingTitleClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting_title_click is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEETINGTUIJINQUESTIONLIST: {
          if("layout/adapter_meeting_tuijin_question_list_0".equals(tag)) {
            return new AdapterMeetingTuijinQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meeting_tuijin_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEROTHEROKR: {
          if("layout/adapter_other_okr_0".equals(tag)) {
            return new AdapterOtherOkrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_other_okr is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTUIJINMEETINGCYCLER: {
          if("layout/adapter_tuijin_meeting_cycler_0".equals(tag)) {
            return new AdapterTuijinMeetingCyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tuijin_meeting_cycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTUIJINMEETINGKR: {
          if("layout/adapter_tuijin_meeting_kr_0".equals(tag)) {
            return new AdapterTuijinMeetingKrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tuijin_meeting_kr is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTUIJINMEETINGKRONSELF: {
          if("layout/adapter_tuijin_meeting_kr_onself_0".equals(tag)) {
            return new AdapterTuijinMeetingKrOnselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tuijin_meeting_kr_onself is invalid. Received: " + tag);
        }
        // This is the longest tag literal. It must match the resource name exactly, or every
        // binding request for this layout ends in the throw below.
        case  LAYOUT_ADAPTERTUIJINMEETINGQUESTIONTEAMSUGGESDETAILS: {
          if("layout/adapter_tuijin_meeting_question_team_sugges_details_0".equals(tag)) {
            return new AdapterTuijinMeetingQuestionTeamSuggesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tuijin_meeting_question_team_sugges_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTUIJINMEETINGWEEK: {
          if("layout/adapter_tuijin_meeting_week_0".equals(tag)) {
            return new AdapterTuijinMeetingWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tuijin_meeting_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTUIJINUSER: {
          if("layout/adapter_tuijin_user_0".equals(tag)) {
            return new AdapterTuijinUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tuijin_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWHOSEEMEMEETING: {
          if("layout/adapter_who_see_me_meeting_0".equals(tag)) {
            return new AdapterWhoSeeMeMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_who_see_me_meeting is invalid. Received: " + tag);
        }
        // Keys 30 to 32 cover three separate title layouts. The case is chosen by layoutId and the
        // tag only confirms it. So passing R.layout.base_title with a root tagged
        // "layout/base_dialog_title_0" throws in the base_title case instead of returning the
        // dialog-title binding.
        case  LAYOUT_BASEDIALOGTITLE: {
          if("layout/base_dialog_title_0".equals(tag)) {
            return new BaseDialogTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BASERECYCLERINCLUDETITLE: {
          if("layout/base_recycler_include_title_0".equals(tag)) {
            return new BaseRecyclerIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_recycler_include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETITLE: {
          if("layout/base_title_0".equals(tag)) {
            return new BaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEBUTTON: {
          if("layout/blue_button_0".equals(tag)) {
            return new BlueButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DATANULLLAYOUTCONCLUSION: {
          if("layout/data_null_layout_conclusion_0".equals(tag)) {
            return new DataNullLayoutConclusionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_null_layout_conclusion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPLYHISTORY: {
          if("layout/dialog_apply_history_0".equals(tag)) {
            return new DialogApplyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_apply_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEKRRESULT: {
          if("layout/dialog_change_kr_result_0".equals(tag)) {
            return new DialogChangeKrResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_kr_result is invalid. Received: " + tag);
        }
        // This is key 37, dialog_history_tuijin_meeting, which is different from
        // dialogtuijin_meeting_history at key 44 further down. Each has its own tag literal, so
        // swapping the two roots throws.
        case  LAYOUT_DIALOGHISTORYTUIJINMEETING: {
          if("layout/dialog_history_tuijin_meeting_0".equals(tag)) {
            return new DialogHistoryTuijinMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_history_tuijin_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTCONTENT: {
          if("layout/dialog_input_content_0".equals(tag)) {
            return new DialogInputContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEETINGADDQUESTION: {
          if("layout/dialog_meeting_add_question_0".equals(tag)) {
            return new DialogMeetingAddQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_meeting_add_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEETINGMYSUMMARY: {
          if("layout/dialog_meeting_my_summary_0".equals(tag)) {
            return new DialogMeetingMySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_meeting_my_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECYCLERSINGLECHOSE: {
          if("layout/dialog_recycler_single_chose_0".equals(tag)) {
            return new DialogRecyclerSingleChoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recycler_single_chose is invalid. Received: " + tag);
        }
        // Keys 42 and 43 come here in numeric order, before the case for 44. The switch would
        // behave the same with the cases in any order.
        case  LAYOUT_DIALOGTUIJINREMIND: {
          if("layout/dialog_tuijin_remind_0".equals(tag)) {
            return new DialogTuijinRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tuijin_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTUIJINTIPS: {
          if("layout/dialog_tuijin_tips_0".equals(tag)) {
            return new DialogTuijinTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tuijin_tips is invalid. Received: " + tag);
        }
        // Reached for key 44. The tag and the binding class both omit the underscore after
        // "dialog", exactly as the resource name does.
        case  LAYOUT_DIALOGTUIJINMEETINGHISTORY: {
          if("layout/dialogtuijin_meeting_history_0".equals(tag)) {
            return new DialogtuijinMeetingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogtuijin_meeting_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPREHENSIVETUIJINDETAILS: {
          if("layout/fragment_comprehensive_tuijin_details_0".equals(tag)) {
            return new FragmentComprehensiveTuijinDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comprehensive_tuijin_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEETING: {
          if("layout/fragment_meeting_0".equals(tag)) {
            return new FragmentMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEETINGTARGET: {
          if("layout/fragment_meeting_target_0".equals(tag)) {
            return new FragmentMeetingTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meeting_target is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOKRLIST: {
          if("layout/fragment_okr_list_0".equals(tag)) {
            return new FragmentOkrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_okr_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONSELFTUIJINDETAILS: {
          if("layout/fragment_onself_tuijin_details_0".equals(tag)) {
            return new FragmentOnselfTuijinDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onself_tuijin_details is invalid. Received: " + tag);
        }
        // Key 50. Each call constructs a new binding instance and nothing is cached per view here,
        // so binding the same root twice gives two separate objects.
        case  LAYOUT_INCLUDEDRIVE: {
          if("layout/include_drive_0".equals(tag)) {
            return new IncludeDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_drive is invalid. Received: " + tag);
        }
        // Key 51, the last case. Like every other case it either returns a binding or throws.
        // Control therefore reaches the return null below only when the lookup gave 0.
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and no exception is
    // thrown for them.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array gives null before
   * any lookup. Otherwise the layout id is narrowed the same way, and the tag is read from the
   * first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null element at index 0 would throw a
      // NullPointerException here.
      final Object tag = views[0].getTag();
      // Same rule as the single-view method: a known layout with an untagged first view is an
      // error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a tag string such as "layout/base_title_0"
   * into R.layout.base_title. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup. HashMap.get would also accept a null key and find nothing, so
    // the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // This first use of InnerLayoutIdLookup triggers the initialization of its table. The HashMap
    // match is exact and case-sensitive, so "layout/Base_title_0" misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly would throw a
    // NullPointerException for a missing tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name, and ids 0 to 79 are known. Example: 58 gives
   * "position" and 0 gives "_all". Any other id, whether negative or 80 and up, gives null, since
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup. The looked-up value is returned unchanged,
    // null included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding new instances of the two library mappers below.
   * Nothing is cached, so repeated calls allocate again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters package. It is written with its full
    // name because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified to avoid the clash with this class's own name. This one comes from the
    // com.chad.library package.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a static nested class it is initialized on first use, so
   * its 80 puts run when convertBrIdToString is first called, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 80 equals the number of entries: keys 0 through 79, none skipped.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(80);

    static {
      // Key 1 is put before key 0. SparseArray inserts each key into its sorted position, so this
      // order has no effect on lookups.
      sKeys.put(1, "AtUtils");
      sKeys.put(0, "_all");
      sKeys.put(2, "actiivtyGongshihui");
      sKeys.put(3, "activity");
      sKeys.put(4, "activityAddmeeting");
      sKeys.put(5, "adapter");
      sKeys.put(6, "adapter2");
      sKeys.put(7, "adapterCycler");
      sKeys.put(8, "adapterWeek");
      sKeys.put(9, "avator");
      sKeys.put(10, "bean");
      sKeys.put(11, "clickInfo");
      sKeys.put(12, "consensusStatus");
      sKeys.put(13, "content");
      sKeys.put(14, "contex");
      sKeys.put(15, "contxt");
      sKeys.put(16, "currentAdapter");
      sKeys.put(17, "data");
      sKeys.put(18, "dataBean");
      sKeys.put(19, "dialog");
      sKeys.put(20, "enclouseAdapter");
      sKeys.put(21, "fatherBean");
      sKeys.put(22, "fatherPosition");
      sKeys.put(23, "fragment");
      sKeys.put(24, "fragmentMeeting");
      sKeys.put(25, "fragmentMeetingTarget");
      sKeys.put(26, "hintText");
      sKeys.put(27, "hisSort");
      sKeys.put(28, "id");
      sKeys.put(29, "index");
      sKeys.put(30, "isAdmin");
      sKeys.put(31, "isAdmind");
      sKeys.put(32, "isAttendUser");
      sKeys.put(33, "isCanJump");
      sKeys.put(34, "isCanSetReminded");
      sKeys.put(35, "isCreator");
      sKeys.put(36, "isHaveSure");
      sKeys.put(37, "isHaveTarget");
      sKeys.put(38, "isMainTarget");
      sKeys.put(39, "isOneMeetingProcess");
      sKeys.put(40, "isOriginator");
      sKeys.put(41, "isPrincipal");
      sKeys.put(42, "isSelectcomprehensive");
      sKeys.put(43, "isonlySee");
      sKeys.put(44, "lastAdapter");
      sKeys.put(45, "lastPosition");
      sKeys.put(46, "mainActivity");
      sKeys.put(47, "mainadapter");
      sKeys.put(48, "meetingInfoStatus");
      sKeys.put(49, "meetingName");
      sKeys.put(50, "meetingStatus");
      sKeys.put(51, "meetingType");
      sKeys.put(52, "meetinggongshimeetingdata");
      sKeys.put(53, "name");
      sKeys.put(54, "nullList");
      sKeys.put(55, "num");
      sKeys.put(56, "objId");
      sKeys.put(57, "peopleSum");
      sKeys.put(58, "position");
      sKeys.put(59, "process");
      sKeys.put(60, "processValue");
      sKeys.put(61, "readNum");
      sKeys.put(62, "seeMeNum");
      sKeys.put(63, "status");
      sKeys.put(64, "stringStatus");
      sKeys.put(65, "summaryAdapter");
      sKeys.put(66, "sunNum");
      sKeys.put(67, "text");
      sKeys.put(68, "textName");
      sKeys.put(69, "title");
      sKeys.put(70, "titleMeetings");
      sKeys.put(71, "titleName");
      sKeys.put(72, "type");
      sKeys.put(73, "unSoluteAdapter");
      sKeys.put(74, "user");
      sKeys.put(75, "userList");
      sKeys.put(76, "versionType");
      sKeys.put(77, "viewPagerAdapter");
      sKeys.put(78, "viewpageAdaper");
      // Last entry, key 79. A new variable name would take key 80 and grow the array past its
      // initial capacity.
      sKeys.put(79, "webViewContent");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId, initialized on its first use in that
   * method. Its string keys are the same literals compared in getDataBinder. Editing a tag in one
   * place without the other breaks the round trip from tag to layout id to binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity is given as 51, the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is "layout/" plus the resource name plus "_0", and each value is the matching
      // R.layout id. R is written fully qualified here even though it is in the same package.
      sKeys.put("layout/activity_add_meeting_0", com.torromex.okrt.android.R.layout.activity_add_meeting);
      sKeys.put("layout/activity_apply_check_0", com.torromex.okrt.android.R.layout.activity_apply_check);
      sKeys.put("layout/activity_gongshi_meeting_0", com.torromex.okrt.android.R.layout.activity_gongshi_meeting);
      sKeys.put("layout/activity_tui_jin_meeting_0", com.torromex.okrt.android.R.layout.activity_tui_jin_meeting);
      sKeys.put("layout/activity_tuijin_meeting_question_details_0", com.torromex.okrt.android.R.layout.activity_tuijin_meeting_question_details);
      sKeys.put("layout/activity_tuijin_onself_details_0", com.torromex.okrt.android.R.layout.activity_tuijin_onself_details);
      sKeys.put("layout/activity_tuijin_other_people_list_0", com.torromex.okrt.android.R.layout.activity_tuijin_other_people_list);
      sKeys.put("layout/adapter_apply_history_0", com.torromex.okrt.android.R.layout.adapter_apply_history);
      sKeys.put("layout/adapter_apply_list_0", com.torromex.okrt.android.R.layout.adapter_apply_list);
      sKeys.put("layout/adapter_cycler_big_chose_0", com.torromex.okrt.android.R.layout.adapter_cycler_big_chose);
      sKeys.put("layout/adapter_cycler_chose_0", com.torromex.okrt.android.R.layout.adapter_cycler_chose);
      sKeys.put("layout/adapter_dialog_single_item_0", com.torromex.okrt.android.R.layout.adapter_dialog_single_item);
      sKeys.put("layout/adapter_history_summary_0", com.torromex.okrt.android.R.layout.adapter_history_summary);
      sKeys.put("layout/adapter_meeting_0", com.torromex.okrt.android.R.layout.adapter_meeting);
      sKeys.put("layout/adapter_meeting_enclouse_0", com.torromex.okrt.android.R.layout.adapter_meeting_enclouse);
      sKeys.put("layout/adapter_meeting_kr_details_0", com.torromex.okrt.android.R.layout.adapter_meeting_kr_details);
      sKeys.put("layout/adapter_meeting_sort_0", com.torromex.okrt.android.R.layout.adapter_meeting_sort);
      sKeys.put("layout/adapter_meeting_summary_0", com.torromex.okrt.android.R.layout.adapter_meeting_summary);
      sKeys.put("layout/adapter_meeting_summary_new_0", com.torromex.okrt.android.R.layout.adapter_meeting_summary_new);
      sKeys.put("layout/adapter_meeting_title_click_0", com.torromex.okrt.android.R.layout.adapter_meeting_title_click);
      sKeys.put("layout/adapter_meeting_tuijin_question_list_0", com.torromex.okrt.android.R.layout.adapter_meeting_tuijin_question_list);
      sKeys.put("layout/adapter_other_okr_0", com.torromex.okrt.android.R.layout.adapter_other_okr);
      sKeys.put("layout/adapter_tuijin_meeting_cycler_0", com.torromex.okrt.android.R.layout.adapter_tuijin_meeting_cycler);
      sKeys.put("layout/adapter_tuijin_meeting_kr_0", com.torromex.okrt.android.R.layout.adapter_tuijin_meeting_kr);
      sKeys.put("layout/adapter_tuijin_meeting_kr_onself_0", com.torromex.okrt.android.R.layout.adapter_tuijin_meeting_kr_onself);
      sKeys.put("layout/adapter_tuijin_meeting_question_team_sugges_details_0", com.torromex.okrt.android.R.layout.adapter_tuijin_meeting_question_team_sugges_details);
      sKeys.put("layout/adapter_tuijin_meeting_week_0", com.torromex.okrt.android.R.layout.adapter_tuijin_meeting_week);
      sKeys.put("layout/adapter_tuijin_user_0", com.torromex.okrt.android.R.layout.adapter_tuijin_user);
      sKeys.put("layout/adapter_who_see_me_meeting_0", com.torromex.okrt.android.R.layout.adapter_who_see_me_meeting);
      sKeys.put("layout/base_dialog_title_0", com.torromex.okrt.android.R.layout.base_dialog_title);
      sKeys.put("layout/base_recycler_include_title_0", com.torromex.okrt.android.R.layout.base_recycler_include_title);
      sKeys.put("layout/base_title_0", com.torromex.okrt.android.R.layout.base_title);
      sKeys.put("layout/blue_button_0", com.torromex.okrt.android.R.layout.blue_button);
      sKeys.put("layout/data_null_layout_conclusion_0", com.torromex.okrt.android.R.layout.data_null_layout_conclusion);
      sKeys.put("layout/dialog_apply_history_0", com.torromex.okrt.android.R.layout.dialog_apply_history);
      sKeys.put("layout/dialog_change_kr_result_0", com.torromex.okrt.android.R.layout.dialog_change_kr_result);
      sKeys.put("layout/dialog_history_tuijin_meeting_0", com.torromex.okrt.android.R.layout.dialog_history_tuijin_meeting);
      sKeys.put("layout/dialog_input_content_0", com.torromex.okrt.android.R.layout.dialog_input_content);
      sKeys.put("layout/dialog_meeting_add_question_0", com.torromex.okrt.android.R.layout.dialog_meeting_add_question);
      sKeys.put("layout/dialog_meeting_my_summary_0", com.torromex.okrt.android.R.layout.dialog_meeting_my_summary);
      sKeys.put("layout/dialog_recycler_single_chose_0", com.torromex.okrt.android.R.layout.dialog_recycler_single_chose);
      sKeys.put("layout/dialog_tuijin_remind_0", com.torromex.okrt.android.R.layout.dialog_tuijin_remind);
      sKeys.put("layout/dialog_tuijin_tips_0", com.torromex.okrt.android.R.layout.dialog_tuijin_tips);
      // Tag for the layout that has key 44 in INTERNAL_LAYOUT_ID_LOOKUP. It sits next to the
      // dialog_tuijin_tips entry here, but HashMap insertion order plays no role in get.
      sKeys.put("layout/dialogtuijin_meeting_history_0", com.torromex.okrt.android.R.layout.dialogtuijin_meeting_history);
      sKeys.put("layout/fragment_comprehensive_tuijin_details_0", com.torromex.okrt.android.R.layout.fragment_comprehensive_tuijin_details);
      sKeys.put("layout/fragment_meeting_0", com.torromex.okrt.android.R.layout.fragment_meeting);
      sKeys.put("layout/fragment_meeting_target_0", com.torromex.okrt.android.R.layout.fragment_meeting_target);
      sKeys.put("layout/fragment_okr_list_0", com.torromex.okrt.android.R.layout.fragment_okr_list);
      sKeys.put("layout/fragment_onself_tuijin_details_0", com.torromex.okrt.android.R.layout.fragment_onself_tuijin_details);
      sKeys.put("layout/include_drive_0", com.torromex.okrt.android.R.layout.include_drive);
      // Last tag, paired with key 51 in INTERNAL_LAYOUT_ID_LOOKUP and with the final switch case.
      sKeys.put("layout/activity_guide_0", com.torromex.okrt.android.R.layout.activity_guide);
    }
  }
}
