/*
 * Groups the resource ids the scan card screen uses: one layout, one view id and one string, each
 * nested class exposing a single resId constant.
 */
package com.alnevio.scancard;

public final class ScanCardResources {
    /**
     * The ids come from this build's generated R.
     */
    public static final class LayoutResources {
        public static final int resId = R.layout.scan_card_activity;
    }

    public static final class IdResources {
        public static final int resId = R.id.scan_card_camera_preview_id;
    }

    public static final class StringResources {
        public static final int resId = R.string.scan_card_hint;
    }

}
