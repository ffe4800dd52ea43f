/*
 * Loads one page of references the user has favorited or praised. It chooses between the
 * favoriteReference and praiseReference endpoints by an exact string test on type and forwards pg
 * and pz as given.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseReferenceContract
import com.weibo.wbalk.mvp.model.api.service.MyFavoriteAndPraiseService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseReference
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseReferenceModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    MyFavoriteAndPraiseReferenceContract.Model {
    override fun favoriteReference(pg: Int, pz: Int,type:String): Observable<BaseResponse<MutableList<CaseReference>>> {
        // Because the else branch catches every non-matching type, a caller that passes an
        // unexpected label gets praised references with no error.
        return if (type == "myFavorite") {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java)
                .favoriteReference(pg, pz)
        } else {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).praiseReference(pg, pz)
        }
    }
}
