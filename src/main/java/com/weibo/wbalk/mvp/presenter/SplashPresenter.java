/*
 * Runs the splash screen's startup chain and then moves on to the next screen. getAppStartInfo
 * stores scheme settings and tokens in the StaticDataManager singleton, then calls getUserInfo.
 * getUserInfo parses the user JSON, records login state, and calls getUserInfoInsider when logged
 * in, getIndustries, and getLoginGoldDaily when the popup flag asks for it. getIndustries loads
 * the industry rows in LocalDataSourceManager, marks the user's related industries, then picks
 * getJobList(true) or getJobList(false) from the "ispop" and "SELECT_JOB_LIST" preferences and the
 * scheme URL; getXiaonengId makes the same choice from industries already stored. getJobList opens
 * the job chooser or the main tabs and finishes the splash activity. Every request subscribes on
 * the io scheduler, delivers on the main thread and is dropped on the activity's DESTROY event.
 */
package com.weibo.wbalk.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.contract.SplashContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;
import com.weibo.wbalk.mvp.model.entity.XiaonengInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    /**
     * Set by SplashPresenter_MembersInjector after the constructor returns, so it is still null
     * inside the constructor. Every subscriber below passes it to ErrorHandleSubscriber to handle
     * request failures.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    /**
     * Comma-separated industry ids copied from the user info in getUserInfo and read later in
     * getIndustries' callback. getIndustries therefore relies on getUserInfo having run first on
     * the same presenter.
     */
    String relatedIndustries;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches a setting id and hands it to the view. It then applies the user's related industries
     * to the locally stored industry rows and picks the next screen by the same rules as
     * getIndustries; unlike getIndustries, it does not insert a fresh industry list first.
     */
    public void getXiaonengId() {
        mModel.getXiaonengId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<XiaonengInfo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<XiaonengInfo> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.setXiaonengId(listBaseResponse.getData().getSettingid());

                            // The job selection popup is only shown when "ispop" is -1 and no scheme URL was passed
                            if (DataHelper.getIntergerSF(mRootView.getActivity(), "ispop") == 0 || mRootView.getSchemeUrl().length() > 0) {
                                // Only a logged-in user's related_industry overrides the local
                                // selection; for guests the rows keep whatever selection is
                                // already stored.
                                if (StaticDataManager.getInstance().isLogin) {
                                    String[] related = StaticDataManager.getInstance().userInfo.getRelated_industry().split(",");
                                    // "".split(",") gives [""], so an empty related_industry keeps
                                    // the local selection. Empty entries are skipped: "3,,7" marks
                                    // 3 and 7.
                                    if (!TextUtils.isEmpty(related[0])) {
                                        // Both the in-memory selection and the stored flags are
                                        // cleared before marking, so industries missing from
                                        // related_industry end up unselected.
                                        StaticDataManager.getInstance().clearIndustryListSelected();
                                        LocalDataSourceManager.getInstance().unselectedAllIndustries();
                                        for (String rel : related) {
                                            if (!TextUtils.isEmpty(rel)) {
                                                LocalDataSourceManager.getInstance().updateIndustry(Integer.parseInt(rel), true);
                                            }
                                        }
                                    }
                                }

                                // Republishes the selection read back from local storage, so
                                // StaticDataManager matches the rows whether or not they were just
                                // changed.
                                StaticDataManager.getInstance().setIndustryListSelected(LocalDataSourceManager.getInstance().getSelectedList());

                                // -1 means no job list has been chosen yet, and getJobList(true)
                                // then opens the chooser unless a scheme URL is present. Example:
                                // ispop 0 with SELECT_JOB_LIST -1 gives getJobList(true). After
                                // the chooser sets SELECT_JOB_LIST to 1, the next launch gives
                                // getJobList(false) and goes straight to the main tabs.
                                if (DataHelper.getIntergerSF(mRootView.getActivity(), "SELECT_JOB_LIST") == -1) {
                                    getJobList(true);
                                } else {
                                    getJobList(false);
                                }
                            } else if (DataHelper.getIntergerSF(mRootView.getActivity(), "ispop") == -1) {
                                getJobList(true);
                            }
                        } else {
                            // A failed response only shows a network-error message; no job list is
                            // requested, so this call does not move the splash on.
                            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.network_error));
                        }
                    }
                });
    }

    /**
     * Entry point of the startup chain. It stores scheme settings and the tokens from the
     * response, then calls getUserInfo even when the response is not a success.
     */
    public void getAppStartInfo() {
        mModel.getAppStart().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Scheme data is applied only on success, but the tokens below are
                            // copied in either case.
                            StaticDataManager.getInstance().initScheme((LinkedTreeMap) listBaseResponse.getData());
                        }
                        // An existing UserInfo is kept and only its two tokens are refreshed. When
                        // there is none yet, a bare UserInfo holding just the tokens is created.
                        if (StaticDataManager.getInstance().userInfo != null) {
                            StaticDataManager.getInstance().userInfo.setUserToken(listBaseResponse.getUserToken());
                            StaticDataManager.getInstance().userInfo.setGuestToken(listBaseResponse.getGuestToken());
                        } else {
                            UserInfo userInfo = new UserInfo();
                            userInfo.setUserToken(listBaseResponse.getUserToken());
                            userInfo.setGuestToken(listBaseResponse.getGuestToken());
                            StaticDataManager.getInstance().userInfo = userInfo;
                        }
                        getUserInfo();
                    }
                });
    }

    /**
     * Takes the user-info response as a raw JSON string and parses it here. It stores the user
     * data and tokens, resets the industry selection, and starts the insider, industry and
     * optional gold requests.
     */
    public void getUserInfo() {
        mModel.getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<String>(mRxErrorHandler) {
                    @Override
                    public void onNext(String baseJson) {
                        // An empty body is treated like a network error and stops the chain here.
                        if (!TextUtils.isEmpty(baseJson)) {
                            try {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic type, so Gson
                                // builds a UserInfo for the data field rather than an untyped map.
                                BaseResponse<UserInfo> userInfo = gson.fromJson(baseJson, new TypeToken<BaseResponse<UserInfo>>() {
                                }.getType());

                                // This only sets isLogin to true; a non-success response leaves
                                // its earlier value.
                                if (userInfo.isSuccess()) {
                                    StaticDataManager.getInstance().isLogin = true;
                                }
                                // The data is stored and the tokens are copied onto it whether or
                                // not isSuccess is true.
                                StaticDataManager.getInstance().userInfo = userInfo.getData();
                                StaticDataManager.getInstance().userInfo.setGuestToken(userInfo.getGuestToken());
                                StaticDataManager.getInstance().userInfo.setUserToken(userInfo.getUserToken());
                                StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(), userInfo.getData());

                                // Clears every stored selection before getIndustries re-marks the
                                // related ones, so selections left from earlier runs do not
                                // remain.
                                LocalDataSourceManager.getInstance().unselectedAllIndustries();
                                // Saved in a field because getIndustries reads it in its own
                                // asynchronous callback, after this method has returned.
                                relatedIndustries = userInfo.getData().getRelated_industry();

                                // The insider request runs only for logged-in users and runs in
                                // parallel with getIndustries; neither waits for the other.
                                if (StaticDataManager.getInstance().isLogin) {
                                    getUserInfoInsider();
                                }

                                getIndustries();
                                // The daily-gold request is sent only when the popup object exists
                                // and its login_get_gold_daily flag is set.
                                if (userInfo.getData().getPopup() != null && userInfo.getData().getPopup().isLogin_get_gold_daily()) {
                                    getLoginGoldDaily();
                                }
                            } catch (Exception e) {
                                mRxErrorHandler.getHandlerFactory().handleError(e);
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.network_error));
                        }
                    }
                });
    }

    /**
     * Inserts the server's industry list locally and marks the ids in relatedIndustries. It then
     * publishes both the selection and the full list to StaticDataManager and picks the next
     * screen by the same rules as getXiaonengId.
     */
    public void getIndustries() {
        mModel.getIndustries().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Industry>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Industry>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            LocalDataSourceManager.getInstance().insertIndustry(listBaseResponse.getData());
                            // Empty entries are skipped, so "3,,7" marks 3 and 7 and an empty
                            // string marks nothing.
                            for (String related : relatedIndustries.split(",")) {
                                if (!TextUtils.isEmpty(related)) {
                                    LocalDataSourceManager.getInstance().updateIndustry(Integer.parseInt(related), true);
                                }
                            }
                            StaticDataManager.getInstance().setIndustryListSelected(LocalDataSourceManager.getInstance().getSelectedList());
                            // The selection is published before the full list; both come from the
                            // local rows just updated.
                            StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry());
                            if (DataHelper.getIntergerSF(mRootView.getActivity(), "ispop") == 0 || mRootView.getSchemeUrl().length() > 0) {
                                if (StaticDataManager.getInstance().isLogin) {
                                    String[] related = StaticDataManager.getInstance().userInfo.getRelated_industry().split(",");
                                    // Stored flags are not reset here. getUserInfo unselected
                                    // every row before this request, and the loop above already
                                    // marked the related ids.
                                    if (!TextUtils.isEmpty(related[0])) {
                                        StaticDataManager.getInstance().clearIndustryListSelected();
                                        for (String rel : related) {
                                            if (!TextUtils.isEmpty(rel)) {
                                                LocalDataSourceManager.getInstance().updateIndustry(Integer.parseInt(rel), true);
                                            }
                                        }
                                    }
                                }

                                // Rereads the selection after the re-marking, so StaticDataManager
                                // reflects the stored rows.
                                StaticDataManager.getInstance().setIndustryListSelected(LocalDataSourceManager.getInstance().getSelectedList());

                                if (DataHelper.getIntergerSF(mRootView.getActivity(), "SELECT_JOB_LIST") == -1) {
                                    getJobList(true);
                                } else {
                                    getJobList(false);
                                }
                            } else if (DataHelper.getIntergerSF(mRootView.getActivity(), "ispop") == -1) {
                                getJobList(true);
                            }
                        } else {
                            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.network_error));
                        }
                    }
                });
    }

    /**
     * Stores the job list and leaves the splash screen. isFirst true with an empty scheme URL
     * opens the job chooser and records ispop 0 and SELECT_JOB_LIST 1; any other combination opens
     * the main tabs carrying the scheme URL. Both paths finish the splash activity.
     */
    public void getJobList(final boolean isFirst) {
        mModel.getJobList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<JobList>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<JobList> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            StaticDataManager.getInstance().setJobList(listBaseResponse.getData());
                            // Example: a first launch opened through a scheme link has isFirst
                            // true but a non-empty URL, so it skips the chooser and goes to the
                            // main tabs with that URL.
                            if (isFirst && TextUtils.isEmpty(mRootView.getSchemeUrl())) {
                                ARouter.getInstance().build("/native/JobChooseActivity").navigation();
                                // These two values steer later launches into the ispop 0 branch
                                // with SELECT_JOB_LIST not -1. getJobList(false) then runs, and
                                // the chooser is not shown again.
                                DataHelper.setIntergerSF(mRootView.getActivity(), "ispop", 0);
                                DataHelper.setIntergerSF(mRootView.getActivity(), "SELECT_JOB_LIST", 1);
                            } else {
                                ARouter.getInstance().build("/native/MainTabActivity").withString("scheme_url", mRootView.getSchemeUrl()).navigation();
                            }
                            // Finishing after the navigation call keeps the splash out of the back
                            // stack.
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.network_error));
                        }
                    }

                    // Errors reach the RxErrorHandler only through the parent. No navigation
                    // happens, so the splash activity stays open.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the daily login-gold request. The response is ignored, and failures go only to the
     * RxErrorHandler.
     */
    public void getLoginGoldDaily() {
        mModel.loginGoldDaily().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }

    /**
     * Stores insider info in StaticDataManager on success; a non-success response is dropped
     * without any message.
     */
    public void getUserInfoInsider() {
        mModel.getUserInfoInsider().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoInsider>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoInsider> response) {
                        if (response.isSuccess()) {
                            StaticDataManager.getInstance().setUserInfoInsider(response.getData());
                        }
                    }
                });
    }
}
