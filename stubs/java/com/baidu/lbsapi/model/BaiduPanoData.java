package com.baidu.lbsapi.model;

/**
 * Stand-in for the Baidu panorama SDK, which is not served here: the answer of a panorama look-up.
 */
public class BaiduPanoData {
    private final String pid;

    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    public boolean hasStreetPano() {
        return pid != null;
    }

    public String getPid() {
        return pid;
    }

    @Override
    public String toString() {
        return "BaiduPanoData{pid=" + pid + "}";
    }
}
