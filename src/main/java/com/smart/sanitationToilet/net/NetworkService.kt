/*
 * Keeps one ApiService per backend server, each built lazily on first access and then reused; the
 * base-info and video instances take their addresses from DictionaryConstant at that first access.
 */
package com.smart.sanitationToilet.net

import com.smart.sanitationToilet.ui.home.common.DictionaryConstant

/**
 * @description 缓存ApiService,避免多次创建浪费性能
 */
object NetworkService {

    // 基础信息服务器（地址取自所选服务器）
    val basicInfoServerApi: ApiService by lazy {
        // 初始化租户ip信息
        DictionaryConstant.selectIpServer.setIp()
        // Because lazy caches this value, a later change to selectIpServer does not reach this
        // instance.
        ApiFactory.createService(DictionaryConstant.selectIpServer, ApiService::class.java)
    }

    private val MAP_LOCATION_SERVER = "http://203.0.113.2:602".serverAddress()

    // 地图定位信息服务器
    val mapLocationServerApi: ApiService by lazy {
        ApiFactory.createService(MAP_LOCATION_SERVER, ApiService::class.java)
    }

    private val GARBAGE_OVERFLOW_SERVER = "http://203.0.113.1:30001".serverAddress()

    // 垃圾满溢告警信息服务器
    val garbageOverflowServerApi: ApiService by lazy {
        ApiFactory.createService(GARBAGE_OVERFLOW_SERVER, ApiService::class.java)
    }
    // 视频服务器
    val videoApi: ApiService by lazy {
        ApiFactory.createService(DictionaryConstant.selectVideoServer, ApiService::class.java)
    }
}
