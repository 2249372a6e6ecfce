package com.baidu.lbsapi;

/**
 * Stand-in for the Baidu panorama SDK, which is not served here: told whether the key was accepted.
 */
public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
