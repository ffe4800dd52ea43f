package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the brand "about" list. The model loads a company's list, pz entries at a time, and
 * the view exposes its load-state widget and Activity.
 */
public interface BrandHomeAboutContract {
    interface View extends IView {

        LoadPageView getLoadViewPage();
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<AboutBrandInfo>>> getAboutBrandList(int companyId, int pz);
    }
}
