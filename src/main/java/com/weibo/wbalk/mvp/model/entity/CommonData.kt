package com.weibo.wbalk.mvp.model.entity

import java.io.Serializable

/**
 * An id/name choice (industry, job, working years, feedback type ...); selected is the client's
 * choice state.
 */
data class CommonData(
    var id: String?,
    var name: String?,
    var selected: Boolean = false
) : Serializable
