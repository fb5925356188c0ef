package com.sp.appplatform;

/**
 * Every field in this class is a public static final int set to a literal, so each one is a
 * compile-time constant. Java copies such values into every class that reads them when that class
 * is compiled. If a number here is changed, code compiled against the old value keeps the old
 * number until it is recompiled too. Reading one of these fields never runs any initializer of
 * this class or its nested classes, and none of them can be null.
 */
public final class R2 {
    
    /**
     * Layout constants run from 6513 to 6951 with no gaps, one step per entry: 6951 - 6513 + 1 =
     * 439 fields. The values rise in the same order as the field names sort alphabetically.
     * Inserting a new name in sorted position while keeping that pattern means adding one to every
     * value after it, and that shifted range must stay clear of the menu group starting at 7183.
     */
    public static final class layout {
        
        /**
         * This is the lowest value in the whole class. Nothing in this file uses numbers below
         * 6513.
         */
        public static final int abc_action_bar_title_item = 6513;
        
        public static final int abc_action_bar_up_container = 6514;
        
        public static final int abc_action_menu_item_layout = 6515;
        
        public static final int abc_action_menu_layout = 6516;
        
        public static final int abc_action_mode_bar = 6517;
        
        public static final int abc_action_mode_close_item_material = 6518;
        
        public static final int abc_activity_chooser_view = 6519;
        
        public static final int abc_activity_chooser_view_list_item = 6520;
        
        public static final int abc_alert_dialog_button_bar_material = 6521;
        
        public static final int abc_alert_dialog_material = 6522;
        
        public static final int abc_alert_dialog_title_material = 6523;
        
        public static final int abc_cascading_menu_item_layout = 6524;
        
        public static final int abc_dialog_title_material = 6525;
        
        public static final int abc_expanded_menu_layout = 6526;
        
        public static final int abc_list_menu_item_checkbox = 6527;
        
        public static final int abc_list_menu_item_icon = 6528;
        
        public static final int abc_list_menu_item_layout = 6529;
        
        public static final int abc_list_menu_item_radio = 6530;
        
        public static final int abc_popup_menu_header_item_layout = 6531;
        
        public static final int abc_popup_menu_item_layout = 6532;
        
        public static final int abc_screen_content_include = 6533;
        
        public static final int abc_screen_simple = 6534;
        
        public static final int abc_screen_simple_overlay_action_mode = 6535;
        
        public static final int abc_screen_toolbar = 6536;
        
        public static final int abc_search_dropdown_item_icons_2line = 6537;
        
        public static final int abc_search_view = 6538;
        
        public static final int abc_select_dialog_material = 6539;
        
        public static final int abc_tooltip = 6540;
        
        /**
         * Used as it stands. The numbering depends only on where the name sorts, so renaming a
         * field here changes nothing unless the numbers are also reassigned.
         */
        public static final int activity4code = 6541;
        
        public static final int activity_app_center = 6542;
        
        public static final int activity_attach_manage = 6543;
        
        public static final int activity_auth_login = 6544;
        
        public static final int activity_baidu_map = 6545;
        
        public static final int activity_base_fragment = 6546;
        
        public static final int activity_base_fragment_report = 6547;
        
        public static final int activity_base_list = 6548;
        
        public static final int activity_base_map = 6549;
        
        public static final int activity_base_viewpager = 6550;
        
        public static final int activity_base_webview = 6551;
        
        public static final int activity_bind_wechat = 6552;
        
        public static final int activity_chart_webview = 6553;
        
        public static final int activity_check_in_down = 6554;
        
        public static final int activity_check_in_simple = 6555;
        
        public static final int activity_check_in_simple_v2 = 6556;
        
        public static final int activity_circulate_detail = 6557;
        
        public static final int activity_collected_list = 6558;
        
        public static final int activity_common_multi_data_list = 6559;
        
        public static final int activity_conversation = 6560;
        
        public static final int activity_conversation_list = 6561;
        
        public static final int activity_coustom = 6562;
        
        public static final int activity_dbsource_list = 6563;
        
        public static final int activity_dbsource_list_v2 = 6564;
        
        public static final int activity_detail = 6565;
        
