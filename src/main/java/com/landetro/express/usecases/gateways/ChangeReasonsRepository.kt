/*
 * Gateway type that adopts the repository contract declared by the change reasons use case.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync

interface ChangeReasonsRepository : GetChangeReasonsUseCaseAsync.ChangeReasonsRepository
