/*
 * Exercises the Mine tab: profile fields, the change-password row that depends on the account, the
 * password checks made by the app and by the server, logout, and the about and privacy screens.
 * The permission lists are top-level values that survive between tests, so noPermissionsYet
 * empties them. mineTab then waits until the home tab has filled SHOU_YE_PERMISSION_LIST before it
 * switches tabs. Requests that need a confirm dialog go through confirm, which idles the main
 * looper so the click handler has run before waitUntil polls for its toast. Several tests replace
 * globalData.token or password to make the backend or the app refuse.
 */
package com.smart.sanitationToilet.msguser

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smart.sanitationToilet.AppTest
import com.smart.sanitationToilet.MainActivity
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.TestBackend
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.ui.home.MINE_PERMISSION_LIST
import com.smart.sanitationToilet.ui.home.SHOU_YE_PERMISSION_LIST
import com.smart.sanitationToilet.ui.login.LOGIN_STATUS
import com.smart.sanitationToilet.ui.login.LoginActivity
import com.smart.sanitationToilet.ui.login.PrivacyPolicy
import com.smart.sanitationToilet.ui.user.AboutUsActivity
import com.smart.sanitationToilet.ui.user.ChangePwdActivity
import com.smart.sanitationToilet.utils.RegexUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The Mine tab: the profile, changing the password, logging out, about us and the privacy policy. */
class MineTabTest : AppTest() {

    /**
     * The toast for a new password that fails the complexity rule; the checks below compare
     * against it.
     */
    private val weak = "新密码必须包含1个数字， 必须包含1个小写字母， 必须包含1个大写字母， 必须包含1个特殊字符, 字符长度8-20位!"

    @Before
    fun noPermissionsYet() {
        // Without emptying these lists, the wait in mineTab could pass on the previous test's list
        // before this login's permissions arrive.
        MINE_PERMISSION_LIST = arrayListOf()
        SHOU_YE_PERMISSION_LIST = arrayListOf()
    }

