/*
 * Shows the goods or the services of an order in a list and opens an add-item screen when a row is
 * tapped. newInstance packs the flag, the event id and the optional order id into the arguments,
 * and onCreate reads them back. onCreateView builds the toolbar, the adapter and an
 * activity-scoped view model. onActivityCreated then subscribes to one view-model stream on the io
 * scheduler and hands each emitted list to the adapter on the main thread. Each view holder owns a
 * click subscription that the adapter collects, and onDestroy clears both the fragment's and the
 * adapter's subscriptions.
 */
package com.landetro.express.fragments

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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.database.dao.deprecated.GoodsOrServicesModel
import com.landetro.express.utils.formatCurrency
import com.landetro.express.viewmodel.old.GoodsAndServicesViewModel
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID

class GoodsAndServicesFragment : Fragment() {

	private var isGoods = true
	private lateinit var eventId: UUID
	private var orderId: UUID? = null
	private lateinit var toolbar: Toolbar
	private lateinit var recyclerView: RecyclerView
	private lateinit var adapter: GoodsAndServicesAdapter
	private lateinit var goodsAndServiceViewModel: GoodsAndServicesViewModel
	private val disposables = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The fragment must be created through newInstance: without arguments, eventId stays
		// uninitialized and building the adapter in onCreateView throws.
		arguments?.run {
			isGoods = getBoolean(IS_GOODS)
			eventId = getSerializable(EVENT_ID) as UUID
			// The nullable cast lets a missing order id through, since newInstance stores null
			// when none is given.
			orderId = getSerializable(ORDER_ID) as UUID?
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.fragment_goods_and_services, container, false)
		toolbar = view.findViewById(R.id.goods_or_services_toolbar)
		recyclerView = view.findViewById(R.id.goods_or_services_recycler_view)
		toolbar.apply {
			title = getString(if (isGoods) R.string.goods else R.string.services)
			setTitleTextColor(ContextCompat.getColor(context as Context, android.R.color.white))
		}
		adapter = GoodsAndServicesAdapter(eventId, orderId, isGoods)
		// Scoping to the activity means fragments of the same activity get the same view-model
		// instance; a detached fragment throws here instead.
		goodsAndServiceViewModel =
			ViewModelProviders.of(activity ?: throw IllegalArgumentException("Parent activity is null"))
				.get(GoodsAndServicesViewModel::class.java)
		return view
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		recyclerView.adapter = adapter
		// Only one stream is subscribed per fragment, chosen by isGoods; errors are only logged,
		// so the list keeps whatever was last submitted.
		if (isGoods) {
			disposables.add(goodsAndServiceViewModel.getGoodsByOrderId()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ item -> adapter.submitList(item) },
					{ e -> Timber.e(e) }
				))
		} else {
			disposables.add(goodsAndServiceViewModel.getServicesByOrderId()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ item -> adapter.submitList(item) },
					{ e -> Timber.e(e) }
				))
		}
	}

	override fun onStart() {
		super.onStart()
		addSupportActionBar()
	}

	/**
	 * Does nothing when the host is not an AppCompatActivity.
	 */
	fun addSupportActionBar() {
		(activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Clearing disposes every collected subscription, including each holder's click
		// subscription gathered by the adapter.
		disposables.clear()
		adapter.disposables.clear()
	}

	companion object {
		private const val IS_GOODS = "is_goods"
		private const val EVENT_ID = "EVENT_ID"
		private const val ORDER_ID = "ORDER_ID"

		/**
		 * Defaults give a goods list with no order id.
		 */
		fun newInstance(
			eventId: UUID,
			orderId: UUID? = null,
			isGoods: Boolean = true
		): GoodsAndServicesFragment {
			val fragment = GoodsAndServicesFragment()
			val bundle = Bundle()
			bundle.putBoolean(IS_GOODS, isGoods)
			bundle.putSerializable(EVENT_ID, eventId)
			bundle.putSerializable(ORDER_ID, orderId)
			fragment.arguments = bundle
			return fragment
		}
	}

	private class GoodsAndServicesAdapter(
		private val eventId: UUID,
		private val orderId: UUID?,
		private val isGoods: Boolean
	) :
		ListAdapter<GoodsOrServicesModel, GoodsAndServicesViewHolder>(DiffCallback) {

		/**
		 * Collects the click subscription of every holder this adapter creates; it is cleared only
		 * from the fragment's onDestroy.
		 */
		val disposables = CompositeDisposable()

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
				GoodsAndServicesViewHolder {
			val layoutInflater = LayoutInflater.from(parent.context)
			val view = layoutInflater.inflate(
				R.layout.goods_or_services_item,
				parent, false
			)
			// Holders receive the fragment's ids and flag so their click handler can pass them to
			// the add-item screen.
			return GoodsAndServicesViewHolder(eventId, orderId, isGoods, view).apply {
				disposables.add(this.disposable)
			}
		}

		override fun onBindViewHolder(holder: GoodsAndServicesViewHolder, position: Int) {
			holder.bind(getItem(position))
		}

		/**
		 * Rows are matched by getItemId, and a matched row is redrawn only when
		 * GoodsOrServicesModel equality reports a change.
		 */
		object DiffCallback : DiffUtil.ItemCallback<GoodsOrServicesModel>() {
			override fun areItemsTheSame(
				oldItem: GoodsOrServicesModel,
				newItem: GoodsOrServicesModel
			) = oldItem.getItemId() == newItem.getItemId()

			override fun areContentsTheSame(
				oldItem: GoodsOrServicesModel,
				newItem: GoodsOrServicesModel
			) = oldItem == newItem
		}
	}

	private class GoodsAndServicesViewHolder(
		private val eventId: UUID,
		private val orderId: UUID?,
		private val isGoods: Boolean,
		view: View
	) :
		RecyclerView.ViewHolder(view) {

		private val clickableConstaraintLayout: ConstraintLayout = view
			.findViewById(R.id.goods_or_services_item_base)
		private val itemNameTextView: TextView = view.findViewById(R.id.goods_or_service_name)
		private val pricePerUnitOfMeasure: TextView =
			view.findViewById(R.id.goods_or_services_price_per_unit)
		private val firstLetter: TextView = view.findViewById(R.id.goods_or_services_letter)
		private lateinit var item: GoodsOrServicesModel

		/**
		 * Subscribed once per holder at construction; the handler reads the item field at click
		 * time, so it uses the item bound last, and a click before any bind would hit the
		 * uninitialized item.
		 */
		val disposable = RxView.clicks(clickableConstaraintLayout)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				val supportFragmentManager = (view.context as AppCompatActivity)
					.supportFragmentManager
				// Expects the current fragment in the container to be this list; it is hidden
				// rather than removed and the new fragment goes on the back stack, so pressing
				// back reveals the list again.
				val fragment =
					supportFragmentManager.findFragmentById(R.id.fragment_container_layout)
						?: throw NullPointerException("Fragment is null")
				val newFragment =
					AddOrEditItemFragment.newAddInstance(eventId, orderId, item.getItemId(), isGoods)
				supportFragmentManager
					.beginTransaction()
					.hide(fragment)
					.add(R.id.fragment_container_layout, newFragment)
					.addToBackStack(null)
					.commit()
			}

		fun bind(item: GoodsOrServicesModel) {
			this.item = item
			setValuesForViews()
		}

		private fun setValuesForViews() {
			itemNameTextView.text = item.getItemDescription()
			// With price p and unit "kg" the text is formatCurrency(p) followed by "/kg"; a null
			// or empty unit leaves just formatCurrency(p).
			val itemPrice = if (item.getUnitOfMeasure().isNullOrEmpty())
				formatCurrency(item.getPrice())
			else
				"${formatCurrency(item.getPrice())}/${item.getUnitOfMeasure()}"
			pricePerUnitOfMeasure.text = itemPrice
			// Both branches set visibility because holders are recycled: a view hidden for one
			// item must be shown again for the next item that has a letter.
			if (item.getFirstLetter().isNullOrEmpty()) {
				if (firstLetter.visibility != View.GONE)
					firstLetter.visibility = View.GONE
			} else {
				firstLetter.text = item.getFirstLetter()
				firstLetter.visibility = View.VISIBLE
			}

		}
	}
}
