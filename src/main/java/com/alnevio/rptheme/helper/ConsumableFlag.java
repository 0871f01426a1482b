/*
 * Re-armable flag: starts set; consume returns and clears it, and arm sets it again.
 */
package com.alnevio.rptheme.helper;

public final class ConsumableFlag {

    private boolean value = true;

    public final void arm() {
        value = true;
    }

    public final boolean consume() {
        boolean ret = value;
        value = false;
        return ret;
    }
}
