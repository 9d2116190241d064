package com.smart.sanitationToilet.net

import com.overflow_monitoring.model.user.request.ChangePwdRequest
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.model.home.AlarmDataModel
import com.smart.sanitationToilet.model.home.DeviceDataModel
import com.smart.sanitationToilet.model.home.GarbageCanSpecificationModel
import com.smart.sanitationToilet.model.home.GarbageCanTypeModel
import com.smart.sanitationToilet.model.home.VehiclePickerModel
import com.smart.sanitationToilet.model.home.request.AccReportRequest
import com.smart.sanitationToilet.model.home.request.CacheVehicleRequest
import com.smart.sanitationToilet.model.home.request.GarbageCanSaveRequest
import com.smart.sanitationToilet.model.home.request.MileageReportRequest
import com.smart.sanitationToilet.model.home.request.ParkingReportRequest
import com.smart.sanitationToilet.model.home.response.AccReportResponse
import com.smart.sanitationToilet.model.home.response.CacheVehicleResponse
import com.smart.sanitationToilet.model.home.response.DeptResponse
import com.smart.sanitationToilet.model.home.response.GarbageCanResponse
import com.smart.sanitationToilet.model.home.response.MileageReportResponse
import com.smart.sanitationToilet.model.home.response.ParkingReportResponse
import com.smart.sanitationToilet.model.login.LoginModel
import com.smart.sanitationToilet.model.login.PermissionModel
import com.smart.sanitationToilet.model.login.TenantModel
import com.smart.sanitationToilet.model.message.response.InspectMessageResponse
import com.smart.sanitationToilet.model.message.response.MessageResponse
import com.smart.sanitationToilet.model.message.response.NoticeMessageResponse
import com.smart.sanitationToilet.model.message.response.RemindMessageResponse
import com.smart.sanitationToilet.model.monitor.request.TreeFacilityRequest
import com.smart.sanitationToilet.model.monitor.request.TreePersonnelRequest
import com.smart.sanitationToilet.model.monitor.request.TreeVehicleRequest
import com.smart.sanitationToilet.model.monitor.request.VehicleHistoryDataRequest
import com.smart.sanitationToilet.model.monitor.response.PersonnelRoleResponse
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.model.monitor.response.TtxLoginResponse
import com.smart.sanitationToilet.model.monitor.response.VehicleHistoryDataResponse
import com.smart.sanitationToilet.model.monitor.response.VehicleTypeResponse
import com.smart.sanitationToilet.model.user.home.MonitorObjectStatusModel

import java.util.ArrayList

import okhttp3.FormBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * api请求
 */
interface ApiService {

    /**
     * 账号登录
     *
     * @return
     */
    @POST("/auth/oauth/token")
    suspend fun login(
        @Query("randomStr") randomStr: String?,
        @Query("grant_type") grant_type: String?,
        @Body formBody: FormBody
    ): LoginModel

    /**
     * 获取功能权限列表
     *
     * @return
     */
    @GET("/admin/appMenu")
    suspend fun getAppPermissionData(): ResultModel<List<PermissionModel>>

    /**
     * 退出登录
     *
     * @return
     */
    @DELETE("/auth/token/logout")
    suspend fun logout(): ResultModel<String>

    /**
     * 获取租户信息
     *
     * @return
     */
    @GET("/admin/user/getInfoUser/{username}")
    suspend fun getTenant(
        @Path("username") userName: String
    ): ResultModel<TenantModel>

    /**
     * 视频平台登录
     *
     * @param update
     * @param server
     * @param account
     * @param password
     * @return
     */
    @GET("/LoginAction_loginMobile.action")
    suspend fun loginTtx(
        @Query("update") update: String?,
        @Query("server") server: String?,
        @Query("userAccount") account: String?,
        @Query("password") password: String?,
    ): TtxLoginResponse

    /**
     * 删除设施
     *
     * @param id 垃圾桶id
     * @return
     */
    @DELETE("/admin/garbage/can/{id}")
    suspend fun delFacility(
        @Path("id") id: String?
    ): ResultModel<String>

    /**
     * 获取设施类型
     *
     * @return
     */
    @GET("/admin/dict/type/facility_type")
    suspend fun getFacilityTypeList(): ResultModel<List<VehicleTypeResponse>>

    /**
     * 获取车辆类型
     *
     * @return
     */
    @GET("/admin/dict/type/vehicle_type")
    suspend fun getVehicleTypeList(): ResultModel<List<VehicleTypeResponse>>

    /**
     * 获取人员角色
     *
     * @return
     */
    @GET("/admin/role/list")
    suspend fun getPersonnelRoleList(): ResultModel<List<PersonnelRoleResponse>>

    /**
     * 查询人员（树）
     *
     * @return
     */
    @POST("/admin/tree/getUserTreeVoList")
    suspend fun getDeptTreePersonnelList(@Body request: TreePersonnelRequest):ResultModel<List<TreeVehicle>>

    /**
     * 查询部门（车辆树）-车辆类别
     *
     * @return
     */
    @POST("/admin/tree/getDeptTreeVehicleList")
    suspend fun getDeptTreeVehicleList(@Body request: TreeVehicleRequest):ResultModel<List<TreeVehicle>>

