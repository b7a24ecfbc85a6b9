/*
 * Holds the local table names as compile-time string constants, grouped by a schema-like nested
 * object. The Catalogs, Documents and Enums objects use the same constant names as SyncTableNames,
 * so one name gives both spellings, for example CatalogsSchema.CLIENT is "catalog_client" here and
 * "Catalog.Client" there. The local names cannot be derived from the dotted ones by a fixed rule,
 * because casing and underscores vary from entry to entry, so each pair has to be looked up
 * through its shared constant name. DboSchema and FAILED_PHOTOS have no dotted counterpart.
 */
package com.landetro.express.database.entities

/**
 * Reach a name as TableNames.<Schema>.<NAME>; the object itself holds no state.
 */
object TableNames {

    /**
     * These five names have no schema prefix and no entry in SyncTableNames, so they do not take
     * part in the shared constant-name pairing.
     */
    object DboSchema {

        const val PHOTO_SYNC_INFO = "photo_sync_info"
        const val SYNC_INFO = "sync_info"
        const val CHAT_MESSAGE = "chat_message"
        const val CHANGED_ENTITIES = "changed_entities"
        const val LOCATION = "location"
    }

    /**
     * Has 35 constants, the same names as SyncTableNames.CatalogsSchema, and every value starts
     * with "catalog_". The rest of each value is not built by one rule:
     * CLIENT_ADDITIONAL_ADDRESSES gives "catalog_clientAdditionalAddresses", but CLIENT_FILES
     * gives "catalog_client_files".
     */
    object CatalogsSchema {

        const val ACCOUNTS = "catalog_accounts"
        const val ACTIONS = "catalog_actions"
        const val ACTIONS_VALUE_LIST = "catalog_actionsValueList"
        /**
         * The dotted counterpart "Catalog.ChangeProductOrServiceCountReasons" becomes full snake
         * case here, so CHANGE_REASONS is the only link between the two spellings.
         */
        const val CHANGE_REASONS = "catalog_change_product_or_service_count_reasons"
        const val CLIENT = "catalog_client"
        const val CLIENT_ADDITIONAL_ADDRESSES = "catalog_clientAdditionalAddresses"
        const val CLIENT_CONTACTS = "catalog_clientContacts"
        const val CLIENT_FILES = "catalog_client_files"
        const val CLIENT_OPTIONS_LIST_VALUES = "catalog_clientOptions_listValues"
        const val CLIENT_PARAMETERS = "catalog_client_parameters"
        const val CONTACTS = "catalog_contacts"
        const val EQUIPMENT = "catalog_equipment"
        const val EQUIPMENT_EQUIPMENTS = "catalog_equipmentEquipments"
        const val EQUIPMENT_EQUIPMENTS_HISTORY = "catalog_equipmentEquipmentsHistory"
        const val EQUIPMENT_FILES = "catalog_equipmentFiles"
        const val EQUIPMENT_OPTIONS = "catalog_equipmentOptions"
        const val EQUIPMENT_OPTIONS_LIST_VALUES = "catalog_equipmentOptionsListValues"
        const val EQUIPMENT_PARAMETERS = "catalog_equipmentParameters"
        const val EVENT_OPTIONS = "catalog_eventOptions"
        const val EVENT_OPTIONS_LIST_VALUES = "catalog_eventOptionsListValues"
        /**
         * The value follows the dotted "Catalog.RIM", lower-cased, rather than the constant's
         * name.
         */
        const val GOODS_AND_SERVICES = "catalog_rim"
        const val LIST_OF_PAYMENTS = "catalog_listOfPayments"
        const val MESSAGE_TEMPLATES = "catalog_messageTemplates"
        const val ORDER_CORRECTION_REASONS = "catalog_order_correction_reasons"
        const val POSITIONS = "catalog_positions"
        const val PROVIDER = "catalog_provider"
        const val ROLES = "catalog_roles"
        const val ROLE_WEBACTIONS = "catalog_roleWebactions"
        const val SERVICE_AGREEMENT = "catalog_serviceAgreement"
        const val SETTING_MOBILE_APPLICATION = "catalog_settingMobileApplication"
        const val SKU = "catalog_sku"
        const val TYPES_DEPARTURES = "catalog_typesDepartures"
        const val USER = "catalog_user"
        const val USER_BAG = "catalog_userBag"
        const val USER_REMAINS_NORMS = "catalog_userRemainsNorms"
    }

