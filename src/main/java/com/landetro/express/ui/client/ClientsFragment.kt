/*
 * Shows the client list in a RecyclerView with a search filter and letter section headers.
 * onCreateView injects the factory, gets ClientsViewModel and subscribes to it; each emitted list
 * replaces clients and is submitted to the adapter. The query listener filters clients by
 * description or address and submits the result. onActivityCreated attaches the adapter and the
 * header decoration, which reads the adapter's current list. Tapping a row opens ClientActivity
 * for that client's id.
 */
package com.landetro.express.ui.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.ui.custom.RecyclerSectionItemDecoration
import timber.log.Timber
import javax.inject.Inject

class ClientsFragment : Fragment() {
    private lateinit var adapter: ClientsAdapter
    private lateinit var clientsViewModel: ClientsViewModel
    private lateinit var recyclerView: RecyclerView

    /**
     * Holds the last full list from the view model. It stays empty until the first emission, so a
     * search before then submits an empty list.
     */
    private var clients: List<ClientInformationShort> = emptyList()
    private lateinit var filteredClients: List<ClientInformationShort>
    private lateinit var queryTextListener: SearchViewQueryTextListener

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {
        fun newInstance(): Fragment {
            return ClientsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = inflater.inflate(R.layout.fragment_clients, container, false) as RecyclerView
        // Injection has to come before the next line, because factory is lateinit and reading it
        // uninjected throws.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        clientsViewModel = ViewModelProviders.of(this, factory).get(ClientsViewModel::class.java)

        adapter = ClientsAdapter()

        clientsViewModel.getClients(
            {
                clients = it
                // toList gives filteredClients its own list. The section decoration reads the
                // adapter's current list, which the background diff swaps in.
                filteredClients = clients.toList()
                adapter.submitList(clients)
            },
            {
                Timber.e(it)
            }
        )

        setHasOptionsMenu(true)
        // If onCreateView runs again on the same fragment instance, the earlier listener is closed
        // before a new one replaces it.
        if (::queryTextListener.isInitialized) queryTextListener.close()
        queryTextListener = getSearchViewQueryTextListener()

        return recyclerView
    }

    private fun getSearchViewQueryTextListener(): SearchViewQueryTextListener {
        val queryTextListener = SearchViewQueryTextListener(500L)
        queryTextListener.setOnQuerySearchChangeAction(
            {
                // A blank or whitespace-only query restores a copy of the full list. Any other
                // query keeps clients whose description or address contains it, ignoring case. For
                // example, "len" matches an address "Lenina St".
                filteredClients = if (it.isBlank()) {
                    clients.toList()
                } else {
                    clients.filter { client ->
                        client.description.contains(it, true) ||
                                client.address.contains(it, true)
                    }
                }
                adapter.submitList(filteredClients)
            }
        )
        return queryTextListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_order, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val search: MenuItem? = menu.findItem(R.id.action_search)
        // The listener was built in onCreateView, which is why setHasOptionsMenu is called there
        // after the listener exists.
        val searchView = search?.actionView as SearchView
        searchView.setOnQueryTextListener(queryTextListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter already exists from onCreateView and may have received a list before it is
        // attached here.
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(getRecyclerSectionItemDecoration())
    }

    private fun getRecyclerSectionItemDecoration(): RecyclerSectionItemDecoration {
        val sectionCallback =
            object : RecyclerSectionItemDecoration.SectionCallback {

                // A header starts at position 0 and wherever the first character differs from the
                // previous item's. The comparison is case-sensitive. For "Anna", "Alex", "Boris",
                // headers fall at 0 and 2. Positions are the adapter's, so the rows come from its
                // current list, not from one still being diffed.
                override fun isSection(position: Int): Boolean {
                    return position == 0
                            || adapter.currentList[position].description[0] != adapter.currentList[position - 1].description[0]
                }

                // The header is the description's first character exactly as stored, so a
                // lowercase name gets a lowercase header.
                override fun getSectionHeader(position: Int) = adapter.currentList[position].description.subSequence(
                    0,
                    1
                )
            }

        // The header height shift comes from a dimension resource and is converted to whole
        // pixels.
        return RecyclerSectionItemDecoration(
            0,
            resources.getDimensionPixelSize(R.dimen.clients_recycler_section_header_height_shift),
            true,
            sectionCallback
        )
    }

    /**
     * The listener outlives the view, so it is closed only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        queryTextListener.close()
        super.onDestroy()
    }

    /**
     * Rows are matched by id and compared with equals. A client that keeps its id but changes its
     * address is therefore rebound in place rather than removed and inserted.
     */
    private class ClientsAdapter : ListAdapter<ClientInformationShort, ClientViewHolder>(DiffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.clients_item, parent, false)
            return ClientViewHolder(view)
        }

        override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
            holder.bindClient(getItem(position))
        }

        /**
         * Every row uses the same layout, so all holders are interchangeable.
         */
        override fun getItemViewType(position: Int) = 0

        private object DiffCallback : DiffUtil.ItemCallback<ClientInformationShort>() {
            override fun areItemsTheSame(oldItem: ClientInformationShort, newItem: ClientInformationShort) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ClientInformationShort, newItem: ClientInformationShort) =
                oldItem == newItem
        }
    }

    private class ClientViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindClient(item: ClientInformationShort) {
            // The click listener is set again on every bind because holders are recycled. It
            // captures the item bound now, so a tap opens the client currently shown.
            itemView.findViewById<ConstraintLayout>(R.id.clients_item_root).setOnClickListener {
                itemView.context.startActivity(ClientActivity.newInstance(itemView.context, item.id))
            }
            itemView.findViewById<TextView>(R.id.clients_item_name).text = item.description
            itemView.findViewById<TextView>(R.id.clients_item_address).text = item.address
        }
    }
}
