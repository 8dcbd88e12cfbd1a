package com.priladex.letterindex;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int emotionstore_progresscancelbtn=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int search_bar_edit_normal=0x7f020024;
        public static final int search_bar_edit_pressed=0x7f020025;
        public static final int search_bar_edit_selector=0x7f020026;
        public static final int search_bar_icon_normal=0x7f020027;
        public static final int show_head_toast_bg=0x7f020028;
        public static final int sidebar_background=0x7f020029;
    }
    public static final class id {
        public static final int action_settings=0x7f0900a4;
    }
    public static final class layout {
        public static final int activity_main=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
