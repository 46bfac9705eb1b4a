/*
 * Takes an event name and a value; log does nothing with either argument.
 */
package app.promo;

/**
 * No-op logger.
 */
public class EventLogger {

    public static void log(String eventName, String value) {
    }
}
