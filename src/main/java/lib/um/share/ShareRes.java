/*
 * Groups fixed integer constants by kind (style, string, layout, view id, drawable, dimension,
 * color and animation) into static nested classes. These classes act only as namespaces, so
 * callers write names such as ShareRes.Str.umeng_socialize_share. Every value is a static final
 * int literal, so Java inlines it into calling code at compile time, and changing one here means
 * recompiling those callers. Nothing in the file computes or looks up a value at runtime.
 */
package lib.um.share;

/**
 * resource of share
 */
public final class ShareRes {

    /**
     * Style.umeng_socialize_divider has the same simple name as Color.umeng_socialize_divider, and
     * only the enclosing class tells them apart.
     */
    public static final class Style {
        public static final int umeng_socialize_popup_dialog_anim = 0x7f070032;

        public static final int umeng_socialize_dialog_anim_fade = 0x7f07002c;

        public static final int umeng_socialize_shareboard_animation = 0x7f070033;

        public static final int umeng_socialize_dialog_animations = 0x7f07002d;

        public static final int umeng_socialize_list_item = 0x7f070030;

        public static final int umeng_socialize_action_bar_itemlayout = 0x7f07002b;

        public static final int Theme_UMDialog = 0x7f07000e;

        public static final int umeng_socialize_edit_padding = 0x7f07002f;

        public static final int umeng_socialize_action_bar_item_tv = 0x7f07002a;

        public static final int Theme_UMDefault = 0x7f07000d;

        public static final int ACPLDialog = 0x7f070005;

        public static final int umeng_socialize_popup_dialog = 0x7f070031;

        public static final int umeng_socialize_action_bar_item_im = 0x7f070029;

        public static final int umeng_socialize_divider = 0x7f07002e;

    }

    /**
     * Besides umeng_socialize entries, Str holds four pull_to_refresh labels and one umeng_example
     * entry. Str.umeng_socialize_sina shares its simple name with Drawable.umeng_socialize_sina,
     * so static-importing both would clash.
     */
    public static final class Str {

        public static final int umeng_example_home_btn_plus = 0x7f0d019d;


        public static final int umeng_socialize_tip_blacklist = 0x7f0d01f1;

        public static final int umeng_socialize_text_tencent_no_connection = 0x7f0d01d6;

        public static final int umeng_socialize_text_waitting_message = 0x7f0d01e0;

        public static final int pull_to_refresh_pull_label = 0x7f0d0006;

        public static final int pull_to_refresh_tap_label = 0x7f0d0009;

        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0d01f4;

        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0d01d8;

        public static final int umeng_socialize_text_visitor = 0x7f0d01de;

        public static final int umeng_socialize_sms = 0x7f0d01ba;

        public static final int umeng_socialize_text_weixin_key = 0x7f0d01eb;

        public static final int umeng_socialize_text_loading_message = 0x7f0d01cc;

        public static final int umeng_socialize_msg_min = 0x7f0d01b1;

        public static final int umeng_socialize_text_qq_zone_key = 0x7f0d01d2;

        public static final int umeng_socialize_text_facebook_key = 0x7f0d01c2;

        public static final int pull_to_refresh_release_label = 0x7f0d0008;

        public static final int umeng_socialize_back = 0x7f0d01a6;

        public static final int umeng_socialize_text_kakao_key = 0x7f0d01c8;

        public static final int umeng_socialize_text_ucenter = 0x7f0d01dc;

        public static final int umeng_socialize_text_waitting = 0x7f0d01df;

        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0d01c9;

        public static final int umeng_socialize_tip_loginfailed = 0x7f0d01f2;

        public static final int umeng_socialize_text_instagram_key = 0x7f0d01c7;

        public static final int umeng_socialize_text_pocket_key = 0x7f0d01d0;

        public static final int umeng_socialize_text_flickr_key = 0x7f0d01c3;

        public static final int umeng_socialize_text_tencent_key = 0x7f0d01d5;

        public static final int umeng_socialize_text_choose_account = 0x7f0d01be;

        public static final int umeng_socialize_text_waitting_qq = 0x7f0d01e1;

        public static final int umeng_socialize_cancel_btn_str = 0x7f0d01a7;

        public static final int umeng_socialize_near_At = 0x7f0d01b3;

        public static final int umeng_socialize_comment_detail = 0x7f0d01a9;

        public static final int umeng_socialize_text_unauthorize = 0x7f0d01dd;

        public static final int umeng_socialize_text_waitting_qzone = 0x7f0d01e2;

        public static final int umeng_socialize_text_waitting_share = 0x7f0d01e4;

