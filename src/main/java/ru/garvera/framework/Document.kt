/*
 * Base for documents that turn themselves into a Bundle by passing themselves to DocumentMapper.
 * Subclasses can read uuid but not assign it.
 */
package ru.garvera.framework

import android.os.Bundle

import java.util.UUID

import ru.garvera.IBundlable
import ru.garvera.framework.mapper.DocumentMapper

/**
 * Базовый объект документа.
 */
abstract class Document : IBundlable {

    @FutureFeature(description = "Uuid документа, зарегистрированного в системе Эвотор")
    protected var uuid: UUID? = null
        private set

    override fun toBundle(): Bundle {
        return DocumentMapper.write(this)
    }

}
