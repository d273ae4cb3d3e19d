/*
 * Connects the app's bridges to Android callbacks. Start and resume reach the plugins after the
 * framework step, while pause, stop and destroy reach them before it. Listeners therefore run
 * after the activity is up and before it is taken down.
 */
package com.lanrivio.android;

import android.content.Intent;
import android.os.Bundle;

import com.aldelia.plugin.AldeLia;
import com.aldelia.plugin.PluginMisc;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It hands its layout to the ad bridge, its launching intents to the local
 * notifications, and its lifecycle, back presses and results to the plugins through AldeLia.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout handed over is the one the base activity has
        // just set up.
        AdManager.getInstance().setFrameLayout(mFrameLayout);
        PluginMisc.onHandleNotification(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the launch one. The
        // new intent is then checked for a tapped notification.
        setIntent(intent);
        PluginMisc.onHandleNotification(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AldeLia.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AldeLia.onResume();
    }

    @Override
    protected void onPause() {
        AldeLia.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AldeLia.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AldeLia.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default, which would finish the activity, runs only when no listener consumed the
        // press. The tests check that a consuming listener leaves isFinishing false.
        if (!AldeLia.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The boolean is ignored: the base handling always runs first, and every result is also
        // offered to the listeners.
        AldeLia.onActivityResult(requestCode, resultCode, data);
    }
}
