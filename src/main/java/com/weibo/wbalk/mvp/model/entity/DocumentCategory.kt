package com.weibo.wbalk.mvp.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 文档分类
 */
@Parcelize
data class DocumentCategory(var id: Int,
                            var name: String,
                            var sort: Int,
                            var selected: Boolean) : Parcelable
