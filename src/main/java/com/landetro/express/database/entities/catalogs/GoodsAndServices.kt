package com.landetro.express.database.entities.catalogs

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import java.math.BigDecimal
import java.util.UUID

// ------------------------------------------------------------------------------ //
//
// Запасы, материалы, оборудование и услуги
//
// ------------------------------------------------------------------------------ //
@SyncTableName(tableName = "Catalog.RIM")
data class GoodsAndServices(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    /**
     * - пометка удаления
     */
    var deletionMark: Boolean? = false,

    /**
     * - предопределенный
     */
    var predefined: Boolean? = false,

    /**
     * - группа
     */
    var isFolder: Boolean? = false,

    /**
     * - ссылка на родителя -> Catalog.RIM
     */
    var parent: UUID? = null,

    /**
     * - наименование
     */
    var description: String,

    /**
     * - код
     */
    val code: String? = null,

    /**
     * - цена
     */
    var price: BigDecimal?,

    /**
     * - услуга
     */
    var service: Boolean?,

    /**
     * - артикул (если используется) -> Catalog.SKU
     */
    var sku: UUID?,

    /**
     * - производитель (если используется) -> Catalog.Providers
     */
    var provider: UUID?,

    /**
     * - единица измерения
     */
    var unit: String?,

    /**
     * - ставка НДС -> Catalog.VAT
     */
    @SerializedName("VAT")
    var vat: UUID,

    /**
     * - это избранное
     */
    var favorites: Boolean? = false,

    val isSocial: Boolean? = false,

    val isMarked: Boolean? = false

)
