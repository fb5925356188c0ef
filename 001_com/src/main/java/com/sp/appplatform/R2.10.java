package com.sp.appplatform;

/**
 * Every field here is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant. Any class that reads one copies the number into its own class file, so
 * changing a value here has no effect on a user until that user is recompiled too. In return, the
 * fields can serve as switch case labels and annotation arguments, which a plain static int could
 * not.
 */
public final class R2 {

    /**
     * Holds 54 values, running from 6459 to 6512 without gaps, one per field in declaration order.
     * The names are in lexical order: abc_ before animation_, and default_bmb_boomEnum before
     * default_bmb_buttonPlace.
     */
    public static final class integer {
        /**
         * This is the lowest value in this class. Each following field is exactly one higher, so
         * 6459 + 53 = 6512 on the last line. A value can be checked from its position alone.
         */
        public static final int abc_config_activityDefaultDur = 6459;
        public static final int abc_config_activityShortDur = 6460;
        public static final int animation_default_duration = 6461;
        public static final int app_bar_elevation_anim_duration = 6462;
        public static final int bottom_sheet_slide_duration = 6463;
        public static final int cancel_button_image_alpha = 6464;
        public static final int config_navAnimTime = 6465;
        public static final int config_tooltipAnimTime = 6466;
        /**
         * The default_bmb_ run stays in lexical order rather than grouped by meaning, which is why
         * hide and show fields sit apart. A new field placed by name in the middle of the run
         * would push every later value up by one if the step-by-one rule is kept.
         */
        public static final int default_bmb_boomEnum = 6467;
        public static final int default_bmb_buttonPlaceAlignmentEnum = 6468;
        public static final int default_bmb_buttonPlaceEnum = 6469;
        public static final int default_bmb_button_enum = 6470;
        public static final int default_bmb_frames = 6471;
        public static final int default_bmb_hideDelay = 6472;
        public static final int default_bmb_hideDuration = 6473;
        public static final int default_bmb_hideMoveEaseEnum = 6474;
        public static final int default_bmb_hideRotateEaseEnum = 6475;
        public static final int default_bmb_hideScaleEaseEnum = 6476;
        public static final int default_bmb_orderEnum = 6477;
        public static final int default_bmb_pieceEnum = 6478;
        public static final int default_bmb_rotateDegree = 6479;
        public static final int default_bmb_showDelay = 6480;
        public static final int default_bmb_showDuration = 6481;
        public static final int default_bmb_showMoveEaseEnum = 6482;
        public static final int default_bmb_showRotateEaseEnum = 6483;
        public static final int default_bmb_showScaleEaseEnum = 6484;
        public static final int default_circle_indicator_orientation = 6485;
        public static final int default_title_indicator_footer_indicator_style = 6486;
        public static final int default_title_indicator_line_position = 6487;
        public static final int default_underline_indicator_fade_delay = 6488;
        public static final int default_underline_indicator_fade_length = 6489;
        public static final int design_snackbar_text_max_lines = 6490;
        public static final int design_tab_indicator_anim_duration_ms = 6491;
        public static final int hide_password_duration = 6492;
        public static final int material_motion_duration_long_1 = 6493;
        public static final int material_motion_duration_long_2 = 6494;
        public static final int material_motion_duration_medium_1 = 6495;
        public static final int material_motion_duration_medium_2 = 6496;
        public static final int material_motion_duration_short_1 = 6497;
        public static final int material_motion_duration_short_2 = 6498;
        public static final int material_motion_path = 6499;
        public static final int mtrl_badge_max_character_count = 6500;
        public static final int mtrl_btn_anim_delay_ms = 6501;
        public static final int mtrl_btn_anim_duration_ms = 6502;
        public static final int mtrl_calendar_header_orientation = 6503;
        public static final int mtrl_calendar_selection_text_lines = 6504;
        public static final int mtrl_calendar_year_selector_span = 6505;
        public static final int mtrl_card_anim_delay_ms = 6506;
        public static final int mtrl_card_anim_duration_ms = 6507;
        public static final int mtrl_chip_anim_duration = 6508;
        public static final int mtrl_tab_indicator_anim_duration_ms = 6509;
        public static final int show_password_duration = 6510;
        public static final int status_bar_notification_info_maxnum = 6511;
        /**
         * This is the highest value in integer. 6512 stays well below 6952, where layout starts,
         * so the two ranges cannot meet.
         */
        public static final int ucrop_progress_loading_anim_time = 6512;

    }

