/*
 * Provides one argument-free request for the tag list through TagTogetherService. The service's
 * Observable is returned without mapping, so the request runs only on subscription and failures
 * arrive in that stream.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.TagTogetherContract;
import com.weibo.wbalk.mvp.model.api.service.TagTogetherService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TagTogetherModel extends BaseModel implements TagTogetherContract.Model {

    @Inject
    public TagTogetherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<TagTogetherInfo>>> getTags() {
        return mRepositoryManager.obtainRetrofitService(TagTogetherService.class).getTags();
    }
}
