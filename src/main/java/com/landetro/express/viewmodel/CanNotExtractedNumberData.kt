/*
 * Builds a BarcodeData with the CAN_NOT_EXTRACT_EVENT_NUMBER result and no payload, on each call.
 */
package com.landetro.express.viewmodel

private object CanNotExtractedNumberData : () -> OrdersViewModel.BarcodeData {
    override fun invoke(): OrdersViewModel.BarcodeData {
        return OrdersViewModel.BarcodeData(OrdersViewModel.ValidationResult.CAN_NOT_EXTRACT_EVENT_NUMBER, null)
    }
}
