/*
 * Three boolean checks for camera use: hardware present, permission granted, capture intent
 * resolvable.
 */
package com.landetro.express.fileprovider

interface CameraChecker {
    val hasCameraFeature: Boolean
    val hasCameraPermission: Boolean

    val canCameraActivityHandleIntent: Boolean
}
