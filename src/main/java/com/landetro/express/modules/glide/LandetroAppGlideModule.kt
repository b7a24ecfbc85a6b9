/*
 * Marks the app's Glide module so Glide's annotation processor generates its API with default
 * settings.
 */
package com.landetro.express.modules.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class LandetroAppGlideModule : AppGlideModule()
