// Stands in for MVPArms (com.jess.arms): what BaseActivity asks of each screen.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {
    void setupActivityComponent(AppComponent appComponent);

    /** Registers the activity with the EventBus for its @Subscriber methods. */
    boolean useEventBus();

    /** Returns the layout to set as content view, 0 for none. */
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);
}
