/*
 * Provides a single DeviceInfo per application scope, built from the component's Context, as the
 * DeviceInformation implementation.
 */
package com.landetro.express.modules

import android.content.Context
import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.utils.DeviceInfo
import dagger.Module
import dagger.Provides

@Module(includes = [ApplicationModule::class])
class InformationModule {

    @Provides
    @LandetroExpressApplicationScope
    fun getDeviceInformation(context: Context): DeviceInformation {
        return DeviceInfo(context)
    }

}
