/*
 * Serializable holder of one int task bit mask, read and written whole with no per-bit helpers.
 */
package com.alnevio.fund.data.model;

import java.io.Serializable;

public class TaskStatus implements Serializable {
    private static final long serialVersionUID = 1L;
    private int missionbit;//对应位是0没做完、1代表做完

    public int getMissionbit() {
        return missionbit;
    }

    public void setMissionbit(int missionbit) {
        this.missionbit = missionbit;
    }
    
}
