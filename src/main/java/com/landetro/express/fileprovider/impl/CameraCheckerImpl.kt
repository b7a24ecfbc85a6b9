/*
 * Answers the camera checks from the Android package manager and the app's runtime permission
 * state.
 */
package com.landetro.express.fileprovider.impl

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.landetro.express.fileprovider.CameraChecker

class CameraCheckerImpl(
    private val context: Context
) : CameraChecker {

    /**
     * Computed once at construction, unlike the other two checks.
     */
    override val hasCameraFeature =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    /**
     * A getter, so each read rechecks the permission, which the user can grant or revoke at
     * runtime.
     */
    override val hasCameraPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Resolved again on each read; null means no installed activity handles ACTION_IMAGE_CAPTURE.
     */
    override val canCameraActivityHandleIntent: Boolean
        get() = Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.packageManager) != null
}
