/*
 * Supplies a ReceiptViewModel by resolving a LandetroExpressDatabase and a DeviceInformation from
 * two providers and passing both to the module's getReceiptViewModule method. The factory holds
 * only the module and providers, resolving nothing until get() is called, and the static proxy
 * guards the module's result against null.
 */
package com.landetro.express.modules;

import com.landetro.express.abstractions.utils.DeviceInformation;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.viewmodel.old.ReceiptViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_GetReceiptViewModuleFactory implements Factory<ReceiptViewModel> {
  private final ViewModelModule module;

  private final Provider<LandetroExpressDatabase> dataSourceProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  public ViewModelModule_GetReceiptViewModuleFactory(ViewModelModule module,
      Provider<LandetroExpressDatabase> dataSourceProvider,
      Provider<DeviceInformation> deviceInformationProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.deviceInformationProvider = deviceInformationProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // The database provider is read before the device-information provider, matching the module
    // method's parameter order; each call resolves both again and runs the module anew.
    return proxyGetReceiptViewModule(module, dataSourceProvider.get(), deviceInformationProvider.get());
  }

  public static ViewModelModule_GetReceiptViewModuleFactory create(ViewModelModule module,
      Provider<LandetroExpressDatabase> dataSourceProvider,
      Provider<DeviceInformation> deviceInformationProvider) {
    return new ViewModelModule_GetReceiptViewModuleFactory(module, dataSourceProvider, deviceInformationProvider);
  }

  public static ReceiptViewModel proxyGetReceiptViewModule(ViewModelModule instance,
      LandetroExpressDatabase dataSource, DeviceInformation deviceInformation) {
    // A null ReceiptViewModel here raises NullPointerException rather than being returned.
    return Preconditions.checkNotNull(instance.getReceiptViewModule(dataSource, deviceInformation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
