/*
 * Builds the app's dependency graph at startup and offers app-wide helpers for sending logs and
 * clearing the database. onCreate sets up push notifications, builds the Dagger component with the
 * server URL and any interceptor a subclass returns from getNetworkInterceptor, then plants Timber
 * trees taken from the graph. sendLog and dropDatabase read graph, so they must run only after
 * onCreate. The companion finds this class from an Activity, Fragment or Context by casting its
 * application.
 */
package com.landetro.express

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.landetro.express.di.ApplicationComponent
import com.landetro.express.di.DaggerApplicationComponent
import com.landetro.express.di.modules.ApplicationModule
import com.landetro.express.di.modules.InterceptorsModule
import com.landetro.express.di.modules.NetworkModule
import com.landetro.express.fileprovider.PhotoFileProviderInitializer
import com.landetro.express.wrappers.PushNotification
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import timber.log.Timber

abstract class LandetroExpressAppBase : Application() {

    /**
     * Set once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var graph: ApplicationComponent
        private set

    /**
     * Guards sendLog so at most one log upload runs at a time.
     */
    private val sendLogInProgress: AtomicBoolean = AtomicBoolean(false)

    override fun onCreate() {
        super.onCreate()

        PushNotification.init(this)

        val applicationComponentBuilder = DaggerApplicationComponent
                .builder()
                .applicationModule(ApplicationModule(this))
                .networkModule(NetworkModule(BuildConfig.serverUrl().toHttpUrl()))
                .also {
                    // The interceptor module is added only when a subclass returns a non-null
                    // interceptor.
                    if (getNetworkInterceptor() != null) {
                        it.interceptorsModule(InterceptorsModule(getNetworkInterceptor() as Interceptor))
                    }
                }
        graph = applicationComponentBuilder.build()
        // Comes after build because both trees come from the graph.
        Timber.plant(graph.productionLoggerTree, graph.elasticSearchLoggerTree)
        PhotoFileProviderInitializer.init(this)
    }

    open fun getNetworkInterceptor(): Interceptor? {
        return null
    }

    fun sendLog() {
        // A call made while a send is still running does nothing.
        if (sendLogInProgress.compareAndSet(false, true)) {
            GlobalScope.launch(context = Dispatchers.IO) {
                try {
                    val notificationManager = NotificationManagerCompat.from(this@LandetroExpressAppBase)
                    val builder = NotificationCompat.Builder(this@LandetroExpressAppBase, getString(R.string.default_landetro_notification_channel_id))
                            .setContentTitle(getString(R.string.sending_logs))
                            // Text to display in the notification
                            .setContentText(getText(R.string.sending_logs_in_progress))
                            // Sets a small icon for the notification
                            .setSmallIcon(R.drawable.ic_notification)
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setOngoing(true)
                    // Max and progress of zero with indeterminate set to true shows an
                    // indeterminate progress bar while the logs upload.
                    builder.setProgress(0, 0, true)
                    notificationManager.notify(SEND_LOG_NOTIFICATION_ID, builder.build())
                    // Suspends on the IO dispatcher until the log sender reports whether the push
                    // succeeded.
                    val isSuccess = graph.loggerContext
                            .logSender
                            .pushLogsAsync()
                            .await()

                    if (!isSuccess) {
                        builder.setContentText(getText(R.string.send_log_error))
                                .setProgress(0, 0, false)
                                .setOngoing(false)
                        // 87654 equals SEND_LOG_NOTIFICATION_ID, so this replaces the ongoing
                        // progress notification with a dismissible error notification.
                        notificationManager.notify(87654, builder.build())
                        return@launch
                    }

                    // Пауза перед уведомлением об успешной отправке
                    delay(timeMillis = 2_000L)
                    builder.setContentText(getText(R.string.logs_have_been_sent))
                            .setProgress(0, 0, false)
                            .setOngoing(false)
                    notificationManager.notify(87654, builder.build())
                } catch (t: Throwable) {
                    Timber.d(t)
                    NotificationManagerCompat.from(this@LandetroExpressAppBase).cancel(SEND_LOG_NOTIFICATION_ID)
                } finally {
                    // Runs on every path, including the early return after a failed push, so a
                    // later sendLog can start.
                    sendLogInProgress.set(false)
                }
            }
        }
    }

    /**
     * Returns the Job so callers can wait until the tables are cleared; the work runs off the main
     * thread.
     */
    fun dropDatabase(): Job {
        return GlobalScope.launch(context = Dispatchers.Default) {
            graph.db.clearAllTables()
        }
    }

    companion object {
        /**
         * Shared by the progress, error and success notifications so each update replaces the one
         * before.
         */
        private const val SEND_LOG_NOTIFICATION_ID = 87654

        fun getLandetroExpressAppBase(activity: Activity): LandetroExpressAppBase = activity.application as LandetroExpressAppBase

        /**
         * The fragment must be attached, because a null activity makes the cast throw.
         */
        fun getLandetroExpressAppBase(fragment: Fragment): LandetroExpressAppBase = fragment.activity?.application as LandetroExpressAppBase

        fun getLandetroExpressAppBase(context: Context): LandetroExpressAppBase = context.applicationContext as LandetroExpressAppBase

        /**
         * Both extension getters compile to landetroExpressAppBaseOf, and the JVM tells them apart
         * by receiver parameter type.
         */
        @get:JvmName("landetroExpressAppBaseOf")
        val Activity.landetroExpressAppBase: LandetroExpressAppBase get() = getLandetroExpressAppBase(this)

        @get:JvmName("landetroExpressAppBaseOf")
        val Fragment.landetroExpressAppBase: LandetroExpressAppBase get() = getLandetroExpressAppBase(this)
    }
}
