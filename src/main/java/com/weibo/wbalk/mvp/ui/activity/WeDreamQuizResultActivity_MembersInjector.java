/*
 * Fills a WeDreamQuizResultActivity with its presenter, two adapters and two lists, one provider
 * for each. injectMembers calls get() once on each provider in a fixed order: the presenter first,
 * through the base activity's injector, then the lesson adapter, the lesson list, the
 * answer-situation list and the quiz-situation adapter. Each static inject method writes one
 * package-visible field, and create builds the injector from the same five providers.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.AnswerSituation;
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizResultPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter;
import com.weibo.wbalk.mvp.ui.adapter.QuizSituationAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class WeDreamQuizResultActivity_MembersInjector implements MembersInjector<WeDreamQuizResultActivity> {
  private final Provider<WeDreamQuizResultPresenter> mPresenterProvider;

  private final Provider<ExamRelatedLessonAdapter> lessonAdapterProvider;

  /**
   * The lesson list and the lesson adapter come from separate providers; this class does not
   * connect them.
   */
  private final Provider<List<WeDreamLesson>> lessonListProvider;

  private final Provider<List<AnswerSituation>> examSituationListProvider;

  private final Provider<QuizSituationAdapter> quizSituationAdapterProvider;

  public WeDreamQuizResultActivity_MembersInjector(Provider<WeDreamQuizResultPresenter> mPresenterProvider, Provider<ExamRelatedLessonAdapter> lessonAdapterProvider, Provider<List<WeDreamLesson>> lessonListProvider, Provider<List<AnswerSituation>> examSituationListProvider, Provider<QuizSituationAdapter> quizSituationAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.lessonAdapterProvider = lessonAdapterProvider;
    this.lessonListProvider = lessonListProvider;
    this.examSituationListProvider = examSituationListProvider;
    this.quizSituationAdapterProvider = quizSituationAdapterProvider;
  }

  public static MembersInjector<WeDreamQuizResultActivity> create(Provider<WeDreamQuizResultPresenter> mPresenterProvider, Provider<ExamRelatedLessonAdapter> lessonAdapterProvider, Provider<List<WeDreamLesson>> lessonListProvider, Provider<List<AnswerSituation>> examSituationListProvider, Provider<QuizSituationAdapter> quizSituationAdapterProvider) {
    return new WeDreamQuizResultActivity_MembersInjector(mPresenterProvider, lessonAdapterProvider, lessonListProvider, examSituationListProvider, quizSituationAdapterProvider);
  }

  /**
   * The presenter is set before the other fields, and every field is set before injectMembers
   * returns, so anything that reads them must run afterwards.
   */
  @Override
  public void injectMembers(WeDreamQuizResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLessonAdapter(instance, lessonAdapterProvider.get());
    injectLessonList(instance, lessonListProvider.get());
    // The quiz-situation list comes from its own provider, apart from the quiz-situation adapter
    // set next.
    injectExamSituationList(instance, examSituationListProvider.get());
    injectQuizSituationAdapter(instance, quizSituationAdapterProvider.get());
  }

  /**
   * These setters only assign, so the field's visibility decides whether this class can compile.
   */
  public static void injectLessonAdapter(WeDreamQuizResultActivity instance, ExamRelatedLessonAdapter lessonAdapter) {
    instance.lessonAdapter = lessonAdapter;
  }

  public static void injectLessonList(WeDreamQuizResultActivity instance, List<WeDreamLesson> lessonList) {
    instance.lessonList = lessonList;
  }

  public static void injectExamSituationList(WeDreamQuizResultActivity instance, List<AnswerSituation> examSituationList) {
    instance.examSituationList = examSituationList;
  }

  public static void injectQuizSituationAdapter(WeDreamQuizResultActivity instance, QuizSituationAdapter quizSituationAdapter) {
    instance.quizSituationAdapter = quizSituationAdapter;
  }
}
