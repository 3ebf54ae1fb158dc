package com.xd.hsqj.resources;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int filepaths = 2131230720;
        public static final int network_security_config = 2131230721;

        private xml() {
        }
    }

    public static final class style {
        public static final int plugin_anim_fade = 2131165187;
        public static final int plugin_fade = 2131165188;
        public static final int qk_game_style_loading = 2131165189;
        public static final int tipDialog = 2131165190;

        private style() {
        }
    }

    public static final class string {
        public static final int plugin_accountSwitch = 2131099655;
        public static final int plugin_achievement = 2131099656;
        public static final int plugin_antiAddictionQuery = 2131099657;
        public static final int plugin_cancel = 2131099658;
        public static final int plugin_center = 2131099659;
        public static final int plugin_data = 2131099660;
        public static final int plugin_exit = 2131099661;
        public static final int plugin_hideTool = 2131099662;
        public static final int plugin_login = 2131099663;
        public static final int plugin_login_account = 2131099664;
        public static final int plugin_login_password = 2131099665;
        public static final int plugin_login_title = 2131099666;
        public static final int plugin_logout = 2131099667;
        public static final int plugin_pause = 2131099668;
        public static final int plugin_pay = 2131099669;
        public static final int plugin_pay_content = 2131099670;
        public static final int plugin_rank = 2131099671;
        public static final int plugin_realNameRegister = 2131099672;
        public static final int plugin_showTool = 2131099673;
        public static final int plugin_submitLoginGameRole = 2131099674;
        public static final int plugin_sure = 2131099675;
        public static final int plugin_tips = 2131099676;
        public static final int plugin_waiting = 2131099677;

        private string() {
        }
    }

    public static final class layout {
        public static final int dialog_guest_tip = 2130968576;
        public static final int dialog_limit_tip = 2130968577;
        public static final int dialog_real_name = 2130968578;
        public static final int plugin_ads = 2130968579;
        public static final int plugin_login = 2130968580;
        public static final int pop_count_time = 2130968581;
        public static final int pop_count_time_tip = 2130968582;
        public static final int qk_game_view_loading = 2130968583;

        private layout() {
        }
    }

    public static final class id {
        public static final int bt_guest_tip_enter = 2130903040;
        public static final int bt_guest_tip_quit = 2130903041;
        public static final int bt_guest_tip_real = 2130903042;
        public static final int bt_submit = 2130903043;
        public static final int et_identify = 2130903044;
        public static final int et_name = 2130903045;
        public static final int et_phone = 2130903046;
        public static final int ib_pop_count_close = 2130903047;
        public static final int iv_auth_back = 2130903048;
        public static final int iv_auth_close = 2130903049;
        public static final int ll_auth_tip = 2130903050;
        public static final int ll_guest_tip_switch = 2130903051;
        public static final int ll_real_container = 2130903052;
        public static final int ll_tip_container = 2130903053;
        public static final int password = 2130903054;
        public static final int plugin_image_ad = 2130903055;
        public static final int plugin_image_close = 2130903056;
        public static final int qk_img_loading = 2130903057;
        public static final int tips = 2130903058;
        public static final int tv_guest_tip_content = 2130903059;
        public static final int tv_guest_tip_title = 2130903060;
        public static final int tv_pop_count_content = 2130903061;
        public static final int tv_real_tip = 2130903062;
        public static final int tv_real_title = 2130903063;
        public static final int tv_switch = 2130903064;
        public static final int txt_password = 2130903065;
        public static final int txt_username = 2130903066;
        public static final int username = 2130903068;

        private id() {
        }
    }

    public static final class drawable {
        public static final int auth_tip_button = 2130837504;
        public static final int back = 2130837505;
        public static final int bottom_line = 2130837506;
        public static final int close = 2130837507;
        public static final int dialog_bg_round = 2130837508;
        public static final int ic_launcher = 2130837509;
        public static final int plugin_btn_close = 2130837510;
        public static final int plugin_ui_ad = 2130837511;
        public static final int qk_game_load01 = 2130837512;
        public static final int qk_game_load02 = 2130837513;
        public static final int qk_game_load03 = 2130837514;
        public static final int qk_game_load04 = 2130837515;
        public static final int qk_game_load05 = 2130837516;
        public static final int qk_game_load06 = 2130837517;
        public static final int qk_game_load07 = 2130837518;
        public static final int qk_game_load08 = 2130837519;
        public static final int qk_game_loadbg = 2130837520;
        public static final int qk_game_loading = 2130837521;
        public static final int start_bg_round = 2130837522;

        private drawable() {
        }
    }

    public static final class anim {
        public static final int plugin_fade_in = 2130771968;
        public static final int plugin_fade_out = 2130771969;

        private anim() {
        }
    }
}
