/*
 * Declares the contract for a home page hosted in a Fragment. The model exposes each home section
 * as an RxJava Observable: banner, articles, case lists and ranks, courses, hot points,
 * references, weekly issue, ad logos and header navigation. The view has a display method for each
 * section. Most model calls wrap results in BaseResponse, but banner and getCaseList emit their
 * entity types directly. The view also hands out its CaseAdapter and load-more hook so paging can
 * be driven from outside, and getOutsideVideo pairs with playVideoByOutside for video playback.
 */
package com.weibo.wbalk.mvp.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.ArticleSet;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CommonModules;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;
import com.weibo.wbalk.mvp.model.entity.HomeHeaderNaviItem;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.model.entity.NewestReference;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Fragment getFragment();

        void refreshBanner(List<BannerItemInfo> bannerItemInfoList);

        void showArticles(List<ArticleSet> articleList);

        /**
         * Takes a list of lists, so ranked cases arrive grouped rather than flat.
         */
        void showCaseRankList(List<List<CaseItemInfo>> list);

        void refreshCourseList(List<Course> courseList);

        CaseAdapter getCaseAdapter();

        void setOnLoadMoreListener();

        void showModules(List<CommonModules> modules);

        void showHeaderNavi(List<HomeHeaderNaviItem> headerNaviList);

        void afterUpdateIndustry();

        void showHotPoint(List<HotPoint> hotPoints);

        void showNewestReference(NewestReference newestReference);

        void showWeekly(WeeklyDetail weeklyDetail);

        void showHotAdsLogo(List<Creative> allList);

        void releaseIjkVideoView();

        /**
         * Takes a list position along with the parsed video, so the view knows which item the
         * video belongs to.
         */
        void playVideoByOutside(OutsideVideo outsideVideo, int playPosition);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        Observable<BannerItemInfo> banner(int location);

        /**
         * Page size comes before page number here, the reverse of getHotPointList, so callers must
         * check argument order.
         */
        Observable<BaseResponse<List<CaseArticle>>> getArticleList(int pz, int pg, int type);

        Observable<BaseResponse<List<CommonModules>>> getCommonModules();

        Observable<CaseItemInfo> getCaseList(HashMap<String, Object> map);

        Observable<BaseResponse<List<CaseItemInfo>>> getCaseRankList(String sortType);

        Observable<BaseResponse<List<HomeHeaderNaviItem>>> getHomeHeaderNavi();

        Observable<BaseResponse<List<Course>>> getCollegeListRecommend();

        /**
         * Industry IDs go as one String, and the raw BaseResponse carries no typed body.
         */
        Observable<BaseResponse> saveInfo(String industryIds);

        /**
         * Page and page size are ints, and the sort order goes as a String.
         */
        Observable<BaseResponse<List<HotPoint>>> getHotPointList(int pg, int pz, String order);

        Observable<BaseResponse<List<DeepInterpretionInfo>>> getDeepInterpretationList();

        Observable<BaseResponse<List<CaseItemInfo>>> getWeeklyRecommendList();

        Observable<BaseResponse<NewestReference>> getNewestReference();

        Observable<BaseResponse<WeeklyDetail>> getWeekly();

        Observable<BaseResponse<List<Creative>>> getHotAdsLogo();

        Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String videoId);
    }
}
