/*
 * Merges the get, set and delete contracts for the local role into one gateway, so a single store
 * backs all three use cases.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.role.DeleteLocalRoleUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch

interface LocalRoleRepository :
    GetLocalRoleUseCaseAsync.LocalRoleRepository,
    SetLocalRoleUseCaseLaunch.LocalRoleRepository,
    DeleteLocalRoleUseCaseLaunch.LocalRoleRepository
