package com.landetro.express.core.entities.admin

import java.util.UUID
import org.joda.time.DateTime

/**
 * Сообщение, полученное от админа
 */
data class InputMessage(val id: UUID, val content: String, val createDate: DateTime)
