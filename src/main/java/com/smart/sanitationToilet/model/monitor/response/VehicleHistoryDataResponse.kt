package com.smart.sanitationToilet.model.monitor.response

/**
 * 轨迹回放的一个历史点
 */
data class VehicleHistoryDataResponse(
    var position: String?,
    var bdGeometry: Geometry?,
    var speed: String?
)
