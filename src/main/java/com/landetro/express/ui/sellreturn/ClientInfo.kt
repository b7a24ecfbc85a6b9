/*
 * Suspending shortcut that fetches client info for an event id through getClientInfo.
 */
package com.landetro.express.ui.sellreturn

import java.util.UUID

private suspend fun SellReturnViewModel.clientInfo(eventId: UUID) = getClientInfo(eventId)
