/*
 * Fills the three injectable fields of a WeDreamQuizResultPresenter that has already been
 * constructed. injectMembers queries each provider once per call and assigns the values in a fixed
 * order. The actual writes are done by three static setters, which
 * WeDreamQuizResultPresenter_Factory also calls after construction, so both paths set the same
 * fields in the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamLesson;
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamQuizResultPresenter_MembersInjector
    implements MembersInjector<WeDreamQuizResultPresenter> {
  /**
   * Each of the three providers matches one setter below, and each is queried only inside
   * injectMembers.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ExamRelatedLessonAdapter> lessonAdapterProvider;

  private final Provider<List<WeDreamLesson>> lessonListProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers runs.
   */
  public WeDreamQuizResultPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ExamRelatedLessonAdapter> lessonAdapterProvider,
      Provider<List<WeDreamLesson>> lessonListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.lessonAdapterProvider = lessonAdapterProvider;
    this.lessonListProvider = lessonListProvider;
  }

  public static MembersInjector<WeDreamQuizResultPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ExamRelatedLessonAdapter> lessonAdapterProvider,
      Provider<List<WeDreamLesson>> lessonListProvider) {
    return new WeDreamQuizResultPresenter_MembersInjector(mRxErrorHandlerProvider, lessonAdapterProvider, lessonListProvider);
  }

  @Override
  public void injectMembers(WeDreamQuizResultPresenter instance) {
    // The order is handler, then adapter, then list. If a later provider throws, the fields
    // assigned before it stay set and the rest keep their earlier values.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectLessonAdapter(instance, lessonAdapterProvider.get());
    injectLessonList(instance, lessonListProvider.get());
  }

  public static void injectMRxErrorHandler(WeDreamQuizResultPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Direct field write. Null is stored as given, and calling it again replaces the previous
    // handler.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectLessonAdapter(WeDreamQuizResultPresenter instance,
      ExamRelatedLessonAdapter lessonAdapter) {
    // Replaces any adapter the presenter already held. The old one is not touched here.
    instance.lessonAdapter = lessonAdapter;
  }

  public static void injectLessonList(WeDreamQuizResultPresenter instance,
      List<WeDreamLesson> lessonList) {
    // Stores the list reference itself, so the presenter and the provider's caller see the same
    // List object.
    instance.lessonList = lessonList;
  }
}
