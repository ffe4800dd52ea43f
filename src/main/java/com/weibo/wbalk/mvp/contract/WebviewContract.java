/*
 * Specifies the web page screen's contract. The model fetches filter options and share data as
 * Observables. The view renders filters, performs a share with a ShareUrl for a chosen SHARE_MEDIA
 * target, and exposes its Activity and RxPermissions.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.H5FilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface WebviewContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * showProcess and hideProcess default to no-ops, so a view implementation only overrides
         * them when it has progress UI to show.
         */
        default void            showProcess() {}
        void                    showFilter(List<H5FilterTagInfo>filters);
        void                    share(ShareUrl shareUrl, SHARE_MEDIA shareMedia);
        default void            hideProcess() {}
        Activity                getActivity();
        RxPermissions           getRxPermissions();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<H5FilterTagInfo>>>    getH5FilterOption();
        Observable<BaseResponse<List<H5FilterTagInfo>>>    getH5PersistOption();
        /**
         * getShareUrl takes the share type plus an int id and yields the ShareUrl that share
         * consumes.
         */
        Observable<BaseResponse<ShareUrl>>                 getShareUrl(String type,int id);
        /**
         * userShareGold takes its request fields as a loose key-value map, so the map keys must
         * match what the service expects.
         */
        Observable<BaseResponse>                        userShareGold(HashMap<String,Object>map);
    }
}
