/*
 * Converts bitmaps to and from Base64 text and saves a bitmap into the device's image store.
 * convertIconToString and base64ToPicture are inverse steps, from PNG bytes to Base64 and back.
 * savePictureToAlbum takes a decoded bitmap to the gallery.
 */
package com.smart.sanitationToilet.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * 模态框下载图片的工具类（图片转换，base64转换）
 */
object DownloadImageUtils {

    fun convertIconToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect. The whole image is held in
        // memory, and Base64 then adds about a third more.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)// 容易占用内存
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * base64转为图片
     */
    fun base64ToPicture(imgBase64: String?): Bitmap? {
        val decode = Base64.decode(imgBase64, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a decodable image, hence the
        // nullable result.
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }

    /**
     * 保存图片到本地相册
     */
    fun savePictureToAlbum(mContext: Context, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        // The image is inserted with no title or description. The broadcast then asks the media
        // scanner to scan a fixed folder URI.
        MediaStore.Images.Media.insertImage(mContext.contentResolver, bitmap, null, null)
        mContext.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/namecard/")
            )
        )
    }

}
