/*
 * Declares a final holder class of public static final int constants, one per name, with no
 * methods and no instances. The values rise by one in declaration order, and the names also rise
 * in plain character order, with upper-case names before lower-case ones. Most of the body is 22
 * runs of 89 constants each. Each run shares a two-letter prefix and repeats the same list of
 * suffixes, from badminton to yoga. Every field is a compile-time constant, so Java copies its
 * value into each class that reads it when that class is compiled.
 */
package com.evbelor.hospital.module.home;

/**
 * Because every field has a constant int initializer, javac inlines the values into callers. If a
 * number here changes, every class that uses it must be recompiled, or it keeps the old value. The
 * class has only static members, and its one constructor is private.
 */
public final class R$string {

	/**
	 * The first value declared, 2131820544. Each later field is larger than the one above it.
	 */
	public static final int ASTERISK = 2131820544;

	public static final int BANK_CARD = 2131820545;

	public static final int CHOOSE_PAY_TYPE = 2131820546;

	public static final int CREAT_USER = 2131820547;

	public static final int DELETE = 2131820548;

	public static final int ERROR_ANSWER_NULL = 2131820550;

	public static final int ERROR_CODE_LENGTH = 2131820551;

	public static final int ERROR_CONFIRM_NEW_PASS_LENGTH = 2131820552;

	public static final int ERROR_CONFIRM_NEW_PASS_NULL = 2131820553;

	public static final int ERROR_MOB_LENGTH = 2131820554;

	public static final int ERROR_NEW_PASS_LENGTH = 2131820555;

	public static final int ERROR_NEW_PASS_NULL = 2131820556;

	public static final int ERROR_PASS_MATCH = 2131820557;

	public static final int ERROR_PWD_ILLEGAL = 2131820558;

	public static final int FORGET_PWD = 2131820559;

	public static final int MERCHANT_CODE = 2131820560;

	public static final int MERCHANT_NAME = 2131820561;

	public static final int ORDER_DATA = 2131820563;

	public static final int ORDER_NUMBER = 2131820564;

	public static final int PAY_MONEY = 2131820565;

	public static final int PAY_TYPE = 2131820566;

	public static final int Q_FATHER_BORN = 2131820567;

	public static final int Q_ME_BORN = 2131820568;

	public static final int Q_MOTHER_BORN = 2131820569;

	public static final int Q_MY_FRIEND = 2131820570;

	public static final int Q_MY_TEACHER = 2131820571;

	public static final int Q_SCHOOL_NM = 2131820572;

	public static final int SEND_CODE_SUCCESS = 2131820573;

	public static final int SURE_PAY = 2131820574;

	public static final int USE_NEW_BANK_CARD = 2131820575;

	public static final int YUAN = 2131820576;

	/**
	 * Lower-case names start here, after the upper-case block that ends with YUAN at 2131820576.
	 * The values keep rising across this boundary.
	 */
	public static final int abc_action_bar_home_description = 2131820578;

	public static final int abc_action_bar_up_description = 2131820579;

	public static final int abc_action_menu_overflow_description = 2131820580;

	public static final int abc_action_mode_done = 2131820581;

	public static final int abc_activity_chooser_view_see_all = 2131820582;

	public static final int abc_activitychooserview_choose_application = 2131820583;

	public static final int abc_capital_off = 2131820584;

	public static final int abc_capital_on = 2131820585;

	public static final int abc_menu_alt_shortcut_label = 2131820586;

	public static final int abc_menu_ctrl_shortcut_label = 2131820587;

	public static final int abc_menu_delete_shortcut_label = 2131820588;

	public static final int abc_menu_enter_shortcut_label = 2131820589;

	public static final int abc_menu_function_shortcut_label = 2131820590;

	public static final int abc_menu_meta_shortcut_label = 2131820591;

	public static final int abc_menu_shift_shortcut_label = 2131820592;

	public static final int abc_menu_space_shortcut_label = 2131820593;

	public static final int abc_menu_sym_shortcut_label = 2131820594;

	public static final int abc_prepend_shortcut_label = 2131820595;

	public static final int abc_search_hint = 2131820596;

	public static final int abc_searchview_description_clear = 2131820597;

	public static final int abc_searchview_description_query = 2131820598;

	public static final int abc_searchview_description_search = 2131820599;

	public static final int abc_searchview_description_submit = 2131820600;

	public static final int abc_searchview_description_voice = 2131820601;

	public static final int abc_shareactionprovider_share_with = 2131820602;

	public static final int abc_shareactionprovider_share_with_application = 2131820603;

	public static final int abc_toolbar_collapse_description = 2131820604;

	public static final int action_sign_in = 2131820605;

	public static final int add_tag = 2131820606;

	public static final int add_tag_error_black_list = 2131820607;

	public static final int add_tag_error_count = 2131820608;

	public static final int add_tag_error_exceed = 2131820609;

	public static final int add_tag_error_frequency = 2131820610;

	public static final int add_tag_error_not_online = 2131820611;

	public static final int add_tag_error_null = 2131820612;

	public static final int add_tag_error_repeat = 2131820613;

	public static final int add_tag_error_tagIllegal = 2131820614;

	public static final int add_tag_error_unbind = 2131820615;

	public static final int add_tag_sn_null = 2131820616;

	public static final int add_tag_success = 2131820617;

	public static final int add_tag_unknown_exception = 2131820618;

	public static final int agree = 2131820619;

	public static final int agree_agreement = 2131820620;

	public static final int alert_description = 2131820621;

	public static final int alias_instruction = 2131820622;

	public static final int alipay = 2131820623;

	public static final int all_orders = 2131820624;

	public static final int amounts_payable = 2131820625;

	public static final int androidx_startup = 2131820626;

	public static final int app = 2131820627;

	public static final int app_name = 2131820628;

	public static final int app_title = 2131820629;

	public static final int app_version = 2131820630;

	public static final int appbar_scrolling_view_behavior = 2131820631;

	/**
	 * Start of the ar_ run: 89 constants numbered 2131820632 to 2131820720, one apart, so ar_yoga
	 * = 2131820632 + 88. Every other two-letter run below repeats this suffix order with its own
	 * starting value.
	 */
	public static final int ar_badminton = 2131820632;

	public static final int ar_baseball = 2131820633;

	public static final int ar_basketball = 2131820634;

	public static final int ar_blood_oxygen = 2131820635;

	public static final int ar_bmp = 2131820636;

	public static final int ar_boating = 2131820637;

	public static final int ar_body_temperature = 2131820638;

	public static final int ar_body_temperature_unit = 2131820639;

	public static final int ar_bp = 2131820640;

	public static final int ar_breath = 2131820641;

	public static final int ar_breathing_in = 2131820642;

	public static final int ar_breathing_out = 2131820643;

	public static final int ar_bright = 2131820644;

	public static final int ar_calories = 2131820645;

	public static final int ar_clear_all = 2131820646;

	public static final int ar_cricket = 2131820647;

	public static final int ar_cycling = 2131820648;

	public static final int ar_dancing = 2131820649;

	public static final int ar_data_too_less_to_save = 2131820650;

	public static final int ar_device_name = 2131820651;

	public static final int ar_dial = 2131820652;

	public static final int ar_distance = 2131820653;

	public static final int ar_female_health = 2131820654;

	public static final int ar_find = 2131820655;

	public static final int ar_find_band = 2131820656;

	public static final int ar_finish = 2131820657;

	public static final int ar_football = 2131820658;

	public static final int ar_fri = 2131820659;

	public static final int ar_function = 2131820660;

	public static final int ar_gymnastics = 2131820661;

	public static final int ar_hang_up = 2131820662;

	public static final int ar_heart = 2131820663;

	public static final int ar_hockey = 2131820664;

	public static final int ar_indoor_running = 2131820665;

	public static final int ar_info = 2131820666;

	public static final int ar_jump_jack = 2131820667;

	public static final int ar_kcal = 2131820668;

	public static final int ar_km = 2131820669;

	public static final int ar_mac = 2131820670;

	public static final int ar_menstrual_period = 2131820671;

	public static final int ar_message = 2131820672;

	public static final int ar_mi = 2131820673;

	public static final int ar_mon = 2131820674;

	public static final int ar_more_function = 2131820675;

	public static final int ar_mountaineering = 2131820676;

	public static final int ar_movement_distance = 2131820677;

	public static final int ar_music = 2131820678;

	public static final int ar_no = 2131820679;

	public static final int ar_no_message = 2131820680;

	public static final int ar_off = 2131820681;

	public static final int ar_outdoor_running = 2131820682;

	public static final int ar_ovulation = 2131820683;

	public static final int ar_pause = 2131820684;

	public static final int ar_qr_code = 2131820685;

	public static final int ar_reset = 2131820686;

	/**
	 * A separate constant from ar_reset, one higher (2131820687 against 2131820686). The two are
	 * not aliases.
	 */
	public static final int ar_reset2 = 2131820687;

	public static final int ar_retry = 2131820688;

	public static final int ar_rugby = 2131820689;

	public static final int ar_run = 2131820690;

	public static final int ar_sat = 2131820691;

	public static final int ar_security_period = 2131820692;

	public static final int ar_setting = 2131820693;

	public static final int ar_sit_ups = 2131820694;

	public static final int ar_skipping = 2131820695;

	public static final int ar_sleep = 2131820696;

	public static final int ar_spinning_bike = 2131820697;

	public static final int ar_status = 2131820698;

	public static final int ar_steps = 2131820699;

	public static final int ar_stopwatch = 2131820700;

	public static final int ar_sun = 2131820701;

	public static final int ar_swimming = 2131820702;

	public static final int ar_table_tennis = 2131820703;

	public static final int ar_tennis = 2131820704;

	public static final int ar_testing = 2131820705;

	public static final int ar_thu = 2131820706;

	public static final int ar_times = 2131820707;

	public static final int ar_to_app = 2131820708;

	public static final int ar_training = 2131820709;

	public static final int ar_treadmill = 2131820710;

	public static final int ar_tue = 2131820711;

	public static final int ar_turn_off = 2131820712;

	public static final int ar_version = 2131820713;

	public static final int ar_volleyball = 2131820714;

	public static final int ar_walking = 2131820715;

	/**
	 * A separate constant from ar_walking, at 2131820716 against 2131820715.
	 */
	public static final int ar_walking2 = 2131820716;

	public static final int ar_weather = 2131820717;

	public static final int ar_wed = 2131820718;

	public static final int ar_yes = 2131820719;

	public static final int ar_yoga = 2131820720;

	public static final int ask_the_doctor = 2131820721;

	public static final int base_back = 2131820722;

	public static final int base_close = 2131820723;

	public static final int base_title = 2131820724;

	public static final int begin = 2131820725;

	public static final int bind = 2131820726;

	public static final int bind_alias = 2131820727;

	public static final int bind_alias_error_alias_invalid = 2131820728;

	public static final int bind_alias_error_cid_lost = 2131820729;

	public static final int bind_alias_error_connect_lost = 2131820730;

	public static final int bind_alias_error_frequency = 2131820731;

	public static final int bind_alias_error_param_error = 2131820732;

	public static final int bind_alias_error_request_filter = 2131820733;

	public static final int bind_alias_error_sn_invalid = 2131820734;

	public static final int bind_alias_hint = 2131820735;

	public static final int bind_alias_success = 2131820736;

	public static final int bind_alias_unknown_exception = 2131820737;

	public static final int bind_phone_hint = 2131820738;

	public static final int bind_request_sended = 2131820739;

	public static final int bottom_sheet_behavior = 2131820740;

	public static final int brvah_load_complete = 2131820741;

	public static final int brvah_load_end = 2131820742;

	public static final int brvah_load_failed = 2131820743;

	public static final int brvah_loading = 2131820744;

	public static final int button_description = 2131820745;

	/**
	 * A plain name, distinct from the prefixed hms_cancel, ps_cancel, upsdk_cancel and
	 * sensors_analytics_common_cancel. Each of these has its own value.
	 */
	public static final int cancel = 2131820746;

	public static final int catalyst_change_bundle_location = 2131820747;

	public static final int catalyst_copy_button = 2131820748;

	public static final int catalyst_debug = 2131820749;

	public static final int catalyst_debug_chrome = 2131820750;

	public static final int catalyst_debug_chrome_stop = 2131820751;

	public static final int catalyst_debug_connecting = 2131820752;

	public static final int catalyst_debug_error = 2131820753;

	public static final int catalyst_debug_nuclide = 2131820754;

	public static final int catalyst_debug_nuclide_error = 2131820755;

	public static final int catalyst_debug_stop = 2131820756;

	public static final int catalyst_dismiss_button = 2131820757;

	public static final int catalyst_heap_capture = 2131820758;

	public static final int catalyst_hot_reloading = 2131820759;

	public static final int catalyst_hot_reloading_auto_disable = 2131820760;

	public static final int catalyst_hot_reloading_auto_enable = 2131820761;

	public static final int catalyst_hot_reloading_stop = 2131820762;

	public static final int catalyst_inspector = 2131820763;

	public static final int catalyst_loading_from_url = 2131820764;

	public static final int catalyst_perf_monitor = 2131820765;

	public static final int catalyst_perf_monitor_stop = 2131820766;

	public static final int catalyst_reload = 2131820767;

	public static final int catalyst_reload_button = 2131820768;

	public static final int catalyst_reload_error = 2131820769;

	public static final int catalyst_report_button = 2131820770;

	public static final int catalyst_sample_profiler_disable = 2131820771;

	public static final int catalyst_sample_profiler_enable = 2131820772;

	public static final int catalyst_settings = 2131820773;

	public static final int catalyst_settings_title = 2131820774;

	public static final int character_counter_content_description = 2131820775;

	public static final int character_counter_overflowed_content_description = 2131820776;

	public static final int character_counter_pattern = 2131820777;

	public static final int check_memory_card = 2131820778;

	public static final int check_net = 2131820779;

	public static final int check_silent_time_format = 2131820780;

	public static final int chip_text = 2131820781;

	public static final int ci_sdk_msg_type_audio = 2131820782;

	public static final int ci_sdk_msg_type_audio_msg = 2131820783;

	public static final int ci_sdk_msg_type_img = 2131820784;

	public static final int ci_sdk_msg_type_new_msg = 2131820785;

	public static final int ci_sdk_msg_type_video = 2131820786;

	public static final int ci_sdk_summary_already_use_one_times = 2131820787;

	public static final int ci_sdk_summary_audio = 2131820788;

	public static final int ci_sdk_summary_buy_successful = 2131820789;

	public static final int ci_sdk_summary_famous_doc_rec = 2131820790;

	public static final int ci_sdk_summary_jump_url = 2131820791;

	public static final int ci_sdk_summary_old_version = 2131820792;

	public static final int ci_sdk_summary_recv_any_questions = 2131820793;

	public static final int ci_sdk_summary_send_consult_order = 2131820794;

	public static final int ci_sdk_summary_server_card_and_check = 2131820795;

	public static final int ci_sdk_summary_video = 2131820796;

	public static final int ci_sdk_summary_video_over = 2131820797;

	public static final int ci_sdk_user = 2131820798;

	public static final int cid_empty = 2131820799;

	public static final int cid_state = 2131820800;

	public static final int circle_friends = 2131820801;

	public static final int clear_text_end_icon_content_description = 2131820802;

	public static final int clientid = 2131820803;

	/**
	 * Start of the cn_ run: 2131820804 to 2131820892. For example, cn_steps is the 68th suffix
	 * (index 67), so 2131820804 + 67 = 2131820871.
	 */
	public static final int cn_badminton = 2131820804;

	public static final int cn_baseball = 2131820805;

	public static final int cn_basketball = 2131820806;

	public static final int cn_blood_oxygen = 2131820807;

	public static final int cn_bmp = 2131820808;

	public static final int cn_boating = 2131820809;

	public static final int cn_body_temperature = 2131820810;

	public static final int cn_body_temperature_unit = 2131820811;

	public static final int cn_bp = 2131820812;

	public static final int cn_breath = 2131820813;

	public static final int cn_breathing_in = 2131820814;

	public static final int cn_breathing_out = 2131820815;

	public static final int cn_bright = 2131820816;

	public static final int cn_calories = 2131820817;

	public static final int cn_clear_all = 2131820818;

	public static final int cn_cricket = 2131820819;

	public static final int cn_cycling = 2131820820;

	public static final int cn_dancing = 2131820821;

	public static final int cn_data_too_less_to_save = 2131820822;

	public static final int cn_device_name = 2131820823;

	public static final int cn_dial = 2131820824;

	public static final int cn_distance = 2131820825;

	public static final int cn_female_health = 2131820826;

	public static final int cn_find = 2131820827;

	public static final int cn_find_band = 2131820828;

	public static final int cn_finish = 2131820829;

	public static final int cn_football = 2131820830;

