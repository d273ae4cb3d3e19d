// Stand-in for the Facebook SDK's game request content: the builder keeps each value as the
// request screen's parameter.
package com.facebook.share.model;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class GameRequestContent {
    public enum ActionType {
        SEND,
        ASKFOR,
    }

    public enum Filters {
        APP_USERS,
    }

    /**
     * Values sit in one Bundle that is read through getParameters; the SDK's content has a getter
     * for each value, such as getMessage and getTitle.
     */
    private final Bundle mParameters;

    private GameRequestContent(Bundle parameters) {
        mParameters = parameters;
    }

    public Bundle getParameters() {
        return mParameters;
    }

    public static class Builder {
        private final Bundle mParameters = new Bundle();

        public Builder setMessage(String message) {
            mParameters.putString("message", message);
            return this;
        }

        public Builder setTitle(String title) {
            mParameters.putString("title", title);
            return this;
        }

        public Builder setData(String data) {
            mParameters.putString("data", data);
            return this;
        }

        public Builder setObjectId(String objectId) {
            mParameters.putString("object_id", objectId);
            return this;
        }

        public Builder setActionType(ActionType actionType) {
            mParameters.putString("action_type", actionType.name());
            return this;
        }

        public Builder setFilters(Filters filters) {
            mParameters.putString("filters", filters.name());
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            mParameters.putStringArrayList("to", new ArrayList<>(recipients));
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(mParameters);
        }
    }
}
