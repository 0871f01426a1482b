/*
 * Stand-in for the Baidu location SDK's listener interface (no served jar).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
