/*
 * Hosts the app's five-tab main screen. The tabs are a ViewPager of home, case list, internal
 * documents, creative list and personal fragments, driven by a custom bottom bar whose clicks and
 * page callbacks all go through onTabSelected. The shared currentItem field drives statistics,
 * reselect double taps and the login gate on the last tab. Scheme URLs from the launch intent,
 * from new intents and from push notification clicks are routed by startScheme. Presenter
 * callbacks show an upgrade popup and an unfinished-exam prompt. EventBus subscribers handle
 * login, logout, upgrade progress and drawer requests by refreshing the bar and rebuilding
 * fragments.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.widget.CustomPopupWindow;
import com.liulishuo.filedownloader.FileDownloader;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.AppUpgradeManager;
import com.weibo.wbalk.app.utils.CommonUtils;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerMainTabComponent;
import com.weibo.wbalk.mvp.contract.MainTabContract;
import com.weibo.wbalk.mvp.model.api.service.PushManagerService;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.AppUpdate;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.LogoutEvent;
import com.weibo.wbalk.mvp.model.entity.ManufacturerPushData;
import com.weibo.wbalk.mvp.presenter.MainTabPresenter;
import com.weibo.wbalk.mvp.ui.fragment.CompetitiveCaseListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeListFragment;
import com.weibo.wbalk.mvp.ui.fragment.HomeFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalExclusiveFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFragment;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.CaseFilterView;
import com.weibo.wbalk.widget.NotSlideViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.ScreenUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class MainTabActivity extends BaseActivity<MainTabPresenter> implements MainTabContract.View, ViewPager.OnPageChangeListener {

    @Inject
    RxErrorHandler mRxErrorHandler;
    /**
     * Filter panel shown inside the right-hand drawer; its data arrives through setFilterData.
     */
    @BindView(R.id.case_filter_view)
    CaseFilterView caseFilterView;
    /**
     * Locked closed in setViews, so this drawer opens only through the main_tab_drawer_layout
     * event and not by swiping.
     */
    @BindView(R.id.drawer_layout_filter)
    DrawerLayout drawerLayoutFilter;
    @BindView(R.id.vp_main)
    NotSlideViewPager vp_main;
    @BindView(R.id.ll_home_bottom)
    LinearLayout llHomeBottom;
    @BindView(R.id.iv_home_bottom)
    IconicsImageView ivHomeBottom;
    @BindView(R.id.tv_home_bottom)
    TextView tvHomeBottom;
    @BindView(R.id.ll_case_bottom)
    LinearLayout llCaseBottom;
    @BindView(R.id.iv_case_bottom)
    IconicsImageView ivCaseBottom;
    @BindView(R.id.tv_case_bottom)
    TextView tvCaseBottom;
    @BindView(R.id.ll_internal_document_bottom)
    LinearLayout llInternalDocumentBottom;
    @BindView(R.id.iv_internal_document_bottom)
    IconicsImageView ivInternalDocumentBottom;
    @BindView(R.id.tv_internal_document_bottom)
    TextView tvInternalDocumentBottom;
    @BindView(R.id.ll_discover_bottom)
    LinearLayout llDiscoverBottom;
    @BindView(R.id.iv_discover_bottom)
    IconicsImageView ivDiscoverBottom;
    @BindView(R.id.tv_discover_bottom)
    TextView tvDiscoverBottom;
    @BindView(R.id.ll_my_bottom)
    LinearLayout llMyBottom;
    @BindView(R.id.iv_my_bottom)
    IconicsImageView ivMyBottom;
    @BindView(R.id.tv_my_bottom)
    TextView tvMyBottom;
    /**
     * Used by the upgrade popup to check and request the external storage permission before
     * downloading.
     */
    @Inject
    RxPermissions mRxPermissions;

    @BindView(R.id.ll_right_drawer)
    LinearLayout llRightDrawer;

    /**
     * Created once in setFragments and kept, so later notify calls rebuild pages through the same
     * adapter.
     */
    private BottomAdapter bottomAdapter;
    private HomeFragment homeFragment;
    private CompetitiveCaseListFragment caseListFragment;
    private InternalExclusiveFragment internalExclusiveFragment;
    private CreativeListFragment creativeListFragment;
    private MyFragment myFragment;
    /**
     * Pager pages in tab order 0 to 4; index 2 stays in the array even when the internal tab
     * button is hidden.
     */
    private Fragment[] fragments;
    /**
     * Bottom bar icons and labels, filled in setBottomTab in the same order as fragments and the
     * icon arrays.
     */
    private IconicsImageView[] ivBottoms;
    private TextView[] tvBottoms;
    /**
     * Landing URL taken from the intent extra scheme_url or from a push payload, consumed by
     * startScheme.
     */
    private String schemeUrl = "";

    /**
     * Index of the tab now shown; every tab switch, reselect check and statistics call reads it.
     */
    private int currentItem = 0;
    /**
     * Tab of the previous reselect tap, compared with currentItem so that taps on different tabs
     * never pair into a double tap.
     */
    private int reselectItem = 0;
    private final long delayTime = 300;//延时点击的时间
    private long lastClickTime;//上次点击的时间

    /**
     * Time of the last back press that only showed the exit hint; a second press within 2000 ms of
     * it exits.
     */
    private long backFirstTime = 0;

    /**
     * Screen size cached in initData; getResources feeds it to AutoSize only once both values are
     * non-zero.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * Filled icons for the selected tab, indexed by tab position to match ivBottoms.
     */
    private IIcon[] activeIcons = new IIcon[]{
            ALKFont.Icon.alk_home_solid_bottom,
            ALKFont.Icon.alk_case_solid_bottom,
            ALKFont.Icon.alk_internal_document_solid_bottom,
            ALKFont.Icon.alk_discover_solid_bottom,
            ALKFont.Icon.alk_my_solid_bottom
    };

    /**
     * Outline icons for unselected tabs, indexed the same way as activeIcons.
     */
    private IIcon[] inActiveIcons = new IIcon[]{
            ALKFont.Icon.alk_home_bottom,
            ALKFont.Icon.alk_case_bottom,
            ALKFont.Icon.alk_internal_document_bottom,
            ALKFont.Icon.alk_discover_bottom,
            ALKFont.Icon.alk_my_bottom
    };

    private CustomPopupWindow upgradePop;
    AppUpgradeManager appUpgradeManager;

    Button btnUpgrade;
    LinearLayout llProgressbar;
    /**
     * Set by showUpgradePop; while true, back presses are ignored and the popup keeps showing
     * download progress instead of closing.
     */
    boolean mIsForce = false;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection must run first, because startScheme and later callbacks use the
        // injected presenter, handler and permission helper.
        DaggerMainTabComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // A missing extra gives null here, which startScheme treats as no URL.
        schemeUrl = getIntent().getStringExtra("scheme_url");
        startScheme();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main_tab;
    }

    /**
     * Reused instance receives a new launch: routes any new scheme URL, then switches to the
     * requested tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        schemeUrl = intent.getStringExtra("scheme_url");
        startScheme();

        // Out-of-range tab indexes fall back to the home tab, for example homeCurrentItem 7 or -1
        // both select tab 0.
        int index = 0;
        // This local variable shadows the currentItem field; the field is only changed inside
        // onTabSelected.
        int currentItem = intent.getIntExtra("homeCurrentItem", 0);
        if (currentItem <= 4 && currentItem >= 0) {
            index = currentItem;
        }
        onTabSelected(index);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Cached before any view work so getResources can pin AutoSize to these dimensions from
        // here on.
        screenWidth = ScreenUtils.getScreenSize(this)[0];
        screenHeight = ScreenUtils.getScreenSize(this)[1];
        setViews();
        // setBottomTab must come before setFragments, because setFragments calls onTabSelected,
        // which styles the bar through the ivBottoms and tvBottoms arrays that setBottomTab fills.
        setBottomTab();
        setFragments();

        FileDownloader.getImpl().bindService();
        // 获取热词
        mPresenter.requestHotLabel();
        // 获取热词列表
        mPresenter.requestHotKey();

        mPresenter.requestAppUpdate();

        //首次启动 默认登录
        if (StaticDataManager.getInstance().isFirstLogin) {
            ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("/native/MainTabActivity", "")).navigation();
            StaticDataManager.getInstance().isFirstLogin = false;
        }

        mPresenter.getExamList();

        PushAgent.getInstance(this).onAppStart();
        // On a push click, the raw message JSON is parsed into ManufacturerPushData. A non-empty
        // landing page is routed at once when a presenter exists, or passed to a fresh
        // MainTabActivity as scheme_url. Without a landing page this activity is brought up
        // plainly, and in both cases an open status is reported with the push ids.
        PushAgent.getInstance(this).setNotificationClickHandler((context, msg) -> {
            Timber.e("UmengPush click uMessage.extra = %s", msg.getRaw().toString() + "  mPresenter = " + String.valueOf(mPresenter));
            Gson gson = new Gson();
            ManufacturerPushData data = gson.fromJson(msg.getRaw().toString(), new TypeToken<ManufacturerPushData>() {
            }.getType());
            if (data != null && data.getExtra() != null) {
                schemeUrl = data.getExtra().getLandingPage();
                if (!TextUtils.isEmpty(schemeUrl) && schemeUrl.length() > 0) {
                    if (mPresenter != null) {
                        startScheme();
                    } else {
                        ARouter.getInstance().build("/native/MainTabActivity").withString("scheme_url", schemeUrl).navigation();
                    }
                } else {
                    ARouter.getInstance().build("/native/MainTabActivity").navigation();
                }
                // Reports the open status in the background and delivers the result on the main
                // thread; the empty onNext ignores the response, and errors go to mRxErrorHandler.
                ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(PushManagerService.class).pushStatus(data.getExtra().getPushId(), data.getExtra().getPushSendId(), "open").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
            } else {
                // A payload without extra data only relaunches the main screen, and only when no
                // presenter is attached.
                if (mPresenter == null) ARouter.getInstance().build("/native/MainTabActivity").navigation();
            }
        });

        UltimateBarX.with(MainTabActivity.this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();
    }

    private void setViews() {
        // Pushes the filter view below the status bar so the drawer content is not covered.
        CommonUtils.setViewsOffsetStatusBarHeight(this, caseFilterView);
        drawerLayoutFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    private void setFragments() {
        homeFragment = FragmentUtils.getHomeFragment();
        caseListFragment = FragmentUtils.getCompetitiveCaseListFragment();
        internalExclusiveFragment = FragmentUtils.getInternalExclusiveFragment();
        creativeListFragment = FragmentUtils.getCreativeListFragment();
        myFragment = FragmentUtils.getMyFragment();
        fragments = new Fragment[]{
                homeFragment,
                caseListFragment,
                internalExclusiveFragment,
                creativeListFragment,
                myFragment
        };

        // The adapter is built only once; later calls reuse it with its first fragment array.
        if (bottomAdapter == null) {
            bottomAdapter = new BottomAdapter(getSupportFragmentManager(), fragments);
        }
        vp_main.setAdapter(bottomAdapter);
        // Same bounds rule as onNewIntent: an extra outside 0..4 selects the home tab.
        int currentItem = getIntent().getIntExtra("homeCurrentItem", 0);
        int index = 0;
        if (currentItem <= 4 && currentItem >= 0) {
            index = currentItem;
        }
        // With index 0, currentItem already equals it, so this goes down the reselect path and
        // leaves the pager on its default first page.
        onTabSelected(index);
        // The listener is added only after the first selection, so that selection does not come
        // back through onPageSelected.
        vp_main.addOnPageChangeListener(this);
        // A limit of length minus one (4 for five tabs) keeps every page alive, so switching tabs
        // does not recreate fragments.
        vp_main.setOffscreenPageLimit(fragments.length - 1);
    }

    @SuppressWarnings("ConstantConditions")
    private void setBottomTab() {
        // The internal documents tab is shown only to internal users; it is hidden with GONE but
        // keeps index 2, so the other tab indexes never shift.
        int visibility = ALKUtils.isInternalUser() ? View.VISIBLE : View.GONE;
        llInternalDocumentBottom.setVisibility(visibility);

        ivBottoms = new IconicsImageView[]{ivHomeBottom, ivCaseBottom, ivInternalDocumentBottom, ivDiscoverBottom, ivMyBottom};
        tvBottoms = new TextView[]{tvHomeBottom, tvCaseBottom, tvInternalDocumentBottom, tvDiscoverBottom, tvMyBottom};
        // Re-run after login and logout so the bar reflects both the new visibility and the
        // current tab.
        setBottomSelected(currentItem);
    }

    /**
     * Maps each bottom button to its fixed tab index 0 to 4.
     */
    @OnClick({R.id.ll_home_bottom, R.id.ll_case_bottom, R.id.ll_internal_document_bottom, R.id.ll_discover_bottom, R.id.ll_my_bottom})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_bottom:
                onTabSelected(0);
                break;
            case R.id.ll_case_bottom:
                onTabSelected(1);
                break;
            case R.id.ll_internal_document_bottom:
                onTabSelected(2);
                break;
            case R.id.ll_discover_bottom:
                onTabSelected(3);
                break;
            case R.id.ll_my_bottom:
                onTabSelected(4);
                break;
        }
    }

    /**
     * Paints every tab inactive, then paints only the tab at position active. Position must be 0
     * to 4 or the array lookups throw.
     */
    private void setBottomSelected(int position) {
        for (int i = 0; i < ivBottoms.length; i++) {
            ivBottoms[i].setIcon(new IconicsDrawable(getActivity(), inActiveIcons[i]).apply((iconicsDrawable) -> {
                iconicsDrawable.setColorList(getActivity().getResources().getColorStateList(R.color.main_bottom_bar_inactive));
                return null;
            }));
            tvBottoms[i].setTextColor(ArmsUtils.getColor(getActivity(), R.color.main_bottom_bar_inactive));
        }
        int index = position;
        ivBottoms[index].setIcon(new IconicsDrawable(getActivity(), activeIcons[index]).apply((iconicsDrawable) -> {
            iconicsDrawable.setColorList(getActivity().getResources().getColorStateList(R.color.main_bottom_bar_active));
            return null;
        }));
        tvBottoms[index].setTextColor(ArmsUtils.getColor(getActivity(), R.color.main_bottom_bar_active));
    }

    /**
     * Central tab switch used by bar clicks, page callbacks, intents and login events. Selecting
     * the tab already shown goes to reselect handling instead. Tab 4 needs a logged-in user:
     * otherwise the login page opens with this activity as the return source, and currentItem and
     * the bar stay unchanged. Because currentItem is set before setCurrentItem, a page-selected
     * callback for the same index is treated as a reselect rather than a second switch.
     */
    public void onTabSelected(int position) {
        if (currentItem == position) {
            onTabReselected(position);
            return;
        }

        // Must run before currentItem changes, because the statistic names the tab being left; it
        // also fires when tab 4 is refused for lack of login.
        setSimaStatistic(position);

        switch (position) {
            case 0:
                currentItem = position;
                vp_main.setCurrentItem(0, false);
                break;
            case 1:
                currentItem = position;
                vp_main.setCurrentItem(1, false);
                break;
            case 2:
                currentItem = position;
                vp_main.setCurrentItem(2, false);
                break;
            case 3:
                currentItem = position;
                vp_main.setCurrentItem(3, false);
                break;
            case 4:
                // The login event from this source later comes back through login(), which moves
                // to tab 4 on success.
                if (!StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("/native/MainTabActivity", "")).navigation();
                    return;
                }
                currentItem = position;
                vp_main.setCurrentItem(4, false);
                break;
        }
        setBottomSelected(position);
    }

    /**
     * Detects a double tap on the tab already shown.
     */
    private void onTabReselected(int position) {
        Timber.e("onTabReselected = " + position);
        if (currentItem != reselectItem) {
            //上一次的点击不是这一次的点击
            lastClickTime = 0;
        }
        long nowTime = System.currentTimeMillis();
        // A double tap sends LIST_TO_TOP only to the home and case list fragments. Other tabs
        // ignore it. A single tap just records the time, for example taps at 1000 ms and 1250 ms
        // trigger, taps at 1000 ms and 1400 ms do not.
        if (nowTime - lastClickTime <= delayTime) {
            Message message = new Message();
            message.what = ALKConstants.MESSAGE_WHAT.LIST_TO_TOP;
            switch (currentItem) {
                case 0:
                    homeFragment.setData(message);
                    break;
                case 1:
                    caseListFragment.setData(message);
                    break;
            }
        } else {
            lastClickTime = nowTime;
        }
        // Remembered so the next reselect can check it is on the same tab.
        reselectItem = position;
    }

    /**
     * Chooses the statistics widget name from the tab being left and passes the target tab on; for
     * example leaving tab 1 for tab 3 sends list_entry with creative_list_entry.
     */
    private void setSimaStatistic(int position) {
        switch (currentItem) {
            case 0:
                setSimaTabClick(position, "index");
                break;
            case 1:
                setSimaTabClick(position, "list_entry");
                break;
            case 2:
                setSimaTabClick(position, "internal_list_entry");
                break;
            case 3:
                setSimaTabClick(position, "creative_list_entry");
                break;
            case 4:
                setSimaTabClick(position, "my_entry");
                break;
        }
    }

    /**
     * Sends one click event whose target name matches position; positions outside 0..4 send
     * nothing.
     */
    private void setSimaTabClick(int position, String widget) {
        switch (position) {
            case 0:
                SimaStatisticHelper.sendSimaCustomEvent(widget, "click", "0", "index", "", "index");
                break;
            case 1:
                SimaStatisticHelper.sendSimaCustomEvent(widget, "click", "0", "list_entry", "", "list_entry");
                break;
            case 2:
                SimaStatisticHelper.sendSimaCustomEvent(widget, "click", "0", "internal_list_entry", "", "internal_list_entry");
                break;
            case 3:
                SimaStatisticHelper.sendSimaCustomEvent(widget, "click", "0", "creative_list_entry", "", "creative_list_entry");
                break;
            case 4:
                SimaStatisticHelper.sendSimaCustomEvent(widget, "click", "0", "my_entry", "", "my_entry");
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Pager page changes go through the same path as bar clicks so the bar and statistics stay in
     * step.
     */
    @Override
    public void onPageSelected(int i) {
        onTabSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void setFilterData(ArrayList<CaseFilterInfo> data) {
        caseFilterView.setViewDatas(data);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showUpgradePop(boolean isForce, AppUpdate appUpdate) {
        mIsForce = isForce;
        upgradePop = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.pop_upgrade))
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(this, R.color.pop_bg))
                .customListener(contentView -> {
                    if (mIsForce) {
                        contentView.findViewById(R.id.rl_upgrade_close).setVisibility(View.INVISIBLE);
                    } else {
                        contentView.findViewById(R.id.rl_upgrade_close).setOnClickListener(v -> dismissUpgradePop());
                    }
                    contentView.findViewById(R.id.btn_upgrade).setOnClickListener(v -> {
                        // Without write permission, a rationale dialog runs before the system
                        // request; a denial only shows a notice and leaves the popup open.
                        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new AlertDialog.Builder(getActivity(), R.style.ALKAlertDialog)
                                    .setTitle("读写存储权限申请")
                                    .setMessage("用于缓存升级的应用，降低流量消耗")
                                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                    .setPositiveButton("开启", (dialog, which) -> {
                                        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                                            @Override
                                            public void onRequestPermissionSuccess() {
                                                appUpgradeManager = new AppUpgradeManager(getActivity(), appUpdate, mIsForce);
                                                appUpgradeManager.doUpdate();
                                                if (mIsForce) {
                                                    btnUpgrade = contentView.findViewById(R.id.btn_upgrade);
                                                    llProgressbar = contentView.findViewById(R.id.ll_progressbar);
                                                    btnUpgrade.setVisibility(View.GONE);
                                                    llProgressbar.setVisibility(View.VISIBLE);
                                                } else {
                                                    dismissUpgradePop();
                                                }
                                            }

                                            @Override
                                            public void onRequestPermissionFailure(List<String> permissions) {
                                                ALKUtils.showPermissionNotice(MainTabActivity.this.getActivity(), "升级应用" + ArmsUtils.getString(MainTabActivity.this.getActivity(), R.string.external_storage));
                                            }

                                            @Override
                                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                ALKUtils.showPermissionNotice(MainTabActivity.this.getActivity(), "升级应用" + ArmsUtils.getString(MainTabActivity.this.getActivity(), R.string.external_storage));
                                            }
                                        }, mRxPermissions, mRxErrorHandler);
                                        // The rationale dialog closes right after the request
                                        // starts; the result arrives later through the callbacks
                                        // above.
                                        dialog.dismiss();
                                    })
                                    .show();
                        } else {
                            // Permission already granted: same start as the success callback,
                            // without asking.
                            appUpgradeManager = new AppUpgradeManager(getActivity(), appUpdate, mIsForce);
                            appUpgradeManager.doUpdate();
                            if (mIsForce) {
                                btnUpgrade = contentView.findViewById(R.id.btn_upgrade);
                                llProgressbar = contentView.findViewById(R.id.ll_progressbar);
                                btnUpgrade.setVisibility(View.GONE);
                                llProgressbar.setVisibility(View.VISIBLE);
                            } else {
                                dismissUpgradePop();
                            }
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_version_code)).setText("发现新版本（" + appUpdate.getInfo().getVersion() + "）");
                    ((TextView) contentView.findViewById(R.id.tv_upgrade_content)).setText(appUpdate.getInfo().getNote());
                })
                .build();
        // Lets the popup extend over the status bar.
        ALKUtils.fitPopupWindowOverStatusBar(upgradePop);

        if (mIsForce) {
            if(upgradePop != null) {
                upgradePop.setFocusable(false);
            }
        }

        if(upgradePop != null) {
            upgradePop.show();
        }
    }

    /**
     * Receives download progress posted on the upgrade tag. The value -1 means the download
     * failed: the button comes back as a resume option, the progress area hides and a network
     * message shows. Other values move the bar, and 100 closes the popup. Events that arrive
     * before a popup exists are ignored.
     */
    @Subscriber(tag = "upgrade")
    public void getUpgradeProgress(int progress) {
        if (upgradePop == null) return;
        ProgressBar progressBar = upgradePop.getContentView().findViewById(R.id.pb_upgrade);
        if (progress == -1) {
            // These views are only looked up once a forced upgrade has started, so they stay null
            // in optional mode.
            if (btnUpgrade != null) {
                btnUpgrade.setVisibility(View.VISIBLE);
                btnUpgrade.setText("继续下载");
            }

            if (llProgressbar != null) {
                llProgressbar.setVisibility(View.GONE);
            }
            showMessage("网络开小差了，请稍后重试");
        } else {
            progressBar.setProgress(progress);
            if (progress == 100) {
                dismissUpgradePop();
            }
        }
    }

    /**
     * Only the exact strings open and close act on the end drawer; any other message is ignored.
     */
    @Subscriber(tag = "main_tab_drawer_layout")
    public void openDrawerLayout(String message) {
        if ("open".equals(message)) {
            drawerLayoutFilter.openDrawer(Gravity.END);
        } else if ("close".equals(message)) {
            drawerLayoutFilter.closeDrawer(Gravity.END);
        }
    }

    /**
     * Handles a login result. A successful login refreshes tab visibility, rebuilds every page and
     * closes the audio floating window. When the login was started from this screen, success moves
     * to the personal tab and shows a toast only while this activity is alive. Failure calls
     * onTabSelected with the current tab, which only counts as a reselect tap.
     */
    @Subscriber(tag = "login")
    public void login(LoginEvent loginEvent) {
        if (loginEvent == null) return;
        if (loginEvent.getState()) {
            setBottomTab();
            notifyAllFragment();
            AudioFloatingView.get().close();
        }
        if ("/native/MainTabActivity".equals(loginEvent.getFrom())) {
            if (loginEvent.getState()) {
                onTabSelected(4);
                if (AppManager.getAppManager().activityClassIsLive(MainTabActivity.class)) {
                    StaticDataManager.getInstance().showLoginToast(this);
                }
            } else {
                onTabSelected(currentItem);
            }
        }
    }

    /**
     * Logout refreshes tab visibility, returns to home, rebuilds every page and closes the audio
     * floating window.
     */
    @Subscriber(tag = "logout")
    public void setLogout(LogoutEvent loginEvent) {
        if (loginEvent == null) return;
        setBottomTab();
        onTabSelected(0);
        notifyAllFragment();
        AudioFloatingView.get().close();
    }

    @Subscriber(tag = "update_my_fragment")
    public void updateMyFragment(String message) {
        if (message == null) return;
        // The last index is the personal tab, 4 with five pages, so only that page is rebuilt.
        notifyFragmentByPosition(fragments.length - 1);
    }

    @Subscriber(tag = "update_main_tab")
    public void updateMainTab(String message) {
        if (message == null) return;
        notifyAllFragment();
    }

    /**
     * Re-runs each fragment's component setup with the app component, then asks the adapter to
     * rebuild every page.
     */
    private void notifyAllFragment() {
        homeFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
        caseListFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
        internalExclusiveFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
        creativeListFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
        myFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
        bottomAdapter.notifyAllFragment();
    }

    /**
     * Same as notifyAllFragment for a single position; positions outside 0..4 skip the setup but
     * still reach the adapter.
     */
    private void notifyFragmentByPosition(int position) {
        switch (position) {
            case 0:
                homeFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
                break;
            case 1:
                caseListFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
                break;
            case 2:
                internalExclusiveFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
                break;
            case 3:
                creativeListFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
                break;
            case 4:
                myFragment.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(this));
                break;
        }
        bottomAdapter.notifyFragmentByPosition(position);
    }

    /**
     * Every resource lookup goes through here. Once the screen size is known, AutoSize is pinned
     * to it. On the main thread only, density is converted for a design width of 375 dp before the
     * resources are returned.
     */
    @Override
    public Resources getResources() {
        if (screenWidth != 0 && screenHeight != 0) {
            AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
            AutoSizeConfig.getInstance().setScreenHeight(screenHeight);
        }
        if (ALKUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        }
        return super.getResources();
    }

    /**
     * Looks for an exam with status 2. For the first match it shows a prompt to close or continue
     * into the exam detail, requests that exam's answer card and stops, so at most one prompt
     * appears. An empty list shows nothing.
     */
    @Override
    public void getExamList(List<ExamEntity> list) {
        for (ExamEntity entity : list) {
            if (entity.getExam_status() == 2) {
                new android.app.AlertDialog.Builder(this, R.style.ALKAlertDialog)
                        .setMessage("有正在进行的考试，点击继续则进入考试")
                        .setNegativeButton("关闭", (dialog, which) -> {
                            SimaStatisticHelper.sendSimaCustomEvent("college_exam_unfinished_tips_page", "click", "", "close");
                            dialog.dismiss();
                        })
                        .setPositiveButton("继续", (dialog, which) -> {
                            SimaStatisticHelper.sendSimaCustomEvent("college_exam_unfinished_tips_page", "click", "", "goon");
                            ARouter.getInstance().build("/exam/detail").withInt("id", entity.getId()).navigation();
                            dialog.dismiss();
                        })
                        .create()
                        .show();
                if (mPresenter != null) {
                    mPresenter.getAnswerCard("college_exam", entity.getId());
                }
                break;
            }
        }
    }

    /**
     * Starts the shared exam timer from the answer card's seconds value for its exam id.
     */
    @Override
    public void getAnswerCard(AnswerCard answerCard) {
        StaticDataManager.getInstance().initTimer(answerCard.getSecond(), answerCard.getExam_id());
    }

    @Override
    protected void onDestroy() {
        //杀死应用的时候，结束课程音频的浮窗
        AudioFloatingView.get().close();
        super.onDestroy();
    }

    /**
     * Routes schemeUrl when it is not empty. An alk_from query value is stored with the current
     * time, but only for a user who is not logged in. URLs the app can route natively open their
     * page; any other URL opens in the web view activity.
     */
    private void startScheme() {
        if (!TextUtils.isEmpty(schemeUrl) && schemeUrl.length() > 0) {
            Uri schemeUri = Uri.parse(schemeUrl);
            String alkFrom = schemeUri.getQueryParameter("alk_from");
            if (!TextUtils.isEmpty(alkFrom) && !StaticDataManager.getInstance().isLogin) {
                DataHelper.setStringSF(this, "alk_from", alkFrom);
                DataHelper.setLongSF(this, "alk_from_time", System.currentTimeMillis());
            }
            if (StaticDataManager.getInstance().canRouted(schemeUrl)) {
                StaticDataManager.getInstance().schemeRoute(this, schemeUrl);
            } else {
                ARouter.getInstance().build("/native/WebviewActivity").withString("url", schemeUrl).navigation();
            }
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void dismissUpgradePop() {
        if(upgradePop != null) {
            upgradePop.dismiss();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Forced upgrades block back entirely. Otherwise an open filter drawer is closed first. Exit
     * needs two presses within 2000 ms: presses at 10000 and 11500 ms exit, while presses at 10000
     * and 12500 ms only show the hint again.
     */
    @Override
    public void onBackPressed() {
        if (mIsForce) {
            return;
        }

        if (drawerLayoutFilter.isDrawerOpen(Gravity.END)) {
            drawerLayoutFilter.closeDrawer(Gravity.END);
        } else if (System.currentTimeMillis() - backFirstTime < 2000) {
            super.onBackPressed();
        } else {
            showMessage("再次返回退出Social案例");
            backFirstTime = System.currentTimeMillis();
        }
    }

    /**
     * Pager adapter over the fixed fragment array. Only the current page is resumed. Each page's
     * fragment manager tag is recorded so single pages can be told apart when the adapter
     * refreshes.
     */
    private class BottomAdapter extends FragmentPagerAdapter {
        private FragmentManager mFragmentManager;
        private Fragment[] fragments;
        /**
         * True for a full rebuild, false when only one page is being refreshed; read by
         * getItemPosition.
         */
        private boolean isAll = true;
        protected SparseArray<String> tags = new SparseArray<>();

        public BottomAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mFragmentManager = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass returns the existing fragment or adds it; its tag is recorded under
            // the page position for later lookups.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            tags.put(position, tag);
            return fragment;
        }

        public Fragment getFragmentByPosition(int position) {
            return mFragmentManager.findFragmentByTag(tags.get(position));
        }

        public List<Fragment> getFragments() {
            return mFragmentManager.getFragments();
        }

        /**
         * Makes getItemPosition answer POSITION_NONE for every page, so the pager rebuilds them
         * all.
         */
        public void notifyAllFragment() {
            isAll = true;
            notifyDataSetChanged();
        }

        public void notifyFragmentByPosition(int position) {
            isAll = false;
            // removeAt works on the array's internal index, which matches the position while all
            // five tags are stored under keys 0 to 4.
            tags.removeAt(position);
            notifyDataSetChanged();
        }

        /**
         * In single-page mode a fragment whose tag is still recorded keeps its place through the
         * default answer, and any other is reported as POSITION_NONE and rebuilt. In full mode
         * every fragment gets POSITION_NONE.
         */
        @Override
        public int getItemPosition(Object object) {
            Fragment fragment = (Fragment) object;
            if (!isAll && tags.indexOfValue(fragment.getTag()) > -1) {
                //下面是处理pager adapter无法刷新的问题
                return super.getItemPosition(object);
            }
            return POSITION_NONE;
        }
    }
}
