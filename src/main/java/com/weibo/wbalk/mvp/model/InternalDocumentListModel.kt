/*
 * Fetches a page of internal documents for a list fragment. getDocumentList passes pg, pz, type
 * and keyword straight to the internal document service and returns its Observable of case
 * articles. Filtering and paging are decided by the caller and the server, not here.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.InternalDocumentListContract
import com.weibo.wbalk.mvp.model.api.service.InternalDocumentService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class InternalDocumentListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    InternalDocumentListContract.Model {

    override fun getDocumentList(pg: Int, pz: Int, type: Int, keyword: String): Observable<BaseResponse<List<CaseArticle>>> {
        return mRepositoryManager.obtainRetrofitService(InternalDocumentService::class.java)
            .getDocumentList(pg, pz, type, keyword)
    }

}
