package com.landetro.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetro.express.R;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;

/**
 * Binding for marking_scan_item: a check-mark image, two text views and the row's
 * ConstraintLayout, plus the EventServicesMaterialsMarking held in mMarking. getMarking returns the last marking
 * passed to setMarking, or null before any call.
 */
public abstract class MarkingScanItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final TextView contactDescriptionTextView;

  @NonNull
  public final TextView contactPositionTextView;

  @NonNull
  public final ConstraintLayout markingScanItemConstraint;

  @Bindable
  protected EventServicesMaterialsMarking mMarking;

  /**
   * Receives views that are already cast and only stores them. Argument order must match the slots
   * cast by the implementing constructor.
   */
  protected MarkingScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkMarkImage, TextView contactDescriptionTextView,
      TextView contactPositionTextView, ConstraintLayout markingScanItemConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMarkImage = checkMarkImage;
    this.contactDescriptionTextView = contactDescriptionTextView;
    this.contactPositionTextView = contactPositionTextView;
    this.markingScanItemConstraint = markingScanItemConstraint;
  }

  public abstract void setMarking(@Nullable EventServicesMaterialsMarking marking);

  @Nullable
  public EventServicesMaterialsMarking getMarking() {
    return mMarking;
  }

  @NonNull
  public static MarkingScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkingScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarkingScanItemBinding>inflateInternal(inflater, R.layout.marking_scan_item, root, attachToRoot, component);
  }

  @NonNull
  public static MarkingScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkingScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is not attached and gets no parent layout params.
    return ViewDataBinding.<MarkingScanItemBinding>inflateInternal(inflater, R.layout.marking_scan_item, null, false, component);
  }

  @NonNull
  public static MarkingScanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkingScanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from marking_scan_item.
    return (MarkingScanItemBinding)bind(component, view, R.layout.marking_scan_item);
  }
}
