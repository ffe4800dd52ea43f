package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Pairs a case-list fragment with its model. The model loads cases from a parameter map plus a
 * type, and fetches outside videos for inline playback. The view manages load-more, filtering and
 * video release.
 */
public interface CompetitiveCaseListContract {

    interface View extends IView {
        void setOnLoadMoreListener();
        LoadPageView getLoadViewPage();

        Fragment getFragment();

        void filterIn();

        /**
         * Unlike the CaseDetailContract version, this playVideoByOutside has no autoPlay flag.
         */
        void playVideoByOutside(OutsideVideo outsideVideo, int playPosition);

        /**
         * Should be called when playback must stop, for example before another video starts in the
         * list.
         */
        void releaseIjkVideoView();

        Activity getActivity();
    }

    interface Model extends IModel {

        /**
         * Unlike the other lists, this Observable emits a bare CaseItemInfo rather than a
         * BaseResponse wrapper.
         */
        Observable<CaseItemInfo> getCaseList(HashMap<String, Object> hashMap, String type);

        Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String videoId);
    }
}
