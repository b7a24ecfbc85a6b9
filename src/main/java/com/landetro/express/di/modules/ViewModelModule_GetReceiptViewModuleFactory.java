/*
 * Supplies a ReceiptViewModel through ViewModelModule.getReceiptViewModule, passing it the
 * LandetroExpressDatabase and the DeviceInformation taken from their providers. Both providers are
 * queried on every get call, and the module result is rejected if it is null. Nothing is cached
 * here, so each get reaches the module again.
 */
package com.landetro.express.di.modules;

import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.ui.receipt.old.ReceiptViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_GetReceiptViewModuleFactory implements Factory<ReceiptViewModel> {
  private final ViewModelModule module;

  private final Provider<LandetroExpressDatabase> dataSourceProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  /**
   * Only stores the module and both providers; none of them is checked for null at this point.
   */
  public ViewModelModule_GetReceiptViewModuleFactory(ViewModelModule module,
      Provider<LandetroExpressDatabase> dataSourceProvider,
      Provider<DeviceInformation> deviceInformationProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.deviceInformationProvider = deviceInformationProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // The database provider is queried before the device information provider, because Java
    // evaluates arguments left to right, and both lookups finish before the module method runs.
    return getReceiptViewModule(module, dataSourceProvider.get(), deviceInformationProvider.get());
  }

  public static ViewModelModule_GetReceiptViewModuleFactory create(ViewModelModule module,
      Provider<LandetroExpressDatabase> dataSourceProvider,
      Provider<DeviceInformation> deviceInformationProvider) {
    return new ViewModelModule_GetReceiptViewModuleFactory(module, dataSourceProvider, deviceInformationProvider);
  }

  /**
   * Being static, this builds the view model from an already resolved database and device
   * information without a factory instance.
   */
  public static ReceiptViewModel getReceiptViewModule(ViewModelModule module,
      LandetroExpressDatabase dataSource, DeviceInformation deviceInformation) {
    // A null from the module becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(module.getReceiptViewModule(dataSource, deviceInformation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
