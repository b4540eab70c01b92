/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * logic. Other code reads a field by name; the class does nothing with the numbers itself. Because
 * the fields are not final, they are not compile-time constants: each read fetches the current
 * static value, and any code may reassign a field, after which every reader in the process sees
 * the change. Each value is larger than the one declared above it, so no two fields share a
 * number.
 */
package app.callbacks;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated and is only used
 * through its static fields; nothing has to call a constructor or set up state before a field is
 * read.
 */
public abstract class ColorIds {
    /**
     * The DrawerTransaprentBG run, from the unsuffixed name through _90, takes eleven consecutive
     * values, 2131099648 to 2131099658; the number after the underscore is only part of the name
     * and no code here ties it to the value.
     */
    public static int DrawerTransaprentBG = 2131099648;
    public static int DrawerTransaprentBG_05 = 2131099649;
    public static int DrawerTransaprentBG_10 = 2131099650;
    public static int DrawerTransaprentBG_20 = 2131099651;
    public static int DrawerTransaprentBG_30 = 2131099652;
    public static int DrawerTransaprentBG_40 = 2131099653;
    public static int DrawerTransaprentBG_50 = 2131099654;
    public static int DrawerTransaprentBG_60 = 2131099655;
    public static int DrawerTransaprentBG_70 = 2131099656;
    public static int DrawerTransaprentBG_80 = 2131099657;
    public static int DrawerTransaprentBG_90 = 2131099658;
    /**
     * The DrawerTransaprentWhiteBG run continues straight on at 2131099659 and ends at 2131099667
     * with _80; unlike the run above it has no _05 and no _90 entry, so the two runs do not pair
     * up one to one.
     */
    public static int DrawerTransaprentWhiteBG = 2131099659;
    public static int DrawerTransaprentWhiteBG_10 = 2131099660;
    public static int DrawerTransaprentWhiteBG_20 = 2131099661;
    public static int DrawerTransaprentWhiteBG_30 = 2131099662;
    public static int DrawerTransaprentWhiteBG_40 = 2131099663;
    public static int DrawerTransaprentWhiteBG_50 = 2131099664;
    public static int DrawerTransaprentWhiteBG_60 = 2131099665;
    public static int DrawerTransaprentWhiteBG_70 = 2131099666;
    public static int DrawerTransaprentWhiteBG_80 = 2131099667;
    /**
     * Values jump from 2131099667 to 2131099693 here, and later runs also skip numbers, so the
     * fields cannot be treated as a dense range indexed by position; each one has to be looked up
     * by name.
     */
    public static int accent = 2131099693;
    public static int accentcolor = 2131099696;
    public static int app_primary_color = 2131099700;
    public static int app_secondary_color = 2131099701;
    public static int app_theme_font_color = 2131099702;
    public static int apply_txt_selector = 2131099703;
    public static int arty_click_cool_green = 2131099704;
    public static int background = 2131099706;
    public static int background_black_shade_2 = 2131099707;
    public static int background_black_shade_3 = 2131099708;
    public static int background_title_add_bank = 2131099713;
    /**
     * Several names carry a hex-like suffix, such as bg_404256 or col_008585; the suffix is text
     * in the name only, since every field holds just an int that counts upward, so no color can be
     * read from the name.
     */
    public static int bg_404256 = 2131099714;
    public static int bg_D8D8D8 = 2131099715;
    public static int bg_F5F6F9 = 2131099716;
    public static int bg_circle_grey = 2131099717;
    public static int bg_col_181818 = 2131099718;
    public static int bg_col_black_1 = 2131099719;
    public static int bg_col_black_2 = 2131099720;
    public static int black = 2131099721;
    public static int black_222222 = 2131099722;
    public static int black_40 = 2131099723;
    public static int blue = 2131099724;
    public static int blue_05086c = 2131099726;
    public static int blue_181a77 = 2131099727;
    public static int blue_239FD4 = 2131099728;
    public static int blue_30 = 2131099729;
    public static int blue_3A9AEB = 2131099730;
    public static int blue_50_239FD4 = 2131099731;
    public static int blue_60 = 2131099732;
    public static int blue_71B0FF = 2131099733;
    public static int blueberry = 2131099734;
    public static int body_bg_color = 2131099735;
    public static int border_color = 2131099736;
    public static int box_stroke_color_selector = 2131099737;
    public static int bright_sky_color = 2131099744;
    public static int btn_disabled = 2131099749;
    public static int btn_disabled_grey = 2131099750;
    public static int btn_upload_kyc_color = 2131099751;
    public static int card_amount_background = 2131099756;
    public static int card_bg_dark_theme = 2131099757;
    public static int card_deposit_title_background = 2131099758;
    public static int card_total_earning_background = 2131099759;
    public static int cerise_col = 2131099764;
    /**
     * The col_ run, together with colo_tag_10ecf5, fills 2131099765 through 2131099798 with no
     * gaps, 34 values in the order the names sort.
     */
    public static int col_008585 = 2131099765;
    public static int col_00a980 = 2131099766;
    public static int col_06180a = 2131099767;
    public static int col_140F00 = 2131099768;
    public static int col_141414 = 2131099769;
    public static int col_142339 = 2131099770;
    public static int col_14294a = 2131099771;
    public static int col_161729 = 2131099772;
    public static int col_181818 = 2131099773;
    public static int col_1B2134 = 2131099774;
    public static int col_23282d = 2131099775;
    public static int col_252120 = 2131099776;
    public static int col_253d63 = 2131099777;
    public static int col_272727 = 2131099778;
    public static int col_27276B = 2131099779;
    public static int col_2b4a6f = 2131099780;
    public static int col_2e1b14 = 2131099781;
    public static int col_3DA566 = 2131099782;
    public static int col_3bb900 = 2131099783;
    public static int col_436544 = 2131099784;
    public static int col_556a9b = 2131099785;
    public static int col_E3E6E8 = 2131099786;
    public static int col_EFF2F4 = 2131099787;
    public static int col_FFC636 = 2131099788;
    public static int col_FFD700 = 2131099789;
    public static int col_a9a9a9 = 2131099790;
    public static int col_adacac = 2131099791;
    public static int col_b38d3e = 2131099792;
    public static int col_d7c86f = 2131099793;
    public static int col_f5645d = 2131099794;
    public static int col_grey_888282 = 2131099795;
    public static int col_history_bg = 2131099796;
    public static int col_tertiary_bg = 2131099797;
    public static int colo_tag_10ecf5 = 2131099798;
    public static int color_525252 = 2131099800;
    public static int color_dark_theme_bg = 2131099801;
    public static int cornflower_blue = 2131099813;
    public static int dark_grey_shade = 2131099814;
    public static int dark_slate_blue = 2131099815;
    public static int darkred = 2131099816;
    public static int divider_color = 2131099861;
    public static int edit_txt_bg = 2131099863;
    /**
     * The wheel color fields are spread through the table in name order rather than counting
     * order: eight_wheel_color is 2131099864 while one_wheel_color is 2131100592, so sorting them
     * by value does not give one, two, three order.
     */
    public static int eight_wheel_color = 2131099864;
    public static int eleven_wheel_color = 2131099865;
    public static int error_red = 2131099868;
    public static int et_hint = 2131099869;
    public static int faq_txt_color = 2131099870;
    public static int figma_bg_color = 2131099871;
    public static int five_wheel_color = 2131099872;
    /**
     * Both four_wheel_color and fourth_wheel_color exist, with adjacent values 2131099875 and
     * 2131099876; they are separate fields, and changing one leaves the other as it is.
     */
    public static int four_wheel_color = 2131099875;
    public static int fourth_wheel_color = 2131099876;
    public static int golden_yellow = 2131099877;
    public static int grayscale = 2131099882;
    public static int green = 2131099883;
    public static int green_34BD04 = 2131099884;
    public static int green_3ab50a = 2131099885;
    public static int green_40 = 2131099886;
    public static int green_light_col_edfbf0 = 2131099887;
    public static int grey_566a7b = 2131099888;
    public static int grey_6ED3D9DC = 2131099889;
    public static int grey_70dfdfdf = 2131099890;
    public static int grey_7F8C99 = 2131099891;
    public static int grey_818181 = 2131099892;
    public static int grey_84 = 2131099893;
    public static int grey_928F8F = 2131099894;
    public static int grey_bdbdbd = 2131099895;
    public static int grey_e5e5e5 = 2131099896;
    public static int grey_ededef = 2131099897;
    public static int grey_efefef = 2131099898;
    public static int grey_shade_1 = 2131099900;
    public static int grey_text = 2131099901;
    public static int header_bg = 2131099902;
    public static int ic_launcher_background = 2131099905;
    public static int icon_text_color = 2131099906;
    public static int invalid_red = 2131099908;
    public static int lavender_mist = 2131099909;
    public static int light_green = 2131099912;
    public static int light_grey = 2131099913;
    public static int light_grey_2 = 2131099914;
    public static int light_pink = 2131099915;
    public static int light_purple = 2131099916;
    public static int light_red = 2131099917;
    public static int light_teal = 2131099918;
    public static int light_yellow = 2131099919;
    /**
     * The largest gap in the table falls here, 600 between light_yellow at 2131099919 and
     * milky_white at 2131100519.
     */
    public static int milky_white = 2131100519;
    public static int mountain_mist = 2131100527;
    public static int navy_blue = 2131100583;
    public static int navy_blue_4 = 2131100584;
    public static int navy_blue_66 = 2131100585;
    public static int navy_blue_92 = 2131100586;
    public static int nine_wheel_color = 2131100587;
    public static int one_wheel_color = 2131100592;
    public static int orange = 2131100593;
    public static int orange_50_FC9700 = 2131100594;
    public static int orange_FC9700 = 2131100595;
    public static int otter_brown = 2131100596;
    public static int pale_blue_5882c1 = 2131100597;
    public static int pink = 2131100600;
    public static int placeholder_color = 2131100601;
    public static int porcelain = 2131100602;
    public static int porcelain_bg = 2131100603;
    public static int primary = 2131100605;
    public static int primary_4 = 2131100606;
    public static int primary_88 = 2131100607;
    public static int primary_blue = 2131100608;
    public static int primary_blue_88 = 2131100609;
    public static int primary_dark = 2131100610;
    public static int primary_darker = 2131100613;
    public static int primary_gradient = 2131100614;
    public static int primary_light = 2131100615;
    public static int primary_pink = 2131100618;
    public static int primary_pink_light = 2131100619;
    public static int primary_yellow = 2131100624;
    public static int primary_yellow_light = 2131100625;
    public static int progress_empty = 2131100626;
    public static int purple = 2131100627;
    /**
     * The red pairs differ only by the _40_ part of the name; red_40_E52752 is 2131100628 and
     * red_E52752 is 2131100630, so each name keeps its own value and none is computed from
     * another.
     */
    public static int red_40_E52752 = 2131100628;
    public static int red_40_E6214E = 2131100629;
    public static int red_E52752 = 2131100630;
    public static int red_E6214E = 2131100631;
    public static int rummy_middle_card_bg = 2131100634;
    public static int saffron_mango = 2131100635;
    public static int science_blue = 2131100636;
    public static int scratch_blue = 2131100637;
    public static int scratch_mustard = 2131100638;
    public static int scratch_red = 2131100639;
    public static int secondary = 2131100640;
    public static int secondary_bg = 2131100641;
    public static int selected_yellow_color = 2131100646;
    public static int seven_wheel_color = 2131100647;
    public static int shimmer_placeholder = 2131100648;
    public static int shimmer_placeholder_dark_theme = 2131100649;
    public static int shimmer_placeholder_light = 2131100650;
    public static int six_wheel_color = 2131100651;
    public static int spun_pearl = 2131100652;
    public static int spun_pearl_60 = 2131100653;
    public static int statusbar_color = 2131100654;
    public static int sub_title_color = 2131100655;
    public static int success_green = 2131100657;
    /**
     * The tag_ run holds 22 consecutive values, 2131100664 to 2131100685; names with eight
     * hex-like characters, such as tag_2600C6C8, sort by their leading digits, not next to the
     * six-character entry they resemble.
     */
    public static int tag_00C6C8 = 2131100664;
    public static int tag_04A1D4 = 2131100665;
    public static int tag_0675FF = 2131100666;
    public static int tag_1544DB8A = 2131100667;
    public static int tag_1594CF19 = 2131100668;
    public static int tag_2600C6C8 = 2131100669;
    public static int tag_2604A1D4 = 2131100670;
    public static int tag_260675FF = 2131100671;
    public static int tag_2627B601 = 2131100672;
    public static int tag_26D403D6 = 2131100673;
    public static int tag_26E0B406 = 2131100674;
    public static int tag_26E68E04 = 2131100675;
    public static int tag_26E8BA01 = 2131100676;
    public static int tag_26FF8106 = 2131100677;
    public static int tag_27B601 = 2131100678;
    public static int tag_3CC27A = 2131100679;
    public static int tag_8EB837 = 2131100680;
    public static int tag_D403D6 = 2131100681;
    public static int tag_E0B406 = 2131100682;
    public static int tag_E68E04 = 2131100683;
    public static int tag_E8BA01 = 2131100684;
    public static int tag_FF8106 = 2131100685;
    public static int teal = 2131100686;
    public static int ten_wheel_color = 2131100687;
    public static int text_404256 = 2131100689;
    public static int text_FFAC0A = 2131100690;
    public static int text_c2c2c2 = 2131100691;
    public static int three_wheel_color = 2131100695;
    public static int title_color = 2131100696;
    public static int transparent = 2131100699;
    public static int two_wheel_color = 2131100700;
    public static int txt_230045 = 2131100701;
    public static int txt_494949 = 2131100702;
    public static int txt_4E4C4C = 2131100703;
    public static int txt_626262 = 2131100704;
    public static int txt_6D6C6C = 2131100705;
    public static int txt_796B84 = 2131100706;
    public static int txt_878484 = 2131100707;
    public static int txt_939393 = 2131100708;
    public static int txt_CCFFFFFF = 2131100709;
    public static int txt_c6c6c6 = 2131100710;
    public static int txt_header = 2131100711;
    public static int txt_tab_selected_color = 2131100712;
    public static int txt_tab_unselected_color = 2131100713;
    public static int valid_green = 2131100714;
    public static int wdprimary = 2131100715;
    public static int wdsecondary = 2131100716;
    /**
     * white, white_38 and white_70 take 2131100717 to 2131100719, and the table ends at 2131100727
     * with yellow_light_col_fff9e6, the largest value held.
     */
    public static int white = 2131100717;
    public static int white_38 = 2131100718;
    public static int white_70 = 2131100719;
    public static int yello_tag_e9890 = 2131100723;
    public static int yellow = 2131100724;
    public static int yellow_disable_ffe9ab = 2131100725;
    public static int yellow_ffbe02 = 2131100726;
    public static int yellow_light_col_fff9e6 = 2131100727;
}
