/*
 * Backs the internal exclusive fragment with calls to two different Retrofit services. The
 * department and position list comes from the internal exclusive service, while saving the user
 * goes through the common service. Both services are resolved from the repository manager on every
 * call, and their Observables are returned directly.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.InternalExclusiveContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.InternalExclusiveService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserDepartmentPosition
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class InternalExclusiveModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    InternalExclusiveContract.Model {

    override fun userDepartmentPositionList(): Observable<BaseResponse<List<UserDepartmentPosition>>> {
        return mRepositoryManager.obtainRetrofitService(InternalExclusiveService::class.java).userDepartmentPositionList()
    }

    // The UserSave object is sent as given, and the reply arrives as a UserSaveResult wrapped in
    // BaseResponse.
    override fun userSave(userSave: UserSave): Observable<BaseResponse<UserSaveResult>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).userSave(userSave)
    }
}