	public static final int cn_fri = 2131820831;

	public static final int cn_function = 2131820832;

	public static final int cn_gymnastics = 2131820833;

	public static final int cn_hang_up = 2131820834;

	public static final int cn_heart = 2131820835;

	public static final int cn_hockey = 2131820836;

	public static final int cn_indoor_running = 2131820837;

	public static final int cn_info = 2131820838;

	public static final int cn_jump_jack = 2131820839;

	public static final int cn_kcal = 2131820840;

	public static final int cn_km = 2131820841;

	public static final int cn_mac = 2131820842;

	public static final int cn_menstrual_period = 2131820843;

	public static final int cn_message = 2131820844;

	public static final int cn_mi = 2131820845;

	public static final int cn_mon = 2131820846;

	public static final int cn_more_function = 2131820847;

	public static final int cn_mountaineering = 2131820848;

	public static final int cn_movement_distance = 2131820849;

	public static final int cn_music = 2131820850;

	public static final int cn_no = 2131820851;

	public static final int cn_no_message = 2131820852;

	public static final int cn_off = 2131820853;

	public static final int cn_outdoor_running = 2131820854;

	public static final int cn_ovulation = 2131820855;

	public static final int cn_pause = 2131820856;

	public static final int cn_qr_code = 2131820857;

	public static final int cn_reset = 2131820858;

	public static final int cn_reset2 = 2131820859;

	public static final int cn_retry = 2131820860;

	public static final int cn_rugby = 2131820861;

	public static final int cn_run = 2131820862;

	public static final int cn_sat = 2131820863;

	public static final int cn_security_period = 2131820864;

	public static final int cn_setting = 2131820865;

	public static final int cn_sit_ups = 2131820866;

	public static final int cn_skipping = 2131820867;

	public static final int cn_sleep = 2131820868;

	public static final int cn_spinning_bike = 2131820869;

	public static final int cn_status = 2131820870;

	public static final int cn_steps = 2131820871;

	public static final int cn_stopwatch = 2131820872;

	public static final int cn_sun = 2131820873;

	public static final int cn_swimming = 2131820874;

	public static final int cn_table_tennis = 2131820875;

	public static final int cn_tennis = 2131820876;

	public static final int cn_testing = 2131820877;

	public static final int cn_thu = 2131820878;

	public static final int cn_times = 2131820879;

	public static final int cn_to_app = 2131820880;

	public static final int cn_training = 2131820881;

	public static final int cn_treadmill = 2131820882;

	public static final int cn_tue = 2131820883;

	public static final int cn_turn_off = 2131820884;

	public static final int cn_version = 2131820885;

	public static final int cn_volleyball = 2131820886;

	public static final int cn_walking = 2131820887;

	public static final int cn_walking2 = 2131820888;

	public static final int cn_weather = 2131820889;

	public static final int cn_wed = 2131820890;

	public static final int cn_yes = 2131820891;

	public static final int cn_yoga = 2131820892;

	public static final int code_hint = 2131820893;

	public static final int code_input = 2131820894;

	public static final int combobox_description = 2131820895;

	public static final int common_google_play_services_enable_button = 2131820896;

	public static final int common_google_play_services_enable_text = 2131820897;

	public static final int common_google_play_services_enable_title = 2131820898;

	public static final int common_google_play_services_install_button = 2131820899;

	public static final int common_google_play_services_install_text = 2131820900;

	public static final int common_google_play_services_install_title = 2131820901;

	public static final int common_google_play_services_notification_channel_name = 2131820902;

	public static final int common_google_play_services_notification_ticker = 2131820903;

	public static final int common_google_play_services_unknown_issue = 2131820904;

	public static final int common_google_play_services_unsupported_text = 2131820905;

	public static final int common_google_play_services_update_button = 2131820906;

	public static final int common_google_play_services_update_text = 2131820907;

	public static final int common_google_play_services_update_title = 2131820908;

	public static final int common_google_play_services_updating_text = 2131820909;

	public static final int common_google_play_services_wear_update_text = 2131820910;

	public static final int common_loading = 2131820911;

	public static final int common_open_on_phone = 2131820912;

	public static final int common_signin_button_text = 2131820913;

	public static final int common_signin_button_text_long = 2131820914;

	public static final int confirm = 2131820915;

	public static final int confirm_bind = 2131820916;

	public static final int confirm_setting = 2131820917;

	public static final int confirm_unbind = 2131820918;

	public static final int connect_device = 2131820919;

	public static final int copy = 2131820920;

	public static final int copy_successed = 2131820921;

	public static final int crash_toast = 2131820922;

	public static final int create_an_account = 2131820923;

	public static final int creation_time = 2131820924;

	public static final int credit = 2131820925;

	/**
	 * Start of the cs_ run: 2131820926 to 2131821014, in the same suffix order as ar_.
	 */
	public static final int cs_badminton = 2131820926;

	public static final int cs_baseball = 2131820927;

	public static final int cs_basketball = 2131820928;

	public static final int cs_blood_oxygen = 2131820929;

	public static final int cs_bmp = 2131820930;

	public static final int cs_boating = 2131820931;

	public static final int cs_body_temperature = 2131820932;

	public static final int cs_body_temperature_unit = 2131820933;

	public static final int cs_bp = 2131820934;

	public static final int cs_breath = 2131820935;

	public static final int cs_breathing_in = 2131820936;

	public static final int cs_breathing_out = 2131820937;

	public static final int cs_bright = 2131820938;

	public static final int cs_calories = 2131820939;

	public static final int cs_clear_all = 2131820940;

	public static final int cs_cricket = 2131820941;

	public static final int cs_cycling = 2131820942;

	public static final int cs_dancing = 2131820943;

	public static final int cs_data_too_less_to_save = 2131820944;

	public static final int cs_device_name = 2131820945;

	public static final int cs_dial = 2131820946;

	public static final int cs_distance = 2131820947;

	public static final int cs_female_health = 2131820948;

	public static final int cs_find = 2131820949;

	public static final int cs_find_band = 2131820950;

	public static final int cs_finish = 2131820951;

	public static final int cs_football = 2131820952;

	public static final int cs_fri = 2131820953;

	public static final int cs_function = 2131820954;

	public static final int cs_gymnastics = 2131820955;

	public static final int cs_hang_up = 2131820956;

	public static final int cs_heart = 2131820957;

	public static final int cs_hockey = 2131820958;

	public static final int cs_indoor_running = 2131820959;

	public static final int cs_info = 2131820960;

	public static final int cs_jump_jack = 2131820961;

	public static final int cs_kcal = 2131820962;

	public static final int cs_km = 2131820963;

	public static final int cs_mac = 2131820964;

	public static final int cs_menstrual_period = 2131820965;

	public static final int cs_message = 2131820966;

	public static final int cs_mi = 2131820967;

	public static final int cs_mon = 2131820968;

	public static final int cs_more_function = 2131820969;

	public static final int cs_mountaineering = 2131820970;

	public static final int cs_movement_distance = 2131820971;

	public static final int cs_music = 2131820972;

	public static final int cs_no = 2131820973;

	public static final int cs_no_message = 2131820974;

	public static final int cs_off = 2131820975;

	public static final int cs_outdoor_running = 2131820976;

	public static final int cs_ovulation = 2131820977;

	public static final int cs_pause = 2131820978;

	public static final int cs_qr_code = 2131820979;

	public static final int cs_reset = 2131820980;

	public static final int cs_reset2 = 2131820981;

	public static final int cs_retry = 2131820982;

	public static final int cs_rugby = 2131820983;

	public static final int cs_run = 2131820984;

	public static final int cs_sat = 2131820985;

	public static final int cs_security_period = 2131820986;

	public static final int cs_setting = 2131820987;

	public static final int cs_sit_ups = 2131820988;

	public static final int cs_skipping = 2131820989;

	public static final int cs_sleep = 2131820990;

	public static final int cs_spinning_bike = 2131820991;

	public static final int cs_status = 2131820992;

	public static final int cs_steps = 2131820993;

	public static final int cs_stopwatch = 2131820994;

	public static final int cs_sun = 2131820995;

	public static final int cs_swimming = 2131820996;

	public static final int cs_table_tennis = 2131820997;

	public static final int cs_tennis = 2131820998;

	public static final int cs_testing = 2131820999;

	public static final int cs_thu = 2131821000;

	public static final int cs_times = 2131821001;

	public static final int cs_to_app = 2131821002;

	public static final int cs_training = 2131821003;

	public static final int cs_treadmill = 2131821004;

	public static final int cs_tue = 2131821005;

	public static final int cs_turn_off = 2131821006;

	public static final int cs_version = 2131821007;

	public static final int cs_volleyball = 2131821008;

	public static final int cs_walking = 2131821009;

	public static final int cs_walking2 = 2131821010;

	public static final int cs_weather = 2131821011;

	public static final int cs_wed = 2131821012;

	public static final int cs_yes = 2131821013;

	public static final int cs_yoga = 2131821014;

	/**
	 * Start of the de_ run: 2131821015 to 2131821103. It follows cs_yoga at 2131821014 with no
	 * other name in between.
	 */
	public static final int de_badminton = 2131821015;

	public static final int de_baseball = 2131821016;

	public static final int de_basketball = 2131821017;

	public static final int de_blood_oxygen = 2131821018;

	public static final int de_bmp = 2131821019;

	public static final int de_boating = 2131821020;

	public static final int de_body_temperature = 2131821021;

	public static final int de_body_temperature_unit = 2131821022;

	public static final int de_bp = 2131821023;

	public static final int de_breath = 2131821024;

	public static final int de_breathing_in = 2131821025;

	public static final int de_breathing_out = 2131821026;

	public static final int de_bright = 2131821027;

	public static final int de_calories = 2131821028;

	public static final int de_clear_all = 2131821029;

	public static final int de_cricket = 2131821030;

	public static final int de_cycling = 2131821031;

	public static final int de_dancing = 2131821032;

	public static final int de_data_too_less_to_save = 2131821033;

	public static final int de_device_name = 2131821034;

	public static final int de_dial = 2131821035;

	public static final int de_distance = 2131821036;

	public static final int de_female_health = 2131821037;

	public static final int de_find = 2131821038;

	public static final int de_find_band = 2131821039;

	public static final int de_finish = 2131821040;

	public static final int de_football = 2131821041;

	public static final int de_fri = 2131821042;

	public static final int de_function = 2131821043;

	public static final int de_gymnastics = 2131821044;

	public static final int de_hang_up = 2131821045;

	public static final int de_heart = 2131821046;

	public static final int de_hockey = 2131821047;

	public static final int de_indoor_running = 2131821048;

	public static final int de_info = 2131821049;

	public static final int de_jump_jack = 2131821050;

	public static final int de_kcal = 2131821051;

	public static final int de_km = 2131821052;

	public static final int de_mac = 2131821053;

	public static final int de_menstrual_period = 2131821054;

	public static final int de_message = 2131821055;

	public static final int de_mi = 2131821056;

	public static final int de_mon = 2131821057;

	public static final int de_more_function = 2131821058;

	public static final int de_mountaineering = 2131821059;

	public static final int de_movement_distance = 2131821060;

	public static final int de_music = 2131821061;

	public static final int de_no = 2131821062;

	public static final int de_no_message = 2131821063;

	public static final int de_off = 2131821064;

	public static final int de_outdoor_running = 2131821065;

	public static final int de_ovulation = 2131821066;

	public static final int de_pause = 2131821067;

	public static final int de_qr_code = 2131821068;

	public static final int de_reset = 2131821069;

	public static final int de_reset2 = 2131821070;

	public static final int de_retry = 2131821071;

	public static final int de_rugby = 2131821072;

	public static final int de_run = 2131821073;

	public static final int de_sat = 2131821074;

	public static final int de_security_period = 2131821075;

	public static final int de_setting = 2131821076;

	public static final int de_sit_ups = 2131821077;

	public static final int de_skipping = 2131821078;

	public static final int de_sleep = 2131821079;

	public static final int de_spinning_bike = 2131821080;

	public static final int de_status = 2131821081;

	public static final int de_steps = 2131821082;

	public static final int de_stopwatch = 2131821083;

	public static final int de_sun = 2131821084;

	public static final int de_swimming = 2131821085;

	public static final int de_table_tennis = 2131821086;

	public static final int de_tennis = 2131821087;

	public static final int de_testing = 2131821088;

	public static final int de_thu = 2131821089;

	public static final int de_times = 2131821090;

	public static final int de_to_app = 2131821091;

	public static final int de_training = 2131821092;

	public static final int de_treadmill = 2131821093;

	public static final int de_tue = 2131821094;

	public static final int de_turn_off = 2131821095;

	public static final int de_version = 2131821096;

	public static final int de_volleyball = 2131821097;

	public static final int de_walking = 2131821098;

	public static final int de_walking2 = 2131821099;

	public static final int de_weather = 2131821100;

	public static final int de_wed = 2131821101;

	public static final int de_yes = 2131821102;

	public static final int de_yoga = 2131821103;

	public static final int debit = 2131821104;

	public static final int default_filedownloader_notification_content = 2131821105;

	public static final int default_filedownloader_notification_title = 2131821106;

	public static final int define_zxingandroidembedded = 2131821107;

	public static final int dfu_action_abort = 2131821108;

	public static final int dfu_channel_description = 2131821109;

	public static final int dfu_channel_name = 2131821110;

	public static final int dfu_status_aborted = 2131821111;

	public static final int dfu_status_aborted_msg = 2131821112;

	public static final int dfu_status_aborting = 2131821113;

	public static final int dfu_status_completed = 2131821114;

	public static final int dfu_status_completed_msg = 2131821115;

	public static final int dfu_status_connecting = 2131821116;

	public static final int dfu_status_connecting_msg = 2131821117;

	public static final int dfu_status_disconnecting = 2131821118;

	public static final int dfu_status_disconnecting_msg = 2131821119;

	public static final int dfu_status_error = 2131821120;

	public static final int dfu_status_error_msg = 2131821121;

	public static final int dfu_status_foreground_content = 2131821122;

	public static final int dfu_status_foreground_title = 2131821123;

	public static final int dfu_status_initializing = 2131821124;

	public static final int dfu_status_starting = 2131821125;

	public static final int dfu_status_starting_msg = 2131821126;

	public static final int dfu_status_switching_to_dfu = 2131821127;

	public static final int dfu_status_switching_to_dfu_msg = 2131821128;

	public static final int dfu_status_uploading = 2131821129;

	public static final int dfu_status_uploading_msg = 2131821130;

	public static final int dfu_status_uploading_part = 2131821131;

	public static final int dfu_status_validating = 2131821132;

	public static final int dfu_status_validating_msg = 2131821133;

	public static final int dfu_unknown_name = 2131821134;

	public static final int drugstore = 2131821135;

	public static final int dummy_button = 2131821136;

	public static final int dummy_content = 2131821137;

	public static final int duration = 2131821138;

	public static final int effective_term = 2131821139;

	/**
	 * Start of the en_ run: 2131821140 to 2131821228. A suffix's value is the run start plus its
	 * index, so en_heart (index 31) = 2131821171.
	 */
	public static final int en_badminton = 2131821140;

	public static final int en_baseball = 2131821141;

	public static final int en_basketball = 2131821142;

	public static final int en_blood_oxygen = 2131821143;

	public static final int en_bmp = 2131821144;

	public static final int en_boating = 2131821145;

	public static final int en_body_temperature = 2131821146;

	public static final int en_body_temperature_unit = 2131821147;

	public static final int en_bp = 2131821148;

	public static final int en_breath = 2131821149;

	public static final int en_breathing_in = 2131821150;

	public static final int en_breathing_out = 2131821151;

	public static final int en_bright = 2131821152;

	public static final int en_calories = 2131821153;

	public static final int en_clear_all = 2131821154;

	public static final int en_cricket = 2131821155;

	public static final int en_cycling = 2131821156;

	public static final int en_dancing = 2131821157;

	public static final int en_data_too_less_to_save = 2131821158;

	public static final int en_device_name = 2131821159;

	public static final int en_dial = 2131821160;

	public static final int en_distance = 2131821161;

	public static final int en_female_health = 2131821162;

	public static final int en_find = 2131821163;

	public static final int en_find_band = 2131821164;

	public static final int en_finish = 2131821165;

	public static final int en_football = 2131821166;

	public static final int en_fri = 2131821167;

	public static final int en_function = 2131821168;

	public static final int en_gymnastics = 2131821169;

	public static final int en_hang_up = 2131821170;

	public static final int en_heart = 2131821171;

	public static final int en_hockey = 2131821172;

	public static final int en_indoor_running = 2131821173;

	public static final int en_info = 2131821174;

	public static final int en_jump_jack = 2131821175;

	public static final int en_kcal = 2131821176;

