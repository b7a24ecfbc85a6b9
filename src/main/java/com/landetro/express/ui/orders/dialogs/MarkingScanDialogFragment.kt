/*
 * Shows the marking codes of one order event in a frameless dialog and lets the user scan codes
 * with the camera to mark them or remove their mark. `newInstance` stores the IDs as arguments,
 * and `onCreateView` reads them back to build the view model, the toolbar and the list. A scan
 * menu tap first sets the view model's mode and then runs a Dexter camera permission check. On
 * grant, `onPermissionGranted` launches a ZXing scan intent through `resultScanIntentLauncher`,
 * whose callback passes the scanned text to the view model and reacts to the flags it returns.
 */
package com.landetro.express.ui.orders.dialogs

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.landetro.express.R
import com.landetro.express.databinding.FragmentMarkingScanBinding
import com.landetro.express.ui.orders.adapters.MarkingScanAdapter
import com.landetro.express.ui.orders.viewmodels.MarkingScanViewModel
import com.landetro.express.ui.orders.viewmodels.MarkingScanViewModelFactory
import com.landetro.express.utils.ui.extension.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import java.util.UUID

class MarkingScanDialogFragment : DialogFragment(), PermissionListener {

    companion object {
        private const val MARKING_SCAN_EVENT_ID = "MARKING_SCAN_EVENT_ID"
        private const val MARKING_SCAN_ORDER_ID = "MARKING_SCAN_ORDER_ID"
        private const val MARKING_SCAN_SERVICES_MATERIALS_ID = "MARKING_SCAN_SERVICES_MATERIALS_ID"
        /**
         * Set on the integrator before the intent is built; the launcher callback receives only
         * the result code and data, not this code.
         */
        private const val MARKING_SCAN_REQUEST_CODE = 151

        /**
         * Only `orderId` may be null; the other two IDs are later read back with non-null casts,
         * so passing them is required.
         */
        fun newInstance(eventId: UUID, orderId: UUID?, servicesMaterialsId: UUID): MarkingScanDialogFragment =
            MarkingScanDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(MARKING_SCAN_EVENT_ID, eventId)
                    putSerializable(MARKING_SCAN_ORDER_ID, orderId)
                    putSerializable(MARKING_SCAN_SERVICES_MATERIALS_ID, servicesMaterialsId)
                }
            }
    }

    private lateinit var binding: FragmentMarkingScanBinding
    private lateinit var markingScanViewModel: MarkingScanViewModel
    private lateinit var servicesMaterialsId: UUID
    private lateinit var dexterBuilder: DexterBuilder

    /**
     * Lazy, so `requireContext` runs only when the dialog is first shown; the same dialog instance
     * is then reused on every "done all" tap.
     */
    private val markAllBarcodesAsScannedDialog by lazy {
        return@lazy AlertDialog.Builder(requireContext())
            .setMessage(R.string.all_markings_will_be_marked_dialog)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                markingScanViewModel.markAllBarcodesAsScanned()
            }
            .setNegativeButton(android.R.string.no, null)
            .create()
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires before the fragment reaches STARTED.
     */
    private val resultScanIntentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val activityResult: IntentResult? = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        // If parsing gives null, the callback does nothing and shows no message.
        activityResult?.let { intentResult ->
            // Обработка события сканера/камеры
            if (intentResult.contents == null) {
                // Если значение отсутствует, значит сканирование кода прервано
                toast(requireContext(), R.string.scanning_cancelled)
            } else {
                // The view model reports three flags. When `isNew` is true, nothing is shown here.
                // Otherwise `isEmpty` is checked before `isAlreadyScanned`, so a code that is both
                // unknown and flagged as scanned gets the add-code offer.
                markingScanViewModel.barcodeScannedFromDialog(intentResult.contents) { isNew, isEmpty, isAlreadyScanned ->
                    if (!isNew) {
                        when {
                            isEmpty -> {
                                // Если отсканированный код не найден, спросить, нужно ли добавить
                                createNewCodeDialog { _, _ ->
                                    markingScanViewModel.createNewMarkingCode(intentResult.contents)
                                }.show()
                            }
                            isAlreadyScanned -> {
                                // Код уже был отсканирован в другом документе
                                toast(requireContext(), getString(R.string.barcode_already_been_scanned_in_another))
                            }
                            else -> {
                                // Код не принадлежит данному документу
                                toast(requireContext(), getString(R.string.barcode_not_found))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the app theme and draws no dialog frame, so the layout supplies the whole
        // appearance.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LandetroTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_marking_scan, container, false)

        binding.lifecycleOwner = this

        // A missing event ID makes this non-null cast throw, while the nullable cast on the next
        // line accepts a null order ID.
        val eventId = arguments?.getSerializable(MARKING_SCAN_EVENT_ID) as UUID
        val orderId = arguments?.getSerializable(MARKING_SCAN_ORDER_ID) as UUID?
        servicesMaterialsId = arguments?.getSerializable(MARKING_SCAN_SERVICES_MATERIALS_ID) as UUID

        // `requireNotNull` throws if the fragment is not attached to an activity, because the
        // factory needs its `Application`.
        val viewModelFactory = MarkingScanViewModelFactory(
            requireNotNull(this.activity).application,
            eventId,
            orderId,
            servicesMaterialsId
        )
        // The view model is scoped to this fragment, so the factory is only used when no instance
        // exists for it yet.
        markingScanViewModel = ViewModelProvider(this, viewModelFactory)[MarkingScanViewModel::class.java]

        // Both initializers read `markingScanViewModel`, so they must run after it is assigned.
        initializeToolbar()
        initializeMarkingCodes()

        binding.markingScanToolbar.apply {
            setNavigationOnClickListener {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val snackbarOnDeniedPermissionListener = SnackbarOnDeniedPermissionListener.Builder
            .with(binding.markingRecyclerView, R.string.barcode_required_camera_permission)
            .withOpenSettingsButton(R.string.settings)
            .build()

        // Runs in `onViewCreated`, after the recycler view exists, because the snackbar attaches
        // to it. The composite listener lets the snackbar handle denial, with a settings button,
        // while this fragment handles the grant.
        dexterBuilder =
            Dexter.withActivity(requireActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(
                    CompositePermissionListener(
                        snackbarOnDeniedPermissionListener,
                        this
                    )
                )
    }

    private fun initializeToolbar() {
        val menu = binding.markingScanToolbar.menu

        // Both scanner items are shown or hidden together; a null value leaves their visibility
        // unchanged.
        markingScanViewModel.canUseBarCode.observe(viewLifecycleOwner) { isBarCodeToUse ->
            isBarCodeToUse?.let { canUseBarcode ->
                menu.findItem(R.id.menu_barcode_reader)?.apply {
                    isVisible = canUseBarcode
                }
                menu.findItem(R.id.menu_remove_barcode_reader)?.apply {
                    isVisible = canUseBarcode
                }
            }
        }

        // The "done all" item is always made visible, whatever the barcode setting is.
        menu.findItem(R.id.menu_done_all)?.apply {
            isVisible = true
        }

        binding.markingScanToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_barcode_reader -> {
                    // The mode is set before the permission check, so the scan result is read in
                    // mark mode.
                    markingScanViewModel.startScanningToMark()
                    dexterBuilder.check() // Если разрешение получено, будет вызван метод onPermissionGranted()
                }

                R.id.menu_done_all -> {
                    markAllBarcodesAsScannedDialog.show()
                }

                R.id.menu_remove_barcode_reader -> {
                    // The same scan flow as the mark item, but the view model is switched to
                    // removal mode first.
                    markingScanViewModel.startScanningToRemoveMark()
                    dexterBuilder.check() // Если разрешение получено, будет вызван метод onPermissionGranted()
                }
            }

            return@setOnMenuItemClickListener false
        }
    }

    private fun initializeMarkingCodes() {
        // The adapter is created locally; only the observer below keeps feeding it.
        val markingScanAdapter = MarkingScanAdapter()

        binding.markingRecyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.markingRecyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.markingRecyclerView.adapter = markingScanAdapter

        // Each list the view model emits replaces the adapter's current list.
        markingScanViewModel.marking.observe(this) { markingCodes ->
            markingScanAdapter.submitList(markingCodes)
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // Запуск сканирования кода камерой
        val integrator = IntentIntegrator(requireActivity()).apply {
            // `ONE_D_CODE_TYPES + DATA_MATRIX` makes a new collection with Data Matrix added to
            // the one-dimensional formats.
            setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES + IntentIntegrator.DATA_MATRIX)
            setBeepEnabled(false)
            setPrompt(getString(R.string.scan_activity_user_notice))
            setRequestCode(MARKING_SCAN_REQUEST_CODE)
        }

        // `createScanIntent` only builds the intent and does not start it, so the result comes
        // back through `resultScanIntentLauncher`.
        val scanIntent = integrator.createScanIntent()

        resultScanIntentLauncher.launch(scanIntent)
    }

    /**
     * A denial is already reported by the snackbar listener in the composite.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // Do nothing
    }

    /**
     * No rationale is shown here, and the token is not passed on.
     */
    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest?,
        token: PermissionToken?
    ) {
        // Do nothing
    }

    // Диалог добавления неизвестного кода маркировки
    internal fun createNewCodeDialog(clickListener: ((DialogInterface, Int) -> Unit)?): AlertDialog {
        // A null `clickListener` makes "yes" just close the dialog. The scan callback passes a
        // listener that creates the unknown code.
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.scanned_code_was_not_found_add)
            .setPositiveButton(
                android.R.string.yes,
                clickListener
            )
            .setNegativeButton(android.R.string.no, null)
            .create()
    }

}
