/*
 * Declares a contract for a photo album screen. The model sends like and favorite actions,
 * resolves an outside video and requests a share URL. The view updates collect and like state,
 * plays the video and shows sharing.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.model.entity.UserAction;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PhotoAlbumContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setCollectView(int status);

        void setLikeView(int status, int like_count);

        void playVideoByOutside(OutsideVideo outsideVideo);

        void showShare(ShareUrl shareUrl, SHARE_MEDIA shareMedia);

        Activity getActivity();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        /**
         * Request fields go in a loose String-to-Object map, so key names are not checked at
         * compile time.
         */
        Observable<BaseResponse<UserAction>> praiseAdd(HashMap<String, Object> map);

        Observable<BaseResponse<UserAction>> favoriteAdd(HashMap<String, Object> map);

        Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String id);

        /**
         * The share type is a String and the content ID an int.
         */
        Observable<BaseResponse<ShareUrl>> getShareUrl(String type, int id);
    }
}
