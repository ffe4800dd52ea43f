// Stands in for the SIMA analytics SDK (com.sina.simasdk): the process-wide values events are stamped with, and the SDK's settings.
package com.sina.simasdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.sina.simasdk.SIMAConfig;
import com.sina.simasdk.utils.SNPackageUtils;

import java.util.UUID;

public class SNLogGlobalPrams {
    private static final SNLogGlobalPrams INSTANCE = new SNLogGlobalPrams();

    public String uid = "";
    public String sessionId = "";
    public String neType = "";
    public String lbs = "";
    /** Wall time and elapsed time taken at the same moment; events add the elapsed time since then. */
    public long baseTimestamp = System.currentTimeMillis();
    public long baseElapsedRealtime = SystemClock.elapsedRealtime();
    public boolean isAsync;
    /** Events kept per cache table; older ones are dropped beyond it. */
    public long maxdata = 1000;
    public boolean realtimeevent;
    public String did;
    private String pk;
    private String uk;
    private boolean debug;
    private String userIP;
    private boolean logServerIsHttps;
    private String devLogServerIp;
    private int devLogServerPort;

    private SNLogGlobalPrams() {
    }

    public static SNLogGlobalPrams getInstance() {
        return INSTANCE;
    }

    public void setup(Context context, SIMAConfig config) {
        SNPackageUtils.setContext(context);
        updateConfig(config);
        neType = networkType(context);
        baseTimestamp = System.currentTimeMillis();
        baseElapsedRealtime = SystemClock.elapsedRealtime();
    }

    public void updateConfig(SIMAConfig config) {
        pk = config.getPk();
        uk = config.getUk();
        debug = config.isDebug();
    }

    public void updateUserIP(String userIP) {
        this.userIP = userIP;
    }

    /** From now on events are stamped in the server's time. */
    public void updateSeverTime(long serverTime) {
        baseTimestamp = serverTime;
        baseElapsedRealtime = SystemClock.elapsedRealtime();
    }

    public void updateRealtimeevent(boolean realtimeevent) {
        this.realtimeevent = realtimeevent;
    }

    public void updateMaxdata(long value) {
        maxdata = value;
    }

    public void updateLogServerIsHttps(boolean isHttps) {
        logServerIsHttps = isHttps;
    }

    public void updateDevLogServer(String ip, int port) {
        devLogServerIp = ip;
        devLogServerPort = port;
    }

    public void updateAsync(boolean isAsync) {
        this.isAsync = isAsync;
    }

    /** A random id for this installation, made once and kept in the SDK's preferences. */
    public void generateDid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sima", Context.MODE_PRIVATE);
        did = prefs.getString("did", null);
        if (did == null) {
            did = UUID.randomUUID().toString();
            prefs.edit().putString("did", did).apply();
        }
    }

    private static String networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String type = info == null ? null : info.getTypeName();
        return type == null ? "" : type;
    }
}
