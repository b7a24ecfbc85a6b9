package com.landetro.express.gps

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationResult
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.remote.service.LocationService
import com.landetro.express.service.CoroutineIntentService
import com.landetro.express.usecases.gateways.UserCredentialRepository
import java.util.UUID
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Handles fused-location result intents. Each batch is sent to the server and is stored locally
 * only when that send does not succeed.
 */
class GPSService : CoroutineIntentService(SERVICE_NAME) {

    @Inject lateinit var userCredentialRepository: UserCredentialRepository
    @Inject lateinit var database: LandetroExpressDatabase
    @Inject lateinit var locationService: LocationService

    override fun onCreate() {
        super.onCreate()
        // Injection runs in onCreate so the injected fields are set before handleIntent reads
        // them.
        LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext).graph.inject(this)
    }

    override suspend fun handleIntent(intent: Intent?) {
        val result = LocationResult.extractResult(intent)

        if (result == null) {
            Timber.d("Location result is null")
            return
        }

        LocationSender(userCredentialRepository, database, locationService).send(result.locations)
    }

    companion object {
        private val SERVICE_NAME =
            GPSService::class.java.simpleName

        fun newIntent(context: Context): Intent {
            return Intent(context, GPSService::class.java)
        }
    }
}

/**
 * Sends a batch of fixes to the server; the batch is stored locally only when that send does not
 * succeed. GPSService and GPSCoroutineService both hand their fixes to it.
 */
internal class LocationSender(
    private val userCredentialRepository: UserCredentialRepository,
    private val database: LandetroExpressDatabase,
    private val locationService: LocationService
) {

    fun send(result: List<Location>) {
        val userId = getUserIdOrNull()

        // If the user is missing, the whole batch is dropped: nothing is sent and nothing is
        // stored.
        if (userId == null) {
            Timber.d("UserId is null")
            return
        }

        val locations = result.map { it.toEntityLocation(userId) }

        // Only batches the server did not accept are written to the database.
        if (sendToServer(locations)) {
            return
        }

        database.locationDao().insert(locations)
    }

    /**
     * Empty credentials give null without a database lookup.
     */
    private fun getUserIdOrNull(): UUID? =
        getUserCredential()
            .takeUnless { it.isEmpty }
            ?.let { database.userDaoGetQueries.getCurrentUserByUserName(it.userName)?.id }

    private fun getUserCredential(): UserCredential =
        userCredentialRepository.getUserCredential()

    /**
     * Returns true only for a successful HTTP response. Empty credentials, error statuses and
     * thrown exceptions all return false, so the caller stores the batch instead.
     */
    private fun sendToServer(locations: List<com.landetro.express.database.entities.dbo.Location>): Boolean {
        val userCredential = getUserCredential()

        if (userCredential.isEmpty) {
            return false
        }

        return try {
            // execute() is synchronous and blocks the handling thread for the whole round trip.
            val result = locationService
                .sendLocations(locations.toRemoteLocation())
                .execute()
                .isSuccessful

            result
        } catch (ex: Exception) {
            Timber.e(ex)
            false
        }
    }

    private companion object {
        private fun Location.toEntityLocation(
            userId: UUID
        ): com.landetro.express.database.entities.dbo.Location {
            return com.landetro.express.database.entities.dbo.Location(
                userId = userId,
                dateTime = DateTime(this.time),
                latitude = this.latitude,
                longitude = this.longitude,
                speed = this.speed,
                altitude = this.altitude,
                accuracy = this.accuracy
            )
        }

        /**
         * Accuracy is not copied into the remote model, so only the stored row keeps it.
         */
        private fun List<com.landetro.express.database.entities.dbo.Location>.toRemoteLocation():
                List<com.landetro.express.core.entities.admin.Location> {
            return this.map {
                com.landetro.express.core.entities.admin.Location(
                    userId = it.userId,
                    beginTime = it.dateTime.toString(),
                    latitude = it.latitude,
                    longitude = it.longitude,
                    speed = it.speed,
                    altitude = it.altitude
                )
            }
        }
    }
}
