/*
 * Declares a view that only exposes its Activity and a model with no members.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface PlanetMyNoteContract {
    interface View : IView {
        val activity: Activity
    }

    interface Model : IModel {

    }

}
