/*
 * Saves client contact data: contact rows in catalog_contacts, link rows in catalog_clientContacts
 * and change records in changed_entities. Each table is written through an INSERT OR REPLACE
 * insertion adapter built once in the constructor. Each insert method runs in its own transaction.
 * updateContactInTransaction instead wraps the inherited ClientSetDao implementation in a single
 * transaction, so whatever that body writes commits or rolls back as one unit. The adapters bind
 * every field by position, writing nulls as SQL NULL, Booleans as 1 or 0, and UUIDs and DateTimes
 * as strings through the shared RoomConverters.
 */
package com.landetro.express.database.dao.set;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.catalogs.ClientContacts;
import com.landetro.express.database.entities.catalogs.Contacts;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientSetDao_Impl extends ClientSetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Contacts> __insertionAdapterOfContacts_replace;

  private final EntityInsertionAdapter<ClientContacts> __insertionAdapterOfClientContacts_replace;

  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities_replace;

  private final RoomConverters __roomConverters = new RoomConverters();

  public ClientSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContacts_replace = new EntityInsertionAdapter<Contacts>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow this column order, and bind below must fill positions 1
        // to 11 in the same order.
        return "INSERT OR REPLACE INTO `catalog_contacts` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`,`position`,`tel`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contacts value) {
        // The UUID key is stored as its converter string, and a null id binds NULL.
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTimestamp());
        }
        if (value.getKeyFieldTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getKeyFieldTimestamp());
        }
        // Booleans are stored as integers: TRUE binds 1, FALSE binds 0 and null binds NULL rather
        // than 0, so an unset flag stays distinguishable from false.
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3 = value.getPredefined() == null ? null : (value.getPredefined() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        if (value.getTel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTel());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
      }
    };
    this.__insertionAdapterOfClientContacts_replace = new EntityInsertionAdapter<ClientContacts>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders here, filled in this column order by bind below.
        return "INSERT OR REPLACE INTO `catalog_clientContacts` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`contact`,`actual`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientContacts value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTimestamp());
        }
        if (value.getKeyFieldTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getKeyFieldTimestamp());
        }
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // ref and contact are UUIDs stored in their converter string form, the same form used for
        // the id columns.
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // A null line number binds NULL; otherwise the number is stored as an integer.
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getContact());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // actual follows the same 1, 0 or NULL mapping as the other flags.
        final Integer _tmp_4 = value.getActual() == null ? null : (value.getActual() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
      }
    };
    // Same statement and bindings as the adapter in ChangeEntitySetDao_Impl, so change records
    // written by either class share one layout.
    this.__insertionAdapterOfChangedEntities_replace = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp = __roomConverters.uuidToString(value.getChangedEntityId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTableName());
        }
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
  }

  @Override
  public void updateContactInTransaction(final Contacts contact, final ClientContacts clientContact, final List<ChangedEntities> changedEntitiesList) {
    // If the inherited body throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back every write made inside it.
    __db.beginTransaction();
    try {
      // If the inherited body calls this class's insert methods, each of them begins a nested
      // transaction. That nested transaction joins this outer one and commits only when this one
      // does.
      super.updateContactInTransaction(contact, clientContact, changedEntitiesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertContact(final Contacts contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE overwrites any existing contact with the same key instead of failing.
      __insertionAdapterOfContacts_replace.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertClientContact(final ClientContacts clientContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A link row with a key that already exists replaces the old row.
      __insertionAdapterOfClientContacts_replace.insert(clientContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveChangedEntities(final List<ChangedEntities> changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records in the list commit together, or none do if one insert throws.
      __insertionAdapterOfChangedEntities_replace.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveChangedEntity(final ChangedEntities changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inside updateContactInTransaction this write joins the outer transaction instead of
      // committing on its own.
      __insertionAdapterOfChangedEntities_replace.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
