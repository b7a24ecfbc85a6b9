/*
 * Declares the Dagger component that builds the app's object graph from ten modules. Some objects
 * are exposed directly as provision properties and one provision function, so code can pull them
 * from the graph. The inject overloads fill the @Inject members of activities, fragments, services
 * and workers, which Android creates itself rather than Dagger. Each such object must be passed to
 * its overload before any injected member is read.
 */
package com.landetro.express.di

import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.base.BaseActivity
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.di.modules.InformationModule
import com.landetro.express.di.modules.LoggerModule
import com.landetro.express.di.modules.PermissionModule
import com.landetro.express.di.modules.ProviderModule
import com.landetro.express.di.modules.RepositoryModule
import com.landetro.express.di.modules.SyncModule
import com.landetro.express.di.modules.UploadFileModule
import com.landetro.express.di.modules.UseCaseModule
import com.landetro.express.di.modules.ViewModelModule
import com.landetro.express.gps.GPSCoroutineService
import com.landetro.express.gps.GPSService
import com.landetro.express.gps.LocationWork
import com.landetro.express.logger.LoggerContext
import com.landetro.express.pushnotification.PushService
import com.landetro.express.pushnotification.PushServiceWork
import com.landetro.express.remote.service.MessageService
import com.landetro.express.ui.about.AboutFragment
import com.landetro.express.ui.acquiring.AcquiringActivity
import com.landetro.express.ui.adjustment.AdjustmentActivity
import com.landetro.express.ui.authorization.AuthorizationActivity
import com.landetro.express.ui.cashregistersettings.CashRegisterDoNotConnectFragment
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsActivity
import com.landetro.express.ui.client.ClientActivity
import com.landetro.express.ui.client.ClientsFragment
import com.landetro.express.ui.contact.ContactActivity
import com.landetro.express.ui.devicesettings.DevicesSettingsFragment
import com.landetro.express.ui.main.MainActivity
import com.landetro.express.ui.orderchecks.OrderChecklistActivity
import com.landetro.express.ui.orders.EmptyOrderListFragment
import com.landetro.express.ui.orders.ItemsFragmentActivity
import com.landetro.express.ui.orders.OrderListActivity
import com.landetro.express.ui.orders.OrdersFragment
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemFragment
import com.landetro.express.ui.orders.goodsandservices.GoodsAndServicesFragment
import com.landetro.express.ui.payment.PaymentActivity
import com.landetro.express.ui.photo.PhotoActivity
import com.landetro.express.ui.photo.PhotoIntentService
import com.landetro.express.ui.receipt.ReceiptActivity
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.ui.shiftinfo.ShiftInfoFragment
import com.landetro.express.utils.TimberElasticSearchTree
import com.landetro.express.wrappers.LocationManagerWrapper
import dagger.Component
import timber.log.Timber

@Component(
    modules =
        [SyncModule::class,
            InformationModule::class,
            DatabaseModule::class,
            ViewModelModule::class,
            RepositoryModule::class,
            UseCaseModule::class,
            ProviderModule::class,
            LoggerModule::class,
            PermissionModule::class,
            UploadFileModule::class]
)
/**
 * Dagger generates the implementation of this interface; adding a member here makes Dagger check
 * and generate that binding.
 */
interface ApplicationComponent {

    /**
     * Each read asks the graph for an instance; whether the same instance comes back depends on
     * how the module binds it.
     */
    val deviceInformation: DeviceInformation

    /**
     * Declared as a function rather than a property, but Dagger treats both forms as provision
     * methods.
     */
    fun synchronization(): Synchronization

    val db: LandetroExpressDatabase

    val messageService: MessageService

    val locationManagerWrapper: LocationManagerWrapper

    /**
     * The view model comes straight from the graph, so this accessor itself does not go through a
     * ViewModelProvider.
     */
    val receiptViewModel: ReceiptViewModel

    val elasticSearchLoggerTree: TimberElasticSearchTree

    /**
     * Dagger matches on exact type, so a module must bind Timber.Tree itself. The
     * TimberElasticSearchTree binding above is a separate key and does not satisfy this one.
     */
    val productionLoggerTree: Timber.Tree

    val loggerContext: LoggerContext

    /**
     * Dagger injects only the members declared in the parameter's type and its supertypes.
     */
    fun inject(fragment: DevicesSettingsFragment)

    fun inject(activity: ItemsFragmentActivity)

    fun inject(activity: OrderListActivity)

    fun inject(activity: MainActivity)

    fun inject(fragment: EmptyOrderListFragment)

    fun inject(fragment: AddOrEditItemFragment)

    fun inject(activity: AuthorizationActivity)

    fun inject(fragment: ShiftInfoFragment)

    fun inject(fragment: OrdersFragment)

    fun inject(fragment: CashRegisterDoNotConnectFragment)

    fun inject(activity: CashRegisterSettingsActivity)

    fun inject(activity: ClientActivity)

    fun inject(activity: ContactActivity)

    fun inject(work: LocationWork)

    fun inject(intentService: PhotoIntentService)

    fun inject(service: GPSService)

    fun inject(photoActivity: PhotoActivity)

    fun inject(pushService: PushService)

    fun inject(adjustmentActivity: AdjustmentActivity)

    fun inject(pushServiceWork: PushServiceWork)

    fun inject(orderChecklistActivity: OrderChecklistActivity)

    fun inject(aboutFragment: AboutFragment)

    /**
     * This fills only the fields declared in BaseActivity and its supertypes. Subclasses such as
     * MainActivity need their own overload to get their own fields injected.
     */
    fun inject(baseActivity: BaseActivity)

    /**
     * Dagger chooses the binding by parameter type, GPSCoroutineService, and ignores the parameter
     * name.
     */
    fun inject(synchronizationService: GPSCoroutineService)

    fun inject(clientsFragment: ClientsFragment)

    fun inject(acquiringActivity: AcquiringActivity)

    fun inject(paymentActivity: PaymentActivity)

    fun inject(receiptActivity: ReceiptActivity)

    /**
     * Overloads are resolved by the argument's static type. A new injectable class needs its own
     * overload here; otherwise a call could resolve to a supertype overload and leave the
     * subclass's fields empty.
     */
    fun inject(goodsAndServicesFragment: GoodsAndServicesFragment)
}
