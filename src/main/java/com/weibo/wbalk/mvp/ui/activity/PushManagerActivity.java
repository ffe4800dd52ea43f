/*
 * Push notification settings page. The master switch mirrors the system notification permission
 * and is never flipped directly. Tapping it opens the system settings and restores the switch.
 * onResume then compares the system state with the stored "pushSwitchAll" flag. When the two
 * differ, both stored flags follow the system value and the presenter is sent the new state as
 * (all, 0, invite) with 1/0 ints. A tap on the invite-friend switch stores its value and sends the
 * same triple. initData runs the check once, and the first onResume after it is skipped.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.IntentUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerPushManagerComponent;
import com.weibo.wbalk.mvp.contract.PushManagerContract;
import com.weibo.wbalk.mvp.presenter.PushManagerPresenter;

/**
 * 推送管理页
 */
public class PushManagerActivity extends BaseActivity<PushManagerPresenter> implements PushManagerContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sc_push_all)
    SwitchCompat scPushAll;
    @BindView(R.id.sc_push_xiaoneng)
    SwitchCompat scPushXiaoneng;
    @BindView(R.id.sc_push_invite_friend)
    SwitchCompat scPushInviteFriend;
    @BindView(R.id.ll_push_xiaoneng)
    LinearLayout llPushXiaoneng;
    @BindView(R.id.ll_push_invite_friend)
    LinearLayout llPushInviteFriend;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * The first onResume follows initData, which has just run the same check, so it is skipped
     * once.
     */
    private boolean isFirstIn = true;
    private boolean isPushAll;                  //推送全开关
    private boolean isPushInviteFriend;         //好友邀请
    private boolean isPushXiaoneng;             //小能
    private boolean isSystemPush;               //系统开关

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_push_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();
        toolbarTitle.setText("推送管理");
        isPushAll = (boolean) DataHelper.getBooleanSF(this, "pushSwitchAll");
        //检查推送是否开启
        isSystemPush = ALKUtils.checkNotificationSetting(this);
        // Example: stored true but notifications now off gives isPushAll = false and
        // isPushInviteFriend = false; both are stored and the presenter gets (0, 0, 0).
        if (isPushAll != isSystemPush) {
            isPushAll = isSystemPush;
            isPushInviteFriend = isSystemPush;
            setAllPush(isPushAll);
            setSinaPush(isPushInviteFriend);
            if (mPresenter != null) {
                // Argument order is master state, a constant 0, then invite-friend state.
                mPresenter.requestPushSetting(getPushState(isSystemPush), 0, getPushState(isSystemPush));
            }
        } else {
            isPushInviteFriend = (boolean) DataHelper.getBooleanSF(this, "pushSwitchInviteFriend");
        }
        scPushAll.setChecked(isPushAll);
        // The invite row is shown only when push is on; when off, refreshView is not called and
        // the row keeps its layout visibility.
        if (isPushAll) {
            refreshView(true);
            scPushInviteFriend.setChecked(isPushInviteFriend);
        }
    }

    @OnCheckedChanged({R.id.sc_push_all, R.id.sc_push_xiaoneng, R.id.sc_push_invite_friend})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The bound listener also fires for setChecked calls made by this class; isPressed lets
        // only real user taps through, so those calls send no extra requests.
        if (!buttonView.isPressed()) return;
        switch (buttonView.getId()) {
            case R.id.sc_push_all:
                //进入系统跳转页
                IntentUtils.openNotificationSettings(this);
                // The switch is set back to the current value at once; any real change made in the
                // system settings is picked up in onResume.
                scPushAll.setChecked(isPushAll);
                break;
            case R.id.sc_push_invite_friend:
                setSinaPush(isChecked);
                if (mPresenter != null) {
                    // The switch states are read after the tap, so the invite value is the new
                    // one.
                    mPresenter.requestPushSetting(getPushState(scPushAll.isChecked()), 0, getPushState(scPushInviteFriend.isChecked()));
                }
                break;
            default:
                break;
        }
    }

    private void setAllPush(boolean isPushAll) {
        DataHelper.setBooleanSF(this, "pushSwitchAll", isPushAll);
    }

    private void setSinaPush(boolean isPushInviteFriend) {
        DataHelper.setBooleanSF(this, "pushSwitchInviteFriend", isPushInviteFriend);
    }

    private void refreshView(boolean b) {
        vDivider.setVisibility(b ? View.VISIBLE : View.GONE);
        llPushInviteFriend.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPushManagerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstIn) {
            //检查推送是否开启
            isSystemPush = ALKUtils.checkNotificationSetting(this);
            // Runs on return from the system settings; when nothing changed, no state is stored
            // and no request is sent.
            if (isPushAll != isSystemPush) {
                isPushAll = isSystemPush;
                setAllPush(isPushAll);
                scPushAll.setChecked(isPushAll);
                setSinaPush(isPushAll);
                // The invite switch is forced to match the master switch, so turning notifications
                // off also clears it.
                scPushInviteFriend.setChecked(isPushAll);
                DataHelper.setBooleanSF(this, "pushSwitchAll", isSystemPush);
                refreshView(isPushAll);
                if (mPresenter != null) {
                    mPresenter.requestPushSetting(getPushState(scPushAll.isChecked()), 0, getPushState(scPushInviteFriend.isChecked()));
                }
            }
        } else {
            isFirstIn = false;
        }
    }

    /**
     * Maps a switch state to the 1/0 int the presenter request takes.
     */
    private int getPushState(boolean isCheck) {
        return isCheck ? 1 : 0;
    }
}
