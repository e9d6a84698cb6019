/*
 * Keeps process-wide chat state in one lazily created instance: the application context, the
 * logged-in chat user name, a notifier and a profile holder. The two inner classes are non-static
 * and read the outer appContext and currentUserName directly. init must run before either can act,
 * and setCurrentUserName must run before a profile can be loaded. Until then both do nothing.
 */
package com.cyreto.compass.petapp.huanxin;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.cyreto.compass.petapp.huanxin.db.DbManagerChatUser;
import com.cyreto.compass.petapp.huanxin.domain.ChatUserBean;
import com.hyphenate.chat.EMMessage;

/**
 * Chat glue: holds the app context and the logged-in chat user, the new-message notifier and the
 * current user's chat profile.
 */
public class DemoHelper {
    private static DemoHelper instance;

    private Context appContext;
    private String currentUserName;
    private final Notifier notifier = new Notifier();
    private final UserProfileManager userProfileManager = new UserProfileManager();

    /**
     * Synchronized so that two threads calling at once cannot each create their own instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Stores the application context rather than the passed one, so the long-lived singleton
        // does not keep an activity alive.
        appContext = context.getApplicationContext();
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** Vibrates and plays the notification tone for a new message, at most once a second. */
    public class Notifier {
        private long lastNotifyTime;

        public void vibrateAndPlayTone(EMMessage message) {
            // lastNotifyTime starts at 0, so the first call always passes; a second message 400 ms
            // after the last one that fired is dropped, while one 1200 ms later fires again.
            if (appContext == null || System.currentTimeMillis() - lastNotifyTime < 1000) {
                return;
            }
            lastNotifyTime = System.currentTimeMillis();
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // The pattern waits 0 ms, vibrates 180 ms, pauses 80 ms and vibrates 120 ms, and
                // the repeat index -1 means it plays once.
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
            Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    /** The logged-in user's chat profile (name, avatar), read from the chat-user store. */
    public class UserProfileManager {
        private ChatUserBean currentUserInfo;

        public void asyncGetCurrentUserInfo() {
            // Reads on the calling thread; without a context or a user name it leaves any earlier
            // profile in place.
            if (appContext != null && currentUserName != null) {
                currentUserInfo = DbManagerChatUser.getInstance(appContext).getUserById(currentUserName);
            }
        }

        public ChatUserBean getCurrentUserInfo() {
            return currentUserInfo;
        }
    }
}
