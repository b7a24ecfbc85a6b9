/*
 * Holds a list of log entities; toString joins each entity's text with no separator, giving an
 * empty string for an empty list.
 */
package com.landetro.express.remote.model

data class ELKData(
    val listELKEntity: List<ELKEntity>
) {
    override fun toString(): String = StringBuilder(512).let { stringBuilder ->
        for (listELKEntity in listELKEntity) {
            stringBuilder.append(
                    listELKEntity.toString()
            )
        }
        stringBuilder }.toString()
}
