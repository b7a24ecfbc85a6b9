/*
 * Hosts one fragment for goods or services of an event. In browse mode it starts
 * GoodsAndServicesFragment, and in edit mode it starts AddOrEditItemFragment for one item. The
 * mode comes from Intent extras built by the two companion factories. onCreate injects
 * dependencies, creates the activity-scoped view model that the fragments can share, reads the
 * extras and adds the first fragment only on a fresh start. Back-stack changes update
 * canBackFragmentStack, and Up navigation reads it to pop a fragment in browse mode instead of
 * leaving the activity.
 */
package com.landetro.express.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.fragments.AddOrEditItemFragment
import com.landetro.express.fragments.GoodsAndServicesFragment
import com.landetro.express.viewmodel.old.GoodsAndServicesViewModel
import java.util.UUID
import javax.inject.Inject

class ItemsFragmentActivity : AppCompatActivity(),
        FragmentManager.OnBackStackChangedListener{

    companion object {
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val ITEM_ID = "ITEM_ID"
        private const val IS_GOODS = "IS_GOODS"
        private const val IS_EDIT_ITEM = "IS_EDIT_ITEM"

        /**
         * Builds the browse-mode Intent. IS_EDIT_ITEM is false and ITEM_ID is not set, so onCreate
         * never reads an item id for it.
         */
        fun newInstance(packageContext: Context,
                        eventId: UUID,
                        orderId: UUID? = null,
                        isGoods: Boolean = true): Intent {
            return Intent(packageContext, ItemsFragmentActivity::class.java).apply {
                putExtra(IS_EDIT_ITEM, false)
                putExtra(EVENT_ID, eventId)
                putExtra(ORDER_ID, orderId)
                putExtra(IS_GOODS, isGoods)
            }
        }

        /**
         * Builds the edit-mode Intent. The item id goes under ITEM_ID and is required, unlike
         * orderId.
         */
        fun newInstanceEditItem(packageContext: Context,
                        eventId: UUID,
                        orderId: UUID? = null,
                        goodsOrServicesId: UUID,
                        isGoods: Boolean = true): Intent {
            return Intent(packageContext, ItemsFragmentActivity::class.java).apply {
                putExtra(IS_EDIT_ITEM, true)
                putExtra(EVENT_ID, eventId)
                putExtra(ORDER_ID, orderId)
                putExtra(ITEM_ID, goodsOrServicesId)
                putExtra(IS_GOODS, isGoods)
            }
        }
    }

    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private var itemId: UUID? = null
    private var isGoods: Boolean = true
    /**
     * Overwritten from the IS_EDIT_ITEM extra in onCreate. It decides which fragment starts and
     * how Up and back-stack changes behave.
     */
    private var isEditItem: Boolean = true

    /**
     * True while the fragment back stack holds at least one entry. Only onBackStackChanged updates
     * it.
     */
    private var canBackFragmentStack: Boolean = false
    private var statusBarColor: Int = 0

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_items_fragment)

        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        // Creates the activity-scoped GoodsAndServicesViewModel
        ViewModelProviders.of(
                this,
                viewModelFactory
        ).get(GoodsAndServicesViewModel::class.java)

        // The non-null cast fails if EVENT_ID is missing. orderId uses a nullable cast, so a
        // missing order id simply stays null.
        eventId = intent.extras?.getSerializable(EVENT_ID) as UUID
        orderId = intent.extras?.getSerializable(ORDER_ID) as UUID?
        isGoods = intent.extras!!.getBoolean(IS_GOODS)
        isEditItem = intent.extras!!.getBoolean(IS_EDIT_ITEM)

        // ITEM_ID is read only in edit mode, because only newInstanceEditItem stores it.
        if (isEditItem) {
            itemId = intent.extras?.getSerializable(ITEM_ID) as UUID
        }

        if (isEditItem && itemId == null) {
            throw IllegalArgumentException("IsEditItem true but goods or services id is null")
        }

        supportFragmentManager.addOnBackStackChangedListener(this)

        // The fragment instance is built on every onCreate, but it is added only when there is no
        // saved state.
        val fragment = if (isEditItem) {
            AddOrEditItemFragment.newEditInstance(eventId, orderId, itemId as UUID, isGoods)
        } else {
            GoodsAndServicesFragment.newInstance(eventId, orderId, isGoods)
        }

        // After recreation the fragment manager restores the previous fragment itself. Adding the
        // new instance as well would put two fragments in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container_layout, fragment)
                    .commit()
        }

        statusBarColor = window.statusBarColor
    }

    /**
     * In edit mode Up always goes through onBackPressed, even when fragments are stacked. In
     * browse mode it pops one fragment while any are stacked.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (canBackFragmentStack && !isEditItem) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }

        return true
    }

    /**
     * After a push or pop in browse mode, a GoodsAndServicesFragment that is back on top calls
     * addSupportActionBar again to reinstall its toolbar.
     */
    override fun onBackStackChanged() {
        with(supportFragmentManager) {
            canBackFragmentStack = backStackEntryCount > 0
            if (!isEditItem) {
                val fragment = findFragmentById(R.id.fragment_container_layout)

                if (fragment is GoodsAndServicesFragment) {
                    fragment.addSupportActionBar()
                }
            }
        }
    }
}
