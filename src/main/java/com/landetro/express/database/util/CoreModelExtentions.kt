/*
 * Converts core-layer document models (orders, order payments, cheques, cheque lines, cheque
 * payments, service and material lines, and the two marking kinds) into the database entity
 * classes of the same simple names, through extension functions all called getDbEntity. Each
 * function makes a one-to-one copy through named constructor arguments, with no conversion,
 * validation or defaulting of its own. The functions share no state and need no call order.
 * Id-like fields such as ref, orderId, chequeNomenclatureId and servicesMaterialsId are copied as
 * they are, so any link between records on the core side carries over unchanged.
 */
package com.landetro.express.database.util

import com.landetro.express.database.entities.documents.Cheque
import com.landetro.express.database.entities.documents.ChequeNomenclature
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking
import com.landetro.express.database.entities.documents.ChequePayment
import com.landetro.express.database.entities.documents.EventServicesMaterials
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.database.entities.documents.Order
import com.landetro.express.database.entities.documents.OrderPayment
import com.landetro.express.core.entities.document.Cheque as CoreCheque
import com.landetro.express.core.entities.document.ChequeNomenclature as CoreChequeNomenclature
import com.landetro.express.core.entities.document.ChequeNomenclatureMarking as CoreChequeNomenclatureMarking
import com.landetro.express.core.entities.document.ChequePayment as CoreChequePayment
import com.landetro.express.core.entities.document.EventServicesMaterials as CoreEventServicesMaterials
import com.landetro.express.core.entities.document.EventServicesMaterialsMarking as CoreEventServicesMaterialsMarking
import com.landetro.express.core.entities.document.Order as CoreOrder
import com.landetro.express.core.entities.document.OrderPayment as CoreOrderPayment

/**
 * Each call builds a new Order; nothing is cached. Arguments are passed by name, so
 * the order of the constructor parameters does not matter. Values are copied by reference, so a
 * mutable value stays shared with the core object.
 */
fun CoreOrder.getDbEntity(): Order {
        // isDeleted and deletionMark are copied separately; neither is derived from the other, so
        // both must already be set on the core object.
        return Order(
            id = id,
            status = status,
            number = number,
            description = description,
            isDeleted = isDeleted,
            deletionMark = deletionMark,
            isSocial = isSocial
        )
    }

/**
 * Copies six fields, with sum passed unchanged (no rounding). Any database field not named here
 * must have a default value, or this named-argument call would not compile.
 */
fun CoreOrderPayment.getDbEntity(): OrderPayment {
        return OrderPayment(
            id = id,
            ref = ref,
            orderPaymentType = orderPaymentType,
            sum = sum,
            lineNumber = lineNumber,
            isDeleted = isDeleted
        )
    }

/**
 * This is the widest mapping: fiscal fields, GPS data and orderId are all copied verbatim.
 */
fun CoreCheque.getDbEntity(): Cheque {
        // Named arguments tie each name, including the spelling gpsDateTIme, to properties on both
        // classes, so renaming either side breaks this call at compile time.
        return Cheque(
            id = id,
            timestamp = timestamp,
            keyFieldTimestamp = keyFieldTimestamp,
            isDeleted = isDeleted,
            isFiscalCheque = isFiscalCheque,
            chequeType = chequeType,
            positionPaymentType = positionPaymentType,
            client = client,
            isMainCheque = isMainCheque,
            originalSalesCheck = originalSalesCheck,
            applicationForDelivery = applicationForDelivery,
            dateOfCheckPrinting = dateOfCheckPrinting,
            shiftNumber = shiftNumber,
            totalAmount = totalAmount,
            fptrNumber = fptrNumber,
            fiscalStorageNumber = fiscalStorageNumber,
            documentNumberWithinTheShift = documentNumberWithinTheShift,
            fiscalSignOfTheDocument = fiscalSignOfTheDocument,
            latitude = latitude,
            longitude = longitude,
            gpsDateTIme = gpsDateTIme,
            clientAddress = clientAddress,
            comment = comment,
            phoneOrEmail = phoneOrEmail,
            appliedTaxSystem = appliedTaxSystem,
            authorMA = authorMA,
            clientPlace = clientPlace,
            orderId = orderId
        )
    }

/**
 * priceFact, amountFact and sumFact are copied independently and sumFact is never recomputed. For
 * example, priceFact 10 and amountFact 3 with sumFact 25 stays 25 in the database entity.
 */
fun CoreChequeNomenclature.getDbEntity(): ChequeNomenclature {
        return ChequeNomenclature(
            id = id,
            ref = ref,
            rim = rim,
            priceFact = priceFact,
            amountFact = amountFact,
            sumFact = sumFact,
            vat = vat,
            discountAmount = discountAmount,
            ts = ts,
            isDeleted = isDeleted,
            lineNumber = lineNumber,
            positionPaymentType = positionPaymentType,
            customsDeclaration = customsDeclaration,
            countryCode = countryCode
        )
    }

/**
 * timestamp and keyFieldTimestamp are carried as two separate values, and rrn and transactionId
 * are copied without any check.
 */
fun CoreChequePayment.getDbEntity(): ChequePayment {
        return ChequePayment(
            id = id,
            timestamp = timestamp,
            keyFieldTimestamp = keyFieldTimestamp,
            isDeleted = isDeleted,
            ref = ref,
            lineNumber = lineNumber,
            paymentType = paymentType,
            paymentAmount = paymentAmount,
            rrn = rrn,
            transactionId = transactionId
        )
    }

/**
 * Plan values (amountPlan, sumPlan) and fact values (amountFact, sumFact) are both kept, and
 * paidSum is copied rather than derived from them.
 */
fun CoreEventServicesMaterials.getDbEntity(): EventServicesMaterials {
        return EventServicesMaterials(
            id = id,
            ref = ref,
            sku = sku,
            price = price,
            discount = discount,
            amountPlan = amountPlan,
            sumPlan = sumPlan,
            amountFact = amountFact,
            sumFact = sumFact,
            ts = ts,
            orderId = orderId,
            paidSum = paidSum,
            lineNumber = lineNumber,
            isDeleted = isDeleted,
            nomenclatureCode = nomenclatureCode,
            customsDeclaration = customsDeclaration,
            countryCode = countryCode
        )
    }

/**
 * chequeNomenclatureId is copied, so the marking stays tied to whatever line id the core object
 * held. Mapping a line and its markings with different ids would detach them.
 */
fun CoreChequeNomenclatureMarking.getDbEntity(): ChequeNomenclatureMarking {
        return ChequeNomenclatureMarking(
            id = id,
            chequeNomenclatureId = chequeNomenclatureId,
            gtin = gtin,
            nomenclatureCode = nomenclatureCode,
            scanNomenclatureCode = scanNomenclatureCode,
            isDeleted = isDeleted
        )
    }

/**
 * This mirrors the cheque marking mapping but keys on servicesMaterialsId and also carries
 * isScanned.
 */
fun CoreEventServicesMaterialsMarking.getDbEntity(): EventServicesMaterialsMarking {
        return EventServicesMaterialsMarking(
            id = id,
            servicesMaterialsId = servicesMaterialsId,
            gtin = gtin,
            nomenclatureCode = nomenclatureCode,
            scanNomenclatureCode = scanNomenclatureCode,
            isDeleted = isDeleted,
            isScanned = isScanned
        )
    }
