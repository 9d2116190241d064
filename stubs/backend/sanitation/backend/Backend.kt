/*
 * Stand-in for the app's REST backend: what each path of net/ApiService.kt does, over the data set
 * of stubs/backend/data.json. Dates there are written "D<offset>" (days from today, e.g. "D-1
 * 08:00:00") and become real dates when the data is loaded. Logins, tokens, garbage cans and
 * password changes are kept in memory while the server runs.
 */
package sanitation.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Backend(text: String, today: LocalDate = LocalDate.now()) {

    private val gson = Gson()
    private val data = JsonParser.parseString(
        Regex("\"D([+-]\\d+)").replace(text) { "\"" + today.plusDays(it.groupValues[1].toLong()) }
    ).asJsonObject
    private val tokens = HashMap<String, JsonObject>()

    @Synchronized
    fun handle(r: Request): Response {
        val p = r.path
        when {
            p == "/LoginAction_loginMobile.action" -> return videoLogin(r)
            p == "/auth/oauth/token" -> return token(r)
            p.startsWith("/admin/user/getInfoUser/") -> return if (isClient(r) || r.headers["authorization"].orEmpty().removePrefix("Bearer ") in tokens) {
                ok(users().find { it.str("username") == p.substringAfterLast('/') }?.let { mapOf("tenantId" to it.int("tenantId")) })
            } else unauthorized()
            p == "/" -> return inspectPage(r)
        }
        val token = r.headers["authorization"].orEmpty().removePrefix("Bearer ")
        val user = tokens[token] ?: return unauthorized()
        val b = if (r.body.startsWith("{")) JsonParser.parseString(r.body).asJsonObject else JsonObject()
        val q = r.query
        return when ("${r.method} $p") {
            "DELETE /auth/token/logout" -> ok(tokens.remove(token)?.let { "true" })
            "GET /admin/appMenu" -> ok(menu(data.getAsJsonArray("menu"), user.list("rights")!!))
            "POST /admin/user/edit" -> changePassword(user, b)
            "GET /admin/app/index/selectAppIndexCount" -> ok(overview(user))
            "GET /admin/role/list" -> ok(data.get("roles"))
            "POST /admin/tree/getDeptTreeVehicleList" -> ok(depts().map(::deptNode) + vehicles(b).map(::vehicleNode))
            "POST /admin/tree/getUserTreeVoList" -> ok(depts().map(::deptNode) + personnel(b).map(::personNode))
            "POST /admin/tree/getFacilityTreeVoList" -> ok(depts().map(::deptNode) + facilities(b).map(::facilityNode))
            "POST /admin/tree/getDeptVehicleList" -> ok(vehiclePicker(vehicles(b)))
            "POST /admin/device/data/getVehicleDeviceHistoryData" -> ok(history(b))
            "POST /system/app/index/selectVehicleList" -> ok(cacheVehicles(b))
            "POST /api/accReport/getAccReportList" -> ok(report("accReports", "postTimeStart", b) {
                b.int("statusAcc") == null || it.str("statusAcc") == b.str("statusAcc")
            })
            "POST /api/mileageReport/getMileageList" -> ok(report("mileageReports", "dailyTime", b) { true })
            "POST /api/reportParking/getReportParkingList" -> ok(report("parkingReports", "postTime", b) { true })
            "GET /admin/dept/page" -> depts().let { ok(mapOf("records" to it.page(q), "total" to it.size)) }
            "GET /admin/garbage/can/page" -> ok(garbageCans(q))
            "GET /admin/garbage/can/type/list" -> ok(arr("garbageCanTypes").page(q))
            "GET /admin/garbage/can/spec/list" -> ok(data.get("garbageCanSpecs"))
            "GET /admin/garbage/can/device/list" -> ok(arr("garbageDevices").map(::deviceView))
            "POST /admin/garbage/can" -> {
                data.getAsJsonArray("garbageCans").add(storedCan(b, nextId("garbageCans")))
                ok("true")
            }
            "PUT /admin/garbage/can" -> updateCan(b)
            "GET /admin/violationEvent/page" -> ok(violations(q))
            "GET /admin/inspectEvent/page" -> ok(paged(arr("inspectEvents").filter { q["status"] == null || it.str("status") == q["status"] }, q))
            else -> when {
                r.method == "DELETE" && p.startsWith("/admin/garbage/can/") -> deleteCan(p.substringAfterLast('/'))
                r.method == "GET" && p.startsWith("/admin/dict/type/") -> ok(dict(p.substringAfterLast('/')))
                else -> Response(404, gson.toJson(mapOf("code" to 1, "msg" to "Not Found")))
            }
        }
    }

    // ---- login chain ----

    private fun isClient(r: Request) = r.headers["authorization"].orEmpty().startsWith("Basic ")

    /** OAuth2 password grant; the password arrives AES-encrypted (AESUtils' key and IV), Base64 with a line break. */
    private fun token(r: Request): Response {
        if (!isClient(r)) return unauthorized()
        if (r.query["grant_type"] != "password") return Response(400, gson.toJson(mapOf("error" to "unsupported_grant_type")))
        val form = StandInServer.params(r.body)
        val user = users().find { it.str("username") == form["username"] }
        val password = runCatching { decrypt(form["password"].orEmpty()) }.getOrNull()
        if (user == null || password != user.str("password")) {
            return Response(426, gson.toJson(mapOf("code" to 1, "msg" to "用户名不存在或者密码错误")))
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        // The response reports an expiry of 43199 seconds, but in this stub a token stays valid
        // for as long as the server runs, until the logout path removes it from the map. An OAuth2
        // server stops accepting an access token once that lifetime has passed.
        return Response(200, gson.toJson(mapOf(
            "access_token" to token, "token_type" to "bearer", "expires_in" to 43199, "scope" to "server",
            "user_info" to mapOf(
                "id" to user.int("id"), "username" to user.str("username"), "deptId" to user.int("deptId"),
                "phone" to user.str("phone"), "tenantId" to user.int("tenantId"), "avatar" to "",
                "accountNonExpired" to true, "accountNonLocked" to true, "credentialsNonExpired" to true,
                "enabled" to true, "authorities" to emptyList<String>()
            )
        )))
    }

    private fun decrypt(text: String): String = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        init(Cipher.DECRYPT_MODE, SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES"), IvParameterSpec("AES_IV_16_BYTES_".toByteArray()))
        String(doFinal(Base64.getMimeDecoder().decode(text)), Charsets.UTF_8)
    }

    /** The video platform's login: a session for any named account. */
    private fun videoLogin(r: Request): Response {
        val account = r.query["userAccount"].orEmpty()
        val session = if (account.isBlank()) "" else UUID.randomUUID().toString().replace("-", "")
        return Response(200, gson.toJson(mapOf(
            "result" to if (session.isEmpty()) 1 else 0, "jsession" to session, "account_name" to account, "JSESSIONID" to session
        )))
    }

    private fun changePassword(user: JsonObject, b: JsonObject): Response = when {
        b.int("userId") != user.int("id") -> fail("只能修改本人密码")
        b.str("password") != user.str("password") -> fail("原密码错误")
        b.str("newpassword1").isNullOrBlank() -> fail("新密码不能为空")
        else -> {
            user.addProperty("password", b.str("newpassword1"))
            ok("true")
        }
    }

    /** The menu tree, cut to the paths the user has ("*": all). */
    private fun menu(nodes: JsonArray, rights: List<String>): JsonArray = JsonArray().apply {
        nodes.map { it.asJsonObject }.filter { "*" in rights || it.str("path") in rights }.forEach {
            add(it.deepCopy().apply { add("children", menu(it.getAsJsonArray("children"), rights)) })
        }
    }

    /** The inspection H5 page that InspectActivity opens at the H5 address. */
    private fun inspectPage(r: Request): Response {
        if (tokens[r.query["Authorization"].orEmpty().removePrefix("Bearer ")] == null) return unauthorized()
        val rows = arr("inspectEvents").joinToString("") {
            "<li>${it.str("eventTime")} ${it.str("assessmentStandardName")}：${it.str("eventContent")}</li>"
        }
        return Response(200, "<html><head><meta charset=\"utf-8\"><title>巡查考核</title></head><body><ul>$rows</ul></body></html>",
            "text/html;charset=UTF-8")
    }

    // ---- counts and trees ----

    private fun overview(user: JsonObject): Map<String, Int?> {
        val v = arr("vehicles")
        val u = arr("personnel")
        val full = arr("garbageCans").count { can -> children(can).any { (sensor(it)?.int("fill") ?: 0) >= 80 } }
        return mapOf(
            "deptId" to user.int("deptId"),
            "vehicleCount" to v.size, "vehicleOnlineCount" to v.count { it.int("status") != 10 },
            "vehicleRunningCount" to v.count { it.int("status") == 1 }, "vehicleOfflineCount" to v.count { it.int("status") == 10 },
            "vehicleAlarmCount" to v.count { it.int("status") == 2 },
            "userCount" to u.size, "userOnlineCount" to u.count { it.int("status") != 10 },
            "userRunningCount" to u.count { it.int("status") == 1 }, "userOfflineCount" to u.count { it.int("status") == 10 },
            "garbageCanCount" to arr("garbageCans").size, "garbageCanFullCount" to full
        )
    }

    private fun vehicles(b: JsonObject) = arr("vehicles").filter { within(b.list("vehicleTypes"), it.str("vehicleType")) }

    private fun personnel(b: JsonObject) = arr("personnel").filter {
        within(b.list("roleIds"), it.str("roleId")) && (b.str("roleId") == null || b.str("roleId") == it.str("roleId"))
    }

    private fun facilities(b: JsonObject) = arr("facilities").filter { within(b.list("facilityTypes"), it.str("facilityType")) }

    /** A filter list that is missing or empty lets everything through. */
    private fun within(allowed: List<String>?, value: String?) = allowed.isNullOrEmpty() || value in allowed

    private fun deptNode(d: JsonObject) = mapOf("id" to d.int("deptId"), "label" to d.str("name"), "isParent" to true, "parentId" to d.str("parentId"))

    private fun leaf(o: JsonObject, label: String?, x: Double, y: Double, status: Int?) = mapOf(
        "id" to o.int("id"), "label" to label, "isParent" to false, "parentId" to o.str("deptId"),
        "longitude" to x, "latitude" to y,
        "locationData" to mapOf(
            "deviceId" to o.str("deviceId"), "position" to o.str("position"), "postTime" to o.str("postTime"),
            "speed" to o.str("speed"), "direction" to o.str("direction"), "status" to status,
            "statusAcc" to o.str("statusAcc"), "bdGeometry" to geometry(x, y)
        )
    )

    private fun geometry(x: Double, y: Double) = mapOf("type" to "Point", "x" to x, "y" to y, "coordinates" to listOf(x, y))

    private fun vehicleNode(v: JsonObject) = leaf(v, v.str("vehicleNumber"), v.dbl("x"), v.dbl("y"), v.int("status")) + mapOf(
        "terminalPlanId" to 1, "terminalPlanName" to "标准方案", "vehicleNumber" to v.str("vehicleNumber"),
        "vehicleType" to v.str("vehicleType"), "vehicleTypeName" to label("vehicle_type", v.str("vehicleType")),
        "vehicleColor" to v.str("vehicleColor"), "vehicleCamera" to "4", "hideChannel" to 0
    )

    private fun personNode(u: JsonObject) = leaf(u, u.str("name"), u.dbl("x"), u.dbl("y"), u.int("status"))

    private fun facilityNode(f: JsonObject) = leaf(f, f.str("name"), f.dbl("longitude"), f.dbl("latitude"), 1) +
        mapOf("facilityPosition" to f.str("position"))

    /** Departments that hold vehicles, each followed by its vehicles (the filters' vehicle picker). */
    private fun vehiclePicker(vehicles: List<JsonObject>) = depts().filter { d -> vehicles.any { it.str("deptId") == d.str("deptId") } }
        .flatMap { d ->
            listOf(mapOf("id" to d.int("deptId"), "label" to d.str("name"), "isParent" to true, "parentId" to (d.int("parentId") ?: 0))) +
                vehicles.filter { it.str("deptId") == d.str("deptId") }.map {
                    mapOf(
                        "id" to it.int("id"), "label" to it.str("vehicleNumber"), "isParent" to false, "parentId" to d.int("deptId"),
                        "vehicleNumber" to it.str("vehicleNumber"), "vehicleType" to it.str("vehicleType"),
                        "vehicleTypeName" to label("vehicle_type", it.str("vehicleType")), "deviceId" to it.str("deviceId"),
                        "deviceIds" to listOf(it.str("deviceId"))
                    )
                }
        }

    /** Track points by device id, within the time range; devices without points are left out. */
    private fun history(b: JsonObject): Map<String, List<Map<String, Any?>>> {
        val tracks = data.getAsJsonObject("tracks")
        return b.list("deviceIds").orEmpty().associateWith { id ->
            tracks.getAsJsonArray(id)?.map { it.asJsonArray }.orEmpty()
                .filter { inRange(it[0].asString, b.str("startTime"), b.str("endTime")) }
                .map {
                    mapOf("postTime" to it[0].asString, "bdGeometry" to geometry(it[1].asDouble, it[2].asDouble),
                        "speed" to it[3].asString, "position" to it[4].asString)
                }
        }.filterValues { it.isNotEmpty() }
    }

    // ---- reports and messages ----

    private fun cacheVehicles(b: JsonObject): Map<String, Any> {
        val rows = arr("vehicles").filter { inDept(it.int("deptId"), b.int("deptId")) }
        return mapOf("total" to rows.size.toString(), "rows" to rows.page(b.int("pages"), b.int("limit")).map {
            mapOf(
                "id" to it.int("id"), "vehicleNumber" to it.str("vehicleNumber"), "plateNumber" to it.str("vehicleNumber"),
                "vehicleTypeId" to it.str("vehicleType"), "vehicleTypeName" to label("vehicle_type", it.str("vehicleType")),
                "deviceId" to it.str("deviceId"), "vehicleColor" to it.str("vehicleColor"), "cameraCount" to "4", "videoUrl" to "",
                "deptId" to it.int("deptId"), "remark" to "", "updateTime" to it.str("postTime"), "orderNum" to it.str("id")
            )
        })
    }

    /** ACC, mileage and parking rows: by department, device ids, time range and [keep]; pages/limit; with the plate. */
    private fun report(name: String, timeField: String, b: JsonObject, keep: (JsonObject) -> Boolean): Map<String, Any> {
        val devices = b.list("deviceIds")
        val rows = arr(name).filter {
            val vehicle = vehicle(it.str("deviceId"))
            inDept(vehicle?.int("deptId"), b.int("deptId")) && within(devices, it.str("deviceId")) &&
                inRange(it.str(timeField), b.str("startTime"), b.str("endTime")) && keep(it)
        }
        return mapOf("total" to rows.size.toString(), "rows" to rows.page(b.int("pages"), b.int("limit")).map {
            it.deepCopy().apply { addProperty("vehicleNumber", vehicle(it.str("deviceId"))?.str("vehicleNumber")) }
        })
    }

    private fun violations(q: Map<String, String>): Map<String, Any> {
        val name = q["objectName"].orEmpty()
        return paged(arr("violationEvents").map {
            val vehicle = vehicle(it.str("deviceId"))
            it.deepCopy().apply {
                addProperty("objectName", vehicle?.str("vehicleNumber"))
                addProperty("objectTypeName", label("vehicle_type", vehicle?.str("vehicleType")))
            }
        }.filter {
            (name.isEmpty() || it.str("objectName").orEmpty().contains(name) || it.str("deviceId") == name) &&
                (q["alarmType"] == null || it.str("alarmType") == q["alarmType"]) &&
                (q["violationRuleId"] == null || it.str("violationRuleId") == q["violationRuleId"]) &&
                inRange(it.str("createTime"), q["startTime"], q["endTime"])
        }, q)
    }

    private fun dict(type: String) = data.getAsJsonObject("dicts").getAsJsonArray(type)?.mapIndexed { i, e ->
        val entry = e.asJsonObject
        mapOf(
            "id" to i + 1, "dictId" to 1, "value" to entry.str("value"), "label" to entry.str("label"), "type" to type,
            "description" to entry.str("label"), "sort" to i, "createTime" to "", "updateTime" to "", "remarks" to "", "delFlag" to "0"
        )
    }.orEmpty()

    private fun label(type: String, value: String?) =
        data.getAsJsonObject("dicts").getAsJsonArray(type).map { it.asJsonObject }.find { it.str("value") == value }?.str("label")

    // ---- garbage cans ----

    private fun garbageCans(q: Map<String, String>) = paged(arr("garbageCans").filter {
        it.str("name").orEmpty().contains(q["name"].orEmpty()) &&
            (q["garbageCanTypeId"] == null || it.str("garbageCanTypeId") == q["garbageCanTypeId"]) &&
            (q["garbageCanSpecId"] == null || it.str("garbageCanSpecId") == q["garbageCanSpecId"])
    }.map(::canView), q)

    /** A can as the list and the detail screen read it: names looked up, child barrels with their device channel. */
    private fun canView(can: JsonObject) = can.deepCopy().apply {
        addProperty("count", children(can).size.toString())
        addProperty("garbageCanTypeName", named("garbageCanTypes", can.str("garbageCanTypeId")))
        addProperty("garbageCanSpecName", named("garbageCanSpecs", can.str("garbageCanSpecId")))
        addProperty("deptName", depts().find { it.str("deptId") == can.str("deptId") }?.str("name"))
        add("childList", gson.toJsonTree(children(can).map {
            val sensor = sensor(it)
            mapOf(
                "id" to it.int("id"), "garbageCanId" to can.int("id"), "deviceChannelId" to it.int("deviceChannelId"),
                "name" to it.str("name"), "deviceChannelName" to sensor?.str("name"), "deviceId" to sensor?.str("deviceId"),
                "sensorId" to it.int("deviceChannelId"), "sensorTypeName" to sensor?.str("sensorTypeName"),
                "percentageOverFill" to sensor?.int("fill"), "postTime" to sensor?.str("postTime"), "online" to (sensor != null)
            )
        }))
    }

    private fun deviceView(device: JsonObject) = device.deepCopy().apply {
        add("sensorList", JsonArray().apply {
            device.getAsJsonArray("sensorList").forEach {
                add(it.asJsonObject.deepCopy().apply {
                    addProperty("deviceId", device.str("deviceId"))
                    listOf("createTime", "updateTime").forEach { k -> addProperty(k, str("postTime")) }
                    addProperty("delFlag", "0")
                    addProperty("remark", "")
                })
            }
        })
    }

    private fun storedCan(b: JsonObject, id: Int) = JsonObject().apply {
        addProperty("id", id)
        listOf("name", "garbageCanTypeId", "garbageCanSpecId", "deptId", "position", "bdLongitude", "bdLatitude", "remark")
            .forEach { add(it, b.get(it)) }
        var childId = arr("garbageCans").flatMap(::children).maxOfOrNull { it.int("id") ?: 0 } ?: 0
        add("childList", JsonArray().apply {
            b.getAsJsonArray("childList")?.forEach {
                add(it.asJsonObject.deepCopy().apply { if (int("id") == null) addProperty("id", ++childId) })
            }
        })
    }

    private fun updateCan(b: JsonObject): Response {
        val cans = data.getAsJsonArray("garbageCans")
        val index = cans.indexOfFirst { it.asJsonObject.int("id") == b.int("id") }
        if (index < 0) return fail("垃圾桶不存在")
        cans.set(index, storedCan(b, b.int("id")!!))
        return ok("true")
    }

    private fun deleteCan(id: String): Response {
        val cans = data.getAsJsonArray("garbageCans")
        return if (cans.removeAll { it.asJsonObject.str("id") == id }) ok("true") else fail("垃圾桶不存在")
    }

    private fun children(can: JsonObject) = can.getAsJsonArray("childList")?.map { it.asJsonObject }.orEmpty()

    private fun sensor(child: JsonObject) = arr("garbageDevices").firstNotNullOfOrNull { device ->
        device.getAsJsonArray("sensorList").map { it.asJsonObject }.find { it.str("id") == child.str("deviceChannelId") }
            ?.deepCopy()?.apply { addProperty("deviceId", device.str("deviceId")) }
    }

    // ---- helpers ----

    private fun users() = arr("users")
    private fun depts() = arr("depts")
    private fun arr(name: String) = data.getAsJsonArray(name).map { it.asJsonObject }
    private fun vehicle(deviceId: String?) = arr("vehicles").find { it.str("deviceId") == deviceId }
    private fun named(list: String, id: String?) = arr(list).find { it.str("id") == id }?.str("name")
    private fun nextId(list: String) = (arr(list).maxOfOrNull { it.int("id") ?: 0 } ?: 0) + 1

    /** Whether department [deptId] is [root] or lies under it; no root means all. */
    private fun inDept(deptId: Int?, root: Int?): Boolean = root == null || deptId == root ||
        (deptId != null && inDept(depts().find { it.int("deptId") == deptId }?.int("parentId"), root))

    private fun inRange(time: String?, start: String?, end: String?) = time != null &&
        (start.isNullOrEmpty() || time >= start) && (end.isNullOrEmpty() || time <= end)

    /** 1-based page of [size] rows; past the last page it is empty. */
    private fun <T> List<T>.page(current: Int?, size: Int?): List<T> =
        drop((maxOf(current ?: 1, 1) - 1) * (size ?: 10)).take(size ?: 10)

    private fun <T> List<T>.page(q: Map<String, String>) = page(q["current"]?.toIntOrNull(), q["size"]?.toIntOrNull())

    private fun <T> paged(rows: List<T>, q: Map<String, String>) = mapOf("total" to rows.size.toString(), "records" to rows.page(q))

    private fun ok(data: Any?) = Response(200, gson.toJson(mapOf("code" to 0, "msg" to "success", "data" to data)))
    private fun fail(msg: String) = Response(200, gson.toJson(mapOf("code" to 1, "msg" to msg)))
    private fun unauthorized() = Response(401, gson.toJson(mapOf("code" to 1, "msg" to "用户凭证已过期，请重新登录")))

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()
    private fun JsonObject.dbl(key: String): Double = get(key).asDouble
    private fun JsonObject.list(key: String): List<String>? =
        get(key)?.takeIf(JsonElement::isJsonArray)?.asJsonArray?.map { it.asString }
}
