/*
 * Carries one widget item's fields and can also act as the response wrapper for a list of widgets.
 */
package com.weibo.wbalk.mvp.model.entity

data class WidgetEntity(
    var id: Int,
    var title: String,
    var author: String,
    var description: String,
    var type: String,
    var url: String,
    val summary: String
) : BaseResponse<List<WidgetEntity>>()
