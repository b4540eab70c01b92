/*
 * Holds a flat table of named int ids for drawable resources as public static fields, with no
 * methods, so callers read each value straight from its field. The fields are listed in name order
 * and their values rise strictly from first to last, so no two fields share an id. Because none is
 * final, a read returns whatever value was last assigned, whether that is the initializer here or
 * a later assignment elsewhere.
 */
package app.layout;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds
{
    /**
     * This field and every one below it lacks final, so it is not a compile-time constant. It
     * cannot appear as a switch case label, each use reads the field at run time, and any code can
     * assign a new value that every later reader then sees.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230784;
    /**
     * The fields are static on an abstract class, so they are read as DrawableIds.name with no
     * instance, and the class itself cannot be created with new.
     */
    public static int abc_action_bar_item_background_material = 2131230785;
    public static int abc_btn_borderless_material = 2131230786;
    public static int abc_btn_check_material = 2131230787;

    public static int abc_btn_check_material_anim = 2131230788;

    /**
     * Values here step up by one in name order: 2131230788 on the field above, 2131230789 on this
     * one and 2131230790 on the next. A new field placed by name must take a value strictly
     * between its neighbours' values to keep every id distinct.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230789;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230790;
    public static int abc_btn_colored_material = 2131230791;
    public static int abc_btn_default_mtrl_shape = 2131230792;

    public static int abc_btn_radio_material = 2131230793;
    public static int abc_btn_radio_material_anim = 2131230794;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230795;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230796;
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
    /**
     * Ids are compared as plain ints, so two fields holding the same number could not be told
     * apart. The strictly rising order through the whole table is what rules that out.
     */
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

    public static int abc_switch_thumb_material = 2131230849;
    public static int abc_switch_track_mtrl_alpha = 2131230850;
    public static int abc_tab_indicator_material = 2131230851;
    public static int abc_tab_indicator_mtrl_alpha = 2131230852;
    public static int abc_text_cursor_material = 2131230853;


    public static int abc_textfield_activated_mtrl_alpha = 2131230857;
    public static int abc_textfield_default_mtrl_alpha = 2131230858;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230859;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230860;
    public static int abc_textfield_search_material = 2131230861;
    public static int abc_vector_test = 2131230862;
    public static int avd_hide_password = 2131230872;
    public static int avd_show_password = 2131230873;
    public static int btn_checkbox_checked_mtrl = 2131230893;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230894;
    public static int btn_checkbox_unchecked_mtrl = 2131230895;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230896;
    public static int btn_radio_off_mtrl = 2131230897;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230898;
    public static int btn_radio_on_mtrl = 2131230899;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230900;
    public static int default_selected_dot = 2131230963;
    public static int default_unselected_dot = 2131230964;
    public static int design_fab_background = 2131230969;
    public static int design_ic_visibility = 2131230970;
    public static int design_ic_visibility_off = 2131230971;
    public static int design_password_eye = 2131230972;
    public static int design_snackbar_background = 2131230973;

    public static int error = 2131230986;
    /**
     * The table keeps rising order but not a fixed step. The 2131230986 above is followed by
     * 2131231244 here, so code must not find one id by adding an offset to another; it must read
     * the named field.
     */
    public static int gradient = 2131231244;
    public static int ic_clear_black_24dp= 2131231269;
    public static int ic_mtrl_checked_circle = 2131231282;
    public static int ic_mtrl_chip_checked_black = 2131231283;
    public static int ic_mtrl_chip_checked_circle = 2131231284;
    public static int ic_mtrl_chip_close_circle = 2131231285;
    public static int loading = 2131231315;
    public static int mtrl_dialog_background = 2131231383;
    public static int mtrl_dropdown_arrow = 2131231384;
    public static int mtrl_ic_arrow_drop_down = 2131231385;
    public static int mtrl_ic_arrow_drop_up = 2131231386;
    public static int mtrl_ic_cancel = 2131231387;
    public static int mtrl_ic_error = 2131231391;
    public static int mtrl_popupmenu_background = 2131231394;
    public static int mtrl_tabs_default_indicator = 2131231408;
    public static int navigation_empty_icon = 2131231409;
    public static int notification_action_background = 2131231413;
    public static int notification_bg = 2131231414;
    public static int notification_bg_low = 2131231415;
    public static int notification_bg_low_normal = 2131231416;
    public static int notification_bg_low_pressed = 2131231417;

    /**
     * Name order and value order agree at every entry, for example notification_bg_low_pressed
     * 2131231417, then notification_bg_normal 2131231418, then notification_bg_normal_pressed
     * 2131231419. Sorting by either key gives the same sequence.
     */
    public static int notification_bg_normal = 2131231418;

    public static int notification_bg_normal_pressed = 2131231419;
    public static int notification_icon_background = 2131231420;
    public static int notification_template_icon_bg = 2131231422;
    public static int notification_template_icon_low_bg = 2131231423;
    public static int notification_tile_bg = 2131231424;
    public static int notify_panel_notification_icon_bg = 2131231425;
    public static int placeholder = 2131231439;
    public static int tooltip_frame_dark = 2131231534;
    /**
     * This is the largest value in the table and still fits a positive int. 2147483647 minus
     * 2131231535 leaves 16252112, so no initializer here overflows or wraps negative.
     */
    public static int tooltip_frame_light = 2131231535;
}
