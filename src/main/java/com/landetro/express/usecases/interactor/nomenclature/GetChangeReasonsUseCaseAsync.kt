/*
 * Fetches reasons for changing a product or service count. The suspend run picks one of three
 * repository queries based on a nullable pair parameter.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.catalog.ChangeProductOrServiceCountReasons
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetChangeReasonsUseCaseAsync(
        private val changeReasonsRepository: ChangeReasonsRepository
) : UseCaseAsync<List<ChangeProductOrServiceCountReasons>, Pair<UUID?, Boolean>?>() {
    interface ChangeReasonsRepository {
        fun getAllChangeReasons(): List<ChangeProductOrServiceCountReasons>
        fun getChangeReasons(isCompletelyRemoved: Boolean): List<ChangeProductOrServiceCountReasons>
        fun getChangeReasonById(changeReasonId: UUID): List<ChangeProductOrServiceCountReasons>
    }

    override suspend fun run(params: Pair<UUID?, Boolean>?): List<ChangeProductOrServiceCountReasons> {
        // A null pair means no filter, so every change reason is returned.
        if (params == null) {
            return changeReasonsRepository.getAllChangeReasons()
        } else {
            val (id, isCompletelyRemove) = params
            // An id takes priority over the flag. For example, (someId, true) goes to
            // getChangeReasonById and the Boolean is ignored, while (null, true) selects reasons
            // by the completely-removed flag.
            return if (id == null) {
                changeReasonsRepository.getChangeReasons(isCompletelyRemove)
            }
            else changeReasonsRepository.getChangeReasonById(id)
        }
    }
}
