// Stand-in for XPopup's popup views (com.lxj.xpopup.impl): a popup wraps the AlertDialog that shows it.
package com.lxj.xpopup.impl

import android.app.AlertDialog

open class BasePopupView(val dialog: AlertDialog) {
    fun show() = apply { dialog.show() }

    fun dismiss() = dialog.dismiss()
}

/** A message that stays until [dismiss]; the user can't cancel it. */
class LoadingPopupView(dialog: AlertDialog) : BasePopupView(dialog)
