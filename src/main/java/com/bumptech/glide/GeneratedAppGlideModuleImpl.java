/*
 * Lets Glide take its set-up from the app's LandetroAppGlideModule: the options, component and
 * manifest calls go straight to one module instance built in the constructor, and request managers
 * come from GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import com.landetro.express.di.modules.LandetroAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide through reflection under this name: hands Glide's set-up to the app's
 * {@link LandetroAppGlideModule} and makes every request manager a GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final LandetroAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new LandetroAppGlideModule();
    // The discovery message is written only when the "Glide" log tag is loggable at DEBUG level.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.landetro.express.di.modules.LandetroAppGlideModule");
    }
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is excluded.
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory on each call; it builds GlideRequests in place of plain request managers.
    return new GeneratedRequestManagerFactory();
  }
}
