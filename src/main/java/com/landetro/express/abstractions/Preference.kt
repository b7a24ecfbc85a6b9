package com.landetro.express.abstractions

/**
 * контракт по получению/сохранению настроек
 */
interface Preference {

    /**
     * чтение конкретного значения
     */
    fun getValueBoolean(key: String): Boolean

    /**
     * запись конкретного значения
     */
    fun setValue(key: String, value: String)

    /**
     * запись конкретного значения
     */
    fun setValue(key: String, value: Boolean)
}
