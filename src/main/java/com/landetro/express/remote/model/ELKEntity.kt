/*
 * Pairs an index header with its document; toString writes the header line, then the document
 * line.
 */
package com.landetro.express.remote.model

data class ELKEntity(
    val elkIndex: ELKIndex,
    val elkIndexData: ELKIndexData
) {
    override fun toString(): String {
        return elkIndex.toString() + elkIndexData.toString()
    }
}
