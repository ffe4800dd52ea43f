// Stands in for MVPArms (com.jess.arms): the presenter side of a screen contract.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
