/*
 * Writes catalog, document and enum entities into their SQLite tables through Room, deletes rows
 * from many of those tables by lists of ids, and reads or writes one sync-status record. The
 * constructor builds one replace-mode insertion adapter per entity type. Each adapter pairs an
 * INSERT OR REPLACE statement with a binder that maps the entity's getters onto numbered
 * placeholders. UUIDs, BigDecimals and Joda DateTimes become text through the shared
 * RoomConverters instance, and nullable Booleans become 1, 0 or NULL. Each insert overload runs
 * its adapter inside a database transaction, and each delete method compiles a WHERE id IN (...)
 * statement sized to its list and executes it in a transaction. getSyncInfo reads back the
 * sync_info row whose id is lastSuccessSync, and insertSyncInfo writes SyncInfo rows into that
 * same table.
 */
package com.landetro.express.database.dao.deprecated;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.catalogs.Accounts;
import com.landetro.express.database.entities.catalogs.Actions;
import com.landetro.express.database.entities.catalogs.ActionsValueList;
import com.landetro.express.database.entities.catalogs.ChangeProductOrServiceCountReasons;
import com.landetro.express.database.entities.catalogs.Client;
import com.landetro.express.database.entities.catalogs.ClientAdditionalAddresses;
import com.landetro.express.database.entities.catalogs.ClientContacts;
import com.landetro.express.database.entities.catalogs.ClientOptionsListValues;
import com.landetro.express.database.entities.catalogs.ClientParameters;
import com.landetro.express.database.entities.catalogs.Contacts;
import com.landetro.express.database.entities.catalogs.EventOptions;
import com.landetro.express.database.entities.catalogs.EventOptionsListValues;
import com.landetro.express.database.entities.catalogs.GoodsAndServices;
import com.landetro.express.database.entities.catalogs.ListOfPayments;
import com.landetro.express.database.entities.catalogs.MessageTemplates;
import com.landetro.express.database.entities.catalogs.OrderCorrectionReasons;
import com.landetro.express.database.entities.catalogs.Positions;
import com.landetro.express.database.entities.catalogs.Provider;
import com.landetro.express.database.entities.catalogs.RoleWebactions;
import com.landetro.express.database.entities.catalogs.Roles;
import com.landetro.express.database.entities.catalogs.SKU;
import com.landetro.express.database.entities.catalogs.SettingMobileApplication;
import com.landetro.express.database.entities.catalogs.TypesDepartures;
import com.landetro.express.database.entities.catalogs.User;
import com.landetro.express.database.entities.dbo.SyncInfo;
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory;
import com.landetro.express.database.entities.documents.CheckList;
import com.landetro.express.database.entities.documents.CheckListActions;
import com.landetro.express.database.entities.documents.Cheque;
import com.landetro.express.database.entities.documents.ChequeNomenclature;
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking;
import com.landetro.express.database.entities.documents.ChequePayment;
import com.landetro.express.database.entities.documents.CorrectionOrderPhotos;
import com.landetro.express.database.entities.documents.Event;
import com.landetro.express.database.entities.documents.EventCheckList;
import com.landetro.express.database.entities.documents.EventHistory;
import com.landetro.express.database.entities.documents.EventParameters;
import com.landetro.express.database.entities.documents.EventServicesMaterials;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;
import com.landetro.express.database.entities.documents.EventTypeDepartures;
import com.landetro.express.database.entities.documents.Message;
import com.landetro.express.database.entities.documents.Order;
import com.landetro.express.database.entities.documents.OrderPayment;
import com.landetro.express.database.entities.documents.Route;
import com.landetro.express.database.entities.documents.RouteStatusHistory;
import com.landetro.express.database.entities.enums.CashBalanceStatuses;
import com.landetro.express.database.entities.enums.CheckListStatus;
import com.landetro.express.database.entities.enums.ChequeType;
import com.landetro.express.database.entities.enums.MessageTemplateTypes;
import com.landetro.express.database.entities.enums.OrderPaymentType;
import com.landetro.express.database.entities.enums.OrderStatus;
import com.landetro.express.database.entities.enums.PositionPaymentType;
import com.landetro.express.database.entities.enums.RouteStatuses;
import com.landetro.express.database.entities.enums.StatusEquipment;
import com.landetro.express.database.entities.enums.StatusImportance;
import com.landetro.express.database.entities.enums.StatusTasks;
import com.landetro.express.database.entities.enums.StatusyEvents;
import com.landetro.express.database.entities.enums.TypesDataParameters;
import com.landetro.express.database.entities.enums.TypesEvents;
import com.landetro.express.database.entities.enums.Vats;
import com.landetro.express.database.entities.enums.Webactions;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;

