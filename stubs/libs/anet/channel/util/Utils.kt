// Stand-in for the network SDK that ships with Aliyun push (anet.channel.util): the application context
// that PushServiceFactory.init hands it.
package anet.channel.util

import android.content.Context

object Utils {
    lateinit var context: Context
}