	public static final int en_km = 2131821177;

	public static final int en_mac = 2131821178;

	public static final int en_menstrual_period = 2131821179;

	public static final int en_message = 2131821180;

	public static final int en_mi = 2131821181;

	public static final int en_mon = 2131821182;

	public static final int en_more_function = 2131821183;

	public static final int en_mountaineering = 2131821184;

	public static final int en_movement_distance = 2131821185;

	public static final int en_music = 2131821186;

	public static final int en_no = 2131821187;

	public static final int en_no_message = 2131821188;

	public static final int en_off = 2131821189;

	public static final int en_outdoor_running = 2131821190;

	public static final int en_ovulation = 2131821191;

	public static final int en_pause = 2131821192;

	public static final int en_qr_code = 2131821193;

	public static final int en_reset = 2131821194;

	public static final int en_reset2 = 2131821195;

	public static final int en_retry = 2131821196;

	public static final int en_rugby = 2131821197;

	public static final int en_run = 2131821198;

	public static final int en_sat = 2131821199;

	public static final int en_security_period = 2131821200;

	public static final int en_setting = 2131821201;

	public static final int en_sit_ups = 2131821202;

	public static final int en_skipping = 2131821203;

	public static final int en_sleep = 2131821204;

	public static final int en_spinning_bike = 2131821205;

	public static final int en_status = 2131821206;

	public static final int en_steps = 2131821207;

	public static final int en_stopwatch = 2131821208;

	public static final int en_sun = 2131821209;

	public static final int en_swimming = 2131821210;

	public static final int en_table_tennis = 2131821211;

	public static final int en_tennis = 2131821212;

	public static final int en_testing = 2131821213;

	public static final int en_thu = 2131821214;

	public static final int en_times = 2131821215;

	public static final int en_to_app = 2131821216;

	public static final int en_training = 2131821217;

	public static final int en_treadmill = 2131821218;

	public static final int en_tue = 2131821219;

	public static final int en_turn_off = 2131821220;

	public static final int en_version = 2131821221;

	public static final int en_volleyball = 2131821222;

	public static final int en_walking = 2131821223;

	public static final int en_walking2 = 2131821224;

	public static final int en_weather = 2131821225;

	public static final int en_wed = 2131821226;

	public static final int en_yes = 2131821227;

	public static final int en_yoga = 2131821228;

	public static final int enter_the_correct_graph_number = 2131821229;

	public static final int enter_the_correct_phone_number = 2131821230;

	public static final int error_icon_content_description = 2131821231;

	/**
	 * Start of the es_ run: 2131821232 to 2131821320, in the same suffix order.
	 */
	public static final int es_badminton = 2131821232;

	public static final int es_baseball = 2131821233;

	public static final int es_basketball = 2131821234;

	public static final int es_blood_oxygen = 2131821235;

	public static final int es_bmp = 2131821236;

	public static final int es_boating = 2131821237;

	public static final int es_body_temperature = 2131821238;

	public static final int es_body_temperature_unit = 2131821239;

	public static final int es_bp = 2131821240;

	public static final int es_breath = 2131821241;

	public static final int es_breathing_in = 2131821242;

	public static final int es_breathing_out = 2131821243;

	public static final int es_bright = 2131821244;

	public static final int es_calories = 2131821245;

	public static final int es_clear_all = 2131821246;

	public static final int es_cricket = 2131821247;

	public static final int es_cycling = 2131821248;

	public static final int es_dancing = 2131821249;

	public static final int es_data_too_less_to_save = 2131821250;

	public static final int es_device_name = 2131821251;

	public static final int es_dial = 2131821252;

	public static final int es_distance = 2131821253;

	public static final int es_female_health = 2131821254;

	public static final int es_find = 2131821255;

	public static final int es_find_band = 2131821256;

	public static final int es_finish = 2131821257;

	public static final int es_football = 2131821258;

	public static final int es_fri = 2131821259;

	public static final int es_function = 2131821260;

	public static final int es_gymnastics = 2131821261;

	public static final int es_hang_up = 2131821262;

	public static final int es_heart = 2131821263;

	public static final int es_hockey = 2131821264;

	public static final int es_indoor_running = 2131821265;

	public static final int es_info = 2131821266;

	public static final int es_jump_jack = 2131821267;

	public static final int es_kcal = 2131821268;

	public static final int es_km = 2131821269;

	public static final int es_mac = 2131821270;

	public static final int es_menstrual_period = 2131821271;

	public static final int es_message = 2131821272;

	public static final int es_mi = 2131821273;

	public static final int es_mon = 2131821274;

	public static final int es_more_function = 2131821275;

	public static final int es_mountaineering = 2131821276;

	public static final int es_movement_distance = 2131821277;

	public static final int es_music = 2131821278;

	public static final int es_no = 2131821279;

	public static final int es_no_message = 2131821280;

	public static final int es_off = 2131821281;

	public static final int es_outdoor_running = 2131821282;

	public static final int es_ovulation = 2131821283;

	public static final int es_pause = 2131821284;

	public static final int es_qr_code = 2131821285;

	public static final int es_reset = 2131821286;

	public static final int es_reset2 = 2131821287;

	public static final int es_retry = 2131821288;

	public static final int es_rugby = 2131821289;

	public static final int es_run = 2131821290;

	public static final int es_sat = 2131821291;

	public static final int es_security_period = 2131821292;

	public static final int es_setting = 2131821293;

	public static final int es_sit_ups = 2131821294;

	public static final int es_skipping = 2131821295;

	public static final int es_sleep = 2131821296;

	public static final int es_spinning_bike = 2131821297;

	public static final int es_status = 2131821298;

	public static final int es_steps = 2131821299;

	public static final int es_stopwatch = 2131821300;

	public static final int es_sun = 2131821301;

	public static final int es_swimming = 2131821302;

	public static final int es_table_tennis = 2131821303;

	public static final int es_tennis = 2131821304;

	public static final int es_testing = 2131821305;

	public static final int es_thu = 2131821306;

	public static final int es_times = 2131821307;

	public static final int es_to_app = 2131821308;

	public static final int es_training = 2131821309;

	public static final int es_treadmill = 2131821310;

	public static final int es_tue = 2131821311;

	public static final int es_turn_off = 2131821312;

	public static final int es_version = 2131821313;

	public static final int es_volleyball = 2131821314;

	public static final int es_walking = 2131821315;

	public static final int es_walking2 = 2131821316;

	public static final int es_weather = 2131821317;

	public static final int es_wed = 2131821318;

	public static final int es_yes = 2131821319;

	public static final int es_yoga = 2131821320;

	public static final int exposed_dropdown_menu_content_description = 2131821321;

	public static final int fab_transformation_scrim_behavior = 2131821322;

	public static final int fab_transformation_sheet_behavior = 2131821323;

	public static final int family_count = 2131821324;

	public static final int family_doctor = 2131821325;

	public static final int family_health_monthly = 2131821326;

	public static final int family_health_monthly_desc = 2131821327;

	/**
	 * Start of the fr_ run: 2131821328 to 2131821416.
	 */
	public static final int fr_badminton = 2131821328;

	public static final int fr_baseball = 2131821329;

	public static final int fr_basketball = 2131821330;

	public static final int fr_blood_oxygen = 2131821331;

	public static final int fr_bmp = 2131821332;

	public static final int fr_boating = 2131821333;

	public static final int fr_body_temperature = 2131821334;

	public static final int fr_body_temperature_unit = 2131821335;

	public static final int fr_bp = 2131821336;

	public static final int fr_breath = 2131821337;

	public static final int fr_breathing_in = 2131821338;

	public static final int fr_breathing_out = 2131821339;

	public static final int fr_bright = 2131821340;

	public static final int fr_calories = 2131821341;

	public static final int fr_clear_all = 2131821342;

	public static final int fr_cricket = 2131821343;

	public static final int fr_cycling = 2131821344;

	public static final int fr_dancing = 2131821345;

	public static final int fr_data_too_less_to_save = 2131821346;

	public static final int fr_device_name = 2131821347;

	public static final int fr_dial = 2131821348;

	public static final int fr_distance = 2131821349;

	public static final int fr_female_health = 2131821350;

	public static final int fr_find = 2131821351;

	public static final int fr_find_band = 2131821352;

	public static final int fr_finish = 2131821353;

	public static final int fr_football = 2131821354;

	public static final int fr_fri = 2131821355;

	public static final int fr_function = 2131821356;

	public static final int fr_gymnastics = 2131821357;

	public static final int fr_hang_up = 2131821358;

	public static final int fr_heart = 2131821359;

	public static final int fr_hockey = 2131821360;

	public static final int fr_indoor_running = 2131821361;

	public static final int fr_info = 2131821362;

	public static final int fr_jump_jack = 2131821363;

	public static final int fr_kcal = 2131821364;

	public static final int fr_km = 2131821365;

	public static final int fr_mac = 2131821366;

	public static final int fr_menstrual_period = 2131821367;

	public static final int fr_message = 2131821368;

	public static final int fr_mi = 2131821369;

	public static final int fr_mon = 2131821370;

	public static final int fr_more_function = 2131821371;

	public static final int fr_mountaineering = 2131821372;

	public static final int fr_movement_distance = 2131821373;

	public static final int fr_music = 2131821374;

	public static final int fr_no = 2131821375;

	public static final int fr_no_message = 2131821376;

	public static final int fr_off = 2131821377;

	public static final int fr_outdoor_running = 2131821378;

	public static final int fr_ovulation = 2131821379;

	public static final int fr_pause = 2131821380;

	public static final int fr_qr_code = 2131821381;

	public static final int fr_reset = 2131821382;

	public static final int fr_reset2 = 2131821383;

	public static final int fr_retry = 2131821384;

	public static final int fr_rugby = 2131821385;

	public static final int fr_run = 2131821386;

	public static final int fr_sat = 2131821387;

	public static final int fr_security_period = 2131821388;

	public static final int fr_setting = 2131821389;

	public static final int fr_sit_ups = 2131821390;

	public static final int fr_skipping = 2131821391;

	public static final int fr_sleep = 2131821392;

	public static final int fr_spinning_bike = 2131821393;

	public static final int fr_status = 2131821394;

	public static final int fr_steps = 2131821395;

	public static final int fr_stopwatch = 2131821396;

	public static final int fr_sun = 2131821397;

	public static final int fr_swimming = 2131821398;

	public static final int fr_table_tennis = 2131821399;

	public static final int fr_tennis = 2131821400;

	public static final int fr_testing = 2131821401;

	public static final int fr_thu = 2131821402;

	public static final int fr_times = 2131821403;

	public static final int fr_to_app = 2131821404;

	public static final int fr_training = 2131821405;

	public static final int fr_treadmill = 2131821406;

	public static final int fr_tue = 2131821407;

	public static final int fr_turn_off = 2131821408;

	public static final int fr_version = 2131821409;

	public static final int fr_volleyball = 2131821410;

	public static final int fr_walking = 2131821411;

	public static final int fr_walking2 = 2131821412;

	public static final int fr_weather = 2131821413;

	public static final int fr_wed = 2131821414;

	public static final int fr_yes = 2131821415;

	public static final int fr_yoga = 2131821416;

	public static final int generate_poster = 2131821417;

	public static final int get_verify_code = 2131821418;

	public static final int go_set = 2131821419;

	public static final int header_description = 2131821420;

	public static final int health_file = 2131821421;

	public static final int health_manager = 2131821422;

	/**
	 * Start of the hi_ run: 2131821423 to 2131821511. hide_bottom_view_on_scroll_behavior comes
	 * right after it, because '_' sorts before 'd'.
	 */
	public static final int hi_badminton = 2131821423;

	public static final int hi_baseball = 2131821424;

	public static final int hi_basketball = 2131821425;

	public static final int hi_blood_oxygen = 2131821426;

	public static final int hi_bmp = 2131821427;

	public static final int hi_boating = 2131821428;

	public static final int hi_body_temperature = 2131821429;

	public static final int hi_body_temperature_unit = 2131821430;

	public static final int hi_bp = 2131821431;

	public static final int hi_breath = 2131821432;

	public static final int hi_breathing_in = 2131821433;

	public static final int hi_breathing_out = 2131821434;

	public static final int hi_bright = 2131821435;

	public static final int hi_calories = 2131821436;

	public static final int hi_clear_all = 2131821437;

	public static final int hi_cricket = 2131821438;

	public static final int hi_cycling = 2131821439;

	public static final int hi_dancing = 2131821440;

	public static final int hi_data_too_less_to_save = 2131821441;

	public static final int hi_device_name = 2131821442;

	public static final int hi_dial = 2131821443;

	public static final int hi_distance = 2131821444;

	public static final int hi_female_health = 2131821445;

	public static final int hi_find = 2131821446;

	public static final int hi_find_band = 2131821447;

	public static final int hi_finish = 2131821448;

	public static final int hi_football = 2131821449;

	public static final int hi_fri = 2131821450;

	public static final int hi_function = 2131821451;

	public static final int hi_gymnastics = 2131821452;

	public static final int hi_hang_up = 2131821453;

	public static final int hi_heart = 2131821454;

	public static final int hi_hockey = 2131821455;

	public static final int hi_indoor_running = 2131821456;

	public static final int hi_info = 2131821457;

	public static final int hi_jump_jack = 2131821458;

	public static final int hi_kcal = 2131821459;

	public static final int hi_km = 2131821460;

	public static final int hi_mac = 2131821461;

	public static final int hi_menstrual_period = 2131821462;

	public static final int hi_message = 2131821463;

	public static final int hi_mi = 2131821464;

	public static final int hi_mon = 2131821465;

	public static final int hi_more_function = 2131821466;

	public static final int hi_mountaineering = 2131821467;

	public static final int hi_movement_distance = 2131821468;

	public static final int hi_music = 2131821469;

	public static final int hi_no = 2131821470;

	public static final int hi_no_message = 2131821471;

	public static final int hi_off = 2131821472;

	public static final int hi_outdoor_running = 2131821473;

	public static final int hi_ovulation = 2131821474;

	public static final int hi_pause = 2131821475;

	public static final int hi_qr_code = 2131821476;

	public static final int hi_reset = 2131821477;

	public static final int hi_reset2 = 2131821478;

	public static final int hi_retry = 2131821479;

	public static final int hi_rugby = 2131821480;

	public static final int hi_run = 2131821481;

	public static final int hi_sat = 2131821482;

	public static final int hi_security_period = 2131821483;

	public static final int hi_setting = 2131821484;

	public static final int hi_sit_ups = 2131821485;

	public static final int hi_skipping = 2131821486;

	public static final int hi_sleep = 2131821487;

	public static final int hi_spinning_bike = 2131821488;

	public static final int hi_status = 2131821489;

	public static final int hi_steps = 2131821490;

	public static final int hi_stopwatch = 2131821491;

	public static final int hi_sun = 2131821492;

	public static final int hi_swimming = 2131821493;

	public static final int hi_table_tennis = 2131821494;

	public static final int hi_tennis = 2131821495;

	public static final int hi_testing = 2131821496;

	public static final int hi_thu = 2131821497;

	public static final int hi_times = 2131821498;

	public static final int hi_to_app = 2131821499;

	public static final int hi_training = 2131821500;

	public static final int hi_treadmill = 2131821501;

	public static final int hi_tue = 2131821502;

	public static final int hi_turn_off = 2131821503;

	public static final int hi_version = 2131821504;

	public static final int hi_volleyball = 2131821505;

	public static final int hi_walking = 2131821506;

	public static final int hi_walking2 = 2131821507;

	public static final int hi_weather = 2131821508;

	public static final int hi_wed = 2131821509;

	public static final int hi_yes = 2131821510;

	public static final int hi_yoga = 2131821511;

	public static final int hide_bottom_view_on_scroll_behavior = 2131821512;

	public static final int hint_id_no = 2131821513;

	public static final int hint_mobile = 2131821514;

	public static final int hint_nm = 2131821515;

	/**
	 * Start of the hk_ run: 2131821516 to 2131821604. It sorts before the hms_ names because 'k'
	 * comes before 'm'.
	 */
	public static final int hk_badminton = 2131821516;

	public static final int hk_baseball = 2131821517;

	public static final int hk_basketball = 2131821518;

	public static final int hk_blood_oxygen = 2131821519;

	public static final int hk_bmp = 2131821520;

	public static final int hk_boating = 2131821521;

	public static final int hk_body_temperature = 2131821522;

	public static final int hk_body_temperature_unit = 2131821523;

	public static final int hk_bp = 2131821524;

	public static final int hk_breath = 2131821525;

	public static final int hk_breathing_in = 2131821526;

	public static final int hk_breathing_out = 2131821527;

	public static final int hk_bright = 2131821528;

	public static final int hk_calories = 2131821529;

	public static final int hk_clear_all = 2131821530;

