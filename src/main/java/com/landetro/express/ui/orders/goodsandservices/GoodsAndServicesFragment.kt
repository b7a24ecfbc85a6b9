/*
 * Shows either the goods or the services of an order in a list, chosen by a flag passed in the
 * fragment arguments. onCreate reads the arguments, onCreateView injects dependencies and creates
 * the adapter and view model, and onActivityCreated subscribes to the matching view-model stream
 * and feeds each emitted list to the adapter. Each row holds a click subscription that hides the
 * current fragment and adds an AddOrEditItemFragment for that item on top. Both the fragment's
 * subscriptions and the adapter's per-row subscriptions are disposed in onDestroy.
 */
package com.landetro.express.ui.orders.goodsandservices

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.database.dao.deprecated.GoodsOrServicesModel
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemFragment
import com.landetro.express.utils.formatCurrency
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("CheckResult")
class GoodsAndServicesFragment : Fragment() {

    /**
     * Defaults to true, and newInstance also defaults to true, so a caller that omits the flag
     * gets the goods list.
     */
    private var isGoods = true
    private lateinit var eventId: UUID
    /**
     * Null when no order is given; it is passed through unchanged to each row and then to the edit
     * screen.
     */
    private var orderId: UUID? = null

    private lateinit var adapter: GoodsAndServicesAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var goodsAndServiceViewModel: GoodsAndServicesViewModel

    companion object {
        private const val IS_GOODS = "is_goods"
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"

        /**
         * Arguments go into a Bundle rather than constructor fields so the values survive the
         * fragment being recreated by the system; the UUIDs are stored as Serializable.
         */
        fun newInstance(
            eventId: UUID,
            orderId: UUID? = null,
            isGoods: Boolean = true
        ): GoodsAndServicesFragment {
            return GoodsAndServicesFragment().also {
                val bundle = Bundle()
                bundle.putBoolean(IS_GOODS, isGoods)
                bundle.putSerializable(EVENT_ID, eventId)
                bundle.putSerializable(ORDER_ID, orderId)
                it.arguments = bundle
            }
        }
    }

    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was not built through newInstance, arguments are null and eventId stays
        // uninitialized, so onCreateView then fails when it passes eventId to the adapter.
        arguments?.let {
            isGoods = it.getBoolean(IS_GOODS)
            // A missing EVENT_ID makes this cast of null to the non-null UUID throw, while
            // ORDER_ID is cast to the nullable type and may be absent.
            eventId = it.getSerializable(EVENT_ID) as UUID
            orderId = it.getSerializable(ORDER_ID) as UUID?
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_goods_and_services, container, false)
        // Injection fills viewModelFactory, which the ViewModelProviders call below needs, so it
        // must run before that call.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        toolbar = view.findViewById(R.id.goods_or_services_toolbar)
        recyclerView = view.findViewById(R.id.goods_or_services_recycler_view)
        toolbar.title = if (isGoods)
            getString(R.string.goods)
        else
            getString(R.string.services)
        toolbar.setTitleTextColor(ContextCompat.getColor(context as Context, android.R.color.white))
        // The ids and the flag are handed to the adapter so that each row can open the edit screen
        // for the same event, order and kind of item.
        adapter = GoodsAndServicesAdapter(eventId, orderId, isGoods)
        if (activity is FragmentActivity) {
            goodsAndServiceViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(
                    GoodsAndServicesViewModel::class.java
                )
        } else
            throw IllegalArgumentException("Parent activity is null")

