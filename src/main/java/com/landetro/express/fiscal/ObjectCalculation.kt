/*
 * Maps calculation object kinds to integer codes; the codes skip 6, so they differ from ordinals.
 */
package com.landetro.express.fiscal

enum class ObjectCalculation(val obj: Int) {
    Product(1),
    ExcisableProduct(2),
    Work(3),
    Service(4),
    BetGame(5),
    LotteryTicket(7),
    WinningLottery(8),
    ResultOfIntellectualActivity(9),
    Payment(10),
    RewardAgent(11)
}
