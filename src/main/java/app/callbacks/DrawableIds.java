/*
 * Holds a fixed table of named int ids as static fields, so other code can refer to each entry by
 * name instead of by its raw number. The class has no behavior and no instance state, and callers
 * read the fields directly through the class name. The values ascend strictly in declaration
 * order, so no two are equal, and the sequence has gaps where numbers in the range have no name
 * here.
 */
package app.callbacks;

/**
 * Declared abstract with only static fields, so it is never instantiated and works purely as a
 * namespace. The fields are not final, so javac does not inline them into callers, they cannot
 * serve as switch case labels, and an assignment at run time would be seen by every later reader.
 */
public abstract class DrawableIds {
	/**
	 * This is the lowest value, and each later field is larger than the one before it.
	 */
	public static int alert = 2131230865;

	public static int amount_chip_unselected_bg = 2131230866;

	public static int app_button_bg = 2131230867;

	public static int arrow_drop_down = 2131230868;

	public static int arrow_left = 2131230869;

	public static int arrow_right = 2131230870;

	/**
	 * The sequence skips from 2131230870 to 2131230874 here, so the three numbers in between have
	 * no field in this class.
	 */
	public static int back_square_button = 2131230874;

	public static int balance_header_bg = 2131230875;

	public static int bank_icon = 2131230876;

	public static int bg_form2 = 2131230880;

	public static int blue_chalk_bordered_bg = 2131230881;

	public static int blue_gradient_rectangle = 2131230882;

	public static int blue_gradient_rectangle_r20 = 2131230883;

	public static int blue_rounded_corner_bg = 2131230884;

	public static int blue_top_rounded_corner_bg = 2131230885;

	public static int bonus_img = 2131230886;

	public static int bonus_img_white = 2131230887;

	public static int book = 2131230888;

	public static int bottom_button_green_rummy = 2131230889;

	public static int bottom_corner_bg = 2131230890;

	public static int bronze_lp = 2131230891;

	public static int bronze_lp_header_icon = 2131230892;

	/**
	 * The jump from 2131230892 to 2131230902 leaves nine numbers unnamed, and ascending order
	 * still holds.
	 */
	public static int button_bg = 2131230902;

	public static int button_bg_yellow_40 = 2131230903;

	public static int button_green_4 = 2131230906;

	public static int button_green_border_8 = 2131230907;

	public static int button_green_rummy = 2131230908;

	public static int button_grey_border_noradius = 2131230910;

	public static int button_orange_border_24 = 2131230911;

	public static int button_orange_selected_24 = 2131230912;

	public static int button_pink_border_24 = 2131230913;

	public static int button_red_bg = 2131230914;

	public static int button_red_bg_8 = 2131230915;

	public static int button_redoutline_bg = 2131230916;

	public static int button_transparent = 2131230917;

	public static int camera = 2131230918;

	public static int cercle_icon = 2131230920;

	public static int check_box_selector = 2131230921;

	public static int check_box_selector_round = 2131230922;

	public static int checkbox_blank_outline = 2131230923;

	public static int checkbox_outline = 2131230924;

	public static int chevron_down = 2131230927;

	public static int chevron_left = 2131230928;

	public static int chevron_right = 2131230929;

	public static int chevron_right_white = 2131230930;

	public static int circular_selection_drawable = 2131230931;

	public static int close = 2131230932;

	public static int close_qr = 2131230933;

	public static int close_white = 2131230934;

	public static int col_tertiary_corner_yellow_bg = 2131230935;

	/**
	 * Here the values jump by 20, from 2131230935 to 2131230955.
	 */
	public static int copied_icon = 2131230955;

	public static int copy_icon = 2131230956;

	public static int create_team_tab_bg = 2131230957;

	public static int custom_progress = 2131230959;

	public static int custom_progressbar = 2131230960;

	public static int custom_progressbar_yellow = 2131230961;

	public static int dark_lobby_sub_img = 2131230962;

	public static int deposit_error_bg = 2131230965;

	public static int deposit_success_toast_bg = 2131230966;

	public static int deposite_border = 2131230967;

	public static int deposite_unselect_border = 2131230968;

	public static int dotted_dash_kyc = 2131230974;

	public static int down_arrow_lp = 2131230976;

	public static int download_icon = 2131230977;

	public static int dummy_profile_pic = 2131230979;

	public static int edit_txt_border = 2131230980;

	public static int edittext_bg = 2131230981;

	public static int ellipse_lp1 = 2131230982;

	public static int ellipse_lp2 = 2131230983;

	public static int email = 2131230984;

	public static int email_white = 2131230985;

	public static int error_failure = 2131230987;

	public static int error_info_icon = 2131230988;

	public static int failure_values_outline = 2131230989;

