/*
 * Keeps the user's running point total in SecurePrefs under a single key, adding to it,
 * subtracting with a floor of zero, and seeding a starting value only once.
 */
package com.belrerix.mcq.model;

import app.promo.SecurePrefs;

public class UserPointPref {

    private SecurePrefs kpSettings;

    public UserPointPref(SecurePrefs settings) {
        kpSettings = settings;
    }

    public void addPoint(int point) {

        int p = kpSettings.getInt("_key_total_points_earned_");
        p = p + point;
        kpSettings.putInt("_key_total_points_earned_", p);
    }

    public void deductPoint(int point) {

        int p = kpSettings.getInt("_key_total_points_earned_");
        p = p - point;
        // Floor at zero: a total of 5 minus 8 stores 0, not -3.
        if (p < 0)
            p = 0;
        kpSettings.putInt("_key_total_points_earned_", p);
    }

    public int getTotalPoint() {
        return kpSettings.getInt("_key_total_points_earned_");
    }

    public void init(int initVal) {
        // -1 marks an unset total, so initVal is written only the first time and an existing total
        // is kept; a stored -1 would also be replaced.
        int p = kpSettings.getInt("_key_total_points_earned_", -1);
        p = (p != -1) ? p : initVal;
        kpSettings.putInt("_key_total_points_earned_", p);
    }


}
