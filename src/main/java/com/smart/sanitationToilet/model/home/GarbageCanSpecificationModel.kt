package com.smart.sanitationToilet.model.home

/**
 * 垃圾桶规格
 */
data class GarbageCanSpecificationModel(
    var id: String,
    var name: String
)
