/*
 * Adds a settings panel for playback speed and video definition on top of the gesture controller.
 * The speed and definition labels both open it, and one VideoSettingAdapter feeds it. A bottom
 * list is used for portrait video and a right-side list otherwise. Clicking an entry marks it as
 * the only selected one, updates its label, then sets the player's speed or switches definition. A
 * definition switch saves the position that the next STATE_PREPARED seeks back to. The panel hides
 * itself 8 s after opening if playback is running, and setPlayerState shows the labels in full
 * screen and hides them in normal mode.
 */
package com.weibo.wbalk.widget.videoplayer.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.ui.adapter.VideoSettingAdapter;
import com.weibo.wbalk.widget.videoplayer.entry.Setting;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class DefinitionController extends GestureVideoController implements View.OnClickListener {

  /**
   * The list the panel currently shows; onClick points it at either the player's definition list
   * or speedList, so the item click handler and the selection flags act on whichever one is open.
   */
  private List<Setting> settingList;
  private List<Setting> speedList;
  private VideoSettingAdapter settingAdapter;
  private long mPlayPosition;

  // 设置面板，底部
  private FrameLayout flSettingBottom;
  private RecyclerView rvSettingBottom;
  private RelativeLayout rlSettingBottom;
  // 设置面板，右边
  private FrameLayout flSettingRight;
  private RecyclerView rvSettingRight;
  private RelativeLayout rlSettingRight;


  protected TextView tvMultiRate;
  protected TextView tvSpeed;

  public DefinitionController(Context context) {
    super(context);
  }

  public DefinitionController(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DefinitionController(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  @Override
  protected void initView() {
    super.initView();
    flSettingBottom = mControllerView.findViewById(R.id.fl_setting_bottom);
    rlSettingBottom = mControllerView.findViewById(R.id.rl_setting_bottom);
    rvSettingBottom = mControllerView.findViewById(R.id.rv_setting_bottom);
    flSettingRight = mControllerView.findViewById(R.id.fl_setting_right);
    rlSettingRight = mControllerView.findViewById(R.id.rl_setting_right);
    rvSettingRight = mControllerView.findViewById(R.id.rv_setting_right);
    tvMultiRate = mControllerView.findViewById(R.id.tv_multi_rate);
    tvSpeed = mControllerView.findViewById(R.id.tv_speed);

    // Clicks on either outer frame close the panel.
    flSettingBottom.setOnClickListener(this);
    flSettingRight.setOnClickListener(this);
    tvMultiRate.setOnClickListener(this);
    tvSpeed.setOnClickListener(this);

    settingList = new ArrayList<>();
    speedList = new ArrayList<>();
    initSpeedList();

    // The adapter starts on an empty list; onClick swaps in real data before the panel is shown.
    settingAdapter = new VideoSettingAdapter(R.layout.item_video_rate, settingList);
    settingAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Selection is exclusive: every entry is cleared, the clicked one is set, then the list is
      // redrawn.
      for (Setting setting : settingList) {
        setting.setSelected(false);
      }
      settingList.get(position).setSelected(true);
      settingAdapter.notifyDataSetChanged();

      if ("speed".equals(settingList.get(position).getType())) {
        // At normal speed the label reverts to 倍速, otherwise it shows the entry's label such as
        // 1.5X; 1.0 is passed as the fallback when the value is converted to a float.
        tvSpeed.setText("1.0".equals(settingList.get(position).getValue()) ? "倍速" : settingList.get(position).getLabel());
        mMediaPlayer.setSpeed(ALKUtils.stringToFloat(settingList.get(position).getValue(), 1.0F));
      } else if ("definition".equals(settingList.get(position).getType())) {
        tvMultiRate.setText(settingList.get(position).getDesc());
        // Saved before switching so setPlayState(STATE_PREPARED) can seek back to it.
        mPlayPosition = mMediaPlayer.getCurrentPosition();
        mMediaPlayer.switchDefinition(settingList.get(position).getDesc());
      }
      // Any choice closes both the panel and the controls.
      hideRateView();
      hide();
    });
    rvSettingBottom.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSettingBottom.setAdapter(settingAdapter);
    rvSettingRight.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSettingRight.setAdapter(settingAdapter);
  }

  @Override
  public void setPlayerState(int playerState) {
    super.setPlayerState(playerState);
    switch (playerState) {
      case IjkVideoView.PLAYER_FULL_SCREEN:
        // The definition label appears only when the player offers at least one definition, while
        // the speed label always appears in full screen.
        if (mMediaPlayer.getDefinitionData() != null && mMediaPlayer.getDefinitionData().size() > 0) {
          tvMultiRate.setVisibility(VISIBLE);
        }
        tvSpeed.setVisibility(VISIBLE);
        break;
      case IjkVideoView.PLAYER_NORMAL:
        if (mMediaPlayer.getDefinitionData() != null && mMediaPlayer.getDefinitionData().size() > 0) {
          tvMultiRate.setVisibility(GONE);
        }
        tvSpeed.setVisibility(GONE);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_multi_rate:
        // Pointing at the player's own list means selection flags set in the panel stay on those
        // Setting objects, and setProgress marks entries in the same list.
        settingList = mMediaPlayer.getDefinitionData();
        settingAdapter.setNewData(settingList);
        showRateView();
        break;
      case R.id.tv_speed:
        settingList = speedList;
        settingAdapter.setNewData(settingList);
        showRateView();
        break;
      case R.id.fl_setting_bottom:
      case R.id.fl_setting_right:
        hideRateView();
        break;
    }
  }

  private void showRateView() {
    // Placement follows the video's orientation, not the screen's; hideRateView makes the same
    // test so it hides the same frame.
    if (mMediaPlayer.isPortrait()) {
      flSettingBottom.setVisibility(View.VISIBLE);
    } else {
      flSettingRight.setVisibility(View.VISIBLE);
    }
    // Controls are hidden while the panel is up; removing the pending fade-out first restarts the
    // 8000 ms timer instead of queuing a second one.
    hide();
    removeCallbacks(rateViewFadeOut);
    postDelayed(rateViewFadeOut, 8000);
  }

  private void hideRateView() {
    if (mMediaPlayer.isPortrait()) {
      flSettingBottom.setVisibility(View.GONE);
    } else {
      flSettingRight.setVisibility(View.GONE);
    }
  }


  /**
   * When the timer fires while paused, the panel stays open until a click or a choice closes it.
   */
  private final Runnable rateViewFadeOut = () -> {
    if (mMediaPlayer.isPlaying()) {
      hideRateView();
    }
  };

  @Override
  protected int setProgress() {
    // Runs on every progress tick until the label has text: it marks the 标清 entry selected and
    // shows it. Without such an entry the label stays empty and the scan repeats; with no
    // definitions only the speed label is filled.
    if (tvMultiRate != null && TextUtils.isEmpty(tvMultiRate.getText())) {
      List<Setting> definitions = mMediaPlayer.getDefinitionData();
      if (definitions == null) {
        definitions = new ArrayList<>();
      }
      for (Setting setting : definitions) {
        if (("标清").equals(setting.getDesc())) {
          setting.setSelected(true);
          tvMultiRate.setText("标清");
          break;
        }
      }
    }
    if (tvSpeed != null && TextUtils.isEmpty(tvSpeed.getText())) {
      tvSpeed.setText("倍速");
    }
    return super.setProgress();
  }

  @Override
  public void setPlayState(int playState) {
    // The base call runs first, so the status view is removed and the progress loop posted before
    // the seek.
    super.setPlayState(playState);
    switch (playState) {
      // 切换清晰度后恢复到之前的播放位置
      case IjkVideoView.STATE_PREPARED:
        // Zero means nothing is pending; resetting keeps later STATE_PREPARED updates from seeking again.
        if (mPlayPosition > 0 && mMediaPlayer != null) {
          mMediaPlayer.seekTo(mPlayPosition);
          mPlayPosition = 0;
        }
        break;
    }
  }

  /**
   * Speeds run from fastest to slowest, and only the 1.0 entry is flagged selected, matching the
   * 倍速 default label.
   */
  private void initSpeedList() {
    speedList.add(new Setting("2.0", "2.0X", "", "speed", false));
    speedList.add(new Setting("1.5", "1.5X", "", "speed", false));
    speedList.add(new Setting("1.25", "1.25X", "", "speed", false));
    speedList.add(new Setting("1.0", "1.0X (正常)", "", "speed", true));
    speedList.add(new Setting("0.75", "0.75X", "", "speed", false));
    speedList.add(new Setting("0.5", "0.5X", "", "speed", false));
  }

}
