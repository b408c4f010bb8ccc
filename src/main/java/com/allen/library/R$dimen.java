/*
 * Holds a flat table of named int constants, one per dimension entry name, with names in
 * alphabetical order and values rising strictly from the first field to the last. No method here
 * reads or changes them; other code refers to each one by name. Every field is a static final int
 * set from a literal, so javac copies the value into each class that uses it at compile time. The
 * class keeps no mutable state, needs no call order and cannot be instantiated.
 */
package com.allen.library;

/**
 * Final with a private constructor, so it serves only as a holder of constants: nothing can
 * subclass it or create an instance. Reading one of these constant fields does not trigger class
 * initialization, because the compiler has already inlined the literal at the use site. After
 * changing any value here, recompile every class that refers to it, or those classes keep the old
 * number.
 */
public final class R$dimen {
  /**
   * First and smallest value. Every value in the class shares the same high half, 0x7F06, and
   * differs only in the low 16 bits. Walking the fields top to bottom therefore walks both the
   * names alphabetically and the values in rising order. Keep both orders together when inserting
   * a name, so that a value can be found by scanning.
   */
  public static final int abc_action_bar_content_inset_material=0x7F0600EB;

  /**
   * Where no value is skipped, consecutive fields step by exactly one: 0x7F0600EB, then
   * 0x7F0600EC, then 0x7F0600ED on the next field. Because each value is a constant variable, it
   * may also appear as a case label in a switch over an int.
   */
  public static final int abc_action_bar_content_inset_with_nav=0x7F0600EC;

  public static final int abc_action_bar_default_height_material=0x7F0600ED;

  public static final int abc_action_bar_default_padding_end_material=0x7F0600EE;

  public static final int abc_action_bar_default_padding_start_material=0x7F0600EF;

  public static final int abc_action_bar_elevation_material=0x7F0600F0;

  public static final int abc_action_bar_icon_vertical_padding_material=0x7F0600F1;

  public static final int abc_action_bar_overflow_padding_end_material=0x7F0600F2;

  public static final int abc_action_bar_overflow_padding_start_material=0x7F0600F3;

  public static final int abc_action_bar_stacked_max_height=0x7F0600F4;

  public static final int abc_action_bar_stacked_tab_max_width=0x7F0600F5;

  public static final int abc_action_bar_subtitle_bottom_margin_material=0x7F0600F6;

  public static final int abc_action_bar_subtitle_top_margin_material=0x7F0600F7;

  public static final int abc_action_button_min_height_material=0x7F0600F8;

  public static final int abc_action_button_min_width_material=0x7F0600F9;

  public static final int abc_action_button_min_width_overflow_material=0x7F0600FA;

  public static final int abc_alert_dialog_button_bar_height=0x7F0600FB;

  public static final int abc_alert_dialog_button_dimen=0x7F0600FC;

  public static final int abc_button_inset_horizontal_material=0x7F0600FD;

  public static final int abc_button_inset_vertical_material=0x7F0600FE;

  public static final int abc_button_padding_horizontal_material=0x7F0600FF;

  /**
   * The step from 0x7F0600FF on the previous field to 0x7F060100 here is still plus one. The low
   * byte wraps from FF to 00 and carries into the next hex digit, so the sequence stays unbroken
   * across the byte boundary.
   */
  public static final int abc_button_padding_vertical_material=0x7F060100;

  public static final int abc_cascading_menus_min_smallest_width=0x7F060101;

  public static final int abc_config_prefDialogWidth=0x7F060102;

  public static final int abc_control_corner_material=0x7F060103;

  public static final int abc_control_inset_material=0x7F060104;

  public static final int abc_control_padding_material=0x7F060105;

  public static final int abc_dialog_corner_radius_material=0x7F060106;

  public static final int abc_dialog_fixed_height_major=0x7F060107;

  public static final int abc_dialog_fixed_height_minor=0x7F060108;

  public static final int abc_dialog_fixed_width_major=0x7F060109;

  public static final int abc_dialog_fixed_width_minor=0x7F06010A;

  public static final int abc_dialog_list_padding_bottom_no_buttons=0x7F06010B;

  public static final int abc_dialog_list_padding_top_no_title=0x7F06010C;

  public static final int abc_dialog_min_width_major=0x7F06010D;

