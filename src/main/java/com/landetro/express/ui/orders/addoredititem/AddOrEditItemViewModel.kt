/*
 * A view model for adding and removing goods or service positions on an order, built on
 * OrderListViewModel, to which it passes every constructor dependency. Reads return the DAO's
 * Single directly, so the caller chooses the scheduler and handles errors. Writes wrap blocking
 * DAO calls in Completable.fromAction, so nothing is written until the result is subscribed to.
 */
package com.landetro.express.ui.orders.addoredititem

import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.database.dao.deprecated.EnumsDao
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.OrderListDao
import com.landetro.express.database.dao.deprecated.UserDao
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.entities.catalogs.GoodsAndServices
import com.landetro.express.ui.orders.old.OrderListViewModel
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import java.math.BigDecimal
import java.util.UUID

/**
 * Adds no state of its own; eventServicesMaterialsDao in the methods below is reached through the
 * parent class, since these constructor parameters are not properties.
 */
class AddOrEditItemViewModel(
    orderListDao: OrderListDao,
    orderDao: OrderDao,
    orderGetDao: OrderGetDao,
    enumsDao: EnumsDao,
    clientDao: ClientGetDao,
    userCredentialRepository: UserCredentialRepository,
    userDao: UserDao,
    eventServicesMaterialsDao: EventServicesMaterialsDao,
    deviceInfo: DeviceInformation,
    retrofit: Retrofit,
    receiptViewModel: ReceiptViewModel,
    goodsUseCaseAsync: GetGoodsUseCaseAsync,
    servicesUseCaseAsync: GetServicesUseCaseAsync,
    getEventDescriptionUseCaseFlow: GetEventDescriptionUseCaseFlow,
    getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch
) : OrderListViewModel(
    orderListDao, orderDao, orderGetDao, enumsDao, clientDao, userCredentialRepository, userDao,
    eventServicesMaterialsDao,
    deviceInfo, retrofit, receiptViewModel, goodsUseCaseAsync, servicesUseCaseAsync,
    getEventDescriptionUseCaseFlow, getIsRoleEnableUseCaseAsync, setEventStatusUseCaseLaunch
) {
    /**
     * Looks up one item's short information in the context of a given order, so the same itemId
     * can give different results in different orders.
     */
    fun getCurrentGoodsOrServicesShortDescription(
        orderId: UUID,
        itemId: UUID
    ): Single<EventServiceShortInformation> {
        return eventServicesMaterialsDao.getCurrentOrderEventServiceMaterials(orderId, itemId)
    }

    /**
     * Loads the catalogue record for the item alone, with no order context, unlike the method
     * above.
     */
    fun getItemDescription(itemId: UUID): Single<GoodsAndServices> {
        return eventServicesMaterialsDao.getItemSingle(itemId)
    }

    /**
     * orderId is nullable and passed on unchanged, so the DAO decides how a position without an
     * order is stored.
     */
    fun addPosition(
        eventId: UUID,
        orderId: UUID?,
        itemId: UUID,
        quantity: BigDecimal,
        discount: BigDecimal
    ): Completable {
        // fromAction runs the insert on each subscription, so subscribing twice adds the position
        // twice; a DAO exception arrives as onError rather than being thrown here.
        return Completable.fromAction {
            eventServicesMaterialsDao.addGoodsOrServiceToOrder(
                eventId,
                orderId,
                itemId,
                quantity,
                discount
            )
        }
    }

    /**
     * changeReasonId defaults to null, so a removal can be made without a recorded reason.
     */
    fun removePosition(
        itemId: UUID,
        orderId: UUID?,
        changeReasonId: UUID? = null
    ): Completable {
        // The delete is deferred until subscription, as in addPosition, and only itemId and
        // changeReasonId are passed to the DAO.
        return Completable.fromAction {
            eventServicesMaterialsDao.deleteOrderPosition(
                itemId,
                changeReasonId
            )
        }
    }
}