	public static final int hk_cricket = 2131821531;

	public static final int hk_cycling = 2131821532;

	public static final int hk_dancing = 2131821533;

	public static final int hk_data_too_less_to_save = 2131821534;

	public static final int hk_device_name = 2131821535;

	public static final int hk_dial = 2131821536;

	public static final int hk_distance = 2131821537;

	public static final int hk_female_health = 2131821538;

	public static final int hk_find = 2131821539;

	public static final int hk_find_band = 2131821540;

	public static final int hk_finish = 2131821541;

	public static final int hk_football = 2131821542;

	public static final int hk_fri = 2131821543;

	public static final int hk_function = 2131821544;

	public static final int hk_gymnastics = 2131821545;

	public static final int hk_hang_up = 2131821546;

	public static final int hk_heart = 2131821547;

	public static final int hk_hockey = 2131821548;

	public static final int hk_indoor_running = 2131821549;

	public static final int hk_info = 2131821550;

	public static final int hk_jump_jack = 2131821551;

	public static final int hk_kcal = 2131821552;

	public static final int hk_km = 2131821553;

	public static final int hk_mac = 2131821554;

	public static final int hk_menstrual_period = 2131821555;

	public static final int hk_message = 2131821556;

	public static final int hk_mi = 2131821557;

	public static final int hk_mon = 2131821558;

	public static final int hk_more_function = 2131821559;

	public static final int hk_mountaineering = 2131821560;

	public static final int hk_movement_distance = 2131821561;

	public static final int hk_music = 2131821562;

	public static final int hk_no = 2131821563;

	public static final int hk_no_message = 2131821564;

	public static final int hk_off = 2131821565;

	public static final int hk_outdoor_running = 2131821566;

	public static final int hk_ovulation = 2131821567;

	public static final int hk_pause = 2131821568;

	public static final int hk_qr_code = 2131821569;

	public static final int hk_reset = 2131821570;

	public static final int hk_reset2 = 2131821571;

	public static final int hk_retry = 2131821572;

	public static final int hk_rugby = 2131821573;

	public static final int hk_run = 2131821574;

	public static final int hk_sat = 2131821575;

	public static final int hk_security_period = 2131821576;

	public static final int hk_setting = 2131821577;

	public static final int hk_sit_ups = 2131821578;

	public static final int hk_skipping = 2131821579;

	public static final int hk_sleep = 2131821580;

	public static final int hk_spinning_bike = 2131821581;

	public static final int hk_status = 2131821582;

	public static final int hk_steps = 2131821583;

	public static final int hk_stopwatch = 2131821584;

	public static final int hk_sun = 2131821585;

	public static final int hk_swimming = 2131821586;

	public static final int hk_table_tennis = 2131821587;

	public static final int hk_tennis = 2131821588;

	public static final int hk_testing = 2131821589;

	public static final int hk_thu = 2131821590;

	public static final int hk_times = 2131821591;

	public static final int hk_to_app = 2131821592;

	public static final int hk_training = 2131821593;

	public static final int hk_treadmill = 2131821594;

	public static final int hk_tue = 2131821595;

	public static final int hk_turn_off = 2131821596;

	public static final int hk_version = 2131821597;

	public static final int hk_volleyball = 2131821598;

	public static final int hk_walking = 2131821599;

	public static final int hk_walking2 = 2131821600;

	public static final int hk_weather = 2131821601;

	public static final int hk_wed = 2131821602;

	public static final int hk_yes = 2131821603;

	public static final int hk_yoga = 2131821604;

	public static final int hms_abort = 2131821605;

	public static final int hms_abort_message = 2131821606;

	public static final int hms_apk_not_installed_hints = 2131821607;

	public static final int hms_bindfaildlg_message = 2131821608;

	public static final int hms_bindfaildlg_title = 2131821609;

	public static final int hms_cancel = 2131821610;

	public static final int hms_check_failure = 2131821611;

	public static final int hms_check_no_update = 2131821612;

	public static final int hms_checking = 2131821613;

	public static final int hms_confirm = 2131821614;

	public static final int hms_download_failure = 2131821615;

	public static final int hms_download_no_space = 2131821616;

	public static final int hms_download_retry = 2131821617;

	public static final int hms_downloading = 2131821618;

	public static final int hms_downloading_loading = 2131821619;

	public static final int hms_downloading_new = 2131821620;

	public static final int hms_gamebox_name = 2131821621;

	public static final int hms_install = 2131821622;

	public static final int hms_install_message = 2131821623;

	public static final int hms_is_spoof = 2131821624;

	public static final int hms_push_channel = 2131821625;

	public static final int hms_push_google = 2131821626;

	public static final int hms_push_vmall = 2131821627;

	public static final int hms_retry = 2131821628;

	public static final int hms_spoof_hints = 2131821629;

	public static final int hms_update = 2131821630;

	public static final int hms_update_message = 2131821631;

	public static final int hms_update_message_new = 2131821632;

	public static final int hms_update_title = 2131821633;

	/**
	 * Start of the hu_ run: 2131821634 to 2131821722.
	 */
	public static final int hu_badminton = 2131821634;

	public static final int hu_baseball = 2131821635;

	public static final int hu_basketball = 2131821636;

	public static final int hu_blood_oxygen = 2131821637;

	public static final int hu_bmp = 2131821638;

	public static final int hu_boating = 2131821639;

	public static final int hu_body_temperature = 2131821640;

	public static final int hu_body_temperature_unit = 2131821641;

	public static final int hu_bp = 2131821642;

	public static final int hu_breath = 2131821643;

	public static final int hu_breathing_in = 2131821644;

	public static final int hu_breathing_out = 2131821645;

	public static final int hu_bright = 2131821646;

	public static final int hu_calories = 2131821647;

	public static final int hu_clear_all = 2131821648;

	public static final int hu_cricket = 2131821649;

	public static final int hu_cycling = 2131821650;

	public static final int hu_dancing = 2131821651;

	public static final int hu_data_too_less_to_save = 2131821652;

	public static final int hu_device_name = 2131821653;

	public static final int hu_dial = 2131821654;

	public static final int hu_distance = 2131821655;

	public static final int hu_female_health = 2131821656;

	public static final int hu_find = 2131821657;

	public static final int hu_find_band = 2131821658;

	public static final int hu_finish = 2131821659;

	public static final int hu_football = 2131821660;

	public static final int hu_fri = 2131821661;

	public static final int hu_function = 2131821662;

	public static final int hu_gymnastics = 2131821663;

	public static final int hu_hang_up = 2131821664;

	public static final int hu_heart = 2131821665;

	public static final int hu_hockey = 2131821666;

	public static final int hu_indoor_running = 2131821667;

	public static final int hu_info = 2131821668;

	public static final int hu_jump_jack = 2131821669;

	public static final int hu_kcal = 2131821670;

	public static final int hu_km = 2131821671;

	public static final int hu_mac = 2131821672;

	public static final int hu_menstrual_period = 2131821673;

	public static final int hu_message = 2131821674;

	public static final int hu_mi = 2131821675;

	public static final int hu_mon = 2131821676;

	public static final int hu_more_function = 2131821677;

	public static final int hu_mountaineering = 2131821678;

	public static final int hu_movement_distance = 2131821679;

	public static final int hu_music = 2131821680;

	public static final int hu_no = 2131821681;

	public static final int hu_no_message = 2131821682;

	public static final int hu_off = 2131821683;

	public static final int hu_outdoor_running = 2131821684;

	public static final int hu_ovulation = 2131821685;

	public static final int hu_pause = 2131821686;

	public static final int hu_qr_code = 2131821687;

	public static final int hu_reset = 2131821688;

	public static final int hu_reset2 = 2131821689;

	public static final int hu_retry = 2131821690;

	public static final int hu_rugby = 2131821691;

	public static final int hu_run = 2131821692;

	public static final int hu_sat = 2131821693;

	public static final int hu_security_period = 2131821694;

	public static final int hu_setting = 2131821695;

	public static final int hu_sit_ups = 2131821696;

	public static final int hu_skipping = 2131821697;

	public static final int hu_sleep = 2131821698;

	public static final int hu_spinning_bike = 2131821699;

	public static final int hu_status = 2131821700;

	public static final int hu_steps = 2131821701;

	public static final int hu_stopwatch = 2131821702;

	public static final int hu_sun = 2131821703;

	public static final int hu_swimming = 2131821704;

	public static final int hu_table_tennis = 2131821705;

	public static final int hu_tennis = 2131821706;

	public static final int hu_testing = 2131821707;

	public static final int hu_thu = 2131821708;

	public static final int hu_times = 2131821709;

	public static final int hu_to_app = 2131821710;

	public static final int hu_training = 2131821711;

	public static final int hu_treadmill = 2131821712;

	public static final int hu_tue = 2131821713;

	public static final int hu_turn_off = 2131821714;

	public static final int hu_version = 2131821715;

	public static final int hu_volleyball = 2131821716;

	public static final int hu_walking = 2131821717;

	public static final int hu_walking2 = 2131821718;

	public static final int hu_weather = 2131821719;

	public static final int hu_wed = 2131821720;

	public static final int hu_yes = 2131821721;

	public static final int hu_yoga = 2131821722;

	public static final int i_know = 2131821723;

	public static final int icon_content_description = 2131821724;

	public static final int image_description = 2131821725;

	public static final int imagebutton_description = 2131821726;

	/**
	 * Start of the in_ run: 2131821727 to 2131821815.
	 */
	public static final int in_badminton = 2131821727;

	public static final int in_baseball = 2131821728;

	public static final int in_basketball = 2131821729;

	public static final int in_blood_oxygen = 2131821730;

	public static final int in_bmp = 2131821731;

	public static final int in_boating = 2131821732;

	public static final int in_body_temperature = 2131821733;

	public static final int in_body_temperature_unit = 2131821734;

	public static final int in_bp = 2131821735;

	public static final int in_breath = 2131821736;

	public static final int in_breathing_in = 2131821737;

	public static final int in_breathing_out = 2131821738;

	public static final int in_bright = 2131821739;

	public static final int in_calories = 2131821740;

	public static final int in_clear_all = 2131821741;

	public static final int in_cricket = 2131821742;

	public static final int in_cycling = 2131821743;

	public static final int in_dancing = 2131821744;

	public static final int in_data_too_less_to_save = 2131821745;

	public static final int in_device_name = 2131821746;

	public static final int in_dial = 2131821747;

	public static final int in_distance = 2131821748;

	public static final int in_female_health = 2131821749;

	public static final int in_find = 2131821750;

	public static final int in_find_band = 2131821751;

	public static final int in_finish = 2131821752;

	public static final int in_football = 2131821753;

	public static final int in_fri = 2131821754;

	public static final int in_function = 2131821755;

	public static final int in_gymnastics = 2131821756;

	public static final int in_hang_up = 2131821757;

	public static final int in_heart = 2131821758;

	public static final int in_hockey = 2131821759;

	public static final int in_indoor_running = 2131821760;

	public static final int in_info = 2131821761;

	public static final int in_jump_jack = 2131821762;

	public static final int in_kcal = 2131821763;

	public static final int in_km = 2131821764;

	public static final int in_mac = 2131821765;

	public static final int in_menstrual_period = 2131821766;

	public static final int in_message = 2131821767;

	public static final int in_mi = 2131821768;

	public static final int in_mon = 2131821769;

	public static final int in_more_function = 2131821770;

	public static final int in_mountaineering = 2131821771;

	public static final int in_movement_distance = 2131821772;

	public static final int in_music = 2131821773;

	public static final int in_no = 2131821774;

	public static final int in_no_message = 2131821775;

	public static final int in_off = 2131821776;

	public static final int in_outdoor_running = 2131821777;

	public static final int in_ovulation = 2131821778;

	public static final int in_pause = 2131821779;

	public static final int in_qr_code = 2131821780;

	public static final int in_reset = 2131821781;

	public static final int in_reset2 = 2131821782;

	public static final int in_retry = 2131821783;

	public static final int in_rugby = 2131821784;

	public static final int in_run = 2131821785;

	public static final int in_sat = 2131821786;

	public static final int in_security_period = 2131821787;

	public static final int in_setting = 2131821788;

	public static final int in_sit_ups = 2131821789;

	public static final int in_skipping = 2131821790;

	public static final int in_sleep = 2131821791;

	public static final int in_spinning_bike = 2131821792;

	public static final int in_status = 2131821793;

	public static final int in_steps = 2131821794;

	public static final int in_stopwatch = 2131821795;

	public static final int in_sun = 2131821796;

	public static final int in_swimming = 2131821797;

	public static final int in_table_tennis = 2131821798;

	public static final int in_tennis = 2131821799;

	public static final int in_testing = 2131821800;

	public static final int in_thu = 2131821801;

	public static final int in_times = 2131821802;

	public static final int in_to_app = 2131821803;

	public static final int in_training = 2131821804;

	public static final int in_treadmill = 2131821805;

	public static final int in_tue = 2131821806;

	public static final int in_turn_off = 2131821807;

	public static final int in_version = 2131821808;

	public static final int in_volleyball = 2131821809;

	public static final int in_walking = 2131821810;

	public static final int in_walking2 = 2131821811;

	public static final int in_weather = 2131821812;

	public static final int in_wed = 2131821813;

	public static final int in_yes = 2131821814;

	public static final int in_yoga = 2131821815;

	public static final int input_alias = 2131821816;

	public static final int input_phone_number_hint = 2131821817;

	public static final int input_tag = 2131821818;

	public static final int input_verify_code_hint = 2131821819;

	public static final int internet_set = 2131821820;

	/**
	 * Start of the it_ run: 2131821821 to 2131821909.
	 */
	public static final int it_badminton = 2131821821;

	public static final int it_baseball = 2131821822;

	public static final int it_basketball = 2131821823;

	public static final int it_blood_oxygen = 2131821824;

	public static final int it_bmp = 2131821825;

	public static final int it_boating = 2131821826;

	public static final int it_body_temperature = 2131821827;

	public static final int it_body_temperature_unit = 2131821828;

	public static final int it_bp = 2131821829;

	public static final int it_breath = 2131821830;

	public static final int it_breathing_in = 2131821831;

	public static final int it_breathing_out = 2131821832;

	public static final int it_bright = 2131821833;

	public static final int it_calories = 2131821834;

	public static final int it_clear_all = 2131821835;

	public static final int it_cricket = 2131821836;

	public static final int it_cycling = 2131821837;

	public static final int it_dancing = 2131821838;

	public static final int it_data_too_less_to_save = 2131821839;

	public static final int it_device_name = 2131821840;

	public static final int it_dial = 2131821841;

	public static final int it_distance = 2131821842;

	public static final int it_female_health = 2131821843;

	public static final int it_find = 2131821844;

	public static final int it_find_band = 2131821845;

	public static final int it_finish = 2131821846;

	public static final int it_football = 2131821847;

	public static final int it_fri = 2131821848;

	public static final int it_function = 2131821849;

	public static final int it_gymnastics = 2131821850;

	public static final int it_hang_up = 2131821851;

	public static final int it_heart = 2131821852;

	public static final int it_hockey = 2131821853;

	public static final int it_indoor_running = 2131821854;

	public static final int it_info = 2131821855;

	public static final int it_jump_jack = 2131821856;

	public static final int it_kcal = 2131821857;

	public static final int it_km = 2131821858;

	public static final int it_mac = 2131821859;

	public static final int it_menstrual_period = 2131821860;

	public static final int it_message = 2131821861;

	public static final int it_mi = 2131821862;

	public static final int it_mon = 2131821863;

	public static final int it_more_function = 2131821864;

	public static final int it_mountaineering = 2131821865;

	public static final int it_movement_distance = 2131821866;

	public static final int it_music = 2131821867;

	public static final int it_no = 2131821868;

	public static final int it_no_message = 2131821869;

	public static final int it_off = 2131821870;

	public static final int it_outdoor_running = 2131821871;

	public static final int it_ovulation = 2131821872;

	public static final int it_pause = 2131821873;

	public static final int it_qr_code = 2131821874;

	public static final int it_reset = 2131821875;

	public static final int it_reset2 = 2131821876;

	public static final int it_retry = 2131821877;

	public static final int it_rugby = 2131821878;

	public static final int it_run = 2131821879;

	public static final int it_sat = 2131821880;

	public static final int it_security_period = 2131821881;

	public static final int it_setting = 2131821882;

	public static final int it_sit_ups = 2131821883;

	public static final int it_skipping = 2131821884;

	public static final int it_sleep = 2131821885;

	public static final int it_spinning_bike = 2131821886;

	public static final int it_status = 2131821887;

	public static final int it_steps = 2131821888;

	public static final int it_stopwatch = 2131821889;

	public static final int it_sun = 2131821890;

	public static final int it_swimming = 2131821891;

