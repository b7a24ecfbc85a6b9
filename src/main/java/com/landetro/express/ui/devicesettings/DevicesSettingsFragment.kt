/*
 * Builds the device settings screen: it shows the cash register's name and serial number, prints X
 * and Z reports, and controls remote and ATOL online fiscalization, with an acquiring row added
 * only on Azur devices. onCreateView injects dependencies, gets the view model and attaches the
 * optional sub-layouts to their frames. onActivityCreated then splits by device. On Garvera it
 * reads the name and serial from the device build and gives the Z report a Garvera-specific check.
 * Elsewhere it creates the shared progress dialog and lets setViewStates wire the listeners. Both
 * paths then ask the view model whether remote and ATOL online printing are allowed, and these
 * callbacks can disable and dim the whole scroll view.
 */
package com.landetro.express.ui.devicesettings

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.base.BaseExternalDevicesViewModel.AcquiringState
import com.landetro.express.fiscal.FiscalConnectionException
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.model.CashRegisterInfo
import com.landetro.express.ui.acquiring.AcquiringActivity
import com.landetro.express.ui.acquiring.ExternalDevicesViewModel
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsActivity
import com.landetro.express.utils.createNonCancelableProgressDialog
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.ui.extension.childrenRecursiveSequence
import com.landetro.express.utils.ui.extension.toast
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Settings screen for the cash register, acquiring, remote fiscalization and ATOL online
 * fiscalization. Garvera and Azur devices each get a reduced variant of the same layout.
 */
class DevicesSettingsFragment : Fragment() {

    /**
     * Filled by graph.inject at the start of onCreateView, which must run before the factory is
     * handed to ViewModelProviders on the next line.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...). It is assigned in
     * onCreateView, and every later lifecycle method and listener reads it.
     */
    private lateinit var externalDevicesViewModel: ExternalDevicesViewModel

