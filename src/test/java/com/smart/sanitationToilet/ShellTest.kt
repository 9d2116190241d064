/*
 * Drives the real login and main screens under Robolectric against the shared test backend. Each
 * test launches LoginActivity and steps through consent, login, server choice, auto-login, tabs or
 * notification taps, then checks preferences, toasts, started activities and global state.
 * AppTest's freshProcess resets the backend and the globals before each test. consentGiven stores
 * the flag that skips the consent screen, so tests that don't call it meet consent first.
 */
package com.smart.sanitationToilet

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.findNavController
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.net.ApiFactory
import com.smart.sanitationToilet.ui.home.common.DictionaryConstant
import com.smart.sanitationToilet.ui.login.LoginActivity
import com.smart.sanitationToilet.ui.login.PrivacyPolicy
import com.smart.sanitationToilet.ui.message.alarm.AlarmMsgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/** The app shell: consent at first start, log in, the privacy policy, auto-login, the main screen's tabs, push notifications. */
class ShellTest : AppTest() {

    /**
     * The preferences file whose keys the login screen writes (firstPrivacyPolicy, ipServer,
     * login_time); the getter fetches it again on each access.
     */
    private val prefs get() = context.getSharedPreferences("my_Password", Context.MODE_PRIVATE)

    /**
     * Creates, starts and resumes a login screen with no intent, as the launcher does.
     */
    private fun launch() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun firstStartAsksForConsentAndAgreeKeepsTheApp() {
        val login = launch()
        assertTrue(login.application is MainApplication)
        // With no stored consent, the login screen starts the consent screen.
        val consent = follow(login, YinSiActivity::class.java)
        consent.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(prefs.getBoolean("firstPrivacyPolicy", false))
        assertTrue(consent.isFinishing)
        assertFalse(login.isFinishing)
        // A non-empty device id shows that push was started once consent was given.
        assertTrue(PushServiceFactory.getCloudPushService().deviceId.isNotEmpty())
    }

