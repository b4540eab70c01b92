/*
 * Holds a second fixed table of named int ids, declared the same way as DrawableIds and read by
 * name from elsewhere. Values ascend strictly in declaration order, from 2131558428 to 2131558755.
 * That band does not overlap the DrawableIds band, so no number appears in both tables.
 */
package app.callbacks;

/**
 * Like DrawableIds, this class is abstract with only static fields and is never instantiated. The
 * fields are not final, so callers read their current values at run time rather than compile-time
 * constants.
 */
public abstract class LayoutIds {
	/**
	 * This is the lowest value in this table, and each later field is larger.
	 */
	public static int acitivity_deposit2 = 2131558428;

	public static int activity_account = 2131558429;

	public static int activity_add_bankdetails = 2131558430;

	/**
	 * The sequence skips 2131558431, going from 2131558430 to 2131558432.
	 */
	public static int activity_bonus_transaction_history = 2131558432;

	public static int activity_casino_category_banners = 2131558433;

	public static int activity_change_password = 2131558434;

	public static int activity_contact_us = 2131558435;

	public static int activity_deposit = 2131558436;

	public static int activity_deposit_flow = 2131558437;

	public static int activity_deposit_new = 2131558438;

	public static int activity_faq = 2131558439;

	public static int activity_game_history = 2131558440;

	public static int activity_game_webview = 2131558441;

	public static int activity_home = 2131558442;

	public static int activity_home_category_banners = 2131558443;

	public static int activity_home_category_list_item = 2131558444;

	public static int activity_home_listgames_item = 2131558445;

	public static int activity_kyc_verification = 2131558446;

	public static int activity_leaderboard = 2131558447;

	public static int activity_loyalty_program = 2131558448;

	public static int activity_loyalty_program_info = 2131558449;

	public static int activity_main = 2131558450;

	public static int activity_manage_banck_account = 2131558451;

	/**
	 * The sequence skips two numbers here, going from 2131558451 to 2131558454.
	 */
	public static int activity_onboarding = 2131558454;

	public static int activity_onboarding1 = 2131558455;

	public static int activity_payment_history = 2131558456;

	public static int activity_privacy_policy = 2131558457;

	public static int activity_rv = 2131558458;

	public static int activity_sign_in = 2131558459;

	public static int activity_sign_up = 2131558460;

	public static int activity_sign_up1 = 2131558461;

	public static int activity_splash_screen = 2131558462;

	public static int activity_terms_and_conditions = 2131558463;

	public static int activity_transaction_history = 2131558464;

	public static int activity_update_app = 2131558465;

	public static int activity_verify_phone = 2131558466;

	public static int activity_verify_phone1 = 2131558467;

	public static int activity_withdraw_screen1 = 2131558468;

	public static int activity_withdrawal_history = 2131558469;

	public static int aio_confirmation_popup = 2131558470;

	public static int alert_403 = 2131558471;

	public static int all_games_grid_row = 2131558472;

	public static int all_games_grid_row1 = 2131558473;

	public static int banck_acc_details_adapter = 2131558474;

	public static int bank_account_delete_popup = 2131558475;

	public static int bank_shimmer_layout = 2131558476;

	public static int banner_grid_row = 2131558477;

	public static int banner_shimmer_layout = 2131558478;

	public static int bonus_popup_layout = 2131558479;

	/**
	 * Two numbers go unnamed between 2131558479 and 2131558482.
	 */
	public static int category_spinner_item = 2131558482;

	public static int change_password = 2131558483;

	public static int change_password_popup = 2131558484;

	public static int coupon_list_item = 2131558485;

	public static int custom_header = 2131558487;

	public static int custom_loader = 2131558488;

	public static int custom_toast = 2131558490;

	/**
	 * The values jump by 16 here, from 2131558490 to 2131558506.
	 */
	public static int dialog = 2131558506;

	public static int faq_item_layout = 2131558509;

	public static int featured_game_row1 = 2131558511;

	public static int fragment_aviator = 2131558512;

	public static int fragment_depoit = 2131558513;

	public static int fragment_lobby = 2131558514;

	public static int fragment_refer_earn = 2131558515;

