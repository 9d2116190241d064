/*
 * Hosts a camera QR scanner and a gallery-picture decoder, and hands any decoded text back to the
 * activity that started this one. onCreate places a CaptureFragment built with the my_camera
 * layout into fl_my_container and gives it analyzeCallback. A gallery pick goes out with request
 * code 11004 and comes back through onActivityResult to handleAlbumPic. handleAlbumPic loads and
 * compresses the picture and runs ZXing's QRCodeReader on it in decodeQrCode. On success it calls
 * the same callback directly, so camera and gallery results reach the caller with identical
 * extras.
 */
package com.smart.sanitationToilet.ui.home.features.code

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.databinding.ActivityQrcodeBinding
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.utils.BitMapUtil
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import java.util.EnumMap

class QRCodeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQrcodeBinding

    //手电筒
    var isOpen = false

    //扫码页面的Fragment
    private var captureFragment: CaptureFragment? = null

    /**
     * Both outcomes finish with RESULT_OK, so callers tell them apart by result_type: 1 carries
     * the decoded text in result_string, and 2 carries an empty string.
     */
    private val analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt("result_type", 1)
            bundle.putString("result_string", result)
            resultIntent.putExtras(bundle)
            // The result is set before finish so the caller receives it when this activity closes.
            this@QRCodeActivity.setResult(RESULT_OK, resultIntent)
            this@QRCodeActivity.finish()
        }

        override fun onAnalyzeFailed() {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt("result_type", 2)
            bundle.putString("result_string", "")
            resultIntent.putExtras(bundle)
            this@QRCodeActivity.setResult(RESULT_OK, resultIntent)
            this@QRCodeActivity.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 自定义布局中的fragment必须使用com.uuzuche.lib_zxing.activity提供的fragment。
        captureFragment = CaptureFragment()

        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment!!, R.layout.my_camera)

        // The callback is attached before the fragment is committed, so the fragment already holds
        // it once it is in place.
        captureFragment!!.setAnalyzeCallback(analyzeCallback)
        // replace drops whatever fragment already sits in fl_my_container.
        supportFragmentManager.beginTransaction().replace(R.id.fl_my_container, captureFragment!!)
            .commit()
        // 打开相册
        binding.ivAlbum.setOnClickListener {
            ToastUtils.showShort("打开相册")

            val innerIntent = Intent(Intent.ACTION_GET_CONTENT) // "android.intent.action.GET_CONTENT"
            innerIntent.type = "image/*"
            // 11004 must match the code checked in onActivityResult, or the picked picture is
            // never handled.
            startActivityForResult(innerIntent, 11004)
        }
        // 手电筒开启、关闭
        binding.tbLight.setOnClickListener {
            if (!isOpen) {
                CodeUtils.isLightEnable(true);
                isOpen = true
            }else{
                CodeUtils.isLightEnable(false);
                isOpen = false
            }
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks, other request codes and a null data Intent are ignored, and the scanner
        // stays open.
        if(resultCode == RESULT_OK && requestCode == 11004){
            data?.let {
                handleAlbumPic(it)
            }
        }
    }


    private lateinit var scanBitmap : Bitmap
    /**
     * Created anew for each gallery pick; decoding runs synchronously inside the same call,
     * between show and dismiss.
     */
    private var mProgress: ProgressDialog? = null

    /**
     * 处理选择的图片
     * @param data
     */
    private fun handleAlbumPic(data: Intent) {
        // A returned Intent without a data Uri does nothing, not even show the progress dialog.
        val uri = data.data
        if(uri != null){
            mProgress = ProgressDialog(this)
            mProgress!!.setMessage("正在扫描...")
            mProgress!!.setCancelable(false)
            mProgress!!.show()

            val path = BitMapUtil.getPicturePathFromUri(this, uri)
            // compressPicture may yield null, in which case no decode is tried and decoded stays
            // null.
            val bitmap = BitMapUtil.compressPicture(path)
            // decoded is null when compressPicture yields no bitmap or the picture holds no readable
            // code. A decoded text goes back to the caller as a camera scan does.
            val decoded = if (bitmap != null){
                decodeQrCode(bitmap)
            }else{
                null
            }
            LogUtils.v("re$decoded")
            // The dialog is dismissed whatever the outcome, but only a successful decode closes
            // the activity; a picture without a readable code leaves the scanner open.
            mProgress!!.dismiss()
            // decoded can be non-null only when bitmap was non-null, so the !! holds; the decoded
            // Result's string form is sent as result_string.
            if (decoded != null) analyzeCallback.onAnalyzeSuccess(bitmap!!, decoded.toString())
        }
    }

    /**
     * 解码图像中的二维码
     * @param bitmap
     * @return 解码结果，图中无可读二维码时为null
     */
    private fun decodeQrCode(bitmap: Bitmap): Any? {
        //将图片的像素存储到数组里面
        val width = bitmap.width
        val height = bitmap.height
        // Holds one Int per pixel in row-major order with stride width; a 1080x1920 bitmap needs
        // 2,073,600 ints, about 8.3 MB.
        val pixels = IntArray(width * height)
        // getPixels copies ARGB colour ints from the whole bitmap starting at (0,0), and
        // RGBLuminanceSource then reduces them to greyscale luminance.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        //将像素封装到LuminanceSource中
        val rgbLuminanceSource = RGBLuminanceSource(width, height, pixels)
        //然后构建 图像二进制 BinaryBitmap
        val binaryBitmap = BinaryBitmap(HybridBinarizer(rgbLuminanceSource))
        //使用QRCodeReader二维码解码
        val reader = QRCodeReader()
        //定义解码提示
        val hints: MutableMap<DecodeHintType, Any?> =
            EnumMap(DecodeHintType::class.java)
        // CHARACTER_SET tells the reader how to turn byte-mode data into text. TRY_HARDER makes it
        // spend more time searching the image; a ReaderException from decode becomes null.
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        // 优化精度
        hints.put(DecodeHintType.TRY_HARDER, true)
        //解码
        return try { reader.decode(binaryBitmap, hints) } catch (e: ReaderException) { null }
    }
}
