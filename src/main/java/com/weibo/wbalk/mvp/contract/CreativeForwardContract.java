package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Declares a view that exposes only its Activity, and a model with no methods of its own.
 */
public interface CreativeForwardContract {

    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
