/*
 * Gathers the repository contracts nested in seven client and contact use cases into one gateway,
 * so a single data-layer class can back all of them. Each use case depends only on its own nested
 * interface, and this type adds no members of its own. A new use case needing client data declares
 * its nested interface and is listed here.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientByOrderIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseFlow
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch

interface ClientRepository :
    GetClientByOrderIdUseCaseAsync.ClientRepository,
    GetClientsUseCaseFlow.ClientRepository,
    GetClientByClientIdUseCaseAsync.ClientRepository,
    GetContactsByClientIdUseCaseAsync.ClientRepository,
    GetContactByContactIdUseCaseAsync.ClientRepository,
    GetClientAddressByOrderIdUseCaseAsync.ClientRepository,
    SetContactUseCaseLaunch.ClientRepository
