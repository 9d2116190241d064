package com.smart.sanitationToilet.model.login

/**
 * 登录返回（OAuth2令牌）
 */
data class LoginModel(
    var access_token: String,
    var token_type: String,
    var user_info: User
)
