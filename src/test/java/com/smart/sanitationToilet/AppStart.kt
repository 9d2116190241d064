package com.smart.sanitationToilet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.smart.sanitationToilet.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The app's start (run by start.sh, not by `mvn test`): the launcher activity against the backend stand-in that
 * start.sh runs, its first screen saved as target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        signApp()
        val launcher = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = launcher.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/launcher.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("first screen: ${out.absolutePath}")
    }
}
