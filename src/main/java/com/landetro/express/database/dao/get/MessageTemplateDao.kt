/*
 * Declares a single lookup that returns the message templates for one template type, as a non-null
 * list.
 */
package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.catalog.MessageTemplate
import com.landetro.express.core.entities.enums.TemplateTypeEnum

/**
 * A type can match several templates, so the result is a list rather than one template.
 */
interface MessageTemplateDao {

    /**
     * Получение шаблонов сообщений по типу шаблона.
     */
    fun getMessageTemplateByTypeId(templateType: TemplateTypeEnum): List<MessageTemplate>
}
