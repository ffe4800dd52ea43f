/*
 * Supplies the profile-editing screen with three independent requests. Two lookup lists, the
 * working list and the industry list, come from MyInformationService, and saving the edited
 * profile goes through CommonService. No call depends on another's result in this model, so the
 * presenter decides the order. The model is activity-scoped and stateless.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyInformationEditContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.MyInformationService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import com.weibo.wbalk.mvp.model.entity.WorkingList
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class MyInformationEditModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyInformationEditContract.Model {

    /**
     * Takes no arguments, so every call asks for the same full list. Nothing is paged or cached
     * here.
     */
    override fun getWorkingList(): Observable<BaseResponse<WorkingList>> {
        return mRepositoryManager.obtainRetrofitService(MyInformationService::class.java)
            .getWorkingList()
    }

    override fun getIndustryList(): Observable<BaseResponse<List<CommonData>>> {
        return mRepositoryManager.obtainRetrofitService(MyInformationService::class.java).getIndustryList()
    }

    /**
     * This method takes a non-null UserSave, while MyInformationModel.userSave accepts null. Both
     * forward to the same CommonService.userSave endpoint.
     */
    override fun userSave(userSave: UserSave): Observable<BaseResponse<UserSaveResult>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).userSave(userSave)
    }
}