        public static final int activity_discussion_detail = 6566;
        
        public static final int activity_discussion_detail_rong = 6567;
        
        public static final int activity_endisable_service = 6568;
        
        public static final int activity_ex_wid = 6569;
        
        public static final int activity_favorites = 6570;
        
        public static final int activity_file_preview = 6571;
        
        public static final int activity_flow_center = 6572;
        
        public static final int activity_flow_choose = 6573;
        
        public static final int activity_flow_detail = 6574;
        
        public static final int activity_flow_detail_v2 = 6575;
        
        /**
         * The v2, v3 and v4 variants are separate constants with their own values, 6575, 6576 and
         * 6577. A switch that handles one of them does not match the others.
         */
        public static final int activity_flow_detail_v3 = 6576;
        
        public static final int activity_flow_detail_v4 = 6577;
        
        public static final int activity_flow_query = 6578;
        
        public static final int activity_flow_remind = 6579;
        
        public static final int activity_getback_pwd = 6580;
        
        public static final int activity_gps_location = 6581;
        
        public static final int activity_guide = 6582;
        
        public static final int activity_hr = 6583;
        
        public static final int activity_huawei_push = 6584;
        
        public static final int activity_image_share = 6585;
        
        public static final int activity_imgs_view_pager = 6586;
        
        public static final int activity_knowledge = 6587;
        
        public static final int activity_label_moments_list = 6588;
        
        public static final int activity_live_setting = 6589;
        
        public static final int activity_location_tracking = 6590;
        
        public static final int activity_location_tracking_transit = 6591;
        
        public static final int activity_login = 6592;
        
        public static final int activity_ls_demo = 6593;
        
        public static final int activity_ls_details = 6594;
        
        public static final int activity_mail_detail = 6595;
        
        public static final int activity_mail_list = 6596;
        
        public static final int activity_main3 = 6597;
        
        public static final int activity_main_oa = 6598;
        
        public static final int activity_main_oa2 = 6599;
        
        public static final int activity_modify_password = 6600;
        
        public static final int activity_modify_tel_number = 6601;
        
        public static final int activity_month_statistics = 6602;
        
        public static final int activity_monthly_calendar = 6603;
        
        public static final int activity_new_attach_manage = 6604;
        
        public static final int activity_new_moment = 6605;
        
        public static final int activity_ocr_capture_camera_preview = 6606;
        
        public static final int activity_offline_check_in = 6607;
        
        public static final int activity_org_structure = 6608;
        
        public static final int activity_pattern_manage = 6609;
        
        public static final int activity_personal_moments_list = 6610;
        
        public static final int activity_placeholder = 6611;
        
        public static final int activity_positive_share = 6612;
        
        public static final int activity_project_search = 6613;
        
        public static final int activity_push_forward = 6614;
        
        public static final int activity_qr_ocr = 6615;
        
        public static final int activity_qrcode_scanner = 6616;
        
        public static final int activity_schedule = 6617;
        
        public static final int activity_schedule_category = 6618;
        
        public static final int activity_search = 6619;
        
        public static final int activity_search_contact = 6620;
        
        public static final int activity_select_poi = 6621;
        
        public static final int activity_select_receiver = 6622;
        
        public static final int activity_self_info = 6623;
        
        public static final int activity_self_profile = 6624;
        
        public static final int activity_send_to = 6625;
        
        public static final int activity_server = 6626;
        
        public static final int activity_server_list = 6627;
        
        public static final int activity_single_moment = 6628;
        
        public static final int activity_smre = 6629;
        
        public static final int activity_sync_contact = 6630;
        
        public static final int activity_sys_setting = 6631;
        
        /**
         * The name is used exactly as written. Any code that refers to it must spell it the same
         * way, or it will not compile.
         */
        public static final int activity_sys_setting_dark_mde = 6632;
        
        public static final int activity_table_detail = 6633;
        
        public static final int activity_table_detail_v2 = 6634;
        
        public static final int activity_table_detail_with_menu = 6635;
        
        public static final int activity_task_menu = 6636;
        
        public static final int activity_third_push = 6637;
        
        public static final int activity_ticket_recognition_list = 6638;
        
        public static final int activity_trajectory = 6639;
        
