/*
 * Holds a flat table of named int values. Each public static field of the abstract class ViewIds
 * maps one name to one int, and other code reads a value by writing the class name and then the
 * field name. The class has no methods and no state beyond these fields, so no call order applies.
 * The values are set once when the class is first initialized, and any later read sees whatever
 * was last assigned. The 906 fields start with values that rise strictly from top to bottom, so no
 * two start out equal, and the names follow character-code order.
 */
package app.callbacks;

/**
 * Declaring the class abstract blocks direct instantiation, and it declares no abstract member and
 * no constructor, so the implicit no-argument constructor serves only subclasses; nothing here
 * needs an instance, because every member is static. No field is final, so none is a constant
 * expression in the Java sense. The values cannot serve as case labels in a switch and are not
 * inlined into the classes that read them. They may also be reassigned at run time, after which
 * every reader sees the new value and two fields can end up equal.
 */
public abstract class ViewIds {
    /**
     * Lowest value in the table, and the start of a run of nine fields, through acc_no_rl, whose
     * values rise by exactly one per line, from 2131361873 to 2131361881. Runs like this are
     * local: the next field jumps, so a field's position in the file cannot be turned into its
     * value by arithmetic.
     */
    public static int aadharImage = 2131361873;
    public static int aadharLayout = 2131361874;
    public static int aadharSelection = 2131361875;
    public static int aadharTv = 2131361876;
    public static int ac_text_tv = 2131361877;
    public static int acc_name_rl = 2131361878;
    public static int acc_name_text_tv = 2131361879;
    public static int acc_name_tv = 2131361880;
    public static int acc_no_rl = 2131361881;
    /**
     * The value jumps by 35 here, from 2131361881 to 2131361916, and no field in this class holds
     * anything in between, so stepping from one field's value to another by an offset lands on
     * ints no name here carries. This name sorts after acc_no_rl because the underscore in acc_
     * has a lower character code than the o in acco.
     */
    public static int account_Number = 2131361916;
    /**
     * Step of 14 from the value above. The gaps between neighbouring fields vary from line to
     * line, which is one more reason to look values up only by field name.
     */
    public static int action_button_layout = 2131361930;
    public static int add_cash_layout = 2131361945;
    public static int add_fab = 2131361946;
    /**
     * Step of 3 from add_fab's 2131361946; aio_banner, aio_icon and aio_logo then run 2131361949
     * to 2131361951, while img_aio_icon further down is a separate field at 2131362511.
     */
    public static int aio_banner = 2131361949;
    public static int aio_icon = 2131361950;
    public static int aio_logo = 2131361951;
    public static int alert403_popup = 2131361952;
    public static int alertDes = 2131361953;
    public static int alertTitle = 2131361954;
    /**
     * Begins a run of fourteen consecutive values, 2131361961 to 2131361974, ending at amt_tv.
     * amont_ps_tv and amount_pr_tv below are separate fields with separate values (2131361961 and
     * 2131361969), so confusing the two names yields a different int and the compiler accepts
     * either.
     */
    public static int amont_ps_tv = 2131361961;
    public static int amount = 2131361962;
    public static int amount_account = 2131361963;
    public static int amount_chips_ll = 2131361964;
    public static int amount_history = 2131361965;
    public static int amount_info = 2131361966;
    public static int amount_layout = 2131361967;
    public static int amount_manual_txt = 2131361968;
    public static int amount_pr_tv = 2131361969;
    public static int amount_rl = 2131361970;
    public static int amount_status_rl = 2131361971;
    public static int amount_success_tv = 2131361972;
    public static int amount_to_deposit_txt = 2131361973;
    public static int amt_tv = 2131361974;
    /**
     * Step of 7 from amt_tv's 2131361974; txt_version further down is a distinct field at
     * 2131363366, so the two names cannot stand in for each other.
     */
    public static int app_version = 2131361981;
    public static int applied_coupon_ll = 2131361982;
    public static int applied_coupon_title_tv = 2131361983;
    public static int apply = 2131361984;
    public static int arrow_selector = 2131361988;
    public static int available_bonuses_txt = 2131361996;
    public static int avilable_points_tv = 2131361997;
    /**
     * Sorted ahead of back_lp_iv because a capital letter has a lower character code than the
     * underscore. The same rule runs through the whole table: when two names share a prefix,
     * capitals come before underscores and underscores before lowercase letters. The values follow
     * that order, 2131361998 here and then 2131361999 and 2131362000 for the next two lines.
     */
    public static int backImgApprovalStatus = 2131361998;
    public static int back_lp_iv = 2131361999;
    /**
     * Differs from back_lp_iv only by the letter i, and the two values are neighbours, 2131362000
     * against 2131361999. The underscore in back_lp_ sorts before the i in back_lpi, which is why
     * this one comes second and holds the higher value.
     */
    public static int back_lpi_iv = 2131362000;
    public static int background_itemView = 2131362001;
    /**
     * bankShimmerLayout holds 2131362002. paymentShimmerLayout (2131362909), shimmerLayout
     * (2131363055) and lp_shimmer (2131362712) are independent fields that share part of the name
     * but none of the value.
     */
    public static int bankShimmerLayout = 2131362002;
    public static int bank_details_recyclerview = 2131362003;
    public static int bank_name_rl = 2131362004;
    public static int bank_name_text_tv = 2131362005;
    public static int bank_name_tv = 2131362006;
    public static int banners_recyclerview = 2131362007;
    public static int bet_count_ll = 2131362013;
    public static int betby_webview = 2131362014;
    public static int bg_message = 2131362015;
    public static int bg_update_circle = 2131362016;
    public static int bg_update_circle2 = 2131362017;
    /**
     * board_txt holds 2131362019, two above bg_update_circle2's 2131362017; no field here uses
     * 2131362018.
     */
    public static int board_txt = 2131362019;
    public static int bonus_coupon_rl = 2131362020;
    public static int bonus_coupon_txt = 2131362021;
    public static int bonus_desc = 2131362022;
    public static int bonus_desc_place_holder = 2131362023;
    public static int bonus_iv = 2131362024;
    public static int bonus_percentage_tv = 2131362025;
    public static int bonus_popup = 2131362026;
    public static int bonus_status = 2131362027;
    public static int bottom_bg = 2131362029;
    public static int bottom_layout = 2131362030;
    public static int btnFaq = 2131362041;
    public static int btnProceed = 2131362042;
    public static int btnRetry = 2131362043;
    public static int btnUpload = 2131362044;
    /**
     * The numeric suffixes of these seven btn_ fields sort as text, not as numbers. btn_1000,
     * btn_100000, btn_2000, btn_2500, btn_25000, btn_500 and btn_5000 hold 2131362045 through
     * 2131362051 in that order. So btn_500 holds a higher int than btn_100000, and no amount can
     * be read back from the value; the suffix is only part of the name.
     */
    public static int btn_1000 = 2131362045;
    public static int btn_100000 = 2131362046;
    public static int btn_2000 = 2131362047;
    public static int btn_2500 = 2131362048;
    public static int btn_25000 = 2131362049;
    public static int btn_500 = 2131362050;
    public static int btn_5000 = 2131362051;
    public static int btn_Inactive = 2131362052;
    public static int btn_add_bank_details = 2131362053;
    public static int btn_back = 2131362054;
    public static int btn_back_bg = 2131362055;
    /**
     * btn_back_bg and btn_back_bgd are two fields whose names differ only by the trailing d,
     * holding 2131362055 and 2131362056. Nothing ties them together beyond the shared prefix.
     */
    public static int btn_back_bgd = 2131362056;
    public static int btn_back_to_wallet = 2131362057;
    public static int btn_back_to_wallet_close = 2131362058;
    public static int btn_bet_exchange = 2131362059;
    public static int btn_betby = 2131362060;
    public static int btn_cancel = 2131362061;
    public static int btn_change_pwd = 2131362062;
    public static int btn_close = 2131362063;
    public static int btn_close_confirmentry = 2131362064;
    public static int btn_close_cp_iv = 2131362065;
    public static int btn_close_signup = 2131362066;
    public static int btn_closespinningwheellayout = 2131362067;
    public static int btn_continuesignin = 2131362068;
    public static int btn_continuesignup = 2131362069;
    public static int btn_copy_couponcode = 2131362070;
    public static int btn_copy_couponcode_place_holder = 2131362071;
    public static int btn_dialog = 2131362072;
    public static int btn_dream_sports = 2131362073;
    public static int btn_edit = 2131362074;
    public static int btn_fair_exchange = 2131362075;
    public static int btn_go = 2131362076;
    /**
     * btn_go and btn_go_2 are independent fields, 2131362076 and 2131362077. This value is not
     * derived from the first one by the _2 suffix; the name simply sorts right after it.
     */
    public static int btn_go_2 = 2131362077;
    public static int btn_lotus_exchange = 2131362078;
    public static int btn_nextspinewheel_ll = 2131362079;
    public static int btn_ok = 2131362080;
    public static int btn_promo_close = 2131362081;
    public static int btn_promotion_play = 2131362082;
    public static int btn_radio = 2131362083;
    public static int btn_refresh = 2131362084;
    public static int btn_resendotp = 2131362085;
    public static int btn_share = 2131362086;
    public static int btn_share_place_holder = 2131362087;
    public static int btn_showwithdrawcashhistory = 2131362088;
    public static int btn_spinthewheel = 2131362089;
    public static int btn_start = 2131362090;
    /**
     * Value 2131362092 is two above btn_start's 2131362090. That closes a run of 46 consecutive
     * values that began at btn_1000, and no field here holds 2131362091.
     */
    public static int btn_update = 2131362092;
    public static int btn_verifyotp = 2131362093;
    /**
     * button_close, btn_close (2131362063) and close_btn (2131362177) are three separate fields
     * with three different values. Picking one by a similar-looking name returns a different int
     * without any compile error.
     */
    public static int button_close = 2131362095;
    public static int button_panel_signup_ll = 2131362096;
    public static int cardItem = 2131362117;
    public static int cardUploadBackImage = 2131362118;
    public static int cardUploadFrontImage = 2131362119;
    public static int card_bankNew_acc = 2131362121;
    public static int card_bg = 2131362122;
    public static int card_bottom_continue = 2131362123;
    public static int card_bottom_scan = 2131362124;
    public static int card_circular_pan = 2131362125;
    public static int card_games_grid = 2131362126;
    public static int card_games_grid_spinner = 2131362127;
    public static int card_pointer_1 = 2131362128;
    public static int card_pointer_3 = 2131362129;
    public static int card_promotion = 2131362130;
    public static int card_refresh = 2131362131;
    public static int cardlayout_bank_details = 2131362132;
    /**
     * cardview1 holds 2131362133. The 1 is only part of the name: no cardview2 appears in this
     * class to pair it with.
     */
    public static int cardview1 = 2131362133;
    public static int cash_history = 2131362135;
    public static int cashback_value = 2131362136;
    public static int casino_faq_view = 2131362137;
    public static int casino_month_tv = 2131362138;
    public static int casino_today_tv = 2131362139;
    public static int casino_year_tv = 2131362140;
    public static int category_banners_rv = 2131362141;
    public static int category_list_rv = 2131362142;
    public static int change_bank_rl = 2131362156;
    public static int change_password_btn = 2131362157;
    public static int change_password_cl = 2131362158;
    public static int change_pw_tv = 2131362159;
    /**
     * checkBox, check_box and check_box2 hold 2131362160, 2131362161 and 2131362162. They are
     * distinct names with distinct values, and the camel-case one sorts first because B precedes
     * the underscore.
     */
    public static int checkBox = 2131362160;
    public static int check_box = 2131362161;
    public static int check_box2 = 2131362162;
    public static int chnage_pg_tv = 2131362165;
    public static int choose_bonus_tv = 2131362166;
    public static int close_btn = 2131362177;
    public static int close_cp_iv = 2131362178;
    public static int close_lpi_ll = 2131362179;
    public static int close_lpi_tv = 2131362180;
    public static int close_manual_utr_iv = 2131362181;
    public static int close_pr_ps_iv = 2131362182;
    public static int close_ps_iv = 2131362183;
    public static int close_qr_iv = 2131362184;
    public static int close_upi_ptxn_btn = 2131362185;
    public static int close_utr_sample_iv = 2131362186;
    public static int confrim_password_et = 2131362192;
    public static int constraint = 2131362193;
    public static int constraintLayout = 2131362194;
    public static int constratint_recylerview = 2131362195;
    /**
     * constratint_recylerview and constratint_recylerviewd are separate fields, 2131362195 and
     * 2131362196, whose names differ only by the trailing d.
     */
    public static int constratint_recylerviewd = 2131362196;
    public static int contact_descrption = 2131362197;
    public static int contact_email = 2131362198;
    public static int contact_submitbtn = 2131362199;
    public static int copy_acc_name_tv = 2131362207;
    public static int copy_bank_name_tv = 2131362208;
    public static int copy_couponcode_icon = 2131362209;
    public static int copy_ifsc_code_tv = 2131362210;
    public static int copy_manual_upi_id_tv = 2131362211;
    public static int coupon_apply = 2131362215;
    public static int coupon_desc1 = 2131362216;
    public static int coupon_desc2 = 2131362217;
    public static int coupons_rl = 2131362218;
    public static int coupons_rv = 2131362219;
    public static int cp_err_msg = 2131362220;
    public static int cpoy_accno_tv = 2131362221;
    public static int crd_circular_aadhaar = 2131362223;
    /**
     * current_amount (2131362225) and getCurrentAmount (2131362418) are both plain int fields with
     * unrelated values. Despite the get prefix, getCurrentAmount is read as a field, not called as
     * a method, and holds a fixed int like every other entry.
     */
    public static int current_amount = 2131362225;
    public static int cursorView = 2131362226;
    public static int custom_toast_layout_id = 2131362229;
    public static int datePickerArrow = 2131362233;
    public static int deposit3_btns_ll = 2131362242;
    public static int deposit_acc_btn = 2131362243;
    public static int deposit_back_btn1 = 2131362244;
    public static int deposit_back_btn2 = 2131362245;
    public static int deposit_bonus_value = 2131362246;
    public static int deposit_btn2 = 2131362247;
    public static int deposit_btn3 = 2131362248;
    public static int deposit_failure = 2131362249;
    /**
     * deposit_faq and deposit_faq_view hold 2131362250 and 2131362251; the bare name sorts first
     * because it is a prefix of the longer one. txt_deposit_faq at 2131363301 is a third, separate
     * field.
     */
    public static int deposit_faq = 2131362250;
    public static int deposit_faq_view = 2131362251;
    public static int deposit_flow_webview = 2131362252;
    public static int deposit_lp_btn = 2131362253;
    public static int deposit_method_tv = 2131362254;
    public static int deposit_p1_ll = 2131362255;
    public static int deposit_p3_ll = 2131362256;
    public static int deposit_p4_ll = 2131362257;
    public static int deposit_payment_ll = 2131362258;
    public static int deposit_success = 2131362259;
    public static int deposit_sucess_line_tv = 2131362260;
    public static int deposit_view = 2131362261;
    public static int disable_layer = 2131362275;
    public static int disable_txt = 2131362276;
    public static int divider = 2131362278;
    public static int divider1 = 2131362279;
    public static int divider2 = 2131362280;
    public static int divider_allgames = 2131362281;
    public static int divider_cardgames = 2131362282;
    public static int divider_featured_games = 2131362283;
    public static int divider_special_events = 2131362284;
    public static int divider_sportsgames = 2131362285;
    public static int divider_trending = 2131362286;
    public static int dobLayout = 2131362287;
    public static int download_icon_iv = 2131362288;
    /**
     * editText1 through editText6 hold six consecutive values, 2131362306 to 2131362311, so inside
     * this run editTextN equals 2131362305 plus N (editText4 is 2131362309). That holds only here,
     * since edit_image two lines below jumps to 2131362313.
     */
    public static int editText1 = 2131362306;
    public static int editText2 = 2131362307;
    public static int editText3 = 2131362308;
    public static int editText4 = 2131362309;
    public static int editText5 = 2131362310;
    public static int editText6 = 2131362311;
    public static int edit_image = 2131362313;
    public static int edtDob = 2131362317;
    public static int edt_account_holder_name = 2131362318;
    public static int edt_amounttoadd = 2131362319;
    public static int edt_email = 2131362320;
    public static int edt_enter_confirm_pwd = 2131362321;
    public static int edt_enter_new_pwd = 2131362322;
    public static int edt_enter_old_pwd = 2131362323;
    public static int edt_first_name = 2131362324;
    public static int edt_ifsc_code = 2131362325;
    public static int edt_img_close = 2131362326;
    public static int edt_input_money = 2131362327;
    public static int edt_last_name = 2131362328;
    public static int edt_mobile = 2131362329;
    public static int edt_phoneno = 2131362330;
    public static int edt_promocode = 2131362331;
    public static int edt_qr_upi_id = 2131362332;
    public static int edt_search = 2131362333;
    public static int edt_upi_id = 2131362334;
    public static int edt_username = 2131362335;
    public static int edt_utr_number = 2131362336;
    public static int emailLayout = 2131362338;
    public static int email_valid_msg = 2131362339;
    public static int enterAmountLayout = 2131362347;
    public static int enter_amount_status_header_tv = 2131362348;
    public static int enter_amount_status_icon = 2131362349;
    public static int enter_amount_status_tv = 2131362350;
    public static int enter_amount_top_layout = 2131362351;
    public static int enter_password_et = 2131362352;
    /**
     * The seven names starting with err or error run from 2131362354 to 2131362361, skipping only
     * 2131362356. err_msg, errorMsg and error_msg are three different fields (2131362354,
     * 2131362357, 2131362361), and cp_err_msg further up is a fourth at 2131362220.
     */
    public static int err_msg = 2131362354;
    public static int errorEditText = 2131362355;
    public static int errorMsg = 2131362357;
    public static int errorServiceCharge = 2131362358;
    public static int error_desc_tv = 2131362359;
    public static int error_lp_tv = 2131362360;
    public static int error_msg = 2131362361;
    public static int exchange_title_layout = 2131362366;
    public static int exit_popup = 2131362368;
    public static int exp_date_lp_tv = 2131362369;
    public static int expand_iv = 2131362371;
    public static int expand_ll = 2131362372;
    public static int expand_text = 2131362373;
    public static int extra_bonus_ll = 2131362377;
    public static int failure_amount_tv = 2131362379;
    public static int failure_date_tv = 2131362380;
    public static int failure_details_ll = 2131362381;
    public static int failure_error_iv = 2131362382;
    public static int failure_error_tv = 2131362383;
    public static int failure_pg_iv = 2131362384;
    public static int failure_time_tv = 2131362385;
    public static int failure_try_again_btn = 2131362386;
    public static int faq_recyclerview = 2131362387;
    public static int featured_games_recyclerview = 2131362389;
    public static int featured_layout = 2131362390;
    public static int find_upi_utr_tv = 2131362395;
    public static int firstNameLayout = 2131362396;
    public static int fm_title_layout = 2131362405;
    public static int forgot_password_tv = 2131362407;
    public static int frontImgApprovalStatus = 2131362410;
    public static int game_btn_back_bg = 2131362413;
    public static int game_cards_rv = 2131362414;
    public static int games_grid = 2131362415;
    public static int games_grid_spinner = 2131362416;
    public static int games_rv = 2131362417;
    public static int getCurrentAmount = 2131362418;
    public static int gh_rv_ll = 2131362419;
    public static int golden_round_img = 2131362423;
    public static int gpay_upi_ptxn_ll = 2131362425;
    public static int gpay_upi_ptxn_tv = 2131362426;
    public static int guideTitle = 2131362432;
    /**
     * header holds 2131362434. layout_headers (2131362633) and view_header (2131363448) are
     * separate fields, so matching on the word header alone does not identify one value.
     */
    public static int header = 2131362434;
    public static int header_deposit_flow_rl = 2131362437;
    public static int header_deposit_rl = 2131362438;
    public static int header_lp_ll = 2131362439;
    public static int header_lpi_ll = 2131362440;
    public static int historyFieldLayout = 2131362444;
    public static int historyTransactionRv = 2131362445;
    public static int historyWithdrawRv = 2131362446;
    public static int home_banners_area_view = 2131362449;
    public static int home_faq_view = 2131362450;
    public static int home_lbl_loadingbanner = 2131362451;
    public static int home_spinner_banner = 2131362452;
    /**
     * Step of 36 from home_spinner_banner's 2131362452 to 2131362488. A value says nothing about
     * its neighbours, so lookups must go through the field name.
     */
    public static int how_to_deposit_ll = 2131362488;
    public static int icon_add_bg = 2131362490;
    public static int icon_deposit_bg = 2131362491;
    public static int icon_logo = 2131362493;
    public static int icon_ps_iv = 2131362495;
    public static int icon_search = 2131362496;
    public static int icon_wallet = 2131362497;
    public static int ifsc_code_rl = 2131362499;
    public static int ifsc_code_text_tv = 2131362500;
    public static int ifsc_code_tv = 2131362501;
    public static int image_pager = 2131362509;
    public static int img_aio_icon = 2131362511;
    public static int img_arrow = 2131362512;
    public static int img_arrow_1 = 2131362513;
    public static int img_arrow_down = 2131362514;
    public static int img_bank = 2131362515;
    public static int img_banner = 2131362516;
    public static int img_banner_big = 2131362517;
    public static int img_bell1 = 2131362518;
    public static int img_casino_category = 2131362519;
    public static int img_casino_category_all = 2131362520;
    public static int img_casino_category_bg = 2131362521;
    public static int img_casino_category_bg_all = 2131362522;
    public static int img_facebook = 2131362525;
    public static int img_free1 = 2131362526;
    public static int img_free2 = 2131362527;
    public static int img_home_category = 2131362529;
    public static int img_home_category_banner = 2131362530;
    public static int img_info = 2131362531;
    public static int img_insta = 2131362532;
    public static int img_live = 2131362533;
    public static int img_logout = 2131362534;
    public static int img_manual_upi_scan = 2131362535;
    public static int img_middle = 2131362536;
    public static int img_next_arrow = 2131362537;
    public static int img_paymentcompleted = 2131362538;
    public static int img_paymentprocessing = 2131362539;
    public static int img_plus = 2131362541;
    public static int img_promotion = 2131362542;
    public static int img_radio_buttom = 2131362544;
    public static int img_right_arrow = 2131362545;
    public static int img_share = 2131362546;
    public static int img_support_desk = 2131362548;
    public static int img_timer = 2131362549;
    public static int img_top = 2131362550;
    public static int img_twitter = 2131362551;
    public static int img_warring = 2131362552;
    public static int img_winner = 2131362553;
    public static int input_amt_submit = 2131362559;
    public static int input_money_et = 2131362560;
    public static int instructionBackTv = 2131362561;
    public static int instructionFrontTv = 2131362562;
    public static int instructions_manual_rl = 2131362563;
    public static int instructions_manual_utr_rl = 2131362564;
    public static int instructions_tv = 2131362565;
    public static int iv_partition = 2131362570;
    public static int know_more_ll = 2131362573;
    public static int know_more_tv = 2131362574;
    public static int label_acc_delete_msg = 2131362575;
    public static int label_all_games = 2131362576;
    public static int label_amt = 2131362577;
    public static int label_apply = 2131362578;
    public static int label_bankname = 2131362579;
    public static int label_bonus_txt = 2131362580;
    public static int label_card_games = 2131362581;
    public static int label_confirm_exit = 2131362582;
    public static int label_confirm_exit_msg = 2131362583;
    public static int label_copy_code = 2131362584;
    public static int label_enter_number = 2131362585;
    public static int label_featured_games = 2131362586;
    public static int label_item = 2131362587;
    public static int label_layout = 2131362588;
    public static int label_logo = 2131362589;
    public static int label_no_games = 2131362590;
    public static int label_or = 2131362591;
    public static int label_page_title = 2131362592;
    public static int label_pgcode = 2131362593;
    public static int label_reg_mobileno = 2131362594;
    public static int label_rummy = 2131362595;
    public static int label_sent_to = 2131362596;
    public static int label_special_events = 2131362597;
    public static int label_sports_games = 2131362598;
    public static int label_title = 2131362599;
    public static int label_title_2 = 2131362600;
    public static int label_transactionId = 2131362601;
    public static int label_trending = 2131362602;
    public static int label_txt_1 = 2131362603;
    public static int label_txt_2 = 2131362604;
    public static int label_txt_3 = 2131362605;
    public static int label_txt_4 = 2131362606;
    public static int label_txt_timer = 2131362607;
    public static int label_verify = 2131362608;
    public static int label_vs1 = 2131362609;
    public static int label_winners = 2131362610;
    public static int label_winningamount = 2131362611;
    public static int label_withdraw_cash = 2131362612;
    public static int label_your_referral_code = 2131362613;
    public static int language_tv = 2131362615;
    public static int lastNameLayout = 2131362617;
    /**
     * layout, layoutMainItem and layoutTxnsItem hold 2131362618, 2131362619 and 2131362620, ahead
     * of every layout_ name because the bare word is a prefix and capitals sort before the
     * underscore. layoutTxnsItem and layout_txns_item (2131362649) are different fields even
     * though they spell the same words.
     */
    public static int layout = 2131362618;
    public static int layoutMainItem = 2131362619;
    public static int layoutTxnsItem = 2131362620;
    public static int layout_all_games_category = 2131362621;
    public static int layout_amount_feilds = 2131362622;
    public static int layout_bank_detail = 2131362623;
    public static int layout_bank_details = 2131362624;
    public static int layout_banner_trending = 2131362625;
    public static int layout_change_pwd = 2131362626;
    public static int layout_coupon = 2131362627;
    public static int layout_edit_bonus_code = 2131362628;
    public static int layout_edit_number = 2131362629;
    public static int layout_edit_number_signup = 2131362630;
    public static int layout_enter_otp = 2131362631;
    public static int layout_game_category = 2131362632;
    public static int layout_headers = 2131362633;
    public static int layout_main_home_fragment = 2131362634;
    public static int layout_match = 2131362635;
    public static int layout_next_arrow = 2131362637;
    public static int layout_one = 2131362638;
    /**
     * layout_page_indicator_container (2131362639) and ll_page_indicator_container (2131362692)
     * are separate fields whose names differ only in their first word.
     */
    public static int layout_page_indicator_container = 2131362639;
    public static int layout_pg = 2131362640;
    public static int layout_promotion = 2131362641;
    public static int layout_search = 2131362642;
    public static int layout_slider = 2131362643;
    public static int layout_stub = 2131362644;
    public static int layout_teamname1 = 2131362645;
    public static int layout_teamnametwo2 = 2131362646;
    public static int layout_teamstype = 2131362647;
    public static int layout_timer = 2131362648;
    public static int layout_txns_item = 2131362649;
    public static int layout_unUpload = 2131362650;
    public static int layout_unUploadBack = 2131362651;
    public static int layout_wallet = 2131362652;
    /**
     * layoutbtnProceed sorts after layout_wallet because lowercase b follows the underscore. It
     * holds 2131362653 and has no link to btnProceed (2131362042) beyond the shared letters.
     */
    public static int layoutbtnProceed = 2131362653;
    public static int lbl_congrats = 2131362654;
    /**
     * ldb_webview comes before leaderboard_cardview because d sorts before e at the second letter.
     * The two hold 2131362655 and 2131362656.
     */
    public static int ldb_webview = 2131362655;
    public static int leaderboard_cardview = 2131362656;
    public static int leaner_edit_acc_holder_name_layout = 2131362657;
    public static int leaner_edit_acc_layout = 2131362658;
    public static int leaner_edit_confirm_acc_layout = 2131362659;
    public static int leaner_edit_ifsc_layout = 2131362660;
    public static int leaner_layout_manual = 2131362661;
    public static int leaner_layout_manual_upi = 2131362662;
    public static int leaner_layout_manual_upi_scan = 2131362663;
    public static int leaner_slider = 2131362664;
    public static int level_status_lp_iv = 2131362669;
    public static int level_status_lp_tv = 2131362670;
    public static int line_103 = 2131362674;
    public static int linear_bank_details = 2131362676;
    public static int linear_basic_informatiodn = 2131362677;
    public static int live_casino_faq_view = 2131362683;
    public static int live_casino_month_tv = 2131362684;
    public static int live_casino_today_tv = 2131362685;
    public static int live_casino_year_tv = 2131362686;
    public static int ll_card_games = 2131362687;
    public static int ll_lp_iv = 2131362688;
    public static int ll_page_indicator_container = 2131362692;
    public static int loadDataPb = 2131362693;
    public static int loader = 2131362694;
    public static int loader_gif = 2131362695;
    public static int loader_message = 2131362696;
    public static int lobby_promo_htmltxt = 2131362697;
    public static int lobby_promo_webview = 2131362698;
    public static int locked_bg_lpa_iv = 2131362699;
    public static int locked_lp_iv = 2131362700;
    public static int login_password_tv = 2131362702;
    public static int logo_loader_gif = 2131362703;
    public static int logout_text = 2131362704;
    public static int loyalty_header_iv = 2131362706;
    public static int loyalty_info = 2131362707;
    public static int loyalty_info_text = 2131362708;
    public static int loyalty_program_pb = 2131362709;
    public static int loyalty_rl = 2131362710;
    public static int lp_header_tv = 2131362711;
    public static int lp_shimmer = 2131362712;
    public static int luckyWheel = 2131362713;
    public static int main = 2131362715;
    public static int main_sports_sliding_tabs = 2131362716;
    public static int main_sports_viewpager = 2131362717;
    public static int manual_accno_tv = 2131362718;
    public static int manual_bank_details_btn = 2131362719;
    public static int manual_bank_layout = 2131362720;
    public static int manual_ins_btn = 2131362721;
    public static int manual_ins_iv = 2131362722;
    public static int manual_payment_failure_ll = 2131362723;
    public static int manual_payment_failure_text = 2131362724;
    public static int manual_payment_sucess_ll = 2131362725;
    public static int manual_payment_sucess_redirction_cv = 2131362726;
    public static int manual_upi_id_tv = 2131362727;
    public static int manual_upi_layout = 2131362728;
    public static int manual_utr_btn = 2131362729;
    public static int manual_utr_et = 2131362730;
    public static int manual_utr_ins_cl = 2131362731;
    public static int manual_utr_layout = 2131362732;
    public static int marqueeText = 2131362740;
    /**
     * Jump of 25 from marqueeText's 2131362740. min_max_tv (2131362775) sorts before min_tv
     * (2131362776) since m precedes t after the shared min_ prefix, and txtMinMax and txt_min_max
     * further down are two more separate fields.
     */
    public static int max_tv = 2131362765;
    public static int maximum_points_tv = 2131362766;
    public static int messageBonus = 2131362769;
    public static int messageDeposit = 2131362770;
    public static int messageLocked = 2131362771;
    public static int messageWithdraw = 2131362773;
    public static int min_max_tv = 2131362775;
    public static int min_tv = 2131362776;
    public static int mobileLayout = 2131362780;
    public static int mobileNum = 2131362781;
    public static int more_details_lp_ll = 2131362789;
    public static int mps_live_casino_tv = 2131362791;
    public static int mps_sport_tv = 2131362792;
    public static int msg11_txt_tv = 2131362793;
    public static int msg12_txt_tv = 2131362794;
    public static int msg1_header_tv = 2131362795;
    public static int msg2_header_tv = 2131362796;
    public static int msg2_txt_tv = 2131362797;
    public static int msg3_header_tv = 2131362798;
    /**
     * Gap of 25 after msg3_header_tv's 2131362798; the values resume at 2131362823.
     */
    public static int my_drawer_layout = 2131362823;
    public static int nav_host_fragment = 2131362824;
    /**
     * navigateBack (2131362825) and navigate_back (2131362826) spell the same words two ways but
     * are two fields with two values, so code reading one cannot stand in for the other.
     */
    public static int navigateBack = 2131362825;
    public static int navigate_back = 2131362826;
    public static int navigation_bar = 2131362827;
    public static int navigation_icon = 2131362835;
    public static int navigation_icon_1 = 2131362836;
    public static int navigation_layout = 2131362837;
    public static int navigation_rv = 2131362838;
    public static int navigation_title = 2131362839;
    public static int navigation_title_1 = 2131362840;
    public static int new_lp_iv = 2131362847;
    public static int next_level_lp_tv = 2131362848;
    public static int no_avail_coupons_tv = 2131362851;
    public static int no_coupons_tv = 2131362852;
    public static int no_offers_tv = 2131362853;
    public static int notification_message = 2131362860;
    public static int offerCard = 2131362862;
    public static int old_pws_til = 2131362863;
    public static int one_btn_signup = 2131362868;
    public static int or_ll = 2131362883;
    public static int otp_popup = 2131362885;
    public static int otp_secondary_tv = 2131362886;
    public static int pager_dots = 2131362891;
    public static int panCard = 2131362892;
    public static int panLayout = 2131362893;
    public static int panTv = 2131362894;
    /**
     * parentLayout (2131362897) and parent_layout (2131362900) are separate fields, three values
     * apart. parent_lp_ll at 2131362901 sorts after parent_layout because a precedes p after
     * parent_l.
     */
    public static int parentLayout = 2131362897;
    public static int parent_layout = 2131362900;
    public static int parent_lp_ll = 2131362901;
    public static int password_et = 2131362903;
    public static int password_ll = 2131362904;
    public static int paymentCard = 2131362908;
    public static int paymentShimmerLayout = 2131362909;
    public static int payment_gateway_rv = 2131362910;
    public static int payment_progres_tv = 2131362911;
    public static int payment_webview = 2131362912;
    public static int payrush_live_casino_tv = 2131362913;
    public static int payrush_ll = 2131362914;
    public static int payrush_redirction_cv = 2131362915;
    public static int payrush_sport_tv = 2131362916;
    public static int paytm_upi_ptxn_ll = 2131362917;
    public static int paytm_upi_ptxn_tv = 2131362918;
    public static int pending_withdraw = 2131362920;
    public static int pg_bonus_cl = 2131362922;
    public static int pg_bonus_ll = 2131362923;
    public static int pg_code_tv = 2131362924;
    public static int pg_coupon_apply_tv = 2131362925;
    public static int pg_coupon_desc_tv = 2131362926;
    public static int pg_coupons_rv = 2131362927;
    public static int pg_deposit_coupons_ll = 2131362928;
    public static int pg_deposit_ll = 2131362929;
    public static int pg_layout = 2131362930;
    public static int pg_name = 2131362931;
    public static int pg_name_tv = 2131362932;
    /**
     * pgcode holds 2131362933. pg_code_tv (2131362924), label_pgcode (2131362593) and
     * selected_pg_code_tv (2131363043) are further fields that contain the same letters but hold
     * unrelated values.
     */
    public static int pgcode = 2131362933;
    public static int phonepe_upi_ptxn_ll = 2131362934;
    public static int phonepe_upi_ptxn_tv = 2131362935;
    public static int pieView = 2131362936;
    public static int popup = 2131362939;
    public static int popup_icon = 2131362940;
    public static int preview_layout = 2131362945;
    public static int privileges_cv = 2131362946;
    public static int privileges_data_ll = 2131362947;
    public static int privileges_slider = 2131362948;
    public static int processing_icon_iv = 2131362949;
    public static int profileCV = 2131362950;
    public static int profileLinearLayout = 2131362951;
    public static int profile_details_ll = 2131362952;
    public static int profile_navigation_layout = 2131362953;
    public static int profile_navigation_rv = 2131362954;
    public static int profile_pic_cv = 2131362955;
    public static int profile_pic_iv = 2131362956;
    /**
     * progress_bar (2131362958) and updateProgressBar (2131363378) share words but not values.
     * progress_bar_lp_ll at 2131362959 sorts right after it because the bare name is its prefix.
     */
    public static int progress_bar = 2131362958;
    public static int progress_bar_lp_ll = 2131362959;
    public static int progress_left_level = 2131362962;
    public static int progress_right_iv = 2131362963;
    public static int progress_right_iv_ll = 2131362964;
    public static int progress_right_level = 2131362965;
    public static int promo_popup_id = 2131362966;
    public static int promo_scroll_view = 2131362967;
    public static int promocode_group = 2131362968;
    public static int promotions_layout = 2131362969;
    public static int promotions_recyclerView = 2131362970;
    public static int qr_cl = 2131362971;
    public static int qr_icon_iv = 2131362972;
    public static int qr_icon_ll = 2131362973;
    public static int qr_show_ll = 2131362974;
    public static int raf_nested_scroll_view = 2131362977;
    public static int rating_lp_ll = 2131362978;
    public static int rating_lpa_ll = 2131362979;
    public static int rating_lpm_ll = 2131362980;
    public static int reference_id_ins_tv = 2131362984;
    public static int relative_image = 2131362985;
    public static int release_amount = 2131362986;
    public static int reportImg = 2131362987;
    public static int resendOtpGroup = 2131362989;
    public static int revertWithdraw = 2131362993;
    /**
     * Step of 17 from revertWithdraw's 2131362993 to 2131363010.
     */
    public static int rupee_txt_sign = 2131363010;
    public static int rvHistoryLayout = 2131363011;
    public static int save_qr_rl = 2131363014;
    public static int screenshot_upi_ptxn_iv = 2131363018;
    /**
     * scrollView and scrollViewNested hold 2131363022 and 2131363023; the shorter name sorts first
     * as a prefix of the longer, and the extension carries a separate value.
     */
    public static int scrollView = 2131363022;
    public static int scrollViewNested = 2131363023;
    /**
     * searcbyprovider_RV sorts before search_layout because b comes before h at the sixth letter.
     * Its capital suffix plays no part in that order, since the names differ earlier.
     */
    public static int searcbyprovider_RV = 2131363025;
    public static int search_layout = 2131363032;
    public static int selectBankTitle = 2131363037;
    public static int selectPP = 2131363038;
    public static int select_category = 2131363039;
    public static int select_offer_tv = 2131363041;
    public static int selected_pg_code_tv = 2131363043;
    public static int selected_pg_icon = 2131363044;
    public static int selected_pg_name_tv = 2131363045;
    public static int selected_pg_tv = 2131363046;
    public static int send_money_manual_desc_txt = 2131363048;
    public static int send_money_manual_txt = 2131363049;
    /**
     * shimmerLayout, shimmer_animation and shimmer_view_container run 2131363055 to 2131363057,
     * with the camel-case name first because L precedes the underscore.
     */
    public static int shimmerLayout = 2131363055;
    public static int shimmer_animation = 2131363056;
    public static int shimmer_view_container = 2131363057;
    public static int show_qr_rl = 2131363062;
    public static int signup_popup = 2131363063;
    public static int slider = 2131363068;
    public static int special_events_rv = 2131363078;
    public static int spinner_provider_type = 2131363079;
    public static int spinner_text = 2131363080;
    public static int spinningwheel_mainlayout = 2131363081;
    public static int splash_progress = 2131363082;
    public static int sportsBtns_layout = 2131363085;
    public static int sports_games_rv = 2131363086;
    public static int sports_layout = 2131363087;
    public static int sports_month_tv = 2131363088;
    public static int sports_today_tv = 2131363089;
    public static int sports_year_tv = 2131363090;
    public static int sportsbook_btn = 2131363091;
    public static int sportsbook_title_layout = 2131363092;
    public static int sportsexchange_btn = 2131363093;
    /**
     * status sits at 2131363110, 17 above sportsexchange_btn's 2131363093.
     */
    public static int status = 2131363110;
    public static int submit_utr_txt_tv = 2131363117;
    public static int submit_utr_txt_tv2 = 2131363118;
    public static int subtract = 2131363119;
    public static int success_home = 2131363120;
    public static int support_icon = 2131363123;
    public static int sv = 2131363124;
    public static int swipe_to_get_more_data = 2131363125;
    public static int switch_bank_details = 2131363126;
    public static int tab_layout_main = 2131363128;
    public static int tabs_layout = 2131363129;
    public static int tastyLayout = 2131363143;
    public static int term_condition = 2131363144;
    public static int text2 = 2131363146;
    public static int textInputEmail = 2131363149;
    public static int textView1 = 2131363154;
    public static int text_details = 2131363161;
    public static int text_dialog = 2131363162;
    public static int text_ll = 2131363166;
    public static int text_ps_tv = 2131363167;
    public static int text_transaction_id = 2131363168;
    public static int text_view_message = 2131363170;
    public static int thumbnail = 2131363177;
    public static int timer_layout_endsin1 = 2131363179;
    public static int titleBack = 2131363181;
    public static int titleInstructionLayout = 2131363183;
    /**
     * titleLayout, title_layout and title_layout_2 hold 2131363184, 2131363185 and 2131363186. The
     * camel-case one sorts first because L precedes the underscore, and the _2 variant is a
     * separate value, not one derived from title_layout.
     */
    public static int titleLayout = 2131363184;
    public static int title_layout = 2131363185;
    public static int title_layout_2 = 2131363186;
    public static int tool_tip_game = 2131363189;
    public static int top1_icon = 2131363192;
    public static int top_bar = 2131363194;
    public static int top_bar_layout = 2131363195;
    public static int top_icon = 2131363196;
    public static int top_layout = 2131363197;
    public static int top_margin_spinningwheel = 2131363198;
    public static int top_up_amount = 2131363200;
    public static int totalEarningLayout = 2131363201;
    public static int transactionDate = 2131363203;
    public static int transactionHistoryRvLayout = 2131363204;
    /**
     * transactionId (2131363205) and transaction_id (2131363207) are different fields, with
     * transactionType between them because every capital sorts before the underscore. trxn_id
     * (2131363224), label_transactionId (2131362601) and text_transaction_id (2131363168) are
     * further distinct values.
     */
    public static int transactionId = 2131363205;
    public static int transactionType = 2131363206;
    public static int transaction_id = 2131363207;
    public static int transparent_40_iv = 2131363218;
    public static int trending_games_recyclerview = 2131363219;
    public static int trxnDate = 2131363221;
    public static int trxnIdentification = 2131363222;
    public static int trxnType = 2131363223;
    public static int trxn_id = 2131363224;
    public static int try_again_ps_tv = 2131363225;
    public static int turup_rummygame_webview = 2131363226;
    public static int tvEmail = 2131363227;
    public static int tvGuideMsgFront = 2131363228;
    public static int tvInstructionBack = 2131363229;
    public static int tvTitle = 2131363230;
    public static int tvUsername = 2131363231;
    /**
     * Jump of 26 from tvUsername's 2131363231 to 2131363257. txn_des sorts after the tv names
     * because x follows v.
     */
    public static int txn_des = 2131363257;
    public static int txn_id_pr_tv = 2131363258;
    public static int txn_time_ll = 2131363259;
    public static int txnid_time_ps_tv = 2131363260;
    public static int txnid_time_value_ps_tv = 2131363261;
    /**
     * Starts an unbroken run from txt1 at 2131363262 through txt_won_value at 2131363370: 109
     * fields, each exactly one above the line before.
     */
    public static int txt1 = 2131363262;
    /**
     * txtBalanceAmt follows txt1 because the digit 1 sorts before capital B, and every
     * txt-plus-capital name comes before txt_ because capitals precede the underscore.
     */
    public static int txtBalanceAmt = 2131363263;
    public static int txtBonusAmt = 2131363264;
    public static int txtDepositAmt = 2131363265;
    public static int txtEmptyGames = 2131363266;
    public static int txtIssues = 2131363267;
    public static int txtLockedBonus = 2131363268;
    public static int txtMinMax = 2131363269;
    public static int txtStar = 2131363270;
    public static int txtTelegram = 2131363271;
    public static int txtWhatsapp = 2131363272;
    public static int txtWinningAmt = 2131363273;
    /**
     * txt_Commission, txt_InvalidRedeemCode and txt_Timer come before txt_acc_number because
     * capitals sort before lowercase letters. That is why txt_Timer (2131363276) sits far from
     * txt_timer (2131363357), two fields whose names differ only in the case of one letter.
     */
    public static int txt_Commission = 2131363274;
    public static int txt_InvalidRedeemCode = 2131363275;
    public static int txt_Timer = 2131363276;
    public static int txt_acc_number = 2131363277;
    public static int txt_accept_the_terms = 2131363278;
    public static int txt_account_no = 2131363279;
    public static int txt_account_no_not_match = 2131363280;
    public static int txt_account_number = 2131363281;
    public static int txt_add_bank = 2131363282;
    public static int txt_adjustedAmt = 2131363283;
    public static int txt_alert403_ok = 2131363284;
    public static int txt_answer = 2131363285;
    public static int txt_bank_ifsc = 2131363286;
    public static int txt_bank_title = 2131363287;
    /**
     * txt_banktypde (2131363288) and txt_banktype (2131363289) are separate fields. The name with
     * the extra d sorts first because d precedes e after the shared txt_banktyp.
     */
    public static int txt_banktypde = 2131363288;
    public static int txt_banktype = 2131363289;
    public static int txt_bonus_amount_msg = 2131363290;
    public static int txt_bottomline_failure_popup = 2131363291;
    public static int txt_cancel = 2131363292;
    public static int txt_cash_value = 2131363293;
    public static int txt_casino_faq = 2131363294;
    public static int txt_confirm_account_no = 2131363295;
    public static int txt_contact_us = 2131363296;
    public static int txt_countrycode = 2131363297;
    public static int txt_coupon_code_name = 2131363298;
    public static int txt_coupon_errormsg = 2131363299;
    public static int txt_deposit = 2131363300;
    public static int txt_deposit_faq = 2131363301;
    public static int txt_desc = 2131363302;
    public static int txt_did_you_receive_otp = 2131363303;
    public static int txt_ends_in = 2131363304;
    public static int txt_err_npwd = 2131363305;
    public static int txt_err_pwd = 2131363306;
    public static int txt_errormsg = 2131363307;
    public static int txt_freeticket = 2131363308;
    public static int txt_fullteamname = 2131363309;
    public static int txt_fullteamname1 = 2131363310;
    public static int txt_fullteamname_two = 2131363311;
    public static int txt_fullteamname_two2 = 2131363312;
    /**
     * txt_gameName (2131363313) and txt_game_name (2131363314) spell the same words two ways and
     * hold neighbouring but different values.
     */
    public static int txt_gameName = 2131363313;
    public static int txt_game_name = 2131363314;
    public static int txt_heading_1 = 2131363315;
    public static int txt_heading_2 = 2131363316;
    public static int txt_holder_name = 2131363317;
    public static int txt_home_faq = 2131363318;
    public static int txt_ifsc_code = 2131363319;
    /**
     * txt_ifsc_code_invalid (2131363320) and txt_ifsc_code_invsalid (2131363321) are two distinct
     * fields. Each name carries its own value, so code must use the exact spelling it means.
     */
    public static int txt_ifsc_code_invalid = 2131363320;
    public static int txt_ifsc_code_invsalid = 2131363321;
    public static int txt_ifsc_no = 2131363322;
    public static int txt_know_more = 2131363323;
    public static int txt_label1 = 2131363324;
    public static int txt_label_special_offer = 2131363325;
    public static int txt_live_casino_faq = 2131363326;
    public static int txt_login = 2131363327;
    public static int txt_matchheading = 2131363328;
    public static int txt_matchheading1 = 2131363329;
    public static int txt_min_max = 2131363330;
    public static int txt_msg_info = 2131363331;
    public static int txt_mymatchresult1 = 2131363332;
    public static int txt_noofplayers = 2131363333;
    public static int txt_numPlayers = 2131363334;
    public static int txt_offer = 2131363335;
    public static int txt_ok = 2131363336;
    public static int txt_otpsenttomsg = 2131363337;
    public static int txt_percent = 2131363338;
    /**
     * txt_playNow and txt_play_now hold 2131363339 and 2131363340. Like the other camel-case and
     * underscore pairs, they are independent of each other.
     */
    public static int txt_playNow = 2131363339;
    public static int txt_play_now = 2131363340;
    public static int txt_played = 2131363341;
    public static int txt_played_value = 2131363342;
    public static int txt_processingpayment = 2131363343;
    public static int txt_promo_desc = 2131363344;
    public static int txt_promo_title = 2131363345;
    public static int txt_qr_upiId = 2131363346;
    public static int txt_question = 2131363347;
    public static int txt_read = 2131363348;
    public static int txt_resendotp = 2131363349;
    public static int txt_signup = 2131363350;
    public static int txt_signup_with_otp = 2131363351;
    public static int txt_skip = 2131363352;
    public static int txt_special_coupon_timer = 2131363353;
    public static int txt_spinningwheel_heading = 2131363354;
    public static int txt_terms_uses = 2131363355;
    public static int txt_termsofservice = 2131363356;
    /**
     * txt_timer holds 2131363357, against 2131363276 for txt_Timer and 2131362607 for
     * label_txt_timer. Only the exact spelling and case select the value.
     */
    public static int txt_timer = 2131363357;
    public static int txt_title = 2131363358;
    public static int txt_title_all = 2131363359;
    public static int txt_title_change_pwd = 2131363360;
    public static int txt_txndate = 2131363361;
    public static int txt_txndesc = 2131363362;
    public static int txt_txnnumber = 2131363363;
    public static int txt_txnprice = 2131363364;
    public static int txt_upiId = 2131363365;
    public static int txt_version = 2131363366;
    public static int txt_withdraw_faq = 2131363367;
    public static int txt_withdraw_success = 2131363368;
    public static int txt_won = 2131363369;
    /**
     * txt_won_value closes the run of 109 at 2131363370. underline_category on the next line
     * resumes at 2131363372, so no field here holds 2131363371.
     */
    public static int txt_won_value = 2131363370;
    public static int underline_category = 2131363372;
    public static int underline_category_all = 2131363373;
    public static int updateProgressBar = 2131363378;
    public static int update_profile_details_btn = 2131363379;
    public static int updated_img = 2131363380;
    public static int upi_amount_tv = 2131363381;
    public static int upi_id_txt_tv = 2131363382;
    public static int upi_iv = 2131363383;
    public static int upi_manual_qr_txt_value = 2131363384;
    public static int upi_manual_txt_value = 2131363385;
    public static int upi_pay_txns_screenshot = 2131363386;
    public static int upi_payment_submit = 2131363387;
    public static int upi_ptxn_ll = 2131363388;
    public static int upi_qr_iv = 2131363389;
    public static int upi_scanner_cl = 2131363390;
    public static int upi_timer_rl = 2131363391;
    public static int upi_txnid_info = 2131363392;
    public static int upi_utr_cl = 2131363393;
    public static int upi_utr_et = 2131363394;
    public static int uploadBI = 2131363395;
    public static int uploadBackImage = 2131363396;
    public static int uploadFI = 2131363397;
    public static int uploadFrontImage = 2131363398;
    /**
     * user_logo holds 2131363400, two above uploadFrontImage; no field here uses 2131363399.
     */
    public static int user_logo = 2131363400;
    public static int user_lp_level = 2131363401;
    public static int user_name_lp = 2131363402;
    public static int usernameLayout = 2131363403;
    public static int uses_term_tv = 2131363404;
    public static int uses_terms_rv = 2131363405;
    public static int utr_empty_error_massage = 2131363406;
    public static int utr_show_ll = 2131363407;
    public static int utr_success_ll = 2131363408;
    public static int utrn_ps_tv = 2131363409;
    public static int utrn_value_ps_tv = 2131363410;
    public static int vector_spinthewheel = 2131363411;
    /**
     * view1, view1_upi_ptxn, view2, view2_upi_ptxn, view3 and view3_upi_ptxn interleave and hold
     * 2131363430 to 2131363435, because each bare name sorts just before its own _upi_ptxn form.
     * viewN is therefore not view1 plus N minus 1: view2 is 2131363432, two above view1.
     */
    public static int view1 = 2131363430;
    public static int view1_upi_ptxn = 2131363431;
    public static int view2 = 2131363432;
    public static int view2_upi_ptxn = 2131363433;
    public static int view3 = 2131363434;
    public static int view3_upi_ptxn = 2131363435;
    /**
     * viewDisableLayout sorts after view3_upi_ptxn since capital D follows the digit 3, and before
     * the view_ names since D precedes the underscore. It holds 2131363437, while
     * view_disable_mood (2131363446) is a separate field.
     */
    public static int viewDisableLayout = 2131363437;
    public static int view_change_password_popup = 2131363444;
    public static int view_coupons_1 = 2131363445;
    public static int view_disable_mood = 2131363446;
    public static int view_divider = 2131363447;
    public static int view_header = 2131363448;
    public static int view_signup_popup = 2131363451;
    public static int view_spinwheel_bottom = 2131363452;
    public static int view_whatsapp = 2131363458;
    /**
     * viewpager comes after every view_ name because lowercase p follows the underscore; its value
     * 2131363459 is one above the line before.
     */
    public static int viewpager = 2131363459;
    public static int vip_level_value = 2131363460;
    public static int vp_carousel = 2131363463;
    public static int wager_value = 2131363464;
    public static int wallet_img = 2131363465;
    public static int wallet_top_bar = 2131363466;
    public static int wam_busy_bar = 2131363467;
    /**
     * webView (2131363468) and webview_layout (2131363469) differ in the case of V and by a
     * suffix; capital V sorts before lowercase v, which places webView first.
     */
    public static int webView = 2131363468;
    public static int webview_layout = 2131363469;
    public static int webview_top_bar = 2131363470;
    public static int whatsapp_icon = 2131363472;
    public static int whatsapp_lp_ll = 2131363473;
    public static int whatsapp_pl_cl = 2131363474;
    public static int win_percent = 2131363476;
    public static int winnings_heading_layout = 2131363477;
    /**
     * withdrawHistoryRvLayout precedes withdraw_acc_btn because H sorts before the underscore. It
     * holds 2131363480, and withdraw_history_recyclerview (2131363485) and historyWithdrawRv
     * (2131362446) are unrelated fields built from similar words.
     */
    public static int withdrawHistoryRvLayout = 2131363480;
    public static int withdraw_acc_btn = 2131363481;
    public static int withdraw_cash_layout = 2131363482;
    public static int withdraw_faq = 2131363483;
    public static int withdraw_faq_view = 2131363484;
    public static int withdraw_history_recyclerview = 2131363485;
    public static int withdraw_processing_layout = 2131363486;
    public static int withdraw_recyclerview = 2131363487;
    public static int withdraw_request = 2131363488;
    public static int withdraw_successLayout = 2131363489;
    /**
     * withdrawal_msg sorts after withdraw_successLayout because the underscore in withdraw_
     * precedes the a in withdrawa.
     */
    public static int withdrawal_msg = 2131363490;
    /**
     * Highest value in the table. The 906 fields span 2131361873 to 2131363491, a range of 1619
     * integers, so fewer than three in five values in that range are used. This value sits
     * 16120156 below Integer.MAX_VALUE.
     */
    public static int withdrawal_value = 2131363491;
}
