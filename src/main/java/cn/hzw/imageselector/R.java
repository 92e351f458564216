package cn.hzw.imageselector;

public final class R{
public static final class attr{
public static final int injectListener=0x7f040102;
public static final int miv_is_ignore_alpha=0x7f0401b4;
public static final int miv_is_show_mask_on_click=0x7f0401b5;
public static final int miv_mask_color=0x7f0401b6;
public static final int miv_mask_level=0x7f0401b7;
public static final int mtv_text_color_disable=0x7f0401c5;
public static final int mtv_text_color_pressed=0x7f0401c6;
public static final int riv_height=0x7f0401fb;
public static final int riv_height_to_width_ratio=0x7f0401fc;
public static final int riv_is_height_fix_drawable_size_ratio=0x7f0401fd;
public static final int riv_is_width_fix_drawable_size_ratio=0x7f0401fe;
public static final int riv_max_height_when_height_fix_drawable=0x7f0401ff;
public static final int riv_max_width_when_width_fix_drawable=0x7f040200;
public static final int riv_width=0x7f040201;
public static final int riv_width_to_height_ratio=0x7f040202;
public static final int rpb_background=0x7f04020d;
public static final int rpb_background_width=0x7f04020e;
public static final int rpb_color=0x7f04020f;
public static final int rpb_max_progress=0x7f040210;
public static final int rpb_progress=0x7f040211;
public static final int rpb_width=0x7f040212;
public static final int sel_background=0x7f04021b;
public static final int sel_background_border_color=0x7f04021c;
public static final int sel_background_border_pressed=0x7f04021d;
public static final int sel_background_border_width=0x7f04021f;
public static final int sel_background_corner_bottomLeft=0x7f040220;
public static final int sel_background_corner_bottomRight=0x7f040221;
public static final int sel_background_corner_topLeft=0x7f040222;
public static final int sel_background_corner_topRight=0x7f040223;
public static final int sel_background_corners=0x7f040224;
public static final int sel_background_pressed=0x7f040225;
public static final int sel_background_shape=0x7f04022f;
public static final int siv_border_color=0x7f040237;
public static final int siv_border_size=0x7f040238;
public static final int siv_round_radius=0x7f040239;
public static final int siv_round_radius_leftBottom=0x7f04023a;
public static final int siv_round_radius_leftTop=0x7f04023b;
public static final int siv_round_radius_rightBottom=0x7f04023c;
public static final int siv_round_radius_rightTop=0x7f04023d;
public static final int siv_shape=0x7f04023e;
public static final int spv_center_item_background=0x7f040245;
public static final int spv_center_item_position=0x7f040246;
public static final int spv_disallow_intercept_touch=0x7f040247;
public static final int spv_end_color=0x7f04024b;
public static final int spv_is_circulation=0x7f04024c;
public static final int spv_max_text_size=0x7f04024f;
public static final int spv_min_text_size=0x7f040251;
public static final int spv_start_color=0x7f040253;
public static final int spv_visible_item_count=0x7f040254;
}
public static final class drawable{
public static final int imageselector_image_selected=0x7f0800d4;
public static final int imageselector_loading=0x7f0800d5;
}
public static final class styleable{
public static final int[] MaskImageView={
0x7f0401b4,0x7f0401b5,0x7f0401b6,0x7f0401b7
};
public static final int MaskImageView_miv_is_ignore_alpha=0;
public static final int MaskImageView_miv_is_show_mask_on_click=1;
public static final int MaskImageView_miv_mask_color=2;
public static final int MaskImageView_miv_mask_level=3;
public static final int[] RatioImageView={
0x7f0401fb,0x7f0401fc,0x7f0401fd,0x7f0401fe,0x7f0401ff,0x7f040200,
0x7f040201,0x7f040202
};
public static final int RatioImageView_riv_height=0;
public static final int RatioImageView_riv_height_to_width_ratio=1;
public static final int RatioImageView_riv_is_height_fix_drawable_size_ratio=2;
public static final int RatioImageView_riv_is_width_fix_drawable_size_ratio=3;
public static final int RatioImageView_riv_max_height_when_height_fix_drawable=4;
public static final int RatioImageView_riv_max_width_when_width_fix_drawable=5;
public static final int RatioImageView_riv_width=6;
public static final int RatioImageView_riv_width_to_height_ratio=7;
public static final int[] RoundProgressBar={
0x7f04020d,0x7f04020e,0x7f04020f,0x7f040210,0x7f040211,0x7f040212
};
public static final int RoundProgressBar_rpb_background=0;
public static final int RoundProgressBar_rpb_background_width=1;
public static final int RoundProgressBar_rpb_color=2;
public static final int RoundProgressBar_rpb_max_progress=3;
public static final int RoundProgressBar_rpb_progress=4;
public static final int RoundProgressBar_rpb_width=5;
public static final int[] STextView={
0x7f0401c5,0x7f0401c6,0x7f04025d,0x7f04025e,0x7f04025f
};
public static final int STextView_mtv_text_color_disable=0;
public static final int STextView_mtv_text_color_pressed=1;
public static final int STextView_stv_text_color_disable=2;
public static final int STextView_stv_text_color_pressed=3;
public static final int STextView_stv_text_color_selected=4;
public static final int[] ScrollPickerView={
0x7f040245,0x7f040246,0x7f040247,0x7f04024c,0x7f040252,0x7f040254
};
public static final int ScrollPickerView_spv_center_item_background=0;
public static final int ScrollPickerView_spv_center_item_position=1;
public static final int ScrollPickerView_spv_disallow_intercept_touch=2;
public static final int ScrollPickerView_spv_is_circulation=3;
public static final int ScrollPickerView_spv_orientation=4;
public static final int ScrollPickerView_spv_visible_item_count=5;
public static final int[] ShapeImageView={
0x7f040237,0x7f040238,0x7f040239,0x7f04023a,0x7f04023b,0x7f04023c,
0x7f04023d,0x7f04023e
};
public static final int ShapeImageView_siv_border_color=0;
public static final int ShapeImageView_siv_border_size=1;
public static final int ShapeImageView_siv_round_radius=2;
public static final int ShapeImageView_siv_round_radius_leftBottom=3;
public static final int ShapeImageView_siv_round_radius_leftTop=4;
public static final int ShapeImageView_siv_round_radius_rightBottom=5;
public static final int ShapeImageView_siv_round_radius_rightTop=6;
public static final int ShapeImageView_siv_shape=7;
public static final int[] View={
0x01010000,0x010100da,0x7f040102,0x7f0401d8,0x7f0401d9,0x7f04021b,
0x7f04021c,0x7f04021d,0x7f04021e,0x7f04021f,0x7f040220,0x7f040221,
0x7f040222,0x7f040223,0x7f040224,0x7f040225,0x7f040226,0x7f040227,
0x7f040228,0x7f040229,0x7f04022a,0x7f04022b,0x7f04022c,0x7f04022d,
0x7f04022e,0x7f04022f,0x7f04028f
};
public static final int View_android_focusable=1;
public static final int View_android_theme=0;
public static final int View_injectListener=2;
public static final int View_paddingEnd=3;
public static final int View_paddingStart=4;
public static final int View_sel_background=5;
public static final int View_sel_background_border_color=6;
public static final int View_sel_background_border_pressed=7;
public static final int View_sel_background_border_selected=8;
public static final int View_sel_background_border_width=9;
public static final int View_sel_background_corner_bottomLeft=10;
public static final int View_sel_background_corner_bottomRight=11;
public static final int View_sel_background_corner_topLeft=12;
public static final int View_sel_background_corner_topRight=13;
public static final int View_sel_background_corners=14;
public static final int View_sel_background_pressed=15;
public static final int View_sel_background_ripple=16;
public static final int View_sel_background_ripple_mask=17;
public static final int View_sel_background_ripple_mask_corner_bottomLeft=18;
public static final int View_sel_background_ripple_mask_corner_bottomRight=19;
public static final int View_sel_background_ripple_mask_corner_topLeft=20;
public static final int View_sel_background_ripple_mask_corner_topRight=21;
public static final int View_sel_background_ripple_mask_corners=22;
public static final int View_sel_background_ripple_mask_shape=23;
public static final int View_sel_background_selected=24;
public static final int View_sel_background_shape=25;
public static final int View_theme=26;
}
public static final class id{
public static final int background=0x7f090040;
public static final int btn_back=0x7f090058;
public static final int btn_enter=0x7f09005e;
public static final int circle=0x7f090087;
public static final int foreground=0x7f0900d6;
public static final int image=0x7f090104;
public static final int image_selected=0x7f090113;
public static final int line=0x7f090135;
public static final int list_image=0x7f09013d;
public static final int oval=0x7f0901b0;
public static final int rect=0x7f0901cf;
public static final int ring=0x7f0901d6;
}
public static final class layout{
public static final int activity_image_selector=0x7f0b0023;
public static final int imageselector_item=0x7f0b0073;
}
public static final class string{
public static final int graffiti_imageselector_app_name=0x7f0f0070;
}
}
