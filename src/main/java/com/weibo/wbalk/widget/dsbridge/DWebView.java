package com.weibo.wbalk.widget.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * A web view whose page scripts (through the dsBridge script they include) call the methods of
 * the API objects added with addJavascriptObject, and whose page functions the app calls with
 * callHandler.
 * <p>
 * Page to app: the script calls _dsbridge.call("namespace.method", '{"data":arg,"_dscbstub":cb}').
 * The object added under that namespace ("" for none) must have a @JavascriptInterface method of
 * that name taking (Object) or (Object, CompletionHandler). The argument is the JSON value (a
 * JSONObject for an object, a String for a string, ...). A one-argument method's return value goes
 * back at once as {"code":0,"data":value}; a two-argument method answers later through
 * CompletionHandler.complete(value), which calls the page's window[cb](value). Unknown methods
 * answer {"code":-1}.
 * <p>
 * App to page: callHandler runs window._handleMessageFromNative({method, callbackId, data}), and
 * the page's answer comes back through the internal "_dsb.returnValue" method.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> mJavascriptObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue> mReturnHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mCallId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        addJavascriptObject(new InternalApi(), "_dsb");
    }

    /**
     * Offers the object's @JavascriptInterface methods to the page under the namespace (null for
     * none).
     */
    public void addJavascriptObject(Object object, String namespace) {
        mJavascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    /**
     * Calls the page function registered under method with args; its return value, if a handler
     * is given, comes to handler.onValue.
     */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject info = new JSONObject();
        try {
            int id = ++mCallId;
            if (handler != null) {
                synchronized (mReturnHandlers) {
                    mReturnHandlers.put(id, handler);
                }
            }
            info.put("method", method);
            info.put("callbackId", id);
            info.put("data", new JSONArray(args == null ? Arrays.asList() : Arrays.asList(args)).toString());
        } catch (JSONException e) {
            Timber.e(e);
            return;
        }
        runJavascript("window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")");
    }

    /**
     * Asks the page whether it registered a function under name.
     */
    public void hasJavascriptMethod(String name, OnReturnValue<Boolean> handler) {
        callHandler("_hasJavascriptMethod", new Object[]{name}, handler);
    }

    private void runJavascript(String script) {
        mMainHandler.post(() -> evaluateJavascript(script, null));
    }

    private Method findMethod(Object target, String name, boolean async) {
        try {
            Method method = async ? target.getClass().getMethod(name, Object.class, CompletionHandler.class)
                    : target.getClass().getMethod(name, Object.class);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * The single object the page's script sees as window._dsbridge.
     */
    public class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argJson) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                Object target = mJavascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argJson == null ? "{}" : argJson);
                Object data = args.isNull("data") ? null : args.get("data");
                String callback = args.optString("_dscbstub", null);
                if (target == null) {
                    return ret.toString();
                }
                Method async = findMethod(target, name, true);
                if (async != null) {
                    async.invoke(target, data, new PageCallback(callback));
                    ret.put("code", 0);
                } else {
                    Method sync = findMethod(target, name, false);
                    if (sync != null) {
                        Object value = sync.invoke(target, data);
                        ret.put("code", 0);
                        ret.put("data", value);
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "JS call %s failed", methodName);
            }
            return ret.toString();
        }
    }

    /**
     * Returns an asynchronous method's result to the page's callback, which is then dropped.
     */
    private class PageCallback implements CompletionHandler<Object> {
        private final String mCallback;

        PageCallback(String callback) {
            mCallback = callback;
        }

        @Override
        public void complete(Object retValue) {
            if (mCallback == null) {
                return;
            }
            String value = new JSONArray().put(retValue == null ? JSONObject.NULL : retValue).toString();
            runJavascript("try{window." + mCallback + "(" + value + "[0]);delete window." + mCallback + ";}catch(e){}");
        }
    }

    /**
     * Methods the dsBridge script itself calls, under the "_dsb" namespace.
     */
    public class InternalApi {

        /**
         * The page's answer to callHandler: {id, complete, data}.
         */
        @JavascriptInterface
        public void returnValue(Object arg) {
            if (!(arg instanceof JSONObject)) {
                return;
            }
            JSONObject info = (JSONObject) arg;
            int id = info.optInt("id");
            OnReturnValue handler;
            synchronized (mReturnHandlers) {
                handler = info.optBoolean("complete", true) ? mReturnHandlers.remove(id) : mReturnHandlers.get(id);
            }
            Object data = info.isNull("data") ? null : info.opt("data");
            if (handler != null) {
                mMainHandler.post(() -> handler.onValue(data));
            }
        }

        /**
         * Whether an API method {name, type: "all" | "syn" | "asyn"} exists.
         */
        @JavascriptInterface
        public boolean hasNativeMethod(Object arg) {
            if (!(arg instanceof JSONObject)) {
                return false;
            }
            String methodName = ((JSONObject) arg).optString("name");
            String type = ((JSONObject) arg).optString("type", "all");
            int dot = methodName.lastIndexOf('.');
            Object target = mJavascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            if (target == null) {
                return false;
            }
            String name = methodName.substring(dot + 1);
            boolean sync = !"asyn".equals(type) && findMethod(target, name, false) != null;
            boolean async = !"syn".equals(type) && findMethod(target, name, true) != null;
            return sync || async;
        }
    }
}
