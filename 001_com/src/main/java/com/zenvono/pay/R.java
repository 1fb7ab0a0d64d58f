package com.zenvono.pay;

/**
 * 自动生成的 R.java.
 * 
 * 不要编辑此文件，重新编译，以应用您在/res的更改.
 */
public final class R {
	public static final class array {
		public static final int anfan_pay_icons=0x7f040000;
	}
	public static final class attr {
		/** 文字内容
		 */
		public static final int titleText=0x7f010000;
		/** Dimension of the title text.
		 */
		public static final int titleTextSize=0x7f010001;
		/** Text color of the title.
		 */
		public static final int titleTextColor=0x7f010002;
		/** 前景源
		 */
		public static final int image=0x7f010003;
		public static final int imageScaleType=0x7f010004;
		public static final int border_width=0x7f010005;
		/** 画我的边框颜色
		 */
		public static final int border_color=0x7f010006;
		/** 边角半径
		 */
		public static final int corner_radius=0x7f010007;
		public static final int riv_border_width=0x7f010008;
		public static final int riv_border_color=0x7f010009;
		public static final int mutate_background=0x7f01000a;
		/** 圆圈形状
		 */
		public static final int oval=0x7f01000b;
	}
	public static final class color {
		public static final int progressdialog_background=0x7f050002;
		public static final int TextColorWhite=0x7f050001;
		public static final int ToastBgColor=0x7f050000;
		/** Button按钮背景色 常态
		 */
		public static final int anfan_green_btn_bg_normal=0x7f050003;
		/** Button按钮背景色 按下
		 */
		public static final int anfan_green_btn_bg_pressed=0x7f050004;
		public static final int anfan_defealut_bg=0x7f050005;
		public static final int anfan_c23c9ae=0x7f050006;
		public static final int anfan_c999999=0x7f050007;
		public static final int anfan_c2C3E50=0x7f050008;
		public static final int anfan_cEDEFF1=0x7f050009;
		public static final int anfan_cD9DDE1=0x7f05000a;
		public static final int anfan_c8f8b92=0x7f05000b;
		public static final int anfan_cBBC2CA=0x7f05000c;
		public static final int anfan_ce5e5e5=0x7f05000d;
	}
	public static final class drawable {
		public static final int af_account_safe_bg=0x7f020000;
		public static final int af_button_bg_black=0x7f020001;
		public static final int af_button_bg_green=0x7f020002;
		public static final int af_button_hide=0x7f020003;
		public static final int af_change_user=0x7f020004;
		public static final int af_float_bg_left=0x7f020005;
		public static final int af_float_bg_right=0x7f020006;
		public static final int af_ico_about=0x7f020007;
		public static final int af_ico_down=0x7f020008;
		public static final int af_ico_forget=0x7f020009;
		public static final int af_ico_game=0x7f02000a;
		public static final int af_ico_msg=0x7f02000b;
		public static final int af_ico_share=0x7f02000c;
		public static final int af_ico_try=0x7f02000d;
		public static final int af_icon_helper=0x7f02000e;
		public static final int af_icon_welfare=0x7f02000f;
		public static final int af_info_round=0x7f020010;
		public static final int af_input_bg=0x7f020011;
		public static final int af_paytype_00=0x7f020012;
		public static final int af_paytype_01=0x7f020013;
		public static final int af_paytype_02=0x7f020014;
		public static final int af_paytype_03=0x7f020015;
		public static final int af_paytype_04=0x7f020016;
		public static final int af_paytype_05=0x7f020017;
		public static final int af_paytype_06=0x7f020018;
		public static final int af_paytype_item_bg=0x7f020019;
		public static final int af_paytype_normal_bg=0x7f02001a;
		public static final int af_paytype_sel=0x7f02001b;
		public static final int af_progressbar_background=0x7f02001c;
		public static final int af_progressbar_horizontal=0x7f02001d;
		public static final int af_progressbar_primary=0x7f02001e;
		public static final int af_progressbar_secondary=0x7f02001f;
		public static final int af_share_ic_wx=0x7f020020;
		public static final int af_share_ico_copy=0x7f020021;
		public static final int af_share_ico_dx=0x7f020022;
		public static final int af_share_ico_qq=0x7f020023;
		public static final int af_share_ico_wb=0x7f020024;
		public static final int af_tips_bg=0x7f020025;
		public static final int af_update_ico=0x7f020026;
		public static final int anfan_account=0x7f020027;
		public static final int anfan_arrow=0x7f020028;
		public static final int anfan_back_bg=0x7f020029;
		public static final int anfan_button_bg_amount=0x7f02002a;
		public static final int anfan_button_bg_blue=0x7f02002b;
		public static final int anfan_checkbox_selector=0x7f02002c;
		public static final int anfan_consume_record=0x7f02002d;
		public static final int anfan_def_user=0x7f02002e;
		public static final int anfan_del_selector=0x7f02002f;
		public static final int anfan_diag_close=0x7f020030;
		public static final int anfan_float_ball_bg=0x7f020031;
		public static final int anfan_float_bg=0x7f020032;
		public static final int anfan_fmoney_detail=0x7f020033;
		public static final int anfan_forum=0x7f020034;
		public static final int anfan_gift=0x7f020035;
		public static final int anfan_ico_arrow_left=0x7f020036;
		public static final int anfan_ico_arrow_right=0x7f020037;
		public static final int anfan_ico_checknone=0x7f020038;
		public static final int anfan_ico_checkok=0x7f020039;
		public static final int anfan_ico_cost=0x7f02003a;
		public static final int anfan_ico_float_normal=0x7f02003b;
		public static final int anfan_ico_float_press=0x7f02003c;
		public static final int anfan_ico_lock=0x7f02003d;
		public static final int anfan_ico_mail=0x7f02003e;
		public static final int anfan_ico_phone=0x7f02003f;
		public static final int anfan_ico_see=0x7f020040;
		public static final int anfan_ico_service=0x7f020041;
		public static final int anfan_ico_suc_1=0x7f020042;
		public static final int anfan_ico_user=0x7f020043;
		public static final int anfan_icon=0x7f020044;
		public static final int anfan_launch=0x7f020045;
		public static final int anfan_list_divider=0x7f020046;
		public static final int anfan_list_item_bg=0x7f020047;
		public static final int anfan_logo=0x7f020048;
		public static final int anfan_pay_amount_bg=0x7f020049;
		public static final int anfan_pay_record=0x7f02004a;
		public static final int anfan_pull_arrow=0x7f02004b;
		public static final int anfan_record_bg=0x7f02004c;
		public static final int anfan_selected_off=0x7f02004d;
		public static final int anfan_selected_on=0x7f02004e;
		public static final int anfan_shape_login_ok_bg=0x7f02004f;
		public static final int anfan_shape_toast=0x7f020050;
		public static final int anfan_strategy=0x7f020051;
		public static final int anfan_title_background=0x7f020052;
		public static final int anfan_update_ms=0x7f020053;
		public static final int anfan_user_mask=0x7f020054;
		public static final int ic_launcher=0x7f020098;
	}
	public static final class id {
		public static final int center=0x7f0a0000;
		public static final int fillXY=0x7f0a0001;
		public static final int progressBar_top=0x7f0a00c0;
		public static final int webView=0x7f0a00c1;
		public static final int empty_view=0x7f0a00c2;
		public static final int loading=0x7f0a00c3;
		public static final int no_net=0x7f0a00c4;
		public static final int no_data=0x7f0a00c5;
		public static final int rl_header=0x7f0a0015;
		public static final int ll_account=0x7f0a0017;
		public static final int tv_name=0x7f0a0018;
		public static final int tv_id=0x7f0a0019;
		public static final int bt_hide=0x7f0a001b;
		public static final int btn_change_account=0x7f0a0031;
		public static final int imageView1=0x7f0a0024;
		public static final int tv_risk=0x7f0a0025;
		public static final int textView1=0x7f0a0005;
		public static final int textView2=0x7f0a0023;
		public static final int textView3=0x7f0a0027;
		public static final int progressBar1=0x7f0a0004;
		public static final int rl_pay_fmoeny=0x7f0a0028;
		public static final int textView4=0x7f0a002a;
		public static final int rl_update_pwd=0x7f0a0021;
		public static final int rl_fcoin_detail=0x7f0a002d;
		public static final int textView5=0x7f0a002c;
		public static final int textView7=0x7f0a002e;
		public static final int rl_about_us=0x7f0a0030;
		public static final int tv_service_qq=0x7f0a0053;
		public static final int rl_cost_record=0x7f0a0029;
		public static final int rl_recharge_record=0x7f0a002b;
		public static final int ll_forum=0x7f0a001f;
		public static final int ll_strategy=0x7f0a001d;
		public static final int ll_gift=0x7f0a001c;
		public static final int rl_call_center=0x7f0a0026;
		public static final int rl_account_safe=0x7f0a0022;
		public static final int rl_share=0x7f0a002f;
		public static final int tv_hint=0x7f0a00b2;
		public static final int bt_amount_3=0x7f0a0043;
		public static final int bt_amount_1=0x7f0a0041;
		public static final int bt_amount_5=0x7f0a0045;
		public static final int line_one=0x7f0a00b3;
		public static final int bt_pay=0x7f0a0049;
		public static final int fl_main=0x7f0a005e;
		public static final int tv_title=0x7f0a004b;
		public static final int tv_content=0x7f0a004e;
		public static final int btn_ok=0x7f0a004f;
		public static final int btn_cancel=0x7f0a0050;
		public static final int iv_close=0x7f0a004c;
		public static final int iv_main=0x7f0a005f;
		public static final int ll_main_login=0x7f0a0054;
		public static final int ll_login=0x7f0a0055;
		public static final int et_name=0x7f0a0056;
		public static final int iv_select_user=0x7f0a0057;
		public static final int anfan_login_status=0x7f0a0058;
		public static final int tv_quick_login=0x7f0a0059;
		public static final int anfan_login_misspass=0x7f0a005a;
		public static final int anfan_login_regist=0x7f0a005b;
		public static final int anfan_login_loginbtn=0x7f0a005c;
		public static final int ll_main=0x7f0a00a1;
		public static final int anfan_RL2=0x7f0a0061;
		public static final int anfan_btn_getcode=0x7f0a0078;
		public static final int et_code=0x7f0a0077;
		public static final int anfan_regist_phone_RL=0x7f0a0064;
		public static final int anfan_regist_phone_regisbtn=0x7f0a0063;
		public static final int anfan_register_phone_info=0x7f0a0065;
		public static final int anfan_registphone_protocol=0x7f0a0066;
		public static final int anfan_regist_phone_login=0x7f0a0067;
		public static final int et_uid=0x7f0a003e;
		public static final int bt_amount_4=0x7f0a0044;
		public static final int bt_amount_2=0x7f0a0042;
		public static final int bt_amount_0=0x7f0a0040;
		public static final int gv_pay_type=0x7f0a0047;
		public static final int et_amount=0x7f0a0046;
		public static final int tv_amount=0x7f0a0048;
		public static final int tv_pay_hint=0x7f0a00a5;
		public static final int tv_pay_amount=0x7f0a00a6;
		public static final int anfan_bound_phone_boundbtn=0x7f0a003d;
		public static final int anfan_regist_email_RL=0x7f0a006d;
		public static final int anfan_regist_email_regisbtn=0x7f0a006c;
		public static final int anfan_register_email_info=0x7f0a006e;
		public static final int anfan_email_protocol=0x7f0a006f;
		public static final int anfan_regist_email_login=0x7f0a0070;
		public static final int line=0x7f0a0072;
		public static final int anfan_regist_email_phone=0x7f0a0071;
		public static final int tv_unbind_email=0x7f0a0038;
		public static final int anfan_uppass_updatebtn=0x7f0a00b6;
		public static final int anfan_float_menu=0x7f0a007e;
		public static final int anfan_menu_center=0x7f0a007f;
		public static final int anfan_menu_gift=0x7f0a0080;
		public static final int iv_forum=0x7f0a0020;
		public static final int tv_gift_num=0x7f0a0081;
		public static final int anfan_list=0x7f0a0083;
		public static final int anfan_anfan_record_lv=0x7f0a0099;
		public static final int iv_pay_icon=0x7f0a0084;
		public static final int anfan_login_toast_img=0x7f0a0085;
		public static final int anfan_login_toast_nametv=0x7f0a0086;
		public static final int loginfail_status=0x7f0a0087;
		public static final int loginfail_find=0x7f0a0088;
		public static final int loginfail_input=0x7f0a0089;
		public static final int tv_username=0x7f0a008a;
		public static final int tv_change_user=0x7f0a008b;
		public static final int anfan_recharge_dianka_spinner=0x7f0a008c;
		public static final int anfan_recharge_dianka__gv=0x7f0a008d;
		public static final int anfan_recharge_dianka_num=0x7f0a008e;
		public static final int anfan_recharge_dianka_pass=0x7f0a008f;
		public static final int anfan_recharge_dianka_btn=0x7f0a0090;
		public static final int anfan_recharge_item_radiobutton=0x7f0a0091;
		public static final int anfan_recharge_item_iv=0x7f0a0092;
		public static final int anfan_recharge_item_tv=0x7f0a0093;
		public static final int anfan_recharge_shouji_spinner=0x7f0a0094;
		public static final int anfan_recharge_shouji__gv=0x7f0a0095;
		public static final int anfan_recharge_shouji_num=0x7f0a0096;
		public static final int anfan_recharge_shouji_pass=0x7f0a0097;
		public static final int anfan_recharge_shouji_paybtn=0x7f0a0098;
		public static final int anfan_record_time=0x7f0a009e;
		public static final int anfan_record_name=0x7f0a009d;
		public static final int anfan_record_anfannum=0x7f0a009c;
		public static final int anfan_record_fee=0x7f0a009f;
		public static final int left_icon=0x7f0a009a;
		public static final int iv_round=0x7f0a009b;
		public static final int label=0x7f0a00a0;
		public static final int cb_amount=0x7f0a00a4;
		public static final int tv_goods_name=0x7f0a00a2;
		public static final int ll_balance=0x7f0a00a3;
		public static final int anfan_protocol_wv=0x7f0a00a7;
		public static final int anfan_rengong_web=0x7f0a00a8;
		public static final int rl_wx=0x7f0a00a9;
		public static final int rl_qq=0x7f0a00aa;
		public static final int rl_wb=0x7f0a00ab;
		public static final int rl_dx=0x7f0a00ac;
		public static final int rl_copy=0x7f0a00ad;
		public static final int et_pwd3=0x7f0a00b5;
		public static final int tv_back_game=0x7f0a00b1;
		public static final int anfan_title_tv=0x7f0a00b0;
		public static final int et_user=0x7f0a007c;
		public static final int et_email=0x7f0a0079;
		public static final int tv_update=0x7f0a0074;
		public static final int ll_update_content=0x7f0a0075;
		public static final int tv_unbind_phone=0x7f0a0035;
		public static final int et_phone=0x7f0a007a;
		public static final int anfan_manager_phone_num=0x7f0a0034;
		public static final int anfan_manager_gold_num=0x7f0a0037;
		public static final int tv_balance=0x7f0a003c;
		public static final int tv_assign_balance=0x7f0a003b;
		public static final int anfan_manager_uppass=0x7f0a0039;
		public static final int anfan_manager_miss_pwd=0x7f0a003a;
		public static final int tv_account=0x7f0a0032;
		public static final int tv_get=0x7f0a00d9;
		public static final int line12=0x7f0a003f;
		public static final int anfan_RL3=0x7f0a0069;
		public static final int anfan_back=0x7f0a00af;
		public static final int anfan_container=0x7f0a004a;
		public static final int anfan_findpass_findbtn=0x7f0a0051;
		public static final int anfan_float_icon=0x7f0a007d;
		public static final int anfan_manager_gold=0x7f0a0036;
		public static final int anfan_manager_phone=0x7f0a0033;
		public static final int anfan_regist_phone_email=0x7f0a0068;
		public static final int anfan_title=0x7f0a00ae;
		public static final int btn_copy=0x7f0a0082;
		public static final int btn_other=0x7f0a0060;
		public static final int btn_share=0x7f0a0073;
		public static final int btn_update=0x7f0a0076;
		public static final int et_pwd=0x7f0a007b;
		public static final int et_pwd2=0x7f0a00b4;
		public static final int icon=0x7f0a00d4;
		public static final int iv_head=0x7f0a0016;
		public static final int iv_strategy=0x7f0a001e;
		public static final int line_five=0x7f0a006a;
		public static final int line_six=0x7f0a006b;
		public static final int line_two=0x7f0a0062;
		public static final int ll_bind=0x7f0a004d;
		public static final int tips_loading_msg=0x7f0a00b7;
		public static final int tv_gift=0x7f0a00d8;
		public static final int tv_login=0x7f0a0052;
		public static final int tv_msg=0x7f0a005d;
		public static final int tv_number=0x7f0a001a;
		public static final int tv_remain=0x7f0a00d7;
		public static final int tv_total=0x7f0a00d6;
		public static final int tv_type=0x7f0a00d5;
		public static final int xlistview_footer_hint_textview=0x7f0a00b8;
		public static final int xlistview_footer_progressbar=0x7f0a00b9;
		public static final int xlistview_header_arrow=0x7f0a00be;
		public static final int xlistview_header_content=0x7f0a00ba;
		public static final int xlistview_header_hint_textview=0x7f0a00bc;
		public static final int xlistview_header_progressbar=0x7f0a00bf;
		public static final int xlistview_header_text=0x7f0a00bb;
		public static final int xlistview_header_time=0x7f0a00bd;
	}

