/*
 * Holds integer identifiers for named drawable resources as constants that other code can pass
 * around or compare instead of spelling out raw numbers. Each field is a public static final int
 * whose value has the same upper sixteen bits, 0x7f08, and a distinct lower part. The fields are
 * listed in ascending numeric order, which here matches alphabetical order of the names. The class
 * keeps no state beyond these constants and cannot be instantiated, so code uses it only through
 * its static fields.
 */
package com.priroria.smartrefreshlayout;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; all use goes through static field access such as R$drawable.abc_vector_test.
 */
public final class R$drawable {
    /**
     * Every field here is a compile-time constant, so the Java compiler copies its value into each
     * class that reads it; if a value in this file changes, every class that uses it must be
     * recompiled, or it keeps the old number. The trailing comment on each line gives the same
     * value in decimal, for example 0x7f080007 is 0x7f080000 (2131230720) plus 7, which gives
     * 2131230727.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007; //2131230727
    public static final int abc_action_bar_item_background_material = 0x7f080008; //2131230728
    public static final int abc_btn_borderless_material = 0x7f080009; //2131230729
    public static final int abc_btn_check_material = 0x7f08000a; //2131230730
    public static final int abc_btn_check_material_anim = 0x7f08000b; //2131230731
    /**
     * Hex and decimal forms stay in step because the lower part is added directly; 0x00c is 12, so
     * this value is 2131230720 plus 12, which gives 2131230732, as the trailing comment shows.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c; //2131230732
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d; //2131230733
    public static final int abc_btn_colored_material = 0x7f08000e; //2131230734
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f; //2131230735
    public static final int abc_btn_radio_material = 0x7f080010; //2131230736
    public static final int abc_btn_radio_material_anim = 0x7f080011; //2131230737
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012; //2131230738
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013; //2131230739
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014; //2131230740
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015; //2131230741
    public static final int abc_cab_background_internal_bg = 0x7f080016; //2131230742
    public static final int abc_cab_background_top_material = 0x7f080017; //2131230743
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018; //2131230744
    public static final int abc_control_background_material = 0x7f080019; //2131230745
    public static final int abc_dialog_material_background = 0x7f08001a; //2131230746
    public static final int abc_edit_text_material = 0x7f08001b; //2131230747
    public static final int abc_ic_ab_back_material = 0x7f08001c; //2131230748
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d; //2131230749
    public static final int abc_ic_clear_material = 0x7f08001e; //2131230750
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f; //2131230751
    public static final int abc_ic_go_search_api_material = 0x7f080020; //2131230752
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021; //2131230753
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022; //2131230754
    public static final int abc_ic_menu_overflow_material = 0x7f080023; //2131230755
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024; //2131230756
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025; //2131230757
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026; //2131230758
    public static final int abc_ic_search_api_material = 0x7f080027; //2131230759
    public static final int abc_ic_voice_search_api_material = 0x7f080028; //2131230760
    public static final int abc_item_background_holo_dark = 0x7f080029; //2131230761
    public static final int abc_item_background_holo_light = 0x7f08002a; //2131230762
    public static final int abc_list_divider_material = 0x7f08002b; //2131230763
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c; //2131230764
    public static final int abc_list_focused_holo = 0x7f08002d; //2131230765
    public static final int abc_list_longpressed_holo = 0x7f08002e; //2131230766
    public static final int abc_list_pressed_holo_dark = 0x7f08002f; //2131230767
    public static final int abc_list_pressed_holo_light = 0x7f080030; //2131230768
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031; //2131230769
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032; //2131230770
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033; //2131230771
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034; //2131230772
    public static final int abc_list_selector_holo_dark = 0x7f080035; //2131230773
    public static final int abc_list_selector_holo_light = 0x7f080036; //2131230774
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037; //2131230775
    public static final int abc_popup_background_mtrl_mult = 0x7f080038; //2131230776
    public static final int abc_ratingbar_indicator_material = 0x7f080039; //2131230777
    public static final int abc_ratingbar_material = 0x7f08003a; //2131230778
    public static final int abc_ratingbar_small_material = 0x7f08003b; //2131230779
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c; //2131230780
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d; //2131230781
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e; //2131230782
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f; //2131230783
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040; //2131230784
    public static final int abc_seekbar_thumb_material = 0x7f080041; //2131230785
    public static final int abc_seekbar_tick_mark_material = 0x7f080042; //2131230786
    public static final int abc_seekbar_track_material = 0x7f080043; //2131230787
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044; //2131230788
    public static final int abc_spinner_textfield_background_material = 0x7f080045; //2131230789
    /**
     * The numbers jump from 0x7f080045 on the line above to 0x7f080048 here, so the values are not
     * contiguous, and code must not step through these fields by adding one to an identifier.
     */
    public static final int abc_switch_thumb_material = 0x7f080048; //2131230792
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049; //2131230793
    public static final int abc_tab_indicator_material = 0x7f08004a; //2131230794
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b; //2131230795
    public static final int abc_text_cursor_material = 0x7f08004c; //2131230796
    /**
     * Another gap follows 0x7f08004c, with 0x7f08004d to 0x7f08004f skipped; any check that treats
     * a value as belonging to this class only if it lies between the lowest and highest field
     * would also accept these unlisted numbers.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050; //2131230800
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051; //2131230801
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052; //2131230802
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053; //2131230803
    public static final int abc_textfield_search_material = 0x7f080054; //2131230804
    public static final int abc_vector_test = 0x7f080055; //2131230805
    /**
     * From here the lower part keeps rising, but the gaps between entries are often wider, such as
     * 0x055 to 0x05c, so the spacing between two names says nothing reliable about how many other
     * values sit between them.
     */
    public static final int avd_hide_password = 0x7f08005c; //2131230812
    public static final int avd_show_password = 0x7f08005d; //2131230813
    public static final int btn_checkbox_checked_mtrl = 0x7f080068; //2131230824
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080069; //2131230825
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08006a; //2131230826
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006b; //2131230827
    public static final int btn_radio_off_mtrl = 0x7f080070; //2131230832
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080071; //2131230833
    public static final int btn_radio_on_mtrl = 0x7f080072; //2131230834
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080073; //2131230835
    /**
     * Each value is distinct from every other field in this class, so a switch statement over
     * these constants would compile without duplicate case labels; switch on them works only
     * because they are compile-time constants.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08008a; //2131230858
    public static final int design_fab_background = 0x7f08008b; //2131230859
    public static final int design_ic_visibility = 0x7f08008c; //2131230860
    public static final int design_ic_visibility_off = 0x7f08008d; //2131230861
    public static final int design_password_eye = 0x7f08008e; //2131230862
    public static final int design_snackbar_background = 0x7f08008f; //2131230863
    public static final int ic_mtrl_checked_circle = 0x7f08009e; //2131230878
    public static final int ic_mtrl_chip_checked_black = 0x7f08009f; //2131230879
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800a0; //2131230880
    public static final int ic_mtrl_chip_close_circle = 0x7f0800a1; //2131230881
    /**
     * The lower part jumps from 0x0a1 to 0x0e8 here, which is 161 to 232 in decimal, the largest
     * gap so far; the trailing decimal comments shift by the same 71.
     */
    public static final int mtrl_dialog_background = 0x7f0800e8; //2131230952
    public static final int mtrl_dropdown_arrow = 0x7f0800e9; //2131230953
    public static final int mtrl_ic_arrow_drop_down = 0x7f0800ea; //2131230954
    public static final int mtrl_ic_arrow_drop_up = 0x7f0800eb; //2131230955
    public static final int mtrl_ic_cancel = 0x7f0800ec; //2131230956
    public static final int mtrl_ic_error = 0x7f0800ed; //2131230957
    public static final int mtrl_popupmenu_background = 0x7f0800ee; //2131230958
    public static final int mtrl_popupmenu_background_dark = 0x7f0800ef; //2131230959
    public static final int mtrl_tabs_default_indicator = 0x7f0800f0; //2131230960
    public static final int navigation_empty_icon = 0x7f0800f2; //2131230962
    /**
     * The values from this line down to notify_panel_notification_icon_bg run without gaps, rising
     * by one from 0x0f5 to 0x100, so within this block only, the decimal comments also rise by one
     * per line.
     */
    public static final int notification_action_background = 0x7f0800f5; //2131230965
    public static final int notification_bg = 0x7f0800f6; //2131230966
    public static final int notification_bg_low = 0x7f0800f7; //2131230967
    public static final int notification_bg_low_normal = 0x7f0800f8; //2131230968
    public static final int notification_bg_low_pressed = 0x7f0800f9; //2131230969
    public static final int notification_bg_normal = 0x7f0800fa; //2131230970
    public static final int notification_bg_normal_pressed = 0x7f0800fb; //2131230971
    public static final int notification_icon_background = 0x7f0800fc; //2131230972
    public static final int notification_template_icon_bg = 0x7f0800fd; //2131230973
    public static final int notification_template_icon_low_bg = 0x7f0800fe; //2131230974
    public static final int notification_tile_bg = 0x7f0800ff; //2131230975
    public static final int notify_panel_notification_icon_bg = 0x7f080100; //2131230976
    /**
     * The lower part rises from 0x100 to 0x146, which is 256 to 326, so the decimal value jumps by
     * 70, from 2131230976 to 2131231046.
     */
    public static final int redbox_top_border_background = 0x7f080146; //2131231046
    public static final int rn_plugin_bg_update = 0x7f080147; //2131231047
    public static final int rn_plugin_download_close = 0x7f080148; //2131231048
    public static final int rn_plugin_progress_update = 0x7f080149; //2131231049
    public static final int rn_st_back = 0x7f08014a; //2131231050
    /**
     * This field and the two after it hold the highest values in the class. The largest lower part
     * is 0x1cd, which is 461, giving 2131231181. All values fit well within a positive Java int,
     * so signed comparisons and sorting on them behave as expected.
     */
    public static final int test_custom_background = 0x7f0801ca; //2131231178
    public static final int tooltip_frame_dark = 0x7f0801cc; //2131231180
    public static final int tooltip_frame_light = 0x7f0801cd; //2131231181

    /**
     * The private constructor has an empty body and is never called within the class; it stops
     * other code from creating instances with new, which would serve no purpose because every
     * member is static.
     */
    private R$drawable() {
    }
}
