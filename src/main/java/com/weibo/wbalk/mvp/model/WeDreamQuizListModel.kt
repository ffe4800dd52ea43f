/*
 * Requests the quizzes of one category for a fragment-level list and returns the WeDream service
 * Observable untouched.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamQuizListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class WeDreamQuizListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamQuizListContract.Model {

    override fun examList(cid: Int, pg: Int, pz: Int): Observable<BaseResponse<List<WeDreamQuiz>>> {
        // The argument order changes here: the contract takes (cid, pg, pz) but the service takes
        // (pg, pz, cid), so examList(3, 1, 20) becomes service examList(1, 20, 3).
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examList(pg, pz, cid)
    }
}
