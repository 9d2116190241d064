// Stand-in for the CMSV6/TTX video SDK's NetClient (com.babelstar.gviewer): no video server is reached;
// it keeps the session, the directory server and whether it is initialised.
package com.babelstar.gviewer

class NetClient {
    var jniEnvSet = false
        private set

    fun SetJniEnv() {
        jniEnvSet = true
    }

    companion object {
        var session: String? = null
            private set
        var initialized = false
            private set
        var directoryServer: String? = null
            private set
        var directoryPort = 0
            private set

        fun SetSession(session: String) {
            this.session = session
        }

        fun Initialize(directory: String) {
            initialized = true
        }

        fun SetDirSvr(address: String, otherAddress: String, port: Int, flags: Int) {
            directoryServer = address
            directoryPort = port
        }

        fun UnInitialize() {
            initialized = false
        }
    }
}
