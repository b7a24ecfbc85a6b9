/*
 * Backs the About screen: it shows the app version and contact actions (phone, email and website),
 * each sent through an intent check. It also offers a log-send button and two switches whose state
 * is kept by AboutViewModel. ExternalDevicesViewModel decides whether the FFD check button is
 * shown. When tapped, that button reads the device's FFD version in a view-lifecycle coroutine and
 * sets the FFD 1.2 switch to match. Injection in onCreate must come before the ViewModel lookups,
 * and all view wiring happens in onViewCreated.
 */
package com.landetro.express.ui.about

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.fiscal.FfdVersion
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.ui.acquiring.ExternalDevicesViewModel
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.ui.extension.toast
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class AboutFragment : Fragment(R.layout.fragment_about) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var aboutViewModel: AboutViewModel
    private lateinit var externalDevicesViewModel: ExternalDevicesViewModel

    companion object {

        private const val TAG = "AboutFragment"

        fun newInstance(): Fragment = AboutFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, so it must run before the two ViewModelProvider calls below;
        // reading the lateinit factory earlier throws UninitializedPropertyAccessException.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        // Both view models are scoped to this fragment's ViewModelStore, so the same instances are
        // reused across configuration changes while the fragment lives.
        aboutViewModel = ViewModelProvider(this, viewModelFactory).get(AboutViewModel::class.java)
        externalDevicesViewModel = ViewModelProvider(this, viewModelFactory).get(ExternalDevicesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The version number is a fixed literal appended to the localized label, not read from the
        // package info.
        val version = "${getString(R.string.version)} 1.15.4.5"
        requireView().findViewById<TextView>(R.id.about_version).text = version
        val pm = requireActivity().packageManager
        // Strips parentheses, hyphens and spaces so the tel: URI holds only the remaining
        // characters, e.g. "(123) 456-78" becomes "12345678".
        val phoneNumber = getString(R.string.about_phone_number).replace("(\\(|\\)|-| )".toRegex(), "")
        requireView().findViewById<ConstraintLayout>(R.id.about_phone_constraint).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            solveActivity(intent, pm)
        }
        requireView().findViewById<ConstraintLayout>(R.id.about_email_constraint).setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                type = "text/html"
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.about_email)))
                putExtra(Intent.EXTRA_SUBJECT, "subject of email")
                putExtra(Intent.EXTRA_TEXT, "body of email")
            }
            solveActivity(intent, pm)
        }
        requireView().findViewById<Button>(R.id.about_site).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.landetro_ru)))
            solveActivity(intent, pm)
        }
        requireView().findViewById<Button>(R.id.about_send_log).setOnClickListener {
            LandetroExpressAppBase.getLandetroExpressAppBase(this).sendLog()
        }
        requireView().findViewById<SwitchCompat>(R.id.about_setting_sync_switch).apply {
            // The stored state is applied before the listener is attached, so loading it does not
            // write the preference back.
            isChecked = aboutViewModel.isExperimentalSyncEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                aboutViewModel.setExperimentalSyncEnabled(isChecked)
            }
        }
        requireView().findViewById<SwitchCompat>(R.id.about_setting_use_ffd_1_2).apply {
            isChecked = aboutViewModel.isUseFfdOnePointTwoEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                aboutViewModel.setUseFfdOnePointTwoEnabled(isChecked)
            }
        }

        // The FFD check button is hidden for remote/online printing and for Azur and Garvera devices
        externalDevicesViewModel.isRemoteOrAtolOnlinePrintEnabled { printEnabled ->
            requireView().findViewById<Button>(R.id.check_ffd_version_button).run {
                // `or` is the non-short-circuit Boolean operator, so both device checks always
                // run; either one hides the button, as does remote or online printing.
                val ctaDevice = externalDevicesViewModel.isAzurDevice() or externalDevicesViewModel.isGarveraDevice()
                visibility = if (printEnabled or ctaDevice) View.GONE else View.VISIBLE
            }
        }

        requireView().findViewById<Button>(R.id.check_ffd_version_button).setOnClickListener {
            // Disabling and greying the button stops further taps from launching overlapping
            // version reads until the finally block enables it again.
            changeCheckFfdButtonState(false)
            // This runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val ffdVersion = externalDevicesViewModel.getFfdVersion()
                    // When the value changes, setting isChecked fires the listener registered
                    // above, so the detected version is also stored through
                    // setUseFfdOnePointTwoEnabled.
                    requireView().findViewById<SwitchCompat>(R.id.about_setting_use_ffd_1_2).apply {
                        isChecked = ffdVersion == FfdVersion.FFD_1_2
                    }
                    val ffdVersionString = getString(R.string.device_ffd_version) + " - " + ffdVersion.version
                    Timber.tag(TAG).i(ffdVersionString)
                    context?.toast(ffdVersionString)
                } catch (throwable: FiscalException) {
                    Timber.tag(TAG).e(throwable, throwable.getExceptionMessage(requireContext()))
                    context?.toast(throwable.getExceptionMessage(requireContext()))
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Exception) {
                    Timber.tag(TAG).e(throwable, getString(R.string.unexpected_exception))
                    context?.toast(R.string.unexpected_exception)
                } finally {
                    // finally also runs on cancellation after the view is destroyed; the null
                    // check keeps requireView in changeCheckFfdButtonState from throwing then.
                    if (view != null) changeCheckFfdButtonState(true)
                }
            }
        }
    }

    /**
     * Sets the enabled flag and the background drawable together, so the accent background goes
     * with a clickable button and the steel-grey one with a disabled button.
     */
    private fun changeCheckFfdButtonState(enable: Boolean) {
        requireView().findViewById<Button>(R.id.check_ffd_version_button).apply {
            isEnabled = enable
            background = if (enable) {
                ContextCompat.getDrawable(requireContext(),
                    R.drawable.ripple_with_rounded_coroners_color_accent)
            } else {
                ContextCompat.getDrawable(requireContext(),
                    R.drawable.ripple_with_rounded_coroners_color_gray_steel)
            }
        }
    }

    /**
     * Starts the intent only when some activity resolves it; otherwise a long toast shows message,
     * by default the no_application string, instead of startActivity throwing
     * ActivityNotFoundException.
     */
    private fun solveActivity(intent: Intent, pm: PackageManager, message: String = getString(R.string.no_application)) {
        if (intent.resolveActivity(pm) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

}
