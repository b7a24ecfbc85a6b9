/*
 * Converts between the strings and ints that Room stores and the app's UUID, Joda DateTime,
 * BigDecimal and enum types. Room picks a converter by its parameter and return types, not by its
 * name, so each reader and writer pair must agree on format for a value to round-trip. Every
 * reader accepts null. The basic types pass null through, while the receipt-type and action-type
 * readers return a fallback value instead. Date and decimal parse failures are logged with Timber
 * and rethrown.
 */
package com.landetro.express.database.converter

import androidx.room.TypeConverter

import com.landetro.express.core.entities.enums.ActionType
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.TemplateTypeEnum
import com.landetro.express.core.entities.enums.toCashBalanceStatusEnum
import com.landetro.express.core.entities.enums.toEventStatusEnum
import com.landetro.express.core.entities.enums.toOrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.toOrderStatusEnum
import com.landetro.express.core.entities.enums.toPaymentTypeEnum
import com.landetro.express.core.entities.enums.toPositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.toReceiptTypeEnum
import com.landetro.express.core.entities.enums.toRouteStatusEnum
import com.landetro.express.core.entities.enums.toStatusImportanceEnum
import com.landetro.express.core.entities.enums.toTemplateTypeEnum
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.core.entities.receipt.toCoreReceiptPaymentType
import com.landetro.express.core.entities.receipt.toCoreVat

import org.joda.time.DateTime

import timber.log.Timber

import java.math.BigDecimal
import java.util.UUID

class RoomConverters {

    /**
     * A malformed string makes UUID.fromString throw IllegalArgumentException. Unlike the date and
     * decimal readers, nothing is logged here, and the exception goes straight to the Room query.
     */
    @TypeConverter
    fun stringToUUID(uuidString: String?): UUID? = uuidString?.let { UUID.fromString(it) }

    @TypeConverter
    fun uuidToString(uuid: UUID?): String? = uuid?.toString()

    /**
     * Null passes through as null. Text Joda cannot parse, such as "yesterday", is logged with its
     * value and rethrown, so a corrupt column fails the read instead of quietly becoming null.
     */
    @TypeConverter
    fun stringToDateTime(dateString: String?): DateTime? {
        return try {
            dateString?.let { DateTime(dateString) }
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Can not parse date string: $dateString")
            throw e
        }
    }

    @TypeConverter
    fun dateTimeToString(dateTime: DateTime?): String? = dateTime?.toString()

    /**
     * Follows the same contract as stringToDateTime: null gives null, "12.5" parses, and "12,5" is
     * logged and then throws NumberFormatException.
     */
    @TypeConverter
    fun stringToBigDecimal(numberString: String?): BigDecimal? = try {
        numberString?.let { BigDecimal(numberString) }
    } catch (exception: NumberFormatException) {
        Timber.e(exception, "Can not convert string: $numberString to BigDecimal")
        throw exception
    }

    /**
     * toString may use exponent form: BigDecimal("1E+3") is written as "1E+3", which the
     * BigDecimal constructor accepts on the way back.
     */
    @TypeConverter
    fun bigDecimalToString(decimalNumber: BigDecimal?): String? = decimalNumber?.toString()

    //Receipt
    @TypeConverter
    fun fromIntToPaymentType(value: Int?) = value.toCoreReceiptPaymentType()

    /**
     * The possibly null value goes straight to toCoreVat, and that extension decides what null
     * becomes.
     */
    @TypeConverter
    fun fromStringToVatEnum(value: String?) = value.toCoreVat()

    /**
     * Matches the stored cheque name exactly and case-sensitively. Null, "chequesell" or any other
     * text yields UNKNOWN, so this reader never returns null.
     */
    @TypeConverter
    fun fromStringToReceiptType(value: String?): ReceiptType {
        return when (value) {
            "ChequeSellReturn" -> ReceiptType.RECEIPT_SELL_RETURN
            "ChequeBuy" -> ReceiptType.RECEIPT_BUY
            "ChequeSellAnnulate" -> ReceiptType.RECEIPT_SELL_ANNULATE
            "ChequeBuyAnnulate" -> ReceiptType.RECEIPT_BUY_ANNULATE
            "ChequeBuyReturnCorrection" -> ReceiptType.RECEIPT_BUY_RETURN_CORRECTION
            "ChequeSellCorrection" -> ReceiptType.RECEIPT_SELL_CORRECTION
            "ChequeClosed" -> ReceiptType.RECEIPT_CLOSED
            "ChequeSellReturnCorrection" -> ReceiptType.RECEIPT_SELL_RETURN_CORRECTION
            "ChequeSell" -> ReceiptType.RECEIPT_SELL
            "ChequeBuyCorrection" -> ReceiptType.RECEIPT_BUY_CORRECTION
            "ChequeBuyReturn" -> ReceiptType.RECEIPT_BUY_RETURN
            else -> ReceiptType.UNKNOWN
        }
    }