  public static final int abc_dialog_min_width_minor=0x7F06010E;

  public static final int abc_dialog_padding_material=0x7F06010F;

  public static final int abc_dialog_padding_top_material=0x7F060110;

  public static final int abc_dialog_title_divider_material=0x7F060111;

  /**
   * This value, 0x7F060112, is distinct from disabled_alpha_material_dark further down at
   * 0x7F06017E. Names that differ only by the abc_ prefix are separate constants and cannot be
   * swapped for one another.
   */
  public static final int abc_disabled_alpha_material_dark=0x7F060112;

  public static final int abc_disabled_alpha_material_light=0x7F060113;

  public static final int abc_dropdownitem_icon_width=0x7F060114;

  public static final int abc_dropdownitem_text_padding_left=0x7F060115;

  public static final int abc_dropdownitem_text_padding_right=0x7F060116;

  public static final int abc_edit_text_inset_bottom_material=0x7F060117;

  public static final int abc_edit_text_inset_horizontal_material=0x7F060118;

  public static final int abc_edit_text_inset_top_material=0x7F060119;

  public static final int abc_floating_window_z=0x7F06011A;

  public static final int abc_list_item_height_large_material=0x7F06011B;

  public static final int abc_list_item_height_material=0x7F06011C;

  public static final int abc_list_item_height_small_material=0x7F06011D;

  public static final int abc_list_item_padding_horizontal_material=0x7F06011E;

  public static final int abc_panel_menu_list_width=0x7F06011F;

  public static final int abc_progress_bar_height_material=0x7F060120;

  public static final int abc_search_view_preferred_height=0x7F060121;

  public static final int abc_search_view_preferred_width=0x7F060122;

  public static final int abc_seekbar_track_background_height_material=0x7F060123;

  public static final int abc_seekbar_track_progress_height_material=0x7F060124;

  public static final int abc_select_dialog_padding_start_material=0x7F060125;

  /**
   * The value jumps from 0x7F060125 on the previous field to 0x7F060129 here, a difference of 4.
   * The three values 0x126 through 0x128 in the low half are held by no field in this class, so a
   * gap in the sequence is expected rather than an error.
   */
  public static final int abc_switch_padding=0x7F060129;

  public static final int abc_text_size_body_1_material=0x7F06012A;

  public static final int abc_text_size_body_2_material=0x7F06012B;

  public static final int abc_text_size_button_material=0x7F06012C;

  public static final int abc_text_size_caption_material=0x7F06012D;

  public static final int abc_text_size_display_1_material=0x7F06012E;

  public static final int abc_text_size_display_2_material=0x7F06012F;

  public static final int abc_text_size_display_3_material=0x7F060130;

  public static final int abc_text_size_display_4_material=0x7F060131;

  public static final int abc_text_size_headline_material=0x7F060132;

  public static final int abc_text_size_large_material=0x7F060133;

  public static final int abc_text_size_medium_material=0x7F060134;

  public static final int abc_text_size_menu_header_material=0x7F060135;

  public static final int abc_text_size_menu_material=0x7F060136;

  public static final int abc_text_size_small_material=0x7F060137;

  public static final int abc_text_size_subhead_material=0x7F060138;

  public static final int abc_text_size_subtitle_material_toolbar=0x7F060139;

  /**
   * Differs from abc_text_size_title_material_toolbar, the next field, by one. The two names share
   * a prefix but each one maps to its own value, so code must use the exact name it means.
   */
  public static final int abc_text_size_title_material=0x7F06013A;

  public static final int abc_text_size_title_material_toolbar=0x7F06013B;

  /**
   * After 0x7F06013C here, the next field, appcompat_dialog_background_inset, holds 0x7F06013F.
   * That leaves 0x13D and 0x13E unassigned among these fields.
   */
  public static final int action_bar_size=0x7F06013C;

  public static final int appcompat_dialog_background_inset=0x7F06013F;

  /**
   * The three cardview fields run 0x140, 0x141 and 0x142 in the low half. The following compat
   * field starts at 0x144, so 0x143 is skipped.
   */
  public static final int cardview_compat_inset_shadow=0x7F060140;

  public static final int cardview_default_elevation=0x7F060141;

  public static final int cardview_default_radius=0x7F060142;

  public static final int compat_button_inset_horizontal_material=0x7F060144;

