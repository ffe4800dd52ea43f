/*
 * Fetches one page of the user's downloaded cases by passing pg and pz unchanged to
 * MyDownloadService.downloadCase. The model holds no state, so the caller alone tracks which page
 * comes next.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyDownloadCaseContract
import com.weibo.wbalk.mvp.model.api.service.MyDownloadService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyDownloadCaseModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyDownloadCaseContract.Model {

    override fun downloadCase(
        pg: Int,
        pz: Int
    ): Observable<BaseResponse<List<CaseItemInfo>>> {
        // Each call builds a fresh request Observable, and nothing is cached in this model. Asking
        // again for an earlier pg therefore issues another request rather than reusing a result.
        return mRepositoryManager.obtainRetrofitService(MyDownloadService::class.java).downloadCase(pg, pz)
    }

}