        public static final int activity_trajectory_list = 6640;
        
        public static final int activity_tx_web = 6641;
        
        public static final int activity_uhfg_main = 6642;
        
        public static final int activity_update_server = 6643;
        
        public static final int activity_user_def_fold_screen_setting = 6644;
        
        public static final int activity_user_profile = 6645;
        
        public static final int activity_version_record = 6646;
        
        public static final int activity_video = 6647;
        
        public static final int activity_web_transparent = 6648;
        
        public static final int activity_web_view = 6649;
        
        public static final int activity_widget_jump = 6650;
        
        public static final int activity_zfile_list = 6651;
        
        public static final int activity_zfile_pic = 6652;
        
        public static final int activity_zfile_qw = 6653;
        
        public static final int activity_zfile_video_play = 6654;
        
        public static final int adapter_custom_btn_base = 6655;
        
        public static final int adapter_gv_opinion_arr_adapter = 6656;
        
        public static final int adapter_location_tracking_user = 6657;
        
        public static final int adapter_ref_uoload_gv_opinion_arr = 6658;
        
        public static final int agentweb_error_page = 6659;
        
        public static final int app_bar_main = 6660;
        
        public static final int banner_image_title = 6661;
        
        public static final int bar_title_top = 6662;
        
        public static final int block_moments_top = 6663;
        
        public static final int bmb = 6664;
        
        public static final int bmb_ham_button = 6665;
        
        public static final int bmb_simple_circle_button = 6666;
        
        public static final int bmb_text_inside_circle_button = 6667;
        
        public static final int bmb_text_outside_circle_button = 6668;
        
        public static final int brvah_quick_view_load_more = 6669;
        
        public static final int camera = 6670;
        
        public static final int common_dialog_loading = 6671;
        
        public static final int content_main = 6672;
        
        public static final int custom_dialog = 6673;
        
        public static final int custom_info_window = 6674;
        
        public static final int design_bottom_navigation_item = 6675;
        
        public static final int design_bottom_sheet_dialog = 6676;
        
        public static final int design_layout_snackbar = 6677;
        
        public static final int design_layout_snackbar_include = 6678;
        
        public static final int design_layout_tab_icon = 6679;
        
        public static final int design_layout_tab_text = 6680;
        
        public static final int design_menu_item_action_area = 6681;
        
        public static final int design_navigation_item = 6682;
        
        public static final int design_navigation_item_header = 6683;
        
        public static final int design_navigation_item_separator = 6684;
        
        public static final int design_navigation_item_subheader = 6685;
        
        public static final int design_navigation_menu = 6686;
        
        public static final int design_navigation_menu_item = 6687;
        
        public static final int design_text_input_end_icon = 6688;
        
        public static final int design_text_input_start_icon = 6689;
        
        public static final int detail_list_item = 6690;
        
        public static final int device_list = 6691;
        
        public static final int device_name = 6692;
        
        public static final int dialog_add_collect = 6693;
        
        public static final int dialog_assist_randomflow = 6694;
        
        public static final int dialog_calendar = 6695;
        
        public static final int dialog_common = 6696;
        
        public static final int dialog_content_listview = 6697;
        
        public static final int dialog_content_listview_multipick = 6698;
        
        public static final int dialog_content_recyclerview = 6699;
        
        public static final int dialog_content_tree = 6700;
        
        public static final int dialog_date_pick = 6701;
        
        public static final int dialog_date_time_picker = 6702;
        
        public static final int dialog_filter = 6703;
        
        public static final int dialog_flow_back = 6704;
        
        public static final int dialog_flow_cancel = 6705;
        
        public static final int dialog_flow_delegate = 6706;
        
        public static final int dialog_flow_next = 6707;
        
        public static final int dialog_flow_next_random = 6708;
        
        public static final int dialog_flow_next_randomflow = 6709;
        
        public static final int dialog_flow_share = 6710;
        
        public static final int dialog_flow_ter = 6711;
        
        public static final int dialog_menu_list = 6712;
        
        public static final int dialog_new_daka_view = 6713;
        
        public static final int dialog_permission = 6714;
        
        public static final int dialog_photo_view_action = 6715;
        
