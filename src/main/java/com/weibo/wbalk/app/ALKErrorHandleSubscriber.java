/*
 * Leaves onNext to subclasses and turns a failed RxJava stream into a page state. onError sorts
 * the throwable by its type, calls the matching method on the LoadPageView given to the
 * constructor, and logs a Chinese message. onSubscribe and onComplete do nothing, so a subclass
 * keeps no Disposable unless it overrides them.
 */
package com.weibo.wbalk.app;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public abstract class ALKErrorHandleSubscriber<T> implements Observer<T> {
    /**
     * onError calls this view on every branch, so a null view passed to the constructor fails on
     * the first error.
     */
    private LoadPageView mLoadPageView;

    public ALKErrorHandleSubscriber(LoadPageView loadPageView) {
        mLoadPageView = loadPageView;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Timber.tag("Catch-Error").w(e.getMessage());
        String message;

        // Each branch both picks a log message and switches the page state. Only the parse-error
        // group has its own state: HTTP status errors and unrecognised throwables reuse the
        // timeout page.
        if (e instanceof UnknownHostException) {
            message = "网络不可用";
            mLoadPageView.loadNoNetwork();
        } else if (e instanceof SocketTimeoutException) {
            message = "请求网络超时";
            mLoadPageView.loadTimeout();
        } else if (e instanceof HttpException) {
            message = convertStatusCode((HttpException) e);
            mLoadPageView.loadTimeout();
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {
            message = "数据解析错误";
            mLoadPageView.loadParseFailed();
        } else {
            message = "未知错误";
            mLoadPageView.loadTimeout();
        }

        Timber.e(message);

    }

    /**
     * Fixed messages exist only for codes 500, 404, 403 and 307. Any other status, e.g. 502, falls
     * through to the exception's own message text.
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
