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
) : Serializable {

    /**
     * The same state under the name some callers use. No backing field, so Gson skips it; the
     * setter is renamed on the JVM because setSelected is taken by selected.
     */
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected")
        set(value) {
            selected = value
        }
}
