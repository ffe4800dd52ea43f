/*
 * Fetches one page of the user's downloaded products by passing pg and pz straight to
 * MyDownloadService.downloadProduct. Paging state and error handling belong to whoever subscribes.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyDownloadProductContract
import com.weibo.wbalk.mvp.model.api.service.MyDownloadService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.ProductsInfo
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Under Dagger, the FragmentScope binding yields one instance per fragment component. Because the
 * class has no fields, reusing that instance across calls carries nothing over.
 */
@FragmentScope
class MyDownloadProductModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyDownloadProductContract.Model {

    override fun downloadProduct(
        pg: Int,
        pz: Int
    ): Observable<BaseResponse<List<ProductsInfo>>> {

        // pg and pz are not checked here, so out-of-range values go to the server as given.
        return mRepositoryManager.obtainRetrofitService(MyDownloadService::class.java).downloadProduct(pg, pz)
    }
}
