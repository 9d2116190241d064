/*
 * Turns screen-level calls into network requests. Every function is a suspend call on one of two
 * service APIs held by NetworkService, so callers must run it inside a coroutine. Most functions
 * forward their arguments unchanged. login and the message-list functions first reshape a request
 * object into the form or parameter list the API expects, and each result is whatever the API call
 * returns.
 */
package com.smart.sanitationToilet.net

import com.overflow_monitoring.model.user.request.ChangePwdRequest
import com.smart.sanitationToilet.model.home.request.AccReportRequest
import com.smart.sanitationToilet.model.home.request.CacheVehicleRequest
import com.smart.sanitationToilet.model.home.request.GarbageCanSaveRequest
import com.smart.sanitationToilet.model.home.request.MileageReportRequest
import com.smart.sanitationToilet.model.home.request.ParkingReportRequest
import com.smart.sanitationToilet.model.login.request.LoginRequest
import com.smart.sanitationToilet.model.message.request.InspectMessageRequest
import com.smart.sanitationToilet.model.message.request.MessageRequest
import com.smart.sanitationToilet.model.message.request.NoticeMessageRequest
import com.smart.sanitationToilet.model.message.request.RemindMessageRequest
import com.smart.sanitationToilet.model.monitor.request.TreeFacilityRequest
import com.smart.sanitationToilet.model.monitor.request.TreePersonnelRequest
import com.smart.sanitationToilet.model.monitor.request.TreeVehicleRequest
import com.smart.sanitationToilet.model.monitor.request.TtxLoginRequest
import com.smart.sanitationToilet.model.monitor.request.VehicleHistoryDataRequest
import okhttp3.FormBody

/**
 * 数据仓库：所有接口请求的入口
 */
object Repository {

    /**
     * A getter rather than a stored value, so each call reads NetworkService.basicInfoServerApi
     * afresh and sees any replacement of that instance.
     */
    private val api get() = NetworkService.basicInfoServerApi

    /**
     * Username and password go as a form body. orEmpty sends empty strings when the request or
     * either field is null, so a null request still produces a call with two empty fields rather
     * than failing locally.
     */
    suspend fun login(randomStr: String?, grantType: String?, request: LoginRequest?) = api.login(
        randomStr, grantType,
        FormBody.Builder()
            .add("username", request?.userName.orEmpty())
            .add("password", request?.password.orEmpty())
            .build()
    )

    /**
     * Unlike the others this goes to NetworkService.videoApi, passing the request's four fields as
     * separate arguments.
     */
    suspend fun loginTtx(request: TtxLoginRequest) = NetworkService.videoApi.loginTtx(
        request.update, request.server, request.userAccount, request.password
    )

    suspend fun getAppPermissionData() = api.getAppPermissionData()

    suspend fun logout() = api.logout()

    suspend fun getTenant(userName: String) = api.getTenant(userName)

    suspend fun getCacheVehicle(request: CacheVehicleRequest) = api.getCacheVehicle(request)

    suspend fun changePassword(request: ChangePwdRequest) = api.changePassword(request)

    suspend fun getDataOverview() = api.getDataOverview()

    suspend fun getDeptVehicle(request: TreeVehicleRequest) = api.getDeptVehicle(request)

    suspend fun getAccReportList(request: AccReportRequest) = api.getAccReportList(request)

    suspend fun getMileageReportList(request: MileageReportRequest) = api.getMileageReportList(request)

    suspend fun getParkingReportList(request: ParkingReportRequest) = api.getParkingReportList(request)

    suspend fun getAlarmTypeList(type: String?) = api.getAlarmTypeList(type)

    /**
     * All five arguments are nullable and passed straight through in the same order.
     */
    suspend fun getGarbageCanList(name: String?, garbageCanTypeId: Int?, garbageCanSpecId: Int?, current: Int?, size: Int?) =
        api.getGarbageCanList(name, garbageCanTypeId, garbageCanSpecId, current, size)

    suspend fun getDeptList(current: Int?, size: Int?) = api.getDeptList(current, size)

    suspend fun getGarbageTypeList(current: Int?, size: Int?) = api.getGarbageTypeList(current, size)

    suspend fun getGarbageSpecificationList() = api.getGarbageSpecificationList()

    suspend fun getDeviceList() = api.getDeviceList()

    /**
     * save accepts a nullable request while update requires one; both hand it to the API
     * unchanged.
     */
    suspend fun saveGarbageCanInfo(request: GarbageCanSaveRequest?) = api.saveGarbageCanInfo(request)

    suspend fun updateGarbageCanInfo(request: GarbageCanSaveRequest) = api.updateGarbageCanInfo(request)

    suspend fun delFacility(id: String?) = api.delFacility(id)

    suspend fun getDeptTreeVehicleList(request: TreeVehicleRequest) = api.getDeptTreeVehicleList(request)

    suspend fun getDeptTreePersonnelList(request: TreePersonnelRequest) = api.getDeptTreePersonnelList(request)

    suspend fun getDeptTreeFacilityList(request: TreeFacilityRequest) = api.getDeptTreeFacilityList(request)

    suspend fun getVehicleTypeList() = api.getVehicleTypeList()

    suspend fun getPersonnelRoleList() = api.getPersonnelRoleList()

    suspend fun getFacilityTypeList() = api.getFacilityTypeList()

    suspend fun getHistoryData(request: VehicleHistoryDataRequest) = api.getHistoryData(request)

    /**
     * Unpacks seven fields of the request, from objectName through size, into separate API
     * arguments in this fixed order.
     */
    suspend fun getViolationEvent(r: MessageRequest) = api.getViolationEvent(
        r.objectName, r.violationRuleId, r.alarmType, r.startTime, r.endTime, r.current, r.size
    )

    /**
     * The three message-list functions pass only status, current and size from their requests, in
     * that order.
     */
    suspend fun getRemindMsgList(r: RemindMessageRequest) = api.getRemindMsgList(r.status, r.current, r.size)

    suspend fun getInspectEvent(r: InspectMessageRequest) = api.getInspectEvent(r.status, r.current, r.size)

    suspend fun getNoticeMsgList(r: NoticeMessageRequest) = api.getNoticeMsgList(r.status, r.current, r.size)
}
