/*
 * Lets Glide's annotation processor find the app module; it overrides no defaults.
 */
package com.landetro.express.di.modules

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class LandetroAppGlideModule : AppGlideModule()
