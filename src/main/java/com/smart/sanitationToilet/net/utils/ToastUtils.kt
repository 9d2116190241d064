/*
 * Shows short toasts with the application instance as context, so callers need no Activity.
 */
package com.smart.sanitationToilet.net.utils

import android.widget.Toast
import com.smart.sanitationToilet.MainApplication

object ToastUtils{
    fun showShort(msg:String){
        Toast.makeText(MainApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
