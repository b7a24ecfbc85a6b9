/*
 * Binds settings-provider interfaces to their implementations. The cash-register provider is built
 * from the get and save settings use cases, and the acquiring provider from the Context. Both feed
 * ExternalDevicesProviderImpl. Only the external devices provider is scoped. The other two are
 * unscoped, so direct injections of them get new instances each time, while the scoped one keeps
 * what it received when first created.
 */
package com.landetro.express.modules

import android.content.Context
import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.provider.AcquiringSettingsProvider
import com.landetro.express.abstractions.provider.CashRegisterSettingsProvider
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.provider.AcquiringSettingsProviderImpl
import com.landetro.express.provider.CashRegisterSettingsProviderImpl
import com.landetro.express.provider.ExternalDevicesProviderImpl
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase
import dagger.Module
import dagger.Provides

/**
 * [ProviderModule] Provides states for Application.
 */
@Module(includes = [ApplicationModule::class, UseCaseModule::class])
class ProviderModule {

    /**
     * Provides [CashRegisterSettingsProvider].
     */
    @Provides
    fun getCashRegisterSettingsProvider(getCashRegisterSettingsUseCase: GetCashRegisterSettingsUseCase,
                                        saveCashRegisterSettingsUseCase: SaveCashRegisterSettingsUseCase): CashRegisterSettingsProvider {
        // Reads and writes cash-register settings through the two use cases rather than touching
        // storage itself.
        return CashRegisterSettingsProviderImpl(getCashRegisterSettingsUseCase, saveCashRegisterSettingsUseCase)
    }

    /**
     * Provides [AcquiringSettingsProvider]
     */
    @Provides
    fun getAcquiringSettingsProvider(context: Context): AcquiringSettingsProvider {
        // Unscoped, so each injection creates a new instance over the application Context.
        return AcquiringSettingsProviderImpl(context)
    }

    /**
     * Provides [ExternalDevicesProvider].
     */
    @LandetroExpressApplicationScope
    @Provides
    fun getCashRegisterProvider(context: Context,
                                cashRegisterSettingsProvider: CashRegisterSettingsProvider,
                                acquiringSettingsProvider: AcquiringSettingsProvider): ExternalDevicesProvider {
        // Dagger builds one of each provider for this call; they stay bound to this scoped
        // instance for the scope's lifetime.
        return ExternalDevicesProviderImpl(context, cashRegisterSettingsProvider, acquiringSettingsProvider)
    }
}
