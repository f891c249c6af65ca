/*
 * Int ids for mipmap image resources, all sharing type byte 0x0e; their entry indices have gaps,
 * so each id must be read from its own field.
 */
package com.zenralix.globalads.application;

public final class R$mipmap {
    public static final int guide_bg = 0x7f0e0000;
    public static final int guide_bg_left = 0x7f0e0001;
    public static final int guide_bg_top = 0x7f0e0002;
    public static final int ic_baidu_content_express_video_list_play_icon_big = 0x7f0e0004;
    public static final int ic_launcher = 0x7f0e0010;
}
