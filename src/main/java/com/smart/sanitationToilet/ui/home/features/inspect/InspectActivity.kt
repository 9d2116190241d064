/*
 * Hosts an H5 inspection page in a WebView and connects it to native features: the page title,
 * back navigation, location prompts, file uploads and image downloads. onCreate configures the
 * WebView, loads the server URL with tenant, token and user id as query parameters, then installs
 * the chrome client, the view client, a download listener and the return button. When the page
 * asks for files, the chrome client stores the WebView callback in mUploadCallbackAboveL. It then
 * starts either the gallery picker or the video recorder, depending on videoFlag, which the view
 * client sets from each navigated URL. onActivityResult later passes the chosen URIs back through
 * that stored callback and clears it, so each request gets one reply.
 */
package com.smart.sanitationToilet.ui.home.features.inspect

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityInspectBinding
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.ui.home.common.DictionaryConstant
import com.smart.sanitationToilet.utils.DownloadImageUtils
import com.smart.sanitationToilet.utils.GlideEngine

class InspectActivity : AppCompatActivity() {
    /**
     * Inflated first in onCreate; every listener below reaches its views through this binding.
     */
    private lateinit var binding: ActivityInspectBinding
    private val FROM_ALBUM = 111;
    /**
     * Shares the value 100 with PHOTO_REQUEST, and onActivityResult routes request code 100
     * through its camera branch.
     */
    private val FROM_TAKEPHOTO = 100;
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var imageUri: Uri? = null
    /**
     * Pending WebView file-chooser callback, set in onShowFileChooser and set back to null after
     * each reply.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    private val PHOTO_REQUEST = 100
    /**
     * True when the last URL seen by shouldOverrideUrlLoading contained "vedio"; it selects video
     * recording over the gallery for the next file request.
     */
    private var videoFlag = false
    private val VIDEO_REQUEST = 120
    /**
     * Set by a main-frame load error and read by onPageFinished, which keeps the page hidden once
     * and then resets the flag.
     */
    var isError: Boolean = false
    var realPathFromUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInspectBinding.inflate(layoutInflater)
        val w: WebView = binding.inspectWebView

