package com.landetro.express.core.entities.nomenclature

import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.document.EventServicesMaterialsMarking
import com.landetro.express.core.entities.receipt.CalculationSign
import com.landetro.express.core.entities.receipt.ObjectSing
import com.landetro.express.core.entities.receipt.Provider
import com.landetro.express.core.entities.receipt.Position as ReceiptPosition
import com.landetro.express.core.entities.util.roundValueOrThrow

import java.math.BigDecimal
import java.util.UUID

data class EventServiceMaterialsWithRim(
        val id: UUID,

        // Связь с родительским документом, например, ОрдерЗакрытия
        var ref: UUID,

        // Элемент справочника Услуги или Материалы
        var sku: Position,

        // Данные по составу налога и признаку расчета
        var taxation: TaxationDescription,

        // Плановая цена одной единицы товара
        // Используется при оплате из формы ввода ОрдерЗакрытия
        // Далее по этой цене рассчитываются плановые суммы
        // Либо устанавливается фактическая цена
        // Используется при оплате из формы регистратора Заказ
        val price: BigDecimal?,

        // Не зависит от количеств,
        var discount: BigDecimal?,

        // Используется при оплате из формы ввода ОрдерЗакрытия,
        // Кол-во в таблице весь день одинаковое,
        // - после пробития чека устанавливается как фактическое
        // Равна нулю, если в ордере услуга
        var amountPlan: BigDecimal?,

        // Используется при оплате из формы ввода ОрдерЗакрытия
        var sumPlan: BigDecimal?,

        // Используется при оплате из формы регистратора Заказ,
        // - после пробития чека устанавливается как фактическое
        // Равно нулю, если в ордере услуга
        var amountFact: BigDecimal?,

        // Используется при оплате из формы регистратора Заказ
        var sumFact: BigDecimal?,

        var ts: UUID?,
        val orderId: UUID? = null,
        val paidSum: BigDecimal? = null,

        var lineNumber: Int? = null,
        var isDeleted: Boolean? = false,

        var nomenclatureCode: String?,
        val isSocialOrder: Boolean?,
        val customsDeclaration: String?,
        val countryCode: String?,

        // Маркировки для текущей услуги/товара
        val marking: List<EventServicesMaterialsMarking>? = null
){
    // По плановой сумме
    fun getPlanLineSum(): BigDecimal {
        // A missing price, plan quantity or discount counts as zero, so this always returns a
        // number.
        val price = price ?: BigDecimal.ZERO
        val amount = amountPlan ?: BigDecimal.ZERO
        // Only the quantity is rounded, to 3 places; the plan price is multiplied as stored.
        val amountCurrent = amount.roundValueOrThrow(3)
        val discount = discount ?: BigDecimal.ZERO
        val discountCurrent = discount.roundValueOrThrow()
        // The discount comes off the whole line once and is not scaled by quantity, so a large
        // discount can make the result negative. Example: price 100, quantity 1.5 and discount 20
        // give 100 × 1.5 − 20 = 130.
        return price.multiply(amountCurrent).subtract(discountCurrent).roundValueOrThrow()
    }

    // По фактической сумме
    fun getFactLineSum(): BigDecimal {
        // Unlike the plan sum, the price is rounded before multiplying, and a null price or null
        // actual quantity is left to roundValueOrThrow instead of becoming zero.
        val priceCurrent = price.roundValueOrThrow()
        val amountCurrent = amountFact.roundValueOrThrow(3)
        val discount = discount ?: BigDecimal.ZERO
        val discountCurrent = discount.roundValueOrThrow()
        return priceCurrent.multiply(amountCurrent).subtract(discountCurrent).roundValueOrThrow()
    }

    // Преобразование к позиции для заказа фискальному устройству
    fun getReceiptPosition(objectSing: ObjectSing, calculationSign: CalculationSign): ReceiptPosition {
        // Данные об услуге Агента
        // Поставщик передаётся, только если заполнены все его данные
        var provider: Provider? = null
        val providerName = sku.providerName
        val providerLegalName = sku.providerLegalName
        val providerTin = sku.providerTin
        val providerPhoneNumber = sku.providerPhoneNumber
        // The provider is sent only when all four fields are non-empty; one blank field drops the
        // whole provider.
        if (!providerName.isNullOrEmpty() && !providerLegalName.isNullOrEmpty() && !providerTin.isNullOrEmpty() && !providerPhoneNumber.isNullOrEmpty()) {
            provider = Provider(
                    name = providerName,
                    legalName = providerLegalName,
                    tin = providerTin,
                    phoneNumber = providerPhoneNumber
            )
        }

        // Стандартная позиция чека
        return ReceiptPosition(
                description = sku.description,
                quantity = amountFact.roundValueOrThrow(3),
                price = price.roundValueOrThrow(),
                positionTotal = getFactLineSum(),
                vat = taxation.vat,
                objectSing = objectSing,
                calculationSign = calculationSign,
                unitOfMeasure = sku.unit ?: "",
                provider = provider,
                nomenclatureCode = nomenclatureCode,
                customsDeclaration = customsDeclaration,
                countryCode = countryCode,
                marking = marking?.map { it.toProductMarking() },
        )
    }

    /**
     * Copies the row with sku reduced to its id. Taxation, isDeleted, isSocialOrder and marking
     * are not carried over.
     */
    fun getPureEventServiceAndMaterial() = EventServicesMaterials(
            id = id,
            ref = ref,
            sku = sku.id,
            price = price,
            discount= discount,
            amountPlan = amountPlan,
            sumPlan = sumPlan,
            amountFact= amountFact,
            sumFact = sumFact,
            ts = ts,
            orderId = orderId,
            paidSum = paidSum,
            lineNumber = lineNumber,
            nomenclatureCode = nomenclatureCode,
            customsDeclaration = customsDeclaration,
            countryCode = countryCode
    )
}