	public static int fragment_withdraw = 2131558516;

	public static int game_history = 2131558517;

	/**
	 * Three numbers are skipped between 2131558517 and 2131558521.
	 */
	public static int item_bonus_history = 2131558521;

	public static int item_coupon_adapter = 2131558522;

	public static int item_deposit_amount = 2131558523;

	public static int item_deposit_coupons_dialog = 2131558524;

	public static int item_deposit_failure = 2131558525;

	public static int item_deposit_manual_bank_details = 2131558526;

	public static int item_deposit_manual_instructions_dialog = 2131558527;

	public static int item_deposit_manual_utr = 2131558528;

	public static int item_deposit_payment_gateways = 2131558529;

	public static int item_deposit_success = 2131558530;

	public static int item_deposit_upi_scanner = 2131558531;

	public static int item_deposit_upi_show_qr_dialog = 2131558532;

	public static int item_deposit_upi_utr_dialog = 2131558533;

	public static int item_deposit_webview = 2131558534;

	public static int item_loader = 2131558535;

	public static int item_logo_loader = 2131558536;

	public static int item_lp_privileges_adapter = 2131558537;

	public static int item_offer = 2131558538;

	public static int item_payment_gateway_adapter = 2131558539;

	public static int js_activity_web_view = 2131558540;

	public static int layout_contact_us = 2131558542;

	public static int layout_progress_view = 2131558546;

	public static int lobby_boardgames_row = 2131558548;

	public static int lobby_grid_row = 2131558549;

	public static int lobby_header = 2131558550;

	public static int lobby_header1 = 2131558551;

	public static int lobby_slider_image = 2131558552;

	public static int lobby_specialevents_row = 2131558553;

	public static int lucky_wheel_layout = 2131558554;

	public static int manage_banck_acc_adapter = 2131558560;

	/**
	 * This is the largest gap in this table: 2131558560 to 2131558711 is 151 apart.
	 */
	public static int onboarding_item_layout = 2131558711;

	public static int otp_popup = 2131558712;

	public static int payment_withdraw_history_item_layout = 2131558714;

	public static int pg_coupon_list_item = 2131558715;

	public static int popup_change_password = 2131558716;

	public static int promotion_knowmore_popup = 2131558718;

	public static int promotion_list_item = 2131558719;

	public static int rummy_slider_image = 2131558721;

	public static int searchbyprovider_custom_dialog = 2131558722;

	public static int searchbyprovider_rv_item = 2131558723;

	/**
	 * Four numbers go unnamed between 2131558723 and 2131558727.
	 */
	public static int shimmer_animation_home_0 = 2131558727;

	public static int shimmer_placeholder = 2131558728;

	public static int shimmer_placeholder_home_1 = 2131558729;

	public static int shimmer_placeholder_home_2 = 2131558730;

	public static int shimmer_placeholder_home_top = 2131558731;

	public static int shimmer_scoreboard_header_layout = 2131558732;

	public static int sidebar_list_item = 2131558733;

	public static int sidebar_list_menu_item = 2131558734;

	public static int signup_popup = 2131558735;

	public static int spinner_item = 2131558736;

	public static int toast_layout = 2131558738;

	public static int trending_layout_header = 2131558739;

	public static int trending_layout_row = 2131558740;

	public static int trxn_payment_adapter = 2131558741;

	public static int txn_history_shimmer_layout = 2131558742;

	public static int txns_item_layout1 = 2131558743;

	public static int txns_item_layout2 = 2131558744;

	public static int txns_item_layout4 = 2131558745;

	public static int upi_payment_txnid = 2131558746;

	public static int uses_and_terms = 2131558747;

	public static int wd_activity_lobby = 2131558748;

	public static int wd_activity_profile = 2131558749;

	public static int winnings_shimmer_layout = 2131558750;

	public static int withdraw_cash_header = 2131558751;

	public static int withdraw_history_item_layout = 2131558752;

	public static int withdrawal_faile_popup = 2131558753;

	public static int withdrawal_request_cancel_popup = 2131558754;

	/**
	 * This is the last and highest value, 2131558755.
	 */
	public static int withdrawal_request_raising_popup = 2131558755;
}
