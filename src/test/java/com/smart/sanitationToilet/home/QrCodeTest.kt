/*
 * Tests the QR scan screen opened from the home header: the capture fragment that shows the camera
 * view, the torch toggle, and how each kind of scan ends. A decode from the camera or from an
 * album picture returns result_type 1 with the text and finishes the screen. A failed camera
 * analysis returns type 2 and finishes. An album picture without a code leaves the screen open.
 */
package com.smart.sanitationToilet.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.ui.home.features.code.QRCodeActivity
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The QR scan screen opened from the home header (camera, torch, a picture from the album). */
class QrCodeTest : HomeAreaTest() {

    private fun scanScreen(): QRCodeActivity {
        val main = login()
        // The scan button sits in the home fragment's view, not in the grid.
        home(main).requireView().findViewById<View>(R.id.scanCode).performClick()
        return started(main, QRCodeActivity::class.java).get()
    }

    /**
     * The camera view is a CaptureFragment placed in the screen's container, and its
     * analyzeCallback is how the screen learns of a scan.
     */
    private fun camera(scan: QRCodeActivity) = scan.supportFragmentManager.findFragmentById(R.id.fl_my_container) as CaptureFragment

    @Test
    fun cameraScanReturnsTheCodeAndTheTorchToggles() {
        val scan = scanScreen()
        assertNotNull(camera(scan).requireView().findViewById(R.id.viewfinder_view))
        // Each tap flips the CodeUtils torch flag, so two taps turn it back off.
        scan.findViewById<View>(R.id.tb_light).performClick()
        assertTrue(CodeUtils.lightEnabled)
        scan.findViewById<View>(R.id.tb_light).performClick()
        assertFalse(CodeUtils.lightEnabled)

        // The callback is called as the camera would call it, with an 8 by 8 bitmap and the
        // scanned text.
        camera(scan).analyzeCallback!!.onAnalyzeSuccess(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "GC-0001")
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals(1 to "GC-0001", shadowOf(scan).resultIntent.run { getIntExtra("result_type", 0) to getStringExtra("result_string") })
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aFailedScanReturnsTypeTwo() {
        val scan = scanScreen()
        camera(scan).analyzeCallback!!.onAnalyzeFailed()
        // A failure returns type 2 with an empty string, not null.
        assertEquals(2 to "", shadowOf(scan).resultIntent.run { getIntExtra("result_type", 0) to getStringExtra("result_string") })
        assertTrue(scan.isFinishing)
    }

    /** Taps the album button and hands back a picture drawn by [dark] as the one picked. */
    private fun pickFromAlbum(scan: QRCodeActivity, dark: (Int, Int) -> Boolean) {
        // The album button starts a content picker for images, which is answered below with a temp
        // file's URI.
        scan.findViewById<View>(R.id.iv_album).performClick()
        val album = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", album.intent.action to album.intent.type)
        // The 240 by 240 picture is drawn pixel by pixel with ImageIO on the JVM: black where dark
        // is true, white elsewhere.
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (dark(x, y)) 0 else 0xFFFFFF)
        val file = File.createTempFile("album", ".png").also { ImageIO.write(image, "png", it) }
        // Returning the file URI as the picker result makes the screen decode that file.
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aPictureFromTheAlbumIsDecoded() {
        val scan = scanScreen()
        // The QR matrix has the same 240 size as the picture, so each pixel maps one to one onto a
        // module cell.
        val matrix = QRCodeWriter().encode("GC-0002", BarcodeFormat.QR_CODE, 240, 240)
        pickFromAlbum(scan) { x, y -> matrix[x, y] }
        // The screen logs the decoded text with a fixed prefix under its tag before returning it.
        assertTrue(ShadowLog.getLogsForTag("sanitationToilet").any { it.msg == "reGC-0002" })
        assertEquals(1 to "GC-0002", shadowOf(scan).resultIntent.run { getIntExtra("result_type", 0) to getStringExtra("result_string") })
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aPictureWithoutACodeKeepsTheScreenOpen() {
        val scan = scanScreen()
        // An all-white picture holds no code.
        pickFromAlbum(scan) { _, _ -> false }
        // The latest dialog is not showing, and the screen stays open.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(scan.isFinishing)
    }
}
