/*
 * Adds a list of failed photos to a queue by delegating to the filesystem repository. The list,
 * even an empty one, is passed on without filtering.
 */
package com.landetro.express.usecases.interactor.filesystem

import com.landetro.express.core.entities.admin.FailedPhotos
import com.landetro.express.usecases.UseCaseLaunch

class AddPhotosToTheQueueUseCaseLaunch(
    private val filesystemRepository: FilesystemRepository
) : UseCaseLaunch<List<FailedPhotos>>() {
    interface FilesystemRepository {
        fun addPhotosToTheQueue(photos: List<FailedPhotos>)
    }

    override fun run(params: List<FailedPhotos>) {
        filesystemRepository.addPhotosToTheQueue(params)
    }

}
