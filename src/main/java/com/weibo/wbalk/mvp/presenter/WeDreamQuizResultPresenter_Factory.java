/*
 * Creates WeDreamQuizResultPresenter objects for Dagger in two stages. The constructor takes a
 * model and a view, then three fields are filled through the static setters of
 * WeDreamQuizResultPresenter_MembersInjector: the error handler, an ExamRelatedLessonAdapter and a
 * list of WeDreamLesson. The five providers are stored when the factory is created. Inside get()
 * each one is queried once per presenter, in this order: model, view, handler, adapter, list.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamQuizResultContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson;
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamQuizResultPresenter_Factory
    implements Factory<WeDreamQuizResultPresenter> {
  private final Provider<WeDreamQuizResultContract.Model> modelProvider;

  private final Provider<WeDreamQuizResultContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  /**
   * Supplies the object stored in the presenter's lessonAdapter field. Whether each presenter gets
   * its own adapter depends on how this provider is scoped.
   */
  private final Provider<ExamRelatedLessonAdapter> lessonAdapterProvider;

  /**
   * Supplies the presenter's lessonList field. The field ends up holding the very List object this
   * provider returns.
   */
  private final Provider<List<WeDreamLesson>> lessonListProvider;

  public WeDreamQuizResultPresenter_Factory(
      Provider<WeDreamQuizResultContract.Model> modelProvider,
      Provider<WeDreamQuizResultContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ExamRelatedLessonAdapter> lessonAdapterProvider,
      Provider<List<WeDreamLesson>> lessonListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.lessonAdapterProvider = lessonAdapterProvider;
    this.lessonListProvider = lessonListProvider;
  }

  @Override
  public WeDreamQuizResultPresenter get() {
    // Construction comes first, so all three injected fields are still unset while the constructor
    // runs.
    WeDreamQuizResultPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // If a provider throws on this line or on the two after it, get() fails and the partly filled
    // presenter is never returned.
    WeDreamQuizResultPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    WeDreamQuizResultPresenter_MembersInjector.injectLessonAdapter(instance, lessonAdapterProvider.get());
    // Once this line has run, all three injected fields are set on the presenter that is returned.
    WeDreamQuizResultPresenter_MembersInjector.injectLessonList(instance, lessonListProvider.get());
    return instance;
  }

  public static WeDreamQuizResultPresenter_Factory create(
      Provider<WeDreamQuizResultContract.Model> modelProvider,
      Provider<WeDreamQuizResultContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ExamRelatedLessonAdapter> lessonAdapterProvider,
      Provider<List<WeDreamLesson>> lessonListProvider) {
    return new WeDreamQuizResultPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider, lessonAdapterProvider, lessonListProvider);
  }

  /**
   * Leaves mRxErrorHandler, lessonAdapter and lessonList unset. Use get() or the members injector
   * to fill them.
   */
  public static WeDreamQuizResultPresenter newInstance(WeDreamQuizResultContract.Model model,
      WeDreamQuizResultContract.View rootView) {
    return new WeDreamQuizResultPresenter(model, rootView);
  }
}
