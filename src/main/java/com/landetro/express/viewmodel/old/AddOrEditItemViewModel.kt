/*
 * Adds reads and writes for single order positions on top of OrderListViewModel, and the
 * constructor forwards every dependency to it unchanged. Each method delegates to the inherited
 * eventServicesMaterialsDao. The two reads return the DAO's Single as it is, and the two writes
 * wrap a DAO call in a Completable. The class keeps no state of its own, so its methods need no
 * call order.
 */
package com.landetro.express.viewmodel.old

import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.database.dao.deprecated.EnumsDao
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.OrderListDao
import com.landetro.express.database.dao.deprecated.UserDao
import com.landetro.express.database.entities.catalogs.GoodsAndServices
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.UUID

import retrofit2.Retrofit

/**
 * The parameters are plain arguments, not properties, and all of them go straight to the
 * superclass in the same order.
 */
class AddOrEditItemViewModel(
    orderListDao: OrderListDao,
    orderDao: OrderDao,
    enumsDao: EnumsDao,
    userCredentialRepository: UserCredentialRepository,
    userDao: UserDao,
    eventServicesMaterialsDao: EventServicesMaterialsDao,
    deviceInfo: DeviceInformation,
    retrofit: Retrofit,
    receiptViewModel: ReceiptViewModel,
    goodsUseCaseAsync: GetGoodsUseCaseAsync,
    servicesUseCaseAsync: GetServicesUseCaseAsync,
    getEventDescriptionUseCaseChannel: GetEventDescriptionUseCaseChannel,
    getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch)
    : OrderListViewModel(orderListDao,
        orderDao,enumsDao,
        userCredentialRepository,
        userDao,
        eventServicesMaterialsDao,
        deviceInfo,
        retrofit,
        receiptViewModel,
        goodsUseCaseAsync,
        servicesUseCaseAsync,
        getEventDescriptionUseCaseChannel,
        getIsRoleEnableUseCaseAsync,
        setEventStatusUseCaseLaunch) {

    /**
     * Both ids go to the DAO and its Single comes back unchanged, so its result, errors and
     * threading are whatever that Single defines.
     */
    fun getCurrentGoodsOrServicesShortDescription(orderId: UUID, itemId: UUID): Single<EventServiceShortInformation> {
        return eventServicesMaterialsDao.getCurrentOrderEventServiceMaterials(orderId, itemId)
    }

    fun getItemDescription(itemId: UUID): Single<GoodsAndServices> {
        return eventServicesMaterialsDao.getItemSingle(itemId)
    }

    /**
     * Completable.fromAction runs the DAO call only when the Completable is subscribed, once per
     * subscription, and delivers any exception the DAO throws as onError. A null orderId is
     * forwarded as it is, along with quantity and discount.
     */
    fun addPosition(eventId: UUID, orderId: UUID?, itemId: UUID, quantity: BigDecimal, discount: BigDecimal): Completable {
        return Completable.fromAction {
            eventServicesMaterialsDao.addGoodsOrServiceToOrder(eventId, orderId, itemId, quantity, discount)
        }
    }

    /**
     * This call is also deferred until subscription. Callers that omit changeReasonId send null to
     * the DAO.
     */
    fun removePosition(itemId: UUID, orderId: UUID?, changeReasonId: UUID? = null): Completable {
        return Completable.fromAction {
            eventServicesMaterialsDao.deleteOrderPosition(itemId, changeReasonId)
        }
    }
}
