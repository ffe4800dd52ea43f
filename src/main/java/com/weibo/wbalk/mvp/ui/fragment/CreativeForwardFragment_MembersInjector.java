/*
 * Injects CreativeForwardFragment's presenter. Each injectMembers call takes a
 * CreativeForwardPresenter from the provider and hands it to the base fragment injector that sets
 * the presenter field. Whether the fragment gets a new or a shared presenter therefore depends on
 * how the provider is scoped.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CreativeForwardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CreativeForwardFragment_MembersInjector implements MembersInjector<CreativeForwardFragment> {
    private final Provider<CreativeForwardPresenter> mPresenterProvider;

    public CreativeForwardFragment_MembersInjector(Provider<CreativeForwardPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreativeForwardFragment> create(
            Provider<CreativeForwardPresenter> mPresenterProvider) {
        return new CreativeForwardFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreativeForwardFragment instance) {
        // The presenter is obtained at injection time rather than at construction, so one injector
        // can serve several fragment instances.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
