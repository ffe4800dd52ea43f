/*
 * Groups two optional lists of CommonData, both null until assigned.
 */
package com.weibo.wbalk.mvp.model.entity

class WorkingList{
   var working_years:List<CommonData>? = null
   var working_id: List<CommonData>? = null
}