        public static final int dialog_pickerview_default = 6716;
        
        public static final int dialog_popup_app = 6717;
        
        public static final int dialog_progress_identifier = 6718;
        
        public static final int dialog_qrcode = 6719;
        
        public static final int dialog_ref_upload_file = 6720;
        
        public static final int dialog_region_choice = 6721;
        
        public static final int dialog_request_permission = 6722;
        
        public static final int dialog_search_flow = 6723;
        
        public static final int dialog_search_mail = 6724;
        
        public static final int dialog_select_roleuser_new = 6725;
        
        public static final int dialog_select_urgency = 6726;
        
        public static final int dialog_smre_relation_data = 6727;
        
        public static final int dialog_table_action = 6728;
        
        public static final int dialog_table_share = 6729;
        
        public static final int dialog_template = 6730;
        
        public static final int dialog_tip = 6731;
        
        public static final int dialog_zfile_audio_play = 6732;
        
        public static final int dialog_zfile_info = 6733;
        
        public static final int dialog_zfile_rename = 6734;
        
        public static final int dialog_zfile_select_folder = 6735;
        
        public static final int dialog_zfile_sort = 6736;
        
        public static final int fingerprint_dialog_layout = 6737;
        
        public static final int fragment_about = 6738;
        
        public static final int fragment_agreement_analyse_main = 6739;
        
        public static final int fragment_base_list = 6740;
        
        public static final int fragment_base_list_with_sticky_header = 6741;
        
        public static final int fragment_base_report = 6742;
        
        public static final int fragment_base_web = 6743;
        
        public static final int fragment_base_webview = 6744;
        
        public static final int fragment_block_news = 6745;
        
        public static final int fragment_block_schedule = 6746;
        
        public static final int fragment_capture = 6747;
        
        public static final int fragment_chart_web = 6748;
        
        public static final int fragment_check_in_simple = 6749;
        
        public static final int fragment_common = 6750;
        
        public static final int fragment_contacts_list = 6751;
        
        public static final int fragment_contacts_main = 6752;
        
        public static final int fragment_customer_list = 6753;
        
        public static final int fragment_employee_care = 6754;
        
        public static final int fragment_error = 6755;
        
        public static final int fragment_flow_list_smre = 6756;
        
        public static final int fragment_flow_map_detail = 6757;
        
        public static final int fragment_formalities_handle = 6758;
        
        public static final int fragment_formalities_main = 6759;
        
        public static final int fragment_formalities_single = 6760;
        
        public static final int fragment_fragment_container = 6761;
        
        public static final int fragment_frequency_settings = 6762;
        
        public static final int fragment_full_bar = 6763;
        
        public static final int fragment_full_horizontal_bar = 6764;
        
        public static final int fragment_full_line = 6765;
        
        public static final int fragment_full_map = 6766;
        
        public static final int fragment_full_pie = 6767;
        
        public static final int fragment_full_scatter = 6768;
        
        public static final int fragment_grid = 6769;
        
        public static final int fragment_help = 6770;
        
        public static final int fragment_home = 6771;
        
        public static final int fragment_home_page = 6772;
        
        public static final int fragment_home_v2 = 6773;
        
        public static final int fragment_inventory = 6774;
        
        public static final int fragment_inventory_led = 6775;
        
        public static final int fragment_investment_control = 6776;
        
        public static final int fragment_item_smre = 6777;
        
        public static final int fragment_knowledge_comment_list = 6778;
        
        public static final int fragment_list_with_swipemenu = 6779;
        
        public static final int fragment_login_phone = 6780;
        
        public static final int fragment_login_user = 6781;
        
        public static final int fragment_me = 6782;
        
        public static final int fragment_me4sp = 6783;
        
        public static final int fragment_me_v2 = 6784;
        
        public static final int fragment_message_list = 6785;
        
        public static final int fragment_modify_epc = 6786;
        
        public static final int fragment_moments = 6787;
        
        public static final int fragment_mult = 6788;
        
        public static final int fragment_new_level_table_detail = 6789;
        
        public static final int fragment_ocr_capture = 6790;
        
        public static final int fragment_offline_check_in = 6791;
        
        public static final int fragment_org_contact = 6792;
        
