/*
 * Login screen that collects credentials, lets the user pick a server from the DictionaryConstant
 * server maps and starts login through LoginViewModel. onCreate sets sp first and opens
 * YinSiActivity when no privacy consent is stored. It then runs initPrivacyPolicy, initEditText
 * and initEvent; the last two both read sp. Pressing login copies the chosen server's addresses
 * into DictionaryConstant and VIDEO_IP, saves form state, validates input and calls getTenant. A
 * response with a non-blank username opens MainActivity. LOGIN_STATUS, USER_NAME and VIDEO_IP are
 * top-level values shared with the rest of the app.
 */
package com.smart.sanitationToilet.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.smart.sanitationToilet.BaseActivity
import com.smart.sanitationToilet.MainActivity
import com.smart.sanitationToilet.PRIVACY_AGREE
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.YinSiActivity
import com.smart.sanitationToilet.yinSiShown
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityLoginBinding
import com.smart.sanitationToilet.model.login.request.LoginRequest
import com.smart.sanitationToilet.net.gson.StringUtils
import com.smart.sanitationToilet.net.serverAddress
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.ui.home.common.DictionaryConstant
import com.smart.sanitationToilet.utils.CommonInitialUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Set to true only when the login button sends a request; noLogin reads it to decide whether to
 * log in again automatically.
 */
var LOGIN_STATUS: Boolean = false

/**
 * Last account name bound to the push service; it is compared before binding so the same name is
 * not bound twice in a row.
 */
var USER_NAME: String = "全局账号"
/**
 * Replaced on each login press with the host part of the selected video server address.
 */
var VIDEO_IP = "203.0.113.3".serverAddress()

/**
 * description: the app login screen
 */
