/*
 * Backs the weekly detail screen: one weekly issue by id, the issue list, the subscription state,
 * subscribing with an email and code, unsubscribing, requesting an email code, a share URL and an
 * outside video. Weekly content and subscription calls go to WeeklyService, while email codes,
 * share URLs and videos go to the common service. Each method forwards its arguments and returns
 * the Observable, leaving the order of calls and any error handling to the presenter.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeeklyDetailContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.WeeklyService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.model.entity.Weekly
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail
import com.weibo.wbalk.mvp.model.entity.WeeklySubscription
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeeklyDetailModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeeklyDetailContract.Model {

    /**
     * getWeeklyDetail maps to the service's getWeekly, whose body is a WeeklyDetail.
     */
    override fun getWeeklyDetail(id: Int): Observable<BaseResponse<WeeklyDetail>> {
        return mRepositoryManager.obtainRetrofitService(WeeklyService::class.java).getWeekly(id)
    }

    override fun getWeeklyList(): Observable<BaseResponse<List<Weekly>>> {
        return mRepositoryManager.obtainRetrofitService(WeeklyService::class.java).getWeeklyList()
    }

    override fun getSubscription(): Observable<BaseResponse<WeeklySubscription>> {
        return mRepositoryManager.obtainRetrofitService(WeeklyService::class.java).getSubscription()
    }

    /**
     * email and code are nullable and passed on unchanged, and nothing here checks that they are
     * present or that the code came from sendEmailCode.
     */
    override fun subscribe(email: String?, code: String?): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeeklyService::class.java).subscribe(email, code)
    }

    override fun unSubscribe(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeeklyService::class.java).unSubscribe()
    }

    override fun sendEmailCode(email: String?): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).sendEmailCode(email)
    }

    /**
     * type is passed as a raw nullable string alongside id, and no type value is checked here.
     */
    override fun getShareUrl(type: String?, id: Int): Observable<BaseResponse<ShareUrl>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getShareUrl(type, id)
    }

    override fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getOutsideVideo(videoId)
    }
}
