package com.talvalix.healthyexercise;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int slide_in_bottom = 0x7f01005c;
        public static final int slide_out_bottom = 0x7f01005d;
    }

    public static final class attr {
        private attr() {}

        public static final int backgroundColor = 0x7f03005e;
        public static final int endColor = 0x7f0301d1;
        public static final int group_background = 0x7f03023e;
        public static final int group_center = 0x7f03023f;
        public static final int group_child_offset = 0x7f030240;
        public static final int group_has_header = 0x7f030241;
        public static final int group_height = 0x7f030242;
        public static final int group_padding_left = 0x7f030243;
        public static final int group_padding_right = 0x7f030244;
        public static final int group_text_color = 0x7f030245;
        public static final int group_text_size = 0x7f030246;
        public static final int labelText = 0x7f030309;
        public static final int labelTextColor = 0x7f03030a;
        public static final int labelTextSize = 0x7f03030b;
        public static final int maxProgress = 0x7f0303ae;
        public static final int progress = 0x7f030430;
        public static final int startColor = 0x7f030615;
        public static final int stepText = 0x7f030629;
        public static final int stepTextColor = 0x7f03062a;
        public static final int stepTextSize = 0x7f03062b;
        public static final int strokeWidth = 0x7f03062d;
    }

    public static final class color {
        private color() {}

        public static final int anythink_0042DF = 0x7f05001d;
        public static final int anythink_0244E5 = 0x7f05001e;
        public static final int anythink_1E2231 = 0x7f05001f;
        public static final int anythink_333333 = 0x7f050020;
        public static final int anythink_369E9E9E = 0x7f050021;
        public static final int anythink_666666 = 0x7f050022;
        public static final int anythink_999999 = 0x7f050023;
        public static final int anythink_A9A9A9 = 0x7f050024;
        public static final int anythink_CCCCCC = 0x7f050025;
        public static final int anythink_DDDDDD = 0x7f050026;
        public static final int anythink_E8E8E8 = 0x7f050027;
        public static final int anythink_EDEDED = 0x7f050028;
        public static final int anythink_EEEEEE = 0x7f050029;
        public static final int anythink_EFEFEF = 0x7f05002a;
        public static final int anythink_F5F5F5 = 0x7f05002b;
        public static final int black = 0x7f050045;
        public static final int cle_text = 0x7f05005b;
        public static final int cle_text1 = 0x7f05005c;
        public static final int cle_text2 = 0x7f05005d;
        public static final int cle_text3 = 0x7f05005e;
        public static final int cle_text4 = 0x7f05005f;
        public static final int colorPrimary = 0x7f050061;
        public static final int color_primary = 0x7f050063;
        public static final int line = 0x7f0500d0;
        public static final int red = 0x7f05037b;
        public static final int tab_select = 0x7f050388;
        public static final int tab_select1 = 0x7f050389;
        public static final int text_color_gray = 0x7f05038c;
        public static final int text_gold = 0x7f05038d;
        public static final int text_gray = 0x7f05038e;
        public static final int text_green = 0x7f05038f;
        public static final int text_tab = 0x7f050390;
        public static final int transparent = 0x7f050393;
        public static final int white = 0x7f0503f6;
        public static final int white1 = 0x7f0503f7;
    }

    public static final class dimen {
        private dimen() {}

        public static final int anythink_10dp = 0x7f060052;
        public static final int anythink_11dp = 0x7f060053;
        public static final int anythink_12dp = 0x7f060054;
        public static final int anythink_13dp = 0x7f060055;
        public static final int anythink_14dp = 0x7f060056;
        public static final int anythink_15dp = 0x7f060057;
        public static final int anythink_17dp = 0x7f060058;
        public static final int anythink_18dp = 0x7f060059;
        public static final int anythink_19dp = 0x7f06005a;
        public static final int anythink_1dp = 0x7f06005b;
        public static final int anythink_20dp = 0x7f06005c;
        public static final int anythink_21dp = 0x7f06005d;
        public static final int anythink_22dp = 0x7f06005e;
        public static final int anythink_23dp = 0x7f06005f;
        public static final int anythink_24dp = 0x7f060060;
        public static final int anythink_25dp = 0x7f060061;
        public static final int anythink_26dp = 0x7f060062;
        public static final int anythink_27dp = 0x7f060063;
        public static final int anythink_2dp = 0x7f060064;
        public static final int anythink_30dp = 0x7f060065;
        public static final int anythink_35dp = 0x7f060066;
        public static final int anythink_45dp = 0x7f060067;
        public static final int anythink_57dp = 0x7f060068;
        public static final int anythink_5dp = 0x7f060069;
        public static final int anythink_60dp = 0x7f06006a;
        public static final int anythink_6dp = 0x7f06006b;
        public static final int anythink_7dp = 0x7f06006c;
        public static final int anythink_8dp = 0x7f06006d;
        public static final int anythink_95dp = 0x7f06006e;
        public static final int anythink_9dp = 0x7f06006f;
        public static final int anythink_button_size = 0x7f060070;
        public static final int anythink_desc_margin_top = 0x7f060075;
        public static final int anythink_desc_size = 0x7f060076;
        public static final int anythink_format_pic_height = 0x7f060077;
        public static final int anythink_line_height = 0x7f060078;
        public static final int anythink_line_width = 0x7f060079;
        public static final int anythink_name_size = 0x7f06009c;
        public static final int anythink_padding = 0x7f06009d;
        public static final int anythink_padding_5dp = 0x7f06009e;
        public static final int anythink_pic_height = 0x7f06009f;
        public static final int anythink_pic_size = 0x7f0600a0;
        public static final int anythink_pic_width = 0x7f0600a1;
        public static final int anythink_text_size_12 = 0x7f0600a2;
        public static final int anythink_title_bar_text_size = 0x7f0600a3;
        public static final int anythink_title_margin_left = 0x7f0600a4;
        public static final int anythink_title_margin_top = 0x7f0600a5;
        public static final int anythink_title_size = 0x7f0600a6;
        public static final int dp_line = 0x7f0600ed;
        public static final int sp_13 = 0x7f060474;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_bottom_sheet = 0x7f070151;
        public static final int bg_main_bottom = 0x7f070152;
        public static final int bg_shape_drink_button = 0x7f070153;
        public static final int bg_shape_edit = 0x7f070154;
        public static final int bg_shape_knowledge_item = 0x7f070155;
        public static final int bg_shape_target = 0x7f070156;
        public static final int bg_step_selected = 0x7f070157;
        public static final int button_sleep_start = 0x7f070164;
        public static final int g_bg2_0 = 0x7f07016b;
        public static final int g_bg3_0 = 0x7f07016c;
        public static final int g_bg_0 = 0x7f07016d;
        public static final int ic_launcher_background = 0x7f070179;
        public static final int ic_launcher_foreground = 0x7f07017a;
        public static final int ic_step_counter = 0x7f070188;
        public static final int round_corner_line = 0x7f0702ec;
        public static final int sleep_background = 0x7f0702ee;
        public static final int splash_bg_custom_skip_view = 0x7f0702ef;
        public static final int tab_navigation_bottom_drink_water = 0x7f0702f0;
        public static final int tab_navigation_bottom_home = 0x7f0702f1;
        public static final int tab_navigation_bottom_knowledge = 0x7f0702f2;
        public static final int tab_navigation_bottom_mine = 0x7f0702f3;
        public static final int tab_navigation_bottom_tool = 0x7f0702f4;
        public static final int view_shape_line = 0x7f0703a2;
        public static final int w_bg2_10 = 0x7f0703a3;
        public static final int w_bg_10 = 0x7f0703a4;
        public static final int w_bg_3 = 0x7f0703a5;
        public static final int wode_bg = 0x7f0703a6;
    }

    public static final class id {
        private id() {}

        public static final int adview_container = 0x7f08004b;
        public static final int app_logo = 0x7f08016c;
        public static final int btnConfirm = 0x7f080185;
        public static final int btnSetReminder = 0x7f080186;
        public static final int btnStartSleep = 0x7f080187;
        public static final int btn_cancel = 0x7f080189;
        public static final int btn_confirm = 0x7f08018a;
        public static final int btn_submit = 0x7f08018b;
        public static final int developer_test = 0x7f0801d0;
        public static final int ed_drink = 0x7f0801e7;
        public static final int et_feedback = 0x7f0801f8;
        public static final int et_phone = 0x7f0801f9;
        public static final int function_test = 0x7f08020e;
        public static final int id_viewpager = 0x7f08022c;
        public static final int img_drink_water = 0x7f080238;
        public static final int img_home = 0x7f080239;
        public static final int img_knowledge = 0x7f08023a;
        public static final int img_mine = 0x7f08023b;
        public static final int img_tool = 0x7f08023c;
        public static final int iv_back = 0x7f080248;
        public static final int iv_home_BFR = 0x7f08024a;
        public static final int iv_home_BMI = 0x7f08024b;
        public static final int iv_home_drink = 0x7f08024c;
        public static final int iv_home_item = 0x7f08024d;
        public static final int iv_home_sleep = 0x7f08024e;
        public static final int line = 0x7f0804f0;
        public static final int line_dqbb = 0x7f0804f3;
        public static final int line_gxqd = 0x7f0804f4;
        public static final int line_sjgrxx = 0x7f0804f5;
        public static final int line_yfxy = 0x7f0804f6;
        public static final int line_yjfk = 0x7f0804f7;
        public static final int line_ysgl = 0x7f0804f8;
        public static final int line_ysxy = 0x7f0804f9;
        public static final int ll_age = 0x7f0804fe;
        public static final int ll_bfr = 0x7f080500;
        public static final int ll_bfr_des = 0x7f080501;
        public static final int ll_bmi = 0x7f080502;
        public static final int ll_bmi_des = 0x7f080503;
        public static final int ll_gender = 0x7f080505;
        public static final int ll_height = 0x7f080506;
        public static final int ll_home_item = 0x7f080507;
        public static final int ll_weight = 0x7f08050a;
        public static final int logo_area = 0x7f080511;
        public static final int native_ad_close = 0x7f080554;
        public static final int native_ad_content_image_area = 0x7f080555;
        public static final int native_ad_desc = 0x7f080556;
        public static final int native_ad_from = 0x7f080557;
        public static final int native_ad_image = 0x7f080558;
        public static final int native_ad_install_btn = 0x7f080559;
        public static final int native_ad_logo = 0x7f08055a;
        public static final int native_ad_logo_container = 0x7f08055b;
        public static final int native_ad_shake_view_container = 0x7f08055c;
        public static final int native_ad_slide_view_container = 0x7f08055d;
        public static final int native_ad_title = 0x7f08055e;
        public static final int native_ad_view = 0x7f08055f;
        public static final int native_self_adlogo = 0x7f080560;
        public static final int native_selfrender_view = 0x7f080561;
        public static final int npHour = 0x7f080576;
        public static final int npMinute = 0x7f080577;
        public static final int numberPicker = 0x7f080578;
        public static final int number_picker = 0x7f080579;
        public static final int permission_test = 0x7f08059e;
        public static final int privacy_test = 0x7f0805a4;
        public static final int progress_bfr = 0x7f0805a9;
        public static final int progress_bmi = 0x7f0805aa;
        public static final int progress_drink = 0x7f0805ac;
        public static final int progress_home = 0x7f0805ad;
        public static final int rl_ad_root = 0x7f0805cf;
        public static final int rl_title = 0x7f0805d0;
        public static final int rv_drink = 0x7f0805d9;
        public static final int rv_knowledge = 0x7f0805da;
        public static final int rv_knowledge_bottom = 0x7f0805db;
        public static final int selectedBg = 0x7f0805f4;
        public static final int six_info = 0x7f0805ff;
        public static final int splash_ad_container = 0x7f08060b;
        public static final int splash_ad_skip = 0x7f08060c;
        public static final int sv = 0x7f080629;
        public static final int tab_navigation_bottom_drink_water = 0x7f08062c;
        public static final int tab_navigation_bottom_home = 0x7f08062d;
        public static final int tab_navigation_bottom_knowledge = 0x7f08062e;
        public static final int tab_navigation_bottom_mine = 0x7f08062f;
        public static final int tab_navigation_bottom_tool = 0x7f080630;
        public static final int tvCancel = 0x7f080674;
        public static final int tvConfirm = 0x7f080675;
        public static final int tvCurrentTime = 0x7f080676;
        public static final int tvRemindTime = 0x7f080677;
        public static final int tvSelectedTime = 0x7f080678;
        public static final int tvSleepStatus = 0x7f080679;
        public static final int tvTitle = 0x7f08067a;
        public static final int tv_age = 0x7f08067b;
        public static final int tv_allusions = 0x7f08067d;
        public static final int tv_amount = 0x7f08067e;
        public static final int tv_back = 0x7f080684;
        public static final int tv_bfr = 0x7f080685;
        public static final int tv_bmi = 0x7f080686;
        public static final int tv_cancel = 0x7f080687;
        public static final int tv_character = 0x7f080688;
        public static final int tv_close = 0x7f080689;
        public static final int tv_confirm = 0x7f08068a;
        public static final int tv_content = 0x7f08068b;
        public static final int tv_des = 0x7f08068c;
        public static final int tv_drink_des = 0x7f080692;
        public static final int tv_drink_item_num = 0x7f080693;
        public static final int tv_drink_item_time = 0x7f080694;
        public static final int tv_drink_target = 0x7f080695;
        public static final int tv_drink_target_setting = 0x7f080696;
        public static final int tv_drink_water = 0x7f080697;
        public static final int tv_four = 0x7f08069a;
        public static final int tv_gender = 0x7f08069b;
        public static final int tv_height = 0x7f08069d;
        public static final int tv_home = 0x7f08069e;
        public static final int tv_home_item_title = 0x7f08069f;
        public static final int tv_home_target = 0x7f0806a0;
        public static final int tv_home_target_setting = 0x7f0806a1;
        public static final int tv_knowledge = 0x7f0806a2;
        public static final int tv_knowledge_des = 0x7f0806a3;
        public static final int tv_mine = 0x7f0806a6;
        public static final int tv_name = 0x7f0806a7;
        public static final int tv_numberplate = 0x7f0806a8;
        public static final int tv_nutrition = 0x7f0806a9;
        public static final int tv_obd = 0x7f0806aa;
        public static final int tv_one = 0x7f0806ab;
        public static final int tv_query = 0x7f0806af;
        public static final int tv_quit = 0x7f0806b0;
        public static final int tv_recipe = 0x7f0806b1;
        public static final int tv_record = 0x7f0806b2;
        public static final int tv_title = 0x7f0806b5;
        public static final int tv_tool = 0x7f0806b6;
        public static final int tv_tree = 0x7f0806b7;
        public static final int tv_two = 0x7f0806b8;
        public static final int tv_violation = 0x7f0806b9;
        public static final int tv_weight = 0x7f0806ba;
        public static final int version_test = 0x7f0806c5;
        public static final int wheel_view = 0x7f0806d9;
    }

    public static final class integer {
        private integer() {}

        public static final int anythink_native_button_col = 0x7f090002;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_bfractivity = 0x7f0b001c;
        public static final int activity_bmiactivity = 0x7f0b001d;
        public static final int activity_feedback = 0x7f0b001e;
        public static final int activity_gxqd = 0x7f0b001f;
        public static final int activity_knowledge = 0x7f0b0020;
        public static final int activity_main = 0x7f0b0021;
        public static final int activity_sleep = 0x7f0b0025;
        public static final int activity_start = 0x7f0b0026;
        public static final int activity_ysgl = 0x7f0b0028;
        public static final int dialog_double = 0x7f0b00b2;
        public static final int dialog_drink_picker = 0x7f0b00b3;
        public static final int dialog_first = 0x7f0b00b5;
        public static final int dialog_gender_picker = 0x7f0b00b6;
        public static final int dialog_permission = 0x7f0b00b8;
        public static final int dialog_step_picker = 0x7f0b00bb;
        public static final int dialog_time_picker = 0x7f0b00bc;
        public static final int dialog_wheelview = 0x7f0b00bd;
        public static final int fragment_drink = 0x7f0b00be;
        public static final int fragment_home = 0x7f0b00bf;
        public static final int fragment_knowledge = 0x7f0b00c0;
        public static final int fragment_tool = 0x7f0b00c3;
        public static final int fragment_wode = 0x7f0b00c4;
        public static final int item_drink = 0x7f0b00c5;
        public static final int item_knowledge = 0x7f0b00c6;
        public static final int layout_native_self = 0x7f0b0178;
        public static final int layout_native_self_mix = 0x7f0b0179;
        public static final int navigation_bottom = 0x7f0b01b1;
        public static final int splash_ad_show = 0x7f0b01c1;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ad_close = 0x7f0e0000;
        public static final int ad_logo = 0x7f0e0001;
        public static final int bg_sleep = 0x7f0e0002;
        public static final int ic_launcher = 0x7f0e0003;
        public static final int ic_launcher_round = 0x7f0e0004;
        public static final int img_back = 0x7f0e0007;
        public static final int img_d_d = 0x7f0e000a;
        public static final int img_d_t = 0x7f0e000b;
        public static final int img_dqbb = 0x7f0e000c;
        public static final int img_home_bfr = 0x7f0e000d;
        public static final int img_home_bmi = 0x7f0e000e;
        public static final int img_home_drink = 0x7f0e000f;
        public static final int img_home_expectation = 0x7f0e0010;
        public static final int img_home_noise = 0x7f0e0011;
        public static final int img_home_sleep = 0x7f0e0012;
        public static final int img_icon = 0x7f0e0013;
        public static final int img_kn_1 = 0x7f0e0014;
        public static final int img_kn_2 = 0x7f0e0015;
        public static final int img_kn_3 = 0x7f0e0016;
        public static final int img_start = 0x7f0e0017;
        public static final int img_tool_bg = 0x7f0e0019;
        public static final int img_yjfk = 0x7f0e001a;
        public static final int img_ysgl = 0x7f0e001b;
        public static final int main_drink_water = 0x7f0e001e;
        public static final int main_drink_water_click = 0x7f0e001f;
        public static final int main_home = 0x7f0e0020;
        public static final int main_home_click = 0x7f0e0021;
        public static final int main_knowledge = 0x7f0e0022;
        public static final int main_knowledge_click = 0x7f0e0023;
        public static final int main_menu = 0x7f0e0024;
        public static final int main_menu_click = 0x7f0e0025;
        public static final int main_mine = 0x7f0e0026;
        public static final int main_mine_click = 0x7f0e0027;
        public static final int main_tool = 0x7f0e0029;
        public static final int main_tool_click = 0x7f0e002a;
        public static final int wode_youjiantou = 0x7f0e002b;
    }

    public static final class string {
        private string() {}

        public static final int anythink_ad_status_loading = 0x7f11001d;
        public static final int anythink_ad_status_not_load = 0x7f11001e;
        public static final int anythink_click_to_copy_device_id = 0x7f110027;
        public static final int anythink_is_ad_ready = 0x7f110035;
        public static final int anythink_load_ad = 0x7f110036;
        public static final int anythink_main_desc_banner = 0x7f11003a;
        public static final int anythink_main_desc_interstitial = 0x7f11003b;
        public static final int anythink_main_desc_native = 0x7f11003c;
        public static final int anythink_main_desc_rewarded_video = 0x7f11003d;
        public static final int anythink_main_desc_splash = 0x7f11003e;
        public static final int anythink_native_draw = 0x7f1100ac;
        public static final int anythink_native_express = 0x7f1100ad;
        public static final int anythink_native_list = 0x7f1100ae;
        public static final int anythink_native_patch = 0x7f1100af;
        public static final int anythink_native_refresh_list = 0x7f1100b0;
        public static final int anythink_native_self = 0x7f1100b1;
        public static final int anythink_sdk_version = 0x7f1100bd;
        public static final int anythink_select_network = 0x7f1100be;
        public static final int anythink_show_ad = 0x7f1100bf;
        public static final int anythink_title_banner = 0x7f1100c0;
        public static final int anythink_title_draw = 0x7f1100c1;
        public static final int anythink_title_fullscreen = 0x7f1100c2;
        public static final int anythink_title_interstitial = 0x7f1100c3;
        public static final int anythink_title_native = 0x7f1100c4;
        public static final int anythink_title_native_draw = 0x7f1100c5;
        public static final int anythink_title_native_express = 0x7f1100c6;
        public static final int anythink_title_native_list = 0x7f1100c7;
        public static final int anythink_title_native_patch = 0x7f1100c8;
        public static final int anythink_title_patch = 0x7f1100c9;
        public static final int anythink_title_rewarded_video = 0x7f1100ca;
        public static final int anythink_title_splash = 0x7f1100cb;
        public static final int app_name = 0x7f1100d4;
        public static final int errcode_cancel = 0x7f1100ee;
        public static final int errcode_deny = 0x7f1100ef;
        public static final int errcode_success = 0x7f1100f0;
        public static final int errcode_unknown = 0x7f1100f1;
        public static final int errcode_unsupported = 0x7f1100f2;
        public static final int main_drink_knwoledge = 0x7f11014a;
        public static final int main_drink_water = 0x7f11014b;
        public static final int main_home = 0x7f11014c;
        public static final int main_mine = 0x7f11014d;
        public static final int main_tool = 0x7f11014e;
    }

    public static final class style {
        private style() {}

        public static final int Base_Theme_MyBase = 0x7f12007e;
        public static final int BottomDialogStyle = 0x7f120127;
        public static final int DialogAnimation = 0x7f12012f;
        public static final int QMUITopBar = 0x7f1201a9;
        public static final int Theme_MyBase = 0x7f1202de;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BodyProgressView = new int[]{
                0x7f03005e, 0x7f0301d1, 0x7f030309, 0x7f03030a,
                0x7f03030b, 0x7f0303ae, 0x7f030430, 0x7f030615,
                0x7f030629, 0x7f03062a, 0x7f03062b, 0x7f03062d
        };
        public static final int BodyProgressView_backgroundColor = 0;
        public static final int BodyProgressView_endColor = 1;
        public static final int BodyProgressView_labelText = 2;
        public static final int BodyProgressView_labelTextColor = 3;
        public static final int BodyProgressView_labelTextSize = 4;
        public static final int BodyProgressView_maxProgress = 5;
        public static final int BodyProgressView_progress = 6;
        public static final int BodyProgressView_startColor = 7;
        public static final int BodyProgressView_stepText = 8;
        public static final int BodyProgressView_stepTextColor = 9;
        public static final int BodyProgressView_stepTextSize = 10;
        public static final int BodyProgressView_strokeWidth = 11;

        public static final int[] CircleProgressView = new int[]{
                0x7f03005e, 0x7f0301d1, 0x7f030309, 0x7f03030a,
                0x7f03030b, 0x7f0303ae, 0x7f030430, 0x7f030615,
                0x7f03062a, 0x7f03062b, 0x7f03062d
        };
        public static final int CircleProgressView_backgroundColor = 0;
        public static final int CircleProgressView_endColor = 1;
        public static final int CircleProgressView_labelText = 2;
        public static final int CircleProgressView_labelTextColor = 3;
        public static final int CircleProgressView_labelTextSize = 4;
        public static final int CircleProgressView_maxProgress = 5;
        public static final int CircleProgressView_progress = 6;
        public static final int CircleProgressView_startColor = 7;
        public static final int CircleProgressView_stepTextColor = 8;
        public static final int CircleProgressView_stepTextSize = 9;
        public static final int CircleProgressView_strokeWidth = 10;

        public static final int[] GroupRecyclerView = new int[]{
                0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241,
                0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245,
                0x7f030246
        };
        public static final int GroupRecyclerView_group_background = 0;
        public static final int GroupRecyclerView_group_center = 1;
        public static final int GroupRecyclerView_group_child_offset = 2;
        public static final int GroupRecyclerView_group_has_header = 3;
        public static final int GroupRecyclerView_group_height = 4;
        public static final int GroupRecyclerView_group_padding_left = 5;
        public static final int GroupRecyclerView_group_padding_right = 6;
        public static final int GroupRecyclerView_group_text_color = 7;
        public static final int GroupRecyclerView_group_text_size = 8;
    }

    public static final class xml {
        private xml() {}

        public static final int anythink_bk_gdt_file_path = 0x7f140000;
        public static final int anythink_bk_tt_file_path = 0x7f140001;
        public static final int backup_rules = 0x7f140003;
        public static final int data_extraction_rules = 0x7f140005;
        public static final int file_paths = 0x7f140006;
        public static final int network_security_config = 0x7f140009;
    }
}
