package com.example.admobads;

public final class R {

    public static final class attr {
        public static final int boundaryColor = 2130903164;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int lib_ad_bg = 2131165368;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_stars = 2131296326;
        public static final int adaptive_banner_frame = 2131296327;
        public static final int nativeAction = 2131296576;
        public static final int nativeAd = 2131296577;
        public static final int nativeAdvertiser = 2131296578;
        public static final int nativeBody = 2131296579;
        public static final int nativeHeadline = 2131296580;
        public static final int nativeIcon = 2131296581;
        public static final int nativeMedia = 2131296582;
        public static final int nativePrice = 2131296583;
        public static final int nativeStore = 2131296584;
        public static final int shimmer_view_container = 2131296686;

        private id() {
        }
    }

    public static final class layout {
        public static final int lib_banner_container = 2131492916;
        public static final int lib_banner_placeholder = 2131492917;
        public static final int lib_loading_ad = 2131492918;
        public static final int lib_native_ad_layout = 2131492919;
        public static final int lib_native_container = 2131492920;
        public static final int lib_native_placeholder = 2131492921;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int CustomNativeAdLayout_boundaryColor = 0;
        public static final int[] CustomNativeAdLayout = {2130903164};

        private styleable() {
        }
    }

    private R() {
    }
}
