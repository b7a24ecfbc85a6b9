package com.landetro.express.sync

/**
 * Preference key. When true, sync goes through the Landetro handler, otherwise through the BitMobile
 * one.
 */
const val EXPERIMENTAL_SYNC = "experimental_sync"

enum class SyncType {
    FULL,
    PARTIAL,
    UPLOAD
}
