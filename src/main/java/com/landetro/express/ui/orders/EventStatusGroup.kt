/*
 * Sorts event statuses into filter categories. Each constant answers membership through the
 * operator contains, so callers can write a check such as status in Scheduled.
 */
package com.landetro.express.ui.orders

import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.EventStatus.*

enum class EventStatusGroup {
    All {
        override fun contains(status: EventStatus): Boolean {
            // All is the union of the other three groups plus ON_THE_APPROVAL_OF, which belongs to
            // none of them.
            return (Scheduled.contains(status)
                    || Fulfilled.contains(status)
                    || Cancelled.contains(status)
                    || EventStatus.ON_THE_APPROVAL_OF == status
                    )
        }
    },
    Scheduled {
        override fun contains(status: EventStatus): Boolean {
            return (EventStatus.AGREED == status
                    || EventStatus.ACCEPTED == status
                    || EventStatus.IN_WORK == status
                    || WAITING_FOR_CORRECTION == status
                    || ON_CORRECTION == status
                    || ON_REFUND == status)
        }
    },
    Fulfilled {
        override fun contains(status: EventStatus): Boolean {
            // DONE_WITH_TROUBLE and NOT_DONE count as fulfilled along with DONE.
            return DONE == status || DONE_WITH_TROUBLE == status || NOT_DONE == status
        }
    },
    Cancelled {
        override fun contains(status: EventStatus): Boolean {
            return (CANCEL == status)
        }
    };

    abstract operator fun contains(status: EventStatus): Boolean
}
