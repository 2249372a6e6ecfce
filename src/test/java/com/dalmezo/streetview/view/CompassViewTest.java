/*
 * Robolectric tests of CompassView's lock: a locked dial ignores new headings, and a tap on the
 * lock label in the top-right corner toggles it and reports the new state to the listener, unless
 * the label is hidden.
 */
package com.dalmezo.streetview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompassViewTest {

    /**
     * Measures and lays the view out at 600x600, so touch coordinates fall on real bounds.
     */
    private CompassView layoutView() {
        CompassView view = new CompassView(RuntimeEnvironment.getApplication());
        int spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 600, 600);
        return view;
    }

    @Test
    public void lockedDialIgnoresHeadingUntilUnlocked() {
        CompassView view = layoutView();
        view.setmDegree(30);
        view.setLock(true);
        view.setmDegree(90);
        // While locked the heading stays at 30; after unlocking, 120 is taken.
        assertEquals(30, view.getmDegree(), 0);
        view.setLock(false);
        view.setmDegree(120);
        assertEquals(120, view.getmDegree(), 0);
    }

    @Test
    public void tapOnLockLabelTogglesLock() {
        CompassView view = layoutView();
        boolean[] reported = new boolean[1];
        view.setLockListener(isLock -> reported[0] = isLock);
        long now = SystemClock.uptimeMillis();
        // (599, 0) is the top-right corner, where the lock label sits; each such tap flips the
        // lock.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 599, 0, 0));
        assertTrue(view.isLock());
        assertTrue(reported[0]);
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 599, 0, 0));
        assertFalse(view.isLock());
        assertFalse(reported[0]);
        // (10, 300), on the left edge halfway down, is off the label and leaves the lock
        // unchanged.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        assertFalse(view.isLock());

        // The compass page hides the label; its corner is then no tap target.
        view.setLockIsShow(false);
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 599, 0, 0));
        assertFalse(view.isLock());
    }
}
