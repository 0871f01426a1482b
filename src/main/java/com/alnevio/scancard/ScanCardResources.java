package com.alnevio.scancard;

public final class ScanCardResources {
    /**
     * Raw integer ids must match the generated R values of this build.
     */
    public static final class LayoutResources {
        public static final int resId = 2131427599;
    }

    public static final class IdResources {
        public static final int resId = R.id.scan_card_camera_preview_id;
    }

    public static final class StringResources {
        public static final int resId = 2131690805;
    }

}
