/*
 * Fragment-scoped presenter that receives its model and view through the constructor and an
 * RxErrorHandler by field injection. It also declares a private list of CollegeTopic items.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;
import com.weibo.wbalk.mvp.model.entity.CollegeTopic;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CreativeForwardPresenter extends BasePresenter<CreativeForwardContract.Model, CreativeForwardContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    private List<CollegeTopic> collegeTopicList;

    @Inject
    public CreativeForwardPresenter(CreativeForwardContract.Model model, CreativeForwardContract.View rootView) {
        super(model, rootView);
    }
}
