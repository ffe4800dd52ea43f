/*
 * Builds MyInformationEditPresenter for Dagger in two steps. First the model and root view go to
 * the constructor. Then the RxErrorHandler, the edit adapter and the list of CommonData rows are
 * set on fields through MyInformationEditPresenter_MembersInjector. The five providers are held
 * from create onward and every get call reads all of them again, so sharing between presenters
 * depends on how those providers are scoped.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyInformationEditContract;
import com.weibo.wbalk.mvp.model.entity.CommonData;
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInformationEditPresenter_Factory implements Factory<MyInformationEditPresenter> {
  private final Provider<MyInformationEditContract.Model> modelProvider;

  private final Provider<MyInformationEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<MyInformationEditAdapter> changeInformationAdapterProvider;

  private final Provider<List<CommonData>> myInformationEditListProvider;

  public MyInformationEditPresenter_Factory(
      Provider<MyInformationEditContract.Model> modelProvider,
      Provider<MyInformationEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<MyInformationEditAdapter> changeInformationAdapterProvider,
      Provider<List<CommonData>> myInformationEditListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.changeInformationAdapterProvider = changeInformationAdapterProvider;
    this.myInformationEditListProvider = myInformationEditListProvider;
  }

  @Override
  public MyInformationEditPresenter get() {
    // The presenter exists before any field is set, so its constructor cannot use the error
    // handler, adapter or list; they are still null at that point.
    MyInformationEditPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The error handler is set first, but the three setters are independent assignments, so their
    // order does not change the result.
    MyInformationEditPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    MyInformationEditPresenter_MembersInjector.injectChangeInformationAdapter(instance, changeInformationAdapterProvider.get());
    MyInformationEditPresenter_MembersInjector.injectMyInformationEditList(instance, myInformationEditListProvider.get());
    return instance;
  }

  public static MyInformationEditPresenter_Factory create(
      Provider<MyInformationEditContract.Model> modelProvider,
      Provider<MyInformationEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<MyInformationEditAdapter> changeInformationAdapterProvider,
      Provider<List<CommonData>> myInformationEditListProvider) {
    // create only wraps the providers; no presenter is built until get is called.
    return new MyInformationEditPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, changeInformationAdapterProvider, myInformationEditListProvider);
  }

  public static MyInformationEditPresenter newInstance(MyInformationEditContract.Model model, MyInformationEditContract.View rootView) {
    // This builds the presenter from constructor arguments alone, so a caller of this method must
    // set the three fields itself, for example through the injector's static methods.
    return new MyInformationEditPresenter(model, rootView);
  }
}
