/*
 * Shows a titled AlertDialog with an optional icon. When a delay is given, a one-shot Timer
 * dismisses the dialog after that many milliseconds and then cancels itself so its thread ends.
 */
package com.smart.sanitationToilet.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import java.util.Timer
import java.util.TimerTask

/**
 * alert框显示的utils
 */
object AlertDialogUtils {

    /**
     * 显示模态框提示信息(delay为自动关闭前停留的毫秒数，默认不隐藏)，可选icon
     */
    fun message(
        context: Context,
        title: String,
        content: String,
        delay: Long? = null,
        icon: Int? = null
    ) {
        // The two branches differ only in setIcon. With a null delay, the dialog stays until the
        // user closes it.
        if (icon == null) {
            val alertDialog: AlertDialog
            // trimIndent strips the common leading indent and blank first and last lines, so a raw
            // multi-line string can be passed as content.
            alertDialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content.trimIndent())
                .create()
            alertDialog.show()
            if (delay != null) {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // This runs on the Timer's own background thread, not on the UI thread
                        // that showed the dialog.
                        alertDialog.dismiss()
                        timer.cancel()
                    }
                }, delay)
            }
        } else {
            val alertDialog: AlertDialog
            alertDialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(content.trimIndent())
                .create()
            alertDialog.show()
            if (delay != null) {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        alertDialog.dismiss()
                        timer.cancel()
                    }
                }, delay)
            }
        }

    }
}
