/*
 * Abstract binding for the marking scan layout that exposes its root LinearLayout, toolbar and
 * RecyclerView as final fields. It also offers static inflate and bind factories. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones. Those
 * inflate R.layout.fragment_marking_scan through ViewDataBinding.inflateInternal, while bind wraps
 * a view that is already inflated.
 */
package com.landetro.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landetro.express.R;

/**
 * Binding for fragment_marking_scan: the dialog's toolbar (with its scan menu) and the list of
 * marking codes. The layout declares no variables.
 */
public abstract class FragmentMarkingScanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView markingRecyclerView;

  @NonNull
  public final LinearLayout markingScanRoot;

  @NonNull
  public final Toolbar markingScanToolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the implementation
   * passes 0.
   */
  protected FragmentMarkingScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView markingRecyclerView, LinearLayout markingScanRoot, Toolbar markingScanToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markingRecyclerView = markingRecyclerView;
    this.markingScanRoot = markingScanRoot;
    this.markingScanToolbar = markingScanToolbar;
  }

  @NonNull
  public static FragmentMarkingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkingScanBinding>inflateInternal(inflater, R.layout.fragment_marking_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<FragmentMarkingScanBinding>inflateInternal(inflater, R.layout.fragment_marking_scan, null, false, component);
  }

  public static FragmentMarkingScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkingScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_marking_scan.
    return (FragmentMarkingScanBinding)bind(component, view, R.layout.fragment_marking_scan);
  }
}
