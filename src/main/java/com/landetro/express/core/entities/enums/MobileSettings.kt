/*
 * Names mobile settings, each paired with the key string held in settingName, covering payment
 * agent options, GPS tracking, routes, printing and tax systems. The constant names and key
 * strings do not always line up, for example ENABLED_CODE uses "EnableCodePrint" and
 * IS_PAYMENT_AGENT uses "PaymentIsAgent", so any lookup must go by settingName, not by the
 * constant name.
 */
package com.landetro.express.core.entities.enums

enum class MobileSettings(val settingName: String){
    AGENT_SCHEMA_IS_ENABLE("PaymentAgent"),
    IS_PAYMENT_AGENT("PaymentIsAgent"),
    IS_COMMISSION_AGENT("PaymentIsCommission"),
    IS_GPS_TRACKING_ENABLE("IsGpsTrackingEnable"),
    IS_GPS_TRACKING_AUTOMATIC("IsGpsTrackingAutomatic"),
    GPS_COORDINATES_SEND_FREQUENCY("GpsCoordinatesSendFrequency"),
    GPS_TRACKING_FREQUENCY("GpsTrackingFrequency"),
    ACQUIRING_DISABLED("AcquiringDisabled"),
    IS_ROUTE_ENABLE("IsRouteEnable"),
    IS_ROUTE_PAYBACK_MONEY_ENABLE("IsRoutePayBackMoneyEnable"),
    SHOW_MESSAGE_MENU("ShowMessageMenu"),
    AUTO_FILL_PAYMENTS("EnableAutoFillPayments"),
    ENABLED_CODE("EnableCodePrint"),
    /**
     * Системы налогообложения
     */
    TAX_SYSTEM_OSN("OSN"),
    TAX_SYSTEM_USN_DEBIT("USNDebit"),
    TAX_SYSTEM_USN_DEBIT_MINUS_CREDIT("USNDebitMinusCredit"),
    TAX_SYSTEM_ENVD("ENVD"),
    TAX_SYSTEM_ESHN("ESHN"),
    TAX_SYSTEM_PSN("PSN"),
    /**
     * Признак включен ли мультиселект систем налогообложения.
     */
    IS_MULTIPLE_TAX_SYSTEM("IsMultipleTS")
}
