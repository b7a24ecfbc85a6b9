/*
 * Binds DeviceInformation to a new DeviceInfo per request, built from the Context that the
 * included ApplicationModule supplies.
 */
package com.landetro.express.di.modules

import android.content.Context
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.wrappers.DeviceInfo
import dagger.Module
import dagger.Provides

@Module(includes = [ApplicationModule::class])
class InformationModule {

    @Provides
    fun getDeviceInformation(context: Context): DeviceInformation = DeviceInfo(context)

}