    /**
     * Despite its name, this reads an EventStatus through toEventStatusEnum.
     * fromOrderStatusToString below is the matching writer.
     */
    @TypeConverter
    fun fromStringToOrderStatus(value: String?) = value.toEventStatusEnum()

    /**
     * A null status is written as ON_THE_APPROVAL_OF's statusName, so this writer never stores
     * null.
     */
    @TypeConverter
    fun fromOrderStatusToString(value: EventStatus?) = value?.statusName
        ?: EventStatus.ON_THE_APPROVAL_OF.statusName

    /**
     * Compares the value against each typeName in the order listed and takes the first match. Null
     * or unrecognised text falls back to STRING.
     */
    @TypeConverter
    fun fromStringToActionType(value: String?): ActionType {
        val result = when {
            (value == ActionType.BOOLEAN.typeName) -> ActionType.BOOLEAN
            (value == ActionType.DATETIME.typeName) -> ActionType.DATETIME
            (value == ActionType.DECIMAL.typeName) -> ActionType.DECIMAL
            (value == ActionType.INTEGER.typeName) -> ActionType.INTEGER
            (value == ActionType.SNAPSHOT.typeName) -> ActionType.SNAPSHOT
            (value == ActionType.STRING.typeName) -> ActionType.STRING
            (value == ActionType.VALLIST.typeName) -> ActionType.VALLIST
            else -> ActionType.STRING
        }
        return result
    }

    /**
     * Null is written as STRING's typeName, which mirrors the reader's fallback. When the
     * typeNames are distinct, a null ActionType therefore reads back as STRING.
     */
    @TypeConverter
    fun fromActionTypeToString(value: ActionType?): String? = value?.typeName?: ActionType.STRING.typeName

    /**
     * These readers hand the raw, possibly null value to extension functions in the enums package,
     * and those functions own the mapping.
     */
    @TypeConverter
    fun fromStringToOrderStatusEnum(value: String?) = value.toOrderStatusEnum()

    @TypeConverter
    fun fromStringToOrderPaymentTypeEnum(value: String?) = value.toOrderPaymentTypeEnum()

    @TypeConverter
    fun fromIntToPaymentTypeEnum(value: Int?) = value.toPaymentTypeEnum()

    @TypeConverter
    fun fromStringToReceiptTypeEnum(value: String?) = value.toReceiptTypeEnum()

    @TypeConverter
    fun fromStringToRouteStatusEnum(value: String?) = value.toRouteStatusEnum()

    @TypeConverter
    fun fromStringToCashBalanceStatusEnum(value: String?) = value.toCashBalanceStatusEnum()

    /**
     * The parameter is non-null, so unlike the EventStatus and ActionType writers, this writer has
     * no default for null.
     */
    @TypeConverter
    fun fromMobileSettingEnumToString(setting: MobileSettings): String = setting.settingName

    @TypeConverter
    fun fromStringToTemplateTypeEnum(type: String?) = type.toTemplateTypeEnum()

    @TypeConverter
    fun fromTemplateTypeEnumToString(type: TemplateTypeEnum): String = type.typeName

    /**
     * Null short-circuits to null before the extension runs, so toPositionPaymentTypeEnum only
     * ever receives non-null text.
     */
    @TypeConverter
    fun fromStringToPositionPaymentTypeEnum(type: String?): PositionPaymentTypeEnum? = type?.let {
        type.toPositionPaymentTypeEnum()
    }

    @TypeConverter
    fun fromStringToStatusImportanceEnum(value: String?) = value.toStatusImportanceEnum()
}
