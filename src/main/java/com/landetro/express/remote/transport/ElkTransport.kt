/*
 * Declares sending ELKData, either blocking and possibly throwing IOException, or through a
 * Deferred yielding the same Boolean.
 */
package com.landetro.express.remote.transport

import com.landetro.express.remote.model.ELKData

import java.io.IOException

import kotlinx.coroutines.Deferred

interface ElkTransport {

    @Throws(IOException::class)
    fun sendData(elkData: ELKData): Boolean

    fun sendDataAsync(elkData: ELKData): Deferred<Boolean>
}
