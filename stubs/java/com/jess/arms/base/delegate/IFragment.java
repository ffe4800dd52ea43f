// Stands in for MVPArms (com.jess.arms): what BaseFragment asks of each fragment.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {
    void setupFragmentComponent(AppComponent appComponent);

    boolean useEventBus();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    /** Lets the host hand the fragment data (e.g. a Message) after it is created. */
    void setData(Object data);
}
