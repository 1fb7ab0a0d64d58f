package com.tortatix.wmsj.ewan.zenvono;

public final class R {

	public static final class string {
		public static final int cw_preson_account = 0x7f040043;

		public static final int cw_platform_changepwd_title = 0x7f040196;
		public static final int cw_platform_changepwd_tip = 0x7f040197;
        public static final int cw_platform_changepwd_tip2 = 0x7f040198;
        public static final int ewan_supersdk_cw_pl_platform = 0x7f04021c;
        public static final int ewan_supersdk_cw_pl_switchaccount = 0x7f04021d;
        public static final int ewan_supersdk_cw_user_agreement_content = 0x7f04021f;
		public static final int cw_register = 0x7f040030;

		public static final int cw_tip_finish_and_login = 0x7f0400b9;

		public static final int cw_tip_receive_null_data = 0x7f040169;

		public static final int cw_tip_unbind_phone_num_show = 0x7f040105;
		public static final int cw_remeber_pwd = 0x7f040034;
		public static final int cw_pwd = 0x7f040035;

		public static final int cw_warm_tip = 0x7f040073;
		public static final int cw_select_pay_method = 0x7f040078;
		public static final int cw_recommend = 0x7f040074;
		public static final int cw_share = 0x7f040187;

		public static final int cw_quick_register = 0x7f04003d;
		public static final int cw_submit_reg = 0x7f04003e;
		public static final int cw_repeat_pwd = 0x7f04003b;
		public static final int cw_sure = 0x7f040041;
		public static final int cw_recommend_game = 0x7f040045;

		public static final int cw_select_money = 0x7f04007b;
		public static final int cw_sd_not_exists = 0x7f04006a;
		public static final int cw_unbind_phone_account= 0x7f04004b;
		public static final int cw_tip_account_cannot_be_empty = 0x7f040095;
		public static final int cw_tip_account_input_error = 0x7f040096;
		public static final int cw_tip_pwd_cannot_be_empty = 0x7f040097;
		public static final int cw_tip_pwd_input_error = 0x7f040098;
		public static final int cw_tip_pwd_format_error = 0x7f040099;
		public static final int cw_tip_third_account_login = 0x7f04009c;
		public static final int cw_tip_security_code = 0x7f04009d;
		public static final int cw_tip_phone_num_format_error = 0x7f0400b3;
		public static final int cw_tip_input_security_code = 0x7f0400b4;
		public static final int cw_tip_input_security_code_error = 0x7f0400b5;
		public static final int cw_tip_get_security_code = 0x7f0400b6;
		public static final int cw_tip_input_phone_num = 0x7f0400b2;
		public static final int cw_tip_loading = 0x7f0400b1;
		public static final int cw_tip_error_server_busy = 0x7f04009e;
		public static final int cw_tip_error_exixt_username = 0x7f04009f;
		public static final int cw_tip_error_phone_correct_fgt = 0x7f0400a8;
		public static final int cw_tip_error_phone_correct_unbind = 0x7f0400a9;
		public static final int cw_tip_error_unbind_overtime = 0x7f0400ab;
		public static final int cw_tip_error_upload_avatar = 0x7f0400ac;
		public static final int cw_tip_error_netword_disconnect = 0x7f0400ad;
		public static final int cw_tip_error_SERVER = 0x7f0400ae;
		public static final int cw_tip_error_json_parse = 0x7f0400af;
		public static final int cw_tip_error_unknown = 0x7f0400b0;
		public static final int cw_tip_registering = 0x7f0400ba;
		public static final int cw_tip_your_account_name = 0x7f0400bb;
		public static final int cw_tip_your_pwd = 0x7f0400bc;
		public static final int cw_tip_remember_account_name_and_pwd = 0x7f0400bd;
		public static final int cw_tip_account_name_is_null = 0x7f0400be;
		public static final int cw_tip_account_name_length_error = 0x7f0400bf;
		public static final int cw_tip_pwd_is_null = 0x7f0400c0;
		public static final int cw_tip_pwd_length_error = 0x7f0400c1;
		public static final int cw_tip_input_pwd_again = 0x7f0400c2;
		public static final int cw_tip_input_pwd_again_error = 0x7f0400c3;
		public static final int cw_tip_input_pwd_format_error = 0x7f0400c4;
		public static final int cw_tip_modify_photo_successful = 0x7f0400c5;
		public static final int cw_tip_logouting = 0x7f0400d0;
		public static final int cw_tip_select_photo_cancel = 0x7f0400d2;
		public static final int cw_tip_take_photo_cancel = 0x7f0400d3;
		public static final int cw_tip_uploading_avatar = 0x7f0400d4;
		public static final int cw_tip_exit = 0x7f0400ca;
		public static final int cw_tip_retrieve_account_info = 0x7f0400d9;
		public static final int cw_tip_phone = 0x7f0400d8;
		public static final int cw_tip_phone_register = 0x7f0400f1;
		public static final int cw_tip_phone_register_content = 0x7f0400f3;
		public static final int cw_tip_phone_register_button = 0x7f0400f4;
		public static final int cw_tip_network_enable = 0x7f040162;
		public static final int cw_tip_share_title_sina = 0x7f040110;
		public static final int cw_share_cancel = 0x7f040188;
		public static final int cw_shareboard_title = 0x7f040189;

