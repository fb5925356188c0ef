package com.baidu.idl.face.platform.ui;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_enter_anim = 2130771998;
        public static final int dialog_exit_anim = 2130771999;

        private anim() {
        }
    }

    public static final class attr {
        public static final int face_liveness_initial_border = 2130969126;
        public static final int face_liveness_progress_border = 2130969127;
        public static final int face_liveness_result_bg = 2130969128;
        public static final int face_liveness_result_recollect_bg = 2130969129;
        public static final int face_liveness_result_recollect_pressed_bg = 2130969130;
        public static final int face_liveness_result_recollect_text = 2130969131;
        public static final int face_liveness_result_return_bg = 2130969132;
        public static final int face_liveness_result_return_pressed_bg = 2130969133;
        public static final int face_liveness_result_return_text = 2130969134;
        public static final int face_liveness_result_score_text = 2130969135;
        public static final int face_liveness_result_small_title_text = 2130969136;
        public static final int face_liveness_result_title_text = 2130969137;
        public static final int face_liveness_tips_small_text = 2130969138;
        public static final int face_liveness_tips_text = 2130969139;
        public static final int face_liveness_verify_bg = 2130969140;

        private attr() {
        }
    }

    public static final class color {
        public static final int aura_aqua = 2131099678;
        public static final int aura_blue = 2131099679;
        public static final int aura_default = 2131099680;
        public static final int aura_fuchsia = 2131099681;
        public static final int aura_green = 2131099682;
        public static final int aura_red = 2131099683;
        public static final int aura_yellow = 2131099684;
        public static final int collect_bottom_color = 2131099730;
        public static final int face_liveness_initial_border = 2131099866;
        public static final int face_liveness_initial_border_black = 2131099867;
        public static final int face_liveness_initial_border_custom = 2131099868;
        public static final int face_liveness_progress_border = 2131099869;
        public static final int face_liveness_progress_border_black = 2131099870;
        public static final int face_liveness_progress_border_custom = 2131099871;
        public static final int face_liveness_recognition_failed = 2131099872;
        public static final int face_liveness_recognition_failed_title = 2131099873;
        public static final int face_liveness_result_bg = 2131099874;
        public static final int face_liveness_result_bg_black = 2131099875;
        public static final int face_liveness_result_bg_custom = 2131099876;
        public static final int face_liveness_result_recollect_bg = 2131099877;
        public static final int face_liveness_result_recollect_bg_black = 2131099878;
        public static final int face_liveness_result_recollect_bg_custom = 2131099879;
        public static final int face_liveness_result_recollect_pressed_bg = 2131099880;
        public static final int face_liveness_result_recollect_pressed_bg_black = 2131099881;
        public static final int face_liveness_result_recollect_pressed_bg_custom = 2131099882;
        public static final int face_liveness_result_recollect_text = 2131099883;
        public static final int face_liveness_result_recollect_text_black = 2131099884;
        public static final int face_liveness_result_recollect_text_custom = 2131099885;
        public static final int face_liveness_result_return_bg = 2131099886;
        public static final int face_liveness_result_return_bg_black = 2131099887;
        public static final int face_liveness_result_return_bg_custom = 2131099888;
        public static final int face_liveness_result_return_pressed_bg = 2131099889;
        public static final int face_liveness_result_return_pressed_bg_black = 2131099890;
        public static final int face_liveness_result_return_pressed_bg_custom = 2131099891;
        public static final int face_liveness_result_return_text = 2131099892;
        public static final int face_liveness_result_return_text_black = 2131099893;
        public static final int face_liveness_result_return_text_custom = 2131099894;
        public static final int face_liveness_result_score_text = 2131099895;
        public static final int face_liveness_result_score_text_black = 2131099896;
        public static final int face_liveness_result_score_text_custom = 2131099897;
        public static final int face_liveness_result_small_title_text = 2131099898;
        public static final int face_liveness_result_small_title_text_black = 2131099899;
        public static final int face_liveness_result_small_title_text_custom = 2131099900;
        public static final int face_liveness_result_title_text = 2131099901;
        public static final int face_liveness_result_title_text_black = 2131099902;
        public static final int face_liveness_result_title_text_custom = 2131099903;
        public static final int face_liveness_timeout_dialog_bg = 2131099904;
        public static final int face_liveness_timeout_dialog_bg_black = 2131099905;
        public static final int face_liveness_timeout_dialog_bg_custom = 2131099906;
        public static final int face_liveness_timeout_dialog_recollect_bg = 2131099907;
        public static final int face_liveness_timeout_dialog_recollect_bg_black = 2131099908;
        public static final int face_liveness_timeout_dialog_recollect_bg_custom = 2131099909;
        public static final int face_liveness_timeout_dialog_recollect_press_bg = 2131099910;
        public static final int face_liveness_timeout_dialog_recollect_press_bg_black = 2131099911;
        public static final int face_liveness_timeout_dialog_recollect_press_bg_custom = 2131099912;
        public static final int face_liveness_timeout_dialog_recollect_text = 2131099913;
        public static final int face_liveness_timeout_dialog_recollect_text_black = 2131099914;
        public static final int face_liveness_timeout_dialog_recollect_text_custom = 2131099915;
        public static final int face_liveness_timeout_dialog_return_bg = 2131099916;
        public static final int face_liveness_timeout_dialog_return_bg_black = 2131099917;
        public static final int face_liveness_timeout_dialog_return_bg_custom = 2131099918;
        public static final int face_liveness_timeout_dialog_return_press_bg = 2131099919;
        public static final int face_liveness_timeout_dialog_return_press_bg_black = 2131099920;
        public static final int face_liveness_timeout_dialog_return_press_bg_custom = 2131099921;
        public static final int face_liveness_timeout_dialog_return_text = 2131099922;
        public static final int face_liveness_timeout_dialog_return_text_black = 2131099923;
        public static final int face_liveness_timeout_dialog_return_text_custom = 2131099924;
        public static final int face_liveness_timeout_dialog_title_text = 2131099925;
        public static final int face_liveness_timeout_dialog_title_text_black = 2131099926;
        public static final int face_liveness_timeout_dialog_title_text_custom = 2131099927;
        public static final int face_liveness_tips_small_text = 2131099928;
        public static final int face_liveness_tips_small_text2 = 2131099929;
        public static final int face_liveness_tips_small_text_black = 2131099930;
        public static final int face_liveness_tips_small_text_custom = 2131099931;
        public static final int face_liveness_tips_text = 2131099932;
        public static final int face_liveness_tips_text_black = 2131099933;
        public static final int face_liveness_tips_text_custom = 2131099934;
        public static final int face_liveness_verify_bg = 2131099935;
        public static final int face_liveness_verify_bg_black = 2131099936;
        public static final int face_liveness_verify_bg_custom = 2131099937;
        public static final int recollect_bck = 2131100503;
        public static final int return_stroke = 2131100520;
        public static final int timeout_pic_bck = 2131100620;

        private color() {
        }
    }

    public static final class dimen {
        public static final int agreement_content_font = 2131165269;
        public static final int agreement_title_font = 2131165270;
        public static final int bottom_text_margin = 2131165278;
        public static final int collect_bottom_font = 2131165290;
        public static final int home_button_font = 2131165515;
        public static final int home_sort_describe_font = 2131165516;
        public static final int home_sort_font = 2131165517;
        public static final int home_title_font1 = 2131165518;
        public static final int home_title_font2 = 2131165519;
        public static final int qua_param_active_font = 2131165945;
        public static final int qua_param_line = 2131165946;
        public static final int qua_param_sort_font = 2131165947;
        public static final int quality_describe_font = 2131165948;
        public static final int quality_sort_enter_font = 2131165949;
        public static final int quality_sort_font = 2131165950;
        public static final int setting_sort_font = 2131165993;
        public static final int setting_tips_font = 2131165994;
        public static final int success_button_font = 2131166019;
        public static final int success_score_font = 2131166020;
        public static final int success_title_font = 2131166021;
        public static final int title_font = 2131166040;
        public static final int title_height = 2131166041;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int anim_down = 2131230805;
        public static final int anim_eye = 2131230806;
        public static final int anim_left = 2131230807;
        public static final int anim_mouth = 2131230808;
        public static final int anim_right = 2131230809;
        public static final int anim_shake = 2131230810;
        public static final int anim_up = 2131230811;
        public static final int anim_up_down = 2131230812;
        public static final int bg_round_time_out = 2131230857;
        public static final int bg_round_time_out_black = 2131230858;
        public static final int bg_round_time_out_custom = 2131230859;
        public static final int bg_round_time_out_pic_bck = 2131230860;
        public static final int bg_round_time_out_recollect_btn = 2131230861;
        public static final int bg_round_time_out_return_btn = 2131230862;
        public static final int collect_image_close_selector = 2131230908;
        public static final int collect_image_voice_selector = 2131230909;
        public static final int collect_suc_fai_button_recollect_selector = 2131230910;
        public static final int collect_suc_fai_button_return_selector = 2131230911;
        public static final int collect_suc_fai_shape_circle_button_grey_normal = 2131230912;
        public static final int collect_suc_fai_shape_circle_button_grey_p = 2131230913;
        public static final int collect_suc_fai_shape_circle_button_normal = 2131230914;
        public static final int collect_suc_fai_shape_circle_button_p = 2131230915;
        public static final int dialog_timeout_button_recollect_selector = 2131230935;
        public static final int dialog_timeout_button_recollect_selector_black = 2131230936;
        public static final int dialog_timeout_button_recollect_selector_custom = 2131230937;
        public static final int dialog_timeout_button_return_selector = 2131230938;
        public static final int dialog_timeout_button_return_selector_black = 2131230939;
        public static final int dialog_timeout_button_return_selector_custom = 2131230940;
        public static final int dialog_timeout_shape_circle_button_grey_normal = 2131230941;
        public static final int dialog_timeout_shape_circle_button_grey_normal_black = 2131230942;
        public static final int dialog_timeout_shape_circle_button_grey_normal_custom = 2131230943;
        public static final int dialog_timeout_shape_circle_button_grey_p = 2131230944;
        public static final int dialog_timeout_shape_circle_button_grey_p_black = 2131230945;
        public static final int dialog_timeout_shape_circle_button_grey_p_custom = 2131230946;
        public static final int dialog_timeout_shape_circle_button_normal = 2131230947;
        public static final int dialog_timeout_shape_circle_button_normal_black = 2131230948;
        public static final int dialog_timeout_shape_circle_button_normal_custom = 2131230949;
        public static final int dialog_timeout_shape_circle_button_p = 2131230950;
        public static final int dialog_timeout_shape_circle_button_p_black = 2131230951;
        public static final int dialog_timeout_shape_circle_button_p_custom = 2131230952;

        private drawable() {
        }
    }

    public static final class id {
        public static final int attention_pic = 2131361928;
        public static final int btn_again = 2131362024;
        public static final int btn_dialog_recollect = 2131362031;
        public static final int btn_dialog_return = 2131362032;
        public static final int btn_exit = 2131362033;
        public static final int btn_recollect = 2131362039;
        public static final int btn_recollect_failure = 2131362040;
        public static final int btn_return_home = 2131362042;
        public static final int btn_return_home_failure = 2131362043;
        public static final int but_language = 2131362050;
        public static final int detect_aura = 2131362253;
        public static final int detect_close = 2131362254;
        public static final int detect_face_round = 2131362255;
        public static final int detect_result_image_layout = 2131362256;
        public static final int detect_result_image_layout2 = 2131362257;
        public static final int detect_root_layout = 2131362258;
        public static final int detect_sound = 2131362259;
        public static final int detect_success_image = 2131362260;
        public static final int detect_surface_layout = 2131362261;
        public static final int detect_top_tips = 2131362262;
        public static final int failure_layout = 2131362426;
        public static final int horizon1 = 2131362508;
        public static final int horizon2 = 2131362509;
        public static final int image_back = 2131362537;
        public static final int image_circle = 2131362539;
        public static final int image_failure_icon = 2131362540;
        public static final int image_icon = 2131362542;
        public static final int linear_layout1 = 2131362791;
        public static final int linear_layout2 = 2131362792;
        public static final int linear_layout3 = 2131362793;
        public static final int linear_layout4 = 2131362794;
        public static final int liveness_close = 2131362804;
        public static final int liveness_face_round = 2131362805;
        public static final int liveness_result_image_layout = 2131362806;
        public static final int liveness_result_image_layout2 = 2131362807;
        public static final int liveness_root_layout = 2131362808;
        public static final int liveness_sound = 2131362809;
        public static final int liveness_success_image = 2131362810;
        public static final int liveness_surface_layout = 2131362811;
        public static final int liveness_top_tips = 2131362812;
        public static final int relative_add_image_view = 2131363265;
        public static final int relative_add_image_view2 = 2131363266;
        public static final int relative_dialog_bg = 2131363267;
        public static final int success_layout = 2131363537;
        public static final int text_bottom = 2131363601;
        public static final int text_err_message = 2131363603;
        public static final int text_err_tips = 2131363604;
        public static final int text_idcardnum = 2131363605;
        public static final int text_name = 2131363609;
        public static final int text_score = 2131363611;
        public static final int text_success = 2131363612;
        public static final int text_title = 2131363613;
        public static final int text_title2 = 2131363614;
        public static final int view_bg = 2131364080;
        public static final int view_live_bg = 2131364085;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_collect_failure = 2131558445;
        public static final int activity_collect_success = 2131558446;
        public static final int activity_face_action_v3100 = 2131558460;
        public static final int activity_face_color_v3100 = 2131558462;
        public static final int activity_face_distance_v3100 = 2131558463;
        public static final int activity_face_silence_v3100 = 2131558464;
        public static final int dialog_time_out = 2131558632;
        public static final int dialog_time_out_new = 2131558633;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int down = 2131689532;
        public static final int eyes = 2131689535;
        public static final int front_face = 2131689555;
        public static final int ic_success = 2131689614;
        public static final int ic_warning = 2131689618;
        public static final int icon_avoid_obstruction = 2131689673;
        public static final int icon_china = 2131689675;
        public static final int icon_clear_camera = 2131689676;
        public static final int icon_collect_bottom = 2131689678;
        public static final int icon_collect_frame = 2131689680;
        public static final int icon_en = 2131689689;
        public static final int icon_face_to_screen = 2131689690;
        public static final int icon_moderate_lighting = 2131689722;
        public static final int icon_time_count = 2131689744;
        public static final int icon_titlebar_close = 2131689748;
        public static final int icon_titlebar_close_p = 2131689749;
        public static final int icon_titlebar_close_white = 2131689750;
        public static final int icon_titlebar_voice2 = 2131689751;
        public static final int icon_titlebar_voice2_white = 2131689752;
        public static final int icon_titlebar_voice_close = 2131689753;
        public static final int icon_titlebar_voice_close_p = 2131689754;
        public static final int icon_titlebar_voice_close_white = 2131689755;
        public static final int left = 2131689773;
        public static final int mouth = 2131689794;
        public static final int right = 2131689814;
        public static final int up = 2131689831;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int detect_face_in = 2131886084;
        public static final int face_good = 2131886085;
        public static final int liveness_eye = 2131886086;
        public static final int liveness_head_down = 2131886087;
        public static final int liveness_head_left = 2131886088;
        public static final int liveness_head_right = 2131886089;
        public static final int liveness_head_up = 2131886090;
        public static final int liveness_mouth = 2131886091;
        public static final int liveness_nod = 2131886092;
        public static final int liveness_shake = 2131886093;

        private raw() {
        }
    }

    public static final class string {
        public static final int avoid_obstruction = 2131951719;
        public static final int clear_camera = 2131951761;
        public static final int collect_bottom_txt = 2131951764;
        public static final int collect_button_home = 2131951765;
        public static final int collect_button_recollect = 2131951766;
        public static final int collect_failure = 2131951767;
        public static final int collect_home = 2131951768;
        public static final int collect_success = 2131951769;
        public static final int collect_tips_1 = 2131951770;
        public static final int collect_tips_2 = 2131951771;
        public static final int collect_tips_3 = 2131951772;
        public static final int detect_no_face = 2131951797;
        public static final int faceLivenessActionEyeText = 2131951873;
        public static final int faceLivenessActionHeadDownText = 2131951874;
        public static final int faceLivenessActionHeadLeftText = 2131951875;
        public static final int faceLivenessActionHeadRightText = 2131951876;
        public static final int faceLivenessActionHeadUpText = 2131951877;
        public static final int faceLivenessActionMouthText = 2131951878;
        public static final int faceLivenessActionPitchText = 2131951879;
        public static final int faceLivenessActionYawText = 2131951880;
        public static final int faceLivenessChinOccludedText = 2131951881;
        public static final int faceLivenessColorError = 2131951882;
        public static final int faceLivenessCompletionText = 2131951883;
        public static final int faceLivenessDetectTimeoutText = 2131951884;
        public static final int faceLivenessDistanceZoomInText = 2131951885;
        public static final int faceLivenessDistanceZoomOutText = 2131951886;
        public static final int faceLivenessFacialFaceCorrectionText = 2131951887;
        public static final int faceLivenessFar = 2131951888;
        public static final int faceLivenessHeadDownText = 2131951889;
        public static final int faceLivenessHeadLeftText = 2131951890;
        public static final int faceLivenessHeadRightText = 2131951891;
        public static final int faceLivenessHeadUpText = 2131951892;
        public static final int faceLivenessIlliumMuchText = 2131951893;
        public static final int faceLivenessIlliumPoorText = 2131951894;
        public static final int faceLivenessKeepFacePositiveText = 2131951895;
        public static final int faceLivenessLeftCheekOccludedText = 2131951896;
        public static final int faceLivenessLeftEyeNotOpenText = 2131951897;
        public static final int faceLivenessLeftEyeOccludedText = 2131951898;
        public static final int faceLivenessMoreThanOneText = 2131951899;
        public static final int faceLivenessMouthOccludedText = 2131951900;
        public static final int faceLivenessMovetoFrameText = 2131951901;
        public static final int faceLivenessNear = 2131951902;
        public static final int faceLivenessNoseOccludedText = 2131951903;
        public static final int faceLivenessRightCheekOccludedText = 2131951904;
        public static final int faceLivenessRightEyeNotOpenText = 2131951905;
        public static final int faceLivenessRightEyeOccludedText = 2131951906;
        public static final int faceLivenessScreenColorChanging = 2131951907;
        public static final int faceLivenessScreenWillFlash = 2131951908;
        public static final int faceLivenessStay = 2131951909;
        public static final int faceLivenessVerifyFailedText = 2131951910;
        public static final int faceLivenessZoomInText = 2131951911;
        public static final int faceLivenessZoomOutText = 2131951912;
        public static final int faceLivenessblurredText = 2131951913;
        public static final int face_to_screen = 2131951914;
        public static final int moderate_lighting = 2131952621;
        public static final int recognition_failed = 2131952860;
        public static final int recognition_failed_title = 2131952861;
        public static final int to_return = 2131952949;

        private string() {
        }
    }

    public static final class style {
        public static final int DefaultDialog = 2132017410;
        public static final int Theme_Black = 2132017840;
        public static final int Theme_Custom = 2132017841;
        public static final int Theme_NoTitle = 2132017842;
        public static final int Theme_White = 2132017843;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FaceAuraColorView = {R.attr.face_liveness_initial_border, R.attr.face_liveness_progress_border, R.attr.face_liveness_tips_small_text, R.attr.face_liveness_tips_text, R.attr.face_liveness_verify_bg};
        public static final int FaceAuraColorView_face_liveness_initial_border = 0;
        public static final int FaceAuraColorView_face_liveness_progress_border = 1;
        public static final int FaceAuraColorView_face_liveness_tips_small_text = 2;
        public static final int FaceAuraColorView_face_liveness_tips_text = 3;
        public static final int FaceAuraColorView_face_liveness_verify_bg = 4;
        public static final int[] FaceDetectRoundView = {R.attr.face_liveness_initial_border, R.attr.face_liveness_progress_border, R.attr.face_liveness_tips_small_text, R.attr.face_liveness_tips_text, R.attr.face_liveness_verify_bg};
        public static final int FaceDetectRoundView_face_liveness_initial_border = 0;
        public static final int FaceDetectRoundView_face_liveness_progress_border = 1;
        public static final int FaceDetectRoundView_face_liveness_tips_small_text = 2;
        public static final int FaceDetectRoundView_face_liveness_tips_text = 3;
        public static final int FaceDetectRoundView_face_liveness_verify_bg = 4;

        private styleable() {
        }
    }
}
