/*
 * Serves the hot boot header fragment with the same three calls as the hot blog model: hot ads,
 * filtered creatives and outside video. The difference is that it exposes the creative lists as
 * MutableList to match its contract. Services come from the repository manager, and each
 * Observable is returned without scheduling.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.HotBootHeaderContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.CreativeService
import com.weibo.wbalk.mvp.model.api.service.HotADService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo

import io.reactivex.Observable

import java.util.HashMap

import javax.inject.Inject

@FragmentScope
class HotBootHeaderModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    HotBootHeaderContract.Model {

    override fun getHotAD(type: Int): Observable<BaseResponse<MutableList<Creative>>> {
        // The cast only changes the declared list type. Because of generic erasure it checks
        // nothing at runtime, and it does not copy the list the service emits.
        return mRepositoryManager.obtainRetrofitService(HotADService::class.java).hotAD(type) as Observable<BaseResponse<MutableList<Creative>>>
    }

    override fun getCreativeList(map: HashMap<String, Any>): Observable<BaseResponse<MutableList<Creative>>> {
        return mRepositoryManager.obtainRetrofitService(CreativeService::class.java).creativeList(map) as Observable<BaseResponse<MutableList<Creative>>>
    }

    override fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getOutsideVideo(videoId)
    }
}