		public static final int cw_tip_bind_info = 0x7f040113;
		public static final int cw_tip_bind_immediately = 0x7f040114;
		public static final int cw_tip_bind_later = 0x7f040115;
		public static final int cw_user_agreement_content=0x7f04017e;

		public static final int cw_tip_auto_update = 0x7f040171;
		public static final int cw_tip_exit_game = 0x7f040173;
		public static final int cw_tip_manual_update = 0x7f040172;
		public static final int cw_tip_install_weixin = 0x7f040179;
		public static final int cw_tip_share_to_weixin = 0x7f040176;
		public static final int cw_title_agreement=0x7f04017d;
		public static final int cw_user_agreement=0x7f04017b;
        public static final int ewan_supersdk_cw_pl_packet = 0x7f04021e;

		public static final int cw_tip_notice = 0x7f040112;
		public static final int cw_yes = 0x7f0400ce;

		public static final int cw_tip_tenpay_pay_success = 0x7f04015a;

		public static final int cw_tip_uses_third_account_login=0x7f040038;

		public static final int cw_tip_account_litmit=0x7f040039;
		public static final int cw_unbind_phone_tip_text=0x7f0401c5;
        public static final int cw_web_tip=0x7f0401a1;
        public static final int cw_tel_tip=0x7f0401a2;
        public static final int cw_renew_pwd_tip=0x7f0401a5;
        public static final int cw_query_pay_record_tip=0x7f0401d7;
        public static final int cw_query_date_tip=0x7f0401d9;
        public static final int cw_query_amount_tip=0x7f0401da;
        public static final int cw_query_pay_order_tip=0x7f0401dc;
        public static final int cw_query_status_tip=0x7f0401db;
        public static final int cw_query_default_tip=0x7f0401e2;

        public static final int cw_platform_rechager_tip=0x7f040191;
        public static final int cw_platform_rechager_tip2=0x7f040192;
        public static final int cw_platform_rechager_title=0x7f040190;

        public static final int cw_platform_query_tip=0x7f040194;
        public static final int cw_platform_query_tip2=0x7f040195;
        public static final int cw_platform_query_title=0x7f040193;

