/*
 * Sets the error handler, the edit adapter and the row list on an existing
 * MyInformationEditPresenter. injectMembers reads each provider once per call, while the static
 * methods take values directly and are the ones the factory calls after construction. Because
 * these methods assign the fields from outside the class, those fields have to stay non-private
 * and in this package.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CommonData;
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInformationEditPresenter_MembersInjector implements MembersInjector<MyInformationEditPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<MyInformationEditAdapter> changeInformationAdapterProvider;

  private final Provider<List<CommonData>> myInformationEditListProvider;

  public MyInformationEditPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider, Provider<MyInformationEditAdapter> changeInformationAdapterProvider, Provider<List<CommonData>> myInformationEditListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.changeInformationAdapterProvider = changeInformationAdapterProvider;
    this.myInformationEditListProvider = myInformationEditListProvider;
  }

  public static MembersInjector<MyInformationEditPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider, Provider<MyInformationEditAdapter> changeInformationAdapterProvider, Provider<List<CommonData>> myInformationEditListProvider) {
    return new MyInformationEditPresenter_MembersInjector(mRxErrorHandlerProvider, changeInformationAdapterProvider, myInformationEditListProvider);
  }

  @Override
  public void injectMembers(MyInformationEditPresenter instance) {
    // Each call makes one fresh get per provider, so calling injectMembers twice overwrites all
    // three fields.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectChangeInformationAdapter(instance, changeInformationAdapterProvider.get());
    injectMyInformationEditList(instance, myInformationEditListProvider.get());
  }

  public static void injectMRxErrorHandler(MyInformationEditPresenter instance, RxErrorHandler mRxErrorHandler) {
    // This is a direct assignment with no null check, so a null handler is stored as is.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectChangeInformationAdapter(MyInformationEditPresenter instance, MyInformationEditAdapter changeInformationAdapter) {
    instance.changeInformationAdapter = changeInformationAdapter;
  }

  public static void injectMyInformationEditList(MyInformationEditPresenter instance, List<CommonData> myInformationEditList) {
    instance.myInformationEditList = myInformationEditList;
  }
}
