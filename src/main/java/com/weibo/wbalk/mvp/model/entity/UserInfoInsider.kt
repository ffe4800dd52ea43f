/*
 * Holds a user's department, position and optional employee-name record, and is Serializable so it
 * can go through Java serialization together with its nested ErpInfo.
 */
package com.weibo.wbalk.mvp.model.entity

import java.io.Serializable

data class UserInfoInsider(
        var user_id: Int?,
        var department_id: Int,
        var department_name: String?,
        var position_id: Int,
        var position_name: String?,
        var erp_info: ErpInfo?
) : Serializable {

    data class ErpInfo(
            var employee_name: String?
    ) : Serializable
}
