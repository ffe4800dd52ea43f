/*
 * Receives the working-years choice from an info bottom sheet and saves it through the host's
 * presenter.
 */
package com.weibo.wbalk.mvp.ui.activity

import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog

/**
 * 从业时间回调
 */
internal class WorkingYearsCallback(private val activity: MyInformationActivity) :
    AlkInfoBottomSheetDialog.Callback {

    override fun onReturnValue(name: String, id: String) {
        activity.showLoading()
        val userSave = UserSave()
        // Unlike the company-type and job pickers, this keeps both the id and the display name,
        // wrapped as CommonData(id, name).
        userSave.working_years = CommonData(id, name)
        activity.mPresenter?.userSave(userSave)
    }
}
