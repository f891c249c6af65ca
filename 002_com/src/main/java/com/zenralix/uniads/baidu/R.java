package com.zenralix.uniads.baidu;

public final class R {
    public static final class drawable {
        public static final int bd_bg_square_round_corner_blue = 2131230818;
        public static final int bd_progress_bar_horizontal_blue = 2131230819;
        public static final int ic_stat_bd_notif_download = 2131231043;
    }

    public static final class id {
        public static final int btn_action = 2131296417;
        public static final int content_layout = 2131296502;
        public static final int content_status = 2131296503;
        public static final int content_text = 2131296504;
        public static final int left_icon = 2131297793;
        public static final int notification_container = 2131297946;
        public static final int notification_title = 2131297949;
        public static final int progress_bar = 2131298005;
    }

    public static final class layout {
        public static final int mobads_cutom_notification_layout = 2131493288;
    }

    public static final class style {
        public static final int bd_activity_dialog_theme = 2131887534;
        public static final int bd_custom_notification_text = 2131887535;
        public static final int bd_custom_notification_title = 2131887536;
        public static final int bd_custom_progress_bar = 2131887537;
    }
}
