/*
 * Fetches product detail data from two services. The detail itself comes from
 * ProductDetailService, while case lists and external video info come from CommonService. Each
 * call is a separate Observable from the repository manager, so the caller may chain or combine
 * them.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.ProductDetailContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.ProductDetailService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ProductDetail
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class ProductDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ProductDetailContract.Model {

    override fun productDetail(id: Int): Observable<BaseResponse<ProductDetail>> {
        return mRepositoryManager.obtainRetrofitService(ProductDetailService::class.java).productDetail(id)
    }

    /**
     * Unlike the other calls, this one returns CaseItemInfo directly rather than wrapped in
     * BaseResponse. The caller therefore reads it without the usual response envelope.
     */
    override fun getCaseList(map: HashMap<String, Any>): Observable<CaseItemInfo> = mRepositoryManager.obtainRetrofitService(CommonService::class.java).getCaseList(map)


    override fun getOutsideVideo(videoId: String): Observable<BaseResponse<OutsideVideo>> = mRepositoryManager.obtainRetrofitService(CommonService::class.java).getOutsideVideo(videoId)

}
