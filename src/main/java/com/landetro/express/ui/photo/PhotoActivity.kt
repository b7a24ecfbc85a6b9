/*
 * Shows the stored photo for one event and lets the user retake or remove it, then reports the
 * outcome to the caller on leaving. onCreate injects the provider and checker, reads the event id
 * and photo name from the launching intent, builds the camera-permission request, and shows either
 * the photo or the no-photo views. A retake passes the device checks and the permission request,
 * and the grant handler then picks a fresh random name and starts the camera for a result.
 * onActivityResult deletes the replaced file after a capture, or the unused new file after a
 * cancel. The shared fields oldPhotoName, newPhotoName and isOriginalPhotoDelete decide which file
 * each deletion targets, and returnIntent carries the action back through setResult in
 * onBackPressed.
 */
package com.landetro.express.ui.photo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.base.BaseActivity
import com.landetro.express.di.modules.GlideApp
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import java.util.UUID
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_photo.*

class PhotoActivity : BaseActivity() {

    @Inject
    lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider

    @Inject
    lateinit var cameraChecker: CameraChecker

    private lateinit var dexterBuilder: DexterBuilder

    // Becomes true once the first successful retake deletes the original; from then on
    // newPhotoName names the file on screen, so remove deletes that instead of photoName.
    private var isOriginalPhotoDelete = false

    // The nil UUID string is only a starting value; the first permission grant replaces
    // newPhotoName with a random name and shifts this value into oldPhotoName.
    private var oldPhotoName = UUID(0L, 0L).toString()
    private var newPhotoName = UUID(0L, 0L).toString()

    // Sent back on leaving; stays ACTION_NOTHING unless a retake succeeds or the photo is removed,
    // and the last of these wins.
    private var returnIntent: Intent = Intent().setAction(ACTION_NOTHING)

    private lateinit var photoName: String

