/*
 * Provides photo file handling and photo upload transport. The folder provider is
 * application-scoped and built from Context and a CameraChecker. The transport is unscoped: each
 * injection launches a GlobalScope coroutine that first awaits the user's credentials and then
 * builds a PhotoTransportImpl from Retrofit and those credentials. The result is handed over as a
 * Deferred inside PhotoTransportWrapper.
 */
package com.landetro.express.modules

import android.content.Context

import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.impl.PrivateFolderPhotoProviderImpl
import com.landetro.express.model.PhotoTransportWrapper
import com.landetro.express.remote.implementation.PhotoTransportImpl
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import retrofit2.Retrofit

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
    @LandetroExpressApplicationScope
    fun privateFolderPhotoProvider(
        context: Context,
        cameraChecker: CameraChecker
    ): PrivateFolderPhotoProvider =
        PrivateFolderPhotoProviderImpl(context, cameraChecker)

    /**
     * The async block starts immediately and is not tied to any lifecycle, so every injection
     * begins a fresh credential fetch.
     */
    @Provides
    fun getPhotoTransport(
        retrofit: Retrofit,
        userCredentialUserCaseAsync: GetUserCredentialUserCaseAsync
    ): PhotoTransportWrapper =
        PhotoTransportWrapper(
            GlobalScope.async {
                // This suspends until credentials arrive. If the use case fails, the Deferred
                // completes exceptionally and the error surfaces wherever the wrapper's Deferred
                // is awaited.
                val userCredentialAsync = userCredentialUserCaseAsync.invoke(Unit).await()

                // Solution name, user name and password are copied from the fetched credentials.
                PhotoTransportImpl(
                    retrofit = retrofit,
                    solutionName = userCredentialAsync.solutionName,
                    // Database path relative to the solution, without slashes
                    relativeDbPath = "/bitmobile3".replace("/", ""),
                    userName = userCredentialAsync.userName,
                    password = userCredentialAsync.password
                )
            }
        )
}
