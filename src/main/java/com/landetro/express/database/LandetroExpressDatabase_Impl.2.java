package com.landetro.express.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.landetro.express.database.dao.deprecated.ChangeSetDao;
import com.landetro.express.database.dao.deprecated.ChangeSetDao_Impl;
import com.landetro.express.database.dao.deprecated.EnumsDao;
import com.landetro.express.database.dao.deprecated.EnumsDao_Impl;
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao;
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao_Impl;
import com.landetro.express.database.dao.deprecated.OrderDao;
import com.landetro.express.database.dao.deprecated.OrderDao_Impl;
import com.landetro.express.database.dao.deprecated.OrderListDao;
import com.landetro.express.database.dao.deprecated.OrderListDao_Impl;
import com.landetro.express.database.dao.deprecated.SynchronizationDao;
import com.landetro.express.database.dao.deprecated.SynchronizationDao_Impl;
import com.landetro.express.database.dao.deprecated.UserDao;
import com.landetro.express.database.dao.deprecated.UserDao_Impl;
import java.util.HashMap;
import java.util.Set;

/**
 * Each DAO is created on first request and then reused, so every caller gets the same instance for
 * this database.
 */
public final class LandetroExpressDatabase_Impl extends LandetroExpressDatabase {
    /**
     * volatile makes a DAO built by one thread fully visible to the others that read the field
     * without taking the lock.
     */
    private volatile SynchronizationDao _synchronizationDao;

    private volatile UserDao _userDao;

    private volatile OrderDao _orderDao;

    private volatile EnumsDao _enumsDao;

    private volatile ChangeSetDao _changeSetDao;

    private volatile OrderListDao _orderListDao;

