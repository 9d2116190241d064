package com.overflow_monitoring.model.user.request

/**
 * 修改密码
 */
data class ChangePwdRequest(
    var password: String? = null,
    var newpassword1: String? = null,
    var userId: Int? = null
)