    /**
     * Holds 199 values, running from 4219 to 4417 without gaps: 4417 - 4219 + 1 = 199. The range
     * is disjoint from both integer and layout, so no value in this file stands for two fields.
     */
    public static final class id_2 {
        /**
         * Upper-case names come first because the order is by character code, and every capital
         * letter sorts before every lower-case one. ALT through XiaoMiLabel therefore take 4219 to
         * 4258 before about_us_layout gets 4259.
         */
        public static final int ALT = 4219;
        public static final int BLOCK = 4220;
        public static final int BOTH = 4221;
        public static final int BOTTOM = 4222;
        public static final int BOTTOM_END = 4223;
        public static final int BOTTOM_START = 4224;
        /**
         * BaseQuickAdapter_ sorts after BOTTOM_START but before CTRL because only the first
         * differing character counts: 'a' after 'B' comes after 'O' after 'B' in character code.
         */
        public static final int BaseQuickAdapter_databinding_support = 4225;
        public static final int BaseQuickAdapter_dragging_support = 4226;
        public static final int BaseQuickAdapter_swiping_support = 4227;
        public static final int BaseQuickAdapter_viewholder_support = 4228;
        public static final int CTRL = 4229;
        public static final int FILL = 4230;
        public static final int FUNCTION = 4231;
        public static final int FixedBehind = 4232;
        public static final int FixedFront = 4233;
        public static final int IvGuide = 4234;
        public static final int IvKnow = 4235;
        public static final int L2R = 4236;
        public static final int LEFT = 4237;
        public static final int META = 4238;
        public static final int MatchLayout = 4239;
        public static final int NONE = 4240;
        public static final int NORMAL = 4241;
        public static final int NO_DEBUG = 4242;
        public static final int R2L = 4243;
        public static final int RIGHT = 4244;
        public static final int SELECT = 4245;
        public static final int SHIFT = 4246;
        public static final int SHOW_ALL = 4247;
        public static final int SHOW_PATH = 4248;
        public static final int SHOW_PROGRESS = 4249;
        public static final int STROKE = 4250;
        public static final int SYM = 4251;
        public static final int Scale = 4252;
        public static final int TOP = 4253;
        public static final int TOP_END = 4254;
        public static final int TOP_START = 4255;
        public static final int TRIANGLE = 4256;
        public static final int Translate = 4257;
        public static final int XiaoMiLabel = 4258;
        public static final int about_us_layout = 4259;
        public static final int accelerate = 4260;
        public static final int accessibility_action_clickable_span = 4261;
        /**
         * Numbered names sort as text, not as numbers. _0, _1 and then _10 to _19 come before _2,
         * so accessibility_custom_action_2 is 4274 and not 4264. Code that assumes action n has
         * value 4262 + n gets the wrong field for every n from 2 up.
         */
        public static final int accessibility_custom_action_0 = 4262;
        public static final int accessibility_custom_action_1 = 4263;
        public static final int accessibility_custom_action_10 = 4264;
        public static final int accessibility_custom_action_11 = 4265;
        public static final int accessibility_custom_action_12 = 4266;
        public static final int accessibility_custom_action_13 = 4267;
        public static final int accessibility_custom_action_14 = 4268;
        public static final int accessibility_custom_action_15 = 4269;
        public static final int accessibility_custom_action_16 = 4270;
        public static final int accessibility_custom_action_17 = 4271;
        public static final int accessibility_custom_action_18 = 4272;
        public static final int accessibility_custom_action_19 = 4273;
        /**
         * The value here is 4274, after _19 at 4273. The gap from _1 at 4263 is the ten two-digit
         * names that sort between them.
         */
        public static final int accessibility_custom_action_2 = 4274;
        public static final int accessibility_custom_action_20 = 4275;
        public static final int accessibility_custom_action_21 = 4276;
        public static final int accessibility_custom_action_22 = 4277;
        public static final int accessibility_custom_action_23 = 4278;
        public static final int accessibility_custom_action_24 = 4279;
        public static final int accessibility_custom_action_25 = 4280;
        public static final int accessibility_custom_action_26 = 4281;
        public static final int accessibility_custom_action_27 = 4282;
        public static final int accessibility_custom_action_28 = 4283;
        public static final int accessibility_custom_action_29 = 4284;
        /**
         * _3 follows _29 and _30 and _31 follow it, so the numbered block is not in numeric order
         * anywhere past _1. Its 32 fields still take the 32 values from 4262 to 4293 with no gap.
         */
        public static final int accessibility_custom_action_3 = 4285;
        public static final int accessibility_custom_action_30 = 4286;
        public static final int accessibility_custom_action_31 = 4287;
        public static final int accessibility_custom_action_4 = 4288;
        public static final int accessibility_custom_action_5 = 4289;
        public static final int accessibility_custom_action_6 = 4290;
        public static final int accessibility_custom_action_7 = 4291;
        public static final int accessibility_custom_action_8 = 4292;
        public static final int accessibility_custom_action_9 = 4293;
        public static final int action0 = 4294;
        public static final int actionDown = 4295;
        public static final int actionDownUp = 4296;
        public static final int actionUp = 4297;
        public static final int action_bar = 4298;
        public static final int action_bar_activity_content = 4299;
        public static final int action_bar_container = 4300;
        public static final int action_bar_root = 4301;
        public static final int action_bar_spinner = 4302;
        public static final int action_bar_subtitle = 4303;
        public static final int action_bar_title = 4304;
        public static final int action_container = 4305;
        public static final int action_context_bar = 4306;
        public static final int action_divider = 4307;
        public static final int action_image = 4308;
        public static final int action_menu_divider = 4309;
        public static final int action_menu_presenter = 4310;
        public static final int action_mode_bar = 4311;
        public static final int action_mode_bar_stub = 4312;
        public static final int action_mode_close_button = 4313;
        public static final int action_settings = 4314;
        public static final int action_text = 4315;
        public static final int actionbar = 4316;
        public static final int actionbarLayoutId = 4317;
        public static final int actions = 4318;
        public static final int activity_bind_wei_xin = 4319;
        public static final int activity_chooser_view_content = 4320;
        public static final int activity_login = 4321;
        public static final int activity_main = 4322;
        public static final int activity_second = 4323;
        public static final int add = 4324;
        public static final int add_icon = 4325;
        public static final int address = 4326;
        public static final int address1 = 4327;
        public static final int address2 = 4328;
        public static final int address3 = 4329;
        public static final int address4 = 4330;
        public static final int address5 = 4331;
        public static final int adjacent = 4332;
        public static final int agentweb_webview_id = 4333;
        public static final int alertTitle = 4334;
        public static final int aligned = 4335;
        public static final int all = 4336;
        public static final int allStates = 4337;
        public static final int always = 4338;
        public static final int androidx_window_activity_scope = 4339;
        public static final int animateToEnd = 4340;
        public static final int animateToStart = 4341;
        public static final int antiClockwise = 4342;
        public static final int anticipate = 4343;
        public static final int appIcon = 4344;
        public static final int arc = 4345;
        public static final int asConfigured = 4346;
        public static final int assistant_icon = 4347;
        public static final int assistant_layout = 4348;
        public static final int assistant_title = 4349;
        public static final int async = 4350;
        public static final int attach_icon = 4351;
        public static final int attach_layout = 4352;
        public static final int attach_title = 4353;
        public static final int auto = 4354;
        public static final int autoComplete = 4355;
        public static final int autoCompleteToEnd = 4356;
        public static final int autoCompleteToStart = 4357;
        public static final int auto_focus = 4358;
        public static final int back = 4359;
        public static final int back_img_in = 4360;
        public static final int badge = 4361;
        public static final int banner = 4362;
        public static final int bannerTitle = 4363;
        /**
         * barChart and barchart differ only in case and hold different values, 4364 and 4366. Java
         * names are case-sensitive, so both are legal. Renaming one to match the other would be a
         * duplicate field and would not compile.
         */
        public static final int barChart = 4364;
        public static final int bar_top = 4365;
        /**
         * barchart comes two after barChart because bar_top at 4365 sorts between them: '_' falls
         * between 'C' and 'c' in character code.
         */
        public static final int barchart = 4366;
        public static final int barrier = 4367;
        public static final int baseLayout = 4368;
        public static final int baseline = 4369;
        public static final int beginOnFirstDraw = 4370;
        public static final int beginning = 4371;
        public static final int belowLayout = 4372;
        public static final int bestChoice = 4373;
        public static final int blocking = 4374;
        public static final int bmapView = 4375;
        public static final int bmb = 4376;
        public static final int boomHorizontalThrow_1 = 4377;
        public static final int boomHorizontalThrow_2 = 4378;
        public static final int boomLine = 4379;
        public static final int boomParabola_1 = 4380;
        public static final int boomParabola_2 = 4381;
        public static final int boomParabola_3 = 4382;
        public static final int boomParabola_4 = 4383;
        public static final int boomRandom = 4384;
        /**
         * both at 4385 is a separate field from BOTH at 4221, and bottom at 4386 is separate from
         * BOTTOM at 4222. A reference has to use the exact case to get the intended value.
         */
        public static final int both = 4385;
        public static final int bottom = 4386;
        /**
         * bottomLine and bottom_line are distinct fields with adjacent values, 4387 and 4388. The
         * camel-case name sorts first because 'L' comes before '_'.
         */
        public static final int bottomLine = 4387;
        public static final int bottom_line = 4388;
        public static final int bounce = 4389;
        public static final int bounceBoth = 4390;
        public static final int bounceEnd = 4391;
        public static final int bounceStart = 4392;
        /**
         * bt sorts before btAdd, since a name that is a prefix of another comes first. The bt and
         * btn groups stay separate because 'A' to 'S' sort before 'n'.
         */
        public static final int bt = 4393;
        public static final int btAdd = 4394;
        public static final int btCopy = 4395;
        public static final int btFold = 4396;
        public static final int btOk = 4397;
        public static final int btRemove = 4398;
        public static final int btSkip = 4399;
        public static final int btSubmit = 4400;
        public static final int btSwitch = 4401;
        public static final int btnAction = 4402;
        public static final int btnAdd = 4403;
        public static final int btnAssist = 4404;
        public static final int btnAttachment = 4405;
        public static final int btnBack = 4406;
        public static final int btnBatchAdd = 4407;
        public static final int btnBind = 4408;
        public static final int btnCancel = 4409;
        public static final int btnCheck = 4410;
        public static final int btnClear = 4411;
        public static final int btnConfirm = 4412;
        public static final int btnDelegate = 4413;
        public static final int btnDelete = 4414;
        public static final int btnDept = 4415;
        public static final int btnDifficulty = 4416;
        /**
         * This is the highest value in id_2. 4417 plus one would be 4418, which no field in this
         * file holds, so adding one name at the end keeps every existing value unchanged.
         */
        public static final int btnDismiss = 4417;
    }

