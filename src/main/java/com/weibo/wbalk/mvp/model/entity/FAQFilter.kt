/*
 * Root node of the FAQ filter tree, holding first-level children.
 */
package com.weibo.wbalk.mvp.model.entity

class FAQFilter(var id:String?,
                var name:String?,
                var level:String?,
                var children:MutableList<FAQFilterLevel1?>?)
