/*
 * Fetches one page of the user's downloaded articles by passing pg and pz unchanged to
 * MyDownloadService.downloadArticle, which it gets from the repository manager. The model keeps no
 * fields, so each call stands alone, and it applies no paging bounds.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyDownloadArticleContract
import com.weibo.wbalk.mvp.model.api.service.MyDownloadService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyDownloadArticleModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyDownloadArticleContract.Model {

    override fun downloadArticle(
        pg: Int,
        pz: Int
    ): Observable<BaseResponse<List<CaseArticle>>> {
        // The returned Observable comes from a Retrofit RxJava adapter, so the request is sent
        // only when the presenter subscribes. An unsubscribed result never reaches the network.
        return mRepositoryManager.obtainRetrofitService(MyDownloadService::class.java).downloadArticle(pg, pz)
    }

}
