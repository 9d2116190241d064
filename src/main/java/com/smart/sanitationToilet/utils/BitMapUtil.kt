/*
 * Turns a gallery Uri into a file path and decodes that file at reduced size.
 * getPicturePathFromUri feeds compressPicture, which reads the image bounds first and then decodes
 * at a power-of-two scale.
 */
package com.smart.sanitationToilet.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

/**
 * 图片工具类（相册图片路径，压缩）
 */
object BitMapUtil {

    /** 相册返回的 Uri 转为文件路径 */
    fun getPicturePathFromUri(context: Context, uri: Uri): String? {
        // A file Uri, or one with no scheme, already carries the path; any other Uri is looked up
        // in the media store's DATA column.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
        }
        return null
    }

    /** 按最长边不超过 MAX_SIDE 采样解码，图片不存在时返回 null */
    fun compressPicture(path: String?): Bitmap? {
        if (path == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        // Doubles until the longest side fits: for 3000×2000, 3000/2=1500 is too big and
        // 3000/4=750 fits, so sampleSize is 4.
        while (maxOf(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    private const val MAX_SIDE = 1024
}
