/*
 * Opens the host's company-type picker preselected with the user's current company type, and saves
 * the chosen type's id through the presenter.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog

/**
 * 公司类型弹窗
 */
internal class CompanyTypeClickListener(private val activity: MyInformationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The click does nothing while the host has no companyTypeDialog. When it exists, userInfo
        // and its company_type must be non-null, or the !! assertions throw.
        if (activity.companyTypeDialog != null)
            activity.companyTypeDialog?.show(
                StaticDataManager.getInstance().userInfo!!.company_type!!.name,
                object : AlkInfoBottomSheetDialog.Callback {
                    // Only the id is stored, as company_type; the display value is ignored.
                    override fun onReturnValue(value: String, id: String) {
                        activity.showLoading()
                        val userSave = UserSave()
                        userSave.company_type = id
                        activity.mPresenter?.userSave(userSave)
                    }

                })
    }
}