  public static final int compat_button_inset_vertical_material=0x7F060145;

  public static final int compat_button_padding_horizontal_material=0x7F060146;

  public static final int compat_button_padding_vertical_material=0x7F060147;

  public static final int compat_control_corner_material=0x7F060148;

  public static final int compat_notification_large_icon_max_height=0x7F060149;

  public static final int compat_notification_large_icon_max_width=0x7F06014A;

  /**
   * Follows 0x7F06014A with 0x7F06014D, skipping two values, 0x14B and 0x14C. Inserting a new name
   * between these neighbours with either skipped value would keep both the name order and the
   * value order.
   */
  public static final int default_dimension=0x7F06014D;

  public static final int design_appbar_elevation=0x7F06014E;

  public static final int design_bottom_navigation_active_item_max_width=0x7F06014F;

  public static final int design_bottom_navigation_active_item_min_width=0x7F060150;

  public static final int design_bottom_navigation_active_text_size=0x7F060151;

  public static final int design_bottom_navigation_elevation=0x7F060152;

  public static final int design_bottom_navigation_height=0x7F060153;

  public static final int design_bottom_navigation_icon_size=0x7F060154;

  public static final int design_bottom_navigation_item_max_width=0x7F060155;

  public static final int design_bottom_navigation_item_min_width=0x7F060156;

  /**
   * The jump from 0x156 on the previous field to 0x158 here skips one value, 0x157.
   */
  public static final int design_bottom_navigation_margin=0x7F060158;

  public static final int design_bottom_navigation_shadow_height=0x7F060159;

  public static final int design_bottom_navigation_text_size=0x7F06015A;

  public static final int design_bottom_sheet_elevation=0x7F06015B;

  public static final int design_bottom_sheet_modal_elevation=0x7F06015C;

  public static final int design_bottom_sheet_peek_height_min=0x7F06015D;

  public static final int design_fab_border_width=0x7F06015E;

  /**
   * design_fab_elevation (0x7F06015F) and mtrl_fab_elevation (0x7F0603E4) are unrelated constants
   * with different values despite their similar names.
   */
  public static final int design_fab_elevation=0x7F06015F;

  public static final int design_fab_image_size=0x7F060160;

  public static final int design_fab_size_mini=0x7F060161;

  public static final int design_fab_size_normal=0x7F060162;

  public static final int design_fab_translation_z_hovered_focused=0x7F060163;

  public static final int design_fab_translation_z_pressed=0x7F060164;

  public static final int design_navigation_elevation=0x7F060165;

  public static final int design_navigation_icon_padding=0x7F060166;

  public static final int design_navigation_icon_size=0x7F060167;

  public static final int design_navigation_item_horizontal_padding=0x7F060168;

  public static final int design_navigation_item_icon_padding=0x7F060169;

  /**
   * The jump from 0x169 on the previous field to 0x16B here skips 0x16A.
   */
  public static final int design_navigation_max_width=0x7F06016B;

  public static final int design_navigation_padding_bottom=0x7F06016C;

  public static final int design_navigation_separator_vertical_padding=0x7F06016D;

  public static final int design_snackbar_action_inline_max_width=0x7F06016E;

  public static final int design_snackbar_action_text_color_alpha=0x7F06016F;

  public static final int design_snackbar_background_corner_radius=0x7F060170;

  public static final int design_snackbar_elevation=0x7F060171;

  public static final int design_snackbar_extra_spacing_horizontal=0x7F060172;

  public static final int design_snackbar_max_width=0x7F060173;

  public static final int design_snackbar_min_width=0x7F060174;

  public static final int design_snackbar_padding_horizontal=0x7F060175;

  public static final int design_snackbar_padding_vertical=0x7F060176;

  public static final int design_snackbar_padding_vertical_2lines=0x7F060177;

  public static final int design_snackbar_text_size=0x7F060178;

  public static final int design_tab_max_width=0x7F060179;

  public static final int design_tab_scrollable_min_width=0x7F06017A;

  public static final int design_tab_text_size=0x7F06017B;

  public static final int design_tab_text_size_2line=0x7F06017C;

  public static final int design_textinput_caption_translate_y=0x7F06017D;

  public static final int disabled_alpha_material_dark=0x7F06017E;

  public static final int disabled_alpha_material_light=0x7F06017F;

