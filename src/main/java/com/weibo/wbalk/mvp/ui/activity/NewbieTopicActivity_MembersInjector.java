/*
 * Injects NewbieTopicActivity's presenter, its task adapter and its list of NewBieTask items from
 * three Dagger providers. Each injectMembers call takes one value from every provider and sets the
 * presenter, the adapter and the list in that order.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.NewBieTask;
import com.weibo.wbalk.mvp.presenter.NewbieTopicPresenter;
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class NewbieTopicActivity_MembersInjector implements MembersInjector<NewbieTopicActivity> {
  private final Provider<NewbieTopicPresenter> mPresenterProvider;

  private final Provider<NewBieTaskAdapter> taskAdapterProvider;

  private final Provider<List<NewBieTask>> taskListProvider;

  public NewbieTopicActivity_MembersInjector(
      Provider<NewbieTopicPresenter> mPresenterProvider,
      Provider<NewBieTaskAdapter> taskAdapterProvider,
      Provider<List<NewBieTask>> taskListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.taskAdapterProvider = taskAdapterProvider;
    this.taskListProvider = taskListProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<NewbieTopicActivity> create(
      Provider<NewbieTopicPresenter> mPresenterProvider,
      Provider<NewBieTaskAdapter> taskAdapterProvider,
      Provider<List<NewBieTask>> taskListProvider) {
    return new NewbieTopicActivity_MembersInjector(mPresenterProvider, taskAdapterProvider, taskListProvider);
  }

  @Override
  public void injectMembers(NewbieTopicActivity instance) {
    // The presenter field lives in BaseActivity, so its setter is reached through that class's
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTaskAdapter(instance, taskAdapterProvider.get());
    injectTaskList(instance, taskListProvider.get());
  }

  /**
   * Plain assignment, so taskAdapter must be reachable from this package.
   */
  public static void injectTaskAdapter(NewbieTopicActivity instance, NewBieTaskAdapter taskAdapter) {
    instance.taskAdapter = taskAdapter;
  }

  /**
   * Stores the provided list reference without copying it.
   */
  public static void injectTaskList(NewbieTopicActivity instance, List<NewBieTask> taskList) {
    instance.taskList = taskList;
  }
}
