/*
 * On tap, shows the activity's workingYearsDialog preselected with the user's working_years name,
 * with results going to WorkingYearsCallback.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.weibo.wbalk.app.StaticDataManager

class WorkingYearsClickListener(private val activity: MyInformationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.workingYearsDialog?.show(StaticDataManager.getInstance().userInfo.working_years.name, WorkingYearsCallback(activity))
    }

}
