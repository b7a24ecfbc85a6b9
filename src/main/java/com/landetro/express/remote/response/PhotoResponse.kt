/*
 * Photo response with an optional body; Java calls its getter getPhotoresponseData, not
 * getPhotoData.
 */
package com.landetro.express.remote.response

import com.landetro.express.remote.model.PhotoResponseBody

class PhotoResponse (responseStatus: ResponseStatus, @get:JvmName("getPhotoresponseData") val photoData: PhotoResponseBody?)  : BasePhotoResponse(responseStatus)
