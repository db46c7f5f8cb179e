package com.draviren.pakistani_milli_naghmay;

@SuppressWarnings("checkstyle:all") // Supress checkstyle for the generated file.
public final class R {

    private R() {

    }

    /** Color resource identifiers. */
    public static final class color {
        private color() {
        }

        public static final int black = 2131099695;
        public static final int black_b = 2131099696;
        public static final int black_l = 2131099697;
        public static final int purple_200 = 2131100259;
        public static final int purple_500 = 2131100260;
        public static final int purple_700 = 2131100261;
        public static final int teal_200 = 2131100275;
        public static final int teal_700 = 2131100276;
        public static final int white = 2131100282;

    }

    /** Drawable resource identifiers. */
    public static final class drawable {
        private drawable() {
        }

        public static final int back = 2131230856;
        public static final int back_icon = 2131230857;
        public static final int exit = 2131230890;
        public static final int fast_forward = 2131230970;
        public static final int fast_rewind = 2131230971;
        public static final int ic_launcher_background = 2131230976;
        public static final int ic_launcher_foreground = 2131230977;
        public static final int icon2 = 2131230986;
        public static final int iconuncer = 2131230987;
        public static final int more_apps = 2131231006;
        public static final int next_icon = 2131231019;
        public static final int pause_icon = 2131231032;
        public static final int play_icon = 2131231033;
        public static final int previous_icon = 2131231034;
        public static final int rate_icon = 2131231037;
        public static final int seek_bar = 2131231040;
        public static final int seekbar = 2131231041;
        public static final int share_icon = 2131231042;

    }

    /** String resource identifiers. */
    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886108;
        public static final int base_url = 2131886109;
        public static final int close = 2131886118;
        public static final int open = 2131886287;

    }

    /** Style resource identifiers. */
    public static final class style {
        private style() {
        }

        public static final int Theme_Pakistani_Milli_Naghmay = 2131952229;

    }

    /** Mipmap resource identifiers. */
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

    }

    /** Layout resource identifiers. */
    public static final class layout {
        private layout() {
        }

        public static final int activity_main = 2131558428;
        public static final int activity_player = 2131558429;
        public static final int activity_splash = 2131558430;
        public static final int item_layout = 2131558461;
        public static final int layout_haeder = 2131558462;

    }

    /** Id resource identifiers. */
    public static final class id {
        private id() {
        }

        public static final int appShare = 2131361880;
        public static final int appname = 2131361881;
        public static final int back_icon = 2131361889;
        public static final int cardview = 2131361915;
        public static final int cons2 = 2131361940;
        public static final int drawellayout = 2131361984;
        public static final int exit = 2131361997;
        public static final int icon = 2131362081;
        public static final int img2 = 2131362090;
        public static final int laonotestitle = 2131362108;
        public static final int loadingbarsplashscreen = 2131362120;
        public static final int logo1 = 2131362121;
        public static final int maxBannerAd = 2131362144;
        public static final int moreapps = 2131362156;
        public static final int navigationview = 2131362205;
        public static final int play_card = 2131362242;
        public static final int play_icon = 2131362243;
        public static final int rateus = 2131362249;
        public static final int rewind_icon = 2131362257;
        public static final int rv = 2131362264;
        public static final int rvCV = 2131362265;
        public static final int seekbar = 2131362286;
        public static final int skip_icon = 2131362300;
        public static final int text = 2131362353;
        public static final int txtsongEnd = 2131362386;
        public static final int txtsongname = 2131362387;
        public static final int txtsongstart = 2131362388;
        public static final int txtview2 = 2131362389;
        public static final int txtview3 = 2131362390;

    }

    /** Menu resource identifiers. */
    public static final class menu {
        private menu() {
        }

        public static final int nav_manu = 2131623939;

    }

}
