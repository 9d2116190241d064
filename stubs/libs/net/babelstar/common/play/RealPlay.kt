// Stand-in for the CMSV6/TTX video SDK's player and its view (net.babelstar.common.play): no stream is
// decoded; the player keeps which device and channel it shows and whether it plays, and its view shows that.
package net.babelstar.common.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.babelstar.gviewer.NetClient

class RealPlay(context: Context) {
    var videoView: VideoView? = null
        private set
    var devIdno: String? = null
        private set
    var channel = -1
        private set
    var title = ""
        private set
    var isPlaying = false
        private set

    fun setVideoView(view: VideoView) {
        videoView = view
        view.player = this
    }

    fun setViewInfo(devIdno: String, name: String, channel: Int, title: String) {
        this.devIdno = devIdno
        this.channel = channel
        this.title = title
    }

    /** Plays only through an initialised NetClient, once a device is set. */
    fun StartAV(first: Boolean, second: Boolean) {
        isPlaying = NetClient.initialized && devIdno != null
        videoView?.invalidate()
    }

    fun StopAV() {
        isPlaying = false
        videoView?.invalidate()
    }
}

/** Dark grey when idle; black with the channel's title while its player plays. */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var player: RealPlay? = null
        internal set
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 32f }

    override fun onDraw(canvas: Canvas) {
        val playing = player?.takeIf { it.isPlaying }
        canvas.drawColor(if (playing != null) Color.BLACK else Color.DKGRAY)
        playing?.let { canvas.drawText(it.title, 16f, 40f, label) }
    }
}
