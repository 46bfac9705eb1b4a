/*
 * Formatting drops the time, so a round trip returns midnight of that day in the default zone.
 */
package com.belrerix.mcq.model.room_db.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date to the day only ("yyyy-MM-dd", default time zone), so all times of one day give the same
 * text and today's rows are found by equality.
 */
public class DateConverterSimpl {

    public static Date fromString(String value) {
        try {
            // Builds a new SimpleDateFormat per call, since that class is not thread-safe to
            // share.
            return value == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(value);
        } catch (ParseException e) {
            // Unparseable text reads back as null instead of throwing.
            return null;
        }
    }

    public static String fromObject(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
