package com.u51.android.rpb.ui.dialog.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alnevio.common.DensityUtil;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.ui.widget.WheelLocationPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationDialogTest {

    /** The province (0) and city (1) wheels of the dialog's picker. */
    static ViewGroup picker(LocationDialog dialog) {
        return Screens.find(dialog.getWindow().getDecorView(), WheelLocationPicker.class);
    }

    @Test
    public void theWheelsPickAProvinceFromTheAssetAndOneOfItsCities() throws Exception {
        Activity host = Screens.host();
        LocationDialog dialog = new LocationDialog(host);
        dialog.show();
        ViewGroup picker = picker(dialog);
        float row = DensityUtil.dpToPx(host, 25);

        Screens.drag(picker.getChildAt(1), 0, row);
        Screens.drag(picker.getChildAt(0), 2, row);
        assertEquals("浙江", dialog.getProvince());
        assertEquals("杭州", dialog.getCity());
        Screens.drag(picker.getChildAt(1), 1, row);
        assertEquals("宁波", dialog.getCity());

        picker.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 200, 0));
        picker.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        assertFalse(dialog.rightButton.isEnabled());
        picker.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_UP, 50, 150, 0));
        Screens.until(() -> dialog.rightButton.isEnabled());
        assertTrue(dialog.getCity().matches("温州|绍兴"));
    }
}
