// Stands in for MVPArms (com.jess.arms): the Application side that hands out the AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
