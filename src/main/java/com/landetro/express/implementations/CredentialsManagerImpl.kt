package com.landetro.express.implementations

import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.remote.abstractions.CredentialsManager
import com.landetro.express.usecases.gateways.UserCredentialRepository

/**
 * Delegates storage to the repository unchanged; get returns whatever the repository returns.
 */
class CredentialsManagerImpl(private val userCredentialRepository: UserCredentialRepository) : CredentialsManager {

	override fun save(user: UserCredential) {
		userCredentialRepository.saveUserCredentials(user)
	}

	override fun get(): UserCredential {
		return userCredentialRepository.getUserCredential()
	}
}
