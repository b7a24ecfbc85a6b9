/*
 * Joins the filesystem contracts of the photo search and photo queueing use cases into one gateway
 * type.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.filesystem.AddPhotosToTheQueueUseCaseLaunch
import com.landetro.express.usecases.interactor.filesystem.SearchPhotosInFilesystemUseCase

interface FilesystemRepository :
    SearchPhotosInFilesystemUseCase.FilesystemRepository,
    AddPhotosToTheQueueUseCaseLaunch.FilesystemRepository