  /**
   * The largest gap so far. The low half jumps from 0x17F on the previous field to 0x1E2 here, a
   * difference of 0x63, which is 99. That leaves 98 values between the two fields with no name in
   * this class.
   */
  public static final int fastscroll_default_thickness=0x7F0601E2;

  public static final int fastscroll_margin=0x7F0601E3;

  public static final int fastscroll_minimum_range=0x7F0601E4;

  public static final int highlight_alpha_material_colored=0x7F0601E5;

  public static final int highlight_alpha_material_dark=0x7F0601E6;

  public static final int highlight_alpha_material_light=0x7F0601E7;

  public static final int hint_alpha_material_dark=0x7F0601E8;

  public static final int hint_alpha_material_light=0x7F0601E9;

  public static final int hint_pressed_alpha_material_dark=0x7F0601EA;

  public static final int hint_pressed_alpha_material_light=0x7F0601EB;

  public static final int item_touch_helper_max_drag_scroll_per_frame=0x7F0601EC;

  public static final int item_touch_helper_swipe_escape_max_velocity=0x7F0601ED;

  public static final int item_touch_helper_swipe_escape_velocity=0x7F0601EE;

  /**
   * The low half jumps from 0x1EE to 0x35B, a difference of 365 in decimal, so 364 values lie
   * between the two neighbouring fields. The next step, from 0x35B to 0x35D, skips one more.
   */
  public static final int material_emphasis_disabled=0x7F06035B;

  public static final int material_emphasis_high_type=0x7F06035D;

  public static final int material_emphasis_medium=0x7F06035E;

  /**
   * The low half goes from 0x35E on the previous field to 0x36B here, a difference of 13, leaving
   * 12 unassigned values.
   */
  public static final int material_text_view_test_line_height=0x7F06036B;

  public static final int material_text_view_test_line_height_override=0x7F06036C;

  /**
   * The step from 0x36C on the previous field to 0x373 here is 7, so six values lie between the
   * two fields.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom=0x7F060373;

  public static final int mtrl_alert_dialog_background_inset_end=0x7F060374;

  public static final int mtrl_alert_dialog_background_inset_start=0x7F060375;

  public static final int mtrl_alert_dialog_background_inset_top=0x7F060376;

  public static final int mtrl_alert_dialog_picker_background_inset=0x7F060377;

  public static final int mtrl_badge_horizontal_edge_offset=0x7F060378;

  public static final int mtrl_badge_long_text_horizontal_padding=0x7F060379;

  public static final int mtrl_badge_radius=0x7F06037A;

  public static final int mtrl_badge_text_horizontal_edge_offset=0x7F06037B;

  public static final int mtrl_badge_text_size=0x7F06037C;

  /**
   * The step from 0x37C on the previous field to 0x37F here skips 0x37D and 0x37E.
   */
  public static final int mtrl_badge_with_text_radius=0x7F06037F;

  public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7F060380;

  public static final int mtrl_bottomappbar_fab_bottom_margin=0x7F060381;

  public static final int mtrl_bottomappbar_fab_cradle_margin=0x7F060382;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7F060383;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7F060384;

  public static final int mtrl_bottomappbar_height=0x7F060385;

  public static final int mtrl_btn_corner_radius=0x7F060386;

  public static final int mtrl_btn_dialog_btn_min_width=0x7F060387;

  public static final int mtrl_btn_disabled_elevation=0x7F060388;

  public static final int mtrl_btn_disabled_z=0x7F060389;

  public static final int mtrl_btn_elevation=0x7F06038A;

  public static final int mtrl_btn_focused_z=0x7F06038B;

  public static final int mtrl_btn_hovered_z=0x7F06038C;

  public static final int mtrl_btn_icon_btn_padding_left=0x7F06038D;

  public static final int mtrl_btn_icon_padding=0x7F06038E;

  public static final int mtrl_btn_inset=0x7F06038F;

  public static final int mtrl_btn_letter_spacing=0x7F060390;

  /**
   * The low half goes from 0x390 to 0x392, skipping 0x391. The same single-value gap recurs
   * between mtrl_btn_pressed_z at 0x396 and mtrl_btn_stroke_size at 0x398, and between mtrl_btn_z
   * at 0x39D and the first calendar field at 0x39F.
   */
  public static final int mtrl_btn_padding_bottom=0x7F060392;