class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val mViewModel: LoginViewModel by viewModels()
    // One request object is reused, and its userName and password are overwritten before every
    // getTenant call.
    private var paramObject = LoginRequest()
    private var tenantId: String = ""
    private lateinit var sp: SharedPreferences//声明一个SharedPreferences对象

    private var serverNames = mutableListOf<String>()
    // Index into serverNames. initEvent restores it from the ipServer preference, and
    // rememberPassword saves it back.
    private var serverIndex = 0

    // Whole days since the stored login_time, computed in noLogin; it stays 0 when no time is
    // stored.
    var days = 0

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取隐私政策弹窗框数据
        sp = getSharedPreferences("my_Password", MODE_PRIVATE)//得到本地的一个SharedPreferences对象
        PRIVACY_AGREE = sp.getBoolean("firstPrivacyPolicy", false);
        if (!PRIVACY_AGREE) {
            val intent = Intent(this, YinSiActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // serverNames takes the iteration order of the mapServer keys, and serverIndex indexes
        // that order. A saved ipServer index points at the same server only while that order stays
        // the same.
        DictionaryConstant.mapServer.keys.map {
            serverNames.add(it)
        }

        StatusBarUtil.setTransparent(this)    //设置透明状态栏
        initPrivacyPolicy()  // 隐私政策清除弹窗的背景颜色
        initEditText()  // 初始化手机号码输入框，检查密码事件
        initEvent()  // 初始化提交按钮
        getSignatures(this)  //获取app签名的SHA256指纹
        // Automatic login runs last, after initEditText has filled the fields with any saved
        // credentials.
        if (yinSiShown) {
            noLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets globalData.token to this fixed Basic value every time the screen comes back to
        // the foreground.
        globalData.token = "Basic cGlnOnBpZw=="
    }

    /**
     * 隐私政策
     */
    private fun initPrivacyPolicy() {
        val spanText = SpannableStringBuilder(binding.checkedPrivacyPolicyId.text)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(          // 特定文字的颜色
                this,
                R.color.color_app_name
            )
        )
        // Colours the four characters that end five characters before the end of the text. For a
        // 20-character label the span covers indices 11 to 15. The label needs at least 9
        // characters, or setSpan throws.
        spanText.setSpan(
            colorSpan,
            binding.checkedPrivacyPolicyId.text.length - 9,
            binding.checkedPrivacyPolicyId.text.length - 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.checkedPrivacyPolicyId.text = spanText

        // TextView点击 跳转页面
        binding.checkedPrivacyPolicyId.setOnClickListener {
            CommonInitialUtils.jumpToActivity(this, this, PrivacyPolicy::class.java)
        }
    }


    /**
     * Sets up the input, server selection and login listeners
     */
    private fun initEvent() {
        // 获取服务器的ip的数据
        serverIndex = sp.getInt("ipServer", 0)

        // 用户名获取焦点
        binding.userName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.lineUserName.setBackgroundResource(R.drawable.bg_login_edit_view_active)
            } else {
                binding.lineUserName.setBackgroundResource(R.drawable.bg_login_edit_view_inactive)
            }
        }

        // 密码获取焦点
        binding.password.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Observes with this activity as lifecycle owner. When code is 0, the tenantId is
                // stored under tenant_id_key, and the login button later copies it into
                // globalData.
                mViewModel.responseUserInfo.observe(this) { responseUserInfo ->
                    if (responseUserInfo.code == 0) {
                        val editor = sp.edit()//得到本地的一个SharedPreferences对象的编辑器，目的：存储本地xml文件
                        editor.putString("tenant_id_key", responseUserInfo.data?.tenantId.toString())
                        editor.apply()//提交数据改变
                    }
                }
                binding.viewPassword.visibility = View.VISIBLE
                binding.linePassword.setBackgroundResource(R.drawable.bg_login_edit_view_active)
            } else {
                binding.viewPassword.visibility = View.INVISIBLE
                binding.linePassword.setBackgroundResource(R.drawable.bg_login_edit_view_inactive)
            }
        }

        // 重点 密码可见，不可见
        binding.viewPassword.setOnClickListener {
            // The field counts as hidden only when inputType is exactly text plus the password
            // variation. Any other value is treated as visible, so a tap switches it to hidden.
            if (binding.password.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {

                binding.viewPassword.setImageResource(R.drawable.ic_login_password_off)
                binding.password.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                binding.viewPassword.setImageResource(R.drawable.ic_login_password_on)
                binding.password.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }


        // 选择服务器
        binding.loginServer.setOnClickListener {
            // The list opens with serverIndex highlighted. Choosing an entry only updates
            // serverIndex; the choice is applied and saved when login is pressed.
            XPopup.Builder(it.context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCenterList("服务器选择", serverNames.toTypedArray(),
                    null,
                    serverIndex,
                    OnSelectListener { position, text ->
                        serverIndex = position
                        ToastUtils.showShort("您选择的服务器是： $text")
                    })
                .show()
        }

        // 登录按钮
        binding.btnLogin.setOnClickListener {
            // All three address maps are read with the same selected server name, so the API, H5
            // and video servers always come from one entry.
            DictionaryConstant.selectIpServer = DictionaryConstant.mapServer[serverNames[serverIndex]].toString()
            DictionaryConstant.selectIpH5Server =
                DictionaryConstant.mapH5Server[serverNames[serverIndex]].toString()
            DictionaryConstant.selectVideoServer =
                DictionaryConstant.mapVideoServer[serverNames[serverIndex]].toString()
            // 获取视频服务器的ip
            val lastIndex = DictionaryConstant.selectVideoServer.lastIndexOf(":")
            val indexOfSlash = DictionaryConstant.selectVideoServer.indexOf("://")
            VIDEO_IP = DictionaryConstant.selectVideoServer.substring(indexOfSlash + 3, lastIndex)
            // 点击记录记住密码
            rememberPassword()

            paramObject.userName = binding.userName.text.toString()
            paramObject.password = binding.password.text.toString()
            // These checks run after rememberPassword, so the form and server choice are saved
            // even when login is rejected here. The privacy box is checked first, then a blank
            // name, then a blank password.
            if (!binding.checkedPrivacyPolicy.isChecked) {
                ToastUtils.showShort("请您勾选同意《隐私政策》相关条款")
                binding.checkedPrivacyPolicy.requestFocus()
                return@setOnClickListener
            } else if (paramObject.userName.isBlank()) {
                ToastUtils.showShort("用户名不能为空")
                binding.userName.requestFocus()
                return@setOnClickListener
            } else if (paramObject.password.isBlank()) {
                ToastUtils.showShort("密码不能为空")
                binding.password.requestFocus()
                return@setOnClickListener
            }

            // The stored tenant is copied to globalData only when an earlier response saved a
            // non-blank id.
            tenantId = sp.getString("tenant_id_key", "").toString()
            if (tenantId.isNotBlank()) {
                globalData.tenantId = tenantId
            }
            // Binds the push account only when the name differs from the last one bound in this
            // process.
            if (paramObject.userName != USER_NAME) {
                USER_NAME = paramObject.userName
                bindALiYunUserName(paramObject.userName)
            }
            LOGIN_STATUS = true
            mViewModel.getTenant(paramObject, this, binding.btnLogin)
        }

        // 登录验证接口回调
        mViewModel.response.observe(this) {
            // Navigates only when the response carries a non-blank username; otherwise the screen
            // stays open.
            if (!it.user_info.username.isNullOrBlank()) {
                CommonInitialUtils.jumpToActivity(this, this, MainActivity::class.java)
            }
        }
    }

    /**
     * 获取用户名和密码——初始化的时候
     */
    private fun initEditText() {
        // Name and password are restored only when checkPassword was saved as true. A restored
        // name that differs from USER_NAME is also bound to the push service.
        val result = sp.getBoolean("checkPassword", false)
        if (result) {
            binding.checkBoxPassword.isChecked = true
            binding.userName.setText(sp.getString("user_name_key", null))
            binding.password.setText(sp.getString("password_key", null))
            val username = binding.userName.text.toString()
            if (!StringUtils.isEmpty(username) && username != USER_NAME) {
                USER_NAME = binding.userName.text.toString()
                bindALiYunUserName(username)
            }
        }

        // 勾选隐私按钮
        if (sp.getBoolean("checkedPrivacyPolicy", false)) {
            binding.checkedPrivacyPolicy.isChecked = true
        }
    }

    /**
     * 配置移动推送服务信息
     * @param username String 返回的是用户名
     */
    private fun bindALiYunUserName(username: String) {

        // The bind result is only logged, so a failure does not stop or delay login.
        val pushService = PushServiceFactory.getCloudPushService()
        val deviceId = pushService.deviceId
        pushService.bindAccount(username, object : CommonCallback {
            override fun onSuccess(s: String) {
                //阿里推送配置成功回调日志打印
                LogUtils.e("设备号：+ $deviceId 绑定账号 $username 成功！")
            }

            override fun onFailed(errorCode: String, errorMsg: String) {
                //阿里推送配置失败回调日志打印
                LogUtils.e("设备号：$deviceId 绑定账号 $username 失败！")
            }
        })
    }


    /**
     * 记住密码
     */
    private fun rememberPassword() {
        // All keys are written in one apply. An unchecked remember box clears the stored name and
        // password by putting null. login_time is refreshed on every login press, and noLogin
        // counts days from it.
        val editor = sp.edit()//得到本地的一个SharedPreferences对象的编辑器

        if (binding.checkBoxPassword.isChecked) {
            editor.putString("user_name_key", binding.userName.text.toString())
            editor.putString("password_key", binding.password.text.toString())
            editor.putBoolean("checkPassword", true)
        } else {
            editor.putString("user_name_key", null)
            editor.putString("password_key", null)
            editor.putBoolean("checkPassword", false)
        }
        if (binding.checkedPrivacyPolicy.isChecked) {
            editor.putBoolean("checkedPrivacyPolicy", true)
        } else {
            editor.putBoolean("checkedPrivacyPolicy", false)
        }

        editor.putString(
            "login_time",
            DateFormat.format("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time).toString()
        )
        editor.putInt("ipServer", serverIndex)
        editor.apply()//提交数据改变
    }


    /**
     * 获取签名!!
     *
     * @param context
     * @return
     */
    @SuppressLint("PackageManagerGetSignatures")
    private fun getSignatures(context: Activity): String? {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Uses only the first signing certificate and hashes its encoded bytes with SHA-256.
            val cert = info.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA256")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey.indices) {
                val appendString =
                    Integer.toHexString(0xFF and publicKey[i].toInt()).uppercase(Locale.US)
                // Pads single hex digits so every byte is two characters. For example, bytes 0x0A
                // and 0xFF give "0A:FF:".
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result = hexString.toString()
            // Drops the trailing colon, so "0A:FF:" becomes "0A:FF".
            val sha256 = result.substring(0, result.length - 1)
            Log.d("SHA256", "SHA256:$sha256")
            return result.substring(0, result.length - 1)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only when the algorithm or the package lookup fails.
        return null
    }

    /**
     * 免登录有时间限制，最好加上
     */
    private fun noLogin() {
        // Uses whatever initEditText restored into the fields, which may be empty text.
        paramObject.userName = binding.userName.text.toString()
        paramObject.password = binding.password.text.toString()

        val loginTime = sp.getString("login_time", null)
        // On the first run there is no stored time, so the current time is saved. days stays 0
        // because loginTime, read above, is still empty.
        if (StringUtils.isEmpty(loginTime)) {  // 没有获取到第一次免登录的时间

            val editor = sp.edit()//得到本地的一个SharedPreferences对象的编辑器
            val startTime = DateFormat.format(
                "yyyy-MM-dd HH:mm:ss",
                Calendar.getInstance().time
            ).toString()
            editor.putString("login_time", startTime)
            editor.apply()
            LogUtils.v("免登录开始时间为：", startTime)
        }

        if (!StringUtils.isEmpty(loginTime)) {
            val stringToDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(loginTime)
            val endTime = Calendar.getInstance().time
            // Integer division floors the result. For example, 7 days and 23 hours gives 7, which
            // still allows auto-login, while 8 full days gives 8, which blocks it.
            days = ((endTime.time - stringToDate.time) / (24 * 60 * 60 * 1000)).toInt()
            LogUtils.v("已经免登录了：$days 天！")
        }
        // LOGIN_STATUS starts false in each process, so this call happens only after the login
        // button has already sent a request in the same process.
        if (LOGIN_STATUS && days <= 7) {
            mViewModel.getTenant(paramObject, this, binding.btnLogin)
        }
    }

}
