// Stand-in for the Facebook SDK's callback manager: each screen registers its request code, and
// the activity's result for that code reaches the screen's callback: RESULT_OK succeeds with what
// the screen made of the result's data, RESULT_CANCELED cancels, anything else is an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManager {
    private final Map<Integer, BiConsumer<Integer, Intent>> mCallbacks = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /**
     * toResult may throw FacebookException when the data holds no valid result.
     */
    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback,
            Function<Intent, RESULT> toResult) {
        // A registerCallback that takes a conversion function is not part of the Facebook SDK's
        // public CallbackManager, which offers only onActivityResult. Here each screen supplies
        // its own conversion from Intent to result.
        mCallbacks.put(requestCode, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onError(new FacebookException("Result code " + resultCode));
                return;
            }
            RESULT result;
            try {
                result = toResult.apply(data);
            } catch (FacebookException e) {
                callback.onError(e);
                return;
            }
            callback.onSuccess(result);
        });
    }

    /**
     * Returns false for a request code that no screen registered.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = mCallbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.accept(resultCode, data);
        return true;
    }
}