    private lateinit var eventId: UUID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)

        setSupportActionBar(photo_activity_toolbar)

        // Injection has to come before initViewState and initDexter's listener use the provider.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        getExtraData()
        initDexter()
        initViewState()
        initOnClicks()
    }

    private fun getExtraData() {
        // The cast throws when the extra is missing, so the activity must be started with the
        // intent from newInstance.
        eventId = intent.extras?.getSerializable(EVENT_ID_KEY) as UUID
        // A missing name falls back to an empty string, which is passed to getPicture as is.
        photoName = intent.extras?.getString(PHOTO_NAME_KEY) ?: ""
    }

    private fun initDexter() {
        val snackbarPermissionListener = SnackbarOnDeniedPermissionListener.Builder
            .with(photo_activity_appbar_layout, R.string.take_photo_not_available)
            .withOpenSettingsButton(R.string.settings)
            .build()

        // Both listeners receive every result: the snackbar one reacts only to a denial, and
        // onPermissionGranted starts the camera on a grant.
        dexterBuilder = Dexter.withActivity(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(
                CompositePermissionListener(
                    snackbarPermissionListener,
                    onPermissionGranted
                )
            )
            .onSameThread()
    }

    private fun initViewState() {
        // A null result hides the main image and shows the no-photo image and error text instead.
        val imageFile = privateFolderPhotoProvider.getPicture(eventId, photoName)

        imageFile?.let {
            photo_activity_main_image_view.visibility = View.VISIBLE

            GlideApp
                .with(this)
                .load(imageFile)
                .into(photo_activity_main_image_view)

        } ?: kotlin.run {
            photo_activity_main_image_view.visibility = View.GONE

            photo_activity_no_photo_image_view.visibility = View.VISIBLE
            photo_activity_error_description_text_view.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example trace: the original is "a"; the first grant sets old to the nil UUID and new to
        // N1, and OK deletes "a" and sets the flag; the next grant sets old to N1 and new to N2,
        // and OK deletes N1 and shows N2.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            photo_activity_no_photo_image_view.visibility = View.GONE
            photo_activity_error_description_text_view.visibility = View.GONE

            // The first retake replaces the original photo, later ones replace the previous retake
            if (!isOriginalPhotoDelete) {
                privateFolderPhotoProvider.deletePhoto(eventId, photoName)
                isOriginalPhotoDelete = true
            } else {
                privateFolderPhotoProvider.deletePhoto(eventId, oldPhotoName)
            }

            val imageFile = privateFolderPhotoProvider.getPicture(eventId, newPhotoName)

            photo_activity_main_image_view.visibility = View.VISIBLE

            returnIntent = Intent()
                .setAction(ACTION_RETAKE_PHOTO)
                .putExtra(PHOTO_NAME, newPhotoName)

            GlideApp
                .with(this)
                .load(imageFile)
                .into(photo_activity_main_image_view)

        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            privateFolderPhotoProvider.deletePhoto(eventId, newPhotoName)
            newPhotoName = oldPhotoName
        }
    }

    // Runs only after camera permission is granted; the current name moves into oldPhotoName so a
    // successful capture can delete it in onActivityResult.
    private val onPermissionGranted = object : BasePermissionListener() {
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            oldPhotoName = newPhotoName

            newPhotoName = UUID.randomUUID().toString()
            val cameraIntent = privateFolderPhotoProvider.takePhotoIntent(eventId, newPhotoName)
            startActivityForResult(cameraIntent, REQUEST_CODE)
        }
    }

    private fun initOnClicks() {
        photo_activity_retake_button.setOnClickListener {
            // Both device checks run before the permission request, so the user is never asked for
            // camera permission when no camera app could take the photo.
            if (!cameraChecker.hasCameraFeature) {
                Snackbar.make(
                    photo_activity_coordinator_layout,
                    R.string.device_does_not_support_camera,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (!cameraChecker.canCameraActivityHandleIntent) {
                Snackbar.make(
                    photo_activity_coordinator_layout,
                    R.string.camera_intent_doesnt_support,
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            dexterBuilder.check()
        }

        photo_activity_remove_photo_button.setOnClickListener {
            // Which file is on screen depends on whether a retake has already replaced the
            // original.
            if (isOriginalPhotoDelete) {
                privateFolderPhotoProvider.deletePhoto(eventId, newPhotoName)
            } else {
                privateFolderPhotoProvider.deletePhoto(eventId, photoName)
            }

            // Overrides any earlier retake result, so the caller sees a delete even after retakes.
            returnIntent = Intent().setAction(ACTION_DELETE_PHOTO)

            GlideApp.with(this).clear(photo_activity_main_image_view)

            photo_activity_main_image_view.visibility = View.GONE
            photo_activity_no_photo_image_view.visibility = View.VISIBLE
            photo_activity_error_description_text_view.visibility = View.VISIBLE
            photo_activity_error_description_text_view.text = getString(R.string.photo_file_has_been_deleted)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing through onBackPressed makes up navigation set the same result before finishing.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // The code is RESULT_OK in every case; the caller tells outcomes apart by the action
        // string, and only a retake adds the PHOTO_NAME extra.
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    companion object {
        const val ACTION_NOTHING = "nothing"
        const val ACTION_DELETE_PHOTO = "deletePhoto"
        const val ACTION_RETAKE_PHOTO = "retakePhoto"

        const val PHOTO_NAME = "photoName"

        private const val EVENT_ID_KEY = "eventId"
        private const val PHOTO_NAME_KEY = "originalPhotoName"

        /**
         * Matches the camera result in onActivityResult.
         */
        private const val REQUEST_CODE = 176

        /**
         * Builds the launch intent carrying the two extras that getExtraData reads.
         */
        fun newInstance(context: Context, eventId: UUID, originalPhotoName: String): Intent {
            return Intent(context, PhotoActivity::class.java)
                .putExtra(EVENT_ID_KEY, eventId)
                .putExtra(PHOTO_NAME_KEY, originalPhotoName)
        }
    }
}
