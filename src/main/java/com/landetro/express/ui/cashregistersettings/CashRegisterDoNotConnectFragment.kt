/*
 * Screen shown while no cash register is connected; it steers its host activity to another state
 * through CashRegisterCallback. A button asks for the settings state. On every resume, settings
 * that are already filled make it ask for the state with settings instead, so returning after
 * saving moves on without user action.
 */
package com.landetro.express.ui.cashregistersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R

import javax.inject.Inject

/**
 * Окно в случае отсутствия подключения к кассе
 */

class CashRegisterDoNotConnectFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var cashRegisterViewModel: CashRegisterSettingsViewModel

    /**
     * Null when the host activity does not implement CashRegisterCallback; both requests are then
     * silently dropped.
     */
    private var cashRegisterCallback: CashRegisterCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cash_register_do_not_connected, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        // Injection must come before the view model is built, because it supplies factory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        // The view model is scoped to this fragment, separate from the one the settings activity
        // creates.
        cashRegisterViewModel = ViewModelProviders.of(this, factory).get(CashRegisterSettingsViewModel::class.java)
        cashRegisterCallback = activity as? CashRegisterCallback
        view!!.findViewById<Button>(R.id.connect_to_cash_register_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    // Открываем фрагмент настроек
                    cashRegisterCallback?.changeFragmentByState(CashRegisterCallback.CashRegisterFragment.SETTINGS)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // В случае наличия полей, заполненных в настройках, показываем фрагмент кассы с настройками
        if (cashRegisterViewModel.isNotEmptySettings()) {
            cashRegisterCallback?.changeFragmentByState(CashRegisterCallback.CashRegisterFragment.WITH_SETTINGS)
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return CashRegisterDoNotConnectFragment()
        }
    }
}