		public static final int cw_promt = 0x7f04009a;
		public static final int cw_query_tip = 0x7f0401d8;
		public static final int cw_test = 0x7f040184;
		public static final int cw_tip_account_security = 0x7f0400f6;
		public static final int cw_tip_answer_logout = 0x7f0400cd;
		public static final int cw_tip_bind = 0x7f0400cb;
		public static final int cw_tip_bind_mail = 0x7f040100;
		public static final int cw_tip_bind_phone_cancer = 0x7f0400d5;
		public static final int cw_tip_bind_phone_immediately = 0x7f0400d6;
		public static final int cw_tip_bind_phone_num = 0x7f0400c8;
		public static final int cw_tip_bind_success = 0x7f040116;
		public static final int cw_tip_bind_successful = 0x7f0400d7;
		public static final int cw_tip_call_customer_service = 0x7f04016f;
		public static final int cw_tip_call_service = 0x7f0400db;
		public static final int cw_tip_chang_pwd_success = 0x7f040119;
		public static final int cw_tip_confirm_pay = 0x7f04012b;
		public static final int cw_tip_del_pay_record = 0x7f04014a;
		public static final int cw_tip_del_pay_record_success = 0x7f04014b;
		public static final int cw_tip_dialer_service_num = 0x7f040111;
		public static final int cw_tip_error_appid_oauth = 0x7f0400aa;
		public static final int cw_tip_error_input = 0x7f0400a0;
		public static final int cw_tip_error_original_pwd = 0x7f0400a1;
		public static final int cw_tip_error_pay_channel = 0x7f0400a6;
		public static final int cw_tip_error_phone_code = 0x7f0400a2;
		public static final int cw_tip_error_request_alipay = 0x7f0400a5;
		public static final int cw_tip_error_send_phone = 0x7f0400a4;
		public static final int cw_tip_error_unbind_phone = 0x7f0400a3;
		public static final int cw_tip_error_user_login = 0x7f0400a7;
		public static final int cw_tip_forget_account_pwd = 0x7f0400e0;
		public static final int cw_tip_get_personal_info = 0x7f04011f;
		public static final int cw_tip_get_weibo_personal_info = 0x7f040122;
		public static final int cw_tip_go_back_login = 0x7f0400ea;
		public static final int cw_tip_goback_game = 0x7f04013c;
		public static final int cw_tip_input_account = 0x7f040033;
		public static final int cw_tip_input_account_name = 0x7f0400ec;
		public static final int cw_tip_input_amount_in_force = 0x7f040141;
		public static final int cw_tip_input_bind_mail = 0x7f040103;
		public static final int cw_tip_input_bind_phone_num = 0x7f040101;
		public static final int cw_tip_input_chang_pwd_error = 0x7f0400fd;
		public static final int cw_tip_input_mail_account_format_error = 0x7f0400ee;
		public static final int cw_tip_input_mail_account_name = 0x7f0400ed;
		public static final int cw_tip_input_new_pwd = 0x7f0400f9;
		public static final int cw_tip_input_new_pwd_format_error = 0x7f0400fc;
		public static final int cw_tip_input_new_pwd_hint = 0x7f0400fe;
		public static final int cw_tip_input_old_pwd = 0x7f0400f8;
		public static final int cw_tip_input_old_pwd_format_error = 0x7f0400fb;
		public static final int cw_tip_input_phone_security_code = 0x7f0400b7;
		public static final int cw_tip_input_pwd = 0x7f040036;
		public static final int cw_tip_input_renew_pwd = 0x7f0400fa;
		public static final int cw_tip_input_renew_pwd_hint = 0x7f0400ff;
		public static final int cw_tip_insert_sim_card = 0x7f040178;
		public static final int cw_tip_install_unionpay = 0x7f040146;
		public static final int cw_tip_loading_data = 0x7f040147;
		public static final int cw_tip_logout = 0x7f0400f7;
		public static final int cw_tip_logout_seccessful = 0x7f0400d1;
		public static final int cw_tip_mail_account = 0x7f0400eb;
		public static final int cw_tip_manual_pay = 0x7f04013f;
		public static final int cw_tip_maycard_pay_point_error = 0x7f040148;
		public static final int cw_tip_maycard_pay_rec_data_error = 0x7f040149;
		public static final int cw_tip_mycard_pay_cancel = 0x7f040145;
		public static final int cw_tip_mycard_pay_fail = 0x7f040144;
		public static final int cw_tip_need_login_account = 0x7f04013a;
		public static final int cw_tip_need_login_game = 0x7f040137;
		public static final int cw_tip_next_step = 0x7f0400e1;
		public static final int cw_tip_pay_center = 0x7f04013b;
		public static final int cw_tip_pay_cmcc = 0x7f040125;
		public static final int cw_tip_pay_ctcc = 0x7f040128;
		public static final int cw_tip_pay_cucc = 0x7f040127;
		public static final int cw_tip_pay_error = 0x7f040136;
		public static final int cw_tip_pay_fail = 0x7f040135;
		public static final int cw_tip_pay_jcard = 0x7f040129;
		public static final int cw_tip_pay_min = 0x7f040142;
		public static final int cw_tip_pay_record = 0x7f04013d;
		public static final int cw_tip_pay_success = 0x7f040143;
		public static final int cw_tip_pay_sumbit_info = 0x7f040139;
		public static final int cw_tip_pay_sumbit_success = 0x7f040138;
		public static final int cw_tip_paying = 0x7f040134;
		public static final int cw_tip_platfrom_center_title = 0x7f04017a;
		public static final int cw_tip_pwd_litmit = 0x7f04003a;
		public static final int cw_tip_quick_reg = 0x7f04017c;
		public static final int cw_tip_quick_register = 0x7f0400f2;
		public static final int cw_tip_remove_bind_mail = 0x7f040106;
		public static final int cw_tip_remove_bind_phone_num = 0x7f040104;
		public static final int cw_tip_repeat_pwd = 0x7f04003c;
		public static final int cw_tip_reset_pwd = 0x7f0400e3;
		public static final int cw_tip_reset_pwd_error = 0x7f0400e8;
		public static final int cw_tip_reset_pwd_format = 0x7f0400e4;
		public static final int cw_tip_reset_pwd_input_again = 0x7f0400e7;
		public static final int cw_tip_reset_pwd_length_error = 0x7f0400e6;
		public static final int cw_tip_reset_pwd_null = 0x7f0400e5;
		public static final int cw_tip_reset_pwd_success = 0x7f04014d;
		public static final int cw_tip_reset_pwd_successful = 0x7f0400e9;
		public static final int cw_tip_retrieve_account_by_mail_success = 0x7f04011c;
		public static final int cw_tip_retrieve_account_by_phone_success = 0x7f04011b;
		public static final int cw_tip_retrieve_account_from_mail = 0x7f0400f0;
		public static final int cw_tip_retrieve_account_from_phone = 0x7f0400ef;
		public static final int cw_tip_retrieve_from_mail = 0x7f0400dd;
		public static final int cw_tip_retrieve_from_phone = 0x7f0400dc;
		public static final int cw_tip_retrieve_pwd_from_mail = 0x7f0400df;
		public static final int cw_tip_retrieve_pwd_from_phone = 0x7f0400de;
		public static final int cw_tip_select_login_type = 0x7f040120;
		public static final int cw_tip_send_sms_fail = 0x7f04014c;
		public static final int cw_tip_sending_sms = 0x7f0400f5;
		public static final int cw_tip_service_null = 0x7f04013e;
		public static final int cw_tip_share_content = 0x7f04014e;
		public static final int cw_tip_share_loading = 0x7f040158;
		public static final int cw_tip_share_qq_auth_error = 0x7f04014f;
		public static final int cw_tip_share_qq_auth_success = 0x7f040152;
		public static final int cw_tip_share_qq_input_max = 0x7f040157;
		public static final int cw_tip_share_qq_need_auth = 0x7f040155;
		public static final int cw_tip_share_qq_network_error = 0x7f040153;
		public static final int cw_tip_share_qq_send = 0x7f040156;
		public static final int cw_tip_share_qq_send_success = 0x7f040154;
		public static final int cw_tip_share_qq_third_login = 0x7f040151;
		public static final int cw_tip_share_qq_waiting = 0x7f040150;
		public static final int cw_tip_share_title_qq = 0x7f040159;
		public static final int cw_tip_share_to_friend = 0x7f040177;
		public static final int cw_tip_share_to_qq = 0x7f040175;
		public static final int cw_tip_share_to_sina = 0x7f040174;
		public static final int cw_tip_sharing = 0x7f04016c;
		public static final int cw_tip_submit = 0x7f040102;
		public static final int cw_tip_switch_account = 0x7f040121;
		public static final int cw_tip_tenpay_pay_fail = 0x7f04015b;
		public static final int cw_tip_third_account_unsupport = 0x7f0400cc;
		public static final int cw_tip_transmit_share = 0x7f040170;
		public static final int cw_tip_unbind_mail_account_show = 0x7f040107;
		public static final int cw_tip_unbind_mail_success = 0x7f04015c;
		public static final int cw_tip_unbind_phone_num = 0x7f0400c9;
		public static final int cw_tip_unbind_phone_success = 0x7f04015d;
		public static final int cw_tip_uninstall_apk = 0x7f04016e;
		public static final int cw_tip_update_download = 0x7f04015f;
		public static final int cw_tip_update_later = 0x7f04016a;
		public static final int cw_tip_update_now = 0x7f04016b;
		public static final int cw_tip_update_surebtn_info = 0x7f040161;
		public static final int cw_tip_update_url_error = 0x7f040160;
		public static final int cw_tip_updating = 0x7f04015e;
		public static final int cw_tip_weixin_share_cancel = 0x7f040166;
		public static final int cw_tip_weixin_share_fail = 0x7f040165;
		public static final int cw_tip_weixin_share_reject = 0x7f040167;
		public static final int cw_tip_weixin_share_success = 0x7f040164;
		public static final int cw_tip_weixin_title = 0x7f040163;
		public static final int cw_tip_weixin_versions = 0x7f04016d;
		public static final int cw_tip_yuan = 0x7f040126;
		public static final int cw_title_cmcc_card = 0x7f04012c;
		public static final int cw_title_ctcc_card = 0x7f040130;
		public static final int cw_title_cucc_card = 0x7f04012e;
		public static final int cw_title_jcard = 0x7f040132;
		public static final int cw_title_login = 0x7f04017f;
		public static final int cw_title_pay_cmcc = 0x7f040185;
		public static final int cw_title_pay_cucc = 0x7f040186;
		public static final int cw_title_register = 0x7f040180;
		public static final int cw_title_reset_pwd = 0x7f0400e2;
		public static final int cw_title_retrieve_account = 0x7f04011a;
		public static final int cw_title_retrieve_pwd = 0x7f04011d;
		public static final int cw_updateing = 0x7f040091;
		public static final int cw_versions = 0x7f040168;
		public static final int cw_yuan = 0x7f04012a;


