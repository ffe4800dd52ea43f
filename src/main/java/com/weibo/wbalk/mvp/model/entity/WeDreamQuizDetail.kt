package com.weibo.wbalk.mvp.model.entity

/**
 * A quiz of the WeDream college with the user's chances and past papers. score_rank is the
 * share (0..1) of users scoring at or above the user: the top share the user ranks in.
 */
data class WeDreamQuizDetail(
    var id: Int,
    var name: String?,
    var duration: Int,
    var chance: Int,
    var used_chance: Int,
    var question_paper: Int,
    var score_total: Int,
    var score_pass: Int,
    var score_user: Int,
    var score_rank: Double,
    var exam_status: Int,
    var in_the_exam: Boolean,
    var paper_list: List<Paper?>?
) {

    /**
     * A submitted paper; best is set by the client on the highest score.
     */
    data class Paper(
        var score_user: Int,
        var finish_time: String?,
        var best: Boolean = false
    ) {
        fun isBest(): Boolean = best
    }
}
