/*
 * Assigns an int identifier to each named entry using public static final fields. Some are
 * initialized in place as compile-time constants, and the other forty-six are blank and set by the
 * static block at the end. The identifiers start at 2131230720 and climb by one through
 * 2131230805, then continue in three more contiguous runs after large gaps. Block-assigned fields
 * are looked up through this class at run time and force its initialization, while the in-place
 * ones are copied into callers when those callers are compiled.
 */
package app.resources;

/**
 * Constants only, with no methods or instance state; final so it cannot be extended.
 */
public final class Drawable {
    /**
     * The lowest identifier, 2131230720, goes to this field through the static block, so the first
     * compile-time constant of the class is the next value, 2131230721.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131230721;
    /**
     * These three blank fields take 2131230722, 2131230723 and 2131230724 from the static block,
     * just before the inline 2131230725.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
    /**
     * Four blank fields in a row receive 2131230727 to 2131230730 later, bridging 2131230726 above
     * and 2131230731 below.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230733;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230734;
    /**
     * These three get 2131230735, 2131230736 and 2131230737 in the static block, between the
     * inline 2131230734 and 2131230738.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230738;
    /**
     * Blank trio set to 2131230739, 2131230740 and 2131230741, running straight into the inline
     * 2131230742 that follows.
     */
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230742;
    public static final int abc_ic_clear_material = 2131230743;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230745;
    /**
     * The two blanks here take 2131230746 and 2131230747, and the three after the inline
     * 2131230748 take 2131230749 to 2131230751. The block-assigned values thus surround that
     * single compile-time constant.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230748;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230752;
    public static final int abc_ic_star_black_16dp = 2131230753;
    public static final int abc_ic_star_black_36dp = 2131230754;
    public static final int abc_ic_star_black_48dp = 2131230755;
    public static final int abc_ic_star_half_black_16dp = 2131230756;
    public static final int abc_ic_star_half_black_36dp = 2131230757;
    public static final int abc_ic_star_half_black_48dp = 2131230758;
    public static final int abc_ic_voice_search_api_material = 2131230759;
    public static final int abc_item_background_holo_dark = 2131230760;
    public static final int abc_item_background_holo_light = 2131230761;
    public static final int abc_list_divider_material = 2131230762;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230764;
    public static final int abc_list_longpressed_holo = 2131230765;
    public static final int abc_list_pressed_holo_dark = 2131230766;
    public static final int abc_list_pressed_holo_light = 2131230767;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230768;
    public static final int abc_list_selector_background_transition_holo_light = 2131230769;
    public static final int abc_list_selector_disabled_holo_dark = 2131230770;
    public static final int abc_list_selector_disabled_holo_light = 2131230771;
    public static final int abc_list_selector_holo_dark = 2131230772;
    public static final int abc_list_selector_holo_light = 2131230773;
    /**
     * Five consecutive blank fields receive 2131230774 through 2131230778 from the static block,
     * between the inline 2131230773 and 2131230779.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230779;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230781;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230783;
    /**
     * Eight blank fields, assigned 2131230784 through 2131230791, lead up to the inline 2131230792
     * below. None of the eight can appear as a switch case label, because none is a compile-time
     * constant.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230792;
    /**
     * Twelve blank fields take 2131230793 through 2131230804, one each in declaration order,
     * ending just below the inline 2131230805 that closes the first run.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131230805;
    /**
     * The numbering jumps from 2131230805 to 2131230873, so the sixty-seven values in between
     * belong to no field here. Eight contiguous entries follow, up to 2131230880.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230873;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230874;
    public static final int btn_checkbox_unchecked_mtrl = 2131230875;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230876;
    public static final int btn_radio_off_mtrl = 2131230877;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230878;
    public static final int btn_radio_on_mtrl = 2131230879;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230880;
    /**
     * A much larger gap separates 2131230880 from 2131231864, skipping nine hundred eighty-three
     * values before these twelve contiguous entries.
     */
    public static final int notification_action_background = 2131231864;
    public static final int notification_bg = 2131231865;
    public static final int notification_bg_low = 2131231866;
    public static final int notification_bg_low_normal = 2131231867;
    public static final int notification_bg_low_pressed = 2131231868;
    public static final int notification_bg_normal = 2131231869;
    public static final int notification_bg_normal_pressed = 2131231870;
    public static final int notification_icon_background = 2131231871;
    public static final int notification_template_icon_bg = 2131231872;
    public static final int notification_template_icon_low_bg = 2131231873;
    public static final int notification_tile_bg = 2131231874;
    public static final int notify_panel_notification_icon_bg = 2131231875;
    /**
     * A further jump of one hundred seventy-seven values, from 2131231875 to 2131232053, leads to
     * the two highest identifiers in the class.
     */
    public static final int tooltip_frame_dark = 2131232053;
    public static final int tooltip_frame_light = 2131232054;

    static {
        // Each blank static final above must be assigned exactly once here, or compilation fails.
        // The assignments run when the class initializes, and callers see any changed value
        // without being recompiled.
        abc_ab_share_pack_mtrl_alpha = 2131230720;
        abc_btn_borderless_material = 2131230722;
        abc_btn_check_material = 2131230723;
        abc_btn_check_material_anim = 2131230724;
        abc_btn_colored_material = 2131230727;
        abc_btn_default_mtrl_shape = 2131230728;
        abc_btn_radio_material = 2131230729;
        abc_btn_radio_material_anim = 2131230730;
        abc_cab_background_internal_bg = 2131230735;
        abc_cab_background_top_material = 2131230736;
        abc_cab_background_top_mtrl_alpha = 2131230737;
        abc_dialog_material_background = 2131230739;
        abc_edit_text_material = 2131230740;
        abc_ic_ab_back_material = 2131230741;
        abc_ic_commit_search_api_mtrl_alpha = 2131230744;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230746;
        abc_ic_menu_cut_mtrl_alpha = 2131230747;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230749;
        abc_ic_menu_selectall_mtrl_alpha = 2131230750;
        abc_ic_menu_share_mtrl_alpha = 2131230751;
        abc_list_divider_mtrl_alpha = 2131230763;
        abc_menu_hardkey_panel_mtrl_mult = 2131230774;
        abc_popup_background_mtrl_mult = 2131230775;
        abc_ratingbar_indicator_material = 2131230776;
        abc_ratingbar_material = 2131230777;
        abc_ratingbar_small_material = 2131230778;
        abc_seekbar_thumb_material = 2131230784;
        abc_seekbar_tick_mark_material = 2131230785;
        abc_seekbar_track_material = 2131230786;
        abc_spinner_mtrl_am_alpha = 2131230787;
        abc_spinner_textfield_background_material = 2131230788;
        abc_switch_thumb_material = 2131230789;
        abc_switch_track_mtrl_alpha = 2131230790;
        abc_tab_indicator_material = 2131230791;
        abc_text_cursor_material = 2131230793;
        abc_text_select_handle_left_mtrl_dark = 2131230794;
        abc_text_select_handle_left_mtrl_light = 2131230795;
        abc_text_select_handle_middle_mtrl_dark = 2131230796;
        abc_text_select_handle_middle_mtrl_light = 2131230797;
        abc_text_select_handle_right_mtrl_dark = 2131230798;
        abc_text_select_handle_right_mtrl_light = 2131230799;
        abc_textfield_activated_mtrl_alpha = 2131230800;
        abc_textfield_default_mtrl_alpha = 2131230801;
        abc_textfield_search_activated_mtrl_alpha = 2131230802;
        abc_textfield_search_default_mtrl_alpha = 2131230803;
        abc_textfield_search_material = 2131230804;
    }
}
