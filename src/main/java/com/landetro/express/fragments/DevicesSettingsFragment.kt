/*
 * Builds the device settings screen and wires its controls according to the device type reported
 * by the view model. onCreateView injects the factory, creates the view model and adds the
 * acquiring panel on Azur devices and the fiscal registration panel into their frames.
 * onActivityCreated then takes one of two branches: other devices initialise the cash register
 * provider behind a wait dialog and wire X/Z reports, the remote-fiscalization switch and the
 * connection check, while Garvera devices keep only the Z report and read name and serial from the
 * Android build. A remote-print callback decides whether the remote frame shows and whether the
 * whole scroll view is dimmed and disabled. The acquiring state is cached in a field, fetched in
 * onStart only while that field is null, and cleared when the acquiring screen is opened.
 */
package com.landetro.express.fragments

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
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.activities.AcquiringActivity
import com.landetro.express.activities.CashRegisterSettingsActivity
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.model.CashRegisterInfo
import com.landetro.express.utils.createNonCancelableProgressDialog
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.ui.extension.childrenRecursiveSequence
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.ExternalDevicesBaseViewModel
import com.landetro.express.viewmodel.ExternalDevicesViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DevicesSettingsFragment : Fragment() {

    /**
     * Filled by the injection call in onCreateView, which must run before the view model lookup
     * that reads this lateinit field.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment because ViewModelProviders.of receives the fragment itself.
     */
    private lateinit var externalDevicesViewModel: ExternalDevicesViewModel

    /**
     * Non-null only on Azur devices, so the safe call in onActivityCreated adds a click listener
     * only there.
     */
    private var acquiringConstraintLayout: ConstraintLayout? = null
    private var fiscalRegistrationLayout: ConstraintLayout? = null
    /**
     * Cached result of acquiringAuth. Null means it is not yet fetched: setAcquiringViewState
     * returns early on any non-null value, and the panel click resets it so the next onStart
     * queries again.
     */
    private var acquiringStatus: ExternalDevicesBaseViewModel.AcquiringState? = null

    /**
     * Created only in the non-Garvera branch of onActivityCreated and shared by waitDialog and
     * printReport.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        externalDevicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ExternalDevicesViewModel::class.java)

        val view: View? = inflater.inflate(R.layout.fragment_devices_settings, container, false)

        // The view is passed as parent only for layout parameters; attachToRoot is false, so the
        // panel is added to its frame by hand.
        if (externalDevicesViewModel.isAzurDevice && view is ViewGroup) {
            acquiringConstraintLayout = inflater.inflate(R.layout.acquiring_layout, view, false) as ConstraintLayout
            view.findViewById<FrameLayout>(R.id.devices_settings_acquiring_container).apply {
                visibility = View.VISIBLE
                addView(acquiringConstraintLayout)
            }
        }

        if (view is ViewGroup) {
            fiscalRegistrationLayout = inflater.inflate(R.layout.fiscal_regestration_layout, view, false) as ConstraintLayout
            view.findViewById<FrameLayout>(com.landetro.express.box.R.id.remote_fiscal_frame_layout).apply {
                // INVISIBLE keeps the frame's space until the remote-print callback sets it
                // VISIBLE or GONE.
                visibility = View.INVISIBLE
                addView(fiscalRegistrationLayout)
            }
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        acquiringConstraintLayout?.setOnClickListener {
            // Clearing the cache before leaving forces onStart to query the acquiring state again
            // when the user comes back.
            acquiringStatus = null
            AcquiringActivity.startActivity(requireActivity())
        }


        if (!externalDevicesViewModel.isGarveraDevice) {

            progressDialog = createNonCancelableProgressDialog(requireActivity())

            requireView().findViewById<ConstraintLayout>(R.id.devices_settings_cash_recorder_information_constraint_layout).setOnClickListener {
                // Azur devices ignore the tap; setViewStates also makes this layout non-clickable
                // for them.
                if (externalDevicesViewModel.isAzurDevice) { return@setOnClickListener }
                // The provider is destroyed before the settings activity opens.
                externalDevicesViewModel.destroyCashRegisterProvider()
                startActivity(CashRegisterSettingsActivity.newInstance(requireContext()))
            }

            setViewStates()

        } else {
            // Garvera devices keep only the Z report. Name and serial come from the Android build
            // instead of the cash register provider.
            requireView().findViewById<Button>(R.id.devices_settings_check_connection_button).visibility = View.GONE
            requireView().findViewById<Button>(R.id.devices_settings_x_report_button).visibility = View.GONE
            requireView().findViewById<View>(R.id.devices_settings_report_devider).visibility = View.GONE

            requireView().findViewById<ConstraintLayout>(R.id.devices_settings_cash_recorder_information_constraint_layout).apply {
                isClickable = false
                isEnabled = false
            }

            // Depends on the API level and on READ_PHONE_STATE, see setSerialNumber.
            setSerialNumber()

            requireView().findViewById<TextView>(R.id.cash_register_name).text = "${Build.MANUFACTURER} ${Build.MODEL}"

            requireView().findViewById<Button>(R.id.devices_settings_z_report_button).setOnClickListener {
                printReport(R.string.printing_z_report) { externalDevicesViewModel.printZReport() }
            }
        }

        // The callback passes whether remote printing is allowed and whether it is on. When it is
        // on, every descendant of the scroll view is disabled and set to half alpha, the same
        // state the switch handler produces.
        externalDevicesViewModel.isRemotePrintAllowed { isRemotePrintAllowed, isRemotePrint ->
            requireView().findViewById<FrameLayout>(R.id.remote_fiscal_frame_layout).apply {

                // The remote frame never appears on Garvera, even when remote printing is allowed.
                if (isRemotePrintAllowed && !externalDevicesViewModel.isGarveraDevice) {
                    visibility = View.VISIBLE
                    requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).isChecked = isRemotePrint

                    if (isRemotePrint) {
                        childrenRecursiveSequence(requireView().findViewById(R.id.devices_settings_scroll_veiw)).forEach {
                            it.isEnabled = false
                            it.alpha = 0.5f
                        }
                    }

                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (externalDevicesViewModel.isAzurDevice) {
            // Runs on every start, but with a cached state setAcquiringViewState returns without a
            // new request.
            GlobalScope.launch(Dispatchers.Main) { setAcquiringViewState() }
        }
    }

    private fun setViewStates() {
        requireView().findViewById<ConstraintLayout>(R.id.devices_settings_cash_recorder_information_constraint_layout).apply {
            isClickable = !externalDevicesViewModel.isAzurDevice
        }

        // waitDialog shows the shared dialog, initialises the provider, awaits deviceInfo and
        // fills both labels. Any exception is only logged, so on failure the labels keep the text
        // they already had and the dialog is still closed.
        GlobalScope.launch(Dispatchers.Main) {

            val context = requireContext()

            val deviceName = requireView().findViewById<TextView>(R.id.cash_register_name)
            val deviceSerialNumber = requireView().findViewById<TextView>(R.id.cash_register_serial_number)

            waitDialog(context, progressDialog) {
                externalDevicesViewModel.initCashRegisterProvider()
                setDeviceInformation(deviceName, deviceSerialNumber, externalDevicesViewModel.deviceInfo.await())
            }
        }

        requireView().findViewById<Button>(R.id.devices_settings_x_report_button).setOnClickListener() {
            printReport(R.string.printing_x_report) { externalDevicesViewModel.printXReport() }
        }

        requireView().findViewById<Button>(R.id.devices_settings_z_report_button).setOnClickListener() {
            // Unlike the X report, the Z report here gets its own dialog and its own main-thread
            // coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                val waitingDialog = createNonCancelableProgressDialog(requireActivity()).apply {
                    setMessage(getString(R.string.printing_z_report))
                    show()
                }

                // runCatching catches every exception. FiscalException shows its localized
                // message, and any other exception shows a generic toast.
                runCatching { externalDevicesViewModel.printZReport() }
                    .onFailure { exception ->
                        when (exception) {
                            is FiscalException -> {
                                Timber.e(exception)
                                requireContext().toast(getExceptionMessage(exception, requireContext()))
                            }
                            else -> {
                                Timber.e(exception)
                                requireContext().toast(R.string.unexpected_exception)
                            }
                        }
                    }
                    .onSuccess { zReportResult ->
                        Timber.d("Z отчет информация: $zReportResult")
                        // After a successful Z report the provider is initialised again and remote
                        // printing is reset to off. Each step is wrapped separately, so a failure
                        // in one is dropped and does not stop the other.
                        runCatching { externalDevicesViewModel.initCashRegisterProvider() }
                        runCatching { externalDevicesViewModel.setLocalRemoteRolePrintStatus(false) }
                    }

                // Reached on both success and failure, because runCatching never rethrows.
                waitingDialog.cancel()
            }
        }

        // The handler saves the new switch state, then applies it to every descendant of the
        // scroll view. Checked means disabled at alpha 0.5, and unchecked means enabled at alpha
        // 1.
        requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).setOnClickListener() {
            val sequence = childrenRecursiveSequence(requireView().findViewById<ScrollView>(R.id.devices_settings_scroll_veiw))
            val isRemotePrint = requireView().findViewById<Switch>(R.id.remote_fiscalization_switch).isChecked
            externalDevicesViewModel.setLocalRemoteRolePrintStatus(isRemotePrint)
            sequence.forEach { it.isEnabled = !isRemotePrint }
            if (isRemotePrint) {
                sequence.forEach { it.alpha = 0.5f }
            } else {
                sequence.forEach { it.alpha = 1f }
            }
        }

        requireView().findViewById<Button>(R.id.devices_settings_check_connection_button).setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                // This dialog is handed to checkGarveraConnection and is not cancelled in this
                // method.
                val progressDialog = createNonCancelableProgressDialog(requireActivity()).apply {
                    setMessage(getString(R.string.please_wait))
                    show()
                }
                // On error the handler logs the exception, shows a toast and turns remote printing
                // off.
                externalDevicesViewModel.checkGarveraConnection(requireContext(), this@DevicesSettingsFragment, progressDialog) { exception ->
                    Timber.e(exception)
                    requireContext().toast(R.string.garvera_not_availiable)
                    externalDevicesViewModel.setLocalRemoteRolePrintStatus(false)
                }
            }
        }
    }

     private suspend fun setAcquiringViewState() {
         if (acquiringStatus != null) { return }
         // Suspends until the acquiring auth result arrives and caches it.
         acquiringStatus = externalDevicesViewModel.acquiringAuth().await()

         when (acquiringStatus) {
             // OK shows the type label and the login at 14sp.
             ExternalDevicesBaseViewModel.AcquiringState.OK -> {
                 requireView().findViewById<TextView>(R.id.acquiring_type).apply {
                     visibility = View.VISIBLE
                 }

                 requireView().findViewById<TextView>(R.id.acquiring_type_or_status).apply {
                     setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                     text = externalDevicesViewModel.getAcquiringLogin()
                 }

             }
             else -> {
                 requireView().findViewById<TextView>(R.id.acquiring_type).apply {
                     visibility = View.GONE
                 }

                 requireView().findViewById<TextView>(R.id.acquiring_type_or_status).apply {
                     setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                     text = getString(R.string.do_not_connect)
                 }
            }
        }
    }

    private suspend fun setDeviceInformation(deviceNameTextView: TextView, serialNumberTextView: TextView, deviceInfo: CashRegisterInfo) {
        deviceNameTextView.text = deviceInfo.deviceName
        serialNumberTextView.text = deviceInfo.serialNumber
    }

    /** Показывает диалог ожидания на время выполнения action и закрывает его после. */
    private suspend fun waitDialog(context: Context,
                                   dialog: ProgressDialog,
                                   action: suspend () -> Unit = {}) {
        // CancellationException is logged at debug level and other exceptions at error level.
        // Neither is rethrown, so the caller carries on as if the action had finished. The dialog
        // is cancelled in finally in every case.
        try {
            dialog.apply {
                setMessage(context.getString(R.string.please_wait))
                show()
            }
            action()
        } catch (exception: CancellationException) {
            Timber.d(exception)
        } catch (exception: Exception) {
            Timber.e(exception)
        } finally {
            try {
                dialog.cancel()
            } catch (exception: CancellationException) {
                Timber.d(exception)
            }
        }
    }

    /**
     * Runs the action synchronously on the caller's thread. FiscalException is shown through
     * getExceptionMessage, and any other exception shows a generic toast. The shared dialog is
     * cancelled in finally.
     */
    private fun printReport(@StringRes stringResId: Int, action: () -> Unit) {
        progressDialog.apply {
            setMessage(getString(stringResId))
            show()
        }

        try {
            action()
        } catch (exception: FiscalException) {
            Timber.e(exception)
            requireContext().toast(getExceptionMessage(exception, requireContext()))
        } catch (exception: Exception) {
            Timber.e(exception)
            requireContext().toast(R.string.unexpected_exception)
        } finally {
            progressDialog.cancel()
        }
    }

    private fun setSerialNumber() {
        // From API 26 on, Build.getSerial needs READ_PHONE_STATE, and without it the label is
        // cleared to null. Older versions read the Build.SERIAL field, which needs no check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val permissionCheck = ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.READ_PHONE_STATE
            )

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requireView().findViewById<TextView>(R.id.cash_register_serial_number).text = null
            } else {
                requireView().findViewById<TextView>(R.id.cash_register_serial_number).text = android.os.Build.getSerial()
            }
        } else {
            requireView().findViewById<TextView>(R.id.cash_register_serial_number).text = android.os.Build.SERIAL
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from injection and the view model.
         */
        fun newInstance(): Fragment = DevicesSettingsFragment()
    }
}
