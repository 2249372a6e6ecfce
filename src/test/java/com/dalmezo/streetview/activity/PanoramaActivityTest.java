/*
 * Opens PanoramaActivity with a LatLng extra and checks the panorama view's visibility and the
 * toast in three cases: a point with a panorama while online, the same point with no active
 * network, and a point with no panorama.
 */
package com.dalmezo.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.shijiejiejing.maidiwei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PanoramaActivityTest {

    /** A COMMON point whose BD-09 conversion lands on the panorama point at the Forbidden City. */
    private static final LatLng NEAR_PALACE = new LatLng(39.918091, 116.396914);

    /**
     * Idling after setup applies results posted to the main thread before the visibility is read.
     */
    private View open(LatLng latLng) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaActivity.class).putExtra("latLng", latLng);
        View view = Robolectric.buildActivity(PanoramaActivity.class, intent).setup().get().findViewById(R.id.panorama);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void loadsPanoramaAtPassedPointWhenOnline() {
        assertEquals(View.VISIBLE, open(NEAR_PALACE).getVisibility());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineHidesViewAndSaysSo() {
        // With a null active network the view ends GONE, while the no-panorama case below leaves
        // it INVISIBLE.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals(View.GONE, open(NEAR_PALACE).getVisibility());
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointWithoutPanoramaShowsError() {
        assertEquals(View.INVISIBLE, open(new LatLng(35.0, 100.0)).getVisibility());
        assertEquals("加载错误，该位置没有街景图", ShadowToast.getTextOfLatestToast());
    }
}