        return view
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is attached here, after onCreateView has created it, and before the
        // subscription below starts submitting lists.
        recyclerView.adapter = adapter
        // Only one of the two streams is subscribed, so the list shows goods or services but never
        // both.
        if (isGoods) {
            disposables.add(
                goodsAndServiceViewModel
                    .getGoodsByOrderId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // submitList hands the new list to the ListAdapter, which diffs it against
                        // the previous one with DiffCallback and updates only the changed rows.
                        adapter.submitList(it)
                    }, Timber::e)
            )
        } else {
            disposables.add(
                goodsAndServiceViewModel
                    .getServicesByOrderId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        adapter.submitList(it)
                    }, Timber::e)
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        // The toolbar becomes the activity's action bar each time the fragment starts, so it takes
        // that role again when the fragment becomes visible.
        addSupportActionBar()
    }

    fun addSupportActionBar() {
        val activity = activity
        // Plain FragmentActivity hosts have no support action bar, so in that case the toolbar is
        // left as it is.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the list subscription and keeps the container reusable.
        disposables.clear()
        // Disposes the click subscriptions of every view holder the adapter has created.
        adapter.disposables.clear()
    }

    private class GoodsAndServicesAdapter(
        private val eventId: UUID,
        private val orderId: UUID?,
        private val isGoods: Boolean
    ) : ListAdapter<GoodsOrServicesModel, GoodsAndServicesViewHolder>(
        DiffCallback
    ) {

        /**
         * Collects one click subscription per created view holder so that the fragment can dispose
         * them all in onDestroy.
         */
        val disposables = CompositeDisposable()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GoodsAndServicesViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.goods_or_services_item,
                parent,
                false
            )
            val holder = GoodsAndServicesViewHolder(eventId, orderId, isGoods, view)
            // The holder subscribes to clicks in its constructor and keeps that subscription for
            // its whole life, including across rebinds, so it is registered once here, when the
            // holder is created.
            disposables.add(holder.disposable)
            return holder
        }

        override fun onBindViewHolder(holder: GoodsAndServicesViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        private object DiffCallback : DiffUtil.ItemCallback<GoodsOrServicesModel>() {
            override fun areItemsTheSame(
                oldItem: GoodsOrServicesModel,
                newItem: GoodsOrServicesModel
            ): Boolean {
                // Rows are matched by itemId, so an edited item keeps its row and is redrawn
                // rather than removed and inserted again.
                return oldItem.itemId == newItem.itemId
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: GoodsOrServicesModel,
                newItem: GoodsOrServicesModel
            ): Boolean {
                // Relies on the model's equals to decide whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }

    private class GoodsAndServicesViewHolder(
        private val eventId: UUID,
        private val orderId: UUID?,
        private val isGoods: Boolean,
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Set by bind and read by the click handler, so after recycling a click always acts on the
         * item currently shown in the row.
         */
        private lateinit var item: GoodsOrServicesModel
        private val clickableConstaraintLayout: ConstraintLayout =
            view.findViewById(R.id.goods_or_services_item_base)

        private val itemNameTextView: TextView = view.findViewById(R.id.goods_or_service_name)
        private val pricePerUnitOfMeasure: TextView =
            view.findViewById(R.id.goods_or_services_price_per_unit)
        private val firstLetter: TextView = view.findViewById(R.id.goods_or_services_letter)

        // Opens the edit screen for this item on top of the current fragment
        @SuppressLint("CheckResult")
        val disposable: Disposable = RxView.clicks(clickableConstaraintLayout)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ((view.context as AppCompatActivity)).let {
                    // Takes whatever fragment currently occupies the container and throws if it is
                    // empty.
                    val fragment: Fragment =
                        it.supportFragmentManager.findFragmentById(R.id.fragment_container_layout)
                            ?: throw NullPointerException("Fragment is null")
                    val fragmentNew = AddOrEditItemFragment.newAddInstance(
                        eventId = eventId,
                        orderId = orderId,
                        itemId = item.itemId,
                        isGoods = isGoods
                    )
                    // Hiding instead of replacing keeps the list fragment and its subscriptions
                    // alive, and the back stack entry lets the back button remove the new fragment
                    // and show the list again.
                    it.supportFragmentManager.beginTransaction().hide(fragment)
                        .add(R.id.fragment_container_layout, fragmentNew)
                        .addToBackStack(null)
                        .commit()
                }
            }

        fun bind(item: GoodsOrServicesModel) {
            this.item = item
            setValuesForViews()
        }

        private fun setValuesForViews() {
            itemNameTextView.text = item.itemDescription
            // With a unit, the text is the formatted price followed by a slash and the unit, for
            // example the formatted price plus "/kg" for a unit of "kg"; with a null or empty unit
            // it is the formatted price alone.
            val price = if (item.unitOfMeasure.isNullOrEmpty())
                item.price.formatCurrency()
            else
                "${item.price.formatCurrency()}/${item.unitOfMeasure}"
            pricePerUnitOfMeasure.text = price
            // Holders are reused, so the letter is hidden explicitly when the item has none;
            // otherwise a recycled row would keep showing the previous item's letter.
            if (!item.firstLetter.isNullOrEmpty()) {
                firstLetter.text = item.firstLetter
                firstLetter.visibility = View.VISIBLE
            } else if (firstLetter.visibility != View.GONE) {
                firstLetter.visibility = View.GONE
            }
        }
    }
}
