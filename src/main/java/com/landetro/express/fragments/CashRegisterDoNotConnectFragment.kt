/*
 * Shown while no cash register is configured. Its button asks the host activity to switch to the
 * settings screen. On every resume it checks the view model and switches to the
 * configured-settings screen once settings exist. The host is reached only through the
 * CashRegisterCallback cast, so an activity that does not implement it gets no switching.
 */
package com.landetro.express.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.utils.CashRegisterCallback
import com.landetro.express.viewmodel.CashRegisterSettingsViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_cash_register_do_not_connected.*

class CashRegisterDoNotConnectFragment : Fragment() {

    private lateinit var cashRegisterViewModel: CashRegisterSettingsViewModel
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var cashRegisterCallback: CashRegisterCallback? = null

    companion object {
        fun newInstance(): Fragment = CashRegisterDoNotConnectFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cash_register_do_not_connected, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        // DI IN CASH_REGISTER DO_NOT_CONNECT FRAGMENT, METHOD: onActivityCreated
        LandetroExpressAppBase.getLandetroExpressAppBase(this).getGraph().inject(this)

        // Needs factory, so the inject call above must run first; reading the lateinit field
        // earlier would throw.
        cashRegisterViewModel = ViewModelProviders.of(this, factory)
            .get(CashRegisterSettingsViewModel::class.java)

        cashRegisterCallback = activity as? CashRegisterCallback

        connect_to_cash_register_button.setOnClickListener {
            cashRegisterCallback?.changeFragmentByState(CashRegisterCallback.CashRegisterFragment.SETTINGS)
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume runs after onActivityCreated, so the view model is already set here, and
        // settings saved while this fragment was paused are picked up when it resumes.
        if (cashRegisterViewModel.isNotEmptySettings()) {
            cashRegisterCallback?.changeFragmentByState(CashRegisterCallback.CashRegisterFragment.WITH_SETTINGS)
        }
    }
}
