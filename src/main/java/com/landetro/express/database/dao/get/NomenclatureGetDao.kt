package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription
import com.landetro.express.database.entities.helper.position.EventServiceMaterialsWithRim
import io.reactivex.Flowable
import java.util.UUID

/**
 * Several queries come in pairs: a blocking form and a Flowable form with identical parameters.
 * Changes to one should be matched in the other. isService chooses between services and materials.
 * getSkuFromEventServiceMaterialsByEventId takes either an event id or an order id under one
 * parameter and may return null. Its Flowable twin emits a nullable value, while getRimFlowable
 * emits a non-null GoodsAndServices.
 */
interface NomenclatureGetDao {

    /**
     * Получение описаний номенклатуры, согласно услугам/материалам.
     *
     * @param orderId идентификатор заявки.
     * @param isService является ли номенклатура услугами/материалами.
     */
    fun getOrderNomenclatureByType(
        orderId: UUID,
        isService: Boolean
    ): List<GoodsOrServicesDescription>

    /**
     * Получение описаний номенклатуры, согласно услугам/материалам.
     *
     * @param orderId идентификатор заявки.
     * @param isService является ли номенклатура услугами/материалами.
     */
    fun getOrderNomenclatureByTypeFlowable(
        orderId: UUID,
        isService: Boolean
    ): Flowable<List<GoodsOrServicesDescription>>

    /**
     * Получение номенклатуры, уже добавленной в документ
     * "Услуги/материалы".
     *
     * @param eventId идентификатор события.
     */
    fun getEventServiceMaterialsWithRimByEventId(eventId: UUID): List<EventServiceMaterialsWithRim>

    /**
     * Получение информации об услугах/материалах.
     *
     * @param id идентификатор события или заявки.
     */
    fun getSkuFromEventServiceMaterialsByEventId(id: UUID): EventServiceShortInformation?

    /**
     * Получение информации об услугах/материалах.
     *
     * @param id идентификатор события или заявки.
     */
    fun getSkuFromEventServiceMaterialsByEventIdFlowable(id: UUID): Flowable<EventServiceShortInformation>

    /**
     * Получение списка услуг/материалов шины для заявки.
     *
     * @param eventId идентификатор события.
     */
    fun getEventSKUS(eventId: UUID): List<GoodsAndServices>

    /**
     * Получение единственной услуги/материала шины.
     *
     * @param skuId идентификатор услуг/материалов шины.
     */
    fun getRimFlowable(skuId: UUID): Flowable<GoodsAndServices>

    /**
     * Получение номенклатуры услуг/материалов.
     *
     * @param eventId идентификатор события.
     */
    fun getEventServiceMaterials(eventId: UUID): List<EventServicesMaterials>

    /**
     * Получение документа "Услуги/материалы".
     *
     * @param eventId идентификатор события.
     * @param itemId  идентификатор номенклатуры.
     */
    fun getCurrentOrderEventServiceMaterialsByEventId(
        eventId: UUID,
        itemId: UUID
    ): EventServiceShortInformation?
}
