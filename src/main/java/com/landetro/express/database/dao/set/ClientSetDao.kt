/*
 * Writes a contact and its client link, together with their change records, in one Room
 * transaction. Room generates the two abstract inserts. The open method calls them and then the
 * inherited saveChangedEntities, so a failure in any of the three steps rolls all of them back.
 */
package com.landetro.express.database.dao.set

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.landetro.express.database.entities.catalogs.ClientContacts
import com.landetro.express.database.entities.catalogs.Contacts
import com.landetro.express.database.entities.dbo.ChangedEntities

@Dao
abstract class ClientSetDao : ChangeEntitySetDao {

    @Transaction
    open fun updateContactInTransaction(
        contact: Contacts,
        clientContact: ClientContacts,
        changedEntitiesList: List<ChangedEntities>
    ) {
        insertContact(contact = contact)
        insertClientContact(clientContact = clientContact)
        saveChangedEntities(
            changedEntities = changedEntitiesList
        )
    }


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContact(contact: Contacts)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertClientContact(clientContact: ClientContacts)

}
