package com.landetro.express.di.modules

/**
 * Database name; keep it stable so existing data stays reachable.
 */
private const val DATABASE_NAME = "LandetroExpressDatabase"
