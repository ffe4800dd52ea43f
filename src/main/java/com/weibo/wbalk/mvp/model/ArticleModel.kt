/*
 * Fetches the article category list from CommonService for an activity-scoped screen, with no
 * arguments and no transformation.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.ArticleContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
    class ArticleModel @Inject constructor(repositoryManager: IRepositoryManager):
        BaseModel(repositoryManager),ArticleContract.Model{
            /**
             * Returns the Retrofit Observable directly, so the request runs only when a subscriber
             * subscribes and any failure arrives through onError.
             */
            override fun getArticleCategory(): Observable<BaseResponse<List<ArticleCategory>>> {
                return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getArticleCategory()
            }

    }
