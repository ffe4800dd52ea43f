/*
 * Supplies a CaseDetailActivity with its presenter. create or the constructor stores a provider,
 * and each injectMembers call takes one presenter from it and passes it to the base activity
 * injector, which sets the presenter on the activity.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CaseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseDetailActivity_MembersInjector implements MembersInjector<CaseDetailActivity> {
    private final Provider<CaseDetailPresenter> mPresenterProvider;

    public CaseDetailActivity_MembersInjector(Provider<CaseDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CaseDetailActivity> create(
            Provider<CaseDetailPresenter> mPresenterProvider) {
        return new CaseDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CaseDetailActivity instance) {
        // get runs on every injection, so whether activities share a presenter depends on how the
        // provider was built.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
