package com.landetro.express.fiscal

/**
 * Identifies a USB connection by an integer device id.
 */
class UsbConnection(val deviceId: Int) : Connection()
