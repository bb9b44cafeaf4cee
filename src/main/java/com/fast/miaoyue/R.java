package com.fast.miaoyue;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int black = 0x7f030002;
        public static int editor_bg = 0x7f030005;
        public static int login_link_blue = 0x7f030014;
        public static int primary = 0x7f03001b;
        public static int primary_dark = 0x7f03001c;
        public static int secondary = 0x7f03001e;
        public static int secondary_dark = 0x7f03001f;
        public static int white = 0x7f030022;
    }
    public static final class dimen {
        private dimen() {}
        public static int activity_horizontal_margin = 0x7f040000;
        public static int activity_vertical_margin = 0x7f040001;
    }
}
