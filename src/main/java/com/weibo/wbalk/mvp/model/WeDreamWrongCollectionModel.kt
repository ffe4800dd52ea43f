/*
 * Fetches the wrong-answer card for the wrong collection screen with one parameterless call to the
 * WeDream service's examWrongCard and returns the Observable unchanged. No paging or filtering is
 * applied here, so the whole card arrives in a single response.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamWrongCollectionContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamWrongCollectionModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamWrongCollectionContract.Model {

    override fun examWrongCard(): Observable<BaseResponse<WeDreamWrongCard>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examWrongCard()
    }
}