	public static final int it_table_tennis = 2131821892;

	public static final int it_tennis = 2131821893;

	public static final int it_testing = 2131821894;

	public static final int it_thu = 2131821895;

	public static final int it_times = 2131821896;

	public static final int it_to_app = 2131821897;

	public static final int it_training = 2131821898;

	public static final int it_treadmill = 2131821899;

	public static final int it_tue = 2131821900;

	public static final int it_turn_off = 2131821901;

	public static final int it_version = 2131821902;

	public static final int it_volleyball = 2131821903;

	public static final int it_walking = 2131821904;

	public static final int it_walking2 = 2131821905;

	public static final int it_weather = 2131821906;

	public static final int it_wed = 2131821907;

	public static final int it_yes = 2131821908;

	public static final int it_yoga = 2131821909;

	public static final int item_view_role_description = 2131821910;

	/**
	 * Start of the iw_ run: 2131821911 to 2131821999.
	 */
	public static final int iw_badminton = 2131821911;

	public static final int iw_baseball = 2131821912;

	public static final int iw_basketball = 2131821913;

	public static final int iw_blood_oxygen = 2131821914;

	public static final int iw_bmp = 2131821915;

	public static final int iw_boating = 2131821916;

	public static final int iw_body_temperature = 2131821917;

	public static final int iw_body_temperature_unit = 2131821918;

	public static final int iw_bp = 2131821919;

	public static final int iw_breath = 2131821920;

	public static final int iw_breathing_in = 2131821921;

	public static final int iw_breathing_out = 2131821922;

	public static final int iw_bright = 2131821923;

	public static final int iw_calories = 2131821924;

	public static final int iw_clear_all = 2131821925;

	public static final int iw_cricket = 2131821926;

	public static final int iw_cycling = 2131821927;

	public static final int iw_dancing = 2131821928;

	public static final int iw_data_too_less_to_save = 2131821929;

	public static final int iw_device_name = 2131821930;

	public static final int iw_dial = 2131821931;

	public static final int iw_distance = 2131821932;

	public static final int iw_female_health = 2131821933;

	public static final int iw_find = 2131821934;

	public static final int iw_find_band = 2131821935;

	public static final int iw_finish = 2131821936;

	public static final int iw_football = 2131821937;

	public static final int iw_fri = 2131821938;

	public static final int iw_function = 2131821939;

	public static final int iw_gymnastics = 2131821940;

	public static final int iw_hang_up = 2131821941;

	public static final int iw_heart = 2131821942;

	public static final int iw_hockey = 2131821943;

	public static final int iw_indoor_running = 2131821944;

	public static final int iw_info = 2131821945;

	public static final int iw_jump_jack = 2131821946;

	public static final int iw_kcal = 2131821947;

	public static final int iw_km = 2131821948;

	public static final int iw_mac = 2131821949;

	public static final int iw_menstrual_period = 2131821950;

	public static final int iw_message = 2131821951;

	public static final int iw_mi = 2131821952;

	public static final int iw_mon = 2131821953;

	public static final int iw_more_function = 2131821954;

	public static final int iw_mountaineering = 2131821955;

	public static final int iw_movement_distance = 2131821956;

	public static final int iw_music = 2131821957;

	public static final int iw_no = 2131821958;

	public static final int iw_no_message = 2131821959;

	public static final int iw_off = 2131821960;

	public static final int iw_outdoor_running = 2131821961;

	public static final int iw_ovulation = 2131821962;

	public static final int iw_pause = 2131821963;

	public static final int iw_qr_code = 2131821964;

	public static final int iw_reset = 2131821965;

	public static final int iw_reset2 = 2131821966;

	public static final int iw_retry = 2131821967;

	public static final int iw_rugby = 2131821968;

	public static final int iw_run = 2131821969;

	public static final int iw_sat = 2131821970;

	public static final int iw_security_period = 2131821971;

	public static final int iw_setting = 2131821972;

	public static final int iw_sit_ups = 2131821973;

	public static final int iw_skipping = 2131821974;

	public static final int iw_sleep = 2131821975;

	public static final int iw_spinning_bike = 2131821976;

	public static final int iw_status = 2131821977;

	public static final int iw_steps = 2131821978;

	public static final int iw_stopwatch = 2131821979;

	public static final int iw_sun = 2131821980;

	public static final int iw_swimming = 2131821981;

	public static final int iw_table_tennis = 2131821982;

	public static final int iw_tennis = 2131821983;

	public static final int iw_testing = 2131821984;

	public static final int iw_thu = 2131821985;

	public static final int iw_times = 2131821986;

	public static final int iw_to_app = 2131821987;

	public static final int iw_training = 2131821988;

	public static final int iw_treadmill = 2131821989;

	public static final int iw_tue = 2131821990;

	public static final int iw_turn_off = 2131821991;

	public static final int iw_version = 2131821992;

	public static final int iw_volleyball = 2131821993;

	public static final int iw_walking = 2131821994;

	public static final int iw_walking2 = 2131821995;

	public static final int iw_weather = 2131821996;

	public static final int iw_wed = 2131821997;

	public static final int iw_yes = 2131821998;

	public static final int iw_yoga = 2131821999;

	/**
	 * Start of the ja_ run: 2131822000 to 2131822088. It directly follows iw_yoga at 2131821999.
	 */
	public static final int ja_badminton = 2131822000;

	public static final int ja_baseball = 2131822001;

	public static final int ja_basketball = 2131822002;

	public static final int ja_blood_oxygen = 2131822003;

	public static final int ja_bmp = 2131822004;

	public static final int ja_boating = 2131822005;

	public static final int ja_body_temperature = 2131822006;

	public static final int ja_body_temperature_unit = 2131822007;

	public static final int ja_bp = 2131822008;

	public static final int ja_breath = 2131822009;

	public static final int ja_breathing_in = 2131822010;

	public static final int ja_breathing_out = 2131822011;

	public static final int ja_bright = 2131822012;

	public static final int ja_calories = 2131822013;

	public static final int ja_clear_all = 2131822014;

	public static final int ja_cricket = 2131822015;

	public static final int ja_cycling = 2131822016;

	public static final int ja_dancing = 2131822017;

	public static final int ja_data_too_less_to_save = 2131822018;

	public static final int ja_device_name = 2131822019;

	public static final int ja_dial = 2131822020;

	public static final int ja_distance = 2131822021;

	public static final int ja_female_health = 2131822022;

	public static final int ja_find = 2131822023;

	public static final int ja_find_band = 2131822024;

	public static final int ja_finish = 2131822025;

	public static final int ja_football = 2131822026;

	public static final int ja_fri = 2131822027;

	public static final int ja_function = 2131822028;

	public static final int ja_gymnastics = 2131822029;

	public static final int ja_hang_up = 2131822030;

	public static final int ja_heart = 2131822031;

	public static final int ja_hockey = 2131822032;

	public static final int ja_indoor_running = 2131822033;

	public static final int ja_info = 2131822034;

	public static final int ja_jump_jack = 2131822035;

	public static final int ja_kcal = 2131822036;

	public static final int ja_km = 2131822037;

	public static final int ja_mac = 2131822038;

	public static final int ja_menstrual_period = 2131822039;

	public static final int ja_message = 2131822040;

	public static final int ja_mi = 2131822041;

	public static final int ja_mon = 2131822042;

	public static final int ja_more_function = 2131822043;

	public static final int ja_mountaineering = 2131822044;

	public static final int ja_movement_distance = 2131822045;

	public static final int ja_music = 2131822046;

	public static final int ja_no = 2131822047;

	public static final int ja_no_message = 2131822048;

	public static final int ja_off = 2131822049;

	public static final int ja_outdoor_running = 2131822050;

	public static final int ja_ovulation = 2131822051;

	public static final int ja_pause = 2131822052;

	public static final int ja_qr_code = 2131822053;

	public static final int ja_reset = 2131822054;

	public static final int ja_reset2 = 2131822055;

	public static final int ja_retry = 2131822056;

	public static final int ja_rugby = 2131822057;

	public static final int ja_run = 2131822058;

	public static final int ja_sat = 2131822059;

	public static final int ja_security_period = 2131822060;

	public static final int ja_setting = 2131822061;

	public static final int ja_sit_ups = 2131822062;

	public static final int ja_skipping = 2131822063;

	public static final int ja_sleep = 2131822064;

	public static final int ja_spinning_bike = 2131822065;

	public static final int ja_status = 2131822066;

	public static final int ja_steps = 2131822067;

	public static final int ja_stopwatch = 2131822068;

	public static final int ja_sun = 2131822069;

	public static final int ja_swimming = 2131822070;

	public static final int ja_table_tennis = 2131822071;

	public static final int ja_tennis = 2131822072;

	public static final int ja_testing = 2131822073;

	public static final int ja_thu = 2131822074;

	public static final int ja_times = 2131822075;

	public static final int ja_to_app = 2131822076;

	public static final int ja_training = 2131822077;

	public static final int ja_treadmill = 2131822078;

	public static final int ja_tue = 2131822079;

	public static final int ja_turn_off = 2131822080;

	public static final int ja_version = 2131822081;

	public static final int ja_volleyball = 2131822082;

	public static final int ja_walking = 2131822083;

	public static final int ja_walking2 = 2131822084;

	public static final int ja_weather = 2131822085;

	public static final int ja_wed = 2131822086;

	public static final int ja_yes = 2131822087;

	public static final int ja_yoga = 2131822088;

	/**
	 * Start of the ko_ run: 2131822089 to 2131822177. It directly follows ja_yoga.
	 */
	public static final int ko_badminton = 2131822089;

	public static final int ko_baseball = 2131822090;

	public static final int ko_basketball = 2131822091;

	public static final int ko_blood_oxygen = 2131822092;

	public static final int ko_bmp = 2131822093;

	public static final int ko_boating = 2131822094;

	public static final int ko_body_temperature = 2131822095;

	public static final int ko_body_temperature_unit = 2131822096;

	public static final int ko_bp = 2131822097;

	public static final int ko_breath = 2131822098;

	public static final int ko_breathing_in = 2131822099;

	public static final int ko_breathing_out = 2131822100;

	public static final int ko_bright = 2131822101;

	public static final int ko_calories = 2131822102;

	public static final int ko_clear_all = 2131822103;

	public static final int ko_cricket = 2131822104;

	public static final int ko_cycling = 2131822105;

	public static final int ko_dancing = 2131822106;

	public static final int ko_data_too_less_to_save = 2131822107;

	public static final int ko_device_name = 2131822108;

	public static final int ko_dial = 2131822109;

	public static final int ko_distance = 2131822110;

	public static final int ko_female_health = 2131822111;

	public static final int ko_find = 2131822112;

	public static final int ko_find_band = 2131822113;

	public static final int ko_finish = 2131822114;

	public static final int ko_football = 2131822115;

	public static final int ko_fri = 2131822116;

	public static final int ko_function = 2131822117;

	public static final int ko_gymnastics = 2131822118;

	public static final int ko_hang_up = 2131822119;

	public static final int ko_heart = 2131822120;

	public static final int ko_hockey = 2131822121;

	public static final int ko_indoor_running = 2131822122;

	public static final int ko_info = 2131822123;

	public static final int ko_jump_jack = 2131822124;

	public static final int ko_kcal = 2131822125;

	public static final int ko_km = 2131822126;

	public static final int ko_mac = 2131822127;

	public static final int ko_menstrual_period = 2131822128;

	public static final int ko_message = 2131822129;

	public static final int ko_mi = 2131822130;

	public static final int ko_mon = 2131822131;

	public static final int ko_more_function = 2131822132;

	public static final int ko_mountaineering = 2131822133;

	public static final int ko_movement_distance = 2131822134;

	public static final int ko_music = 2131822135;

	public static final int ko_no = 2131822136;

	public static final int ko_no_message = 2131822137;

	public static final int ko_off = 2131822138;

	public static final int ko_outdoor_running = 2131822139;

	public static final int ko_ovulation = 2131822140;

	public static final int ko_pause = 2131822141;

	public static final int ko_qr_code = 2131822142;

	public static final int ko_reset = 2131822143;

	public static final int ko_reset2 = 2131822144;

	public static final int ko_retry = 2131822145;

	public static final int ko_rugby = 2131822146;

	public static final int ko_run = 2131822147;

	public static final int ko_sat = 2131822148;

	public static final int ko_security_period = 2131822149;

	public static final int ko_setting = 2131822150;

	public static final int ko_sit_ups = 2131822151;

	public static final int ko_skipping = 2131822152;

	public static final int ko_sleep = 2131822153;

	public static final int ko_spinning_bike = 2131822154;

	public static final int ko_status = 2131822155;

	public static final int ko_steps = 2131822156;

	public static final int ko_stopwatch = 2131822157;

	public static final int ko_sun = 2131822158;

	public static final int ko_swimming = 2131822159;

	public static final int ko_table_tennis = 2131822160;

	public static final int ko_tennis = 2131822161;

	public static final int ko_testing = 2131822162;

	public static final int ko_thu = 2131822163;

	public static final int ko_times = 2131822164;

	public static final int ko_to_app = 2131822165;

	public static final int ko_training = 2131822166;

	public static final int ko_treadmill = 2131822167;

	public static final int ko_tue = 2131822168;

	public static final int ko_turn_off = 2131822169;

	public static final int ko_version = 2131822170;

	public static final int ko_volleyball = 2131822171;

	public static final int ko_walking = 2131822172;

	public static final int ko_walking2 = 2131822173;

	public static final int ko_weather = 2131822174;

	public static final int ko_wed = 2131822175;

	public static final int ko_yes = 2131822176;

	public static final int ko_yoga = 2131822177;

	public static final int legal_notice_agreement = 2131822178;

	public static final int library_zxingandroidembedded_author = 2131822179;

	public static final int library_zxingandroidembedded_authorWebsite = 2131822180;

	public static final int library_zxingandroidembedded_isOpenSource = 2131822181;

	public static final int library_zxingandroidembedded_libraryDescription = 2131822182;

	public static final int library_zxingandroidembedded_libraryName = 2131822183;

	public static final int library_zxingandroidembedded_libraryVersion = 2131822184;

	public static final int library_zxingandroidembedded_libraryWebsite = 2131822185;

	public static final int library_zxingandroidembedded_licenseId = 2131822186;

	public static final int library_zxingandroidembedded_repositoryLink = 2131822187;

	public static final int link_description = 2131822188;

	public static final int local = 2131822189;

	public static final int log_cleared = 2131822190;

	public static final int login_agree_protocol_prompt = 2131822191;

	public static final int login_hint = 2131822192;

	public static final int login_register = 2131822193;

	public static final int login_success = 2131822194;

	public static final int login_welcome = 2131822195;

	public static final int login_welcome_tai_yi = 2131822196;

	public static final int material_slider_range_end = 2131822197;

	public static final int material_slider_range_start = 2131822198;

	public static final int medical_hall = 2131822199;

	public static final int member = 2131822200;

	public static final int menu_description = 2131822201;

	public static final int menubar_description = 2131822202;

	public static final int menuitem_description = 2131822203;

	public static final int message = 2131822204;

	public static final int mobile = 2131822205;

	public static final int mtrl_badge_numberless_content_description = 2131822206;

	public static final int mtrl_chip_close_icon_content_description = 2131822207;

	public static final int mtrl_exceed_max_badge_number_content_description = 2131822208;

	public static final int mtrl_exceed_max_badge_number_suffix = 2131822209;

	public static final int mtrl_picker_a11y_next_month = 2131822210;

	public static final int mtrl_picker_a11y_prev_month = 2131822211;

	public static final int mtrl_picker_announce_current_selection = 2131822212;

	public static final int mtrl_picker_cancel = 2131822213;

	public static final int mtrl_picker_confirm = 2131822214;

	public static final int mtrl_picker_date_header_selected = 2131822215;

	public static final int mtrl_picker_date_header_title = 2131822216;

	public static final int mtrl_picker_date_header_unselected = 2131822217;

	public static final int mtrl_picker_day_of_week_column_header = 2131822218;

	public static final int mtrl_picker_invalid_format = 2131822219;

	public static final int mtrl_picker_invalid_format_example = 2131822220;

	public static final int mtrl_picker_invalid_format_use = 2131822221;

	public static final int mtrl_picker_invalid_range = 2131822222;

	public static final int mtrl_picker_navigate_to_year_description = 2131822223;

	public static final int mtrl_picker_out_of_range = 2131822224;

	public static final int mtrl_picker_range_header_only_end_selected = 2131822225;

	public static final int mtrl_picker_range_header_only_start_selected = 2131822226;

	public static final int mtrl_picker_range_header_selected = 2131822227;

	public static final int mtrl_picker_range_header_title = 2131822228;

	public static final int mtrl_picker_range_header_unselected = 2131822229;

