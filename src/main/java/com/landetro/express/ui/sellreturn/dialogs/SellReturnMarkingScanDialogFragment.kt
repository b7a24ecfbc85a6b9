package com.landetro.express.ui.sellreturn.dialogs

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.zxing.integration.android.IntentIntegrator
import com.landetro.express.R
import com.landetro.express.databinding.FragmentMarkingScanBinding
import com.landetro.express.ui.sellreturn.SellReturnViewModel
import com.landetro.express.ui.sellreturn.adapters.SellReturnScanAdapter
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener

class SellReturnMarkingScanDialogFragment : DialogFragment(), PermissionListener {
    // Data Binding
    private lateinit var binding: FragmentMarkingScanBinding
    // View Model общий с Activity - SellReturnViewModel
    private lateinit var sellReturnViewModel: SellReturnViewModel
    // Участвует в сканировании DataMatrix в принципе
    private lateinit var dexterBuilder: DexterBuilder


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No dialog frame, and the app theme, so the dialog looks like a regular screen.
        setStyle(STYLE_NO_FRAME, R.style.LandetroTheme)
    }

    /***
     * Метод для подготовки Activity или Fragment для работы (настройка UI, создание листенеров)
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreateView, so binding is already set when the snackbar listener is
        // built on the recycler view.
        super.onActivityCreated(savedInstanceState)
        // Установка разрешений и самого сканера QR для поддержки DataMatrix
        val snackbarOnDeniedPermissionListener: SnackbarOnDeniedPermissionListener =
            SnackbarOnDeniedPermissionListener.Builder.with(binding.markingRecyclerView, R.string.barcode_required_camera_permission)
                .withOpenSettingsButton(R.string.settings)
                .build()
        // The composite listener shows a snackbar with a settings button on denial and passes a
        // grant to this fragment, which starts the scan.
        dexterBuilder = Dexter.withActivity(requireActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(CompositePermissionListener(snackbarOnDeniedPermissionListener, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Стандартное применение Data Binding для Fragment
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_marking_scan, container, false)
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this
        // ВАЖНО: ViewModel берется от Activity
        sellReturnViewModel = ViewModelProvider(requireActivity()).get(SellReturnViewModel::class.java)
        // Настройка тулбара для взаимодействия с ним
        initializeToolbar()
        // Настройка recycler view с маркировками кодами
        initializeMarkingCodes()
        // Нажатие на кнопку закрытия диалогового фрагмента
        binding.markingScanToolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Адаптация Toolbar для фрагментного взаимодействия и изменения данных
     */
    private fun initializeToolbar() {
        // Сканирование Datamatrix
        binding.markingScanToolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_barcode_reader) {
                dexterBuilder.check()
            }
            // Returning false does not report the menu click as consumed.
            false
        }
    }

    /**
     * Настройка recycler view
     */
    private fun initializeMarkingCodes() {
        // Создание адаптера
        val adapter = SellReturnScanAdapter()
        // Стилизация и настройка самого RecyclerView для отображения маркировок
        val recyclerView = binding.markingRecyclerView
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter
        // Наблюдение за отсканированным товаров
        sellReturnViewModel.selectedNomenclature
            .observe(this@SellReturnMarkingScanDialogFragment, Observer {
                // A null selection is ignored, so the list keeps the markings it last showed.
                if (it != null) {
                    adapter.submitList(it.marking)
                }
            })
    }

    companion object {
        fun newInstance() = SellReturnMarkingScanDialogFragment()
        // На это число отслеживаем позицию IntentIntegrator'a
        const val MARKING_SCAN_REQUEST_CODE = 155
    }

    // Разрешение есть, можно считывать код
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        val barcodeIntegrator = IntentIntegrator(requireActivity())
        // Accepts every one-dimensional barcode type plus DataMatrix, and no other two-dimensional
        // format.
        barcodeIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES + "DATA_MATRIX")
        barcodeIntegrator.setBeepEnabled(false)
        barcodeIntegrator.setPrompt(getString(R.string.scan_activity_user_notice))

        // The fragment's startActivityForResult goes through the activity's result registry, so
        // the result comes back to SellReturnActivity.onActivityResult, which hands the scanned
        // code to the shared view model.
        barcodeIntegrator.setRequestCode(MARKING_SCAN_REQUEST_CODE)
        startActivityForResult(barcodeIntegrator.createScanIntent(), MARKING_SCAN_REQUEST_CODE)
    }

    // Требуется разрешение на использование камеры (иначе никак)
    override fun onPermissionDenied(response: PermissionDeniedResponse?) {}

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {}
}