/**
 * Implements SynchronizationDao by holding one insertion adapter per entity type, all built in the
 * constructor and reused on every call, plus delete and sync-info methods that talk to the
 * database directly. Every operation goes through the single RoomDatabase passed at construction,
 * so an instance is tied to that database for its whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SynchronizationDao_Impl implements SynchronizationDao {
  // The database shared by every adapter, transaction, compiled delete statement and the sync_info
  // query; the adapters receive it in their constructors and compile their SQL against it.
  private final RoomDatabase __db;

  // Four-column writer for catalog_change_product_or_service_count_reasons; the only caller is
  // insert(ChangeProductOrServiceCountReasons[]).
  private final EntityInsertionAdapter<ChangeProductOrServiceCountReasons> __insertionAdapterOfChangeProductOrServiceCountReasons_replace;

  // Seven-column writer for catalog_clientOptions_listValues, used by
  // insert(ClientOptionsListValues[]).
  private final EntityInsertionAdapter<ClientOptionsListValues> __insertionAdapterOfClientOptionsListValues_replace;

  // Eight-column writer for catalog_clientContacts, used by insert(ClientContacts[]).
  private final EntityInsertionAdapter<ClientContacts> __insertionAdapterOfClientContacts_replace;

  // Fourteen-column writer for catalog_client, used by insert(Client[]).
  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient_replace;

  // Ten-column writer for catalog_clientAdditionalAddresses, which has no keyFieldTimestamp
  // column, used by insert(ClientAdditionalAddresses[]).
  private final EntityInsertionAdapter<ClientAdditionalAddresses> __insertionAdapterOfClientAdditionalAddresses_replace;

  // Eight-column writer for catalog_client_parameters, used by insert(ClientParameters[]).
  private final EntityInsertionAdapter<ClientParameters> __insertionAdapterOfClientParameters_replace;

  // Ten-column writer for catalog_sku, used by insert(SKU[]).
  private final EntityInsertionAdapter<SKU> __insertionAdapterOfSKU_replace;

  // Seven-column writer for catalog_positions, used by insert(Positions[]).
  private final EntityInsertionAdapter<Positions> __insertionAdapterOfPositions_replace;

  // Eleven-column writer for catalog_contacts, used by insert(Contacts[]).
  private final EntityInsertionAdapter<Contacts> __insertionAdapterOfContacts_replace;

  // Writer whose rows land in catalog_rim, not a table named after the entity type; nineteen
  // columns, used by insert(GoodsAndServices[]).
  private final EntityInsertionAdapter<GoodsAndServices> __insertionAdapterOfGoodsAndServices_replace;

  // Eight-column writer for catalog_typesDepartures, used by insert(TypesDepartures[]).
  private final EntityInsertionAdapter<TypesDepartures> __insertionAdapterOfTypesDepartures_replace;

  // Seven-column writer for catalog_eventOptionsListValues, used by
  // insert(EventOptionsListValues[]).
  private final EntityInsertionAdapter<EventOptionsListValues> __insertionAdapterOfEventOptionsListValues_replace;

  // Eleven-column writer for catalog_eventOptions, used by insert(EventOptions[]).
  private final EntityInsertionAdapter<EventOptions> __insertionAdapterOfEventOptions_replace;

  // Nine-column writer for catalog_actions, used by insert(Actions[]).
  private final EntityInsertionAdapter<Actions> __insertionAdapterOfActions_replace;

  // Seven-column writer for catalog_actionsValueList, used by insert(ActionsValueList[]).
  private final EntityInsertionAdapter<ActionsValueList> __insertionAdapterOfActionsValueList_replace;

  // Six-column writer for catalog_roleWebactions, used by insert(RoleWebactions[]).
  private final EntityInsertionAdapter<RoleWebactions> __insertionAdapterOfRoleWebactions_replace;

  // Ten-column writer for catalog_accounts, used by insert(Accounts[]).
  private final EntityInsertionAdapter<Accounts> __insertionAdapterOfAccounts_replace;

  // Ten-column writer for catalog_roles, used by insert(Roles[]).
  private final EntityInsertionAdapter<Roles> __insertionAdapterOfRoles_replace;

  // Twelve-column writer for catalog_settingMobileApplication, used by
  // insert(SettingMobileApplication[]).
  private final EntityInsertionAdapter<SettingMobileApplication> __insertionAdapterOfSettingMobileApplication_replace;

  // Six-column writer for catalog_listOfPayments, used by insert(ListOfPayments[]).
  private final EntityInsertionAdapter<ListOfPayments> __insertionAdapterOfListOfPayments_replace;

  // Nineteen-column writer for catalog_user, used by insert(User[]).
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_replace;

  // Four-column writer for catalog_messageTemplates, used by insert(MessageTemplates[]).
  private final EntityInsertionAdapter<MessageTemplates> __insertionAdapterOfMessageTemplates_replace;

  // Three-column writer for catalog_order_correction_reasons, used by
  // insert(OrderCorrectionReasons[]).
  private final EntityInsertionAdapter<OrderCorrectionReasons> __insertionAdapterOfOrderCorrectionReasons_replace;

  // Nine-column writer for catalog_provider, used by insert(Provider[]).
  private final EntityInsertionAdapter<Provider> __insertionAdapterOfProvider_replace;

  // Four-column writer for document_route, used by insert(Route[]).
  private final EntityInsertionAdapter<Route> __insertionAdapterOfRoute_replace;

  // Four-column writer for document_route_status_history, used by insert(RouteStatusHistory[]).
  private final EntityInsertionAdapter<RouteStatusHistory> __insertionAdapterOfRouteStatusHistory_replace;

  // Seven-column writer for document_order, used by insert(Order[]).
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder_replace;

  // Six-column writer for document_orderPayment, used by insert(OrderPayment[]).
  private final EntityInsertionAdapter<OrderPayment> __insertionAdapterOfOrderPayment_replace;

  // Eighteen-column writer for document_eventServicesMaterials, used by
  // insert(EventServicesMaterials[]).
  private final EntityInsertionAdapter<EventServicesMaterials> __insertionAdapterOfEventServicesMaterials_replace;

  // Seven-column writer for document_eventServicesMaterials_marking, used by
  // insert(EventServicesMaterialsMarking[]).
  private final EntityInsertionAdapter<EventServicesMaterialsMarking> __insertionAdapterOfEventServicesMaterialsMarking_replace;

  // Eight-column writer for document_eventTypeDepartures, used by insert(EventTypeDepartures[]).
  private final EntityInsertionAdapter<EventTypeDepartures> __insertionAdapterOfEventTypeDepartures_replace;

  // Thirty-eight-column writer for document_event, the widest statement in this class, used by
  // insert(Event[]).
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent_replace;

  // Eight-column writer for document_eventParameters, used by insert(EventParameters[]).
  private final EntityInsertionAdapter<EventParameters> __insertionAdapterOfEventParameters_replace;

  // Ten-column writer for document_eventHistory, used by insert(EventHistory[]).
  private final EntityInsertionAdapter<EventHistory> __insertionAdapterOfEventHistory_replace;

  // Ten-column writer for document_chequePayment, used by insert(ChequePayment[]).
  private final EntityInsertionAdapter<ChequePayment> __insertionAdapterOfChequePayment_replace;

  // Twenty-eight-column writer for document_cheque, used by insert(Cheque[]).
  private final EntityInsertionAdapter<Cheque> __insertionAdapterOfCheque_replace;

  // Six-column writer for document_chequeNomenclature_marking, used by
  // insert(ChequeNomenclatureMarking[]).
  private final EntityInsertionAdapter<ChequeNomenclatureMarking> __insertionAdapterOfChequeNomenclatureMarking_replace;

  // Fourteen-column writer for document_chequeNomenclature, used by insert(ChequeNomenclature[]).
  private final EntityInsertionAdapter<ChequeNomenclature> __insertionAdapterOfChequeNomenclature_replace;

  // Eight-column writer for document_checkListActions, used by insert(CheckListActions[]).
  private final EntityInsertionAdapter<CheckListActions> __insertionAdapterOfCheckListActions_replace;

  // Ten-column writer for document_checkList, used by insert(CheckList[]).
  private final EntityInsertionAdapter<CheckList> __insertionAdapterOfCheckList_replace;

  // Five-column writer for document_cash_balance_status_history, used by
  // insert(CashBalanceStatusHistory[]).
  private final EntityInsertionAdapter<CashBalanceStatusHistory> __insertionAdapterOfCashBalanceStatusHistory_replace;

  // Eleven-column writer for document_eventCheckList, used by insert(EventCheckList[]).
  private final EntityInsertionAdapter<EventCheckList> __insertionAdapterOfEventCheckList_replace;

  // Six-column writer for document_message, used by insert(Message[]).
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage_replace;

  // Three-column writer for enum_orderPaymentTypes, used by insert(OrderPaymentType[]).
  private final EntityInsertionAdapter<OrderPaymentType> __insertionAdapterOfOrderPaymentType_replace;

  // Three-column writer for enum_orderStatus, used by insert(OrderStatus[]).
  private final EntityInsertionAdapter<OrderStatus> __insertionAdapterOfOrderStatus_replace;

  // Five-column writer for enum_chequeType, used by insert(ChequeType[]).
  private final EntityInsertionAdapter<ChequeType> __insertionAdapterOfChequeType_replace;

  // Five-column writer for enum_checkListStatus, used by insert(CheckListStatus[]).
  private final EntityInsertionAdapter<CheckListStatus> __insertionAdapterOfCheckListStatus_replace;

  // Five-column writer for enum_vats, used by insert(Vats[]).
  private final EntityInsertionAdapter<Vats> __insertionAdapterOfVats_replace;

  // Five-column writer for enum_statusImportance, used by insert(StatusImportance[]).
  private final EntityInsertionAdapter<StatusImportance> __insertionAdapterOfStatusImportance_replace;

  // Five-column writer for enum_typesDataParameters, used by insert(TypesDataParameters[]).
  private final EntityInsertionAdapter<TypesDataParameters> __insertionAdapterOfTypesDataParameters_replace;

  // Five-column writer for enum_positionPaymentType, used by insert(PositionPaymentType[]).
  private final EntityInsertionAdapter<PositionPaymentType> __insertionAdapterOfPositionPaymentType_replace;

  // Three-column writer for enum_route_statuses, used by insert(RouteStatuses[]).
  private final EntityInsertionAdapter<RouteStatuses> __insertionAdapterOfRouteStatuses_replace;

  // Five-column writer for enum_statusEquipment, used by insert(StatusEquipment[]).
  private final EntityInsertionAdapter<StatusEquipment> __insertionAdapterOfStatusEquipment_replace;

  // Five-column writer for enum_statusTasks, used by insert(StatusTasks[]).
  private final EntityInsertionAdapter<StatusTasks> __insertionAdapterOfStatusTasks_replace;

  // Five-column writer for enum_statusyEvents, used by insert(StatusyEvents[]).
  private final EntityInsertionAdapter<StatusyEvents> __insertionAdapterOfStatusyEvents_replace;

  // Five-column writer for enum_typesEvents, used by insert(TypesEvents[]).
  private final EntityInsertionAdapter<TypesEvents> __insertionAdapterOfTypesEvents_replace;

  // Five-column writer for enum_webActions, used by insert(Webactions[]).
  private final EntityInsertionAdapter<Webactions> __insertionAdapterOfWebactions_replace;

  // Three-column writer for enum_cash_balance_statuses, used by insert(CashBalanceStatuses[]).
  private final EntityInsertionAdapter<CashBalanceStatuses> __insertionAdapterOfCashBalanceStatuses_replace;

  // Four-column writer for enum_messageTemplateType, used by insert(MessageTemplateTypes[]).
  private final EntityInsertionAdapter<MessageTemplateTypes> __insertionAdapterOfMessageTemplateTypes_replace;

  // Five-column writer for document_correction_order_photos, used by
  // insert(CorrectionOrderPhotos[]).
  private final EntityInsertionAdapter<CorrectionOrderPhotos> __insertionAdapterOfCorrectionOrderPhotos_replace;

  // Four-column writer for sync_info, used only by insertSyncInfo, which passes one object rather
  // than an array.
  private final EntityInsertionAdapter<SyncInfo> __insertionAdapterOfSyncInfo_replace;

  // One converter instance shared by every binder and by getSyncInfo, so values written as text
  // here are read back with the matching string-to-value method of the same class; changing a
  // converter's text format changes what every table stores from then on.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Only stores the database and creates the adapters; each adapter is an anonymous
  // EntityInsertionAdapter subclass whose SQL Room compiles when the adapter's statement is first
  // acquired, not here. The order in which the adapters are built has no effect, because none
  // refers to another.
  public SynchronizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for catalog_change_product_or_service_count_reasons; the anonymous subclass supplies
    // only the SQL text and the binder, while Room's base class reuses one compiled statement and
    // binds and executes it once per array element.
    this.__insertionAdapterOfChangeProductOrServiceCountReasons_replace = new EntityInsertionAdapter<ChangeProductOrServiceCountReasons>(__db) {
      // Four columns matched by four placeholders. With OR REPLACE, a row that clashes on a
      // primary or unique key is deleted and the new row inserted, so syncing the same record
      // twice overwrites it instead of raising a constraint error.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_change_product_or_service_count_reasons` (`id`,`isDeleted`,`description`,`isCompletelyRemoved`) VALUES (?,?,?,?)";
      }

      // Placeholder indices are 1-based and must follow the column list in createQuery exactly; if
      // a column is added or reordered there, every later index here must shift with it or values
      // land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChangeProductOrServiceCountReasons value) {
        // The UUID id is turned into text by the shared converter; when that yields null the
        // column gets SQL NULL rather than a string, which is why every converted value is checked
        // before binding.
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // SQLite has no boolean type, so a nullable Boolean is mapped to an Integer: null stays
        // null and is bound as NULL, true becomes 1 and false becomes 0.
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        // Plain strings need no conversion; the null check only chooses between bindNull and
        // bindString, since bindString does not take null.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // isCompletelyRemoved is read with no null branch, so this column always receives 0 or 1;
        // for example a record with the flag false is stored as 0, never NULL.
        final int _tmp_2 = value.isCompletelyRemoved() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
      }
    };
    // Adapter for catalog_clientOptions_listValues, a seven-column table with the same layout as
    // catalog_eventOptionsListValues.
    this.__insertionAdapterOfClientOptionsListValues_replace = new EntityInsertionAdapter<ClientOptionsListValues>(__db) {
      // Seven placeholders for id, two timestamps, isDeleted, ref, lineNumber and Val; a clash on
      // a primary or unique key replaces the existing row.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_clientOptions_listValues` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`Val`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds in column order: text id, the two Long timestamps as integers, the 1/0 isDeleted
      // flag, text ref, integer lineNumber and string Val.
      @Override
      public void bind(SupportSQLiteStatement stmt, ClientOptionsListValues value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // timestamp is a nullable Long bound with bindLong, so it is stored as an integer and a
        // missing value becomes NULL rather than 0.
        if (value.getTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTimestamp());
        }
        // keyFieldTimestamp is handled exactly like timestamp but lives in its own column at index
        // 3; swapping the two getters would silently store each value in the other column.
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
        // ref goes through the same UUID-to-text converter as id, so an id used as a ref elsewhere
        // is stored in the same text form and the two can be compared as strings.
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // lineNumber is bound as an integer when present; null becomes NULL.
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        if (value.getVal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVal());
        }
      }
    };
    // Adapter for catalog_clientContacts; eight columns, two of them UUID references converted to
    // text.
    this.__insertionAdapterOfClientContacts_replace = new EntityInsertionAdapter<ClientContacts>(__db) {
      // Eight placeholders for id, timestamp, keyFieldTimestamp, isDeleted, ref, lineNumber,
      // contact and actual; an existing row with the same key is replaced.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_clientContacts` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`contact`,`actual`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Index 7 takes the converted contact UUID and index 8 the actual flag; each of the eight
      // binds is followed by a null check, so any field may be absent.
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        // contact is a UUID stored as text through the converter, like id and ref above it.
        final String _tmp_3 = __roomConverters.uuidToString(value.getContact());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // actual is a nullable Boolean: true gives 1, false gives 0, and null leaves the column
        // NULL.
        final Integer _tmp_4 = value.getActual() == null ? null : (value.getActual() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
      }
    };
    // Adapter for catalog_client, fourteen columns including coordinates and free-text identity
    // fields.
    this.__insertionAdapterOfClient_replace = new EntityInsertionAdapter<Client>(__db) {
      // Fourteen placeholders; the column list must stay in step with the fourteen bind calls
      // below, indices 1 through 14.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_client` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`,`latitude`,`longitude`,`address`,`contractor`,`clientINN`,`passportData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Besides the id and flags, this binder writes the two coordinates as decimal text and six
      // plain strings for description, code, address, contractor, clientINN and passportData.
      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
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
        // deletionMark and predefined (index 6) follow the same nullable Boolean mapping as
        // isDeleted: 1, 0, or NULL.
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
        // latitude is a BigDecimal turned into text by the converter rather than bound as a
        // double, so the stored value keeps the decimal digits the converter emits instead of
        // being rounded to a binary floating-point number.
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getLatitude());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // longitude follows the same BigDecimal-to-text path into column 10.
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getLongitude());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        if (value.getContractor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContractor());
        }
        // clientINN and passportData are plain strings bound as they are; no conversion or
        // validation happens here.
        if (value.getClientINN() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClientINN());
        }
        if (value.getPassportData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPassportData());
        }
      }
    };
    // Adapter for catalog_clientAdditionalAddresses; unlike most catalog tables it has no
    // keyFieldTimestamp column, so every index after timestamp is one lower than in similar
    // binders.
    this.__insertionAdapterOfClientAdditionalAddresses_replace = new EntityInsertionAdapter<ClientAdditionalAddresses>(__db) {
      // Ten placeholders: id, timestamp, isDeleted, deletionMark, ref, lineNumber, description,
      // latitude, longitude, address.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_clientAdditionalAddresses` (`id`,`timestamp`,`isDeleted`,`deletionMark`,`ref`,`lineNumber`,`description`,`latitude`,`longitude`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Because keyFieldTimestamp is absent, isDeleted binds at index 3 and deletionMark at 4;
      // copying index numbers from another binder would shift every later value.
      @Override
      public void bind(SupportSQLiteStatement stmt, ClientAdditionalAddresses value) {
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
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // ref is a UUID converted to text and bound at index 5.
        final String _tmp_3 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // The additional address coordinates are BigDecimals stored as text, matching how
        // catalog_client stores its own latitude and longitude.
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getLatitude());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getLongitude());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
      }
    };
    // Adapter for catalog_client_parameters, an eight-column row keyed by id that also carries
    // ref, lineNumber, parameter and Val.
    this.__insertionAdapterOfClientParameters_replace = new EntityInsertionAdapter<ClientParameters>(__db) {
      // Eight placeholders; replacing an existing row on a key clash means a re-synced parameter
      // line overwrites the old one.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_client_parameters` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`parameter`,`Val`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Index 7 is the parameter UUID as text and index 8 the Val string; the first six positions
      // match the other list-value binders.
      @Override
      public void bind(SupportSQLiteStatement stmt, ClientParameters value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        // parameter is a UUID converted to text like ref; a null UUID or null converter result
        // becomes NULL.
        final String _tmp_3 = __roomConverters.uuidToString(value.getParameter());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Val is a plain string, bound as it is.
        if (value.getVal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVal());
        }
      }
    };
    // Adapter for catalog_sku; ten columns covering the shared catalog header plus folder and
    // parent fields.
    this.__insertionAdapterOfSKU_replace = new EntityInsertionAdapter<SKU>(__db) {
      // Ten placeholders in the same order as catalog_accounts, though the parent column is bound
      // differently in the two tables.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_sku` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`isFolder`,`parent`,`description`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds id, two timestamps, four nullable Boolean flags, the parent UUID as text,
      // description and code.
      @Override
      public void bind(SupportSQLiteStatement stmt, SKU value) {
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
        // isFolder is a nullable Boolean, so a row can be stored as 1, 0 or NULL for it.
        final Integer _tmp_4 = value.isFolder() == null ? null : (value.isFolder() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        // parent here is a UUID converted to text, unlike catalog_accounts where parent is bound
        // directly as a String.
        final String _tmp_5 = __roomConverters.uuidToString(value.getParent());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
      }
    };
    // Adapter for catalog_positions; seven columns with no predefined flag.
    this.__insertionAdapterOfPositions_replace = new EntityInsertionAdapter<Positions>(__db) {
      // Seven placeholders: id, timestamp, keyFieldTimestamp, isDeleted, deletionMark, name,
      // description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_positions` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`name`,`description`) VALUES (?,?,?,?,?,?,?)";
      }

      // deletionMark sits at index 5 and name at 6 because there is no predefined column; name and
      // description are plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, Positions value) {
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
        final Integer _tmp_2 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
      }
    };
    // Adapter for catalog_contacts; eleven columns ending with three plain contact strings.
    this.__insertionAdapterOfContacts_replace = new EntityInsertionAdapter<Contacts>(__db) {
      // Eleven placeholders; the last three columns, position, tel and email, are text.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_contacts` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`,`position`,`tel`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the usual id, timestamps and three nullable Boolean flags, then description, code,
      // position, tel and email as strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, Contacts value) {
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
        // position is bound as a plain string here, whereas catalog_user binds its own position
        // column through the UUID converter.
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
    // Adapter for GoodsAndServices; note that it writes to catalog_rim, which is also the table
    // deleteCatalogRimEntities clears.
    this.__insertionAdapterOfGoodsAndServices_replace = new EntityInsertionAdapter<GoodsAndServices>(__db) {
      // Nineteen placeholders; with this many columns an off-by-one edit in either the list or the
      // binder shifts all later values.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_rim` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`isFolder`,`parent`,`description`,`code`,`price`,`service`,`sku`,`provider`,`unit`,`vat`,`favorites`,`isSocial`,`isMarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the catalog header (indices 1 to 10), then price, service, sku, provider, unit, vat
      // and the three trailing flags favorites, isSocial and isMarked.
      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsAndServices value) {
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
        final Integer _tmp_4 = value.isFolder() == null ? null : (value.isFolder() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.uuidToString(value.getParent());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
        // price is a BigDecimal stored as text by the converter, so amounts keep their decimal
        // digits.
        final String _tmp_6 = __roomConverters.bigDecimalToString(value.getPrice());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        // service is a nullable Boolean at index 12: 1, 0 or NULL.
        final Integer _tmp_7 = value.getService() == null ? null : (value.getService() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_7);
        }
        // sku, provider (index 14) and vat (index 16) are UUIDs converted to text; unit between
        // them is a plain string.
        final String _tmp_8 = __roomConverters.uuidToString(value.getSku());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final String _tmp_9 = __roomConverters.uuidToString(value.getProvider());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnit());
        }
        final String _tmp_10 = __roomConverters.uuidToString(value.getVat());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
        // favorites, isSocial and isMarked are three nullable Booleans in columns 17 to 19, each
        // stored as 1, 0 or NULL.
        final Integer _tmp_11 = value.getFavorites() == null ? null : (value.getFavorites() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_11);
        }
        final Integer _tmp_12 = value.isSocial() == null ? null : (value.isSocial() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_12);
        }
        final Integer _tmp_13 = value.isMarked() == null ? null : (value.isMarked() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_13);
        }
      }
    };
    // Adapter for catalog_typesDepartures, an eight-column catalog with the standard header only.
    this.__insertionAdapterOfTypesDepartures_replace = new EntityInsertionAdapter<TypesDepartures>(__db) {
      // Eight placeholders: id, both timestamps, isDeleted, deletionMark, predefined, description
      // and code.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_typesDepartures` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Same layout as the first eight columns of catalog_client; no conversion beyond id and the
      // three flags.
      @Override
      public void bind(SupportSQLiteStatement stmt, TypesDepartures value) {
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
      }
    };
    // Adapter for catalog_eventOptionsListValues; its columns and binder match
    // catalog_clientOptions_listValues position for position.
    this.__insertionAdapterOfEventOptionsListValues_replace = new EntityInsertionAdapter<EventOptionsListValues>(__db) {
      // Seven placeholders; rows clashing on a key are replaced.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_eventOptionsListValues` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`Val`) VALUES (?,?,?,?,?,?,?)";
      }

      // id and ref pass through the UUID converter, timestamps and lineNumber are integers,
      // isDeleted is 1/0/NULL and Val is text.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventOptionsListValues value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        if (value.getVal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVal());
        }
      }
    };
    // Adapter for catalog_eventOptions; eleven columns with a data-type reference and two trailing
    // flags.
    this.__insertionAdapterOfEventOptions_replace = new EntityInsertionAdapter<EventOptions>(__db) {
      // Eleven placeholders; the final two columns are displayingBma and editingBma.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_eventOptions` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`,`dataTypeParameter`,`displayingBma`,`editingBma`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // After the eight standard catalog columns, index 9 gets the dataTypeParameter UUID as text
      // and indices 10 and 11 the two nullable Booleans.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventOptions value) {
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
        // dataTypeParameter is a UUID stored as text; a null value leaves the column NULL.
        final String _tmp_4 = __roomConverters.uuidToString(value.getDataTypeParameter());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // displayingBma and editingBma each map true to 1, false to 0 and null to NULL.
        final Integer _tmp_5 = value.getDisplayingBma() == null ? null : (value.getDisplayingBma() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        final Integer _tmp_6 = value.getEditingBma() == null ? null : (value.getEditingBma() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
      }
    };
    // Adapter for catalog_actions; nine columns, the standard catalog header plus actionType.
    this.__insertionAdapterOfActions_replace = new EntityInsertionAdapter<Actions>(__db) {
      // Nine placeholders ending with actionType.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_actions` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`,`actionType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // actionType at index 9 is a plain string, unlike document_eventCheckList where actionType
      // is a converted UUID.
      @Override
      public void bind(SupportSQLiteStatement stmt, Actions value) {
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
        if (value.getActionType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActionType());
        }
      }
    };
    // Adapter for catalog_actionsValueList; seven columns shaped like the other list-value tables.
    this.__insertionAdapterOfActionsValueList_replace = new EntityInsertionAdapter<ActionsValueList>(__db) {
      // Seven placeholders; a row whose key already exists is replaced.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_actionsValueList` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`Val`) VALUES (?,?,?,?,?,?,?)";
      }

      // Same positions as the other list-value binders, but ref is bound differently (see index
      // 5).
      @Override
      public void bind(SupportSQLiteStatement stmt, ActionsValueList value) {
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
        // ref is a plain String here and is bound without the UUID converter, so its stored text
        // is whatever the entity holds.
        if (value.getRef() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRef());
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        if (value.getVal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVal());
        }
      }
    };
    // Adapter for catalog_roleWebactions; six columns linking a role to a web action.
    this.__insertionAdapterOfRoleWebactions_replace = new EntityInsertionAdapter<RoleWebactions>(__db) {
      // Six placeholders: id, timestamp, keyFieldTimestamp, isDeleted, role, webAction.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_roleWebactions` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`role`,`webAction`) VALUES (?,?,?,?,?,?)";
      }

      // role and webAction at indices 5 and 6 are both UUIDs converted to text.
      @Override
      public void bind(SupportSQLiteStatement stmt, RoleWebactions value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRole());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getWebAction());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    // Adapter for catalog_accounts; ten columns in the same order as catalog_sku.
    this.__insertionAdapterOfAccounts_replace = new EntityInsertionAdapter<Accounts>(__db) {
      // Ten placeholders; a clash on a key replaces the existing account row.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_accounts` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`isFolder`,`parent`,`description`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Four nullable Boolean flags occupy indices 4 to 7 before parent, description and code.
      @Override
      public void bind(SupportSQLiteStatement stmt, Accounts value) {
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
        final Integer _tmp_4 = value.isFolder() == null ? null : (value.isFolder() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        // parent is bound directly as a String, without the UUID converter used for catalog_sku's
        // parent.
        if (value.getParent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParent());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
      }
    };
    // Adapter for catalog_roles; ten columns, the last two of which can never be NULL.
    this.__insertionAdapterOfRoles_replace = new EntityInsertionAdapter<Roles>(__db) {
      // Ten placeholders: id, timestamps, isDeleted, deletionMark, name, ident, description,
      // canManageSelf, root.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_roles` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`name`,`ident`,`description`,`canManageSelf`,`root`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // name, ident and description are plain strings at indices 6 to 8; the final two flags are
      // written without null checks.
      @Override
      public void bind(SupportSQLiteStatement stmt, Roles value) {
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
        final Integer _tmp_2 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getIdent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdent());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // canManageSelf and root are read with no null branch, so columns 9 and 10 always hold 0
        // or 1; a role with root true and canManageSelf false is stored as 0 and 1.
        final int _tmp_3 = value.getCanManageSelf() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getRoot() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
      }
    };
    // Adapter for catalog_settingMobileApplication; twelve columns holding one setting with
    // separate logical, numeric and string value slots.
    this.__insertionAdapterOfSettingMobileApplication_replace = new EntityInsertionAdapter<SettingMobileApplication>(__db) {
      // Twelve placeholders; the last three columns are the value slots.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_settingMobileApplication` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`,`dataType`,`logicValue`,`numericValue`,`stringValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Index 9 takes the dataType UUID as text, 10 the logicValue flag, 11 the numericValue
      // integer and 12 the stringValue text; each may be NULL independently.
      @Override
      public void bind(SupportSQLiteStatement stmt, SettingMobileApplication value) {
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
        final String _tmp_4 = __roomConverters.uuidToString(value.getDataType());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // logicValue is a nullable Boolean: true gives 1, false gives 0, and a setting without one
        // leaves the column NULL.
        final Integer _tmp_5 = value.getLogicValue() == null ? null : (value.getLogicValue() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        // numericValue is bound with bindLong, so it is stored as an integer; a null value becomes
        // NULL.
        if (value.getNumericValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNumericValue());
        }
        if (value.getStringValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStringValue());
        }
      }
    };
    // Adapter for catalog_listOfPayments; six columns ending with frNumber.
    this.__insertionAdapterOfListOfPayments_replace = new EntityInsertionAdapter<ListOfPayments>(__db) {
      // Six placeholders: id, timestamp, keyFieldTimestamp, isDeleted, description, frNumber.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_listOfPayments` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`description`,`frNumber`) VALUES (?,?,?,?,?,?)";
      }

      // Only the last column is bound without a null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, ListOfPayments value) {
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
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // frNumber is bound with no null branch, so the column always receives a number.
        stmt.bindLong(6, value.getFrNumber());
      }
    };
    // Adapter for catalog_user; nineteen columns of account, contact and role data.
    this.__insertionAdapterOfUser_replace = new EntityInsertionAdapter<User>(__db) {
      // Nineteen placeholders; the order mixes plain strings with converted UUIDs, so each index
      // must be checked against this list when editing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_user` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`predefined`,`description`,`code`,`userName`,`password`,`userDb`,`email`,`userId`,`phone`,`role`,`language`,`aspNetUserId`,`position`,`inn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // After the standard catalog header, indices 9 to 19 bind userName, password, userDb, email,
      // userId, phone, role, language, aspNetUserId, position and inn.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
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
        if (value.getUserName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserName());
        }
        // password is bound as the string the entity holds; this binder does not transform it.
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getUserDb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserDb());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        // userId (13), role (15) and position (18) go through the UUID converter; aspNetUserId at
        // 17 is a plain string.
        final String _tmp_4 = __roomConverters.uuidToString(value.getUserId());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhone());
        }
        final String _tmp_5 = __roomConverters.uuidToString(value.getRole());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLanguage());
        }
        if (value.getAspNetUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAspNetUserId());
        }
        final String _tmp_6 = __roomConverters.uuidToString(value.getPosition());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        if (value.getInn() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInn());
        }
      }
    };
    // Adapter for catalog_messageTemplates; four columns with no timestamps.
    this.__insertionAdapterOfMessageTemplates_replace = new EntityInsertionAdapter<MessageTemplates>(__db) {
      // Four placeholders: id, isDeleted, value, templateType.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_messageTemplates` (`id`,`isDeleted`,`value`,`templateType`) VALUES (?,?,?,?)";
      }

      // isDeleted is at index 2 here because the table has no timestamp columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTemplates value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // templateType is a UUID stored as text.
        final String _tmp_2 = __roomConverters.uuidToString(value.getTemplateType());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    // Adapter for catalog_order_correction_reasons; three columns, with description before
    // isDeleted.
    this.__insertionAdapterOfOrderCorrectionReasons_replace = new EntityInsertionAdapter<OrderCorrectionReasons>(__db) {
      // Three placeholders in the order id, description, isDeleted.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_order_correction_reasons` (`id`,`description`,`isDeleted`) VALUES (?,?,?)";
      }

      // description binds at 2 and the isDeleted flag at 3, the reverse of the usual flag-first
      // order.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderCorrectionReasons value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    // Adapter for catalog_provider; nine columns of provider identity and contact data.
    this.__insertionAdapterOfProvider_replace = new EntityInsertionAdapter<Provider>(__db) {
      // Nine placeholders: id, timestamps, isDeleted, deletionMark, name, tin, legalName,
      // phoneNumber.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_provider` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`name`,`tin`,`legalName`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // name, tin, legalName and phoneNumber are plain strings bound at indices 6 to 9.
      @Override
      public void bind(SupportSQLiteStatement stmt, Provider value) {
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
        final Integer _tmp_2 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getTin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTin());
        }
        if (value.getLegalName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLegalName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneNumber());
        }
      }
    };
    // Adapter for document_route; four columns tying a route to a user and a time span.
    this.__insertionAdapterOfRoute_replace = new EntityInsertionAdapter<Route>(__db) {
      // Four placeholders: id, userId, startDateTime, endDateTime.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_route` (`id`,`userId`,`startDateTime`,`endDateTime`) VALUES (?,?,?,?)";
      }

      // Both ids are UUIDs and both times are DateTimes, all stored as text through the converter.
      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getUserId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // startDateTime and endDateTime are Joda DateTimes turned into text; a route with no end
        // time yet stores NULL in column 4.
        final String _tmp_2 = __roomConverters.dateTimeToString(value.getStartDateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.dateTimeToString(value.getEndDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
      }
    };
    // Adapter for document_route_status_history; four columns recording a status and when it
    // applied to a route.
    this.__insertionAdapterOfRouteStatusHistory_replace = new EntityInsertionAdapter<RouteStatusHistory>(__db) {
      // Four placeholders: id, routeId, status, dateTime.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_route_status_history` (`id`,`routeId`,`status`,`dateTime`) VALUES (?,?,?,?)";
      }

      // routeId and status are UUIDs converted to text, and dateTime is a DateTime converted to
      // text.
      @Override
      public void bind(SupportSQLiteStatement stmt, RouteStatusHistory value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRouteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
      }
    };
    // Adapter for document_order; seven columns with status, number and three flags.
    this.__insertionAdapterOfOrder_replace = new EntityInsertionAdapter<Order>(__db) {
      // Seven placeholders: id, status, number, description, isDeleted, deletionMark, isSocial.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_order` (`id`,`status`,`number`,`description`,`isDeleted`,`deletionMark`,`isSocial`) VALUES (?,?,?,?,?,?,?)";
      }

      // status is a UUID converted to text at index 2, number and description are plain strings,
      // and the last three columns are nullable Booleans.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final Integer _tmp_2 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // isSocial maps true to 1, false to 0 and null to NULL, like the other two flags.
        final Integer _tmp_4 = value.isSocial() == null ? null : (value.isSocial() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
      }
    };
    // Adapter for document_orderPayment; six columns for one payment line of an order.
    this.__insertionAdapterOfOrderPayment_replace = new EntityInsertionAdapter<OrderPayment>(__db) {
      // Six placeholders: id, ref, orderPaymentType, sum, lineNumber, isDeleted.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_orderPayment` (`id`,`ref`,`orderPaymentType`,`sum`,`lineNumber`,`isDeleted`) VALUES (?,?,?,?,?,?)";
      }

      // ref and orderPaymentType are converted UUIDs, sum is decimal text, lineNumber an integer
      // and isDeleted a 1/0/NULL flag.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPayment value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getOrderPaymentType());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // sum is a BigDecimal stored as text, keeping the decimal digits the converter produces.
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getSum());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLineNumber());
        }
        final Integer _tmp_4 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_4);
        }
      }
    };
    // Adapter for document_eventServicesMaterials; eighteen columns describing one goods or
    // service line with planned and actual figures.
    this.__insertionAdapterOfEventServicesMaterials_replace = new EntityInsertionAdapter<EventServicesMaterials>(__db) {
      // Eighteen placeholders; the seven BigDecimal columns are interleaved with UUIDs, so indices
      // must be matched carefully when editing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_eventServicesMaterials` (`id`,`ref`,`sku`,`price`,`discount`,`amountPlan`,`sumPlan`,`amountFact`,`sumFact`,`ts`,`orderId`,`paidSum`,`lineNumber`,`isDeleted`,`changeReasonId`,`nomenclatureCode`,`customsDeclaration`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds id, ref and sku as UUID text, then price, discount, amountPlan, sumPlan, amountFact
      // and sumFact as decimal text, then ts, orderId, paidSum, lineNumber, isDeleted,
      // changeReasonId and three plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventServicesMaterials value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getSku());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // price and discount are BigDecimals stored as text, so no binary floating-point rounding
        // happens when they are written.
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        // The planned and actual amount and sum pairs (indices 6 to 9) each go through
        // bigDecimalToString; a missing figure becomes NULL, not zero.
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getAmountPlan());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.bigDecimalToString(value.getSumPlan());
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_8);
        }
        // ts at index 10 is a UUID converted to text, not a number.
        final String _tmp_9 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final String _tmp_10 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_10);
        }
        // paidSum is another BigDecimal stored as decimal text.
        final String _tmp_11 = __roomConverters.bigDecimalToString(value.getPaidSum());
        if (_tmp_11 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_11);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLineNumber());
        }
        final Integer _tmp_12 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_12);
        }
        // changeReasonId is a UUID converted to text; the last three columns, nomenclatureCode,
        // customsDeclaration and countryCode, are plain strings.
        final String _tmp_13 = __roomConverters.uuidToString(value.getChangeReasonId());
        if (_tmp_13 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_13);
        }
        if (value.getNomenclatureCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNomenclatureCode());
        }
        if (value.getCustomsDeclaration() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomsDeclaration());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountryCode());
        }
      }
    };
    // Adapter for document_eventServicesMaterials_marking; seven columns for one marking code
    // attached to a goods or service line.
    this.__insertionAdapterOfEventServicesMaterialsMarking_replace = new EntityInsertionAdapter<EventServicesMaterialsMarking>(__db) {
      // Seven placeholders: id, servicesMaterialsId, gtin, nomenclatureCode, scanNomenclatureCode,
      // isDeleted, isScanned.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_eventServicesMaterials_marking` (`id`,`servicesMaterialsId`,`gtin`,`nomenclatureCode`,`scanNomenclatureCode`,`isDeleted`,`isScanned`) VALUES (?,?,?,?,?,?,?)";
      }

      // servicesMaterialsId is a converted UUID, the three codes are plain strings and the last
      // two columns are nullable Booleans.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventServicesMaterialsMarking value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getServicesMaterialsId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getGtin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGtin());
        }
        if (value.getNomenclatureCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomenclatureCode());
        }
        if (value.getScanNomenclatureCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScanNomenclatureCode());
        }
        final Integer _tmp_2 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // isScanned is 1 when true, 0 when false and NULL when unknown.
        final Integer _tmp_3 = value.isScanned() == null ? null : (value.isScanned() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
      }
    };
    // Adapter for document_eventTypeDepartures; eight columns in the list-line layout.
    this.__insertionAdapterOfEventTypeDepartures_replace = new EntityInsertionAdapter<EventTypeDepartures>(__db) {
      // Eight placeholders: id, timestamps, isDeleted, ref, lineNumber, typeDeparture, active.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_eventTypeDepartures` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`typeDeparture`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // ref and typeDeparture are UUIDs converted to text; active at index 8 is a nullable
      // Boolean.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventTypeDepartures value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getTypeDeparture());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final Integer _tmp_4 = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
      }
    };
    // Adapter for document_event; thirty-eight columns, the largest row this class writes.
    this.__insertionAdapterOfEvent_replace = new EntityInsertionAdapter<Event>(__db) {
      // Thirty-eight placeholders; the column list and the thirty-eight bind calls must stay
      // aligned one to one, since a single missing entry shifts every later value into the wrong
      // column.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_event` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`posted`,`date`,`number`,`applicationJustification`,`client`,`divisionSource`,`kindEvent`,`anySale`,`anyProblem`,`startDatePlan`,`endDatePlan`,`actualStartDate`,`actualEndDate`,`author`,`userMa`,`comment`,`detailedDescription`,`commentContractor`,`targInteractions`,`resultInteractions`,`status`,`latitudeStart`,`longitudeStart`,`longitudeEnd`,`latitudeEnd`,`gpsTime`,`contactVisiting`,`typesDepartures`,`importance`,`address`,`numberOfExternalSystem`,`reward`,`subdivisionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds, in order: header and flags (1 to 6), date and number, justification text, client
      // UUID, divisionSource text, kindEvent UUID, two sale and problem flags, four planned and
      // actual DateTimes, author and userMa UUIDs, five text fields, status UUID, four
      // coordinates, gpsTime, four UUID references, numberOfExternalSystem, reward and
      // subdivisionId.
      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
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
        final Integer _tmp_2 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // posted is a nullable Boolean stored as 1, 0 or NULL.
        final Integer _tmp_3 = value.getPosted() == null ? null : (value.getPosted() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // date is a DateTime converted to text; the same converter handles the four plan and
        // actual dates at indices 15 to 18 and gpsTime at 31.
        final String _tmp_4 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumber());
        }
        if (value.getApplicationJustification() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApplicationJustification());
        }
        // client is a UUID stored as text, while divisionSource just after it is a plain string.
        final String _tmp_5 = __roomConverters.uuidToString(value.getClient());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        if (value.getDivisionSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDivisionSource());
        }
        final String _tmp_6 = __roomConverters.uuidToString(value.getKindEvent());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        // anySale and anyProblem are nullable Booleans at indices 13 and 14.
        final Integer _tmp_7 = value.getAnySale() == null ? null : (value.getAnySale() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        final Integer _tmp_8 = value.getAnyProblem() == null ? null : (value.getAnyProblem() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_8);
        }
        final String _tmp_9 = __roomConverters.dateTimeToString(value.getStartDatePlan());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        final String _tmp_10 = __roomConverters.dateTimeToString(value.getEndDatePlan());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
        final String _tmp_11 = __roomConverters.dateTimeToString(value.getActualStartDate());
        if (_tmp_11 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_11);
        }
        final String _tmp_12 = __roomConverters.dateTimeToString(value.getActualEndDate());
        if (_tmp_12 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_12);
        }
        final String _tmp_13 = __roomConverters.uuidToString(value.getAuthor());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_13);
        }
        final String _tmp_14 = __roomConverters.uuidToString(value.getUserMa());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_14);
        }
        if (value.getComment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getComment());
        }
        if (value.getDetailedDescription() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDetailedDescription());
        }
        if (value.getCommentContractor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCommentContractor());
        }
        if (value.getTargInteractions() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTargInteractions());
        }
        if (value.getResultInteractions() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getResultInteractions());
        }
        // status is a UUID converted to text at index 26.
        final String _tmp_15 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_15 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_15);
        }
        // The four coordinates are BigDecimals stored as text; the table lists longitudeEnd before
        // latitudeEnd, and these binds follow that order, so index 29 is longitudeEnd and 30 is
        // latitudeEnd.
        final String _tmp_16 = __roomConverters.bigDecimalToString(value.getLatitudeStart());
        if (_tmp_16 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_16);
        }
        final String _tmp_17 = __roomConverters.bigDecimalToString(value.getLongitudeStart());
        if (_tmp_17 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_17);
        }
        final String _tmp_18 = __roomConverters.bigDecimalToString(value.getLongitudeEnd());
        if (_tmp_18 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_18);
        }
        final String _tmp_19 = __roomConverters.bigDecimalToString(value.getLatitudeEnd());
        if (_tmp_19 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_19);
        }
        final String _tmp_20 = __roomConverters.dateTimeToString(value.getGpsTime());
        if (_tmp_20 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_20);
        }
        // contactVisiting, typesDepartures, importance and address (indices 32 to 35) are all
        // UUIDs converted to text; address here is a reference, not a street string as in
        // catalog_client.
        final String _tmp_21 = __roomConverters.uuidToString(value.getContactVisiting());
        if (_tmp_21 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_21);
        }
        final String _tmp_22 = __roomConverters.uuidToString(value.getTypesDepartures());
        if (_tmp_22 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_22);
        }
        final String _tmp_23 = __roomConverters.uuidToString(value.getImportance());
        if (_tmp_23 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_23);
        }
        final String _tmp_24 = __roomConverters.uuidToString(value.getAddress());
        if (_tmp_24 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_24);
        }
        if (value.getNumberOfExternalSystem() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNumberOfExternalSystem());
        }
        // reward is a BigDecimal stored as decimal text.
        final String _tmp_25 = __roomConverters.bigDecimalToString(value.getReward());
        if (_tmp_25 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_25);
        }
        // subdivisionId is the last column and a UUID converted to text.
        final String _tmp_26 = __roomConverters.uuidToString(value.getSubdivisionId());
        if (_tmp_26 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_26);
        }
      }
    };
    // Adapter for document_eventParameters; eight columns with the same layout as
    // catalog_client_parameters.
    this.__insertionAdapterOfEventParameters_replace = new EntityInsertionAdapter<EventParameters>(__db) {
      // Eight placeholders: id, timestamps, isDeleted, ref, lineNumber, parameter, Val.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_eventParameters` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`parameter`,`Val`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // ref and parameter are converted UUIDs; Val is stored as a plain string whatever its
      // meaning.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventParameters value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getParameter());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getVal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVal());
        }
      }
    };
    // Adapter for document_eventHistory; ten columns recording a dated status entry for an event.
    this.__insertionAdapterOfEventHistory_replace = new EntityInsertionAdapter<EventHistory>(__db) {
      // Ten placeholders: id, timestamps, isDeleted, deletionMark, date, status, event, author,
      // userMa.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_eventHistory` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`date`,`status`,`event`,`author`,`userMa`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Unlike most binders, deletionMark here is written without a null branch; the remaining
      // references are UUIDs and date is a DateTime, all as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventHistory value) {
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
        // deletionMark is read with no null check, so column 5 always holds 0 or 1 for history
        // rows.
        final int _tmp_2 = value.getDeletionMark() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final String _tmp_3 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // event, author and userMa are UUIDs converted to text at indices 8 to 10.
        final String _tmp_5 = __roomConverters.uuidToString(value.getEvent());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.uuidToString(value.getAuthor());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.uuidToString(value.getUserMa());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
      }
    };
    // Adapter for document_chequePayment; ten columns for one payment line of a cheque.
    this.__insertionAdapterOfChequePayment_replace = new EntityInsertionAdapter<ChequePayment>(__db) {
      // Ten placeholders: id, timestamps, isDeleted, ref, lineNumber, paymentType, paymentAmount,
      // rrn, transactionId.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_chequePayment` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`paymentType`,`paymentAmount`,`rrn`,`transactionId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // paymentType is a converted UUID, paymentAmount is decimal text, and rrn and transactionId
      // are plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChequePayment value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getPaymentType());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // paymentAmount is a BigDecimal stored as text, so money amounts are not rounded on write.
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getPaymentAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        if (value.getRrn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRrn());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransactionId());
        }
      }
    };
    // Adapter for document_cheque; twenty-eight columns describing a cheque, its fiscal data and
    // where it was issued.
    this.__insertionAdapterOfCheque_replace = new EntityInsertionAdapter<Cheque>(__db) {
      // Twenty-eight placeholders; the bind indices run 1 to 28 in exactly this column order.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_cheque` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`isFiscalCheque`,`chequeType`,`positionPaymentType`,`client`,`isMainCheque`,`originalSalesCheck`,`applicationForDelivery`,`dateOfCheckPrinting`,`shiftNumber`,`totalAmount`,`fptrNumber`,`fiscalStorageNumber`,`documentNumberWithinTheShift`,`fiscalSignOfTheDocument`,`latitude`,`longitude`,`gpsDateTIme`,`clientAddress`,`comment`,`phoneOrEmail`,`appliedTaxSystem`,`authorMA`,`clientPlace`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Mixes converted UUIDs (types, client, linked cheques, author, order), DateTimes, integers
      // for shift and document numbers, BigDecimals for totals, coordinates and
      // fiscalSignOfTheDocument, and plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, Cheque value) {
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
        // isFiscalCheque and isMainCheque (index 9) are nullable Booleans stored as 1, 0 or NULL.
        final Integer _tmp_2 = value.isFiscalCheque() == null ? null : (value.isFiscalCheque() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getChequeType());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.uuidToString(value.getPositionPaymentType());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.uuidToString(value.getClient());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final Integer _tmp_6 = value.isMainCheque() == null ? null : (value.isMainCheque() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        // originalSalesCheck and applicationForDelivery are UUIDs converted to text at indices 10
        // and 11.
        final String _tmp_7 = __roomConverters.uuidToString(value.getOriginalSalesCheck());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.uuidToString(value.getApplicationForDelivery());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final String _tmp_9 = __roomConverters.dateTimeToString(value.getDateOfCheckPrinting());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        // shiftNumber and documentNumberWithinTheShift (index 17) are bound with bindLong, so they
        // are stored as integers; null becomes NULL.
        if (value.getShiftNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getShiftNumber());
        }
        // totalAmount is a BigDecimal stored as decimal text.
        final String _tmp_10 = __roomConverters.bigDecimalToString(value.getTotalAmount());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        if (value.getFptrNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFptrNumber());
        }
        if (value.getFiscalStorageNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFiscalStorageNumber());
        }
        if (value.getDocumentNumberWithinTheShift() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDocumentNumberWithinTheShift());
        }
        // fiscalSignOfTheDocument is also written through bigDecimalToString, so it is stored as
        // decimal text rather than an integer.
        final String _tmp_11 = __roomConverters.bigDecimalToString(value.getFiscalSignOfTheDocument());
        if (_tmp_11 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_11);
        }
        final String _tmp_12 = __roomConverters.bigDecimalToString(value.getLatitude());
        if (_tmp_12 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_12);
        }
        final String _tmp_13 = __roomConverters.bigDecimalToString(value.getLongitude());
        if (_tmp_13 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_13);
        }
        // gpsDateTIme is a DateTime converted to text; the getter name is used as it stands.
        final String _tmp_14 = __roomConverters.dateTimeToString(value.getGpsDateTIme());
        if (_tmp_14 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_14);
        }
        if (value.getClientAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClientAddress());
        }
        if (value.getComment() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getComment());
        }
        if (value.getPhoneOrEmail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhoneOrEmail());
        }
        if (value.getAppliedTaxSystem() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAppliedTaxSystem());
        }
        // authorMA is a converted UUID, clientPlace a plain string and orderId, the last column, a
        // converted UUID.
        final String _tmp_15 = __roomConverters.uuidToString(value.getAuthorMA());
        if (_tmp_15 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_15);
        }
        if (value.getClientPlace() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getClientPlace());
        }
        final String _tmp_16 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_16 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_16);
        }
      }
    };
    // Adapter for document_chequeNomenclature_marking; six columns for one marking code on a
    // cheque line.
    this.__insertionAdapterOfChequeNomenclatureMarking_replace = new EntityInsertionAdapter<ChequeNomenclatureMarking>(__db) {
      // Six placeholders: id, chequeNomenclatureId, gtin, nomenclatureCode, scanNomenclatureCode,
      // isDeleted.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_chequeNomenclature_marking` (`id`,`chequeNomenclatureId`,`gtin`,`nomenclatureCode`,`scanNomenclatureCode`,`isDeleted`) VALUES (?,?,?,?,?,?)";
      }

      // Same shape as the services-materials marking binder minus isScanned: one converted UUID
      // link, three plain codes and a nullable flag.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChequeNomenclatureMarking value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getChequeNomenclatureId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getGtin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGtin());
        }
        if (value.getNomenclatureCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomenclatureCode());
        }
        if (value.getScanNomenclatureCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScanNomenclatureCode());
        }
        final Integer _tmp_2 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
      }
    };
    // Adapter for document_chequeNomenclature; fourteen columns for one goods line of a cheque.
    this.__insertionAdapterOfChequeNomenclature_replace = new EntityInsertionAdapter<ChequeNomenclature>(__db) {
      // Fourteen placeholders: id, ref, rim, priceFact, amountFact, sumFact, vat, discountAmount,
      // ts, isDeleted, lineNumber, positionPaymentType, customsDeclaration, countryCode.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_chequeNomenclature` (`id`,`ref`,`rim`,`priceFact`,`amountFact`,`sumFact`,`vat`,`discountAmount`,`ts`,`isDeleted`,`lineNumber`,`positionPaymentType`,`customsDeclaration`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // ref, rim, vat, ts and positionPaymentType are converted UUIDs; the four money and quantity
      // fields are decimal text.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChequeNomenclature value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getRim());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // priceFact, amountFact, sumFact (indices 4 to 6) and discountAmount (index 8) are
        // BigDecimals stored as text.
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getPriceFact());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.uuidToString(value.getVat());
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.bigDecimalToString(value.getDiscountAmount());
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_8);
        }
        final Integer _tmp_9 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_9);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLineNumber());
        }
        final String _tmp_10 = __roomConverters.uuidToString(value.getPositionPaymentType());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        if (value.getCustomsDeclaration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomsDeclaration());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountryCode());
        }
      }
    };
    // Adapter for document_checkListActions; eight columns in the list-line layout with an action
    // and a required flag.
    this.__insertionAdapterOfCheckListActions_replace = new EntityInsertionAdapter<CheckListActions>(__db) {
      // Eight placeholders: id, timestamps, isDeleted, ref, lineNumber, action, required.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_checkListActions` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`action`,`required`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // action is a UUID converted to text at index 7, and required at index 8 is 1, 0 or NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, CheckListActions value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getAction());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final Integer _tmp_4 = value.getRequired() == null ? null : (value.getRequired() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
      }
    };
    // Adapter for document_checkList; ten columns with document header, project and status.
    this.__insertionAdapterOfCheckList_replace = new EntityInsertionAdapter<CheckList>(__db) {
      // Ten placeholders: id, timestamps, isDeleted, deletionMark, posted, date, number, project,
      // status.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_checkList` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`posted`,`date`,`number`,`project`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // date is DateTime text, number and project are plain strings, and status at index 10 is a
      // converted UUID.
      @Override
      public void bind(SupportSQLiteStatement stmt, CheckList value) {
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
        final Integer _tmp_2 = value.getDeletionMark() == null ? null : (value.getDeletionMark() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3 = value.getPosted() == null ? null : (value.getPosted() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumber());
        }
        if (value.getProject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProject());
        }
        final String _tmp_5 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
      }
    };
    // Adapter for document_cash_balance_status_history; five columns recording a cash amount and
    // status for a route at a time.
    this.__insertionAdapterOfCashBalanceStatusHistory_replace = new EntityInsertionAdapter<CashBalanceStatusHistory>(__db) {
      // Five placeholders: id, routeId, status, cashAmount, dateTime.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_cash_balance_status_history` (`id`,`routeId`,`status`,`cashAmount`,`dateTime`) VALUES (?,?,?,?,?)";
      }

      // routeId and status are converted UUIDs, cashAmount is decimal text and dateTime is
      // DateTime text.
      @Override
      public void bind(SupportSQLiteStatement stmt, CashBalanceStatusHistory value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRouteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getCashAmount());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
      }
    };
    // Adapter for document_eventCheckList; eleven columns for one checklist answer within an
    // event.
    this.__insertionAdapterOfEventCheckList_replace = new EntityInsertionAdapter<EventCheckList>(__db) {
      // Eleven placeholders; the last column is named require, not required as in
      // document_checkListActions.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_eventCheckList` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`action`,`checkListRef`,`result`,`actionType`,`require`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // action, checkListRef and actionType are converted UUIDs, result is a plain string and
      // require is a nullable Boolean.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventCheckList value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getAction());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.uuidToString(value.getCheckListRef());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        if (value.getResult() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResult());
        }
        // actionType is a UUID here, whereas catalog_actions stores actionType as a plain string.
        final String _tmp_5 = __roomConverters.uuidToString(value.getActionType());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final Integer _tmp_6 = value.getRequire() == null ? null : (value.getRequire() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
      }
    };
    // Adapter for document_message; six columns holding a text and an SMS flag.
    this.__insertionAdapterOfMessage_replace = new EntityInsertionAdapter<Message>(__db) {
      // Six placeholders: id, timestamps, isDeleted, isSms, text.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_message` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`isSms`,`text`) VALUES (?,?,?,?,?,?)";
      }

      // isSms is written without a null branch, so column 5 always holds 0 or 1; text may be NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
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
        final int _tmp_2 = value.isSms() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
      }
    };
    // Adapter for enum_orderPaymentTypes; three columns of id, name and description.
    this.__insertionAdapterOfOrderPaymentType_replace = new EntityInsertionAdapter<OrderPaymentType>(__db) {
      // Three placeholders; an existing enum row with the same key is replaced with the synced
      // name and description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_orderPaymentTypes` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      // Only id needs conversion; name and description are plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPaymentType value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    // Adapter for enum_orderStatus; same three-column shape as enum_orderPaymentTypes.
    this.__insertionAdapterOfOrderStatus_replace = new EntityInsertionAdapter<OrderStatus>(__db) {
      // Three placeholders: id, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_orderStatus` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      // id as converted UUID text, then two plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatus value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    // Adapter for enum_chequeType; five columns, the two-timestamp enum layout shared by several
    // enum tables below.
    this.__insertionAdapterOfChequeType_replace = new EntityInsertionAdapter<ChequeType>(__db) {
      // Five placeholders: id, timestamp, keyFieldTimestamp, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_chequeType` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // The timestamps are integers at indices 2 and 3; enum rows here carry no isDeleted flag.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChequeType value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_checkListStatus in the five-column enum layout.
    this.__insertionAdapterOfCheckListStatus_replace = new EntityInsertionAdapter<CheckListStatus>(__db) {
      // Five placeholders: id, timestamp, keyFieldTimestamp, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_checkListStatus` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Converted id, two integer timestamps, two strings; null values become NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, CheckListStatus value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_vats in the five-column enum layout.
    this.__insertionAdapterOfVats_replace = new EntityInsertionAdapter<Vats>(__db) {
      // Five placeholders; a VAT entry with an existing key is replaced.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_vats` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Binds id, timestamp and keyFieldTimestamp, then name and description, in that fixed order.
      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_statusImportance in the five-column enum layout.
    this.__insertionAdapterOfStatusImportance_replace = new EntityInsertionAdapter<StatusImportance>(__db) {
      // Five placeholders: id, timestamp, keyFieldTimestamp, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_statusImportance` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Same binding sequence as the other five-column enum binders.
      @Override
      public void bind(SupportSQLiteStatement stmt, StatusImportance value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_typesDataParameters in the five-column enum layout.
    this.__insertionAdapterOfTypesDataParameters_replace = new EntityInsertionAdapter<TypesDataParameters>(__db) {
      // Five placeholders; rows clashing on a key are overwritten.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_typesDataParameters` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Converted id, integer timestamps and text name and description.
      @Override
      public void bind(SupportSQLiteStatement stmt, TypesDataParameters value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_positionPaymentType in the five-column enum layout.
    this.__insertionAdapterOfPositionPaymentType_replace = new EntityInsertionAdapter<PositionPaymentType>(__db) {
      // Five placeholders: id, timestamp, keyFieldTimestamp, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_positionPaymentType` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Binds the five values in column order; missing timestamps become NULL rather than 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, PositionPaymentType value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_route_statuses; three columns, without timestamps.
    this.__insertionAdapterOfRouteStatuses_replace = new EntityInsertionAdapter<RouteStatuses>(__db) {
      // Three placeholders: id, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_route_statuses` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      // id through the UUID converter, name and description as plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, RouteStatuses value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    // Adapter for enum_statusEquipment in the five-column enum layout.
    this.__insertionAdapterOfStatusEquipment_replace = new EntityInsertionAdapter<StatusEquipment>(__db) {
      // Five placeholders: id, timestamp, keyFieldTimestamp, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_statusEquipment` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Same five binds as the other timestamped enum binders.
      @Override
      public void bind(SupportSQLiteStatement stmt, StatusEquipment value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_statusTasks in the five-column enum layout.
    this.__insertionAdapterOfStatusTasks_replace = new EntityInsertionAdapter<StatusTasks>(__db) {
      // Five placeholders; existing rows with the same key are replaced.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_statusTasks` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Converted id, two integer timestamps, name and description.
      @Override
      public void bind(SupportSQLiteStatement stmt, StatusTasks value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_statusyEvents in the five-column enum layout; the table name is used as it
    // stands.
    this.__insertionAdapterOfStatusyEvents_replace = new EntityInsertionAdapter<StatusyEvents>(__db) {
      // Five placeholders: id, timestamp, keyFieldTimestamp, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_statusyEvents` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Binds the five values in order; each is checked for null first.
      @Override
      public void bind(SupportSQLiteStatement stmt, StatusyEvents value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_typesEvents in the five-column enum layout.
    this.__insertionAdapterOfTypesEvents_replace = new EntityInsertionAdapter<TypesEvents>(__db) {
      // Five placeholders; a clash on a key replaces the row.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_typesEvents` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Converted id, integer timestamps, plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, TypesEvents value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_webActions in the five-column enum layout.
    this.__insertionAdapterOfWebactions_replace = new EntityInsertionAdapter<Webactions>(__db) {
      // Five placeholders: id, timestamp, keyFieldTimestamp, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_webActions` (`id`,`timestamp`,`keyFieldTimestamp`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      // Same sequence as the other timestamped enum binders.
      @Override
      public void bind(SupportSQLiteStatement stmt, Webactions value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // Adapter for enum_cash_balance_statuses; three columns, without timestamps.
    this.__insertionAdapterOfCashBalanceStatuses_replace = new EntityInsertionAdapter<CashBalanceStatuses>(__db) {
      // Three placeholders: id, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_cash_balance_statuses` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      // id as converted UUID text, then name and description.
      @Override
      public void bind(SupportSQLiteStatement stmt, CashBalanceStatuses value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    // Adapter for enum_messageTemplateType; four columns including an isDeleted flag.
    this.__insertionAdapterOfMessageTemplateTypes_replace = new EntityInsertionAdapter<MessageTemplateTypes>(__db) {
      // Four placeholders: id, isDeleted, name, description.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `enum_messageTemplateType` (`id`,`isDeleted`,`name`,`description`) VALUES (?,?,?,?)";
      }

      // Unlike the other enum binders, this one writes a nullable isDeleted flag at index 2, so
      // name and description shift to 3 and 4.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTemplateTypes value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
      }
    };
    // Adapter for document_correction_order_photos; five columns linking a photo to an order and a
    // correction reason.
    this.__insertionAdapterOfCorrectionOrderPhotos_replace = new EntityInsertionAdapter<CorrectionOrderPhotos>(__db) {
      // Five placeholders: id, orderId, photoId, correctionReasonId, isDeleted.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_correction_order_photos` (`id`,`orderId`,`photoId`,`correctionReasonId`,`isDeleted`) VALUES (?,?,?,?,?)";
      }

      // All three links are UUIDs converted to text; isDeleted is 1, 0 or NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, CorrectionOrderPhotos value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getPhotoId());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getCorrectionReasonId());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final Integer _tmp_4 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_4);
        }
      }
    };
    // Adapter for sync_info; four columns, the only table here whose id is not a UUID.
    this.__insertionAdapterOfSyncInfo_replace = new EntityInsertionAdapter<SyncInfo>(__db) {
      // Four placeholders: id, timestamp, isSuccess, date; writing a row with an existing id, such
      // as lastSuccessSync, replaces it.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sync_info` (`id`,`timestamp`,`isSuccess`,`date`) VALUES (?,?,?,?)";
      }

      // id is bound as a plain String, timestamp and isSuccess without null checks, and date
      // through the DateTime converter.
      @Override
      public void bind(SupportSQLiteStatement stmt, SyncInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // timestamp is bound directly with bindLong and no null branch, so every sync_info row
        // gets a number here.
        stmt.bindLong(2, value.getTimestamp());
        // isSuccess has no null branch and is stored as 1 for true and 0 for false; getSyncInfo
        // reads any non-zero value back as true.
        final int _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
  }

  // Writes every element in one transaction through the adapter. If any row throws while binding
  // or executing, endTransaction runs without the success mark and the rows from this call are
  // rolled back. A null element fails at value.getId() in the binder.
  @Override
  public void insert(final ChangeProductOrServiceCountReasons[] objects) {
    // Room's guard against running this blocking write on a thread inside a suspending
    // transaction; it runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangeProductOrServiceCountReasons_replace.insert(objects);
      // Only reached when every row was inserted; without this call endTransaction would roll the
      // whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing when marked successful and
      // rolling back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ClientOptionsListValues row inside one transaction; an empty array
  // opens and commits a transaction that writes nothing.
  @Override
  public void insert(final ClientOptionsListValues[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientOptionsListValues_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ClientContacts row; all succeed together or none remain, because the
  // batch shares one transaction.
  @Override
  public void insert(final ClientContacts[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientContacts_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Client rows in one transaction. If the caller already holds a transaction on this
  // database, this one nests inside it and nothing is committed until the outer one ends
  // successfully.
  @Override
  public void insert(final Client[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClient_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ClientAdditionalAddresses row in one all-or-nothing transaction.
  @Override
  public void insert(final ClientAdditionalAddresses[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientAdditionalAddresses_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ClientParameters row; the adapter reuses one compiled statement for
  // the whole array, rebinding it per element.
  @Override
  public void insert(final ClientParameters[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientParameters_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the SKU rows in one transaction; a row with an existing key is deleted and rewritten,
  // not merged field by field.
  @Override
  public void insert(final SKU[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSKU_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each Positions row within a single transaction.
  @Override
  public void insert(final Positions[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPositions_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Contacts rows in one transaction; a failure on any element discards the earlier
  // ones from this call.
  @Override
  public void insert(final Contacts[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContacts_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes GoodsAndServices rows into catalog_rim in one transaction.
  @Override
  public void insert(final GoodsAndServices[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoodsAndServices_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each TypesDepartures row in one transaction.
  @Override
  public void insert(final TypesDepartures[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypesDepartures_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each EventOptionsListValues row in one transaction.
  @Override
  public void insert(final EventOptionsListValues[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventOptionsListValues_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the EventOptions rows in one all-or-nothing transaction.
  @Override
  public void insert(final EventOptions[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventOptions_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each Actions row in one transaction.
  @Override
  public void insert(final Actions[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActions_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes ActionsValueList rows, whose ref is stored as given rather than converted, in one
  // transaction.
  @Override
  public void insert(final ActionsValueList[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionsValueList_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each RoleWebactions row in one transaction.
  @Override
  public void insert(final RoleWebactions[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoleWebactions_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Accounts rows in one transaction; duplicates within the same array simply leave the
  // last one with that key.
  @Override
  public void insert(final Accounts[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccounts_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each Roles row; canManageSelf and root are always written as 0 or 1.
  @Override
  public void insert(final Roles[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoles_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the SettingMobileApplication rows in one transaction.
  @Override
  public void insert(final SettingMobileApplication[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingMobileApplication_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ListOfPayments row in one transaction.
  @Override
  public void insert(final ListOfPayments[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfListOfPayments_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the User rows, including their password field as held by the entity, in one
  // transaction.
  @Override
  public void insert(final User[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each MessageTemplates row in one transaction.
  @Override
  public void insert(final MessageTemplates[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageTemplates_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each OrderCorrectionReasons row in one transaction.
  @Override
  public void insert(final OrderCorrectionReasons[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderCorrectionReasons_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Provider rows in one all-or-nothing transaction.
  @Override
  public void insert(final Provider[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvider_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each Route row; its start and end times are stored as converter text.
  @Override
  public void insert(final Route[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each RouteStatusHistory row in one transaction.
  @Override
  public void insert(final RouteStatusHistory[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteStatusHistory_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Order rows in one transaction.
  @Override
  public void insert(final Order[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each OrderPayment row in one transaction.
  @Override
  public void insert(final OrderPayment[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderPayment_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the EventServicesMaterials rows, with all money and quantity fields as decimal text, in
  // one transaction.
  @Override
  public void insert(final EventServicesMaterials[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventServicesMaterials_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each EventServicesMaterialsMarking row in one transaction.
  @Override
  public void insert(final EventServicesMaterialsMarking[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventServicesMaterialsMarking_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each EventTypeDepartures row in one transaction.
  @Override
  public void insert(final EventTypeDepartures[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTypeDepartures_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the thirty-eight-column Event rows in one transaction; a failure on any event rolls
  // back the events already written by this call.
  @Override
  public void insert(final Event[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each EventParameters row in one transaction.
  @Override
  public void insert(final EventParameters[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventParameters_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each EventHistory row in one transaction.
  @Override
  public void insert(final EventHistory[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventHistory_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the ChequePayment rows in one transaction.
  @Override
  public void insert(final ChequePayment[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChequePayment_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Cheque rows in one all-or-nothing transaction.
  @Override
  public void insert(final Cheque[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheque_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ChequeNomenclatureMarking row in one transaction.
  @Override
  public void insert(final ChequeNomenclatureMarking[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChequeNomenclatureMarking_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ChequeNomenclature row in one transaction.
  @Override
  public void insert(final ChequeNomenclature[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChequeNomenclature_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each CheckListActions row in one transaction.
  @Override
  public void insert(final CheckListActions[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckListActions_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the CheckList rows in one transaction.
  @Override
  public void insert(final CheckList[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckList_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each CashBalanceStatusHistory row in one transaction.
  @Override
  public void insert(final CashBalanceStatusHistory[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashBalanceStatusHistory_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each EventCheckList row in one transaction.
  @Override
  public void insert(final EventCheckList[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventCheckList_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Message rows in one transaction; isSms is always stored as 0 or 1.
  @Override
  public void insert(final Message[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each OrderPaymentType enum row in one transaction.
  @Override
  public void insert(final OrderPaymentType[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderPaymentType_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each OrderStatus enum row in one transaction.
  @Override
  public void insert(final OrderStatus[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderStatus_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each ChequeType enum row in one transaction.
  @Override
  public void insert(final ChequeType[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChequeType_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each CheckListStatus enum row in one transaction.
  @Override
  public void insert(final CheckListStatus[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckListStatus_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each Vats enum row in one transaction.
  @Override
  public void insert(final Vats[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVats_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each StatusImportance enum row in one transaction.
  @Override
  public void insert(final StatusImportance[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusImportance_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each TypesDataParameters enum row in one transaction.
  @Override
  public void insert(final TypesDataParameters[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypesDataParameters_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each PositionPaymentType enum row in one transaction.
  @Override
  public void insert(final PositionPaymentType[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPositionPaymentType_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each RouteStatuses enum row in one transaction.
  @Override
  public void insert(final RouteStatuses[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteStatuses_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each StatusEquipment enum row in one transaction.
  @Override
  public void insert(final StatusEquipment[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusEquipment_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each StatusTasks enum row in one transaction.
  @Override
  public void insert(final StatusTasks[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusTasks_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each StatusyEvents enum row in one transaction.
  @Override
  public void insert(final StatusyEvents[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusyEvents_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each TypesEvents enum row in one transaction.
  @Override
  public void insert(final TypesEvents[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypesEvents_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each Webactions enum row in one transaction.
  @Override
  public void insert(final Webactions[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebactions_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each CashBalanceStatuses enum row in one transaction.
  @Override
  public void insert(final CashBalanceStatuses[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashBalanceStatuses_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each MessageTemplateTypes enum row in one transaction.
  @Override
  public void insert(final MessageTemplateTypes[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageTemplateTypes_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the CorrectionOrderPhotos rows in one transaction.
  @Override
  public void insert(final CorrectionOrderPhotos[] objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCorrectionOrderPhotos_replace.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows whose id text matches an entry of ids. The SQL is built per call with one
  // placeholder per id, so for three ids it reads DELETE FROM
  // catalog_change_product_or_service_count_reasons WHERE id IN (?,?,?), with the ids bound to 1,
  // 2 and 3. The statement is compiled fresh each time, because its text depends on the list size.
  @Override
  public void deleteCatalogChangeReasonsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_change_product_or_service_count_reasons WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends exactly _inputSize comma-separated question marks; with an empty list the clause
    // becomes IN (), which SQLite accepts and which matches no row, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Runs before compiling, so a misuse inside a suspending transaction fails before any SQL work
    // is done.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id is bound as SQL NULL; id IN (NULL) is never true, so such an entry deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the execution is inside it.
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is not passed back, so callers cannot tell how
      // many ids matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_clientOptions_listValues rows by id using one placeholder per list entry; a
  // null list fails at ids.size() before any SQL is built.
  @Override
  public void deleteCatalogClientOptionListValuesEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_clientOptions_listValues WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_clientContacts rows whose id equals one of the given strings; ids are matched
  // against the stored text form produced by the UUID converter, so they must be in that same
  // form.
  @Override
  public void deleteCatalogClientContactEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_clientContacts WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_client rows by id; this statement touches only catalog_client, not the
  // contact, address or parameter tables.
  @Override
  public void deleteCatalogClientEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_client WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_clientAdditionalAddresses rows by id in one transaction; ids absent from the
  // table are simply skipped.
  @Override
  public void deleteCatalogClientAdditionalAddressesEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_clientAdditionalAddresses WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_client_parameters rows by id. For example, ids of size 2 produce IN (?,?) with
  // the two strings bound at indices 1 and 2.
  @Override
  public void deleteCatalogClientParametersEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_client_parameters WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_sku rows by id; the statement has one parameter per id, so SQLite's
  // per-statement parameter limit bounds how long the list can be.
  @Override
  public void deleteCatalogSKUEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_sku WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_positions rows by id inside a transaction that rolls back if execution throws.
  @Override
  public void deleteCatalogPositionsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_positions WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_contacts rows by id; duplicate entries in the list just repeat a value in the
  // IN list and delete the row once.
  @Override
  public void deleteCatalogContactsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_contacts WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes rows from catalog_rim, the table the GoodsAndServices adapter writes, by id.
  @Override
  public void deleteCatalogRimEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_rim WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_eventOptionsListValues rows by id, one placeholder per entry.
  @Override
  public void deleteCatalogEventOptionsListValuesEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_eventOptionsListValues WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_eventOptions rows by id; only this table is named in the statement.
  @Override
  public void deleteCatalogEventOptionsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_eventOptions WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_actions rows by id in one transaction.
  @Override
  public void deleteCatalogActionsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_actions WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_actionsValueList rows by id in one transaction.
  @Override
  public void deleteCatalogActionsValueListEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_actionsValueList WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_accounts rows by id; an empty list produces IN () and deletes nothing.
  @Override
  public void deleteCatalogAccountsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_accounts WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_roles rows by id in one transaction.
  @Override
  public void deleteCatalogRolesEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_roles WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_user rows by id in one transaction.
  @Override
  public void deleteCatalogUserEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_user WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_order_correction_reasons rows by id in one transaction.
  @Override
  public void deleteCatalogOrderCorrectionReasons(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_order_correction_reasons WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_provider rows by id in one transaction.
  @Override
  public void deleteCatalogProviderEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_provider WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_roleWebactions rows by id in one transaction.
  @Override
  public void deleteCatalogRoleWebActionsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_roleWebactions WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes rows from catalog_settingMobileApplication, the table written by the
  // SettingMobileApplication adapter, by id.
  @Override
  public void deleteCatalogMobileSettingsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_settingMobileApplication WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes catalog_typesDepartures rows by id in one transaction.
  @Override
  public void deleteCatalogTypesDeparturesEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM catalog_typesDepartures WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_event rows by id; this statement touches only document_event, not the tables
  // that hold its history, parameters or lines.
  @Override
  public void deleteDocumentEventEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_event WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_eventServicesMaterials rows by id, independent of their marking rows in
  // document_eventServicesMaterials_marking.
  @Override
  public void deleteDocumentEventServicesMaterialsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_eventServicesMaterials WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_correction_order_photos rows by id in one transaction.
  @Override
  public void deleteDocumentCorrectionOrderPhotos(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_correction_order_photos WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_eventServicesMaterials_marking rows by id in one transaction.
  @Override
  public void deleteDocumentEventServicesMaterialsMarking(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_eventServicesMaterials_marking WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_eventHistory rows by id in one transaction.
  @Override
  public void deleteDocumentEventHistoryEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_eventHistory WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_eventTypeDepartures rows by id in one transaction.
  @Override
  public void deleteDocumentEventTypeDeparturesEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_eventTypeDepartures WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_cash_balance_status_history rows by id in one transaction.
  @Override
  public void deleteDocumentCashBalanceStatusHistoryEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_cash_balance_status_history WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_orderPayment rows by id in one transaction.
  @Override
  public void deleteDocumentOrderPaymentEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_orderPayment WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_order rows by id; its payment rows are removed only through
  // deleteDocumentOrderPaymentEntities.
  @Override
  public void deleteDocumentOrderEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_order WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_cheque rows by id; its nomenclature and payment rows are handled by their own
  // delete methods.
  @Override
  public void deleteDocumentChequeEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_cheque WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_chequeNomenclature_marking rows by id in one transaction.
  @Override
  public void deleteDocumentChequeNomenclatureMarking(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_chequeNomenclature_marking WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_chequeNomenclature rows by id in one transaction.
  @Override
  public void deleteDocumentChequeNomenclatureEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_chequeNomenclature WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_chequePayment rows by id in one transaction.
  @Override
  public void deleteDocumentChequePaymentEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_chequePayment WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_checkListActions rows by id in one transaction.
  @Override
  public void deleteDocumentCheckListActionsEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_checkListActions WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_checkList rows by id in one transaction.
  @Override
  public void deleteDocumentCheckListEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_checkList WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_route rows by id; its status history lives in document_route_status_history
  // and is not touched here.
  @Override
  public void deleteDocumentRouteEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_route WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes document_route_status_history rows by id in one transaction.
  @Override
  public void deleteDocumentRouteStatusHistoryEntities(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM document_route_status_history WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the sync_info row whose id is the fixed string lastSuccessSync and rebuilds it as a
  // SyncInfo, or returns null when no such row exists. The query takes no arguments and is read
  // outside any explicit transaction.
  @Override
  public SyncInfo getSyncInfo() {
    final String _sql = "SELECT * FROM sync_info WHERE id = 'lastSuccessSync'";
    // Takes a pooled query object sized for zero arguments; it is handed back by release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the returned cursor must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws here rather than reading the
      // wrong data; the column order of the table does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final SyncInfo _result;
      // moveToFirst is false when no row matched, which makes the method return null; if several
      // rows matched, only the first is used.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpTimestamp;
        // A NULL timestamp column reads as 0 through getLong, since SyncInfo takes a primitive
        // long.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuccess);
        // Any non-zero stored value counts as success: 1 gives true, 0 gives false.
        _tmpIsSuccess = _tmp != 0;
        final DateTime _tmpDate;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        // The stored date text is parsed back through the same converter instance that wrote it in
        // the SyncInfo adapter.
        _tmpDate = __roomConverters.stringToDateTime(_tmp_1);
        _result = new SyncInfo(_tmpId,_tmpTimestamp,_tmpIsSuccess,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run whether the read succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces a single SyncInfo row in one transaction; getSyncInfo sees it only if its
  // id is lastSuccessSync, in which case it overwrites the previous record with that id.
  @Override
  public void insertSyncInfo(final SyncInfo syncInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the adapter's single-entity insert, so exactly one row is bound and executed; a null
      // syncInfo fails in the binder at value.getId().
      __insertionAdapterOfSyncInfo_replace.insert(syncInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
