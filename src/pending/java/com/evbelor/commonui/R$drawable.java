/*
 * Holds a fixed table of named int constants for drawable resources, one field per drawable, with
 * no methods and no state beyond those fields. Callers read the fields statically. Most fields are
 * constant variables, so javac copies their values into each class that reads them. The two
 * exceptions, ps_demo_permission_desc_bg and ps_image_placeholder, are filled in by the static
 * initializer when the class loads. Values strictly increase down the list, so every name maps to
 * a distinct int and any value can be traced back to exactly one name.
 */
package com.evbelor.commonui;

/**
 * This is a top-level class whose name contains a dollar sign, so Java source must refer to it as
 * R$drawable. The final modifier blocks subclassing, and together with the private constructor
 * below it ensures no instance ever exists. All access goes through the static fields.
 */
public final class R$drawable {
    /**
     * Each field initialized with a literal is a constant variable under Java rules. Code that
     * reads it gets the number inlined at compile time, so changing a value here takes effect in
     * other classes only after those classes are recompiled. Such fields can also serve as switch
     * case labels and annotation values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The value jumps from 0x7f080055 on the line above to 0x7f08005c here. Gaps like this appear
     * throughout the list, so the ints are not consecutive. Code must not derive one field from
     * another by adding an offset or by iterating over a numeric range.
     */
    public static final int avd_hide_password = 0x7f08005c;
    public static final int avd_show_password = 0x7f08005d;
    public static final int btn_checkbox_checked_mtrl = 0x7f080068;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080069;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08006a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006b;
    public static final int btn_radio_off_mtrl = 0x7f080070;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080071;
    public static final int btn_radio_on_mtrl = 0x7f080072;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080073;
    /**
     * Another jump: the btn_radio entries end at 0x7f080073 and the design_ entries begin at
     * 0x7f08008a. Ordering by value still matches ordering by name.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08008a;
    public static final int design_fab_background = 0x7f08008b;
    public static final int design_ic_visibility = 0x7f08008c;
    public static final int design_ic_visibility_off = 0x7f08008d;
    public static final int design_password_eye = 0x7f08008e;
    public static final int design_snackbar_background = 0x7f08008f;
    public static final int flaticon_pdf_dummy = 0x7f080090;
    public static final int ic_mtrl_checked_circle = 0x7f08009e;
    public static final int ic_mtrl_chip_checked_black = 0x7f08009f;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800a0;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800a1;
    public static final int ic_pdfviewpager = 0x7f0800a3;
    public static final int material_ic_calendar_black_24dp = 0x7f0800e0;
    public static final int material_ic_clear_black_24dp = 0x7f0800e1;
    public static final int material_ic_edit_black_24dp = 0x7f0800e2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800e3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800e4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800e5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800e6;
    public static final int mtrl_dialog_background = 0x7f0800e8;
    public static final int mtrl_dropdown_arrow = 0x7f0800e9;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0800ea;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0800eb;
    public static final int mtrl_ic_cancel = 0x7f0800ec;
    public static final int mtrl_ic_error = 0x7f0800ed;
    public static final int mtrl_popupmenu_background = 0x7f0800ee;
    public static final int mtrl_popupmenu_background_dark = 0x7f0800ef;
    public static final int mtrl_tabs_default_indicator = 0x7f0800f0;
    public static final int navigation_empty_icon = 0x7f0800f2;
    public static final int notification_action_background = 0x7f0800f5;
    public static final int notification_bg = 0x7f0800f6;
    public static final int notification_bg_low = 0x7f0800f7;
    public static final int notification_bg_low_normal = 0x7f0800f8;
    public static final int notification_bg_low_pressed = 0x7f0800f9;
    public static final int notification_bg_normal = 0x7f0800fa;
    public static final int notification_bg_normal_pressed = 0x7f0800fb;
    public static final int notification_icon_background = 0x7f0800fc;
    public static final int notification_template_icon_bg = 0x7f0800fd;
    public static final int notification_template_icon_low_bg = 0x7f0800fe;
    public static final int notification_tile_bg = 0x7f0800ff;
    public static final int notify_panel_notification_icon_bg = 0x7f080100;
    public static final int pdf_viewer_num_bg = 0x7f080101;
    /**
     * From here the ps_ entries run without gaps from 0x7f080104 through 0x7f080142. The two
     * values assigned in the static block fill the holes at 0x7f080113 and 0x7f080131, so each gap
     * between declared literals in this stretch is exactly one of those two.
     */
    public static final int ps_album_bg = 0x7f080104;
    public static final int ps_anim_progress = 0x7f080105;
    public static final int ps_audio_placeholder = 0x7f080106;
    public static final int ps_btn_left_bottom_selector = 0x7f080107;
    public static final int ps_btn_left_normal = 0x7f080108;
    public static final int ps_btn_left_select = 0x7f080109;
    public static final int ps_btn_right_bottom_selector = 0x7f08010a;
    public static final int ps_btn_right_normal = 0x7f08010b;
    public static final int ps_btn_right_select = 0x7f08010c;
    public static final int ps_btn_selector = 0x7f08010d;
    public static final int ps_cancel_default_bg = 0x7f08010e;
    public static final int ps_checkbox_selector = 0x7f08010f;
    public static final int ps_default_num_oval_normal = 0x7f080110;
    public static final int ps_default_num_oval_selected = 0x7f080111;
    public static final int ps_default_num_selector = 0x7f080112;
    /**
     * Declared blank final, so the compiler requires the static block to assign it exactly once.
     * Because it is not a constant expression, it cannot appear as a switch case label or an
     * annotation value, and every read happens at run time and triggers initialization of this
     * class. A read during a class-initialization cycle, before the static block runs, would see
     * 0.
     */
    public static final int ps_demo_permission_desc_bg;
    public static final int ps_dialog_loading_bg = 0x7f080114;
    public static final int ps_dialog_shadow = 0x7f080115;
    public static final int ps_gif_tag = 0x7f080116;
    public static final int ps_ic_audio = 0x7f080117;
    public static final int ps_ic_audio_placeholder = 0x7f080118;
    public static final int ps_ic_audio_play = 0x7f080119;
    public static final int ps_ic_audio_play_cover = 0x7f08011a;
    public static final int ps_ic_audio_stop = 0x7f08011b;
    public static final int ps_ic_back = 0x7f08011c;
    public static final int ps_ic_black_back = 0x7f08011d;
    public static final int ps_ic_camera = 0x7f08011e;
    public static final int ps_ic_default_arrow = 0x7f08011f;
    public static final int ps_ic_delete = 0x7f080120;
    public static final int ps_ic_editor = 0x7f080121;
    public static final int ps_ic_fast_play = 0x7f080122;
    public static final int ps_ic_grey_arrow = 0x7f080123;
    public static final int ps_ic_no_data = 0x7f080124;
    public static final int ps_ic_normal = 0x7f080125;
    public static final int ps_ic_normal_back = 0x7f080126;
    public static final int ps_ic_placeholder = 0x7f080127;
    public static final int ps_ic_preview_selected = 0x7f080128;
    public static final int ps_ic_progress = 0x7f080129;
    public static final int ps_ic_seek_bar_thumb = 0x7f08012a;
    public static final int ps_ic_selected = 0x7f08012b;
    public static final int ps_ic_shadow_bg = 0x7f08012c;
    public static final int ps_ic_slow_audio = 0x7f08012d;
    public static final int ps_ic_trans_1px = 0x7f08012e;
    public static final int ps_ic_video = 0x7f08012f;
    public static final int ps_ic_video_play = 0x7f080130;
    /**
     * Uses the same blank-final pattern as ps_demo_permission_desc_bg. Its value 0x7f080131 falls
     * between ps_ic_video_play at 0x7f080130 and ps_item_select_bg at 0x7f080132, which keeps the
     * strictly ascending order of the whole table.
     */
    public static final int ps_image_placeholder;
    public static final int ps_item_select_bg = 0x7f080132;
    public static final int ps_layer_progress = 0x7f080133;
    public static final int ps_num_oval = 0x7f080134;
    public static final int ps_orange_oval = 0x7f080135;
    public static final int ps_original_checkbox = 0x7f080136;
    public static final int ps_original_wechat_normal = 0x7f080137;
    public static final int ps_original_wechat_selected = 0x7f080138;
    public static final int ps_preview_checkbox_selector = 0x7f080139;
    public static final int ps_preview_gallery_bg = 0x7f08013a;
    public static final int ps_preview_gallery_frame = 0x7f08013b;
    public static final int ps_seek_bar_thumb_normal = 0x7f08013c;
    public static final int ps_seek_bar_thumb_pressed = 0x7f08013d;
    public static final int ps_select_complete_bg = 0x7f08013e;
    public static final int ps_select_complete_normal_bg = 0x7f08013f;
    public static final int ps_transparent_space = 0x7f080140;
    public static final int ps_view_normal = 0x7f080141;
    public static final int ps_view_press = 0x7f080142;
    /**
     * After ps_view_press at 0x7f080142, numbering resumes here at 0x7f0801c7. As elsewhere,
     * nothing in this class relies on the size of the gap; only the distinctness of values matters
     * to lookups keyed by these ints.
     */
    public static final int st_dialog_cancel = 0x7f0801c7;
    public static final int st_dialog_confirm = 0x7f0801c8;
    public static final int st_line_bg = 0x7f0801c9;
    public static final int test_custom_background = 0x7f0801ca;
    public static final int tooltip_frame_dark = 0x7f0801cc;
    public static final int tooltip_frame_light = 0x7f0801cd;
    /**
     * This is the last entry and the largest value in the class, 0x7f0801e2. Because values ascend
     * strictly from top to bottom, a duplicated or misplaced value would show up as a break in
     * that order when scanning the list.
     */
    public static final int white_radius = 0x7f0801e2;

    // Assigned at class init, so these two are not compile-time constants.
    static {
        // These assignments must match the two blank-final declarations one for one. Leaving
        // either out is a compile error, since a static blank final must be definitely assigned by
        // the end of the static initializer, and assigning either one a second time is rejected as
        // well.
        ps_demo_permission_desc_bg = 0x7f080113;
        ps_image_placeholder = 0x7f080131;
    }

    /**
     * Private and empty, so no code outside this class can create an instance. Every member is
     * static, so an instance would carry no data anyway.
     */
    private R$drawable() {
    }
}
