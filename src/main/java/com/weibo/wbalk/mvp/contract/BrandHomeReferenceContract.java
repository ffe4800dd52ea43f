/*
 * Pairs the view and model for a company's case-reference list. The model pages through the list
 * by pg and pz, and the view gets the result through refreshData, shows load state, and exposes
 * its adapter.
 */
package com.weibo.wbalk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

public interface BrandHomeReferenceContract {

    interface View extends IView {
        LoadPageView getLoadViewPage();

        /**
         * Receives a fetched page of references, whereas getReferenceAdapter gives callers direct
         * access to the adapter itself.
         */
        void refreshData(List<CaseReference> reference);

        CaseReferenceAdapter getReferenceAdapter();
    }

    interface Model extends IModel {
        /**
         * Each page is scoped to one companyId, and the result arrives wrapped in a BaseResponse.
         */
        Observable<BaseResponse<List<CaseReference>>> getCaseReferenceList(int companyId, int pg, int pz);
    }
}
