package com.smart.sanitationToilet.utils

/**
 * 正则校验工具类
 */
object RegexUtils {
    /**密码须含数字、小写字母、大写字母、特殊字符各至少1个，长度8-20位*/
    fun isComplexPassword(password: String): Boolean =
        Regex("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z\\d]).{8,20}$").matches(password)
}
