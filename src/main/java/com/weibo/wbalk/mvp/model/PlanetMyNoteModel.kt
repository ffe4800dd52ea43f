/*
 * Satisfies PlanetMyNoteContract.Model without any requests of its own and only passes the
 * repository manager on to BaseModel.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.PlanetMyNoteContract
import javax.inject.Inject

@ActivityScope
class PlanetMyNoteModel  @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PlanetMyNoteContract.Model {



}