  public static final int mtrl_btn_padding_left=0x7F060393;

  public static final int mtrl_btn_padding_right=0x7F060394;

  public static final int mtrl_btn_padding_top=0x7F060395;

  public static final int mtrl_btn_pressed_z=0x7F060396;

  public static final int mtrl_btn_stroke_size=0x7F060398;

  public static final int mtrl_btn_text_btn_icon_padding=0x7F060399;

  public static final int mtrl_btn_text_btn_padding_left=0x7F06039A;

  public static final int mtrl_btn_text_btn_padding_right=0x7F06039B;

  public static final int mtrl_btn_text_size=0x7F06039C;

  public static final int mtrl_btn_z=0x7F06039D;

  public static final int mtrl_calendar_action_height=0x7F06039F;

  public static final int mtrl_calendar_action_padding=0x7F0603A0;

  public static final int mtrl_calendar_bottom_padding=0x7F0603A1;

  public static final int mtrl_calendar_content_padding=0x7F0603A2;

  public static final int mtrl_calendar_day_corner=0x7F0603A3;

  public static final int mtrl_calendar_day_height=0x7F0603A4;

  public static final int mtrl_calendar_day_horizontal_padding=0x7F0603A5;

  public static final int mtrl_calendar_day_today_stroke=0x7F0603A6;

  public static final int mtrl_calendar_day_vertical_padding=0x7F0603A7;

  public static final int mtrl_calendar_day_width=0x7F0603A8;

  public static final int mtrl_calendar_days_of_week_height=0x7F0603A9;

  public static final int mtrl_calendar_dialog_background_inset=0x7F0603AA;

  public static final int mtrl_calendar_header_content_padding=0x7F0603AB;

  public static final int mtrl_calendar_header_content_padding_fullscreen=0x7F0603AC;

  public static final int mtrl_calendar_header_divider_thickness=0x7F0603AD;

  public static final int mtrl_calendar_header_height=0x7F0603AE;

  public static final int mtrl_calendar_header_height_fullscreen=0x7F0603AF;

  public static final int mtrl_calendar_header_selection_line_height=0x7F0603B0;

  public static final int mtrl_calendar_header_text_padding=0x7F0603B1;

  public static final int mtrl_calendar_header_toggle_margin_bottom=0x7F0603B2;

  public static final int mtrl_calendar_header_toggle_margin_top=0x7F0603B3;

  public static final int mtrl_calendar_landscape_header_width=0x7F0603B4;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=0x7F0603B5;

  public static final int mtrl_calendar_month_horizontal_padding=0x7F0603B6;

  public static final int mtrl_calendar_month_vertical_padding=0x7F0603B7;

  public static final int mtrl_calendar_navigation_bottom_padding=0x7F0603B8;

  public static final int mtrl_calendar_navigation_height=0x7F0603B9;

  public static final int mtrl_calendar_navigation_top_padding=0x7F0603BA;

  public static final int mtrl_calendar_pre_l_text_clip_padding=0x7F0603BB;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=0x7F0603BC;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom=0x7F0603BD;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=0x7F0603BE;

  public static final int mtrl_calendar_selection_text_baseline_to_top=0x7F0603BF;

  public static final int mtrl_calendar_text_input_padding_top=0x7F0603C0;

  public static final int mtrl_calendar_title_baseline_to_top=0x7F0603C1;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen=0x7F0603C2;

  public static final int mtrl_calendar_year_corner=0x7F0603C3;

  public static final int mtrl_calendar_year_height=0x7F0603C4;

  public static final int mtrl_calendar_year_horizontal_padding=0x7F0603C5;

  public static final int mtrl_calendar_year_vertical_padding=0x7F0603C6;

  public static final int mtrl_calendar_year_width=0x7F0603C7;

  public static final int mtrl_card_checked_icon_margin=0x7F0603C8;

  public static final int mtrl_card_checked_icon_size=0x7F0603C9;

  public static final int mtrl_card_corner_radius=0x7F0603CA;

  public static final int mtrl_card_dragged_z=0x7F0603CB;

  public static final int mtrl_card_elevation=0x7F0603CC;

  public static final int mtrl_card_spacing=0x7F0603CD;

  public static final int mtrl_chip_pressed_translation_z=0x7F0603CE;

