/*
 * Starts driving directions in one of three external map apps. Each openX method builds that app's
 * URI, containing the destination coordinates and the URI-encoded name, then open fires an
 * ACTION_VIEW intent restricted to that app's package. The isXInstalled checks let callers offer
 * only the apps present on the device.
 */
package com.dalmezo.streetview.naming;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * 调起腾讯、高德、百度地图 App 导航到目的地
 */
public class MapNavigationUtils {
    private static final String TENCENT = "com.tencent.map";
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";

    /**
     * Checks for the app by package lookup: getPackageInfo throws NameNotFoundException when the
     * package is absent, and that case maps to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isTencentInstalled(Context context) {
        return isInstalled(context, TENCENT);
    }

    public static boolean isAmapInstalled(Context context) {
        return isInstalled(context, AMAP);
    }

    public static boolean isBaiduInstalled(Context context) {
        return isInstalled(context, BAIDU);
    }

    /**
     * setPackage limits the intent to one app, so startActivity throws ActivityNotFoundException
     * if that app is missing; check the matching isXInstalled first. FLAG_ACTIVITY_NEW_TASK allows
     * a non-Activity context to start it.
     */
    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Coordinates are appended unencoded, as Java double strings. For example, (39.9, 116.4) with
     * the name "A B" yields to=A%20B&tocoord=39.9,116.4.
     */
    public static void openTencent(Context context, LatLng latLng, String name) {
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                + "&tocoord=" + latLng.latitude + "," + latLng.longitude);
    }

    public static void openAmap(Context context, LatLng latLng, String name) {
        open(context, AMAP, "amapuri://route/plan/?dlat=" + latLng.latitude + "&dlon=" + latLng.longitude
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    /**
     * Sends coord_type=bd09ll, so the receiving app reads latLng as coordinates in that system;
     * the name follows a | separator inside the destination parameter.
     */
    public static void openBaidu(Context context, LatLng latLng, String name) {
        open(context, BAIDU, "baidumap://map/direction?destination=latlng:" + latLng.latitude + "," + latLng.longitude
                + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving");
    }
}
