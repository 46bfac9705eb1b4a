/*
 * Checks DateConverter's text round trip and its null handling, and that unparsable text yields
 * null rather than an exception. The last assertion ties the run to the app's own string
 * resources.
 */
package com.belrerix.mcq.model.room_db.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateConverterTest {

    @Test
    public void roundTripKeepsTheSecondAndNullStaysNull() {
        // A whole number of seconds, so equality holds even if the text keeps only second
        // precision.
        Date date = new Date(1_700_000_000_000L);
        String text = DateConverter.fromObject(date);
        assertEquals(date, DateConverter.fromString(text));
        assertNull(DateConverter.fromObject(null));
        assertNull(DateConverter.fromString(null));
        assertNull(DateConverter.fromString("not a date"));
        assertEquals("General Science MCQ",
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
