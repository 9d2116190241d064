// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity): shows the scan layout that
// CodeUtils.setFragmentArgs names; with no camera, nothing is scanned, and the callback is only kept.
package com.uuzuche.lib_zxing.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class CaptureFragment : Fragment() {
    var analyzeCallback: CodeUtils.AnalyzeCallback? = null
        private set

    fun setAnalyzeCallback(callback: CodeUtils.AnalyzeCallback?) {
        analyzeCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = arguments?.getInt(CodeUtils.LAYOUT_ID) ?: 0
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else FrameLayout(inflater.context)
    }
}
