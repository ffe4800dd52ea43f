package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCreativeContract
import com.weibo.wbalk.mvp.model.api.service.MyFavoriteAndPraiseService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Fragment-scoped model for the creative list shown in the favorite and praise screens.
 */
@FragmentScope
class MyFavoriteAndPraiseCreativeModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    MyFavoriteAndPraiseCreativeContract.Model {
    override fun favoriteCreative(pg: Int, pz: Int,type:String): Observable<BaseResponse<MutableList<Creative>>> {
        // pg and pz are forwarded as given. No paging bounds are enforced in this model. Only an
        // exact match on "myFavorite" loads favorites; any other value loads praised creatives.
        return if (type == "myFavorite") {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).favoriteCreative(pg, pz)
        } else {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).praiseCreative(pg, pz)
        }
    }
}
