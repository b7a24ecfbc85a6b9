/*
 * Closed set of connection settings, built through companion factories for TCP/IP, USB, Bluetooth,
 * any-device, or a generic wrapper.
 */
package com.landetro.express.fiscal

sealed class Connection {
	companion object {
		fun any(): AnyConnection = AnyConnection
		fun tcpip(ip: String, port: Int): TcpipConnection = TcpipConnection(ip, port)
		fun usb(deviceId: Int = -1): UsbConnection = UsbConnection(deviceId)
		@Throws(Throwable::class)
		fun bluetooth(address: String): BluetoothConnection = BluetoothConnection(address)
		fun generic(
			connection: Connection, model: Model, ofdChannel: OfdChannel,
			userPassword: String, accessPassword: String
		): GenericConnection {
			// The passwords are passed as accessPassword then userPassword, which is the reverse
			// of this function's parameter order.
			return GenericConnection(connection, model, ofdChannel, accessPassword, userPassword)
		}
	}
}
