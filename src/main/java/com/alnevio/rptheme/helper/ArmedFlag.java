/*
 * Flag whose consume returns true on the first call and false on every later call.
 */
package com.alnevio.rptheme.helper;

public final class ArmedFlag {
    private boolean value = true;

    public ArmedFlag() {
        this.value = true;
    }

    public final boolean consume() {
        boolean ret = this.value;
        this.value = false;
        return ret;
    }
}
