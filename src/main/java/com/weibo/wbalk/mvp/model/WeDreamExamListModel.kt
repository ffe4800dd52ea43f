/*
 * Loads two exam lists from WeDreamService, the current-cycle list and the history. Both are typed
 * as List of WeDreamExam, so a caller can handle either with the same code.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamExamListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamExamListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WeDreamExamListContract.Model {

    /**当前周期考核列表
     *
     */
    override fun examList(): Observable<BaseResponse<List<WeDreamExam>>> {
        // Named examList in the contract, but it calls assessmentExamList on the service.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).assessmentExamList()
    }

    /**
     * Takes no arguments and differs from examList only in the service endpoint it calls.
     */
    override fun examHistory(): Observable<BaseResponse<List<WeDreamExam>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).assessmentExamHistory()
    }

}
