/*
 * Loads one page of topics the user has favorited or praised by routing pg and pz to favoriteTopic
 * or praiseTopic on MyFavoriteAndPraiseService. Which one is used depends only on type.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseTopicContract
import com.weibo.wbalk.mvp.model.api.service.MyFavoriteAndPraiseService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseTopicModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    MyFavoriteAndPraiseTopicContract.Model {
    override fun favoriteTopic(pg: Int, pz: Int,type:String): Observable<BaseResponse<MutableList<CaseTopic>>> {
        // Only "myFavorite" takes the favorites branch. Every other value takes the praise branch,
        // so the two outcomes split on this single exact match.
        return if (type == "myFavorite") {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).favoriteTopic(pg, pz)
        } else {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).praiseTopic(pg, pz)
        }

    }
}
