/*
 * Holds only the injected repository manager, which is passed to BaseModel; it declares no data
 * methods, so anything it offers comes from BaseModel.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;

import javax.inject.Inject;

@FragmentScope
public class CreativeForwardModel extends BaseModel implements CreativeForwardContract.Model {

    @Inject
    public CreativeForwardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
