/*
 * Looks up a picture file by relative path, returning null when none is found.
 */
package com.landetro.express.fileprovider

import java.io.File

interface SharedFolderPhotoProvider {

    fun getPictureByRealtivePath(
        relativePath: String
    ): File?
}