        w.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            databaseEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            defaultTextEncodingName = "UTF-8"
            setSupportZoom(true)
            // onKeyEvent is a property that is initialised when the activity is constructed, so it
            // already holds a value here even though it is declared further down.
            w.setOnKeyListener(onKeyEvent)

            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        val parameters: MutableMap<String, String?> = HashMap()
        parameters["TENANT-ID"] = globalData.tenantId
        parameters["Authorization"] = globalData.token
        // String templating turns a null user_info into the literal text null for userId.
        val pageUrl =
            DictionaryConstant.selectIpH5Server + "?TENANT-ID=" + globalData.tenantId + "&Authorization=" + globalData.token + "&userId=${globalData.user_info?.id}"
        w.loadUrl(pageUrl)
        w.clearSslPreferences()
        w.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress) // 网页加载过程
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                binding.inspectTitle.text = title
            }

            /**
             * 文件上传
             */
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                LogUtils.v("onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                // The callback is kept so onActivityResult can reply; returning true tells the
                // WebView that the app will answer it.
                mUploadCallbackAboveL = filePathCallback;
                if (videoFlag) {
                    recordVideo();
                } else {
                    choosePicture();
                }
                return true;
            }

            /**
             * 声明获取地理位置协议
             */
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                callback.invoke(origin, isSameOrigin(origin, pageUrl), false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }
        w.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {

                // 判断当前的页面是个视频还是的拍照还是录像
                if (!TextUtils.isEmpty(url)) {
                    // The flag follows the last URL handled here, so a later URL without "vedio"
                    // turns video mode off again.
                    videoFlag = url!!.contains("vedio");
                }

                // Deferring to super lets the WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }


            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources such as images or scripts are ignored; only a
                // main-frame error hides the WebView and shows the search layout.
                if (request?.isForMainFrame != true) return
                isError = true
                view?.visibility = View.GONE
                binding.inspectSearchLayout.visibility = View.VISIBLE
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)

                // This callback still arrives after an error; in that case the WebView stays
                // hidden and only isError is cleared, so the next load displays normally.
                if (!isError) {
                    binding.inspectSearchLayout.visibility = View.VISIBLE
                    view?.visibility = View.VISIBLE
                    binding.inspectTitle.text = view!!.title
                } else {
                    isError = false
                }
            }

        }
        // 下载图片
        val activity = this
        binding.inspectWebView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // Only URLs containing a comma are handled. The text after the first comma
                        // is decoded as base64 image data, so for data:image/png;base64,<data>
                        // only <data> is decoded.
                        if (url?.contains(",") == true) {
                            val bitmap: Bitmap? = DownloadImageUtils.base64ToPicture(url.split(",")[1])
                            // 保存数据bitmap
                            DownloadImageUtils.savePictureToAlbum(activity, bitmap)
                            ToastUtils.showShort("下载成功，已保存至相册")
                        }
                    }
                } catch (e: Exception) {
                    // A decode or save failure is only logged, and no toast is shown.
                    LogUtils.e(e.toString())
                }
            }

        })
        setContentView(binding.root)
        initEvent()
    }

    // 从相册选择图片
    private fun choosePicture() {
        try {

            // The picker is limited to images, allows at most 10 of them, and reports under
            // PictureConfig.CHOOSE_REQUEST, which onActivityResult matches.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .maxSelectNum(10).forResult(PictureConfig.CHOOSE_REQUEST)
        } catch (e: Exception) {
            LogUtils.v(e.toString())
        }
    }

    // 录像
    private fun recordVideo() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 requests high quality, and the duration limit is 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // With no pending callback, there is no page left to answer.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            val selectedMedia: ArrayList<LocalMedia>? =
                if (data != null && resultCode === RESULT_OK) {
                    PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                } else null
            // An empty or cancelled selection replies null, so the WebView is not left waiting for
            // an answer.
            if ((selectedMedia?.size ?: 0) > 0) {
            } else {
                mUploadCallbackAboveL?.onReceiveValue(null)
                mUploadCallbackAboveL = null
                return
            }
            if (mUploadCallbackAboveL != null) {
                // This re-reads the same intent to build the full URI array.
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(Uri.parse(selectedMedia!![0].path))
                mUploadMessage = null
            }


        } else if (requestCode == FROM_TAKEPHOTO) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // This single URI is used only on the mUploadMessage path.
            val result: Uri? = if (data != null && resultCode === RESULT_OK) data.data else null
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }


        } else if (requestCode == VIDEO_REQUEST) {
            val result: Uri? = if (data != null && resultCode == RESULT_OK) data.data else null
            // A cancelled or failed recording replies null, and a recorded clip replies a
            // one-element array.
            mUploadCallbackAboveL?.onReceiveValue(result?.let { arrayOf(it) })
            mUploadCallbackAboveL = null
        }
    }

    private fun onActivityResultAboveL(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        try {
            if (requestCode === PictureConfig.CHOOSE_REQUEST || requestCode == FROM_TAKEPHOTO) {
                if (mUploadCallbackAboveL == null) {
                    return;
                }
                var results: Array<Uri>? = null
                if (resultCode == RESULT_OK) {
                    if (data == null) {

                        results = arrayOf(imageUri!!)
                    } else {
                        val selectedMedia: ArrayList<LocalMedia> =
                            PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                        // Each selected path is parsed into a Uri, so three picks give a
                        // three-element array; a result other than RESULT_OK leaves results null.
                        if (selectedMedia.size > 0) results = Array(selectedMedia.size) {
                            Uri.parse(
                                selectedMedia[it].path
                            )
                        }
                    }
                }
                // The callback receives one reply and is then cleared, so a later chooser request
                // starts fresh.
                mUploadCallbackAboveL!!.onReceiveValue(results)
                mUploadCallbackAboveL = null;
            }

        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }


    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // 改写物理按键-返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key walks the web history first and leaves the activity only when there is
            // no page to go back to.
            if (binding.inspectWebView.canGoBack()) { // 网页可以后退
                binding.inspectWebView.goBack() // 后退
                return true // 已处理
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * WebView键盘事件监听器
     */
    private val onKeyEvent = View.OnKeyListener { view, keyCode, event ->
        val w = view as WebView
        // Only ACTION_DOWN is consumed, so the key-up of the same press is returned as unhandled.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && w.canGoBack()) {
                w.goBack()
                return@OnKeyListener true
            }
        }
        false
    }

    /**
     * Scheme and host are compared ignoring case, and ports are compared after applying defaults;
     * an empty origin, or one without a scheme or host, gives false.
     */
    private fun isSameOrigin(origin: String?, url: String): Boolean {
        if (TextUtils.isEmpty(origin)) return false
        val a = Uri.parse(origin)
        val b = Uri.parse(url)
        if (a.scheme == null || a.host == null) return false
        return a.scheme.equals(b.scheme, ignoreCase = true) &&
                a.host.equals(b.host, ignoreCase = true) &&
                effectivePort(a) == effectivePort(b)
    }

    private fun effectivePort(uri: Uri): Int {
        if (uri.port != -1) return uri.port
        return when (uri.scheme?.lowercase()) {
            "http" -> 80
            "https" -> 443
            else -> -1
        }
    }

    private fun initEvent() {
        // The return button closes the activity at once, unlike the back key, which walks the web
        // history first.
        binding.inspectReturn.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.inspectWebView.canGoBack()) {
            binding.inspectWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        try {
            // The WebView is detached from its parent and emptied before destroy(), because
            // WebView expects to be removed from the view system before it is destroyed.
            if (binding.inspectWebView?.parent != null) {
                (binding.inspectWebView.parent as ViewGroup).removeView(binding.inspectWebView)
            }
            binding.inspectWebView?.removeAllViews()
            binding.inspectWebView?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The superclass call comes after cleanup, so a cleanup exception is printed without
        // skipping it.
        super.onDestroy()
    }
}
