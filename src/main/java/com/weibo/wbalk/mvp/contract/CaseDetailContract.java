/*
 * Pairs the view and model for a case detail page. Model calls fetch the case, its references,
 * related cases, linked articles, H5 items and outside videos, and each result has a matching View
 * method that displays it. Like, favorite, share and download actions also go through the model,
 * and their results update the view's like, collect and downloaded indicators. showProcess and
 * hideProcess bracket the longer operations.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseH5Originality;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.model.entity.UserAction;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface CaseDetailContract {

    interface View extends IView {
        LoadPageView getLoadPageView();

        void setPage(int page);

        RxPermissions getRxPermissions();

        void showCaseReference(ArrayList<CaseReference> data);

        void showCaseDetail(CaseDetail data);

        /**
         * Takes the flag and the count together, so the view can redraw both from one server
         * reply.
         */
        void setLikeView(int likeFlag, int likeCount);

        void setCollectView(int collectFlag);

        void showProcess();

        void hideProcess();

        /**
         * type is the same string passed to the download model calls, so the view knows which
         * download state changed.
         */
        void setDownloaded(String type, int downloaded);

        void share(ShareUrl data, SHARE_MEDIA channel);

        void showContractArticle(List<CaseArticle> data);

        /**
         * playPosition and autoPlay let the caller choose where playback starts and whether it
         * begins immediately.
         */
        void playVideoByOutside(OutsideVideo outsideVideo, int playPosition, boolean autoPlay);

        void showRelated(List<CaseItemInfo> data);

        void showH5Originality(List<CaseH5Originality> data);

        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<BaseResponse<ArrayList<CaseReference>>> getReference(int id);

        Observable<BaseResponse<CaseDetail>> getCaseDetail(int id);

        /**
         * praiseAdd and favoriteAdd take an untyped parameter map and both return a UserAction,
         * whose fields would feed setLikeView and setCollectView.
         */
        Observable<BaseResponse<UserAction>> praiseAdd(HashMap<String, Object> map);

        Observable<BaseResponse<UserAction>> favoriteAdd(HashMap<String, Object> map);

        /**
         * The email and file downloads share the same type, id and fileId arguments and return an
         * untyped BaseResponse.
         */
        Observable<BaseResponse> downloadEmailSingle(String type, int id, int fileId);

        Observable<BaseResponse> downloadFileSingle(String type, int id, int fileId);

        Observable<BaseResponse<UserInfo>> getUserInfo();

        Observable<BaseResponse<ShareUrl>> getCaseUrl(int id);

        Observable<BaseResponse> userShareGold(HashMap<String, Object> map);

        /**
         * Unlike the other lookups here, this takes its id as a String.
         */
        Observable<BaseResponse<List<CaseArticle>>> getContractArticle(String id);

        /**
         * Returns the OutsideVideo that playVideoByOutside consumes.
         */
        Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String videoId);

        Observable<BaseResponse<List<CaseItemInfo>>> getRelated(int id);

        Observable<BaseResponse<List<CaseH5Originality>>> getH5Originality(int id);
    }
}
