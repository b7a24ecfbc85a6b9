/*
 * Builds the application's dependency graph and supplies finished objects to activities,
 * fragments, services and workers. Builder collects the module instances, default-constructing
 * every module except NetworkModule and ApplicationModule, which must be supplied, and passes them
 * to the constructor. The constructor keeps the modules that are needed later and runs initialize,
 * which links a chain of Provider fields. Providers wrapped in DoubleCheck build their object on
 * the first get() and return that same object afterwards, so the database, OkHttp client,
 * Synchronization and logging objects are shared for the life of the component. Objects reached
 * through the private get methods are requested from their module again on every call.
 */
package com.landetro.express.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.landetro.express.abstractions.AcquiringSettingsProvider;
import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.abstractions.ExternalDevicesProvider;
import com.landetro.express.abstractions.NetworkStatus;
import com.landetro.express.abstractions.Preference;
import com.landetro.express.abstractions.SyncDataSaver;
import com.landetro.express.abstractions.Synchronization;
import com.landetro.express.base.BaseActivity;
import com.landetro.express.base.BaseActivity_MembersInjector;
import com.landetro.express.base.BaseSyncHandler;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.PhotoDao;
import com.landetro.express.database.dao.PhotoSyncDao;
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
import com.landetro.express.di.modules.ApplicationModule;
import com.landetro.express.di.modules.ApplicationModule_ContextFactory;
import com.landetro.express.di.modules.ApplicationModule_GetBackgroundSchedulerFactory;
import com.landetro.express.di.modules.DatabaseModule;
import com.landetro.express.di.modules.DatabaseModule_GetChangeReasonsGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetClientGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetClientSetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetDataSaverFactory;
import com.landetro.express.di.modules.DatabaseModule_GetEnumGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetNomenclatureGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetNomenclatureSetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetOrderGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetOrderSetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetPhotoDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetPhotoSyncDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetReceiptGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetReceiptSetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetRoleGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetRouteGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetRouteSetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetSettingsGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetSyncInfoGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_GetUserGetDaoFactory;
import com.landetro.express.di.modules.DatabaseModule_LandetroExpressDatabaseFactory;
import com.landetro.express.di.modules.GsonModule;
import com.landetro.express.di.modules.GsonModule_GetGsonFactory;
import com.landetro.express.di.modules.InformationModule;
import com.landetro.express.di.modules.InformationModule_GetDeviceInformationFactory;
import com.landetro.express.di.modules.InterceptorsModule;
import com.landetro.express.di.modules.InterceptorsModule_LoggerInterceptorFactory;
import com.landetro.express.di.modules.InterceptorsModule_NetworkInterceptorFactory;
import com.landetro.express.di.modules.LoggerModule;
import com.landetro.express.di.modules.LoggerModule_ElasticSearchLoggerTreeFactory;
import com.landetro.express.di.modules.LoggerModule_ElkTransportFactory;
import com.landetro.express.di.modules.LoggerModule_GetEnrichersFactory;
import com.landetro.express.di.modules.LoggerModule_LoggerContextFactory;
import com.landetro.express.di.modules.LoggerModule_ProductionTimberTreeFactory;
import com.landetro.express.di.modules.NetworkModule;
import com.landetro.express.di.modules.NetworkModule_CacheFactory;
import com.landetro.express.di.modules.NetworkModule_CacheFileFactory;
import com.landetro.express.di.modules.NetworkModule_CredentialsManagerFactory;
import com.landetro.express.di.modules.NetworkModule_ElkRetrofitFactory;
import com.landetro.express.di.modules.NetworkModule_FiscalServiceFactory;
import com.landetro.express.di.modules.NetworkModule_GetRemoteImplFactory;
import com.landetro.express.di.modules.NetworkModule_LocationServiceFactory;
import com.landetro.express.di.modules.NetworkModule_LoginBackendServiceFactory;
import com.landetro.express.di.modules.NetworkModule_LoginServiceFactory;
import com.landetro.express.di.modules.NetworkModule_MessageServiceFactory;
import com.landetro.express.di.modules.NetworkModule_NetworkStatusFactory;
import com.landetro.express.di.modules.NetworkModule_OkHttpClientFactory;
import com.landetro.express.di.modules.NetworkModule_PhotoServiceFactory;
import com.landetro.express.di.modules.NetworkModule_PushServiceRetrofitFactory;
import com.landetro.express.di.modules.NetworkModule_RemoteRegistratorServiceFactory;
import com.landetro.express.di.modules.NetworkModule_RetrofitFactory;
import com.landetro.express.di.modules.NetworkModule_SynchronizationServiceFactory;
import com.landetro.express.di.modules.PermissionModule;
import com.landetro.express.di.modules.PermissionModule_CameraCheckerFactory;
import com.landetro.express.di.modules.ProviderModule;
import com.landetro.express.di.modules.ProviderModule_GetAcquiringSettingsProviderFactory;
import com.landetro.express.di.modules.ProviderModule_GetCashRegisterProviderFactory;
import com.landetro.express.di.modules.ProviderModule_GetCashRegisterSettingsProviderFactory;
import com.landetro.express.di.modules.ProviderModule_GetLocationManagerWrapperFactory;
import com.landetro.express.di.modules.RepositoryModule;
import com.landetro.express.di.modules.RepositoryModule_GetCashRegisterSettingsRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetChangeReasonsRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetClientRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetEnumRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetFilesystemRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetLocalRoleRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetNomenclatureRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetOrderRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetPreferenceFactory;
import com.landetro.express.di.modules.RepositoryModule_GetReceiptRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetRoleRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetRouteRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetSettingsRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetSyncInfoRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetUserCredentialRepositoryFactory;
import com.landetro.express.di.modules.RepositoryModule_GetUserRepositoryFactory;
import com.landetro.express.di.modules.ResourceProviderModule;
import com.landetro.express.di.modules.ResourceProviderModule_ResourceProviderFactory;
import com.landetro.express.di.modules.SyncModule;
import com.landetro.express.di.modules.SyncModule_GetBitMobileSyncHandlerFactory;
import com.landetro.express.di.modules.SyncModule_GetSyncHandlerFactory;
import com.landetro.express.di.modules.SyncModule_GetSynchronizationFactory;
import com.landetro.express.di.modules.UploadFileModule;
import com.landetro.express.di.modules.UploadFileModule_GetPhotoTransportFactory;
import com.landetro.express.di.modules.UploadFileModule_PrivateFolderPhotoProviderFactory;
import com.landetro.express.di.modules.UseCaseModule;
import com.landetro.express.di.modules.UseCaseModule_GetAddPhotosToTheQueueUseCaseLaunchFactory;
import com.landetro.express.di.modules.UseCaseModule_GetCashRegisterSettingsUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetChangeReasonsUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetClientAddressUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetClientByClientIdUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetClientsUseCaseChannelFactory;
import com.landetro.express.di.modules.UseCaseModule_GetCloseRouteUseCaseLaunchFactory;
import com.landetro.express.di.modules.UseCaseModule_GetContactByContactIdUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory;
import com.landetro.express.di.modules.UseCaseModule_GetCurrentAuthorizedUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory;
import com.landetro.express.di.modules.UseCaseModule_GetEventDescriptionUseCaseLaunchFactory;
import com.landetro.express.di.modules.UseCaseModule_GetGoodsUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetIsRoleAllowedUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetLocalRoleUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetLoggingLevelUseCaseChannelFactory;
import com.landetro.express.di.modules.UseCaseModule_GetLoginOrSolutionChangedUseCaseFlowFactory;
import com.landetro.express.di.modules.UseCaseModule_GetOrderChecklistUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetOrderPaymentUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetOrderPaymentUseCaseChannelFactory;
import com.landetro.express.di.modules.UseCaseModule_GetOrderStatusUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetOrderTotalsUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetOrderTotalsUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetReceiptCountFactory;
import com.landetro.express.di.modules.UseCaseModule_GetReceiptUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetRimUseCaseChannelFactory;
import com.landetro.express.di.modules.UseCaseModule_GetRouteInformationUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory;
import com.landetro.express.di.modules.UseCaseModule_GetSaveCashSumUseCaseLaunchFactory;
import com.landetro.express.di.modules.UseCaseModule_GetSaveReceiptUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetSearchPhotosInFilesystemUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetServicesUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory;
import com.landetro.express.di.modules.UseCaseModule_GetSyncInfoUseCaseChannelFactory;
import com.landetro.express.di.modules.UseCaseModule_GetUserCredentialUserCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_SaveCashRegisterSettingsUseCaseFactory;
import com.landetro.express.di.modules.UseCaseModule_SetContactUseCaseLaunchFactory;
import com.landetro.express.di.modules.UseCaseModule_SetLocalRoleUseCaseLaunchFactory;
import com.landetro.express.di.modules.UseCaseModule_SetOrderAsDoneStatusFactory;
import com.landetro.express.di.modules.UseCaseModule_SetOrderChecklistUseCaseLaunchFactory;
import com.landetro.express.di.modules.ViewModelModule;
import com.landetro.express.di.modules.ViewModelModule_GetReceiptViewModuleFactory;
import com.landetro.express.di.modules.ViewModelModule_GetViewModelFactoryFactory;
import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;
import com.landetro.express.gps.GPSCoroutineService;
import com.landetro.express.gps.GPSCoroutineService_MembersInjector;
import com.landetro.express.gps.GPSService;
import com.landetro.express.gps.GPSService_MembersInjector;
import com.landetro.express.gps.LocationWork;
import com.landetro.express.gps.LocationWork_MembersInjector;
import com.landetro.express.logger.Enrich;
import com.landetro.express.logger.LoggerContext;
import com.landetro.express.model.PhotoTransportWrapper;
import com.landetro.express.pushnotification.PushServiceWork;
import com.landetro.express.pushnotification.PushServiceWork_MembersInjector;
import com.landetro.express.pushnotification.PushService_MembersInjector;
import com.landetro.express.remote.abstractions.CredentialsManager;
import com.landetro.express.remote.abstractions.ElkTransport;
import com.landetro.express.remote.abstractions.RemoteReceiptTransport;
import com.landetro.express.remote.service.BackendService;
import com.landetro.express.remote.service.FiscalService;
import com.landetro.express.remote.service.LocationService;
import com.landetro.express.remote.service.LoginBackendService;
import com.landetro.express.remote.service.LoginService;
import com.landetro.express.remote.service.MessageService;
import com.landetro.express.remote.service.PhotoService;
import com.landetro.express.remote.service.PushService;
import com.landetro.express.remote.service.SynchronizationService;
import com.landetro.express.ui.about.AboutFragment;
import com.landetro.express.ui.about.AboutFragment_MembersInjector;
import com.landetro.express.ui.acquiring.AcquiringActivity;
import com.landetro.express.ui.adjustment.AdjustmentActivity;
import com.landetro.express.ui.authorization.AuthorizationActivity;
import com.landetro.express.ui.authorization.AuthorizationActivity_MembersInjector;
import com.landetro.express.ui.cashregistersettings.CashRegisterDoNotConnectFragment;
import com.landetro.express.ui.cashregistersettings.CashRegisterDoNotConnectFragment_MembersInjector;
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsActivity;
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider;
import com.landetro.express.ui.client.ClientActivity;
import com.landetro.express.ui.client.ClientsFragment;
import com.landetro.express.ui.client.ClientsFragment_MembersInjector;
import com.landetro.express.ui.contact.ContactActivity;
import com.landetro.express.ui.devicesettings.DevicesSettingsFragment;
import com.landetro.express.ui.devicesettings.DevicesSettingsFragment_MembersInjector;
import com.landetro.express.ui.main.MainActivity;
import com.landetro.express.ui.main.MainActivity_MembersInjector;
import com.landetro.express.ui.orderchecks.OrderChecklistActivity;
import com.landetro.express.ui.orderchecks.OrderChecklistActivity_MembersInjector;
import com.landetro.express.ui.orders.EmptyOrderListFragment;
import com.landetro.express.ui.orders.EmptyOrderListFragment_MembersInjector;
import com.landetro.express.ui.orders.ItemsFragmentActivity;
import com.landetro.express.ui.orders.ItemsFragmentActivity_MembersInjector;
import com.landetro.express.ui.orders.OrderListActivity;
import com.landetro.express.ui.orders.OrdersFragment;
import com.landetro.express.ui.orders.OrdersFragment_MembersInjector;
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemFragment;
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemFragment_MembersInjector;
import com.landetro.express.ui.orders.goodsandservices.GoodsAndServicesFragment;
import com.landetro.express.ui.orders.goodsandservices.GoodsAndServicesFragment_MembersInjector;
import com.landetro.express.ui.payment.PaymentActivity;
import com.landetro.express.ui.payment.PaymentActivity_MembersInjector;
import com.landetro.express.ui.photo.PhotoActivity;
import com.landetro.express.ui.photo.PhotoActivity_MembersInjector;
import com.landetro.express.ui.photo.PhotoIntentService;
import com.landetro.express.ui.photo.PhotoIntentService_MembersInjector;
import com.landetro.express.ui.receipt.ReceiptActivity;
import com.landetro.express.ui.receipt.old.ReceiptViewModel;
import com.landetro.express.ui.shiftinfo.ShiftInfoFragment;
import com.landetro.express.ui.shiftinfo.ShiftInfoFragment_MembersInjector;
import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository;
import com.landetro.express.usecases.gateways.ChangeReasonsRepository;
import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.FilesystemRepository;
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
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseFlow;
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUseCaseFlow;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;
import com.landetro.express.usecases.interactor.filesystem.AddPhotosToTheQueueUseCaseLaunch;
import com.landetro.express.usecases.interactor.filesystem.SearchPhotosInFilesystemUseCase;
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseFlow;
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseFlow;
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
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow;
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseFlow;
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync;
import com.landetro.express.utils.TimberElasticSearchTree;
import com.landetro.express.wrappers.LocationManagerWrapper;
import com.landetro.express.wrappers.ResourceProvider;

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
 * Instances can only come from Builder.build(), because the constructor is private. Each
 * DoubleCheck-scoped object is cached per component instance. Two components built from the same
 * Builder therefore share module objects but not those cached singletons, so the app should keep
 * one component if it wants one database and one HTTP client.
 */
