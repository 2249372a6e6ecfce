/*
 * Runs CompassActivity under Robolectric with a shadow orientation sensor and a preset current
 * POI. It then reads the bindings of the compass and level fragments to check the coordinate text,
 * the heading and tilt readouts, the heading lock, and the pager's button and dots.
 */
package com.dalmezo.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.dalmezo.streetview.base.MyApplication;
import com.dalmezo.streetview.databinding.ActivityCompassBinding;
import com.dalmezo.streetview.databinding.FragmentCompassBinding;
import com.dalmezo.streetview.databinding.FragmentGradienterBinding;
import com.dalmezo.streetview.fragment.CompassFragment;
import com.dalmezo.streetview.fragment.GradienterFragment;
import com.shijiejiejing.maidiwei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import androidx.fragment.app.Fragment;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void compassShowsHeadingLocksAndLevelShowsAngles() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor is added before setupActivity, so it is already listed when the activity
        // starts.
        sensors.addSensor(orientation);
        MyApplication.currentPoi.setLatitude(39.924091);
        MyApplication.currentPoi.setLongitude(-116.403414);

        CompassActivity activity = Robolectric.setupActivity(CompassActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentCompassBinding compass = null;
        FragmentGradienterBinding level = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CompassFragment) {
                compass = ((CompassFragment) fragment).binding;
            } else if (fragment instanceof GradienterFragment) {
                level = ((GradienterFragment) fragment).binding;
            }
        }
        // Worked values: 0.924091 × 60 = 55.445′, and 0.445 × 60 = 26.7″, shown as 27″. For the
        // longitude, 0.403414 × 60 = 24.205′, and 0.205 × 60 = 12.3″, shown as 12″. The negative
        // sign selects the west label.
        assertEquals("北纬 39°55′27″", compass.latitudeText.getText().toString());
        assertEquals("西经 116°24′12″", compass.longitudeText.getText().toString());

        // Orientation values are azimuth, pitch and roll. Azimuth 100 becomes both the heading
        // text and the dial degree, roll -20 shows as 20° horizontal, and pitch 10 shows as 10°
        // vertical.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[]{100, 10, -20}).build());
        assertEquals("东100°", compass.directionText.getText().toString());
        assertEquals(100, compass.compassView.getmDegree(), 0);
        assertEquals("20°", level.horizontalText.getText().toString());
        assertEquals("10°", level.verticalText.getText().toString());

        ActivityCompassBinding page = (ActivityCompassBinding) androidx.databinding.DataBindingUtil.findBinding(activity.findViewById(R.id.viewPager));
        // After the lock is clicked, an event with azimuth 200 leaves both the text and the dial
        // at 100.
        page.btnLock.performClick();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[]{200, 0, 0}).build());
        assertEquals("东100°", compass.directionText.getText().toString());
        assertEquals(100, compass.compassView.getmDegree(), 0);

        // Paging to the level screen hides the lock button and marks its dot as selected. Paging
        // back shows the button again.
        page.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, page.btnLock.getVisibility());
        assertEquals(R.drawable.circle_compass_doc_selected, shadowOf(page.dotGradienter.getBackground()).getCreatedFromResId());
        page.viewPager.setCurrentItem(0);
        assertEquals(View.VISIBLE, page.btnLock.getVisibility());
    }
}
