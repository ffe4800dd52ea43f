/*
 * Fetches one page of articles by passing pg, pz and type unchanged to CommonService, scoped to a
 * fragment.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.ArticleListContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
    class ArticleListModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), ArticleListContract.Model {
            /**
             * Gets the CommonService through the repository manager on every call and returns its
             * Observable without mapping, so errors and BaseResponse codes reach the subscriber
             * unchanged.
             */
            override fun getArticleList( pg: Int,  pz: Int,  type: Int):  Observable<BaseResponse<List<CaseArticle>>> {
                return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                    .getArticleList( pg,  pz,  type)
            }

        }
