package cn.mibetia.supersdk;

public final class R {
    public static final class color {
        public static final int ewan_supersdk_background = 0x7f050013;
        public static final int ewan_supersdk_black = 0x7f050010;
        public static final int ewan_supersdk_blue = 0x7f050012;
        public static final int ewan_supersdk_blue_shadow = 0x7f05000e;
        public static final int ewan_supersdk_grey = 0x7f050011;
        public static final int ewan_supersdk_white = 0x7f05000f;
    }
    public static final class drawable {
        public static final int ewan_supersdk_back_nor = 0x7f020055;
        public static final int ewan_supersdk_back_sel = 0x7f020056;
        public static final int ewan_supersdk_bindrole_bind_phone_no_tips = 0x7f020057;
        public static final int ewan_supersdk_bindrole_bindphone_btn_nor = 0x7f020058;
        public static final int ewan_supersdk_bindrole_bindphone_btn_sel = 0x7f020059;
        public static final int ewan_supersdk_bindrole_bottomtips_bg = 0x7f02005a;
        public static final int ewan_supersdk_bindrole_button_nor = 0x7f02005b;
        public static final int ewan_supersdk_bindrole_button_sel = 0x7f02005c;
        public static final int ewan_supersdk_bindrole_close_btn = 0x7f02005d;
        public static final int ewan_supersdk_bindrole_dialog_bg = 0x7f02005e;
        public static final int ewan_supersdk_bindrole_et_input_bg = 0x7f02005f;
        public static final int ewan_supersdk_bindrole_get_code_again_nor = 0x7f020060;
        public static final int ewan_supersdk_bindrole_get_code_again_sel = 0x7f020061;
        public static final int ewan_supersdk_bindrole_get_code_nor = 0x7f020062;
        public static final int ewan_supersdk_bindrole_get_code_sel = 0x7f020063;
        public static final int ewan_supersdk_bindrole_getgift_btn_nor = 0x7f020064;
        public static final int ewan_supersdk_bindrole_getgift_btn_sel = 0x7f020065;
        public static final int ewan_supersdk_bindrole_input_code = 0x7f020066;
        public static final int ewan_supersdk_bindrole_input_new_phone_no = 0x7f020067;
        public static final int ewan_supersdk_bindrole_input_old_phone_no = 0x7f020068;
        public static final int ewan_supersdk_bindrole_input_phone_no = 0x7f020069;
        public static final int ewan_supersdk_bindrole_main_bg = 0x7f02006a;
        public static final int ewan_supersdk_bindrole_main_title = 0x7f02006b;
        public static final int ewan_supersdk_bindrole_make_sure_bind_nor = 0x7f02006c;
        public static final int ewan_supersdk_bindrole_make_sure_bind_sel = 0x7f02006d;
        public static final int ewan_supersdk_bindrole_modify_phone_no_tips = 0x7f02006e;
        public static final int ewan_supersdk_bindrole_modifyphone_btn_nor = 0x7f02006f;
        public static final int ewan_supersdk_bindrole_modifyphone_btn_sel = 0x7f020070;
        public static final int ewan_supersdk_bindrole_verity_fail = 0x7f020071;
        public static final int ewan_supersdk_bindrole_verity_pass = 0x7f020072;
        public static final int ewan_supersdk_check_chk = 0x7f020073;
        public static final int ewan_supersdk_close_nor = 0x7f020074;
        public static final int ewan_supersdk_close_sel = 0x7f020075;
        public static final int ewan_supersdk_cw_account_tip = 0x7f020076;
        public static final int ewan_supersdk_cw_card_tip_dialog_bg = 0x7f020077;
        public static final int ewan_supersdk_cw_chk_click = 0x7f020078;
        public static final int ewan_supersdk_cw_chk_unclick = 0x7f020079;
        public static final int ewan_supersdk_cw_game_center_nor = 0x7f02007a;
        public static final int ewan_supersdk_cw_input_et = 0x7f02007b;
        public static final int ewan_supersdk_cw_platform_bg = 0x7f02007c;
        public static final int ewan_supersdk_cw_pwd_tip = 0x7f02007d;
        public static final int ewan_supersdk_cw_red_nor = 0x7f02007e;
        public static final int ewan_supersdk_cw_red_sel = 0x7f02007f;
        public static final int ewan_supersdk_cw_tip_dialog_btn_nor = 0x7f020080;
        public static final int ewan_supersdk_cw_tip_dialog_btn_sel = 0x7f020081;
        public static final int ewan_supersdk_cw_title_tip_bg = 0x7f020082;
        public static final int ewan_supersdk_cw_yellow_nor = 0x7f020083;
        public static final int ewan_supersdk_cw_yellow_sel = 0x7f020084;
        public static final int ewan_supersdk_newupdate_bg = 0x7f020085;
        public static final int ewan_supersdk_notice_frame = 0x7f020086;
        public static final int ewan_supersdk_progress_icon_1 = 0x7f020087;
        public static final int ewan_supersdk_progress_icon_2 = 0x7f020088;
        public static final int ewan_supersdk_progress_icon_3 = 0x7f020089;
        public static final int ewan_supersdk_progress_icon_4 = 0x7f02008a;
        public static final int ewan_supersdk_progress_icon_5 = 0x7f02008b;
        public static final int ewan_supersdk_progress_icon_6 = 0x7f02008c;
        public static final int ewan_supersdk_progress_icon_7 = 0x7f02008d;
        public static final int ewan_supersdk_progress_icon_8 = 0x7f02008e;
        public static final int ewan_supersdk_progressdialog = 0x7f02008f;
        public static final int ewan_supersdk_suspension_left_window_nor = 0x7f020090;
        public static final int ewan_supersdk_suspension_right_window_nor = 0x7f020091;
        public static final int ewan_supersdk_third_platfom_nor = 0x7f020092;
        public static final int ewan_supersdk_third_platform_btn = 0x7f020093;
        public static final int ewan_supersdk_third_switch_account_btn = 0x7f020094;
        public static final int ewan_supersdk_third_switch_account_nor = 0x7f020095;
        public static final int ewan_suspension_window_bg_left = 0x7f020096;
        public static final int ewan_suspension_window_bg_right = 0x7f020097;
    }
    public static final class id {
        public static final int ewan_layout_suspension_menu_left = 0x7f0a00c6;
        public static final int ewan_layout_suspension_menu_right = 0x7f0a00cd;
        public static final int ewan_layout_suspension_platform_left = 0x7f0a00c7;
        public static final int ewan_layout_suspension_platform_right = 0x7f0a00d1;
        public static final int ewan_layout_suspension_switchaccount_left = 0x7f0a00ca;
        public static final int ewan_layout_suspension_switchaccount_right = 0x7f0a00ce;
        public static final int ewan_sus_account_left_iv = 0x7f0a00c8;
        public static final int ewan_sus_account_right_iv = 0x7f0a00d2;
        public static final int ewan_sus_account_right_tv = 0x7f0a00d3;
        public static final int ewan_sus_account_tv = 0x7f0a00c9;
        public static final int ewan_sus_message_left_iv = 0x7f0a00cb;
        public static final int ewan_sus_message_left_tv = 0x7f0a00cc;
        public static final int ewan_sus_message_right_iv = 0x7f0a00cf;
        public static final int ewan_sus_message_right_tv = 0x7f0a00d0;
    }
    public static final class layout {
        public static final int ewan_supersdk_suspension_window_left_view = 0x7f03003a;
        public static final int ewan_supersdk_suspension_window_right_view = 0x7f03003b;
    }
    public static final class string {
        public static final int ewan_supersdk_cw_pl_packet = 0x7f060058;
        public static final int ewan_supersdk_cw_pl_platform = 0x7f060056;
        public static final int ewan_supersdk_cw_pl_switchaccount = 0x7f060057;
        public static final int ewan_supersdk_cw_user_agreement_content = 0x7f060059;
    }
    public static final class style {
        public static final int supersdk_dialog = 0x7f070006;
    }
}
