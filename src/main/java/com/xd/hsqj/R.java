package com.xd.hsqj;

public final class R {
    public static final class anim {
        public static final int plugin_fade_in = 0x7f010000;
        public static final int plugin_fade_out = 0x7f010001;
    }
    public static final class drawable {
        public static final int auth_tip_button = 0x7f020000;
        public static final int back = 0x7f020001;
        public static final int bottom_line = 0x7f020002;
        public static final int close = 0x7f020003;
        public static final int dialog_bg_round = 0x7f020004;
        public static final int ic_launcher = 0x7f020005;
        public static final int plugin_btn_close = 0x7f020006;
        public static final int plugin_ui_ad = 0x7f020007;
        public static final int qk_game_load01 = 0x7f020008;
        public static final int qk_game_load02 = 0x7f020009;
        public static final int qk_game_load03 = 0x7f02000a;
        public static final int qk_game_load04 = 0x7f02000b;
        public static final int qk_game_load05 = 0x7f02000c;
        public static final int qk_game_load06 = 0x7f02000d;
        public static final int qk_game_load07 = 0x7f02000e;
        public static final int qk_game_load08 = 0x7f02000f;
        public static final int qk_game_loadbg = 0x7f020010;
        public static final int qk_game_loading = 0x7f020011;
        public static final int start_bg_round = 0x7f020012;
        public static final int unity_static_splash = 0x7f020013;
    }
    public static final class id {
        public static final int bt_guest_tip_enter = 0x7f030000;
        public static final int bt_guest_tip_quit = 0x7f030001;
        public static final int bt_guest_tip_real = 0x7f030002;
        public static final int bt_submit = 0x7f030003;
        public static final int et_identify = 0x7f030004;
        public static final int et_name = 0x7f030005;
        public static final int et_phone = 0x7f030006;
        public static final int ib_pop_count_close = 0x7f030007;
        public static final int iv_auth_back = 0x7f030008;
        public static final int iv_auth_close = 0x7f030009;
        public static final int ll_auth_tip = 0x7f03000a;
        public static final int ll_guest_tip_switch = 0x7f03000b;
        public static final int ll_real_container = 0x7f03000c;
        public static final int ll_tip_container = 0x7f03000d;
        public static final int password = 0x7f03000e;
        public static final int plugin_image_ad = 0x7f03000f;
        public static final int plugin_image_close = 0x7f030010;
        public static final int qk_img_loading = 0x7f030011;
        public static final int tips = 0x7f030012;
        public static final int tv_guest_tip_content = 0x7f030013;
        public static final int tv_guest_tip_title = 0x7f030014;
        public static final int tv_pop_count_content = 0x7f030015;
        public static final int tv_real_tip = 0x7f030016;
        public static final int tv_real_title = 0x7f030017;
        public static final int tv_switch = 0x7f030018;
        public static final int txt_password = 0x7f030019;
        public static final int txt_username = 0x7f03001a;
        public static final int unitySurfaceView = 0x7f03001b;
        public static final int username = 0x7f03001c;
    }
    public static final class layout {
        public static final int dialog_guest_tip = 0x7f040000;
        public static final int dialog_limit_tip = 0x7f040001;
        public static final int dialog_real_name = 0x7f040002;
        public static final int plugin_ads = 0x7f040003;
        public static final int plugin_login = 0x7f040004;
        public static final int pop_count_time = 0x7f040005;
        public static final int pop_count_time_tip = 0x7f040006;
        public static final int qk_game_view_loading = 0x7f040007;
    }
    public static final class mipmap {
        public static final int app_icon = 0x7f050000;
        public static final int app_icon_round = 0x7f050001;
    }
    public static final class string {
        public static final int FreeformWindowOrientation_landscape = 0x7f060000;
        public static final int FreeformWindowOrientation_portrait = 0x7f060001;
        public static final int FreeformWindowSize_maximize = 0x7f060002;
        public static final int FreeformWindowSize_phone = 0x7f060003;
        public static final int FreeformWindowSize_tablet = 0x7f060004;
        public static final int app_name = 0x7f060005;
        public static final int game_view_content_description = 0x7f060006;
        public static final int plugin_accountSwitch = 0x7f060007;
        public static final int plugin_achievement = 0x7f060008;
        public static final int plugin_antiAddictionQuery = 0x7f060009;
        public static final int plugin_cancel = 0x7f06000a;
        public static final int plugin_center = 0x7f06000b;
        public static final int plugin_data = 0x7f06000c;
        public static final int plugin_exit = 0x7f06000d;
        public static final int plugin_hideTool = 0x7f06000e;
        public static final int plugin_login = 0x7f06000f;
        public static final int plugin_login_account = 0x7f060010;
        public static final int plugin_login_password = 0x7f060011;
        public static final int plugin_login_title = 0x7f060012;
        public static final int plugin_logout = 0x7f060013;
        public static final int plugin_pause = 0x7f060014;
        public static final int plugin_pay = 0x7f060015;
        public static final int plugin_pay_content = 0x7f060016;
        public static final int plugin_rank = 0x7f060017;
        public static final int plugin_realNameRegister = 0x7f060018;
        public static final int plugin_showTool = 0x7f060019;
        public static final int plugin_submitLoginGameRole = 0x7f06001a;
        public static final int plugin_sure = 0x7f06001b;
        public static final int plugin_tips = 0x7f06001c;
        public static final int plugin_waiting = 0x7f06001d;
    }
    public static final class style {
        public static final int BaseUnityTheme = 0x7f070000;
        public static final int UnityThemeSelector = 0x7f070001;
        public static final int UnityThemeSelector_Translucent = 0x7f070002;
        public static final int plugin_anim_fade = 0x7f070003;
        public static final int plugin_fade = 0x7f070004;
        public static final int qk_game_style_loading = 0x7f070005;
        public static final int tipDialog = 0x7f070006;
    }
    public static final class xml {
        public static final int filepaths = 0x7f080000;
        public static final int network_security_config = 0x7f080001;
    }
}
