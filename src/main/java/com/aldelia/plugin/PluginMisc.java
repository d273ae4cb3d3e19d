/*
 * Schedules local notifications and reports device and app version details. nativeInit, also
 * reached through configure, creates the notification channel. localNotify then takes a fresh id
 * from a counter kept in SharedPreferences and builds a notification whose tap reopens the
 * context's activity with that id as an extra. It posts the notification after a delay on a Timer.
 * onHandleNotification reads that id back from an intent, and cleanLocalNotify cancels by id.
 */
package com.aldelia.plugin;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PluginMisc implements PluginListener {
    private static final String PLUGIN_LOG_TAG       = "PluginMisc";
    private static final String PREF_NAME            = "aldelia_misc_preferences";
    private static final String PREF_LOCAL_NOTIFICATION_COUNTER   = "aldelia_misc_local_notification_counter";
    /**
     * Intent extra key for the notification id; localNotify writes it and onHandleNotification
     * reads it.
     */
    private static final String SB_LOCAL_NOTIFICATION_ID          = "aldelia_misc_local_notification_id";
    private static final String SB_LOCAL_CHANNEL_ID               = "aldelia_local_notification_channel";


    public PluginMisc(Context context) {
        mContext = context;
        notifyManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        AldeLia.addListener(this);
    }

    public boolean nativeInit(JSON config) {
        // Channels exist only on Android 8 (API 26) and later. On those versions this must run
        // before localNotify, because a notification on a channel that doesn't exist is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "aldelia_localnotify";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(SB_LOCAL_CHANNEL_ID, name, importance);
            notifyManager.createNotificationChannel(channel);
        }
        return true;
    }

    public void configure(JSON config) {
        nativeInit(config);
    }

    public String getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("Locale", mContext.getResources().getConfiguration().locale.toString());
            json.put("Board", android.os.Build.BOARD);
            json.put("Brand", android.os.Build.BRAND);
            json.put("Build release", android.os.Build.VERSION.RELEASE);
            json.put("SystemVersion", android.os.Build.VERSION.RELEASE);
            json.put("Display build", android.os.Build.DISPLAY);
            json.put("CPU ABI", android.os.Build.CPU_ABI);
            json.put("Fingerprint", android.os.Build.FINGERPRINT);
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            json.put("AppVersion", packageInfo.versionName);
            json.put("AppVersionCode", packageInfo.versionCode);
        } catch (Exception e) {
            Log.d(PLUGIN_LOG_TAG, "getDeviceInfo failed:" + e.toString());
        }
        return json.toString();
    }

    public String getAppVersion() {
        // Stays "" if the package info can't be read.
        String versionName = "";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public int getAppVersionCode() {
        // Stays 0 if the lookup fails.
        int verCode = 0;
        try {
            verCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch(Exception e) {
        }
        return verCode;
    }

    /**
     * Returns the stored counter and saves the next value; an absent counter starts at 1. Example:
     * stored 5 returns 5 and saves 6, while stored 2147483637 is returned and the saved value
     * wraps to 1. Ids from here are therefore never 0, the value that onHandleNotification and
     * cleanLocalNotify treat as special.
     */
    private int getAndIncreaseCounter() {
        SharedPreferences settings = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        int counter_id = settings.getInt(PREF_LOCAL_NOTIFICATION_COUNTER, 1);
        int next_id = counter_id + 1;
        if (next_id > 2147483637) {
            next_id = 1;
        }
        editor.putInt(PREF_LOCAL_NOTIFICATION_COUNTER, next_id);
        // apply writes in the background and needs API 9, which is above FROYO; older versions use
        // commit, which writes synchronously.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            editor.apply();
        } else {
            editor.commit();
        }
        return counter_id;
    }

    public int localNotify(String title, String body,  int interval) {
        if (null==notifyManager) {
            return 0;
        }

        // mContext must be an Activity here, because any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity)mContext;
        if (null == activity) {
            return 0;
        }

        // Each call takes a new id, so notifications don't replace one another.
        int nid = getAndIncreaseCounter();
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(mContext, activity.getClass());
        notificationIntent.putExtra(SB_LOCAL_NOTIFICATION_ID, nid);
        // Using nid as the request code keeps each PendingIntent distinct. Without it,
        // FLAG_UPDATE_CURRENT would overwrite the id extra of an earlier notification's intent.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, nid, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, SB_LOCAL_CHANNEL_ID);
        // The app's own icon serves as the small icon.
        builder.setSmallIcon(mContext.getApplicationInfo().icon);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setContentIntent(contentIntent);
        builder.setDefaults(Notification.DEFAULT_ALL);

        final Notification notification = builder.build();

        // Each call starts its own Timer, which ends once it has posted. cleanLocalNotify removes
        // only posted notifications; one still waiting here will post later.
        final Timer timer = new Timer();
        // interval is a delay in milliseconds; a negative value makes schedule throw
        // IllegalArgumentException.
        timer.schedule(new TimerTask() {
            public void run() {
                notifyManager.notify(nid, notification);
                timer.cancel();
            }
        }, interval);
        // The id is returned before posting, so the caller can later pass it to cleanLocalNotify.
        return nid;
    }

    /**
     * Reads the id that localNotify put on the tap intent. getIntExtra defaults to 0 and issued
     * ids start at 1, so 0 means the extra is absent and nothing is sent.
     */
    public static void onHandleNotification(Intent intent) {
        int nid = intent.getIntExtra(SB_LOCAL_NOTIFICATION_ID, 0);
        if (0 == nid) {
            return;
        }
        PluginMiscEvent e = new PluginMiscEvent(PluginMiscEvent.EventType.NotificationRecv, nid);
        e.sendToNative();
    }

    /**
     * nid 0 cancels every notification this app has posted; any other value cancels just that id.
     */
    public void cleanLocalNotify(int nid) {
        if (0 == nid) {
            notifyManager.cancelAll();
        } else {
            notifyManager.cancel(nid);
        }
    }

    /**
     * The lifecycle callbacks need no work in this class.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Returns false, so the back press is not claimed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns false for every request, since this class starts no activity for a result.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Set once in the constructor; localNotify casts it to Activity.
     */
    private Context mContext;
    private NotificationManager notifyManager;
}
