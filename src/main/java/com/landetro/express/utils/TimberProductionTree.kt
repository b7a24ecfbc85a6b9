/*
 * Forwards Timber log calls to the injected Logger, filtering them by a minimum level that a
 * settings flow can change at runtime, and also sends ERROR and ASSERT entries to Firebase
 * Crashlytics. The init block starts a GlobalScope coroutine that writes each received level into
 * atomicLogLevel, and log() reads that value on whichever thread is logging. When no tag is given,
 * log() builds one from a caller stack frame through tryExtractTag and createStackElementTag. If
 * that also yields null, tagMaker substitutes a fixed placeholder.
 */
package com.landetro.express.utils

import android.os.Build
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.landetro.express.BuildConfig
import com.landetro.express.logger.Logger
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Timber Tree для использования в Продакшн сборке
 *
 * @property logger Логер
 */
class TimberProductionTree(
        private val logger: Logger,
        private val loggingLevelUseCaseFlow: GetLoggingLevelUseCaseFlow
) : Timber.Tree() {

    /**
     * Minimum priority that passes log(). It starts at WARN until the flow delivers a value, and
     * it is atomic because the collector coroutine writes it while logging threads read it.
     */
    private val atomicLogLevel = AtomicInteger(Log.WARN)

    init {
        GlobalScope
                .launch {
                    loggingLevelUseCaseFlow(Unit).collectLatest { logLevel ->
                        if (logLevel in 1..5) {
                            atomicLogLevel.set(logLevel)
                        } else {
                            atomicLogLevel.set(Log.WARN)
                        }
                    }
                }
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {

        // For example, with the level at WARN (5), a DEBUG (3) call returns here while WARN, ERROR
        // and ASSERT pass.
        if (atomicLogLevel.get() > priority) {
            return
        }

        // The stack is walked only when the caller supplied no tag.
        val tagExtracted = tag ?: tryExtractTag()

        // Priorities outside VERBOSE..ASSERT match no branch and are dropped silently.
        when (priority) {
            Log.VERBOSE -> {
                logger.v(tagExtracted.tagMaker(), message, throwable)
            }
            Log.DEBUG -> {
                logger.d(tagExtracted.tagMaker(), message, throwable)
            }
            Log.INFO -> {
                logger.i(tagExtracted.tagMaker(), message, throwable)
            }
            Log.WARN -> {
                logger.w(tagExtracted.tagMaker(), message, throwable)
            }
            Log.ERROR -> {
                logger.e(tagExtracted.tagMaker(), message, throwable)
                // Crashlytics receives the caller's original tag, not the extracted one.
                firebaseCrashlyticsRecordException(priority, tag, message, throwable)
            }
            Log.ASSERT -> {
                logger.wtf(tagExtracted.tagMaker(), message, throwable)
                firebaseCrashlyticsRecordException(priority, tag, message, throwable)
            }
        }
    }


    /**
     * Пробует извлечь Tag из стека вызовов
     */
    private fun tryExtractTag(): String? {
        // A new Throwable captures the current call stack, and the frame at CALL_STACK_INDEX is
        // read as the caller. Adding or removing calls between the logging site and here changes
        // which frame that index points to.
        val callStackArray = Throwable().stackTrace

        // A shorter stack yields null, which tagMaker later replaces with its placeholder.
        if (callStackArray.size <= CALL_STACK_INDEX) {
            return null
        }

        val element = callStackArray[CALL_STACK_INDEX]

        return createStackElementTag(element)
    }

    /**
     * Создает тег на основе собранной информации из StackTraceElement
     */
    private fun createStackElementTag(element: StackTraceElement): String? {
        var tag = element.className
        val m = ANONYMOUS_CLASS.matcher(tag)

        // Strips trailing anonymous-class suffixes, so Foo$1$2 becomes Foo.
        if (m.find()) {
            tag = m.replaceAll("")
        }

        // Keeps the simple class name, so com.a.Foo gives Foo. A name without a dot stays whole
        // because lastIndexOf returns -1 and the substring starts at 0.
        tag = tag.substring(tag.lastIndexOf('.') + 1)

        // Tag length limit was removed in API 24.
        return if (tag.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tag
        } else tag.substring(0, MAX_TAG_LENGTH)
    }

    private fun getFirebaseCrashlyticsInstanse(): FirebaseCrashlytics? {

        var result: FirebaseCrashlytics? = null

        // Crashlytics is used only when this build flag is false. Otherwise null is returned, and
        // every Crashlytics call below is skipped through the safe calls.
        if (BuildConfig.IGNORE_ALL_SSL_CERTIFICATES == false) {
            result = FirebaseCrashlytics.getInstance()
        }

        return result
    }

    private fun firebaseCrashlyticsRecordException(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Without a throwable, an Exception built from the message is recorded so that a report is
        // still produced.
        val exception = throwable ?: Exception(message)
        val firebaseCrashlyticsInstanse = getFirebaseCrashlyticsInstanse()
        firebaseCrashlyticsInstanse?.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
        // A null tag is stored as the string "null".
        firebaseCrashlyticsInstanse?.setCustomKey(CRASHLYTICS_KEY_TAG, tag.toString())
        firebaseCrashlyticsInstanse?.setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
        firebaseCrashlyticsInstanse?.log(message)
        firebaseCrashlyticsInstanse?.recordException(exception)
    }

    private companion object {

        /**
         * Шаблон суффикса анонимного класса в имени класса
         */
        private val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")

        /**
         * Индекс у стека вызовов, для получения информации из StackTraceElement, от места вызова
         */
        const val CALL_STACK_INDEX = 6

        /**
         * Лимит для Tag в API ниже 24, см. Build.VERSION_CODES.N
         */
        const val MAX_TAG_LENGTH = 23

        /**
         * Ключи полей залогирования для Firebase
         */
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"

        /**
         * Формирует тег для сообщения
         *  !!! Возвращает строку, либо заглушку!!!
         */
        fun String?.tagMaker(): String {

            val result = if (this != null) {
                this
            } else {
                "WithoutScope"
            }

            return result
        }
    }
}
