/*
 * Connects Android layout resources to the binding classes built over their inflated views, and
 * answers the reverse lookups from tag to layout and from BR id to name. getDataBinder turns a
 * layout resource id into an internal number from 1 to 79 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then requires the root view to carry a tag and passes the number to one of two switch methods,
 * each covering up to 50 numbers, which build the binding only when the tag string matches.
 * getLayoutId and convertBrIdToString read two nested lookup classes whose tables are built on
 * first use. All three tables are filled once in static blocks, so instances carry no state of
 * their own.
 */
package cn.briroza.robot;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.briroza.robot.databinding.ActivityAboutusBindingImpl;
import cn.briroza.robot.databinding.ActivityAddDeviceBindingImpl;
import cn.briroza.robot.databinding.ActivityBaobaoRzBindingImpl;
import cn.briroza.robot.databinding.ActivityCallBindingImpl;
import cn.briroza.robot.databinding.ActivityChatBindingImpl;
import cn.briroza.robot.databinding.ActivityChatRecordBindingImpl;
import cn.briroza.robot.databinding.ActivityConversationDetailBindingImpl;
import cn.briroza.robot.databinding.ActivityFeedbackBindingImpl;
import cn.briroza.robot.databinding.ActivityLelingaddDeviceBindingImpl;
import cn.briroza.robot.databinding.ActivityLelingshenfenBindingImpl;
import cn.briroza.robot.databinding.ActivityLoginBindingImpl;
import cn.briroza.robot.databinding.ActivityMainBindingImpl;
import cn.briroza.robot.databinding.ActivityPeiwangBindingImpl;
import cn.briroza.robot.databinding.ActivityPersonalBindingImpl;
import cn.briroza.robot.databinding.ActivityRegisterBindingImpl;
import cn.briroza.robot.databinding.ActivityRegisteronlyBindingImpl;
import cn.briroza.robot.databinding.ActivityRobotMindBindingImpl;
import cn.briroza.robot.databinding.ActivityRobotPreviewBindingImpl;
import cn.briroza.robot.databinding.ActivitySetNameBindingImpl;
import cn.briroza.robot.databinding.ActivitySetShenfenBindingImpl;
import cn.briroza.robot.databinding.ActivityShareBindingImpl;
import cn.briroza.robot.databinding.ActivityTuling1BindingImpl;
import cn.briroza.robot.databinding.ActivityUnregisterBindingImpl;
import cn.briroza.robot.databinding.ActivityUserinfoBindingImpl;
import cn.briroza.robot.databinding.ActivityVideoRecordBindingImpl;
import cn.briroza.robot.databinding.ActivityVolumeBindingImpl;
import cn.briroza.robot.databinding.ActivityWaitCallBindingImpl;
import cn.briroza.robot.databinding.DialogMessageBindingImpl;
import cn.briroza.robot.databinding.EduBilllistActivityBindingImpl;
import cn.briroza.robot.databinding.EduClasshourActivityBindingImpl;
import cn.briroza.robot.databinding.EduHomeFragmentBindingImpl;
import cn.briroza.robot.databinding.EduMoremojorActivityBindingImpl;
import cn.briroza.robot.databinding.EduMoretopicActivityBindingImpl;
import cn.briroza.robot.databinding.EduNewuserActivityBindingImpl;
import cn.briroza.robot.databinding.EduPayoverActivityBindingImpl;
import cn.briroza.robot.databinding.EduPaywaitActivityBindingImpl;
import cn.briroza.robot.databinding.EduScheduleActivityBindingImpl;
import cn.briroza.robot.databinding.EduSelectclasshourActivityBindingImpl;
import cn.briroza.robot.databinding.EduServiceBindingImpl;
import cn.briroza.robot.databinding.EduSinglephotoActivityBindingImpl;
import cn.briroza.robot.databinding.EduSingletopicActivityBindingImpl;
import cn.briroza.robot.databinding.EduStudentScheduleActivityBindingImpl;
import cn.briroza.robot.databinding.EduStudentremarkActivityBindingImpl;
import cn.briroza.robot.databinding.EduTeacherActivityBindingImpl;
import cn.briroza.robot.databinding.EduTeacherScheduleActivityBindingImpl;
import cn.briroza.robot.databinding.EduTeacherinfoActivityBindingImpl;
import cn.briroza.robot.databinding.EduTeacherremarkActivityBindingImpl;
import cn.briroza.robot.databinding.EduVideoclassActivityBindingImpl;
import cn.briroza.robot.databinding.EduVodplayActivityBindingImpl;
import cn.briroza.robot.databinding.EmptyViewBindingImpl;
import cn.briroza.robot.databinding.FragmentBaobaoRzBindingImpl;
import cn.briroza.robot.databinding.FragmentBindBindingImpl;
import cn.briroza.robot.databinding.FragmentCommunityBindingImpl;
import cn.briroza.robot.databinding.FragmentMain2BindingImpl;
import cn.briroza.robot.databinding.FragmentMainBindingImpl;
import cn.briroza.robot.databinding.FragmentMeBindingImpl;
import cn.briroza.robot.databinding.FragmentMydeviceBindingImpl;
import cn.briroza.robot.databinding.FragmentParentBindingImpl;
import cn.briroza.robot.databinding.HuibenFragmentBindingImpl;
import cn.briroza.robot.databinding.ItemAllRecordBindingImpl;
import cn.briroza.robot.databinding.ItemBaobaoRzBindingImpl;
import cn.briroza.robot.databinding.ItemChat0BindingImpl;
import cn.briroza.robot.databinding.ItemChat1BindingImpl;
import cn.briroza.robot.databinding.ItemConversationRecordBindingImpl;
import cn.briroza.robot.databinding.ItemDeviceBindingImpl;
import cn.briroza.robot.databinding.ItemMainMenuBindingImpl;
import cn.briroza.robot.databinding.ItemOtherCallBindingImpl;
import cn.briroza.robot.databinding.ItemSharePeopleBindingImpl;
import cn.briroza.robot.databinding.ItemUserTypeBindingImpl;
import cn.briroza.robot.databinding.ItemVideoDetailBindingImpl;
import cn.briroza.robot.databinding.ItemVideoRecordBindingImpl;
import cn.briroza.robot.databinding.LelingphotoFragmentBindingImpl;
import cn.briroza.robot.databinding.MoremajorItemBindingImpl;
import cn.briroza.robot.databinding.MusicPushFragmentBindingImpl;
import cn.briroza.robot.databinding.NanerPushFragmentBindingImpl;
import cn.briroza.robot.databinding.NaneralbumlistBindingImpl;
import cn.briroza.robot.databinding.NanersearchlayoutBindingImpl;
import cn.briroza.robot.databinding.ToolbarBindingImpl;
import cn.briroza.robot.databinding.TopictagItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper. An unknown layout id gives null from
 * getDataBinder and 0 from getLayoutId, not an exception. A known layout whose view has a missing
 * or wrong tag throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 79 with no gaps and no repeats. 0 is left unused because
   * INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a layout it does not hold, so a new layout must take
   * the next free number above 79, never 0. The number also picks the switch method: 1 to 50 go to
   * internalGetViewDataBinding0 and 51 to 100 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDDEVICE = 2;

  private static final int LAYOUT_ACTIVITYBAOBAORZ = 3;

  private static final int LAYOUT_ACTIVITYCALL = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCHATRECORD = 6;

  private static final int LAYOUT_ACTIVITYCONVERSATIONDETAIL = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYLELINGADDDEVICE = 9;

  private static final int LAYOUT_ACTIVITYLELINGSHENFEN = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYPEIWANG = 13;

  private static final int LAYOUT_ACTIVITYPERSONAL = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYREGISTERONLY = 16;

  private static final int LAYOUT_ACTIVITYROBOTMIND = 17;

  private static final int LAYOUT_ACTIVITYROBOTPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYSETNAME = 19;

  private static final int LAYOUT_ACTIVITYSETSHENFEN = 20;

  private static final int LAYOUT_ACTIVITYSHARE = 21;

  private static final int LAYOUT_ACTIVITYTULING1 = 22;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 23;

  private static final int LAYOUT_ACTIVITYUSERINFO = 24;

  private static final int LAYOUT_ACTIVITYVIDEORECORD = 25;

  private static final int LAYOUT_ACTIVITYVOLUME = 26;

  private static final int LAYOUT_ACTIVITYWAITCALL = 27;

  /**
   * The numbers follow the sorted order of the layout names as put into INTERNAL_LAYOUT_ID_LOOKUP.
   * The 27 activity_* layouts take 1 to 27, and dialog_message, which comes next in that order,
   * takes 28.
   */
  private static final int LAYOUT_DIALOGMESSAGE = 28;

  private static final int LAYOUT_EDUBILLLISTACTIVITY = 29;

  private static final int LAYOUT_EDUCLASSHOURACTIVITY = 30;

  private static final int LAYOUT_EDUHOMEFRAGMENT = 31;

  private static final int LAYOUT_EDUMOREMOJORACTIVITY = 32;

  private static final int LAYOUT_EDUMORETOPICACTIVITY = 33;

  private static final int LAYOUT_EDUNEWUSERACTIVITY = 34;

  private static final int LAYOUT_EDUPAYOVERACTIVITY = 35;

  private static final int LAYOUT_EDUPAYWAITACTIVITY = 36;

  private static final int LAYOUT_EDUSCHEDULEACTIVITY = 37;

  private static final int LAYOUT_EDUSELECTCLASSHOURACTIVITY = 38;

  private static final int LAYOUT_EDUSERVICE = 39;

  private static final int LAYOUT_EDUSINGLEPHOTOACTIVITY = 40;

  private static final int LAYOUT_EDUSINGLETOPICACTIVITY = 41;

  /**
   * 43 appears before 42 here because these constants are ordered by their joined names, where
   * STUDENTREMARK sorts before STUDENTSCHEDULE. The numbers instead follow the layout names, where
   * edu_student_schedule_activity sorts before edu_studentremark_activity because an underscore
   * sorts before a letter.
   */
  private static final int LAYOUT_EDUSTUDENTREMARKACTIVITY = 43;

  private static final int LAYOUT_EDUSTUDENTSCHEDULEACTIVITY = 42;

  private static final int LAYOUT_EDUTEACHERACTIVITY = 44;

  /**
   * The same split puts teacherinfo 46 and teacherremark 47 ahead of teacher_schedule 45 in this
   * list. Only distinct values within range matter to the lookup and to the switch methods, not
   * the order of declaration.
   */
  private static final int LAYOUT_EDUTEACHERINFOACTIVITY = 46;

  private static final int LAYOUT_EDUTEACHERREMARKACTIVITY = 47;

  private static final int LAYOUT_EDUTEACHERSCHEDULEACTIVITY = 45;

  private static final int LAYOUT_EDUVIDEOCLASSACTIVITY = 48;

  private static final int LAYOUT_EDUVODPLAYACTIVITY = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0. Moving
   * a layout across this boundary means moving its case to the other switch method as well, or
   * getDataBinder returns null for it.
   */
  private static final int LAYOUT_EMPTYVIEW = 50;

  /**
   * 51 opens the second range: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTBAOBAORZ = 51;

  private static final int LAYOUT_FRAGMENTBIND = 52;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 53;

  private static final int LAYOUT_FRAGMENTMAIN = 54;

  private static final int LAYOUT_FRAGMENTMAIN2 = 55;

  private static final int LAYOUT_FRAGMENTME = 56;

  private static final int LAYOUT_FRAGMENTMYDEVICE = 57;

  private static final int LAYOUT_FRAGMENTPARENT = 58;

  private static final int LAYOUT_HUIBENFRAGMENT = 59;

  private static final int LAYOUT_ITEMALLRECORD = 60;

  private static final int LAYOUT_ITEMBAOBAORZ = 61;

  private static final int LAYOUT_ITEMCHAT0 = 62;

  private static final int LAYOUT_ITEMCHAT1 = 63;

  private static final int LAYOUT_ITEMCONVERSATIONRECORD = 64;

  private static final int LAYOUT_ITEMDEVICE = 65;

  private static final int LAYOUT_ITEMMAINMENU = 66;

  private static final int LAYOUT_ITEMOTHERCALL = 67;

  private static final int LAYOUT_ITEMSHAREPEOPLE = 68;

  private static final int LAYOUT_ITEMUSERTYPE = 69;

  private static final int LAYOUT_ITEMVIDEODETAIL = 70;

  private static final int LAYOUT_ITEMVIDEORECORD = 71;

  private static final int LAYOUT_LELINGPHOTOFRAGMENT = 72;

  private static final int LAYOUT_MOREMAJORITEM = 73;

  private static final int LAYOUT_MUSICPUSHFRAGMENT = 74;

  private static final int LAYOUT_NANERPUSHFRAGMENT = 75;

  private static final int LAYOUT_NANERALBUMLIST = 76;

  private static final int LAYOUT_NANERSEARCHLAYOUT = 77;

  private static final int LAYOUT_TOOLBAR = 78;

  /**
   * 79 is the highest number, and (79 - 1) / 50 = 1 sends it to internalGetViewDataBinding1. A
   * number of 101 or more would give bucket 2, which getDataBinder has no case for, so such a
   * layout would yield null.
   */
  private static final int LAYOUT_TOPICTAGITEM = 79;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The initial capacity
   * of 79 equals the number of puts in the static block, so the array does not have to grow while
   * it is filled. SparseIntArray.get returns 0 for an absent key, and getDataBinder treats that 0
   * as a layout this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Each put pairs one layout resource with its internal number. A layout missing here can never
    // reach the switch methods even if its case exists. Putting the same resource id twice would
    // keep only the last number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_baobao_rz, LAYOUT_ACTIVITYBAOBAORZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_chat_record, LAYOUT_ACTIVITYCHATRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_conversation_detail, LAYOUT_ACTIVITYCONVERSATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_lelingadd_device, LAYOUT_ACTIVITYLELINGADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_lelingshenfen, LAYOUT_ACTIVITYLELINGSHENFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_peiwang, LAYOUT_ACTIVITYPEIWANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_registeronly, LAYOUT_ACTIVITYREGISTERONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_robot_mind, LAYOUT_ACTIVITYROBOTMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_robot_preview, LAYOUT_ACTIVITYROBOTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_set_name, LAYOUT_ACTIVITYSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_set_shenfen, LAYOUT_ACTIVITYSETSHENFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_tuling1, LAYOUT_ACTIVITYTULING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_video_record, LAYOUT_ACTIVITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_volume, LAYOUT_ACTIVITYVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.activity_wait_call, LAYOUT_ACTIVITYWAITCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_billlist_activity, LAYOUT_EDUBILLLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_classhour_activity, LAYOUT_EDUCLASSHOURACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_home_fragment, LAYOUT_EDUHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_moremojor_activity, LAYOUT_EDUMOREMOJORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_moretopic_activity, LAYOUT_EDUMORETOPICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_newuser_activity, LAYOUT_EDUNEWUSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_payover_activity, LAYOUT_EDUPAYOVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_paywait_activity, LAYOUT_EDUPAYWAITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_schedule_activity, LAYOUT_EDUSCHEDULEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_selectclasshour_activity, LAYOUT_EDUSELECTCLASSHOURACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_service, LAYOUT_EDUSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_singlephoto_activity, LAYOUT_EDUSINGLEPHOTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_singletopic_activity, LAYOUT_EDUSINGLETOPICACTIVITY);
    // This entry is put before edu_studentremark_activity, matching numbers 42 and 43.
    // SparseIntArray stores by key, so the order of these puts does not change any lookup result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_student_schedule_activity, LAYOUT_EDUSTUDENTSCHEDULEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_studentremark_activity, LAYOUT_EDUSTUDENTREMARKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_teacher_activity, LAYOUT_EDUTEACHERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_teacher_schedule_activity, LAYOUT_EDUTEACHERSCHEDULEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_teacherinfo_activity, LAYOUT_EDUTEACHERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_teacherremark_activity, LAYOUT_EDUTEACHERREMARKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_videoclass_activity, LAYOUT_EDUVIDEOCLASSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.edu_vodplay_activity, LAYOUT_EDUVODPLAYACTIVITY);
    // This is the last layout of the first range (number 50). Entries from the next line on are
    // served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_baobao_rz, LAYOUT_FRAGMENTBAOBAORZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_bind, LAYOUT_FRAGMENTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_main2, LAYOUT_FRAGMENTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_mydevice, LAYOUT_FRAGMENTMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.fragment_parent, LAYOUT_FRAGMENTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.huiben_fragment, LAYOUT_HUIBENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_all_record, LAYOUT_ITEMALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_baobao_rz, LAYOUT_ITEMBAOBAORZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_chat_0, LAYOUT_ITEMCHAT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_chat_1, LAYOUT_ITEMCHAT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_conversation_record, LAYOUT_ITEMCONVERSATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_other_call, LAYOUT_ITEMOTHERCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_share_people, LAYOUT_ITEMSHAREPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_user_type, LAYOUT_ITEMUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_video_detail, LAYOUT_ITEMVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.item_video_record, LAYOUT_ITEMVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.lelingphoto_fragment, LAYOUT_LELINGPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.moremajor_item, LAYOUT_MOREMAJORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.music_push_fragment, LAYOUT_MUSICPUSHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.naner_push_fragment, LAYOUT_NANERPUSHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.naneralbumlist, LAYOUT_NANERALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.nanersearchlayout, LAYOUT_NANERSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.toolbar, LAYOUT_TOOLBAR);
    // This is the last of the 79 puts. A layout added to the app gets no binding from this mapper
    // until it has an entry here, its own constant and a case in the matching switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.briroza.robot.R.layout.topictag_item, LAYOUT_TOPICTAGITEM);
  }

  /**
   * Handles internal numbers 1 to 50. In each case the view's tag must equal the exact string for
   * that layout. A match builds the binding class from the component and the view, and a mismatch
   * throws IllegalArgumentException naming the layout and the tag received. A number outside 1 to
   * 50 matches no case and yields null. getDataBinder has already rejected a null tag before
   * calling here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block either returns or throws, so no case falls through into the next one even
    // though none has a break. The labels are the private static final ints above, which is what
    // lets them serve as switch constants.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Example: R.layout.activity_aboutus maps to 1 in INTERNAL_LAYOUT_ID_LOOKUP. With the tag
        // "layout/activity_aboutus_0" an ActivityAboutusBindingImpl is returned. With any other
        // tag, including the bare layout name, the throw below fires.
        if ("layout/activity_aboutus_0".equals(tag)) {
          return new ActivityAboutusBindingImpl(component, view);
        }
        // Throwing here makes a tag mismatch on a known layout fail loudly. In contrast, an
        // unknown layout id never reaches this method and just gives null from getDataBinder.
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICE: {
        // Calling equals on the literal, not on the tag, keeps the test from throwing for a null
        // tag and lets the tag be any Object. A non-String tag such as a StringBuilder holding the
        // same text is not equal, because String.equals accepts only a String.
        if ("layout/activity_add_device_0".equals(tag)) {
          return new ActivityAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBAOBAORZ: {
        if ("layout/activity_baobao_rz_0".equals(tag)) {
          return new ActivityBaobaoRzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baobao_rz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALL: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATRECORD: {
        if ("layout/activity_chat_record_0".equals(tag)) {
          return new ActivityChatRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSATIONDETAIL: {
        if ("layout/activity_conversation_detail_0".equals(tag)) {
          return new ActivityConversationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLELINGADDDEVICE: {
        if ("layout/activity_lelingadd_device_0".equals(tag)) {
          return new ActivityLelingaddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lelingadd_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLELINGSHENFEN: {
        if ("layout/activity_lelingshenfen_0".equals(tag)) {
          return new ActivityLelingshenfenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lelingshenfen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPEIWANG: {
        if ("layout/activity_peiwang_0".equals(tag)) {
          return new ActivityPeiwangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_peiwang is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new ActivityPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERONLY: {
        if ("layout/activity_registeronly_0".equals(tag)) {
          return new ActivityRegisteronlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registeronly is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBOTMIND: {
        if ("layout/activity_robot_mind_0".equals(tag)) {
          return new ActivityRobotMindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robot_mind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBOTPREVIEW: {
        if ("layout/activity_robot_preview_0".equals(tag)) {
          return new ActivityRobotPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robot_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNAME: {
        if ("layout/activity_set_name_0".equals(tag)) {
          return new ActivitySetNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETSHENFEN: {
        if ("layout/activity_set_shenfen_0".equals(tag)) {
          return new ActivitySetShenfenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_shenfen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTULING1: {
        if ("layout/activity_tuling1_0".equals(tag)) {
          return new ActivityTuling1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tuling1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREGISTER: {
        if ("layout/activity_unregister_0".equals(tag)) {
          return new ActivityUnregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_userinfo_0".equals(tag)) {
          return new ActivityUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEORECORD: {
        if ("layout/activity_video_record_0".equals(tag)) {
          return new ActivityVideoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOLUME: {
        if ("layout/activity_volume_0".equals(tag)) {
          return new ActivityVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITCALL: {
        if ("layout/activity_wait_call_0".equals(tag)) {
          return new ActivityWaitCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_call is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUBILLLISTACTIVITY: {
        if ("layout/edu_billlist_activity_0".equals(tag)) {
          return new EduBilllistActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_billlist_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUCLASSHOURACTIVITY: {
        if ("layout/edu_classhour_activity_0".equals(tag)) {
          return new EduClasshourActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_classhour_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUHOMEFRAGMENT: {
        if ("layout/edu_home_fragment_0".equals(tag)) {
          return new EduHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUMOREMOJORACTIVITY: {
        if ("layout/edu_moremojor_activity_0".equals(tag)) {
          return new EduMoremojorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_moremojor_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUMORETOPICACTIVITY: {
        if ("layout/edu_moretopic_activity_0".equals(tag)) {
          return new EduMoretopicActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_moretopic_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUNEWUSERACTIVITY: {
        if ("layout/edu_newuser_activity_0".equals(tag)) {
          return new EduNewuserActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_newuser_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUPAYOVERACTIVITY: {
        if ("layout/edu_payover_activity_0".equals(tag)) {
          return new EduPayoverActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_payover_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUPAYWAITACTIVITY: {
        if ("layout/edu_paywait_activity_0".equals(tag)) {
          return new EduPaywaitActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_paywait_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUSCHEDULEACTIVITY: {
        if ("layout/edu_schedule_activity_0".equals(tag)) {
          return new EduScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_schedule_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUSELECTCLASSHOURACTIVITY: {
        if ("layout/edu_selectclasshour_activity_0".equals(tag)) {
          return new EduSelectclasshourActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_selectclasshour_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUSERVICE: {
        if ("layout/edu_service_0".equals(tag)) {
          return new EduServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_service is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUSINGLEPHOTOACTIVITY: {
        if ("layout/edu_singlephoto_activity_0".equals(tag)) {
          return new EduSinglephotoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_singlephoto_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUSINGLETOPICACTIVITY: {
        if ("layout/edu_singletopic_activity_0".equals(tag)) {
          return new EduSingletopicActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_singletopic_activity is invalid. Received: " + tag);
      }
      // The cases need not be in numeric order, since switch dispatch goes by value. This case is
      // 42 and the next one is 43, matching the constants above.
      case  LAYOUT_EDUSTUDENTSCHEDULEACTIVITY: {
        if ("layout/edu_student_schedule_activity_0".equals(tag)) {
          return new EduStudentScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_student_schedule_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUSTUDENTREMARKACTIVITY: {
        if ("layout/edu_studentremark_activity_0".equals(tag)) {
          return new EduStudentremarkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_studentremark_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUTEACHERACTIVITY: {
        if ("layout/edu_teacher_activity_0".equals(tag)) {
          return new EduTeacherActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_teacher_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUTEACHERSCHEDULEACTIVITY: {
        if ("layout/edu_teacher_schedule_activity_0".equals(tag)) {
          return new EduTeacherScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_teacher_schedule_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUTEACHERINFOACTIVITY: {
        if ("layout/edu_teacherinfo_activity_0".equals(tag)) {
          return new EduTeacherinfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_teacherinfo_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUTEACHERREMARKACTIVITY: {
        if ("layout/edu_teacherremark_activity_0".equals(tag)) {
          return new EduTeacherremarkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_teacherremark_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUVIDEOCLASSACTIVITY: {
        if ("layout/edu_videoclass_activity_0".equals(tag)) {
          return new EduVideoclassActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_videoclass_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDUVODPLAYACTIVITY: {
        if ("layout/edu_vodplay_activity_0".equals(tag)) {
          return new EduVodplayActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_vodplay_activity is invalid. Received: " + tag);
      }
      // Case 50 ends this method's range. Its string test and exception follow the same pattern as
      // every other case.
      case  LAYOUT_EMPTYVIEW: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case here. Every number from 1 to 50 has exactly one case,
    // so a number that getDataBinder routes to bucket 0 from INTERNAL_LAYOUT_ID_LOOKUP does not
    // reach this line.
    return null;
  }

  /**
   * Handles internal numbers 51 to 79 under the same contract as internalGetViewDataBinding0: an
   * exact tag match builds the binding, a mismatch throws IllegalArgumentException, and a number
   * with no case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the second method. 51 is the smallest number whose bucket (51 -
      // 1) / 50 is 1.
      case  LAYOUT_FRAGMENTBAOBAORZ: {
        if ("layout/fragment_baobao_rz_0".equals(tag)) {
          return new FragmentBaobaoRzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_baobao_rz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIND: {
        if ("layout/fragment_bind_0".equals(tag)) {
          return new FragmentBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN2: {
        if ("layout/fragment_main2_0".equals(tag)) {
          return new FragmentMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDEVICE: {
        if ("layout/fragment_mydevice_0".equals(tag)) {
          return new FragmentMydeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mydevice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENT: {
        if ("layout/fragment_parent_0".equals(tag)) {
          return new FragmentParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_HUIBENFRAGMENT: {
        if ("layout/huiben_fragment_0".equals(tag)) {
          return new HuibenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for huiben_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLRECORD: {
        if ("layout/item_all_record_0".equals(tag)) {
          return new ItemAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAOBAORZ: {
        if ("layout/item_baobao_rz_0".equals(tag)) {
          return new ItemBaobaoRzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_baobao_rz is invalid. Received: " + tag);
      }
      // The expected tag is the layout name item_chat_0 followed by _0, which gives item_chat_0_0.
      // Every tag string here is "layout/" plus the full layout name plus "_0", even when the name
      // itself ends in a digit.
      case  LAYOUT_ITEMCHAT0: {
        if ("layout/item_chat_0_0".equals(tag)) {
          return new ItemChat0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAT1: {
        if ("layout/item_chat_1_0".equals(tag)) {
          return new ItemChat1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATIONRECORD: {
        if ("layout/item_conversation_record_0".equals(tag)) {
          return new ItemConversationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINMENU: {
        if ("layout/item_main_menu_0".equals(tag)) {
          return new ItemMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERCALL: {
        if ("layout/item_other_call_0".equals(tag)) {
          return new ItemOtherCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREPEOPLE: {
        if ("layout/item_share_people_0".equals(tag)) {
          return new ItemSharePeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERTYPE: {
        if ("layout/item_user_type_0".equals(tag)) {
          return new ItemUserTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEODETAIL: {
        if ("layout/item_video_detail_0".equals(tag)) {
          return new ItemVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEORECORD: {
        if ("layout/item_video_record_0".equals(tag)) {
          return new ItemVideoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LELINGPHOTOFRAGMENT: {
        if ("layout/lelingphoto_fragment_0".equals(tag)) {
          return new LelingphotoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lelingphoto_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMAJORITEM: {
        if ("layout/moremajor_item_0".equals(tag)) {
          return new MoremajorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moremajor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MUSICPUSHFRAGMENT: {
        if ("layout/music_push_fragment_0".equals(tag)) {
          return new MusicPushFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_push_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NANERPUSHFRAGMENT: {
        if ("layout/naner_push_fragment_0".equals(tag)) {
          return new NanerPushFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for naner_push_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NANERALBUMLIST: {
        if ("layout/naneralbumlist_0".equals(tag)) {
          return new NaneralbumlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for naneralbumlist is invalid. Received: " + tag);
      }
      case  LAYOUT_NANERSEARCHLAYOUT: {
        if ("layout/nanersearchlayout_0".equals(tag)) {
          return new NanersearchlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nanersearchlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // 79 is the highest internal number. A layout added after it needs a case here while its
      // number stays at or below 100. Beyond 100 it needs a further method and a matching case in
      // getDataBinder.
      case  LAYOUT_TOPICTAGITEM: {
        if ("layout/topictag_item_0".equals(tag)) {
          return new TopictagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topictag_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 79. Every number in that range has a case, so a value
    // from INTERNAL_LAYOUT_ID_LOOKUP in bucket 1 does not reach this line.
    return null;
  }

  /**
   * Translates the resource id, requires a tag on the root view, and then chooses the switch
   * method by blocks of 50. The result is a new binding object, null for a layout this mapper does
   * not know, or an exception for a known layout whose tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id that was never put into INTERNAL_LAYOUT_ID_LOOKUP gives 0 from
    // SparseIntArray.get. The if below is then skipped and the method returns null without reading
    // the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test relies on the internal numbers starting at 1. A layout given the number 0 would
    // look the same as an unknown one and could never be bound.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch. A missing tag therefore fails here with RuntimeException
      // for any known layout, before any binding class is built. A tag that is present but
      // different fails later, with IllegalArgumentException inside the switch method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Buckets of 50: number 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and
      // 79 gives 78 / 50 = 1. Subtracting 1 first keeps 50 in the first bucket. Without it, 50 /
      // 50 = 1 would send empty_view to internalGetViewDataBinding1, which has no case for it and
      // would return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // The tag already read is passed on, so the switch method compares this same object and
          // does not call view.getTag() again.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, and for any bucket other than 0 or
    // 1.
    return null;
  }

  /**
   * Takes an array of views and reads only the first one's tag. Null or empty input returns null
   * before any lookup. For a known layout a null tag on views[0] still throws RuntimeException.
   * Every other path through this method ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException further down.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is asked for its tag. The other entries of the array are not read in this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Works in the reverse direction from the switch methods. It takes a tag such as
   * "layout/toolbar_0" and returns R.layout.toolbar from InnerLayoutIdLookup. A null tag or a tag
   * not in the map gives 0, so callers must read 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null key is never looked up in the HashMap, and so that a null tag
    // gives the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here loads that nested class and runs its static block.
    // The 79-entry map is therefore built only when a tag lookup is first needed, not when this
    // mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because turning a null Integer straight into an int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup for a BR id. An id with no entry, such as 14 or -1,
   * gives null. Unlike getLayoutId, there is no fallback value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here loads InnerBrLookup and fills its table.
    // SparseArray.get returns null for an absent key, and that null is handed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the cn.briroza.xframework mapper first, then the base
   * adapters mapper. A new list and new mapper objects are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new cn.briroza.xframework.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from BR id to name, filled with the consecutive ids 0 to 13. It is loaded on first use
   * by convertBrIdToString, and id 0 holds "_all".
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its int keys sorted and finds them by binary search, so the order of the
     * puts below does not affect any lookup.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Each name sits under a fixed number. A new entry needs an unused number, 14 being the next
      // one, because putting a number that is already used replaces the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemP");
      sKeys.put(2, "data");
      sKeys.put(3, "position");
      sKeys.put(4, "mobile");
      sKeys.put(5, "equipment");
      sKeys.put(6, "midName");
      sKeys.put(7, "headPic");
      sKeys.put(8, "userBean");
      sKeys.put(9, "name");
      sKeys.put(10, "user");
      sKeys.put(11, "clickListener");
      sKeys.put(12, "bean");
      // 13 is the highest id, so convertBrIdToString(14) or any larger id returns null until an
      // entry is added.
      sKeys.put(13, "priceDesc");
    }
  }

  /**
   * Inverse of the tag checks in the switch methods. Each key is the exact string that one case
   * expects, and each value is the R.layout id whose internal number selects that case. The two
   * tables are kept in step only by editing both together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 79 the HashMap rounds up to a table of 128. At the default load
     * factor of 0.75 its resize threshold is 96, which is above the 79 entries, so filling it
     * causes no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Round trip example: getLayoutId("layout/activity_aboutus_0") returns
      // R.layout.activity_aboutus. INTERNAL_LAYOUT_ID_LOOKUP maps that to 1, which selects the
      // first case of internalGetViewDataBinding0, and that case accepts this same tag string.
      sKeys.put("layout/activity_aboutus_0", cn.briroza.robot.R.layout.activity_aboutus);
      sKeys.put("layout/activity_add_device_0", cn.briroza.robot.R.layout.activity_add_device);
      sKeys.put("layout/activity_baobao_rz_0", cn.briroza.robot.R.layout.activity_baobao_rz);
      sKeys.put("layout/activity_call_0", cn.briroza.robot.R.layout.activity_call);
      sKeys.put("layout/activity_chat_0", cn.briroza.robot.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_record_0", cn.briroza.robot.R.layout.activity_chat_record);
      sKeys.put("layout/activity_conversation_detail_0", cn.briroza.robot.R.layout.activity_conversation_detail);
      sKeys.put("layout/activity_feedback_0", cn.briroza.robot.R.layout.activity_feedback);
      sKeys.put("layout/activity_lelingadd_device_0", cn.briroza.robot.R.layout.activity_lelingadd_device);
      sKeys.put("layout/activity_lelingshenfen_0", cn.briroza.robot.R.layout.activity_lelingshenfen);
      sKeys.put("layout/activity_login_0", cn.briroza.robot.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", cn.briroza.robot.R.layout.activity_main);
      sKeys.put("layout/activity_peiwang_0", cn.briroza.robot.R.layout.activity_peiwang);
      sKeys.put("layout/activity_personal_0", cn.briroza.robot.R.layout.activity_personal);
      sKeys.put("layout/activity_register_0", cn.briroza.robot.R.layout.activity_register);
      sKeys.put("layout/activity_registeronly_0", cn.briroza.robot.R.layout.activity_registeronly);
      sKeys.put("layout/activity_robot_mind_0", cn.briroza.robot.R.layout.activity_robot_mind);
      sKeys.put("layout/activity_robot_preview_0", cn.briroza.robot.R.layout.activity_robot_preview);
      sKeys.put("layout/activity_set_name_0", cn.briroza.robot.R.layout.activity_set_name);
      sKeys.put("layout/activity_set_shenfen_0", cn.briroza.robot.R.layout.activity_set_shenfen);
      sKeys.put("layout/activity_share_0", cn.briroza.robot.R.layout.activity_share);
      sKeys.put("layout/activity_tuling1_0", cn.briroza.robot.R.layout.activity_tuling1);
      sKeys.put("layout/activity_unregister_0", cn.briroza.robot.R.layout.activity_unregister);
      sKeys.put("layout/activity_userinfo_0", cn.briroza.robot.R.layout.activity_userinfo);
      sKeys.put("layout/activity_video_record_0", cn.briroza.robot.R.layout.activity_video_record);
      sKeys.put("layout/activity_volume_0", cn.briroza.robot.R.layout.activity_volume);
      sKeys.put("layout/activity_wait_call_0", cn.briroza.robot.R.layout.activity_wait_call);
      sKeys.put("layout/dialog_message_0", cn.briroza.robot.R.layout.dialog_message);
      sKeys.put("layout/edu_billlist_activity_0", cn.briroza.robot.R.layout.edu_billlist_activity);
      sKeys.put("layout/edu_classhour_activity_0", cn.briroza.robot.R.layout.edu_classhour_activity);
      sKeys.put("layout/edu_home_fragment_0", cn.briroza.robot.R.layout.edu_home_fragment);
      sKeys.put("layout/edu_moremojor_activity_0", cn.briroza.robot.R.layout.edu_moremojor_activity);
      sKeys.put("layout/edu_moretopic_activity_0", cn.briroza.robot.R.layout.edu_moretopic_activity);
      sKeys.put("layout/edu_newuser_activity_0", cn.briroza.robot.R.layout.edu_newuser_activity);
      sKeys.put("layout/edu_payover_activity_0", cn.briroza.robot.R.layout.edu_payover_activity);
      sKeys.put("layout/edu_paywait_activity_0", cn.briroza.robot.R.layout.edu_paywait_activity);
      sKeys.put("layout/edu_schedule_activity_0", cn.briroza.robot.R.layout.edu_schedule_activity);
      sKeys.put("layout/edu_selectclasshour_activity_0", cn.briroza.robot.R.layout.edu_selectclasshour_activity);
      sKeys.put("layout/edu_service_0", cn.briroza.robot.R.layout.edu_service);
      sKeys.put("layout/edu_singlephoto_activity_0", cn.briroza.robot.R.layout.edu_singlephoto_activity);
      sKeys.put("layout/edu_singletopic_activity_0", cn.briroza.robot.R.layout.edu_singletopic_activity);
      sKeys.put("layout/edu_student_schedule_activity_0", cn.briroza.robot.R.layout.edu_student_schedule_activity);
      sKeys.put("layout/edu_studentremark_activity_0", cn.briroza.robot.R.layout.edu_studentremark_activity);
      sKeys.put("layout/edu_teacher_activity_0", cn.briroza.robot.R.layout.edu_teacher_activity);
      sKeys.put("layout/edu_teacher_schedule_activity_0", cn.briroza.robot.R.layout.edu_teacher_schedule_activity);
      sKeys.put("layout/edu_teacherinfo_activity_0", cn.briroza.robot.R.layout.edu_teacherinfo_activity);
      sKeys.put("layout/edu_teacherremark_activity_0", cn.briroza.robot.R.layout.edu_teacherremark_activity);
      sKeys.put("layout/edu_videoclass_activity_0", cn.briroza.robot.R.layout.edu_videoclass_activity);
      sKeys.put("layout/edu_vodplay_activity_0", cn.briroza.robot.R.layout.edu_vodplay_activity);
      sKeys.put("layout/empty_view_0", cn.briroza.robot.R.layout.empty_view);
      sKeys.put("layout/fragment_baobao_rz_0", cn.briroza.robot.R.layout.fragment_baobao_rz);
      sKeys.put("layout/fragment_bind_0", cn.briroza.robot.R.layout.fragment_bind);
      sKeys.put("layout/fragment_community_0", cn.briroza.robot.R.layout.fragment_community);
      sKeys.put("layout/fragment_main_0", cn.briroza.robot.R.layout.fragment_main);
      sKeys.put("layout/fragment_main2_0", cn.briroza.robot.R.layout.fragment_main2);
      sKeys.put("layout/fragment_me_0", cn.briroza.robot.R.layout.fragment_me);
      sKeys.put("layout/fragment_mydevice_0", cn.briroza.robot.R.layout.fragment_mydevice);
      sKeys.put("layout/fragment_parent_0", cn.briroza.robot.R.layout.fragment_parent);
      sKeys.put("layout/huiben_fragment_0", cn.briroza.robot.R.layout.huiben_fragment);
      sKeys.put("layout/item_all_record_0", cn.briroza.robot.R.layout.item_all_record);
      sKeys.put("layout/item_baobao_rz_0", cn.briroza.robot.R.layout.item_baobao_rz);
      // The key is item_chat_0 plus the suffix _0, so it differs from the layout name by the
      // suffix alone, the same as every other key.
      sKeys.put("layout/item_chat_0_0", cn.briroza.robot.R.layout.item_chat_0);
      sKeys.put("layout/item_chat_1_0", cn.briroza.robot.R.layout.item_chat_1);
      sKeys.put("layout/item_conversation_record_0", cn.briroza.robot.R.layout.item_conversation_record);
      sKeys.put("layout/item_device_0", cn.briroza.robot.R.layout.item_device);
      sKeys.put("layout/item_main_menu_0", cn.briroza.robot.R.layout.item_main_menu);
      sKeys.put("layout/item_other_call_0", cn.briroza.robot.R.layout.item_other_call);
      sKeys.put("layout/item_share_people_0", cn.briroza.robot.R.layout.item_share_people);
      sKeys.put("layout/item_user_type_0", cn.briroza.robot.R.layout.item_user_type);
      sKeys.put("layout/item_video_detail_0", cn.briroza.robot.R.layout.item_video_detail);
      sKeys.put("layout/item_video_record_0", cn.briroza.robot.R.layout.item_video_record);
      sKeys.put("layout/lelingphoto_fragment_0", cn.briroza.robot.R.layout.lelingphoto_fragment);
      sKeys.put("layout/moremajor_item_0", cn.briroza.robot.R.layout.moremajor_item);
      sKeys.put("layout/music_push_fragment_0", cn.briroza.robot.R.layout.music_push_fragment);
      sKeys.put("layout/naner_push_fragment_0", cn.briroza.robot.R.layout.naner_push_fragment);
      sKeys.put("layout/naneralbumlist_0", cn.briroza.robot.R.layout.naneralbumlist);
      sKeys.put("layout/nanersearchlayout_0", cn.briroza.robot.R.layout.nanersearchlayout);
      sKeys.put("layout/toolbar_0", cn.briroza.robot.R.layout.toolbar);
      // This is the last of the 79 keys. Renaming a layout means changing its key here, its entry
      // in INTERNAL_LAYOUT_ID_LOOKUP and its tag test in the switch method together, or
      // getLayoutId and getDataBinder stop agreeing.
      sKeys.put("layout/topictag_item_0", cn.briroza.robot.R.layout.topictag_item);
    }
  }
}
