package com.landetro.express.utils

/**
 * Plain string codes, not an enum, so text compared against them must match exactly, case
 * included; Russian comments give each meaning.
 */
object OrderStatuses {

    // Создан, но не сформирован к отправке
    const val PRE_REFUND = "PreRefund"

    // Новый
    const val NEW = "New"

    // Взят в обработку
    const val IN_WORK = "InWork"

    // Согласовано
    const val AGREED = "Agreed"

    // Отменен клиентом
    const val CANCEL = "Cancel"

    // Принят в магазине
    const val ACCEPTED = "Accepted"

    // Выполнено
    const val DONE = "Done"

    // Выполнено с проблемами
    const val DONE_WITH_TROUBLE = "DoneWithTrouble"

    // Не выполнено
    const val NOT_DONE = "NotDone"

    // Закрыто
    const val CLOSE = "Close"

    // На согласовании
    const val ON_THE_APPROVAL_OF = "OnTheApprovalOf"

    // На гармонизации
    const val ON_HARMONIZATION = "OnHarmonization"

    // На возврате
    const val ON_REFUND = "OnRefund"
}