	public static final int mtrl_picker_save = 2131822230;

	public static final int mtrl_picker_text_input_date_hint = 2131822231;

	public static final int mtrl_picker_text_input_date_range_end_hint = 2131822232;

	public static final int mtrl_picker_text_input_date_range_start_hint = 2131822233;

	public static final int mtrl_picker_text_input_day_abbr = 2131822234;

	public static final int mtrl_picker_text_input_month_abbr = 2131822235;

	public static final int mtrl_picker_text_input_year_abbr = 2131822236;

	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131822237;

	public static final int mtrl_picker_toggle_to_day_selection = 2131822238;

	public static final int mtrl_picker_toggle_to_text_input_mode = 2131822239;

	public static final int mtrl_picker_toggle_to_year_selection = 2131822240;

	public static final int my = 2131822241;

	public static final int my_service = 2131822242;

	public static final int name = 2131822243;

	public static final int network_invalid = 2131822244;

	public static final int next_s = 2131822245;

	/**
	 * Start of the nl_ run: 2131822246 to 2131822334.
	 */
	public static final int nl_badminton = 2131822246;

	public static final int nl_baseball = 2131822247;

	public static final int nl_basketball = 2131822248;

	public static final int nl_blood_oxygen = 2131822249;

	public static final int nl_bmp = 2131822250;

	public static final int nl_boating = 2131822251;

	public static final int nl_body_temperature = 2131822252;

	public static final int nl_body_temperature_unit = 2131822253;

	public static final int nl_bp = 2131822254;

	public static final int nl_breath = 2131822255;

	public static final int nl_breathing_in = 2131822256;

	public static final int nl_breathing_out = 2131822257;

	public static final int nl_bright = 2131822258;

	public static final int nl_calories = 2131822259;

	public static final int nl_clear_all = 2131822260;

	public static final int nl_cricket = 2131822261;

	public static final int nl_cycling = 2131822262;

	public static final int nl_dancing = 2131822263;

	public static final int nl_data_too_less_to_save = 2131822264;

	public static final int nl_device_name = 2131822265;

	public static final int nl_dial = 2131822266;

	public static final int nl_distance = 2131822267;

	public static final int nl_female_health = 2131822268;

	public static final int nl_find = 2131822269;

	public static final int nl_find_band = 2131822270;

	public static final int nl_finish = 2131822271;

	public static final int nl_football = 2131822272;

	public static final int nl_fri = 2131822273;

	public static final int nl_function = 2131822274;

	public static final int nl_gymnastics = 2131822275;

	public static final int nl_hang_up = 2131822276;

	public static final int nl_heart = 2131822277;

	public static final int nl_hockey = 2131822278;

	public static final int nl_indoor_running = 2131822279;

	public static final int nl_info = 2131822280;

	public static final int nl_jump_jack = 2131822281;

	public static final int nl_kcal = 2131822282;

	public static final int nl_km = 2131822283;

	public static final int nl_mac = 2131822284;

	public static final int nl_menstrual_period = 2131822285;

	public static final int nl_message = 2131822286;

	public static final int nl_mi = 2131822287;

	public static final int nl_mon = 2131822288;

	public static final int nl_more_function = 2131822289;

	public static final int nl_mountaineering = 2131822290;

	public static final int nl_movement_distance = 2131822291;

	public static final int nl_music = 2131822292;

	public static final int nl_no = 2131822293;

	public static final int nl_no_message = 2131822294;

	public static final int nl_off = 2131822295;

	public static final int nl_outdoor_running = 2131822296;

	public static final int nl_ovulation = 2131822297;

	public static final int nl_pause = 2131822298;

	public static final int nl_qr_code = 2131822299;

	public static final int nl_reset = 2131822300;

	public static final int nl_reset2 = 2131822301;

	public static final int nl_retry = 2131822302;

	public static final int nl_rugby = 2131822303;

	public static final int nl_run = 2131822304;

	public static final int nl_sat = 2131822305;

	public static final int nl_security_period = 2131822306;

	public static final int nl_setting = 2131822307;

	public static final int nl_sit_ups = 2131822308;

	public static final int nl_skipping = 2131822309;

	public static final int nl_sleep = 2131822310;

	public static final int nl_spinning_bike = 2131822311;

	public static final int nl_status = 2131822312;

	public static final int nl_steps = 2131822313;

	public static final int nl_stopwatch = 2131822314;

	public static final int nl_sun = 2131822315;

	public static final int nl_swimming = 2131822316;

	public static final int nl_table_tennis = 2131822317;

	public static final int nl_tennis = 2131822318;

	public static final int nl_testing = 2131822319;

	public static final int nl_thu = 2131822320;

	public static final int nl_times = 2131822321;

	public static final int nl_to_app = 2131822322;

	public static final int nl_training = 2131822323;

	public static final int nl_treadmill = 2131822324;

	public static final int nl_tue = 2131822325;

	public static final int nl_turn_off = 2131822326;

	public static final int nl_version = 2131822327;

	public static final int nl_volleyball = 2131822328;

	public static final int nl_walking = 2131822329;

	public static final int nl_walking2 = 2131822330;

	public static final int nl_weather = 2131822331;

	public static final int nl_wed = 2131822332;

	public static final int nl_yes = 2131822333;

	public static final int nl_yoga = 2131822334;

	public static final int no_clientid = 2131822335;

	public static final int no_internet = 2131822336;

	public static final int no_news = 2131822337;

	public static final int notification_setting_hint = 2131822338;

	public static final int notification_setting_title = 2131822339;

	public static final int offline = 2131822340;

	public static final int online = 2131822341;

	public static final int online_state = 2131822342;

	public static final int order_amount = 2131822343;

	public static final int order_center = 2131822344;

	public static final int order_info = 2131822345;

	public static final int order_name = 2131822346;

	public static final int order_no = 2131822347;

	public static final int other_login = 2131822348;

	public static final int packageName = 2131822349;

	public static final int password_toggle_content_description = 2131822350;

	public static final int path_password_eye = 2131822351;

	public static final int path_password_eye_mask_strike_through = 2131822352;

	public static final int path_password_eye_mask_visible = 2131822353;

	public static final int path_password_strike_through = 2131822354;

	public static final int patient_main = 2131822355;

	public static final int pdfvp_ready_to_download = 2131822356;

	public static final int phone_number_cn = 2131822357;

	public static final int picture_too_max = 2131822358;

	/**
	 * Start of the pl_ run: 2131822359 to 2131822447.
	 */
	public static final int pl_badminton = 2131822359;

	public static final int pl_baseball = 2131822360;

	public static final int pl_basketball = 2131822361;

	public static final int pl_blood_oxygen = 2131822362;

	public static final int pl_bmp = 2131822363;

	public static final int pl_boating = 2131822364;

	public static final int pl_body_temperature = 2131822365;

	public static final int pl_body_temperature_unit = 2131822366;

	public static final int pl_bp = 2131822367;

	public static final int pl_breath = 2131822368;

	public static final int pl_breathing_in = 2131822369;

	public static final int pl_breathing_out = 2131822370;

	public static final int pl_bright = 2131822371;

	public static final int pl_calories = 2131822372;

	public static final int pl_clear_all = 2131822373;

	public static final int pl_cricket = 2131822374;

	public static final int pl_cycling = 2131822375;

	public static final int pl_dancing = 2131822376;

	public static final int pl_data_too_less_to_save = 2131822377;

	public static final int pl_device_name = 2131822378;

	public static final int pl_dial = 2131822379;

	public static final int pl_distance = 2131822380;

	public static final int pl_female_health = 2131822381;

	public static final int pl_find = 2131822382;

	public static final int pl_find_band = 2131822383;

	public static final int pl_finish = 2131822384;

	public static final int pl_football = 2131822385;

	public static final int pl_fri = 2131822386;

	public static final int pl_function = 2131822387;

	public static final int pl_gymnastics = 2131822388;

	public static final int pl_hang_up = 2131822389;

	public static final int pl_heart = 2131822390;

	public static final int pl_hockey = 2131822391;

	public static final int pl_indoor_running = 2131822392;

	public static final int pl_info = 2131822393;

	public static final int pl_jump_jack = 2131822394;

	public static final int pl_kcal = 2131822395;

	public static final int pl_km = 2131822396;

	public static final int pl_mac = 2131822397;

	public static final int pl_menstrual_period = 2131822398;

	public static final int pl_message = 2131822399;

	public static final int pl_mi = 2131822400;

	public static final int pl_mon = 2131822401;

	public static final int pl_more_function = 2131822402;

	public static final int pl_mountaineering = 2131822403;

	public static final int pl_movement_distance = 2131822404;

	public static final int pl_music = 2131822405;

	public static final int pl_no = 2131822406;

	public static final int pl_no_message = 2131822407;

	public static final int pl_off = 2131822408;

	public static final int pl_outdoor_running = 2131822409;

	public static final int pl_ovulation = 2131822410;

	public static final int pl_pause = 2131822411;

	public static final int pl_qr_code = 2131822412;

	public static final int pl_reset = 2131822413;

	public static final int pl_reset2 = 2131822414;

	public static final int pl_retry = 2131822415;

	public static final int pl_rugby = 2131822416;

	public static final int pl_run = 2131822417;

	public static final int pl_sat = 2131822418;

	public static final int pl_security_period = 2131822419;

	public static final int pl_setting = 2131822420;

	public static final int pl_sit_ups = 2131822421;

	public static final int pl_skipping = 2131822422;

	public static final int pl_sleep = 2131822423;

	public static final int pl_spinning_bike = 2131822424;

	public static final int pl_status = 2131822425;

	public static final int pl_steps = 2131822426;

	public static final int pl_stopwatch = 2131822427;

	public static final int pl_sun = 2131822428;

	public static final int pl_swimming = 2131822429;

	public static final int pl_table_tennis = 2131822430;

	public static final int pl_tennis = 2131822431;

	public static final int pl_testing = 2131822432;

	public static final int pl_thu = 2131822433;

	public static final int pl_times = 2131822434;

	public static final int pl_to_app = 2131822435;

	public static final int pl_training = 2131822436;

	public static final int pl_treadmill = 2131822437;

	public static final int pl_tue = 2131822438;

	public static final int pl_turn_off = 2131822439;

	public static final int pl_version = 2131822440;

	public static final int pl_volleyball = 2131822441;

	public static final int pl_walking = 2131822442;

	public static final int pl_walking2 = 2131822443;

	public static final int pl_weather = 2131822444;

	public static final int pl_wed = 2131822445;

	public static final int pl_yes = 2131822446;

	public static final int pl_yoga = 2131822447;

	public static final int please_check_memory_card = 2131822448;

	public static final int pmsg = 2131822449;

	public static final int privacy_agree = 2131822450;

	public static final int privacy_notice_agreement = 2131822451;

	public static final int privacy_title = 2131822452;

	public static final int privacy_un_agree = 2131822453;

	public static final int progressbar_description = 2131822454;

	public static final int prompt_graph_phone = 2131822455;

	public static final int prompt_phone = 2131822456;

	public static final int protect_children_rule = 2131822457;

	public static final int ps_all_audio = 2131822458;

	public static final int ps_audio = 2131822459;

	public static final int ps_audio_empty = 2131822460;

	public static final int ps_audio_error = 2131822461;

	public static final int ps_camera = 2131822462;

	public static final int ps_camera_roll = 2131822463;

	public static final int ps_camera_roll_num = 2131822464;

	public static final int ps_cancel = 2131822465;

	public static final int ps_choose_limit_seconds = 2131822466;

	public static final int ps_choose_max_seconds = 2131822467;

	public static final int ps_choose_min_seconds = 2131822468;

	public static final int ps_completed = 2131822469;

	public static final int ps_confirm = 2131822470;

	public static final int ps_current_month = 2131822471;

	public static final int ps_current_week = 2131822472;

	public static final int ps_data_exception = 2131822473;

	public static final int ps_data_null = 2131822474;

	public static final int ps_default_original_image = 2131822475;

	public static final int ps_done = 2131822476;

	public static final int ps_done_front_num = 2131822477;

	public static final int ps_editor = 2131822478;

	public static final int ps_empty = 2131822479;

	public static final int ps_empty_audio_title = 2131822480;

	public static final int ps_empty_title = 2131822481;

	public static final int ps_error = 2131822482;

	public static final int ps_gif_tag = 2131822483;

	public static final int ps_go_setting = 2131822484;

	public static final int ps_jurisdiction = 2131822485;

	public static final int ps_know = 2131822486;

	public static final int ps_long_chart = 2131822487;

	public static final int ps_message_audio_max_num = 2131822488;

	public static final int ps_message_max_num = 2131822489;

	public static final int ps_message_video_max_num = 2131822490;

	public static final int ps_min_audio_num = 2131822491;

	public static final int ps_min_img_num = 2131822492;

	public static final int ps_min_video_num = 2131822493;

	public static final int ps_not_crop_data = 2131822494;

	public static final int ps_original_image = 2131822495;

	public static final int ps_pause_audio = 2131822496;

	public static final int ps_photograph = 2131822497;

	public static final int ps_play_audio = 2131822498;

	public static final int ps_please = 2131822499;

	public static final int ps_please_select = 2131822500;

	public static final int ps_preview = 2131822501;

	public static final int ps_preview_image_num = 2131822502;

	public static final int ps_preview_num = 2131822503;

	public static final int ps_prompt = 2131822504;

	public static final int ps_prompt_audio_content = 2131822505;

	public static final int ps_prompt_image_content = 2131822506;

	public static final int ps_prompt_video_content = 2131822507;

	public static final int ps_quit_audio = 2131822508;

	public static final int ps_record_video = 2131822509;

	public static final int ps_rule = 2131822510;

	public static final int ps_save_audio_error = 2131822511;

	public static final int ps_save_image_error = 2131822512;

	public static final int ps_save_success = 2131822513;

	public static final int ps_save_video_error = 2131822514;

	public static final int ps_select = 2131822515;

	public static final int ps_select_audio_max_second = 2131822516;

	public static final int ps_select_audio_min_second = 2131822517;

	public static final int ps_select_max_size = 2131822518;

	public static final int ps_select_min_size = 2131822519;

	public static final int ps_select_no_support = 2131822520;

	public static final int ps_select_video_max_second = 2131822521;

	public static final int ps_select_video_min_second = 2131822522;

	public static final int ps_send = 2131822523;

	public static final int ps_send_num = 2131822524;

	public static final int ps_stop_audio = 2131822525;

	public static final int ps_take_picture = 2131822526;

	public static final int ps_tape = 2131822527;

	public static final int ps_use_camera = 2131822528;

	public static final int ps_use_sound = 2131822529;

	public static final int ps_video_error = 2131822530;

	public static final int ps_video_toast = 2131822531;

	public static final int ps_warning = 2131822532;

	public static final int ps_webp_tag = 2131822533;

	public static final int psmsg = 2131822534;

	/**
	 * Start of the pt_ run: 2131822535 to 2131822623.
	 */
	public static final int pt_badminton = 2131822535;

	public static final int pt_baseball = 2131822536;

	public static final int pt_basketball = 2131822537;

	public static final int pt_blood_oxygen = 2131822538;

	public static final int pt_bmp = 2131822539;

	public static final int pt_boating = 2131822540;

	public static final int pt_body_temperature = 2131822541;

	public static final int pt_body_temperature_unit = 2131822542;

	public static final int pt_bp = 2131822543;

	public static final int pt_breath = 2131822544;

	public static final int pt_breathing_in = 2131822545;

	public static final int pt_breathing_out = 2131822546;

	public static final int pt_bright = 2131822547;

	public static final int pt_calories = 2131822548;

	public static final int pt_clear_all = 2131822549;

	public static final int pt_cricket = 2131822550;

	public static final int pt_cycling = 2131822551;

	public static final int pt_dancing = 2131822552;

	public static final int pt_data_too_less_to_save = 2131822553;

	public static final int pt_device_name = 2131822554;

	public static final int pt_dial = 2131822555;

	public static final int pt_distance = 2131822556;

	public static final int pt_female_health = 2131822557;

	public static final int pt_find = 2131822558;

	public static final int pt_find_band = 2131822559;

	public static final int pt_finish = 2131822560;

	public static final int pt_football = 2131822561;

	public static final int pt_fri = 2131822562;

	public static final int pt_function = 2131822563;

	public static final int pt_gymnastics = 2131822564;

	public static final int pt_hang_up = 2131822565;

	public static final int pt_heart = 2131822566;

	public static final int pt_hockey = 2131822567;

	public static final int pt_indoor_running = 2131822568;

	public static final int pt_info = 2131822569;

	public static final int pt_jump_jack = 2131822570;

	public static final int pt_kcal = 2131822571;

	public static final int pt_km = 2131822572;

	public static final int pt_mac = 2131822573;

