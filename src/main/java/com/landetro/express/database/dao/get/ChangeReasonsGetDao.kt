package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.catalog.ChangeProductOrServiceCountReasons
import java.util.UUID

/**
 * Read-only access to change reasons. getChangeReasonById returns a list rather than a single
 * reason, so callers must handle an empty result or several results for one id.
 */
interface ChangeReasonsGetDao {

    /**
     * Получение списка изменений.
     *
     * @param isCompletelyRemoved true, если мы получаем список изменений полностью исключающие номенклатуру.
     * false, если мы получаем список только изменений количества номенклатуры.
     */
    fun getChangeReasons(isCompletelyRemoved: Boolean): List<ChangeProductOrServiceCountReasons>

    /**
     * Получение списка изменений.
     */
    fun getAllChangeReasons(): List<ChangeProductOrServiceCountReasons>

    /**
     * Получение причины изменения количества.
     */
    fun getChangeReasonById(changeReasonId: UUID): List<ChangeProductOrServiceCountReasons>
}
