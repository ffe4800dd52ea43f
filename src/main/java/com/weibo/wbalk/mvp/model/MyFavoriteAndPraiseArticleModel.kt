/*
 * Loads one page of articles that the user has either favorited or praised. The type string picks
 * one of the two MyFavoriteAndPraiseService endpoints, and pg and pz are forwarded unchanged to
 * the chosen one.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseArticleContract
import com.weibo.wbalk.mvp.model.api.service.MyFavoriteAndPraiseService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseArticleModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    MyFavoriteAndPraiseArticleContract.Model {
    override fun favoriteArticle(pg: Int, pz: Int,type:String): Observable<BaseResponse<MutableList<CaseArticle>>> {
        // The comparison is exact and case-sensitive. Only "myFavorite" selects favorites, and
        // every other string, such as "MyFavorite" or a praise marker, falls through to
        // praiseArticle.
        return if (type == "myFavorite") {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).favoriteArticle(pg, pz)
        } else {
            mRepositoryManager.obtainRetrofitService(MyFavoriteAndPraiseService::class.java).praiseArticle(pg, pz)
        }

    }
}