        public static final int fragment_org_structure = 6793;
        
        public static final int fragment_progress_analyse = 6794;
        
        public static final int fragment_project_favorite_main = 6795;
        
        public static final int fragment_project_progress = 6796;
        
        public static final int fragment_read_write_tag = 6797;
        
        public static final int fragment_report_agreement_info = 6798;
        
        public static final int fragment_report_agreement_pay = 6799;
        
        public static final int fragment_report_agreement_settle = 6800;
        
        public static final int fragment_report_bidding_analyse = 6801;
        
        public static final int fragment_report_investment_distribution = 6802;
        
        public static final int fragment_report_main = 6803;
        
        public static final int fragment_report_partner = 6804;
        
        public static final int fragment_report_project_summary = 6805;
        
        public static final int fragment_report_q_and_a = 6806;
        
        public static final int fragment_schedule_list_in_category = 6807;
        
        public static final int fragment_settings = 6808;
        
        public static final int fragment_smre = 6809;
        
        public static final int fragment_sync_contacts = 6810;
        
        public static final int fragment_table_detail = 6811;
        
        public static final int fragment_table_detail_news = 6812;
        
        public static final int fragment_table_detail_v2 = 6813;
        
        public static final int fragment_temperature_tag = 6814;
        
        public static final int fragment_wifi_get = 6815;
        
        public static final int fragment_work = 6816;
        
        public static final int fragment_work_v2 = 6817;
        
        public static final int fragment_zfile_qw = 6818;
        
        public static final int gps_custom_text_view = 6819;
        
        public static final int group_filter_period = 6820;
        
        public static final int group_filter_time = 6821;
        
        public static final int guide_page = 6822;
        
        public static final int header_message_list = 6823;
        
        public static final int hwpush_trans_activity = 6824;
        
        public static final int im_user_photo_item = 6825;
        
        public static final int im_user_photo_item2 = 6826;
        
        public static final int include_pickerview_topbar = 6827;
        
        public static final int include_viewpager = 6828;
        
        public static final int inventory_item = 6829;
        
        public static final int item_add_collect = 6830;
        
        public static final int item_attendance_statistics = 6831;
        
        public static final int item_attendance_statistics_detail = 6832;
        
        public static final int item_big_string_checkbox = 6833;
        
        public static final int item_bottom_dialog = 6834;
        
        public static final int item_bottom_menu = 6835;
        
        public static final int item_care = 6836;
        
        public static final int item_center_horizontal_s = 6837;
        
        public static final int item_chat_message = 6838;
        
        public static final int item_check_in_record = 6839;
        
        public static final int item_circulate = 6840;
        
        public static final int item_cnfield_value = 6841;
        
        public static final int item_collected = 6842;
        
        public static final int item_contact = 6843;
        
        public static final int item_contact_group_org = 6844;
        
        public static final int item_contact_sync = 6845;
        
        public static final int item_conversation = 6846;
        
        public static final int item_db_source_list = 6847;
        
        public static final int item_dept = 6848;
        
        public static final int item_discusssion_member = 6849;
        
        public static final int item_download_file = 6850;
        
        public static final int item_dragable_info = 6851;
        
        public static final int item_favorites = 6852;
        
        public static final int item_field = 6853;
        
        public static final int item_field_block_title = 6854;
        
        public static final int item_field_block_title_v2 = 6855;
        
        public static final int item_field_read_mode = 6856;
        
        public static final int item_field_sign_doc = 6857;
        
        public static final int item_file = 6858;
        
        public static final int item_file_attach_mng = 6859;
        
        public static final int item_filter = 6860;
        
        public static final int item_flow_category = 6861;
        
        public static final int item_flow_data = 6862;
        
        public static final int item_flow_map = 6863;
        
        public static final int item_flow_map_fragment = 6864;
        
        public static final int item_flow_relatation = 6865;
        
        public static final int item_flow_remind = 6866;
        
        public static final int item_flow_sign_badge = 6867;
        
        public static final int item_formality_handle = 6868;
        
        public static final int item_gps_point = 6869;
        
        public static final int item_im_system_message = 6870;
        
        public static final int item_investment_control = 6871;
        
