/*
 * Gathers the network calls of the case detail screen into one model. Case data, references, H5
 * originality, related cases and share URLs come from CaseDetailService, while user info, praise,
 * favourite, share rewards, email downloads and outside video go through CommonService. Each
 * method looks up the matching Retrofit service from the repository manager and returns its
 * Observable directly. Subscribing, threading and error handling therefore fall to whoever
 * subscribes.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CaseDetailContract;
import com.weibo.wbalk.mvp.model.api.service.CaseDetailService;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CaseDetailModel extends BaseModel implements CaseDetailContract.Model {

    @Inject
    public CaseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CaseDetail>> getCaseDetail(int id) {
        // getCaseDetail, getReference, getH5Originality and getRelated each query
        // CaseDetailService with only the case id.
        return mRepositoryManager.obtainRetrofitService(CaseDetailService.class).getCaseDetail(id);
    }

    @Override
    public Observable<BaseResponse<ArrayList<CaseReference>>> getReference(int id) {
        return mRepositoryManager.obtainRetrofitService(CaseDetailService.class).getReference(id);
    }

    @Override
    public Observable<BaseResponse<List<CaseH5Originality>>> getH5Originality(int id) {
        return mRepositoryManager.obtainRetrofitService(CaseDetailService.class).getH5Originality(id);
    }

    @Override
    public Observable<BaseResponse<List<CaseArticle>>> getContractArticle(String h5Url) {
        // getContractArticle is keyed by an H5 URL string instead of an id and forwards it
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(CaseDetailService.class).getContractArticle(h5Url);
    }

    @Override
    public Observable<BaseResponse<List<CaseItemInfo>>> getRelated(int id) {
        return mRepositoryManager.obtainRetrofitService(CaseDetailService.class).getRelated(id);
    }

    @Override
    public Observable<BaseResponse> downloadFileSingle(String type, int id,int fileId) {
        // downloadFileSingle and downloadEmailSingle share the signature type, id, fileId but go
        // to different services: the file variant to CaseDetailService, the email variant to
        // CommonService.
        return mRepositoryManager.obtainRetrofitService(CaseDetailService.class).downloadFileSingle(type,id,fileId);
    }

    @Override
    public Observable<BaseResponse> downloadEmailSingle(String type, int id,int fileId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadEmailSingle(type,id,fileId);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo() {
        // The contract's getUserInfo maps onto CommonService.userInfo, a method with a different
        // name.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userInfo();
    }

    @Override
    public Observable<BaseResponse<UserAction>> praiseAdd(HashMap<String, Object> map) {
        // praiseAdd and favoriteAdd pass the caller's map straight through, so its keys and values
        // must already be in the form the service expects; nothing is checked here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseAdd(map);
    }

    @Override
    public Observable<BaseResponse<UserAction>> favoriteAdd(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).favoriteAdd(map);
    }

    @Override
    public Observable<BaseResponse<ShareUrl>> getCaseUrl(int caseId) {
        return mRepositoryManager.obtainRetrofitService(CaseDetailService.class).getCaseUrl(caseId);
    }

    @Override
    public Observable<BaseResponse> userShareGold(HashMap<String, Object> map) {
        // userShareGold, like praiseAdd, sends a raw map to CommonService, but it returns a
        // BaseResponse without a typed payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userShareGold(map);
    }

    @Override
    public Observable<BaseResponse<OutsideVideo>>                   getOutsideVideo(String ids) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOutsideVideo(ids);
    }

}
