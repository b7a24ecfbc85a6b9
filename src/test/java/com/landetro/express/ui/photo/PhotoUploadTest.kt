package com.landetro.express.ui.photo

import android.content.Intent
import androidx.work.ListenableWorker
import com.landetro.express.BackgroundFixture
import com.landetro.express.LandetroExpressApp
import com.landetro.express.fileprovider.PhotoFileProviderInitializer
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
 * Uploading an order's photos, with the demo agent logged in and synced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class PhotoUploadTest {

    private val app = RuntimeEnvironment.getApplication() as LandetroExpressApp

    @Before
    fun logIn() = BackgroundFixture.logInAndSync(app)

    @Test
    fun anOrdersPhotosReachTheServerAndLeaveTheQueue() {
        val photoId = UUID.randomUUID()
        val photo = File(app.filesDir, "${PhotoFileProviderInitializer.PRIVATE_PHOTO_PATH}/$ORDER_ID/$photoId.png")
        photo.parentFile!!.mkdirs()
        photo.writeBytes(byteArrayOf(1, 2, 3))

        // What uploadEventPhotos enqueues: the work starts the photo service with its intent.
        val work = BackgroundFixture.worker(app, UploadPhotoWork::class.java, UploadPhotoWork.makeUploadData(ORDER_ID))
        assertEquals(ListenableWorker.Result.success(), work.doWork())
        val intent: Intent = shadowOf(app).nextStartedService
        // The service uploads on its own worker thread.
        Robolectric.buildService(PhotoIntentService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 30_000
        val queue = { BackgroundFixture.onIo { app.graph.db.photoDao().getAllFailedPhotos() } }
        while ((photo.exists() || queue().isNotEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(BackgroundFixture.serverFile("$photoId.png").exists())
        assertFalse(photo.exists())
        assertEquals(emptyList<Any>(), queue())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = BackgroundFixture.start()


        val ORDER_ID: UUID = UUID.fromString("46ea2ff4-ed4e-5f2a-bc05-c096a893374d")
    }
}
