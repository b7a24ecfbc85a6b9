/*
 * Holds the table names in a dotted "Schema.Name" form, grouped into Catalog, Document and Enum
 * namespaces, as compile-time string constants. Every constant here has a constant of the same
 * name in the matching nested object of TableNames, which holds the local snake-style name.
 * Because the names line up, code can hold one constant name and pick the dotted or the local
 * spelling by choosing the enclosing object. Each value is a const val, so the compiler inlines it
 * into every caller and it can appear in annotations; changing a value means recompiling
 * everything that uses it.
 */
package com.landetro.express.database.entities

/**
 * Only nested objects live here, so a name is always reached as SyncTableNames.<Schema>.<NAME>,
 * for example SyncTableNames.CatalogsSchema.CLIENT giving "Catalog.Client".
 */
object SyncTableNames {
    /**
     * Has 35 constants, the same set of names as TableNames.CatalogsSchema, and every value starts
     * with the "Catalog." prefix.
     */
    object CatalogsSchema {
        const val ACCOUNTS = "Catalog.Accounts"
        const val ACTIONS = "Catalog.Actions"
        /**
         * An underscore after the main name joins a base name to a sub-name:
         * "Catalog.Actions_ValueList" builds on the "Catalog.Actions" base of ACTIONS, and the
         * Client_ and Equipment_ entries below follow the same pattern.
         */
        const val ACTIONS_VALUE_LIST = "Catalog.Actions_ValueList"
        const val CHANGE_REASONS = "Catalog.ChangeProductOrServiceCountReasons"
        const val CLIENT = "Catalog.Client"
        const val CLIENT_ADDITIONAL_ADDRESSES = "Catalog.Client_AdditionalAddresses"
        const val CLIENT_CONTACTS = "Catalog.Client_Contacts"
        const val CLIENT_FILES = "Catalog.Client_Files"
        const val CLIENT_OPTIONS_LIST_VALUES = "Catalog.ClientOptions_ListValues"
        const val CLIENT_PARAMETERS = "Catalog.Client_Parameters"
        const val CONTACTS = "Catalog.Contacts"
        const val EQUIPMENT = "Catalog.Equipment"
        const val EQUIPMENT_EQUIPMENTS = "Catalog.Equipment_Equipments"
        const val EQUIPMENT_EQUIPMENTS_HISTORY = "Catalog.Equipment_EquipmentsHistory"
        const val EQUIPMENT_FILES = "Catalog.Equipment_Files"
        const val EQUIPMENT_OPTIONS = "Catalog.EquipmentOptions"
        const val EQUIPMENT_OPTIONS_LIST_VALUES = "Catalog.EquipmentOptions_ListValues"
        const val EQUIPMENT_PARAMETERS = "Catalog.Equipment_Parameters"
        const val EVENT_OPTIONS = "Catalog.EventOptions"
        const val EVENT_OPTIONS_LIST_VALUES = "Catalog.EventOptions_ListValues"
        /**
         * The value does not follow the constant's name ("Catalog.RIM" for GOODS_AND_SERVICES), so
         * look it up by the value, not by the name.
         */
        const val GOODS_AND_SERVICES = "Catalog.RIM"
        const val LIST_OF_PAYMENTS = "Catalog.ListOfPayments"
        const val MESSAGE_TEMPLATES = "Catalog.MessageTemplates"
        const val ORDER_CORRECTION_REASONS = "Catalog.OrderCorrectionReasons"
        const val POSITIONS = "Catalog.Positions"
        const val PROVIDER = "Catalog.Provider"
        const val ROLES = "Catalog.Roles"
        const val ROLE_WEBACTIONS = "Catalog.RoleWebactions"
        const val SERVICE_AGREEMENT = "Catalog.ServiceAgreement"
        const val SETTING_MOBILE_APPLICATION = "Catalog.SettingMobileApplication"
        const val SKU = "Catalog.SKU"
        const val TYPES_DEPARTURES = "Catalog.TypesDepartures"
        const val USER = "Catalog.User"
        const val USER_BAG = "Catalog.User_Bag"
        const val USER_REMAINS_NORMS = "Catalog.User_RemainsNorms"
    }

