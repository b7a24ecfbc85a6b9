package com.landetro.express.core.entities.admin

import java.util.UUID

/**
 * Сообщение для отправки админу от пользователя
 */
data class OutputMessage(val id: UUID, val senderId: UUID, val content: String)
