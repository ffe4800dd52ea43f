/*
 * Runs FAQ searches for the search screen. getSearchList forwards keyword, pg and pz unchanged, in
 * that order, to the FAQ service's faqSearch call and returns its Observable. Paging state stays
 * with the caller.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.FAQSearchContract
import com.weibo.wbalk.mvp.model.api.service.FAQService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class FAQSearchModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    FAQSearchContract.Model {


    override fun getSearchList(keyword: String, pg: Int, pz: Int): Observable<BaseResponse<List<FAQ>>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java).faqSearch(keyword, pg, pz)
    }
}
