// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity): the scan screen's layout argument,
// the torch switch (kept, as there is no camera) and the scan-result callback.
package com.uuzuche.lib_zxing.activity

import android.graphics.Bitmap
import android.os.Bundle

object CodeUtils {
    internal const val LAYOUT_ID = "layout_id"

    var lightEnabled = false
        private set

    /** [fragment] shows the layout [layoutId]. */
    fun setFragmentArgs(fragment: CaptureFragment, layoutId: Int) {
        fragment.arguments = Bundle().apply { putInt(LAYOUT_ID, layoutId) }
    }

    fun isLightEnable(enable: Boolean) {
        lightEnabled = enable
    }

    interface AnalyzeCallback {
        fun onAnalyzeSuccess(mBitmap: Bitmap, result: String)

        fun onAnalyzeFailed()
    }
}
