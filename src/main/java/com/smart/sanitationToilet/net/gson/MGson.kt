/*
 * Holds one Gson instance that callers share instead of building their own.
 */
package com.smart.sanitationToilet.net.gson

import com.google.gson.Gson

/**
 * 全局共用的Gson实例
 */
object MGson {
    private val gson = Gson()

    fun getInstance(): Gson = gson
}
