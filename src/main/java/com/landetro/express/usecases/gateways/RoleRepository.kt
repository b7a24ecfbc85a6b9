/*
 * Gateway type adopting the role-enabled check contract of its use case.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync

interface RoleRepository : GetIsRoleEnableUseCaseAsync.RoleRepository
