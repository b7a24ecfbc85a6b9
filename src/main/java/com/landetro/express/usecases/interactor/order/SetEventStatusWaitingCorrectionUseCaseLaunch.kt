/*
 * Marks an existing event as waiting for correction. It resolves the current user from the stored
 * credential and finds the status whose name matches the enum's status name. It then copies the
 * stored event with that status id, builds one history record and one photo record per photo name,
 * and hands all three to the order repository in a single save call.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.document.CorrectionOrderPhotos
import com.landetro.express.core.entities.document.EventHistory
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.usecases.UseCaseLaunch
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import java.util.UUID

class SetEventStatusWaitingCorrectionUseCaseLaunch(
    private val orderRepository: OrderRepository,
    private val enumRepository: EnumRepository,
    private val credentialRepository: UserCredentialRepository,
    private val userRepository: UserRepository,
) : UseCaseLaunch<SetEventStatusWaitingCorrectionUseCaseLaunch.Params>() {

    data class Params(
        val eventId: UUID,
        val orderId: UUID,
        val photoNames: List<UUID>,
        val reasonId: UUID
    )

    override fun run(params: Params) {
        val user = userRepository.getUserByUserName(credentialRepository.getUserCredential().userName)

        /**
         * Kotlin's first throws NoSuchElementException when no status name matches, so in that
         * case nothing is read or saved.
         */
        enumRepository.getEventStatuses().first {
            it.name == EventStatus.WAITING_FOR_CORRECTION.statusName
        }.let { statusEvent ->
            val id = statusEvent.id

            // get this event from db and modify it
            val event = orderRepository.getEventById(params.eventId).copy(
                status = id
            )

            // The history keeps the event's own author and falls back to the current user only
            // when that author is null; userMa is always the current user.
            val eventHistory = EventHistory(
                status = id,
                event= event.id,
                author = (event.author?: user.id),
                userMa = user.id
            )

            // create photo list for save in DB
            val eventPhotos = params.photoNames.map { name ->
                CorrectionOrderPhotos(
                    id = UUID.randomUUID(),
                    photoId = name,
                    orderId = params.orderId,
                    correctionReasonId = params.reasonId
                )
            }
            // Each photo record gets a fresh random id; an empty photoNames list still saves the
            // event and its history with an empty photo list.
            orderRepository.saveEvent(event, eventHistory, eventPhotos)
        }
    }

}
