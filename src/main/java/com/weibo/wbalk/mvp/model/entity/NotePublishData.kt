/*
 * Carries a note's topic, content and word limit as a Serializable object with empty defaults.
 */
package com.weibo.wbalk.mvp.model.entity

import java.io.Serializable

class NotePublishData (
        var id: Int = 0,
        var topic_id: Int = 0,
        var topic_name: String? = "",
        var content: String? = "",
        var word_limit: String? = "",
        var serialVersionUID: Long = -4211449776974913975L
): Serializable
