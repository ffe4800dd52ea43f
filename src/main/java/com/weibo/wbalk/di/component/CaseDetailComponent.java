/*
 * Dagger component wiring CaseDetailActivity, whose members are filled from CaseDetailModule and
 * from objects AppComponent exposes.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.CaseDetailModule;
import com.weibo.wbalk.mvp.contract.CaseDetailContract;
import com.weibo.wbalk.mvp.ui.activity.CaseDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CaseDetailModule.class, dependencies = AppComponent.class)
public interface CaseDetailComponent {
    void inject(CaseDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CaseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        CaseDetailComponent build();
    }
}
