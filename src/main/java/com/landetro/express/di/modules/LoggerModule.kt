/*
 * Assembles the logging stack. A Retrofit tagged ElkRetrofit plus Gson make an ElkTransport, which
 * feeds both the ELK logger context and the Elasticsearch Timber tree. The enricher list goes into
 * the logger context, and the production Timber tree wraps that context's logger together with the
 * logging level use case. All providers are unscoped, so each injection builds new objects,
 * including a new transport.
 */
package com.landetro.express.di.modules

import android.content.Context
import com.google.gson.Gson
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.annotations.ElkRetrofit
import com.landetro.express.logger.ELKLoggerInitializer
import com.landetro.express.logger.Enrich
import com.landetro.express.logger.LoggerContext
import com.landetro.express.logger.enrich.DefaultEnrichers
import com.landetro.express.logger.enrich.DeviceInformationEnricher
import com.landetro.express.remote.abstractions.ElkTransport
import com.landetro.express.remote.implementation.ElkTransportImpl
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUseCaseFlow
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow
import com.landetro.express.utils.ApplicationEnrich
import com.landetro.express.utils.TimberElasticSearchTree
import com.landetro.express.utils.TimberProductionTree
import com.landetro.express.utils.UserEnricher
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import timber.log.Timber
import java.util.ArrayList

@Module(includes = [ApplicationModule::class, NetworkModule::class, UseCaseModule::class,
    InformationModule::class, GsonModule::class])
class LoggerModule {

    @Provides
    fun elkTransport(@ElkRetrofit retrofit: Retrofit, gson: Gson): ElkTransport = ElkTransportImpl(retrofit, gson)

    /**
     * The return type is inferred as ArrayList<Enrich>, and loggerContext asks for exactly that
     * type, so changing either one to List breaks the binding; the enrichers are passed in the
     * order listed.
     */
    @Provides
    fun getEnrichers(getUserCredentialUseCase: GetUserCredentialUserCaseAsync,
                     deviceInformation: DeviceInformation) = arrayListOf<Enrich>(
            DeviceInformationEnricher(),
            DefaultEnrichers(),
            UserEnricher(getUserCredentialUseCase, deviceInformation),
            ApplicationEnrich()
    )

    @Provides
    fun loggerContext(context: Context,
                      transport: ElkTransport,
                      enrichers: ArrayList<Enrich>): LoggerContext {
        // The string prefix is passed to ELKLoggerInitializer as is; it is fixed here rather than
        // injected.
        return ELKLoggerInitializer(context, "grotemexpress-mobileapp-services-", transport, enrichers)
    }

    @Provides
    fun elasticSearchLoggerTree(context: Context,
                                deviceInformation: DeviceInformation,
                                transport: ElkTransport,
                                getUserCredentialUseCase: GetUserCredentialUserCaseAsync,
                                getLoggingLevel: GetLoggingLevelUseCaseFlow,
                                getUserCredentialUseCaseFlow: GetUserCredentialUseCaseFlow): TimberElasticSearchTree {
        return TimberElasticSearchTree(context,
                transport,
                deviceInformation,
                getUserCredentialUseCase,
                getLoggingLevel,
                getUserCredentialUseCaseFlow)
    }

    /**
     * This is the only plain Timber.Tree binding here. The Elasticsearch tree is bound by its own
     * concrete type, so injecting Timber.Tree yields the production tree.
     */
    @Provides
    fun productionTimberTree(loggerContext: LoggerContext, getLoggingLevel: GetLoggingLevelUseCaseFlow): Timber.Tree {
        return TimberProductionTree(loggerContext.logger, getLoggingLevel)
    }

}
