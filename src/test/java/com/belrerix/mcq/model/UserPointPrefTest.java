/*
 * Checks the point total that UserPointPref keeps in SecurePrefs: init seeds a total only when
 * none is stored, add and deduct change it, and a deduction larger than the total leaves zero.
 */
package com.belrerix.mcq.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.promo.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPointPrefTest {

    @Test
    public void initOnceThenAddAndDeductWithAFloorAtZero() {
        SecurePrefs prefs = SecurePrefs.getInstance(RuntimeEnvironment.getApplication());
        // The preferences outlive a test, so the key is cleared first; otherwise the first init
        // would find an old total and be ignored.
        prefs.remove("_key_total_points_earned_");
        UserPointPref points = new UserPointPref(prefs);

        points.init(10);
        // Ignored, because 10 is already stored.
        points.init(50);
        assertEquals(10, points.getTotalPoint());
        points.addPoint(5);
        assertEquals(15, points.getTotalPoint());
        points.deductPoint(4);
        assertEquals(11, points.getTotalPoint());
        // 11 - 20 would be -9, but the total stops at 0.
        points.deductPoint(20);
        assertEquals(0, points.getTotalPoint());
    }
}
