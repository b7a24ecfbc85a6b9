/*
 * Shows a searchable list of clients in a RecyclerView, with a header row before each run of
 * entries that share a first letter. The view model hands over the full list once, which is kept
 * in clients and submitted to the adapter. Each search change filters that full list by
 * description or address and submits the result. The header decoration reads the adapter's current
 * list. onCreateView must build the adapter and the search listener before the menu and
 * onActivityCreated use them, and onDestroy closes the listener.
 */
package com.landetro.express.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.activities.ClientActivity
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.listeners.text.SearchViewQueryTextListener
import com.landetro.express.ui.view.RecyclerSectionItemDecoration
import com.landetro.express.viewmodel.ClientsViewModel

import javax.inject.Inject

import timber.log.Timber

class ClientsFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ClientsAdapter

    private lateinit var queryTextListener: SearchViewQueryTextListener

    /**
     * Full, unfiltered list from the view model; it stays empty until the success callback runs,
     * so a search before then yields nothing.
     */
    private var clients: List<ClientInformationShort> = emptyList()
    private lateinit var filteredClients: List<ClientInformationShort>

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var clientsViewModel: ClientsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's root view must itself be a RecyclerView, or this cast throws.
        val view = inflater.inflate(R.layout.fragment_clients, container, false) as RecyclerView
        recyclerView = view

        // Injection has to come before the next statement, which reads the injected factory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this@ClientsFragment)

        clientsViewModel = ViewModelProviders.of(this@ClientsFragment, factory)
            .get(ClientsViewModel::class.java)

        adapter = ClientsAdapter()

        // The first lambda receives the loaded list, and the second receives an error, which is
        // only logged, leaving the list empty.
        clientsViewModel.getClients(
            {
                clients = it
                // filteredClients holds the list last handed to the adapter; the section
                // decoration reads the adapter's current list, which the background diff swaps in.
                filteredClients = clients.toList()
                adapter.submitList(clients)
            },
            {
                Timber.e(it)
            }
        )

        setHasOptionsMenu(true)
        queryTextListener = getSearchViewQueryTextListener()

        return recyclerView
    }

    private fun getSearchViewQueryTextListener(): SearchViewQueryTextListener =
        SearchViewQueryTextListener(500L).apply {
            setOnQuerySearchChangeAction { searchText ->
                filteredClients = if (searchText.isBlank()) {
                    clients.toList()
                } else {
                    // The match is a case-insensitive substring test, so the query "ma" keeps a
                    // client whose address is "Main St" even if its description lacks "ma".
                    clients.filter {
                            client -> ((client.description.contains(searchText, true))
                            || (client.address.contains(searchText, true)))
                    }
                }
                // The adapter diffs this list against its current one, so rows with unchanged ids
                // are kept rather than rebuilt.
                adapter.submitList(filteredClients)
            }
        }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.search_order, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // The search_order menu must contain an action_search item whose action view is an
        // appcompat SearchView.
        val searchView = menu?.findItem(R.id.action_search)?.actionView as SearchView
        searchView.setOnQueryTextListener(queryTextListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter was created in onCreateView, which runs before this callback.
        recyclerView.adapter = adapter

        val recyclerSectionItemDecoration = getRecyclerSectionItemDecoration()
        recyclerView.addItemDecoration(recyclerSectionItemDecoration)
    }

    private fun getRecyclerSectionItemDecoration(): RecyclerSectionItemDecoration {
        val sectionCallback = object : RecyclerSectionItemDecoration.SectionCallback {

            // A header is drawn wherever the first character differs from the previous row's,
            // compared case-sensitively. Grouping therefore holds only if rows arrive ordered by
            // description, and every description needs at least one character. Positions are the
            // adapter's, so the rows come from its current list, not from one still being diffed.
            override fun isSection(position: Int): Boolean = position == 0
                    || adapter.currentList[position].description[0] != adapter.currentList[position - 1].description[0]

            // The header text is the first character of the description, for example "B" for
            // "Bakery".
            override fun getSectionHeader(position: Int): CharSequence =
                adapter.currentList[position].description.subSequence(0, 1)
        }

        // getDimensionPixelSize reads the resource as a whole number of pixels and needs the
        // fragment to be attached.
        return RecyclerSectionItemDecoration(
            0,
            resources.getDimensionPixelSize(R.dimen.clients_recycler_section_header_height_shift),
            true,
            sectionCallback
        )
    }

    override fun onDestroy() {
        // The listener is closed before the fragment finishes being destroyed.
        queryTextListener.close()
        super.onDestroy()
    }

    companion object {
        fun newInstance(): Fragment = ClientsFragment()
    }

    /**
     * ListAdapter computes the difference between old and new lists off the main thread using
     * DiffCallback.
     */
    private class ClientsAdapter :
        ListAdapter<ClientInformationShort, ClientViewHolder>(DiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.clients_item, parent, false)
            return ClientViewHolder(view)
        }

        override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
            val client = getItem(position)
            holder.bindClient(client)

        }

        /**
         * All rows use one layout, so every position reports view type 0.
         */
        override fun getItemViewType(position: Int) = 0

        private object DiffCallback : DiffUtil.ItemCallback<ClientInformationShort>() {

            /**
             * Row identity is the client id, so an edited client with the same id updates in place
             * instead of being removed and re-added.
             */
            override fun areItemsTheSame(
                oldItem: ClientInformationShort,
                newItem: ClientInformationShort
            ): Boolean = oldItem.id == newItem.id

            /**
             * This relies on the equals of ClientInformationShort to decide whether a row must be
             * rebound.
             */
            override fun areContentsTheSame(
                oldItem: ClientInformationShort,
                newItem: ClientInformationShort
            ): Boolean = oldItem == newItem
        }
    }

    private class ClientViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up on every bind, and the click listener is replaced each time, so a
         * recycled holder opens the client it currently shows.
         */
        fun bindClient(item: ClientInformationShort) {

            itemView.findViewById<ConstraintLayout>(R.id.clients_item_root).setOnClickListener {
                // The activity is started from the item's own context with only the client id
                // passed on.
                itemView.context.startActivity(
                    ClientActivity
                        .newInstance(
                            itemView.context,
                            item.id))
            }

            itemView.findViewById<TextView>(R.id.clients_item_name).apply {
                text = item.description
            }

            itemView.findViewById<TextView>(R.id.clients_item_address).apply {
                text = item.address
            }
        }
    }
}
