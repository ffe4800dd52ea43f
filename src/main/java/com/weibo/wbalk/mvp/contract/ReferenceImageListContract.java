/*
 * Declares a reference image list contract hosted in a Fragment. The model loads Creative items
 * from a HashMap of parameters and refreshes a visit time; the view shows the list and exposes its
 * adapter and load page view.
 */
package com.weibo.wbalk.mvp.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.ReferenceImageListAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ReferenceImageListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showReferenceImageList(List<Creative> creativeList);

        Fragment getFragment();

        LoadPageView getLoadPageView();

        ReferenceImageListAdapter getAdapter();

    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        /**
         * The map is a raw type, so neither key nor value types are checked.
         */
        Observable<BaseResponse<List<Creative>>> getReferenceList(HashMap params);

        Observable<BaseResponse> refreshVisitTime();
    }
}