    /**
     * Has 32 constants, each prefixed "Document."; TableNames.DocumentsSchema has these same names
     * plus FAILED_PHOTOS, which has no dotted form here.
     */
    object DocumentsSchema {
        const val CASH_BALANCE_STATUS_HISTORY = "Document.CashBalanceStatusHistory"
        const val CHECK_LIST = "Document.CheckList"
        const val CHECK_LIST_ACTIONS = "Document.CheckList_Actions"
        const val CHEQUE = "Document.Cheque"
        const val CHEQUE_CHEQUE_PHOTO = "Document.Cheque_ChequePhoto"
        const val CHEQUE_NOMENCLATURE = "Document.Cheque_Nomenclature"
        /**
         * Two underscores give three levels: Cheque, then Nomenclature, then Marking, each level
         * also having its own constant above.
         */
        const val CHEQUE_NOMENCLATURE_MARKING = "Document.Cheque_Nomenclature_Marking"
        const val CHEQUE_PAYMENT = "Document.Cheque_Payment"
        const val CORRECTION_ORDER_PHOTOS = "Document.CorrectionOrderPhotos"
        const val EVENT = "Document.Event"
        const val EVENT_CHECK_LIST = "Document.Event_CheckList"
        const val EVENT_EQUIPMENTS = "Document.Event_Equipments"
        const val EVENT_EVENT_FISCAL_PROPERTIES = "Document.Event_EventFiskalProperties"
        const val EVENT_FILES = "Document.Event_Files"
        const val EVENT_HISTORY = "Document.EventHistory"
        const val EVENT_PARAMETERS = "Document.Event_Parameters"
        const val EVENT_PHOTOS = "Document.Event_Photos"
        const val EVENT_SERVICES_MATERIALS = "Document.Event_ServicesMaterials"
        const val EVENT_SERVICES_MATERIALS_MARKING = "Document.Event_ServicesMaterials_Marking"
        const val EVENT_TYPE_DEPARTURES = "Document.Event_TypeDepartures"
        /**
         * The value ("Document.ChatMessage") does not match the constant's name, and its local
         * counterpart is TableNames.DocumentsSchema.MESSAGE, not DboSchema.CHAT_MESSAGE.
         */
        const val MESSAGE = "Document.ChatMessage"
        const val NEED_MAT = "Document.NeedMat"
        const val NEED_MAT_MATIREALS = "Document.NeedMat_Matireals"
        const val ORDER = "Document.Order"
        const val ORDER_PAYMENT = "Document.Order_OrderPayment"
        const val REMINDER = "Document.Reminder"
        const val REMINDER_PHOTO = "Document.Reminder_Photo"
        const val ROUTE = "Document.Route"
        const val ROUTE_STATUS_HISTORY = "Document.RouteStatusHistory"
        const val TASK = "Document.Task"
        const val TASK_STATUS = "Document.Task_Status"
        const val TASK_TARGETS = "Document.Task_Targets"
    }

    /**
     * Has 16 constants, each prefixed "Enum.", matching TableNames.EnumsSchema name for name.
     */
    object EnumsSchema {
        const val CASH_BALANCE_STATUSES = "Enum.CashBalanceStatuses"
        const val CHECK_LIST_STATUS = "Enum.CheckListStatus"
        const val CHEQUE_TYPE = "Enum.ChequeType"
        const val MESSAGE_TEMPLATE_TYPE = "Enum.MessageTemplateType"
        const val ORDER_PAYMENT_TYPE = "Enum.OrderPaymentTypes"
        const val ORDER_STATUS = "Enum.OrderStatus"
        const val POSITION_PAYMENT_TYPE = "Enum.PositionPaymentType"
        const val ROUTE_STATUSES = "Enum.RouteStatuses"
        /**
         * The value's spelling is kept exactly as written, and the constant name mirrors it.
         */
        const val STATUSY_EVENTS = "Enum.StatusyEvents"
        const val STATUS_EQUIPMENT = "Enum.StatusEquipment"
        const val STATUS_IMPORTANCE = "Enum.StatusImportance"
        const val STATUS_TASKS = "Enum.StatusTasks"
        const val TYPES_DATA_PARAMETERS = "Enum.TypesDataParameters"
        const val TYPES_EVENTS = "Enum.TypesEvents"
        const val VATS = "Enum.VATS"
        const val WEB_ACTIONS = "Enum.Webactions"
    }
}
