/*
 * Holds integer IDs for mipmap image resources, whose resource-type byte is 0x0e.
 */
package com.global.ads.outside;

public final class R$mipmap {
    public static final int ic_baidu_content_express_video_list_play_icon_big = 0x7f0e0004;
    public static final int ic_launcher = 0x7f0e0010;
}
