/*
 * Holds an agent type plus optional details, where each detail model defaults to null when
 * omitted.
 */
package com.landetro.express.remote.model

data class FiscalAgentModel(
    val agentType: FiscalAgentType,
    val payingAgent: FiscalPayingAgentModel? = null,
    val receivePaymentsOperator: FiscalReceivePaymentsOperatorModel? = null,
    val moneyTransferOperator: FiscalMoneyTransferOperatorModel? = null
)