	/**
	 * This is the largest gap in the table: 2131230989 to 2131231239 is 250 apart, so a field
	 * numbered inside that span belongs at this point to keep the order.
	 */
	public static int gold_outline_border = 2131231239;

	public static int gold_rect_bg = 2131231240;

	public static int gpay_txnid_screenshot = 2131231243;

	public static int green_check = 2131231245;

	public static int grey_circle = 2131231246;

	public static int grey_rounded_bg = 2131231247;

	public static int history = 2131231248;

	public static int how_to_deposit_icon = 2131231249;

	public static int hrs24_round = 2131231250;

	public static int ic_arrow_down_24px = 2131231252;

	public static int ic_arrow_up = 2131231253;

	public static int ic_arrow_up_24px = 2131231254;

	public static int ic_baseline_support_agent_24 = 2131231257;

	public static int ic_birthday = 2131231258;

	public static int ic_cancel_signup = 2131231265;

	public static int ic_close_primary = 2131231272;

	public static int ic_down = 2131231275;

	public static int ic_edit_account = 2131231276;

	public static int icon_info = 2131231293;

	public static int img_whatsapp_drawable = 2131231294;

	public static int info_24px = 2131231296;

	public static int info_img = 2131231297;

	public static int info_img_16dp = 2131231298;

	public static int info_lp_icon = 2131231299;

	public static int information_outline = 2131231300;

	public static int item_border = 2131231301;

	public static int item_border_design = 2131231302;

	public static int kyc_camera = 2131231303;

	public static int kyc_eye_icon = 2131231304;

	public static int left_arrow = 2131231307;

	public static int left_corner_bg = 2131231308;

	public static int light_blue_border_8 = 2131231310;

	public static int light_red_circle = 2131231311;

	public static int live = 2131231312;

	public static int ll_transparent_bg = 2131231313;

	public static int loader_img_ipl = 2131231314;

	public static int locked_lp = 2131231316;

	public static int locked_lp_bg = 2131231317;

	public static int login_otp_btn_bg = 2131231318;

	public static int login_pass_btn_bg = 2131231319;

	public static int loyalty_level_progressbar = 2131231320;

	public static int loyalty_program_sidebar_icon = 2131231321;

	public static int loyalty_program_top_bg = 2131231322;

	public static int lp_crown = 2131231323;

	public static int lpd_flag = 2131231324;

	public static int lpe_flag = 2131231325;

	/**
	 * The values jump by 12 here, from 2131231325 to 2131231337.
	 */
	public static int manual_pg_instructions_img = 2131231337;

	public static int menu_background_bottom_rounded = 2131231348;

	public static int milkywhite_topradius_bg = 2131231349;

	public static int money_icon = 2131231370;

	public static int more_info_background = 2131231371;

	/**
	 * The values jump by 39 here, from 2131231371 to 2131231410.
	 */
	public static int navy_blue_bg = 2131231410;

	public static int new_lp_icon = 2131231411;

	public static int next_lp = 2131231412;

	public static int otp_circle_bg = 2131231426;

	public static int pale_blue_5882c1_bg = 2131231427;

	public static int pale_blue_bg = 2131231428;

	public static int payment_failure_icon = 2131231430;

	public static int payment_success_icon = 2131231431;

	public static int paytm_txnid_screenshot = 2131231435;

	public static int pencil = 2131231436;

	public static int pg_bonus_bg = 2131231437;

	public static int phonpe_txnid_screenshot = 2131231438;

	/**
	 * From 2131231440 to 2131231533 the values step by one per field, except at two places:
	 * 2131231456 to 2131231458, and 2131231523 to 2131231525.
	 */
	public static int play_circle_outline = 2131231440;

	public static int popup_dark_bg = 2131231441;

	public static int porcelain_bg = 2131231442;

	public static int previous_lp = 2131231443;

	public static int primary_4_bg = 2131231444;

	public static int primary_corner_bg = 2131231445;

	public static int primary_corner_bg_8 = 2131231446;

	public static int primary_light_bg = 2131231447;

	public static int primary_pink_blue_gradient = 2131231448;

	public static int primary_top_corner_bg = 2131231449;

	public static int privileges_locked = 2131231450;

	public static int proceed_button = 2131231451;

	public static int proceed_button_border = 2131231452;

	public static int processing_timer = 2131231453;

	public static int profile_pic_gen = 2131231454;

	public static int profile_pic_user = 2131231455;

	public static int progress_background = 2131231456;

	public static int progress_bg = 2131231458;

	/**
	 * Order here follows the number, not the name: quanonix24_logo at 2131231459 comes before
	 * purple_circle at 2131231460.
	 */
	public static int quanonix24_logo = 2131231459;

	public static int purple_circle = 2131231460;

	public static int qr_icon = 2131231461;

	public static int radiobox_blank = 2131231462;

	public static int radiobox_marked = 2131231463;

	public static int rectangle_outline = 2131231464;

