/*
 * Raw status-name strings that getOrderStateByStatusName matches exactly to derive an OrderState.
 */
package com.landetro.express.ui.orders

const val IN_WORK = "InWork"
const val ACCEPTED = "Accepted"
const val ON_THE_APPROVAL_OF = "OnTheApprovalOf"
const val NEW = "New"
const val PRE_REFUND = "PreRefund"
const val AGREED = "Agreed"
