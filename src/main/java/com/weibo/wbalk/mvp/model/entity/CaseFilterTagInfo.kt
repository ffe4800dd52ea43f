package com.weibo.wbalk.mvp.model.entity

import java.io.Serializable

/**
 * One tag of a filter row (industry, sort, date range ...). key is the value sent for it; the
 * date tags carry startTime/endTime instead; selected is the client's choice state.
 */
data class CaseFilterTagInfo(
    var name: String? = null,
    var key: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var selected: Boolean = false,
    var id: Int = 0
) : Serializable {

    constructor(name: String?, key: String?, selected: Boolean) : this(name, key, null, null, selected)
}
