/*
 * Holds one exam record (assessment, round and exam ids, status codes, time strings, duration and
 * scores) as a Parcelable data class, so it can be passed between Android components in an Intent
 * or Bundle.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeDreamExam(
        var id: Int,
        var assessment_id: Int,
        var round_id: Int,
        var exam_id: Int,
        var session_status: Int,
        var exam_status: Int,
        var exam_type: Int,

        var assessment_name: String?,
        var profile: String?,//大赛简介
        var picture: String?,
        var duration: Int,
        var start_time: String?,
        var end_time: String?,
        var exam_ban: Int,
        var exam_name: String?,
        var question_paper: Int,
        var score_total: Int,
        var score_pass: Int,
        var score_user: Int,
        var paper_start_time: String?
) : Parcelable
