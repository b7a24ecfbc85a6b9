/*
 * Provides the photo parts of the upload flow. A private-folder photo provider is built from the
 * Context and a CameraChecker, and a PhotoTransportWrapper holds a PhotoTransportImpl that is
 * built asynchronously.
 */
package com.landetro.express.di.modules

import android.content.Context

import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.impl.PrivateFolderPhotoProviderImpl
import com.landetro.express.model.PhotoTransportWrapper
import com.landetro.express.remote.implementation.PhotoTransportImpl
import com.landetro.express.remote.service.PhotoService

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

@Module(
    includes = [
        ApplicationModule::class,
        PermissionModule::class,
        NetworkModule::class,
        UseCaseModule::class
    ]
)
class UploadFileModule {

    @Provides
    fun privateFolderPhotoProvider(
        context: Context,
        cameraChecker: CameraChecker
    ): PrivateFolderPhotoProvider {
        return PrivateFolderPhotoProviderImpl(context, cameraChecker)
    }

    @Provides
    fun getPhotoTransport(photoService: PhotoService): PhotoTransportWrapper {

        // GlobalScope.async starts building PhotoTransportImpl at once on Dispatchers.Default,
        // unbound to any lifecycle, and returns a Deferred. As a result, this method returns
        // without waiting, and the wrapper receives the transport while it may still be pending.
        val photoTransport = GlobalScope.async {
            PhotoTransportImpl(photoService)
        }

        return PhotoTransportWrapper(photoTransport)
    }
}
