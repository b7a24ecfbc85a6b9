package com.landetro.express.fileprovider.exception

/**
 * Thrown when no camera activity can handle the take-picture intent.
 */
class CameraActivityCanNotHandleIntentException(message: String?) : Exception(message)