    /**
     * A single dialog shared by waitDialog and printReport. Each of them sets its own message
     * before show and cancels the dialog in a finally block.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Stays null unless the device is Azur, so the null-safe click listener in onActivityCreated
     * does nothing on other devices.
     */
    private var acquiringConstraintLayout: ConstraintLayout? = null
    private var fiscalRegistrationLayout: ConstraintLayout? = null
    private var fiscalAtolOnlineLayout: ConstraintLayout? = null
    /**
     * Works as a one-shot guard for setAcquiringViewState, which only redraws while this is null.
     * Clicking the acquiring row resets it to null, so the next onStart (after returning from
     * AcquiringActivity) redraws the row.
     */
    private var acquiringStatus: AcquiringState? = null
    private var isAcquiringDisabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        externalDevicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ExternalDevicesViewModel::class.java)
        // Each inflate below passes the root as parent with attachToRoot false, so layout params
        // resolve against it. The sub-layout is then added to its own frame by hand.
        val view = inflater.inflate(R.layout.fragment_devices_settings, container, false)
        // The acquiring frame is shown and filled only for Azur. The ViewGroup check is needed
        // because the root is used as the inflate parent.
        if ((externalDevicesViewModel.isAzurDevice()) && (view is ViewGroup)) {
            acquiringConstraintLayout = inflater.inflate(R.layout.acquiring_layout, view, false) as ConstraintLayout
            view.findViewById<FrameLayout>(R.id.devices_settings_acquiring_container).apply {
                visibility = View.VISIBLE
                addView(acquiringConstraintLayout)
            }
        }
        if (view is ViewGroup) {
            fiscalRegistrationLayout = inflater.inflate(R.layout.fiscal_regestration_layout, view, false) as ConstraintLayout
            view.findViewById<FrameLayout>(R.id.remote_fiscal_frame_layout).apply {
                // Starts INVISIBLE, keeping its space, until the isRemotePrintAllowed callback
                // switches it to VISIBLE or GONE.
                visibility = View.INVISIBLE
                addView(fiscalRegistrationLayout)
            }
        }
        if (view is ViewGroup) {
            fiscalAtolOnlineLayout = inflater.inflate(R.layout.fiscal_atol_online_layout, view, false) as ConstraintLayout
            view.findViewById<FrameLayout>(R.id.fiscal_atol_online_frame_layout).apply {
                // Also starts INVISIBLE; the isAtolOnlinePrintAllowed callback later decides
                // whether it becomes VISIBLE or GONE.
                visibility = View.INVISIBLE
                addView(fiscalAtolOnlineLayout)
            }
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Resetting acquiringStatus before leaving lets onStart rebuild the acquiring row when the
        // user returns.
        acquiringConstraintLayout?.setOnClickListener {
            acquiringStatus = null
            AcquiringActivity.startActivity(requireActivity())
        }
        // On Garvera the connection check, the X report and their divider are removed, and the
        // register info row gets no click listener.
        if (externalDevicesViewModel.isGarveraDevice()) {
            requireView().findViewById<Button>(R.id.devices_settings_check_connection_button).apply {
                visibility = View.GONE
            }
            requireView().findViewById<Button>(R.id.devices_settings_x_report_button).apply {
                visibility = View.GONE
            }
            requireView().findViewById<View>(R.id.devices_settings_report_devider).apply {
                visibility = View.GONE
            }
            // Setting it non-clickable and disabled stops the register info row from reacting to
            // touches on Garvera.
            requireView().findViewById<ConstraintLayout>(R.id.devices_settings_cash_recorder_information_constraint_layout).apply {
                isClickable = false
            }
            requireView().findViewById<ConstraintLayout>(R.id.devices_settings_cash_recorder_information_constraint_layout).apply {
                isEnabled = false
            }
            // Fills the serial number field from the device build, since Garvera does not load
            // register information here.
            setSerialNumber()
            // On Garvera the shown name comes from the device build info, not from register
            // information.
            val deviceName = Build.MANUFACTURER + " " + Build.MODEL
            requireView().findViewById<TextView>(R.id.cash_register_name).apply {
                text = deviceName
            }
            // Garvera's Z report listener runs on the main thread. Nothing here shows a progress
            // dialog, because progressDialog is not created in this branch.
            requireView().findViewById<Button>(R.id.devices_settings_z_report_button).setOnClickListener {
                try {
                    // On Garvera a Z report prints only while a session is open; print failures
                    // arrive through the callback message.
                    if (externalDevicesViewModel.isGarveraSessionOpen(requireActivity())) {
                        externalDevicesViewModel.printZGarvera(requireActivity()) { message, _ ->
                            toast(requireContext(), "${requireActivity().getText(R.string.print_problem)}: $message")
                        }
                    } else {
                        toast(requireContext(), R.string.cash_register_shift_closed, Toast.LENGTH_LONG)
                    }
                } catch (e: FiscalException) {
                    Timber.e(e)
                    toast(requireContext(), e.getExceptionMessage(requireContext()))
                } catch (e: Exception) {
                    Timber.e(e)
                    toast(requireContext(), R.string.unexpected_exception)
                }
            }
        } else {
            // progressDialog is created only outside the Garvera branch. waitDialog and printReport
            // are reached only from listeners set in setViewStates, which runs only here, so the
            // lateinit is always set first.
            progressDialog = requireActivity().createNonCancelableProgressDialog()
            // Azur returns early, which matches setViewStates making this row non-clickable on
            // Azur. Elsewhere the cash register provider is destroyed before the settings activity
            // opens.
            requireView().findViewById<ConstraintLayout>(R.id.devices_settings_cash_recorder_information_constraint_layout).setOnClickListener {
                if (externalDevicesViewModel.isAzurDevice()) return@setOnClickListener
                externalDevicesViewModel.destroyCashRegisterProvider()
                startActivity(CashRegisterSettingsActivity.newInstance(requireContext()))
            }
            setViewStates()
        }
        // The callback passes whether remote printing is visible and whether it is on. When it is
        // on (and not Garvera), the ATOL switch is unchecked, and every view inside the scroll
        // view is disabled and dimmed to half opacity.
        externalDevicesViewModel.isRemotePrintAllowed { isVisible, isTurnOn ->
            requireView().findViewById<FrameLayout>(R.id.remote_fiscal_frame_layout).apply {
                // The remote fiscal frame stays hidden on Garvera even when remote printing is
                // allowed.
                visibility = if (isVisible && !externalDevicesViewModel.isGarveraDevice()) View.VISIBLE else View.GONE
            }
            if (isVisible && !externalDevicesViewModel.isGarveraDevice()) {
                requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).isChecked = isTurnOn
                if (isTurnOn) {
                    requireView().findViewById<Switch>(R.id.fiscal_atol_online_switch).isChecked = false
                    requireView().findViewById<ScrollView>(R.id.devices_settings_scroll_veiw).run {
                        childrenRecursiveSequence().forEach {
                            it.isEnabled = false
                            it.alpha = 0.5f
                        }
                    }
                }
            }
        }
        // This check is not limited to non-Garvera devices. When ATOL online is allowed, its
        // switch is forced on and both switches are locked, with remote fiscalization unchecked,
        // before the scroll view contents are disabled and dimmed. The callback's second value is
        // ignored.
        externalDevicesViewModel.isAtolOnlinePrintAllowed { isVisible, _ ->
            requireView().findViewById<FrameLayout>(R.id.fiscal_atol_online_frame_layout).apply {
                visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            if (isVisible) {
                requireView().findViewById<Switch>(R.id.fiscal_atol_online_switch).isChecked = true
                requireView().findViewById<Switch>(R.id.fiscal_atol_online_switch).isEnabled = false
                requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).isEnabled = false
                requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).isChecked = false
                requireView().findViewById<ScrollView>(R.id.devices_settings_scroll_veiw).run {
                    childrenRecursiveSequence().forEach {
                        it.isEnabled = false
                        it.alpha = 0.5f
                    }
                }
            }
        }
    }

    /**
     * Runs only on Azur. setAcquiringViewState is suspend and touches views, so it is launched on
     * the main dispatcher.
     */
    override fun onStart() {
        super.onStart()
        if (externalDevicesViewModel.isAzurDevice()) {
            GlobalScope.launch(Dispatchers.Main) {
                setAcquiringViewState()
            }
        }
    }

    /**
     * Runs only for non-Garvera devices, after progressDialog exists. It loads the register info
     * and attaches the listeners for the report buttons, the remote switch and the connection
     * check.
     */
    private fun setViewStates() {
        GlobalScope.launch(Dispatchers.IO) {
            isAcquiringDisabled = externalDevicesViewModel.isAcquiringDisabled()
        }
        requireView().findViewById<ConstraintLayout>(R.id.devices_settings_cash_recorder_information_constraint_layout).apply {
            // The row is non-clickable on Azur, which matches the early return in its click
            // listener.
            isClickable = !externalDevicesViewModel.isAzurDevice()
        }
        // Exceptions from getCashRegisterInformation are logged and swallowed by waitDialog. If
        // loading fails, the name and serial fields keep whatever they held before.
        GlobalScope.launch(Dispatchers.Main) {
            waitDialog(requireActivity(), progressDialog) {
                val deviceInfo = externalDevicesViewModel.getCashRegisterInformation()
                val name = requireView().findViewById<TextView>(R.id.cash_register_name)
                val serialNumber = requireView().findViewById<TextView>(R.id.cash_register_serial_number)
                setDeviceInformation(name, serialNumber, deviceInfo)
            }
        }

        requireView().findViewById<Button>(R.id.devices_settings_x_report_button).setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                // printReport shows the X-report message while printX runs, and turns failures
                // into toasts.
                printReport(R.string.printing_x_report) { externalDevicesViewModel.printX() }
            }
        }
        requireView().findViewById<Button>(R.id.devices_settings_z_report_button).setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The returned value is ignored, so only an exception stops the print. For
                    // example, a FiscalConnectionException shows the connection error, and printZ
                    // is never called.
                    externalDevicesViewModel.isShiftIsEnded()
                    printReport(R.string.printing_z_report) { externalDevicesViewModel.printZ() }
                } catch (e: FiscalConnectionException) {
                    toast(requireContext(), getString(R.string.fiscal_connection_error))
                } catch (e: Exception) {
                    toast(requireContext(), R.string.unexpected_exception)
                }
            }
        }
        // Turning the switch on unchecks ATOL online and stores both local statuses (remote true,
        // ATOL false). It then disables every view in the scroll view. Turning it off re-enables
        // those views.
        requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).setOnClickListener {
            val scrollView = requireView().findViewById<ScrollView>(R.id.devices_settings_scroll_veiw)
            val views = scrollView.childrenRecursiveSequence()
            val isTurnOn = requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).isChecked
            if (isTurnOn) {
                requireView().findViewById<Switch>(R.id.fiscal_atol_online_switch).isChecked = false
                externalDevicesViewModel.setLocalAtolOnlinePrintStatus(false)
            }
            externalDevicesViewModel.setLocalRemoteRolePrintStatus(isTurnOn)
            views.forEach { it.isEnabled = !isTurnOn }
            // Worked case: switching off while the ATOL switch is unchecked gives alpha 1.
            // Switching on, or switching off while ATOL is still checked, gives 0.5, even though
            // the views are re-enabled in the second case.
            val alpha = if (!isTurnOn && !requireView().findViewById<Switch>(R.id.fiscal_atol_online_switch).isChecked) 1f else .5f
            views.forEach { it.alpha = alpha }
        }
        requireView().findViewById<Button>(R.id.devices_settings_check_connection_button).setOnClickListener {
            // Uses the view lifecycle scope, so the coroutine is cancelled with the view.
            // waitDialog catches that cancellation and still closes the dialog.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                waitDialog(requireActivity(), progressDialog) {
                    externalDevicesViewModel.checkConnection().let {
                        // A failed check shows the disconnected toast and leaves only the lambda.
                        // waitDialog's finally block still cancels the dialog, and the info fields
                        // are not refreshed.
                        if (!it) {
                            toast(requireActivity(), R.string.cash_register_disconnected)
                            return@waitDialog
                        }
                    }
                    val deviceInfo = externalDevicesViewModel.getCashRegisterInformation()
                    val name = requireView().findViewById<TextView>(R.id.cash_register_name)
                    val serialNumber = requireView().findViewById<TextView>(R.id.cash_register_serial_number)
                    setDeviceInformation(name, serialNumber, deviceInfo)
                    toast(requireActivity(), R.string.cash_register_connected)
                }
            }
        }
    }

    /**
     * Called from onStart on Azur. Because acquiringStatus is set before the branch, repeated
     * calls do nothing until the acquiring click resets it to null.
     */
    internal suspend fun setAcquiringViewState() {
        if (acquiringStatus != null) return
        acquiringStatus = AcquiringState.CANCEL
        when (acquiringStatus) {
            // OK shows the acquiring type label and the login at 14sp. Every other state hides the
            // label and shows the not-connected text at 16sp.
            AcquiringState.OK -> {
                requireView().findViewById<TextView>(R.id.acquiring_type).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<TextView>(R.id.acquiring_type_or_status).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    text = externalDevicesViewModel.getAcquiringLogin()
                }
            }
            else -> {
                requireView().findViewById<TextView>(R.id.acquiring_type).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<TextView>(R.id.acquiring_type_or_status).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    text = getString(R.string.do_not_connect)
                }
            }
        }
    }

    //устанавливает информацию об устройстве
    internal suspend fun setDeviceInformation(deviceNameTextView: TextView, serialNumberTextView: TextView, deviceInfo: CashRegisterInfo) {
        // Copies the name and serial number from the CashRegisterInfo into the two given views.
        // Callers pass views found in this fragment's layout.
        deviceNameTextView.apply {
            text = deviceInfo.deviceName
        }
        serialNumberTextView.apply {
            text = deviceInfo.serialNumber
        }
    }

    //блокирует окно во время исполнения {action}
    internal suspend fun waitDialog(context: Context, dialog: ProgressDialog, action: suspend () -> Unit = {}) {
        // Shows the dialog with the please-wait message, runs action, and logs any failure:
        // cancellation at debug level, everything else at error level. Because nothing is
        // rethrown, callers cannot tell whether action succeeded. The finally block cancels the
        // dialog in every case.
        try {
            dialog.apply {
                setMessage(context.getString(R.string.please_wait))
                show()
            }
            action()
        } catch (e: CancellationException) {
            Timber.d(e)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            try {
                dialog.cancel()
            } catch (e: CancellationException) {
                Timber.d(e)
            }
        }
    }

    //печатает отчет
    private inline fun printReport(stringResId: Int, action: () -> Unit) {
        // Unlike waitDialog, shows a report-specific message and turns failures into toasts.
        // FiscalException gets its own user message, and any other exception gets the generic
        // unexpected-error text. The dialog is cancelled in finally, whether or not the print
        // succeeds.
        progressDialog.apply {
            setMessage(getString(stringResId))
            show()
        }
        try {
            action()
        } catch (e: FiscalException) {
            Timber.e(e)
            toast(requireContext(), e.getExceptionMessage(requireContext()))
        } catch (e: Exception) {
            Timber.e(e)
            toast(requireContext(), R.string.unexpected_exception)
        } finally {
            progressDialog.cancel()
        }
    }

    private fun setSerialNumber() {
        // From API 26, Build.getSerial needs READ_PHONE_STATE. Without the permission the field is
        // cleared to null instead of being read. Older versions read the static Build.SERIAL
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requireView().findViewById<TextView>(R.id.cash_register_serial_number).apply {
                    text = null
                }
            } else {
                requireView().findViewById<TextView>(R.id.cash_register_serial_number).apply {
                    text = Build.getSerial()
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.cash_register_serial_number).apply {
                text = Build.SERIAL
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment loads everything it needs in its own lifecycle methods.
         */
        fun newInstance(): Fragment = DevicesSettingsFragment()
    }
}