    private volatile EventServicesMaterialsDao _eventServicesMaterialsDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Every table listed here is watched for changes, so observers are notified when it is
        // written. A new table must be added here and to clearAllTables, or its observers and its
        // rows will be missed. The empty maps mean no shadow tables or views are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "enum_checkListStatus", "enum_chequeType", "enum_positionPaymentType", "enum_statusEquipment", "enum_statusImportance", "enum_statusTasks", "enum_statusyEvents", "enum_typesDataParameters", "enum_typesEvents", "enum_vats", "enum_webActions", "enum_cash_balance_statuses", "enum_route_statuses", "catalog_accounts", "catalog_actions", "catalog_actionsValueList", "catalog_client", "catalog_clientAdditionalAddresses", "catalog_clientContacts", "catalog_clientOptions_listValues", "catalog_client_parameters", "catalog_contacts", "catalog_eventOptions", "catalog_eventOptionsListValues", "catalog_rim", "catalog_listOfPayments", "catalog_positions", "catalog_provider", "catalog_roles", "catalog_roleWebactions", "catalog_settingMobileApplication", "catalog_sku", "catalog_typesDepartures", "catalog_user", "document_checkList", "document_checkListActions", "document_cheque", "document_chequeNomenclature", "document_chequePayment", "document_event", "document_eventCheckList", "document_eventHistory", "document_eventParameters", "document_eventServicesMaterials", "document_eventTypeDepartures", "document_message", "changed_entities", "sync_info", "document_order", "document_orderPayment", "enum_orderPaymentTypes", "enum_orderStatus", "catalog_change_product_or_service_count_reasons", "document_route", "document_route_status_history", "document_cash_balance_status_history", "catalog_order_correction_reasons", "document_correction_order_photos", "location", "enum_messageTemplateType", "catalog_messageTemplates", "chat_message", "temporary_receipt", "document_eventServicesMaterials_marking", "document_chequeNomenclature_marking", "failed_photos", "photo_sync_info");
    }

    @Override
    public void clearAllTables() {
        // Room refuses to run this on the main thread, since every table is emptied and the file
        // may be vacuumed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // defer_foreign_keys exists only from API 21 on. Older devices must switch foreign keys
        // off entirely, and that has to happen before the transaction opens, because SQLite
        // ignores a change to foreign_keys inside a transaction.
        final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // All deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Deferred checks run only at commit. Once every table is empty there is nothing
                // left to violate, so the order of the DELETEs below cannot fail partway through.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            _db.execSQL("DELETE FROM `enum_checkListStatus`");
            _db.execSQL("DELETE FROM `enum_chequeType`");
            _db.execSQL("DELETE FROM `enum_positionPaymentType`");
            _db.execSQL("DELETE FROM `enum_statusEquipment`");
            _db.execSQL("DELETE FROM `enum_statusImportance`");
            _db.execSQL("DELETE FROM `enum_statusTasks`");
            _db.execSQL("DELETE FROM `enum_statusyEvents`");
            _db.execSQL("DELETE FROM `enum_typesDataParameters`");
            _db.execSQL("DELETE FROM `enum_typesEvents`");
            _db.execSQL("DELETE FROM `enum_vats`");
            _db.execSQL("DELETE FROM `enum_webActions`");
            _db.execSQL("DELETE FROM `enum_cash_balance_statuses`");
            _db.execSQL("DELETE FROM `enum_route_statuses`");
            _db.execSQL("DELETE FROM `catalog_accounts`");
            _db.execSQL("DELETE FROM `catalog_actions`");
            _db.execSQL("DELETE FROM `catalog_actionsValueList`");
            _db.execSQL("DELETE FROM `catalog_client`");
            _db.execSQL("DELETE FROM `catalog_clientAdditionalAddresses`");
            _db.execSQL("DELETE FROM `catalog_clientContacts`");
            _db.execSQL("DELETE FROM `catalog_clientOptions_listValues`");
            _db.execSQL("DELETE FROM `catalog_client_parameters`");
            _db.execSQL("DELETE FROM `catalog_contacts`");
            _db.execSQL("DELETE FROM `catalog_eventOptions`");
            _db.execSQL("DELETE FROM `catalog_eventOptionsListValues`");
            _db.execSQL("DELETE FROM `catalog_rim`");
            _db.execSQL("DELETE FROM `catalog_listOfPayments`");
            _db.execSQL("DELETE FROM `catalog_positions`");
            _db.execSQL("DELETE FROM `catalog_provider`");
            _db.execSQL("DELETE FROM `catalog_roles`");
            _db.execSQL("DELETE FROM `catalog_roleWebactions`");
            _db.execSQL("DELETE FROM `catalog_settingMobileApplication`");
            _db.execSQL("DELETE FROM `catalog_sku`");
            _db.execSQL("DELETE FROM `catalog_typesDepartures`");
            _db.execSQL("DELETE FROM `catalog_user`");
            _db.execSQL("DELETE FROM `document_checkList`");
            _db.execSQL("DELETE FROM `document_checkListActions`");
            _db.execSQL("DELETE FROM `document_cheque`");
            _db.execSQL("DELETE FROM `document_chequeNomenclature`");
            _db.execSQL("DELETE FROM `document_chequePayment`");
            _db.execSQL("DELETE FROM `document_event`");
            _db.execSQL("DELETE FROM `document_eventCheckList`");
            _db.execSQL("DELETE FROM `document_eventHistory`");
            _db.execSQL("DELETE FROM `document_eventParameters`");
            _db.execSQL("DELETE FROM `document_eventServicesMaterials`");
            _db.execSQL("DELETE FROM `document_eventTypeDepartures`");
            _db.execSQL("DELETE FROM `document_message`");
            _db.execSQL("DELETE FROM `changed_entities`");
            _db.execSQL("DELETE FROM `sync_info`");
            _db.execSQL("DELETE FROM `document_order`");
            _db.execSQL("DELETE FROM `document_orderPayment`");
            _db.execSQL("DELETE FROM `enum_orderPaymentTypes`");
            _db.execSQL("DELETE FROM `enum_orderStatus`");
            _db.execSQL("DELETE FROM `catalog_change_product_or_service_count_reasons`");
            _db.execSQL("DELETE FROM `document_route_status_history`");
            _db.execSQL("DELETE FROM `document_cash_balance_status_history`");
            _db.execSQL("DELETE FROM `document_route`");
            _db.execSQL("DELETE FROM `document_correction_order_photos`");
            _db.execSQL("DELETE FROM `catalog_order_correction_reasons`");
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `enum_messageTemplateType`");
            _db.execSQL("DELETE FROM `catalog_messageTemplates`");
            _db.execSQL("DELETE FROM `chat_message`");
            _db.execSQL("DELETE FROM `temporary_receipt`");
            _db.execSQL("DELETE FROM `document_eventServicesMaterials_marking`");
            _db.execSQL("DELETE FROM `document_chequeNomenclature_marking`");
            _db.execSQL("DELETE FROM `failed_photos`");
            _db.execSQL("DELETE FROM `photo_sync_info`");
            // If any DELETE throws, this is never reached, and endTransaction rolls back every
            // delete made so far.
            super.setTransactionSuccessful();
        } finally {
            // Foreign keys are switched back on only after the transaction closes, for the same
            // reason they were switched off before it opened.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction. If this method was called within an outer
            // transaction, the database is still in one here, so the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SynchronizationDao getSynchronizationDao() {
        // The fast path skips the lock once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (_synchronizationDao != null) {
            return _synchronizationDao;
        } else {
            synchronized(this) {
                if(_synchronizationDao == null) {
                    _synchronizationDao = new SynchronizationDao_Impl(this);
                }
                return _synchronizationDao;
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public OrderDao getOrderDao() {
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized(this) {
                if(_orderDao == null) {
                    _orderDao = new OrderDao_Impl(this);
                }
                return _orderDao;
            }
        }
    }

    @Override
    public EnumsDao getEnumsDao() {
        if (_enumsDao != null) {
            return _enumsDao;
        } else {
            synchronized(this) {
                if(_enumsDao == null) {
                    _enumsDao = new EnumsDao_Impl(this);
                }
                return _enumsDao;
            }
        }
    }

    @Override
    public ChangeSetDao getChangeSetDao() {
        if (_changeSetDao != null) {
            return _changeSetDao;
        } else {
            synchronized(this) {
                if(_changeSetDao == null) {
                    _changeSetDao = new ChangeSetDao_Impl(this);
                }
                return _changeSetDao;
            }
        }
    }

    @Override
    public OrderListDao getOrderListDao() {
        if (_orderListDao != null) {
            return _orderListDao;
        } else {
            synchronized(this) {
                if(_orderListDao == null) {
                    _orderListDao = new OrderListDao_Impl(this);
                }
                return _orderListDao;
            }
        }
    }

    @Override
    public EventServicesMaterialsDao getEventServiceMaterialsDao() {
        if (_eventServicesMaterialsDao != null) {
            return _eventServicesMaterialsDao;
        } else {
            synchronized(this) {
                if(_eventServicesMaterialsDao == null) {
                    _eventServicesMaterialsDao = new EventServicesMaterialsDao_Impl(this);
                }
                return _eventServicesMaterialsDao;
            }
        }
    }
}
