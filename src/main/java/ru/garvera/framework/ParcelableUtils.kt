/*
 * Frames versioned Parcel content. writeExpand writes a marker, the version and a size
 * placeholder, runs the writer, then patches in the real content length. readExpand checks the
 * marker, gives the stored version to the reader, and skips trailing bytes that a newer version
 * appended.
 */
package ru.garvera.framework

import android.os.Parcel

object ParcelableUtils {

    @JvmStatic
    fun Parcel.writeExpand(version: Int, writer: (Parcel) -> Unit) {
        writeInt(MAGIC_NUMBER)
        writeInt(version)

        val objectSizePosition = dataPosition()
        // Placeholder, overwritten once the content length is known.
        writeInt(0)

        val writeStartPosition = dataPosition()

        writer.invoke(this)

        val objectSize = dataPosition() - writeStartPosition

        val currentPosition = dataPosition()
        setDataPosition(objectSizePosition)
        writeInt(objectSize)
        setDataPosition(currentPosition)
    }

    @JvmStatic
    fun Parcel.readExpand(version: Int, reader: (Parcel, Int) -> Unit) {

        val positionBeforeRead = dataPosition()

        // If there is no marker, the position is rewound and the reader is never called.
        if (dataAvail() > 4 && readInt() == MAGIC_NUMBER) {

            val storedVersion = readInt()
            val objectSize = readInt()
            val positionBeforeContent = dataPosition()

            reader.invoke(this, storedVersion)

            // Skip fields written by a newer version that the reader does not know about
            if (storedVersion > version) {
                setDataPosition(positionBeforeContent + objectSize)
            }

        } else {
            setDataPosition(positionBeforeRead)
        }

    }

    private const val MAGIC_NUMBER = 8800

}
