/*
 * Declares a ranking screen contract. The model returns a case ranking by sort type, a deep
 * interpretation list and a weekly recommend list; the view shows cases or interpretations with a
 * load page view.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

public interface RankListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showRankList(List<CaseItemInfo> caseItemInfoList);

        LoadPageView getLoadViewPage();

        Activity getActivity();

        void showDeepInterpretationList(List<DeepInterpretionInfo> deepInterpretionInfoList);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        /**
         * The sort type goes as one String.
         */
        Observable<BaseResponse<List<CaseItemInfo>>> getRankList(String sortType);

        Observable<BaseResponse<List<DeepInterpretionInfo>>> getDeepInterpretationList();

        /**
         * Takes no arguments and returns the same CaseItemInfo list type as getRankList, so its
         * result fits showRankList.
         */
        Observable<BaseResponse<List<CaseItemInfo>>> getWeeklyRecommendList();
    }
}
