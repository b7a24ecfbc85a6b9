/*
 * Hosts either a goods-and-services list fragment or an item edit fragment for an event, chosen by
 * extras that the two companion factory functions put into the Intent. onCreate injects the view
 * model factory and then creates the BaseGoodsAndServicesViewModel scoped to this activity. It
 * then reads the extras and adds the starting fragment only on first creation. Each back-stack
 * change refreshes a flag that Up navigation uses to pop fragments in list mode. When the list
 * fragment is on top again, it also makes that fragment re-add its action bar.
 */
package com.landetro.express.ui.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.base.BaseGoodsAndServicesViewModel
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemFragment
import com.landetro.express.ui.orders.goodsandservices.GoodsAndServicesFragment
import java.util.UUID
import javax.inject.Inject

class ItemsFragmentActivity : AppCompatActivity(), FragmentManager.OnBackStackChangedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private var itemId: UUID? = null
    private var isGoods: Boolean = true
    private var isEditItem: Boolean = true
    private var statusBarColor: Int = 0
    private var canBackFragmentStack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_items_fragment)

        // Must run before the ViewModelProviders call, because viewModelFactory is lateinit and is
        // only set by this injection.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        ViewModelProviders.of(this, viewModelFactory).get(BaseGoodsAndServicesViewModel::class.java)

        // EVENT_ID is required, so the non-null cast throws if the extra or the extras bundle is
        // absent.
        eventId = intent.extras?.getSerializable(EVENT_ID) as UUID
        // ORDER_ID may be null, which both factories allow by default.
        orderId = intent.extras?.getSerializable(ORDER_ID) as UUID?
        isGoods = intent.extras?.getBoolean(IS_GOODS) ?: throw NullPointerException()
        isEditItem = intent.extras?.getBoolean(IS_EDIT_ITEM) ?: throw NullPointerException()
        // ITEM_ID is read only in edit mode, and newInstanceEditItem always puts it.
        if (isEditItem)
            itemId = intent.extras?.getSerializable(ITEM_ID) as UUID
        if (isEditItem && itemId == null)
            throw IllegalArgumentException("IsEditItem true but goods or services id is null")

        supportFragmentManager.addOnBackStackChangedListener(this)

        val fragment = if (isEditItem) {
            AddOrEditItemFragment.newEditInstance(eventId, orderId, itemId as UUID, isGoods)
        } else {
            GoodsAndServicesFragment.newInstance(eventId, orderId, isGoods)
        }

        // After recreation the fragment manager restores the earlier fragment by itself, so adding
        // it again would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container_layout, fragment)
                .commit()
        }

        statusBarColor = window.statusBarColor
    }

    override fun onSupportNavigateUp(): Boolean {
        // In edit mode, or with an empty back stack, Up acts like Back. onBackPressed pops an
        // entry if one exists and otherwise finishes the activity.
        if (canBackFragmentStack && !isEditItem) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        // Returning true reports the Up event as handled.
        return true
    }

    override fun onBackStackChanged() {
        // Runs after every push or pop, so the flag always matches the current stack depth.
        canBackFragmentStack = supportFragmentManager.backStackEntryCount > 0

        if (!isEditItem) {
            // After a pop brings the list fragment back to the top, it has to add its action bar
            // again.
            supportFragmentManager.findFragmentById(R.id.fragment_container_layout)?.let {
                if (it is GoodsAndServicesFragment) {
                    it.addSupportActionBar()
                }
            }
        }
    }

    companion object {
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val ITEM_ID = "ITEM_ID"
        private const val IS_GOODS = "IS_GOODS"
        private const val IS_EDIT_ITEM = "IS_EDIT_ITEM"

        /**
         * List-mode Intent: IS_EDIT_ITEM is false and no ITEM_ID is stored. For example,
         * newInstance(ctx, id) gives a null order id and goods mode.
         */
        fun newInstance(packageContext: Context, eventId: UUID, orderId: UUID? = null, isGoods: Boolean = true): Intent {
            return Intent(packageContext, ItemsFragmentActivity::class.java).apply {
                putExtra(IS_EDIT_ITEM, false)
                putExtra(EVENT_ID, eventId)
                putExtra(ORDER_ID, orderId)
                putExtra(IS_GOODS, isGoods)
            }
        }

        /**
         * Edit-mode Intent: IS_EDIT_ITEM is true and goodsOrServicesId is stored under ITEM_ID,
         * which onCreate then requires.
         */
        fun newInstanceEditItem(packageContext: Context, eventId: UUID, orderId: UUID? = null, goodsOrServicesId: UUID, isGoods: Boolean = true): Intent {
            return Intent(packageContext, ItemsFragmentActivity::class.java).apply {
                putExtra(IS_EDIT_ITEM, true)
                putExtra(EVENT_ID, eventId)
                putExtra(ORDER_ID, orderId)
                putExtra(ITEM_ID, goodsOrServicesId)
                putExtra(IS_GOODS, isGoods)
            }
        }
    }
}
