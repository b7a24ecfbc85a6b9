package com.landetro.express.modules

import android.content.Context
import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.impl.CameraCheckerImpl
import dagger.Module
import dagger.Provides

/**
 * [PermissionModule] camera permission
 */
@Module(includes = [ApplicationModule::class])
class PermissionModule {

    /**
     * Provides [CameraChecker] using the [LandetroExpressApplicationScope] annotation
     */
    @LandetroExpressApplicationScope
    @Provides
    fun cameraChecker(context: Context): CameraChecker = CameraCheckerImpl(context)
}
