/*
 * Fixed set of agent kinds that a FiscalAgentModel can name.
 */
package com.landetro.express.remote.model

enum class FiscalAgentType {
    BankPayingAgent,
    BankPayingSubagent,
    PayingAgent,
    PayingSubagent,
    Attorney,
    ComissionAgent,
    Another;
}
