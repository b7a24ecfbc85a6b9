package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.catalog.Client
import com.landetro.express.core.entities.catalog.OrderCorrectionReasons
import com.landetro.express.core.entities.document.Event
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.order.ActionsValueList
import com.landetro.express.core.entities.order.EventDescription
import com.landetro.express.core.entities.order.EventInformationShort
import com.landetro.express.core.entities.order.GoodsAndServicesShortInformation
import com.landetro.express.core.entities.order.OrderChecklist
import com.landetro.express.core.entities.order.OrderStatus
import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.database.entities.helper.order.OrderWithStatusAndPayments
import io.reactivex.Flowable
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface OrderGetDao {

    /**
     * Получение первичной заявки для синхронизации.
     *
     * @param eventId идентификатор события.
     */
    fun getOrdersByEventId(eventId: UUID): List<Order>

    /**
     * Получение признака "Подтянуть причину отказа" на экране "Заявка".
     *
     * @param eventId идентификатор события.
     */
    fun eventOrderStatuses(eventId: UUID): List<OrderStatus>

    /**
     * Получение справочника события.
     *
     * @param eventId идентификатор события.
     */
    fun getEventByEventId(eventId: UUID): Event

    /**
     * Получение клиента по событию.
     *
     * @param eventId идентификатор события.
     */
    fun getClientByEventId(eventId: UUID): Client

    /**
     * Получение списка исторй изменения статуса заявок по выбранному событию.
     *
     * @param listOfActionId список исторй изменения статуса заявок.
     */
    fun getActionValueListByActionId(listOfActionId: List<UUID>): List<ActionsValueList>

    /**
     * Получение списка событий для пэйджера.
     *
     * @param userId идентификатор исполнителя, пользователя.
     */
    fun getEventsFlowable(userId: UUID): Flowable<List<EventInformationShort>>

    /**
     * Получение информации о событиях по идентификаторам.
     *
     * @param eventsId список идентификаторов событий.
     */
    fun getOrderNomenclatureShortInformationByEventId(eventsId: List<UUID>): List<GoodsAndServicesShortInformation>

    /**
     * Получение информации о событиях по идентификаторам.
     *
     * @param eventsId список идентификаторов событий.
     */
    fun getOrderNomenclatureShortInformationByEventIdFlowable(eventsId: List<UUID>): Flowable<List<GoodsAndServicesShortInformation>>

    /**
     * Получение заявки на основе единственного события.
     *
     * @param eventId идентификатор события.
     */
    fun getOrderDescriptionByEventIdFlowable(eventId: UUID): Flowable<EventDescription>

    /**
     * Получение информации об оплатах на основе идентификатора заявки.
     *
     * @param orderId идентификатор заявки.
     */
    fun getOrderPaymentByOrderId(orderId: UUID): List<OrderPayment>

    /**
     * Получение информации об оплатах на основе идентификатора заявки.
     *
     * @param orderId идентификатор заявки.
     */
    fun getOrderPaymentByOrderIdFlowable(orderId: UUID): Flowable<List<OrderPayment>>

    /**
     * Получение количества новых событий для пэйджера.
     *
     * @param userId идентификатор исполнителя, пользователя.
     */
    fun getCountOfNewEventsFlowable(userId: UUID): Flowable<Int>

    /**
     * Получение статуса события.
     *
     * @param eventId идентификатор события.
     */
    fun getEventStatus(eventId: UUID): StatusEvent

    /**
     * Получение статуса события.
     *
     * @param eventId идентификатор события.
     */
    fun getEventStatusByEventIdFlowable(eventId: UUID): Flowable<EventStatus>

    /**
     * Получение статуса события.
     *
     * @param eventId идентификатор события.
     */
    fun getEventStatusFlow(eventId: UUID): Flow<StatusEvent?>

    /**
     * Проверка существования события.
     *
     * @param eventId идентификатор события.
     */
    fun isEventExist(eventId: UUID): Boolean

    /**
     * Получение чек-листа события.
     *
     * @param eventId идентификатор события.
     */
    fun getEventChecklistByEventId(eventId: UUID): List<OrderChecklist>

    /**
     * Получение телефонного номера call-центра.
     */
    fun getCallCenterPhoneNumber(): String?

    /**
     * Получение списка установленных товаров и услуг по событию.
     *
     * @param eventId идентификатор события.
     */
    fun getOrderNomenclatureByEventId(eventId: UUID): List<PositionDescription>

    /**
     * Получение списка установленных товаров и услуг по событию.
     *
     * @param eventId идентификатор события.
     */
    fun getOrderNomenclatureByEventIdFlowable(eventId: UUID): Flowable<List<PositionDescription>>

    /**
     * Получение списка установленных товаров и услуг по событию и заявке.
     *
     * @param eventId  идентификатор события.
     * @param orderId  идентификатор заявки.
     */
    fun getOrderNomenclatureByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID
    ): List<PositionDescription>

    /**
     * Получение списка установленных товаров и услуг по событию и заявке.
     *
     * @param eventId  идентификатор события.
     * @param orderId  идентификатор заявки.
     */
    fun getOrderNomenclatureByEventIdAndOrderIdFlowable(
        eventId: UUID,
        orderId: UUID
    ): Flowable<List<PositionDescription>>

    /**
     * Получение списка причин корректировки заявки.
     */
    fun getCorrectionOrderReasons(): List<OrderCorrectionReasons>

    /**
     * Получение связки заявка-оплаты и статусы позиций номенклатуры заказа.
     *
     * @param eventId идентификатор события.
     */
    fun getOrdersWithStatusAndPaymentsByEventId(eventId: UUID): List<OrderWithStatusAndPayments>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param barcode               штрихкода на маркировке.
     */
    fun getProductMarkingByEventId(
        eventId: UUID,
        barcode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     */
    fun getCurrentProductMarkingByEventId(
        eventId: UUID,
        servicesMaterialsId: UUID
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки из текущей заявки.
     *
     * @param eventId               идентификатор события.
     * @param orderId               идентификатор заявки.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     */
    fun getCurrentProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID,
        servicesMaterialsId: UUID
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     */
    fun getProductMarkingByEventIdFlow(
        eventId: UUID,
        servicesMaterialsId: UUID
    ): Flow<List<EventServicesMaterialsMarking>>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param orderId               идентификатор заявки.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     */
    fun getProductMarkingByEventIdAndOrderIdFlow(
        eventId: UUID,
        orderId: UUID,
        servicesMaterialsId: UUID
    ): Flow<List<EventServicesMaterialsMarking>>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param orderId               идентификатор заявки.
     */
    fun getProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID
    ): List<com.landetro.express.core.entities.document.EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     */
    fun getProductMarkingByEventId(eventId: UUID): List<com.landetro.express.core.entities.document.EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param orderId               идентификатор заявки.
     * @param barcode               штрихкода на маркировке.
     */
    fun getProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID,
        barcode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки в виде GTIN + nomenclatureCode.
     *
     * @param eventId          идентификатор события.
     * @param orderId          идентификатор заявки.
     * @param gtin             единый код товара.
     * @param nomenclatureCode внутренний код номеклатуры.
     */
    fun getProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID,
        gtin: String,
        nomenclatureCode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param orderId               идентификатор заявки.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     * @param barcode               штрихкода на маркировке.
     */
    fun getProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID,
        servicesMaterialsId: UUID,
        barcode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки в виде GTIN + nomenclatureCode.
     *
     * @param eventId               идентификатор события.
     * @param orderId               идентификатор заявки.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     * @param gtin                  единый код товара.
     * @param nomenclatureCode      внутренний код номеклатуры.
     */
    fun getProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID,
        servicesMaterialsId: UUID,
        gtin: String,
        nomenclatureCode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки в виде GTIN + nomenclatureCode.
     *
     * @param eventId               идентификатор события.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     * @param gtin                  единый код товара.
     * @param nomenclatureCode      внутренний код номеклатуры.
     */
    fun getProductMarkingByEventId(
        eventId: UUID,
        servicesMaterialsId: UUID,
        gtin: String,
        nomenclatureCode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки.
     *
     * @param eventId               идентификатор события.
     * @param servicesMaterialsId   идентификатор документа услуги/материалы.
     * @param barcode               штрихкода на маркировке.
     */
    fun getProductMarkingByEventId(
        eventId: UUID,
        servicesMaterialsId: UUID,
        barcode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение списка отсканированных кодов маркировки в виде GTIN + nomenclatureCode.
     *
     * @param eventId          идентификатор события.
     * @param gtin             единый код товара.
     * @param nomenclatureCode внутренний код номеклатуры.
     */
    fun getProductMarkingByEventId(
        eventId: UUID,
        gtin: String,
        nomenclatureCode: String
    ): List<EventServicesMaterialsMarking>

    /**
     * Получение уже отсканированных кодов маркировки.
     * Представлено в формате: идентификатор документа услуга/материалов,
     * множество кодов маркировки.
     *
     * @param eventId идентификатор события.
     */
    fun getScannedMarkingCodesByEventId(eventId: UUID): List<EventServicesMaterialsMarking>

    /**
     * Получение уже отсканированных кодов маркировки из текущей заявки.
     * Представлено в формате: идентификатор документа услуга/материалов,
     * множество кодов маркировки.
     *
     * @param eventId идентификатор события.
     * @param orderId идентификатор заявки.
     */
    fun getScannedMarkingCodesByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID
    ): List<EventServicesMaterialsMarking>
}
