package com.landetro.express.fiscal.utils

enum class DeviceType {
    /**
     * Integrated ATOL cash register device
     */
    ATOL,

    /**
     * External fiscal device
     */
    AZURE,

    /**
     * Integrated Shtrih-Micro cash register device
     */
    SHTRIH
}
