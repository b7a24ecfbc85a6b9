/*
 * Gathers integer tag numbers into one object as compile-time constants, so callers use a name
 * instead of a bare number and the value is inlined at each use. The Suppress annotation silences
 * the IDE hint that these public members could be made private.
 */
package com.landetro.express.fiscal

@Suppress("MemberVisibilityCanBePrivate")
object FiscalTags {

    /**
     * The constants are not kept in numeric order: for example, CASHIER_ITN (1203) follows
     * CALCULATION_SIGN (1214), so look a tag up by its name, not by its position.
     */
    const val PHONE_OR_EMAIL = 1008
    const val CASHIER_NAME = 1021 // ФИО ответственного лица
    const val AGENT = 1057
    const val TAXATION_SYSTEM = 1055
    const val ADDITIONAL_USER_PROPERTY = 1084
    const val ADDITIONAL_USER_PROPERTY_NAME = 1085
    const val ADDITIONAL_USER_PROPERTY_VALUE = 1086
    const val CALCULATION_PLACE = 1187
    const val ADDITIONAL_PROPERTY_OF_CALCULATION_SUBJECT = 1191
    const val SUBJECT_SIGN = 1212
    const val CALCULATION_SIGN = 1214
    const val CASHIER_ITN = 1203
    const val RECEIVER_NAME = 1227
    const val RECEIVER_INN = 1228
    const val PRODUCT_CODE = 1162
    const val AGENT_SIGN = 1222
    const val PROVIDER_INFO = 1224 // Данные поставщика
    const val PROVIDER_TIN = 1226 // ИНН поставщика
    const val PROVIDER_PHONE = 1171 // Телефон поставщика
    const val PROVIDER_LEGAL_NAME = 1225 // Наименование поставщика
    const val CUSTOMS_DECLARATION = 1231
    const val COUNTRY_CODE = 1230
}
