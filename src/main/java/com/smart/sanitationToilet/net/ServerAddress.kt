package com.smart.sanitationToilet.net

import java.net.URI

/**
 * A fixed server address as the app uses it: when the system property sanitation.server
 * (scheme://host:port) is set, that server with this address's path and query; a bare host becomes that
 * server's host. Unset, the address itself.
 */
fun String.serverAddress(): String {
    val server = System.getProperty("sanitation.server") ?: return this
    if (!contains("://")) return URI(server).host
    return server.trimEnd('/') + substringAfter("://").dropWhile { it != '/' }
}

/** The server address the requests are built for (see ApiFactory's ip). */
fun String.setIp() {
    ip = this
}
