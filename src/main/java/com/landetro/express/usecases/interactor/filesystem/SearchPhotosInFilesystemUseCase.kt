/*
 * Searches the filesystem for failed photos through the repository and returns the list. Here run
 * is a plain, non-suspend function of the UseCase base.
 */
package com.landetro.express.usecases.interactor.filesystem

import com.landetro.express.core.entities.admin.FailedPhotos
import com.landetro.express.usecases.UseCase

class SearchPhotosInFilesystemUseCase(
    private val filesystemRepository: FilesystemRepository
): UseCase<List<FailedPhotos>, Unit>() {
    interface FilesystemRepository {
        fun searchPhotos(): List<FailedPhotos>
    }

    override fun run(params: Unit): List<FailedPhotos> =
        filesystemRepository.searchPhotos()
}
