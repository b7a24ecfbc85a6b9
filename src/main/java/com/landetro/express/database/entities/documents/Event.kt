/*
 * Holds one event document as a Kotlin data class, with links to other records kept as UUIDs,
 * dates as Joda DateTime values, and start and end coordinates as BigDecimal. The equals, hashCode
 * and copy methods generated for a data class cover every constructor property. For userMa, Gson
 * writes the key "UserMA" and, when reading, also accepts "userMA" and "userMa".
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.NotSerialization
import com.landetro.express.database.annotations.SyncTableName
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * The table name "Document.Event" is attached through SyncTableName. A caller must pass id, date,
 * client and importance as non-null values. Nullable properties without defaults, such as
 * kindEvent, author and status, must still be passed explicitly, even if only as null.
 */
@SyncTableName(tableName = "Document.Event")
data class Event(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean? = false,
        var posted: Boolean? = false,
        var date: DateTime,
        @NotSerialization
        var number: String? = null,
        var applicationJustification: String? = null,
        var client: UUID,
        var divisionSource: String? = null,
        var kindEvent: UUID?,
        var anySale: Boolean? = null,
        var anyProblem: Boolean? = null,
        var startDatePlan: DateTime? = null,
        var endDatePlan: DateTime? = null,
        var actualStartDate: DateTime? = null,
        var actualEndDate: DateTime? = null,
        var author: UUID?,

        @SerializedName(alternate = ["userMA", "userMa"], value = "UserMA")
        var userMa: UUID?,

        var comment: String?,
        var detailedDescription: String?,
        var commentContractor: String?,
        var targInteractions: String?,
        var resultInteractions: String?,
        var status: UUID?,
        var latitudeStart: BigDecimal?,
        var longitudeStart: BigDecimal?,
        var longitudeEnd: BigDecimal?,
        var latitudeEnd: BigDecimal?,
        var gpsTime: DateTime?,
        var contactVisiting: UUID?,
        var typesDepartures: UUID?,
        var importance: UUID,
        var address: UUID?,
        var numberOfExternalSystem: String? = null,
        var reward: BigDecimal? = null,
        var subdivisionId: UUID? = null
)