    /**
     * Has 33 constants, each prefixed "document_" except FAILED_PHOTOS; the other 32 pair by name
     * with SyncTableNames.DocumentsSchema.
     */
    object DocumentsSchema {

        const val CASH_BALANCE_STATUS_HISTORY = "document_cash_balance_status_history"
        const val CHECK_LIST = "document_checkList"
        const val CHECK_LIST_ACTIONS = "document_checkListActions"
        const val CHEQUE = "document_cheque"
        const val CHEQUE_CHEQUE_PHOTO = "document_chequeChequePhoto"
        const val CHEQUE_NOMENCLATURE = "document_chequeNomenclature"
        /**
         * Camel case and an underscore are mixed in one value:
         * "document_chequeNomenclature_marking" for the three-level
         * "Document.Cheque_Nomenclature_Marking".
         */
        const val CHEQUE_NOMENCLATURE_MARKING = "document_chequeNomenclature_marking"
        const val CHEQUE_PAYMENT = "document_chequePayment"
        const val CORRECTION_ORDER_PHOTOS = "document_correction_order_photos"
        const val EVENT = "document_event"
        const val EVENT_CHECK_LIST = "document_eventCheckList"
        const val EVENT_EQUIPMENTS = "document_eventEquipments"
        const val EVENT_EVENT_FISCAL_PROPERTIES = "document_eventEventFiskalProperties"
        const val EVENT_FILES = "document_eventFiles"
        const val EVENT_HISTORY = "document_eventHistory"
        const val EVENT_PARAMETERS = "document_eventParameters"
        const val EVENT_PHOTOS = "document_eventPhotos"
        const val EVENT_SERVICES_MATERIALS = "document_eventServicesMaterials"
        const val EVENT_SERVICES_MATERIALS_MARKING = "document_eventServicesMaterials_marking"
        const val EVENT_TYPE_DEPARTURES = "document_eventTypeDepartures"
        /**
         * Has no "document_" prefix and no SyncTableNames counterpart, although it sits in this
         * object.
         */
        const val FAILED_PHOTOS = "failed_photos"
        /**
         * "document_message" is a different string from DboSchema.CHAT_MESSAGE ("chat_message"),
         * so the two constants name separate tables.
         */
        const val MESSAGE = "document_message"
        const val NEED_MAT = "document_needMat"
        const val NEED_MAT_MATIREALS = "document_needMatMatireals"
        const val ORDER = "document_order"
        const val ORDER_PAYMENT = "document_orderPayment"
        const val REMINDER = "document_reminder"
        const val REMINDER_PHOTO = "document_reminderPhoto"
        const val ROUTE = "document_route"
        const val ROUTE_STATUS_HISTORY = "document_route_status_history"
        const val TASK = "document_task"
        const val TASK_STATUS = "document_taskStatus"
        const val TASK_TARGETS = "document_taskTargets"
    }

    /**
     * Has 16 constants, each prefixed "enum_", paired by name with SyncTableNames.EnumsSchema.
     */
    object EnumsSchema {

        const val CASH_BALANCE_STATUSES = "enum_cash_balance_statuses"
        const val CHECK_LIST_STATUS = "enum_checkListStatus"
        const val CHEQUE_TYPE = "enum_chequeType"
        const val MESSAGE_TEMPLATE_TYPE = "enum_messageTemplateType"
        const val ORDER_PAYMENT_TYPE = "enum_orderPaymentTypes"
        const val ORDER_STATUS = "enum_orderStatus"
        const val POSITION_PAYMENT_TYPE = "enum_positionPaymentType"
        const val ROUTE_STATUSES = "enum_route_statuses"
        const val STATUSY_EVENTS = "enum_statusyEvents"
        const val STATUS_EQUIPMENT = "enum_statusEquipment"
        const val STATUS_IMPORTANCE = "enum_statusImportance"
        const val STATUS_TASKS = "enum_statusTasks"
        const val TYPES_DATA_PARAMETERS = "enum_typesDataParameters"
        const val TYPES_EVENTS = "enum_typesEvents"
        /**
         * The value is fully lower case ("enum_vats"), while the dotted counterpart is
         * "Enum.VATS", so a case-sensitive comparison must use the constant, not a re-cased
         * string.
         */
        const val VATS = "enum_vats"
        const val WEB_ACTIONS = "enum_webActions"
    }
}
