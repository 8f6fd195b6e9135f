package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int adSize = 2130968614;
        public static final int adSizes = 2130968615;
        public static final int adUnitId = 2130968616;
        public static final int buttonSize = 2130968657;
        public static final int circleCrop = 2130968672;
        public static final int colorScheme = 2130968690;
        public static final int imageAspectRatio = 2130968824;
        public static final int imageAspectRatioAdjust = 2130968825;
        public static final int layoutManager = 2130968838;
        public static final int reverseLayout = 2130968949;
        public static final int scopeUris = 2130968951;
        public static final int spanCount = 2130968966;
        public static final int stackFromEnd = 2130968972;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099699;
        public static final int common_google_signin_btn_text_dark_default = 2131099700;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099701;
        public static final int common_google_signin_btn_text_dark_focused = 2131099702;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099703;
        public static final int common_google_signin_btn_text_light = 2131099704;
        public static final int common_google_signin_btn_text_light_default = 2131099705;
        public static final int common_google_signin_btn_text_light_disabled = 2131099706;
        public static final int common_google_signin_btn_text_light_focused = 2131099707;
        public static final int common_google_signin_btn_text_light_pressed = 2131099708;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165359;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165360;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165361;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230824;
        public static final int common_google_signin_btn_icon_dark = 2131230825;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230826;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230827;
        public static final int common_google_signin_btn_icon_light = 2131230830;
        public static final int common_google_signin_btn_icon_light_focused = 2131230831;
        public static final int common_google_signin_btn_icon_light_normal = 2131230832;
        public static final int common_google_signin_btn_text_dark = 2131230834;
        public static final int common_google_signin_btn_text_dark_focused = 2131230835;
        public static final int common_google_signin_btn_text_dark_normal = 2131230836;
        public static final int common_google_signin_btn_text_light = 2131230839;
        public static final int common_google_signin_btn_text_light_focused = 2131230840;
        public static final int common_google_signin_btn_text_light_normal = 2131230841;
    }

    public static final class id {
        public static final int adjust_height = 2131361831;
        public static final int adjust_width = 2131361832;
        public static final int auto = 2131361837;
        public static final int center = 2131361852;
        public static final int dark = 2131361904;
        public static final int icon_only = 2131361944;
        public static final int item_touch_helper_previous_elevation = 2131361951;
        public static final int light = 2131361956;
        public static final int none = 2131361982;
        public static final int normal = 2131361983;
        public static final int radio = 2131362013;
        public static final int standard = 2131362060;
        public static final int text = 2131362075;
        public static final int text1 = 2131362076;
        public static final int text2 = 2131362077;
        public static final int toolbar = 2131362090;
        public static final int wide = 2131362109;
        public static final int wrap_content = 2131362112;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427337;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131689569;
        public static final int common_google_play_services_enable_text = 2131689570;
        public static final int common_google_play_services_enable_title = 2131689571;
        public static final int common_google_play_services_install_button = 2131689572;
        public static final int common_google_play_services_install_text = 2131689573;
        public static final int common_google_play_services_install_title = 2131689574;
        public static final int common_google_play_services_notification_ticker = 2131689576;
        public static final int common_google_play_services_unknown_issue = 2131689577;
        public static final int common_google_play_services_unsupported_text = 2131689578;
        public static final int common_google_play_services_update_button = 2131689579;
        public static final int common_google_play_services_update_text = 2131689580;
        public static final int common_google_play_services_update_title = 2131689581;
        public static final int common_google_play_services_updating_text = 2131689582;
        public static final int common_google_play_services_wear_update_text = 2131689583;
        public static final int common_open_on_phone = 2131689584;
        public static final int common_signin_button_text = 2131689585;
        public static final int common_signin_button_text_long = 2131689586;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131755331;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

}