    /**
     * Holds 231 values, running from 6952 to 7182 without gaps: 7182 - 6952 + 1 = 231. The class
     * starts at item_trajectory_tag and not at a name beginning with a, so its values only follow
     * the step-by-one rule within what is declared here.
     */
    public static final class layout {
        /**
         * This is the lowest value in layout. It lies above integer's highest value of 6512, so
         * both classes can be used in the same switch without a duplicate case label.
         */
        public static final int item_trajectory_tag = 6952;
        public static final int item_tree = 6953;
        public static final int item_tree_path = 6954;
        public static final int item_user_care = 6955;
        public static final int item_user_menu = 6956;
        public static final int item_vacation = 6957;
        public static final int item_vacation_detail = 6958;
        public static final int item_vacation_detail_item = 6959;
        public static final int item_weekday = 6960;
        public static final int item_work_log = 6961;
        public static final int item_zfile_list_file = 6962;
        public static final int item_zfile_list_folder = 6963;
        public static final int item_zfile_path = 6964;
        public static final int jpush_popwin_layout = 6965;
        public static final int jpush_webview_layout = 6966;
        public static final int layout_basepickerview = 6967;
        /**
         * The name is used exactly as it stands. Fixing its spelling would rename the field and
         * break every reference to it by name. The already compiled number 6968 would stay valid
         * where it was inlined.
         */
        public static final int layout_coustom = 6968;
        public static final int layout_file_identifier_below_view = 6969;
        public static final int layout_file_identifier_view = 6970;
        public static final int layout_fold_screen = 6971;
        public static final int layout_map_search = 6972;
        public static final int layout_no_data = 6973;
        public static final int layout_offline_prompt = 6974;
        public static final int layout_region_choice_recyclerview = 6975;
        public static final int layout_search_map = 6976;
        public static final int layout_smre_view = 6977;
        public static final int layout_tab = 6978;
        public static final int layout_tab_bottom = 6979;
        public static final int layout_tab_left = 6980;
        public static final int layout_tab_right = 6981;
        public static final int layout_tab_segment = 6982;
        public static final int layout_tab_top = 6983;
        public static final int layout_title = 6984;
        public static final int layout_user_marker = 6985;
        public static final int layout_watermark = 6986;
        public static final int list_dialog = 6987;
        public static final int loading_dialog = 6988;
        public static final int loading_dialog_ocr = 6989;
        public static final int location_item_poi = 6990;
        public static final int material_chip_input_combo = 6991;
        public static final int material_clock_display = 6992;
        public static final int material_clock_display_divider = 6993;
        public static final int material_clock_period_toggle = 6994;
        public static final int material_clock_period_toggle_land = 6995;
        public static final int material_clockface_textview = 6996;
        public static final int material_clockface_view = 6997;
        public static final int material_drawer = 6998;
        public static final int material_drawer_compact_header = 6999;
        /**
         * 7000 comes up here only by position in the sequence, at 6952 + 48. Nothing in the class
         * treats it differently from its neighbours.
         */
        public static final int material_drawer_fits_not = 7000;
        public static final int material_drawer_header = 7001;
        public static final int material_drawer_item_container = 7002;
        public static final int material_drawer_item_divider = 7003;
        public static final int material_drawer_item_expandable = 7004;
        public static final int material_drawer_item_expandable_badge = 7005;
        public static final int material_drawer_item_mini = 7006;
        public static final int material_drawer_item_mini_profile = 7007;
        public static final int material_drawer_item_primary = 7008;
        public static final int material_drawer_item_profile = 7009;
        public static final int material_drawer_item_profile_setting = 7010;
        public static final int material_drawer_item_secondary = 7011;
        public static final int material_drawer_item_secondary_switch = 7012;
        public static final int material_drawer_item_secondary_toggle = 7013;
        public static final int material_drawer_item_section = 7014;
        public static final int material_drawer_item_switch = 7015;
        public static final int material_drawer_item_toggle = 7016;
        public static final int material_drawer_recycler_view = 7017;
        public static final int material_drawer_slider = 7018;
        public static final int material_radial_view_group = 7019;
        public static final int material_textinput_timepicker = 7020;
        public static final int material_time_chip = 7021;
        public static final int material_time_input = 7022;
        public static final int material_timepicker = 7023;
        public static final int material_timepicker_dialog = 7024;
        public static final int material_timepicker_textinput_display = 7025;
        public static final int materialize = 7026;
        public static final int menu_flow_feature = 7027;
        public static final int menu_flow_item = 7028;
        public static final int mtrl_alert_dialog = 7029;
        public static final int mtrl_alert_dialog_actions = 7030;
        public static final int mtrl_alert_dialog_title = 7031;
        public static final int mtrl_alert_select_dialog_item = 7032;
        public static final int mtrl_alert_select_dialog_multichoice = 7033;
        public static final int mtrl_alert_select_dialog_singlechoice = 7034;
        /**
         * The mtrl_calendar_ names form a run of ten fields from 7035 to 7044.
         * mtrl_calendar_day_of_week sorts before mtrl_calendar_days_of_week because '_' comes
         * before 's'.
         */
        public static final int mtrl_calendar_day = 7035;
        public static final int mtrl_calendar_day_of_week = 7036;
        public static final int mtrl_calendar_days_of_week = 7037;
        public static final int mtrl_calendar_horizontal = 7038;
        public static final int mtrl_calendar_month = 7039;
        public static final int mtrl_calendar_month_labeled = 7040;
        public static final int mtrl_calendar_month_navigation = 7041;
        public static final int mtrl_calendar_months = 7042;
        public static final int mtrl_calendar_vertical = 7043;
        public static final int mtrl_calendar_year = 7044;
        public static final int mtrl_layout_snackbar = 7045;
        public static final int mtrl_layout_snackbar_include = 7046;
        public static final int mtrl_navigation_rail_item = 7047;
        public static final int mtrl_picker_actions = 7048;
        public static final int mtrl_picker_dialog = 7049;
        public static final int mtrl_picker_fullscreen = 7050;
        public static final int mtrl_picker_header_dialog = 7051;
        public static final int mtrl_picker_header_fullscreen = 7052;
        public static final int mtrl_picker_header_selection_text = 7053;
        public static final int mtrl_picker_header_title_text = 7054;
        public static final int mtrl_picker_header_toggle = 7055;
        public static final int mtrl_picker_text_input_date = 7056;
        public static final int mtrl_picker_text_input_date_range = 7057;
        public static final int my_camera = 7058;
        public static final int nav_header_main = 7059;
        public static final int normal_notification = 7060;
        public static final int notification = 7061;
        public static final int notification_action = 7062;
        public static final int notification_action_tombstone = 7063;
        public static final int notification_media_action = 7064;
        public static final int notification_media_cancel_action = 7065;
        public static final int notification_template_big_media = 7066;
        public static final int notification_template_big_media_custom = 7067;
        public static final int notification_template_big_media_narrow = 7068;
        public static final int notification_template_big_media_narrow_custom = 7069;
        public static final int notification_template_custom_big = 7070;
        public static final int notification_template_icon_group = 7071;
        public static final int notification_template_lines_media = 7072;
        public static final int notification_template_media = 7073;
        public static final int notification_template_media_custom = 7074;
        public static final int notification_template_part_chronometer = 7075;
        public static final int notification_template_part_time = 7076;
        public static final int permission_info_item = 7077;
        public static final int permissionx_default_dialog_layout = 7078;
        public static final int permissionx_permission_item = 7079;
        public static final int pickerview_options = 7080;
        public static final int pickerview_time = 7081;
        public static final int picture_activity_external_preview = 7082;
        public static final int picture_activity_video_play = 7083;
        public static final int picture_album_folder_item = 7084;
        public static final int picture_alert_dialog = 7085;
        public static final int picture_audio_dialog = 7086;
        public static final int picture_bottom_bar = 7087;
        public static final int picture_camera_view = 7088;
        public static final int picture_dialog_camera_selected = 7089;
        public static final int picture_empty = 7090;
        public static final int picture_image_grid_item = 7091;
        public static final int picture_image_preview = 7092;
        public static final int picture_item_camera = 7093;
        public static final int picture_new_bottom_bar = 7094;
        public static final int picture_new_title_bar = 7095;
        public static final int picture_play_audio = 7096;
        public static final int picture_preview = 7097;
        public static final int picture_prompt_dialog = 7098;
        public static final int picture_selector = 7099;
        public static final int picture_title_bar = 7100;
        public static final int picture_wechat_preview_gallery = 7101;
        public static final int picture_wechat_style_preview = 7102;
        public static final int picture_wechat_style_selector = 7103;
        public static final int picture_wind_base_dialog = 7104;
        public static final int picture_window_folder = 7105;
        public static final int pl_base_pattern_activity = 7106;
        public static final int pop_location_tracking_user = 7107;
        public static final int popmenu = 7108;
        public static final int popmenu_item = 7109;
        public static final int project_activity_base_viewpager = 7110;
        public static final int project_bar_title_top = 7111;
        public static final int random_back_dialog = 7112;
        public static final int recycle_item = 7113;
        public static final int report_bar = 7114;
        public static final int report_carousel = 7115;
        public static final int report_header = 7116;
        public static final int report_horizontal_bar = 7117;
        public static final int report_line = 7118;
        public static final int report_map = 7119;
        public static final int report_pie = 7120;
        public static final int report_scatter = 7121;
        public static final int report_tablegrid = 7122;
        public static final int report_text = 7123;
        public static final int report_web = 7124;
        public static final int scankit_dialog_layout = 7125;
        public static final int scankit_layout = 7126;
        public static final int scankit_layout_offsceen = 7127;
        public static final int scankit_post_layout = 7128;
        public static final int scankit_zxl_capture = 7129;
        public static final int scankit_zxl_capture_customed = 7130;
        public static final int scankit_zxl_capture_new = 7131;
        public static final int schedule_widget = 7132;
        public static final int select_dialog_item_material = 7133;
        public static final int select_dialog_multichoice_material = 7134;
        public static final int select_dialog_singlechoice_material = 7135;
        public static final int sign_actionbar = 7136;
        public static final int sign_activity_grid_paint = 7137;
        public static final int sign_activity_paint = 7138;
        public static final int sign_paint_setting = 7139;
        public static final int sign_paint_tips = 7140;
        public static final int socialize_share_menu_item = 7141;
        public static final int spinner_list_item = 7142;
        public static final int srl_classics_footer = 7143;
        public static final int srl_classics_header = 7144;
        public static final int support_simple_spinner_dropdown_item = 7145;
        public static final int tag_item = 7146;
        public static final int temperature_tag_item = 7147;
        /**
         * The test_ layouts sit in the same sequence as the rest and use up values 7148 to 7157.
         * Removing them while keeping the step-by-one rule would shift every later layout value
         * down by ten.
         */
        public static final int test_action_chip = 7148;
        public static final int test_chip_zero_corner_radius = 7149;
        public static final int test_design_checkbox = 7150;
        public static final int test_design_radiobutton = 7151;
        public static final int test_navigation_bar_item_layout = 7152;
        public static final int test_reflow_chipgroup = 7153;
        public static final int test_toolbar = 7154;
        public static final int test_toolbar_custom_background = 7155;
        public static final int test_toolbar_elevation = 7156;
        public static final int test_toolbar_surface = 7157;
        public static final int text_bubble = 7158;
        public static final int text_view_with_line_height_from_appearance = 7159;
        public static final int text_view_with_line_height_from_layout = 7160;
        public static final int text_view_with_line_height_from_style = 7161;
        public static final int text_view_with_theme_line_height = 7162;
        public static final int text_view_without_line_height = 7163;
        public static final int ucrop_activity_photobox = 7164;
        public static final int ucrop_aspect_ratio = 7165;
        public static final int ucrop_controls = 7166;
        public static final int ucrop_layout_rotate_wheel = 7167;
        public static final int ucrop_layout_scale_wheel = 7168;
        public static final int ucrop_picture_gf_adapter_edit_list = 7169;
        public static final int ucrop_view = 7170;
        public static final int umeng_socialize_oauth_dialog = 7171;
        public static final int umeng_socialize_share = 7172;
        public static final int utils_toast_view = 7173;
        public static final int view_audio_float = 7174;
        public static final int view_custom_marker = 7175;
        public static final int view_progress_web_view = 7176;
        public static final int view_web_video_progress = 7177;
        public static final int watermark_background = 7178;
        public static final int window_pos_detail = 7179;
        public static final int wwapi_activity_h5_layout = 7180;
        public static final int x_recycler_view_item = 7181;
        /**
         * This is the highest value in layout, 6952 + 230 = 7182. No field in any class here uses
         * a higher number.
         */
        public static final int x_recycler_view_load_more = 7182;

    }
}
