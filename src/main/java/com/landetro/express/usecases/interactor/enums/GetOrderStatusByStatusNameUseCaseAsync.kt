/*
 * Looks up a StatusEvent by its status name in a suspend run. The name string goes to the
 * repository exactly as given, with no trimming or checks.
 */
package com.landetro.express.usecases.interactor.enums

import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.usecases.UseCaseAsync

class GetOrderStatusByStatusNameUseCaseAsync(
        private val enumRepository: EnumRepository
) : UseCaseAsync<StatusEvent, String>() {
    interface EnumRepository {
        fun getStatusByName(statusName: String): StatusEvent
    }

    override suspend fun run(params: String): StatusEvent =
            enumRepository.getStatusByName(params)

}
