/*
 * Runs photo uploads against a server that BackgroundFixture starts once for the class, with every
 * test logging in and syncing first. The upload tests put small files in the private photo folder
 * for ORDER_ID and run UploadPhotoWork or PhotoIntentService directly. They then poll for up to 30
 * seconds until the local file is gone and check the server's copy by the photo's id. The screen
 * test builds PhotoActivity for one photo, answers its camera requests with results, and checks
 * that removing leaves the folder empty.
 */
package com.landetro.express.ui.photo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.work.ListenableWorker
import com.karumi.dexter.DexterActivity
import com.landetro.express.BackgroundFixture
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.database.entities.documents.FailedPhotos
import com.landetro.express.fileprovider.PhotoFileProviderInitializer
import com.landetro.express.cameraApp
import com.landetro.express.waitFor
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Uploading an order's photos, and retaking and removing one on the photo screen, with the demo
 * agent logged in and synced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class PhotoUploadTest {

    /**
     * Cast so the tests can reach the app's graph and its photo DAO.
     */
    private val app = RuntimeEnvironment.getApplication() as LandetroExpressApp

    /**
     * Runs before every test, so each starts logged in and synced.
     */
    @Before
    fun logIn() = BackgroundFixture.logInAndSync(app)

    @Test
    fun anOrdersPhotosReachTheServerAndLeaveTheQueue() {
        val photoId = UUID.randomUUID()
        // The file sits under filesDir, then the private photo path, then the order id, and is
        // named by the photo's id, the name the server copy is looked up under.
        val photo = File(app.filesDir, "${PhotoFileProviderInitializer.PRIVATE_PHOTO_PATH}/$ORDER_ID/$photoId.png")
        photo.parentFile!!.mkdirs()
        photo.writeBytes(byteArrayOf(1, 2, 3))

        // What uploadEventPhotos enqueues: the work starts the photo service with its intent.
        val work = BackgroundFixture.worker(app, UploadPhotoWork::class.java, UploadPhotoWork.makeUploadData(ORDER_ID))
        // doWork runs synchronously; success here means the work handed the service its intent,
        // not that the upload is done.
        assertEquals(ListenableWorker.Result.success(), work.doWork())
        // The intent the work passed to startService.
        val intent: Intent = shadowOf(app).nextStartedService
        // The service uploads on its own worker thread.
        Robolectric.buildService(PhotoIntentService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 30_000
        // Reads the failed-photo queue afresh on every call.
        val queue = { BackgroundFixture.onIo { app.graph.db.photoDao().getAllFailedPhotos() } }
        // Waits until the file is gone and the queue is empty. If the deadline passes, the loop
        // simply stops and the assertions below report what is left.
        while ((photo.exists() || queue().isNotEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(BackgroundFixture.serverFile("$photoId.png").exists())
        assertFalse(photo.exists())
        // emptyList<Any>() equals any empty list, whatever the element type.
        assertEquals(emptyList<Any>(), queue())
    }

    @Test
    fun aQueuedPhotoIsSentAgainBesideAFileNotNamedByAnId() {
        val photoId = UUID.randomUUID()
        val folder = File(app.filesDir, "${PhotoFileProviderInitializer.PRIVATE_PHOTO_PATH}/$ORDER_ID").apply { mkdirs() }
        val photo = File(folder, "$photoId.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A file whose name is not an id sits beside the queued photo, and the resend must still
        // finish.
        File(folder, "receipt.png").writeBytes(byteArrayOf(4))
        // The queue row names the order and the photo that startFailedPhotosIntent sends again.
        BackgroundFixture.onIo { app.graph.db.photoDao().insertFailedPhoto(FailedPhotos(ORDER_ID, photoId)) }

        Robolectric.buildService(PhotoIntentService::class.java, PhotoIntentService.startFailedPhotosIntent(app)).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 30_000
        // Only the id-named file is waited for; receipt.png is not checked.
        while (photo.exists() && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(BackgroundFixture.serverFile("$photoId.png").exists())
        assertFalse(photo.exists())
    }

    @Test
    fun removingAfterACancelledRetakeDeletesTheRetakeShown() {
        // A device with a camera app; the user allows the camera.
        cameraApp()
        val folder = File(app.filesDir, "${PhotoFileProviderInitializer.PRIVATE_PHOTO_PATH}/$ORDER_ID").apply { mkdirs() }
        val original = UUID.randomUUID().toString()
        File(folder, "$original.png").writeBytes(byteArrayOf(1, 2, 3))
        // setup takes the screen through create, start and resume, showing the photo named
        // original.
        val screen = Robolectric.buildActivity(PhotoActivity::class.java, PhotoActivity.newInstance(app, ORDER_ID, original)).setup().get()

        // A retake is kept, the next one is cancelled, then the photo is removed.
        for (result in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            screen.findViewById<View>(R.id.photo_activity_retake_button).performClick()
            // generateSequence drains every started intent, and the last one is the permission
            // screen. Building that screen lets the camera request go ahead.
            Robolectric.buildActivity(DexterActivity::class.java, generateSequence { shadowOf(screen).nextStartedActivity }.last()).setup()
            // Answers the camera request that was started for a result with its own request code.
            shadowOf(screen).callOnActivityResult(waitFor { shadowOf(screen).nextStartedActivityForResult }.requestCode, result, null)
        }
        screen.findViewById<View>(R.id.photo_activity_remove_photo_button).performClick()

        // list() returns null only if the folder is missing; after removal no file may remain in
        // it.
        assertEquals(emptyList<String>(), folder.list()!!.toList())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = BackgroundFixture.start()


        val ORDER_ID: UUID = UUID.fromString("46ea2ff4-ed4e-5f2a-bc05-c096a893374d")
    }
}
