// Stand-in for XPopup (com.lxj.xpopup): the popups the app asks for, as android.app.AlertDialogs.
package com.lxj.xpopup

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.lxj.xpopup.impl.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

object XPopup {
    class Builder(private val context: Context) {
        private var shadowBg = true
        private var anchor: View? = null

        /** Every popup here is a new dialog that nothing keeps after it is dismissed. */
        fun isDestroyOnDismiss(destroy: Boolean) = this

        fun hasShadowBg(shadow: Boolean) = apply { shadowBg = shadow }

        fun atView(view: View) = apply { anchor = view }

        /** A list with [checkedPosition] checked; a tap calls [listener] and closes it. */
        fun asCenterList(
            title: CharSequence, data: Array<String>, iconIds: IntArray?, checkedPosition: Int,
            listener: OnSelectListener
        ) = popup(AlertDialog.Builder(context).setTitle(title)
            .setSingleChoiceItems(data, checkedPosition) { dialog, which ->
                listener.onSelect(which, data[which])
                // iconIds is ignored, so no icons show beside the items, unlike XPopup's own list.
                dialog.dismiss()
            }.create())

        /** A list placed under the [atView] view; a tap calls [listener] and closes it. */
        fun asAttachList(
            data: Array<String>, iconIds: IntArray?, listener: OnSelectListener, layoutId: Int, itemLayoutId: Int
        ): BasePopupView {
            // iconIds, layoutId and itemLayoutId are ignored here, while XPopup uses them for item
            // icons and a custom list and item layout.
            val dialog = AlertDialog.Builder(context)
                .setItems(data) { _, which -> listener.onSelect(which, data[which]) }.create()
            anchor?.let { view ->
                val xy = IntArray(2)
                view.getLocationOnScreen(xy)
                dialog.window?.attributes = dialog.window?.attributes?.apply {
                    gravity = Gravity.TOP or Gravity.START
                    x = xy[0]
                    y = xy[1] + view.height
                }
            }
            return popup(dialog)
        }

        fun asConfirm(title: CharSequence, content: CharSequence, confirmListener: OnConfirmListener) =
            asConfirm(title, content, "", "", confirmListener, null, false)

        /** Empty button texts read 取消 and 确定; [isHideCancel] leaves the cancel button out. */
        fun asConfirm(
            title: CharSequence, content: CharSequence, cancelText: CharSequence, confirmText: CharSequence,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): BasePopupView {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(confirmText.ifEmpty { "确定" }) { _, _ -> confirmListener?.onConfirm() }
            if (!isHideCancel) {
                builder.setNegativeButton(cancelText.ifEmpty { "取消" }) { _, _ -> cancelListener?.onCancel() }
            }
            return popup(builder.create())
        }

        fun asLoading(title: CharSequence) = LoadingPopupView(
            AlertDialog.Builder(context).setMessage(title).setCancelable(false).create()
        ).also(::shade)

        private fun popup(dialog: AlertDialog) = BasePopupView(dialog).also(::shade)

        private fun shade(popup: BasePopupView) {
            if (!shadowBg) popup.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
