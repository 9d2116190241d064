/*
 * Checks the video page reached from the monitor popup: the plate, type and map marker with speed,
 * the four channels on the video server, and the play toggle. Both tests call openMonitor and
 * select with an object index, then openVideo taps the popup's video button and follows the
 * VideoActivity it starts. The second test checks that an offline device, and later one with ACC
 * off, get a message and no player at all.
 */
package com.smart.sanitationToilet.monitor

import android.view.View
import android.widget.TextView
import com.babelstar.gviewer.NetClient
import com.baidu.mapapi.map.MapView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.ui.login.VIDEO_IP
import com.smart.sanitationToilet.ui.monitor.video.VideoActivity
import net.babelstar.common.play.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Live video of one vehicle with its position, and the guards for offline devices and ACC off. */
class VideoTest : MonitorAppTest() {

    /**
     * Layout ids of the four video views in channel order, so index 0 of players() is CH1.
     */
    private val channels = listOf(R.id.webVideo1, R.id.webVideo2, R.id.webVideo3, R.id.webVideo4)

    /** Taps 视频 in the popup of the selected object. */
    private fun openVideo(): VideoActivity {
        window().findViewById<View>(R.id.btn_video).performClick()
        return follow(main, VideoActivity::class.java)
    }

    /**
     * A view that holds no player yields null, which lets the offline cases assert that all four
     * are null.
     */
    private fun VideoActivity.players() = channels.map { findViewById<VideoView>(it).player }

    @Test
    fun onlineVehicleShowsItsPositionAndFourChannels() {
        openMonitor()
        select(0)
        val video = openVideo()
        assertEquals("豫A·H3101", video.findViewById<TextView>(R.id.plateNumber).text)
        assertEquals("洒水车", video.findViewById<TextView>(R.id.textType).text)
        val map = video.findViewById<MapView>(R.id.bmapView).map
        val car = map.markers.single()
        assertEquals(R.mipmap.icon_zxcl, car.icon!!.resourceId)
        assertEquals(34.735, car.position.latitude, 1e-5)
        assertEquals("28km/h", text(map.infoWindow!!.view, R.id.speed))

        // Host and port are compared as one pair, so a mismatch reports both.
        assertEquals(VIDEO_IP to 6605, NetClient.directoryServer to NetClient.directoryPort)
        assertEquals(listOf("CH1", "CH2", "CH3", "CH4"), video.players().map { it!!.title })
        assertTrue(video.players().all { it!!.isPlaying && it.devIdno == "013305420449" })

        // imageView4 is a toggle: the first tap stops all four channels and the second starts all
        // four again.
        video.findViewById<View>(R.id.imageView4).performClick()
        assertFalse(video.players().any { it!!.isPlaying })
        video.findViewById<View>(R.id.imageView4).performClick()
        assertTrue(video.players().all { it!!.isPlaying })
    }

    @Test
    fun offlineDeviceAndAccOffPlayNothing() {
        openMonitor()
        select(3)
        var video = openVideo()
        assertEquals("设备不在线", latestMessage())
        assertTrue(video.players().all { it == null })

        // Three taps on next move on from the offline object to one whose ACC is off, as the
        // message below expects; the video button is then tapped again.
        repeat(3) { click(R.id.next) }
        video = openVideo()
        assertEquals("ACC已关闭", latestMessage())
        assertTrue(video.players().all { it == null })
    }
}