		public static final int gameApp_app_name = 0x7f040000;

		public static final int video_skip = 0x7f040001;
		public static final int mini_env_pre = 0x7f040002;
		public static final int mini_debuglog = 0x7f040004;
		public static final int mini_http_url = 0x7f040003;

		public static final int hello_world = 0x7f040277;

		public static final int mini_str_null = 0x7f0401e7;
		public static final int mini_loading = 0x7f0401e8;
		public static final int mini_net_error = 0x7f0401e9;

		public static final int mini_redo = 0x7f0401ea;
		public static final int mini_cancel = 0x7f0401eb;
		public static final int mini_error_title_default = 0x7f0401ec;
		public static final int mini_app_error = 0x7f0401ed;
		public static final int mini_debug_app_error = 0x7f0401ee;

		public static final int mini_countdown_info = 0x7f0401ef;

		public static final int mini_no_input = 0x7f0401f0;
		public static final int mini_format_error = 0x7f0401f1;

		public static final int mini_page_add_title = 0x7f0401f2;
		public static final int mini_page_add_hint = 0x7f0401f3;
		public static final int mini_card_no = 0x7f0401f4;

		public static final int mini_page_msg_title = 0x7f0401f7;
		public static final int mini_page_add_tips = 0x7f0401f5;
		public static final int mini_page_add_other_pay = 0x7f0401f6;

