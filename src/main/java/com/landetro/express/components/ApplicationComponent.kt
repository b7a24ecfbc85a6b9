/*
 * Declares the application-wide dependency graph. The listed modules supply the bindings, and the
 * interface offers two kinds of entry points. Provision methods such as synchronization() or
 * getDb() return a ready object from the graph. Each inject overload fills the @Inject fields of
 * an activity, fragment, service or work object that is handed to it. Fragments in this document
 * reach the graph through the application object's getGraph() and call inject before they touch
 * any injected field.
 */
package com.landetro.express.components

import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.sync.Synchronization
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.activities.AcquiringActivity
import com.landetro.express.activities.AdjustmentActivity
import com.landetro.express.activities.AuthorizationActivity
import com.landetro.express.activities.BaseActivity
import com.landetro.express.activities.CashRegisterSettingsActivity
import com.landetro.express.activities.ClientActivity
import com.landetro.express.activities.ContactActivity
import com.landetro.express.activities.ItemsFragmentActivity
import com.landetro.express.activities.OrderChecklistActivity
import com.landetro.express.activities.OrderListActivity
import com.landetro.express.activities.OrdersActivity
import com.landetro.express.activities.PaymentActivity
import com.landetro.express.activities.PhotoActivity
import com.landetro.express.activities.ReceiptActivity
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.fragments.AboutFragment
import com.landetro.express.fragments.AddOrEditItemFragment
import com.landetro.express.fragments.CashRegisterDoNotConnectFragment
import com.landetro.express.fragments.ClientsFragment
import com.landetro.express.fragments.DevicesSettingsFragment
import com.landetro.express.fragments.EmptyOrderListFragment
import com.landetro.express.fragments.OrdersFragment
import com.landetro.express.fragments.ShiftInfoFragment
import com.landetro.express.logger.LoggerContext
import com.landetro.express.modules.DatabaseModule
import com.landetro.express.modules.InformationModule
import com.landetro.express.modules.LoggerModule
import com.landetro.express.modules.PermissionModule
import com.landetro.express.modules.ProviderModule
import com.landetro.express.modules.RepositoryModule
import com.landetro.express.modules.SyncModule
import com.landetro.express.modules.UploadFileModule
import com.landetro.express.modules.UseCaseModule
import com.landetro.express.modules.ViewModelModule
import com.landetro.express.service.GPSCoroutineService
import com.landetro.express.service.GPSService
import com.landetro.express.service.PhotoIntentService
import com.landetro.express.service.PushService
import com.landetro.express.viewmodel.old.ReceiptViewModel
import com.landetro.express.work.LocationWork
import com.landetro.express.work.PushServiceWork

import dagger.Component

import timber.log.Timber

/**
 * Any binding marked with this same scope annotation is created once per component instance and
 * then reused, so it is shared by every class that this component serves.
 */
@LandetroExpressApplicationScope
@Component(
    modules = [
        SyncModule::class,
        InformationModule::class,
        DatabaseModule::class,
        ViewModelModule::class,
        RepositoryModule::class,
        UseCaseModule::class,
        ProviderModule::class,
        LoggerModule::class,
        PermissionModule::class,
        UploadFileModule::class
    ]
)
/**
 * Every type returned or injected here must be bound by one of the modules above, or the graph
 * fails to build.
 */
interface ApplicationComponent {

    fun synchronization(): Synchronization

    // RESOURCES db DATABASE DB DI
    fun getDb(): LandetroExpressDatabase

    fun getDeviceInformation(): DeviceInformation

    fun inject(fragment: OrdersFragment)

    fun inject(fragment: CashRegisterDoNotConnectFragment)

    fun inject(activity: CashRegisterSettingsActivity)

    /**
     * The fragments here get their view models through an injected ViewModelProvider.Factory, but
     * this method hands out a ReceiptViewModel directly from the graph.
     */
    fun getReceiptViewModel(): ReceiptViewModel

    fun inject(fragment: DevicesSettingsFragment)

    fun inject(activity: OrderListActivity)

    fun inject(activity: ItemsFragmentActivity)

    fun inject(activity: ReceiptActivity)

    fun inject(activity: PaymentActivity) // DI IN PAYMENT ACTIVITY

    fun inject(service: PushService)

    /**
     * Like every inject overload, this creates nothing: it fills fields on an instance that was
     * created elsewhere.
     */
    fun inject(service: PushServiceWork)

    fun inject(fragment: AboutFragment)

    fun inject(activity: ClientActivity)

    fun inject(fragment: AddOrEditItemFragment)

    fun inject(service: GPSService)

    fun inject(service: GPSCoroutineService)

    fun inject(service: PhotoIntentService)

    fun inject(activity: OrdersActivity)

    fun inject(activity: BaseActivity)

    fun inject(activity: ContactActivity)

    fun inject(fragment: EmptyOrderListFragment)

    fun inject(fragment: ClientsFragment)

    fun inject(activity: PhotoActivity)

    fun inject(activity: AuthorizationActivity)

    // логи
    fun getLoggerContext(): LoggerContext
    /**
     * Provides the Timber tree bound in the modules; Timber routes log calls through a tree only
     * after it has been planted.
     */
    fun getProductionLoggerTree(): Timber.Tree

    fun inject(activity: AcquiringActivity)

    fun inject(fragment: ShiftInfoFragment) // DI IN SHIFT_INFO FRAGMENT

    // задачи, таски
    fun inject(work: LocationWork)

    fun inject(activity: OrderChecklistActivity) // DI IN ORDER_CHECKLIST ACTIVITY

    fun inject(activity: AdjustmentActivity)
}
