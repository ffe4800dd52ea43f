/*
 * Fetches exam data for the exam screens. Listing exams, loading an introduction, starting an exam
 * and reading its result all go through ExamService, while saving user details goes through
 * CommonService. Each method returns the Retrofit Observable as is, so nothing is sent until the
 * caller subscribes, and network errors reach the caller's subscriber.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.ExamService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity;
import com.weibo.wbalk.mvp.model.entity.ExamResult;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ExamModel extends BaseModel implements ExamContract.Model {
    @Inject
    public ExamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ExamEntity>>> getExamList() {
        // The list is always requested with the fixed argument 100, and callers cannot change it
        // through this method.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamList(100);
    }

    @Override
    public Observable<BaseResponse<ExamIntroductEntity>> getExamIntroduct(int id) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamIntroduct(id);
    }

    @Override
    public Observable<BaseResponse<Object>> examStartUp(int id) {
        // The response body is typed as Object, so callers learn only success or failure from the
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(ExamService.class).examStartUp(id);
    }

    @Override
    public Observable<BaseResponse<ExamResult>> getExamResult(int id) {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamResult(id);
    }

    @Override
    public Observable<BaseResponse<UserSaveResult>> saveUser(UserSave info) {
        // The user info object is sent as given, and this model adds no checks before the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userSave( info);
    }
}
