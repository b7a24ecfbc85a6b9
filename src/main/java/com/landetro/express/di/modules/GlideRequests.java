/*
 * Narrows the return types of Glide's RequestManager so that request builders come back as
 * GlideRequest and chained default-option calls come back as GlideRequests, letting callers use
 * module option methods without casting. Each as-type, load and download method defers to the
 * superclass and casts its result. The casts rely on the superclass building its requests through
 * as(), which is overridden here. setRequestOptions wraps a plain RequestOptions in GlideOptions,
 * so the defaults this manager stores are of the expanded options type.
 */
package com.landetro.express.di.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Provides an expanded API of {@link com.bumptech.glide.RequestManager} with default request
 * options specific to this module.
 * @see com.bumptech.glide.RequestManager
 * @see GlideOptions
 */
public class GlideRequests extends RequestManager {
  /**
   * Passes all four collaborators unchanged to RequestManager, which ties this manager's requests
   * to the given lifecycle and tree node.
   */
  public GlideRequests(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * The single point where request builders are created. Returning GlideRequest here is what lets
   * the casts in asBitmap, asDrawable, load and the download methods succeed.
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      Class<ResourceType> resourceClass) {
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  /**
   * Merges the given options into the current defaults. The cast holds because the superclass
   * returns this same manager for chaining.
   */
  @Override
  @SuppressWarnings("unchecked")
  public synchronized GlideRequests applyDefaultRequestOptions(
      RequestOptions requestOptions) {
    return (GlideRequests)
        super.applyDefaultRequestOptions(requestOptions);
  }

  /**
   * Replaces the defaults instead of merging them. The options reach setRequestOptions below,
   * which wraps them in GlideOptions when needed.
   */
  @Override
  @SuppressWarnings("unchecked")
  public synchronized GlideRequests setDefaultRequestOptions(
      RequestOptions requestOptions) {
    return (GlideRequests)
        super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * Registers a listener applied to requests started from this manager, then returns the manager
   * cast back for chaining.
   */
  @Override
  public GlideRequests addDefaultRequestListener(
      RequestListener<Object> requestListener) {
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  /**
   * Starts a request that decodes to a Bitmap instead of a Drawable.
   */
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * Each load overload starts a Drawable request through asDrawable and sets the model on it. Only
   * the narrowed return type differs from the superclass.
   */
  @Override
  public GlideRequest<Drawable> load(Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  public GlideRequest<Drawable> load(Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @Override
  public GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  public GlideRequest<Drawable> load(Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override
  public GlideRequest<Drawable> load(File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override
  public GlideRequest<Drawable> load(Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  /**
   * Keeps its deprecation marker so the override matches the deprecated superclass overload. The
   * suppression silences the warning raised by calling it.
   */
  @SuppressWarnings("deprecation")
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @Override
  public GlideRequest<Drawable> load(byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * Catch-all for models of any other type. Glide's registered loaders decide at load time whether
   * the model can be handled.
   */
  @Override
  public GlideRequest<Drawable> load(Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * downloadOnly and download produce File requests that fetch the source data instead of decoding
   * an image.
   */
  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  public GlideRequest<File> download(Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * A plain RequestOptions is copied into a fresh GlideOptions through apply, while a GlideOptions
   * instance is stored as given. Later reads of the defaults can therefore rely on the
   * GlideOptions type.
   */
  @Override
  protected void setRequestOptions(RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
