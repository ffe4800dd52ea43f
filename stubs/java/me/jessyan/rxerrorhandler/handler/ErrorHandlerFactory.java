// Stands in for RxErrorHandler (me.jessyan.rxerrorhandler): hands an error to the app's listener.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ErrorHandlerFactory {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mResponseErrorListener = listener;
    }

    public void handleError(Throwable throwable) {
        // With no listener the error is dropped here; RxErrorHandler's builder never lets the
        // listener be null.
        if (mResponseErrorListener != null) {
            mResponseErrorListener.handleResponseError(mContext, throwable);
        }
    }
}
