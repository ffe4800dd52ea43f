/*
 * Central singleton that wires the SDK together and routes events to storage or to loggers.
 * initWithParams sets up the global parameters, registers the SIMA logger, initialises the
 * database and both cache managers, and starts the session monitor last with itself as listener.
 * Single events are saved into the instant or non-instant table, and the matching cache manager is
 * then asked to send. When async mode is on and the caller is on the main thread, that
 * save-and-send work moves to a three-thread pool. Event lists skip the tables and go straight to
 * every registered logger. Session callbacks reset the global session id and time base, then emit
 * session and device-info events.
 */
package com.sina.simasdk.core;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.sina.simasdk.CommonThreadPool;
import com.sina.simasdk.ISNLogger;
import com.sina.simasdk.SIMAConfig;
import com.sina.simasdk.cache.db.DBHelper;
import com.sina.simasdk.cache.db.table.InstantTable;
import com.sina.simasdk.cache.db.table.NonInstantTable;
import com.sina.simasdk.cache.manager.InstantCacheManager;
import com.sina.simasdk.cache.manager.NamedThreadFactory;
import com.sina.simasdk.cache.manager.NonInstantCacheManager;
import com.sina.simasdk.core.session.SNSessionMonitor;
import com.sina.simasdk.event.SIMACommonEvent;
import com.sina.simasdk.event.SIMAEventConst;
import com.sina.simasdk.event.SNAppListEvent;
import com.sina.simasdk.event.SNBaseEvent;
import com.sina.simasdk.sima.SIMALogger;
import com.sina.simasdk.sima.SIMAUploadTask;
import com.sina.simasdk.utils.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SNLogManagerCore implements SNSessionMonitor.SNSessionListener {
    /**
     * Created eagerly when the class loads, so every caller shares this one instance and its
     * logger list.
     */
    private static SNLogManagerCore logInstance = new SNLogManagerCore();
    /**
     * A non-empty list marks the core as initialised, which makes initWithParams return early;
     * stop clears it so initialisation can run again.
     */
    private List<ISNLogger> mListLogger;
    private ExecutorService mExecutor;

    private SNLogManagerCore() {
        mListLogger = new ArrayList<>();
        // Used only by the two single-event send methods, to move table writes off the main thread
        // when async mode is on.
        mExecutor = Executors.newFixedThreadPool(3,new NamedThreadFactory("sendAsync"));
    }

    public static SNLogManagerCore getInstance() {
        return logInstance;
    }

    /**
     * Returns true at once if a logger is already registered, so repeated calls do not
     * reinitialise. The session monitor starts last because its start calls onSessionStart
     * synchronously, and that sends events through the database and cache managers set up just
     * before it. Any exception returns false, and the steps that already ran stay in place.
     */
    public boolean initWithParams(Context context, SIMAConfig config) {
        if (!mListLogger.isEmpty()) {
            return true;
        }

        try {
            SNLogGlobalPrams.getInstance().setup(context, config);
            // If registration fails, the method returns false before the database or the caches
            // are touched.
            if (!addLogger(SIMALogger.getInstance())) {
                return false;
            }
            DBHelper.getInstance(context).init();
            InstantCacheManager.start();
            NonInstantCacheManager.start();
            SNSessionMonitor.getInstance().start(this);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void updateConfig(SIMAConfig config){
        SNLogGlobalPrams.getInstance().updateConfig(config);
    }

    public void updateUserIP(String userIP) {
        SNLogGlobalPrams.getInstance().updateUserIP(userIP);
    }

    public void updateSeverTime(long serverTime) {
        SNLogGlobalPrams.getInstance().updateSeverTime(serverTime);
    }

    public void updateRealtimeevent(boolean realtimeevent) {
        SNLogGlobalPrams.getInstance().updateRealtimeevent(realtimeevent);
    }

    public void updateMaxdata(long value) {
        SNLogGlobalPrams.getInstance().updateMaxdata(value);
    }

    public static void updateLogServerIsHttps(boolean isHttps){
        SNLogGlobalPrams.getInstance().updateLogServerIsHttps(isHttps);
    }

    public static void updateDevLogServer(String ip,int port){
        SNLogGlobalPrams.getInstance().updateDevLogServer(ip, port);
    }

    /**
     * Gives the same count to both the instant and the non-instant cache manager. It is static and
     * does not touch the logger list.
     */
    public static void updateStepNum(int nNum) {
        InstantCacheManager.setCount(nNum);
        NonInstantCacheManager.setCount(nNum);
    }

    public static void updateStepTimeLong(int nSecond) {
        InstantCacheManager.setPeriod(nSecond);
        NonInstantCacheManager.setPeriod(nSecond);
    }

    public void updateAsync(boolean isAsync){
        SNLogGlobalPrams.getInstance().updateAsync(isAsync);
    }

    public void generateDid(Context context) {
        SNLogGlobalPrams.getInstance().generateDid(context);
    }

    /**
     * Forwards one flag to both cache managers, so the instant and non-instant paths switch
     * together.
     */
    public void disallowSend(boolean isDisallowSend){
        InstantCacheManager.disallowSend(isDisallowSend);
        NonInstantCacheManager.disallowSend(isDisallowSend);
    }

    public void sendAppListEvent() {
        SNAppListEvent appListEvent = new SNAppListEvent();
        sendtoAll(appListEvent);
    }

    /**
     * The session is ended before the list is cleared because onSessionEnd does nothing once the
     * list is empty, and the session-end event would then be lost. The cache managers are not
     * stopped here.
     */
    public void stop() {
        try {
            SNSessionMonitor.getInstance().stop();
            if (mListLogger != null) {
                mListLogger.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUid(String uid) {
        SNLogGlobalPrams.getInstance().uid = uid;
    }

    /**
     * Duplicates are found by identity, not by equals: if the same object is already in the list,
     * this returns true without calling init again. The logger must not be null, since init is
     * called on it.
     */
    public boolean addLogger(ISNLogger logger) {
        if (mListLogger == null) {
            return false;
        }

        for (ISNLogger tempLogger : mListLogger) {
            if (tempLogger == logger) {
                return true;
            }
        }

        logger.init();

        return mListLogger.add(logger);
    }

    /**
     * Linear search by name where the first match wins, so if two loggers share a name the one
     * registered earlier is used.
     */
    private ISNLogger getLogger(String loggerName) {
        if (mListLogger == null || loggerName == null) {
            return null;
        }

        for (ISNLogger tempLogger : mListLogger) {
            if (loggerName.equals(tempLogger.getName())) {
                return tempLogger;
            }
        }

        return null;
    }

    /**
     * Reaches only the named logger and skips the database tables. An unknown name or a null event
     * is dropped silently.
     */
    public void sendto(String loggerName, final SNBaseEvent event) {
        if (event == null) {
            return;
        }

        ISNLogger logger = getLogger(loggerName);
        if (logger != null) {
            logger.send(event);
        }
    }

    public void sendtoAll(final SNBaseEvent event) {
        // The event is kept only when the database helper and both its readable and writable
        // handles exist; otherwise it is dropped without error. The logger list is only
        // null-checked here, because the event goes to the instant table, not to the loggers.
        if (mListLogger != null && event != null && DBHelper.getInstance() != null && DBHelper.getInstance().getRDB() != null && DBHelper.getInstance().getWDB() != null) {
            // The pool is used only on the main thread in async mode. On any other thread the save
            // and send run inline on the caller's thread.
            if(SNLogGlobalPrams.getInstance().isAsync && Looper.myLooper() == Looper.getMainLooper()){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable captures the event itself, so in async mode a change the
                        // caller makes after this call may end up in the saved event.
                        InstantTable.getInstance().save(event);
                        InstantCacheManager.send();
                    }
                });
            }else{
                InstantTable.getInstance().save(event);
                InstantCacheManager.send();
            }
        }
    }

    /**
     * Same guards and threading as the single-event sendtoAll, but it writes to the non-instant
     * table and triggers the non-instant cache manager.
     */
    public void sendtoAllNonInstant(final SNBaseEvent event) {
        if (mListLogger != null && event != null && DBHelper.getInstance() != null && DBHelper.getInstance().getRDB() != null && DBHelper.getInstance().getWDB() != null) {
            if(SNLogGlobalPrams.getInstance().isAsync && Looper.myLooper() == Looper.getMainLooper()){
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        NonInstantTable.getInstance().save(event);
                        NonInstantCacheManager.send();
                    }
                });
            }else{
                NonInstantTable.getInstance().save(event);
                NonInstantCacheManager.send();
            }
        }
    }

    /**
     * A null or empty list does nothing; otherwise each registered logger gets the whole list in
     * registration order.
     */
    public void sendtoAll(List<SNBaseEvent> eventList) {
        if (eventList != null && eventList.size() > 0) {
            for (ISNLogger logger : mListLogger) {
                logger.send(eventList);
            }
        }
    }

    /**
     * Every logger gets the same listener object, so with several loggers it may be called once
     * for each of them.
     */
    public void sendtoAll(List<SNBaseEvent> eventList, final SIMAUploadTask.OnSIMAUploadListener listener) {
        if (eventList != null && eventList.size() > 0) {
            for (ISNLogger logger : mListLogger) {
                logger.send(eventList, listener);
            }
        }
    }

    @Override
    public void onSessionStart() {
        if (mListLogger.isEmpty()) {
            return;
        }
        for (ISNLogger logger : mListLogger) {
            logger.onSessionChange(true);
        }

        // The monitor cleared its id just before calling this listener, so getSessionId makes a
        // fresh UUID here.
        SNLogGlobalPrams.getInstance().sessionId = SNSessionMonitor.getInstance().getSessionId();
        SNLogGlobalPrams.getInstance().baseTimestamp = System.currentTimeMillis();
        // Keeping both clocks lets events turn elapsed time into wall time. For example, with a
        // wall base of 1,000,000 ms and an elapsed base of 5,000 ms, an event built at elapsed
        // 7,500 ms gets the timestamp 1,002,500.
        SNLogGlobalPrams.getInstance().baseElapsedRealtime = SystemClock.elapsedRealtime();
        sendSessionEvent(true);
        sendDeviceInfoEventAsync();
    }

    @Override
    public void onSessionEnd() {
        if (mListLogger.isEmpty()) {
            return;
        }

        sendSessionEvent(false);

        for (ISNLogger logger : mListLogger) {
            logger.onSessionChange(false);
        }
    }

    /**
     * Builds a system event named by the start or end constant, with both type and method set to
     * the system value, and sends it through the instant table path.
     */
    private void sendSessionEvent(boolean isStart) {
        String eventName = isStart ? SIMAEventConst.SESSION_START_EVENT : SIMAEventConst.SESSION_END_EVENT;
        SIMACommonEvent event = new SIMACommonEvent(eventName, SIMAEventConst.SINA_SYS_EVENT);
        event.setEventMethod(SIMAEventConst.SINA_SYS_EVENT);
        SNLogManagerCore.getInstance().sendtoAll(event);
    }

    /**
     * Device info is gathered on the shared pool, so onSessionStart returns without waiting for
     * it. The event reads the session id and time base that exist when the runnable runs.
     */
    private void sendDeviceInfoEventAsync() {
        CommonThreadPool.get().execute(new Runnable() {
            @Override
            public void run() {
                SIMACommonEvent event = new SIMACommonEvent(SIMAEventConst.DEVICE_INFO_EVENT, SIMAEventConst.SINA_SYS_EVENT);
                event.setEventMethod(SIMAEventConst.SINA_SYS_EVENT);
                event.setCustomAttributes(DeviceInfoUtils.getAllDeviceInfo());
                SNLogManagerCore.getInstance().sendtoAll(event);
            }
        });
    }


}
