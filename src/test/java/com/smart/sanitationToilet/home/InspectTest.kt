/*
 * Drives the inspection screen, an H5 page in a WebView, through Robolectric's WebView shadow. The
 * tests cover the URL it loads, the file chooser, a failed sub-resource, and a data URL download
 * saved to the album. The file chooser goes to a picture gallery or, after the page asks for
 * video, to the camera. Each test opens the screen from the home grid and then calls the WebView
 * clients the screen installed, so no page script runs.
 */
package com.smart.sanitationToilet.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.luck.picture.lib.entity.LocalMedia
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.TestBackend
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.ui.home.features.inspect.InspectActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The inspection H5 page in a WebView, its file chooser and its picture download. */
class InspectTest : HomeAreaTest() {

    private fun page(): Pair<InspectActivity, WebView> {
        val inspect = open("巡查考核", InspectActivity::class.java).get()
        return inspect to inspect.findViewById(R.id.inspectWebView)
    }

    @Test
    fun pageOpensAtTheH5AddressWithTenantTokenAndUser() {
        val (_, web) = page()
        // The tenant, the Bearer token and the user id are appended as query parameters to the
        // backend's base URL.
        assertEquals("${TestBackend.server.baseUrl}?TENANT-ID=1&Authorization=${globalData.token}&userId=1", shadowOf(web).lastLoadedUrl)
        assertTrue(globalData.token.startsWith("Bearer "))
    }

    @Test
    fun fileChooserHandsThePickedPicturesToThePage() {
        val (inspect, web) = page()
        var chosen: Array<Uri>? = null
        // The screen's chrome client is called as the page would call it; the chosen URIs come
        // back through the callback.
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { chosen = it }, null)
        val gallery = shadowOf(inspect).nextStartedActivityForResult
        // Request code 188 marks the gallery result the screen waits for; receiveResult hands the
        // result back under that code.
        assertEquals(188, gallery.requestCode)
        val picked = arrayListOf(LocalMedia().apply { path = "/sdcard/DCIM/a.jpg" }, LocalMedia().apply { path = "/sdcard/DCIM/b.jpg" })
        // The gallery returns LocalMedia items under this extra. Their paths become the URIs given
        // to the page, in the same order.
        shadowOf(inspect).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", picked))
        assertArrayEquals(arrayOf(Uri.parse("/sdcard/DCIM/a.jpg"), Uri.parse("/sdcard/DCIM/b.jpg")), chosen)
    }

    @Test
    fun aCancelledGalleryAndARecordedVideoAnswerThePage() {
        val (inspect, web) = page()
        val answers = mutableListOf<List<Uri>?>()
        val chooser = ValueCallback<Array<Uri>> { answers += it?.toList() }
        shadowOf(web).webChromeClient.onShowFileChooser(web, chooser, null)
        // A cancel still answers the callback, with null, so the page's chooser is not left
        // waiting.
        shadowOf(inspect).receiveResult(shadowOf(inspect).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<List<Uri>?>(null), answers)

        // Loading a URL ending in vedio switches the next chooser to video capture.
        @Suppress("DEPRECATION") shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${TestBackend.server.baseUrl}vedio")
        shadowOf(web).webChromeClient.onShowFileChooser(web, chooser, null)
        val camera = shadowOf(inspect).nextStartedActivityForResult
        // Video capture uses request code 120, which differs from the gallery's 188.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE to 120, camera.intent.action to camera.requestCode)
        val video = Uri.parse("content://media/external/video/media/7")
        shadowOf(inspect).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(video))
        // The one callback received both answers in order: null from the cancel, then the recorded
        // video's URI.
        assertEquals(listOf(null, listOf(video)), answers)
    }

    @Test
    fun aFailedPictureOnThePageLeavesThePageShown() {
        val (_, web) = page()
        // A picture request rather than the main frame; an error on it is expected not to hide the
        // page.
        val picture = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("${TestBackend.server.baseUrl}a.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.onReceivedError(web, picture, null)
        // The page finishing after that error leaves the WebView visible.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, web.visibility)
    }

    @Test
    fun aDataUrlPictureIsSavedToTheAlbum() {
        val (_, web) = page()
        // A 4 by 4 PNG is base64-encoded into a data URL and given to the download listener as the
        // page would give it.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(web).downloadListener.onDownloadStart("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), "", "", "image/png", 0)
        assertEquals("下载成功，已保存至相册", ShadowToast.getTextOfLatestToast())
        // Exactly one row is inserted, into the external images collection.
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), shadowOf(context.contentResolver).insertStatements.map { it.uri })
    }
}
