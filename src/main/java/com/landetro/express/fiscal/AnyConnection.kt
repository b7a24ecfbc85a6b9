/*
 * Single shared Connection value returned by Connection.any(), holding no endpoint details.
 */
package com.landetro.express.fiscal

object AnyConnection : Connection()
