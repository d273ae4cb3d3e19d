// Replacement for androidx.core's NotificationCompat (androidx is not served here): the Builder
// members PluginMisc calls, under the short names it calls them by, handing on to
// android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder mBuilder;

        public Builder(Context context, String channelId) {
            mBuilder = new Notification.Builder(context, channelId);
        }

        /** Small icon. */
        public Builder c(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        /** Auto-cancel on tap. */
        public Builder a(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        /** Content title. */
        public Builder c(CharSequence title) {
            mBuilder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public Builder b(CharSequence text) {
            mBuilder.setContentText(text);
            return this;
        }

        /** Content intent. */
        public Builder a(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
            return this;
        }

        /** Defaults (sound, vibration, lights). */
        public Builder a(int defaults) {
            mBuilder.setDefaults(defaults);
            return this;
        }

        /** Build. */
        public Notification a() {
            return mBuilder.build();
        }
    }
}
