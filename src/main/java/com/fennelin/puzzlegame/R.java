package com.fennelin.puzzlegame;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int ic_background_color = 2131034129;
        public static int ic_launcher_background = 2131034130;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131427328;
        public static int ic_launcher_foreground = 2131427329;
        public static int ic_launcher_round = 2131427330;
    }

    public static final class string {

        private string() {
        }

        public static int app_id = 2131558401;
        public static int app_name = 2131558402;
        public static int firebase_database_url = 2131558425;
        public static int gcm_defaultSenderId = 2131558426;
        public static int google_api_key = 2131558427;
        public static int google_app_id = 2131558428;
        public static int google_crash_reporting_api_key = 2131558429;
        public static int google_storage_bucket = 2131558430;
        public static int project_id = 2131558445;
        public static int signin_other_error = 2131558453;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131623936;
    }

    public static final class xml {

        private xml() {
        }

        public static int remote_config_defaults = 2131755010;
    }

}
