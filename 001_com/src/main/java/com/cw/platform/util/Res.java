/*
 * Central table that gives each resource the name the SDK code uses, grouped into drawables,
 * strings, layouts and view ids. Each constant copies an id from the generated R class. If a file
 * or entry under res/ is renamed or deleted, the build breaks at its line here, and only the
 * right-hand side needs to change. The left-hand name and the resource name often differ, so look
 * up the right side before editing a resource.
 */
package com.cw.platform.util;

import com.cw.platform.R;

/**
 * 资源id: the names the SDK code uses for the resources in res/.
 */
public class Res {

	/**
	 * Drawable ids. Several come in sets that differ only by state: floatLogo and
	 * floatLogoPressed, floatLogoNotice and floatLogoNoticePressed, menuLogo and menuLogoNotice,
	 * and tab_normal_bg and tab_selected_bg. Keep each set consistent when artwork is replaced.
	 */
	public static class DrawableRes {
		public static final int accountCenterBg = R.drawable.cw_platform_center_bg;
		public static final int btnBackground = R.drawable.cw_blue_big_btn;
		public static final int buttonBg = R.drawable.cw_get_code_btn;
		public static final int call_btn_bg = R.drawable.cw_service_bg;
		public static final int callServiceIcon = R.drawable.cw_login_phone_icon;
		public static final int changePwdIcon = R.drawable.cw_change_pwd;
		/**
		 * The resource is spelled cw_person_avatar_defalut, and the R field must match that
		 * spelling exactly.
		 */
		public static final int defaultAvatar = R.drawable.cw_person_avatar_defalut;
		public static final int dialog_icon = R.drawable.cw_tip_dialog_icon;
		public static final int dialogBackground = R.drawable.cw_dialog_bg;
		public static final int editBg = R.drawable.cw_input_bg;
		public static final int enterGameBtnBg = R.drawable.cw_yellow_btn;
		public static final int floatLogo = R.drawable.cw_float_logo;
		public static final int floatLogoNotice = R.drawable.cw_float_logo_notice;
		public static final int floatLogoNoticePressed = R.drawable.cw_float_logo_notice_sel;
		public static final int floatLogoPressed = R.drawable.cw_float_logo_sel;
		public static final int leftBtnBackground = R.drawable.cw_gray_btn;
		public static final int logo = R.drawable.cw_login_logo;
		public static final int logoutBtnBg = R.drawable.cw_red_btn;
		public static final int logoutIcon = R.drawable.cw_logout;
		public static final int menuBtnBg = R.drawable.cw_account_btn;
		public static final int menuLogo = R.drawable.cw_tab_logo;
		public static final int menuLogoNotice = R.drawable.cw_tab_logo_notice;
		public static final int messageBadge = R.drawable.cw_login_message;
		public static final int popupBg = R.drawable.cw_platform_center_dialog_bg;
		public static final int progressDrawable = R.drawable.cw_custom_pb;
		public static final int securityIcon = R.drawable.cw_account_security;
		public static final int tab_icon = R.drawable.cw_tab_account_nor;
		public static final int tab_normal_bg = R.drawable.cw_tab_item_nor;
		public static final int tab_selected_bg = R.drawable.cw_tab_item_sel;
	}