    /** Logged in, once the home tab has read the menu permissions, the Mine tab. */
    private fun mineTab(user: String = "admin", password: String = "Admin@123"): MainActivity {
        val main = login(user, password)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        waitUntil("permissions") { bar.menu.findItem(R.id.navUser) != null && SHOU_YE_PERMISSION_LIST.isNotEmpty() }
        bar.selectedItemId = R.id.navUser
        settle(100)
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun changePwdScreen(main: MainActivity = mineTab()): ChangePwdActivity {
        main.findViewById<View>(R.id.changePwd).performClick()
        return follow(main, ChangePwdActivity::class.java)
    }

    /**
     * again defaults to new, so only the mismatch case passes a third value.
     */
    private fun ChangePwdActivity.submit(old: String, new: String, again: String = new) {
        findViewById<EditText>(R.id.oldPwd).setText(old)
        findViewById<EditText>(R.id.newPwd).setText(new)
        findViewById<EditText>(R.id.confirmNewPwd).setText(again)
        findViewById<View>(R.id.changePwdCommit).performClick()
    }

    /** Taps 确定 in the confirm dialog that is showing; the dialog hands the tap on through the main looper. */
    private fun confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun profileShowsTheUserAndTheChangePasswordRow() {
        val main = mineTab()
        assertEquals("admin", main.text(R.id.textView))
        assertEquals("13800000001", main.text(R.id.textView2))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.changePwdLayout).visibility)
    }

    @Test
    fun changePasswordRowNeedsItsPermission() {
        // A second account, logged in the same way, whose permissions leave the row GONE.
        val main = mineTab("xuncha", "Xuncha@123")
        assertEquals("xuncha", main.text(R.id.textView))
        assertEquals(View.GONE, main.findViewById<View>(R.id.changePwdLayout).visibility)
    }

    @Test
    fun eachCheckStopsTheChangeWithItsToast() {
        val screen = changePwdScreen()
        // The checks run in order, and the old password is checked first, against
        // globalData.password inside the app (serverRefusalsAreToldAndKeepTheForm relies on that).
        // So a wrong old password is refused before the strength rule is applied.
        screen.submit("Admin@1234", "New@12345")
        assertEquals("原密码错误，请重新输入！", ShadowToast.getTextOfLatestToast())
        // No uppercase letter, so the complexity rule fails.
        screen.submit("Admin@123", "new@12345")
        assertEquals(weak, ShadowToast.getTextOfLatestToast())
        screen.submit("Admin@123", "New@12345", "New@12346")
        assertEquals("新密码两次输入不一致，请重新输入！", ShadowToast.getTextOfLatestToast())
        // No check passed, so no confirm dialog or request followed and the screen stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun passwordRuleNeedsEveryKindOfCharacterAndEightToTwenty() {
        // 8 characters is the shortest accepted and 4 + 16 = 20 the longest; 7 and 21 fail.
        assertTrue(RegexUtils.isComplexPassword("Aa1@aaaa"))
        assertTrue(RegexUtils.isComplexPassword("Aa1@" + "a".repeat(16)))
        assertFalse(RegexUtils.isComplexPassword("Aa1@aaa"))
        assertFalse(RegexUtils.isComplexPassword("Aa1@" + "a".repeat(17)))
        // Each string lacks one kind: uppercase, lowercase, digit, then special character.
        for (missing in listOf("aa1@aaaa", "AA1@AAAA", "Aaa@aaaa", "Aa1aaaaa")) assertFalse(RegexUtils.isComplexPassword(missing))
    }

    @Test
    fun changedPasswordWorksAtTheNextLogin() {
        val main = mineTab()
        val screen = changePwdScreen(main)
        screen.submit("Admin@123", "New@12345")
        // The change asks for confirmation, and the request goes out only after this tap.
        confirm()
        waitUntil("change") { ShadowToast.getTextOfLatestToast() == "密码修改成功！" }
        // A successful change closes the screen.
        assertTrue(screen.isFinishing)
        val again = changePwdScreen(main)
        // With the new password as the old one, this submit gets past the old-password check,
        // which shows the app's stored password was updated. The weak new value then stops it at
        // the rule.
        again.submit("New@12345", "weak")
        assertEquals(weak, ShadowToast.getTextOfLatestToast())
        // The backend stores the new password on its in-memory user when the change succeeds, so a
        // login with it must succeed.
        login("admin", "New@12345")
    }

    @Test
    fun serverRefusalsAreToldAndKeepTheForm() {
        val screen = changePwdScreen()
        // This passes the app's own old-password check but not the backend's, which compares
        // against the stored password and answers with code 1. The app then shows its refusal
        // toast.
        globalData.password = "Other@123"
        screen.submit("Other@123", "New@12345")
        confirm()
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "密码修改失败！" }
        // An unknown token gets a 401 instead of a code-1 reply, which takes the app down a
        // different path with its own toast.
        globalData.token = "Bearer expired"
        screen.submit("Other@123", "New@12345")
        confirm()
        waitUntil("error") { ShadowToast.getTextOfLatestToast() == "修改密码失败，请联系管理员。" }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        val main = mineTab()
        // Kept so the test can show later that the server, and not only the app, dropped the
        // token.
        val token = globalData.token
        main.findViewById<View>(R.id.btnLogout).performClick()
        confirm()
        waitUntil("logout") { !LOGIN_STATUS }
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("", globalData.token)
        follow(main, LoginActivity::class.java)
        // Calls the backend directly with the old token. The 401 proves the logout request removed
        // the token on the server.
        val menu = URL(TestBackend.server.baseUrl + "/admin/appMenu").openConnection() as HttpURLConnection
        menu.setRequestProperty("Authorization", token)
        assertEquals(401, menu.responseCode)
    }

    @Test
    fun failedLogoutKeepsTheSession() {
        val main = mineTab()
        globalData.token = "Bearer expired"
        val button = main.findViewById<View>(R.id.btnLogout)
        button.performClick()
        confirm()
        waitUntil("error") { ShadowToast.getTextOfLatestToast() == "退出异常，请联系管理员。" }
        // A failed logout must leave the flag set and the button enabled for another try.
        assertTrue(LOGIN_STATUS && button.isEnabled)
        settle()
        // After settling, the test drains every recorded intent and checks that none opens the
        // login screen.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun aboutUsAndPrivacyOpenFromTheMineTab() {
        val main = mineTab()
        main.findViewById<View>(R.id.aboutUs).performClick()
        val about = follow(main, AboutUsActivity::class.java)
        // The about screen closes when its layout is tapped.
        about.findViewById<View>(R.id.aboutUsLayout).performClick()
        assertTrue(about.isFinishing)
        main.findViewById<View>(R.id.privacy).performClick()
        follow(main, PrivacyPolicy::class.java)
    }
}
