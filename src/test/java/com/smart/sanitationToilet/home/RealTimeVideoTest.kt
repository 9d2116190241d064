/*
 * Logs in, opens the 实时视频 entry and checks that the video screen hands the login's video session
 * and VIDEO_IP to the SDK's NetClient, then drives four players through the device-id field and
 * the start and stop buttons. The players are read once and checked after each click, so the
 * screen must keep the same four player objects.
 */
package com.smart.sanitationToilet.home

import android.view.View
import android.widget.EditText
import com.babelstar.gviewer.NetClient
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.ui.home.features.video.RealTimeVideoActivity
import com.smart.sanitationToilet.ui.login.VIDEO_IP
import net.babelstar.common.play.VideoView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Four channels of a device through the video SDK, started and stopped. */
class RealTimeVideoTest : HomeAreaTest() {

    @Test
    fun fourChannelsOfTheTypedDevicePlayAndStop() {
        val main = login()
        // The assertion on NetClient.session compares against this id, so it must be set before
        // the screen opens.
        waitUntil("video session") { globalData.TTX_JSESSIONID.isNotBlank() }
        tapEntry(main, "实时视频")
        val video = started(main, RealTimeVideoActivity::class.java).get()
        assertEquals(listOf(globalData.TTX_JSESSIONID, VIDEO_IP, 6605), listOf(NetClient.session, NetClient.directoryServer, NetClient.directoryPort))
        // Channels follow the view order: imageView1 plays channel 0 through imageView4 on channel
        // 3.
        val players = listOf(R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4).map { video.findViewById<VideoView>(it).player!! }
        assertEquals(listOf(0, 1, 2, 3), players.map { it.channel })
        assertEquals(List(4) { "013305420449" to true }, players.map { it.devIdno to it.isPlaying })

        video.findViewById<EditText>(R.id.deviceIdEdit).setText("013305420511")
        video.findViewById<View>(R.id.btnStart).performClick()
        assertEquals(List(4) { "013305420511" to true }, players.map { it.devIdno to it.isPlaying })
        video.findViewById<View>(R.id.btnStop).performClick()
        assertEquals(List(4) { false }, players.map { it.isPlaying })

        // A blank id must not replace the current device, so starting again still plays
        // 013305420511 on all four channels.
        video.findViewById<EditText>(R.id.deviceIdEdit).setText(" ")
        video.findViewById<View>(R.id.btnStart).performClick()
        assertEquals(List(4) { "013305420511" to true }, players.map { it.devIdno to it.isPlaying })
    }
}