	/**
	 * String ids. Field names mix camelCase and snake_case (call_btn_text, go_login,
	 * new_pwd_empty), so search for the exact spelling. Many SDK names differ from their resource
	 * names. For example, authExpireMessage points at cw_tip_auth_still_valid and forgetPwdTip
	 * points at cw_paypwd_open_status_find_tip.
	 */
	public static class StringRes {
		public static final int accountCenterTitle = R.string.cw_platform_center;
		public static final int accountEmpty = R.string.cw_tip_account_cannot_be_empty;
		public static final int accountFormat = R.string.cw_tip_your_account_name;
		public static final int accountMenuTitle = R.string.cw_account_management;
		public static final int accountSecurity = R.string.cw_tip_account_security;
		public static final int accountTooShort = R.string.cw_tip_account_name_length_error;
		public static final int authExpireMessage = R.string.cw_tip_auth_still_valid;
		public static final int call_btn_text = R.string.cw_tip_call_service;
		public static final int changePwd = R.string.cw_modify_pwd;
		/**
		 * chargeAmountFormat and ecoinAmountFormat both point into the cw_pay_epay string group.
		 */
		public static final int chargeAmountFormat = R.string.cw_pay_epay_need_pay_tip;
		public static final int codeSent = R.string.cw_tip_code_sent;
		public static final int codeHint = R.string.cw_input_code;
		public static final int confirm = R.string.cw_sure;
		public static final int continueText = R.string.cw_continue;
		public static final int dialog_title = R.string.cw_promt;
		public static final int ecoinAmountFormat = R.string.cw_pay_epay_input_need_ecoin_tip;
		public static final int forgetPwdTip = R.string.cw_paypwd_open_status_find_tip;
		public static final int getCodeFirst = R.string.cw_tip_get_code_first;
		public static final int go_login = R.string.cw_tip_go_back_login;
		/**
		 * The iaround and weibo entries come in matching groups: an authorizing tip, a
		 * missing-token error, and for iaround an extra error text whose resource ends in _desc.
		 */
		public static final int iaroundAuthorizing = R.string.cw_tip_iaround_authorizing;
		public static final int iaroundErrorFormat = R.string.cw_login_iaround_err_desc;
		public static final int iaroundTokenMissing = R.string.cw_login_iaround_err;
		public static final int init_failed_msg = R.string.cw_init_fail;
		public static final int loggingIn = R.string.cw_logining;
		public static final int mailFormatError = R.string.cw_tip_mail_format_error;
		public static final int mailHint = R.string.cw_input_mail;
		public static final int logout = R.string.cw_tip_logout;
		public static final int new_pwd_empty = R.string.cw_tip_input_new_pwd;
		public static final int new_pwd_too_short = R.string.cw_tip_input_new_pwd_format_error;
		public static final int notReadyMessage = R.string.cw_tip_init_not_ready;
		public static final int passwordEmpty = R.string.cw_tip_pwd_cannot_be_empty;
		public static final int passwordInvalidChars = R.string.cw_tip_pwd_format_error;
		public static final int passwordTooShort = R.string.cw_tip_pwd_length_error;
		public static final int phoneHint = R.string.cw_input_phone;
		public static final int phoneFormatError = R.string.cw_tip_phone_format_error;
		/**
		 * Fields with similar names can point at different resources. pwd_invalid_char uses
		 * cw_tip_reset_pwd_format, while passwordInvalidChars uses cw_tip_pwd_format_error.
		 */
		public static final int pwd_invalid_char = R.string.cw_tip_reset_pwd_format;
		public static final int pwd_not_match = R.string.cw_tip_input_pwd_again_error;
		public static final int qqTokenMissing = R.string.cw_login_qq_err;
		public static final int reauthText = R.string.cw_reauth;
		public static final int register = R.string.cw_register;
		public static final int renew_pwd_empty = R.string.cw_tip_input_renew_pwd;
		public static final int reset_pwd_success = R.string.cw_tip_reset_pwd_success;
		public static final int sendCode = R.string.cw_get_code;
		public static final int tab_label = R.string.cw_account_login;
		public static final int tokenEmptyTip = R.string.cw_tip_token_empty;
		public static final int weiboAuthorizing = R.string.cw_tip_weibo_authorizing;
		public static final int weiboTokenMissing = R.string.cw_login_sina_err;
		public static final int weiboUserInfoFailed = R.string.cw_tip_get_weibo_personal_info;
	}

