package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.HotPointDetail;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

/**
 * Hot point detail contract, covering loading and sharing.
 */
public interface HotPointDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showHotPoint(HotPointDetail hotPointDetail);

        LoadPageView getLoadPageView();

        void showShare(ShareUrl shareUrl, SHARE_MEDIA shareMedia);

        void hideProcess();

        Activity getActivity();

        /**
         * Exposes RxPermissions so runtime permissions can be requested for this screen.
         */
        RxPermissions getRxPermissions();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        /**
         * preview and isPublic are passed together, so every request must supply both.
         */
        Observable<BaseResponse<HotPointDetail>> getHotPoint(int id, int preview, boolean isPublic);

        /**
         * The share URL is requested with a String type and an int id. The SHARE_MEDIA target is
         * handed to showShare separately.
         */
        Observable<BaseResponse<ShareUrl>> getShareUrl(String type, int id);
    }
}
