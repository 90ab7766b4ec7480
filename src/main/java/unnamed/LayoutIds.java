/*
 * Holds one integer id per layout name, as static final constants that every caller has copied in
 * at compile time, so a changed value takes effect only once callers are rebuilt. This class,
 * AdWhirlLayoutIds and LoginLayoutIds share one numbering range. Across all three, values rise in
 * alphabetical order of name, so each gap here is filled by an entry in one of the other two.
 */
package unnamed;

/**
 * Has no instance state; it only groups the constants under one name.
 */
public final class LayoutIds {
    /**
     * New entries must keep name and value order in step and must not reuse a value held by
     * AdWhirlLayoutIds or LoginLayoutIds.
     */
    public static final int about = 0x7f030000;
    public static final int about_dialog = 0x7f030001;
    public static final int about_translate_betatest = 0x7f030002;
    public static final int abs__action_bar_home = 0x7f030003;
    public static final int abs__action_bar_tab = 0x7f030004;
    public static final int abs__action_bar_tab_bar_view = 0x7f030005;
    public static final int abs__action_bar_title_item = 0x7f030006;
    public static final int abs__action_menu_item_layout = 0x7f030007;
    public static final int abs__action_menu_layout = 0x7f030008;
    public static final int abs__action_mode_bar = 0x7f030009;
    public static final int abs__action_mode_close_item = 0x7f03000a;
    public static final int abs__activity_chooser_view = 0x7f03000b;
    public static final int abs__activity_chooser_view_list_item = 0x7f03000c;
    public static final int abs__list_menu_item_checkbox = 0x7f03000d;
    public static final int abs__list_menu_item_icon = 0x7f03000e;
    public static final int abs__list_menu_item_radio = 0x7f03000f;
    public static final int abs__popup_menu_item_layout = 0x7f030010;
    public static final int abs__screen_action_bar = 0x7f030011;
    public static final int abs__screen_action_bar_overlay = 0x7f030012;
    public static final int abs__screen_simple = 0x7f030013;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abs__search_view = 0x7f030016;
    public static final int abs__simple_dropdown_hint = 0x7f030017;
    public static final int action_multiple_files_dialog_fragment = 0x7f030018;
    /**
     * The value just below this one, 0x7f030019, is AdWhirlLayoutIds.adwhirl, which falls between
     * action_multiple_files_dialog_fragment and bluetooth_settings in name order.
     */
    public static final int bluetooth_settings = 0x7f03001a;
    public static final int color_chooser = 0x7f03001b;
    public static final int edit_wave_header_dialog_fragment = 0x7f03001c;
    public static final int file_item_with_checkbox = 0x7f03001d;
    public static final int file_list_fragment = 0x7f03001e;
    public static final int folder_file_list_item = 0x7f03001f;
    public static final int folder_item_with_checkbox = 0x7f030020;
    public static final int folder_selector_dialog = 0x7f030021;
    public static final int help = 0x7f030022;
    public static final int help_contact_us = 0x7f030023;
    public static final int help_detail = 0x7f030024;
    public static final int help_faq = 0x7f030025;
    public static final int help_group_item = 0x7f030026;
    public static final int help_master = 0x7f030027;
    public static final int help_other = 0x7f030028;
    public static final int jb_filter_dialog_fragment = 0x7f030029;
    /**
     * The skipped value 0x7f03002a is LoginLayoutIds.login, which sorts between
     * jb_filter_dialog_fragment and main.
     */
    public static final int main = 0x7f03002b;
    public static final int plugin_config_layout = 0x7f03002c;
    public static final int pro_features = 0x7f03002d;
    public static final int progress_dialog = 0x7f03002e;
    public static final int recorder_fragment = 0x7f03002f;
    /**
     * The skipped value 0x7f030030 is LoginLayoutIds.register, which sorts between
     * recorder_fragment and sherlock_spinner_dropdown_item.
     */
    public static final int sherlock_spinner_dropdown_item = 0x7f030031;
    public static final int sherlock_spinner_item = 0x7f030032;
    public static final int welcome_dialog = 0x7f030033;
    public static final int widget = 0x7f030034;
    public static final int widget1x1 = 0x7f030035;
    public static final int widget2x2 = 0x7f030036;
}