        public static final int item_knowledge = 6872;
        
        public static final int item_knowledge_category = 6873;
        
        public static final int item_knowledge_comment = 6874;
        
        public static final int item_label = 6875;
        
        public static final int item_letter_role_user = 6876;
        
        public static final int item_letter_sticky_header = 6877;
        
        public static final int item_ls_demo = 6878;
        
        public static final int item_ls_demo_time_sticky_header = 6879;
        
        public static final int item_mail = 6880;
        
        public static final int item_marker = 6881;
        
        public static final int item_menu = 6882;
        
        public static final int item_menu_category = 6883;
        
        public static final int item_menu_category_v2 = 6884;
        
        public static final int item_menu_in_folder = 6885;
        
        public static final int item_moment_comment = 6886;
        
        public static final int item_moment_like = 6887;
        
        public static final int item_moment_picture = 6888;
        
        public static final int item_moment_status = 6889;
        
        public static final int item_moments = 6890;
        
        public static final int item_moments_personal = 6891;
        
        public static final int item_mult_relate_field = 6892;
        
        public static final int item_new_level_table_detail = 6893;
        
        public static final int item_new_level_table_record = 6894;
        
        public static final int item_new_table_detail_footer_view = 6895;
        
        public static final int item_new_table_detail_header_view = 6896;
        
        public static final int item_news = 6897;
        
        public static final int item_news_with_pic = 6898;
        
        public static final int item_normal_flow_list = 6899;
        
        public static final int item_normal_list_data_in_acty = 6900;
        
        public static final int item_normal_list_data_with_pie_chart = 6901;
        
        public static final int item_org = 6902;
        
        public static final int item_orgpath = 6903;
        
        public static final int item_out_flow = 6904;
        
        public static final int item_picture = 6905;
        
        public static final int item_poi = 6906;
        
        public static final int item_project = 6907;
        
        public static final int item_project_category = 6908;
        
        public static final int item_project_procedure = 6909;
        
        public static final int item_project_progress = 6910;
        
        public static final int item_project_task_info = 6911;
        
        public static final int item_receiver = 6912;
        
        public static final int item_ref_upload_file = 6913;
        
        public static final int item_region_choice = 6914;
        
        public static final int item_relation_data = 6915;
        
        public static final int item_relation_popwindow = 6916;
        
        public static final int item_report_tablegrid = 6917;
        
        public static final int item_report_topx = 6918;
        
        public static final int item_salary = 6919;
        
        public static final int item_salary_detail = 6920;
        
        public static final int item_schedule = 6921;
        
        public static final int item_schedule_done_in_cagetory = 6922;
        
        public static final int item_schedule_todo_in_cagetory = 6923;
        
        public static final int item_search_list = 6924;
        
        public static final int item_search_person = 6925;
        
        public static final int item_search_result = 6926;
        
        public static final int item_select_picture = 6927;
        
        public static final int item_select_receiver = 6928;
        
        public static final int item_select_urgency = 6929;
        
        public static final int item_server = 6930;
        
        public static final int item_signbadges = 6931;
        
        public static final int item_simple_header = 6932;
        
        public static final int item_simple_string = 6933;
        
        public static final int item_simple_string_checkbox = 6934;
        
        public static final int item_simple_string_img = 6935;
        
        public static final int item_smre_normal_flow_list = 6936;
        
        public static final int item_smre_time_sticky_header = 6937;
        
        public static final int item_sp_flow = 6938;
        
        public static final int item_spinner_condition_item = 6939;
        
        public static final int item_spinner_drop = 6940;
        
        public static final int item_spinner_selected = 6941;
        
        public static final int item_staff_list = 6942;
        
        public static final int item_table_data_select_with_checkbox = 6943;
        
        public static final int item_table_menu = 6944;
        
        public static final int item_table_v2 = 6945;
        
        public static final int item_task_menu = 6946;
        
        public static final int item_taskinfo = 6947;
        
        public static final int item_ticket_recognition = 6948;
        
        public static final int item_time_filter = 6949;
        
        public static final int item_time_sticky_header = 6950;
        
        /**
         * This is the highest layout value. Values 6952 through 7182 are used by no constant in
         * this file, which leaves room between layout and menu.
         */
        public static final int item_trajectory = 6951;
    }
    
