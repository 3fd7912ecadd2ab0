package com.fenvalor;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in = 0x7f01001f;
    public static final int fade_out = 0x7f010021;
    public static final int slide_in_left = 0x7f010036;
    public static final int slide_in_right = 0x7f010037;
    public static final int slide_out_left = 0x7f010039;
    public static final int slide_out_right = 0x7f01003a;
    public static final int slide_up = 0x7f01003b;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f060024;
    public static final int colorAccent = 0x7f060042;
    public static final int colorPrimary = 0x7f06007a;
    public static final int colorPrimaryDark = 0x7f06007b;
    public static final int gray = 0x7f0600ce;
    public static final int purple_200 = 0x7f06036c;
    public static final int purple_500 = 0x7f06036d;
    public static final int purple_700 = 0x7f06036e;
    public static final int teal_200 = 0x7f06037b;
    public static final int teal_700 = 0x7f06037c;
    public static final int white = 0x7f060386;

    private color() {}
  }

  public static final class dimen {
    public static final int auto_carousel_padding_horizontal = 0x7f0702de;
    public static final int auto_carousel_padding_vertical = 0x7f0702df;
    public static final int big_img_height = 0x7f0702e0;
    public static final int big_img_marginTop = 0x7f0702e1;
    public static final int chronometer_font_size = 0x7f0702e7;
    public static final int five_cta_icon_margin = 0x7f070337;
    public static final int flipper_height = 0x7f070338;
    public static final int large_icon = 0x7f070343;
    public static final int manual_carousel_arrow = 0x7f0704c9;
    public static final int metadata_font_size = 0x7f0704ef;
    public static final int metadata_margin_x = 0x7f0704f0;
    public static final int metadata_small_icon_x = 0x7f0704f1;
    public static final int metadata_small_icon_y = 0x7f0704f2;
    public static final int metadata_title_margin_horizontal = 0x7f0704f3;
    public static final int metadata_title_margin_vertical = 0x7f0704f4;
    public static final int msg_font_size = 0x7f0704f5;
    public static final int padding_horizontal = 0x7f0705d0;
    public static final int padding_micro = 0x7f0705d1;
    public static final int padding_negative = 0x7f0705d2;
    public static final int padding_vertical = 0x7f0705d3;
    public static final int product_display_button_height = 0x7f0705d4;
    public static final int rating_big_img = 0x7f0705d5;
    public static final int rating_star = 0x7f0705d6;
    public static final int rating_text = 0x7f0705d7;
    public static final int small_layout_margin = 0x7f0705d8;
    public static final int title_font_size = 0x7f0705df;

    private dimen() {}
  }

  public static final class drawable {
    public static final int btn_ripple_background = 0x7f0800ed;
    public static final int divider20p = 0x7f080126;
    public static final int divider8p = 0x7f080127;
    public static final int dot_active = 0x7f08012b;
    public static final int dot_inactive = 0x7f08012c;
    public static final int favorite_border_selected = 0x7f080130;
    public static final int favorite_border_unselected = 0x7f080131;
    public static final int favorite_selected = 0x7f080132;
    public static final int favorite_unselected = 0x7f080133;
    public static final int ic_bell_white_24dp = 0x7f08015e;
    public static final int ic_grey_circle = 0x7f08019c;
    public static final int ic_launcher_background = 0x7f0801a4;
    public static final int ic_launcher_foreground = 0x7f0801a5;
    public static final int indicator_background = 0x7f08021c;
    public static final int placeholder_carousal = 0x7f080268;
    public static final int pt_arrow_back = 0x7f08026a;
    public static final int pt_arrow_forward = 0x7f08026b;
    public static final int pt_close = 0x7f08026c;
    public static final int pt_dot_sep = 0x7f08026d;
    public static final int pt_image = 0x7f08026e;
    public static final int pt_star_filled = 0x7f08026f;
    public static final int pt_star_outline = 0x7f080270;
    public static final int ripple_circuler_shape = 0x7f080276;
    public static final int rounded_shape = 0x7f080277;
    public static final int scrim = 0x7f080279;
    public static final int star_border_selected = 0x7f08027d;
    public static final int star_border_unselected = 0x7f08027e;
    public static final int star_selected = 0x7f08027f;
    public static final int star_unselected = 0x7f080280;

    private drawable() {}
  }

  public static final class id {
    public static final int actionButton = 0x7f0a0033;
    public static final int actionButton1 = 0x7f0a0034;
    public static final int actionButton2 = 0x7f0a0035;
    public static final int fenvalorDialogWebView = 0x7f0a0061;
    public static final int app_name = 0x7f0a0062;
    public static final int bigContent = 0x7f0a0077;
    public static final int big_image = 0x7f0a0078;
    public static final int buy_price = 0x7f0a00e3;
    public static final int card21 = 0x7f0a00e8;
    public static final int card22 = 0x7f0a00e9;
    public static final int card31 = 0x7f0a00ea;
    public static final int card32 = 0x7f0a00eb;
    public static final int card33 = 0x7f0a00ec;
    public static final int card41 = 0x7f0a00ed;
    public static final int card42 = 0x7f0a00ee;
    public static final int card43 = 0x7f0a00ef;
    public static final int card44 = 0x7f0a00f0;
    public static final int card51 = 0x7f0a00f1;
    public static final int card52 = 0x7f0a00f2;
    public static final int card53 = 0x7f0a00f3;
    public static final int card54 = 0x7f0a00f4;
    public static final int card55 = 0x7f0a00f5;
    public static final int carousel_image = 0x7f0a00f7;
    public static final int carousel_image_left = 0x7f0a00f8;
    public static final int carousel_image_right = 0x7f0a00f9;
    public static final int carousel_relative_layout = 0x7f0a00fa;
    public static final int chronometer = 0x7f0a010f;
    public static final int close = 0x7f0a0115;
    public static final int content_view_big = 0x7f0a0131;
    public static final int content_view_small = 0x7f0a0132;
    public static final int cta1 = 0x7f0a013a;
    public static final int cta2 = 0x7f0a013b;
    public static final int cta3 = 0x7f0a013c;
    public static final int cta4 = 0x7f0a013d;
    public static final int cta5 = 0x7f0a013e;
    public static final int flipper_img = 0x7f0a01b5;
    public static final int image21 = 0x7f0a01e8;
    public static final int image22 = 0x7f0a01e9;
    public static final int image31 = 0x7f0a01ea;
    public static final int image32 = 0x7f0a01eb;
    public static final int image33 = 0x7f0a01ec;
    public static final int image41 = 0x7f0a01ed;
    public static final int image42 = 0x7f0a01ee;
    public static final int image43 = 0x7f0a01ef;
    public static final int image44 = 0x7f0a01f0;
    public static final int image51 = 0x7f0a01f1;
    public static final int image52 = 0x7f0a01f2;
    public static final int image53 = 0x7f0a01f3;
    public static final int image54 = 0x7f0a01f4;
    public static final int image55 = 0x7f0a01f5;
    public static final int large_icon = 0x7f0a0281;
    public static final int leftArrowPos0 = 0x7f0a030c;
    public static final int metadata = 0x7f0a03a6;
    public static final int msg = 0x7f0a03b4;
    public static final int overlay_layout = 0x7f0a040b;
    public static final int product_action = 0x7f0a0428;
    public static final int product_name = 0x7f0a042a;
    public static final int product_price = 0x7f0a042b;
    public static final int rating_lyt_image = 0x7f0a0435;
    public static final int rating_lyt_text = 0x7f0a0436;
    public static final int rel_lyt = 0x7f0a0456;
    public static final int rightArrowPos0 = 0x7f0a045f;
    public static final int sep = 0x7f0a04b3;
    public static final int sep_subtitle = 0x7f0a04b4;
    public static final int small_icon = 0x7f0a04c2;
    public static final int small_image1 = 0x7f0a04c3;
    public static final int small_image2 = 0x7f0a04c4;
    public static final int small_image3 = 0x7f0a04c5;
    public static final int star1 = 0x7f0a04da;
    public static final int star2 = 0x7f0a04db;
    public static final int star3 = 0x7f0a04dc;
    public static final int star4 = 0x7f0a04dd;
    public static final int star5 = 0x7f0a04de;
    public static final int subtitle = 0x7f0a04ef;
    public static final int tVRatingConfirmation = 0x7f0a04f6;
    public static final int text1 = 0x7f0a0512;
    public static final int text2 = 0x7f0a0513;
    public static final int text3 = 0x7f0a0514;
    public static final int text4 = 0x7f0a0515;
    public static final int text5 = 0x7f0a0516;
    public static final int timestamp = 0x7f0a053a;
    public static final int title = 0x7f0a053b;
    public static final int view_flipper = 0x7f0a0699;

    private id() {}
  }

  public static final class layout {
    public static final int action_button = 0x7f0d001c;
    public static final int activity_main = 0x7f0d001f;
    public static final int auto_carousel_five = 0x7f0d0025;
    public static final int auto_carousel_four = 0x7f0d0026;
    public static final int auto_carousel_three = 0x7f0d0027;
    public static final int auto_carousel_two = 0x7f0d0028;
    public static final int content_view_small_multi_line_msg = 0x7f0d003f;
    public static final int content_view_small_single_line_msg = 0x7f0d0040;
    public static final int cv_small_text_only = 0x7f0d0043;
    public static final int cv_small_zero_bezel = 0x7f0d0044;
    public static final int dialog_webview = 0x7f0d005a;
    public static final int five_cta_collapsed = 0x7f0d005e;
    public static final int five_cta_expanded = 0x7f0d005f;
    public static final int image_only_big = 0x7f0d008e;
    public static final int image_view_rounded = 0x7f0d008f;
    public static final int indicator_five_five = 0x7f0d0092;
    public static final int indicator_five_four = 0x7f0d0093;
    public static final int indicator_five_one = 0x7f0d0094;
    public static final int indicator_five_three = 0x7f0d0095;
    public static final int indicator_five_two = 0x7f0d0096;
    public static final int indicator_four_four = 0x7f0d0097;
    public static final int indicator_four_one = 0x7f0d0098;
    public static final int indicator_four_three = 0x7f0d0099;
    public static final int indicator_four_two = 0x7f0d009a;
    public static final int indicator_three_one = 0x7f0d009b;
    public static final int indicator_three_three = 0x7f0d009c;
    public static final int indicator_three_two = 0x7f0d009d;
    public static final int indicator_two_one = 0x7f0d009e;
    public static final int indicator_two_two = 0x7f0d009f;
    public static final int layout_small_image_left = 0x7f0d0127;
    public static final int layout_small_image_right = 0x7f0d0128;
    public static final int manual_carousel = 0x7f0d0147;
    public static final int metadata = 0x7f0d0159;
    public static final int overlay = 0x7f0d0193;
    public static final int product_display_linear_expanded = 0x7f0d019e;
    public static final int product_display_template = 0x7f0d019f;
    public static final int rating = 0x7f0d01a8;
    public static final int style_basic = 0x7f0d01bf;
    public static final int timer = 0x7f0d01c4;
    public static final int timer_collapsed = 0x7f0d01c5;
    public static final int zero_bezel = 0x7f0d01cd;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f1301dd;
    public static final int hello_blank_fragment = 0x7f130249;

    private string() {}
  }

  public static final class style {
    public static final int FenvalorAlertDialogTheme = 0x7f14000b;
    public static final int Dialog = 0x7f14012a;
    public static final int ManualCarouselArrowFwd = 0x7f140131;
    public static final int ManualCarouselArrowRev = 0x7f140132;
    public static final int MetaData = 0x7f140147;
    public static final int PushMessage = 0x7f140157;
    public static final int PushMessageMultiLine = 0x7f140158;
    public static final int PushTitle = 0x7f140159;
    public static final int Theme_FenvalorSDK = 0x7f14022b;

    private style() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f160001;

    private xml() {}
  }
}
