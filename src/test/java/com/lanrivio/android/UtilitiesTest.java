/*
 * Robolectric tests for Utilities: date differences, parsing and formatting under a fixed default
 * time zone, tablet detection from screen qualifiers, and the intents that quitApp and sendEmail
 * start. setUp runs an AppActivity through its start-up and keeps the activity's shadow. The
 * intent tests expect to find those intents as that activity's next started ones.
 */
package com.lanrivio.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * Read before any test changes it, so tearDown can put back the JVM-wide default; otherwise
     * GMT+02:00 would leak into later tests.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();
    private ShadowActivity activity;

    @Before
    public void setUp() {
        activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void datesInTheDefaultTimeZone() {
        // The default is two hours ahead of UTC, so timeToDate(1.9) must give 02:00:01: the
        // fraction of a second is dropped, not rounded up.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));

        assertEquals(90.0, Utilities.getGetTimeIntervalBetweenDates("2024-01-01 12:00:00", "2024-01-01 12:01:30"), 0);
        assertEquals(-90.0, Utilities.getGetTimeIntervalBetweenDates("2024-01-01 12:01:30", "2024-01-01 12:00:00"), 0);
        // A date with no time part is expected to give 0 rather than throw, and so is the
        // unparseable noon below.
        assertEquals(0.0, Utilities.getGetTimeIntervalBetweenDates("2024-01-01", "2024-01-01 12:00:00"), 0);
        // 12:00 read in UTC is 2024-01-01T12:00:00Z.
        assertEquals(1704110400.0, Utilities.getTimeIntervalFromDateInLocalTime("2024-01-01 12:00:00", "UTC"), 0);
        assertEquals(0.0, Utilities.getTimeIntervalFromDateInLocalTime("noon", "UTC"), 0);
        assertEquals("1970-01-01 02:00:01", Utilities.timeToDate(1.9));
    }

    @Test
    public void tabletFromSevenInchesUp() {
        // At mdpi 160 dp make an inch. 360 by 640 dp is about 4.6 in across, while 600 by 960 dp
        // is 3.75 by 6 in, about 7.07 in.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-mdpi");
        assertFalse(Utilities.isTablet());

        RuntimeEnvironment.setQualifiers("w600dp-h960dp-mdpi");
        assertTrue(Utilities.isTablet());
    }

    @Test
    public void quitAppBringsTheHomeScreenForward() {
        Utilities.quitApp();

        Intent home = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Exactly NEW_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void sendEmailOffersTheMailApps() {
        Utilities.sendEmail("Hello", "Body text", "a@b.c");

        Intent chooser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[] {"a@b.c"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body text", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
