/*
 * Builds the user's profile page. It shows the avatar, name, point, like and favorite counts, a
 * horizontal strip of downloaded cases, the offline cache count, the followed industries and an
 * unread-message badge, and each tap opens another screen. lazyLoadData shows the loader and asks
 * the presenter for user info. The MyContract.View callbacks then fill the page: refreshView
 * builds it from StaticDataManager's userInfo, setDownView fills the strip, showMessageCount sets
 * the badge and afterSaveIndustry sets the industry text. The industry bottom sheet edits the
 * selected-industry list kept in both StaticDataManager and LocalDataSourceManager, and
 * oldSelectedList holds a copy taken before the sheet opens so that cancelling can restore it.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerMyComponent;
import com.weibo.wbalk.mvp.contract.MyContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.presenter.MyPresenter;
import com.weibo.wbalk.mvp.ui.activity.MessageListActivity;
import com.weibo.wbalk.mvp.ui.adapter.FirstChooseAdapter;
import com.weibo.wbalk.mvp.ui.adapter.MyDownLoadAdapter;
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog;
import com.weibo.wbalk.widget.HorizontalSpringScrollView;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupRights;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 我的主页
 */
public class MyFragment extends BaseLazyLoadFragment<MyPresenter> implements MyContract.View, NestedScrollView.OnScrollChangeListener{
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_my_download_all)
    TextView tvMyDownloadAll;
    @BindView(R.id.tv_my_download)
    TextView tvMyDownload;
    @BindView(R.id.tv_my_download_more)
    TextView tvMyDownloadMore;
    @BindView(R.id.rv_my_download)
    RecyclerView rvMyDownload;
    @BindView(R.id.hs_my_download)
    HorizontalSpringScrollView hsMyDownload;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;
    @BindView(R.id.iv_authority)
    ImageView ivAuthority;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rlTopBg;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.tv_user_name_top)
    TextView tvUserNameTop;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    /**
     * Created in setViews and cleared in onDestroy; setDownView calls setNewData on it, so
     * setDownView depends on setViews having run first.
     */
    MyDownLoadAdapter myDownLoadAdapter;
    /**
     * Built in lazyLoadData; the industry-focus click shows it and relies on dialogAdapter, which
     * only exists once initViewCallback has run.
     */
    AlkInfoBottomSheetDialog industryDialog;
    FirstChooseAdapter dialogAdapter;
    @BindView(R.id.ll_offline_cache)
    View llOfflineCache;
    /**
     * Supplied by Dagger through MyFragment_MembersInjector; the download adapter is created on
     * this list, and the item click looks up case ids in it by position.
     */
    @Inject
    List<CaseItemInfo> caseList;
    private ImageLoader mImageLoader;
    /**
     * Copy of the selected industries taken when the sheet opens, used by the cancel listener to
     * undo changes made in the sheet.
     */
    List<Industry> oldSelectedList = new ArrayList<>();
    private PopupRights popupWindow;
    @BindView(R.id.tv_cache_count)
    TextView tvCacheCount;
    @BindView(R.id.tv_ecash)
    TextView tvEcash;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter and caseList; this must finish before lazyLoadData uses mPresenter.
        DaggerMyComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoadData() {
        // The status bar is laid over the content, so both top bars get top padding equal to the
        // status bar height to keep their contents below it.
        UltimateBarX.with(this).fitWindow(false).light(false).applyStatusBar();
        UltimateBarX.addStatusBarTopPadding(rlTopToolbar);
        UltimateBarX.addStatusBarTopPadding(rlUserInfo);
        //初始化弹窗
        showLoading();
        mPresenter.getUserInfo();
        // The sheet's content is set up by initViewCallback, which also creates dialogAdapter; the
        // cancel listener reverts any toggles.
        industryDialog = AlkInfoBottomSheetDialog.builder().bind(getActivity()).inflate(
            R.layout.dialog_industry_choose).initView(initViewCallback).setOnCancelListener(dialog -> {
            // Undo on cancel: clear every selection, re-select each id from the copy, then reload
            // both StaticDataManager lists from local storage so the two stores agree. Example:
            // copy {A,B}, user changes it to {A,C} and cancels; storage ends at {A,B}.
            LocalDataSourceManager.getInstance().unselectedAllIndustries();
            for (Industry industry : oldSelectedList) {
                LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), true);
            }
            StaticDataManager.getInstance().setIndustryList(
                LocalDataSourceManager.getInstance().queryAllIndustry());
            StaticDataManager.getInstance().setIndustryListSelected(
                LocalDataSourceManager.getInstance().getSelectedList());
        }).build();
    }

    private void setViews() {
        // Skips all work when the bound views are not present, because every later step writes
        // into them.
        if (null == ivUserAvatar){
            return;
        }
        //设置头像
        mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
            .url(StaticDataManager.getInstance().userInfo.getUser_avatar())
            .imageView(ivUserAvatar)
            .placeholder(R.mipmap.ic_avatar)
            .errorPic(R.mipmap.ic_avatar)
            .isCircle(true)
            .build());

        //设置姓名
        String name = StaticDataManager.getInstance().userInfo.getPhone();
        // Name priority is name, then uname, then phone. Example: empty name with uname "x" shows
        // "x".
        if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getName())){
            name = StaticDataManager.getInstance().userInfo.getName();
        } else if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getUname())){
            name = StaticDataManager.getInstance().userInfo.getUname();
        }
        tvUserName.setText(name);
        tvUserNameTop.setText(name);
        //积分
        tvPoint.setText(mPresenter.getStringNum(StaticDataManager.getInstance().userInfo.getGold()));
        //赞
        tvLike.setText(mPresenter.getStringNum(StaticDataManager.getInstance().userInfo.getPraise_nums()));
        //收藏
        tvCollect.setText(mPresenter.getStringNum(StaticDataManager.getInstance().userInfo.getFavorite_nums()));
        //我的下载
        myDownLoadAdapter = new MyDownLoadAdapter(R.layout.item_my_download, caseList);
        myDownLoadAdapter.setOnItemClickListener(onItemClickListener);
        // A blank view 16dp wide and 1px high, added as a header, gives the horizontal list its
        // leading gap.
        View headerView = new View(getActivity());
        headerView.setLayoutParams(new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getActivity(), 16f), 1));
        myDownLoadAdapter.addHeaderView(headerView, 0, 0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMyDownload.setLayoutManager(mLayoutManager);
        rvMyDownload.setAdapter(myDownLoadAdapter);
        // Releasing the spring scroll view opens the full download list, the same target as the
        // "all" link.
        hsMyDownload.setOnReleaseListener(this::jumpToDownloadList);

        // 权益页
        popupWindow = new PopupRights(getActivity());
        // The rights popup is created here, so the authority click can show it only after setViews
        // has run.
        ALKUtils.fitPopupWindowOverStatusBar(popupWindow.mPop);

        // set popUpWindow icon by inside/outside authority
        ImageView ivAuthorityIcon = popupWindow.mPop.getContentView()
            .findViewById(R.id.iv_authority_pop);
        // Internal users get the inside icons on both the page and the popup; everyone else gets
        // the common icons.
        if (ALKUtils.isInternalUser()) {
            ivAuthority.setImageResource(R.mipmap.ic_authority_inside);
            ivAuthorityIcon.setImageResource(R.mipmap.ic_authority_pop_inside);
        } else {
            ivAuthority.setImageResource(R.mipmap.ic_authority_common);
            ivAuthorityIcon.setImageResource(R.mipmap.ic_authority_pop_common);
        }

        // 阿帕卡币
        tvEcash.setText(String.valueOf(StaticDataManager.getInstance().userInfo.getEcash()));

        //缓存
        tvCacheCount.setText(LocalDataSourceManager.getInstance().getDownloadTasks().size() > 0 ?
            LocalDataSourceManager.getInstance().getDownloadTasks().size() + "个缓存文件" : "");

        //设置行业观注
        setIndustry();

        // 下滑bar
        svContent.setOnScrollChangeListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is refreshed each time the page comes back.
        mPresenter.getMessageCount();
    }

    @OnClick({R.id.rl_setting, R.id.rl_authority, R.id.rl_message,R.id.tv_my_download_all,
        R.id.ll_point, R.id.ll_my_center, R.id.ll_invite_friend, R.id.iv_download_arrow,
        R.id.ll_collect, R.id.ll_ecash, R.id.ll_courses,  R.id.ll_industry_focus,R.id.btn_get_point, R.id.ll_telephone_counseling, R.id.ll_offline_cache
        , R.id.ll_praise, 2131362873})
    public void onClick(View view) {
        // Most cases send a "my_page" click event and then navigate by route path; a few only
        // navigate.
        switch (view.getId()) {
            case R.id.ll_my_center:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "edit_entry");
                ARouter.getInstance().build("/my/profile").navigation();
                break;
            case R.id.ll_courses:
                ARouter.getInstance().build("/my/course").navigation();
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "purchased_course");
                break;
            case R.id.ll_praise:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "praise_entry");
                ARouter.getInstance().build("/my/fav").withString("type", "myPraise").navigation();
                break;
            case R.id.ll_collect:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "favorite_entry");
                ARouter.getInstance().build("/my/fav").withString("type", "myFavorite").navigation();
                break;
            case R.id.ll_ecash:
                ARouter.getInstance().build("/my/ecash").navigation();
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "my_account");
                break;
            case R.id.ll_point:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "score_entry");
                ARouter.getInstance().build("/my/gold").navigation();
                break;
            case R.id.iv_download_arrow:
            case R.id.tv_my_download_all:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "download_entry");
                jumpToDownloadList();
                break;
            case R.id.ll_telephone_counseling:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "call_entry");
                // Dialling needs a SIM card; without one a toast asks the user to insert it.
                if (ALKUtils.hasSimCard(getActivity())) {
                    DeviceUtils.openDial(getActivity(), ArmsUtils.getString(getActivity(), R.string.service_phone));
                } else {
                    showMessage("请插入SIM卡");
                }
                break;
            case R.id.btn_get_point:
                ARouter.getInstance().build("/native/WebviewActivity").withString("url", Api.H5_DOMAIN + "/help/rule").navigation();
                break;
            case R.id.rl_setting:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "set_entry");
                ARouter.getInstance().build("/setting/center").navigation();
                break;

            case R.id.rl_authority:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "user_entry");
                // Only internal users get the popup, and only once setViews has created it; other
                // users just send the event.
                if (popupWindow != null && ALKUtils.isInternalUser()) {
                    popupWindow.hideTitle();
                    popupWindow.show();
                }
                break;

            case R.id.rl_message:
                ArmsUtils.startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;

            case R.id.ll_industry_focus:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "change_industry");
                // The copy is taken before the sheet opens so cancelling can restore this exact
                // set.
                oldSelectedList.clear();
                oldSelectedList.addAll(StaticDataManager.getInstance().getIndustryListSelected());
                // Gives the sheet the current full industry list so the chips reflect the latest
                // selection.
                dialogAdapter.setNewData(StaticDataManager.getInstance().getIndustryList());
                industryDialog.show();
                break;

            case R.id.ll_invite_friend:
                SimaStatisticHelper.sendSimaCustomEvent("my_page", "click", "", "invite");
                ARouter.getInstance().build("/my/invite").navigation();
                break;

            case R.id.ll_offline_cache:
                ARouter.getInstance().build("/native/OfflineCacheActivity").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Null check because the presenter can call this before the views are bound or after they
        // are gone.
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void refreshView() {
        setViews();
    }

    @Override
    public void setDownView(List<CaseItemInfo> list, int total) {
        // The "all" label takes its number from userInfo's download count; the strip is hidden
        // when the list is null or empty.
        tvMyDownloadAll.setText("全部 " + StaticDataManager.getInstance().userInfo.getDownload_nums());
        if (list != null && list.size() > 0) {
            myDownLoadAdapter.setNewData(list);
            hsMyDownload.setVisibility(View.VISIBLE);
        } else {
            hsMyDownload.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessageCount(int count) {
        // A count of zero hides the badge; any other value is shown as plain text.
        if (count == 0){
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setText(count + "");
            tvCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterSaveIndustry() {
        // Joins at most the first three selected names with "、" and then drops the trailing
        // separator. Example: [A,B,C,D] gives "A、B、C"; an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        List<Industry> industries = StaticDataManager.getInstance().getIndustryListSelected();
        for (int c = 0 ; c < industries.size(); c++) {
            if (c == 3){
                break;
            }
            Industry industry = industries.get(c);
            stringBuilder.append(industry.getName());
            stringBuilder.append("、");
        }
        tvIndustry.setText(stringBuilder.length() == 0 ? "" :
            stringBuilder.deleteCharAt(stringBuilder.length()-1).toString());
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    /**
     * Opens the tapped case by its id from caseList; the bounds check skips positions past the
     * list's end, and nothing happens while the fragment is detached.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (getActivity() != null) {
            if (caseList != null && position < caseList.size()) {
                ARouter.getInstance()
                    .build("/case/view")
                    .withString("id", caseList.get(position).getId())
                    .navigation();
            }
        }
    };

    /**
     * Fills the sheet's two-column grid from StaticDataManager's industry list and wires the chip
     * toggles and the commit button; returns true.
     */
    AlkInfoBottomSheetDialog.InitViewCallback initViewCallback = new AlkInfoBottomSheetDialog.InitViewCallback() {
        @Override
        public boolean onInitView(View dialog) {
            RecyclerView rv = dialog.findViewById(R.id.rv_first_choose);
            dialogAdapter = new FirstChooseAdapter(
                R.layout.item_first_choose, StaticDataManager.getInstance().getIndustryList());
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rv.setAdapter(dialogAdapter);
            dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SimaStatisticHelper.sendSimaCustomEvent("select_industry", "click", "", "select_area");
                    // Toggling updates the view, the Industry object, local storage and
                    // StaticDataManager's selected list together, so the commit button and the
                    // cancel undo both see the same state.
                    if (view.isSelected()) {
                        view.setSelected(false);
                        Industry industry = (Industry) adapter.getData().get(position);
                        industry.setSelected(false);
                        dialogAdapter.notifyItemChanged(position);
                        LocalDataSourceManager.getInstance().updateIndustry(industry.getId(),false);
                        Industry removeTarget = null;
                        // Matched by id rather than by object, because the selected list may hold
                        // different instances; the last match wins.
                        for (Industry item : StaticDataManager.getInstance().getIndustryListSelected()) {
                            if (industry.getId() == item.getId()) {
                                removeTarget = item;
                            }
                        }
                        StaticDataManager.getInstance().getIndustryListSelected().remove(removeTarget);

                    } else {
                        view.setSelected(true);
                        Industry industry = (Industry) adapter.getData().get(position);
                        industry.setSelected(true);
                        dialogAdapter.notifyItemChanged(position);
                        StaticDataManager.getInstance().getIndustryListSelected().add(industry);
                        LocalDataSourceManager.getInstance().updateIndustry(industry.getId(),true);
                    }
                }
            });

            dialog.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提交行业信息
                    StringBuilder ids = new StringBuilder();
                    for (Industry industry : StaticDataManager.getInstance().getIndustryListSelected()) {
                        ids.append(industry.getId() + ",");
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        ids.deleteCharAt(ids.length() - 1);
                        mPresenter.saveIndustry(ids.toString());
                    } else {
                        mPresenter.saveIndustry("");
                    }
                    // userInfo is updated locally straight away, whatever the save request
                    // returns.
                    StaticDataManager.getInstance().userInfo.setRelated_industry(ids.toString());
                    industryDialog.dismiss();
                }
            });
            return true;
        }
    };

    private void setIndustry() {
        // Unlike afterSaveIndustry this joins every selected name, not just three, and it leaves
        // the text unchanged when the list is null.
        StringBuilder stringBuilder = new StringBuilder();
        if (StaticDataManager.getInstance().getIndustryListSelected() != null) {
            for (Industry industry : StaticDataManager.getInstance().getIndustryListSelected()) {
                stringBuilder.append(industry.getName());
                stringBuilder.append("、");
            }
            tvIndustry.setText(ALKUtils.removeTheEndStr(stringBuilder.toString(), "、"));
        }
    }

    private void jumpToDownloadList() {
        ARouter.getInstance().build("/my/download").navigation();
    }

    /**
     * Fired on the "update_industries" event bus tag; it re-reads StaticDataManager rather than
     * using the passed string.
     */
    @Subscriber(tag = "update_industries")
    public void updateIndustries(String industries) {
        setIndustry();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records a page_show event each time the page becomes visible to the user.
        if (isVisibleToUser) {
            SimaStatisticHelper.sendSimaCustomEvent("my_page", "show", "", "page_show");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter reference when the fragment is destroyed.
        this.myDownLoadAdapter = null;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Timber.e("scrollY = " + scrollY + "  rlUserInfo.getTop() = " + rlUserInfo.getTop());
        // The toolbar switches once the scroll passes half of the user-info block's top. Example:
        // a top of 400 means at scrollY 200 the toolbar takes the my_bg colour and shows the name;
        // below that it is transparent.
        if (scrollY >= rlUserInfo.getTop() / 2){
            tvUserNameTop.setVisibility(View.VISIBLE);
            rlTopToolbar.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.my_bg));
        } else {
            tvUserNameTop.setVisibility(View.GONE);
            rlTopToolbar.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.transparent));
        }
    }

    @Override
    public void setData(Object data) {
    }
}
