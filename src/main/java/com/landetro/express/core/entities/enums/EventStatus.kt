/*
 * Lists event workflow statuses, each paired with the exact, case-sensitive string that
 * toEventStatusEnum compares against, so changing a statusName changes which incoming strings are
 * recognised.
 */
package com.landetro.express.core.entities.enums

enum class EventStatus(val statusName: String){
    NEW("New"),
    ON_HARMONIZATION("OnHarmonization"),
    AGREED("Agreed"),
    ACCEPTED("Accepted"),
    CANCEL("Cancel"),
    PRE_REFUND("PreRefund"),
    IN_WORK("InWork"),
    DONE("Done"),
    DONE_WITH_TROUBLE("DoneWithTrouble"),
    ON_THE_APPROVAL_OF("OnTheApprovalOf"),
    CLOSE("Close"),
    NOT_DONE("NotDone"),
    ON_REFUND("OnRefund"),
    WAITING_FOR_CORRECTION("WaitingForCorrection"),
    ON_CORRECTION("OnCorrection")
}
