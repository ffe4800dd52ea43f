/*
 * Supplies the tags used to find or mark the bar views.
 */
package com.weibo.wbalk.app.utils.ultimatebarx.view

interface Tag {

    fun statusBarViewTag(): String

    fun navigationBarViewTag(): String
}
