/*
 * Loads invitation data for an activity-scoped screen: the gold figure, the invite link and the QR
 * code. Each call goes to InvitationService through the repository manager, and the Observable is
 * returned unchanged.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.InvitationContract;
import com.weibo.wbalk.mvp.model.api.service.InvitationService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.InvitationGold;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InvitationModel extends BaseModel implements InvitationContract.Model {
    @Inject
    public InvitationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<InvitationGold>> getInvitationGold(){
        return mRepositoryManager.obtainRetrofitService(InvitationService.class)
                .getInvitationGold();
    }

    @Override
    public Observable<BaseResponse> getInviteUrl(){
        // Unlike getInvitationGold, this and getQrcode return BaseResponse with no type argument,
        // so this class does not fix the payload type.
        return mRepositoryManager.obtainRetrofitService(InvitationService.class)
                .getInviteUrl();
    }

    @Override
    public Observable<BaseResponse> getQrcode(){
        return mRepositoryManager.obtainRetrofitService(InvitationService.class)
                .getQrCode();
    }

}
