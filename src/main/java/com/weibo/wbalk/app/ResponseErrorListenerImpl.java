/*
 * Listener for the global RxErrorHandler. It sorts a failed request by exception type into a
 * Chinese message that is only logged, while the user always sees the same generic network-error
 * toast. The mapping matches ALKErrorHandleSubscriber's, but no page state is changed.
 */
package com.weibo.wbalk.app;

import android.content.Context;
import android.net.ParseException;
import android.widget.Toast;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Logs under the "Catch-Error" tag before classifying, so the raw message is kept even
        // when the branch below replaces it.
        Timber.tag("Catch-Error").w(t.getMessage());
        String message;

        if (t instanceof UnknownHostException) {
            message = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            message = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            message = "数据解析错误";
        } else {
            message = "未知错误";
        }
        // The toast text is the fixed network_error string on every branch; the classified message
        // above reaches only the log.
        Toast.makeText(context, ArmsUtils.getString(context, R.string.network_error), Toast.LENGTH_SHORT).show();

        Timber.e(message);
    }

    /**
     * Fixed messages exist only for 500, 404, 403 and 307. Any other status, e.g. 502, returns the
     * exception's own message text.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
