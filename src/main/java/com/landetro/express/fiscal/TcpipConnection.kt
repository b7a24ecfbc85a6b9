package com.landetro.express.fiscal

/**
 * A register reached over TCP/IP at [ip]:[port].
 */
class TcpipConnection(val ip: String, val port: Int) : Connection()
