/*
 * Defines the app's Room database: it builds the SQLite schema at version 23, checks an existing
 * file against that schema, empties all tables on request, and hands out one shared object per DAO
 * type. Room's open helper drives the callback built in createOpenHelper. It calls createAllTables
 * for a new file, dropAllTables during a destructive migration, onValidateSchema after migrating,
 * and onOpen each time the file is opened. The same table list appears in createAllTables,
 * dropAllTables, onValidateSchema with its second half, createInvalidationTracker and
 * clearAllTables, so adding, renaming or removing a table means editing every one of those places.
 * Each DAO getter uses the database instance as its lock and caches its result in a volatile
 * field.
 */
package com.landetro.express.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.landetro.express.database.dao.ChatDao;
import com.landetro.express.database.dao.LocationDao;
import com.landetro.express.database.dao.PhotoDao;
import com.landetro.express.database.dao.PhotoSyncDao;
import com.landetro.express.database.dao.deprecated.ChangeSetDao;
import com.landetro.express.database.dao.deprecated.EnumsDao;
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao;
import com.landetro.express.database.dao.deprecated.OrderDao;
import com.landetro.express.database.dao.deprecated.OrderListDao;
import com.landetro.express.database.dao.deprecated.ReceiptDataAccess;
import com.landetro.express.database.dao.deprecated.SynchronizationDao;
import com.landetro.express.database.dao.deprecated.UserDao;
import com.landetro.express.database.dao.get.ChangeReasonsGetDao;
import com.landetro.express.database.dao.get.ClientGetDao;
import com.landetro.express.database.dao.get.EnumGetDao;
import com.landetro.express.database.dao.get.MessageTemplateDao;
import com.landetro.express.database.dao.get.NomenclatureGetDao;
import com.landetro.express.database.dao.get.OrderGetDao;
import com.landetro.express.database.dao.get.ReceiptGetDao;
import com.landetro.express.database.dao.get.RoleGetDao;
import com.landetro.express.database.dao.get.RouteGetDao;
import com.landetro.express.database.dao.get.SettingsGetDao;
import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.database.dao.get.UserGetDao;
import com.landetro.express.database.dao.set.ChangeEntitySetDao;
import com.landetro.express.database.dao.set.ClientSetDao;
import com.landetro.express.database.dao.set.NomenclatureSetDao;
import com.landetro.express.database.dao.set.OrderSetDao;
import com.landetro.express.database.dao.set.ReceiptSetDao;
import com.landetro.express.database.dao.set.RouteSetDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import androidx.room.InvalidationTracker;
import com.landetro.express.database.dao.ChatDao_Impl;
import com.landetro.express.database.dao.LocationDao_Impl;
import com.landetro.express.database.dao.PhotoDao_Impl;
import com.landetro.express.database.dao.PhotoSyncDao_Impl;
import com.landetro.express.database.dao.deprecated.ChangeSetDao_Impl;
import com.landetro.express.database.dao.deprecated.EnumsDao_Impl;
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao_Impl;
import com.landetro.express.database.dao.deprecated.OrderDao_Impl;
import com.landetro.express.database.dao.deprecated.OrderListDao_Impl;
import com.landetro.express.database.dao.deprecated.ReceiptDataAccess_Impl;
import com.landetro.express.database.dao.deprecated.SynchronizationDao_Impl;
import com.landetro.express.database.dao.deprecated.UserDao_Impl;
import com.landetro.express.database.dao.get.ChangeReasonsGetDao_Impl;
import com.landetro.express.database.dao.get.ClientGetDao_Impl;
import com.landetro.express.database.dao.get.EnumGetDao_Impl;
import com.landetro.express.database.dao.get.MessageTemplateDao_Impl;
import com.landetro.express.database.dao.get.NomenclatureGetDao_Impl;
import com.landetro.express.database.dao.get.OrderGetDao_Impl;
import com.landetro.express.database.dao.get.ReceiptGetDao_Impl;
import com.landetro.express.database.dao.get.RoleGetDao_Impl;
import com.landetro.express.database.dao.get.RouteGetDao_Impl;
import com.landetro.express.database.dao.get.SettingsGetDao_Impl;
import com.landetro.express.database.dao.get.SyncInfoGetDao_Impl;
import com.landetro.express.database.dao.get.UserGetDao_Impl;
import com.landetro.express.database.dao.set.ChangeEntitySetDao_Impl;
import com.landetro.express.database.dao.set.ClientSetDao_Impl;
import com.landetro.express.database.dao.set.NomenclatureSetDao_Impl;
import com.landetro.express.database.dao.set.OrderSetDao_Impl;
import com.landetro.express.database.dao.set.ReceiptSetDao_Impl;
import com.landetro.express.database.dao.set.RouteSetDao_Impl;
import java.util.Set;

/**
 * Concrete database that Room instantiates for the abstract superclass. It owns the schema
 * definition, the schema check, the table wipe and the lazily built DAO objects, and passes itself
 * to every DAO it creates so all DAOs share one connection and one invalidation tracker.
 */
@SuppressWarnings("unchecked")
public final class LandetroExpressDatabase_Impl extends LandetroExpressDatabase {
  /**
   * Cached DAO objects, one per DAO type, each null until its getter first runs. The fields are
   * volatile so that the unlocked null check in a getter sees an object fully built by another
   * thread. Each is assigned once, inside synchronized(this), and never cleared afterwards. This
   * one is filled by getOrderDao.
   */
  private volatile OrderDao _orderDao;

  /**
   * Filled by getOrderListDao.
   */
  private volatile OrderListDao _orderListDao;

  /**
   * Filled by getOrderGetQueries, whose name differs from the field's.
   */
  private volatile OrderGetDao _orderGetDao;

  /**
   * Filled by getRoleGetDao.
   */
  private volatile RoleGetDao _roleGetDao;

  /**
   * Filled by getSettingsGetDao.
   */
  private volatile SettingsGetDao _settingsGetDao;

  /**
   * Filled by getSyncInfoGetDao.
   */
  private volatile SyncInfoGetDao _syncInfoGetDao;

  /**
   * Filled by getOrderSetDao.
   */
  private volatile OrderSetDao _orderSetDao;

  /**
   * Filled by getNomenclatureGetDao.
   */
  private volatile NomenclatureGetDao _nomenclatureGetDao;

  /**
   * Filled by getNomenclatureSetDao.
   */
  private volatile NomenclatureSetDao _nomenclatureSetDao;

  /**
   * Filled by getReceiptGetDao.
   */
  private volatile ReceiptGetDao _receiptGetDao;

  /**
   * Filled by getReceiptSetDao.
   */
  private volatile ReceiptSetDao _receiptSetDao;

  /**
   * Filled by photoDao.
   */
  private volatile PhotoDao _photoDao;

  /**
   * Filled by receiptDataAccess.
   */
  private volatile ReceiptDataAccess _receiptDataAccess;

  /**
   * Filled by getMessageTemplateDao.
   */
  private volatile MessageTemplateDao _messageTemplateDao;

  /**
   * Filled by getChangedEntitySetDao; the field name has no "d" after "Change", unlike the getter.
   */
  private volatile ChangeEntitySetDao _changeEntitySetDao;

  /**
   * Filled by getChangeReasonsGetDao.
   */
  private volatile ChangeReasonsGetDao _changeReasonsGetDao;

  /**
   * Filled by getChangeSetDao.
   */
  private volatile ChangeSetDao _changeSetDao;

  /**
   * Filled by chatDao.
   */
  private volatile ChatDao _chatDao;

  /**
   * Filled by getClientGetDao.
   */
  private volatile ClientGetDao _clientGetDao;

  /**
   * Filled by getClientSetDao.
   */
  private volatile ClientSetDao _clientSetDao;

  /**
   * Filled by getEnumGetDao.
   */
  private volatile EnumGetDao _enumGetDao;

  /**
   * Filled by getEnumsDao.
   */
  private volatile EnumsDao _enumsDao;

  /**
   * Filled by getEventServiceMaterialsDao, whose name uses "Service" in the singular.
   */
  private volatile EventServicesMaterialsDao _eventServicesMaterialsDao;

  /**
   * Filled by locationDao.
   */
  private volatile LocationDao _locationDao;

  /**
   * Filled by photoSyncDao.
   */
  private volatile PhotoSyncDao _photoSyncDao;

  /**
   * Filled by getRouteGetDao.
   */
  private volatile RouteGetDao _routeGetDao;

  /**
   * Filled by getRouteSetDao.
   */
  private volatile RouteSetDao _routeSetDao;

  /**
   * Filled by getSynchronizationDao.
   */
  private volatile SynchronizationDao _synchronizationDao;

  /**
   * Filled by getUserDao.
   */
  private volatile UserDao _userDao;

  /**
   * Filled by getUserDaoGetQueries, whose name differs from the field's.
   */
  private volatile UserGetDao _userGetDao;

