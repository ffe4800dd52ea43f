/*
 * Assembles an activity-scoped graph from PhotoAlbumModule and AppComponent and injects
 * PhotoAlbumActivity. The caller sets the view and the AppComponent on the builder, calls build(),
 * then calls inject().
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.PhotoAlbumModule;
import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;
import com.weibo.wbalk.mvp.ui.activity.PhotoAlbumActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PhotoAlbumModule.class, dependencies = AppComponent.class)
public interface PhotoAlbumComponent {
  void inject(PhotoAlbumActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * Binding the view as an instance lets PhotoAlbumModule providers receive
     * PhotoAlbumContract.View as a dependency.
     */
    @BindsInstance
    Builder view(PhotoAlbumContract.View view);

    Builder appComponent(AppComponent appComponent);

    PhotoAlbumComponent build();
  }
}
