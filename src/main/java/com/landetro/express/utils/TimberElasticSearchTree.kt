/*
 * Forwards Timber log entries at INFO or above to an ELK transport as indexed documents, after
 * checking a build flag and a minimum level. The init block starts two collectors that keep the
 * minimum level and the current user credential in atomic fields, and log() reads both on the
 * caller's thread. log() builds the index, fields and data model synchronously, then sends them on
 * a separate dispatcher without waiting. Until the flows emit, the level is WARN and the
 * credential is the empty instance.
 */
package com.landetro.express.utils

import android.content.Context
import android.os.Build
import android.util.Log

import com.landetro.express.BuildConfig
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.remote.abstractions.ElkTransport
import com.landetro.express.remote.model.ELKDataModel
import com.landetro.express.remote.model.ELKDeviceInfo
import com.landetro.express.remote.model.ELKDeviceSettings
import com.landetro.express.remote.model.ELKException
import com.landetro.express.remote.model.ELKFields
import com.landetro.express.remote.model.ELKIndex
import com.landetro.express.remote.model.ELKIndexModel
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUseCaseFlow
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow
import com.landetro.express.utils.dispatchers.RemoteLoggingDispatcher

import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

class TimberElasticSearchTree constructor(
        private val context: Context,
        private val transport: ElkTransport,
        private val deviceInformation: DeviceInformation,
        private val getUserCredentialUseCaseAsync: GetUserCredentialUserCaseAsync,
        private val loggingLevelUseCaseFlow: GetLoggingLevelUseCaseFlow,
        private val userCredentialUseCaseFlow: GetUserCredentialUseCaseFlow
): Timber.Tree() {


    /**
     * The index name gets this date suffix, so documents go to one index per calendar day in the
     * device's default time zone.
     */
    private val df: DateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
    /**
     * Starts as the empty instance so that entries logged before the credential flow emits still
     * have a user name and solution name to read.
     */
    private val userCredentialAtomic: AtomicReference<UserCredential> = AtomicReference(UserCredential.emptyInstance)
    private val osName = "Android"
    private val eventType = "logevent"
    private val module = "MobileApp"
    private val solutionType = "Landetro Express mobile app"
    private val serverUrl = "https://server.example/bitmobile3"


    /**
     * Properties initialize in declaration order, so this must stay above deviceSettings, which
     * reads its language.
     */
    private val currentLocale = getCurrentLocale()
    private val deviceInfo = ELKDeviceInfo(
            DeviceModel = Build.MANUFACTURER,
            TargetPlatform = osName,
            OSVersion = Build.VERSION.RELEASE
    )

    private val deviceSettings = ELKDeviceSettings(
            currentLocale.language,
            "LandetroExpress",
            "1.1.0.0",
            false
    )


    /**
     * Holds the minimum priority that is sent.
     */
    private val atomicLogLevel: AtomicInteger = AtomicInteger(Log.WARN)

    init {
        // With collectLatest only the newest setting matters. A setting of 3 (DEBUG) falls back to
        // WARN (5), so debug logging cannot be enabled here.
        GlobalScope.launch{
            loggingLevelUseCaseFlow.invoke(Unit).collectLatest {
                // Only INFO..ASSERT are accepted; anything else falls back to WARN
                if(it in 4..7){
                    atomicLogLevel.set(it)
                }else{
                    atomicLogLevel.set(Log.WARN)
                }
            }
        }

        // These debug calls also reach this tree, but the priority check in log() drops them.
        GlobalScope.launch{
            Timber.d("TimberElasticSearch. userCredentialUseCaseFlow() Begin.")
            userCredentialUseCaseFlow.invoke().collect {
                Timber.d("TimberElasticSearch. UserCredential was changed.")
                userCredentialAtomic.set(it)
            }
        }
    }


    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        // This drops VERBOSE (2) and DEBUG (3). It also stops this class's own debug messages,
        // including those from the send coroutine, from being sent and re-entering log().
        if (priority <= 3) {
            return
        }

        if(BuildConfig.ELK_LOGGING_ENABLED == false){
            return
        }

        // With the level at ERROR (6), a WARN (5) entry is dropped because 6 > 5, while an ERROR
        // or ASSERT entry passes.
        if(atomicLogLevel.get() > priority){
            return
        }

        // The credential is read once, so the fields and the data model carry the same user even
        // if the flow updates it mid-call.
        val userCredential = userCredentialAtomic.get()
        // The random UUID gives each entry its own document id within the daily index.
        val index = ELKIndex("grotemexpress-mobileapp-services-${df.print(DateTime.now())}",
                eventType, UUID.randomUUID().toString())

        // The thread id recorded here is the caller's thread, not the thread that sends the entry.
        val fields = ELKFields(tag, deviceInformation.getDeviceId(),serverUrl,userCredential.userName,
                Thread.currentThread().id,deviceSettings,deviceInfo)


        val data = ELKDataModel("1.15.4.5",userCredential.solutionName,DateTime.now(),module,solutionType,
                getNameLogLevel(priority),message,ELKException(t?.getString()),fields)


        // log() returns before the send happens. A failure is reported only through a debug
        // message, which this tree itself drops.
        GlobalScope.launch(with(RemoteLoggingDispatcher) { Dispatchers.RemoteLogging }) {
            Timber.tag("ThreadInfo").d("thread name: ${Thread.currentThread().name}; thread ID: ${Thread.currentThread().id}; IsActive: $isActive")
            val logLevel = atomicLogLevel.get()
            Timber.d("""TimberElasticSearch start sending logs. 
                            | LogLevel in settings: $logLevel (${getNameLogLevel(atomicLogLevel.get())}). 
                            | Current message priority: $priority (${getNameLogLevel(priority)})""".trimMargin())

            transport.send(ELKIndexModel(index),data).onSuccess { model ->

                Timber.d("TimberElasticSearch. Sending successful: $model")
                Timber.tag("ThreadInfo").d("OnSuccess. thread name: ${Thread.currentThread().name}; thread ID: ${Thread.currentThread().id}; IsActive: $isActive")


            }.onFailure {
                Timber.d(it,"TimberElasticSearch. While sending something went wrong!")
                Timber.tag("ThreadInfo").d("onFailure. thread name: ${Thread.currentThread().name}; thread ID: ${Thread.currentThread().id}; IsActive: $isActive")

            }

        }
    }


    /**
     * On API 24 and later this takes the first of the configured locales. Older versions read the
     * single deprecated locale field.
     */
    private fun getCurrentLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }


    /**
     * Returns null for any priority outside the six Log constants.
     */
    private fun getNameLogLevel(logLevel:Int):kotlin.String?{
        return when (logLevel) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> null
        }
    }
}
