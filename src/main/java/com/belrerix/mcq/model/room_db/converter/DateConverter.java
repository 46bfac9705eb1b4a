/*
 * Converts between Date and text in the day.month.year hour:minute:second pattern. Null maps to
 * null in both directions, and unparseable text gives null after its stack trace is printed.
 */
package com.belrerix.mcq.model.room_db.converter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter {
    public synchronized static Date fromString(String toDateStr) {
        try {
            DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            return toDateStr != null? format.parse(toDateStr) : null;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized static String fromObject(Date date) {
        DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        return date == null ? null : format.format(date);
    }
}
