// Stands in for MVPArms (com.jess.arms): the model side of a screen contract.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