	public static final int pt_menstrual_period = 2131822574;

	public static final int pt_message = 2131822575;

	public static final int pt_mi = 2131822576;

	public static final int pt_mon = 2131822577;

	public static final int pt_more_function = 2131822578;

	public static final int pt_mountaineering = 2131822579;

	public static final int pt_movement_distance = 2131822580;

	public static final int pt_music = 2131822581;

	public static final int pt_no = 2131822582;

	public static final int pt_no_message = 2131822583;

	public static final int pt_off = 2131822584;

	public static final int pt_outdoor_running = 2131822585;

	public static final int pt_ovulation = 2131822586;

	public static final int pt_pause = 2131822587;

	public static final int pt_qr_code = 2131822588;

	public static final int pt_reset = 2131822589;

	public static final int pt_reset2 = 2131822590;

	public static final int pt_retry = 2131822591;

	public static final int pt_rugby = 2131822592;

	public static final int pt_run = 2131822593;

	public static final int pt_sat = 2131822594;

	public static final int pt_security_period = 2131822595;

	public static final int pt_setting = 2131822596;

	public static final int pt_sit_ups = 2131822597;

	public static final int pt_skipping = 2131822598;

	public static final int pt_sleep = 2131822599;

	public static final int pt_spinning_bike = 2131822600;

	public static final int pt_status = 2131822601;

	public static final int pt_steps = 2131822602;

	public static final int pt_stopwatch = 2131822603;

	public static final int pt_sun = 2131822604;

	public static final int pt_swimming = 2131822605;

	public static final int pt_table_tennis = 2131822606;

	public static final int pt_tennis = 2131822607;

	public static final int pt_testing = 2131822608;

	public static final int pt_thu = 2131822609;

	public static final int pt_times = 2131822610;

	public static final int pt_to_app = 2131822611;

	public static final int pt_training = 2131822612;

	public static final int pt_treadmill = 2131822613;

	public static final int pt_tue = 2131822614;

	public static final int pt_turn_off = 2131822615;

	public static final int pt_version = 2131822616;

	public static final int pt_volleyball = 2131822617;

	public static final int pt_walking = 2131822618;

	public static final int pt_walking2 = 2131822619;

	public static final int pt_weather = 2131822620;

	public static final int pt_wed = 2131822621;

	public static final int pt_yes = 2131822622;

	public static final int pt_yoga = 2131822623;

	public static final int push_cat_body = 2131822624;

	public static final int push_cat_head = 2131822625;

	public static final int push_notification_msg_content = 2131822626;

	public static final int push_notification_msg_title = 2131822627;

	public static final int push_notification_title = 2131822628;

	public static final int push_transmission_data = 2131822629;

	public static final int quick_login = 2131822630;

	public static final int radiogroup_description = 2131822631;

	public static final int rationale_ask = 2131822632;

	public static final int rationale_ask_again = 2131822633;

	public static final int reacquire = 2131822634;

	public static final int refresh_session_dialog_cancel = 2131822635;

	public static final int refresh_session_dialog_confirm = 2131822636;

	public static final int refresh_session_dialog_title = 2131822637;

	public static final int rn_advice_download_with_wifi = 2131822638;

	public static final int rn_found_new_plugin_version = 2131822639;

	public static final int rn_is_downloading_wait = 2131822640;

	public static final int rn_tab_description = 2131822641;

	/**
	 * Start of the ro_ run: 2131822642 to 2131822730.
	 */
	public static final int ro_badminton = 2131822642;

	public static final int ro_baseball = 2131822643;

	public static final int ro_basketball = 2131822644;

	public static final int ro_blood_oxygen = 2131822645;

	public static final int ro_bmp = 2131822646;

	public static final int ro_boating = 2131822647;

	public static final int ro_body_temperature = 2131822648;

	public static final int ro_body_temperature_unit = 2131822649;

	public static final int ro_bp = 2131822650;

	public static final int ro_breath = 2131822651;

	public static final int ro_breathing_in = 2131822652;

	public static final int ro_breathing_out = 2131822653;

	public static final int ro_bright = 2131822654;

	public static final int ro_calories = 2131822655;

	public static final int ro_clear_all = 2131822656;

	public static final int ro_cricket = 2131822657;

	public static final int ro_cycling = 2131822658;

	public static final int ro_dancing = 2131822659;

	public static final int ro_data_too_less_to_save = 2131822660;

	public static final int ro_device_name = 2131822661;

	public static final int ro_dial = 2131822662;

	public static final int ro_distance = 2131822663;

	public static final int ro_female_health = 2131822664;

	public static final int ro_find = 2131822665;

	public static final int ro_find_band = 2131822666;

	public static final int ro_finish = 2131822667;

	public static final int ro_football = 2131822668;

	public static final int ro_fri = 2131822669;

	public static final int ro_function = 2131822670;

	public static final int ro_gymnastics = 2131822671;

	public static final int ro_hang_up = 2131822672;

	public static final int ro_heart = 2131822673;

	public static final int ro_hockey = 2131822674;

	public static final int ro_indoor_running = 2131822675;

	public static final int ro_info = 2131822676;

	public static final int ro_jump_jack = 2131822677;

	public static final int ro_kcal = 2131822678;

	public static final int ro_km = 2131822679;

	public static final int ro_mac = 2131822680;

	public static final int ro_menstrual_period = 2131822681;

	public static final int ro_message = 2131822682;

	public static final int ro_mi = 2131822683;

	public static final int ro_mon = 2131822684;

	public static final int ro_more_function = 2131822685;

	public static final int ro_mountaineering = 2131822686;

	public static final int ro_movement_distance = 2131822687;

	public static final int ro_music = 2131822688;

	public static final int ro_no = 2131822689;

	public static final int ro_no_message = 2131822690;

	public static final int ro_off = 2131822691;

	public static final int ro_outdoor_running = 2131822692;

	public static final int ro_ovulation = 2131822693;

	public static final int ro_pause = 2131822694;

	public static final int ro_qr_code = 2131822695;

	public static final int ro_reset = 2131822696;

	public static final int ro_reset2 = 2131822697;

	public static final int ro_retry = 2131822698;

	public static final int ro_rugby = 2131822699;

	public static final int ro_run = 2131822700;

	public static final int ro_sat = 2131822701;

	public static final int ro_security_period = 2131822702;

	public static final int ro_setting = 2131822703;

	public static final int ro_sit_ups = 2131822704;

	public static final int ro_skipping = 2131822705;

	public static final int ro_sleep = 2131822706;

	public static final int ro_spinning_bike = 2131822707;

	public static final int ro_status = 2131822708;

	public static final int ro_steps = 2131822709;

	public static final int ro_stopwatch = 2131822710;

	public static final int ro_sun = 2131822711;

	public static final int ro_swimming = 2131822712;

	public static final int ro_table_tennis = 2131822713;

	public static final int ro_tennis = 2131822714;

	public static final int ro_testing = 2131822715;

	public static final int ro_thu = 2131822716;

	public static final int ro_times = 2131822717;

	public static final int ro_to_app = 2131822718;

	public static final int ro_training = 2131822719;

	public static final int ro_treadmill = 2131822720;

	public static final int ro_tue = 2131822721;

	public static final int ro_turn_off = 2131822722;

	public static final int ro_version = 2131822723;

	public static final int ro_volleyball = 2131822724;

	public static final int ro_walking = 2131822725;

	public static final int ro_walking2 = 2131822726;

	public static final int ro_weather = 2131822727;

	public static final int ro_wed = 2131822728;

	public static final int ro_yes = 2131822729;

	public static final int ro_yoga = 2131822730;

	public static final int rtc_permisson_error_tip = 2131822731;

	public static final int rtc_room_input_error_tip = 2131822732;

	/**
	 * Start of the ru_ run: 2131822733 to 2131822821.
	 */
	public static final int ru_badminton = 2131822733;

	public static final int ru_baseball = 2131822734;

	public static final int ru_basketball = 2131822735;

	public static final int ru_blood_oxygen = 2131822736;

	public static final int ru_bmp = 2131822737;

	public static final int ru_boating = 2131822738;

	public static final int ru_body_temperature = 2131822739;

	public static final int ru_body_temperature_unit = 2131822740;

	public static final int ru_bp = 2131822741;

	public static final int ru_breath = 2131822742;

	public static final int ru_breathing_in = 2131822743;

	public static final int ru_breathing_out = 2131822744;

	public static final int ru_bright = 2131822745;

	public static final int ru_calories = 2131822746;

	public static final int ru_clear_all = 2131822747;

	public static final int ru_cricket = 2131822748;

	public static final int ru_cycling = 2131822749;

	public static final int ru_dancing = 2131822750;

	public static final int ru_data_too_less_to_save = 2131822751;

	public static final int ru_device_name = 2131822752;

	public static final int ru_dial = 2131822753;

	public static final int ru_distance = 2131822754;

	public static final int ru_female_health = 2131822755;

	public static final int ru_find = 2131822756;

	public static final int ru_find_band = 2131822757;

	public static final int ru_finish = 2131822758;

	public static final int ru_football = 2131822759;

	public static final int ru_fri = 2131822760;

	public static final int ru_function = 2131822761;

	public static final int ru_gymnastics = 2131822762;

	public static final int ru_hang_up = 2131822763;

	public static final int ru_heart = 2131822764;

	public static final int ru_hockey = 2131822765;

	public static final int ru_indoor_running = 2131822766;

	public static final int ru_info = 2131822767;

	public static final int ru_jump_jack = 2131822768;

	public static final int ru_kcal = 2131822769;

	public static final int ru_km = 2131822770;

	public static final int ru_mac = 2131822771;

	public static final int ru_menstrual_period = 2131822772;

	public static final int ru_message = 2131822773;

	public static final int ru_mi = 2131822774;

	public static final int ru_mon = 2131822775;

	public static final int ru_more_function = 2131822776;

	public static final int ru_mountaineering = 2131822777;

	public static final int ru_movement_distance = 2131822778;

	public static final int ru_music = 2131822779;

	public static final int ru_no = 2131822780;

	public static final int ru_no_message = 2131822781;

	public static final int ru_off = 2131822782;

	public static final int ru_outdoor_running = 2131822783;

	public static final int ru_ovulation = 2131822784;

	public static final int ru_pause = 2131822785;

	public static final int ru_qr_code = 2131822786;

	public static final int ru_reset = 2131822787;

	public static final int ru_reset2 = 2131822788;

	public static final int ru_retry = 2131822789;

	public static final int ru_rugby = 2131822790;

	public static final int ru_run = 2131822791;

	public static final int ru_sat = 2131822792;

	public static final int ru_security_period = 2131822793;

	public static final int ru_setting = 2131822794;

	public static final int ru_sit_ups = 2131822795;

	public static final int ru_skipping = 2131822796;

	public static final int ru_sleep = 2131822797;

	public static final int ru_spinning_bike = 2131822798;

	public static final int ru_status = 2131822799;

	public static final int ru_steps = 2131822800;

	public static final int ru_stopwatch = 2131822801;

	public static final int ru_sun = 2131822802;

	public static final int ru_swimming = 2131822803;

	public static final int ru_table_tennis = 2131822804;

	public static final int ru_tennis = 2131822805;

	public static final int ru_testing = 2131822806;

	public static final int ru_thu = 2131822807;

	public static final int ru_times = 2131822808;

	public static final int ru_to_app = 2131822809;

	public static final int ru_training = 2131822810;

	public static final int ru_treadmill = 2131822811;

	public static final int ru_tue = 2131822812;

	public static final int ru_turn_off = 2131822813;

	public static final int ru_version = 2131822814;

	public static final int ru_volleyball = 2131822815;

	public static final int ru_walking = 2131822816;

	public static final int ru_walking2 = 2131822817;

	public static final int ru_weather = 2131822818;

	public static final int ru_wed = 2131822819;

	public static final int ru_yes = 2131822820;

	public static final int ru_yoga = 2131822821;

	public static final int save_album = 2131822822;

	public static final int scrollbar_description = 2131822823;

	public static final int sdk_server = 2131822824;

	public static final int sdk_ver = 2131822825;

	public static final int search_description = 2131822826;

	public static final int search_menu_title = 2131822827;

	public static final int select_payment_method = 2131822828;

	public static final int send_successed = 2131822829;

	public static final int sensors_analytics_ad_channel = 2131822830;

	public static final int sensors_analytics_ad_create_link_callback_missing = 2131822831;

	public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131822832;

	public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131822833;

	public static final int sensors_analytics_ad_create_link_custom_url_error = 2131822834;

	public static final int sensors_analytics_ad_create_link_no_network = 2131822835;

	public static final int sensors_analytics_ad_create_link_response_data_error = 2131822836;

	public static final int sensors_analytics_ad_create_link_success = 2131822837;

	public static final int sensors_analytics_ad_create_link_template_id_missing = 2131822838;

	public static final int sensors_analytics_ad_create_link_token_missing = 2131822839;

	public static final int sensors_analytics_ad_dialog_activate = 2131822840;

	public static final int sensors_analytics_ad_dialog_cancel = 2131822841;

	public static final int sensors_analytics_ad_dialog_content = 2131822842;

	public static final int sensors_analytics_ad_dialog_ok = 2131822843;

	public static final int sensors_analytics_ad_dialog_starting = 2131822844;

	public static final int sensors_analytics_ad_dialog_title = 2131822845;

	public static final int sensors_analytics_ad_error_debug_fail_content = 2131822846;

	public static final int sensors_analytics_ad_error_debug_fail_title = 2131822847;

	public static final int sensors_analytics_ad_error_network = 2131822848;

	public static final int sensors_analytics_ad_error_project = 2131822849;

	public static final int sensors_analytics_ad_error_request = 2131822850;

	public static final int sensors_analytics_ad_error_retry = 2131822851;

	public static final int sensors_analytics_ad_error_url = 2131822852;

	public static final int sensors_analytics_ad_error_whitelist = 2131822853;

	public static final int sensors_analytics_ad_listener = 2131822854;

	public static final int sensors_analytics_ad_whitelist_platform_error = 2131822855;

	public static final int sensors_analytics_ad_whitelist_project_error = 2131822856;

	public static final int sensors_analytics_ad_whitelist_request_falied = 2131822857;

	public static final int sensors_analytics_ad_whitelist_request_success = 2131822858;

	public static final int sensors_analytics_common_cancel = 2131822859;

	public static final int sensors_analytics_common_continue = 2131822860;

	public static final int sensors_analytics_common_no = 2131822861;

	public static final int sensors_analytics_common_ok = 2131822862;

	public static final int sensors_analytics_common_title = 2131822863;

	public static final int sensors_analytics_debug_and_track = 2131822864;

	public static final int sensors_analytics_debug_name_default = 2131822865;

	public static final int sensors_analytics_debug_name_only = 2131822866;

	public static final int sensors_analytics_debug_name_track = 2131822867;

	public static final int sensors_analytics_debug_only = 2131822868;

	public static final int sensors_analytics_debug_tip_off = 2131822869;

	public static final int sensors_analytics_debug_tip_only = 2131822870;

	public static final int sensors_analytics_debug_tip_track = 2131822871;

	public static final int sensors_analytics_debug_view_title = 2131822872;

	public static final int sensors_analytics_encrypt_disable = 2131822873;

	public static final int sensors_analytics_encrypt_fail = 2131822874;

	public static final int sensors_analytics_encrypt_key_null = 2131822875;

	public static final int sensors_analytics_encrypt_pass = 2131822876;

	public static final int sensors_analytics_encrypt_sdk_fail = 2131822877;

	public static final int sensors_analytics_encrypt_verify_fail_type = 2131822878;

	public static final int sensors_analytics_encrypt_verify_fail_version = 2131822879;

	public static final int sensors_analytics_heatmap = 2131822880;

	public static final int sensors_analytics_heatmap_dialog_error = 2131822881;

	public static final int sensors_analytics_heatmap_mobile_name = 2131822882;

	public static final int sensors_analytics_heatmap_network_fail = 2131822883;

	public static final int sensors_analytics_heatmap_sdk_fail = 2131822884;

	public static final int sensors_analytics_heatmap_wifi_name = 2131822885;

	public static final int sensors_analytics_popwindow_fail = 2131822886;

	public static final int sensors_analytics_remote_config = 2131822887;

	public static final int sensors_analytics_remote_fail = 2131822888;

	public static final int sensors_analytics_remote_other_error = 2131822889;

	public static final int sensors_analytics_remote_succeed = 2131822890;

	public static final int sensors_analytics_remote_tip_error_appid = 2131822891;

	public static final int sensors_analytics_remote_tip_error_disable_network = 2131822892;

	public static final int sensors_analytics_remote_tip_error_disable_remote = 2131822893;

	public static final int sensors_analytics_remote_tip_error_network = 2131822894;

