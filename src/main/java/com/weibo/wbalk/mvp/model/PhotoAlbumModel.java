/*
 * Activity-scoped model for the photo album screen. All four methods look up CommonService through
 * the repository manager and return its Observable directly. They do no caching or transformation,
 * so errors and response checks are left to the caller.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.model.entity.UserAction;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * PhotoAlbumActivity Model 实现层
 */
@ActivityScope
public class PhotoAlbumModel extends BaseModel implements PhotoAlbumContract.Model {

    @Inject
    public PhotoAlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserAction>> praiseAdd(HashMap<String, Object> map) {
        // The map is forwarded as given, so the caller decides which keys and values the request
        // carries. The result arrives wrapped in BaseResponse with a UserAction.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseAdd(map);
    }

    @Override
    public Observable<BaseResponse<UserAction>> favoriteAdd(HashMap<String, Object> map) {
        // This works the same way as praiseAdd, with the caller-built map going to the favorite
        // call unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).favoriteAdd(map);
    }

    @Override
    public Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String videoId) {
        // videoId is passed straight through, and an empty or null id reaches the service as-is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOutsideVideo(videoId);
    }

    @Override
    public Observable<BaseResponse<ShareUrl>> getShareUrl(String type, int id) {
        // type and id are forwarded in this order to the share URL call, and the result comes back
        // as a ShareUrl inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareUrl(type, id);
    }
}
