// Stands in for MVPArms (com.jess.arms): a fragment that loads its data once, the first time it is visible.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.View;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean isViewCreated;
    /** True once lazyLoadData has run. */
    protected boolean isDataLoaded;

    protected abstract void lazyLoadData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    private void tryLoadData() {
        if (isViewCreated && !isDataLoaded && getUserVisibleHint() && !isHidden() && isResumed()) {
            isDataLoaded = true;
            lazyLoadData();
        }
    }
}