    @Test
    fun consentIsStillAskedAfterARotation() {
        val login = launch()
        // Built by hand from the started intent, because follow returns only the activity and
        // recreate needs the controller.
        val consent = Robolectric.buildActivity(YinSiActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        // recreate acts as a rotation; the consent screen must survive it unfinished and still
        // accept agreement.
        consent.recreate()
        assertFalse(consent.get().isFinishing)
        consent.get().findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(prefs.getBoolean("firstPrivacyPolicy", false))
    }

    @Test
    fun disagreeClosesTheApp() {
        val login = launch()
        val consent = follow(login, YinSiActivity::class.java)
        consent.findViewById<View>(R.id.btn_disagree).performClick()
        // Disagreeing finishes both screens and leaves the consent flag unset.
        assertTrue(login.isFinishing && consent.isFinishing)
        assertFalse(prefs.getBoolean("firstPrivacyPolicy", false))
    }

    @Test
    fun loginOpensTheMainScreenWithTokenAndVideoSession() {
        login()
        assertTrue(globalData.token.startsWith("Bearer "))
        // The video session id arrives after the main screen opens, so the test polls for it
        // instead of asserting at once.
        waitUntil("video session") { globalData.TTX_JSESSIONID.isNotBlank() }
    }

    @Test
    fun wrongPasswordOrUnknownUserIsToldAndStaysOnLogin() {
        consentGiven()
        val login = launch()
        // An unknown user and a wrong password must both produce the same message.
        for ((user, password) in listOf("admin" to "wrong", "nobody" to "Nobody@123")) {
            // Cleared so that the first pair's toast cannot satisfy the second pair's wait.
            ShadowToast.reset()
            typeLogin(login, user, password)
            waitUntil("error toast for $user") { ShadowToast.getTextOfLatestToast() == "用户名不存在或者密码错误" }
        }
        // After a failed login the button is enabled again and no screen has been started.
        assertTrue(login.findViewById<View>(R.id.btnLogin).isEnabled)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun inputChecksStopTheLogin() {
        consentGiven()
        val login = launch()
        typeLogin(login, "admin", "Admin@123", privacy = false)
        // Each check stops the login before any request: first the privacy box, then a user name
        // of only a space, then an empty password.
        assertEquals("请您勾选同意《隐私政策》相关条款", ShadowToast.getTextOfLatestToast())
        typeLogin(login, " ", "Admin@123")
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast())
        typeLogin(login, "admin", "")
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        // Gives any stray request time to answer before asserting that no screen opened.
        settle()
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun serverChoiceIsKeptAtLogin() {
        consentGiven()
        val login = launch()
        login.findViewById<View>(R.id.loginServer).performClick()
        val list = ShadowAlertDialog.getLatestAlertDialog()
        // The server list offers five entries; position 1 is the second one.
        assertEquals(5, list.listView.adapter.count)
        shadowOf(list).clickOnItem(1)
        assertEquals("您选择的服务器是： 服务器二HY", ShadowToast.getTextOfLatestToast())
        typeLogin(login, "admin", "Admin@123")
        follow(login, MainActivity::class.java)
        // The chosen position, 1, is stored under ipServer after a successful login.
        assertEquals(1, prefs.getInt("ipServer", 0))
    }

    @Test
    fun requestsKeepTheSelectedServersScheme() {
        val selected = DictionaryConstant.selectIpServer
        val sent = mutableListOf<HttpUrl>()
        // The second interceptor takes the place of the network: it records the URL that reaches
        // it after HeadersInterceptor and answers 200 with an empty body.
        val client = OkHttpClient.Builder().addInterceptor(ApiFactory.HeadersInterceptor()).addInterceptor { chain ->
            sent += chain.request().url()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }.build()
        try {
            DictionaryConstant.selectIpServer = "https://127.0.0.1:8443"
            client.newCall(Request.Builder().url("http://127.0.0.1:5000/admin/menu").build()).execute()
            // The request's scheme, host and port are replaced by the selected server's, and the
            // path is kept.
            assertEquals("https://127.0.0.1:8443/admin/menu", sent.single().toString())
        } finally {
            // selectIpServer is global, so it is restored even when the assertion fails.
            DictionaryConstant.selectIpServer = selected
        }
    }

    @Test
    fun privacyPolicyOpensFromLogin() {
        consentGiven()
        val login = launch()
        // Tapping the policy link starts the PrivacyPolicy screen.
        login.findViewById<View>(R.id.checkedPrivacyPolicyId).performClick()
        val page = follow(login, PrivacyPolicy::class.java)
        // The policy text sits in the view with androidx.media's text2 id.
        assertTrue(page.findViewById<TextView>(androidx.media.R.id.text2).text.startsWith("隐私政策"))
    }

    /** Within 7 days of the last login, a login screen opened again in the same run logs in by itself. */
    @Test
    fun autoLoginWithinSevenDays() {
        val first = launch()
        follow(first, YinSiActivity::class.java).findViewById<View>(R.id.btn_agree).performClick()
        // Remember-password is checked before this first login, and the later launches depend on
        // what that login stores.
        first.findViewById<CheckBox>(R.id.checkBoxPassword).isChecked = true
        typeLogin(first, "admin", "Admin@123")
        follow(first, MainActivity::class.java)
        // A successful login binds the push account to the user name.
        assertEquals("admin", PushServiceFactory.getCloudPushService().account)

        // A device creates and resumes the screen in one step, so the tenant answer comes after onResume; the
        // held stand-in keeps Robolectric's idles between the steps from letting it in earlier.
        follow(synchronized(TestBackend.server.backend) { launch() }, MainActivity::class.java)

        // 8 × 86,400,000 ms puts the stored login time eight days back, in the same date format,
        // which is outside the seven-day window.
        val eightDaysAgo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - 8 * 86_400_000L))
        prefs.edit().putString("login_time", eightDaysAgo).commit()
        val late = launch()
        settle()
        // Drains every started intent and requires that none of them targets MainActivity.
        assertTrue(generateSequence { shadowOf(late).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun tabsFollowTheMenuPermissions() {
        val main = login()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The tabs follow the menu permissions answer, which arrives asynchronously, so the test
        // waits for four tabs.
        waitUntil("four tabs") { bar.menu.size() == 4 }
        for (tab in listOf(R.id.nvaMonitor, R.id.navMessage, R.id.navUser, R.id.navHome)) {
            bar.selectedItemId = tab
            // A short settle lets the navigation controller switch to the selected destination.
            settle(100)
            assertEquals(tab, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        }

        // A MainActivity started directly, then recreated as in a rotation, must still build all
        // four tabs.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        again.recreate()
        val recreated = again.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        waitUntil("four tabs after a rotation") { recreated.menu.size() == 4 }
        settle()
        assertEquals(4, recreated.menu.size())

        // The xuncha account lacks the monitor permission, so it gets three tabs and no nvaMonitor
        // item.
        val fewer = login("xuncha", "Xuncha@123").findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        waitUntil("three tabs") { fewer.menu.size() == 3 }
        assertNull(fewer.menu.findItem(R.id.nvaMonitor))
    }

    @Test
    fun notificationTapOpensLoginThenAlarms() {
        // Acts as a tap on a push notification with an alarm title and summary.
        val tap = Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra("title", "报警").putExtra("summary", "超速")
        context.sendBroadcast(tap.setPackage(context.packageName))
        settle(100)
        // Read from the application, the context the broadcast was sent through; before login the
        // tap leads to the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(context as android.app.Application).nextStartedActivity.component?.className)

        login()
        // setPackage changed the intent itself, so this second send is still bound to the app;
        // once logged in, the tap opens the alarm list.
        context.sendBroadcast(tap)
        settle(100)
        assertEquals(AlarmMsgActivity::class.java.name, shadowOf(context as android.app.Application).nextStartedActivity.component?.className)
    }
}
