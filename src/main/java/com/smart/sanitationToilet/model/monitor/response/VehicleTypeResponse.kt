package com.smart.sanitationToilet.model.monitor.response

/**
 * 字典项（车辆类型、设施类型）
 */
data class VehicleTypeResponse(
    var label: String?,
    var value: String?
)
