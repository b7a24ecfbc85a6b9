/*
 * Loads comment-type templates from the order DAO into a list the commentary screen reads. It also
 * writes a chosen message into a stored event's contractor comment through the repository.
 */
package com.landetro.express.ui.commentary

import android.content.Context
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.database.dao.deprecated.CommentaryTemplates
import com.landetro.express.core.entities.enums.TemplateTypeEnum
import com.landetro.express.usecases.gateways.OrderRepository
import java.util.UUID

class CommentaryViewModel(
    context: Context,
    private val eventRepository: OrderRepository
) : BaseCoroutineViewModel() {

    private val orderDao = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.orderDao
    lateinit var commentaries: List<CommentaryTemplates>

    fun getCommentaryTemplates() {
        // Each call replaces the list and must happen before commentaries is read.
        commentaries = orderDao.getCommentaryTemplates(TemplateTypeEnum.COMMENT)
    }

    fun saveMessage(eventId: UUID, message: String) {
        // Loads the event, copies it with only commentContractor replaced, and saves that copy.
        eventRepository.getEventById(eventId).copy(commentContractor = message).also { eventRepository.saveEvent(it) }
    }

}
