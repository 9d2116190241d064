package com.smart.sanitationToilet.model

/**
 * 返回数据实体
 */
data class ResultModel<T>(
    // 结果信息
    var msg: String,
    // 状态码
    var code: Int,
    // 返回数据
    var data: T
)
