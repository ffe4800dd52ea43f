/*
 * Loads one page of cases the user has favorited or praised. The type argument picks favoriteCase
 * or praiseCase on MyFavoriteAndPraiseService, and the paging arguments pass through untouched.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCaseContract
import com.weibo.wbalk.mvp.model.api.service.MyFavoriteAndPraiseService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseCaseModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    MyFavoriteAndPraiseCaseContract.Model {
    override fun favoriteCase(pg: Int, pz: Int,type:String): Observable<BaseResponse<MutableList<CaseItemInfo>>> {
        // Only an exact match on "myFavorite" loads favorites. Any other value, including a
        // misspelled one, silently loads praised cases instead of failing.
        return if (type == "myFavorite") {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).favoriteCase(pg, pz)
        } else {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).praiseCase(pg, pz)
        }
    }
}
