/*
 * Binds provider interfaces to their implementations for Dagger, with Context and the cash
 * register settings use cases supplied through the included modules. The bindings chain together:
 * the cash register and acquiring settings providers made here are both passed into
 * ExternalDevicesProviderImpl. ExternalDevicesProvider can therefore only be built once those two
 * bindings resolve.
 */
package com.landetro.express.di.modules

import android.content.Context
import com.landetro.express.abstractions.AcquiringSettingsProvider
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.provider.AcquiringSettingsProviderImpl
import com.landetro.express.provider.CashRegisterSettingsProviderImpl
import com.landetro.express.provider.ExternalDevicesProviderImpl
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase
import com.landetro.express.wrappers.LocationManagerWrapper
import dagger.Module
import dagger.Provides

@Module(includes = [ApplicationModule::class, UseCaseModule::class])
class ProviderModule {
    /**
     * Reads and writes go through the two use cases given here, combined behind one provider
     * interface.
     */
    @Provides
    fun getCashRegisterSettingsProvider(getCashRegisterSettingsUseCase: GetCashRegisterSettingsUseCase,
                                        saveCashRegisterSettingsUseCase: SaveCashRegisterSettingsUseCase): CashRegisterSettingsProvider =
            CashRegisterSettingsProviderImpl(getCashRegisterSettingsUseCase,
                    saveCashRegisterSettingsUseCase)

    @Provides
    fun getAcquiringSettingsProvider(context: Context): AcquiringSettingsProvider =
            AcquiringSettingsProviderImpl(context)

    @Provides
    fun getLocationManagerWrapper(context: Context): LocationManagerWrapper =
            LocationManagerWrapper(context)

    /**
     * Dagger fills both settings providers from the methods above, so changing either binding
     * changes what this provider receives.
     */
    @Provides
    fun getCashRegisterProvider(context: Context,
                                cashRegisterSettingsProvider: CashRegisterSettingsProvider,
                                acquiringSettingsProvider: AcquiringSettingsProvider): ExternalDevicesProvider =
            ExternalDevicesProviderImpl(context, cashRegisterSettingsProvider, acquiringSettingsProvider)

}