		public static final int mini_page_name = 0x7f0401f9;
		public static final int mini_page_next = 0x7f0401f8;
		public static final int mini_page_input_name_hint = 0x7f0401fa;
		public static final int mini_card_type = 0x7f0401fb;
		public static final int mini_id_no = 0x7f0401fc;
		public static final int mini_page_input_id_hint = 0x7f0401fd;
		public static final int mini_page_msg_check = 0x7f0401fe;
		public static final int mini_page_msg_choose_type = 0x7f0401ff;

		public static final int mini_date = 0x7f040200;
		public static final int mini_date_hint = 0x7f040201;
		public static final int mini_safe_no = 0x7f040202;
		public static final int mini_safe_no_hint = 0x7f040203;
		public static final int mini_phone_no = 0x7f040204;
		public static final int mini_phone_no_hint = 0x7f040205;
		public static final int mini_password = 0x7f040208;

		public static final int mini_fp_validate_failuer = 0x7f040211;
		public static final int mini_fp_no_open_pay = 0x7f040212;
		public static final int mini_fp_validate_failuer_for = 0x7f040213;
		public static final int mini_agree = 0x7f040206;
		public static final int mini_quickpay_protocol = 0x7f040207;
		public static final int mini_password_hint = 0x7f040209;
		public static final int mini_weakpassword_error_same = 0x7f04020a;
		public static final int mini_weakpassword_error_serial = 0x7f04020b;

