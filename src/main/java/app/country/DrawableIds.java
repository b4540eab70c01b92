/*
 * Holds a flat table of named integer identifiers, one public static int per name, with no
 * methods, logic or call order to follow. Callers read a field such as flag_germany through the
 * class name. Values rise strictly from the first field to the last, mostly in runs where each
 * field is exactly one above the one before. Gaps appear between groups that share a name prefix.
 * No field is final, so readers fetch each number from this class at run time instead of having it
 * copied into their own code at compile time. Any assignment made anywhere changes the value every
 * later reader sees.
 */
package app.country;

/**
 * Declared abstract with no abstract methods, so it cannot be created with new, though a subclass
 * could be. Every member is static, so no instance is ever needed to read a value. A same-named
 * static field in a subclass would hide, not replace, the field here.
 */
public abstract class DrawableIds
{
    /**
     * First run: from abc_ab_share_pack_mtrl_alpha at 2131230784 to abc_vector_test at 2131230862,
     * each field is one more than the last, giving 79 fields over 79 consecutive values
     * (2131230862 minus 2131230784 is 78, plus one). An offset taken from the first value, e.g.
     * 2131230784 + 9 = 2131230793 for abc_btn_radio_material, holds only while that one-per-line
     * step stays unbroken.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230784;
    public static int abc_action_bar_item_background_material = 2131230785;
    public static int abc_btn_borderless_material = 2131230786;
    public static int abc_btn_check_material = 2131230787;
    public static int abc_btn_check_material_anim = 2131230788;
    /**
     * The suffixes _000 and _015 are part of the names, not offsets. These two fields are one
     * apart (2131230789 and 2131230790) even though their suffixes differ by 15.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230789;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230790;
    public static int abc_btn_colored_material = 2131230791;
    public static int abc_btn_default_mtrl_shape = 2131230792;
    public static int abc_btn_radio_material = 2131230793;
    public static int abc_btn_radio_material_anim = 2131230794;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230795;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230796;
    /**
     * As with the check and radio pairs above, _00001 and _00012 are only name text. The values
     * are simply consecutive, 2131230797 and 2131230798.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230797;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230798;
    public static int abc_cab_background_internal_bg = 2131230799;
    public static int abc_cab_background_top_material = 2131230800;
    public static int abc_cab_background_top_mtrl_alpha = 2131230801;
    public static int abc_control_background_material = 2131230802;
    public static int abc_dialog_material_background = 2131230803;
    public static int abc_edit_text_material = 2131230804;
    public static int abc_ic_ab_back_material = 2131230805;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230806;
    public static int abc_ic_clear_material = 2131230807;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230808;
    public static int abc_ic_go_search_api_material = 2131230809;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230810;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230811;
    public static int abc_ic_menu_overflow_material = 2131230812;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230813;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230814;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230815;
    public static int abc_ic_search_api_material = 2131230816;
    public static int abc_ic_voice_search_api_material = 2131230817;
    public static int abc_item_background_holo_dark = 2131230818;
    public static int abc_item_background_holo_light = 2131230819;
    public static int abc_list_divider_material = 2131230820;
    public static int abc_list_divider_mtrl_alpha = 2131230821;
    public static int abc_list_focused_holo = 2131230822;
    public static int abc_list_longpressed_holo = 2131230823;
    public static int abc_list_pressed_holo_dark = 2131230824;
    public static int abc_list_pressed_holo_light = 2131230825;
    public static int abc_list_selector_background_transition_holo_dark = 2131230826;
    public static int abc_list_selector_background_transition_holo_light = 2131230827;
    public static int abc_list_selector_disabled_holo_dark = 2131230828;
    public static int abc_list_selector_disabled_holo_light = 2131230829;
    public static int abc_list_selector_holo_dark = 2131230830;
    public static int abc_list_selector_holo_light = 2131230831;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230832;
    public static int abc_popup_background_mtrl_mult = 2131230833;
    public static int abc_ratingbar_indicator_material = 2131230834;
    public static int abc_ratingbar_material = 2131230835;
    public static int abc_ratingbar_small_material = 2131230836;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230837;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230838;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230839;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230840;
    public static int abc_scrubber_track_mtrl_alpha = 2131230841;
    public static int abc_seekbar_thumb_material = 2131230842;
    public static int abc_seekbar_tick_mark_material = 2131230843;
    public static int abc_seekbar_track_material = 2131230844;
    public static int abc_spinner_mtrl_am_alpha = 2131230845;
    public static int abc_spinner_textfield_background_material = 2131230846;
    public static int abc_star_black_48dp = 2131230847;
    public static int abc_star_half_black_48dp = 2131230848;
    public static int abc_switch_thumb_material = 2131230849;
    public static int abc_switch_track_mtrl_alpha = 2131230850;
    public static int abc_tab_indicator_material = 2131230851;
    public static int abc_tab_indicator_mtrl_alpha = 2131230852;
    public static int abc_text_cursor_material = 2131230853;
    public static int abc_text_select_handle_left_mtrl = 2131230854;
    public static int abc_text_select_handle_middle_mtrl = 2131230855;
    public static int abc_text_select_handle_right_mtrl = 2131230856;
    public static int abc_textfield_activated_mtrl_alpha = 2131230857;
    public static int abc_textfield_default_mtrl_alpha = 2131230858;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230859;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230860;
    public static int abc_textfield_search_material = 2131230861;
    /**
     * Last value of the first run. The next field jumps to 2131230893, leaving the 30 numbers from
     * 2131230863 through 2131230892 without a field, so arithmetic on values cannot carry across
     * this boundary.
     */
    public static int abc_vector_test = 2131230862;
    /**
     * Second run: eight consecutive values, 2131230893 to 2131230900, for the btn_ names. Each
     * state name and its matching animation name sit next to each other, one apart.
     */
    public static int btn_checkbox_checked_mtrl = 2131230893;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230894;
    public static int btn_checkbox_unchecked_mtrl = 2131230895;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230896;
    public static int btn_radio_off_mtrl = 2131230897;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230898;
    public static int btn_radio_on_mtrl = 2131230899;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230900;
    /**
     * Stands alone. Its value 2131230919 is 19 above the end of the btn_ run and 71 below the next
     * field, so it belongs to no consecutive group.
     */
    public static int ccp_ic_arrow_drop_down = 2131230919;
    /**
     * The two fastscroll__ values, 2131230990 and 2131230991, run straight into the flag block.
     * The numbers from here to flag_zimbabwe therefore form one unbroken sequence, even though the
     * name prefix changes.
     */
    public static int fastscroll__default_bubble = 2131230990;
    public static int fastscroll__default_handle = 2131230991;
    /**
     * Start of the largest run: flag_afghanistan at 2131230992 through flag_zimbabwe at
     * 2131231238, each exactly one above the previous, which makes 247 fields. Worked example:
     * flag_israel is the 105th field of this run, so its value is 2131230992 + 104 = 2131231096,
     * matching its declaration.
     */
    public static int flag_afghanistan = 2131230992;
    public static int flag_aland = 2131230993;
    public static int flag_albania = 2131230994;
    public static int flag_algeria = 2131230995;
    public static int flag_american_samoa = 2131230996;
    public static int flag_andorra = 2131230997;
    public static int flag_angola = 2131230998;
    public static int flag_anguilla = 2131230999;
    public static int flag_antarctica = 2131231000;
    public static int flag_antigua_and_barbuda = 2131231001;
    public static int flag_argentina = 2131231002;
    public static int flag_armenia = 2131231003;
    public static int flag_aruba = 2131231004;
    public static int flag_australia = 2131231005;
    public static int flag_austria = 2131231006;
    public static int flag_azerbaijan = 2131231007;
    public static int flag_bahamas = 2131231008;
    public static int flag_bahrain = 2131231009;
    public static int flag_bangladesh = 2131231010;
    public static int flag_barbados = 2131231011;
    public static int flag_belarus = 2131231012;
    public static int flag_belgium = 2131231013;
    public static int flag_belize = 2131231014;
    public static int flag_benin = 2131231015;
    public static int flag_bermuda = 2131231016;
    public static int flag_bhutan = 2131231017;
    public static int flag_bolivia = 2131231018;
    public static int flag_bosnia = 2131231019;
    public static int flag_botswana = 2131231020;
    public static int flag_brazil = 2131231021;
    public static int flag_british_indian_ocean_territory = 2131231022;
    public static int flag_british_virgin_islands = 2131231023;
    public static int flag_brunei = 2131231024;
    public static int flag_bulgaria = 2131231025;
    public static int flag_burkina_faso = 2131231026;
    public static int flag_burundi = 2131231027;
    public static int flag_cambodia = 2131231028;
    public static int flag_cameroon = 2131231029;
    public static int flag_canada = 2131231030;
    public static int flag_cape_verde = 2131231031;
    public static int flag_cayman_islands = 2131231032;
    public static int flag_central_african_republic = 2131231033;
    public static int flag_chad = 2131231034;
    public static int flag_chile = 2131231035;
    public static int flag_china = 2131231036;
    public static int flag_christmas_island = 2131231037;
    public static int flag_cocos = 2131231038;
    public static int flag_colombia = 2131231039;
    public static int flag_comoros = 2131231040;
    public static int flag_cook_islands = 2131231041;
    public static int flag_costa_rica = 2131231042;
    public static int flag_cote_divoire = 2131231043;
    public static int flag_croatia = 2131231044;
    public static int flag_cuba = 2131231045;
    public static int flag_curacao = 2131231046;
    public static int flag_cyprus = 2131231047;
    public static int flag_czech_republic = 2131231048;
    public static int flag_democratic_republic_of_the_congo = 2131231049;
    public static int flag_denmark = 2131231050;
    public static int flag_djibouti = 2131231051;
    public static int flag_dominica = 2131231052;
    public static int flag_dominican_republic = 2131231053;
    public static int flag_ecuador = 2131231054;
    public static int flag_egypt = 2131231055;
    public static int flag_el_salvador = 2131231056;
    public static int flag_equatorial_guinea = 2131231057;
    public static int flag_eritrea = 2131231058;
    public static int flag_estonia = 2131231059;
    public static int flag_ethiopia = 2131231060;
    public static int flag_falkland_islands = 2131231061;
    public static int flag_faroe_islands = 2131231062;
    public static int flag_fiji = 2131231063;
    public static int flag_finland = 2131231064;
    public static int flag_france = 2131231065;
    public static int flag_french_polynesia = 2131231066;
    public static int flag_gabon = 2131231067;
    public static int flag_gambia = 2131231068;
    public static int flag_georgia = 2131231069;
    public static int flag_germany = 2131231070;
    public static int flag_ghana = 2131231071;
    public static int flag_gibraltar = 2131231072;
    public static int flag_greece = 2131231073;
    public static int flag_greenland = 2131231074;
    public static int flag_grenada = 2131231075;
    public static int flag_guadeloupe = 2131231076;
    public static int flag_guam = 2131231077;
    public static int flag_guatemala = 2131231078;
    public static int flag_guernsey = 2131231079;
    public static int flag_guinea = 2131231080;
    public static int flag_guinea_bissau = 2131231081;
    public static int flag_guyana = 2131231082;
    /**
     * flag_guyana and flag_guyane are separate fields with adjacent values, 2131231082 and
     * 2131231083. Changing one does not affect the other.
     */
    public static int flag_guyane = 2131231083;
    public static int flag_haiti = 2131231084;
    public static int flag_honduras = 2131231085;
    public static int flag_hong_kong = 2131231086;
    public static int flag_hungary = 2131231087;
    public static int flag_iceland = 2131231088;
    public static int flag_india = 2131231089;
    public static int flag_indonesia = 2131231090;
    public static int flag_iran = 2131231091;
    public static int flag_iraq = 2131231092;
    /**
     * flag_iraq_new directly follows flag_iraq at 2131231093, one above it. Both names exist as
     * separate values; neither replaces the other.
     */
    public static int flag_iraq_new = 2131231093;
    public static int flag_ireland = 2131231094;
    public static int flag_isleof_man = 2131231095;
    public static int flag_israel = 2131231096;
    public static int flag_italy = 2131231097;
    public static int flag_jamaica = 2131231098;
    public static int flag_japan = 2131231099;
    public static int flag_jersey = 2131231100;
    public static int flag_jordan = 2131231101;
    public static int flag_kazakhstan = 2131231102;
    public static int flag_kenya = 2131231103;
    public static int flag_kiribati = 2131231104;
    public static int flag_kosovo = 2131231105;
    public static int flag_kuwait = 2131231106;
    public static int flag_kyrgyzstan = 2131231107;
    public static int flag_laos = 2131231108;
    public static int flag_latvia = 2131231109;
    public static int flag_lebanon = 2131231110;
    public static int flag_lesotho = 2131231111;
    public static int flag_liberia = 2131231112;
    public static int flag_libya = 2131231113;
    public static int flag_liechtenstein = 2131231114;
    public static int flag_lithuania = 2131231115;
    public static int flag_luxembourg = 2131231116;
    public static int flag_macao = 2131231117;
    public static int flag_macedonia = 2131231118;
    public static int flag_madagascar = 2131231119;
    public static int flag_malawi = 2131231120;
    public static int flag_malaysia = 2131231121;
    public static int flag_maldives = 2131231122;
    public static int flag_mali = 2131231123;
    public static int flag_malta = 2131231124;
    public static int flag_marshall_islands = 2131231125;
    public static int flag_martinique = 2131231126;
    public static int flag_mauritania = 2131231127;
    public static int flag_mauritius = 2131231128;
    public static int flag_mexico = 2131231129;
    public static int flag_micronesia = 2131231130;
    public static int flag_moldova = 2131231131;
    public static int flag_monaco = 2131231132;
    public static int flag_mongolia = 2131231133;
    public static int flag_montserrat = 2131231134;
    public static int flag_morocco = 2131231135;
    public static int flag_mozambique = 2131231136;
    public static int flag_myanmar = 2131231137;
    public static int flag_namibia = 2131231138;
    public static int flag_nauru = 2131231139;
    public static int flag_nepal = 2131231140;
    public static int flag_netherlands = 2131231141;
    public static int flag_netherlands_antilles = 2131231142;
    public static int flag_new_caledonia = 2131231143;
    public static int flag_new_zealand = 2131231144;
    public static int flag_nicaragua = 2131231145;
    public static int flag_niger = 2131231146;
    public static int flag_nigeria = 2131231147;
    public static int flag_niue = 2131231148;
    public static int flag_norfolk_island = 2131231149;
    public static int flag_north_korea = 2131231150;
    public static int flag_northern_mariana_islands = 2131231151;
    public static int flag_norway = 2131231152;
    /**
     * flag_of_montenegro is placed by its full name among the o entries, after flag_norway and
     * before flag_oman, not beside flag_serbia_and_montenegro. Its value 2131231153 keeps the
     * one-step sequence.
     */
    public static int flag_of_montenegro = 2131231153;
    public static int flag_oman = 2131231154;
    public static int flag_pakistan = 2131231155;
    public static int flag_palau = 2131231156;
    public static int flag_palestine = 2131231157;
    public static int flag_panama = 2131231158;
    public static int flag_papua_new_guinea = 2131231159;
    public static int flag_paraguay = 2131231160;
    public static int flag_peru = 2131231161;
    public static int flag_philippines = 2131231162;
    public static int flag_pitcairn_islands = 2131231163;
    public static int flag_poland = 2131231164;
    public static int flag_portugal = 2131231165;
    public static int flag_puerto_rico = 2131231166;
    public static int flag_qatar = 2131231167;
    public static int flag_republic_of_the_congo = 2131231168;
    public static int flag_romania = 2131231169;
    public static int flag_russian_federation = 2131231170;
    public static int flag_rwanda = 2131231171;
    public static int flag_saint_barthelemy = 2131231172;
    public static int flag_saint_helena = 2131231173;
    public static int flag_saint_kitts_and_nevis = 2131231174;
    public static int flag_saint_lucia = 2131231175;
    public static int flag_saint_martin = 2131231176;
    public static int flag_saint_pierre = 2131231177;
    public static int flag_saint_vicent_and_the_grenadines = 2131231178;
    public static int flag_samoa = 2131231179;
    public static int flag_san_marino = 2131231180;
    public static int flag_sao_tome_and_principe = 2131231181;
    public static int flag_saudi_arabia = 2131231182;
    public static int flag_senegal = 2131231183;
    public static int flag_serbia = 2131231184;
    /**
     * flag_serbia_and_montenegro takes the value right after flag_serbia, 2131231185. Its
     * neighbour flag_seychelles continues at 2131231186.
     */
    public static int flag_serbia_and_montenegro = 2131231185;
    public static int flag_seychelles = 2131231186;
    public static int flag_sierra_leone = 2131231187;
    public static int flag_singapore = 2131231188;
    public static int flag_sint_maarten = 2131231189;
    public static int flag_slovakia = 2131231190;
    public static int flag_slovenia = 2131231191;
    public static int flag_soloman_islands = 2131231192;
    public static int flag_somalia = 2131231193;
    public static int flag_south_africa = 2131231194;
    public static int flag_south_georgia = 2131231195;
    public static int flag_south_korea = 2131231196;
    public static int flag_south_sudan = 2131231197;
    public static int flag_soviet_union = 2131231198;
    public static int flag_spain = 2131231199;
    public static int flag_sri_lanka = 2131231200;
    public static int flag_sudan = 2131231201;
    public static int flag_suriname = 2131231202;
    public static int flag_swaziland = 2131231203;
    public static int flag_sweden = 2131231204;
    public static int flag_switzerland = 2131231205;
    public static int flag_syria = 2131231206;
    public static int flag_taiwan = 2131231207;
    public static int flag_tajikistan = 2131231208;
    public static int flag_tanzania = 2131231209;
    public static int flag_thailand = 2131231210;
    public static int flag_tibet = 2131231211;
    public static int flag_timor_leste = 2131231212;
    public static int flag_togo = 2131231213;
    public static int flag_tokelau = 2131231214;
    public static int flag_tonga = 2131231215;
    /**
     * flag_transparent sits inside the flag run at 2131231216, between flag_tonga and
     * flag_trinidad_and_tobago. Any count of the flag block includes it: 2131231238 minus
     * 2131230992 plus one is 247.
     */
    public static int flag_transparent = 2131231216;
    public static int flag_trinidad_and_tobago = 2131231217;
    public static int flag_tunisia = 2131231218;
    public static int flag_turkey = 2131231219;
    public static int flag_turkmenistan = 2131231220;
    public static int flag_turks_and_caicos_islands = 2131231221;
    public static int flag_tuvalu = 2131231222;
    public static int flag_uae = 2131231223;
    public static int flag_uganda = 2131231224;
    public static int flag_ukraine = 2131231225;
    public static int flag_united_kingdom = 2131231226;
    public static int flag_united_states_of_america = 2131231227;
    public static int flag_uruguay = 2131231228;
    public static int flag_us_virgin_islands = 2131231229;
    public static int flag_uzbekistan = 2131231230;
    public static int flag_vanuatu = 2131231231;
    public static int flag_vatican_city = 2131231232;
    public static int flag_venezuela = 2131231233;
    public static int flag_vietnam = 2131231234;
    public static int flag_wallis_and_futuna = 2131231235;
    public static int flag_yemen = 2131231236;
    public static int flag_zambia = 2131231237;
    /**
     * Last flag value. After it the numbers jump by 18 to 2131231256, so 2131231239 through
     * 2131231255 have no field.
     */
    public static int flag_zimbabwe = 2131231238;
    /**
     * The two ic_ fields are not adjacent: 2131231256 and 2131231269 differ by 13, so each forms a
     * group of one value.
     */
    public static int ic_backspace_black_24dp = 2131231256;
    public static int ic_clear_black_24dp = 2131231269;
    /**
     * notification_action_background at 2131231413 begins a run of eight consecutive values that
     * ends at notification_icon_background, 2131231420. It lies 144 above the last ic_ value.
     */
    public static int notification_action_background = 2131231413;
    public static int notification_bg = 2131231414;
    public static int notification_bg_low = 2131231415;
    public static int notification_bg_low_normal = 2131231416;
    public static int notification_bg_low_pressed = 2131231417;
    public static int notification_bg_normal = 2131231418;
    public static int notification_bg_normal_pressed = 2131231419;
    public static int notification_icon_background = 2131231420;
    /**
     * Here the step is two: 2131231421 has no field, so notification_template_icon_bg is
     * 2131231422. The run then resumes one per line through notify_panel_notification_icon_bg at
     * 2131231425. Counting from notification_action_background must allow for the skipped number:
     * 2131231413 + 9 = 2131231422, though this field is only eight lines below.
     */
    public static int notification_template_icon_bg = 2131231422;
    public static int notification_template_icon_low_bg = 2131231423;
    public static int notification_tile_bg = 2131231424;
    public static int notify_panel_notification_icon_bg = 2131231425;
    /**
     * Final pair: tooltip_frame_dark and tooltip_frame_light at 2131231534 and 2131231535, which
     * is 109 above notify_panel_notification_icon_bg. They are the largest numbers in the table,
     * so the whole table spans 2131230784 to 2131231535.
     */
    public static int tooltip_frame_dark = 2131231534;
    public static int tooltip_frame_light = 2131231535;
}
