/*
 * Parses an HTML string into styled text using the single-argument form of Html.fromHtml.
 */
package util;

import android.text.Html;

/**
 * Question and option texts are HTML.
 */
public class TextFormatter {

    public static CharSequence format(String html) {
        return Html.fromHtml(html);
    }
}
