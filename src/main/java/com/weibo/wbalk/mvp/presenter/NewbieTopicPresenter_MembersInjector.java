/*
 * Injects the three non-constructor members of an existing NewbieTopicPresenter: its
 * RxErrorHandler, its NewBieTaskAdapter and its list of NewBieTask. injectMembers reads each
 * provider once and forwards the value to a static setter. NewbieTopicPresenter_Factory uses the
 * same setters, calling them directly after construction instead of going through an injector
 * instance.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.NewBieTask;
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewbieTopicPresenter_MembersInjector implements MembersInjector<NewbieTopicPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<NewBieTaskAdapter> taskAdapterProvider;

  private final Provider<List<NewBieTask>> taskListProvider;

  public NewbieTopicPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewBieTaskAdapter> taskAdapterProvider,
      Provider<List<NewBieTask>> taskListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.taskAdapterProvider = taskAdapterProvider;
    this.taskListProvider = taskListProvider;
  }

  // The return type is the interface, so callers depend only on MembersInjector and can pass it
  // wherever this presenter needs field injection.
  public static MembersInjector<NewbieTopicPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewBieTaskAdapter> taskAdapterProvider,
      Provider<List<NewBieTask>> taskListProvider) {
    return new NewbieTopicPresenter_MembersInjector(
        mRxErrorHandlerProvider, taskAdapterProvider, taskListProvider);
  }

  @Override
  public void injectMembers(NewbieTopicPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectTaskAdapter(instance, taskAdapterProvider.get());
    injectTaskList(instance, taskListProvider.get());
  }

  public static void injectMRxErrorHandler(
      NewbieTopicPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectTaskAdapter(
      NewbieTopicPresenter instance, NewBieTaskAdapter taskAdapter) {
    instance.taskAdapter = taskAdapter;
  }

  public static void injectTaskList(
      NewbieTopicPresenter instance, List<NewBieTask> taskList) {
    // The reference is stored as given, so later changes to that list object are visible to the
    // presenter. A null from the provider leaves taskList null.
    instance.taskList = taskList;
  }
}
