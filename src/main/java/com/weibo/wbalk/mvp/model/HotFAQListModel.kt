/*
 * Fetches the hot FAQ list for its screen by calling the FAQ service's hotList endpoint with a
 * fixed argument of 15. The FAQ home model calls the same endpoint with 3, so each screen sets its
 * own value.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.HotFAQListContract
import com.weibo.wbalk.mvp.model.api.service.FAQService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HotFAQListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    HotFAQListContract.Model {

    override fun getFAQList(): Observable<BaseResponse<List<FAQ>>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .hotList(15)
    }

}
