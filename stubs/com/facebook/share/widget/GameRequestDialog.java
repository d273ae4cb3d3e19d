// Stand-in for the Facebook SDK's game request dialog: show starts the request screen for result
// with the content as extras; its answer comes back through the activity's result to the
// CallbackManager: RESULT_OK with the recipient ids (EXTRA_RECIPIENTS), which may be none.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

public class GameRequestDialog {
    public static final String ACTION_GAME_REQUEST = "com.facebook.GAME_REQUEST";
    public static final String EXTRA_RECIPIENTS = "to";
    public static final int REQUEST_CODE = 0xface + 1;

    private final Activity mActivity;

    public GameRequestDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * There is no getRequestId here, unlike the SDK's Result; only the recipients come back.
     */
    public static class Result {
        private final List<String> mRecipients;

        Result(List<String> recipients) {
            mRecipients = recipients;
        }

        public List<String> getRequestRecipients() {
            return mRecipients;
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> {
            ArrayList<String> recipients = data.getStringArrayListExtra(EXTRA_RECIPIENTS);
            return new Result(recipients == null ? new ArrayList<>() : recipients);
        });
    }

    /**
     * Starts an activity for result instead of showing the SDK's dialog.
     */
    public void show(GameRequestContent content) {
        Intent intent = new Intent(ACTION_GAME_REQUEST);
        intent.putExtras(content.getParameters());
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }
}
