/*
 * Creates NewbieTopicPresenter objects in two stages on every get call. First it constructs one
 * with the model and view. Then it injects the error handler, the NewBieTaskAdapter and the list
 * of NewBieTask through NewbieTopicPresenter_MembersInjector. Because the task adapter and task
 * list arrive only after the constructor returns, the constructor sees them as null. create is the
 * static entry that bundles the five providers into a factory.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.NewbieTopicContract;
import com.weibo.wbalk.mvp.model.entity.NewBieTask;
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewbieTopicPresenter_Factory implements Factory<NewbieTopicPresenter> {
  private final Provider<NewbieTopicContract.Model> modelProvider;

  private final Provider<NewbieTopicContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<NewBieTaskAdapter> taskAdapterProvider;

  private final Provider<List<NewBieTask>> taskListProvider;

  public NewbieTopicPresenter_Factory(
      Provider<NewbieTopicContract.Model> modelProvider,
      Provider<NewbieTopicContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewBieTaskAdapter> taskAdapterProvider,
      Provider<List<NewBieTask>> taskListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.taskAdapterProvider = taskAdapterProvider;
    this.taskListProvider = taskListProvider;
  }

  @Override
  public NewbieTopicPresenter get() {
    // Reusing newInstance here means the direct construction path and the factory path call the
    // same constructor.
    NewbieTopicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    NewbieTopicPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    // There is one provider call per field per get, so two presenters share an adapter or a list
    // only if the bound provider returns the same object each time.
    NewbieTopicPresenter_MembersInjector.injectTaskAdapter(instance, taskAdapterProvider.get());
    NewbieTopicPresenter_MembersInjector.injectTaskList(instance, taskListProvider.get());
    return instance;
  }

  public static NewbieTopicPresenter_Factory create(
      Provider<NewbieTopicContract.Model> modelProvider,
      Provider<NewbieTopicContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewBieTaskAdapter> taskAdapterProvider,
      Provider<List<NewBieTask>> taskListProvider) {
    return new NewbieTopicPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        taskAdapterProvider,
        taskListProvider);
  }

  public static NewbieTopicPresenter newInstance(
      NewbieTopicContract.Model model, NewbieTopicContract.View view) {
    return new NewbieTopicPresenter(model, view);
  }
}
