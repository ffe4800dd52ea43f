/*
 * Turns the app moving between foreground and background into session start and end callbacks on a
 * single weakly held listener. start opens the first session immediately. After that, onResume and
 * onPause keep a set of resumed activities, and if the set is still empty 500 ms after a pause,
 * the app counts as backgrounded and the session ends. The next resume, or appEnterForeground,
 * while backgrounded starts a new session with a fresh id. stop ends the session and drops the
 * listener and the set, after which activity callbacks are ignored.
 */
package com.sina.simasdk.core.session;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.UUID;

public class SNSessionMonitor {
    private static SNSessionMonitor sessionInstance = new SNSessionMonitor();
    /**
     * Starts false, so the first start counts as foreground. The two check methods change it and
     * fire callbacks only on a real change.
     */
    private boolean mIsOnBackground = false;
    private String mstrSessionId = null;
    /**
     * Null means not started; start and the activity callbacks use this null check as their
     * started flag.
     */
    private HashSet<Activity> mActivitySet = null;
    /**
     * Held weakly, so the monitor does not keep the listener alive; once it is collected,
     * notifications are skipped silently.
     */
    private WeakReference<SNSessionListener> mListener = null;

    public interface SNSessionListener {
        void onSessionStart();

        void onSessionEnd();
    }

    private SNSessionMonitor() {

    }

    public static SNSessionMonitor getInstance() {
        return sessionInstance;
    }

    /**
     * Creates the id lazily, so the first call after a session start yields a new UUID, which
     * stays until the next start clears it.
     */
    public String getSessionId() {
        if (mstrSessionId == null) {
            generateSessionId();
        }
        return mstrSessionId;
    }

    public void generateSessionId() {
        mstrSessionId = UUID.randomUUID().toString();
    }

    public void start(SNSessionListener listener) {
        // A non-null set means start already ran and stop has not. Later calls are ignored and do
        // not replace the listener.
        if (mActivitySet != null) {
            return;
        }

        mActivitySet = new HashSet();
        if (listener != null) {
            mListener = new WeakReference(listener);
        }
        notifySessionStart();
    }

    /**
     * There is no started check, but a second call fires nothing because the first one already
     * dropped the listener. The background flag is not reset.
     */
    public void stop() {
        notifySessionEnd();
        mListener = null;
        mActivitySet = null;
    }

    private SNSessionListener getListener() {
        if (mListener == null) {
            return null;
        }
        return mListener.get();
    }

    private void notifySessionStart() {
        SNSessionListener listener = getListener();
        // Cleared before the callback so that the listener's call to getSessionId creates this
        // session's new id.
        mstrSessionId = null;
        if (listener != null) {
            listener.onSessionStart();
        }
    }

    private void notifySessionEnd() {
        SNSessionListener listener = getListener();
        if (listener != null) {
            listener.onSessionEnd();
        }
    }

    public void appEnterForeground() {
        if (mIsOnBackground) {
            checkIsOnForeground();
        }
    }

    /**
     * Goes to background immediately, with no 500 ms delay, and empties the activity set so that
     * counting starts again from the next resume.
     */
    public void appEnterBackground() {
        if (mIsOnBackground) {
            return;
        }
        if (mActivitySet != null) {
            mActivitySet.clear();
        }
        checkIsOnBackground();
    }

    public void onResume(Activity activity) {
        if (mActivitySet == null) {
            return;
        }

        mActivitySet.add(activity);
        if (mIsOnBackground) {
            checkIsOnForeground();
        }
    }

    public void onPause(final Activity activity) {
        if (mActivitySet == null) {
            return;
        }
        mActivitySet.remove(activity);
        if (mActivitySet.isEmpty()) {
            // new Handler() binds to the calling thread's looper, so onPause has to be called on a
            // thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Checked again after the delay: a resume within 500 ms, such as when moving
                    // between activities, refills the set and cancels the move to background.
                    if (mActivitySet == null || !mActivitySet.isEmpty()) {
                        return;
                    }
                    checkIsOnBackground();
                }
            }, 500);
        }
    }

    /**
     * Returns the resulting foreground state; the shown callers ignore it.
     */
    private boolean checkIsOnForeground() {
        if (mIsOnBackground) {
            mIsOnBackground = false;
            notifySessionStart();
        }
        return !mIsOnBackground;
    }

    private boolean checkIsOnBackground() {
        if (!mIsOnBackground) {
            mIsOnBackground = true;
            notifySessionEnd();
        }
        return mIsOnBackground;
    }
}
