package com.landetro.express.di.modules;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of {@link LandetroAppGlideModule}; {@link GlideRequests} keeps its
 * default options in this type.
 * @see RequestOptions
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * @see RequestOptions#apply(BaseRequestOptions)
   */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }
}