@SuppressWarnings({
  "nullness:argument.type.incompatible",
  "nullness:assignment.type.incompatible",
  "nullness:method.invocation.invalid",
  "nullness:return.type.incompatible",
  "unchecked",
  "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Eight modules are stored because the public accessors and private get methods call their
  // factory methods on demand after construction. SyncModule, ApplicationModule,
  // InterceptorsModule, InformationModule, ResourceProviderModule, LoggerModule and
  // PermissionModule are used only inside initialize, so they are not kept as fields.
  private final RepositoryModule repositoryModule;

  // Each DAO get method passes this module together with the cached database from
  // landetroExpressDatabaseProvider, so every DAO is obtained from the same database instance.
  private final DatabaseModule databaseModule;

  // Every use-case get method calls a UseCaseModule factory method with this module and freshly
  // requested repositories, so use cases are never cached by the component.
  private final UseCaseModule useCaseModule;

  // The network-service and receipt-repository get methods pass this module straight to
  // GsonModule_GetGsonFactory.getGson instead of going through getGsonProvider. Both paths ask the
  // module each time, so any Gson reuse is up to GsonModule.
  private final GsonModule gsonModule;

  // Used after construction by getLocationManagerWrapper and the private
  // getAcquiringSettingsProvider method, which call the module on every request.
  private final ProviderModule providerModule;

  // Builds the Retrofit-backed services on demand: message, login, login backend, backend, fiscal,
  // push, location and photo services. Each call combines the shared OkHttpClient, where needed,
  // with Gson from gsonModule.
  private final NetworkModule networkModule;

  // Needed after construction only by getPhotoTransportWrapper, which wraps a freshly requested
  // PhotoService for the photo upload service.
  private final UploadFileModule uploadFileModule;

  // Used by getReceiptViewModel and getViewModelProviderFactory. Both call the module each time,
  // so every screen injection receives its own factory or view model.
  private final ViewModelModule viewModelModule;

  // Cached application Context from ApplicationModule. It is the root of the graph: the cache
  // file, database, device information, preferences, repositories, camera checker and logger
  // context all take it, so it is assigned first in initialize.
  private Provider<Context> contextProvider;

  // Cached cache-file location derived from the context. It exists only to feed cacheProvider;
  // nothing outside initialize reads it.
  private Provider<File> cacheFileProvider;

  // Cached OkHttp Cache built from the cache file. It is handed to the OkHttpClient factory, so
  // the shared client and the cache live together for the component's life.
  private Provider<Cache> cacheProvider;

  // Cached logging interceptor from InterceptorsModule. It is one of the five inputs to the shared
  // OkHttpClient.
  private Provider<HttpLoggingInterceptor> loggerInterceptorProvider;

  // Unscoped login service built from Gson only, with no dependency on the OkHttpClient. That lets
  // it be passed into the OkHttpClient factory without the client depending on itself.
  private Provider<LoginService> loginServiceProvider;

  // Unscoped, so each get() asks GsonModule again. Consumers wired in initialize (login service,
  // data saver, sync handlers, Retrofit, ELK transport) receive this provider rather than a fixed
  // instance.
  private Provider<Gson> getGsonProvider;

  // Cached network interceptor from InterceptorsModule, passed to the OkHttpClient factory next to
  // the logging interceptor.
  private Provider<Interceptor> networkInterceptorProvider;

  // Unscoped credential repository built from the context. The credentials manager, both sync
  // handlers and several use cases take this provider, while injection paths use the separate
  // getUserCredentialRepository method.
  private Provider<UserCredentialRepository> getUserCredentialRepositoryProvider;

  // Cached credentials manager built over the credential repository provider and fed into the
  // shared OkHttpClient.
  private Provider<CredentialsManager> credentialsManagerProvider;

  // Cached OkHttpClient shared by the main and ELK Retrofit instances, the synchronization
  // service, both sync handlers and every Retrofit service get method.
  private Provider<OkHttpClient> okHttpClientProvider;

  // Unscoped network status built from the context. Both sync handler factories receive this
  // provider.
  private Provider<NetworkStatus> networkStatusProvider;

  // Unscoped sync data saver built from Gson and the cached database. It is shared as a provider
  // by both sync handlers.
  private Provider<SyncDataSaver> getDataSaverProvider;

  // Unscoped synchronization service over the shared OkHttpClient and Gson. Only
  // getSyncHandlerProvider receives it; the BitMobile handler factory does not.
  private Provider<SynchronizationService> synchronizationServiceProvider;

  // Cached Callable producing a BaseSyncHandler. It is one of the two handler sources given to the
  // Synchronization factory.
  private Provider<Callable<BaseSyncHandler>> getSyncHandlerProvider;

  // Second cached handler Callable. It is built from the same inputs as getSyncHandlerProvider
  // minus the synchronization service.
  private Provider<Callable<BaseSyncHandler>> getBitMobileSyncHandlerProvider;

  // Unscoped Preference built from the context. It is given to the Synchronization factory
  // alongside both handler Callables.
  private Provider<Preference> getPreferenceProvider;

  // Cached Synchronization. Every injection that needs a sync object (main activity, orders
  // fragment, BaseActivity subclasses, shift info fragment, push service) reads this one provider,
  // so they all share one instance per component.
  private Provider<Synchronization> getSynchronizationProvider;

  // Cached main Retrofit over the shared OkHttpClient and Gson. Only the view-model factory
  // receives it.
  private Provider<Retrofit> retrofitProvider;

  // Cached ExecutionScheduler from ApplicationModule. The flow-style use cases and the
  // logging-level use case take it, so background work shares one scheduler.
  private Provider<ExecutionScheduler> getBackgroundSchedulerProvider;

  // Unscoped cash register settings repository built from the context. Both the get and save
  // settings use cases read through it.
  private Provider<CashRegisterSettingsRepository> getCashRegisterSettingsRepositoryProvider;

  // Unscoped read use case over the settings repository, consumed by
  // getCashRegisterSettingsProvider.
  private Provider<GetCashRegisterSettingsUseCase> getCashRegisterSettingsUseCaseProvider;

  // Unscoped write use case over the same repository, paired with the read use case in the
  // settings provider.
  private Provider<SaveCashRegisterSettingsUseCase> saveCashRegisterSettingsUseCaseProvider;

  // Unscoped settings provider combining the get and save use cases. Only the cached
  // external-devices provider consumes it.
  private Provider<CashRegisterSettingsProvider> getCashRegisterSettingsProvider;

  // Provider field used only inside initialize for the external-devices provider. The private
  // method with the same name serves the view-model factory separately.
  private Provider<AcquiringSettingsProvider> getAcquiringSettingsProvider;

  // Cached ExternalDevicesProvider built from the context, cash register settings and acquiring
  // settings. It is passed to the view-model factory on every injection, but the same instance is
  // reused.
  private Provider<ExternalDevicesProvider> getCashRegisterProvider;

  // Cached ResourceProvider over the context, passed to every view-model factory build.
  private Provider<ResourceProvider> resourceProvider;

  // Cached CameraChecker. The checklist and photo activities receive it directly, and the
  // private-folder photo provider is built on top of it.
  private Provider<CameraChecker> cameraCheckerProvider;

  // Cached photo provider over the context and camera checker, shared by OrderChecklistActivity,
  // PhotoActivity and PhotoIntentService.
  private Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider;

  // Cached device information built from the context. It is exposed publicly and used by sync
  // handlers, logging, push work and view models.
  private Provider<DeviceInformation> getDeviceInformationProvider;

  // Cached database built from the context. Every DAO get method, the data saver, sync handlers,
  // push service, location work and GPS services read this single instance.
  private Provider<LandetroExpressDatabase> landetroExpressDatabaseProvider;

  // Cached ELK transport over elkRetrofitProvider and Gson. Both the logger context and the
  // elastic search tree take it.
  private Provider<ElkTransport> elkTransportProvider;

  // Cached Retrofit for ELK built from the shared OkHttpClient provider. It is separate from
  // retrofitProvider and used only by the ELK transport.
  private Provider<Retrofit> elkRetrofitProvider;

  // Unscoped list of log enrichers built from the credential use case and device information, and
  // read by the logger context factory.
  private Provider<ArrayList<Enrich>> getEnrichersProvider;

  // Unscoped credential use case over the credential repository provider. The enrichers and the
  // elastic search tree take it.
  private Provider<GetUserCredentialUserCaseAsync> getUserCredentialUserCaseProvider;

  // Cached LoggerContext combining the context, ELK transport and enrichers. It is exposed
  // publicly and feeds the production Timber tree.
  private Provider<LoggerContext> loggerContextProvider;

  // Unscoped settings DAO provider used only to build the settings repository provider for
  // logging. The view-model factory instead calls the private getSettingsGetDao method.
  private Provider<SettingsGetDao> getSettingsGetDaoProvider;

  // Unscoped settings repository over the settings DAO provider. It exists to feed the
  // logging-level use case.
  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  // Unscoped logging-level flow use case over the scheduler and settings repository. Both Timber
  // trees take this provider.
  private Provider<GetLoggingLevelUseCaseFlow> getLoggingLevelUseCaseChannelProvider;

  // Cached Timber tree built from the logger context and logging-level flow, returned by
  // getProductionLoggerTree.
  private Provider<Timber.Tree> productionTimberTreeProvider;

  // Unscoped flow over the credential repository. It is consumed only by the elastic search tree.
  private Provider<GetUserCredentialUseCaseFlow> getLoginOrSolutionChangedUseCaseFlowProvider;

  // Cached elastic search tree built from the context, device information, ELK transport,
  // credential use case, logging-level flow and the login-or-solution flow.
  private Provider<TimberElasticSearchTree> elasticSearchLoggerTreeProvider;

  // Called only from Builder.build(), after build has replaced every optional null module with a
  // default instance. All fifteen modules therefore arrive non-null.
  private DaggerApplicationComponent(
      SyncModule syncModuleParam,
      NetworkModule networkModuleParam,
      ApplicationModule applicationModuleParam,
      InterceptorsModule interceptorsModuleParam,
      GsonModule gsonModuleParam,
      UseCaseModule useCaseModuleParam,
      RepositoryModule repositoryModuleParam,
      DatabaseModule databaseModuleParam,
      InformationModule informationModuleParam,
      ViewModelModule viewModelModuleParam,
      ProviderModule providerModuleParam,
      ResourceProviderModule resourceProviderModuleParam,
      LoggerModule loggerModuleParam,
      PermissionModule permissionModuleParam,
      UploadFileModule uploadFileModuleParam) {
    // Stores the eight modules needed later before initialize runs. initialize itself reads its
    // parameters rather than these fields, so the two steps could run in either order.
    this.repositoryModule = repositoryModuleParam;
    this.databaseModule = databaseModuleParam;
    this.useCaseModule = useCaseModuleParam;
    this.gsonModule = gsonModuleParam;
    this.providerModule = providerModuleParam;
    this.networkModule = networkModuleParam;
    this.viewModelModule = viewModelModuleParam;
    this.uploadFileModule = uploadFileModuleParam;
    // Passes all fifteen modules, including the seven that are not stored, because some providers
    // built here depend on modules that nothing else keeps.
    initialize(syncModuleParam, networkModuleParam, applicationModuleParam, interceptorsModuleParam, gsonModuleParam, useCaseModuleParam, repositoryModuleParam, databaseModuleParam, informationModuleParam, viewModelModuleParam, providerModuleParam, resourceProviderModuleParam, loggerModuleParam, permissionModuleParam, uploadFileModuleParam);
  }

  // Starts construction. Callers must set NetworkModule and ApplicationModule on the returned
  // Builder before build(), or build throws IllegalStateException.
  public static Builder builder() {
    return new Builder();
  }

  // Links provider fields only: each create() call stores the module and the Provider references
  // it is given, and no object is built until something calls get(). Each field must be assigned
  // before any later line passes it, or that factory would be handed null. The database provider,
  // for example, is assigned before the data saver that takes it. DoubleCheck.provider wraps a
  // factory so its first get() result is cached for the component's life.
  @SuppressWarnings("MethodLength")
  private void initialize(final SyncModule syncModuleParam, final NetworkModule networkModuleParam,
      final ApplicationModule applicationModuleParam,
      final InterceptorsModule interceptorsModuleParam, final GsonModule gsonModuleParam,
      final UseCaseModule useCaseModuleParam, final RepositoryModule repositoryModuleParam,
      final DatabaseModule databaseModuleParam, final InformationModule informationModuleParam,
      final ViewModelModule viewModelModuleParam, final ProviderModule providerModuleParam,
      final ResourceProviderModule resourceProviderModuleParam,
      final LoggerModule loggerModuleParam, final PermissionModule permissionModuleParam,
      final UploadFileModule uploadFileModuleParam) {
    // Assigned first because the cache file, credential repository, database, device information
    // and most later providers take contextProvider as input.
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(applicationModuleParam));
    // The cache file depends on the context, and the cache on the file. These two lines must stay
    // in this order ahead of the OkHttpClient line that consumes cacheProvider.
    this.cacheFileProvider = DoubleCheck.provider(NetworkModule_CacheFileFactory.create(networkModuleParam, contextProvider));
    this.cacheProvider = DoubleCheck.provider(NetworkModule_CacheFactory.create(networkModuleParam, cacheFileProvider));
    this.loggerInterceptorProvider = DoubleCheck.provider(InterceptorsModule_LoggerInterceptorFactory.create(interceptorsModuleParam));
    // Gson is left unscoped here, and the login service built on it is also unscoped. Both
    // therefore ask their modules again whenever the OkHttpClient or another consumer requests
    // them.
    this.getGsonProvider = GsonModule_GetGsonFactory.create(gsonModuleParam);
    this.loginServiceProvider = NetworkModule_LoginServiceFactory.create(networkModuleParam, getGsonProvider);
    this.networkInterceptorProvider = DoubleCheck.provider(InterceptorsModule_NetworkInterceptorFactory.create(interceptorsModuleParam));
    // The credential repository must exist before the credentials manager on the next line, which
    // wraps it. That manager in turn must exist before the OkHttpClient.
    this.getUserCredentialRepositoryProvider = RepositoryModule_GetUserCredentialRepositoryFactory.create(repositoryModuleParam, contextProvider);
    this.credentialsManagerProvider = DoubleCheck.provider(NetworkModule_CredentialsManagerFactory.create(networkModuleParam, getUserCredentialRepositoryProvider));
    // The shared client needs five inputs assigned above: cache, logging interceptor, login
    // service, network interceptor and credentials manager. Moving any of those assignments below
    // this line would hand null to the factory.
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, cacheProvider, loggerInterceptorProvider, loginServiceProvider, networkInterceptorProvider, credentialsManagerProvider));
    // The database is linked here, ahead of the data saver, sync handlers and settings DAO that
    // take it, even though its field is declared further down.
    this.landetroExpressDatabaseProvider = DoubleCheck.provider(DatabaseModule_LandetroExpressDatabaseFactory.create(databaseModuleParam, contextProvider));
    this.getDeviceInformationProvider = DoubleCheck.provider(InformationModule_GetDeviceInformationFactory.create(informationModuleParam, contextProvider));
    this.networkStatusProvider = NetworkModule_NetworkStatusFactory.create(networkModuleParam, contextProvider);
    // The data saver needs both Gson and the database provider, so it follows both. Sync handlers
    // on the next lines receive the same unscoped provider.
    this.getDataSaverProvider = DatabaseModule_GetDataSaverFactory.create(databaseModuleParam, getGsonProvider, landetroExpressDatabaseProvider);
    this.synchronizationServiceProvider = NetworkModule_SynchronizationServiceFactory.create(networkModuleParam, okHttpClientProvider, getGsonProvider);
    // The primary handler takes the synchronization service from the previous line plus the
    // client, database, device info, Gson, network status, data saver and credential repository
    // providers.
    this.getSyncHandlerProvider = DoubleCheck.provider(SyncModule_GetSyncHandlerFactory.create(syncModuleParam, okHttpClientProvider, landetroExpressDatabaseProvider, getDeviceInformationProvider, getGsonProvider, networkStatusProvider, getDataSaverProvider, getUserCredentialRepositoryProvider, synchronizationServiceProvider));
    // The BitMobile handler takes the same inputs as the primary handler except the
    // synchronization service.
    this.getBitMobileSyncHandlerProvider = DoubleCheck.provider(SyncModule_GetBitMobileSyncHandlerFactory.create(syncModuleParam, okHttpClientProvider, landetroExpressDatabaseProvider, getDeviceInformationProvider, getGsonProvider, networkStatusProvider, getDataSaverProvider, getUserCredentialRepositoryProvider));
    this.getPreferenceProvider = RepositoryModule_GetPreferenceFactory.create(repositoryModuleParam, contextProvider);
    // Synchronization depends on both cached handler Callables and Preference, so it is assigned
    // after all three.
    this.getSynchronizationProvider = DoubleCheck.provider(SyncModule_GetSynchronizationFactory.create(syncModuleParam, getSyncHandlerProvider, getBitMobileSyncHandlerProvider, getPreferenceProvider));
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, okHttpClientProvider, getGsonProvider));
    this.getBackgroundSchedulerProvider = DoubleCheck.provider(ApplicationModule_GetBackgroundSchedulerFactory.create(applicationModuleParam));
    this.getCashRegisterSettingsRepositoryProvider = RepositoryModule_GetCashRegisterSettingsRepositoryFactory.create(repositoryModuleParam, contextProvider);
    // The read and save settings use cases both wrap the same unscoped repository provider. The
    // settings provider then combines them on the following lines.
    this.getCashRegisterSettingsUseCaseProvider = UseCaseModule_GetCashRegisterSettingsUseCaseFactory.create(useCaseModuleParam, getCashRegisterSettingsRepositoryProvider);
    this.saveCashRegisterSettingsUseCaseProvider = UseCaseModule_SaveCashRegisterSettingsUseCaseFactory.create(useCaseModuleParam, getCashRegisterSettingsRepositoryProvider);
    this.getCashRegisterSettingsProvider = ProviderModule_GetCashRegisterSettingsProviderFactory.create(providerModuleParam, getCashRegisterSettingsUseCaseProvider, saveCashRegisterSettingsUseCaseProvider);
    this.getAcquiringSettingsProvider = ProviderModule_GetAcquiringSettingsProviderFactory.create(providerModuleParam, contextProvider);
    // The external-devices provider is cached, so the context, settings provider and acquiring
    // settings are drawn when it is first built; later calls reuse that result.
    this.getCashRegisterProvider = DoubleCheck.provider(ProviderModule_GetCashRegisterProviderFactory.create(providerModuleParam, contextProvider, getCashRegisterSettingsProvider, getAcquiringSettingsProvider));
    this.resourceProvider = DoubleCheck.provider(ResourceProviderModule_ResourceProviderFactory.create(resourceProviderModuleParam, contextProvider));
    this.cameraCheckerProvider = DoubleCheck.provider(PermissionModule_CameraCheckerFactory.create(permissionModuleParam, contextProvider));
    // The photo provider depends on the camera checker from the previous line, which must
    // therefore stay above it.
    this.privateFolderPhotoProvider = DoubleCheck.provider(UploadFileModule_PrivateFolderPhotoProviderFactory.create(uploadFileModuleParam, contextProvider, cameraCheckerProvider));
    // The ELK Retrofit and transport come before the logger context and elastic search tree that
    // take elkTransportProvider.
    this.elkRetrofitProvider = DoubleCheck.provider(NetworkModule_ElkRetrofitFactory.create(networkModuleParam, okHttpClientProvider));
    this.elkTransportProvider = DoubleCheck.provider(LoggerModule_ElkTransportFactory.create(loggerModuleParam, elkRetrofitProvider, getGsonProvider));
    this.getUserCredentialUserCaseProvider = UseCaseModule_GetUserCredentialUserCaseFactory.create(useCaseModuleParam, getUserCredentialRepositoryProvider);
    // The enrichers need the credential use case, linked on the previous line, and device
    // information from earlier.
    this.getEnrichersProvider = LoggerModule_GetEnrichersFactory.create(loggerModuleParam, getUserCredentialUserCaseProvider, getDeviceInformationProvider);
    this.loggerContextProvider = DoubleCheck.provider(LoggerModule_LoggerContextFactory.create(loggerModuleParam, contextProvider, elkTransportProvider, getEnrichersProvider));
    this.getSettingsGetDaoProvider = DatabaseModule_GetSettingsGetDaoFactory.create(databaseModuleParam, landetroExpressDatabaseProvider);
    this.getSettingsRepositoryProvider = RepositoryModule_GetSettingsRepositoryFactory.create(repositoryModuleParam, getSettingsGetDaoProvider);
    this.getLoggingLevelUseCaseChannelProvider = UseCaseModule_GetLoggingLevelUseCaseChannelFactory.create(useCaseModuleParam, getBackgroundSchedulerProvider, getSettingsRepositoryProvider);
    // The production tree waits for the logger context and the logging-level use case. The use
    // case in turn needs the settings DAO and repository linked just above it.
    this.productionTimberTreeProvider = DoubleCheck.provider(LoggerModule_ProductionTimberTreeFactory.create(loggerModuleParam, loggerContextProvider, getLoggingLevelUseCaseChannelProvider));
    this.getLoginOrSolutionChangedUseCaseFlowProvider = UseCaseModule_GetLoginOrSolutionChangedUseCaseFlowFactory.create(useCaseModuleParam, getUserCredentialRepositoryProvider);
    // Linked last because it draws on six earlier providers, including the ELK transport, the
    // logging-level flow and the login-or-solution flow.
    this.elasticSearchLoggerTreeProvider = DoubleCheck.provider(LoggerModule_ElasticSearchLoggerTreeFactory.create(loggerModuleParam, contextProvider, getDeviceInformationProvider, elkTransportProvider, getUserCredentialUserCaseProvider, getLoggingLevelUseCaseChannelProvider, getLoginOrSolutionChangedUseCaseFlowProvider));
  }

  // The first call triggers the whole chain behind Synchronization: both handler Callables, the
  // OkHttpClient with its cache and interceptors, and the database. Later calls return the cached
  // instance.
  @Override
  public Synchronization synchronization() {
    return getSynchronizationProvider.get();
  }

  // Returns the cached DeviceInformation. It is the same object given to sync handlers, logging
  // and the push worker.
  @Override
  public DeviceInformation getDeviceInformation() {
    return getDeviceInformationProvider.get();
  }

  // Each public inject overload hands its target to a private injectX method that sets the
  // target's fields. Java picks the overload from the argument's compile-time type, so an activity
  // passed as BaseActivity receives only BaseActivity's fields.
  @Override
  public void inject(AuthorizationActivity activity) {
    injectAuthorizationActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(OrdersFragment fragment) {
    injectOrdersFragment(fragment);
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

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
  public void inject(AboutFragment fragment) {
    injectAboutFragment(fragment);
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

  // Used for a BaseActivity reference. It fills only the view-model factory and Synchronization
  // fields that BaseActivity_MembersInjector knows about.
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

  // Written with its full package name because the imported PushService refers to the remote
  // service type used by getPushService.
  @Override
  public void inject(com.landetro.express.pushnotification.PushService service) {
    injectPushService(service);
  }

  @Override
  public void inject(ShiftInfoFragment fragment) {
    injectShiftInfoFragment(fragment);
  }

  @Override
  public void inject(GoodsAndServicesFragment fragment) {
    injectGoodsAndServicesFragment(fragment);
  }

  @Override
  public void inject(AdjustmentActivity activity) {
    injectAdjustmentActivity(activity);
  }

  @Override
  public void inject(PushServiceWork work) {
    injectPushServiceWork(work);
  }

  @Override
  public void inject(LocationWork work) {
    injectLocationWork(work);
  }

  @Override
  public void inject(GPSService service) {
    injectGPSService(service);
  }

  @Override
  public void inject(GPSCoroutineService service) {
    injectGPSCoroutineService(service);
  }

  @Override
  public void inject(PhotoIntentService service) {
    injectPhotoIntentService(service);
  }

  // Returns the cached database, the same instance every DAO and injected service uses.
  @Override
  public LandetroExpressDatabase getDb() {
    return landetroExpressDatabaseProvider.get();
  }

  // No cache: every call asks ProviderModule for a wrapper over the cached context.
  // getViewModelProviderFactory also calls this method, so each factory build requests its own
  // wrapper.
  @Override
  public LocationManagerWrapper getLocationManagerWrapper() {
    return ProviderModule_GetLocationManagerWrapperFactory.getLocationManagerWrapper(providerModule, contextProvider.get());
  }

  // Requests a receipt view model from ViewModelModule on every call, built from the cached
  // database and device information.
  @Override
  public ReceiptViewModel getReceiptViewModel() {
    return ViewModelModule_GetReceiptViewModuleFactory.getReceiptViewModule(viewModelModule, landetroExpressDatabaseProvider.get(), getDeviceInformationProvider.get());
  }

  // Returns the cached LoggerContext. Its first call also builds the ELK Retrofit, transport and
  // enrichers.
  @Override
  public LoggerContext getLoggerContext() {
    return loggerContextProvider.get();
  }

  // Returns the cached production tree. It is built once from the logger context and the
  // logging-level flow.
  @Override
  public Timber.Tree getProductionLoggerTree() {
    return productionTimberTreeProvider.get();
  }

  // Returns the cached elastic search tree built from six providers linked at the end of
  // initialize.
  @Override
  public TimberElasticSearchTree getElasticSearchLoggerTree() {
    return elasticSearchLoggerTreeProvider.get();
  }

  // A message service is requested from NetworkModule on each call. It uses the shared
  // OkHttpClient and Gson taken straight from gsonModule rather than getGsonProvider.
  @Override
  public MessageService getMessageService() {
    return NetworkModule_MessageServiceFactory.messageService(networkModule, okHttpClientProvider.get(), GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  // Requested fresh from RepositoryModule with the cached context on each call. Many use cases and
  // the push, location and GPS injections call it, so one view-model factory build triggers
  // several requests.
  private UserCredentialRepository getUserCredentialRepository() {
    return RepositoryModule_GetUserCredentialRepositoryFactory.getUserCredentialRepository(repositoryModule, contextProvider.get());
  }

  // Every DAO method follows this pattern: the DatabaseModule factory method applied to the one
  // cached database, so DAOs differ only in which part of that database they expose.
  private UserGetDao getUserGetDao() {
    return DatabaseModule_GetUserGetDaoFactory.getUserGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // Wraps a freshly requested UserGetDao. Route, client, order-count, receipt and push-work paths
  // all call it.
  private UserRepository getUserRepository() {
    return RepositoryModule_GetUserRepositoryFactory.getUserRepository(repositoryModule, getUserGetDao());
  }

  // Combines the user repository and credential repository to resolve the current authorized user.
  // Both are requested anew for this use case.
  private GetCurrentAuthorizedUserUseCaseAsync getGetCurrentAuthorizedUserUseCaseAsync() {
    return UseCaseModule_GetCurrentAuthorizedUseCaseFactory.getCurrentAuthorizedUseCase(useCaseModule, getUserRepository(), getUserCredentialRepository());
  }

  private OrderGetDao getOrderGetDao() {
    return DatabaseModule_GetOrderGetDaoFactory.getOrderGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private OrderSetDao getOrderSetDao() {
    return DatabaseModule_GetOrderSetDaoFactory.getOrderSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // Combines the order read and write DAOs. The view-model factory reaches this method through
  // many use cases in one build, and each call is a separate request to RepositoryModule.
  private OrderRepository getOrderRepository() {
    return RepositoryModule_GetOrderRepositoryFactory.getOrderRepository(repositoryModule, getOrderGetDao(), getOrderSetDao());
  }

  // Order status use case over a freshly requested order repository.
  private GetOrderStatusUseCaseAsync getGetOrderStatusUseCaseAsync() {
    return UseCaseModule_GetOrderStatusUseCaseFactory.getOrderStatusUseCase(useCaseModule, getOrderRepository());
  }

  private RoleGetDao getRoleGetDao() {
    return DatabaseModule_GetRoleGetDaoFactory.getRoleGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private SyncInfoGetDao getSyncInfoGetDao() {
    return DatabaseModule_GetSyncInfoGetDaoFactory.getSyncInfoGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // The role repository reads both the role DAO and the sync info DAO. It is paired with the
  // credential repository in the role-permission use case that follows.
  private RoleRepository getRoleRepository() {
    return RepositoryModule_GetRoleRepositoryFactory.getRoleRepository(repositoryModule, getRoleGetDao(), getSyncInfoGetDao());
  }

  // Combines the role repository and credential repository for the role-permission check passed to
  // the view-model factory.
  private GetIsRoleEnableUseCaseAsync getGetIsRoleEnableUseCaseAsync() {
    return UseCaseModule_GetIsRoleAllowedUseCaseFactory.getIsRoleAllowedUseCase(useCaseModule, getRoleRepository(), getUserCredentialRepository());
  }

  private NomenclatureGetDao getNomenclatureGetDao() {
    return DatabaseModule_GetNomenclatureGetDaoFactory.getNomenclatureGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private NomenclatureSetDao getNomenclatureSetDao() {
    return DatabaseModule_GetNomenclatureSetDaoFactory.getNomenclatureSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // Combines the nomenclature read and write DAOs. The goods, services, SKU, rim, status-setting
  // and receipt use cases each request their own repository.
  private NomenclatureRepository getNomenclatureRepository() {
    return RepositoryModule_GetNomenclatureRepositoryFactory.getNomenclatureRepository(repositoryModule, getNomenclatureGetDao(), getNomenclatureSetDao());
  }

  private GetGoodsUseCaseAsync getGetGoodsUseCaseAsync() {
    return UseCaseModule_GetGoodsUseCaseFactory.getGoodsUseCase(useCaseModule, getNomenclatureRepository());
  }

  private GetServicesUseCaseAsync getGetServicesUseCaseAsync() {
    return UseCaseModule_GetServicesUseCaseFactory.getServicesUseCase(useCaseModule, getNomenclatureRepository());
  }

  private ReceiptGetDao getReceiptGetDao() {
    return DatabaseModule_GetReceiptGetDaoFactory.getReceiptGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private ReceiptSetDao getReceiptSetDao() {
    return DatabaseModule_GetReceiptSetDaoFactory.getReceiptSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // Unlike the other repositories, this one also takes Gson, obtained from gsonModule on each
  // call, along with both receipt DAOs.
  private ReceiptRepository getReceiptRepository() {
    return RepositoryModule_GetReceiptRepositoryFactory.getReceiptRepository(repositoryModule, getReceiptGetDao(), getReceiptSetDao(), GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  private SaveReceiptUseCaseLaunch getSaveReceiptUseCaseLaunch() {
    return UseCaseModule_GetSaveReceiptUseCaseFactory.getSaveReceiptUseCase(useCaseModule, getReceiptRepository());
  }

  // The flow-style use cases take the cached background scheduler, so every flow built for a
  // factory runs on the same scheduler.
  private GetOrderTotalsUseCaseFlow getGetOrderTotalsUseCaseFlow() {
    return UseCaseModule_GetOrderTotalsUseCaseFactory.getOrderTotalsUseCase(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository());
  }

  // Event description flow over the scheduler plus both the order and receipt repositories.
  private GetEventDescriptionUseCaseFlow getGetEventDescriptionUseCaseFlow() {
    return UseCaseModule_GetEventDescriptionUseCaseLaunchFactory.getEventDescriptionUseCaseLaunch(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository(), getReceiptRepository());
  }

  private SyncInfoRepository getSyncInfoRepository() {
    return RepositoryModule_GetSyncInfoRepositoryFactory.getSyncInfoRepository(repositoryModule, getSyncInfoGetDao());
  }

  private GetSyncInfoUseCaseFlow getGetSyncInfoUseCaseFlow() {
    return UseCaseModule_GetSyncInfoUseCaseChannelFactory.getSyncInfoUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getSyncInfoRepository());
  }

  private GetCountOfNewOrdersUseCaseFlow getGetCountOfNewOrdersUseCaseFlow() {
    // The new-order count flow needs the order, user and credential repositories together with the
    // scheduler.
    return UseCaseModule_GetCountOfNewOrdersUseCaseChannelFactory.getCountOfNewOrdersUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository(), getUserRepository(), getUserCredentialRepository());
  }

  private GetOrderChecklistUseCaseAsync getGetOrderChecklistUseCaseAsync() {
    return UseCaseModule_GetOrderChecklistUseCaseFactory.getOrderChecklistUseCase(useCaseModule, getOrderRepository());
  }

  private SetOrderChecklistUseCaseLaunch getSetOrderChecklistUseCaseLaunch() {
    return UseCaseModule_SetOrderChecklistUseCaseLaunchFactory.setOrderChecklistUseCaseLaunch(useCaseModule, getOrderRepository());
  }

  private EnumGetDao getEnumGetDao() {
    return DatabaseModule_GetEnumGetDaoFactory.getEnumGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private EnumRepository getEnumRepository() {
    return RepositoryModule_GetEnumRepositoryFactory.getEnumRepository(repositoryModule, getEnumGetDao());
  }

  private RouteGetDao getRouteGetDao() {
    return DatabaseModule_GetRouteGetDaoFactory.getRouteGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private RouteSetDao getRouteSetDao() {
    return DatabaseModule_GetRouteSetDaoFactory.getRouteSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private SettingsGetDao getSettingsGetDao() {
    return DatabaseModule_GetSettingsGetDaoFactory.getSettingsGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // The route repository combines the route read and write DAOs with the settings DAO, so settings
  // reads here go through the same cached database.
  private RouteRepository getRouteRepository() {
    return RepositoryModule_GetRouteRepositoryFactory.getRouteRepository(repositoryModule, getRouteGetDao(), getRouteSetDao(), getSettingsGetDao());
  }

  private SettingsRepository getSettingsRepository() {
    return RepositoryModule_GetSettingsRepositoryFactory.getSettingsRepository(repositoryModule, getSettingsGetDao());
  }

  // The widest use case here apart from the receipt use case: it combines the credential, user,
  // order, enum, nomenclature, route and settings repositories, each requested fresh for this
  // call.
  private SetEventStatusUseCaseLaunch getSetEventStatusUseCaseLaunch() {
    return UseCaseModule_SetOrderAsDoneStatusFactory.setOrderAsDoneStatus(useCaseModule, getUserCredentialRepository(), getUserRepository(), getOrderRepository(), getEnumRepository(), getNomenclatureRepository(), getRouteRepository(), getSettingsRepository());
  }

  private ClientGetDao getClientGetDao() {
    return DatabaseModule_GetClientGetDaoFactory.getClientGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private ClientSetDao getClientSetDao() {
    return DatabaseModule_GetClientSetDaoFactory.getClientSetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // The client repository takes the order read DAO as well as both client DAOs, so client lookups
  // can use order data from the same database.
  private ClientRepository getClientRepository() {
    return RepositoryModule_GetClientRepositoryFactory.getClientRepository(repositoryModule, getOrderGetDao(), getClientGetDao(), getClientSetDao());
  }

  private GetClientsUseCaseFlow getGetClientsUseCaseFlow() {
    // The clients flow adds the user and credential repositories to the client repository, with
    // the shared scheduler.
    return UseCaseModule_GetClientsUseCaseChannelFactory.getClientsUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getClientRepository(), getUserRepository(), getUserCredentialRepository());
  }

  private GetClientByClientIdUseCaseAsync getGetClientByClientIdUseCaseAsync() {
    return UseCaseModule_GetClientByClientIdUseCaseAsyncFactory.getClientByClientIdUseCaseAsync(useCaseModule, getClientRepository());
  }

  private GetContactsByClientIdUseCaseAsync getGetContactsByClientIdUseCaseAsync() {
    return UseCaseModule_GetContactsByClientIdUseCaseAsyncFactory.getContactsByClientIdUseCaseAsync(useCaseModule, getClientRepository());
  }

  private GetContactByContactIdUseCaseAsync getGetContactByContactIdUseCaseAsync() {
    return UseCaseModule_GetContactByContactIdUseCaseAsyncFactory.getContactByContactIdUseCaseAsync(useCaseModule, getClientRepository());
  }

  private GetClientAddressByOrderIdUseCaseAsync getGetClientAddressByOrderIdUseCaseAsync() {
    return UseCaseModule_GetClientAddressUseCaseAsyncFactory.getClientAddressUseCaseAsync(useCaseModule, getClientRepository());
  }

  private GetOrderPaymentUseCaseFlow getGetOrderPaymentUseCaseFlow() {
    return UseCaseModule_GetOrderPaymentUseCaseChannelFactory.getOrderPaymentUseCaseChannel(useCaseModule, getBackgroundSchedulerProvider.get(), getOrderRepository());
  }

  private SetContactUseCaseLaunch getSetContactUseCaseLaunch() {
    return UseCaseModule_SetContactUseCaseLaunchFactory.setContactUseCaseLaunch(useCaseModule, getClientRepository());
  }

  private GetSkuFromEventServiceMaterialsUseCaseFlow getGetSkuFromEventServiceMaterialsUseCaseFlow() {
    return UseCaseModule_GetSkuFromEventServiceMaterialsUseCaseChannelFactory.getSkuFromEventServiceMaterialsUseCaseChannel(useCaseModule, getNomenclatureRepository(), getBackgroundSchedulerProvider.get());
  }

  private GetRimUseCaseFlow getGetRimUseCaseFlow() {
    return UseCaseModule_GetRimUseCaseChannelFactory.getRimUseCaseChannel(useCaseModule, getNomenclatureRepository(), getBackgroundSchedulerProvider.get());
  }

  private GetReceiptUseCaseAsync getGetReceiptUseCaseAsync() {
    // The receipt use case draws on nine repositories: nomenclature, order, receipt, enum, client,
    // route, credential, user and settings. Each one triggers its own RepositoryModule call and
    // DAO requests.
    return UseCaseModule_GetReceiptUseCaseAsyncFactory.getReceiptUseCaseAsync(useCaseModule, getNomenclatureRepository(), getOrderRepository(), getReceiptRepository(), getEnumRepository(), getClientRepository(), getRouteRepository(), getUserCredentialRepository(), getUserRepository(), getSettingsRepository());
  }

  // Distinct from the field of the same name: this method asks ProviderModule on every call for
  // the view-model factory, while the field feeds only the cached external-devices provider.
  private AcquiringSettingsProvider getAcquiringSettingsProvider() {
    return ProviderModule_GetAcquiringSettingsProviderFactory.getAcquiringSettingsProvider(providerModule, contextProvider.get());
  }

  // The login backend service uses Gson only, with no OkHttpClient, matching the unscoped
  // loginServiceProvider wiring.
  private LoginBackendService getLoginBackendService() {
    return NetworkModule_LoginBackendServiceFactory.loginBackendService(networkModule, GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  // The backend service combines Gson, a fresh credential repository and a fresh login backend
  // service.
  private BackendService getBackendService() {
    return NetworkModule_RemoteRegistratorServiceFactory.remoteRegistratorService(networkModule, GsonModule_GetGsonFactory.getGson(gsonModule), getUserCredentialRepository(), getLoginBackendService());
  }

  // The fiscal service is built over the shared OkHttpClient. It is requested both here for the
  // remote transport and separately as a direct view-model factory argument.
  private FiscalService getFiscalService() {
    return NetworkModule_FiscalServiceFactory.fiscalService(networkModule, okHttpClientProvider.get(), GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  // Combines a backend service and a fiscal service, each requested fresh, into the receipt
  // transport handed to the view-model factory.
  private RemoteReceiptTransport getRemoteReceiptTransport() {
    return NetworkModule_GetRemoteImplFactory.getRemoteImpl(networkModule, getBackendService(), getFiscalService());
  }

  // Built from the context rather than the database. The get, set and delete local-role use cases
  // each request their own instance.
  private LocalRoleRepository getLocalRoleRepository() {
    return RepositoryModule_GetLocalRoleRepositoryFactory.getLocalRoleRepository(repositoryModule, contextProvider.get());
  }

  private GetLocalRoleUseCaseAsync getGetLocalRoleUseCaseAsync() {
    return UseCaseModule_GetLocalRoleUseCaseAsyncFactory.getLocalRoleUseCaseAsync(useCaseModule, getLocalRoleRepository());
  }

  private SetLocalRoleUseCaseLaunch getSetLocalRoleUseCaseLaunch() {
    return UseCaseModule_SetLocalRoleUseCaseLaunchFactory.setLocalRoleUseCaseLaunch(useCaseModule, getLocalRoleRepository());
  }

  private DeleteLocalRoleUseCaseLaunch getDeleteLocalRoleUseCaseLaunch() {
    return UseCaseModule_GetDeleteLocalRoleUseCaseLaunchFactory.getDeleteLocalRoleUseCaseLaunch(useCaseModule, getLocalRoleRepository());
  }

  private GetReceiptCountUseCaseAsync getGetReceiptCountUseCaseAsync() {
    return UseCaseModule_GetReceiptCountFactory.getReceiptCount(useCaseModule, getReceiptRepository());
  }

  private ChangeReasonsGetDao getChangeReasonsGetDao() {
    return DatabaseModule_GetChangeReasonsGetDaoFactory.getChangeReasonsGetDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  private ChangeReasonsRepository getChangeReasonsRepository() {
    return RepositoryModule_GetChangeReasonsRepositoryFactory.getChangeReasonsRepository(repositoryModule, getChangeReasonsGetDao(), getSyncInfoGetDao());
  }

  private GetChangeReasonsUseCaseAsync getGetChangeReasonsUseCaseAsync() {
    return UseCaseModule_GetChangeReasonsUseCaseAsyncFactory.getChangeReasonsUseCaseAsync(useCaseModule, getChangeReasonsRepository());
  }

  // Save cash sum, route-is-open, close route and route information all combine the route, enum or
  // credential and user repositories, each requested per call.
  private SaveCashSumUseCaseLaunch getSaveCashSumUseCaseLaunch() {
    return UseCaseModule_GetSaveCashSumUseCaseLaunchFactory.getSaveCashSumUseCaseLaunch(useCaseModule, getRouteRepository(), getEnumRepository(), getUserCredentialRepository(), getUserRepository());
  }

  private RouteIsOpenUseCaseAsync getRouteIsOpenUseCaseAsync() {
    return UseCaseModule_GetRouteIsOpenUseCaseAsyncFactory.getRouteIsOpenUseCaseAsync(useCaseModule, getRouteRepository(), getUserCredentialRepository(), getUserRepository());
  }

  private CloseRouteUseCaseLaunch getCloseRouteUseCaseLaunch() {
    return UseCaseModule_GetCloseRouteUseCaseLaunchFactory.getCloseRouteUseCaseLaunch(useCaseModule, getRouteRepository(), getEnumRepository(), getUserCredentialRepository(), getUserRepository());
  }

  private RouteInformationUseCaseAsync getRouteInformationUseCaseAsync() {
    return UseCaseModule_GetRouteInformationUseCaseAsyncFactory.getRouteInformationUseCaseAsync(useCaseModule, getRouteRepository(), getEnumRepository(), getUserCredentialRepository(), getUserRepository());
  }

  // Asks NetworkModule for a login service with Gson from gsonModule. This is separate from
  // loginServiceProvider, which feeds the OkHttpClient.
  private LoginService getLoginService() {
    return NetworkModule_LoginServiceFactory.loginService(networkModule, GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  // Preference requested from RepositoryModule with the cached context. The unscoped
  // getPreferenceProvider used by Synchronization calls the same module method.
  private Preference getPreference() {
    return RepositoryModule_GetPreferenceFactory.getPreference(repositoryModule, contextProvider.get());
  }

  private PhotoDao getPhotoDao() {
    return DatabaseModule_GetPhotoDaoFactory.getPhotoDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // Combines the cached context with a photo DAO. The photo search and queue use cases each
  // request their own repository.
  private FilesystemRepository getFilesystemRepository() {
    return RepositoryModule_GetFilesystemRepositoryFactory.getFilesystemRepository(repositoryModule, contextProvider.get(), getPhotoDao());
  }

  private SearchPhotosInFilesystemUseCase getSearchPhotosInFilesystemUseCase() {
    return UseCaseModule_GetSearchPhotosInFilesystemUseCaseFactory.getSearchPhotosInFilesystemUseCase(useCaseModule, getFilesystemRepository());
  }

  private AddPhotosToTheQueueUseCaseLaunch getAddPhotosToTheQueueUseCaseLaunch() {
    return UseCaseModule_GetAddPhotosToTheQueueUseCaseLaunchFactory.getAddPhotosToTheQueueUseCaseLaunch(useCaseModule, getFilesystemRepository());
  }

  private GetOrderPaymentUseCaseAsync getGetOrderPaymentUseCaseAsync() {
    return UseCaseModule_GetOrderPaymentUseCaseAsyncFactory.getOrderPaymentUseCaseAsync(useCaseModule, getOrderRepository());
  }

  private GetOrderTotalsUseCaseAsync getGetOrderTotalsUseCaseAsync() {
    return UseCaseModule_GetOrderTotalsUseCaseAsyncFactory.getOrderTotalsUseCaseAsync(useCaseModule, getOrderRepository());
  }

  // Calls ViewModelModule with 53 arguments in a fixed order that must match the module's
  // parameter list. Cached objects (database, device info, Retrofit, scheduler, context, external
  // devices, resource provider) are reused, but every use case, repository, DAO and service is
  // requested again. Each inject method that sets a factory calls this method, so two screens
  // receive separate factory instances.
  private ViewModelProvider.Factory getViewModelProviderFactory() {
    return ViewModelModule_GetViewModelFactoryFactory.getViewModelFactory(viewModelModule, landetroExpressDatabaseProvider.get(), getDeviceInformationProvider.get(), retrofitProvider.get(), getBackgroundSchedulerProvider.get(), getUserCredentialRepository(), contextProvider.get(), getCashRegisterProvider.get(), getGetCurrentAuthorizedUserUseCaseAsync(), getGetOrderStatusUseCaseAsync(), getGetIsRoleEnableUseCaseAsync(), getGetGoodsUseCaseAsync(), getGetServicesUseCaseAsync(), getSaveReceiptUseCaseLaunch(), getGetOrderTotalsUseCaseFlow(), getGetEventDescriptionUseCaseFlow(), getGetSyncInfoUseCaseFlow(), getGetCountOfNewOrdersUseCaseFlow(), getGetOrderChecklistUseCaseAsync(), getSetOrderChecklistUseCaseLaunch(), getSetEventStatusUseCaseLaunch(), getGetClientsUseCaseFlow(), getGetClientByClientIdUseCaseAsync(), getGetContactsByClientIdUseCaseAsync(), getGetContactByContactIdUseCaseAsync(), getGetClientAddressByOrderIdUseCaseAsync(), getGetOrderPaymentUseCaseFlow(), getSetContactUseCaseLaunch(), getGetSkuFromEventServiceMaterialsUseCaseFlow(), getGetRimUseCaseFlow(), getGetReceiptUseCaseAsync(), getAcquiringSettingsProvider(), getRemoteReceiptTransport(), getGetLocalRoleUseCaseAsync(), getSetLocalRoleUseCaseLaunch(), getDeleteLocalRoleUseCaseLaunch(), getGetReceiptCountUseCaseAsync(), getGetChangeReasonsUseCaseAsync(), getSaveCashSumUseCaseLaunch(), getRouteIsOpenUseCaseAsync(), getCloseRouteUseCaseLaunch(), getRouteInformationUseCaseAsync(), getSettingsGetDao(), getClientGetDao(), resourceProvider.get(), getLoginService(), getFiscalService(), getPreference(), getLocationManagerWrapper(), getReceiptRepository(), getSearchPhotosInFilesystemUseCase(), getAddPhotosToTheQueueUseCaseLaunch(), getGetOrderPaymentUseCaseAsync(), getGetOrderTotalsUseCaseAsync());
  }

  // Push service over the shared OkHttpClient and Gson from gsonModule, requested fresh for each
  // push worker injection.
  private PushService getPushService() {
    return NetworkModule_PushServiceRetrofitFactory.pushServiceRetrofit(networkModule, okHttpClientProvider.get(), GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  // Location service built the same way. GPSService and GPSCoroutineService each request their
  // own.
  private LocationService getLocationService() {
    return NetworkModule_LocationServiceFactory.locationService(networkModule, okHttpClientProvider.get(), GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  // The authorization screen receives only a view-model factory. No Synchronization is injected
  // here.
  private AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity instance) {
    AuthorizationActivity_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  // Receives both the cached Synchronization and a fresh view-model factory through its own
  // injector rather than BaseActivity's.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectSync(instance, getSynchronizationProvider.get());
    MainActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  // Same pair as MainActivity: the shared Synchronization and a freshly built factory.
  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    OrdersFragment_MembersInjector.injectSync(instance, getSynchronizationProvider.get());
    OrdersFragment_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  // Uses BaseActivity_MembersInjector, so it fills the factory and Synchronization fields declared
  // in BaseActivity. ReceiptActivity, CashRegisterSettingsActivity, ClientActivity,
  // ContactActivity, AcquiringActivity and AdjustmentActivity are injected the same way.
  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  // Only a view-model factory is set. The items, add-or-edit, payment, device settings, about and
  // goods-and-services screens follow the same single-field pattern.
  private ItemsFragmentActivity injectItemsFragmentActivity(ItemsFragmentActivity instance) {
    ItemsFragmentActivity_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private AddOrEditItemFragment injectAddOrEditItemFragment(AddOrEditItemFragment instance) {
    AddOrEditItemFragment_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    PaymentActivity_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private ReceiptActivity injectReceiptActivity(ReceiptActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  private DevicesSettingsFragment injectDevicesSettingsFragment(DevicesSettingsFragment instance) {
    DevicesSettingsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private CashRegisterSettingsActivity injectCashRegisterSettingsActivity(
      CashRegisterSettingsActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  private CashRegisterDoNotConnectFragment injectCashRegisterDoNotConnectFragment(
      CashRegisterDoNotConnectFragment instance) {
    CashRegisterDoNotConnectFragment_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  // Besides the factory, receives the cached camera checker and photo provider. These are the same
  // instances PhotoActivity and PhotoIntentService get.
  private OrderChecklistActivity injectOrderChecklistActivity(OrderChecklistActivity instance) {
    OrderChecklistActivity_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    OrderChecklistActivity_MembersInjector.injectCameraChecker(instance, cameraCheckerProvider.get());
    OrderChecklistActivity_MembersInjector.injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
    return instance;
  }

  // Fills the two BaseActivity fields: a new factory and the shared Synchronization.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  // Gets the BaseActivity fields first, then its own camera checker and photo provider.
  private PhotoActivity injectPhotoActivity(PhotoActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    PhotoActivity_MembersInjector.injectCameraChecker(instance, cameraCheckerProvider.get());
    PhotoActivity_MembersInjector.injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
    return instance;
  }

  private ClientsFragment injectClientsFragment(ClientsFragment instance) {
    ClientsFragment_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private EmptyOrderListFragment injectEmptyOrderListFragment(EmptyOrderListFragment instance) {
    EmptyOrderListFragment_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private ClientActivity injectClientActivity(ClientActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  private ContactActivity injectContactActivity(ContactActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  private AcquiringActivity injectAcquiringActivity(AcquiringActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  // The push notification service receives the shared Synchronization and database but no
  // view-model factory.
  private com.landetro.express.pushnotification.PushService injectPushService(
      com.landetro.express.pushnotification.PushService instance) {
    PushService_MembersInjector.injectSync(instance, getSynchronizationProvider.get());
    PushService_MembersInjector.injectDb(instance, landetroExpressDatabaseProvider.get());
    return instance;
  }

  // The shift info fragment uses its own injector for both the factory and the shared
  // Synchronization.
  private ShiftInfoFragment injectShiftInfoFragment(ShiftInfoFragment instance) {
    ShiftInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    ShiftInfoFragment_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  private GoodsAndServicesFragment injectGoodsAndServicesFragment(
      GoodsAndServicesFragment instance) {
    GoodsAndServicesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelProviderFactory());
    return instance;
  }

  private AdjustmentActivity injectAdjustmentActivity(AdjustmentActivity instance) {
    BaseActivity_MembersInjector.injectFactory(instance, getViewModelProviderFactory());
    BaseActivity_MembersInjector.injectSynchronization(instance, getSynchronizationProvider.get());
    return instance;
  }

  // The push worker gets a fresh push service, credential and user repositories, and the cached
  // device information, with no view-model factory.
  private PushServiceWork injectPushServiceWork(PushServiceWork instance) {
    PushServiceWork_MembersInjector.injectPushService(instance, getPushService());
    PushServiceWork_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    PushServiceWork_MembersInjector.injectUserRepository(instance, getUserRepository());
    PushServiceWork_MembersInjector.injectDeviceInfo(instance, getDeviceInformationProvider.get());
    return instance;
  }

  // The location worker receives a credential repository and the cached database.
  private LocationWork injectLocationWork(LocationWork instance) {
    LocationWork_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    LocationWork_MembersInjector.injectDatabase(instance, landetroExpressDatabaseProvider.get());
    return instance;
  }

  // GPSService and GPSCoroutineService get identical sets: a credential repository, the cached
  // database and a freshly requested location service.
  private GPSService injectGPSService(GPSService instance) {
    GPSService_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    GPSService_MembersInjector.injectDatabase(instance, landetroExpressDatabaseProvider.get());
    GPSService_MembersInjector.injectLocationService(instance, getLocationService());
    return instance;
  }

  private GPSCoroutineService injectGPSCoroutineService(GPSCoroutineService instance) {
    GPSCoroutineService_MembersInjector.injectUserCredentialRepository(instance, getUserCredentialRepository());
    GPSCoroutineService_MembersInjector.injectDatabase(instance, landetroExpressDatabaseProvider.get());
    GPSCoroutineService_MembersInjector.injectLocationService(instance, getLocationService());
    return instance;
  }

  // Wraps a fresh PhotoService in the UploadFileModule transport. It is used only for
  // PhotoIntentService.
  private PhotoTransportWrapper getPhotoTransportWrapper() {
    return UploadFileModule_GetPhotoTransportFactory.getPhotoTransport(uploadFileModule, getPhotoService());
  }

  private PhotoService getPhotoService() {
    return NetworkModule_PhotoServiceFactory.photoService(networkModule, okHttpClientProvider.get(), GsonModule_GetGsonFactory.getGson(gsonModule));
  }

  // Photo sync DAO from the cached database, injected into PhotoIntentService alongside the plain
  // photo DAO.
  private PhotoSyncDao getPhotoSyncDao() {
    return DatabaseModule_GetPhotoSyncDaoFactory.getPhotoSyncDao(databaseModule, landetroExpressDatabaseProvider.get());
  }

  // The photo upload service receives the cached photo provider, a new transport wrapper and both
  // photo DAOs, all reading the same database.
  private PhotoIntentService injectPhotoIntentService(PhotoIntentService instance) {
    PhotoIntentService_MembersInjector.injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
    PhotoIntentService_MembersInjector.injectPhotoTransportWrapper(instance, getPhotoTransportWrapper());
    PhotoIntentService_MembersInjector.injectPhotoDao(instance, getPhotoDao());
    PhotoIntentService_MembersInjector.injectPhotoSyncDao(instance, getPhotoSyncDao());
    return instance;
  }

  // Collects modules before construction. Setters can be called in any order, and a repeated
  // setter call replaces the earlier module.
  public static final class Builder {
    /**
     * Each module field starts null. build() either fills it with a default instance or rejects
     * the missing required module.
     */
    private SyncModule syncModule;

    private NetworkModule networkModule;

    private ApplicationModule applicationModule;

    private InterceptorsModule interceptorsModule;

    private GsonModule gsonModule;

    private UseCaseModule useCaseModule;

    private RepositoryModule repositoryModule;

    private DatabaseModule databaseModule;

    private InformationModule informationModule;

    private ViewModelModule viewModelModule;

    private ProviderModule providerModule;

    private ResourceProviderModule resourceProviderModule;

    private LoggerModule loggerModule;

    private PermissionModule permissionModule;

    private UploadFileModule uploadFileModule;

    /**
     * Private, so builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Every setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException. A null can therefore only mean "not set", never an explicit null, and
     * returning this allows chained calls.
     */
    public Builder syncModule(SyncModule syncModule) {
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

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

    public Builder resourceProviderModule(ResourceProviderModule resourceProviderModule) {
      this.resourceProviderModule = Preconditions.checkNotNull(resourceProviderModule);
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
     * Calling build() twice yields two components. The defaults assigned into the builder's fields
     * on the first call are reused on the second, so both components share module objects but each
     * keeps its own cached singletons.
     */
    public ApplicationComponent build() {
      // SyncModule and the other optional modules are default-constructed when missing.
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      // NetworkModule and ApplicationModule have no default. If either is missing, build() throws
      // IllegalStateException with the class's canonical name followed by " must be set", such as
      // "com.landetro.express.di.modules.NetworkModule must be set".
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The remaining checks give InterceptorsModule, GsonModule, UseCaseModule, RepositoryModule,
      // DatabaseModule, InformationModule, ViewModelModule, ProviderModule,
      // ResourceProviderModule, LoggerModule, PermissionModule and UploadFileModule a new instance
      // when unset.
      if (interceptorsModule == null) {
        this.interceptorsModule = new InterceptorsModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (informationModule == null) {
        this.informationModule = new InformationModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      if (resourceProviderModule == null) {
        this.resourceProviderModule = new ResourceProviderModule();
      }
      if (loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (uploadFileModule == null) {
        this.uploadFileModule = new UploadFileModule();
      }
      // At this point all fifteen fields are non-null. The argument order must match the private
      // constructor's parameter order, since several modules could otherwise be swapped only by
      // type.
      return new DaggerApplicationComponent(syncModule, networkModule, applicationModule, interceptorsModule, gsonModule, useCaseModule, repositoryModule, databaseModule, informationModule, viewModelModule, providerModule, resourceProviderModule, loggerModule, permissionModule, uploadFileModule);
    }
  }
}