	public static final class layout {
		public static final int anfan_account_center=0x7f030001;
		public static final int anfan_account_item=0x7f030002;
		public static final int anfan_account_safe=0x7f030003;
		public static final int anfan_assign_fmoney=0x7f030004;
		public static final int anfan_bound_email=0x7f030005;
		public static final int anfan_bound_phone=0x7f030006;
		public static final int anfan_buy_fmoney=0x7f030007;
		public static final int anfan_container=0x7f030008;
		public static final int anfan_dialog_bindphone=0x7f030009;
		public static final int anfan_dialog_findpass=0x7f03000a;
		public static final int anfan_dialog_login=0x7f03000b;
		public static final int anfan_dialog_logout=0x7f03000c;
		public static final int anfan_dialog_regist=0x7f03000d;
		public static final int anfan_dialog_share=0x7f03000e;
		public static final int anfan_dialog_update=0x7f03000f;
		public static final int anfan_edit_code=0x7f030010;
		public static final int anfan_edit_email=0x7f030011;
		public static final int anfan_edit_phone=0x7f030012;
		public static final int anfan_edit_pwd=0x7f030013;
		public static final int anfan_edit_user=0x7f030014;
		public static final int anfan_edit_user_find_pwd=0x7f030015;
		public static final int anfan_f_money_detail=0x7f030016;
		public static final int anfan_findpass=0x7f030017;
		public static final int anfan_float_ball=0x7f030018;
		public static final int anfan_float_menu=0x7f030019;
		public static final int anfan_gift_get=0x7f03001a;
		public static final int anfan_gift_list=0x7f03001b;
		public static final int anfan_item_fmoney_detail=0x7f03001c;
		public static final int anfan_item_pay_type=0x7f03001d;
		public static final int anfan_line=0x7f03001e;
		public static final int anfan_line_margin=0x7f03001f;
		public static final int anfan_login_download=0x7f030020;
		public static final int anfan_login_msg=0x7f030021;
		public static final int anfan_login_toast=0x7f030022;
		public static final int anfan_loginfail=0x7f030023;
		public static final int anfan_logo=0x7f030024;
		public static final int anfan_notice=0x7f030025;
		public static final int anfan_pay_game_card=0x7f030026;
		public static final int anfan_pay_game_card_item=0x7f030027;
		public static final int anfan_pay_phone_card=0x7f030028;
		public static final int anfan_pay_record_item=0x7f03002a;
		public static final int anfan_pay_record=0x7f030029;
		public static final int anfan_pay_spinner_drop_view=0x7f03002b;
		public static final int anfan_pay_spinner_view=0x7f03002c;
		public static final int anfan_pay_type=0x7f03002d;
		public static final int anfan_protocol=0x7f03002e;
		public static final int anfan_rengong=0x7f03002f;
		public static final int anfan_share=0x7f030030;
		public static final int anfan_title=0x7f030031;
		public static final int anfan_unbound_email=0x7f030032;
		public static final int anfan_unbound_phone=0x7f030033;
		public static final int anfan_updatepass=0x7f030034;
		public static final int anfan_view_tips_loading=0x7f030035;
		public static final int anfan_xlistview_footer=0x7f030036;
		public static final int anfan_xlistview_header=0x7f030037;
		public static final int zenvono_webview=0x7f030038;
		public static final int empty_view=0x7f030039;
		public static final int header_relation_gift=0x7f03003c;
		public static final int item_relation_gift=0x7f03003d;
	}
	public static final class string {
		public static final int app_name=0x7f060000;
		public static final int anfan_phone_num_or_email=0x7f060001;
		public static final int anfan_phone_num=0x7f060002;
		public static final int anfan_email=0x7f060003;
		public static final int anfan_sms_auth_code=0x7f060004;
		public static final int anfan_email_auth_code=0x7f060005;
		public static final int anfan_new_pwd=0x7f060006;
		public static final int anfan_confirm=0x7f060007;
		public static final int anfan_get_auth_code=0x7f060008;
		public static final int anfan_float_menu_center=0x7f060009;
		public static final int anfan_float_menu_gift=0x7f06000a;
		public static final int anfan_float_menu_bbs=0x7f06000b;
		public static final int anfan_float_menu_service=0x7f06000c;
		public static final int anfan_game_record=0x7f06000d;
		public static final int anfan_email_or_phone=0x7f06000e;
		public static final int anfan_pwd=0x7f06000f;
		public static final int anfan_save_login_status=0x7f060010;
		public static final int anfan_login_new=0x7f060011;
		public static final int anfan_login_7=0x7f060012;
		public static final int anfan_reg_new_user=0x7f060013;
		public static final int anfan_forgot_pwd=0x7f060014;
		public static final int anfan_login_by_qq=0x7f060015;
		public static final int anfan_login_by_weibo=0x7f060016;
		public static final int anfan_loginfail_1=0x7f060017;
		public static final int anfan_loginfail_2=0x7f060018;
		public static final int anfan_find_pwd=0x7f060019;
		public static final int anfan_input_again=0x7f06001a;
		public static final int anfan_update_txt=0x7f06001b;
		public static final int anfan_account=0x7f06001c;
		public static final int anfan_change_account=0x7f060023;
		public static final int anfan_fmoney=0x7f060021;
		public static final int anfan_pay_record=0x7f060022;
		public static final int anfan_fmoney_detail=0x7f06001f;
		public static final int anfan_no_bound=0x7f06001d;
		public static final int anfan_update_pwd=0x7f06001e;
		public static final int anfan_balance=0x7f060020;
		public static final int anfan_buy_amount=0x7f060026;
		public static final int anfan_buy_goods=0x7f060024;
		public static final int anfan_pay_fmoney=0x7f060025;
		public static final int anfan_share_txt=0x7f060027;
		public static final int anfan_open_app=0x7f060028;
		public static final int anfan_cur_account_balance=0x7f060029;
		public static final int anfan_pay_centet_3=0x7f06002a;
		public static final int anfan_pay_centet_4=0x7f06002b;
		public static final int anfan_pay_centet_5=0x7f06002c;
		public static final int anfan_pay_centet_6=0x7f06002d;
		public static final int anfan_pay_type_22=0x7f06002e;
		public static final int anfan_pop_fpay_1=0x7f06002f;
		public static final int anfan_pop_fpay_2=0x7f060030;
		public static final int anfan_pop_fpay_3=0x7f060031;
		public static final int anfan_pop_fpay_5=0x7f060032;
		public static final int anfan_pop_fpay_6=0x7f060033;
		public static final int anfan_pop_fpay_7=0x7f060034;
		public static final int anfan_pop_fpay_8=0x7f060035;
		public static final int anfan_pop_fpay_9=0x7f060036;
		public static final int anfan_choose_card_type=0x7f060037;
		public static final int anfan_recharge_dianka_3=0x7f060038;
		public static final int anfan_recharge_dianka_4=0x7f060039;
		public static final int anfan_recharge_dianka_5=0x7f06003a;
		public static final int anfan_recharge_dianka_6=0x7f06003b;
		public static final int anfan_recharge_shouji_2=0x7f06003c;
		public static final int anfan_recharge_shouji_3=0x7f06003d;
		public static final int anfan_recharge_shouji_4=0x7f06003e;
		public static final int anfan_regist_onekey=0x7f06003f;
		public static final int anfan_regist_4=0x7f060040;
		public static final int anfan_regist_5=0x7f060041;
		public static final int anfan_havebeen_account_login=0x7f060042;
		public static final int anfan_regist_email=0x7f060043;
		public static final int anfan_register_phone=0x7f060044;
		public static final int anfan_bind_phone_one=0x7f060045;
		public static final int anfan_bind_phone_two=0x7f060046;
		public static final int anfan_bind_phone_three=0x7f060047;
		public static final int anfan_bind_phone_four=0x7f060048;
		public static final int anfan_bind_phone_five=0x7f060049;
		public static final int anfan_old_pwd=0x7f06004a;
		public static final int anfan_unbind_hint_1=0x7f06004b;
		public static final int anfan_unbind_hint_2=0x7f06004c;
		public static final int anfan_confirm_new_pwd=0x7f06004d;
		public static final int anfan_modify_pwd_new=0x7f06004e;
		public static final int anfan_input_digits=0x7f060054;
		public static final int anfan_input_account_digits=0x7f060055;
		public static final int anfan_pay_hint=0x7f060053;
		public static final int anfan_pay_card_hint=0x7f060052;
		public static final int anfan_xlistview_footer_1=0x7f06004f;
		public static final int anfan_xlistview_header_1=0x7f060050;
		public static final int anfan_xlistview_header_2=0x7f060051;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f070000;
		public static final int AppTheme=0x7f070001;
		public static final int CustomProgressStyle=0x7f070002;
		public static final int anfan_Transparent=0x7f070003;
		public static final int anfan_update=0x7f070004;
		public static final int anfan_float_menu=0x7f070005;
	}
	public static final class styleable {
		/** 属性 {@link #AFCircleImageView_border_width},
				{@link #AFCircleImageView_border_color}.
		 */
		public static final int[] AFCircleImageView = {
			0x7f010005, 0x7f010006
		};
		/** @attr name com.zenvono.pay:border_width
		*/
		public static final int AFCircleImageView_border_width = 0;
		/** <p>画我的边框颜色
		  @attr name com.zenvono.pay:border_color
		*/
		public static final int AFCircleImageView_border_color = 1;
		/** 属性 {@link #AFRoundedImageView_android_scaleType},
				{@link #AFRoundedImageView_corner_radius},
				{@link #AFRoundedImageView_riv_border_width},
				{@link #AFRoundedImageView_riv_border_color},
				{@link #AFRoundedImageView_mutate_background},
				{@link #AFRoundedImageView_oval}.
		 */
		public static final int[] AFRoundedImageView = {
			0x0101011d, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b
		};
		/** @attr name android:scaleType
		*/
		public static final int AFRoundedImageView_android_scaleType = 0;
		/** 画我的角落的半径
		  @attr name com.zenvono.pay:corner_radius
		*/
		public static final int AFRoundedImageView_corner_radius = 1;
		/** 画外圈的宽度
		  @attr name com.zenvono.pay:riv_border_width
		*/
		public static final int AFRoundedImageView_riv_border_width = 2;
		/** 画外圈的Color
		  @attr name com.zenvono.pay:riv_border_color
		*/
		public static final int AFRoundedImageView_riv_border_color = 3;
		/** @attr name com.zenvono.pay:mutate_background
		*/
		public static final int AFRoundedImageView_mutate_background = 4;
		/** @attr name com.zenvono.pay:oval
		*/
		public static final int AFRoundedImageView_oval = 5;
		/** 属性 {@link #CustomImageView_titleText},
				{@link #CustomImageView_titleTextSize},
				{@link #CustomImageView_titleTextColor},
				{@link #CustomImageView_image},
				{@link #CustomImageView_imageScaleType}.
		 */
		public static final int[] CustomImageView = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004
		};
		/** <p>文字内容
		  @attr name com.zenvono.pay:titleText
		*/
		public static final int CustomImageView_titleText = 0;
		/** Dimension of the title text.
		  @attr name com.zenvono.pay:titleTextSize
		*/
		public static final int CustomImageView_titleTextSize = 1;
		/** Text color of the title.
		  @attr name com.zenvono.pay:titleTextColor
		*/
		public static final int CustomImageView_titleTextColor = 2;
		/** 前景源
		  @attr name com.zenvono.pay:image
		*/
		public static final int CustomImageView_image = 3;
		/** @attr name com.zenvono.pay:imageScaleType
		*/
		public static final int CustomImageView_imageScaleType = 4;
	};
}
