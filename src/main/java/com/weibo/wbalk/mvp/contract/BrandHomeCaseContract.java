package com.weibo.wbalk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the brand case list. The view hands out its CaseAdapter so the presenter can fill
 * it directly.
 */
public interface BrandHomeCaseContract {

    interface View extends IView {
        LoadPageView getLoadViewPage();

        CaseAdapter getCaseAdapter();

    }

    interface Model extends IModel {

        /**
         * The list is filtered by company id and brand id as well as paged by pg and pz.
         */
        Observable<BaseResponse<List<CaseItemInfo>>> getCaseList(int companyId, int brandId, int pg, int pz);

    }
}
