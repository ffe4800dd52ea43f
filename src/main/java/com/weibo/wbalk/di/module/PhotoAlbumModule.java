/*
 * Binds PhotoAlbumModel as PhotoAlbumContract.Model and builds an activity-scoped RxPermissions
 * from the injected View.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;
import com.weibo.wbalk.mvp.model.PhotoAlbumModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class PhotoAlbumModule {

    @Binds
    abstract PhotoAlbumContract.Model bindPhotoAlbumModel(PhotoAlbumModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(PhotoAlbumContract.View view) {
        // getActivity() is cast to FragmentActivity, so any other type throws ClassCastException
        // at injection. A View binding must exist in the component for this to resolve.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
