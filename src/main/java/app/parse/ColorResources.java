/*
 * Maps color names to int values, one public static int field per name, in an abstract class with
 * no instance members, so it is only read through its static fields. Names run in alphabetical
 * order, and each value is greater than the one before it.
 */
package app.parse;

public abstract class ColorResources {
    /**
     * The fields are static but not final, so an assignment anywhere in the program changes the
     * value every later reader sees, and nothing in the class guards or restores them.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099668;
    /**
     * Paired _dark and _light names sit one apart, as here: 2131099668 for the dark name and
     * 2131099669 for the light one.
     */
    public static int abc_background_cache_hint_selector_material_light = 2131099669;
    public static int abc_btn_colored_borderless_text_material = 2131099670;
    public static int abc_btn_colored_text_material = 2131099671;
    public static int abc_color_highlight_material = 2131099672;
    /**
     * Values are not contiguous: abc_color_highlight_material is 2131099672 and this field is
     * 2131099675, so 2131099673 and 2131099674 belong to no field here.
     */
    public static int abc_hint_foreground_material_dark = 2131099675;
    public static int abc_hint_foreground_material_light = 2131099676;
    public static int abc_primary_text_disable_only_material_dark = 2131099677;
    public static int abc_primary_text_disable_only_material_light = 2131099678;
    public static int abc_primary_text_material_dark = 2131099679;
    public static int abc_primary_text_material_light = 2131099680;
    public static int abc_search_url_text = 2131099681;
    public static int abc_search_url_text_normal = 2131099682;
    public static int abc_search_url_text_pressed = 2131099683;
    public static int abc_search_url_text_selected = 2131099684;
    public static int abc_secondary_text_material_dark = 2131099685;
    public static int abc_secondary_text_material_light = 2131099686;
    public static int abc_tint_btn_checkable = 2131099687;
    public static int abc_tint_default = 2131099688;
    public static int abc_tint_edittext = 2131099689;
    public static int abc_tint_seek_thumb = 2131099690;
    public static int abc_tint_spinner = 2131099691;
    public static int abc_tint_switch_track = 2131099692;
    /**
     * Another gap: the field before this holds 2131099692 and this one holds 2131099694, so
     * 2131099693 has no name in this class.
     */
    public static int accent_material_dark = 2131099694;
    public static int accent_material_light = 2131099695;
    public static int active_state_submit_button = 2131099697;
    public static int back_net_banking = 2131099705;
    public static int background_floating_material_dark = 2131099709;
    public static int background_floating_material_light = 2131099710;
    public static int background_material_dark = 2131099711;
    public static int background_material_light = 2131099712;
    /**
     * No two fields share a value, so a lookup from value back to name finds at most one field, as
     * long as no field has been reassigned.
     */
    public static int black = 2131099721;
    public static int black_222222 = 2131099722;
    public static int blue_00ade6 = 2131099725;
    public static int bright_foreground_disabled_material_dark = 2131099738;
    public static int bright_foreground_disabled_material_light = 2131099739;
    public static int bright_foreground_inverse_material_dark = 2131099740;
    public static int bright_foreground_inverse_material_light = 2131099741;
    public static int bright_foreground_material_dark = 2131099742;
    public static int bright_foreground_material_light = 2131099743;
    public static int bright_sky_color = 2131099744;
    public static int button_material_dark = 2131099752;
    public static int button_material_light = 2131099753;
    public static int cardview_dark_background = 2131099760;
    public static int cardview_light_background = 2131099761;
    public static int cardview_shadow_end_color = 2131099762;
    public static int cardview_shadow_start_color = 2131099763;
    /**
     * color_00b9f5 at 2131099799 follows cardview_shadow_start_color at 2131099763, a gap of 36
     * with no fields in between.
     */
    public static int color_00b9f5 = 2131099799;
    public static int common_google_signin_btn_text_dark = 2131099802;
    public static int common_google_signin_btn_text_dark_default = 2131099803;
    public static int common_google_signin_btn_text_dark_disabled = 2131099804;
    public static int common_google_signin_btn_text_dark_focused = 2131099805;
    public static int common_google_signin_btn_text_dark_pressed = 2131099806;
    public static int common_google_signin_btn_text_light = 2131099807;
    public static int common_google_signin_btn_text_light_default = 2131099808;
    public static int common_google_signin_btn_text_light_disabled = 2131099809;
    public static int common_google_signin_btn_text_light_focused = 2131099810;
    public static int common_google_signin_btn_text_light_pressed = 2131099811;
    public static int common_google_signin_btn_tint = 2131099812;
    public static int dim_foreground_disabled_material_dark = 2131099857;
    public static int dim_foreground_disabled_material_light = 2131099858;
    public static int dim_foreground_material_dark = 2131099859;
    public static int dim_foreground_material_light = 2131099860;
    public static int dummy = 2131099862;
    public static int error_color_material_dark = 2131099866;
    public static int error_color_material_light = 2131099867;
    public static int foreground_material_dark = 2131099873;
    public static int foreground_material_light = 2131099874;
    public static int gray_444444 = 2131099878;
    public static int gray_666666 = 2131099879;
    public static int gray_686868 = 2131099880;
    public static int gray_8ba6c1 = 2131099881;
    public static int highlighted_text_material_dark = 2131099903;
    public static int highlighted_text_material_light = 2131099904;
    public static int inActive_state_submit_button = 2131099907;
    public static int light_gray_a9a9a9 = 2131099911;
    /**
     * The values jump here from 2131099911 to 2131100355, a difference of 444, while name order
     * continues unbroken, so code must not assume a value can be computed from a neighbour's
     * value.
     */
    public static int material_blue_grey_800 = 2131100355;
    public static int material_blue_grey_900 = 2131100356;
    public static int material_blue_grey_950 = 2131100357;
    public static int material_deep_teal_200 = 2131100359;
    public static int material_deep_teal_500 = 2131100360;
    public static int material_grey_100 = 2131100435;
    public static int material_grey_300 = 2131100436;
    public static int material_grey_50 = 2131100437;
    public static int material_grey_600 = 2131100438;
    public static int material_grey_800 = 2131100439;
    public static int material_grey_850 = 2131100440;
    public static int material_grey_900 = 2131100441;
    /**
     * none holds 2131100588, an ordinary nonzero value like every other field, so testing a field
     * against zero never matches this name.
     */
    public static int none = 2131100588;
    public static int notification_action_color_filter = 2131100589;
    public static int notification_icon_bg_color = 2131100590;
    public static int notification_material_background_media_default_color = 2131100591;
    public static int paytm_blue = 2131100598;
    public static int paytm_dark_blue = 2131100599;
    public static int primary_dark_material_dark = 2131100611;
    public static int primary_dark_material_light = 2131100612;
    public static int primary_material_dark = 2131100616;
    public static int primary_material_light = 2131100617;
    public static int primary_text_default_material_dark = 2131100620;
    public static int primary_text_default_material_light = 2131100621;
    public static int primary_text_disabled_material_dark = 2131100622;
    public static int primary_text_disabled_material_light = 2131100623;
    public static int ripple_material_dark = 2131100632;
    public static int ripple_material_light = 2131100633;
    public static int secondary_text_default_material_dark = 2131100642;
    public static int secondary_text_default_material_light = 2131100643;
    public static int secondary_text_disabled_material_dark = 2131100644;
    public static int secondary_text_disabled_material_light = 2131100645;
    public static int submit_easy_pay = 2131100656;
    public static int switch_thumb_disabled_material_dark = 2131100658;
    public static int switch_thumb_disabled_material_light = 2131100659;
    public static int switch_thumb_material_dark = 2131100660;
    public static int switch_thumb_material_light = 2131100661;
    public static int switch_thumb_normal_material_dark = 2131100662;
    public static int switch_thumb_normal_material_light = 2131100663;
    public static int theme_color_dark = 2131100694;
    public static int tooltip_background_dark = 2131100697;
    public static int tooltip_background_light = 2131100698;
    /**
     * white at 2131100717 is followed by white_b8c2cb at 2131100720, so names sharing a prefix do
     * not always get consecutive values.
     */
    public static int white = 2131100717;
    public static int white_b8c2cb = 2131100720;
    public static int white_eceff1 = 2131100721;
    /**
     * This last field holds the largest value, 2131100722, and the first field holds the smallest,
     * 2131099668, so a search by value over the fields can rely on ascending order while none is
     * reassigned.
     */
    public static int white_smoke = 2131100722;
}
