/*
 * Holds eight permission code strings as companion vars, so they are shared across the process and
 * can be reassigned at runtime.
 */
package com.smart.sanitationToilet.ui.home.common

class PermissionsConstant {
    companion object {


        //  主页菜单
        var trackPlayback = "guijihuifang"

        var liveVideo = "shishishipin"

        var main = "shouye"

        var msg = "xiaoxi"

        var monitor = "jiankong"

        var mine = "wode"

        var changePassword = "xiugaimima"

        var messageCenter = "xiaoxizhongxin"

    }
}
