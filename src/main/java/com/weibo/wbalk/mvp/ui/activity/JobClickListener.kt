/*
 * Opens the host's job picker preselected with the user's current post, and saves the chosen
 * post's id through the presenter.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog

/**
 * 工作弹窗
 */
internal class JobClickListener(private val activity: MyInformationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Does nothing while jobDialog is null. Otherwise userInfo and post_id must both be
        // non-null, or the !! assertions throw.
        if (activity.jobDialog != null)
            activity.jobDialog?.show(
                StaticDataManager.getInstance().userInfo!!.post_id!!.name,
                object : AlkInfoBottomSheetDialog.Callback {
                    // The display value is dropped; only the id goes into post_id, and loading is
                    // shown before the save.
                    override fun onReturnValue(value: String, id: String) {
                        activity.showLoading()
                        val userSave = UserSave()
                        userSave.post_id = id
                        activity.mPresenter?.userSave(userSave)
                    }

                })
    }
}
