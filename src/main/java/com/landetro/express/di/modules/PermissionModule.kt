/*
 * Provides the camera checker for Dagger, built on a Context obtained through the included
 * ApplicationModule.
 */
package com.landetro.express.di.modules

import android.content.Context
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.impl.CameraCheckerImpl
import dagger.Module
import dagger.Provides

@Module(includes = [ApplicationModule::class])
class PermissionModule {

    @Provides
    fun cameraChecker(context: Context): CameraChecker = CameraCheckerImpl(context)
}