		public static final int msp_PermissionDesCription = 0x7f040024;
		public static final int msp_action_settings = 0x7f04000c;
		public static final int msp_app_name = 0x7f040006;
		public static final int msp_str_null = 0x7f040005;
		public static final int msp_loading_default = 0x7f040007;
		public static final int msp_redo = 0x7f040008;
		public static final int msp_error_title_default = 0x7f040009;
		public static final int msp_net_error = 0x7f04000a;
		public static final int msp_memo_user_cancel = 0x7f04001d;
		public static final int msp_alert_title = 0x7f040023;
		public static final int msp_net_error_exit = 0x7f04000b;
		public static final int msp_xlistview_header_hint_normal = 0x7f04000d;
		public static final int msp_xlistview_header_hint_ready = 0x7f04000e;
		public static final int msp_xlistview_header_hint_loading = 0x7f04000f;
		public static final int msp_xlistview_header_last_time = 0x7f040010;
		public static final int msp_xlistview_footer_hint_normal = 0x7f040011;
		public static final int msp_xlistview_footer_hint_ready = 0x7f040012;
		public static final int msp_xlistview_footer_hint_no_more = 0x7f040013;
		public static final int msp_allow_back_hint = 0x7f040014;
		public static final int msp_confirm_install_hint = 0x7f040015;
		public static final int msp_download_fail = 0x7f040016;
		public static final int msp_install_continue = 0x7f040017;
		public static final int msp_exit = 0x7f040018;
		public static final int msp_channel_state = 0x7f040019;
		public static final int msp_close = 0x7f04001a;
		public static final int msp_on = 0x7f04001b;
		public static final int msp_off = 0x7f04001c;
		public static final int msp_memo_app_cancel = 0x7f04001e;
		public static final int msp_memo_server_cancel = 0x7f04001f;
		public static final int msp_app_error = 0x7f040020;
		public static final int msp_please_input = 0x7f040021;
		public static final int msp_memo_repeat_pay = 0x7f040022;
		public static final int msp_debug_app_error = 0x7f040025;
		public static final int msp_debug_win_data_error = 0x7f040026;
		public static final int msp_debug_null_data = 0x7f040027;
		public static final int msp_alert_dialog_title = 0x7f040028;
		public static final int msp_btn_ok = 0x7f040029;
		public static final int msp_update_notify = 0x7f04002a;
		public static final int msp_start_download = 0x7f04002b;
		public static final int msp_download_progress = 0x7f04002c;
		public static final int msp_mini_safty_code_info = 0x7f04020c;
		public static final int msp_mini_safty_code_title = 0x7f04020d;
		public static final int msp_mini_read_protocal_title = 0x7f04020e;
		public static final int msp_mini_choose_identitify = 0x7f04020f;
		public static final int msp_mini_card_type_text = 0x7f040210;

	}

	public static final class raw {
		public static final int alipay_push_prop = 0x7f080000;
		public static final int androidcss = 0x7f080001;
		public static final int commoncss = 0x7f080002;
		public static final int msp = 0x7f080003;
	}
}
