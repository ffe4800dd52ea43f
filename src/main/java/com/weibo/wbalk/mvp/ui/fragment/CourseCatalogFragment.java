/*
 * Shows one course's lessons as a list under a header whose study button either plays the course
 * audio or opens a lesson page. initData reads the course and its lessons from the fragment
 * arguments, builds the header, and then sets up the adapter. Taps on the header, on rows and on a
 * row's state icon either start playback through playAudio, open the lesson detail route, or open
 * login. EventBus subscribers then keep lessonList, the header button and the per-lesson playing
 * flags in step with the player and with purchases. lessonList, lessonListPlayPosition and
 * audioList are shared across these paths; audioList is valid only after playAudio has rebuilt it.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.AudioUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.ui.adapter.LessonAdapter;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.audioplayer.manager.MediaSessionConnection;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CourseCatalogFragment extends BaseFragment {

  @BindView(R.id.rv_course_catalog)
  RecyclerView rvCourseCatalog;
  @BindView(R.id.load_page_view)
  LoadPageView loadPageView;

  private View courseCatalogHeader;

  LessonAdapter lessonAdapter;

  private LinearLayout llLastStudy;
  private TextView tvCourseAmount, tvStudy;
  private ImageView ivStudy;
  /**
   * lessonList comes from the fragment arguments; audioList is rebuilt on each playAudio call and
   * holds only the lessons that can be played.
   */
  private List<Lesson> lessonList, audioList;
  private Lesson lastStudyLesson;
  /**
   * The value is an index into lessonList, not audioList; playAudio converts it with
   * getAudioListPlayIndex.
   */
  private int lessonListPlayPosition = 0;  //记录当前列表中要播放的课程位置

  private CourseDetail mCourseDetail;


  @Override
  public View initView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_course_catalog, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    // When the list is empty, the header and adapter are never created, which is why
    // refreshHeaderView and refreshLessonList test ivStudy and lessonAdapter for null.
    mCourseDetail = arguments.getParcelable("courseDetail");
    lessonList = arguments.getParcelableArrayList("lessonList");
    if (lessonList == null || lessonList.size() == 0) {
      loadPageView.loadNoData();
    } else {
      //重新进入界面时，恢复音频播放状态
      if (AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())) {
        // The flag is set before the adapter exists, so the first draw already marks the lesson
        // the player is on.
        lessonList.get(AudioUtils.getCurrentPlayIndex(lessonList)).setPlaying(MusicManager.getInstance().isPlaying());
      }
      // The header must exist before addHeaderView below, which attaches it to the adapter.
      initHeaderView();

      lessonAdapter = new LessonAdapter(R.layout.item_lesson, lessonList);
      lessonAdapter.addHeaderView(courseCatalogHeader);
      lessonAdapter.setOnItemClickListener(itemClickListener);
      lessonAdapter.setOnItemChildClickListener(onItemChildClickListener);
      rvCourseCatalog.setLayoutManager(new LinearLayoutManager(getActivity()));
      rvCourseCatalog.setAdapter(lessonAdapter);

      // Connects only when not already connected, so reopening the page does not open a second
      // session.
      if (!MediaSessionConnection.getInstance().isConnected()) {
        MediaSessionConnection.getInstance().connect();
      }
    }

  }


  /**
   * 初始化头部View
   */
  private void initHeaderView() {
    courseCatalogHeader = getLayoutInflater()
        .inflate(R.layout.layout_course_catalog_header, null, false);
    ivStudy = courseCatalogHeader.findViewById(R.id.iv_study);
    tvStudy = courseCatalogHeader.findViewById(R.id.tv_study);
    tvCourseAmount = courseCatalogHeader.findViewById(R.id.tv_course_amount);

    llLastStudy = courseCatalogHeader.findViewById(R.id.ll_last_study);
    TextView tvLastStudy = courseCatalogHeader.findViewById(R.id.tv_last_study);
    LinearLayout llStudy = courseCatalogHeader.findViewById(R.id.ll_study);

    // Chooses the header's start position. A purchased lesson counts only if it is marked as last
    // studied; an unpurchased lesson counts if it offers audition. The first match ends the scan,
    // and with no match the position stays 0. For example, with an unpurchased no-audition lesson,
    // then an unpurchased audition lesson, the position is 1.
    for (int i = 0; i < lessonList.size(); i++) {
      if (lessonList.get(i).getIsConsume() == 1) {      //已经购买
        if (lessonList.get(i).getIsLastStudy() == 1) {   //如果学习到了某集，显示
          lastStudyLesson = lessonList.get(i);
          lessonListPlayPosition = i;
          llLastStudy.setVisibility(View.VISIBLE);
          // The label is 1-based, so the lesson at i = 2 is shown as "3、" followed by its title.
          int id = i + 1;
          tvLastStudy.setText(id + "、" + lessonList.get(i).getTitle());
          break;
        }
      } else {
        if (lessonList.get(i).getAudition() == 1) {
          lessonListPlayPosition = i;
          break;
        }
      }
    }

    // The study button is hidden only when the course is unpurchased and no lesson offers
    // audition.
    llStudy.setVisibility(
        mCourseDetail.getIsConsume() == 0 && !AudioUtils.hasAudition(lessonList) ? View.GONE
            : View.VISIBLE);
    ivStudy.setBackgroundResource(
        AudioUtils.isAudioCourse(lessonList) ? R.drawable.btn_play_audio
            : R.mipmap.ic_course_book_close);
    tvCourseAmount.setText("共" + lessonList.size() + "课时");

    boolean isAudioAndPlaying = AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())
        && AudioUtils.isAudioCourse(lessonList)
        && MusicManager.getInstance().isPlaying();
    //设置开始学习按钮状态，如果是音频课程并且正在播放音频，按钮状态设为暂停
    refreshHeaderView(isAudioAndPlaying ? true : false);

    //开始学习、暂停结束按钮点击事件
    courseCatalogHeader.findViewById(R.id.ll_study).setOnClickListener(v -> {
      SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page", "click", String.valueOf(mCourseDetail.getId()), "gostudy");
      if (AudioUtils.isAudioCourse(lessonList)) {
        if (MusicManager.getInstance().isIdle() || !AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())) {  //未知或未播放
          playAudio(lessonListPlayPosition);
        } else {   //正在播放
          MusicManager.getInstance().doPauseResume();
        }
      } else {
        //非音频课程
        lastStudyLesson = lastStudyLesson == null ? lessonList.get(0) : lastStudyLesson;
        ARouter.getInstance()
            .build("/course/lesson/detail")
            .withInt("id", lastStudyLesson.getId())
            .withInt("courseId", lastStudyLesson.getCid())
            .navigation();

        EventBus.getDefault().post(lastStudyLesson, "lesson_study");
      }
      llLastStudy.setVisibility(View.GONE);
    });
  }

  /**
   * @param isPlaying 音频是否播放
   */
  private void refreshHeaderView(boolean isPlaying) {
    if (ivStudy == null) {
      return;
    }
    if (!AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())) {
      return;
    }
    ivStudy.setSelected(isPlaying);
    tvStudy.setText(isPlaying ? "暂停学习" : "继续学习");
  }

  /**
   * Rebuilds audioList, shows the floating player, stops and releases current playback, sets
   * repeat mode 2 and plays the new queue starting at the lessonList position, mapped to its
   * audioList index. A position of -1 is ignored.
   */
  private void playAudio(int position) {
    if (position == -1) {
      return;
    }
    audioList = getAudioLessonList(lessonList);  //音频播放集合
    //播放悬浮窗显示
    AudioFloatingView.get().show();
    MusicManager.getInstance().stopMusic();
    MusicManager.getInstance().onRelease();
    MusicManager.getInstance().setRepeatMode(2);
    MusicManager.getInstance().
        playMusic(AudioUtils.getSongInfos(mCourseDetail, audioList),
            getAudioListPlayIndex(position));
  }

  /**
   * Opens the detail page for a lesson that is purchased or offers audition, and records it via
   * lesson_study. An unpurchased lesson opens login only when the user is logged out; if logged
   * in, the tap does nothing.
   */
  BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
    if (getActivity() == null) {
      return;
    }

    if (lessonList == null || position >= lessonList.size()) {
      return;
    }
    SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page", "click", String.valueOf(mCourseDetail.getId()), "lesson_detail");
    if (lessonList.get(position).getAudition() == 1 || lessonList.get(position).getIsConsume() == 1) {  //试听或已购买
      ARouter.getInstance()
          .build("/course/lesson/detail")
          .withInt("id", lessonList.get(position).getId())
          .withInt("courseId", lessonList.get(position).getCid())
          .navigation();

      llLastStudy.setVisibility(View.GONE);
      EventBus.getDefault().post(lessonList.get(position), "lesson_study");
    } else {  //未购买
      if (!StaticDataManager.getInstance().isLogin) {  //未登陆跳转登陆页面
        ARouter.getInstance().build("/native/login")
            .withParcelable("eventbus", new LoginEvent(
                "/course/detail", "college_course"))
            .navigation();
      }
    }
  };

  /**
   * Acts only on the iv_state icon. The last-study row is hidden before the tag check, so even a
   * tagless tap hides it. The "lock" tag opens login, "play" opens the lesson page, and any other
   * tag plays audio from this row, remembering the row for the header button.
   */
  BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
    if (getActivity() == null || lessonList == null || position >= lessonList.size()) {
      return;
    }
    if (view.getId() != R.id.iv_state) {
      return;
    }
    llLastStudy.setVisibility(View.GONE);
    if (view.getTag() == null) {
      return;
    }
    String tag = (String) view.getTag();
    if ("lock".equals(tag)) {
      if (!StaticDataManager.getInstance().isLogin) {  //未登陆跳转登陆页面
        ARouter.getInstance().build("/native/login")
            .withParcelable("eventbus", new LoginEvent(
                "/course/detail", "college_course"))
            .navigation();
      }
    } else if ("play".equals(tag)) {
      SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page", "click", String.valueOf(mCourseDetail.getId()), "lesson_detail");
      ARouter.getInstance()
          .build("/course/lesson/detail")
          .withInt("id", lessonList.get(position).getId())
          .withInt("courseId", lessonList.get(position).getCid())
          .navigation();
    } else {  //音频
      SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page", "click", String.valueOf(mCourseDetail.getId()),
          mCourseDetail.getIsConsume() == 1 ? "lesson_audio" : "lesson_audio_unpurchased");
      lessonListPlayPosition = position;
      playAudio(position);
    }
  };

  /**
   * Only a successful purchase reported from "/course/detail" marks every lesson as purchased and
   * redraws the list; other sources are ignored.
   */
  @Subscriber(tag = "college_purchase")
  public void purchaseState(PurchaseEvent event) {
    if (event != null) {
      if ("/course/detail".equals(event.getFrom()) && event.getState()) {
        for (Lesson lesson : lessonList) {
          lesson.setIsConsume(1);
        }
        lessonAdapter.notifyDataSetChanged();
      }
    }
  }


  /**
   * Negative positions are dropped; the position is a lessonList index, just as playAudio expects.
   */
  @Subscriber(tag = "audition_click")
  public void playAudition(int position) {
    if (position > -1) {
      playAudio(position);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**audio_play_state代表音频播放状态改变时的事件总线**/
  @Subscriber(tag = "audio_play_state")
  public void playState(boolean isPlaying) {
    // A play-state event for this course moves the header's play position to the player's current lesson.
    if (ivStudy != null && AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())) {
      // The header and list refreshes below run even when this update is skipped; each returns
      // early when the course is not current.
      lessonListPlayPosition = AudioUtils.getCurrentPlayIndex(lessonList);
    }
    refreshHeaderView(isPlaying);
    refreshLessonList(isPlaying);
  }

  /**
   * Clears every playing flag first and then sets only the player's current lesson, so at most one
   * row shows as playing.
   */
  private void refreshLessonList(boolean isPlaying) {
    if (lessonAdapter == null) {
      return;
    }
    if (!AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())) {
      return;
    }
    for (int i = 0; i < lessonList.size(); i++) {
      lessonList.get(i).setPlaying(false);
    }
    lessonList.get(AudioUtils.getCurrentPlayIndex(lessonList)).setPlaying(isPlaying);
    lessonAdapter.notifyDataSetChanged();
  }

  /**
   * Keeps, in list order, the audio lessons that are purchased or offer audition. For example, a
   * purchased audio lesson and an unpurchased no-audition audio lesson yield a one-item list.
   */
  private List<Lesson> getAudioLessonList(List<Lesson> lessonList) {
    List<Lesson> audioList = new ArrayList<>();
    for (int i = 0; i < lessonList.size(); i++) {
      if (AudioUtils.isAudio(lessonList.get(i))) {
        if (lessonList.get(i).getIsConsume() == 1) {
          audioList.add(lessonList.get(i));
        } else if (lessonList.get(i).getAudition() == 1) {
          audioList.add(lessonList.get(i));
        }
      }
    }
    return audioList;
  }

  /**
   * Finds the lesson at lessonList[position] inside audioList by id. For example, with lessons
   * [text A, audio B, audio C] all purchased, position 2 maps to index 1. A lesson that is not
   * found maps to 0.
   */
  private int getAudioListPlayIndex(int position) {
    for (int i = 0; i < audioList.size(); i++) {
      if (this.lessonList != null && this.lessonList.size() > 0) {
        if (this.lessonList.get(position).getId() == audioList.get(i).getId()) {
          return i;
        }
      }
    }
    return 0;
  }

  /**
   * Left empty: this fragment takes its data from arguments and events, not from setData.
   */
  @Override
  public void setData(Object data) {

  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {

  }
}