	public static int recycler_item_border_design = 2131231465;

	public static int recycler_item_home_bg = 2131231466;

	public static int recycler_item_rounded_border = 2131231467;

	public static int red_circle = 2131231468;

	public static int red_e52752_bg = 2131231469;

	public static int red_play_circle_outline = 2131231470;

	public static int refresh = 2131231471;

	public static int right_arrow_lp = 2131231472;

	public static int right_arrow_new = 2131231473;

	public static int right_icon = 2131231474;

	public static int rightrounded_corner_bg = 2131231475;

	public static int rounded_bg_radius_9 = 2131231476;

	public static int rounded_corner_bg = 2131231477;

	public static int rounded_corner_bg_16dp = 2131231478;

	public static int rummy_poolgif_icon = 2131231479;

	public static int saffron_mango_bg = 2131231480;

	public static int sample_qr = 2131231481;

	public static int sample_upi_pp_utr = 2131231482;

	public static int sample_upi_utr = 2131231483;

	public static int science_blue_bg = 2131231484;

	public static int scoreboard_team_tab_bg = 2131231485;

	public static int scratch_card_blue = 2131231486;

	public static int scratch_card_mustard = 2131231487;

	public static int scratch_card_red = 2131231488;

	public static int scratch_card_transparent = 2131231489;

	public static int search1 = 2131231490;

	public static int secondary_bg = 2131231491;

	public static int secondary_border = 2131231492;

	public static int seekbar_thumb = 2131231493;

	public static int selected_carousel_page_indicator = 2131231494;

	public static int selected_chip = 2131231495;

	public static int selected_chip_amount_bg = 2131231496;

	public static int selected_scoreboard_tab = 2131231497;

	public static int selected_tab = 2131231498;

	public static int semitransparent_bg = 2131231499;

	public static int share_variant_outline = 2131231500;

	public static int shimmer_corner_radius = 2131231501;

	public static int sidebar_casino_icon = 2131231502;

	public static int sidebar_livecasino_icon = 2131231503;

	public static int sidebar_promotions_icon = 2131231504;

	public static int sidebar_sportsbook_icon = 2131231505;

	public static int signup_check_box = 2131231506;

	public static int sort_ascending = 2131231507;

	public static int sort_descending = 2131231508;

	public static int special_contest_details_bg = 2131231509;

	public static int special_contest_icon = 2131231510;

	public static int star = 2131231511;

	public static int star_lp = 2131231512;

	public static int star_lp_transparent = 2131231513;

	public static int star_lp_transparent_24 = 2131231514;

	public static int star_lp_yellow = 2131231515;

	public static int star_lp_yellow_24 = 2131231516;

	public static int switch_thumb_false = 2131231517;

	public static int switch_thumb_true = 2131231518;

	public static int tab_selected_bg = 2131231519;

	public static int tab_selected_blue_bg = 2131231520;

	public static int tab_selected_pink_bg = 2131231521;

	public static int tab_unselected_bg = 2131231522;

	public static int tabs_white_bg = 2131231523;

	public static int text_bottomside_border = 2131231525;

	public static int tez_preloader = 2131231526;

	public static int thumb = 2131231527;

	public static int tick_info_icon = 2131231528;

	public static int tick_mark_green = 2131231529;

	public static int tickmark_green_lp = 2131231530;

	public static int timer = 2131231531;

	public static int timer_bg = 2131231532;

	public static int tooltip_bg = 2131231533;

	/**
	 * After 2131231533 the run breaks again, at 2131231536 and then 2131231538.
	 */
	public static int top_bar_bg = 2131231536;

	public static int top_round_corner_dark = 2131231538;

	public static int track = 2131231539;

	public static int unselected_scoreboard_tab = 2131231541;

	public static int unselected_tab = 2131231542;

	public static int unselector_carousel_page_indicator = 2131231543;

	public static int upi_img = 2131231545;

	public static int upload = 2131231546;

	public static int upload_icon = 2131231547;

	public static int verifiedcircle_black = 2131231548;

	public static int wd_logo = 2131231549;

	public static int whatsapp_icon = 2131231550;

	public static int whatsapp_white = 2131231551;

	public static int wheel_white_topradius_bg = 2131231552;

	public static int white_28_border = 2131231553;

	public static int white_47_border = 2131231554;

	public static int white_corner_bg = 2131231555;

	public static int white_corner_bg_6 = 2131231556;

	public static int white_rectangle = 2131231557;

	public static int white_signup_cv_bg = 2131231558;

	public static int yellow_circle = 2131231559;

	public static int yellow_gradient_bg = 2131231560;

	public static int yellow_rounded_10_bg = 2131231561;

	/**
	 * This is the last and highest value; any entry added with a larger number goes after it.
	 */
	public static int yellow_rounded_bg = 2131231562;
}
