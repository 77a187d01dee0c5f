/*
 * Holds a table of named int constants that give a fixed id to each drawable used by the app, so
 * other code can refer to a drawable by a checked Java name instead of a raw number. Nothing here
 * runs or changes at run time: the class is only a static lookup table, with no state beyond the
 * constants and no required order of calls. The names run in character-code order, and the values
 * climb by exactly one per line from 0x7f080007 to 0x7f0801e3, so name order and value order
 * match. Because every field is a compile-time constant, code that reads one gets the number
 * copied in when it is compiled.
 */
package com.evbelor.medical;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated; every use has the form R$drawable.name. The dollar sign is an ordinary identifier
 * character in Java, so the class name needs no escaping. Each field is a static final int with a
 * literal initializer, which makes it a constant variable: it can appear in a switch case label,
 * and javac writes its number straight into any class that uses it. If a value here changes,
 * classes compiled against the old value keep the old number until they are recompiled too.
 */
public final class R$drawable {
  /**
   * First and lowest id in the table. Every later value is this one plus the field's distance
   * below it, so the field n lines down holds 0x7f080007 + n. For example, abc_btn_check_material
   * four lines down is 0x7f080007 + 4 = 0x7f08000b. The low part starts at 0x07, so 0x7f080000
   * through 0x7f080006 are not assigned by this class. In decimal the first value is 2131230727.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * A worked check of the one-step rule: this line is five below the first field, and 0x7f080007 +
   * 5 = 0x7f08000c, which is the value it holds. The numeric suffixes 000 and 015 in these names
   * are part of the identifiers only. They add nothing to the id, and the two fields differ by
   * exactly one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  /**
   * Names that share a stem but end in different digit strings, such as 00001 and 00012 here,
   * still take neighbouring values (0x7f080014 and 0x7f080015). Code must never try to derive one
   * id from a digit found in another field's name. Each id has to be read from its own field.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  /**
   * From this field down to abc_vector_test, the abc_ names keep one contiguous block. There are
   * 79 fields, from 0x7f080007 to 0x7f080055: 0x55 − 0x07 = 0x4e = 78 steps, plus one for the
   * starting field. Because the names sort together, any group that shares a prefix forms one
   * unbroken range of values.
   */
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
  /**
   * Paired names that differ only in a trailing word, such as dark and light here, sit on adjacent
   * lines and so differ by exactly one (0x7f080029 and 0x7f08002a). Neither value encodes which
   * variant it is. A caller that switches between the two must name each field explicitly rather
   * than add or subtract one.
   */
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  /**
   * Long names and short names follow the same order rules. Each field name must still be unique
   * within the class, because Java rejects two fields with the same name. Uniqueness of the values
   * follows from their strict rise of one per line, which leaves no two fields sharing an id.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  /**
   * The table has no gaps. This field is 48 lines below the first and holds 0x7f080007 + 0x30 =
   * 0x7f080037, and 0x30 is 48. Adding a new name in sorted position and keeping this pattern
   * would push every later value up by one. Code that stores these numbers outside Java references
   * would then point at the wrong drawable.
   */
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
  /**
   * Digits inside a name, like 48 here, are compared as characters, not as numbers. They sort the
   * same way any other character would, at its character code. The field's value therefore depends
   * only on where its whole name falls in the order, here 0x7f080046.
   */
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
   * The first name past the abc_ block. It takes 0x7f080056, one more than abc_vector_test's
   * 0x7f080055. acount_ names follow account_ because the fourth character compares 'c' before
   * 'o'. Spelling in these names is kept as it stands, since each spelling is the identifier that
   * other code compiles against.
   */
  public static final int account_select_prompt_bg = 0x7f080056;
  public static final int acount_item_noselect = 0x7f080057;
  public static final int acount_item_select = 0x7f080058;
  public static final int acount_tip_icon = 0x7f080059;
  /**
   * The order is by character code. An underscore (0x5F) comes before every lowercase letter, so a
   * shorter stem followed by '_' sorts ahead of a longer word that shares the stem. Compare
   * ic_wechat before icon_h5_navi_back further down: the third characters are '_' and 'o', and
   * 0x5F < 0x6F.
   */
  public static final int aliyun_little_video_backgroud_circle_shape = 0x7f08005a;
  public static final int arrow_back_icon = 0x7f08005b;
  public static final int avd_hide_password = 0x7f08005c;
  public static final int avd_show_password = 0x7f08005d;
  public static final int base_left_arrow = 0x7f08005e;
  public static final int bg_common_half_transparent = 0x7f08005f;
  public static final int bg_common_tag1 = 0x7f080060;
  public static final int bg_common_tag2 = 0x7f080061;
  public static final int bg_common_white = 0x7f080062;
  public static final int bg_hxnk = 0x7f080063;
  public static final int bg_round_white = 0x7f080064;
  public static final int bg_select_doctor_info = 0x7f080065;
  /**
   * Every value is positive. The highest, 0x7f0801e3, is well below Integer.MAX_VALUE
   * (0x7fffffff), so signed int comparisons put the ids in the same order as the names. Sorting or
   * binary searching by id therefore needs no unsigned handling.
   */
  public static final int brvah_sample_footer_loading = 0x7f080066;
  public static final int brvah_sample_footer_loading_progress = 0x7f080067;
  public static final int btn_checkbox_checked_mtrl = 0x7f080068;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080069;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006a;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006b;
  public static final int btn_common_green = 0x7f08006c;
  public static final int btn_common_green_stroke = 0x7f08006d;
  public static final int btn_common_white = 0x7f08006e;
  public static final int btn_common_white_stroke = 0x7f08006f;
  public static final int btn_radio_off_mtrl = 0x7f080070;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080071;
  public static final int btn_radio_on_mtrl = 0x7f080072;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080073;
  public static final int button_green = 0x7f080074;
  public static final int button_green_disable = 0x7f080075;
  public static final int button_shape_normal = 0x7f080076;
  /**
   * From here through the entry for common_google_signin_btn_text_light_normal_background, one
   * prefix covers 19 consecutive values, 0x7f080077 to 0x7f080089. Names that extend one another,
   * such as ..._normal and ..._normal_background, sit next to each other because a name sorts
   * directly ahead of any longer name that starts with it.
   */
  public static final int common_full_open_on_phone = 0x7f080077;
  public static final int common_google_signin_btn_icon_dark = 0x7f080078;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080079;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08007a;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08007b;
  public static final int common_google_signin_btn_icon_disabled = 0x7f08007c;
  public static final int common_google_signin_btn_icon_light = 0x7f08007d;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f08007e;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08007f;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080080;
  public static final int common_google_signin_btn_text_dark = 0x7f080081;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080082;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080083;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080084;
  public static final int common_google_signin_btn_text_disabled = 0x7f080085;
  public static final int common_google_signin_btn_text_light = 0x7f080086;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080087;
  public static final int common_google_signin_btn_text_light_normal = 0x7f080088;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080089;
  /**
   * A plain int id carries no type tag. Passing any of these constants where a different kind of
   * id is expected still compiles, because Java checks only that the value is an int. Matching the
   * id to the intended kind of resource is left to the caller.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08008a;
  public static final int design_fab_background = 0x7f08008b;
  public static final int design_ic_visibility = 0x7f08008c;
  public static final int design_ic_visibility_off = 0x7f08008d;
  public static final int design_password_eye = 0x7f08008e;
  public static final int design_snackbar_background = 0x7f08008f;
  public static final int flaticon_pdf_dummy = 0x7f080090;
  public static final int float_left_arrow = 0x7f080091;
  public static final int googleg_disabled_color_18 = 0x7f080092;
  public static final int googleg_standard_color_18 = 0x7f080093;
  public static final int ic_action_notify_cancel = 0x7f080094;
  public static final int ic_add_doctor_tip = 0x7f080095;
  public static final int ic_dot = 0x7f080096;
  public static final int ic_green_dot = 0x7f080097;
  public static final int ic_hand = 0x7f080098;
  public static final int ic_home_doctors = 0x7f080099;
  public static final int ic_launcher_background = 0x7f08009a;
  public static final int ic_launcher_foreground = 0x7f08009b;
  public static final int ic_logo = 0x7f08009c;
  public static final int ic_logo_title = 0x7f08009d;
  public static final int ic_mtrl_checked_circle = 0x7f08009e;
  public static final int ic_mtrl_chip_checked_black = 0x7f08009f;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800a0;
  public static final int ic_mtrl_chip_close_circle = 0x7f0800a1;
  public static final int ic_open = 0x7f0800a2;
  public static final int ic_pdfviewpager = 0x7f0800a3;
  public static final int ic_shrink = 0x7f0800a4;
  public static final int ic_stat_notify_dfu = 0x7f0800a5;
  public static final int ic_up = 0x7f0800a6;
  public static final int ic_wechat = 0x7f0800a7;
  public static final int icon_h5_navi_back = 0x7f0800a8;
  /**
   * Selector-style names sit beside the plain states they are named after. The order is
   * alphabetical, so layout_bg_selector lands after layout_bg_normal and layout_bg_selected, not
   * in any state order. The four values here are 0x7f0800a9 to 0x7f0800ac.
   */
  public static final int layout_bg_gray = 0x7f0800a9;
  public static final int layout_bg_normal = 0x7f0800aa;
  public static final int layout_bg_selected = 0x7f0800ab;
  public static final int layout_bg_selector = 0x7f0800ac;
  public static final int live_share_to_friends = 0x7f0800ad;
  public static final int live_share_to_timeline = 0x7f0800ae;
  /**
   * The lkl_ names take one block of 47 values, 0x7f0800af through 0x7f0800dd: 0xdd − 0xaf = 0x2e
   * = 46, plus one. Any code that checks membership by value range would have to follow these
   * bounds. Any renaming inside the block reorders it without changing its size.
   */
  public static final int lkl_back_btn = 0x7f0800af;
  public static final int lkl_bg_check_box = 0x7f0800b0;
  public static final int lkl_bg_check_box_agree = 0x7f0800b1;
  public static final int lkl_bg_choose_left = 0x7f0800b2;
  public static final int lkl_bg_choose_right = 0x7f0800b3;
  public static final int lkl_bg_corner_blue = 0x7f0800b4;
  public static final int lkl_bg_corner_btn_gray_little = 0x7f0800b5;
  public static final int lkl_bg_corner_btn_gray_more = 0x7f0800b6;
  public static final int lkl_bg_corner_lkl_blue = 0x7f0800b7;
  public static final int lkl_bg_corner_white = 0x7f0800b8;
  public static final int lkl_bg_corner_white_small = 0x7f0800b9;
  public static final int lkl_bg_corner_yellow = 0x7f0800ba;
  public static final int lkl_bg_dialog = 0x7f0800bb;
  public static final int lkl_bg_radio_left_false = 0x7f0800bc;
  public static final int lkl_bg_radio_left_true = 0x7f0800bd;
  public static final int lkl_bg_radio_right_false = 0x7f0800be;
  public static final int lkl_bg_radio_right_true = 0x7f0800bf;
  public static final int lkl_btn_bg_blue = 0x7f0800c0;
  public static final int lkl_button_jt = 0x7f0800c1;
  public static final int lkl_button_srk660px = 0x7f0800c2;
  public static final int lkl_cb_agree_checked = 0x7f0800c3;
  public static final int lkl_cb_agree_normal = 0x7f0800c4;
  public static final int lkl_choice_icon = 0x7f0800c5;
  public static final int lkl_circle = 0x7f0800c6;
  public static final int lkl_close = 0x7f0800c7;
  public static final int lkl_color_rbtn_text = 0x7f0800c8;
  public static final int lkl_common_ic_back = 0x7f0800c9;
  public static final int lkl_default_card = 0x7f0800ca;
  public static final int lkl_dialog_bg = 0x7f0800cb;
  public static final int lkl_dismiss = 0x7f0800cc;
  public static final int lkl_failure = 0x7f0800cd;
  public static final int lkl_forward = 0x7f0800ce;
  public static final int lkl_gsyh = 0x7f0800cf;
  public static final int lkl_iv_explain = 0x7f0800d0;
  public static final int lkl_jsyn = 0x7f0800d1;
  public static final int lkl_layer_xgmmcg660px = 0x7f0800d2;
  public static final int lkl_loading_anim = 0x7f0800d3;
  public static final int lkl_loading_bg = 0x7f0800d4;
  public static final int lkl_loading_indicator = 0x7f0800d5;
  public static final int lkl_loading_logo = 0x7f0800d6;
  public static final int lkl_nochoice_icon = 0x7f0800d7;
  public static final int lkl_nyyh = 0x7f0800d8;
  public static final int lkl_success = 0x7f0800d9;
  public static final int lkl_to_right = 0x7f0800da;
  public static final int lkl_toast_ready = 0x7f0800db;
  public static final int lkl_toast_warning = 0x7f0800dc;
  public static final int lkl_wait = 0x7f0800dd;
  public static final int loading_error = 0x7f0800de;
  public static final int login_phone_text_color = 0x7f0800df;
  /**
   * A run of names that differ only after a long shared stem. Ordering is settled at the first
   * differing character: "calendar" < "clear" < "edit" < "keyboard" < "menu". The values step
   * 0x7f0800e0 through 0x7f0800e6 in that same order.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0800e0;
  public static final int material_ic_clear_black_24dp = 0x7f0800e1;
  public static final int material_ic_edit_black_24dp = 0x7f0800e2;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800e3;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800e4;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800e5;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800e6;
  public static final int message_foreground = 0x7f0800e7;
  public static final int mtrl_dialog_background = 0x7f0800e8;
  public static final int mtrl_dropdown_arrow = 0x7f0800e9;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0800ea;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0800eb;
  public static final int mtrl_ic_cancel = 0x7f0800ec;
  public static final int mtrl_ic_error = 0x7f0800ed;
  public static final int mtrl_popupmenu_background = 0x7f0800ee;
  public static final int mtrl_popupmenu_background_dark = 0x7f0800ef;
  public static final int mtrl_tabs_default_indicator = 0x7f0800f0;
  public static final int my_acount_bg = 0x7f0800f1;
  public static final int navigation_empty_icon = 0x7f0800f2;
  /**
   * Even very long names follow the same ordering, and the length of a name has no effect on its
   * value. This one is 0x7f0800f3, one above navigation_empty_icon's 0x7f0800f2, because
   * "navigation" sorts before "node" ('a' < 'o').
   */
  public static final int node_modules_reactnavigation_stack_src_views_assets_backicon = 0x7f0800f3;
  public static final int node_modules_reactnavigation_stack_src_views_assets_backiconmask = 0x7f0800f4;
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
  /**
   * The step from this field to the next crosses a hex digit boundary: 0x7f0800ff + 1 =
   * 0x7f080100. The third-lowest hex digit carries over, but the distance is still exactly one.
   * Arithmetic on these ids must treat them as whole ints, not as separate hex fields.
   */
  public static final int notification_tile_bg = 0x7f0800ff;
  public static final int notify_panel_notification_icon_bg = 0x7f080100;
  public static final int pdf_viewer_num_bg = 0x7f080101;
  public static final int phone_login_button = 0x7f080102;
  public static final int pic_upload_cancel_dialog_bg = 0x7f080103;
  /**
   * The ps_ names form the largest prefix block, 63 values from 0x7f080104 to 0x7f080142 (0x142 −
   * 0x104 = 0x3e = 62, plus one). Inside the block, shorter names come before their own
   * extensions. For example, ps_ic_audio (0x7f080117) precedes ps_ic_audio_placeholder
   * (0x7f080118).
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
  public static final int ps_demo_permission_desc_bg = 0x7f080113;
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
  /**
   * Names that mention a size, such as 1px here, carry that text only as part of the identifier.
   * The constant is just the next id in sequence, 0x7f08012e. It says nothing about the drawable's
   * dimensions, which the id never stores.
   */
  public static final int ps_ic_trans_1px = 0x7f08012e;
  public static final int ps_ic_video = 0x7f08012f;
  public static final int ps_ic_video_play = 0x7f080130;
  public static final int ps_image_placeholder = 0x7f080131;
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
   * A one-word name sorts ahead of its own extensions: push takes 0x7f080143 and push_small takes
   * 0x7f080144. red_dot follows at 0x7f080145 because 'r' comes after 'p'. A name's length does
   * not affect its place in the order.
   */
  public static final int push = 0x7f080143;
  public static final int push_small = 0x7f080144;
  public static final int red_dot = 0x7f080145;
  public static final int redbox_top_border_background = 0x7f080146;
  public static final int rn_plugin_bg_update = 0x7f080147;
  public static final int rn_plugin_download_close = 0x7f080148;
  public static final int rn_plugin_progress_update = 0x7f080149;
  public static final int rn_st_back = 0x7f08014a;
  /**
   * The rtc_ group spans ten values, 0x7f08014b to 0x7f080154. Related names such as
   * rtc_doctor_info_extend_bg and rtc_doctor_info_extend_detail_bg stay adjacent because they
   * share a prefix. In the same way, rtc_mute_audio and rtc_mute_video differ only at the tenth
   * character.
   */
  public static final int rtc_avatar_bg = 0x7f08014b;
  public static final int rtc_bottom_top_bg = 0x7f08014c;
  public static final int rtc_button_bg = 0x7f08014d;
  public static final int rtc_button_handup_bg = 0x7f08014e;
  public static final int rtc_doctor_info_extend_bg = 0x7f08014f;
  public static final int rtc_doctor_info_extend_detail_bg = 0x7f080150;
  public static final int rtc_edit_bg = 0x7f080151;
  public static final int rtc_mute_audio = 0x7f080152;
  public static final int rtc_mute_video = 0x7f080153;
  public static final int rtc_switch_camera = 0x7f080154;
  public static final int scan_back = 0x7f080155;
  public static final int scan_image = 0x7f080156;
  public static final int select_account_bg = 0x7f080157;
  /**
   * The selector_ names hold 18 values, 0x7f080158 to 0x7f080169 (0x11 + 1). Text variants such as
   * selector_button_login_text follow their base name directly, one id higher. This layout comes
   * only from sorting; no rule in the code ties a base id to its variant.
   */
  public static final int selector_agreement_login = 0x7f080158;
  public static final int selector_button_login = 0x7f080159;
  public static final int selector_button_login_text = 0x7f08015a;
  public static final int selector_button_login_wx = 0x7f08015b;
  public static final int selector_menu_family_doctor = 0x7f08015c;
  public static final int selector_menu_health_manager = 0x7f08015d;
  public static final int selector_menu_home = 0x7f08015e;
  public static final int selector_menu_home_text = 0x7f08015f;
  public static final int selector_menu_member = 0x7f080160;
  public static final int selector_menu_member_text = 0x7f080161;
  public static final int selector_menu_msg = 0x7f080162;
  public static final int selector_menu_shopping_mall = 0x7f080163;
  public static final int selector_menu_store = 0x7f080164;
  public static final int selector_menu_user = 0x7f080165;
  public static final int selector_payment_method = 0x7f080166;
  public static final int selector_verify_code = 0x7f080167;
  public static final int selector_verify_code_text = 0x7f080168;
  public static final int selector_video_zan = 0x7f080169;
  public static final int shape_bg_msg_tag = 0x7f08016a;
  public static final int shape_bg_video_bottom = 0x7f08016b;
  public static final int shape_button_green = 0x7f08016c;
  public static final int shape_button_login_enable = 0x7f08016d;
  public static final int shape_button_login_normal = 0x7f08016e;
  public static final int shape_button_login_press = 0x7f08016f;
  public static final int shape_button_login_wx_press = 0x7f080170;
  public static final int shape_delete_weight_bg = 0x7f080171;
  public static final int shape_order_bg = 0x7f080172;
  public static final int shape_pay_vertical_blue = 0x7f080173;
  public static final int shape_payment_bg = 0x7f080174;
  /**
   * A trailing underscore is legal in a Java identifier and makes this a distinct field from any
   * name without one. It sorts before shape_phone_login_pressed, which extends it, so the two take
   * 0x7f080175 and 0x7f080176.
   */
  public static final int shape_phone_login_ = 0x7f080175;
  public static final int shape_phone_login_pressed = 0x7f080176;
  public static final int shape_poster_download = 0x7f080177;
  public static final int shape_privacy_un_agree = 0x7f080178;
  public static final int shape_seekbar_progress_drawable = 0x7f080179;
  public static final int shape_unread_more = 0x7f08017a;
  public static final int shape_unread_msg = 0x7f08017b;
  public static final int shape_unread_msg_list = 0x7f08017c;
  public static final int shape_unread_msg_list_2 = 0x7f08017d;
  public static final int shape_user_income = 0x7f08017e;
  public static final int shape_user_use = 0x7f08017f;
  public static final int shape_verify_code_enable = 0x7f080180;
  public static final int shape_verify_code_normal = 0x7f080181;
  public static final int shape_video_btn_bg = 0x7f080182;
  public static final int shape_video_share_bg = 0x7f080183;
  public static final int shape_video_share_bg_2 = 0x7f080184;
  public static final int single_video_share_to_timeline = 0x7f080185;
  public static final int splash = 0x7f080186;
  /**
   * The src_ names give 64 consecutive values, 0x7f080187 to 0x7f0801c6. The path-like segments in
   * these names are only characters of the identifier, so the sort compares them letter by letter.
   * That is why src_component_... precedes src_pages_... ('c' < 'p').
   */
  public static final int src_component_bottomalerview_resources_take_ticket_button = 0x7f080187;
  public static final int src_component_bottomalerview_resources_take_ticket_got = 0x7f080188;
  public static final int src_component_bottomalerview_resources_ticket = 0x7f080189;
  public static final int src_component_images_default = 0x7f08018a;
  public static final int src_component_images_default_avatar = 0x7f08018b;
  public static final int src_component_images_imdoctordefault = 0x7f08018c;
  public static final int src_component_images_imuserdefault = 0x7f08018d;
  public static final int src_component_images_keyboard = 0x7f08018e;
  public static final int src_component_images_voice_input = 0x7f08018f;
  public static final int src_component_images_voice_play_left = 0x7f080190;
  public static final int src_component_images_voice_play_right = 0x7f080191;
  public static final int src_component_imbottomconsultagenttip_resources_consult_agent_button = 0x7f080192;
  public static final int src_component_imprivatenavigator_resource_doctorisoffline = 0x7f080193;
  public static final int src_component_imprivatenavigator_resource_icon_back_arrow = 0x7f080194;
  public static final int src_component_recording_resource_keyboard = 0x7f080195;
  public static final int src_component_recording_resource_voice_animate = 0x7f080196;
  public static final int src_component_recording_resource_voice_input = 0x7f080197;
  /**
   * Within the src_pages_images_ names, "defaultavator" (0x7f080198) precedes every home_ entry,
   * and src_pages_images_right_icon (0x7f0801c6) follows them all. The reason is that "d" < "h" <
   * "r" at the first differing character. The spelling in each name is kept because callers
   * compile against that exact identifier.
   */
  public static final int src_pages_images_defaultavator = 0x7f080198;
  public static final int src_pages_images_home_arrowback = 0x7f080199;
  public static final int src_pages_images_home_bannerempty = 0x7f08019a;
  public static final int src_pages_images_home_bigdoctor = 0x7f08019b;
  public static final int src_pages_images_home_bluearrow = 0x7f08019c;
  public static final int src_pages_images_home_bluecheck = 0x7f08019d;
  public static final int src_pages_images_home_creathaibao = 0x7f08019e;
  public static final int src_pages_images_home_crown = 0x7f08019f;
  public static final int src_pages_images_home_defaulthead = 0x7f0801a0;
  public static final int src_pages_images_home_gaoxueya = 0x7f0801a1;
  public static final int src_pages_images_home_goregist = 0x7f0801a2;
  public static final int src_pages_images_home_grayarrow = 0x7f0801a3;
  public static final int src_pages_images_home_guahao = 0x7f0801a4;
  public static final int src_pages_images_home_guomin = 0x7f0801a5;
  public static final int src_pages_images_home_haibapdownload = 0x7f0801a6;
  public static final int src_pages_images_home_healthsteward = 0x7f0801a7;
  public static final int src_pages_images_home_huifang = 0x7f0801a8;
  public static final int src_pages_images_home_living = 0x7f0801a9;
  public static final int src_pages_images_home_livingbg = 0x7f0801aa;
  public static final int src_pages_images_home_more = 0x7f0801ab;
  public static final int src_pages_images_home_onlineask = 0x7f0801ac;
  public static final int src_pages_images_home_phycheck = 0x7f0801ad;
  public static final int src_pages_images_home_physicalcheck = 0x7f0801ae;
  public static final int src_pages_images_home_playvideo = 0x7f0801af;
  public static final int src_pages_images_home_qipao = 0x7f0801b0;
  public static final int src_pages_images_home_qrcode = 0x7f0801b1;
  public static final int src_pages_images_home_registered = 0x7f0801b2;
  public static final int src_pages_images_home_ruxian = 0x7f0801b3;
  public static final int src_pages_images_home_sendfail = 0x7f0801b4;
  public static final int src_pages_images_home_sendimg = 0x7f0801b5;
  public static final int src_pages_images_home_serve_msg_icon = 0x7f0801b6;
  public static final int src_pages_images_home_shengzhang = 0x7f0801b7;
  public static final int src_pages_images_home_smallplay = 0x7f0801b8;
  public static final int src_pages_images_home_sys_msg_icon = 0x7f0801b9;
  public static final int src_pages_images_home_tangniaobing = 0x7f0801ba;
  public static final int src_pages_images_home_topbackground = 0x7f0801bb;
  public static final int src_pages_images_home_videoask = 0x7f0801bc;
  public static final int src_pages_images_home_videoconsult = 0x7f0801bd;
  public static final int src_pages_images_home_vip = 0x7f0801be;
  public static final int src_pages_images_home_voiceicon = 0x7f0801bf;
  public static final int src_pages_images_home_warning = 0x7f0801c0;
  public static final int src_pages_images_home_wechat = 0x7f0801c1;
  public static final int src_pages_images_home_wechatfriends = 0x7f0801c2;
  public static final int src_pages_images_home_wenyisheng = 0x7f0801c3;
  public static final int src_pages_images_home_willlive = 0x7f0801c4;
  public static final int src_pages_images_home_xiding = 0x7f0801c5;
  public static final int src_pages_images_right_icon = 0x7f0801c6;
  /**
   * The ordering now passes beyond the s names: st_ follows src_ because 't' > 'r'. These three
   * take 0x7f0801c7 to 0x7f0801c9, and test_custom_background follows at 0x7f0801ca.
   */
  public static final int st_dialog_cancel = 0x7f0801c7;
  public static final int st_dialog_confirm = 0x7f0801c8;
  public static final int st_line_bg = 0x7f0801c9;
  public static final int test_custom_background = 0x7f0801ca;
  public static final int toast_bg = 0x7f0801cb;
  public static final int tooltip_frame_dark = 0x7f0801cc;
  public static final int tooltip_frame_light = 0x7f0801cd;
  public static final int upload_pic_atnow_button_enable = 0x7f0801ce;
  public static final int upload_pic_atnow_button_unenable = 0x7f0801cf;
  public static final int upload_pic_button = 0x7f0801d0;
  public static final int upload_pic_item_bg = 0x7f0801d1;
  public static final int upload_pic_item_delete_btn = 0x7f0801d2;
  public static final int upload_pic_item_fail_bg = 0x7f0801d3;
  public static final int upload_pic_layout = 0x7f0801d4;
  /**
   * The upsdk_ group holds six values, 0x7f0801d5 through 0x7f0801da. It sits between
   * upload_pic_layout and utils_toast_bg because "upl" < "ups" < "ut". As with every other group,
   * its ids are contiguous only because its names sort together.
   */
  public static final int upsdk_btn_emphasis_normal_layer = 0x7f0801d5;
  public static final int upsdk_cancel_bg = 0x7f0801d6;
  public static final int upsdk_cancel_normal = 0x7f0801d7;
  public static final int upsdk_cancel_pressed_bg = 0x7f0801d8;
  public static final int upsdk_third_download_bg = 0x7f0801d9;
  public static final int upsdk_update_all_button = 0x7f0801da;
  public static final int utils_toast_bg = 0x7f0801db;
  public static final int vciv_et_cursor = 0x7f0801dc;
  public static final int vciv_paste_bg = 0x7f0801dd;
  public static final int video_phone_dialog_bg = 0x7f0801de;
  public static final int video_share_to_friends = 0x7f0801df;
  public static final int video_share_to_timeline = 0x7f0801e0;
  public static final int white_dot = 0x7f0801e1;
  public static final int white_radius = 0x7f0801e2;
  /**
   * Last and highest id in the table, 0x7f0801e3. It is 476 lines below the first field, and 0x07
   * + 476 = 483 = 0x1e3, which confirms there are no gaps: 477 fields in all. A name sorting after
   * "zhuanbing_..." would take 0x7f0801e4 if the same pattern were kept.
   */
  public static final int zhuanbing_share_to_friends = 0x7f0801e3;

  /**
   * The private constructor takes no arguments and has an empty body. Its only effect is to hide
   * the default public constructor, so `new R$drawable()` fails to compile outside this class.
   * That leaves the static constants as the class's whole surface.
   */
  private R$drawable() {}
}
