/*
 * Converts core contact entities into database entities by copying every field, unchanged, into
 * the database constructor; nothing is validated or transformed.
 */
package com.landetro.express.database.mapper

import com.landetro.express.core.entities.catalog.ClientContacts as CoreClientContacts
import com.landetro.express.core.entities.catalog.Contacts as CoreContacts
import com.landetro.express.database.entities.catalogs.ClientContacts
import com.landetro.express.database.entities.catalogs.Contacts

/**
 * Arguments are positional, so their order must match the database Contacts constructor; a
 * reordering there could swap two fields of the same type without any compile error.
 */
fun CoreContacts.toDbContacts():Contacts {
    return Contacts(
        this.id, this.timestamp, this.keyFieldTimestamp,
        this.isDeleted, this.deletionMark, this.predefined,
        this.description, this.code, this.position,
        this.tel, this.email
    )
}

fun CoreClientContacts.toDbClientContacts():ClientContacts{
    return ClientContacts(
        this.id, this.timestamp,this.keyFieldTimestamp,
        this.isDeleted,this.ref,this.lineNumber, this.contact,
        this.actual
    )
}
