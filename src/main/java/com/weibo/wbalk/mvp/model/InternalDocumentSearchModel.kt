/*
 * Gives the internal document search screen its category list through the same getDocumentCategory
 * call as the internal document model. The two models are bound separately, each in its own
 * activity scope, so they do not share an instance.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.InternalDocumentSearchContract
import com.weibo.wbalk.mvp.model.api.service.InternalDocumentService
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class InternalDocumentSearchModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    InternalDocumentSearchContract.Model {

    override fun getDocumentCategory(): Observable<BaseResponse<List<ArticleCategory>>> {
        return mRepositoryManager.obtainRetrofitService(InternalDocumentService::class.java).getDocumentCategory()
    }
}
