/*
 * Lists the two kinds of contact info: telephone and email.
 */
package com.landetro.express.enums

enum class ContactInfoType {
    TELEPHONE,
    EMAIL
}