        public static final int umeng_socialize_text_waitting_redirect = 0x7f0d01e3;

        public static final int umeng_socialize_text_foursquare_key = 0x7f0d01c4;

        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0d01f3;

        public static final int umeng_socialize_text_tencent_no_install = 0x7f0d01d7;

        public static final int umeng_socialize_share_content = 0x7f0d01b8;

        public static final int umeng_socialize_send = 0x7f0d01b5;

        public static final int umeng_socialize_text_comment_hint = 0x7f0d01bf;

        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0d01e6;

        public static final int umeng_socialize_text_waitting_weixin = 0x7f0d01e5;

        public static final int umeng_socialize_text_sina_key = 0x7f0d01d4;

        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0d01e9;

        public static final int umeng_socialize_text_more_key = 0x7f0d01ce;

        public static final int umeng_socialize_share = 0x7f0d01b7;

        public static final int umeng_socialize_text_evernote_key = 0x7f0d01c1;

        public static final int umeng_socialize_text_friend_list = 0x7f0d01c5;

        public static final int umeng_socialize_network_break_alert = 0x7f0d01b4;

        public static final int umeng_socialize_text_line_key = 0x7f0d01ca;

        public static final int umeng_socialize_text_alipay_key = 0x7f0d01bc;

        public static final int pull_to_refresh_refreshing_label = 0x7f0d0007;

        public static final int umeng_socialize_text_yixin_key = 0x7f0d01ef;

        public static final int umeng_socialize_text_qq_key = 0x7f0d01d1;

        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0d01e8;

        public static final int umeng_socialize_login = 0x7f0d01ad;

        public static final int umeng_socialize_mail = 0x7f0d01af;

        public static final int umeng_socialize_msg_hor = 0x7f0d01b0;

        public static final int umeng_socialize_img_des = 0x7f0d01ac;

        public static final int umeng_socialize_text_waitting_yixin = 0x7f0d01e7;

        public static final int umeng_socialize_sina = 0x7f0d01b9;

        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0d01d9;

        public static final int umeng_socialize_text_tumblr_key = 0x7f0d01da;

        public static final int umeng_socialize_comment = 0x7f0d01a8;

        public static final int umeng_socialize_content_hint = 0x7f0d01aa;

        public static final int umeng_socialize_friends = 0x7f0d01ab;

        public static final int umeng_socialize_login_qq = 0x7f0d01ae;

        public static final int umeng_socialize_msg_sec = 0x7f0d01b2;

        public static final int umeng_socialize_send_btn_str = 0x7f0d01b6;

        public static final int umeng_socialize_text_add_custom_platform = 0x7f0d01bb;

        public static final int umeng_socialize_text_authorize = 0x7f0d01bd;

        public static final int umeng_socialize_text_douban_key = 0x7f0d01c0;

        public static final int umeng_socialize_text_googleplus_key = 0x7f0d01c6;

        public static final int umeng_socialize_text_linkedin_key = 0x7f0d01cb;

        public static final int umeng_socialize_text_login_fail = 0x7f0d01cd;

        public static final int umeng_socialize_text_pinterest_key = 0x7f0d01cf;

        public static final int umeng_socialize_text_renren_key = 0x7f0d01d3;

        public static final int umeng_socialize_text_twitter_key = 0x7f0d01db;

        public static final int umeng_socialize_text_weixin_fav_key = 0x7f0d01ea;

        public static final int umeng_socialize_text_wenxin_fav = 0x7f0d01ec;

        public static final int umeng_socialize_text_whatsapp_key = 0x7f0d01ed;

        public static final int umeng_socialize_text_ydnote_key = 0x7f0d01ee;

        public static final int umeng_socialize_text_yixincircle_key = 0x7f0d01f0;


    }

    public static final class Layout {

        public static final int umeng_socialize_post_share = 0x7f0400ad;

        public static final int umeng_socialize_shareboard_item = 0x7f0400ae;

        public static final int umeng_socialize_titile_bar = 0x7f0400af;
        public static final int umeng_socialize_oauth_dialog = 0x7f0400ac;
    }

    /**
     * Id also holds webView and progress_bar_parent, which lack the umeng_socialize prefix, so a
     * search by that prefix alone misses them.
     */
    public static final class Id {
        public static final int umeng_socialize_location_progressbar = 0x7f0b0248;

        public static final int umeng_socialize_title_middle_left = 0x7f0b0255;

        public static final int umeng_socialize_share_bottom_area = 0x7f0b0244;

        public static final int umeng_socialize_shareboard_image = 0x7f0b0250;

        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0b0251;