  /**
   * Builds the SQLite open helper for the file named in the configuration, wiring in a
   * RoomOpenHelper that holds every schema step as an anonymous delegate. Room calls this once
   * while initialising the database, so nothing in it runs per query; the returned helper is what
   * getOpenHelper later gives back.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 23 is the schema version Room compares with the version stored in the file to decide
    // whether migrations or a destructive rebuild must run. The first string passed after the
    // delegate is the same one createAllTables writes into room_master_table. On open, Room
    // compares the stored value with it to catch a schema that changed while the version number
    // did not.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      // Runs only for a brand-new file. Every statement uses IF NOT EXISTS, so a table that is
      // already present is kept as it is, not replaced. Foreign keys may name tables created
      // further down (document_cheque points at document_order, which comes later), because SQLite
      // looks up the parent table only when rows are written, not when the child table is created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The first eleven enum tables share one shape: a TEXT id primary key, two nullable
        // INTEGER timestamps, and nullable name and description. Only id is NOT NULL, so a row
        // with every other column null is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_checkListStatus` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_chequeType` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_positionPaymentType` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_statusEquipment` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_statusImportance` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_statusTasks` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // The table name is spelled statusyEvents, and the drop, validation, tracker and clear
        // statements all use that exact spelling; changing it in one place alone makes the schema
        // check fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_statusyEvents` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_typesDataParameters` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_typesEvents` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_vats` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_webActions` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // This table and enum_route_statuses, enum_orderPaymentTypes and enum_orderStatus drop the
        // timestamp columns and keep only id, name and description. enum_route_statuses and
        // enum_cash_balance_statuses are the parents of the status foreign keys in the two history
        // tables further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_cash_balance_statuses` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_route_statuses` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // isFolder and parent let rows form a tree inside the table. parent is plain TEXT with no
        // foreign key, so SQLite does not check that it names an existing row, and an orphaned
        // parent value is stored without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_accounts` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `isFolder` INTEGER, `parent` TEXT, `description` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        // Only id is NOT NULL; actionType is free text with no link to any enum table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_actions` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `description` TEXT, `code` TEXT, `actionType` TEXT, PRIMARY KEY(`id`))");
        // ref is nullable here, unlike the ref column of every other line-item table in this
        // schema, so a value row may exist without any owner. Note the column name Val with a
        // capital V.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_actionsValueList` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT, `lineNumber` INTEGER, `Val` TEXT, PRIMARY KEY(`id`))");
        // description and address are NOT NULL, so an insert leaving either null fails with a
        // constraint error. latitude and longitude are TEXT, not REAL as in the location table, so
        // numeric comparisons on them in SQL compare strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_client` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `description` TEXT NOT NULL, `code` TEXT, `latitude` TEXT, `longitude` TEXT, `address` TEXT NOT NULL, `contractor` TEXT, `clientINN` TEXT, `passportData` TEXT, PRIMARY KEY(`id`))");
        // Unlike its neighbours this table has no keyFieldTimestamp column. ref is NOT NULL but
        // carries no foreign key, so keeping it pointed at a real client is left to the code that
        // writes rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_clientAdditionalAddresses` (`id` TEXT NOT NULL, `timestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `description` TEXT, `latitude` TEXT, `longitude` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // Both ref and contact are NOT NULL; actual is a nullable INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_clientContacts` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `contact` TEXT NOT NULL, `actual` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_clientOptions_listValues` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `Val` TEXT, PRIMARY KEY(`id`))");
        // Stores parameter and Val pairs per owning ref row; neither the parameter nor the value
        // is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_client_parameters` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `parameter` TEXT, `Val` TEXT, PRIMARY KEY(`id`))");
        // description is the only required field besides id; tel and email are optional free text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_contacts` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `description` TEXT NOT NULL, `code` TEXT, `position` TEXT, `tel` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
        // dataTypeParameter is NOT NULL alongside description, so each option must name its data
        // type when stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_eventOptions` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `description` TEXT NOT NULL, `code` TEXT, `dataTypeParameter` TEXT NOT NULL, `displayingBma` INTEGER, `editingBma` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_eventOptionsListValues` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `Val` TEXT, PRIMARY KEY(`id`))");
        // The widest catalog table. Apart from id, only description and vat are NOT NULL. price is
        // TEXT, so ORDER BY price compares strings: a price of '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_rim` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `isFolder` INTEGER, `parent` TEXT, `description` TEXT NOT NULL, `code` TEXT, `price` TEXT, `service` INTEGER, `sku` TEXT, `provider` TEXT, `unit` TEXT, `vat` TEXT NOT NULL, `favorites` INTEGER, `isSocial` INTEGER, `isMarked` INTEGER, PRIMARY KEY(`id`))");
        // frNumber is an INTEGER NOT NULL, one of the few numeric columns in the catalogs that
        // cannot be left empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_listOfPayments` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `description` TEXT NOT NULL, `frNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both name and description are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_positions` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `name` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // name, tin, legalName and phoneNumber are all NOT NULL, so a provider row must carry
        // every one of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_provider` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `name` TEXT NOT NULL, `tin` TEXT NOT NULL, `legalName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // canManageSelf and root are NOT NULL INTEGER columns, so inserting a role with either
        // left null fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_roles` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `name` TEXT NOT NULL, `ident` TEXT NOT NULL, `description` TEXT NOT NULL, `canManageSelf` INTEGER NOT NULL, `root` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // role and webAction are both required, but neither has a foreign key to catalog_roles or
        // enum_webActions, so SQLite accepts values that match no row there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_roleWebactions` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `role` TEXT NOT NULL, `webAction` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Holds one setting per row, with dataType next to separate logic, numeric and string
        // value columns. None of the value columns is NOT NULL, so a row may have all three empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_settingMobileApplication` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `description` TEXT NOT NULL, `code` TEXT, `dataType` TEXT, `logicValue` INTEGER, `numericValue` INTEGER, `stringValue` TEXT, PRIMARY KEY(`id`))");
        // Same tree layout as catalog_accounts: isFolder and parent, with parent unchecked by any
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_sku` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `isFolder` INTEGER, `parent` TEXT, `description` TEXT NOT NULL, `code` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_typesDepartures` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `description` TEXT NOT NULL, `code` TEXT, PRIMARY KEY(`id`))");
        // description, userName, password and role are NOT NULL. document_route and location both
        // reference this table's id. While foreign_keys is on, deleting a user that still has
        // route or location rows fails, because both references use NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_user` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `predefined` INTEGER, `description` TEXT NOT NULL, `code` TEXT, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `userDb` TEXT, `email` TEXT, `userId` TEXT, `phone` TEXT, `role` TEXT NOT NULL, `language` TEXT, `aspNetUserId` TEXT, `position` TEXT, `inn` TEXT, PRIMARY KEY(`id`))");
        // date is stored as TEXT and is required; status has no foreign key to any enum table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_checkList` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `posted` INTEGER, `date` TEXT NOT NULL, `number` TEXT, `project` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_checkListActions` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `action` TEXT, `required` INTEGER, PRIMARY KEY(`id`))");
        // orderId is a nullable foreign key into document_order. A null orderId always passes; a
        // non-null one must match an existing order id whenever foreign keys are enforced.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_cheque` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `isFiscalCheque` INTEGER, `chequeType` TEXT, `positionPaymentType` TEXT, `client` TEXT, `isMainCheque` INTEGER, `originalSalesCheck` TEXT, `applicationForDelivery` TEXT, `dateOfCheckPrinting` TEXT, `shiftNumber` INTEGER, `totalAmount` TEXT, `fptrNumber` TEXT, `fiscalStorageNumber` TEXT, `documentNumberWithinTheShift` INTEGER, `fiscalSignOfTheDocument` TEXT, `latitude` TEXT, `longitude` TEXT, `gpsDateTIme` TEXT, `clientAddress` TEXT, `comment` TEXT, `phoneOrEmail` TEXT, `appliedTaxSystem` TEXT, `authorMA` TEXT, `clientPlace` TEXT, `orderId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `document_order`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexing the child column lets SQLite find a cheque by order quickly, and also speeds
        // the foreign key check run when an order row is deleted or its id changes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_cheque_orderId` ON `document_cheque` (`orderId`)");
        // This table has no timestamp columns. ref, rim, priceFact, amountFact, sumFact and vat
        // are all NOT NULL and all TEXT, so arithmetic done on them in SQL works on strings that
        // SQLite converts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_chequeNomenclature` (`id` TEXT NOT NULL, `ref` TEXT NOT NULL, `rim` TEXT NOT NULL, `priceFact` TEXT NOT NULL, `amountFact` TEXT NOT NULL, `sumFact` TEXT NOT NULL, `vat` TEXT NOT NULL, `discountAmount` TEXT, `ts` TEXT, `isDeleted` INTEGER, `lineNumber` INTEGER, `positionPaymentType` TEXT, `customsDeclaration` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))");
        // paymentType and paymentAmount are required; rrn and transactionId are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_chequePayment` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `paymentType` TEXT NOT NULL, `paymentAmount` TEXT NOT NULL, `rrn` TEXT, `transactionId` TEXT, PRIMARY KEY(`id`))");
        // Apart from id, only date, client and importance are required. failed_photos references
        // this table's id, so deleting an event that still has failed photos fails while foreign
        // keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_event` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER, `posted` INTEGER, `date` TEXT NOT NULL, `number` TEXT, `applicationJustification` TEXT, `client` TEXT NOT NULL, `divisionSource` TEXT, `kindEvent` TEXT, `anySale` INTEGER, `anyProblem` INTEGER, `startDatePlan` TEXT, `endDatePlan` TEXT, `actualStartDate` TEXT, `actualEndDate` TEXT, `author` TEXT, `userMa` TEXT, `comment` TEXT, `detailedDescription` TEXT, `commentContractor` TEXT, `targInteractions` TEXT, `resultInteractions` TEXT, `status` TEXT, `latitudeStart` TEXT, `longitudeStart` TEXT, `longitudeEnd` TEXT, `latitudeEnd` TEXT, `gpsTime` TEXT, `contactVisiting` TEXT, `typesDepartures` TEXT, `importance` TEXT NOT NULL, `address` TEXT, `numberOfExternalSystem` TEXT, `reward` TEXT, `subdivisionId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_eventCheckList` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `action` TEXT, `checkListRef` TEXT, `result` TEXT, `actionType` TEXT, `require` INTEGER, PRIMARY KEY(`id`))");
        // deletionMark is NOT NULL here, while in every other table that has it the column is
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_eventHistory` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `deletionMark` INTEGER NOT NULL, `date` TEXT NOT NULL, `status` TEXT NOT NULL, `event` TEXT NOT NULL, `author` TEXT, `userMa` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_eventParameters` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `parameter` TEXT, `Val` TEXT, PRIMARY KEY(`id`))");
        // Carries two nullable foreign keys: orderId into document_order, and changeReasonId into
        // catalog_change_product_or_service_count_reasons. Both parent tables are created later in
        // this method. document_eventServicesMaterials_marking in turn references this table's id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_eventServicesMaterials` (`id` TEXT NOT NULL, `ref` TEXT NOT NULL, `sku` TEXT, `price` TEXT, `discount` TEXT, `amountPlan` TEXT, `sumPlan` TEXT, `amountFact` TEXT, `sumFact` TEXT, `ts` TEXT, `orderId` TEXT, `paidSum` TEXT, `lineNumber` INTEGER, `isDeleted` INTEGER, `changeReasonId` TEXT, `nomenclatureCode` TEXT, `customsDeclaration` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `document_order`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`changeReasonId`) REFERENCES `catalog_change_product_or_service_count_reasons`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Four single-column indexes cover the two foreign keys plus ref and sku, the columns line
        // items are most likely looked up by.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_eventServicesMaterials_orderId` ON `document_eventServicesMaterials` (`orderId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_eventServicesMaterials_changeReasonId` ON `document_eventServicesMaterials` (`changeReasonId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_eventServicesMaterials_ref` ON `document_eventServicesMaterials` (`ref`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_eventServicesMaterials_sku` ON `document_eventServicesMaterials` (`sku`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_eventTypeDepartures` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `ref` TEXT NOT NULL, `lineNumber` INTEGER, `typeDeparture` TEXT, `active` INTEGER, PRIMARY KEY(`id`))");
        // isSms and text are both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_message` (`id` TEXT NOT NULL, `timestamp` INTEGER, `keyFieldTimestamp` INTEGER, `isDeleted` INTEGER, `isSms` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the rowid and SQLite never reuses a
        // value. If the highest id so far is 7 and that row is deleted, the next insert still gets
        // 8.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `changed_entities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `changedEntityId` TEXT NOT NULL, `tableName` TEXT NOT NULL, `dateTime` TEXT NOT NULL)");
        // The composite index on changedEntityId and tableName is not UNIQUE, so the same entity
        // can be logged any number of times.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_changed_entities_changedEntityId_tableName` ON `changed_entities` (`changedEntityId`, `tableName`)");
        // Every column is NOT NULL, including timestamp and isSuccess.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_info` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // status is required and indexed on its own. This table is the parent for the orderId
        // foreign keys in document_cheque, document_eventServicesMaterials and
        // document_correction_order_photos.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_order` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `number` TEXT, `description` TEXT, `isDeleted` INTEGER, `deletionMark` INTEGER, `isSocial` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_order_status` ON `document_order` (`status`)");
        // The composite index on ref and orderPaymentType serves lookups by ref alone, because ref
        // is its leftmost column, and by both columns together. A lookup by orderPaymentType alone
        // cannot use it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_orderPayment` (`id` TEXT NOT NULL, `ref` TEXT NOT NULL, `orderPaymentType` TEXT NOT NULL, `sum` TEXT NOT NULL, `lineNumber` INTEGER, `isDeleted` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_orderPayment_ref_orderPaymentType` ON `document_orderPayment` (`ref`, `orderPaymentType`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_orderPaymentTypes` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_orderStatus` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // isCompletelyRemoved is NOT NULL, so each reason must state it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_change_product_or_service_count_reasons` (`id` TEXT NOT NULL, `isDeleted` INTEGER, `description` TEXT NOT NULL, `isCompletelyRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // userId is a required foreign key into catalog_user. The unique index on userId and
        // startDateTime makes a plain INSERT of a second route for the same user with the
        // identical startDateTime text fail with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_route` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `startDateTime` TEXT NOT NULL, `endDateTime` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `catalog_user`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_document_route_userId_startDateTime` ON `document_route` (`userId`, `startDateTime`)");
        // status is a foreign key into enum_route_statuses, so with foreign keys on, the status id
        // must already exist in that table. The unique index forbids two rows with the same route,
        // status and dateTime text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_route_status_history` (`id` TEXT NOT NULL, `routeId` TEXT NOT NULL, `status` TEXT NOT NULL, `dateTime` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routeId`) REFERENCES `document_route`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`status`) REFERENCES `enum_route_statuses`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_document_route_status_history_routeId_status_dateTime` ON `document_route_status_history` (`routeId`, `status`, `dateTime`)");
        // Mirrors the route history table, but its status must exist in enum_cash_balance_statuses
        // and the indexes on routeId and status are separate and not unique, so repeated entries
        // are allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_cash_balance_status_history` (`id` TEXT NOT NULL, `routeId` TEXT NOT NULL, `status` TEXT NOT NULL, `cashAmount` TEXT NOT NULL, `dateTime` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routeId`) REFERENCES `document_route`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`status`) REFERENCES `enum_cash_balance_statuses`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_cash_balance_status_history_routeId` ON `document_cash_balance_status_history` (`routeId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_cash_balance_status_history_status` ON `document_cash_balance_status_history` (`status`)");
        // description is required; isDeleted is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_order_correction_reasons` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `isDeleted` INTEGER, PRIMARY KEY(`id`))");
        // Links an order, a photo id and a correction reason. Both orderId and correctionReasonId
        // are required foreign keys, and no index is declared on either.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_correction_order_photos` (`id` TEXT NOT NULL, `orderId` TEXT NOT NULL, `photoId` TEXT NOT NULL, `correctionReasonId` TEXT NOT NULL, `isDeleted` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `document_order`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`correctionReasonId`) REFERENCES `catalog_order_correction_reasons`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // id is declared last and uses AUTOINCREMENT, so ids keep growing even after rows are
        // deleted. The coordinate and motion columns are REAL NOT NULL. userId must match a
        // catalog_user row while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`userId` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `altitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`userId`) REFERENCES `catalog_user`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexed by dateTime so ordering or ranging over the TEXT timestamps does not scan the
        // whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_dateTime` ON `location` (`dateTime`)");
        // Unlike the other enum tables, this one has an isDeleted column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enum_messageTemplateType` (`id` TEXT NOT NULL, `isDeleted` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // templateType is free text with no foreign key to enum_messageTemplateType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_messageTemplates` (`id` TEXT NOT NULL, `isDeleted` INTEGER, `value` TEXT, `templateType` TEXT, PRIMARY KEY(`id`))");
        // status is an INTEGER NOT NULL, and both it and creationDate get their own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_creationDate` ON `chat_message` (`creationDate`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_status` ON `chat_message` (`status`)");
        // The primary key is event_id, so at most one stored receipt exists per event. order_id is
        // optional and indexed, and receiptJson is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `temporary_receipt` (`event_id` TEXT NOT NULL, `order_id` TEXT, `receiptJson` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_temporary_receipt_order_id` ON `temporary_receipt` (`order_id`)");
        // Each marking row must point at an existing document_eventServicesMaterials row through
        // servicesMaterialsId while foreign keys are on, so deleting a line item that still has
        // markings fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_eventServicesMaterials_marking` (`id` TEXT NOT NULL, `servicesMaterialsId` TEXT NOT NULL, `gtin` TEXT NOT NULL, `nomenclatureCode` TEXT NOT NULL, `scanNomenclatureCode` TEXT, `isDeleted` INTEGER, `isScanned` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`servicesMaterialsId`) REFERENCES `document_eventServicesMaterials`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_eventServicesMaterials_marking_servicesMaterialsId` ON `document_eventServicesMaterials_marking` (`servicesMaterialsId`)");
        // Same pattern as the line-item markings, but the parent is document_chequeNomenclature;
        // this table has no isScanned column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_chequeNomenclature_marking` (`id` TEXT NOT NULL, `chequeNomenclatureId` TEXT NOT NULL, `gtin` TEXT NOT NULL, `nomenclatureCode` TEXT NOT NULL, `scanNomenclatureCode` TEXT, `isDeleted` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`chequeNomenclatureId`) REFERENCES `document_chequeNomenclature`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_chequeNomenclature_marking_chequeNomenclatureId` ON `document_chequeNomenclature_marking` (`chequeNomenclatureId`)");
        // The primary key is photo_id, so a photo can appear only once regardless of event.
        // event_id must name an existing document_event row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `failed_photos` (`event_id` TEXT NOT NULL, `photo_id` TEXT NOT NULL, PRIMARY KEY(`photo_id`), FOREIGN KEY(`event_id`) REFERENCES `document_event`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_failed_photos_event_id` ON `failed_photos` (`event_id`)");
        // Same four required columns as sync_info, kept in a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_sync_info` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. It is not an entity, so dropAllTables, clearAllTables and
        // the invalidation tracker all leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity string. INSERT OR REPLACE keeps exactly one such row
        // even if this method runs again on a file where the row already exists.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f16c317d589a7857b193c0909972b0c5')");
      }

      // Used when Room rebuilds the database destructively: it drops every entity table in
      // creation order, then notifies each registered callback. A table's indexes go with it,
      // because SQLite drops them along with the table. room_master_table stays in place, and the
      // createAllTables that follows in the rebuild rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `enum_checkListStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_chequeType`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_positionPaymentType`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_statusEquipment`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_statusImportance`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_statusTasks`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_statusyEvents`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_typesDataParameters`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_typesEvents`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_vats`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_webActions`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_cash_balance_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_route_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_actionsValueList`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_client`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_clientAdditionalAddresses`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_clientContacts`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_clientOptions_listValues`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_client_parameters`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_eventOptions`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_eventOptionsListValues`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_rim`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_listOfPayments`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_positions`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_provider`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_roles`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_roleWebactions`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_settingMobileApplication`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_sku`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_typesDepartures`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_user`");
        _db.execSQL("DROP TABLE IF EXISTS `document_checkList`");
        _db.execSQL("DROP TABLE IF EXISTS `document_checkListActions`");
        _db.execSQL("DROP TABLE IF EXISTS `document_cheque`");
        _db.execSQL("DROP TABLE IF EXISTS `document_chequeNomenclature`");
        _db.execSQL("DROP TABLE IF EXISTS `document_chequePayment`");
        _db.execSQL("DROP TABLE IF EXISTS `document_event`");
        _db.execSQL("DROP TABLE IF EXISTS `document_eventCheckList`");
        _db.execSQL("DROP TABLE IF EXISTS `document_eventHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `document_eventParameters`");
        _db.execSQL("DROP TABLE IF EXISTS `document_eventServicesMaterials`");
        _db.execSQL("DROP TABLE IF EXISTS `document_eventTypeDepartures`");
        _db.execSQL("DROP TABLE IF EXISTS `document_message`");
        _db.execSQL("DROP TABLE IF EXISTS `changed_entities`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_info`");
        _db.execSQL("DROP TABLE IF EXISTS `document_order`");
        _db.execSQL("DROP TABLE IF EXISTS `document_orderPayment`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_orderPaymentTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_orderStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_change_product_or_service_count_reasons`");
        _db.execSQL("DROP TABLE IF EXISTS `document_route`");
        _db.execSQL("DROP TABLE IF EXISTS `document_route_status_history`");
        _db.execSQL("DROP TABLE IF EXISTS `document_cash_balance_status_history`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_order_correction_reasons`");
        _db.execSQL("DROP TABLE IF EXISTS `document_correction_order_photos`");
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `enum_messageTemplateType`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_messageTemplates`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_message`");
        _db.execSQL("DROP TABLE IF EXISTS `temporary_receipt`");
        _db.execSQL("DROP TABLE IF EXISTS `document_eventServicesMaterials_marking`");
        _db.execSQL("DROP TABLE IF EXISTS `document_chequeNomenclature_marking`");
        _db.execSQL("DROP TABLE IF EXISTS `failed_photos`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_sync_info`");
        // mCallbacks is null when no callbacks were registered. Otherwise the index loop calls
        // each callback in registration order, and only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called for a new file after createAllTables. It only forwards to registered callbacks, so
      // anything a callback inserts here lands in freshly created, empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Without registered callbacks nothing else happens on create; no rows are seeded by this
        // class.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the file is opened, after any create or migration step. The order matters:
      // the connection is stored first, then foreign keys are switched on, then the invalidation
      // tracker starts, and only then do user callbacks run, so they see a fully prepared
      // connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the live connection in the base class so queries issued from the callbacks below,
        // and later from DAOs, use it.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so it is turned on
        // here at every open. Without it, none of the FOREIGN KEY clauses above would be checked
        // on insert, update or delete.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the invalidation tracker on this connection, so writes to the tables listed in
        // createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after enforcement and change tracking are both active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration; Room's helper removes full-text-search sync triggers so they do
      // not fire while migrations reshape tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks, table by table in creation order, that the file's actual schema matches what the
      // entities expect. For each table it builds the expected TableInfo, reads the real one with
      // TableInfo.read, and returns a failed result at the first mismatch, naming only that table.
      // Room turns a failed result into an exception, so the database does not open. Any edit to a
      // CREATE statement needs the matching edit here, or the check fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a declared type, a NOT NULL flag, a primary-key position (1
        // for the first key column, 0 for none), a default value (null here, meaning no DEFAULT),
        // and a marker saying it comes from an entity. The map's initial capacity equals the
        // table's column count.
        final HashMap<String, TableInfo.Column> _columnsEnumCheckListStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumCheckListStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumCheckListStatus.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumCheckListStatus.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumCheckListStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumCheckListStatus.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the file's table must have no foreign keys and no indexes either,
        // because equality compares these sets too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumCheckListStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumCheckListStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumCheckListStatus = new TableInfo("enum_checkListStatus", _columnsEnumCheckListStatus, _foreignKeysEnumCheckListStatus, _indicesEnumCheckListStatus);
        // A table missing from the file reads back with no columns, so it also fails the equality
        // check below.
        final TableInfo _existingEnumCheckListStatus = TableInfo.read(_db, "enum_checkListStatus");
        // Equality compares columns, foreign keys and indexes. An extra column, a changed
        // nullability or a different key position in the file's table is enough to fail.
        if (!_infoEnumCheckListStatus.equals(_existingEnumCheckListStatus)) {
          // The message gives the table name and its entity class, then the expected and the found
          // descriptions, so a failing migration shows exactly which part differs.
          return new RoomOpenHelper.ValidationResult(false, "enum_checkListStatus(com.landetro.express.database.entities.enums.CheckListStatus).\n"
                  + " Expected:\n" + _infoEnumCheckListStatus + "\n"
                  + " Found:\n" + _existingEnumCheckListStatus);
        }
        // The next nine blocks repeat this five-column check for the other enum tables of the same
        // shape. Each returns at its own mismatch, so an error never names a later table while an
        // earlier one is also wrong.
        final HashMap<String, TableInfo.Column> _columnsEnumChequeType = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumChequeType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumChequeType.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumChequeType.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumChequeType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumChequeType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumChequeType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumChequeType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumChequeType = new TableInfo("enum_chequeType", _columnsEnumChequeType, _foreignKeysEnumChequeType, _indicesEnumChequeType);
        final TableInfo _existingEnumChequeType = TableInfo.read(_db, "enum_chequeType");
        if (!_infoEnumChequeType.equals(_existingEnumChequeType)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_chequeType(com.landetro.express.database.entities.enums.ChequeType).\n"
                  + " Expected:\n" + _infoEnumChequeType + "\n"
                  + " Found:\n" + _existingEnumChequeType);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumPositionPaymentType = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumPositionPaymentType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumPositionPaymentType.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumPositionPaymentType.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumPositionPaymentType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumPositionPaymentType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumPositionPaymentType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumPositionPaymentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumPositionPaymentType = new TableInfo("enum_positionPaymentType", _columnsEnumPositionPaymentType, _foreignKeysEnumPositionPaymentType, _indicesEnumPositionPaymentType);
        final TableInfo _existingEnumPositionPaymentType = TableInfo.read(_db, "enum_positionPaymentType");
        if (!_infoEnumPositionPaymentType.equals(_existingEnumPositionPaymentType)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_positionPaymentType(com.landetro.express.database.entities.enums.PositionPaymentType).\n"
                  + " Expected:\n" + _infoEnumPositionPaymentType + "\n"
                  + " Found:\n" + _existingEnumPositionPaymentType);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumStatusEquipment = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumStatusEquipment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusEquipment.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusEquipment.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusEquipment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusEquipment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumStatusEquipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumStatusEquipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumStatusEquipment = new TableInfo("enum_statusEquipment", _columnsEnumStatusEquipment, _foreignKeysEnumStatusEquipment, _indicesEnumStatusEquipment);
        final TableInfo _existingEnumStatusEquipment = TableInfo.read(_db, "enum_statusEquipment");
        if (!_infoEnumStatusEquipment.equals(_existingEnumStatusEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_statusEquipment(com.landetro.express.database.entities.enums.StatusEquipment).\n"
                  + " Expected:\n" + _infoEnumStatusEquipment + "\n"
                  + " Found:\n" + _existingEnumStatusEquipment);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumStatusImportance = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumStatusImportance.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusImportance.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusImportance.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusImportance.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusImportance.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumStatusImportance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumStatusImportance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumStatusImportance = new TableInfo("enum_statusImportance", _columnsEnumStatusImportance, _foreignKeysEnumStatusImportance, _indicesEnumStatusImportance);
        final TableInfo _existingEnumStatusImportance = TableInfo.read(_db, "enum_statusImportance");
        if (!_infoEnumStatusImportance.equals(_existingEnumStatusImportance)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_statusImportance(com.landetro.express.database.entities.enums.StatusImportance).\n"
                  + " Expected:\n" + _infoEnumStatusImportance + "\n"
                  + " Found:\n" + _existingEnumStatusImportance);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumStatusTasks = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumStatusTasks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusTasks.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusTasks.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusTasks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusTasks.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumStatusTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumStatusTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumStatusTasks = new TableInfo("enum_statusTasks", _columnsEnumStatusTasks, _foreignKeysEnumStatusTasks, _indicesEnumStatusTasks);
        final TableInfo _existingEnumStatusTasks = TableInfo.read(_db, "enum_statusTasks");
        if (!_infoEnumStatusTasks.equals(_existingEnumStatusTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_statusTasks(com.landetro.express.database.entities.enums.StatusTasks).\n"
                  + " Expected:\n" + _infoEnumStatusTasks + "\n"
                  + " Found:\n" + _existingEnumStatusTasks);
        }
        // Checked under the same statusyEvents spelling used when the table is created.
        final HashMap<String, TableInfo.Column> _columnsEnumStatusyEvents = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumStatusyEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusyEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusyEvents.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusyEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumStatusyEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumStatusyEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumStatusyEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumStatusyEvents = new TableInfo("enum_statusyEvents", _columnsEnumStatusyEvents, _foreignKeysEnumStatusyEvents, _indicesEnumStatusyEvents);
        final TableInfo _existingEnumStatusyEvents = TableInfo.read(_db, "enum_statusyEvents");
        if (!_infoEnumStatusyEvents.equals(_existingEnumStatusyEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_statusyEvents(com.landetro.express.database.entities.enums.StatusyEvents).\n"
                  + " Expected:\n" + _infoEnumStatusyEvents + "\n"
                  + " Found:\n" + _existingEnumStatusyEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumTypesDataParameters = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumTypesDataParameters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesDataParameters.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesDataParameters.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesDataParameters.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesDataParameters.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumTypesDataParameters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumTypesDataParameters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumTypesDataParameters = new TableInfo("enum_typesDataParameters", _columnsEnumTypesDataParameters, _foreignKeysEnumTypesDataParameters, _indicesEnumTypesDataParameters);
        final TableInfo _existingEnumTypesDataParameters = TableInfo.read(_db, "enum_typesDataParameters");
        if (!_infoEnumTypesDataParameters.equals(_existingEnumTypesDataParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_typesDataParameters(com.landetro.express.database.entities.enums.TypesDataParameters).\n"
                  + " Expected:\n" + _infoEnumTypesDataParameters + "\n"
                  + " Found:\n" + _existingEnumTypesDataParameters);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumTypesEvents = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumTypesEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesEvents.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumTypesEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumTypesEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumTypesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumTypesEvents = new TableInfo("enum_typesEvents", _columnsEnumTypesEvents, _foreignKeysEnumTypesEvents, _indicesEnumTypesEvents);
        final TableInfo _existingEnumTypesEvents = TableInfo.read(_db, "enum_typesEvents");
        if (!_infoEnumTypesEvents.equals(_existingEnumTypesEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_typesEvents(com.landetro.express.database.entities.enums.TypesEvents).\n"
                  + " Expected:\n" + _infoEnumTypesEvents + "\n"
                  + " Found:\n" + _existingEnumTypesEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumVats = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumVats.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumVats.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumVats.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumVats.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumVats.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumVats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumVats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumVats = new TableInfo("enum_vats", _columnsEnumVats, _foreignKeysEnumVats, _indicesEnumVats);
        final TableInfo _existingEnumVats = TableInfo.read(_db, "enum_vats");
        if (!_infoEnumVats.equals(_existingEnumVats)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_vats(com.landetro.express.database.entities.enums.Vats).\n"
                  + " Expected:\n" + _infoEnumVats + "\n"
                  + " Found:\n" + _existingEnumVats);
        }
        final HashMap<String, TableInfo.Column> _columnsEnumWebActions = new HashMap<String, TableInfo.Column>(5);
        _columnsEnumWebActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumWebActions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumWebActions.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumWebActions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumWebActions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumWebActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumWebActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumWebActions = new TableInfo("enum_webActions", _columnsEnumWebActions, _foreignKeysEnumWebActions, _indicesEnumWebActions);
        final TableInfo _existingEnumWebActions = TableInfo.read(_db, "enum_webActions");
        if (!_infoEnumWebActions.equals(_existingEnumWebActions)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_webActions(com.landetro.express.database.entities.enums.Webactions).\n"
                  + " Expected:\n" + _infoEnumWebActions + "\n"
                  + " Found:\n" + _existingEnumWebActions);
        }
        // The short enum tables expect only three columns. A file whose copy still has timestamp
        // or keyFieldTimestamp columns fails here.
        final HashMap<String, TableInfo.Column> _columnsEnumCashBalanceStatuses = new HashMap<String, TableInfo.Column>(3);
        _columnsEnumCashBalanceStatuses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumCashBalanceStatuses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumCashBalanceStatuses.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumCashBalanceStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumCashBalanceStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumCashBalanceStatuses = new TableInfo("enum_cash_balance_statuses", _columnsEnumCashBalanceStatuses, _foreignKeysEnumCashBalanceStatuses, _indicesEnumCashBalanceStatuses);
        final TableInfo _existingEnumCashBalanceStatuses = TableInfo.read(_db, "enum_cash_balance_statuses");
        if (!_infoEnumCashBalanceStatuses.equals(_existingEnumCashBalanceStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_cash_balance_statuses(com.landetro.express.database.entities.enums.CashBalanceStatuses).\n"
                  + " Expected:\n" + _infoEnumCashBalanceStatuses + "\n"
                  + " Found:\n" + _existingEnumCashBalanceStatuses);
        }
        // Same three-column expectation, for the parent table of the route status history foreign
        // key.
        final HashMap<String, TableInfo.Column> _columnsEnumRouteStatuses = new HashMap<String, TableInfo.Column>(3);
        _columnsEnumRouteStatuses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumRouteStatuses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumRouteStatuses.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumRouteStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumRouteStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumRouteStatuses = new TableInfo("enum_route_statuses", _columnsEnumRouteStatuses, _foreignKeysEnumRouteStatuses, _indicesEnumRouteStatuses);
        final TableInfo _existingEnumRouteStatuses = TableInfo.read(_db, "enum_route_statuses");
        if (!_infoEnumRouteStatuses.equals(_existingEnumRouteStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_route_statuses(com.landetro.express.database.entities.enums.RouteStatuses).\n"
                  + " Expected:\n" + _infoEnumRouteStatuses + "\n"
                  + " Found:\n" + _existingEnumRouteStatuses);
        }
        // Ten columns, of which only id is expected NOT NULL, and no foreign key on parent.
        final HashMap<String, TableInfo.Column> _columnsCatalogAccounts = new HashMap<String, TableInfo.Column>(10);
        _columnsCatalogAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogAccounts.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogAccounts = new TableInfo("catalog_accounts", _columnsCatalogAccounts, _foreignKeysCatalogAccounts, _indicesCatalogAccounts);
        final TableInfo _existingCatalogAccounts = TableInfo.read(_db, "catalog_accounts");
        if (!_infoCatalogAccounts.equals(_existingCatalogAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_accounts(com.landetro.express.database.entities.catalogs.Accounts).\n"
                  + " Expected:\n" + _infoCatalogAccounts + "\n"
                  + " Found:\n" + _existingCatalogAccounts);
        }
        // Nine columns, with only id required.
        final HashMap<String, TableInfo.Column> _columnsCatalogActions = new HashMap<String, TableInfo.Column>(9);
        _columnsCatalogActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActions.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogActions = new TableInfo("catalog_actions", _columnsCatalogActions, _foreignKeysCatalogActions, _indicesCatalogActions);
        final TableInfo _existingCatalogActions = TableInfo.read(_db, "catalog_actions");
        if (!_infoCatalogActions.equals(_existingCatalogActions)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_actions(com.landetro.express.database.entities.catalogs.Actions).\n"
                  + " Expected:\n" + _infoCatalogActions + "\n"
                  + " Found:\n" + _existingCatalogActions);
        }
        // ref is checked as nullable here, matching the CREATE statement. Other tables check ref
        // as NOT NULL, so copying a block from elsewhere would silently change this rule.
        final HashMap<String, TableInfo.Column> _columnsCatalogActionsValueList = new HashMap<String, TableInfo.Column>(7);
        _columnsCatalogActionsValueList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActionsValueList.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActionsValueList.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActionsValueList.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActionsValueList.put("ref", new TableInfo.Column("ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActionsValueList.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogActionsValueList.put("Val", new TableInfo.Column("Val", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogActionsValueList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogActionsValueList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogActionsValueList = new TableInfo("catalog_actionsValueList", _columnsCatalogActionsValueList, _foreignKeysCatalogActionsValueList, _indicesCatalogActionsValueList);
        final TableInfo _existingCatalogActionsValueList = TableInfo.read(_db, "catalog_actionsValueList");
        if (!_infoCatalogActionsValueList.equals(_existingCatalogActionsValueList)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_actionsValueList(com.landetro.express.database.entities.catalogs.ActionsValueList).\n"
                  + " Expected:\n" + _infoCatalogActionsValueList + "\n"
                  + " Found:\n" + _existingCatalogActionsValueList);
        }
        // description and address must be NOT NULL in the file. An older copy of the table where
        // address allowed null fails this check.
        final HashMap<String, TableInfo.Column> _columnsCatalogClient = new HashMap<String, TableInfo.Column>(14);
        _columnsCatalogClient.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("contractor", new TableInfo.Column("contractor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("clientINN", new TableInfo.Column("clientINN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClient.put("passportData", new TableInfo.Column("passportData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogClient = new TableInfo("catalog_client", _columnsCatalogClient, _foreignKeysCatalogClient, _indicesCatalogClient);
        final TableInfo _existingCatalogClient = TableInfo.read(_db, "catalog_client");
        if (!_infoCatalogClient.equals(_existingCatalogClient)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_client(com.landetro.express.database.entities.catalogs.Client).\n"
                  + " Expected:\n" + _infoCatalogClient + "\n"
                  + " Found:\n" + _existingCatalogClient);
        }
        // No keyFieldTimestamp is expected, so a file whose copy has that column fails even though
        // most neighbouring tables include it.
        final HashMap<String, TableInfo.Column> _columnsCatalogClientAdditionalAddresses = new HashMap<String, TableInfo.Column>(10);
        _columnsCatalogClientAdditionalAddresses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientAdditionalAddresses.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogClientAdditionalAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogClientAdditionalAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogClientAdditionalAddresses = new TableInfo("catalog_clientAdditionalAddresses", _columnsCatalogClientAdditionalAddresses, _foreignKeysCatalogClientAdditionalAddresses, _indicesCatalogClientAdditionalAddresses);
        final TableInfo _existingCatalogClientAdditionalAddresses = TableInfo.read(_db, "catalog_clientAdditionalAddresses");
        if (!_infoCatalogClientAdditionalAddresses.equals(_existingCatalogClientAdditionalAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_clientAdditionalAddresses(com.landetro.express.database.entities.catalogs.ClientAdditionalAddresses).\n"
                  + " Expected:\n" + _infoCatalogClientAdditionalAddresses + "\n"
                  + " Found:\n" + _existingCatalogClientAdditionalAddresses);
        }
        // ref and contact are the required columns besides id.
        final HashMap<String, TableInfo.Column> _columnsCatalogClientContacts = new HashMap<String, TableInfo.Column>(8);
        _columnsCatalogClientContacts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientContacts.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientContacts.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientContacts.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientContacts.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientContacts.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientContacts.put("contact", new TableInfo.Column("contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientContacts.put("actual", new TableInfo.Column("actual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogClientContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogClientContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogClientContacts = new TableInfo("catalog_clientContacts", _columnsCatalogClientContacts, _foreignKeysCatalogClientContacts, _indicesCatalogClientContacts);
        final TableInfo _existingCatalogClientContacts = TableInfo.read(_db, "catalog_clientContacts");
        if (!_infoCatalogClientContacts.equals(_existingCatalogClientContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_clientContacts(com.landetro.express.database.entities.catalogs.ClientContacts).\n"
                  + " Expected:\n" + _infoCatalogClientContacts + "\n"
                  + " Found:\n" + _existingCatalogClientContacts);
        }
        // ref is the only required column besides id.
        final HashMap<String, TableInfo.Column> _columnsCatalogClientOptionsListValues = new HashMap<String, TableInfo.Column>(7);
        _columnsCatalogClientOptionsListValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientOptionsListValues.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientOptionsListValues.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientOptionsListValues.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientOptionsListValues.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientOptionsListValues.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientOptionsListValues.put("Val", new TableInfo.Column("Val", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogClientOptionsListValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogClientOptionsListValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogClientOptionsListValues = new TableInfo("catalog_clientOptions_listValues", _columnsCatalogClientOptionsListValues, _foreignKeysCatalogClientOptionsListValues, _indicesCatalogClientOptionsListValues);
        final TableInfo _existingCatalogClientOptionsListValues = TableInfo.read(_db, "catalog_clientOptions_listValues");
        if (!_infoCatalogClientOptionsListValues.equals(_existingCatalogClientOptionsListValues)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_clientOptions_listValues(com.landetro.express.database.entities.catalogs.ClientOptionsListValues).\n"
                  + " Expected:\n" + _infoCatalogClientOptionsListValues + "\n"
                  + " Found:\n" + _existingCatalogClientOptionsListValues);
        }
        // Expects eight columns, with ref required and parameter and Val optional.
        final HashMap<String, TableInfo.Column> _columnsCatalogClientParameters = new HashMap<String, TableInfo.Column>(8);
        _columnsCatalogClientParameters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientParameters.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientParameters.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientParameters.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientParameters.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientParameters.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientParameters.put("parameter", new TableInfo.Column("parameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogClientParameters.put("Val", new TableInfo.Column("Val", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogClientParameters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogClientParameters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogClientParameters = new TableInfo("catalog_client_parameters", _columnsCatalogClientParameters, _foreignKeysCatalogClientParameters, _indicesCatalogClientParameters);
        final TableInfo _existingCatalogClientParameters = TableInfo.read(_db, "catalog_client_parameters");
        if (!_infoCatalogClientParameters.equals(_existingCatalogClientParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_client_parameters(com.landetro.express.database.entities.catalogs.ClientParameters).\n"
                  + " Expected:\n" + _infoCatalogClientParameters + "\n"
                  + " Found:\n" + _existingCatalogClientParameters);
        }
        // Eleven columns; only id and description are required.
        final HashMap<String, TableInfo.Column> _columnsCatalogContacts = new HashMap<String, TableInfo.Column>(11);
        _columnsCatalogContacts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogContacts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogContacts = new TableInfo("catalog_contacts", _columnsCatalogContacts, _foreignKeysCatalogContacts, _indicesCatalogContacts);
        final TableInfo _existingCatalogContacts = TableInfo.read(_db, "catalog_contacts");
        if (!_infoCatalogContacts.equals(_existingCatalogContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_contacts(com.landetro.express.database.entities.catalogs.Contacts).\n"
                  + " Expected:\n" + _infoCatalogContacts + "\n"
                  + " Found:\n" + _existingCatalogContacts);
        }
        // description and dataTypeParameter are the required columns besides id.
        final HashMap<String, TableInfo.Column> _columnsCatalogEventOptions = new HashMap<String, TableInfo.Column>(11);
        _columnsCatalogEventOptions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("dataTypeParameter", new TableInfo.Column("dataTypeParameter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("displayingBma", new TableInfo.Column("displayingBma", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptions.put("editingBma", new TableInfo.Column("editingBma", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogEventOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogEventOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogEventOptions = new TableInfo("catalog_eventOptions", _columnsCatalogEventOptions, _foreignKeysCatalogEventOptions, _indicesCatalogEventOptions);
        final TableInfo _existingCatalogEventOptions = TableInfo.read(_db, "catalog_eventOptions");
        if (!_infoCatalogEventOptions.equals(_existingCatalogEventOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_eventOptions(com.landetro.express.database.entities.catalogs.EventOptions).\n"
                  + " Expected:\n" + _infoCatalogEventOptions + "\n"
                  + " Found:\n" + _existingCatalogEventOptions);
        }
        // Same seven-column line-item layout as the other list-value tables, with ref required.
        final HashMap<String, TableInfo.Column> _columnsCatalogEventOptionsListValues = new HashMap<String, TableInfo.Column>(7);
        _columnsCatalogEventOptionsListValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptionsListValues.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptionsListValues.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptionsListValues.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptionsListValues.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptionsListValues.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogEventOptionsListValues.put("Val", new TableInfo.Column("Val", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogEventOptionsListValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogEventOptionsListValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogEventOptionsListValues = new TableInfo("catalog_eventOptionsListValues", _columnsCatalogEventOptionsListValues, _foreignKeysCatalogEventOptionsListValues, _indicesCatalogEventOptionsListValues);
        final TableInfo _existingCatalogEventOptionsListValues = TableInfo.read(_db, "catalog_eventOptionsListValues");
        if (!_infoCatalogEventOptionsListValues.equals(_existingCatalogEventOptionsListValues)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_eventOptionsListValues(com.landetro.express.database.entities.catalogs.EventOptionsListValues).\n"
                  + " Expected:\n" + _infoCatalogEventOptionsListValues + "\n"
                  + " Found:\n" + _existingCatalogEventOptionsListValues);
        }
        // Nineteen columns; besides id, only description and vat are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCatalogRim = new HashMap<String, TableInfo.Column>(19);
        _columnsCatalogRim.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("service", new TableInfo.Column("service", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("vat", new TableInfo.Column("vat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("favorites", new TableInfo.Column("favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("isSocial", new TableInfo.Column("isSocial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRim.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogRim = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogRim = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogRim = new TableInfo("catalog_rim", _columnsCatalogRim, _foreignKeysCatalogRim, _indicesCatalogRim);
        final TableInfo _existingCatalogRim = TableInfo.read(_db, "catalog_rim");
        if (!_infoCatalogRim.equals(_existingCatalogRim)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_rim(com.landetro.express.database.entities.catalogs.GoodsAndServices).\n"
                  + " Expected:\n" + _infoCatalogRim + "\n"
                  + " Found:\n" + _existingCatalogRim);
        }
        // frNumber must be INTEGER NOT NULL in the file, along with description.
        final HashMap<String, TableInfo.Column> _columnsCatalogListOfPayments = new HashMap<String, TableInfo.Column>(6);
        _columnsCatalogListOfPayments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogListOfPayments.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogListOfPayments.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogListOfPayments.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogListOfPayments.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogListOfPayments.put("frNumber", new TableInfo.Column("frNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogListOfPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogListOfPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogListOfPayments = new TableInfo("catalog_listOfPayments", _columnsCatalogListOfPayments, _foreignKeysCatalogListOfPayments, _indicesCatalogListOfPayments);
        final TableInfo _existingCatalogListOfPayments = TableInfo.read(_db, "catalog_listOfPayments");
        if (!_infoCatalogListOfPayments.equals(_existingCatalogListOfPayments)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_listOfPayments(com.landetro.express.database.entities.catalogs.ListOfPayments).\n"
                  + " Expected:\n" + _infoCatalogListOfPayments + "\n"
                  + " Found:\n" + _existingCatalogListOfPayments);
        }
        // name and description are both expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCatalogPositions = new HashMap<String, TableInfo.Column>(7);
        _columnsCatalogPositions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogPositions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogPositions.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogPositions.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogPositions.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogPositions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogPositions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogPositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogPositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogPositions = new TableInfo("catalog_positions", _columnsCatalogPositions, _foreignKeysCatalogPositions, _indicesCatalogPositions);
        final TableInfo _existingCatalogPositions = TableInfo.read(_db, "catalog_positions");
        if (!_infoCatalogPositions.equals(_existingCatalogPositions)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_positions(com.landetro.express.database.entities.catalogs.Positions).\n"
                  + " Expected:\n" + _infoCatalogPositions + "\n"
                  + " Found:\n" + _existingCatalogPositions);
        }
        // name, tin, legalName and phoneNumber are all expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCatalogProvider = new HashMap<String, TableInfo.Column>(9);
        _columnsCatalogProvider.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("tin", new TableInfo.Column("tin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("legalName", new TableInfo.Column("legalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogProvider.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogProvider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogProvider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogProvider = new TableInfo("catalog_provider", _columnsCatalogProvider, _foreignKeysCatalogProvider, _indicesCatalogProvider);
        final TableInfo _existingCatalogProvider = TableInfo.read(_db, "catalog_provider");
        if (!_infoCatalogProvider.equals(_existingCatalogProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_provider(com.landetro.express.database.entities.catalogs.Provider).\n"
                  + " Expected:\n" + _infoCatalogProvider + "\n"
                  + " Found:\n" + _existingCatalogProvider);
        }
        // Five non-key columns are expected NOT NULL: name, ident, description, canManageSelf and
        // root.
        final HashMap<String, TableInfo.Column> _columnsCatalogRoles = new HashMap<String, TableInfo.Column>(10);
        _columnsCatalogRoles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("ident", new TableInfo.Column("ident", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("canManageSelf", new TableInfo.Column("canManageSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoles.put("root", new TableInfo.Column("root", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogRoles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogRoles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogRoles = new TableInfo("catalog_roles", _columnsCatalogRoles, _foreignKeysCatalogRoles, _indicesCatalogRoles);
        final TableInfo _existingCatalogRoles = TableInfo.read(_db, "catalog_roles");
        if (!_infoCatalogRoles.equals(_existingCatalogRoles)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_roles(com.landetro.express.database.entities.catalogs.Roles).\n"
                  + " Expected:\n" + _infoCatalogRoles + "\n"
                  + " Found:\n" + _existingCatalogRoles);
        }
        // role and webAction are required, and no foreign keys are expected.
        final HashMap<String, TableInfo.Column> _columnsCatalogRoleWebactions = new HashMap<String, TableInfo.Column>(6);
        _columnsCatalogRoleWebactions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoleWebactions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoleWebactions.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoleWebactions.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoleWebactions.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogRoleWebactions.put("webAction", new TableInfo.Column("webAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogRoleWebactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogRoleWebactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogRoleWebactions = new TableInfo("catalog_roleWebactions", _columnsCatalogRoleWebactions, _foreignKeysCatalogRoleWebactions, _indicesCatalogRoleWebactions);
        final TableInfo _existingCatalogRoleWebactions = TableInfo.read(_db, "catalog_roleWebactions");
        if (!_infoCatalogRoleWebactions.equals(_existingCatalogRoleWebactions)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_roleWebactions(com.landetro.express.database.entities.catalogs.RoleWebactions).\n"
                  + " Expected:\n" + _infoCatalogRoleWebactions + "\n"
                  + " Found:\n" + _existingCatalogRoleWebactions);
        }
        // Twelve columns; only description is required besides id.
        final HashMap<String, TableInfo.Column> _columnsCatalogSettingMobileApplication = new HashMap<String, TableInfo.Column>(12);
        _columnsCatalogSettingMobileApplication.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("logicValue", new TableInfo.Column("logicValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("numericValue", new TableInfo.Column("numericValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSettingMobileApplication.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogSettingMobileApplication = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogSettingMobileApplication = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogSettingMobileApplication = new TableInfo("catalog_settingMobileApplication", _columnsCatalogSettingMobileApplication, _foreignKeysCatalogSettingMobileApplication, _indicesCatalogSettingMobileApplication);
        final TableInfo _existingCatalogSettingMobileApplication = TableInfo.read(_db, "catalog_settingMobileApplication");
        if (!_infoCatalogSettingMobileApplication.equals(_existingCatalogSettingMobileApplication)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_settingMobileApplication(com.landetro.express.database.entities.catalogs.SettingMobileApplication).\n"
                  + " Expected:\n" + _infoCatalogSettingMobileApplication + "\n"
                  + " Found:\n" + _existingCatalogSettingMobileApplication);
        }
        // Ten columns with the tree layout; description is required.
        final HashMap<String, TableInfo.Column> _columnsCatalogSku = new HashMap<String, TableInfo.Column>(10);
        _columnsCatalogSku.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogSku.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogSku = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogSku = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogSku = new TableInfo("catalog_sku", _columnsCatalogSku, _foreignKeysCatalogSku, _indicesCatalogSku);
        final TableInfo _existingCatalogSku = TableInfo.read(_db, "catalog_sku");
        if (!_infoCatalogSku.equals(_existingCatalogSku)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_sku(com.landetro.express.database.entities.catalogs.SKU).\n"
                  + " Expected:\n" + _infoCatalogSku + "\n"
                  + " Found:\n" + _existingCatalogSku);
        }
        // Eight columns; description is required.
        final HashMap<String, TableInfo.Column> _columnsCatalogTypesDepartures = new HashMap<String, TableInfo.Column>(8);
        _columnsCatalogTypesDepartures.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogTypesDepartures.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogTypesDepartures.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogTypesDepartures.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogTypesDepartures.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogTypesDepartures.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogTypesDepartures.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogTypesDepartures.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogTypesDepartures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogTypesDepartures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogTypesDepartures = new TableInfo("catalog_typesDepartures", _columnsCatalogTypesDepartures, _foreignKeysCatalogTypesDepartures, _indicesCatalogTypesDepartures);
        final TableInfo _existingCatalogTypesDepartures = TableInfo.read(_db, "catalog_typesDepartures");
        if (!_infoCatalogTypesDepartures.equals(_existingCatalogTypesDepartures)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_typesDepartures(com.landetro.express.database.entities.catalogs.TypesDepartures).\n"
                  + " Expected:\n" + _infoCatalogTypesDepartures + "\n"
                  + " Found:\n" + _existingCatalogTypesDepartures);
        }
        // Nineteen columns; description, userName, password and role are required. No foreign keys
        // are expected here, even though other tables point at this one.
        final HashMap<String, TableInfo.Column> _columnsCatalogUser = new HashMap<String, TableInfo.Column>(19);
        _columnsCatalogUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("predefined", new TableInfo.Column("predefined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("userDb", new TableInfo.Column("userDb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("aspNetUserId", new TableInfo.Column("aspNetUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogUser.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogUser = new TableInfo("catalog_user", _columnsCatalogUser, _foreignKeysCatalogUser, _indicesCatalogUser);
        final TableInfo _existingCatalogUser = TableInfo.read(_db, "catalog_user");
        if (!_infoCatalogUser.equals(_existingCatalogUser)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_user(com.landetro.express.database.entities.catalogs.User).\n"
                  + " Expected:\n" + _infoCatalogUser + "\n"
                  + " Found:\n" + _existingCatalogUser);
        }
        // date is the only required column besides id.
        final HashMap<String, TableInfo.Column> _columnsDocumentCheckList = new HashMap<String, TableInfo.Column>(10);
        _columnsDocumentCheckList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("posted", new TableInfo.Column("posted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("project", new TableInfo.Column("project", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentCheckList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentCheckList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentCheckList = new TableInfo("document_checkList", _columnsDocumentCheckList, _foreignKeysDocumentCheckList, _indicesDocumentCheckList);
        final TableInfo _existingDocumentCheckList = TableInfo.read(_db, "document_checkList");
        if (!_infoDocumentCheckList.equals(_existingDocumentCheckList)) {
          return new RoomOpenHelper.ValidationResult(false, "document_checkList(com.landetro.express.database.entities.documents.CheckList).\n"
                  + " Expected:\n" + _infoDocumentCheckList + "\n"
                  + " Found:\n" + _existingDocumentCheckList);
        }
        // ref is required; action and required are optional.
        final HashMap<String, TableInfo.Column> _columnsDocumentCheckListActions = new HashMap<String, TableInfo.Column>(8);
        _columnsDocumentCheckListActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckListActions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckListActions.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckListActions.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckListActions.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckListActions.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckListActions.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheckListActions.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentCheckListActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentCheckListActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentCheckListActions = new TableInfo("document_checkListActions", _columnsDocumentCheckListActions, _foreignKeysDocumentCheckListActions, _indicesDocumentCheckListActions);
        final TableInfo _existingDocumentCheckListActions = TableInfo.read(_db, "document_checkListActions");
        if (!_infoDocumentCheckListActions.equals(_existingDocumentCheckListActions)) {
          return new RoomOpenHelper.ValidationResult(false, "document_checkListActions(com.landetro.express.database.entities.documents.CheckListActions).\n"
                  + " Expected:\n" + _infoDocumentCheckListActions + "\n"
                  + " Found:\n" + _existingDocumentCheckListActions);
        }
        // Twenty-eight columns, one foreign key and one index are expected. A file missing the
        // orderId index fails even when every column matches.
        final HashMap<String, TableInfo.Column> _columnsDocumentCheque = new HashMap<String, TableInfo.Column>(28);
        _columnsDocumentCheque.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("isFiscalCheque", new TableInfo.Column("isFiscalCheque", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("chequeType", new TableInfo.Column("chequeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("positionPaymentType", new TableInfo.Column("positionPaymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("client", new TableInfo.Column("client", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("isMainCheque", new TableInfo.Column("isMainCheque", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("originalSalesCheck", new TableInfo.Column("originalSalesCheck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("applicationForDelivery", new TableInfo.Column("applicationForDelivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("dateOfCheckPrinting", new TableInfo.Column("dateOfCheckPrinting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("shiftNumber", new TableInfo.Column("shiftNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("fptrNumber", new TableInfo.Column("fptrNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("fiscalStorageNumber", new TableInfo.Column("fiscalStorageNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("documentNumberWithinTheShift", new TableInfo.Column("documentNumberWithinTheShift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("fiscalSignOfTheDocument", new TableInfo.Column("fiscalSignOfTheDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("gpsDateTIme", new TableInfo.Column("gpsDateTIme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("clientAddress", new TableInfo.Column("clientAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("phoneOrEmail", new TableInfo.Column("phoneOrEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("appliedTaxSystem", new TableInfo.Column("appliedTaxSystem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("authorMA", new TableInfo.Column("authorMA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("clientPlace", new TableInfo.Column("clientPlace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCheque.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Sized for the single expected foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentCheque = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. Both actions here are NO ACTION, so swapping them
        // would not change the outcome.
        _foreignKeysDocumentCheque.add(new TableInfo.ForeignKey("document_order", "NO ACTION", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentCheque = new HashSet<TableInfo.Index>(1);
        // The arguments are the index name, whether it is UNIQUE, and its columns in order; a
        // different name in the file counts as a mismatch.
        _indicesDocumentCheque.add(new TableInfo.Index("index_document_cheque_orderId", false, Arrays.asList("orderId")));
        final TableInfo _infoDocumentCheque = new TableInfo("document_cheque", _columnsDocumentCheque, _foreignKeysDocumentCheque, _indicesDocumentCheque);
        final TableInfo _existingDocumentCheque = TableInfo.read(_db, "document_cheque");
        if (!_infoDocumentCheque.equals(_existingDocumentCheque)) {
          return new RoomOpenHelper.ValidationResult(false, "document_cheque(com.landetro.express.database.entities.documents.Cheque).\n"
                  + " Expected:\n" + _infoDocumentCheque + "\n"
                  + " Found:\n" + _existingDocumentCheque);
        }
        // ref, rim, priceFact, amountFact, sumFact and vat are expected NOT NULL, and no timestamp
        // columns are expected.
        final HashMap<String, TableInfo.Column> _columnsDocumentChequeNomenclature = new HashMap<String, TableInfo.Column>(14);
        _columnsDocumentChequeNomenclature.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("rim", new TableInfo.Column("rim", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("priceFact", new TableInfo.Column("priceFact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("amountFact", new TableInfo.Column("amountFact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("sumFact", new TableInfo.Column("sumFact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("vat", new TableInfo.Column("vat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("ts", new TableInfo.Column("ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("positionPaymentType", new TableInfo.Column("positionPaymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("customsDeclaration", new TableInfo.Column("customsDeclaration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclature.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentChequeNomenclature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentChequeNomenclature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentChequeNomenclature = new TableInfo("document_chequeNomenclature", _columnsDocumentChequeNomenclature, _foreignKeysDocumentChequeNomenclature, _indicesDocumentChequeNomenclature);
        final TableInfo _existingDocumentChequeNomenclature = TableInfo.read(_db, "document_chequeNomenclature");
        if (!_infoDocumentChequeNomenclature.equals(_existingDocumentChequeNomenclature)) {
          return new RoomOpenHelper.ValidationResult(false, "document_chequeNomenclature(com.landetro.express.database.entities.documents.ChequeNomenclature).\n"
                  + " Expected:\n" + _infoDocumentChequeNomenclature + "\n"
                  + " Found:\n" + _existingDocumentChequeNomenclature);
        }
        // ref, paymentType and paymentAmount are required.
        final HashMap<String, TableInfo.Column> _columnsDocumentChequePayment = new HashMap<String, TableInfo.Column>(10);
        _columnsDocumentChequePayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("paymentType", new TableInfo.Column("paymentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("paymentAmount", new TableInfo.Column("paymentAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequePayment.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentChequePayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentChequePayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentChequePayment = new TableInfo("document_chequePayment", _columnsDocumentChequePayment, _foreignKeysDocumentChequePayment, _indicesDocumentChequePayment);
        final TableInfo _existingDocumentChequePayment = TableInfo.read(_db, "document_chequePayment");
        if (!_infoDocumentChequePayment.equals(_existingDocumentChequePayment)) {
          return new RoomOpenHelper.ValidationResult(false, "document_chequePayment(com.landetro.express.database.entities.documents.ChequePayment).\n"
                  + " Expected:\n" + _infoDocumentChequePayment + "\n"
                  + " Found:\n" + _existingDocumentChequePayment);
        }
        // Thirty-eight columns; only id, date, client and importance are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDocumentEvent = new HashMap<String, TableInfo.Column>(38);
        _columnsDocumentEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("posted", new TableInfo.Column("posted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("applicationJustification", new TableInfo.Column("applicationJustification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("client", new TableInfo.Column("client", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("divisionSource", new TableInfo.Column("divisionSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("kindEvent", new TableInfo.Column("kindEvent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("anySale", new TableInfo.Column("anySale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("anyProblem", new TableInfo.Column("anyProblem", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("startDatePlan", new TableInfo.Column("startDatePlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("endDatePlan", new TableInfo.Column("endDatePlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("actualStartDate", new TableInfo.Column("actualStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("actualEndDate", new TableInfo.Column("actualEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("userMa", new TableInfo.Column("userMa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("detailedDescription", new TableInfo.Column("detailedDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("commentContractor", new TableInfo.Column("commentContractor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("targInteractions", new TableInfo.Column("targInteractions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("resultInteractions", new TableInfo.Column("resultInteractions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("latitudeStart", new TableInfo.Column("latitudeStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("longitudeStart", new TableInfo.Column("longitudeStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("longitudeEnd", new TableInfo.Column("longitudeEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("latitudeEnd", new TableInfo.Column("latitudeEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("gpsTime", new TableInfo.Column("gpsTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("contactVisiting", new TableInfo.Column("contactVisiting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("typesDepartures", new TableInfo.Column("typesDepartures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("importance", new TableInfo.Column("importance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("numberOfExternalSystem", new TableInfo.Column("numberOfExternalSystem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("reward", new TableInfo.Column("reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEvent.put("subdivisionId", new TableInfo.Column("subdivisionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentEvent = new TableInfo("document_event", _columnsDocumentEvent, _foreignKeysDocumentEvent, _indicesDocumentEvent);
        final TableInfo _existingDocumentEvent = TableInfo.read(_db, "document_event");
        if (!_infoDocumentEvent.equals(_existingDocumentEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "document_event(com.landetro.express.database.entities.documents.Event).\n"
                  + " Expected:\n" + _infoDocumentEvent + "\n"
                  + " Found:\n" + _existingDocumentEvent);
        }
        // Eleven columns; ref is required.
        final HashMap<String, TableInfo.Column> _columnsDocumentEventCheckList = new HashMap<String, TableInfo.Column>(11);
        _columnsDocumentEventCheckList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("checkListRef", new TableInfo.Column("checkListRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventCheckList.put("require", new TableInfo.Column("require", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentEventCheckList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentEventCheckList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentEventCheckList = new TableInfo("document_eventCheckList", _columnsDocumentEventCheckList, _foreignKeysDocumentEventCheckList, _indicesDocumentEventCheckList);
        final TableInfo _existingDocumentEventCheckList = TableInfo.read(_db, "document_eventCheckList");
        if (!_infoDocumentEventCheckList.equals(_existingDocumentEventCheckList)) {
          return new RoomOpenHelper.ValidationResult(false, "document_eventCheckList(com.landetro.express.database.entities.documents.EventCheckList).\n"
                  + " Expected:\n" + _infoDocumentEventCheckList + "\n"
                  + " Found:\n" + _existingDocumentEventCheckList);
        }
        // deletionMark is expected NOT NULL here, together with date, status and event.
        final HashMap<String, TableInfo.Column> _columnsDocumentEventHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsDocumentEventHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventHistory.put("userMa", new TableInfo.Column("userMa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentEventHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentEventHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentEventHistory = new TableInfo("document_eventHistory", _columnsDocumentEventHistory, _foreignKeysDocumentEventHistory, _indicesDocumentEventHistory);
        final TableInfo _existingDocumentEventHistory = TableInfo.read(_db, "document_eventHistory");
        if (!_infoDocumentEventHistory.equals(_existingDocumentEventHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "document_eventHistory(com.landetro.express.database.entities.documents.EventHistory).\n"
                  + " Expected:\n" + _infoDocumentEventHistory + "\n"
                  + " Found:\n" + _existingDocumentEventHistory);
        }
        // ref is required; parameter and Val are optional.
        final HashMap<String, TableInfo.Column> _columnsDocumentEventParameters = new HashMap<String, TableInfo.Column>(8);
        _columnsDocumentEventParameters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventParameters.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventParameters.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventParameters.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventParameters.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventParameters.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventParameters.put("parameter", new TableInfo.Column("parameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventParameters.put("Val", new TableInfo.Column("Val", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentEventParameters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentEventParameters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentEventParameters = new TableInfo("document_eventParameters", _columnsDocumentEventParameters, _foreignKeysDocumentEventParameters, _indicesDocumentEventParameters);
        final TableInfo _existingDocumentEventParameters = TableInfo.read(_db, "document_eventParameters");
        if (!_infoDocumentEventParameters.equals(_existingDocumentEventParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "document_eventParameters(com.landetro.express.database.entities.documents.EventParameters).\n"
                  + " Expected:\n" + _infoDocumentEventParameters + "\n"
                  + " Found:\n" + _existingDocumentEventParameters);
        }
        // Expects two foreign keys and four indexes. Losing any one of the indexes on orderId,
        // changeReasonId, ref or sku in a migration makes this check fail.
        final HashMap<String, TableInfo.Column> _columnsDocumentEventServicesMaterials = new HashMap<String, TableInfo.Column>(18);
        _columnsDocumentEventServicesMaterials.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("amountPlan", new TableInfo.Column("amountPlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("sumPlan", new TableInfo.Column("sumPlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("amountFact", new TableInfo.Column("amountFact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("sumFact", new TableInfo.Column("sumFact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("ts", new TableInfo.Column("ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("paidSum", new TableInfo.Column("paidSum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("changeReasonId", new TableInfo.Column("changeReasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("nomenclatureCode", new TableInfo.Column("nomenclatureCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("customsDeclaration", new TableInfo.Column("customsDeclaration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterials.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentEventServicesMaterials = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDocumentEventServicesMaterials.add(new TableInfo.ForeignKey("document_order", "NO ACTION", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        _foreignKeysDocumentEventServicesMaterials.add(new TableInfo.ForeignKey("catalog_change_product_or_service_count_reasons", "NO ACTION", "NO ACTION", Arrays.asList("changeReasonId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentEventServicesMaterials = new HashSet<TableInfo.Index>(4);
        _indicesDocumentEventServicesMaterials.add(new TableInfo.Index("index_document_eventServicesMaterials_orderId", false, Arrays.asList("orderId")));
        _indicesDocumentEventServicesMaterials.add(new TableInfo.Index("index_document_eventServicesMaterials_changeReasonId", false, Arrays.asList("changeReasonId")));
        _indicesDocumentEventServicesMaterials.add(new TableInfo.Index("index_document_eventServicesMaterials_ref", false, Arrays.asList("ref")));
        _indicesDocumentEventServicesMaterials.add(new TableInfo.Index("index_document_eventServicesMaterials_sku", false, Arrays.asList("sku")));
        final TableInfo _infoDocumentEventServicesMaterials = new TableInfo("document_eventServicesMaterials", _columnsDocumentEventServicesMaterials, _foreignKeysDocumentEventServicesMaterials, _indicesDocumentEventServicesMaterials);
        final TableInfo _existingDocumentEventServicesMaterials = TableInfo.read(_db, "document_eventServicesMaterials");
        if (!_infoDocumentEventServicesMaterials.equals(_existingDocumentEventServicesMaterials)) {
          return new RoomOpenHelper.ValidationResult(false, "document_eventServicesMaterials(com.landetro.express.database.entities.documents.EventServicesMaterials).\n"
                  + " Expected:\n" + _infoDocumentEventServicesMaterials + "\n"
                  + " Found:\n" + _existingDocumentEventServicesMaterials);
        }
        // ref is required; typeDeparture and active are optional.
        final HashMap<String, TableInfo.Column> _columnsDocumentEventTypeDepartures = new HashMap<String, TableInfo.Column>(8);
        _columnsDocumentEventTypeDepartures.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventTypeDepartures.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventTypeDepartures.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventTypeDepartures.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventTypeDepartures.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventTypeDepartures.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventTypeDepartures.put("typeDeparture", new TableInfo.Column("typeDeparture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventTypeDepartures.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentEventTypeDepartures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentEventTypeDepartures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentEventTypeDepartures = new TableInfo("document_eventTypeDepartures", _columnsDocumentEventTypeDepartures, _foreignKeysDocumentEventTypeDepartures, _indicesDocumentEventTypeDepartures);
        final TableInfo _existingDocumentEventTypeDepartures = TableInfo.read(_db, "document_eventTypeDepartures");
        if (!_infoDocumentEventTypeDepartures.equals(_existingDocumentEventTypeDepartures)) {
          return new RoomOpenHelper.ValidationResult(false, "document_eventTypeDepartures(com.landetro.express.database.entities.documents.EventTypeDepartures).\n"
                  + " Expected:\n" + _infoDocumentEventTypeDepartures + "\n"
                  + " Found:\n" + _existingDocumentEventTypeDepartures);
        }
        // isSms and text are both required.
        final HashMap<String, TableInfo.Column> _columnsDocumentMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsDocumentMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentMessage.put("keyFieldTimestamp", new TableInfo.Column("keyFieldTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentMessage.put("isSms", new TableInfo.Column("isSms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentMessage = new TableInfo("document_message", _columnsDocumentMessage, _foreignKeysDocumentMessage, _indicesDocumentMessage);
        final TableInfo _existingDocumentMessage = TableInfo.read(_db, "document_message");
        if (!_infoDocumentMessage.equals(_existingDocumentMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "document_message(com.landetro.express.database.entities.documents.Message).\n"
                  + " Expected:\n" + _infoDocumentMessage + "\n"
                  + " Found:\n" + _existingDocumentMessage);
        }
        // The index here is not UNIQUE, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsChangedEntities = new HashMap<String, TableInfo.Column>(4);
        // id is checked as nullable with primary-key position 1. An INTEGER PRIMARY KEY declared
        // without NOT NULL reads back that way, so adding NOT NULL to the CREATE would break this
        // check.
        _columnsChangedEntities.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangedEntities.put("changedEntityId", new TableInfo.Column("changedEntityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangedEntities.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangedEntities.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangedEntities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChangedEntities = new HashSet<TableInfo.Index>(1);
        _indicesChangedEntities.add(new TableInfo.Index("index_changed_entities_changedEntityId_tableName", false, Arrays.asList("changedEntityId", "tableName")));
        final TableInfo _infoChangedEntities = new TableInfo("changed_entities", _columnsChangedEntities, _foreignKeysChangedEntities, _indicesChangedEntities);
        final TableInfo _existingChangedEntities = TableInfo.read(_db, "changed_entities");
        if (!_infoChangedEntities.equals(_existingChangedEntities)) {
          return new RoomOpenHelper.ValidationResult(false, "changed_entities(com.landetro.express.database.entities.dbo.ChangedEntities).\n"
                  + " Expected:\n" + _infoChangedEntities + "\n"
                  + " Found:\n" + _existingChangedEntities);
        }
        // All four columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSyncInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsSyncInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncInfo.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncInfo.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncInfo = new TableInfo("sync_info", _columnsSyncInfo, _foreignKeysSyncInfo, _indicesSyncInfo);
        final TableInfo _existingSyncInfo = TableInfo.read(_db, "sync_info");
        if (!_infoSyncInfo.equals(_existingSyncInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_info(com.landetro.express.database.entities.dbo.SyncInfo).\n"
                  + " Expected:\n" + _infoSyncInfo + "\n"
                  + " Found:\n" + _existingSyncInfo);
        }
        // status is required and must carry the single non-unique index named after it.
        final HashMap<String, TableInfo.Column> _columnsDocumentOrder = new HashMap<String, TableInfo.Column>(7);
        _columnsDocumentOrder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrder.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrder.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrder.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrder.put("deletionMark", new TableInfo.Column("deletionMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrder.put("isSocial", new TableInfo.Column("isSocial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentOrder = new HashSet<TableInfo.Index>(1);
        _indicesDocumentOrder.add(new TableInfo.Index("index_document_order_status", false, Arrays.asList("status")));
        final TableInfo _infoDocumentOrder = new TableInfo("document_order", _columnsDocumentOrder, _foreignKeysDocumentOrder, _indicesDocumentOrder);
        final TableInfo _existingDocumentOrder = TableInfo.read(_db, "document_order");
        if (!_infoDocumentOrder.equals(_existingDocumentOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "document_order(com.landetro.express.database.entities.documents.Order).\n"
                  + " Expected:\n" + _infoDocumentOrder + "\n"
                  + " Found:\n" + _existingDocumentOrder);
        }
        // ref, orderPaymentType and sum are required. The composite index must list ref before
        // orderPaymentType; the column order inside an index is part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsDocumentOrderPayment = new HashMap<String, TableInfo.Column>(6);
        _columnsDocumentOrderPayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrderPayment.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrderPayment.put("orderPaymentType", new TableInfo.Column("orderPaymentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrderPayment.put("sum", new TableInfo.Column("sum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrderPayment.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOrderPayment.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentOrderPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentOrderPayment = new HashSet<TableInfo.Index>(1);
        _indicesDocumentOrderPayment.add(new TableInfo.Index("index_document_orderPayment_ref_orderPaymentType", false, Arrays.asList("ref", "orderPaymentType")));
        final TableInfo _infoDocumentOrderPayment = new TableInfo("document_orderPayment", _columnsDocumentOrderPayment, _foreignKeysDocumentOrderPayment, _indicesDocumentOrderPayment);
        final TableInfo _existingDocumentOrderPayment = TableInfo.read(_db, "document_orderPayment");
        if (!_infoDocumentOrderPayment.equals(_existingDocumentOrderPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "document_orderPayment(com.landetro.express.database.entities.documents.OrderPayment).\n"
                  + " Expected:\n" + _infoDocumentOrderPayment + "\n"
                  + " Found:\n" + _existingDocumentOrderPayment);
        }
        // Three-column enum without timestamps.
        final HashMap<String, TableInfo.Column> _columnsEnumOrderPaymentTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsEnumOrderPaymentTypes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumOrderPaymentTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumOrderPaymentTypes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumOrderPaymentTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumOrderPaymentTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumOrderPaymentTypes = new TableInfo("enum_orderPaymentTypes", _columnsEnumOrderPaymentTypes, _foreignKeysEnumOrderPaymentTypes, _indicesEnumOrderPaymentTypes);
        final TableInfo _existingEnumOrderPaymentTypes = TableInfo.read(_db, "enum_orderPaymentTypes");
        if (!_infoEnumOrderPaymentTypes.equals(_existingEnumOrderPaymentTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_orderPaymentTypes(com.landetro.express.database.entities.enums.OrderPaymentType).\n"
                  + " Expected:\n" + _infoEnumOrderPaymentTypes + "\n"
                  + " Found:\n" + _existingEnumOrderPaymentTypes);
        }
        // Three-column enum without timestamps.
        final HashMap<String, TableInfo.Column> _columnsEnumOrderStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsEnumOrderStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumOrderStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumOrderStatus.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumOrderStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumOrderStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumOrderStatus = new TableInfo("enum_orderStatus", _columnsEnumOrderStatus, _foreignKeysEnumOrderStatus, _indicesEnumOrderStatus);
        final TableInfo _existingEnumOrderStatus = TableInfo.read(_db, "enum_orderStatus");
        if (!_infoEnumOrderStatus.equals(_existingEnumOrderStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_orderStatus(com.landetro.express.database.entities.enums.OrderStatus).\n"
                  + " Expected:\n" + _infoEnumOrderStatus + "\n"
                  + " Found:\n" + _existingEnumOrderStatus);
        }
        // description and isCompletelyRemoved are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCatalogChangeProductOrServiceCountReasons = new HashMap<String, TableInfo.Column>(4);
        _columnsCatalogChangeProductOrServiceCountReasons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogChangeProductOrServiceCountReasons.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogChangeProductOrServiceCountReasons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogChangeProductOrServiceCountReasons.put("isCompletelyRemoved", new TableInfo.Column("isCompletelyRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogChangeProductOrServiceCountReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogChangeProductOrServiceCountReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogChangeProductOrServiceCountReasons = new TableInfo("catalog_change_product_or_service_count_reasons", _columnsCatalogChangeProductOrServiceCountReasons, _foreignKeysCatalogChangeProductOrServiceCountReasons, _indicesCatalogChangeProductOrServiceCountReasons);
        final TableInfo _existingCatalogChangeProductOrServiceCountReasons = TableInfo.read(_db, "catalog_change_product_or_service_count_reasons");
        if (!_infoCatalogChangeProductOrServiceCountReasons.equals(_existingCatalogChangeProductOrServiceCountReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_change_product_or_service_count_reasons(com.landetro.express.database.entities.catalogs.ChangeProductOrServiceCountReasons).\n"
                  + " Expected:\n" + _infoCatalogChangeProductOrServiceCountReasons + "\n"
                  + " Found:\n" + _existingCatalogChangeProductOrServiceCountReasons);
        }
        // Expects one foreign key to catalog_user and one UNIQUE index on userId and
        // startDateTime. A file where that index exists but is not unique fails here.
        final HashMap<String, TableInfo.Column> _columnsDocumentRoute = new HashMap<String, TableInfo.Column>(4);
        _columnsDocumentRoute.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRoute.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRoute.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRoute.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentRoute = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDocumentRoute.add(new TableInfo.ForeignKey("catalog_user", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentRoute = new HashSet<TableInfo.Index>(1);
        // true marks this index as UNIQUE.
        _indicesDocumentRoute.add(new TableInfo.Index("index_document_route_userId_startDateTime", true, Arrays.asList("userId", "startDateTime")));
        final TableInfo _infoDocumentRoute = new TableInfo("document_route", _columnsDocumentRoute, _foreignKeysDocumentRoute, _indicesDocumentRoute);
        final TableInfo _existingDocumentRoute = TableInfo.read(_db, "document_route");
        if (!_infoDocumentRoute.equals(_existingDocumentRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "document_route(com.landetro.express.database.entities.documents.Route).\n"
                  + " Expected:\n" + _infoDocumentRoute + "\n"
                  + " Found:\n" + _existingDocumentRoute);
        }
        // Expects foreign keys into document_route and enum_route_statuses, and a UNIQUE index
        // over routeId, status and dateTime.
        final HashMap<String, TableInfo.Column> _columnsDocumentRouteStatusHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsDocumentRouteStatusHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRouteStatusHistory.put("routeId", new TableInfo.Column("routeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRouteStatusHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRouteStatusHistory.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentRouteStatusHistory = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDocumentRouteStatusHistory.add(new TableInfo.ForeignKey("document_route", "NO ACTION", "NO ACTION", Arrays.asList("routeId"), Arrays.asList("id")));
        _foreignKeysDocumentRouteStatusHistory.add(new TableInfo.ForeignKey("enum_route_statuses", "NO ACTION", "NO ACTION", Arrays.asList("status"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentRouteStatusHistory = new HashSet<TableInfo.Index>(1);
        _indicesDocumentRouteStatusHistory.add(new TableInfo.Index("index_document_route_status_history_routeId_status_dateTime", true, Arrays.asList("routeId", "status", "dateTime")));
        final TableInfo _infoDocumentRouteStatusHistory = new TableInfo("document_route_status_history", _columnsDocumentRouteStatusHistory, _foreignKeysDocumentRouteStatusHistory, _indicesDocumentRouteStatusHistory);
        final TableInfo _existingDocumentRouteStatusHistory = TableInfo.read(_db, "document_route_status_history");
        if (!_infoDocumentRouteStatusHistory.equals(_existingDocumentRouteStatusHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "document_route_status_history(com.landetro.express.database.entities.documents.RouteStatusHistory).\n"
                  + " Expected:\n" + _infoDocumentRouteStatusHistory + "\n"
                  + " Found:\n" + _existingDocumentRouteStatusHistory);
        }
        // Expects the same two parent tables as the route history, but in the form of two separate
        // non-unique indexes.
        final HashMap<String, TableInfo.Column> _columnsDocumentCashBalanceStatusHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsDocumentCashBalanceStatusHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCashBalanceStatusHistory.put("routeId", new TableInfo.Column("routeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCashBalanceStatusHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCashBalanceStatusHistory.put("cashAmount", new TableInfo.Column("cashAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCashBalanceStatusHistory.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentCashBalanceStatusHistory = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDocumentCashBalanceStatusHistory.add(new TableInfo.ForeignKey("document_route", "NO ACTION", "NO ACTION", Arrays.asList("routeId"), Arrays.asList("id")));
        _foreignKeysDocumentCashBalanceStatusHistory.add(new TableInfo.ForeignKey("enum_cash_balance_statuses", "NO ACTION", "NO ACTION", Arrays.asList("status"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentCashBalanceStatusHistory = new HashSet<TableInfo.Index>(2);
        _indicesDocumentCashBalanceStatusHistory.add(new TableInfo.Index("index_document_cash_balance_status_history_routeId", false, Arrays.asList("routeId")));
        _indicesDocumentCashBalanceStatusHistory.add(new TableInfo.Index("index_document_cash_balance_status_history_status", false, Arrays.asList("status")));
        final TableInfo _infoDocumentCashBalanceStatusHistory = new TableInfo("document_cash_balance_status_history", _columnsDocumentCashBalanceStatusHistory, _foreignKeysDocumentCashBalanceStatusHistory, _indicesDocumentCashBalanceStatusHistory);
        final TableInfo _existingDocumentCashBalanceStatusHistory = TableInfo.read(_db, "document_cash_balance_status_history");
        if (!_infoDocumentCashBalanceStatusHistory.equals(_existingDocumentCashBalanceStatusHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "document_cash_balance_status_history(com.landetro.express.database.entities.documents.CashBalanceStatusHistory).\n"
                  + " Expected:\n" + _infoDocumentCashBalanceStatusHistory + "\n"
                  + " Found:\n" + _existingDocumentCashBalanceStatusHistory);
        }
        // description is required; isDeleted is optional.
        final HashMap<String, TableInfo.Column> _columnsCatalogOrderCorrectionReasons = new HashMap<String, TableInfo.Column>(3);
        _columnsCatalogOrderCorrectionReasons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogOrderCorrectionReasons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogOrderCorrectionReasons.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogOrderCorrectionReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogOrderCorrectionReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogOrderCorrectionReasons = new TableInfo("catalog_order_correction_reasons", _columnsCatalogOrderCorrectionReasons, _foreignKeysCatalogOrderCorrectionReasons, _indicesCatalogOrderCorrectionReasons);
        final TableInfo _existingCatalogOrderCorrectionReasons = TableInfo.read(_db, "catalog_order_correction_reasons");
        if (!_infoCatalogOrderCorrectionReasons.equals(_existingCatalogOrderCorrectionReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_order_correction_reasons(com.landetro.express.database.entities.catalogs.OrderCorrectionReasons).\n"
                  + " Expected:\n" + _infoCatalogOrderCorrectionReasons + "\n"
                  + " Found:\n" + _existingCatalogOrderCorrectionReasons);
        }
        // Two foreign keys and no indexes are expected; adding an index on orderId in a migration
        // without changing the entity would fail this check.
        final HashMap<String, TableInfo.Column> _columnsDocumentCorrectionOrderPhotos = new HashMap<String, TableInfo.Column>(5);
        _columnsDocumentCorrectionOrderPhotos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCorrectionOrderPhotos.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCorrectionOrderPhotos.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCorrectionOrderPhotos.put("correctionReasonId", new TableInfo.Column("correctionReasonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentCorrectionOrderPhotos.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentCorrectionOrderPhotos = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDocumentCorrectionOrderPhotos.add(new TableInfo.ForeignKey("document_order", "NO ACTION", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        _foreignKeysDocumentCorrectionOrderPhotos.add(new TableInfo.ForeignKey("catalog_order_correction_reasons", "NO ACTION", "NO ACTION", Arrays.asList("correctionReasonId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentCorrectionOrderPhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentCorrectionOrderPhotos = new TableInfo("document_correction_order_photos", _columnsDocumentCorrectionOrderPhotos, _foreignKeysDocumentCorrectionOrderPhotos, _indicesDocumentCorrectionOrderPhotos);
        final TableInfo _existingDocumentCorrectionOrderPhotos = TableInfo.read(_db, "document_correction_order_photos");
        if (!_infoDocumentCorrectionOrderPhotos.equals(_existingDocumentCorrectionOrderPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "document_correction_order_photos(com.landetro.express.database.entities.documents.CorrectionOrderPhotos).\n"
                  + " Expected:\n" + _infoDocumentCorrectionOrderPhotos + "\n"
                  + " Found:\n" + _existingDocumentCorrectionOrderPhotos);
        }
        // All seven data columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(8);
        _columnsLocation.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the primary key but is checked as nullable, just like changed_entities, and is
        // listed last to match its position in the CREATE.
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocation.add(new TableInfo.ForeignKey("catalog_user", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(1);
        _indicesLocation.add(new TableInfo.Index("index_location_dateTime", false, Arrays.asList("dateTime")));
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location(com.landetro.express.database.entities.dbo.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Four columns including isDeleted, unlike the other enum tables.
        final HashMap<String, TableInfo.Column> _columnsEnumMessageTemplateType = new HashMap<String, TableInfo.Column>(4);
        _columnsEnumMessageTemplateType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumMessageTemplateType.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumMessageTemplateType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnumMessageTemplateType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnumMessageTemplateType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnumMessageTemplateType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnumMessageTemplateType = new TableInfo("enum_messageTemplateType", _columnsEnumMessageTemplateType, _foreignKeysEnumMessageTemplateType, _indicesEnumMessageTemplateType);
        final TableInfo _existingEnumMessageTemplateType = TableInfo.read(_db, "enum_messageTemplateType");
        if (!_infoEnumMessageTemplateType.equals(_existingEnumMessageTemplateType)) {
          return new RoomOpenHelper.ValidationResult(false, "enum_messageTemplateType(com.landetro.express.database.entities.enums.MessageTemplateTypes).\n"
                  + " Expected:\n" + _infoEnumMessageTemplateType + "\n"
                  + " Found:\n" + _existingEnumMessageTemplateType);
        }
        // id is the only required column.
        final HashMap<String, TableInfo.Column> _columnsCatalogMessageTemplates = new HashMap<String, TableInfo.Column>(4);
        _columnsCatalogMessageTemplates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogMessageTemplates.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogMessageTemplates.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogMessageTemplates.put("templateType", new TableInfo.Column("templateType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogMessageTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogMessageTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogMessageTemplates = new TableInfo("catalog_messageTemplates", _columnsCatalogMessageTemplates, _foreignKeysCatalogMessageTemplates, _indicesCatalogMessageTemplates);
        final TableInfo _existingCatalogMessageTemplates = TableInfo.read(_db, "catalog_messageTemplates");
        if (!_infoCatalogMessageTemplates.equals(_existingCatalogMessageTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_messageTemplates(com.landetro.express.database.entities.catalogs.MessageTemplates).\n"
                  + " Expected:\n" + _infoCatalogMessageTemplates + "\n"
                  + " Found:\n" + _existingCatalogMessageTemplates);
        }
        // Every column is required, and two separate indexes are expected.
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(4);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(2);
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_creationDate", false, Arrays.asList("creationDate")));
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_status", false, Arrays.asList("status")));
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(_db, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message(com.landetro.express.database.entities.dbo.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        // event_id is the primary key, so the file must key this table on event, not order.
        final HashMap<String, TableInfo.Column> _columnsTemporaryReceipt = new HashMap<String, TableInfo.Column>(3);
        _columnsTemporaryReceipt.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryReceipt.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemporaryReceipt.put("receiptJson", new TableInfo.Column("receiptJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemporaryReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemporaryReceipt = new HashSet<TableInfo.Index>(1);
        _indicesTemporaryReceipt.add(new TableInfo.Index("index_temporary_receipt_order_id", false, Arrays.asList("order_id")));
        final TableInfo _infoTemporaryReceipt = new TableInfo("temporary_receipt", _columnsTemporaryReceipt, _foreignKeysTemporaryReceipt, _indicesTemporaryReceipt);
        final TableInfo _existingTemporaryReceipt = TableInfo.read(_db, "temporary_receipt");
        if (!_infoTemporaryReceipt.equals(_existingTemporaryReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "temporary_receipt(com.landetro.express.database.entities.helper.TemporaryReceipt).\n"
                  + " Expected:\n" + _infoTemporaryReceipt + "\n"
                  + " Found:\n" + _existingTemporaryReceipt);
        }
        // Expects the foreign key into document_eventServicesMaterials and its matching index.
        final HashMap<String, TableInfo.Column> _columnsDocumentEventServicesMaterialsMarking = new HashMap<String, TableInfo.Column>(7);
        _columnsDocumentEventServicesMaterialsMarking.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterialsMarking.put("servicesMaterialsId", new TableInfo.Column("servicesMaterialsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterialsMarking.put("gtin", new TableInfo.Column("gtin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterialsMarking.put("nomenclatureCode", new TableInfo.Column("nomenclatureCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterialsMarking.put("scanNomenclatureCode", new TableInfo.Column("scanNomenclatureCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterialsMarking.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentEventServicesMaterialsMarking.put("isScanned", new TableInfo.Column("isScanned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentEventServicesMaterialsMarking = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDocumentEventServicesMaterialsMarking.add(new TableInfo.ForeignKey("document_eventServicesMaterials", "NO ACTION", "NO ACTION", Arrays.asList("servicesMaterialsId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentEventServicesMaterialsMarking = new HashSet<TableInfo.Index>(1);
        _indicesDocumentEventServicesMaterialsMarking.add(new TableInfo.Index("index_document_eventServicesMaterials_marking_servicesMaterialsId", false, Arrays.asList("servicesMaterialsId")));
        final TableInfo _infoDocumentEventServicesMaterialsMarking = new TableInfo("document_eventServicesMaterials_marking", _columnsDocumentEventServicesMaterialsMarking, _foreignKeysDocumentEventServicesMaterialsMarking, _indicesDocumentEventServicesMaterialsMarking);
        final TableInfo _existingDocumentEventServicesMaterialsMarking = TableInfo.read(_db, "document_eventServicesMaterials_marking");
        if (!_infoDocumentEventServicesMaterialsMarking.equals(_existingDocumentEventServicesMaterialsMarking)) {
          return new RoomOpenHelper.ValidationResult(false, "document_eventServicesMaterials_marking(com.landetro.express.database.entities.documents.EventServicesMaterialsMarking).\n"
                  + " Expected:\n" + _infoDocumentEventServicesMaterialsMarking + "\n"
                  + " Found:\n" + _existingDocumentEventServicesMaterialsMarking);
        }
        // Six columns, with no isScanned column, plus the foreign key into
        // document_chequeNomenclature and its index.
        final HashMap<String, TableInfo.Column> _columnsDocumentChequeNomenclatureMarking = new HashMap<String, TableInfo.Column>(6);
        _columnsDocumentChequeNomenclatureMarking.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclatureMarking.put("chequeNomenclatureId", new TableInfo.Column("chequeNomenclatureId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclatureMarking.put("gtin", new TableInfo.Column("gtin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclatureMarking.put("nomenclatureCode", new TableInfo.Column("nomenclatureCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclatureMarking.put("scanNomenclatureCode", new TableInfo.Column("scanNomenclatureCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentChequeNomenclatureMarking.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentChequeNomenclatureMarking = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDocumentChequeNomenclatureMarking.add(new TableInfo.ForeignKey("document_chequeNomenclature", "NO ACTION", "NO ACTION", Arrays.asList("chequeNomenclatureId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentChequeNomenclatureMarking = new HashSet<TableInfo.Index>(1);
        _indicesDocumentChequeNomenclatureMarking.add(new TableInfo.Index("index_document_chequeNomenclature_marking_chequeNomenclatureId", false, Arrays.asList("chequeNomenclatureId")));
        final TableInfo _infoDocumentChequeNomenclatureMarking = new TableInfo("document_chequeNomenclature_marking", _columnsDocumentChequeNomenclatureMarking, _foreignKeysDocumentChequeNomenclatureMarking, _indicesDocumentChequeNomenclatureMarking);
        final TableInfo _existingDocumentChequeNomenclatureMarking = TableInfo.read(_db, "document_chequeNomenclature_marking");
        if (!_infoDocumentChequeNomenclatureMarking.equals(_existingDocumentChequeNomenclatureMarking)) {
          return new RoomOpenHelper.ValidationResult(false, "document_chequeNomenclature_marking(com.landetro.express.database.entities.documents.ChequeNomenclatureMarking).\n"
                  + " Expected:\n" + _infoDocumentChequeNomenclatureMarking + "\n"
                  + " Found:\n" + _existingDocumentChequeNomenclatureMarking);
        }

        // The last two tables are checked in a separate method that runs only once every table
        // above has passed. Its failed result is returned as it is, so its message is reported
        // unchanged.
        final RoomOpenHelper.ValidationResult res = onValidateSchema2(_db);
        if (!res.isValid) {
          return res;
        }

        // Reached only when every table in both methods matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Second half of the schema check, covering the two tables created last; it follows the same
      // build, read, compare and return-early pattern.
      private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFailedPhotos = new HashMap<String, TableInfo.Column>(2);
        _columnsFailedPhotos.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // photo_id, not event_id, carries primary-key position 1, matching PRIMARY KEY(photo_id)
        // in the CREATE.
        _columnsFailedPhotos.put("photo_id", new TableInfo.Column("photo_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFailedPhotos = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFailedPhotos.add(new TableInfo.ForeignKey("document_event", "NO ACTION", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFailedPhotos = new HashSet<TableInfo.Index>(1);
        _indicesFailedPhotos.add(new TableInfo.Index("index_failed_photos_event_id", false, Arrays.asList("event_id")));
        final TableInfo _infoFailedPhotos = new TableInfo("failed_photos", _columnsFailedPhotos, _foreignKeysFailedPhotos, _indicesFailedPhotos);
        final TableInfo _existingFailedPhotos = TableInfo.read(_db, "failed_photos");
        if (!_infoFailedPhotos.equals(_existingFailedPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "failed_photos(com.landetro.express.database.entities.documents.FailedPhotos).\n"
                  + " Expected:\n" + _infoFailedPhotos + "\n"
                  + " Found:\n" + _existingFailedPhotos);
        }

        // Same expectations as sync_info, against the photo_sync_info table.
        final HashMap<String, TableInfo.Column> _columnsPhotoSyncInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsPhotoSyncInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSyncInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSyncInfo.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSyncInfo.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoSyncInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoSyncInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoSyncInfo = new TableInfo("photo_sync_info", _columnsPhotoSyncInfo, _foreignKeysPhotoSyncInfo, _indicesPhotoSyncInfo);
        final TableInfo _existingPhotoSyncInfo = TableInfo.read(_db, "photo_sync_info");
        if (!_infoPhotoSyncInfo.equals(_existingPhotoSyncInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_sync_info(com.landetro.express.database.entities.dbo.PhotoSyncInfo).\n"
                  + " Expected:\n" + _infoPhotoSyncInfo + "\n"
                  + " Found:\n" + _existingPhotoSyncInfo);
        }

        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations apart from Room's own validation and open steps.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "f16c317d589a7857b193c0909972b0c5", "4af97312f5f097854cb0cbbf16d08aec");
    // Only the file name and the callback come from this class; the context and name are taken
    // from the configuration Room was built with.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so any replacement helper factory set on the
    // builder is used here instead of a fixed one.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

    /**
     * Tells Room which tables to watch for changes so observable queries can be re-run after
     * writes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker has no FTS shadow tables or database views to
        // translate and watches the listed tables directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The same tables, in the same order, as createAllTables. A table left out of this list
        // would never trigger observers when it changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "enum_checkListStatus", "enum_chequeType", "enum_positionPaymentType", "enum_statusEquipment", "enum_statusImportance", "enum_statusTasks", "enum_statusyEvents", "enum_typesDataParameters", "enum_typesEvents", "enum_vats", "enum_webActions", "enum_cash_balance_statuses", "enum_route_statuses", "catalog_accounts", "catalog_actions", "catalog_actionsValueList", "catalog_client", "catalog_clientAdditionalAddresses", "catalog_clientContacts", "catalog_clientOptions_listValues", "catalog_client_parameters", "catalog_contacts", "catalog_eventOptions", "catalog_eventOptionsListValues", "catalog_rim", "catalog_listOfPayments", "catalog_positions", "catalog_provider", "catalog_roles", "catalog_roleWebactions", "catalog_settingMobileApplication", "catalog_sku", "catalog_typesDepartures", "catalog_user", "document_checkList", "document_checkListActions", "document_cheque", "document_chequeNomenclature", "document_chequePayment", "document_event", "document_eventCheckList", "document_eventHistory", "document_eventParameters", "document_eventServicesMaterials", "document_eventTypeDepartures", "document_message", "changed_entities", "sync_info", "document_order", "document_orderPayment", "enum_orderPaymentTypes", "enum_orderStatus", "catalog_change_product_or_service_count_reasons", "document_route", "document_route_status_history", "document_cash_balance_status_history", "catalog_order_correction_reasons", "document_correction_order_photos", "location", "enum_messageTemplateType", "catalog_messageTemplates", "chat_message", "temporary_receipt", "document_eventServicesMaterials_marking", "document_chequeNomenclature_marking", "failed_photos", "photo_sync_info");
    }

    /**
     * Deletes every row from every entity table in one transaction while keeping the schema, then
     * checkpoints and compacts the file. Foreign keys are relaxed during the deletes, so the table
     * order does not need to respect parent and child links.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Chooses between two ways of relaxing foreign keys: deferring them on API 21 and above,
        // or switching them off entirely below that.
        final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // All deletes share one transaction, so a failure part-way rolls back and leaves every
            // table as it was.
            super.beginTransaction();
            // defer_foreign_keys resets at the end of each transaction, so it must be set after
            // beginTransaction. It postpones the foreign key checks until commit, when every table
            // is empty and no check can fail.
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // DELETE clears rows but does not reset AUTOINCREMENT counters. After a clear,
            // changed_entities and location keep counting: if the last location id was 500, the
            // next insert still gets 501. room_master_table is not touched.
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
            // Route history rows are removed before document_route, and correction photos before
            // their reasons table. With foreign keys deferred or off, though, the overall order is
            // not what keeps these deletes from failing.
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
            // Without this call, endTransaction rolls back every delete above.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction is always closed
            // before the cleanup below.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                // Turns enforcement back on for older API levels. On newer ones it was never
                // turned off, because the deferral lapses by itself at commit.
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full WAL checkpoint copies the write-ahead log back into the main file. The
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If the caller wrapped this method in an
            // outer transaction, the rows are gone but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns one shared object, built on first use, with double-checked locking. The unlocked
     * read of the volatile field serves every call after the first; only the first callers take
     * the lock, and the null check repeats inside it so two racing threads still create just one
     * object.
     */
    @Override
    public SynchronizationDao getSynchronizationDao() {
        // Fast path: once the field is set, no lock is taken.
        if (_synchronizationDao != null) {
            return _synchronizationDao;
        } else {
            // Locks on the database object itself, the same lock every other DAO getter uses, so
            // threads first asking for different DAOs also wait on each other briefly.
            synchronized(this) {
                // Another thread may have created the object while this one waited for the lock,
                // so the field is checked again before building.
                if(_synchronizationDao == null) {
                    // Each DAO receives this database, so its queries run on the shared connection
                    // and report changes to the shared invalidation tracker.
                    _synchronizationDao = new SynchronizationDao_Impl(this);
                }
                return _synchronizationDao;
            }
        }
    }