    /**
     * 查询设施（树）
     *
     * @return
     */
    @POST("/admin/tree/getFacilityTreeVoList")
    suspend fun getDeptTreeFacilityList(@Body request: TreeFacilityRequest):ResultModel<List<TreeVehicle>>

    /**
     * 查询车辆轨迹(历史数据)
     *
     * @return
     */
    @POST("/admin/device/data/getVehicleDeviceHistoryData")
    suspend fun getHistoryData(@Body request: VehicleHistoryDataRequest):ResultModel<Map<String,ArrayList<VehicleHistoryDataResponse>>>

    /**
     * 查询车辆（按车辆类别）/按车牌号模糊查询
     *
     * @return
     */
    @POST("/admin/tree/getDeptVehicleList")
    suspend fun getDeptVehicle(@Body request: TreeVehicleRequest):ResultModel<List<VehiclePickerModel>>

    /**
     * 查询车辆列表
     *
     * @return
     */
    @POST("/system/app/index/selectVehicleList")
    suspend fun getCacheVehicle(@Body request: CacheVehicleRequest): ResultModel<CacheVehicleResponse>

    /**
     * 首页概览
     *
     * @return
     */
    @GET("/admin/app/index/selectAppIndexCount")
    suspend fun getDataOverview():ResultModel<MonitorObjectStatusModel>

    /**
     * 部门管理列表
     *
     * @return
     */
    @GET("/admin/dept/page")
    suspend fun getDeptList(
        @Query("current") current: Int?,
        @Query("size") size: Int?,
    ): ResultModel<DeptResponse>

    /**
     * 垃圾桶列表
     * @param name 垃圾桶编号，模糊搜索
     * @return
     */
    @GET("/admin/garbage/can/page")
    suspend fun getGarbageCanList(
        @Query("name") name: String?,
        @Query("garbageCanTypeId") garbageCanTypeId: Int?,
        @Query("garbageCanSpecId") garbageCanSpecId: Int?,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
    ): ResultModel<GarbageCanResponse>

    /**
     * 垃圾桶类型列表
     *
     * @return
     */
    @GET("/admin/garbage/can/type/list")
    suspend fun getGarbageTypeList(
        @Query("current") current: Int?,
        @Query("size") size: Int?,
    ): ResultModel<List<GarbageCanTypeModel>>

    /**
     * 垃圾桶规格列表
     * @return
     */
    @GET("/admin/garbage/can/spec/list")
    suspend fun getGarbageSpecificationList(): ResultModel<List<GarbageCanSpecificationModel>>

    /**
     * 垃圾桶保存
     *
     * @return
     */
    @POST("/admin/garbage/can")
    suspend fun saveGarbageCanInfo(@Body request: GarbageCanSaveRequest?):ResultModel<String>

    /**
     * 垃圾桶更新
     *
     * @return
     */
    @PUT("/admin/garbage/can")
    suspend fun updateGarbageCanInfo(@Body request: GarbageCanSaveRequest):ResultModel<String>

    /**
     * 设备列表
     *
     * @return
     */
    @GET("/admin/garbage/can/device/list")
    suspend fun getDeviceList(): ResultModel<ArrayList<DeviceDataModel>>

    /**
     * 报警类型列表
     *
     * @return
     */
    @GET("/admin/dict/type/{str}")
    suspend fun getAlarmTypeList(
        @Path("str") type: String?
    )
            : ResultModel<ArrayList<AlarmDataModel>>

    /**
     * 获取ACC报告列表
     *
     * @return
     */
    @POST("/api/accReport/getAccReportList")
    suspend fun getAccReportList(@Body request: AccReportRequest):ResultModel<AccReportResponse>

    /**
     * 查询里程报告
     *
     * @return
     */
    @POST("/api/mileageReport/getMileageList")
    suspend fun getMileageReportList(@Body request: MileageReportRequest):ResultModel<MileageReportResponse>

    /**
     * 获取停车报告列表
     *
     * @return
     */
    @POST("/api/reportParking/getReportParkingList")
    suspend fun getParkingReportList(@Body request: ParkingReportRequest):ResultModel<ParkingReportResponse>

    /**
     * 更改密码
     *
     * @return
     */
    @POST("/admin/user/edit")
    suspend fun changePassword(@Body request: ChangePwdRequest): ResultModel<String>

    /**
     *违规告警事件
     *
     * @return
     */
    @GET("/admin/violationEvent/page")
    suspend fun getViolationEvent(
        @Query("objectName") objectName: String?,
        @Query("violationRuleId") violationRuleId: Int?,
        @Query("alarmType") alarmType: Int?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
    ): ResultModel<MessageResponse>

    /**
     *查询提醒信息
     *
     * @return
     */
    @GET("/admin/inspectEvent/page")
    suspend fun getRemindMsgList(
        @Query("status") status: Int?,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
    ): ResultModel<RemindMessageResponse>

    /**
     *查询巡检信息
     *
     * @return
     */
    @GET("/admin/inspectEvent/page")
    suspend fun getInspectEvent(
        @Query("status") status: Int?,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
    ): ResultModel<InspectMessageResponse>

    /**
     *查询通知公告
     *
     * @return
     */
    @GET("/admin/inspectEvent/page")
    suspend fun getNoticeMsgList(
        @Query("status") status: Int?,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
    ): ResultModel<NoticeMessageResponse>

}