        public static final int umeng_socialize_titlebar = 0x7f0b023e;
        public static final int webView = 0x7f0b0241;

        public static final int umeng_socialize_share_at = 0x7f0b0249;

        public static final int umeng_socialize_title_middle_right = 0x7f0b0256;

        public static final int umeng_socialize_share_image = 0x7f0b024a;

        public static final int umeng_socialize_title_bar_rightBt = 0x7f0b0257;

        public static final int umeng_socialize_share_previewImg = 0x7f0b024b;

        public static final int umeng_socialize_follow_check = 0x7f0b0240;

        public static final int umeng_socialize_share_titlebar = 0x7f0b0243;

        public static final int umeng_socialize_title_bar_leftBt = 0x7f0b0252;

        public static final int umeng_socialize_follow_layout = 0x7f0b0245;

        public static final int umeng_socialize_location_ic = 0x7f0b0247;

        public static final int umeng_socialize_share_root = 0x7f0b021e;

        public static final int umeng_socialize_share_word_num = 0x7f0b024f;

        public static final int umeng_socialize_share_location = 0x7f0b0246;

        public static final int progress_bar_parent = 0x7f0b0242;

        public static final int umeng_socialize_title_bar_middleTv = 0x7f0b0253;

        public static final int umeng_socialize_follow = 0x7f0b023f;

        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0b0254;

        public static final int umeng_socialize_share_previewImg_remove = 0x7f0b024c;

        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0b0258;

        public static final int umeng_socialize_share_edittext = 0x7f0b024e;

        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0b024d;

    }
    /**
     * umeng_socialize_title_back_bt and umeng_socialize_title_right_bt are each followed by a
     * normal and a selected variant with the same base name.
     */
    public static final class Drawable {
        public static final int umeng_socialize_share_music = 0x7f020202;

        public static final int umeng_socialize_fav = 0x7f0201fe;
        public static final int umeng_socialize_more = 0x7f0201ff;
        public static final int umeng_socialize_qq = 0x7f020200;
        public static final int umeng_socialize_qzone = 0x7f020201;
        public static final int umeng_socialize_share_pic = 0x7f020203;
        public static final int umeng_socialize_share_video = 0x7f020204;
        public static final int umeng_socialize_shareboard_item_background = 0x7f020205;
        public static final int umeng_socialize_sina = 0x7f020206;
        public static final int umeng_socialize_title_back_bt = 0x7f020207;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f020208;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f020209;
        public static final int umeng_socialize_title_right_bt = 0x7f02020a;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f02020b;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f02020c;
        public static final int umeng_socialize_wechat = 0x7f02020d;
        public static final int umeng_socialize_window_shadow_pad = 0x7f02020e;
        public static final int umeng_socialize_wxcircle = 0x7f02020f;
        public static final int umeng_socialize_x_button = 0x7f020210;
    }

    /**
     * alphabet_size is the one Dimen entry without the umeng_socialize prefix.
     */
    public static final class Dimen {
        public static final int umeng_socialize_pad_window_height = 0x7f060082;
        public static final int umeng_socialize_pad_window_width = 0x7f060083;
        public static final int alphabet_size = 0x7f060006;
    }

    public static final class Color {
        public static final int umeng_socialize_list_item_bgcolor = 0x7f0a007e;
        public static final int umeng_socialize_list_item_textcolor = 0x7f0a007f;
        public static final int umeng_socialize_color_group = 0x7f0a0079;
        public static final int umeng_socialize_comments_bg = 0x7f0a007a;
        public static final int umeng_socialize_divider = 0x7f0a007b;
        public static final int umeng_socialize_edit_bg = 0x7f0a007c;
        public static final int umeng_socialize_grid_divider_line = 0x7f0a007d;
        public static final int umeng_socialize_text_friends_list = 0x7f0a0080;
        public static final int umeng_socialize_text_share_content = 0x7f0a0081;
        public static final int umeng_socialize_text_time = 0x7f0a0082;
        public static final int umeng_socialize_text_title = 0x7f0a0083;
        public static final int umeng_socialize_text_ucenter = 0x7f0a0084;
        public static final int umeng_socialize_ucenter_bg = 0x7f0a0085;
    }
    /**
     * The entries come in in/out pairs with matching base names: fade, shareboard_animation and
     * slide from_bottom.
     */
    public static final class Anim {
        public static final int umeng_socialize_fade_in = 0x7f050025;
        public static final int umeng_socialize_fade_out = 0x7f050026;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f050027;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f050028;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f050029;
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f05002a;
    }
}
