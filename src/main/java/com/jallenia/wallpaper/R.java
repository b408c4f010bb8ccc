package com.jallenia.wallpaper;

/**
 * Generated resource identifiers.
 */
public final class R {

    public static final class anim {
        private anim() {}
        public static final int abc_fade_in = 0x7f01002e;
        public static final int abc_fade_out = 0x7f01002f;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010030;
        public static final int abc_popup_enter = 0x7f010031;
        public static final int abc_popup_exit = 0x7f010032;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010033;
        public static final int abc_slide_in_bottom = 0x7f010034;
        public static final int abc_slide_in_top = 0x7f010035;
        public static final int abc_slide_out_bottom = 0x7f010036;
        public static final int abc_slide_out_top = 0x7f010037;
        public static final int abc_tooltip_enter = 0x7f010038;
        public static final int abc_tooltip_exit = 0x7f010039;
        public static final int anim_bottom_enter = 0x7f01003a;
        public static final int anim_bottom_out = 0x7f01003b;
        public static final int anim_marquee_in = 0x7f01003c;
        public static final int anim_marquee_out = 0x7f01003d;
        public static final int anim_top_enter = 0x7f01003e;
        public static final int anim_top_out = 0x7f01003f;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010040;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010041;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010042;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010043;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010044;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010045;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010046;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010047;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010048;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010049;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01004a;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01004b;
        public static final int bullet_bottom_dialog_enter = 0x7f01004c;
        public static final int bullet_bottom_dialog_exit = 0x7f01004d;
        public static final int cj_pay_activity_add_in_animation = 0x7f01004e;
        public static final int cj_pay_activity_fade_in_animation = 0x7f01004f;
        public static final int cj_pay_activity_fade_out_animation = 0x7f010050;
        public static final int cj_pay_activity_remove_out_animation = 0x7f010051;
        public static final int cj_pay_expo_easeout_interpolator = 0x7f010052;
        public static final int cj_pay_fragment_down_out_animation = 0x7f010053;
        public static final int cj_pay_fragment_up_in_animation = 0x7f010054;
        public static final int cj_pay_quadratic_easein_interpolator = 0x7f010055;
        public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010056;
        public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010057;
        public static final int cj_pay_slide_right_in = 0x7f010058;
        public static final int design_bottom_sheet_slide_in = 0x7f010059;
        public static final int design_bottom_sheet_slide_out = 0x7f01005a;
        public static final int design_snackbar_in = 0x7f01005b;
        public static final int design_snackbar_out = 0x7f01005c;
        public static final int dialog_bottom_slide_in = 0x7f01005d;
        public static final int dialog_bottom_slide_out = 0x7f01005e;
        public static final int dialog_fragment_in = 0x7f01005f;
        public static final int dialog_fragment_out = 0x7f010060;
        public static final int dialog_sheet_enter = 0x7f010061;
        public static final int dialog_sheet_exit = 0x7f010062;
        public static final int ec_alpha_in = 0x7f010063;
        public static final int ec_alpha_out = 0x7f010064;
        public static final int ec_base_enter = 0x7f010065;
        public static final int ec_base_exit = 0x7f010066;
        public static final int ec_bottom_in = 0x7f010067;
        public static final int ec_bottom_out = 0x7f010068;
        public static final int ec_commerce_activity_in = 0x7f010069;
        public static final int ec_commerce_activity_out = 0x7f01006a;
        public static final int ec_commerce_pre_out = 0x7f01006b;
        public static final int ec_pop_bottom_in = 0x7f01006c;
        public static final int ec_pop_bottom_out = 0x7f01006d;
        public static final int ec_pop_slide_in = 0x7f01006e;
        public static final int ec_pop_slide_out = 0x7f01006f;
        public static final int ec_slide_in = 0x7f010070;
        public static final int ec_slide_out = 0x7f010071;
        public static final int ec_zoom_in = 0x7f010072;
        public static final int ec_zoom_out = 0x7f010073;
        public static final int ecommerce_activity_in = 0x7f010074;
        public static final int ecommerce_activity_out = 0x7f010075;
        public static final int ecommerce_pre_out = 0x7f010076;
        public static final int fragment_fast_out_extra_slow_in = 0x7f010077;
        public static final int mtrl_bottom_sheet_slide_in = 0x7f010078;
        public static final int mtrl_bottom_sheet_slide_out = 0x7f010079;
        public static final int mtrl_card_lowers_interpolator = 0x7f01007a;
        public static final int pickerview_dialog_scale_in = 0x7f01007b;
        public static final int pickerview_dialog_scale_out = 0x7f01007c;
        public static final int pickerview_slide_in_bottom = 0x7f01007d;
        public static final int pickerview_slide_out_bottom = 0x7f01007e;
        public static final int rotate_anim = 0x7f01007f;
        public static final int shopping_popup_fade_in = 0x7f010080;
        public static final int shopping_popup_fade_out = 0x7f010081;
        public static final int slide_right_in = 0x7f010082;
        public static final int slide_up = 0x7f010083;
        public static final int ttlive_alpha_in = 0x7f010084;
        public static final int ttlive_alpha_out = 0x7f010085;
        public static final int ttlive_dialog_popup_enter = 0x7f010086;
        public static final int ttlive_dialog_popup_exit = 0x7f010087;
        public static final int ttlive_popup_enter = 0x7f010088;
        public static final int ttlive_popup_exit = 0x7f010089;
        public static final int ttlive_slide_in_bottom = 0x7f01008a;
        public static final int ttlive_slide_in_bottom_fast = 0x7f01008b;
        public static final int ttlive_slide_in_bottom_normal = 0x7f01008c;
        public static final int ttlive_slide_in_left = 0x7f01008d;
        public static final int ttlive_slide_in_right = 0x7f01008e;
        public static final int ttlive_slide_in_top = 0x7f01008f;
        public static final int ttlive_slide_out_bottom = 0x7f010090;
        public static final int ttlive_slide_out_bottom_fast = 0x7f010091;
        public static final int ttlive_slide_out_bottom_normal = 0x7f010092;
        public static final int ttlive_slide_out_left = 0x7f010093;
        public static final int ttlive_slide_out_right = 0x7f010094;
        public static final int ttlive_slide_out_top = 0x7f010095;
    }

    public static final class array {
        private array() {}
        public static final int ping_num = 0x7f0e0000;
        public static final int reply_entries = 0x7f0e0001;
        public static final int reply_values = 0x7f0e0002;
    }
}