  public static final int mtrl_chip_text_size=0x7F0603CF;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation=0x7F0603D0;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=0x7F0603D1;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=0x7F0603D2;

  public static final int mtrl_extended_fab_bottom_padding=0x7F0603D3;

  public static final int mtrl_extended_fab_corner_radius=0x7F0603D4;

  public static final int mtrl_extended_fab_disabled_elevation=0x7F0603D5;

  public static final int mtrl_extended_fab_disabled_translation_z=0x7F0603D6;

  public static final int mtrl_extended_fab_elevation=0x7F0603D7;

  public static final int mtrl_extended_fab_end_padding=0x7F0603D8;

  public static final int mtrl_extended_fab_end_padding_icon=0x7F0603D9;

  public static final int mtrl_extended_fab_icon_size=0x7F0603DA;

  public static final int mtrl_extended_fab_icon_text_spacing=0x7F0603DB;

  public static final int mtrl_extended_fab_min_height=0x7F0603DC;

  public static final int mtrl_extended_fab_min_width=0x7F0603DD;

  public static final int mtrl_extended_fab_start_padding=0x7F0603DE;

  public static final int mtrl_extended_fab_start_padding_icon=0x7F0603DF;

  public static final int mtrl_extended_fab_top_padding=0x7F0603E0;

  public static final int mtrl_extended_fab_translation_z_base=0x7F0603E1;

  public static final int mtrl_extended_fab_translation_z_hovered_focused=0x7F0603E2;

  public static final int mtrl_extended_fab_translation_z_pressed=0x7F0603E3;

  public static final int mtrl_fab_elevation=0x7F0603E4;

  public static final int mtrl_fab_min_touch_target=0x7F0603E5;

  public static final int mtrl_fab_translation_z_hovered_focused=0x7F0603E6;

  public static final int mtrl_fab_translation_z_pressed=0x7F0603E7;

  public static final int mtrl_high_ripple_default_alpha=0x7F0603E8;

  public static final int mtrl_high_ripple_focused_alpha=0x7F0603E9;

  public static final int mtrl_high_ripple_hovered_alpha=0x7F0603EA;

  public static final int mtrl_high_ripple_pressed_alpha=0x7F0603EB;

  public static final int mtrl_large_touch_target=0x7F0603EC;

  public static final int mtrl_low_ripple_default_alpha=0x7F0603ED;

  public static final int mtrl_low_ripple_focused_alpha=0x7F0603EE;

  public static final int mtrl_low_ripple_hovered_alpha=0x7F0603EF;

  public static final int mtrl_low_ripple_pressed_alpha=0x7F0603F0;

  public static final int mtrl_min_touch_target_size=0x7F0603F1;

  /**
   * After mtrl_min_touch_target_size at 0x3F1, this field starts at 0x3F4, skipping two values.
   */
  public static final int mtrl_navigation_elevation=0x7F0603F4;

  public static final int mtrl_navigation_item_horizontal_padding=0x7F0603F5;

  public static final int mtrl_navigation_item_icon_padding=0x7F0603F6;

  public static final int mtrl_navigation_item_icon_size=0x7F0603F7;

  public static final int mtrl_navigation_item_shape_horizontal_margin=0x7F0603F8;

  public static final int mtrl_navigation_item_shape_vertical_margin=0x7F0603F9;

  /**
   * The low half jumps from 0x3F9 to 0x411, which is 1017 to 1041 in decimal. That difference of
   * 24 leaves 23 values unassigned between the navigation and shape fields.
   */
  public static final int mtrl_shape_corner_size_large_component=0x7F060411;

  public static final int mtrl_shape_corner_size_medium_component=0x7F060412;

  public static final int mtrl_shape_corner_size_small_component=0x7F060413;

  public static final int mtrl_slider_halo_radius=0x7F060414;

  public static final int mtrl_slider_label_padding=0x7F060415;

  public static final int mtrl_slider_label_radius=0x7F060416;

  public static final int mtrl_slider_label_square_side=0x7F060417;

  public static final int mtrl_slider_thumb_elevation=0x7F060418;

  public static final int mtrl_slider_thumb_radius=0x7F060419;

  public static final int mtrl_slider_track_height=0x7F06041A;

  public static final int mtrl_slider_track_side_padding=0x7F06041B;

