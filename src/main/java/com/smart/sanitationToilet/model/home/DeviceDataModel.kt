package com.smart.sanitationToilet.model.home

/**
 * 垃圾桶设备及其传感器
 */
data class DeviceDataModel(
    var id: String,
    var deviceId: String,
    var sensorList: List<Sensor>
)
