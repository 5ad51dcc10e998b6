package com.markupartist.android.widget.pulltorefresh;

public final class R {
    public static final class drawable {
        public static final int ic_pulltorefresh_arrow=0x7f020098;
        public static final int icon=0x7f020099;
        public static final int pull_to_refresh_header_background=0x7f0200ad;
    }
    public static final class id {
        public static final int pull_to_refresh_header=0x7f0d008f;
        public static final int pull_to_refresh_image=0x7f0d0091;
        public static final int pull_to_refresh_progress=0x7f0d0090;
        public static final int pull_to_refresh_text=0x7f0d0092;
        public static final int pull_to_refresh_updated_at=0x7f0d0093;
    }
    public static final class layout {
        public static final int pull_to_refresh_header=0x7f030031;
    }
    public static final class string {
        public static final int app_name=0x7f070031;
        public static final int pull_to_refresh_pull_label=0x7f070029;
        public static final int pull_to_refresh_refreshing_label=0x7f07002a;
        public static final int pull_to_refresh_release_label=0x7f07002b;
        public static final int pull_to_refresh_tap_label=0x7f07002c;
    }
}
