/*
 * Shows the stored photo for an event and lets the user retake it with the camera or delete it.
 * The outcome goes back to the caller as an action on the result intent. onCreate reads the
 * extras, builds the camera permission request, shows the current picture and wires both buttons.
 * Granting permission launches the camera, and onActivityResult deletes the superseded file and
 * displays the new one. The fields oldPhotoName, newPhotoName and isOriginalPhotoDelete track
 * which file on disk is current across repeated retakes. onBackPressed sets returnIntent with
 * RESULT_OK as the result before finishing.
 */
package com.landetro.express.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.modules.glide.GlideApp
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

    companion object {

        /**
         * Extra key under which the retaken photo's name is returned; onActivityResult writes it
         * as a literal string that must match this value.
         */
        const val PHOTO_NAME = "photoName"

        /**
         * Action values of the result intent: unchanged, replaced by a new photo, or removed.
         */
        const val ACTION_NOTHING = "nothing"
        const val ACTION_RETAKE_PHOTO = "retakePhoto"
        const val ACTION_DELETE_PHOTO = "deletePhoto"



        private const val EVENT_ID_KEY = "eventId"
        private const val PHOTO_NAME_KEY = "originalPhotoName"

        /**
         * Identifies the camera launch so onActivityResult can ignore results for any other
         * request.
         */
        private const val REQUEST_CODE = 176

        /**
         * eventId is stored as a Serializable extra and read back by getExtraData with the same
         * keys, so the two must stay in step.
         */
        fun newInstance(context: Context, eventId: UUID, originalPhotoName: String): Intent {

            return Intent(context, PhotoActivity::class.java)
                    .putExtra(EVENT_ID_KEY, eventId)
                    .putExtra(PHOTO_NAME_KEY, originalPhotoName)
        }
    }

    @Inject
    lateinit var cameraChecker: CameraChecker

    @Inject
    lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider

    private lateinit var eventId: UUID
    private lateinit var photoName: String

    private lateinit var dexterBuilder: DexterBuilder

    // Becomes true after the first successful retake deletes the original file; from then on the
    // photo on disk is named by newPhotoName instead of photoName.
    private var isOriginalPhotoDelete = false
    // Holds the previous retake's name so it can be deleted after the next success, or restored
    // into newPhotoName on cancel.
    private var oldPhotoName = UUID(0L, 0L).toString()
    private var newPhotoName = UUID(0L, 0L).toString()
    // Result returned if the user leaves without retaking or deleting.
    private var returnIntent = Intent().setAction(ACTION_NOTHING)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_photo)
        setSupportActionBar(photo_activity_toolbar)

        // Injection must run before getExtraData and initViewState, which use
        // privateFolderPhotoProvider.
        LandetroExpressAppBase.getLandetroExpressAppBase(this)
            .graph
            .inject(this)


        // Order matters: initViewState needs eventId and photoName, and dexterBuilder must exist
        // before the retake button can call check().
        getExtraData()
        initDexter()
        initViewState()
        initOnClicks()
    }

    private fun getExtraData() {

        // The cast throws if the event id extra is missing; a missing photo name becomes an empty
        // string instead.
        eventId = intent.extras?.getSerializable(EVENT_ID_KEY) as UUID
        photoName = intent.extras?.getString(PHOTO_NAME_KEY) ?: ""
    }

    private fun initDexter() {

        // Requests CAMERA once per check(): denial shows a snackbar with a settings button, and a
        // grant runs onPermissionGranted to launch the camera.
        dexterBuilder = Dexter
                .withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(
                        CompositePermissionListener(
                                SnackbarOnDeniedPermissionListener.Builder
                                        .with(photo_activity_appbar_layout, R.string.take_photo_not_available)
                                        .withOpenSettingsButton(R.string.settings)
                                        .build(),
                                onPermissionGranted
                        )
                ).onSameThread()
    }

    private fun initViewState() {

        // A null picture is treated as no stored photo, so the placeholder and error text are
        // shown instead.
        val picture = privateFolderPhotoProvider.getPicture(eventId, photoName)

        if (picture != null) {

            photo_activity_main_image_view.visibility = View.VISIBLE

            GlideApp
                    .with(this)
                    .load(picture)
                    .into(photo_activity_main_image_view)
        } else {

            photo_activity_main_image_view.visibility = View.GONE
            photo_activity_no_photo_image_view.visibility = View.VISIBLE
            photo_activity_error_description_text_view.visibility = View.VISIBLE
        }
    }

    // Initialized with the activity instance, so it is already set when onCreate passes it to
    // initDexter.
    private val onPermissionGranted = object : BasePermissionListener() {

        override fun onPermissionGranted(response: PermissionGrantedResponse?) {

            // Shifts names before launching: if a retake saved A, the next grant makes
            // oldPhotoName A and newPhotoName B, so success deletes A and cancel restores A.
            oldPhotoName = newPhotoName
            newPhotoName = UUID.randomUUID().toString()

            startActivityForResult(privateFolderPhotoProvider.takePhotoIntent(eventId, newPhotoName), REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {

            // Results for other request codes are ignored.
            requestCode != REQUEST_CODE -> {
                // Do nothing!
            }
            //If some photo in next time was taken we check photo file that from the last time for delete.
            resultCode == Activity.RESULT_OK -> {

                photo_activity_no_photo_image_view.visibility = View.GONE
                photo_activity_error_description_text_view.visibility = View.GONE

                // The first success deletes the file passed in by the caller; later successes
                // delete the previous retake named by oldPhotoName.
                if (!isOriginalPhotoDelete) {

                    privateFolderPhotoProvider.deletePhoto(eventId, photoName)
                    isOriginalPhotoDelete = true
                } else {

                    privateFolderPhotoProvider.deletePhoto(eventId, oldPhotoName)
                }

                val pictureFile = privateFolderPhotoProvider.getPicture(eventId, newPhotoName)

                photo_activity_main_image_view.visibility = View.VISIBLE

                //If the last photo was taken we must make new return intent
                returnIntent = Intent()
                        .setAction(ACTION_RETAKE_PHOTO)
                        .putExtra("photoName", newPhotoName)

                GlideApp
                        .with(this)
                        .load(pictureFile)
                        .into(photo_activity_main_image_view)
            }

            // Cancel deletes whatever was written under newPhotoName and rolls the name back, so
            // the displayed photo stays current.
            resultCode == Activity.RESULT_CANCELED -> {

                privateFolderPhotoProvider.deletePhoto(eventId, newPhotoName)
                newPhotoName = oldPhotoName
            }
        }
    }

    private fun initOnClicks() {

        photo_activity_retake_button.setOnClickListener {

            when {

                !cameraChecker.hasCameraFeature ->
                    Snackbar.make(photo_activity_coordinator_layout,
                            R.string.device_does_not_support_camera,
                            Snackbar.LENGTH_SHORT)
                            .show()

                !cameraChecker.canCameraActivityHandleIntent ->
                    Snackbar.make(photo_activity_coordinator_layout,
                            R.string.camera_intent_doesnt_support,
                            Snackbar.LENGTH_SHORT)
                            .show()
                else -> dexterBuilder.check()
            }
        }

        photo_activity_remove_photo_button.setOnClickListener {

            // Deletes the current file: photoName until a retake has succeeded, newPhotoName
            // afterwards.
            if (isOriginalPhotoDelete) {

                privateFolderPhotoProvider.deletePhoto(eventId, newPhotoName)
            } else {

                privateFolderPhotoProvider.deletePhoto(eventId, photoName)
            }

            // Replaces any pending retake result, so the caller sees only the deletion.
            returnIntent = Intent()
                    .setAction(ACTION_DELETE_PHOTO)

            // Cancels Glide's load on the view so the deleted image is no longer shown.
            GlideApp.with(this).clear(photo_activity_main_image_view)

            photo_activity_main_image_view.visibility = View.GONE
            photo_activity_no_photo_image_view.visibility = View.VISIBLE
            photo_activity_error_description_text_view.visibility = View.VISIBLE
            photo_activity_error_description_text_view.text = getString(R.string.photo_file_has_been_deleted)
        }
    }

    override fun onSupportNavigateUp(): Boolean {

        // Goes through onBackPressed so navigating up also delivers the result intent.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {

        // The result must be set before super finishes the activity; the caller reads the action
        // to learn what happened.
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }
}
