/*
 * Static helpers for a Cocos2d-x Android app. They cover random UUIDs, fixed version strings,
 * date-string arithmetic in the "yyyy-MM-dd HH:mm:ss" format, device checks, and intents to go
 * home or send mail. Methods that need a Context or Activity get it from Cocos2dxActivity or
 * Cocos2dxHelper instead of a parameter.
 */
package com.lanrivio.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Utilities {

    static public String generateUUID() {
        // randomUUID gives a random version 4 UUID, returned in its 36-character hyphenated form.
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Returns a fixed build number, not one read from the installed package.
     */
    static public String getAppBuildString() {
        return Integer.toString(17);
    }

    static public String getAppPackageName() {
        return Cocos2dxActivity.getContext().getPackageName();
    }

    /**
     * Fixed string, not read from the installed package.
     */
    static public String getAppVersionString() {
        return "1.4";
    }

    /**
     * Returns end minus start in seconds, negative when end is earlier; for example, strings 90
     * seconds apart give 90.0. Both strings are parsed in the device's default zone. A parse
     * failure in either one gives 0.0, the same result as equal times.
     */
    static public double getGetTimeIntervalBetweenDates(String startDateString, String endDateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate, endDate;
        try {
            startDate = sdf.parse(startDateString);
            endDate = sdf.parse(endDateString);
        } catch (ParseException e) {
            return 0.0;
        }
        long durationInMillis = endDate.getTime() - startDate.getTime();
        return (double) durationInMillis / 1000;
    }

    static public double getTimeIntervalFromDateInLocalTime(String dateString, String timezoneID) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            return 0.0;
        }
        TimeZone phoneTimezone = TimeZone.getDefault();
        TimeZone timezoneDate = TimeZone.getTimeZone(timezoneID);
        // Offsets are taken at the parsed instant, so daylight saving applies for that moment.
        // Example: a device at UTC+2 and a timezoneID at UTC+0 give +7200000 ms, which moves the
        // result 7200 seconds later. getTimeZone returns GMT for an unknown ID.
        long timeDifference = phoneTimezone.getOffset(date.getTime()) - timezoneDate.getOffset(date.getTime());

        return (date.getTime() + timeDifference) / 1000.0;
    }

    static public boolean isAmazonDevice() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("amazon"))
            return true;
        else
            return false;
    }

    static public boolean isTablet() {
        Display display = Cocos2dxHelper.getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // densityDpi is the density bucket, not the exact xdpi/ydpi, so the inches are
        // approximate. For example, 1200x1920 pixels at 240 gives 5 by 8 inches and a diagonal
        // near 9.4.
        double widthInches = metrics.widthPixels / (double) metrics.densityDpi;
        double heightInches = metrics.heightPixels / (double) metrics.densityDpi;
        // Screen diagonal in inches; 7 or more counts as a tablet.
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        if (diagonalInches >= 7.0) {
            return true;
        } else {
            return false;
        }
    }

    static public void quitApp() {
        // Brings up the home screen without finishing the app's activities; NEW_TASK lets this
        // start from a non-Activity Context.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Cocos2dxActivity.getContext().startActivity(i);
    }

    static public void sendEmail(final String subject, final String body, final String address) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The mailto: data limits matches to mail apps; the address goes in EXTRA_EMAIL rather
        // than in the URI.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            Cocos2dxActivity.getContext().startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(Cocos2dxActivity.getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    static public String timeToDate(double timeFromDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The cast applies before the multiply, so fractions of a second are dropped: 12.7 becomes
        // 12000 ms. The result is formatted in the device's time zone.
        Date date = new Date((long)timeFromDate * 1000);

        return sdf.format(date);
    }

}
