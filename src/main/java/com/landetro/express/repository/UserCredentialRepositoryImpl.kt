/*
 * Stores the user's credential in a private preferences file and serves it through an in-memory
 * cache, an Rx Single and a StateFlow. The cache is an AtomicReference in the companion, shared by
 * every instance. getUserCredential refills the cache from preferences when the cached value
 * reports isEmpty, while the Single and isLogged read the cache as is. Writes go to preferences
 * first and then to the cache. The listener registered in init pushes each stored change to the
 * flow.
 */
package com.landetro.express.repository

import android.content.Context
import android.content.SharedPreferences
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.usecases.gateways.UserCredentialRepository
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class UserCredentialRepositoryImpl(context: Context) : UserCredentialRepository,
    SharedPreferences.OnSharedPreferenceChangeListener {

    private companion object {
        const val USER_NAME_TAG = "username"
        const val PASSWORD_TAG = "password"
        const val SOLUTION_TAG = "solution"
        const val TOKEN_TAG = "token"
        const val DEVICEID_TAG = "deviceId"
        const val IS_AUTHORIZED_TAG = "isAuthorized"
        const val USER_CREDENTIAL = "user_credential"

        /**
         * Because it lives in the companion, all instances read and write one cache; it holds the
         * empty instance until init loads the stored credential.
         */
        private val cachedCredentialAtomic = AtomicReference<UserCredential>(UserCredential.emptyInstance)
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(USER_CREDENTIAL, Context.MODE_PRIVATE)
    private val _userCredentialFlow = MutableStateFlow<UserCredential>(UserCredential.emptyInstance)

    init {
        Timber.d("UserCredentialRepositoryImpl. init")
        val credential = preferences.getUserCredential()
        cachedCredentialAtomic.set(credential)
        preferences.registerOnSharedPreferenceChangeListener(this)
        // Goes through getUserCredential, which returns the cache just set unless that value
        // reports isEmpty, in which case preferences are read again.
        _userCredentialFlow.value = getUserCredential()
    }

    /**
     * A missing name, password or solution reads back as an empty string, while a missing token or
     * deviceId stays null.
     */
    fun SharedPreferences.getUserCredential(): UserCredential {
        val userName = getString(USER_NAME_TAG, "") ?: ""
        val password = getString(PASSWORD_TAG, "") ?: ""
        val solutionName = getString(SOLUTION_TAG, "") ?: ""
        val token = getString(TOKEN_TAG, null)
        val deviceId = getString(DEVICEID_TAG, null)
        return UserCredential(solutionName, userName, password, token, deviceId)
    }

    override fun getUserCredential(): UserCredential {
        var userCredential = cachedCredentialAtomic.get()
        if (userCredential.isEmpty) {
            userCredential = preferences.getUserCredential()
            cachedCredentialAtomic.set(userCredential)
        }
        return userCredential
    }

    /**
     * Wraps the cached value at call time, without the refill from preferences that
     * getUserCredential does.
     */
    override fun getUserCredentialSingle(): Single<UserCredential> {
        val userCredential = cachedCredentialAtomic.get()
        return Single.just(userCredential)
    }

    /**
     * apply writes to disk asynchronously; a null token or deviceId removes that key, so it reads
     * back as null.
     */
    override fun saveUserCredentials(userCredential: UserCredential) {
        with(preferences.edit()) {
            putString(SOLUTION_TAG, userCredential.solutionName)
            putString(USER_NAME_TAG, userCredential.userName)
            putString(PASSWORD_TAG, userCredential.password)
            putString(TOKEN_TAG, userCredential.token)
            putString(DEVICEID_TAG, userCredential.deviceId)
            apply()
        }
        cachedCredentialAtomic.set(userCredential)
    }

    override fun deleteUserCredential() {
        // On commit the clear is applied before the put, so the file ends with only an empty
        // username, and the authorization flag is dropped too; commit writes synchronously.
        preferences.edit().putString(USER_NAME_TAG, "").clear().commit()
        cachedCredentialAtomic.set(UserCredential.emptyInstance)
    }

    /**
     * Read from preferences on every call, never cached; false when the key is absent.
     */
    override fun getSuccessfulAuthorization(): Boolean = preferences.getBoolean(IS_AUTHORIZED_TAG, false)

    override fun setSuccessfulAuthorization(isAuthorized: Boolean) {
        // This commit also fires the change listener, which republishes the stored credential.
        preferences.edit().putBoolean(IS_AUTHORIZED_TAG, isAuthorized).commit()
    }

    override fun getUserCredentialFlow(): StateFlow<UserCredential> = _userCredentialFlow

    override fun isLogged(): Boolean {
        val credential = cachedCredentialAtomic.get()
        return !credential.isEmpty
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Timber.d("UserCredentialRepositoryImpl. Preference '${USER_CREDENTIAL}' was changed (Key - $key)")
        // Fires for any key in this file, isAuthorized included, and republishes the stored
        // credential each time. On the main thread it fires inside apply/commit, before save and
        // delete update the cache, so it reads preferences rather than the cache.
        _userCredentialFlow.value = preferences.getUserCredential()
    }
}