	public static final int sensors_analytics_remote_tip_error_os = 2131822895;

	public static final int sensors_analytics_remote_tip_error_project = 2131822896;

	public static final int sensors_analytics_remote_tip_error_qrcode = 2131822897;

	public static final int sensors_analytics_remote_version_error = 2131822898;

	public static final int sensors_analytics_remote_version_tip = 2131822899;

	public static final int sensors_analytics_visual = 2131822900;

	public static final int sensors_analytics_visual_appid_error = 2131822901;

	public static final int sensors_analytics_visual_cache_error = 2131822902;

	public static final int sensors_analytics_visual_cache_no_property_error = 2131822903;

	public static final int sensors_analytics_visual_code_loading = 2131822904;

	public static final int sensors_analytics_visual_code_title = 2131822905;

	public static final int sensors_analytics_visual_config_error = 2131822906;

	public static final int sensors_analytics_visual_dialog_error = 2131822907;

	public static final int sensors_analytics_visual_event_error = 2131822908;

	public static final int sensors_analytics_visual_getProperty_error = 2131822909;

	public static final int sensors_analytics_visual_heatmap_sdk_fail = 2131822910;

	public static final int sensors_analytics_visual_mobile_name = 2131822911;

	public static final int sensors_analytics_visual_network_fail = 2131822912;

	public static final int sensors_analytics_visual_other_error = 2131822913;

	public static final int sensors_analytics_visual_parseProperty_error = 2131822914;

	public static final int sensors_analytics_visual_property_error = 2131822915;

	public static final int sensors_analytics_visual_property_switch_error = 2131822916;

	public static final int sensors_analytics_visual_regex_error = 2131822917;

	public static final int sensors_analytics_visual_sa_flutter_error = 2131822918;

	public static final int sensors_analytics_visual_sa_h5 = 2131822919;

	public static final int sensors_analytics_visual_sa_h5_error = 2131822920;

	public static final int sensors_analytics_visual_sa_h5_error_link = 2131822921;

	public static final int sensors_analytics_visual_sdk_fail = 2131822922;

	public static final int sensors_analytics_visual_switch_error = 2131822923;

	public static final int sensors_analytics_visual_wifi_name = 2131822924;

	public static final int service_agreement = 2131822925;

	public static final int set_silent_time_instruction = 2131822926;

	public static final int set_tag = 2131822927;

	public static final int setting = 2131822928;

	public static final int share_to_circle_of_friends = 2131822929;

	public static final int shopping_mall = 2131822930;

	public static final int sign_in_agreed = 2131822931;

	public static final int silent_begin_hint = 2131822932;

	public static final int silent_duration_hint = 2131822933;

	public static final int silent_time_config = 2131822934;

	/**
	 * Start of the sk_ run: 2131822935 to 2131823023.
	 */
	public static final int sk_badminton = 2131822935;

	public static final int sk_baseball = 2131822936;

	public static final int sk_basketball = 2131822937;

	public static final int sk_blood_oxygen = 2131822938;

	public static final int sk_bmp = 2131822939;

	public static final int sk_boating = 2131822940;

	public static final int sk_body_temperature = 2131822941;

	public static final int sk_body_temperature_unit = 2131822942;

	public static final int sk_bp = 2131822943;

	public static final int sk_breath = 2131822944;

	public static final int sk_breathing_in = 2131822945;

	public static final int sk_breathing_out = 2131822946;

	public static final int sk_bright = 2131822947;

	public static final int sk_calories = 2131822948;

	public static final int sk_clear_all = 2131822949;

	public static final int sk_cricket = 2131822950;

	public static final int sk_cycling = 2131822951;

	public static final int sk_dancing = 2131822952;

	public static final int sk_data_too_less_to_save = 2131822953;

	public static final int sk_device_name = 2131822954;

	public static final int sk_dial = 2131822955;

	public static final int sk_distance = 2131822956;

	public static final int sk_female_health = 2131822957;

	public static final int sk_find = 2131822958;

	public static final int sk_find_band = 2131822959;

	public static final int sk_finish = 2131822960;

	public static final int sk_football = 2131822961;

	public static final int sk_fri = 2131822962;

	public static final int sk_function = 2131822963;

	public static final int sk_gymnastics = 2131822964;

	public static final int sk_hang_up = 2131822965;

	public static final int sk_heart = 2131822966;

	public static final int sk_hockey = 2131822967;

	public static final int sk_indoor_running = 2131822968;

	public static final int sk_info = 2131822969;

	public static final int sk_jump_jack = 2131822970;

	public static final int sk_kcal = 2131822971;

	public static final int sk_km = 2131822972;

	public static final int sk_mac = 2131822973;

	public static final int sk_menstrual_period = 2131822974;

	public static final int sk_message = 2131822975;

	public static final int sk_mi = 2131822976;

	public static final int sk_mon = 2131822977;

	public static final int sk_more_function = 2131822978;

	public static final int sk_mountaineering = 2131822979;

	public static final int sk_movement_distance = 2131822980;

	public static final int sk_music = 2131822981;

	public static final int sk_no = 2131822982;

	public static final int sk_no_message = 2131822983;

	public static final int sk_off = 2131822984;

	public static final int sk_outdoor_running = 2131822985;

	public static final int sk_ovulation = 2131822986;

	public static final int sk_pause = 2131822987;

	public static final int sk_qr_code = 2131822988;

	public static final int sk_reset = 2131822989;

	public static final int sk_reset2 = 2131822990;

	public static final int sk_retry = 2131822991;

	public static final int sk_rugby = 2131822992;

	public static final int sk_run = 2131822993;

	public static final int sk_sat = 2131822994;

	public static final int sk_security_period = 2131822995;

	public static final int sk_setting = 2131822996;

	public static final int sk_sit_ups = 2131822997;

	public static final int sk_skipping = 2131822998;

	public static final int sk_sleep = 2131822999;

	public static final int sk_spinning_bike = 2131823000;

	public static final int sk_status = 2131823001;

	public static final int sk_steps = 2131823002;

	public static final int sk_stopwatch = 2131823003;

	public static final int sk_sun = 2131823004;

	public static final int sk_swimming = 2131823005;

	public static final int sk_table_tennis = 2131823006;

	public static final int sk_tennis = 2131823007;

	public static final int sk_testing = 2131823008;

	public static final int sk_thu = 2131823009;

	public static final int sk_times = 2131823010;

	public static final int sk_to_app = 2131823011;

	public static final int sk_training = 2131823012;

	public static final int sk_treadmill = 2131823013;

	public static final int sk_tue = 2131823014;

	public static final int sk_turn_off = 2131823015;

	public static final int sk_version = 2131823016;

	public static final int sk_volleyball = 2131823017;

	public static final int sk_walking = 2131823018;

	public static final int sk_walking2 = 2131823019;

	public static final int sk_weather = 2131823020;

	public static final int sk_wed = 2131823021;

	public static final int sk_yes = 2131823022;

	public static final int sk_yoga = 2131823023;

	public static final int spinbutton_description = 2131823024;

	public static final int start = 2131823027;

	public static final int state_busy_description = 2131823028;

	public static final int state_collapsed_description = 2131823029;

	public static final int state_expanded_description = 2131823030;

	public static final int state_mixed_description = 2131823031;

	public static final int state_off_description = 2131823032;

	public static final int state_on_description = 2131823033;

	public static final int status_bar_notification_info_overflow = 2131823034;

	public static final int stop = 2131823035;

	public static final int summary_description = 2131823036;

	public static final int superplayer_back_live = 2131823037;

	public static final int superplayer_brightness = 2131823038;

	public static final int superplayer_enter_setting_fail = 2131823039;

	public static final int superplayer_float_play_fail = 2131823040;

	public static final int superplayer_hardware_Acceleration = 2131823041;

	public static final int superplayer_mirror = 2131823042;

	public static final int superplayer_multi_speed_playback = 2131823043;

	public static final int superplayer_original_picture = 2131823044;

	public static final int superplayer_screenshot_fail = 2131823045;

	public static final int superplayer_sharpness = 2131823046;

	public static final int superplayer_small_video_special_effects_editing = 2131823047;

	public static final int superplayer_sound = 2131823048;

	public static final int superplayer_test_video = 2131823049;

	public static final int sure = 2131823050;

	public static final int system_default_channel = 2131823051;

	/**
	 * tab_one, tab_three and tab_two are in character order, not counting order. Their values
	 * (2131823052, 2131823053, 2131823054) follow that same order.
	 */
	public static final int tab_one = 2131823052;

	public static final int tab_three = 2131823053;

	public static final int tab_two = 2131823054;

	public static final int tablist_description = 2131823055;

	public static final int tag_des = 2131823056;

	public static final int tag_empty = 2131823057;

	public static final int tag_format_hint = 2131823058;

	public static final int tag_too_long = 2131823059;

	public static final int timer_description = 2131823060;

	public static final int title_activity_pdf_browser = 2131823061;

	public static final int title_add_bank = 2131823062;

	public static final int title_choose_bank = 2131823063;

	public static final int title_settings_dialog = 2131823064;

	public static final int to_pay = 2131823065;

	public static final int tool = 2131823066;

	public static final int toolbar_description = 2131823067;

	/**
	 * Start of the tr_ run, the last prefixed run: 2131823068 to 2131823156. For example, tr_yoga
	 * = 2131823068 + 88.
	 */
	public static final int tr_badminton = 2131823068;

	public static final int tr_baseball = 2131823069;

	public static final int tr_basketball = 2131823070;

	public static final int tr_blood_oxygen = 2131823071;

	public static final int tr_bmp = 2131823072;

	public static final int tr_boating = 2131823073;

	public static final int tr_body_temperature = 2131823074;

	public static final int tr_body_temperature_unit = 2131823075;

	public static final int tr_bp = 2131823076;

	public static final int tr_breath = 2131823077;

	public static final int tr_breathing_in = 2131823078;

	public static final int tr_breathing_out = 2131823079;

	public static final int tr_bright = 2131823080;

	public static final int tr_calories = 2131823081;

	public static final int tr_clear_all = 2131823082;

	public static final int tr_cricket = 2131823083;

	public static final int tr_cycling = 2131823084;

	public static final int tr_dancing = 2131823085;

	public static final int tr_data_too_less_to_save = 2131823086;

	public static final int tr_device_name = 2131823087;

	public static final int tr_dial = 2131823088;

	public static final int tr_distance = 2131823089;

	public static final int tr_female_health = 2131823090;

	public static final int tr_find = 2131823091;

	public static final int tr_find_band = 2131823092;

	public static final int tr_finish = 2131823093;

	public static final int tr_football = 2131823094;

	public static final int tr_fri = 2131823095;

	public static final int tr_function = 2131823096;

	public static final int tr_gymnastics = 2131823097;

	public static final int tr_hang_up = 2131823098;

	public static final int tr_heart = 2131823099;

	public static final int tr_hockey = 2131823100;

	public static final int tr_indoor_running = 2131823101;

	public static final int tr_info = 2131823102;

	public static final int tr_jump_jack = 2131823103;

	public static final int tr_kcal = 2131823104;

	public static final int tr_km = 2131823105;

	public static final int tr_mac = 2131823106;

	public static final int tr_menstrual_period = 2131823107;

	public static final int tr_message = 2131823108;

	public static final int tr_mi = 2131823109;

	public static final int tr_mon = 2131823110;

	public static final int tr_more_function = 2131823111;

	public static final int tr_mountaineering = 2131823112;

	public static final int tr_movement_distance = 2131823113;

	public static final int tr_music = 2131823114;

	public static final int tr_no = 2131823115;

	public static final int tr_no_message = 2131823116;

	public static final int tr_off = 2131823117;

	public static final int tr_outdoor_running = 2131823118;

	public static final int tr_ovulation = 2131823119;

	public static final int tr_pause = 2131823120;

	public static final int tr_qr_code = 2131823121;

	public static final int tr_reset = 2131823122;

	public static final int tr_reset2 = 2131823123;

	public static final int tr_retry = 2131823124;

	public static final int tr_rugby = 2131823125;

	public static final int tr_run = 2131823126;

	public static final int tr_sat = 2131823127;

	public static final int tr_security_period = 2131823128;

	public static final int tr_setting = 2131823129;

	public static final int tr_sit_ups = 2131823130;

	public static final int tr_skipping = 2131823131;

	public static final int tr_sleep = 2131823132;

	public static final int tr_spinning_bike = 2131823133;

	public static final int tr_status = 2131823134;

	public static final int tr_steps = 2131823135;

	public static final int tr_stopwatch = 2131823136;

	public static final int tr_sun = 2131823137;

	public static final int tr_swimming = 2131823138;

	public static final int tr_table_tennis = 2131823139;

	public static final int tr_tennis = 2131823140;

	public static final int tr_testing = 2131823141;

	public static final int tr_thu = 2131823142;

	public static final int tr_times = 2131823143;

	public static final int tr_to_app = 2131823144;

	public static final int tr_training = 2131823145;

	public static final int tr_treadmill = 2131823146;

	public static final int tr_tue = 2131823147;

	public static final int tr_turn_off = 2131823148;

	public static final int tr_version = 2131823149;

	public static final int tr_volleyball = 2131823150;

	public static final int tr_walking = 2131823151;

	public static final int tr_walking2 = 2131823152;

	public static final int tr_weather = 2131823153;

	public static final int tr_wed = 2131823154;

	public static final int tr_yes = 2131823155;

	public static final int tr_yoga = 2131823156;

	public static final int transmit = 2131823157;

	public static final int tv_protocol_quick_symbol = 2131823158;

	public static final int unbind_alias = 2131823159;

	public static final int unbind_alias_error_alias_invalid = 2131823160;

	public static final int unbind_alias_error_cid_lost = 2131823161;

	public static final int unbind_alias_error_connect_lost = 2131823162;

	public static final int unbind_alias_error_frequency = 2131823163;

	public static final int unbind_alias_error_param_error = 2131823164;

	public static final int unbind_alias_error_request_filter = 2131823165;

	public static final int unbind_alias_error_sn_invalid = 2131823166;

	public static final int unbind_alias_hint = 2131823167;

	public static final int unbind_alias_success = 2131823168;

	public static final int unbind_alias_unknown_exception = 2131823169;

	public static final int unbind_request_sended = 2131823170;

	public static final int upload_fail = 2131823171;

	public static final int upsdk_app_dl_installing = 2131823172;

	public static final int upsdk_app_download_info_new = 2131823173;

	public static final int upsdk_app_size = 2131823174;

	public static final int upsdk_app_version = 2131823175;

	public static final int upsdk_cancel = 2131823176;

	public static final int upsdk_checking_update_prompt = 2131823177;

	public static final int upsdk_choice_update = 2131823178;

	public static final int upsdk_connect_server_fail_prompt_toast = 2131823179;

	public static final int upsdk_detail = 2131823180;

	public static final int upsdk_getting_message_fail_prompt_toast = 2131823181;

	public static final int upsdk_install = 2131823182;

	public static final int upsdk_no_available_network_prompt_toast = 2131823183;

	public static final int upsdk_ota_app_name = 2131823184;

	public static final int upsdk_ota_cancel = 2131823185;

	public static final int upsdk_ota_force_cancel_new = 2131823186;

	public static final int upsdk_ota_notify_updatebtn = 2131823187;

	public static final int upsdk_ota_title = 2131823188;

	public static final int upsdk_storage_utils = 2131823189;

	public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131823190;

	public static final int upsdk_third_app_dl_install_failed = 2131823191;

	public static final int upsdk_third_app_dl_sure_cancel_download = 2131823192;

	public static final int upsdk_update_check_no_new_version = 2131823193;

	public static final int upsdk_updating = 2131823194;

	public static final int user_services_agreement = 2131823195;

	public static final int varify_code = 2131823196;

	public static final int verify_code = 2131823197;

	public static final int view_all = 2131823198;

	public static final int webview_cancel = 2131823199;

	public static final int webview_ok = 2131823200;

	public static final int wechat_friends = 2131823201;

	public static final int wechat_pay = 2131823202;

	public static final int wx_login = 2131823203;

	public static final int x_recycler_click_load_more = 2131823204;

	public static final int x_recycler_data_empty = 2131823205;

	public static final int x_recycler_load_error = 2131823206;

	public static final int x_recycler_load_more_message = 2131823207;

	public static final int x_recycler_more_not = 2131823208;

	public static final int zxing_app_name = 2131823209;

	public static final int zxing_button_ok = 2131823210;

	public static final int zxing_msg_camera_framework_bug = 2131823211;

	/**
	 * The last and largest value declared, 2131823212.
	 */
	public static final int zxing_msg_default_status = 2131823212;

	/**
	 * A private, empty constructor, so no code outside this class can create an instance. All
	 * members are reached statically.
	 */
	private R$string() {
	}
}
