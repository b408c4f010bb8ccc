/*
 * Turns layout resource ids and layout tag strings into data-binding objects for 106 layouts.
 * getDataBinder maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 106
 * and switches on it. The chosen case checks the root view's tag against the one string that
 * layout accepts, then constructs its binding implementation; unknown ids return null. getLayoutId
 * runs the other way, from tag string to layout id through InnerLayoutIdLookup, and
 * convertBrIdToString reads a one-entry table. collectDependencies supplies further mappers, and
 * adding a layout means adding its constant, lookup put, case, sKeys put and import together.
 */
package com.jallenia.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.wallpaper.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityBmiBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityCommonTabViewPageBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEditUserInfo2BindingImpl;
import com.jallenia.wallpaper.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGroupImagePreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHeadImageBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHistoryBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityImageViewPreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanNewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanResultBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoginBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMainBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMineContainerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMyTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySearchBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTodayGasPriceThemewallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTranslateBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUnitConvertThemewallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUserEditTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityWxBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityZipCodeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityZipCodeThemewallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFirewalkTrafficRestrictionBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadlineBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentJokeThemewallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMainBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMyHistoryBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserTypeEditBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCommonTabViewpageLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemTrendWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityBeautiDetailBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityComplimentDetailBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityDayTabDetailViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEncouragmentBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityFriendCircleBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHotNetBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityNetHeatBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityPersonalInfoBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySpiritMyWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySpiritWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTextWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.LayoutListEmptyViewBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBeautifulRankBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBeautifulWrapperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBottomBarBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentClassifyComplimentWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentClassifyLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtListBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDayCopyTextBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDayRankBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDayWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDayWallpaper2BindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDesktopWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperClassifyTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperDiscoverTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentInterestWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMainAdBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMomentsImgBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentNetHeatBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingVpBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSpiritClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSpiritMainBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSpiritRankBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentVigorousAvatarBindingImpl;
import com.jallenia.wallpaper.databinding.ItemComplimentClass2BindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemDayMainTitleBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotClassBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotHeadBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotGroupLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemLiveWallpaperTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemMomentsLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemSpiritClassifyTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ItemSpiritMainTitleBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticLiveWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityDayLogOffBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGuessLikeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySpiritClassifyWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySpiritEmojiAvatarBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyBeautiTxtBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadAndEmojiBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSearchResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: each table is static, so every instance answers identically and the
 * methods only read data that class initialisation has already stored. The two lookups run in
 * opposite directions. They stay consistent only while the tag literal tested in each switch case
 * equals the key that InnerLayoutIdLookup stores for the same layout id. For activity_bmi, both
 * are layout/activity_bmi_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value not above 0 as a layout this mapper does not own. The values
   * only need to be positive and distinct. Nothing indexes by them, so a gap would be harmless,
   * but a repeated value would give two equal case labels and the switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER = 2;

  private static final int LAYOUT_ACTIVITYBMI = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 4;

  private static final int LAYOUT_ACTIVITYCOMMONTABVIEWPAGE = 5;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO2 = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGROUPIMAGEPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYHEADIMAGEBROWSE = 9;

  private static final int LAYOUT_ACTIVITYHISTORY = 10;

  private static final int LAYOUT_ACTIVITYHOTRECOMMEND = 11;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 12;

  private static final int LAYOUT_ACTIVITYLOANNEW = 13;

  private static final int LAYOUT_ACTIVITYLOANRESULT = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  /**
   * Each constant is used twice: once as the value stored for its layout id in the static block,
   * and once as a case label in getDataBinder. For this one, the activity_main id is stored with
   * 16 and case 16 builds ActivityMainBindingImpl. Changing the number here keeps both uses in
   * step, because both refer to the name rather than the literal.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMINECONTAINER = 17;

  private static final int LAYOUT_ACTIVITYMYTYPE = 18;

  private static final int LAYOUT_ACTIVITYPOWERSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSEARCH = 20;

  private static final int LAYOUT_ACTIVITYTODAYGASPRICETHEMEWALLPAPER = 21;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 22;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 23;

  private static final int LAYOUT_ACTIVITYUNITCONVERTTHEMEWALLPAPER = 24;

  private static final int LAYOUT_ACTIVITYUSEREDITTYPE = 25;

  private static final int LAYOUT_ACTIVITYVIDEOBROWSE = 26;

  private static final int LAYOUT_ACTIVITYWX = 27;

  private static final int LAYOUT_ACTIVITYZIPCODE = 28;

  private static final int LAYOUT_ACTIVITYZIPCODETHEMEWALLPAPER = 29;

  /**
   * Numbering follows declaration order, not the prefix of the name. The activity layouts above
   * take 1 to 29, these fragment layouts 30 to 46, item layouts 47 to 50, and further activity
   * layouts start again at 51. A constant's prefix therefore says nothing about its numeric range.
   */
  private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 30;

  private static final int LAYOUT_FRAGMENTCOMMONTABVIEWPAGE = 31;

  private static final int LAYOUT_FRAGMENTFIREWALKTRAFFICRESTRICTION = 32;

  private static final int LAYOUT_FRAGMENTHEADBROWSE = 33;

  private static final int LAYOUT_FRAGMENTHEADLINE = 34;

  private static final int LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER = 35;

  private static final int LAYOUT_FRAGMENTJOKETHEMEWALLPAPER = 36;

  private static final int LAYOUT_FRAGMENTMAIN = 37;

  private static final int LAYOUT_FRAGMENTMYHISTORY = 38;

  private static final int LAYOUT_FRAGMENTSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTSETTINGSUSER = 40;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPER = 41;

  private static final int LAYOUT_FRAGMENTUSER = 42;

  private static final int LAYOUT_FRAGMENTUSERTYPEEDIT = 43;

  private static final int LAYOUT_FRAGMENTVIDEOBROWSE = 44;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 45;

  private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 46;

  /**
   * Item layouts go through the same path as screens. getDataBinder draws no distinction between a
   * list row, a fragment and an activity layout: each is built from one root view after one tag
   * comparison.
   */
  private static final int LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT = 47;

  private static final int LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT = 48;

  private static final int LAYOUT_ITEMSTATICWALLPAPERLAYOUT = 49;

  private static final int LAYOUT_ITEMTRENDWALLPAPERLAYOUT = 50;

  /**
   * From 51 the values continue without gaps up to 104. A new layout must take a value not yet
   * used, since reusing any number from 1 to 106 produces a duplicate case label.
   */
  private static final int LAYOUT_ACTIVITYBEAUTIDETAIL = 51;

  private static final int LAYOUT_ACTIVITYCOMPLIMENTDETAIL = 52;

  private static final int LAYOUT_ACTIVITYDAYTABDETAILVIEWPAGER = 53;

  private static final int LAYOUT_ACTIVITYENCOURAGMENT = 54;

  private static final int LAYOUT_ACTIVITYFRIENDCIRCLE = 55;

  private static final int LAYOUT_ACTIVITYHOTNET = 56;

  private static final int LAYOUT_ACTIVITYNETHEAT = 57;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 58;

  private static final int LAYOUT_ACTIVITYSPIRITMYWALLPAPER = 59;

  private static final int LAYOUT_ACTIVITYSPIRITWALLPAPER = 60;

  private static final int LAYOUT_ACTIVITYTEXTWALLPAPER = 61;

  /**
   * The name follows the same rule as the rest: LAYOUT_ plus the layout name, upper-cased with
   * underscores removed. Because this layout is itself named layout_list_empty_view, the word
   * appears twice, and the tag it expects is layout/layout_list_empty_view_0.
   */
  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 62;

  private static final int LAYOUT_FRAGMENTBEAUTIFULRANK = 63;

  private static final int LAYOUT_FRAGMENTBEAUTIFULWRAPPER = 64;

  private static final int LAYOUT_FRAGMENTBOTTOMBAR = 65;

  private static final int LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTWALLPAPER = 66;

  private static final int LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER = 67;

  private static final int LAYOUT_FRAGMENTCOPYTXTLIST = 68;

  private static final int LAYOUT_FRAGMENTDAYCOPYTEXT = 69;

  private static final int LAYOUT_FRAGMENTDAYRANK = 70;

  private static final int LAYOUT_FRAGMENTDAYWALLPAPER = 71;

  private static final int LAYOUT_FRAGMENTDAYWALLPAPER2 = 72;

  private static final int LAYOUT_FRAGMENTDESKTOPWALLPAPER = 73;

  private static final int LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB = 74;

  private static final int LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB = 75;

  private static final int LAYOUT_FRAGMENTINTERESTWALLPAPER = 76;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPER = 77;

  private static final int LAYOUT_FRAGMENTMAINAD = 78;

  private static final int LAYOUT_FRAGMENTMOMENTSIMG = 79;

  private static final int LAYOUT_FRAGMENTNETHEAT = 80;

  private static final int LAYOUT_FRAGMENTRINGVP = 81;

  private static final int LAYOUT_FRAGMENTRINGWALLPAPER = 82;

  private static final int LAYOUT_FRAGMENTSPIRITCLASSIFY = 83;

  private static final int LAYOUT_FRAGMENTSPIRITMAIN = 84;

  private static final int LAYOUT_FRAGMENTSPIRITRANK = 85;

  private static final int LAYOUT_FRAGMENTVIGOROUSAVATAR = 86;

  private static final int LAYOUT_ITEMCOMPLIMENTCLASS2 = 87;

  private static final int LAYOUT_ITEMCOPYTXTLAYOUT = 88;

  private static final int LAYOUT_ITEMCOPYTXTTYPELAYOUT = 89;

  private static final int LAYOUT_ITEMDAYMAINTITLE = 90;

  private static final int LAYOUT_ITEMHOTCLASS = 91;

  private static final int LAYOUT_ITEMHOTHEAD = 92;

  private static final int LAYOUT_ITEMHOTGROUPLAYOUT = 93;

  private static final int LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT = 94;

  private static final int LAYOUT_ITEMMOMENTSLAYOUT = 95;

  private static final int LAYOUT_ITEMSPIRITCLASSIFYTYPE = 96;

  private static final int LAYOUT_ITEMSPIRITMAINTITLE = 97;

  private static final int LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT = 98;

  /**
   * Values 99 to 104 close the run in order. Only the last two constants below are declared out of
   * numeric order, which has no effect on how they resolve.
   */
  private static final int LAYOUT_ACTIVITYDAYLOGOFF = 99;

  private static final int LAYOUT_ACTIVITYGUESSLIKE = 100;

  private static final int LAYOUT_ACTIVITYSPIRITCLASSIFYWALLPAPER = 101;

  private static final int LAYOUT_ACTIVITYSPIRITEMOJIAVATAR = 102;

  private static final int LAYOUT_FRAGMENTCOPYBEAUTITXT = 103;

  private static final int LAYOUT_FRAGMENTCOPYTXT = 104;

  /**
   * 106 is declared ahead of 105. A switch matches by value and each put stores whatever value it
   * is given, so declaration order changes nothing: fragment_head_and_emoji resolves to 106 and
   * fragment_search_result to 105. 106 is both the highest value and the number of layouts, the
   * same figure given as the initial size of the two lookup tables.
   */
  private static final int LAYOUT_FRAGMENTHEADANDEMOJI = 106;
  /**
   * A layout added after these two would take 107, one above the current maximum. The size hints
   * of 106 on the tables are only starting capacities, and both SparseIntArray and HashMap grow
   * past them on their own.
   */
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 105;

  // Maps resource layout ids to the local case numbers used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Keys are the resource ids from the R class, values are the local numbers 1 to 106. Two
    // layouts must never share a local number, or one switch case would build the wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    // Every put pairs one layout id with the constant whose case builds that layout's binding.
    // Pairing an id with a neighbour's constant would not fail here. Instead, getDataBinder would
    // send that layout to the wrong case, where the tag test fails and the
    // IllegalArgumentException names the neighbour's layout while quoting this layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_base_toolbar_view_pager, LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_bmi, LAYOUT_ACTIVITYBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_common_tab_view_page, LAYOUT_ACTIVITYCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_edit_user_info2, LAYOUT_ACTIVITYEDITUSERINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_group_image_preview, LAYOUT_ACTIVITYGROUPIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_head_image_browse, LAYOUT_ACTIVITYHEADIMAGEBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_hot_recommend, LAYOUT_ACTIVITYHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_image_view_preview, LAYOUT_ACTIVITYIMAGEVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_loan_new, LAYOUT_ACTIVITYLOANNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_loan_result, LAYOUT_ACTIVITYLOANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Trace for this entry: getDataBinder(component, view, activity_main id) reads 16, passes the
    // test for a value above 0, and lands in the LAYOUT_ACTIVITYMAIN case, which accepts only a
    // root tagged layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_mine_container, LAYOUT_ACTIVITYMINECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_my_type, LAYOUT_ACTIVITYMYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_power_splash, LAYOUT_ACTIVITYPOWERSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_today_gas_price_themewallpaper, LAYOUT_ACTIVITYTODAYGASPRICETHEMEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_unit_convert_themewallpaper, LAYOUT_ACTIVITYUNITCONVERTTHEMEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_user_edit_type, LAYOUT_ACTIVITYUSEREDITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_video_browse, LAYOUT_ACTIVITYVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_zip_code, LAYOUT_ACTIVITYZIPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_zip_code_themewallpaper, LAYOUT_ACTIVITYZIPCODETHEMEWALLPAPER);
    // Fragment layouts are entered exactly like activity layouts. The table holds no notion of
    // layout kind, only the id-to-number pairing, so the order of these puts does not matter for
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_base_toolbar_view_pager, LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_common_tab_viewpage, LAYOUT_FRAGMENTCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_firewalk_traffic_restriction, LAYOUT_FRAGMENTFIREWALKTRAFFICRESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_head_browse, LAYOUT_FRAGMENTHEADBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_headline, LAYOUT_FRAGMENTHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_hot_recommend_static_wallpaper, LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_joke_themewallpaper, LAYOUT_FRAGMENTJOKETHEMEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_my_history, LAYOUT_FRAGMENTMYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_settings_user, LAYOUT_FRAGMENTSETTINGSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_static_wallpaper, LAYOUT_FRAGMENTSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_user_type_edit, LAYOUT_FRAGMENTUSERTYPEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_video_browse, LAYOUT_FRAGMENTVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_wallpaper_video, LAYOUT_FRAGMENTWALLPAPERVIDEO);
    // Item layouts receive numbers 47 to 50 through these four puts. A layout id that is never put
    // here reads back as 0, and getDataBinder returns null for it without looking at the view's
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_common_tab_viewpage_layout, LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_hot_recommend_static_wallpaper_layout, LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_static_wallpaper_layout, LAYOUT_ITEMSTATICWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_trend_wallpaper_layout, LAYOUT_ITEMTRENDWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_beauti_detail, LAYOUT_ACTIVITYBEAUTIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_compliment_detail, LAYOUT_ACTIVITYCOMPLIMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_day_tab_detail_view_pager, LAYOUT_ACTIVITYDAYTABDETAILVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_encouragment, LAYOUT_ACTIVITYENCOURAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_friend_circle, LAYOUT_ACTIVITYFRIENDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_hot_net, LAYOUT_ACTIVITYHOTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_net_heat, LAYOUT_ACTIVITYNETHEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_spirit_my_wallpaper, LAYOUT_ACTIVITYSPIRITMYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_spirit_wallpaper, LAYOUT_ACTIVITYSPIRITWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_text_wallpaper, LAYOUT_ACTIVITYTEXTWALLPAPER);
    // SparseIntArray.put replaces the value for a key already present. If two layout fields ever
    // held the same id, the later put would win, the earlier layout's case could never be chosen,
    // and the table would hold fewer than 106 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_beautiful_rank, LAYOUT_FRAGMENTBEAUTIFULRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_beautiful_wrapper, LAYOUT_FRAGMENTBEAUTIFULWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_bottom_bar, LAYOUT_FRAGMENTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_classify_compliment_wallpaper, LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_classify_live_wallpaper, LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_copy_txt_list, LAYOUT_FRAGMENTCOPYTXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_day_copy_text, LAYOUT_FRAGMENTDAYCOPYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_day_rank, LAYOUT_FRAGMENTDAYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_day_wallpaper, LAYOUT_FRAGMENTDAYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_day_wallpaper2, LAYOUT_FRAGMENTDAYWALLPAPER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_desktop_wallpaper, LAYOUT_FRAGMENTDESKTOPWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_freewallpaper_classify_tab, LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_freewallpaper_discover_tab, LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_interest_wallpaper, LAYOUT_FRAGMENTINTERESTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_live_wallpaper, LAYOUT_FRAGMENTLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_main_ad, LAYOUT_FRAGMENTMAINAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_moments_img, LAYOUT_FRAGMENTMOMENTSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_net_heat, LAYOUT_FRAGMENTNETHEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_ring_vp, LAYOUT_FRAGMENTRINGVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_ring_wallpaper, LAYOUT_FRAGMENTRINGWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_spirit_classify, LAYOUT_FRAGMENTSPIRITCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_spirit_main, LAYOUT_FRAGMENTSPIRITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_spirit_rank, LAYOUT_FRAGMENTSPIRITRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_vigorous_avatar, LAYOUT_FRAGMENTVIGOROUSAVATAR);
    // The trailing digit is part of the layout name, so item_compliment_class2 is a separate key
    // from any layout without the digit and maps to its own number, 87.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_compliment_class2, LAYOUT_ITEMCOMPLIMENTCLASS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_copy_txt_layout, LAYOUT_ITEMCOPYTXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_copy_txt_type_layout, LAYOUT_ITEMCOPYTXTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_day_main_title, LAYOUT_ITEMDAYMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_hot_class, LAYOUT_ITEMHOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_hot_head, LAYOUT_ITEMHOTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_hot_group_layout, LAYOUT_ITEMHOTGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_live_wallpaper_type_layout, LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_moments_layout, LAYOUT_ITEMMOMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_spirit_classify_type, LAYOUT_ITEMSPIRITCLASSIFYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_spirit_main_title, LAYOUT_ITEMSPIRITMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.item_static_live_wallpaper_layout, LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT);
    // The final block of puts adds the layouts numbered 99 to 106. They follow the same pairing
    // rule as every earlier entry, including the two whose constants are declared out of order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_day_log_off, LAYOUT_ACTIVITYDAYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_guess_like, LAYOUT_ACTIVITYGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_spirit_classify_wallpaper, LAYOUT_ACTIVITYSPIRITCLASSIFYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.activity_spirit_emoji_avatar, LAYOUT_ACTIVITYSPIRITEMOJIAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_copy_beauti_txt, LAYOUT_FRAGMENTCOPYBEAUTITXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_copy_txt, LAYOUT_FRAGMENTCOPYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_head_and_emoji, LAYOUT_FRAGMENTHEADANDEMOJI);
    // This put brings the table to 106 entries. The static block runs once, when the class is
    // initialised, and that completes before any instance exists, so getDataBinder never reads a
    // partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxh.themewallpaper.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
  }

  /**
   * Returns a new list on every call, holding four newly constructed mappers, so callers can keep
   * or change it without affecting later calls; the capacity of 4 equals the number of adds. These
   * mappers cover layouts outside this class's own table. Since getDataBinder here returns null
   * for ids it lacks, a caller that also consults the listed mappers can turn to them for those
   * ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry comes from androidx.databinding. The other three share the simple name
    // DataBinderMapperImpl with this class and differ only in package, so the language requires
    // each to be written fully qualified here. Their order in the list is the order of these adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.sign_utils.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated into a single root view. There are three outcomes:
   * null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, a new binding object when the id is
   * known and the tag matches, and an exception when the id is known but the tag is absent or
   * different. The component argument is handed to the constructor unchanged and is not read here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and no constant equals 0, so 0 marks an id
    // this class has no case for, such as one owned by a dependency mapper. Such ids skip the tag
    // read below and reach the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of layouts this class
      // does not own are never rejected for their tags. The tag is an Object. Every case calls
      // equals on a String literal with the tag as argument, so a tag of another type simply fails
      // to match.
      final Object tag = view.getTag();
      // A missing tag is reported apart from a wrong one: null stops here with a RuntimeException
      // before any case runs, whichever layout the id names.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has one shape. It accepts exactly one tag, the same string InnerLayoutIdLookup
      // maps back to this layout id, and constructs the binding class named after the layout.
      // Otherwise it throws IllegalArgumentException with the received tag appended through string
      // concatenation, which calls its toString. Each branch ends in return or throw, so no case
      // falls through into the next.
      switch(localizedLayoutId) {
        // First case, number 1: a root tagged layout/activity_about_us_0 yields a new
        // ActivityAboutUsBindingImpl built from the component and that same view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER: {
          if ("layout/activity_base_toolbar_view_pager_0".equals(tag)) {
            return new ActivityBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        // Trace with number 3: the activity_bmi id maps to 3, so this case runs. A root tagged
        // layout/activity_bmi_0 yields ActivityBmiBindingImpl, while a root tagged
        // layout/activity_main_0 throws with that tag in the message. Only the case chosen by the
        // id is consulted; other tags are not searched.
        case  LAYOUT_ACTIVITYBMI: {
          if ("layout/activity_bmi_0".equals(tag)) {
            return new ActivityBmiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bmi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFY: {
          if ("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTABVIEWPAGE: {
          if ("layout/activity_common_tab_view_page_0".equals(tag)) {
            return new ActivityCommonTabViewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_tab_view_page is invalid. Received: " + tag);
        }
        // The digit belongs to the layout name, so the accepted tag is
        // layout/activity_edit_user_info2_0, with _0 following the digit. A tag that lacks either
        // the 2 or the _0 throws here.
        case  LAYOUT_ACTIVITYEDITUSERINFO2: {
          if ("layout/activity_edit_user_info2_0".equals(tag)) {
            return new ActivityEditUserInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPIMAGEPREVIEW: {
          if ("layout/activity_group_image_preview_0".equals(tag)) {
            return new ActivityGroupImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADIMAGEBROWSE: {
          if ("layout/activity_head_image_browse_0".equals(tag)) {
            return new ActivityHeadImageBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_image_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTRECOMMEND: {
          if ("layout/activity_hot_recommend_0".equals(tag)) {
            return new ActivityHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWPREVIEW: {
          if ("layout/activity_image_view_preview_0".equals(tag)) {
            return new ActivityImageViewPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANNEW: {
          if ("layout/activity_loan_new_0".equals(tag)) {
            return new ActivityLoanNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANRESULT: {
          if ("layout/activity_loan_result_0".equals(tag)) {
            return new ActivityLoanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Number 16. The comparison is exact and case-sensitive, since String.equals compares
        // characters one by one, so a tag such as Layout/activity_main_0 with a capital letter is
        // rejected.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECONTAINER: {
          if ("layout/activity_mine_container_0".equals(tag)) {
            return new ActivityMineContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTYPE: {
          if ("layout/activity_my_type_0".equals(tag)) {
            return new ActivityMyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERSPLASH: {
          if ("layout/activity_power_splash_0".equals(tag)) {
            return new ActivityPowerSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYGASPRICETHEMEWALLPAPER: {
          if ("layout/activity_today_gas_price_themewallpaper_0".equals(tag)) {
            return new ActivityTodayGasPriceThemewallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_gas_price_themewallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATE: {
          if ("layout/activity_translate_0".equals(tag)) {
            return new ActivityTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
        }
        // activity_unit_convert and the next layout share a leading part of their names, but the
        // match is whole-string equality, not a prefix test.
        // layout/activity_unit_convert_themewallpaper_0 reaching case 23 would throw rather than
        // build this binding.
        case  LAYOUT_ACTIVITYUNITCONVERT: {
          if ("layout/activity_unit_convert_0".equals(tag)) {
            return new ActivityUnitConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
        }
        // Number 24 accepts only its own full tag, and the shorter tag of number 23 fails here for
        // the same reason. Each of the two related layouts has its own binding class and its own
        // tag.
        case  LAYOUT_ACTIVITYUNITCONVERTTHEMEWALLPAPER: {
          if ("layout/activity_unit_convert_themewallpaper_0".equals(tag)) {
            return new ActivityUnitConvertThemewallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert_themewallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDITTYPE: {
          if ("layout/activity_user_edit_type_0".equals(tag)) {
            return new ActivityUserEditTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOBROWSE: {
          if ("layout/activity_video_browse_0".equals(tag)) {
            return new ActivityVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // Number 28 and number 29 below form another pair whose names overlap. The same
        // exact-match rule keeps each id tied to one tag and one binding class.
        case  LAYOUT_ACTIVITYZIPCODE: {
          if ("layout/activity_zip_code_0".equals(tag)) {
            return new ActivityZipCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zip_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIPCODETHEMEWALLPAPER: {
          if ("layout/activity_zip_code_themewallpaper_0".equals(tag)) {
            return new ActivityZipCodeThemewallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zip_code_themewallpaper is invalid. Received: " + tag);
        }
        // First fragment case, number 30. Fragment layouts are bound exactly like activity layouts
        // here; the only input that decides the binding class is the local number obtained from
        // the layout id.
        case  LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER: {
          if ("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
            return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONTABVIEWPAGE: {
          if ("layout/fragment_common_tab_viewpage_0".equals(tag)) {
            return new FragmentCommonTabViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_tab_viewpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIREWALKTRAFFICRESTRICTION: {
          if ("layout/fragment_firewalk_traffic_restriction_0".equals(tag)) {
            return new FragmentFirewalkTrafficRestrictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firewalk_traffic_restriction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADBROWSE: {
          if ("layout/fragment_head_browse_0".equals(tag)) {
            return new FragmentHeadBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLINE: {
          if ("layout/fragment_headline_0".equals(tag)) {
            return new FragmentHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER: {
          if ("layout/fragment_hot_recommend_static_wallpaper_0".equals(tag)) {
            return new FragmentHotRecommendStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_recommend_static_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOKETHEMEWALLPAPER: {
          if ("layout/fragment_joke_themewallpaper_0".equals(tag)) {
            return new FragmentJokeThemewallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_joke_themewallpaper is invalid. Received: " + tag);
        }
        // Number 37. The tag layout/fragment_main_0 differs from layout/activity_main_0, accepted
        // by case 16, only in the prefix of the layout name, and that is enough for equals to tell
        // them apart.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHISTORY: {
          if ("layout/fragment_my_history_0".equals(tag)) {
            return new FragmentMyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSUSER: {
          if ("layout/fragment_settings_user_0".equals(tag)) {
            return new FragmentSettingsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPER: {
          if ("layout/fragment_static_wallpaper_0".equals(tag)) {
            return new FragmentStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERTYPEEDIT: {
          if ("layout/fragment_user_type_edit_0".equals(tag)) {
            return new FragmentUserTypeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_type_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOBROWSE: {
          if ("layout/fragment_video_browse_0".equals(tag)) {
            return new FragmentVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPER: {
          if ("layout/fragment_wallpaper_0".equals(tag)) {
            return new FragmentWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERVIDEO: {
          if ("layout/fragment_wallpaper_video_0".equals(tag)) {
            return new FragmentWallpaperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
        }
        // First item case, number 47. Item layouts are built one per call, so each inflated row's
        // root goes through this same tag comparison.
        case  LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT: {
          if ("layout/item_common_tab_viewpage_layout_0".equals(tag)) {
            return new ItemCommonTabViewpageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_tab_viewpage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT: {
          if ("layout/item_hot_recommend_static_wallpaper_layout_0".equals(tag)) {
            return new ItemHotRecommendStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_recommend_static_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATICWALLPAPERLAYOUT: {
          if ("layout/item_static_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDWALLPAPERLAYOUT: {
          if ("layout/item_trend_wallpaper_layout_0".equals(tag)) {
            return new ItemTrendWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trend_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTIDETAIL: {
          if ("layout/activity_beauti_detail_0".equals(tag)) {
            return new ActivityBeautiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauti_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLIMENTDETAIL: {
          if ("layout/activity_compliment_detail_0".equals(tag)) {
            return new ActivityComplimentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compliment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYTABDETAILVIEWPAGER: {
          if ("layout/activity_day_tab_detail_view_pager_0".equals(tag)) {
            return new ActivityDayTabDetailViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_tab_detail_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCOURAGMENT: {
          if ("layout/activity_encouragment_0".equals(tag)) {
            return new ActivityEncouragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encouragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDCIRCLE: {
          if ("layout/activity_friend_circle_0".equals(tag)) {
            return new ActivityFriendCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTNET: {
          if ("layout/activity_hot_net_0".equals(tag)) {
            return new ActivityHotNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETHEAT: {
          if ("layout/activity_net_heat_0".equals(tag)) {
            return new ActivityNetHeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_heat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITMYWALLPAPER: {
          if ("layout/activity_spirit_my_wallpaper_0".equals(tag)) {
            return new ActivitySpiritMyWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_my_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITWALLPAPER: {
          if ("layout/activity_spirit_wallpaper_0".equals(tag)) {
            return new ActivitySpiritWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTWALLPAPER: {
          if ("layout/activity_text_wallpaper_0".equals(tag)) {
            return new ActivityTextWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_wallpaper is invalid. Received: " + tag);
        }
        // Number 62. The tag repeats the word layout because the layout itself is named
        // layout_list_empty_view. The message below uses the bare layout name without the layout/
        // prefix or the _0 suffix, as every case's message does.
        case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
          if ("layout/layout_list_empty_view_0".equals(tag)) {
            return new LayoutListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAUTIFULRANK: {
          if ("layout/fragment_beautiful_rank_0".equals(tag)) {
            return new FragmentBeautifulRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beautiful_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAUTIFULWRAPPER: {
          if ("layout/fragment_beautiful_wrapper_0".equals(tag)) {
            return new FragmentBeautifulWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beautiful_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMBAR: {
          if ("layout/fragment_bottom_bar_0".equals(tag)) {
            return new FragmentBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTWALLPAPER: {
          if ("layout/fragment_classify_compliment_wallpaper_0".equals(tag)) {
            return new FragmentClassifyComplimentWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_compliment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER: {
          if ("layout/fragment_classify_live_wallpaper_0".equals(tag)) {
            return new FragmentClassifyLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYTXTLIST: {
          if ("layout/fragment_copy_txt_list_0".equals(tag)) {
            return new FragmentCopyTxtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYCOPYTEXT: {
          if ("layout/fragment_day_copy_text_0".equals(tag)) {
            return new FragmentDayCopyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_copy_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYRANK: {
          if ("layout/fragment_day_rank_0".equals(tag)) {
            return new FragmentDayRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_rank is invalid. Received: " + tag);
        }
        // Numbers 71 and 72 differ only by the digit in the layout name. With exact matching,
        // layout/fragment_day_wallpaper_0 builds FragmentDayWallpaperBindingImpl here and would be
        // rejected by case 72.
        case  LAYOUT_FRAGMENTDAYWALLPAPER: {
          if ("layout/fragment_day_wallpaper_0".equals(tag)) {
            return new FragmentDayWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_wallpaper is invalid. Received: " + tag);
        }
        // Number 72 accepts only layout/fragment_day_wallpaper2_0, where _0 follows the digit; the
        // tag of case 71 throws here.
        case  LAYOUT_FRAGMENTDAYWALLPAPER2: {
          if ("layout/fragment_day_wallpaper2_0".equals(tag)) {
            return new FragmentDayWallpaper2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_wallpaper2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESKTOPWALLPAPER: {
          if ("layout/fragment_desktop_wallpaper_0".equals(tag)) {
            return new FragmentDesktopWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_desktop_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB: {
          if ("layout/fragment_freewallpaper_classify_tab_0".equals(tag)) {
            return new FragmentFreewallpaperClassifyTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_classify_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB: {
          if ("layout/fragment_freewallpaper_discover_tab_0".equals(tag)) {
            return new FragmentFreewallpaperDiscoverTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_discover_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTWALLPAPER: {
          if ("layout/fragment_interest_wallpaper_0".equals(tag)) {
            return new FragmentInterestWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPER: {
          if ("layout/fragment_live_wallpaper_0".equals(tag)) {
            return new FragmentLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINAD: {
          if ("layout/fragment_main_ad_0".equals(tag)) {
            return new FragmentMainAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTSIMG: {
          if ("layout/fragment_moments_img_0".equals(tag)) {
            return new FragmentMomentsImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moments_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETHEAT: {
          if ("layout/fragment_net_heat_0".equals(tag)) {
            return new FragmentNetHeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_heat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGVP: {
          if ("layout/fragment_ring_vp_0".equals(tag)) {
            return new FragmentRingVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGWALLPAPER: {
          if ("layout/fragment_ring_wallpaper_0".equals(tag)) {
            return new FragmentRingWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRITCLASSIFY: {
          if ("layout/fragment_spirit_classify_0".equals(tag)) {
            return new FragmentSpiritClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spirit_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRITMAIN: {
          if ("layout/fragment_spirit_main_0".equals(tag)) {
            return new FragmentSpiritMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spirit_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRITRANK: {
          if ("layout/fragment_spirit_rank_0".equals(tag)) {
            return new FragmentSpiritRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spirit_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIGOROUSAVATAR: {
          if ("layout/fragment_vigorous_avatar_0".equals(tag)) {
            return new FragmentVigorousAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vigorous_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLIMENTCLASS2: {
          if ("layout/item_compliment_class2_0".equals(tag)) {
            return new ItemComplimentClass2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compliment_class2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOPYTXTLAYOUT: {
          if ("layout/item_copy_txt_layout_0".equals(tag)) {
            return new ItemCopyTxtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOPYTXTTYPELAYOUT: {
          if ("layout/item_copy_txt_type_layout_0".equals(tag)) {
            return new ItemCopyTxtTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYMAINTITLE: {
          if ("layout/item_day_main_title_0".equals(tag)) {
            return new ItemDayMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCLASS: {
          if ("layout/item_hot_class_0".equals(tag)) {
            return new ItemHotClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_class is invalid. Received: " + tag);
        }
        // Cases 91 to 93 cover three item layouts whose names start alike. The position of a case
        // in the switch has no bearing on which one runs; only its label does.
        case  LAYOUT_ITEMHOTHEAD: {
          if ("layout/item_hot_head_0".equals(tag)) {
            return new ItemHotHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTGROUPLAYOUT: {
          if ("layout/item_hot_group_layout_0".equals(tag)) {
            return new ItemHotGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT: {
          if ("layout/item_live_wallpaper_type_layout_0".equals(tag)) {
            return new ItemLiveWallpaperTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_wallpaper_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTSLAYOUT: {
          if ("layout/item_moments_layout_0".equals(tag)) {
            return new ItemMomentsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPIRITCLASSIFYTYPE: {
          if ("layout/item_spirit_classify_type_0".equals(tag)) {
            return new ItemSpiritClassifyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spirit_classify_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPIRITMAINTITLE: {
          if ("layout/item_spirit_main_title_0".equals(tag)) {
            return new ItemSpiritMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spirit_main_title is invalid. Received: " + tag);
        }
        // Number 98, the last item case. The cases after it return to activity and fragment
        // layouts, again without any effect from their order.
        case  LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT: {
          if ("layout/item_static_live_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticLiveWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_live_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYLOGOFF: {
          if ("layout/activity_day_log_off_0".equals(tag)) {
            return new ActivityDayLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESSLIKE: {
          if ("layout/activity_guess_like_0".equals(tag)) {
            return new ActivityGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITCLASSIFYWALLPAPER: {
          if ("layout/activity_spirit_classify_wallpaper_0".equals(tag)) {
            return new ActivitySpiritClassifyWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_classify_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITEMOJIAVATAR: {
          if ("layout/activity_spirit_emoji_avatar_0".equals(tag)) {
            return new ActivitySpiritEmojiAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_emoji_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYBEAUTITXT: {
          if ("layout/fragment_copy_beauti_txt_0".equals(tag)) {
            return new FragmentCopyBeautiTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_beauti_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYTXT: {
          if ("layout/fragment_copy_txt_0".equals(tag)) {
            return new FragmentCopyTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt is invalid. Received: " + tag);
        }
        // Label 106 appears before label 105, mirroring the constant declarations. A switch jumps
        // straight to the matching label, so the id of fragment_head_and_emoji reaches this case
        // no matter where it sits.
        case  LAYOUT_FRAGMENTHEADANDEMOJI: {
          if ("layout/fragment_head_and_emoji_0".equals(tag)) {
            return new FragmentHeadAndEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_and_emoji is invalid. Received: " + tag);
        }
        // Number 105 is the last case. Together with the cases above, it covers every value from 1
        // to 106, so no positive local number goes unhandled.
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
      }
    }
    // Only an id absent from INTERNAL_LAYOUT_ID_LOOKUP reaches this line, because every known
    // value has a case that returns or throws. A null result therefore always means an unknown
    // layout id, never a bad tag.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It returns null for a null or
   * empty array and for unknown ids, as the single-view form does for unknown ids, and it reads
   * the tag of the first array element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null before length avoids a NullPointerException on views.length. Both cases end
    // with null, the same result as an unknown id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining elements are not read, and a null first element
      // would throw NullPointerException at getTag.
      final Object tag = views[0].getTag();
      // As in the single-view form, a missing tag throws before the switch, even for ids that will
      // end in a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For every id in the table, the method requires a tag on the
      // first view and then falls through to the null return, so none of this class's layouts is
      // built from an array of roots.
      switch(localizedLayoutId) {
      }
    }
    // Null here covers both an unknown id and a known id after the empty switch, so the caller
    // cannot tell the two apart from the result.
    return null;
  }

  /**
   * Inverse of the tag test in getDataBinder: a tag accepted there, such as layout/activity_bmi_0,
   * returns the activity_bmi layout id here. A null tag and an unknown tag both give 0, the same
   * value SparseIntArray reports for a missing key, so 0 means no layout of this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched. This also keeps a null tag from triggering the
    // nested class's initialisation, and the result matches the 0 an unknown tag would give.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initialiser, so
    // the 106-entry map is built on the first non-null tag lookup, not when this class loads. The
    // language runs that initialiser only once, even if several threads arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked before it is unboxed, because unboxing a null Integer would throw
    // NullPointerException for any tag not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Answers from a single-entry table: 0 gives "_all" and any other id gives null, since
   * SparseArray.get returns null for a missing key. The stored String is returned as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Being its own nested class, this table is created on the first call to convertBrIdToString
   * rather than when the outer class loads. Its starting capacity of 1 equals its one entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id this table knows; asking for any other id, including a negative one,
      // returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to layout id. Each key must be the exact literal that the
   * matching case in getDataBinder tests; otherwise getLayoutId and getDataBinder would disagree
   * about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 106 equals the entry count, but the default load factor still makes
     * the map resize once while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(106);

    static {
      // HashMap compares String keys with equals, so lookups need the exact characters. A tag that
      // differs in case or lacks the trailing _0 returns null, which getLayoutId turns into 0.
      sKeys.put("layout/activity_about_us_0", com.csxh.themewallpaper.R.layout.activity_about_us);
      sKeys.put("layout/activity_base_toolbar_view_pager_0", com.csxh.themewallpaper.R.layout.activity_base_toolbar_view_pager);
      sKeys.put("layout/activity_bmi_0", com.csxh.themewallpaper.R.layout.activity_bmi);
      sKeys.put("layout/activity_classify_0", com.csxh.themewallpaper.R.layout.activity_classify);
      sKeys.put("layout/activity_common_tab_view_page_0", com.csxh.themewallpaper.R.layout.activity_common_tab_view_page);
      sKeys.put("layout/activity_edit_user_info2_0", com.csxh.themewallpaper.R.layout.activity_edit_user_info2);
      sKeys.put("layout/activity_feedback_0", com.csxh.themewallpaper.R.layout.activity_feedback);
      sKeys.put("layout/activity_group_image_preview_0", com.csxh.themewallpaper.R.layout.activity_group_image_preview);
      sKeys.put("layout/activity_head_image_browse_0", com.csxh.themewallpaper.R.layout.activity_head_image_browse);
      sKeys.put("layout/activity_history_0", com.csxh.themewallpaper.R.layout.activity_history);
      sKeys.put("layout/activity_hot_recommend_0", com.csxh.themewallpaper.R.layout.activity_hot_recommend);
      sKeys.put("layout/activity_image_view_preview_0", com.csxh.themewallpaper.R.layout.activity_image_view_preview);
      sKeys.put("layout/activity_loan_new_0", com.csxh.themewallpaper.R.layout.activity_loan_new);
      sKeys.put("layout/activity_loan_result_0", com.csxh.themewallpaper.R.layout.activity_loan_result);
      sKeys.put("layout/activity_login_0", com.csxh.themewallpaper.R.layout.activity_login);
      // Round trip: getLayoutId("layout/activity_main_0") returns the activity_main layout id.
      // Passing that value to getDataBinder selects case 16, which accepts a root tagged with this
      // same string.
      sKeys.put("layout/activity_main_0", com.csxh.themewallpaper.R.layout.activity_main);
      sKeys.put("layout/activity_mine_container_0", com.csxh.themewallpaper.R.layout.activity_mine_container);
      sKeys.put("layout/activity_my_type_0", com.csxh.themewallpaper.R.layout.activity_my_type);
      sKeys.put("layout/activity_power_splash_0", com.csxh.themewallpaper.R.layout.activity_power_splash);
      sKeys.put("layout/activity_search_0", com.csxh.themewallpaper.R.layout.activity_search);
      sKeys.put("layout/activity_today_gas_price_themewallpaper_0", com.csxh.themewallpaper.R.layout.activity_today_gas_price_themewallpaper);
      sKeys.put("layout/activity_translate_0", com.csxh.themewallpaper.R.layout.activity_translate);
      sKeys.put("layout/activity_unit_convert_0", com.csxh.themewallpaper.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_unit_convert_themewallpaper_0", com.csxh.themewallpaper.R.layout.activity_unit_convert_themewallpaper);
      sKeys.put("layout/activity_user_edit_type_0", com.csxh.themewallpaper.R.layout.activity_user_edit_type);
      sKeys.put("layout/activity_video_browse_0", com.csxh.themewallpaper.R.layout.activity_video_browse);
      sKeys.put("layout/activity_wx_0", com.csxh.themewallpaper.R.layout.activity_wx);
      sKeys.put("layout/activity_zip_code_0", com.csxh.themewallpaper.R.layout.activity_zip_code);
      sKeys.put("layout/activity_zip_code_themewallpaper_0", com.csxh.themewallpaper.R.layout.activity_zip_code_themewallpaper);
      // Fragment keys carry the fragment_ prefix inside the key, so the same base word under
      // another prefix is a separate entry with a separate value.
      sKeys.put("layout/fragment_base_toolbar_view_pager_0", com.csxh.themewallpaper.R.layout.fragment_base_toolbar_view_pager);
      sKeys.put("layout/fragment_common_tab_viewpage_0", com.csxh.themewallpaper.R.layout.fragment_common_tab_viewpage);
      sKeys.put("layout/fragment_firewalk_traffic_restriction_0", com.csxh.themewallpaper.R.layout.fragment_firewalk_traffic_restriction);
      sKeys.put("layout/fragment_head_browse_0", com.csxh.themewallpaper.R.layout.fragment_head_browse);
      sKeys.put("layout/fragment_headline_0", com.csxh.themewallpaper.R.layout.fragment_headline);
      sKeys.put("layout/fragment_hot_recommend_static_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_hot_recommend_static_wallpaper);
      sKeys.put("layout/fragment_joke_themewallpaper_0", com.csxh.themewallpaper.R.layout.fragment_joke_themewallpaper);
      // layout/fragment_main_0 and layout/activity_main_0 are distinct keys mapped to different
      // layout ids. Swapping their values would send getLayoutId's result to a case whose tag test
      // then rejects the view.
      sKeys.put("layout/fragment_main_0", com.csxh.themewallpaper.R.layout.fragment_main);
      sKeys.put("layout/fragment_my_history_0", com.csxh.themewallpaper.R.layout.fragment_my_history);
      sKeys.put("layout/fragment_settings_0", com.csxh.themewallpaper.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_user_0", com.csxh.themewallpaper.R.layout.fragment_settings_user);
      sKeys.put("layout/fragment_static_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_static_wallpaper);
      sKeys.put("layout/fragment_user_0", com.csxh.themewallpaper.R.layout.fragment_user);
      sKeys.put("layout/fragment_user_type_edit_0", com.csxh.themewallpaper.R.layout.fragment_user_type_edit);
      sKeys.put("layout/fragment_video_browse_0", com.csxh.themewallpaper.R.layout.fragment_video_browse);
      sKeys.put("layout/fragment_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_wallpaper);
      sKeys.put("layout/fragment_wallpaper_video_0", com.csxh.themewallpaper.R.layout.fragment_wallpaper_video);
      // Item layout tags are keyed the same way as screen layouts. getLayoutId has no notion of
      // layout kind and answers any of the 106 tags alike.
      sKeys.put("layout/item_common_tab_viewpage_layout_0", com.csxh.themewallpaper.R.layout.item_common_tab_viewpage_layout);
      sKeys.put("layout/item_hot_recommend_static_wallpaper_layout_0", com.csxh.themewallpaper.R.layout.item_hot_recommend_static_wallpaper_layout);
      sKeys.put("layout/item_static_wallpaper_layout_0", com.csxh.themewallpaper.R.layout.item_static_wallpaper_layout);
      sKeys.put("layout/item_trend_wallpaper_layout_0", com.csxh.themewallpaper.R.layout.item_trend_wallpaper_layout);
      sKeys.put("layout/activity_beauti_detail_0", com.csxh.themewallpaper.R.layout.activity_beauti_detail);
      sKeys.put("layout/activity_compliment_detail_0", com.csxh.themewallpaper.R.layout.activity_compliment_detail);
      sKeys.put("layout/activity_day_tab_detail_view_pager_0", com.csxh.themewallpaper.R.layout.activity_day_tab_detail_view_pager);
      sKeys.put("layout/activity_encouragment_0", com.csxh.themewallpaper.R.layout.activity_encouragment);
      sKeys.put("layout/activity_friend_circle_0", com.csxh.themewallpaper.R.layout.activity_friend_circle);
      sKeys.put("layout/activity_hot_net_0", com.csxh.themewallpaper.R.layout.activity_hot_net);
      sKeys.put("layout/activity_net_heat_0", com.csxh.themewallpaper.R.layout.activity_net_heat);
      sKeys.put("layout/activity_personal_info_0", com.csxh.themewallpaper.R.layout.activity_personal_info);
      sKeys.put("layout/activity_spirit_my_wallpaper_0", com.csxh.themewallpaper.R.layout.activity_spirit_my_wallpaper);
      sKeys.put("layout/activity_spirit_wallpaper_0", com.csxh.themewallpaper.R.layout.activity_spirit_wallpaper);
      sKeys.put("layout/activity_text_wallpaper_0", com.csxh.themewallpaper.R.layout.activity_text_wallpaper);
      // The key keeps the layout's own layout_ prefix after the layout/ segment. A key written
      // without it would leave getLayoutId returning 0 for the exact tag that case 62 accepts.
      sKeys.put("layout/layout_list_empty_view_0", com.csxh.themewallpaper.R.layout.layout_list_empty_view);
      sKeys.put("layout/fragment_beautiful_rank_0", com.csxh.themewallpaper.R.layout.fragment_beautiful_rank);
      sKeys.put("layout/fragment_beautiful_wrapper_0", com.csxh.themewallpaper.R.layout.fragment_beautiful_wrapper);
      sKeys.put("layout/fragment_bottom_bar_0", com.csxh.themewallpaper.R.layout.fragment_bottom_bar);
      sKeys.put("layout/fragment_classify_compliment_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_classify_compliment_wallpaper);
      sKeys.put("layout/fragment_classify_live_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_classify_live_wallpaper);
      sKeys.put("layout/fragment_copy_txt_list_0", com.csxh.themewallpaper.R.layout.fragment_copy_txt_list);
      sKeys.put("layout/fragment_day_copy_text_0", com.csxh.themewallpaper.R.layout.fragment_day_copy_text);
      sKeys.put("layout/fragment_day_rank_0", com.csxh.themewallpaper.R.layout.fragment_day_rank);
      sKeys.put("layout/fragment_day_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_day_wallpaper);
      // This key and the one above differ only by the digit. Exact matching keeps them apart, and
      // each ends with _0 after the full layout name.
      sKeys.put("layout/fragment_day_wallpaper2_0", com.csxh.themewallpaper.R.layout.fragment_day_wallpaper2);
      sKeys.put("layout/fragment_desktop_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_desktop_wallpaper);
      sKeys.put("layout/fragment_freewallpaper_classify_tab_0", com.csxh.themewallpaper.R.layout.fragment_freewallpaper_classify_tab);
      sKeys.put("layout/fragment_freewallpaper_discover_tab_0", com.csxh.themewallpaper.R.layout.fragment_freewallpaper_discover_tab);
      sKeys.put("layout/fragment_interest_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_interest_wallpaper);
      sKeys.put("layout/fragment_live_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_live_wallpaper);
      sKeys.put("layout/fragment_main_ad_0", com.csxh.themewallpaper.R.layout.fragment_main_ad);
      sKeys.put("layout/fragment_moments_img_0", com.csxh.themewallpaper.R.layout.fragment_moments_img);
      sKeys.put("layout/fragment_net_heat_0", com.csxh.themewallpaper.R.layout.fragment_net_heat);
      sKeys.put("layout/fragment_ring_vp_0", com.csxh.themewallpaper.R.layout.fragment_ring_vp);
      sKeys.put("layout/fragment_ring_wallpaper_0", com.csxh.themewallpaper.R.layout.fragment_ring_wallpaper);
      sKeys.put("layout/fragment_spirit_classify_0", com.csxh.themewallpaper.R.layout.fragment_spirit_classify);
      sKeys.put("layout/fragment_spirit_main_0", com.csxh.themewallpaper.R.layout.fragment_spirit_main);
      sKeys.put("layout/fragment_spirit_rank_0", com.csxh.themewallpaper.R.layout.fragment_spirit_rank);
      sKeys.put("layout/fragment_vigorous_avatar_0", com.csxh.themewallpaper.R.layout.fragment_vigorous_avatar);
      sKeys.put("layout/item_compliment_class2_0", com.csxh.themewallpaper.R.layout.item_compliment_class2);
      sKeys.put("layout/item_copy_txt_layout_0", com.csxh.themewallpaper.R.layout.item_copy_txt_layout);
      sKeys.put("layout/item_copy_txt_type_layout_0", com.csxh.themewallpaper.R.layout.item_copy_txt_type_layout);
      sKeys.put("layout/item_day_main_title_0", com.csxh.themewallpaper.R.layout.item_day_main_title);
      sKeys.put("layout/item_hot_class_0", com.csxh.themewallpaper.R.layout.item_hot_class);
      // Keys are all distinct. If one were repeated, HashMap.put would replace the earlier value
      // and the map would hold fewer than 106 entries, leaving some layout with no tag that
      // getLayoutId resolves.
      sKeys.put("layout/item_hot_head_0", com.csxh.themewallpaper.R.layout.item_hot_head);
      sKeys.put("layout/item_hot_group_layout_0", com.csxh.themewallpaper.R.layout.item_hot_group_layout);
      sKeys.put("layout/item_live_wallpaper_type_layout_0", com.csxh.themewallpaper.R.layout.item_live_wallpaper_type_layout);
      sKeys.put("layout/item_moments_layout_0", com.csxh.themewallpaper.R.layout.item_moments_layout);
      sKeys.put("layout/item_spirit_classify_type_0", com.csxh.themewallpaper.R.layout.item_spirit_classify_type);
      sKeys.put("layout/item_spirit_main_title_0", com.csxh.themewallpaper.R.layout.item_spirit_main_title);
      sKeys.put("layout/item_static_live_wallpaper_layout_0", com.csxh.themewallpaper.R.layout.item_static_live_wallpaper_layout);
      sKeys.put("layout/activity_day_log_off_0", com.csxh.themewallpaper.R.layout.activity_day_log_off);
      sKeys.put("layout/activity_guess_like_0", com.csxh.themewallpaper.R.layout.activity_guess_like);
      sKeys.put("layout/activity_spirit_classify_wallpaper_0", com.csxh.themewallpaper.R.layout.activity_spirit_classify_wallpaper);
      sKeys.put("layout/activity_spirit_emoji_avatar_0", com.csxh.themewallpaper.R.layout.activity_spirit_emoji_avatar);
      sKeys.put("layout/fragment_copy_beauti_txt_0", com.csxh.themewallpaper.R.layout.fragment_copy_beauti_txt);
      sKeys.put("layout/fragment_copy_txt_0", com.csxh.themewallpaper.R.layout.fragment_copy_txt);
      // The order of puts has no effect on HashMap lookups, so this entry and the next resolve
      // correctly even though their local numbers, 106 and 105, run backwards.
      sKeys.put("layout/fragment_head_and_emoji_0", com.csxh.themewallpaper.R.layout.fragment_head_and_emoji);
      // With this put the map holds 106 entries, one per local constant, so every layout
      // getDataBinder can build also has a tag that getLayoutId resolves.
      sKeys.put("layout/fragment_search_result_0", com.csxh.themewallpaper.R.layout.fragment_search_result);
    }
  }
}