	/**
	 * Layout ids. epayInputPayPwdContent shares the cw_activity_epay_input_paypwd prefix with six
	 * entries in IdRes. floatMenu and floatSideMenu share their prefixes with the menu and
	 * sideMenu ids.
	 */
	public static class LayoutRes {
		public static final int accountCenterButtons = R.layout.cw_layout_platform_btn;
		public static final int epayBaseLayout = R.layout.cw_activity_pay_center;
		public static final int epayInputPayPwdContent = R.layout.cw_activity_epay_input_paypwd;
		public static final int floatMenu = R.layout.cw_float_menu;
		public static final int floatSideMenu = R.layout.cw_float_side_menu;
		public static final int login_and_register_activity = R.layout.cw_activity_login_register;
	}

	/**
	 * View ids. The menu and sideMenu entries form two matching sets of six: account, gift, help,
	 * logo, message and share.
	 */
	public static class IdRes {
		/**
		 * account_tab and register_tab each pair a layout id with a text id.
		 */
		public static final int account_tab_layout = R.id.cw_account_tab_layout;
		public static final int account_tab_text = R.id.cw_account_tab_text;
		/**
		 * accountText, chargeAmountText, ecoinAmountText, forgetPwdText, payPwdEdit and
		 * submitButton all point at cw_activity_epay_input_paypwd ids. chargeAmountText ends in
		 * recharge_tv and ecoinAmountText ends in getfoods_tv.
		 */
		public static final int accountText = R.id.cw_activity_epay_input_paypwd_account_tv;
		/**
		 * bindPhoneLayout, changePwdLayout, queryLayout and rechargeLayout all share the
		 * cw_platform prefix.
		 */
		public static final int bindPhoneLayout = R.id.cw_platform_bind_layout;
		public static final int changePwdLayout = R.id.cw_platform_changepwd_layout;
		public static final int chargeAmountText = R.id.cw_activity_epay_input_paypwd_recharge_tv;
		public static final int close_btn = R.id.cw_close_btn;
		public static final int contentLayout = R.id.cw_content_layout;
		public static final int ecoinAmountText = R.id.cw_activity_epay_input_paypwd_getfoods_tv;
		public static final int forgetPwdText = R.id.cw_activity_epay_input_paypwd_find_tv;
		public static final int menuAccount = R.id.cw_float_menu_account;
		public static final int menuGift = R.id.cw_float_menu_gift;
		public static final int menuHelp = R.id.cw_float_menu_help;
		public static final int menuLogo = R.id.cw_float_menu_logo;
		public static final int menuMessage = R.id.cw_float_menu_message;
		public static final int menuShare = R.id.cw_float_menu_share;
		public static final int payPwdEdit = R.id.cw_activity_epay_input_paypwd_pwd_et;
		public static final int queryLayout = R.id.cw_platform_query_layout;
		public static final int rechargeLayout = R.id.cw_platform_recharge_layout;
		public static final int register_tab_layout = R.id.cw_register_tab_layout;
		public static final int register_tab_text = R.id.cw_register_tab_text;
		/**
		 * serviceLabelText, servicePhoneText and websiteText point at cw_activity_recharge ids,
		 * which have no matching entry in LayoutRes.
		 */
		public static final int serviceLabelText = R.id.cw_activity_recharge_info_tv;
		public static final int servicePhoneText = R.id.cw_activity_recharge_tel_tv;
		public static final int sideMenuAccount = R.id.cw_float_side_menu_account;
		public static final int sideMenuGift = R.id.cw_float_side_menu_gift;
		public static final int sideMenuHelp = R.id.cw_float_side_menu_help;
		public static final int sideMenuLogo = R.id.cw_float_side_menu_logo;
		public static final int sideMenuMessage = R.id.cw_float_side_menu_message;
		public static final int sideMenuShare = R.id.cw_float_side_menu_share;
		public static final int submitButton = R.id.cw_activity_epay_input_paypwd_submit_btn;
		public static final int tab_host = R.id.cw_tab_host;
		public static final int titleLayout = R.id.cw_title_layout;
		public static final int websiteText = R.id.cw_activity_recharge_web_tv;
	}
}