    /**
     * Menu values continue straight into plurals: menu ends at 7187 and plurals starts at 7188. A
     * sixth menu entry given 7188 would share its number with mtrl_badge_content_description. Any
     * code that tells resources apart by number, such as case labels in one switch, would then
     * fail to compile because of the duplicate label.
     */
    public static final class menu {
        
        /**
         * Because these values are constant expressions, they can be used as case labels in a
         * switch and as annotation arguments. Two labels in the same switch must not resolve to
         * the same number.
         */
        public static final int main = 7183;
        
        public static final int navigation_menu = 7184;
        
        public static final int ucrop_menu_activity = 7185;
        
        public static final int zfile_list_menu = 7186;
        
        public static final int zfile_qw_menu = 7187;
    }
    
    /**
     * This group has a single value, 7188, directly after the last menu value. It has no spare
     * number on either side.
     */
    public static final class plurals {
        
        /**
         * Values 7189 through 8481 are used by no constant in this file, so the plurals and string
         * groups cannot overlap as listed.
         */
        public static final int mtrl_badge_content_description = 7188;
    }
    
    /**
     * String constants run from 8482 to 8521 with no gaps: 8521 - 8482 + 1 = 40 fields. As in
     * layout, the values rise in the alphabetical order of the names. 8521 is the highest value in
     * the class.
     */
    public static final class string {
        
        /**
         * The x_recycler entries sort before every zfile entry, which is why they take the first
         * five numbers, 8482 to 8486.
         */
        public static final int x_recycler_click_load_more = 8482;
        
        public static final int x_recycler_data_empty = 8483;
        
        public static final int x_recycler_load_error = 8484;
        
        public static final int x_recycler_load_more_message = 8485;
        
        public static final int x_recycler_more_not = 8486;
        
        public static final int zfile_cancel = 8487;
        
        public static final int zfile_down = 8488;
        
        public static final int zfile_info_duration = 8489;
        
        public static final int zfile_info_loadding = 8490;
        
        public static final int zfile_info_more = 8491;
        
        public static final int zfile_info_name = 8492;
        
        public static final int zfile_info_other = 8493;
        
        public static final int zfile_info_path = 8494;
        
        public static final int zfile_info_rename = 8495;
        
        public static final int zfile_info_size = 8496;
        
        public static final int zfile_info_time = 8497;
        
        public static final int zfile_info_title = 8498;
        
        public static final int zfile_info_type = 8499;
        
        public static final int zfile_info_wh = 8500;
        
        public static final int zfile_menu_down = 8501;
        
        public static final int zfile_menu_order = 8502;
        
        public static final int zfile_menu_show = 8503;
        
        public static final int zfile_other = 8504;
        
        public static final int zfile_pic = 8505;
        
        public static final int zfile_qw_loading = 8506;
        
        public static final int zfile_select_forder = 8507;
        
        /**
         * Name order here is plain character order, not word order. The "sh" in sharedElement
         * places it after select_forder ("se") and before every sort entry ("so"), which matches
         * 8507, 8508 and 8509.
         */
        public static final int zfile_sharedElement_pic = 8508;
        
        public static final int zfile_sharedElement_video = 8509;
        
        public static final int zfile_sort_by_name = 8510;
        
        public static final int zfile_sort_by_size = 8511;
        
        public static final int zfile_sort_by_time = 8512;
        
        public static final int zfile_sort_default = 8513;
        
        public static final int zfile_sort_jx = 8514;
        
        public static final int zfile_sort_ss = 8515;
        
        public static final int zfile_sort_sx = 8516;
        
        public static final int zfile_sort_title = 8517;
        
        public static final int zfile_txt = 8518;
        
        public static final int zfile_video = 8519;
        
        /**
         * The two zifle entries sort after every zfile entry because "i" comes after "f". That is
         * why they hold the last two numbers, 8520 and 8521. Correcting the spelling of either
         * name would change its sorted position, so keeping the numbering in name order would mean
         * reassigning values.
         */
        public static final int zifle_menu_hidden = 8520;
        
        public static final int zifle_rename_title = 8521;
    }
}
