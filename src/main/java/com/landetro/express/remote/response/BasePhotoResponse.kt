/*
 * Open base class for photo responses that carries only a response status.
 */
package com.landetro.express.remote.response

open class BasePhotoResponse (val responseStatus: ResponseStatus) {
}
