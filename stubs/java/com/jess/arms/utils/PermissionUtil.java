// Stands in for MVPArms (com.jess.arms): asks for runtime permissions through RxPermissions and reports the outcome.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /** Asks for the ones not yet granted; success when all are granted, else failure with those still denied. */
    public static void requestPermission(RequestPermission callback, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = denied(rxPermissions, permissions);
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // This stub asks with request(), which gives one combined answer, and never calls
        // onRequestPermissionFailureWithAskNeverAgain. MVPArms asks with requestEach and reports a
        // permission denied for good through that callback, not through
        // onRequestPermissionFailure.
        rxPermissions.request(needed.toArray(new String[0]))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            callback.onRequestPermissionSuccess();
                        } else {
                            callback.onRequestPermissionFailure(denied(rxPermissions, permissions));
                        }
                    }
                });
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions,
                                       RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static List<String> denied(RxPermissions rxPermissions, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