    /**
     * Same lazy, lock-guarded creation, filling _userDao.
     */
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

    /**
     * Same pattern, filling _orderDao.
     */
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

    /**
     * Same pattern, filling _enumsDao.
     */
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

    /**
     * Same pattern, filling _changeSetDao.
     */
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

    /**
     * Same pattern, filling _orderListDao.
     */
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

    /**
     * Same pattern, filling _eventServicesMaterialsDao despite the singular "Service" in the
     * method name.
     */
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

  /**
   * Same pattern, filling _userGetDao.
   */
  @Override
  public UserGetDao getUserDaoGetQueries() {
    if (_userGetDao != null) {
      return _userGetDao;
    } else {
      synchronized(this) {
        if(_userGetDao == null) {
          _userGetDao = new UserGetDao_Impl(this);
        }
        return _userGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _orderGetDao.
   */
  @Override
  public OrderGetDao getOrderGetQueries() {
    if (_orderGetDao != null) {
      return _orderGetDao;
    } else {
      synchronized(this) {
        if(_orderGetDao == null) {
          _orderGetDao = new OrderGetDao_Impl(this);
        }
        return _orderGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _roleGetDao.
   */
  @Override
  public RoleGetDao getRoleGetDao() {
    if (_roleGetDao != null) {
      return _roleGetDao;
    } else {
      synchronized(this) {
        if(_roleGetDao == null) {
          _roleGetDao = new RoleGetDao_Impl(this);
        }
        return _roleGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _nomenclatureGetDao.
   */
  @Override
  public NomenclatureGetDao getNomenclatureGetDao() {
    if (_nomenclatureGetDao != null) {
      return _nomenclatureGetDao;
    } else {
      synchronized(this) {
        if(_nomenclatureGetDao == null) {
          _nomenclatureGetDao = new NomenclatureGetDao_Impl(this);
        }
        return _nomenclatureGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _enumGetDao.
   */
  @Override
  public EnumGetDao getEnumGetDao() {
    if (_enumGetDao != null) {
      return _enumGetDao;
    } else {
      synchronized(this) {
        if(_enumGetDao == null) {
          _enumGetDao = new EnumGetDao_Impl(this);
        }
        return _enumGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _changeEntitySetDao.
   */
  @Override
  public ChangeEntitySetDao getChangedEntitySetDao() {
    if (_changeEntitySetDao != null) {
      return _changeEntitySetDao;
    } else {
      synchronized(this) {
        if(_changeEntitySetDao == null) {
          _changeEntitySetDao = new ChangeEntitySetDao_Impl(this);
        }
        return _changeEntitySetDao;
      }
    }
  }

  /**
   * Same pattern, filling _orderSetDao.
   */
  @Override
  public OrderSetDao getOrderSetDao() {
    if (_orderSetDao != null) {
      return _orderSetDao;
    } else {
      synchronized(this) {
        if(_orderSetDao == null) {
          _orderSetDao = new OrderSetDao_Impl(this);
        }
        return _orderSetDao;
      }
    }
  }

  /**
   * Same pattern, filling _receiptGetDao.
   */
  @Override
  public ReceiptGetDao getReceiptGetDao() {
    if (_receiptGetDao != null) {
      return _receiptGetDao;
    } else {
      synchronized(this) {
        if(_receiptGetDao == null) {
          _receiptGetDao = new ReceiptGetDao_Impl(this);
        }
        return _receiptGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _receiptSetDao.
   */
  @Override
  public ReceiptSetDao getReceiptSetDao() {
    if (_receiptSetDao != null) {
      return _receiptSetDao;
    } else {
      synchronized(this) {
        if(_receiptSetDao == null) {
          _receiptSetDao = new ReceiptSetDao_Impl(this);
        }
        return _receiptSetDao;
      }
    }
  }

  /**
   * Same pattern, filling _syncInfoGetDao.
   */
  @Override
  public SyncInfoGetDao getSyncInfoGetDao() {
    if (_syncInfoGetDao != null) {
      return _syncInfoGetDao;
    } else {
      synchronized(this) {
        if(_syncInfoGetDao == null) {
          _syncInfoGetDao = new SyncInfoGetDao_Impl(this);
        }
        return _syncInfoGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _settingsGetDao.
   */
  @Override
  public SettingsGetDao getSettingsGetDao() {
    if (_settingsGetDao != null) {
      return _settingsGetDao;
    } else {
      synchronized(this) {
        if(_settingsGetDao == null) {
          _settingsGetDao = new SettingsGetDao_Impl(this);
        }
        return _settingsGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _clientGetDao.
   */
  @Override
  public ClientGetDao getClientGetDao() {
    if (_clientGetDao != null) {
      return _clientGetDao;
    } else {
      synchronized(this) {
        if(_clientGetDao == null) {
          _clientGetDao = new ClientGetDao_Impl(this);
        }
        return _clientGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _clientSetDao.
   */
  @Override
  public ClientSetDao getClientSetDao() {
    if (_clientSetDao != null) {
      return _clientSetDao;
    } else {
      synchronized(this) {
        if(_clientSetDao == null) {
          _clientSetDao = new ClientSetDao_Impl(this);
        }
        return _clientSetDao;
      }
    }
  }

  /**
   * Same pattern, filling _nomenclatureSetDao.
   */
  @Override
  public NomenclatureSetDao getNomenclatureSetDao() {
    if (_nomenclatureSetDao != null) {
      return _nomenclatureSetDao;
    } else {
      synchronized(this) {
        if(_nomenclatureSetDao == null) {
          _nomenclatureSetDao = new NomenclatureSetDao_Impl(this);
        }
        return _nomenclatureSetDao;
      }
    }
  }

  /**
   * Same pattern, filling _changeReasonsGetDao.
   */
  @Override
  public ChangeReasonsGetDao getChangeReasonsGetDao() {
    if (_changeReasonsGetDao != null) {
      return _changeReasonsGetDao;
    } else {
      synchronized(this) {
        if(_changeReasonsGetDao == null) {
          _changeReasonsGetDao = new ChangeReasonsGetDao_Impl(this);
        }
        return _changeReasonsGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _routeGetDao.
   */
  @Override
  public RouteGetDao getRouteGetDao() {
    if (_routeGetDao != null) {
      return _routeGetDao;
    } else {
      synchronized(this) {
        if(_routeGetDao == null) {
          _routeGetDao = new RouteGetDao_Impl(this);
        }
        return _routeGetDao;
      }
    }
  }

  /**
   * Same pattern, filling _routeSetDao.
   */
  @Override
  public RouteSetDao getRouteSetDao() {
    if (_routeSetDao != null) {
      return _routeSetDao;
    } else {
      synchronized(this) {
        if(_routeSetDao == null) {
          _routeSetDao = new RouteSetDao_Impl(this);
        }
        return _routeSetDao;
      }
    }
  }

  /**
   * Same pattern, filling _locationDao; this getter has no "get" prefix.
   */
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * Same pattern, filling _messageTemplateDao.
   */
  @Override
  public MessageTemplateDao getMessageTemplateDao() {
    if (_messageTemplateDao != null) {
      return _messageTemplateDao;
    } else {
      synchronized(this) {
        if(_messageTemplateDao == null) {
          _messageTemplateDao = new MessageTemplateDao_Impl(this);
        }
        return _messageTemplateDao;
      }
    }
  }

  /**
   * Same pattern, filling _chatDao.
   */
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  /**
   * Same pattern, filling _photoDao.
   */
  @Override
  public PhotoDao photoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  /**
   * Same pattern, filling _photoSyncDao.
   */
  @Override
  public PhotoSyncDao photoSyncDao() {
    if (_photoSyncDao != null) {
      return _photoSyncDao;
    } else {
      synchronized(this) {
        if(_photoSyncDao == null) {
          _photoSyncDao = new PhotoSyncDao_Impl(this);
        }
        return _photoSyncDao;
      }
    }
  }

  /**
   * Same pattern, filling _receiptDataAccess; this is the last of the DAO getters.
   */
  @Override
  public ReceiptDataAccess receiptDataAccess() {
    if (_receiptDataAccess != null) {
      return _receiptDataAccess;
    } else {
      synchronized(this) {
        if(_receiptDataAccess == null) {
          _receiptDataAccess = new ReceiptDataAccess_Impl(this);
        }
        return _receiptDataAccess;
      }
    }
  }
}
