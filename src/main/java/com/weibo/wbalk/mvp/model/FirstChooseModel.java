/*
 * Supplies the industry-selection screen with network data. The industry list is loaded from
 * FirstChooseService, and the user's choice is uploaded through the same service. Both calls
 * return the Retrofit Observable directly, so the request starts on subscription.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;
import com.weibo.wbalk.mvp.model.api.service.FirstChooseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Industry;

import io.reactivex.Observable;
import io.realm.RealmModel;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FirstChooseModel extends BaseModel implements FirstChooseContract.Model, RealmModel {

  @Inject
  public FirstChooseModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<BaseResponse<List<Industry>>> getIndustries() {
    // The list arrives wrapped in BaseResponse, so callers must unwrap it and check the response
    // themselves.
    return mRepositoryManager.obtainRetrofitService(FirstChooseService.class).getIndustry();
  }

  @Override
  public Observable<BaseResponse> uploadChosen(String _chosen) {
    // The chosen string is passed unchanged to uploadIndustry. The response is a raw BaseResponse,
    // so callers get no typed payload back.
    return mRepositoryManager.obtainRetrofitService(FirstChooseService.class).uploadIndustry(_chosen);

  }

  @Override
  public void selectIndustry(FirstChooseContract.View view, Industry data) {

  }

  @Override
  public List<Industry> search(String strKeyword) {
    return null;
  }
}