  public static final int mtrl_slider_track_top=0x7F06041C;

  public static final int mtrl_slider_widget_height=0x7F06041D;

  public static final int mtrl_snackbar_action_text_color_alpha=0x7F06041E;

  public static final int mtrl_snackbar_background_corner_radius=0x7F06041F;

  public static final int mtrl_snackbar_background_overlay_color_alpha=0x7F060420;

  public static final int mtrl_snackbar_margin=0x7F060421;

  /**
   * The step from 0x421 on the previous field to 0x424 here skips 0x422 and 0x423.
   */
  public static final int mtrl_switch_thumb_elevation=0x7F060424;

  public static final int mtrl_textinput_box_corner_radius_medium=0x7F060425;

  public static final int mtrl_textinput_box_corner_radius_small=0x7F060426;

  public static final int mtrl_textinput_box_label_cutout_padding=0x7F060427;

  public static final int mtrl_textinput_box_stroke_width_default=0x7F060428;

  public static final int mtrl_textinput_box_stroke_width_focused=0x7F060429;

  public static final int mtrl_textinput_counter_margin_start=0x7F06042A;

  public static final int mtrl_textinput_end_icon_margin_start=0x7F06042B;

  public static final int mtrl_textinput_outline_box_expanded_padding=0x7F06042C;

  public static final int mtrl_textinput_start_icon_margin_end=0x7F06042D;

  public static final int mtrl_toolbar_default_height=0x7F06042E;

  /**
   * Mixed-case endings such as arrowSize must be written exactly as spelled here. Java field names
   * are case-sensitive, so mtrl_tooltip_arrowsize would not compile.
   */
  public static final int mtrl_tooltip_arrowSize=0x7F06042F;

  public static final int mtrl_tooltip_cornerSize=0x7F060430;

  public static final int mtrl_tooltip_minHeight=0x7F060431;

  public static final int mtrl_tooltip_minWidth=0x7F060432;

  public static final int mtrl_tooltip_padding=0x7F060433;

  public static final int mtrl_transition_shared_axis_slide_distance=0x7F060434;

  public static final int notification_action_icon_size=0x7F060435;

  public static final int notification_action_text_size=0x7F060436;

  public static final int notification_big_circle_margin=0x7F060437;

  public static final int notification_content_margin_start=0x7F060438;

  public static final int notification_large_icon_height=0x7F060439;

  public static final int notification_large_icon_width=0x7F06043A;

  public static final int notification_main_column_padding_top=0x7F06043B;

  public static final int notification_media_narrow_margin=0x7F06043C;

  public static final int notification_right_icon_size=0x7F06043D;

  public static final int notification_right_side_padding_top=0x7F06043E;

  public static final int notification_small_icon_background_padding=0x7F06043F;

  public static final int notification_small_icon_size_as_large=0x7F060440;

  public static final int notification_subtext_size=0x7F060441;

  public static final int notification_top_pad=0x7F060442;

  public static final int notification_top_pad_large_text=0x7F060443;

  /**
   * The low half jumps from 0x443 on the previous field to 0x468 here, a difference of 37, so 36
   * values lie between.
   */
  public static final int test_mtrl_calendar_day_cornerSize=0x7F060468;

  /**
   * The step from 0x468 on the previous field to 0x474 here is 12, leaving 11 unassigned values
   * before the tooltip fields.
   */
  public static final int tooltip_corner_radius=0x7F060474;

  public static final int tooltip_horizontal_padding=0x7F060475;

  public static final int tooltip_margin=0x7F060476;

  public static final int tooltip_precise_anchor_extra_offset=0x7F060477;

  public static final int tooltip_precise_anchor_threshold=0x7F060478;

  public static final int tooltip_vertical_padding=0x7F060479;

  public static final int tooltip_y_offset_non_touch=0x7F06047A;

  /**
   * Last and largest value. Every literal in the class lies between 0x7F0600EB and this value,
   * well below 0x7FFFFFFF, so each value is a positive int with no sign wrap. A hex literal at or
   * above 0x80000000 assigned to an int field would come out negative.
   */
  public static final int tooltip_y_offset_touch=0x7F06047B;

  /**
   * The only constructor, and private, so no code outside the class can create an instance. No
   * code inside the class calls it, so no instance is ever made.
   */
  private R$dimen() {}
}
