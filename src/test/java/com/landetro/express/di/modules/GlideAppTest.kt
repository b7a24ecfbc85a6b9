package com.landetro.express.di.modules

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Glide finds the app's module by reflection (com.bumptech.glide.GeneratedAppGlideModuleImpl);
 * without it Glide hands out plain request managers and every GlideApp.with call fails its cast.
 */
@RunWith(RobolectricTestRunner::class)
class GlideAppTest {

    @Test
    fun glideAppHandsOutTheModulesRequests() {
        val requests = GlideApp.with(RuntimeEnvironment.getApplication())

        assertTrue(requests.load("file:///photo.jpeg") is GlideRequest<*>)
    }
}
