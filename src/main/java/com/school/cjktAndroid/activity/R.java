package com.school.cjktAndroid.activity;

public final class R {
    public static final class anim {
        public static final int slide_in_right = 0x7f040000;
        public static final int slide_out_left = 0x7f040001;
    }
    public static final class attr {
        /** 子View的大小
         */
        public static final int childSize = 0x7f010002;
        /** 子View起始角度
         */
        public static final int fromDegrees = 0x7f010000;
        public static final int leftHolderWidth = 0x7f010003;
        /** 子View结束角度
         */
        public static final int toDegrees = 0x7f010001;
    }
    public static final class color {
        public static final int abc_search_url_text_normal = 0x7f070000;
        public static final int abc_search_url_text_pressed = 0x7f070004;
        public static final int abc_search_url_text_selected = 0x7f070003;
        public static final int arc_progress_background = 0x7f07001b;
        public static final int arc_progress_sweeping_color = 0x7f07001c;
        public static final int bg_color = 0x7f070042;
        public static final int bggray = 0x7f07000a;
        public static final int bgtitlecolor = 0x7f070001;
        public static final int black = 0x7f070010;
        public static final int botmcolor = 0x7f070043;
        public static final int btn_class = 0x7f07002c;
        public static final int btn_class_color = 0x7f07002b;
        public static final int btn_class_txt = 0x7f07002d;
        public static final int btn_common_text = 0x7f070045;
        public static final int btn_compile_bg = 0x7f070030;
        public static final int btn_menu_txt = 0x7f070046;
        public static final int btn_menu_txt_co = 0x7f070033;
        public static final int btn_menu_txt_color = 0x7f070034;
        public static final int btn_shouye_bg = 0x7f07002f;
        public static final int btn_teacher_bg = 0x7f070031;
        public static final int btn_title_bg = 0x7f070032;
        public static final int btnsharp = 0x7f070002;
        public static final int class_txt_color = 0x7f070047;
        public static final int clickcolor = 0x7f070041;
        public static final int contents_text = 0x7f070035;
        public static final int darkgray = 0x7f07000b;
        public static final int default_window_bg = 0x7f070026;
        public static final int default_window_bg_night = 0x7f070027;
        public static final int dimgray = 0x7f07000e;
        public static final int dot_bg = 0x7f070017;
        public static final int dot_select_color = 0x7f070019;
        public static final int dot_unselect_color = 0x7f070018;
        public static final int encode_view = 0x7f070036;
        public static final int gallery_alpha = 0x7f070006;
        public static final int gallery_background = 0x7f070005;
        public static final int gray = 0x7f070009;
        public static final int green = 0x7f070040;
        public static final int guide_view_bg = 0x7f070022;
        public static final int lighter_gray = 0x7f070008;
        public static final int lightgray = 0x7f07000c;
        public static final int lightgreen = 0x7f07003f;
        public static final int menu_item_text_highlight = 0x7f070029;
        public static final int menu_item_text_normal = 0x7f070028;
        public static final int popup_window_pressed_bg = 0x7f070023;
        public static final int possible_result_points = 0x7f070037;
        public static final int progressbar_app = 0x7f07001a;
        public static final int pull_to_refresh_label_color = 0x7f070016;
        public static final int red = 0x7f070011;
        public static final int result_minor_text = 0x7f070038;
        public static final int result_points = 0x7f070039;
        public static final int result_text = 0x7f07003a;
        public static final int result_view = 0x7f07003b;
        public static final int sandybrown = 0x7f07000d;
        public static final int shouye_txt_color = 0x7f070048;
        public static final int silver = 0x7f07000f;
        public static final int simple_333333 = 0x7f070012;
        public static final int simple_cccccc = 0x7f070015;
        public static final int simple_eeeeee = 0x7f070014;
        public static final int status_text = 0x7f07003c;
        public static final int subject_category = 0x7f070049;
        public static final int tabDark = 0x7f070020;
        public static final int tabMedium = 0x7f07001f;
        public static final int tabTransparent = 0x7f070021;
        public static final int tab_text_highlight = 0x7f07001e;
        public static final int tab_text_normal = 0x7f07001d;
        public static final int teacher_subscribe_color = 0x7f07002e;
        public static final int title_bg_color = 0x7f07002a;
        public static final int title_details_txt_color = 0x7f07004a;
        public static final int title_text_color = 0x7f070024;
        public static final int title_text_color_night = 0x7f070025;
        public static final int transparent = 0x7f070013;
        public static final int viewfinder_frame = 0x7f070044;
        public static final int viewfinder_laser = 0x7f07003d;
        public static final int viewfinder_mask = 0x7f07003e;
        public static final int white = 0x7f070007;
    }
    public static final class dimen {
        public static final int bottom_tab_font_size = 0x7f080003;
        public static final int bottom_tab_padding_drawable = 0x7f080005;
        public static final int bottom_tab_padding_up = 0x7f080004;
        public static final int emotion_item_view_height = 0x7f080011;
        public static final int large_padding_length = 0x7f080009;
        public static final int menuChildSize = 0x7f080002;
        public static final int menuFromDegrees = 0x7f080000;
        public static final int menuToDegrees = 0x7f080001;
        public static final int new_blog_size = 0x7f080010;
        public static final int no_result_padding_length = 0x7f080016;
        public static final int normal_padding_length = 0x7f080015;
        public static final int splash_test_center_margin_right = 0x7f080013;
        public static final int splash_test_top_margin_top = 0x7f080012;
        public static final int sta_height = 0x7f080008;
        public static final int switch_logo_bottom_padding = 0x7f080006;
        public static final int widget_height = 0x7f080007;
        public static final int title_height = 0x7f08000f;
        public static final int title_text_size = 0x7f080014;
        public static final int widget_content_margin_left = 0x7f08000d;
        public static final int widget_content_margin_top = 0x7f08000c;
        public static final int widget_logo_size = 0x7f08000e;
        public static final int widget_write_margin_left = 0x7f08000b;
        public static final int widget_write_margin_top = 0x7f08000a;
    }
    public static final class drawable {
        public static final int autologon = 0x7f020000;
        public static final int avatar = 0x7f020001;
        public static final int back_ground = 0x7f020002;
        public static final int banner1 = 0x7f020003;
        public static final int barcode = 0x7f020004;
        public static final int bg = 0x7f020005;
        public static final int bg2 = 0x7f020006;
        public static final int bg_shape = 0x7f020007;
        public static final int bg_titlebar = 0x7f020008;
        public static final int black = 0x7f0200c7;
        public static final int btn_back = 0x7f020009;
        public static final int btn_back_normal = 0x7f02000a;
        public static final int btn_back_pressed = 0x7f02000b;
        public static final int btn_class = 0x7f02000c;
        public static final int btn_common = 0x7f02000d;
        public static final int btn_common_disabled = 0x7f02000e;
        public static final int btn_common_normal = 0x7f02000f;
        public static final int btn_common_pressed = 0x7f020010;
        public static final int btn_sharp = 0x7f020011;
        public static final int btn_sharpe = 0x7f020012;
        public static final int btn_style_green = 0x7f020013;
        public static final int btn_style_one_disabled = 0x7f020014;
        public static final int btn_style_one_focused = 0x7f020015;
        public static final int btn_style_one_normal = 0x7f020016;
        public static final int btn_style_one_pressed = 0x7f020017;
        public static final int btn_style_two_focused = 0x7f020018;
        public static final int btn_style_two_normal = 0x7f020019;
        public static final int btn_style_two_pressed = 0x7f02001a;
        public static final int btn_style_white = 0x7f02001b;
        public static final int btn_stylegreen = 0x7f02001c;
        public static final int btn_stylewite = 0x7f02001d;
        public static final int btn_teacher_bg = 0x7f02001e;
        public static final int btnsharp = 0x7f02001f;
        public static final int character_icon = 0x7f020020;
        public static final int cjkt_desktop_logo = 0x7f020021;
        public static final int cjkt_details_compile_bg = 0x7f020022;
        public static final int cjkt_logo_01 = 0x7f020023;
        public static final int cjkt_tk_02 = 0x7f020024;
        public static final int cjkt_video = 0x7f020025;
        public static final int cjkt_yuan = 0x7f020026;
        public static final int class_txt_color = 0x7f020027;
        public static final int class_yuanjiao_bg = 0x7f020028;
        public static final int composer_button = 0x7f020029;
        public static final int composer_button_normal = 0x7f02002a;
        public static final int composer_button_pressed = 0x7f02002b;
        public static final int composer_camera = 0x7f02002c;
        public static final int composer_icn_plus = 0x7f02002d;
        public static final int composer_icn_plus_normal = 0x7f02002e;
        public static final int composer_icn_plus_pressed = 0x7f02002f;
        public static final int composer_music = 0x7f020030;
        public static final int composer_place = 0x7f020031;
        public static final int composer_sleep = 0x7f020032;
        public static final int composer_thought = 0x7f020033;
        public static final int composer_with = 0x7f020034;
        public static final int crile_sharp = 0x7f020035;
        public static final int crilsharpgreen = 0x7f020036;
        public static final int dj_feedback_fs = 0x7f020037;
        public static final int example = 0x7f020038;
        public static final int example2 = 0x7f020039;
        public static final int female = 0x7f02003a;
        public static final int fourm_icon = 0x7f02003b;
        public static final int grade = 0x7f02003c;
        public static final int grade_item = 0x7f02003d;
        public static final int grade_item1 = 0x7f02003e;
        public static final int grade_item2 = 0x7f02003f;
        public static final int home1_style = 0x7f020040;
        public static final int home2_style = 0x7f020041;
        public static final int home3_style = 0x7f020042;
        public static final int home4_style = 0x7f020043;
        public static final int home_btn_bg = 0x7f020044;
        public static final int home_btn_bg_d = 0x7f020045;
        public static final int home_btn_bg_n = 0x7f020046;
        public static final int home_btn_bg_s = 0x7f020047;
        public static final int home_btn_style_01 = 0x7f020048;
        public static final int home_btn_style_02 = 0x7f020049;
        public static final int home_btn_style_03 = 0x7f02004a;
        public static final int home_btn_style_04 = 0x7f02004b;
        public static final int home_icon = 0x7f02004c;
        public static final int horizontal_preference_single_item = 0x7f02004d;
        public static final int huaxue = 0x7f02004e;
        public static final int huaxue1 = 0x7f02004f;
        public static final int huaxue2 = 0x7f020050;
        public static final int huaxue3 = 0x7f020051;
        public static final int ic_launcher = 0x7f020052;
        public static final int icon = 0x7f020053;
        public static final int icon_1_d = 0x7f020054;
        public static final int icon_1_n = 0x7f020055;
        public static final int icon_2_d = 0x7f020056;
        public static final int icon_2_n = 0x7f020057;
        public static final int icon_3_d = 0x7f020058;
        public static final int icon_3_n = 0x7f020059;
        public static final int icon_4_d = 0x7f02005a;
        public static final int icon_4_n = 0x7f02005b;
        public static final int icon_5_d = 0x7f02005c;
        public static final int icon_5_n = 0x7f02005d;
        public static final int img_left = 0x7f02005e;
        public static final int img_right = 0x7f02005f;
        public static final int img_time = 0x7f020060;
        public static final int itemsharp = 0x7f020061;
        public static final int jiazhang = 0x7f020062;
        public static final int jiazhangluntan_01 = 0x7f020063;
        public static final int jxlt1 = 0x7f020064;
        public static final int jz1 = 0x7f020065;
        public static final int jz2 = 0x7f020066;
        public static final int jz3 = 0x7f020067;
        public static final int jzlt_bg_01 = 0x7f020068;
        public static final int jzlt_bg_02 = 0x7f020069;
        public static final int jzlt_bg_03 = 0x7f02006a;
        public static final int jzlt_bg_04 = 0x7f02006b;
        public static final int jzlt_bg_05 = 0x7f02006c;
        public static final int line = 0x7f02006d;
        public static final int list_background = 0x7f0200cb;
        public static final int listview_yuanjiao = 0x7f02006e;
        public static final int lm_bg_01 = 0x7f02006f;
        public static final int lm_bg_02 = 0x7f020070;
        public static final int logo = 0x7f020071;
        public static final int logoa = 0x7f020072;
        public static final int logob = 0x7f020073;
        public static final int logoc = 0x7f020074;
        public static final int lt = 0x7f020075;
        public static final int lt1 = 0x7f020076;
        public static final int ltgray = 0x7f0200c5;
        public static final int ltyellow = 0x7f0200c6;
        public static final int luntan = 0x7f020077;
        public static final int luntan_logoa = 0x7f020078;
        public static final int luntan_logob = 0x7f020079;
        public static final int luntan_logoc = 0x7f02007a;
        public static final int maintab_toolbar_bg = 0x7f02007b;
        public static final int menubg = 0x7f02007c;
        public static final int mingshiyuyue_01 = 0x7f02007d;
        public static final int mm_submenu_normaler = 0x7f02007e;
        public static final int mm_submenu_normaler_01 = 0x7f02007f;
        public static final int msyy = 0x7f020080;
        public static final int msyy1 = 0x7f020081;
        public static final int msyy_bg_01 = 0x7f020082;
        public static final int msyy_bg_02 = 0x7f020083;
        public static final int msyy_bg_03 = 0x7f020084;
        public static final int namcard_picker_bkg_hover = 0x7f0200cd;
        public static final int namcard_picker_bkg_normal = 0x7f0200cc;
        public static final int navbar = 0x7f020085;
        public static final int quiz_icon = 0x7f020086;
        public static final int regis = 0x7f020087;
        public static final int regis2 = 0x7f020088;
        public static final int saoyidaologo = 0x7f020089;
        public static final int scan_button = 0x7f02008a;
        public static final int search_icon = 0x7f02008b;
        public static final int setup_icon = 0x7f02008c;
        public static final int shezhi = 0x7f02008d;
        public static final int shezhi_01 = 0x7f02008e;
        public static final int shiti = 0x7f02008f;
        public static final int shoue_biejing = 0x7f020090;
        public static final int shouye_01 = 0x7f020091;
        public static final int shouye_02 = 0x7f020092;
        public static final int shouye_bg = 0x7f020093;
        public static final int shuxue = 0x7f020094;
        public static final int shuxue1 = 0x7f020095;
        public static final int shuxue2 = 0x7f020096;
        public static final int shuxue3 = 0x7f020097;
        public static final int sm = 0x7f020098;
        public static final int subjectbtn_sharp = 0x7f020099;
        public static final int sz = 0x7f02009a;
        public static final int sz1 = 0x7f02009b;
        public static final int teacher = 0x7f02009c;
        public static final int teacher1 = 0x7f02009d;
        public static final int teacher2 = 0x7f02009e;
        public static final int teacher3 = 0x7f02009f;
        public static final int teacher4 = 0x7f0200a0;
        public static final int teacher5 = 0x7f0200a1;
        public static final int teacher6 = 0x7f0200a2;
        public static final int teacher7 = 0x7f0200a3;
        public static final int teacher8 = 0x7f0200a4;
        public static final int teacher9 = 0x7f0200a5;
        public static final int teacher_avatar_list = 0x7f0200a6;
        public static final int teacher_dating_icon = 0x7f0200a7;
        public static final int teacher_info_pannel = 0x7f0200a8;
        public static final int teacher_subscribe = 0x7f0200a9;
        public static final int tiku = 0x7f0200aa;
        public static final int tiku_01 = 0x7f0200ab;
        public static final int tiku_03 = 0x7f0200ac;
        public static final int tiku_logoa = 0x7f0200ad;
        public static final int tiku_logob = 0x7f0200ae;
        public static final int tiku_logoc = 0x7f0200af;
        public static final int titlebar = 0x7f0200b0;
        public static final int tk = 0x7f0200b1;
        public static final int tk1 = 0x7f0200b2;
        public static final int touxiang = 0x7f0200b3;
        public static final int transparent = 0x7f0200c8;
        public static final int transparent_background = 0x7f0200ca;
        public static final int welcome = 0x7f0200b4;
        public static final int wheel_bg = 0x7f0200b5;
        public static final int wheel_val = 0x7f0200b6;
        public static final int widget_edit_block_bg_normal = 0x7f0200c9;
        public static final int wifi_01 = 0x7f0200b7;
        public static final int wuli1 = 0x7f0200b8;
        public static final int wuli2 = 0x7f0200b9;
        public static final int wuli3 = 0x7f0200ba;
        public static final int wuli4 = 0x7f0200bb;
        public static final int xs1 = 0x7f0200bc;
        public static final int xs2 = 0x7f0200bd;
        public static final int xs3 = 0x7f0200be;
        public static final int xt_sy = 0x7f0200bf;
        public static final int yuanjiao = 0x7f0200c0;
        public static final int zj1 = 0x7f0200c1;
        public static final int zj2 = 0x7f0200c2;
        public static final int zj3 = 0x7f0200c3;
        public static final int zx_code_line = 0x7f0200c4;
    }
    public static final class id {
        public static final int Gallery01 = 0x7f09002e;
        public static final int about_txt1 = 0x7f090011;
        public static final int about_us_txt1 = 0x7f090012;
        public static final int about_version_txt = 0x7f09000f;
        public static final int action_settings = 0x7f0900dd;
        public static final int appf_txt = 0x7f090072;
        public static final int auto_focus = 0x7f09000d;
        public static final int autologon_img = 0x7f090039;
        public static final int back = 0x7f09004f;
        public static final int bodyView = 0x7f0900d9;
        public static final int botlin = 0x7f090086;
        public static final int botmop = 0x7f090055;
        public static final int botmp = 0x7f090028;
        public static final int botomtxt = 0x7f090066;
        public static final int botomtxt1 = 0x7f090069;
        public static final int botomtxt2 = 0x7f09006c;
        public static final int btm = 0x7f090096;
        public static final int btn_back = 0x7f09003d;
        public static final int btn_cancel_scan = 0x7f09003c;
        public static final int btn_qr = 0x7f0900a2;
        public static final int btn_torch = 0x7f09003e;
        public static final int btn_yuyue = 0x7f09002f;
        public static final int button1 = 0x7f0900be;
        public static final int check_rem = 0x7f09007a;
        public static final int cjkt_check_update = 0x7f0900a8;
        public static final int cjkt_date = 0x7f0900bb;
        public static final int cjkt_date_input = 0x7f0900bc;
        public static final int cjkt_date_ll = 0x7f0900ba;
        public static final int cjkt_detail_cont = 0x7f09009b;
        public static final int cjkt_detail_data = 0x7f090094;
        public static final int cjkt_detail_source = 0x7f090093;
        public static final int cjkt_detail_title = 0x7f090092;
        public static final int cjkt_details_txt1 = 0x7f090040;
        public static final int cjkt_details_txt2 = 0x7f09004e;
        public static final int cjkt_details_txt3 = 0x7f090046;
        public static final int cjkt_details_txt4 = 0x7f090048;
        public static final int cjkt_details_txt5 = 0x7f09004a;
        public static final int cjkt_guanfangwangzhi = 0x7f090010;
        public static final int cjkt_guanyuwomen = 0x7f0900a9;
        public static final int cjkt_login = 0x7f09007c;
        public static final int cjkt_logout = 0x7f0900aa;
        public static final int cjkt_msyy_btn = 0x7f0900c0;
        public static final int cjkt_password = 0x7f090079;
        public static final int cjkt_password_affirm = 0x7f09009e;
        public static final int cjkt_password_register = 0x7f09009d;
        public static final int cjkt_personal_details = 0x7f0900a4;
        public static final int cjkt_qinglihuancun = 0x7f0900a7;
        public static final int cjkt_register = 0x7f090077;
        public static final int cjkt_register_btn = 0x7f0900a1;
        public static final int cjkt_subject_ll = 0x7f090057;
        public static final int cjkt_subject_ll0 = 0x7f09005b;
        public static final int cjkt_subject_rl = 0x7f0900b2;
        public static final int cjkt_tongzhi = 0x7f0900a5;
        public static final int cjkt_userName = 0x7f090078;
        public static final int cjkt_userName_register = 0x7f09009c;
        public static final int cjkt_yijianfankui = 0x7f0900a6;
        public static final int cjlt_details_sex = 0x7f090042;
        public static final int clas = 0x7f090051;
        public static final int clas1 = 0x7f090053;
        public static final int clas2 = 0x7f090029;
        public static final int clas3 = 0x7f09002b;
        public static final int classname = 0x7f090052;
        public static final int classname1 = 0x7f090054;
        public static final int classname2 = 0x7f09002a;
        public static final int classname3 = 0x7f09002c;
        public static final int content_txt = 0x7f090019;
        public static final int control_hint = 0x7f090038;
        public static final int control_layout = 0x7f090037;
        public static final int day = 0x7f0900d3;
        public static final int decode = 0x7f090006;
        public static final int decode_failed = 0x7f090007;
        public static final int decode_succeeded = 0x7f090008;
        public static final int deliite = 0x7f090088;
        public static final int details_compile_save = 0x7f0900d8;
        public static final int details_txt1 = 0x7f09003f;
        public static final int details_txt2 = 0x7f090041;
        public static final int details_txt3 = 0x7f090045;
        public static final int details_txt4 = 0x7f090047;
        public static final int details_txt5 = 0x7f090049;
        public static final int detiltxt = 0x7f090035;
        public static final int detxt = 0x7f090030;
        public static final int detxt1 = 0x7f090031;
        public static final int editemail = 0x7f0900a0;
        public static final int exit = 0x7f09002d;
        public static final int feedback_phone_txt = 0x7f09004c;
        public static final int feedback_sf = 0x7f09004d;
        public static final int feedback_txt = 0x7f09004b;
        public static final int female = 0x7f090044;
        public static final int forum_txt1 = 0x7f090058;
        public static final int forum_txt2 = 0x7f090059;
        public static final int forum_txt3 = 0x7f09005a;
        public static final int fristite = 0x7f090087;
        public static final int glimg = 0x7f09005f;
        public static final int grade1 = 0x7f090061;
        public static final int grade2 = 0x7f090062;
        public static final int headview = 0x7f0900da;
        public static final int hitlin = 0x7f090050;
        public static final int hour = 0x7f0900d4;
        public static final int id = 0x7f09006f;
        public static final int id_index_gallery_item_image = 0x7f090013;
        public static final int id_index_gallery_item_text = 0x7f090014;
        public static final int imageView1 = 0x7f090060;
        public static final int img1 = 0x7f09007e;
        public static final int img2 = 0x7f090080;
        public static final int img3 = 0x7f090082;
        public static final int img_01 = 0x7f0900ab;
        public static final int img_left = 0x7f090075;
        public static final int img_right = 0x7f090076;
        public static final int img_time = 0x7f090070;
        public static final int imgtitle = 0x7f090085;
        public static final int inputDatetime = 0x7f0900bd;
        public static final int issrt = 0x7f090097;
        public static final int item_layout = 0x7f090036;
        public static final int knows_grid = 0x7f0900b6;
        public static final int knows_txt = 0x7f0900b7;
        public static final int launch_product_query = 0x7f090009;
        public static final int layoutgrid = 0x7f090022;
        public static final int lefttext = 0x7f09005d;
        public static final int lin = 0x7f090064;
        public static final int lin1 = 0x7f090067;
        public static final int lin2 = 0x7f09006a;
        public static final int list = 0x7f090016;
        public static final int login = 0x7f0900db;
        public static final int main_radio = 0x7f090000;
        public static final int mainlayout = 0x7f09001c;
        public static final int male = 0x7f090043;
        public static final int min = 0x7f0900d5;
        public static final int month = 0x7f0900d2;
        public static final int myemail = 0x7f090027;
        public static final int name = 0x7f090025;
        public static final int nextite = 0x7f090089;
        public static final int nickname = 0x7f09009f;
        public static final int preview_view = 0x7f09003a;
        public static final int qrcode = 0x7f090024;
        public static final int quanping = 0x7f090099;
        public static final int question_text = 0x7f09008f;
        public static final int question_view_pager = 0x7f09008e;
        public static final int question_webView = 0x7f090021;
        public static final int quit = 0x7f09000a;
        public static final int radio_button0 = 0x7f090001;
        public static final int radio_button1 = 0x7f090002;
        public static final int radio_button2 = 0x7f090003;
        public static final int radio_button3 = 0x7f090004;
        public static final int radio_button4 = 0x7f090005;
        public static final int regdit = 0x7f0900dc;
        public static final int restart_preview = 0x7f09000b;
        public static final int return_scan_result = 0x7f09000c;
        public static final int ridicule = 0x7f090034;
        public static final int right_progress = 0x7f0900d7;
        public static final int right_text = 0x7f0900d6;
        public static final int righttext = 0x7f09005e;
        public static final int section_linl = 0x7f0900a3;
        public static final int sections_grid = 0x7f0900b4;
        public static final int sections_txt = 0x7f0900b5;
        public static final int seekbar = 0x7f090098;
        public static final int shouye_img_btm = 0x7f0900ac;
        public static final int shouye_imgbtn_01 = 0x7f0900ad;
        public static final int shouye_imgbtn_02 = 0x7f0900ae;
        public static final int shouye_imgbtn_03 = 0x7f0900af;
        public static final int shouye_imgbtn_04 = 0x7f0900b0;
        public static final int starttime = 0x7f090073;
        public static final int subject_grid_txt = 0x7f090063;
        public static final int subject_image = 0x7f0900b9;
        public static final int subject_listview = 0x7f0900b8;
        public static final int subjectid = 0x7f090090;
        public static final int subjects_grid = 0x7f0900bf;
        public static final int surface = 0x7f090095;
        public static final int teacher_button = 0x7f0900c6;
        public static final int teacher_category_txt1 = 0x7f0900c1;
        public static final int teacher_category_txt2 = 0x7f0900c2;
        public static final int teacher_category_txt3 = 0x7f0900c3;
        public static final int teacher_img = 0x7f0900c4;
        public static final int teacher_item = 0x7f0900cb;
        public static final int teacher_listview = 0x7f0900c9;
        public static final int teacher_listview_txt = 0x7f0900ca;
        public static final int teacher_txt1 = 0x7f0900cc;
        public static final int teacher_txt2 = 0x7f0900c5;
        public static final int teacher_txt3 = 0x7f0900cd;
        public static final int teacher_txt4 = 0x7f0900ce;
        public static final int teacher_txt5 = 0x7f0900cf;
        public static final int teacherchat_button = 0x7f0900c7;
        public static final int teacherplay_button = 0x7f0900c8;
        public static final int teaching = 0x7f090033;
        public static final int timePicker1 = 0x7f0900d0;
        public static final int title = 0x7f09001b;
        public static final int title_01 = 0x7f090056;
        public static final int title_bar = 0x7f09000e;
        public static final int title_details = 0x7f090015;
        public static final int titlename = 0x7f090084;
        public static final int tomtop = 0x7f090023;
        public static final int top = 0x7f09005c;
        public static final int top_txt = 0x7f090018;
        public static final int topimg = 0x7f090065;
        public static final int topimg1 = 0x7f090068;
        public static final int topimg2 = 0x7f09006b;
        public static final int txt1 = 0x7f090017;
        public static final int txt2 = 0x7f09007f;
        public static final int txt3 = 0x7f090081;
        public static final int txtA = 0x7f09008a;
        public static final int txtB = 0x7f09008b;
        public static final int txtC = 0x7f09008c;
        public static final int txtD = 0x7f09008d;
        public static final int txt_button = 0x7f09006d;
        public static final int txt_rem = 0x7f09007b;
        public static final int txt_top = 0x7f090083;
        public static final int txtright_button = 0x7f09006e;
        public static final int type_txt = 0x7f090071;
        public static final int update_progress = 0x7f0900b1;
        public static final int userid = 0x7f090026;
        public static final int video = 0x7f09001d;
        public static final int video_ll1 = 0x7f090091;
        public static final int video_loading = 0x7f09001e;
        public static final int video_loading_progress = 0x7f09001f;
        public static final int video_loading_text = 0x7f090020;
        public static final int video_root = 0x7f09001a;
        public static final int viewfinder_view = 0x7f09003b;
        public static final int webView1 = 0x7f090074;
        public static final int xiaoping = 0x7f09009a;
        public static final int xt_tiku_btn = 0x7f0900b3;
        public static final int year = 0x7f0900d1;
        public static final int youke = 0x7f09007d;
        public static final int zambia = 0x7f090032;
    }
    public static final class integer {
        public static final int abc_max_action_buttons = 0x7f0a0000;
        public static final int config_slideAnimTime = 0x7f0a0001;
    }
    public static final class layout {
        public static final int about_us_activity = 0x7f030000;
        public static final int activity_index_gallery_item = 0x7f030001;
        public static final int activity_itemteacher = 0x7f030002;
        public static final int activity_newteacher = 0x7f030003;
        public static final int activity_show = 0x7f030004;
        public static final int activity_teacheritem = 0x7f030005;
        public static final int activity_video_vlc = 0x7f030006;
        public static final int activitynewtech = 0x7f030007;
        public static final int activityspace = 0x7f030008;
        public static final int activtiynew = 0x7f030009;
        public static final int arc_menu = 0x7f03000a;
        public static final int autologon_activity = 0x7f03000b;
        public static final int botlayout = 0x7f03000c;
        public static final int camera = 0x7f03000d;
        public static final int capture = 0x7f03000e;
        public static final int cjkt_details_compile = 0x7f03000f;
        public static final int cjkt_feedback = 0x7f030010;
        public static final int cjkt_personal_details = 0x7f030011;
        public static final int cjkt_saoyisao = 0x7f030012;
        public static final int dialogactivity = 0x7f030013;
        public static final int filerdialog = 0x7f030014;
        public static final int forum_home = 0x7f030015;
        public static final int gallayout = 0x7f030016;
        public static final int grade_activity = 0x7f030017;
        public static final int grid_list_item = 0x7f030018;
        public static final int griditem = 0x7f030019;
        public static final int incloudtitle = 0x7f03001a;
        public static final int itemadapter = 0x7f03001b;
        public static final int jiazhangluntan = 0x7f03001c;
        public static final int login_activity = 0x7f03001d;
        public static final int main_activity = 0x7f03001e;
        public static final int newforum_home = 0x7f03001f;
        public static final int newquestion_bank_item = 0x7f030020;
        public static final int newsubject = 0x7f030021;
        public static final int question_bank = 0x7f030022;
        public static final int question_bank_item = 0x7f030023;
        public static final int question_detail = 0x7f030024;
        public static final int ray_menu = 0x7f030025;
        public static final int register_activity = 0x7f030026;
        public static final int rich_scan = 0x7f030027;
        public static final int sections_listview_item = 0x7f030028;
        public static final int setting_activity = 0x7f030029;
        public static final int shouye = 0x7f03002a;
        public static final int softupdate_progress = 0x7f03002b;
        public static final int start_activity = 0x7f03002c;
        public static final int subject_activity = 0x7f03002d;
        public static final int subject_category = 0x7f03002e;
        public static final int teacher_activity = 0x7f03002f;
        public static final int teacher_category = 0x7f030030;
        public static final int teacher_detail = 0x7f030031;
        public static final int teacher_listview = 0x7f030032;
        public static final int teacher_listview_item = 0x7f030033;
        public static final int teacher_subject_listview_item = 0x7f030034;
        public static final int timepicker = 0x7f030035;
        public static final int title_01 = 0x7f030036;
        public static final int title_bar = 0x7f030037;
        public static final int title_details = 0x7f030038;
        public static final int videoactivity = 0x7f030039;
        public static final int welcome_cjkt = 0x7f03003a;
        public static final int xt_jiazhangluntan = 0x7f03003b;
    }
    public static final class menu {
        public static final int main = 0x7f0d0000;
    }
    public static final class raw {
        public static final int baidu_beep = 0x7f060000;
        public static final int beep = 0x7f060001;
        public static final int weixin_beep = 0x7f060002;
    }
    public static final class string {
        public static final int Belongstograde = 0x7f0b000e;
        public static final int Foucon = 0x7f0b0010;
        public static final int Ingradeschool = 0x7f0b000f;
        public static final int action_settings = 0x7f0b0009;
        public static final int answeite = 0x7f0b000c;
        public static final int app_name = 0x7f0b0001;
        public static final int appoint_txt = 0x7f0b001d;
        public static final int btntext = 0x7f0b0018;
        public static final int deliite = 0x7f0b000d;
        public static final int drawer_btn_rss = 0x7f0b0008;
        public static final int exit = 0x7f0b001b;
        public static final int fristite = 0x7f0b000a;
        public static final int function = 0x7f0b0012;
        public static final int hello = 0x7f0b0000;
        public static final int hobbies = 0x7f0b0011;
        public static final int login = 0x7f0b0019;
        public static final int main_friends = 0x7f0b0007;
        public static final int main_home = 0x7f0b0004;
        public static final int main_manage_date = 0x7f0b0006;
        public static final int main_news = 0x7f0b001c;
        public static final int more = 0x7f0b0005;
        public static final int nextite = 0x7f0b000b;
        public static final int regdit = 0x7f0b001a;
        public static final int searchappointment = 0x7f0b0015;
        public static final int searchsappointment = 0x7f0b0016;
        public static final int searchschool = 0x7f0b0013;
        public static final int searchsubjects = 0x7f0b0014;
        public static final int soft_update_cancel = 0x7f0b0025;
        public static final int soft_update_info = 0x7f0b0021;
        public static final int soft_update_later = 0x7f0b0023;
        public static final int soft_update_no = 0x7f0b001f;
        public static final int soft_update_title = 0x7f0b0020;
        public static final int soft_update_updatebtn = 0x7f0b0022;
        public static final int soft_updating = 0x7f0b0024;
        public static final int sometk = 0x7f0b0017;
        public static final int titledit = 0x7f0b0002;
        public static final int titleright = 0x7f0b0003;
        public static final int top_txt = 0x7f0b001e;
        public static final int video_layout_loading = 0x7f0b0026;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0c0000;
        public static final int AppTheme = 0x7f0c0002;
        public static final int MyDialogStyle = 0x7f0c000d;
        public static final int back_view = 0x7f0c0007;
        public static final int common_button = 0x7f0c0004;
        public static final int main_tab_bottom = 0x7f0c0001;
        public static final int relativeLayout_item_lineView = 0x7f0c000c;
        public static final int subjecttoptxt = 0x7f0c000b;
        public static final int subjecttxt = 0x7f0c000a;
        public static final int text_on_button = 0x7f0c0005;
        public static final int title_bar_button = 0x7f0c0003;
        public static final int title_bar_style = 0x7f0c0006;
        public static final int title_text_style = 0x7f0c0008;
        public static final int titlecenter_text_style = 0x7f0c0009;
    }
    public static final class styleable {
        /** Attributes that can be used with a HelloGallery.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #HelloGallery_android_galleryItemBackground android:galleryItemBackground}</code></td><td></td></tr>
           </table>
           @see #HelloGallery_android_galleryItemBackground
         */
        public static final int[] HelloGallery = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #HelloGallery} array.
         @attr name android:galleryItemBackground
         */
        public static final int HelloGallery_android_galleryItemBackground = 0;
        /** Attributes that can be used with a RayLayout.
       <p>Includes the following attributes:</p>
       <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #RayLayout_leftHolderWidth com.school.cjktAndroid.activity:leftHolderWidth}</code></td><td></td></tr>
       </table>
       @see #RayLayout_leftHolderWidth
         */
        public static final int[] RayLayout = {
            0x7f010003
        };
        /**
      <p>This symbol is the offset where the {@link com.school.cjktAndroid.activity.R.attr#leftHolderWidth}
      attribute's value can be found in the {@link #RayLayout} array.
     @attr name com.school.cjktAndroid.activity:leftHolderWidth
         */
        public static final int RayLayout_leftHolderWidth = 0;
        /** 属性集合
         */
        public static final int[] ArcLayout = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
      <p>This symbol is the offset where the {@link com.school.cjktAndroid.activity.R.attr#fromDegrees}
      attribute's value can be found in the {@link #ArcLayout} array.
     @attr name com.school.cjktAndroid.activity.attr:fromDegrees
         */
        public static final int ArcLayout_fromDegrees = 0;
        /**
      <p>This symbol is the offset where the {@link com.school.cjktAndroid.activity.R.attr#toDegrees}
      attribute's value can be found in the {@link #ArcLayout} array.
     @attr name com.school.cjktAndroid.activity.attr:toDegrees
         */
        public static final int ArcLayout_toDegrees = 1;
        /**
      <p>This symbol is the offset where the {@link com.school.cjktAndroid.activity.R.attr#childSize}
      attribute's value can be found in the {@link #ArcLayout} array.
     @attr name com.school.cjktAndroid.activity.attr:childSize
         */
        public static final int ArcLayout_childSize = 2;
        /** 使用自定义View的属性集合
         */
        public static final int[] ArcMenu = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
      <p>This symbol is the offset where the {@link com.school.cjktAndroid.activity.R.attr#fromDegrees}
      attribute's value can be found in the {@link #ArcMenu} array.
     @attr name com.school.cjktAndroid.activity.attr:fromDegrees
         */
        public static final int ArcMenu_fromDegrees = 0;
        /**
      <p>This symbol is the offset where the {@link com.school.cjktAndroid.activity.R.attr#toDegrees}
      attribute's value can be found in the {@link #ArcMenu} array.
     @attr name com.school.cjktAndroid.activity.attr:toDegrees
         */
        public static final int ArcMenu_toDegrees = 1;
        /**
      <p>This symbol is the offset where the {@link com.school.cjktAndroid.activity.R.attr#childSize}
      attribute's value can be found in the {@link #ArcMenu} array.
     @attr name com.school.cjktAndroid.activity.attr:childSize
         */
        public static final int ArcMenu_childSize = 2;
    }
    public static final class xml {
        public static final int config = 0x7f050000;
    }
}
