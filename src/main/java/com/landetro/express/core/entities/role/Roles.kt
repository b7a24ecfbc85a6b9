/*
 * Lists user permissions, each constant carrying the roleName string that identifies that
 * permission.
 */
package com.landetro.express.core.entities.role

/**
 * Constant names differ from their role strings, so lookups by string must go through roleName,
 * not name.
 */
enum class Roles(val roleName: String) {
    ATOL_ONLINE_PRINT("AtolOnlinePrint"),
    REMOTE_PRINT("RemotePrint"),
    FISCAL_REGISTER_ACCESS("MobileFPRAccess"),
    MAKE_SELL_RETURN_RECEIPT("CreatingReturnCheque"),
    EDIT_SERVICE_IN_ORDER("AddServiceInOrder"),
    DELETE_SERVICE_FROM_ORDER("RemoveServiceFromOrder"),
    EDIT_PRODUCT_IN_ORDER("AddProductInOrder"),
    DELETE_PRODUCT_FROM_ORDER("RemoveProductFromOrder"),
    SET_COUNT_CHANGE_REASON("SetProductOrServiceCountChangeReason"),
    USE_BARCODE_READER("CheckOrderByBarcode"),
    MAKE_ORDER_CORRECTION("OrderCorrection"),
    EDIT_DISCOUNT("ChangingDiscount")
}
