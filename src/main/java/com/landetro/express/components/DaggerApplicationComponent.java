/*
 * Builds and hands out the application's object graph from fourteen modules. Long-lived objects
 * come from provider fields set once in initialize; those wrapped in DoubleCheck.provider are
 * created on first use and then reused for the life of the component. Short-lived objects (DAOs,
 * repositories, use cases, the ViewModel factory) are rebuilt by private getters on every call.
 * Activities, fragments, services and workers call an inject overload, which sets their fields
 * through the matching members injector. Each DAO, and every other consumer of
 * LandetroExpressDatabase here, gets the database from landetroExpressDatabaseProvider, so they
 * all share one database object per component.
 */
package com.landetro.express.components;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.landetro.express.abstractions.provider.AcquiringSettingsProvider;
import com.landetro.express.abstractions.provider.CashRegisterSettingsProvider;
import com.landetro.express.abstractions.provider.ExternalDevicesProvider;
import com.landetro.express.abstractions.sync.SyncDataSaver;
import com.landetro.express.abstractions.sync.SyncHandler;
import com.landetro.express.abstractions.sync.Synchronization;
import com.landetro.express.abstractions.utils.DeviceInformation;
import com.landetro.express.abstractions.utils.NetworkStatus;
import com.landetro.express.activities.AcquiringActivity;
import com.landetro.express.activities.AdjustmentActivity;
import com.landetro.express.activities.AuthorizationActivity;
import com.landetro.express.activities.AuthorizationActivity_MembersInjector;
import com.landetro.express.activities.BaseActivity;
import com.landetro.express.activities.BaseActivity_MembersInjector;
import com.landetro.express.activities.CashRegisterSettingsActivity;
import com.landetro.express.activities.ClientActivity;
import com.landetro.express.activities.ContactActivity;
import com.landetro.express.activities.ItemsFragmentActivity;
import com.landetro.express.activities.ItemsFragmentActivity_MembersInjector;
import com.landetro.express.activities.OrderChecklistActivity;
import com.landetro.express.activities.OrderChecklistActivity_MembersInjector;
import com.landetro.express.activities.OrderListActivity;
import com.landetro.express.activities.OrdersActivity;
import com.landetro.express.activities.OrdersActivity_MembersInjector;
import com.landetro.express.activities.PaymentActivity;
import com.landetro.express.activities.PaymentActivity_MembersInjector;
import com.landetro.express.activities.PhotoActivity;
import com.landetro.express.activities.PhotoActivity_MembersInjector;
import com.landetro.express.activities.ReceiptActivity;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.ChangeReasonsGetDao;
import com.landetro.express.database.dao.get.ClientGetDao;
import com.landetro.express.database.dao.get.EnumGetDao;
import com.landetro.express.database.dao.get.NomenclatureGetDao;
import com.landetro.express.database.dao.get.OrderGetDao;
import com.landetro.express.database.dao.get.ReceiptGetDao;
import com.landetro.express.database.dao.get.RoleGetDao;
import com.landetro.express.database.dao.get.RouteGetDao;
import com.landetro.express.database.dao.get.SettingsGetDao;
import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.database.dao.get.UserGetDao;
import com.landetro.express.database.dao.set.ClientSetDao;
import com.landetro.express.database.dao.set.NomenclatureSetDao;
import com.landetro.express.database.dao.set.OrderSetDao;
import com.landetro.express.database.dao.set.ReceiptSetDao;
import com.landetro.express.database.dao.set.RouteSetDao;
import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;
import com.landetro.express.fragments.AboutFragment;
import com.landetro.express.fragments.AddOrEditItemFragment;
import com.landetro.express.fragments.AddOrEditItemFragment_MembersInjector;
import com.landetro.express.fragments.CashRegisterDoNotConnectFragment;
import com.landetro.express.fragments.CashRegisterDoNotConnectFragment_MembersInjector;
import com.landetro.express.fragments.ClientsFragment;
import com.landetro.express.fragments.ClientsFragment_MembersInjector;
import com.landetro.express.fragments.DevicesSettingsFragment;
import com.landetro.express.fragments.DevicesSettingsFragment_MembersInjector;
import com.landetro.express.fragments.EmptyOrderListFragment;
import com.landetro.express.fragments.EmptyOrderListFragment_MembersInjector;
import com.landetro.express.fragments.OrdersFragment;
import com.landetro.express.fragments.OrdersFragment_MembersInjector;
import com.landetro.express.fragments.ShiftInfoFragment;
import com.landetro.express.fragments.ShiftInfoFragment_MembersInjector;
import com.landetro.express.logger.Enrich;
import com.landetro.express.logger.LoggerContext;
import com.landetro.express.model.PhotoTransportWrapper;
import com.landetro.express.modules.ApplicationModule;
import com.landetro.express.modules.ApplicationModule_ContextFactory;
import com.landetro.express.modules.ApplicationModule_GetBackgroundSchedulerFactory;
import com.landetro.express.modules.DatabaseModule;
import com.landetro.express.modules.DatabaseModule_GetChangeReasonsGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetClientGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetClientSetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetDataSaverFactory;
import com.landetro.express.modules.DatabaseModule_GetEnumGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetNomenclatureGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetNomenclatureSetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetOrderGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetOrderSetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetReceiptGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetReceiptSetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetRoleGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetRouteGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetRouteSetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetSettingsGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetSyncInfoGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_GetUserGetDaoFactory;
import com.landetro.express.modules.DatabaseModule_LandetroExpressDatabaseFactory;
import com.landetro.express.modules.GsonModule;
import com.landetro.express.modules.GsonModule_GetGsonFactory;
import com.landetro.express.modules.InformationModule;
import com.landetro.express.modules.InformationModule_GetDeviceInformationFactory;
import com.landetro.express.modules.InterceptorsModule;
import com.landetro.express.modules.InterceptorsModule_LoggerInterceptorFactory;
import com.landetro.express.modules.InterceptorsModule_NetworkInterceptorFactory;
import com.landetro.express.modules.LoggerModule;
import com.landetro.express.modules.LoggerModule_ElkTransportFactory;
import com.landetro.express.modules.LoggerModule_GetEnrichersFactory;
import com.landetro.express.modules.LoggerModule_LoggerContextFactory;
import com.landetro.express.modules.LoggerModule_ProductionTimberTreeFactory;
import com.landetro.express.modules.NetworkModule;
import com.landetro.express.modules.NetworkModule_CacheFactory;
import com.landetro.express.modules.NetworkModule_CacheFileFactory;
import com.landetro.express.modules.NetworkModule_ElkRetrofitFactory;
import com.landetro.express.modules.NetworkModule_GetRemoteImplFactory;
import com.landetro.express.modules.NetworkModule_LocationServiceFactory;
import com.landetro.express.modules.NetworkModule_NetworkStatusFactory;
import com.landetro.express.modules.NetworkModule_OkHttpClientFactory;
import com.landetro.express.modules.NetworkModule_PushServiceRetrofitFactory;
import com.landetro.express.modules.NetworkModule_RetrofitFactory;
import com.landetro.express.modules.PermissionModule;
import com.landetro.express.modules.PermissionModule_CameraCheckerFactory;
import com.landetro.express.modules.ProviderModule;
import com.landetro.express.modules.ProviderModule_GetAcquiringSettingsProviderFactory;
import com.landetro.express.modules.ProviderModule_GetCashRegisterProviderFactory;
import com.landetro.express.modules.ProviderModule_GetCashRegisterSettingsProviderFactory;
import com.landetro.express.modules.RepositoryModule;
import com.landetro.express.modules.RepositoryModule_GetCashRegisterSettingsRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetChangeReasonsRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetClientRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetEnumRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetLocalRoleRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetNomenclatureRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetOrderRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetReceiptRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetRoleRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetRouteRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetSettingsRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetSyncInfoRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetUserCredentialRepositoryFactory;
import com.landetro.express.modules.RepositoryModule_GetUserRepositoryFactory;
import com.landetro.express.modules.SyncModule;
import com.landetro.express.modules.SyncModule_GetSyncHandlerFactory;
import com.landetro.express.modules.SyncModule_GetSynchronizationFactory;
import com.landetro.express.modules.UploadFileModule;
import com.landetro.express.modules.UploadFileModule_GetPhotoTransportFactory;
import com.landetro.express.modules.UploadFileModule_PrivateFolderPhotoProviderFactory;
import com.landetro.express.modules.UseCaseModule;
import com.landetro.express.modules.UseCaseModule_GetCashRegisterSettingsUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetChangeReasonsUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetClientAddressUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetClientByClientIdUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetClientsUseCaseChannelFactory;
import com.landetro.express.modules.UseCaseModule_GetCloseRouteUseCaseLaunchFactory;
import com.landetro.express.modules.UseCaseModule_GetContactByContactIdUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory;
import com.landetro.express.modules.UseCaseModule_GetCurrentAuthorizedUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory;
import com.landetro.express.modules.UseCaseModule_GetEventDescriptionUseCaseLaunchFactory;
import com.landetro.express.modules.UseCaseModule_GetGoodsUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetIsRoleAllowedUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetLocalRoleUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetLoggingLevelUseCaseChannelFactory;
import com.landetro.express.modules.UseCaseModule_GetOrderChecklistUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetOrderPaymentUseCaseChannelFactory;
import com.landetro.express.modules.UseCaseModule_GetOrderStatusUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetOrderTotalsUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetReceiptCountFactory;
import com.landetro.express.modules.UseCaseModule_GetReceiptUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetRimUseCaseChannelFactory;
import com.landetro.express.modules.UseCaseModule_GetRouteInformationUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory;
import com.landetro.express.modules.UseCaseModule_GetSaveCashSumUseCaseLaunchFactory;
import com.landetro.express.modules.UseCaseModule_GetSaveReceiptUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetServicesUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory;
import com.landetro.express.modules.UseCaseModule_GetSyncInfoUseCaseChannelFactory;
import com.landetro.express.modules.UseCaseModule_GetUserCredentialUserCaseFactory;
import com.landetro.express.modules.UseCaseModule_SaveCashRegisterSettingsUseCaseFactory;
import com.landetro.express.modules.UseCaseModule_SetContactUseCaseLaunchFactory;
import com.landetro.express.modules.UseCaseModule_SetLocalRoleUseCaseLaunchFactory;
import com.landetro.express.modules.UseCaseModule_SetOrderAsDoneStatusFactory;
import com.landetro.express.modules.UseCaseModule_SetOrderChecklistUseCaseLaunchFactory;
import com.landetro.express.modules.ViewModelModule;
import com.landetro.express.modules.ViewModelModule_GetReceiptViewModuleFactory;
import com.landetro.express.modules.ViewModelModule_GetViewModelFactoryFactory;
import com.landetro.express.remote.service.LocationService;
import com.landetro.express.remote.service.PushService;
import com.landetro.express.remote.transport.ElkTransport;
import com.landetro.express.remote.transport.RemoteReceiptTransport;
import com.landetro.express.service.GPSCoroutineService;
import com.landetro.express.service.GPSCoroutineService_MembersInjector;
import com.landetro.express.service.GPSService;
import com.landetro.express.service.GPSService_MembersInjector;
import com.landetro.express.service.PhotoIntentService;
import com.landetro.express.service.PhotoIntentService_MembersInjector;
import com.landetro.express.service.PushService_MembersInjector;
import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository;
import com.landetro.express.usecases.gateways.ChangeReasonsRepository;
import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.LocalRoleRepository;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.gateways.RoleRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.SettingsRepository;
import com.landetro.express.usecases.gateways.SyncInfoRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase;
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase;
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseChannel;
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseChannel;
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseChannel;
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch;
import com.landetro.express.usecases.interactor.order.SetOrderChecklistUseCaseLaunch;
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync;
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync;
import com.landetro.express.usecases.interactor.receipt.SaveReceiptUseCaseLaunch;
import com.landetro.express.usecases.interactor.role.DeleteLocalRoleUseCaseLaunch;
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync;
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync;
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch;
import com.landetro.express.usecases.interactor.route.CloseRouteUseCaseLaunch;
import com.landetro.express.usecases.interactor.route.RouteInformationUseCaseAsync;
import com.landetro.express.usecases.interactor.route.RouteIsOpenUseCaseAsync;
import com.landetro.express.usecases.interactor.route.SaveCashSumUseCaseLaunch;
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseChannel;
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseChannel;
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync;
import com.landetro.express.viewmodel.old.ReceiptViewModel;
import com.landetro.express.work.LocationWork;
import com.landetro.express.work.LocationWork_MembersInjector;
import com.landetro.express.work.PushServiceWork;
import com.landetro.express.work.PushServiceWork_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Instances can only be made through builder(), because the constructor is private; the component
 * holds no state besides provider fields and stored modules, and the provider fields are assigned
 * only in initialize.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized in initialize, so the cache file, database, device information, repositories, camera
   * checker, logger context and private getters all receive the same Context object from
   * ApplicationModule; it must be assigned first because most later providers are created from it.
   */
  private Provider<Context> contextProvider;

  /**
   * Memoized: NetworkModule computes the File once from the context, and cacheProvider is built on
   * top of this provider.
   */
  private Provider<File> cacheFileProvider;

  /**
   * Memoized OkHttp Cache over the file from cacheFileProvider; it is handed to
   * okHttpClientProvider, so the one client owns the one cache.
   */
  private Provider<Cache> cacheProvider;

  /**
   * Memoized logging interceptor; it reaches the network layer only as an argument to the
   * OkHttpClient factory.
   */
  private Provider<HttpLoggingInterceptor> loggerInterceptorProvider;

  /**
   * Memoized second interceptor, passed alongside loggerInterceptorProvider into the OkHttpClient
   * factory.
   */
  private Provider<Interceptor> networkInterceptorProvider;

  /**
   * Memoized client shared by the sync handler, both Retrofit providers, and the push and location
   * services built in getPushService and getLocationService, so they all share its cache and
   * interceptors.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Memoized, so every DAO getter, the data saver, the ViewModel factory, getDb and the injected
   * services work on one database object.
   */
  private Provider<LandetroExpressDatabase> landetroExpressDatabaseProvider;

  /**
   * Memoized device information, shared by the sync handler, the log enrichers, the ViewModel
   * factories, ReceiptViewModel and PushServiceWork.
   */
  private Provider<DeviceInformation> getDeviceInformationProvider;

  /**
   * Not memoized: each get() goes back to GsonModule and nothing here caches the result, so the
   * data saver, the sync handler and Retrofit each request their own Gson.
   */
  private Provider<Gson> getGsonProvider;

  /**
   * Not memoized; its only reader in this component is the sync handler factory.
   */
  private Provider<NetworkStatus> networkStatusProvider;

  /**
   * Not memoized; built from a Gson and the shared database and read only by the sync handler
   * factory.
   */
  private Provider<SyncDataSaver> getDataSaverProvider;

  /**
   * Not memoized and used only by provider factories (sync handler, user credential use case); the
   * private getUserCredentialRepository() does not go through this field and calls
   * RepositoryModule directly.
   */
  private Provider<UserCredentialRepository> getUserCredentialRepositoryProvider;

  /**
   * Memoized, so one Callable object is shared; what that Callable returns each time it is invoked
   * is decided by SyncModule.
   */
  private Provider<Callable<SyncHandler>> getSyncHandlerProvider;

  /**
   * Memoized; the same Synchronization goes to every activity, fragment and service that asks for
   * one and is also returned by synchronization().
   */
  private Provider<Synchronization> getSynchronizationProvider;

  /**
   * Memoized main Retrofit over the shared client and a Gson from getGsonProvider; used by the
   * ViewModel factory, the remote receipt transport and the photo transport.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Memoized scheduler passed to every channel-style use case and to the ViewModel factory, so
   * they all run background work on the same scheduler object.
   */
  private Provider<ExecutionScheduler> getBackgroundSchedulerProvider;

  /**
   * Not memoized; both cash register settings use cases below request a repository from this
   * provider.
   */
  private Provider<CashRegisterSettingsRepository> getCashRegisterSettingsRepositoryProvider;

  /**
   * Not memoized; consumed only by getCashRegisterSettingsProvider.
   */
  private Provider<GetCashRegisterSettingsUseCase> getCashRegisterSettingsUseCaseProvider;

  /**
   * Not memoized; paired with the getter use case to build getCashRegisterSettingsProvider.
   */
  private Provider<SaveCashRegisterSettingsUseCase> saveCashRegisterSettingsUseCaseProvider;

  /**
   * Not memoized itself; its only consumer is the memoized getCashRegisterProvider, whose factory
   * reads it.
   */
  private Provider<CashRegisterSettingsProvider> getCashRegisterSettingsProvider;

  /**
   * Used only as an input to getCashRegisterProvider; the ViewModel factory instead receives a
   * separate instance from the private method of the same name.
   */
  private Provider<AcquiringSettingsProvider> getAcquiringSettingsProvider;

  /**
   * Memoized ExternalDevicesProvider built from the context and both settings providers; every
   * ViewModel factory receives this one object.
   */
  private Provider<ExternalDevicesProvider> getCashRegisterProvider;

  /**
   * Memoized camera checker, shared by privateFolderPhotoProvider, OrderChecklistActivity and
   * PhotoActivity.
   */
  private Provider<CameraChecker> cameraCheckerProvider;

  /**
   * Memoized photo provider built on the shared camera checker and handed to
   * OrderChecklistActivity, PhotoActivity and PhotoIntentService.
   */
  private Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider;

  /**
   * Memoized second Retrofit, built on the shared client without a Gson argument; its only
   * consumer is elkTransportProvider.
   */
  private Provider<Retrofit> elkRetrofitProvider;

  /**
   * Memoized transport that feeds loggerContextProvider and nothing else here.
   */
  private Provider<ElkTransport> elkTransportProvider;

  /**
   * Not memoized; each request builds a use case over a fresh credential repository from
   * getUserCredentialRepositoryProvider.
   */
  private Provider<GetUserCredentialUserCaseAsync> getUserCredentialUserCaseProvider;

  /**
   * Not memoized: every get() yields a list built by LoggerModule from the credential use case and
   * device information.
   */
  private Provider<ArrayList<Enrich>> getEnrichersProvider;

  /**
   * Memoized logger context over the context, the transport and the enrichers; the same object is
   * returned by getLoggerContext and used by the production tree.
   */
  private Provider<LoggerContext> loggerContextProvider;

  /**
   * Not memoized; part of the chain that feeds getLoggingLevelUseCaseChannelProvider.
   */
  private Provider<SettingsGetDao> getSettingsGetDaoProvider;

  /**
   * Not memoized; wraps a settings DAO for the logging level use case.
   */
  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  /**
   * Not memoized; consumed by the memoized production tree provider.
   */
  private Provider<GetLoggingLevelUseCaseChannel> getLoggingLevelUseCaseChannelProvider;

  /**
   * Memoized Timber tree, built last in initialize because it depends on both the logger context
   * and the logging level use case.
   */
  private Provider<Timber.Tree> productionTimberTreeProvider;

  /**
   * The modules stored in fields are the eight that private getters call after construction; the
   * other six are needed only while initialize wires providers and are not kept.
   */
  private final DatabaseModule databaseModule;

  /**
   * Receives every use case request made by the private getters.
   */
  private final UseCaseModule useCaseModule;

  /**
   * Used by getAcquiringSettingsProvider() for the copy passed into the ViewModel factory.
   */
  private final ProviderModule providerModule;

  /**
   * Used by every repository getter, including the direct user credential and local role
   * repositories.
   */
  private final RepositoryModule repositoryModule;

  /**
   * Used by getFactory and getReceiptViewModel.
   */
  private final ViewModelModule viewModelModule;

  /**
   * Used by getRemoteReceiptTransport, getPushService and getLocationService.
   */
  private final NetworkModule networkModule;

  /**
   * Used only by getLocationService to obtain a Gson without going through getGsonProvider.
   */
  private final GsonModule gsonModule;

  /**
   * Used only by getPhotoTransportWrapper.
   */
  private final UploadFileModule uploadFileModule;

  /**
   * Reached only from Builder.build(), which has already rejected a missing NetworkModule or
   * ApplicationModule and filled every other absent module with a default, so no argument is null
   * here.
   */
  private DaggerApplicationComponent(SyncModule syncModuleParam,
      NetworkModule networkModuleParam, ApplicationModule applicationModuleParam,
      InterceptorsModule interceptorsModuleParam, DatabaseModule databaseModuleParam,
      InformationModule informationModuleParam, GsonModule gsonModuleParam,
      RepositoryModule repositoryModuleParam, ViewModelModule viewModelModuleParam,
      ProviderModule providerModuleParam, UseCaseModule useCaseModuleParam,
      PermissionModule permissionModuleParam, UploadFileModule uploadFileModuleParam,
      LoggerModule loggerModuleParam) {
    // Stores modules before initialize runs, though initialize itself works from the parameters
    // and not from these fields.
    this.repositoryModule = repositoryModuleParam;
    this.databaseModule = databaseModuleParam;
    this.useCaseModule = useCaseModuleParam;
    this.providerModule = providerModuleParam;
    this.networkModule = networkModuleParam;
    this.viewModelModule = viewModelModuleParam;
    this.uploadFileModule = uploadFileModuleParam;
    this.gsonModule = gsonModuleParam;
    // Private getters read the provider fields set here, so no getter may be used before this call
    // returns; the constructor does nothing after it.
    initialize(syncModuleParam, networkModuleParam, applicationModuleParam, interceptorsModuleParam, databaseModuleParam, informationModuleParam, gsonModuleParam, repositoryModuleParam, viewModelModuleParam, providerModuleParam, useCaseModuleParam, permissionModuleParam, uploadFileModuleParam, loggerModuleParam);

  }

  /**
   * The only way to create a component from outside; each call returns an independent, empty
   * Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new repository from the shared Context on every call, so every consumer gets its own
   * object; getFactory alone triggers it many times through the use cases it builds.
   */
  private UserCredentialRepository getUserCredentialRepository() {
    return RepositoryModule_GetUserCredentialRepositoryFactory.proxyGetUserCredentialRepository(repositoryModule, contextProvider.get());
  }

  /**
   * New DAO object each call, but obtained from the one memoized database, as is every DAO getter
   * below.
   */
  private UserGetDao getUserGetDao() {
    return DatabaseModule_GetUserGetDaoFactory.proxyGetUserGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Each call wraps a newly built UserGetDao, so two callers never share a UserRepository
   * instance.
   */
  private UserRepository getUserRepository() {
    return RepositoryModule_GetUserRepositoryFactory.proxyGetUserRepository(repositoryModule, getUserGetDao());
  }

  /**
   * Combines a fresh user repository with a fresh credential repository; both are built again on
   * each call.
   */
  private GetCurrentAuthorizedUserUseCaseAsync getGetCurrentAuthorizedUserUseCaseAsync() {
    return UseCaseModule_GetCurrentAuthorizedUseCaseFactory.proxyGetCurrentAuthorizedUseCase(useCaseModule, getUserRepository(), getUserCredentialRepository());
  }

  /**
   * Also called directly by getClientRepository, which reads order data alongside client data.
   */
  private OrderGetDao getOrderGetDao() {
    return DatabaseModule_GetOrderGetDaoFactory.proxyGetOrderGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Write-side counterpart to getOrderGetDao, paired with it only inside getOrderRepository.
   */
  private OrderSetDao getOrderSetDao() {
    return DatabaseModule_GetOrderSetDaoFactory.proxyGetOrderSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Each call builds two DAOs and a repository; one getFactory call reaches this nine times (order
   * status, order totals, event description, new order count, checklist get and set, event status,
   * order payment and receipt), yielding nine separate repositories over the same database.
   */
  private OrderRepository getOrderRepository() {
    return RepositoryModule_GetOrderRepositoryFactory.proxyGetOrderRepository(repositoryModule, getOrderGetDao(), getOrderSetDao());
  }

  /**
   * Single-repository use case; no scheduler is passed, unlike the channel use cases.
   */
  private GetOrderStatusUseCaseAsync getGetOrderStatusUseCaseAsync() {
    return UseCaseModule_GetOrderStatusUseCaseFactory.proxyGetOrderStatusUseCase(useCaseModule, getOrderRepository());
  }

  /**
   * Read-only role DAO; no role write DAO is requested anywhere in this component.
   */
  private RoleGetDao getRoleGetDao() {
    return DatabaseModule_GetRoleGetDaoFactory.proxyGetRoleGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Shared by three consumers: the role repository, the change reasons repository and the sync
   * info repository each request their own DAO through it.
   */
  private SyncInfoGetDao getSyncInfoGetDao() {
    return DatabaseModule_GetSyncInfoGetDaoFactory.proxyGetSyncInfoGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Reads roles and sync info through two DAOs from the same database.
   */
  private RoleRepository getRoleRepository() {
    return RepositoryModule_GetRoleRepositoryFactory.proxyGetRoleRepository(repositoryModule, getRoleGetDao(), getSyncInfoGetDao());
  }

  /**
   * Combines the role repository with a fresh credential repository.
   */
  private GetIsRoleEnableUseCaseAsync getGetIsRoleEnableUseCaseAsync() {
    return UseCaseModule_GetIsRoleAllowedUseCaseFactory.proxyGetIsRoleAllowedUseCase(useCaseModule, getRoleRepository(), getUserCredentialRepository());
  }

  /**
   * Read side of the nomenclature data, combined with the write DAO below.
   */
  private NomenclatureGetDao getNomenclatureGetDao() {
    return DatabaseModule_GetNomenclatureGetDaoFactory.proxyGetNomenclatureGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Write side of nomenclature, used only by getNomenclatureRepository.
   */
  private NomenclatureSetDao getNomenclatureSetDao() {
    return DatabaseModule_GetNomenclatureSetDaoFactory.proxyGetNomenclatureSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * One getFactory call reaches this six times: goods, services, event status, the Sku and Rim
   * channels, and the receipt use case.
   */
  private NomenclatureRepository getNomenclatureRepository() {
    return RepositoryModule_GetNomenclatureRepositoryFactory.proxyGetNomenclatureRepository(repositoryModule, getNomenclatureGetDao(), getNomenclatureSetDao());
  }

  /**
   * Takes only the nomenclature repository and no scheduler.
   */
  private GetGoodsUseCaseAsync getGetGoodsUseCaseAsync() {
    return UseCaseModule_GetGoodsUseCaseFactory.proxyGetGoodsUseCase(useCaseModule, getNomenclatureRepository());
  }

  /**
   * Same shape as getGetGoodsUseCaseAsync, each with its own repository.
   */
  private GetServicesUseCaseAsync getGetServicesUseCaseAsync() {
    return UseCaseModule_GetServicesUseCaseFactory.proxyGetServicesUseCase(useCaseModule, getNomenclatureRepository());
  }

  /**
   * Read side of receipts, paired with the write DAO in getReceiptRepository.
   */
  private ReceiptGetDao getReceiptGetDao() {
    return DatabaseModule_GetReceiptGetDaoFactory.proxyGetReceiptGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Write side of receipts, used only by getReceiptRepository.
   */
  private ReceiptSetDao getReceiptSetDao() {
    return DatabaseModule_GetReceiptSetDaoFactory.proxyGetReceiptSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Reached four times per getFactory call: save receipt, event description, receipt, and receipt
   * count.
   */
  private ReceiptRepository getReceiptRepository() {
    return RepositoryModule_GetReceiptRepositoryFactory.proxyGetReceiptRepository(repositoryModule, getReceiptGetDao(), getReceiptSetDao());
  }

  /**
   * Launch-style use case that takes only the receipt repository.
   */
  private SaveReceiptUseCaseLaunch getSaveReceiptUseCaseLaunch() {
    return UseCaseModule_GetSaveReceiptUseCaseFactory.proxyGetSaveReceiptUseCase(useCaseModule, getReceiptRepository());
  }

  /**
   * Channel use cases receive the shared background scheduler as their second argument, followed
   * by their repositories.
   */
  private GetOrderTotalsUseCaseChannel getGetOrderTotalsUseCaseChannel() {
    return UseCaseModule_GetOrderTotalsUseCaseFactory.proxyGetOrderTotalsUseCase(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository());
  }

  /**
   * Needs both order and receipt repositories, each freshly built for this one use case.
   */
  private GetEventDescriptionUseCaseChannel getGetEventDescriptionUseCaseChannel() {
    return UseCaseModule_GetEventDescriptionUseCaseLaunchFactory.proxyGetEventDescriptionUseCaseLaunch(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository(), getReceiptRepository());
  }

  /**
   * Repository over the sync info DAO only; the role and change reasons repositories read the same
   * table through their own DAOs.
   */
  private SyncInfoRepository getSyncInfoRepository() {
    return RepositoryModule_GetSyncInfoRepositoryFactory.proxyGetSyncInfoRepository(repositoryModule, getSyncInfoGetDao());
  }

  /**
   * Channel use case: shared scheduler plus a fresh sync info repository.
   */
  private GetSyncInfoUseCaseChannel getGetSyncInfoUseCaseChannel() {
    return UseCaseModule_GetSyncInfoUseCaseChannelFactory.proxyGetSyncInfoUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getSyncInfoRepository());
  }

  /**
   * Reads orders together with the user and credential repositories, all three built fresh for
   * this call.
   */
  private GetCountOfNewOrdersUseCaseChannel getGetCountOfNewOrdersUseCaseChannel() {
    return UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory.proxyGetCountOfNewOrdersUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository(), getUserRepository(), getUserCredentialRepository());
  }

  /**
   * Shares no repository object with getSetOrderChecklistUseCaseLaunch, since each builds its own.
   */
  private GetOrderChecklistUseCaseAsync getGetOrderChecklistUseCaseAsync() {
    return UseCaseModule_GetOrderChecklistUseCaseFactory.proxyGetOrderChecklistUseCase(useCaseModule, getOrderRepository());
  }

  /**
   * Writes through its own OrderRepository, separate from the one the checklist reader holds.
   */
  private SetOrderChecklistUseCaseLaunch getSetOrderChecklistUseCaseLaunch() {
    return UseCaseModule_SetOrderChecklistUseCaseLaunchFactory.proxySetOrderChecklistUseCaseLaunch(useCaseModule, getOrderRepository());
  }

  /**
   * Read-only enum DAO; no enum write DAO appears in this component.
   */
  private EnumGetDao getEnumGetDao() {
    return DatabaseModule_GetEnumGetDaoFactory.proxyGetEnumGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Reached by event status, receipt, and all three route use cases that take an enum repository.
   */
  private EnumRepository getEnumRepository() {
    return RepositoryModule_GetEnumRepositoryFactory.proxyGetEnumRepository(repositoryModule, getEnumGetDao());
  }

  /**
   * Read side of routes, paired with the write DAO in getRouteRepository.
   */
  private RouteGetDao getRouteGetDao() {
    return DatabaseModule_GetRouteGetDaoFactory.proxyGetRouteGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Write side of routes, used only by getRouteRepository.
   */
  private RouteSetDao getRouteSetDao() {
    return DatabaseModule_GetRouteSetDaoFactory.proxyGetRouteSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Reached six times per getFactory call: event status, receipt, save cash sum, route open check,
   * close route and route information.
   */
  private RouteRepository getRouteRepository() {
    return RepositoryModule_GetRouteRepositoryFactory.proxyGetRouteRepository(repositoryModule, getRouteGetDao(), getRouteSetDao());
  }

  /**
   * Needs six collaborators (credentials, users, orders, enums, nomenclature and routes), each
   * freshly built for this one use case.
   */
  private SetEventStatusUseCaseLaunch getSetEventStatusUseCaseLaunch() {
    return UseCaseModule_SetOrderAsDoneStatusFactory.proxySetOrderAsDoneStatus(useCaseModule, getUserCredentialRepository(), getUserRepository(), getOrderRepository(), getEnumRepository(), getNomenclatureRepository(), getRouteRepository());
  }

  /**
   * Read side of clients; getClientRepository also takes an order DAO next to it.
   */
  private ClientGetDao getClientGetDao() {
    return DatabaseModule_GetClientGetDaoFactory.proxyGetClientGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Write side of clients, used only by getClientRepository.
   */
  private ClientSetDao getClientSetDao() {
    return DatabaseModule_GetClientSetDaoFactory.proxyGetClientSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Takes the order read DAO in addition to both client DAOs, so the repository can answer
   * order-related client questions from one object.
   */
  private ClientRepository getClientRepository() {
    return RepositoryModule_GetClientRepositoryFactory.proxyGetClientRepository(repositoryModule, getOrderGetDao(), getClientGetDao(), getClientSetDao());
  }

  /**
   * Channel use case combining the shared scheduler with fresh client, user and credential
   * repositories.
   */
  private GetClientsUseCaseChannel getGetClientsUseCaseChannel() {
    return UseCaseModule_GetClientsUseCaseChannelFactory.proxyGetClientsUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getClientRepository(), getUserRepository(), getUserCredentialRepository());
  }

  /**
   * Like the three getters that follow, takes a single fresh client repository.
   */
  private GetClientByClientIdUseCaseAsync getGetClientByClientIdUseCaseAsync() {
    return UseCaseModule_GetClientByClientIdUseCaseAsyncFactory.proxyGetClientByClientIdUseCaseAsync(useCaseModule, getClientRepository());
  }

  /**
   * Returns a use case with its own client repository, independent of the one in
   * getGetClientByClientIdUseCaseAsync.
   */
  private GetContactsByClientIdUseCaseAsync getGetContactsByClientIdUseCaseAsync() {
    return UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory.proxyGetContactsByClientIdUseCaseAsync(useCaseModule, getClientRepository());
  }

  /**
   * Single client repository argument, built fresh on this call.
   */
  private GetContactByContactIdUseCaseAsync getGetContactByContactIdUseCaseAsync() {
    return UseCaseModule_GetContactByContactIdUseCaseAsyncFactory.proxyGetContactByContactIdUseCaseAsync(useCaseModule, getClientRepository());
  }

  /**
   * Looks up the client address through the client repository, which holds an order DAO as well.
   */
  private GetClientAddressByOrderIdUseCaseAsync getGetClientAddressByOrderIdUseCaseAsync() {
    return UseCaseModule_GetClientAddressUseCaseAsyncFactory.proxyGetClientAddressUseCaseAsync(useCaseModule, getClientRepository());
  }

  /**
   * Channel use case over the shared scheduler and a fresh order repository.
   */
  private GetOrderPaymentUseCaseChannel getGetOrderPaymentUseCaseChannel() {
    return UseCaseModule_GetOrderPaymentUseCaseChannelFactory.proxyGetOrderPaymentUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository());
  }

  /**
   * Write-side client use case; no scheduler argument.
   */
  private SetContactUseCaseLaunch getSetContactUseCaseLaunch() {
    return UseCaseModule_SetContactUseCaseLaunchFactory.proxySetContactUseCaseLaunch(useCaseModule, getClientRepository());
  }

  /**
   * Argument order differs from the other channel use cases: repository first, scheduler second.
   */
  private GetSkuFromEventServiceMaterialsUseCaseChannel getGetSkuFromEventServiceMaterialsUseCaseChannel(
      ) {
    // Same repository-then-scheduler order as getGetRimUseCaseChannel.
    return UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory.proxyGetSkuFromEventServiceMaterialsUseCaseChannel(useCaseModule, getNomenclatureRepository(), getBackgroundSchedulerProvider.get());
  }

  /**
   * Takes a fresh nomenclature repository followed by the shared scheduler.
   */
  private GetRimUseCaseChannel getGetRimUseCaseChannel() {
    return UseCaseModule_GetRimUseCaseChannelFactory.proxyGetRimUseCaseChannel(useCaseModule, getNomenclatureRepository(), getBackgroundSchedulerProvider.get());
  }

  /**
   * Besides this private getter, the same DAO factory is wired into getSettingsGetDaoProvider for
   * the logging level chain.
   */
  private SettingsGetDao getSettingsGetDao() {
    return DatabaseModule_GetSettingsGetDaoFactory.proxyGetSettingsGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Used by the receipt use case; the logging level chain builds its own repository through
   * getSettingsRepositoryProvider.
   */
  private SettingsRepository getSettingsRepository() {
    return RepositoryModule_GetSettingsRepositoryFactory.proxyGetSettingsRepository(repositoryModule, getSettingsGetDao());
  }

  /**
   * Widest use case here: nine repositories, each built fresh, so a single call creates nine
   * repositories and fifteen DAOs over the one database.
   */
  private GetReceiptUseCaseAsync getGetReceiptUseCaseAsync() {
    return UseCaseModule_GetReceiptUseCaseAsyncFactory.proxyGetReceiptUseCaseAsync(useCaseModule, getNomenclatureRepository(), getOrderRepository(), getReceiptRepository(), getEnumRepository(), getClientRepository(), getRouteRepository(), getUserCredentialRepository(), getUserRepository(), getSettingsRepository());
  }

  /**
   * Shares its name with a field; Java keeps methods and fields apart, so this call builds a new
   * provider each time, distinct from the one the memoized cash register provider was built with.
   */
  private AcquiringSettingsProvider getAcquiringSettingsProvider() {
    return ProviderModule_GetAcquiringSettingsProviderFactory.proxyGetAcquiringSettingsProvider(providerModule, contextProvider.get());
  }

  /**
   * Transport built on the shared main Retrofit, so receipt calls use the common client, cache and
   * interceptors.
   */
  private RemoteReceiptTransport getRemoteReceiptTransport() {
    return NetworkModule_GetRemoteImplFactory.proxyGetRemoteImpl(networkModule, retrofitProvider.get());
  }

  /**
   * Built from the Context only, with no database DAO, unlike the other repositories here.
   */
  private LocalRoleRepository getLocalRoleRepository() {
    return RepositoryModule_GetLocalRoleRepositoryFactory.proxyGetLocalRoleRepository(repositoryModule, contextProvider.get());
  }

  /**
   * Reads through a fresh local role repository.
   */
  private GetLocalRoleUseCaseAsync getGetLocalRoleUseCaseAsync() {
    return UseCaseModule_GetLocalRoleUseCaseAsyncFactory.proxyGetLocalRoleUseCaseAsync(useCaseModule, getLocalRoleRepository());
  }

  /**
   * Writes through its own local role repository, separate from the reader's.
   */
  private SetLocalRoleUseCaseLaunch getSetLocalRoleUseCaseLaunch() {
    return UseCaseModule_SetLocalRoleUseCaseLaunchFactory.proxySetLocalRoleUseCaseLaunch(useCaseModule, getLocalRoleRepository());
  }

  /**
   * Third local role use case, again over its own repository.
   */
  private DeleteLocalRoleUseCaseLaunch getDeleteLocalRoleUseCaseLaunch() {
    return UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory.proxyGetDeleteLocalRoleUseCaseLaunch(useCaseModule, getLocalRoleRepository());
  }

  /**
   * Single-repository use case over a fresh receipt repository.
   */
  private GetReceiptCountUseCaseAsync getGetReceiptCountUseCaseAsync() {
    return UseCaseModule_GetReceiptCountFactory.proxyGetReceiptCount(useCaseModule, getReceiptRepository());
  }

  /**
   * Read-only DAO, combined with a sync info DAO in the repository below.
   */
  private ChangeReasonsGetDao getChangeReasonsGetDao() {
    return DatabaseModule_GetChangeReasonsGetDaoFactory.proxyGetChangeReasonsGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  /**
   * Reads change reasons and sync info through two DAOs from the same database.
   */
  private ChangeReasonsRepository getChangeReasonsRepository() {
    return RepositoryModule_GetChangeReasonsRepositoryFactory.proxyGetChangeReasonsRepository(repositoryModule, getChangeReasonsGetDao(), getSyncInfoGetDao());
  }

  /**
   * Wraps a fresh change reasons repository.
   */
  private GetChangeReasonsUseCaseAsync getGetChangeReasonsUseCaseAsync() {
    return UseCaseModule_GetChangeReasonsUseCaseAsyncFactory.proxyGetChangeReasonsUseCaseAsync(useCaseModule, getChangeReasonsRepository());
  }

  /**
   * Route, enum, credential and user repositories are each built anew for this use case.
   */
  private SaveCashSumUseCaseLaunch getSaveCashSumUseCaseLaunch() {
    return UseCaseModule_GetSaveCashSumUseCaseLaunchFactory.proxyGetSaveCashSumUseCaseLaunch(useCaseModule, getRouteRepository(), getEnumRepository(), getUserCredentialRepository(), getUserRepository());
  }

  /**
   * Same collaborators as the other route use cases except the enum repository.
   */
  private RouteIsOpenUseCaseAsync getRouteIsOpenUseCaseAsync() {
    return UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory.proxyGetRouteIsOpenUseCaseAsync(useCaseModule, getRouteRepository(), getUserCredentialRepository(), getUserRepository());
  }

  /**
   * Same four collaborators as getSaveCashSumUseCaseLaunch, built separately.
   */
  private CloseRouteUseCaseLaunch getCloseRouteUseCaseLaunch() {
    return UseCaseModule_GetCloseRouteUseCaseLaunchFactory.proxyGetCloseRouteUseCaseLaunch(useCaseModule, getRouteRepository(), getEnumRepository(), getUserCredentialRepository(), getUserRepository());
  }

  /**
   * Fourth route use case; shares no repository instance with the other three.
   */
  private RouteInformationUseCaseAsync getRouteInformationUseCaseAsync() {
    return UseCaseModule_GetRouteInformationUseCaseAsyncFactory.proxyGetRouteInformationUseCaseAsync(useCaseModule, getRouteRepository(), getEnumRepository(), getUserCredentialRepository(), getUserRepository());
  }

  /**
   * Each call builds a new factory from 41 arguments: six values from memoized providers, then 35
   * freshly built objects, created left to right as Java evaluates arguments. Every inject helper
   * calls it once, so each injected screen gets its own factory and use cases, while the database,
   * Retrofit, scheduler and device provider stay shared.
   */
  private ViewModelProvider.Factory getFactory() {
    return ViewModelModule_GetViewModelFactoryFactory.proxyGetViewModelFactory(viewModelModule, landetroExpressDatabaseProvider.get(), getDeviceInformationProvider.get(), retrofitProvider.get(), getBackgroundSchedulerProvider.get(), getUserCredentialRepository(), contextProvider.get(), getCashRegisterProvider.get(), getGetCurrentAuthorizedUserUseCaseAsync(), getGetOrderStatusUseCaseAsync(), getGetIsRoleEnableUseCaseAsync(), getGetGoodsUseCaseAsync(), getGetServicesUseCaseAsync(), getSaveReceiptUseCaseLaunch(), getGetOrderTotalsUseCaseChannel(), getGetEventDescriptionUseCaseChannel(), getGetSyncInfoUseCaseChannel(), getGetCountOfNewOrdersUseCaseChannel(), getGetOrderChecklistUseCaseAsync(), getSetOrderChecklistUseCaseLaunch(), getSetEventStatusUseCaseLaunch(), getGetClientsUseCaseChannel(), getGetClientByClientIdUseCaseAsync(), getGetContactsByClientIdUseCaseAsync(), getGetContactByContactIdUseCaseAsync(), getGetClientAddressByOrderIdUseCaseAsync(), getGetOrderPaymentUseCaseChannel(), getSetContactUseCaseLaunch(), getGetSkuFromEventServiceMaterialsUseCaseChannel(), getGetRimUseCaseChannel(), getGetReceiptUseCaseAsync(), getAcquiringSettingsProvider(), getRemoteReceiptTransport(), getGetLocalRoleUseCaseAsync(), getSetLocalRoleUseCaseLaunch(), getDeleteLocalRoleUseCaseLaunch(), getGetReceiptCountUseCaseAsync(), getGetChangeReasonsUseCaseAsync(), getSaveCashSumUseCaseLaunch(), getRouteIsOpenUseCaseAsync(), getCloseRouteUseCaseLaunch(), getRouteInformationUseCaseAsync());
  }

  /**
   * Fresh use case over a fresh credential repository, independent of
   * getUserCredentialUserCaseProvider.
   */
  private GetUserCredentialUserCaseAsync getGetUserCredentialUserCaseAsync() {
    return UseCaseModule_GetUserCredentialUserCaseFactory.proxyGetUserCredentialUserCase(useCaseModule, getUserCredentialRepository());
  }

  /**
   * Combines the shared main Retrofit with a fresh credential use case; built anew for each
   * PhotoIntentService injection.
   */
  private PhotoTransportWrapper getPhotoTransportWrapper() {
    return UploadFileModule_GetPhotoTransportFactory.proxyGetPhotoTransport(uploadFileModule, retrofitProvider.get(), getGetUserCredentialUserCaseAsync());
  }

  /**
   * Returns the network PushService type imported at the top, built on the shared OkHttpClient;
   * each call builds a new one.
   */
  private PushService getPushService() {
    return NetworkModule_PushServiceRetrofitFactory.proxyPushServiceRetrofit(networkModule, okHttpClientProvider.get());
  }

  /**
   * Gets its Gson straight from GsonModule rather than through getGsonProvider, and pairs it with
   * the shared client; each GPS service injection gets a new instance.
   */
  private LocationService getLocationService() {
    return NetworkModule_LocationServiceFactory.proxyLocationService(networkModule, okHttpClientProvider.get(), GsonModule_GetGsonFactory.proxyGetGson(gsonModule));
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * it names, so a provider must be assigned before any line that passes it. Moving
   * contextProvider below cacheFileProvider, for example, would hand a null provider to the cache
   * file factory.
   */
  private void initialize(final SyncModule syncModuleParam, final NetworkModule networkModuleParam,
      final ApplicationModule applicationModuleParam,
      final InterceptorsModule interceptorsModuleParam,
      final DatabaseModule databaseModuleParam, final InformationModule informationModuleParam,
      final GsonModule gsonModuleParam, final RepositoryModule repositoryModuleParam,
      final ViewModelModule viewModelModuleParam, final ProviderModule providerModuleParam,
      final UseCaseModule useCaseModuleParam, final PermissionModule permissionModuleParam,
      final UploadFileModule uploadFileModuleParam, final LoggerModule loggerModuleParam) {
    // The root of most other providers, so it is assigned first.
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(applicationModuleParam));
    // Depends only on contextProvider, assigned just above.
    this.cacheFileProvider = DoubleCheck.provider(NetworkModule_CacheFileFactory.create(networkModuleParam, contextProvider));
    // Must follow cacheFileProvider, whose provider it captures.
    this.cacheProvider = DoubleCheck.provider(NetworkModule_CacheFactory.create(networkModuleParam, cacheFileProvider));
    // Neither interceptor depends on other providers, but both must exist before the client on the
    // next lines.
    this.loggerInterceptorProvider = DoubleCheck.provider(InterceptorsModule_LoggerInterceptorFactory.create(interceptorsModuleParam));
    this.networkInterceptorProvider = DoubleCheck.provider(InterceptorsModule_NetworkInterceptorFactory.create(interceptorsModuleParam));
    // Assigned after the cache and both interceptors, the three providers it captures.
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, cacheProvider, loggerInterceptorProvider, networkInterceptorProvider));
    // Depends only on the context; every DAO and the data saver read through this provider.
    this.landetroExpressDatabaseProvider = DoubleCheck.provider(DatabaseModule_LandetroExpressDatabaseFactory.create(databaseModuleParam, contextProvider));
    // Memoized; needed before the sync handler and the log enrichers are wired.
    this.getDeviceInformationProvider = DoubleCheck.provider(InformationModule_GetDeviceInformationFactory.create(informationModuleParam, contextProvider));
    // Left unmemoized, so consumers that call get() each receive what GsonModule returns at that
    // moment.
    this.getGsonProvider = GsonModule_GetGsonFactory.create(gsonModuleParam);
    // Unmemoized network status from the context; wired into the sync handler below.
    this.networkStatusProvider = NetworkModule_NetworkStatusFactory.create(networkModuleParam, contextProvider);
    // Needs both the Gson and database providers set above.
    this.getDataSaverProvider = DatabaseModule_GetDataSaverFactory.create(databaseModuleParam, getGsonProvider, landetroExpressDatabaseProvider);
    // Unmemoized; shared by the sync handler and the credential use case providers below.
    this.getUserCredentialRepositoryProvider = RepositoryModule_GetUserCredentialRepositoryFactory.create(repositoryModuleParam, contextProvider);
    // Captures seven providers, so every one of them must already be assigned; wrapping in
    // DoubleCheck makes the Callable a single object.
    this.getSyncHandlerProvider = DoubleCheck.provider(SyncModule_GetSyncHandlerFactory.create(syncModuleParam, okHttpClientProvider, landetroExpressDatabaseProvider, getDeviceInformationProvider, getGsonProvider, networkStatusProvider, getDataSaverProvider, getUserCredentialRepositoryProvider));
    // Memoized over the sync handler provider assigned just above.
    this.getSynchronizationProvider = DoubleCheck.provider(SyncModule_GetSynchronizationFactory.create(syncModuleParam, getSyncHandlerProvider));
    // Needs the shared client and the Gson provider.
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, okHttpClientProvider, getGsonProvider));
    // Has no provider dependencies; it only needs the application module.
    this.getBackgroundSchedulerProvider = DoubleCheck.provider(ApplicationModule_GetBackgroundSchedulerFactory.create(applicationModuleParam));
    // Start of the unmemoized cash register settings chain, which is memoized in effect only
    // through getCashRegisterProvider.
    this.getCashRegisterSettingsRepositoryProvider = RepositoryModule_GetCashRegisterSettingsRepositoryFactory.create(repositoryModuleParam, contextProvider);
    // Captures the repository provider from the previous line.
    this.getCashRegisterSettingsUseCaseProvider = UseCaseModule_GetCashRegisterSettingsUseCaseFactory.create(useCaseModuleParam, getCashRegisterSettingsRepositoryProvider);
    // Shares the same repository provider as the getter use case.
    this.saveCashRegisterSettingsUseCaseProvider = UseCaseModule_SaveCashRegisterSettingsUseCaseFactory.create(useCaseModuleParam, getCashRegisterSettingsRepositoryProvider);
    // Combines the two use case providers just assigned.
    this.getCashRegisterSettingsProvider = ProviderModule_GetCashRegisterSettingsProviderFactory.create(providerModuleParam, getCashRegisterSettingsUseCaseProvider, saveCashRegisterSettingsUseCaseProvider);
    // This provider feeds only the cash register provider below; getFactory uses the private
    // method instead.
    this.getAcquiringSettingsProvider = ProviderModule_GetAcquiringSettingsProviderFactory.create(providerModuleParam, contextProvider);
    // Captures the context and both settings providers, so it must come after them.
    this.getCashRegisterProvider = DoubleCheck.provider(ProviderModule_GetCashRegisterProviderFactory.create(providerModuleParam, contextProvider, getCashRegisterSettingsProvider, getAcquiringSettingsProvider));
    // Depends only on the context.
    this.cameraCheckerProvider = DoubleCheck.provider(PermissionModule_CameraCheckerFactory.create(permissionModuleParam, contextProvider));
    // Must follow cameraCheckerProvider, which it captures.
    this.privateFolderPhotoProvider = DoubleCheck.provider(UploadFileModule_PrivateFolderPhotoProviderFactory.create(uploadFileModuleParam, contextProvider, cameraCheckerProvider));
    // Second Retrofit over the shared client; no Gson is passed.
    this.elkRetrofitProvider = DoubleCheck.provider(NetworkModule_ElkRetrofitFactory.create(networkModuleParam, okHttpClientProvider));
    // Wraps the Retrofit provider from the previous line.
    this.elkTransportProvider = DoubleCheck.provider(LoggerModule_ElkTransportFactory.create(loggerModuleParam, elkRetrofitProvider));
    // Unmemoized use case over the unmemoized credential repository provider.
    this.getUserCredentialUserCaseProvider = UseCaseModule_GetUserCredentialUserCaseFactory.create(useCaseModuleParam, getUserCredentialRepositoryProvider);
    // Enrichers are built from the credential use case and device information providers.
    this.getEnrichersProvider = LoggerModule_GetEnrichersFactory.create(loggerModuleParam, getUserCredentialUserCaseProvider, getDeviceInformationProvider);
    // Assigned after the transport and enrichers it captures.
    this.loggerContextProvider = DoubleCheck.provider(LoggerModule_LoggerContextFactory.create(loggerModuleParam, contextProvider, elkTransportProvider, getEnrichersProvider));
    // Settings DAO provider wired here for the logging chain, separate from the private
    // getSettingsGetDao.
    this.getSettingsGetDaoProvider = DatabaseModule_GetSettingsGetDaoFactory.create(databaseModuleParam, landetroExpressDatabaseProvider);
    // Captures the DAO provider from the previous line.
    this.getSettingsRepositoryProvider = RepositoryModule_GetSettingsRepositoryFactory.create(repositoryModuleParam, getSettingsGetDaoProvider);
    // Needs the scheduler and settings repository providers, both assigned earlier.
    this.getLoggingLevelUseCaseChannelProvider = UseCaseModule_GetLoggingLevelUseCaseChannelFactory.create(useCaseModuleParam, getBackgroundSchedulerProvider, getSettingsRepositoryProvider);
    // Last assignment, because it depends on the logger context and the logging level use case,
    // which depend on most of the chain above.
    this.productionTimberTreeProvider = DoubleCheck.provider(LoggerModule_ProductionTimberTreeFactory.create(loggerModuleParam, loggerContextProvider, getLoggingLevelUseCaseChannelProvider));
  }

  /**
   * Returns the memoized object, the same one injected into activities, fragments and services.
   */
  @Override
  public Synchronization synchronization() {
    return getSynchronizationProvider.get();
  }

  /**
   * Same device information object the sync handler, enrichers and ViewModel factories receive.
   */
  @Override
  public DeviceInformation getDeviceInformation() {
    return getDeviceInformationProvider.get();
  }

  /**
   * Each inject overload delegates to a private helper; the instance the helper returns is
   * discarded.
   */
  @Override
  public void inject(AuthorizationActivity activity) {
    injectAuthorizationActivity(activity);
  }

  /**
   * Body is empty, so calling this has no effect on the fragment.
   */
  @Override
  public void inject(AboutFragment aboutFragment) {
  }

  /**
   * Routes to injectOrdersActivity, which sets the synchronization and a new factory.
   */
  @Override
  public void inject(OrdersActivity activity) {
    injectOrdersActivity(activity);
  }

  @Override
  public void inject(OrdersFragment fragment) {
    injectOrdersFragment(fragment);
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  /**
   * Only a new ViewModel factory is set on this activity.
   */
  @Override
  public void inject(ItemsFragmentActivity activity) {
    injectItemsFragmentActivity(activity);
  }

  @Override
  public void inject(AddOrEditItemFragment fragment) {
    injectAddOrEditItemFragment(fragment);
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentActivity(activity);
  }

  @Override
  public void inject(ReceiptActivity activity) {
    injectReceiptActivity(activity);
  }

  @Override
  public void inject(DevicesSettingsFragment fragment) {
    injectDevicesSettingsFragment(fragment);
  }

  @Override
  public void inject(CashRegisterSettingsActivity activity) {
    injectCashRegisterSettingsActivity(activity);
  }

  @Override
  public void inject(CashRegisterDoNotConnectFragment fragment) {
    injectCashRegisterDoNotConnectFragment(fragment);
  }

  @Override
  public void inject(OrderChecklistActivity activity) {
    injectOrderChecklistActivity(activity);
  }

  /**
   * Sets the shared photo provider and a freshly built photo transport.
   */
  @Override
  public void inject(PhotoIntentService service) {
    injectPhotoIntentService(service);
  }

  /**
   * Also used, through the same members injector, for the activities that extend BaseActivity.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(PhotoActivity activity) {
    injectPhotoActivity(activity);
  }

  @Override
  public void inject(ClientsFragment fragment) {
    injectClientsFragment(fragment);
  }

  @Override
  public void inject(EmptyOrderListFragment fragment) {
    injectEmptyOrderListFragment(fragment);
  }

  @Override
  public void inject(ClientActivity activity) {
    injectClientActivity(activity);
  }

  @Override
  public void inject(ContactActivity activity) {
    injectContactActivity(activity);
  }

  @Override
  public void inject(AcquiringActivity activity) {
    injectAcquiringActivity(activity);
  }

  /**
   * Fully qualified because the simple name PushService already refers to the imported network
   * type; this overload takes the class in com.landetro.express.service.
   */
  @Override
  public void inject(com.landetro.express.service.PushService service) {
    injectPushService(service);
  }

  @Override
  public void inject(ShiftInfoFragment fragment) {
    injectShiftInfoFragment(fragment);
  }

  @Override
  public void inject(AdjustmentActivity activity) {
    injectAdjustmentActivity(activity);
  }

  /**
   * Sets a freshly built network push service, repositories and the shared device information.
   */
  @Override
  public void inject(PushServiceWork work) {
    injectPushServiceWork(work);
  }

  @Override
  public void inject(LocationWork work) {
    injectLocationWork(work);
  }

  /**
   * GPSService and GPSCoroutineService are wired identically, each getting its own
   * LocationService.
   */
  @Override
  public void inject(GPSService service) {
    injectGPSService(service);
  }

  @Override
  public void inject(GPSCoroutineService service) {
    injectGPSCoroutineService(service);
  }

  /**
   * Exposes the memoized database, the same object every DAO in this component reads from.
   */
  @Override
  public LandetroExpressDatabase getDb() {
    return landetroExpressDatabaseProvider.get();
  }

  /**
   * Builds a new ReceiptViewModel on every call from the shared database and device information,
   * bypassing the ViewModel factory.
   */
  @Override
  public ReceiptViewModel getReceiptViewModel() {
    return ViewModelModule_GetReceiptViewModuleFactory.proxyGetReceiptViewModule(viewModelModule, landetroExpressDatabaseProvider.get(), getDeviceInformationProvider.get());
  }

  /**
   * Returns the memoized logger context, the same one the production tree is built on.
   */
  @Override
  public LoggerContext getLoggerContext() {
    return loggerContextProvider.get();
  }

  /**
   * First call builds the tree and with it the logger context and transport if they are not built
   * yet; later calls return the same tree.
   */
  @Override
  public Timber.Tree getProductionLoggerTree() {
    return productionTimberTreeProvider.get();
  }

  /**
   * Sets synchronization first and then the factory; returns the instance so helpers have a
   * uniform shape.
   */
  private AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity instance) {
    AuthorizationActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    AuthorizationActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
    return instance;
  }

  /**
   * Same two fields as AuthorizationActivity, set through OrdersActivity's own injector methods.
   */
  private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
    OrdersActivity_MembersInjector.injectSync(instance, getSynchronizationProvider.get());
    OrdersActivity_MembersInjector.injectFactory(instance, getFactory());
    return instance;
  }

  /**
   * Only a factory is injected; the fragment does not receive a Synchronization.
   */
  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    OrdersFragment_MembersInjector.injectFactory(instance, getFactory());
    return instance;
  }

  /**
   * Uses BaseActivity's injector, which compiles only because OrderListActivity is a BaseActivity;
   * it receives the factory and the shared synchronization and nothing class-specific.
   */
  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * A single new factory per injection.
   */
  private ItemsFragmentActivity injectItemsFragmentActivity(ItemsFragmentActivity instance) {
    ItemsFragmentActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
    return instance;
  }

  /**
   * Fragment gets its own factory, separate from its host activity's.
   */
  private AddOrEditItemFragment injectAddOrEditItemFragment(AddOrEditItemFragment instance) {
    AddOrEditItemFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
    return instance;
  }

  /**
   * Only the factory; the payment screen is not handed a Synchronization here.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    PaymentActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
    return instance;
  }

  /**
   * Same BaseActivity-only injection as OrderListActivity.
   */
  private ReceiptActivity injectReceiptActivity(ReceiptActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * Only the factory, built fresh for this fragment.
   */
  private DevicesSettingsFragment injectDevicesSettingsFragment(DevicesSettingsFragment instance) {
    DevicesSettingsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
    return instance;
  }

  /**
   * Injected through BaseActivity's injector like the other BaseActivity subclasses here.
   */
  private CashRegisterSettingsActivity injectCashRegisterSettingsActivity(
      CashRegisterSettingsActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * Only a fresh factory is set.
   */
  private CashRegisterDoNotConnectFragment injectCashRegisterDoNotConnectFragment(
      CashRegisterDoNotConnectFragment instance) {
    CashRegisterDoNotConnectFragment_MembersInjector.injectFactory(instance, getFactory());
    return instance;
  }

  /**
   * Adds the shared camera checker and photo provider to a fresh factory.
   */
  private OrderChecklistActivity injectOrderChecklistActivity(OrderChecklistActivity instance) {
    OrderChecklistActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
    OrderChecklistActivity_MembersInjector.injectCameraChecker(instance, cameraCheckerProvider.get());
    OrderChecklistActivity_MembersInjector.injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
    return instance;
  }

  /**
   * No factory is injected; only the shared photo provider and a new transport wrapper.
   */
  private PhotoIntentService injectPhotoIntentService(PhotoIntentService instance) {
    PhotoIntentService_MembersInjector.injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
    PhotoIntentService_MembersInjector.injectPhotoTransportWrapper(instance, getPhotoTransportWrapper());
    return instance;
  }

  /**
   * Factory before synchronization, the same order used for every BaseActivity subclass.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * Sets the two BaseActivity fields, then the shared camera checker and photo provider, the same
   * pair OrderChecklistActivity receives.
   */
  private PhotoActivity injectPhotoActivity(PhotoActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    PhotoActivity_MembersInjector.injectCameraChecker(instance, cameraCheckerProvider.get());
    PhotoActivity_MembersInjector.injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
    return instance;
  }

  /**
   * Only a fresh factory.
   */
  private ClientsFragment injectClientsFragment(ClientsFragment instance) {
    ClientsFragment_MembersInjector.injectFactory(instance, getFactory());
    return instance;
  }

  /**
   * Only a fresh factory.
   */
  private EmptyOrderListFragment injectEmptyOrderListFragment(EmptyOrderListFragment instance) {
    EmptyOrderListFragment_MembersInjector.injectFactory(instance, getFactory());
    return instance;
  }

  /**
   * BaseActivity fields only.
   */
  private ClientActivity injectClientActivity(ClientActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * BaseActivity fields only.
   */
  private ContactActivity injectContactActivity(ContactActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * BaseActivity fields only.
   */
  private AcquiringActivity injectAcquiringActivity(AcquiringActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * Gets the shared synchronization and the memoized database directly, not a ViewModel factory.
   */
  private com.landetro.express.service.PushService injectPushService(
      com.landetro.express.service.PushService instance) {
    PushService_MembersInjector.injectSync(instance, getSynchronizationProvider.get());
    PushService_MembersInjector.injectDb(instance, landetroExpressDatabaseProvider.get());
    return instance;
  }

  /**
   * Gets both a new factory and the shared synchronization, through its own injector.
   */
  private ShiftInfoFragment injectShiftInfoFragment(ShiftInfoFragment instance) {
    ShiftInfoFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
    ShiftInfoFragment_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * BaseActivity fields only.
   */
  private AdjustmentActivity injectAdjustmentActivity(AdjustmentActivity instance) {
    com.landetro.express.activities.BaseActivity_MembersInjector.injectFactory(instance, getFactory());
    com.landetro.express.activities.BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  /**
   * Each run of injection builds a new network push service plus fresh credential and user
   * repositories; only the device information is shared.
   */
  private PushServiceWork injectPushServiceWork(PushServiceWork instance) {
    PushServiceWork_MembersInjector.injectPushService(instance, getPushService());
    PushServiceWork_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    PushServiceWork_MembersInjector.injectUserRepository(instance, getUserRepository());
    PushServiceWork_MembersInjector.injectDeviceInfo(instance, getDeviceInformationProvider.get());
    return instance;
  }

  /**
   * Fresh credential repository plus the shared database.
   */
  private LocationWork injectLocationWork(LocationWork instance) {
    LocationWork_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    LocationWork_MembersInjector.injectDatabase(instance, landetroExpressDatabaseProvider.get());
    return instance;
  }

  /**
   * A new LocationService, with its own Gson, is built for each injection.
   */
  private GPSService injectGPSService(GPSService instance) {
    GPSService_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    GPSService_MembersInjector.injectDatabase(instance, landetroExpressDatabaseProvider.get());
    GPSService_MembersInjector.injectLocationService(instance, getLocationService());
    return instance;
  }

  /**
   * Wired exactly like GPSService, through GPSCoroutineService's injector.
   */
  private GPSCoroutineService injectGPSCoroutineService(GPSCoroutineService instance) {
    GPSCoroutineService_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    GPSCoroutineService_MembersInjector.injectDatabase(instance, landetroExpressDatabaseProvider.get());
    GPSCoroutineService_MembersInjector.injectLocationService(instance, getLocationService());
    return instance;
  }

  /**
   * Collects modules before build(); every field starts null, and build() decides which absent
   * ones get defaults.
   */
  public static final class Builder {
    /**
     * Left null until set or defaulted in build().
     */
    private SyncModule syncModule;

    private NetworkModule networkModule;

    private ApplicationModule applicationModule;

    private InterceptorsModule interceptorsModule;

    private DatabaseModule databaseModule;

    private InformationModule informationModule;

    private GsonModule gsonModule;

    private RepositoryModule repositoryModule;

    private ViewModelModule viewModelModule;

    private ProviderModule providerModule;

    private UseCaseModule useCaseModule;

    private PermissionModule permissionModule;

    private UploadFileModule uploadFileModule;

    private LoggerModule loggerModule;

    /**
     * Reached only through DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each setter rejects null through checkNotNull and returns this for chaining; calling one
     * twice keeps the last module passed.
     */
    public Builder syncModule(SyncModule syncModule) {
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    /**
     * One of the two modules build() requires.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The other module build() requires.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder interceptorsModule(InterceptorsModule interceptorsModule) {
      this.interceptorsModule = Preconditions.checkNotNull(interceptorsModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder informationModule(InformationModule informationModule) {
      this.informationModule = Preconditions.checkNotNull(informationModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder providerModule(ProviderModule providerModule) {
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }

    public Builder loggerModule(LoggerModule loggerModule) {
      this.loggerModule = Preconditions.checkNotNull(loggerModule);
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder uploadFileModule(UploadFileModule uploadFileModule) {
      this.uploadFileModule = Preconditions.checkNotNull(uploadFileModule);
      return this;
    }

    /**
     * Fills optional modules and checks required ones. The defaults are stored back in the
     * builder, so a second build() reuses the same module objects, though each component still
     * gets its own memoized providers.
     */
    public ApplicationComponent build() {
      // Optional: a no-argument SyncModule is used when none was supplied.
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      // NetworkModule and ApplicationModule have no default; if either setter was never called,
      // build() throws here before any component is created.
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // From here on, each absent optional module is replaced by a new instance made with its
      // no-argument constructor.
      if (interceptorsModule == null) {
        this.interceptorsModule = new InterceptorsModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (informationModule == null) {
        this.informationModule = new InformationModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (uploadFileModule == null) {
        this.uploadFileModule = new UploadFileModule();
      }
      if (loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      // Passes all fourteen modules, now none null, in the constructor's parameter order.
      return new DaggerApplicationComponent(syncModule, networkModule, applicationModule, interceptorsModule, databaseModule, informationModule, gsonModule, repositoryModule, viewModelModule, providerModule, useCaseModule, permissionModule, uploadFileModule, loggerModule);
    }
  }
}
