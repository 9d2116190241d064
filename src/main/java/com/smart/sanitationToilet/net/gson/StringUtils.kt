/*
 * Treats a null string and a zero-length string alike as empty.
 */
package com.smart.sanitationToilet.net.gson

object StringUtils {
    fun isEmpty(str: String?): Boolean = str.isNullOrEmpty()
}
