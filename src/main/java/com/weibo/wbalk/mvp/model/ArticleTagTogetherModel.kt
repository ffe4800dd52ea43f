/*
 * Searches articles by keyword for an activity-scoped screen by calling
 * CommonService.searchArticle.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.ArticleTagTogetherContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class ArticleTagTogetherModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ArticleTagTogetherContract.Model {
    /**
     * Takes pz before pg, the reverse of the order in ArticleListModel, and forwards both in that
     * order, so callers must not swap them.
     */
    override fun getArticleList(
        keyword: String,
        pz: Int,
        pg: Int,
        sortType: String
    ): Observable<BaseResponse<List<CaseArticle>>> {
        // Returns the search Observable without mapping, so an empty keyword is sent to the
        // service as is.
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
            .searchArticle(keyword,pz,pg,sortType)
    }
}
