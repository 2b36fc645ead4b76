package com.dalvania.zl.mi;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int abc_fade_in = 0x7f010000; // com.dalvania.zl.mi:anim/abc_fade_in
        public static final int abc_fade_out = 0x7f010001; // com.dalvania.zl.mi:anim/abc_fade_out
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002; // com.dalvania.zl.mi:anim/abc_grow_fade_in_from_bottom
        public static final int abc_popup_enter = 0x7f010003; // com.dalvania.zl.mi:anim/abc_popup_enter
        public static final int abc_popup_exit = 0x7f010004; // com.dalvania.zl.mi:anim/abc_popup_exit
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005; // com.dalvania.zl.mi:anim/abc_shrink_fade_out_from_bottom
        public static final int abc_slide_in_bottom = 0x7f010006; // com.dalvania.zl.mi:anim/abc_slide_in_bottom
        public static final int abc_slide_in_top = 0x7f010007; // com.dalvania.zl.mi:anim/abc_slide_in_top
        public static final int abc_slide_out_bottom = 0x7f010008; // com.dalvania.zl.mi:anim/abc_slide_out_bottom
        public static final int abc_slide_out_top = 0x7f010009; // com.dalvania.zl.mi:anim/abc_slide_out_top
        public static final int abc_tooltip_enter = 0x7f01000a; // com.dalvania.zl.mi:anim/abc_tooltip_enter
        public static final int abc_tooltip_exit = 0x7f01000b; // com.dalvania.zl.mi:anim/abc_tooltip_exit
        public static final int appear = 0x7f01000c; // com.dalvania.zl.mi:anim/appear
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d; // com.dalvania.zl.mi:anim/btn_checkbox_to_checked_box_inner_merged_animation
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e; // com.dalvania.zl.mi:anim/btn_checkbox_to_checked_box_outer_merged_animation
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f; // com.dalvania.zl.mi:anim/btn_checkbox_to_checked_icon_null_animation
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010; // com.dalvania.zl.mi:anim/btn_checkbox_to_unchecked_box_inner_merged_animation
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011; // com.dalvania.zl.mi:anim/btn_checkbox_to_unchecked_check_path_merged_animation
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012; // com.dalvania.zl.mi:anim/btn_checkbox_to_unchecked_icon_null_animation
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013; // com.dalvania.zl.mi:anim/btn_radio_to_off_mtrl_dot_group_animation
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014; // com.dalvania.zl.mi:anim/btn_radio_to_off_mtrl_ring_outer_animation
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015; // com.dalvania.zl.mi:anim/btn_radio_to_off_mtrl_ring_outer_path_animation
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016; // com.dalvania.zl.mi:anim/btn_radio_to_on_mtrl_dot_group_animation
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017; // com.dalvania.zl.mi:anim/btn_radio_to_on_mtrl_ring_outer_animation
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018; // com.dalvania.zl.mi:anim/btn_radio_to_on_mtrl_ring_outer_path_animation
        public static final int design_bottom_sheet_slide_in = 0x7f010019; // com.dalvania.zl.mi:anim/design_bottom_sheet_slide_in
        public static final int design_bottom_sheet_slide_out = 0x7f01001a; // com.dalvania.zl.mi:anim/design_bottom_sheet_slide_out
        public static final int design_snackbar_in = 0x7f01001b; // com.dalvania.zl.mi:anim/design_snackbar_in
        public static final int design_snackbar_out = 0x7f01001c; // com.dalvania.zl.mi:anim/design_snackbar_out
        public static final int dialog_enter = 0x7f01001d; // com.dalvania.zl.mi:anim/dialog_enter
        public static final int dialog_exit = 0x7f01001e; // com.dalvania.zl.mi:anim/dialog_exit
        public static final int disappear = 0x7f01001f; // com.dalvania.zl.mi:anim/disappear
        public static final int fragment_fast_out_extra_slow_in = 0x7f010020; // com.dalvania.zl.mi:anim/fragment_fast_out_extra_slow_in
        public static final int linear_indeterminate_line1_head_interpolator = 0x7f010021; // com.dalvania.zl.mi:anim/linear_indeterminate_line1_head_interpolator
        public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010022; // com.dalvania.zl.mi:anim/linear_indeterminate_line1_tail_interpolator
        public static final int linear_indeterminate_line2_head_interpolator = 0x7f010023; // com.dalvania.zl.mi:anim/linear_indeterminate_line2_head_interpolator
        public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010024; // com.dalvania.zl.mi:anim/linear_indeterminate_line2_tail_interpolator
        public static final int loading_animation = 0x7f010025; // com.dalvania.zl.mi:anim/loading_animation
        public static final int m3_bottom_sheet_slide_in = 0x7f010026; // com.dalvania.zl.mi:anim/m3_bottom_sheet_slide_in
        public static final int m3_bottom_sheet_slide_out = 0x7f010027; // com.dalvania.zl.mi:anim/m3_bottom_sheet_slide_out
        public static final int m3_motion_fade_enter = 0x7f010028; // com.dalvania.zl.mi:anim/m3_motion_fade_enter
        public static final int m3_motion_fade_exit = 0x7f010029; // com.dalvania.zl.mi:anim/m3_motion_fade_exit
        public static final int m3_side_sheet_slide_in = 0x7f01002a; // com.dalvania.zl.mi:anim/m3_side_sheet_slide_in
        public static final int m3_side_sheet_slide_out = 0x7f01002b; // com.dalvania.zl.mi:anim/m3_side_sheet_slide_out
        public static final int mtrl_bottom_sheet_slide_in = 0x7f01002c; // com.dalvania.zl.mi:anim/mtrl_bottom_sheet_slide_in
        public static final int mtrl_bottom_sheet_slide_out = 0x7f01002d; // com.dalvania.zl.mi:anim/mtrl_bottom_sheet_slide_out
        public static final int mtrl_card_lowers_interpolator = 0x7f01002e; // com.dalvania.zl.mi:anim/mtrl_card_lowers_interpolator
        public static final int rotate_anim = 0x7f01002f; // com.dalvania.zl.mi:anim/rotate_anim
        public static final int slide_bottom_in = 0x7f010030; // com.dalvania.zl.mi:anim/slide_bottom_in
        public static final int slide_bottom_out = 0x7f010031; // com.dalvania.zl.mi:anim/slide_bottom_out
        public static final int slide_top_in = 0x7f010032; // com.dalvania.zl.mi:anim/slide_top_in
        public static final int slide_top_out = 0x7f010033; // com.dalvania.zl.mi:anim/slide_top_out

        private anim() {
        }
    }

    public static final class animator {
        public static final int design_appbar_state_list_animator = 0x7f020000; // com.dalvania.zl.mi:animator/design_appbar_state_list_animator
        public static final int design_fab_hide_motion_spec = 0x7f020001; // com.dalvania.zl.mi:animator/design_fab_hide_motion_spec
        public static final int design_fab_show_motion_spec = 0x7f020002; // com.dalvania.zl.mi:animator/design_fab_show_motion_spec
        public static final int fragment_close_enter = 0x7f020003; // com.dalvania.zl.mi:animator/fragment_close_enter
        public static final int fragment_close_exit = 0x7f020004; // com.dalvania.zl.mi:animator/fragment_close_exit
        public static final int fragment_fade_enter = 0x7f020005; // com.dalvania.zl.mi:animator/fragment_fade_enter
        public static final int fragment_fade_exit = 0x7f020006; // com.dalvania.zl.mi:animator/fragment_fade_exit
        public static final int fragment_open_enter = 0x7f020007; // com.dalvania.zl.mi:animator/fragment_open_enter
        public static final int fragment_open_exit = 0x7f020008; // com.dalvania.zl.mi:animator/fragment_open_exit
        public static final int m3_btn_elevated_btn_state_list_anim = 0x7f020009; // com.dalvania.zl.mi:animator/m3_btn_elevated_btn_state_list_anim
        public static final int m3_btn_state_list_anim = 0x7f02000a; // com.dalvania.zl.mi:animator/m3_btn_state_list_anim
        public static final int m3_card_elevated_state_list_anim = 0x7f02000b; // com.dalvania.zl.mi:animator/m3_card_elevated_state_list_anim
        public static final int m3_card_state_list_anim = 0x7f02000c; // com.dalvania.zl.mi:animator/m3_card_state_list_anim
        public static final int m3_chip_state_list_anim = 0x7f02000d; // com.dalvania.zl.mi:animator/m3_chip_state_list_anim
        public static final int m3_elevated_chip_state_list_anim = 0x7f02000e; // com.dalvania.zl.mi:animator/m3_elevated_chip_state_list_anim
        public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f02000f; // com.dalvania.zl.mi:animator/m3_extended_fab_change_size_collapse_motion_spec
        public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020010; // com.dalvania.zl.mi:animator/m3_extended_fab_change_size_expand_motion_spec
        public static final int m3_extended_fab_hide_motion_spec = 0x7f020011; // com.dalvania.zl.mi:animator/m3_extended_fab_hide_motion_spec
        public static final int m3_extended_fab_show_motion_spec = 0x7f020012; // com.dalvania.zl.mi:animator/m3_extended_fab_show_motion_spec
        public static final int m3_extended_fab_state_list_animator = 0x7f020013; // com.dalvania.zl.mi:animator/m3_extended_fab_state_list_animator
        public static final int mtrl_btn_state_list_anim = 0x7f020014; // com.dalvania.zl.mi:animator/mtrl_btn_state_list_anim
        public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020015; // com.dalvania.zl.mi:animator/mtrl_btn_unelevated_state_list_anim
        public static final int mtrl_card_state_list_anim = 0x7f020016; // com.dalvania.zl.mi:animator/mtrl_card_state_list_anim
        public static final int mtrl_chip_state_list_anim = 0x7f020017; // com.dalvania.zl.mi:animator/mtrl_chip_state_list_anim
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020018; // com.dalvania.zl.mi:animator/mtrl_extended_fab_change_size_collapse_motion_spec
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020019; // com.dalvania.zl.mi:animator/mtrl_extended_fab_change_size_expand_motion_spec
        public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001a; // com.dalvania.zl.mi:animator/mtrl_extended_fab_hide_motion_spec
        public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001b; // com.dalvania.zl.mi:animator/mtrl_extended_fab_show_motion_spec
        public static final int mtrl_extended_fab_state_list_animator = 0x7f02001c; // com.dalvania.zl.mi:animator/mtrl_extended_fab_state_list_animator
        public static final int mtrl_fab_hide_motion_spec = 0x7f02001d; // com.dalvania.zl.mi:animator/mtrl_fab_hide_motion_spec
        public static final int mtrl_fab_show_motion_spec = 0x7f02001e; // com.dalvania.zl.mi:animator/mtrl_fab_show_motion_spec
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001f; // com.dalvania.zl.mi:animator/mtrl_fab_transformation_sheet_collapse_spec
        public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020020; // com.dalvania.zl.mi:animator/mtrl_fab_transformation_sheet_expand_spec

        private animator() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000; // com.dalvania.zl.mi:bool/abc_action_bar_embed_tabs
        public static final int abc_config_actionMenuItemAllCaps = 0x7f040001; // com.dalvania.zl.mi:bool/abc_config_actionMenuItemAllCaps
        public static final int mtrl_btn_textappearance_all_caps = 0x7f040002; // com.dalvania.zl.mi:bool/mtrl_btn_textappearance_all_caps

        private bool() {
        }
    }
}
