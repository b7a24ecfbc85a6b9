/*
 * Supplies a new ResourceProvider around the Context for each injection, because the provider
 * method has no scope.
 */
package com.landetro.express.di.modules

import android.content.Context

import com.landetro.express.wrappers.ResourceProvider

import dagger.Module
import dagger.Provides

@Module(
    includes = [
        ApplicationModule::class
    ]
)
class ResourceProviderModule {
    @Provides
    fun resourceProvider(context: Context) = ResourceProvider(context)
}
