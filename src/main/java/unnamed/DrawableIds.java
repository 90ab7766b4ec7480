/*
 * Holds one int constant per drawable name, so other code can name a drawable by field instead of
 * by a raw number. Every field is static, final and set from a literal, which makes it a
 * compile-time constant: javac copies the value into each class that reads it, so a changed value
 * reaches that class only after it is recompiled. The names are sorted, and the values follow the
 * same order without gaps, running from 2130837504 to 2130837706. No two fields share a value.
 */
package unnamed;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance holds no
 * state and all use goes through the static fields. Because each field is a constant expression,
 * the names can serve as case labels in a switch on an int. The values are distinct, so such a
 * switch never hits a duplicate-label error.
 */
public final class DrawableIds {
  /**
   * Lowest value in the class. Each later field equals this value plus its zero-based position in
   * the list: abs__ab_bottom_solid_light_holo, two places down, is 2130837504 + 2 = 2130837506.
   */
  public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
  public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
  public static final int abs__ab_bottom_solid_light_holo = 2130837506;
  public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
  public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
  /**
   * The two share_pack fields break the usual pattern by ending in holo_dark and holo_light rather
   * than in _dark_holo and _light_holo. They still follow plain name order, at 2130837509 and
   * 2130837510.
   */
  public static final int abs__ab_share_pack_holo_dark = 2130837509;
  public static final int abs__ab_share_pack_holo_light = 2130837510;
  public static final int abs__ab_solid_dark_holo = 2130837511;
  public static final int abs__ab_solid_light_holo = 2130837512;
  public static final int abs__ab_solid_shadow_holo = 2130837513;
  public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
  public static final int abs__ab_stacked_solid_light_holo = 2130837515;
  public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
  public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
  public static final int abs__ab_transparent_dark_holo = 2130837518;
  public static final int abs__ab_transparent_light_holo = 2130837519;
  public static final int abs__activated_background_holo_dark = 2130837520;
  public static final int abs__activated_background_holo_light = 2130837521;
  /**
   * A name ending in _dark sorts before the matching _light name. Each such pair therefore holds
   * two adjacent values with the dark one lower: 2130837522 here and 2130837523 on the next field.
   */
  public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
  public static final int abs__btn_cab_done_default_holo_light = 2130837523;
  public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
  public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
  public static final int abs__btn_cab_done_holo_dark = 2130837526;
  public static final int abs__btn_cab_done_holo_light = 2130837527;
  public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
  public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
  public static final int abs__cab_background_bottom_holo_dark = 2130837530;
  public static final int abs__cab_background_bottom_holo_light = 2130837531;
  public static final int abs__cab_background_top_holo_dark = 2130837532;
  public static final int abs__cab_background_top_holo_light = 2130837533;
  public static final int abs__ic_ab_back_holo_dark = 2130837534;
  public static final int abs__ic_ab_back_holo_light = 2130837535;
  public static final int abs__ic_cab_done_holo_dark = 2130837536;
  public static final int abs__ic_cab_done_holo_light = 2130837537;
  /**
   * The plain name sorts ahead of its longer variants because a string sorts before any longer
   * string it begins. That gives abs__ic_clear 2130837538, then _disabled, _holo_light and _normal
   * at 2130837539 through 2130837541.
   */
  public static final int abs__ic_clear = 2130837538;
  public static final int abs__ic_clear_disabled = 2130837539;
  public static final int abs__ic_clear_holo_light = 2130837540;
  public static final int abs__ic_clear_normal = 2130837541;
  public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
  public static final int abs__ic_clear_search_api_holo_light = 2130837543;
  public static final int abs__ic_commit_search_api_holo_dark = 2130837544;
  public static final int abs__ic_commit_search_api_holo_light = 2130837545;
  public static final int abs__ic_go = 2130837546;
  public static final int abs__ic_go_search_api_holo_light = 2130837547;
  public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
  public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
  public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
  public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
  public static final int abs__ic_menu_share_holo_dark = 2130837552;
  public static final int abs__ic_menu_share_holo_light = 2130837553;
  public static final int abs__ic_search = 2130837554;
  public static final int abs__ic_search_api_holo_light = 2130837555;
  public static final int abs__ic_voice_search = 2130837556;
  public static final int abs__ic_voice_search_api_holo_light = 2130837557;
  public static final int abs__item_background_holo_dark = 2130837558;
  public static final int abs__item_background_holo_light = 2130837559;
  /**
   * This name and list_activated_holo, further down, differ only by the abs__ prefix but hold
   * different values (2130837560 and 2130837677). Choosing one over the other selects a different
   * entry.
   */
  public static final int abs__list_activated_holo = 2130837560;
  public static final int abs__list_divider_holo_dark = 2130837561;
  public static final int abs__list_divider_holo_light = 2130837562;
  public static final int abs__list_focused_holo = 2130837563;
  public static final int abs__list_longpressed_holo = 2130837564;
  public static final int abs__list_pressed_holo_dark = 2130837565;
  public static final int abs__list_pressed_holo_light = 2130837566;
  /**
   * The four list_selector fields pair up as described above, so background_transition takes
   * 2130837567/2130837568 and disabled takes 2130837569/2130837570.
   */
  public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
  public static final int abs__list_selector_background_transition_holo_light = 2130837568;
  public static final int abs__list_selector_disabled_holo_dark = 2130837569;
  public static final int abs__list_selector_disabled_holo_light = 2130837570;
  public static final int abs__list_selector_holo_dark = 2130837571;
  public static final int abs__list_selector_holo_light = 2130837572;
  public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
  public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
  public static final int abs__progress_bg_holo_dark = 2130837575;
  public static final int abs__progress_bg_holo_light = 2130837576;
  public static final int abs__progress_horizontal_holo_dark = 2130837577;
  public static final int abs__progress_horizontal_holo_light = 2130837578;
  public static final int abs__progress_medium_holo = 2130837579;
  public static final int abs__progress_primary_holo_dark = 2130837580;
  public static final int abs__progress_primary_holo_light = 2130837581;
  public static final int abs__progress_secondary_holo_dark = 2130837582;
  public static final int abs__progress_secondary_holo_light = 2130837583;
  public static final int abs__search_dropdown_dark = 2130837584;
  public static final int abs__search_dropdown_light = 2130837585;
  /**
   * In these names a digit sorts before a letter. That is why spinner_48_inner and
   * spinner_48_outer (2130837586, 2130837587) come ahead of every spinner_ab field.
   */
  public static final int abs__spinner_48_inner_holo = 2130837586;
  public static final int abs__spinner_48_outer_holo = 2130837587;
  public static final int abs__spinner_ab_default_holo_dark = 2130837588;
  public static final int abs__spinner_ab_default_holo_light = 2130837589;
  public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
  public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
  public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
  public static final int abs__spinner_ab_focused_holo_light = 2130837593;
  public static final int abs__spinner_ab_holo_dark = 2130837594;
  public static final int abs__spinner_ab_holo_light = 2130837595;
  public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
  public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
  /**
   * Unlike most neighbours, this tab name has no dark/light partner, so it takes a single value,
   * 2130837598. The following tab fields likewise take one value each.
   */
  public static final int abs__tab_indicator_ab_holo = 2130837598;
  public static final int abs__tab_selected_focused_holo = 2130837599;
  public static final int abs__tab_selected_holo = 2130837600;
  public static final int abs__tab_selected_pressed_holo = 2130837601;
  public static final int abs__tab_unselected_pressed_holo = 2130837602;
  public static final int abs__textfield_search_default_holo_dark = 2130837603;
  public static final int abs__textfield_search_default_holo_light = 2130837604;
  public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
  public static final int abs__textfield_search_right_default_holo_light = 2130837606;
  public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
  public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
  public static final int abs__textfield_search_selected_holo_dark = 2130837609;
  public static final int abs__textfield_search_selected_holo_light = 2130837610;
  public static final int abs__textfield_searchview_holo_dark = 2130837611;
  public static final int abs__textfield_searchview_holo_light = 2130837612;
  public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
  public static final int abs__textfield_searchview_right_holo_light = 2130837614;
  /**
   * Last field with the abs__ prefix. The 112 abs__ fields occupy 2130837504 through 2130837615,
   * and names without that prefix continue from 2130837616.
   */
  public static final int abs__toast_frame = 2130837615;
  /**
   * The appwidget names run 2130837616 through 2130837625. Within the inner_focused and
   * inner_pressed groups, the suffixes c, l and r take consecutive values in that order.
   */
  public static final int appwidget_button_center = 2130837616;
  public static final int appwidget_button_left = 2130837617;
  public static final int appwidget_button_right = 2130837618;
  public static final int appwidget_dark_bg = 2130837619;
  public static final int appwidget_inner_focused_c = 2130837620;
  public static final int appwidget_inner_focused_l = 2130837621;
  public static final int appwidget_inner_focused_r = 2130837622;
  public static final int appwidget_inner_pressed_c = 2130837623;
  public static final int appwidget_inner_pressed_l = 2130837624;
  public static final int appwidget_inner_pressed_r = 2130837625;
  /**
   * The positional rule holds across prefixes: av_play is 122 places after the first field, so its
   * value is 2130837504 + 122 = 2130837626.
   */
  public static final int av_play = 2130837626;
  public static final int av_resume_record = 2130837627;
  public static final int bg_striped = 2130837628;
  public static final int btn_pause = 2130837629;
  public static final int btn_pl_forward = 2130837630;
  public static final int btn_pl_play = 2130837631;
  public static final int btn_pl_repeat = 2130837632;
  public static final int btn_pl_rewind = 2130837633;
  public static final int btn_rc_record = 2130837634;
  public static final int btn_rc_stop = 2130837635;
  public static final int card_background = 2130837636;
  public static final int content_discard = 2130837637;
  public static final int content_edit = 2130837638;
  public static final int device_access_ring_volume = 2130837639;
  public static final int brinevan_logo = 2130837640;
  public static final int help_box_background = 2130837641;
  public static final int ic_about_email = 2130837642;
  public static final int ic_about_heart = 2130837643;
  public static final int ic_about_moreapps = 2130837644;
  public static final int ic_about_share = 2130837645;
  public static final int ic_about_star = 2130837646;
  public static final int ic_about_translatebeta = 2130837647;
  public static final int ic_device_access_sd_storage = 2130837648;
  /**
   * Worked example: ic_launcher is 145 places after the first field, giving 2130837504 + 145 =
   * 2130837649. Its _green, _red and _yellow variants follow at 2130837650, 2130837651 and
   * 2130837652.
   */
  public static final int ic_launcher = 2130837649;
  public static final int ic_launcher_green = 2130837650;
  public static final int ic_launcher_red = 2130837651;
  public static final int ic_launcher_yellow = 2130837652;
  public static final int ic_menu_add = 2130837653;
  public static final int ic_menu_archive = 2130837654;
  public static final int ic_menu_block = 2130837655;
  public static final int ic_menu_close_clear_cancel = 2130837656;
  public static final int ic_menu_copy_holo_dark = 2130837657;
  public static final int ic_menu_cut_holo_dark = 2130837658;
  public static final int ic_menu_help = 2130837659;
  public static final int ic_menu_info_details = 2130837660;
  public static final int ic_menu_mark = 2130837661;
  public static final int ic_menu_preferences = 2130837662;
  public static final int ic_menu_selectall_holo_dark = 2130837663;
  public static final int ic_navigation_up = 2130837664;
  public static final int ic_pinned = 2130837665;
  public static final int ic_settings_locked = 2130837666;
  public static final int ic_settings_recording = 2130837667;
  public static final int ic_settings_sound_quality = 2130837668;
  public static final int ic_settings_storage = 2130837669;
  public static final int ic_settings_troubleshooting = 2130837670;
  public static final int ic_settings_upgrade = 2130837671;
  public static final int ic_widget = 2130837672;
  public static final int in_house_ad = 2130837673;
  public static final int large_blue_icon = 2130837674;
  public static final int large_red_icon = 2130837675;
  public static final int large_yellow_icon = 2130837676;
  public static final int list_activated_holo = 2130837677;
  /**
   * The bare pause name sorts before pause_component_disabled, so the five pause fields run
   * 2130837678 through 2130837682 in the order shown.
   */
  public static final int pause = 2130837678;
  public static final int pause_component_disabled = 2130837679;
  public static final int pause_component_normal = 2130837680;
  public static final int pause_disabled = 2130837681;
  public static final int pause_normal = 2130837682;
  public static final int record = 2130837683;
  /**
   * record_2x2 sits between record and record_disabled because '2' sorts before 'd'. The same
   * ordering puts stop_2x2 at 2130837696, right after stop at 2130837695.
   */
  public static final int record_2x2 = 2130837684;
  public static final int record_disabled = 2130837685;
  public static final int record_disabled_2x2 = 2130837686;
  public static final int record_normal = 2130837687;
  public static final int record_normal_2x2 = 2130837688;
  public static final int social_share = 2130837689;
  public static final int stat_notify_pause = 2130837690;
  public static final int stat_notify_pinned = 2130837691;
  public static final int stat_notify_play = 2130837692;
  public static final int stat_notify_record = 2130837693;
  public static final int stat_notify_stopped = 2130837694;
  public static final int stop = 2130837695;
  public static final int stop_2x2 = 2130837696;
  public static final int stop_disabled = 2130837697;
  public static final int stop_disabled_2x2 = 2130837698;
  public static final int stop_normal = 2130837699;
  public static final int stop_normal_2x2 = 2130837700;
  /**
   * striped_background and bg_striped (2130837628) are separate fields with separate values. One
   * cannot stand in for the other.
   */
  public static final int striped_background = 2130837701;
  public static final int widget_preview_1x1 = 2130837702;
  public static final int widget_preview_2x1 = 2130837703;
  public static final int widget_preview_2x2 = 2130837704;
  public static final int widget_preview_3x1 = 2130837705;
  /**
   * Highest value in the class. With 203 fields starting at 2130837504, the last is 2130837504 +
   * 203 − 1 = 2130837706, which confirms the run has no gaps.
   */
  public static final int widget_preview_4x1 = 2130837706;
}
