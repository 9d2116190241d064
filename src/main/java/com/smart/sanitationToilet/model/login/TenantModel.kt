package com.smart.sanitationToilet.model.login

/**
 * 用户所属租户
 */
data class TenantModel(
    var tenantId: Int?
)
