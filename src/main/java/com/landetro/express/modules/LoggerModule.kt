/*
 * Builds the logging pipeline for the dependency graph. The ELK-bound Retrofit from NetworkModule
 * is wrapped in an ElkTransport, and a list of enrichers is assembled; both go with the
 * application Context into ELKLoggerInitializer, which serves as the LoggerContext. That context's
 * logger then backs a Timber production tree, which also receives a logging-level channel use
 * case. Transport, logger context and tree are scoped, so each is created once per component.
 */
package com.landetro.express.modules

import android.content.Context
import com.landetro.express.abstractions.annotations.ElkRetrofit
import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.logger.ELKLoggerInitializer
import com.landetro.express.logger.Enrich
import com.landetro.express.logger.LoggerContext
import com.landetro.express.logger.enrich.DefaultEnrichers
import com.landetro.express.logger.enrich.DeviceInformationEnricher
import com.landetro.express.remote.implementation.ElkTransportImpl
import com.landetro.express.remote.transport.ElkTransport
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseChannel
import com.landetro.express.utils.TimberProductionTree
import com.landetro.express.utils.UserEnricher
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import timber.log.Timber

@Module(includes = [ApplicationModule::class, NetworkModule::class, UseCaseModule::class, InformationModule::class])
class LoggerModule {

    @LandetroExpressApplicationScope
    @Provides
    fun elkTransport(@ElkRetrofit retrofit: Retrofit) : ElkTransport {
        // The qualifier selects the Retrofit whose base URL is the ELK URL given to NetworkModule,
        // not the main API one.
        return ElkTransportImpl(retrofit)
    }

    /**
     * Unscoped, so every injection builds a new list; the scoped loggerContext requests it only
     * once.
     */
    @Provides
    fun getEnrichers(getUserCredentialUseCaseAsync: GetUserCredentialUserCaseAsync,
                     deviceInformation: DeviceInformation) : ArrayList<Enrich> {
        // The list keeps insertion order: device information, then defaults, then user.
        return ArrayList<Enrich>().apply {
            add(DeviceInformationEnricher())
            add(DefaultEnrichers())
            // Takes the credential use case and device information so user details can be read
            // when a log entry is enriched.
            add(UserEnricher(getUserCredentialUseCaseAsync, deviceInformation))
        }
    }

    @LandetroExpressApplicationScope
    @Provides
    fun loggerContext(context: Context, transport: ElkTransport, enrichers: ArrayList<Enrich>) : LoggerContext {
        // The logger name is fixed here; the Context, transport and enrichers all come from the
        // graph.
        return ELKLoggerInitializer(
            context = context,
            loggerName = "landetro_express_kotlin",
            transport = transport,
            enrichers = enrichers
        )
    }

    /**
     * getLogger is called once, when the tree is first created, and the tree keeps that logger for
     * the life of the scope.
     */
    @LandetroExpressApplicationScope
    @Provides
    fun productionTimberTree(loggerContext: LoggerContext, loggingLevelUseCaseChannel: GetLoggingLevelUseCaseChannel): Timber.Tree = TimberProductionTree(
        loggerContext.getLogger(),
        loggingLevelUseCaseChannel
    )
}
