/*
 * Requests runtime permissions on behalf of a Fragment. request first calls hasPermissions and, if
 * every permission is already held, calls onGranted immediately. Otherwise it finds or adds a
 * headless PermissionFragment under the given tag in the child FragmentManager and asks it to
 * request the permissions. The system's answer arrives in onRequestPermissionsResult, which maps
 * it to onGranted or onDenied.
 */
package com.dalmezo.streetview.naming;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 权限申请：通过一个无界面的子 Fragment 申请，结果回到 callback
 */
public class PermissionUtils {
    public static final String permissionTag = "PermissionFragment";
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static class SimplePermissionCallback implements PermissionCallback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }

    /**
     * Returns true only when every listed permission is granted; an empty list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void request(Fragment fragment, String tag, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(fragment.requireContext(), permissions)) {
            callback.onGranted();
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        PermissionFragment permissionFragment = (PermissionFragment) manager.findFragmentByTag(tag);
        if (permissionFragment == null) {
            permissionFragment = new PermissionFragment();
            // commitNow attaches the fragment synchronously, so it is already added before request
            // calls requestPermissions on it. Reusing the fragment by tag means repeated calls
            // share a single instance.
            manager.beginTransaction().add(permissionFragment, tag).commitNow();
        }
        permissionFragment.request(permissions, callback);
    }

    public static class PermissionFragment extends Fragment {
        private PermissionCallback callback;

        /**
         * Each call replaces any earlier callback, so only the most recent request on this
         * fragment gets an answer. The request code is always 1.
         */
        void request(String[] permissions, PermissionCallback callback) {
            this.callback = callback;
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // No callback means request never ran on this instance (for example, after the
            // fragment was recreated), so the result is dropped.
            if (callback == null) {
                return;
            }
            // An empty grantResults, which the system delivers when the request is interrupted,
            // counts as denied. Otherwise every entry must be granted; for example, [GRANTED,
            // DENIED] leads to onDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
