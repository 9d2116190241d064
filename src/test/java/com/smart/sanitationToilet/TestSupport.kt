package com.smart.sanitationToilet

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.model.GlobalDataModel
import com.smart.sanitationToilet.ui.login.LOGIN_STATUS
import com.smart.sanitationToilet.ui.login.USER_NAME
import com.smart.sanitationToilet.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import sanitation.backend.StandInServer

/** One backend stand-in per test class loader; the setting points the app's server addresses at it. */
object TestBackend {
    val server: StandInServer by lazy {
        StandInServer.start().also { System.setProperty("sanitation.server", it.baseUrl) }
    }
}

/** An installed app always carries its signing certificate; Robolectric's package has none until given one. */
fun signApp() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(ByteArray(32) { it.toByte() }))
}

/**
 * Base of the app's Robolectric tests: a fresh process state and data set before each test, and helpers that
 * drive the real screens (log in, follow started activities, wait for the server's answers).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        signApp()
        TestBackend.server.reset()
        globalData = GlobalDataModel()
        LOGIN_STATUS = false
        USER_NAME = "全局账号"
        yinSiShown = false
    }

    /** Runs the main looper until [cond] holds (network answers arrive on other threads). */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets the main looper and the stand-in settle for a moment (for checks that nothing more happens). */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Picks the item at [positions] (one per wheel) in the option picker that is showing, titled [title] when one
     *  is given, and confirms. */
    fun pick(title: String?, vararg positions: Int) {
        var dialog: AlertDialog? = null
        waitUntil("picker ${title.orEmpty()}") {
            dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf {
                it.isShowing && it.window!!.decorView.findViewWithTag<View>("options1") != null &&
                    (title == null || shadowOf(it).title == title)
            }
            dialog != null
        }
        positions.forEachIndexed { level, position ->
            dialog!!.window!!.decorView.findViewWithTag<ListView>("options${level + 1}").performItemClick(null, position, 0)
        }
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(50)
    }

    fun pick(vararg positions: Int) = pick(null, *positions)

    /** Starts a pull-to-refresh the way the gesture does: the layout calls its refresh listener. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        layout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Waits until [from] starts an activity of class [cls] (passing over other started intents), then creates,
     *  starts and resumes it with that intent. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.also { intent = it } != null
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The consent given earlier, so the login screen does not ask again. */
    fun consentGiven() {
        context.getSharedPreferences("my_Password", Context.MODE_PRIVATE).edit().putBoolean("firstPrivacyPolicy", true).commit()
    }

    /** Fills the login form the way a user does and taps 登录. */
    fun typeLogin(login: LoginActivity, user: String, password: String, privacy: Boolean = true) {
        login.findViewById<EditText>(R.id.userName).setText(user)
        login.findViewById<EditText>(R.id.password).apply { requestFocus(); setText(password) }
        login.findViewById<CheckBox>(R.id.checkedPrivacyPolicy).isChecked = privacy
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    /** Logs in through the real login screen against the stand-in and returns the main screen it opens. */
    fun login(user: String = "admin", password: String = "Admin@123"): MainActivity {
        consentGiven()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        typeLogin(login, user, password)
        val main = follow(login, MainActivity::class.java)
        assertEquals(user, globalData.user_info?.username)
        return main
    }
}
