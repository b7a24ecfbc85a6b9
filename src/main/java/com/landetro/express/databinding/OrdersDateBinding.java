/*
 * Declares the data-binding contract for the orders_date layout: one header TextView and a
 * bindable header-date string. The setter is abstract, so a concrete subclass decides how a new
 * value reaches the text view, while the getter only returns the stored field. The static
 * factories either inflate the layout or attach to a view that already exists. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand R.layout.orders_date to ViewDataBinding's inflateInternal or bind.
 */
package com.landetro.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landetro.express.R;

public abstract class OrdersDateBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it stays the same view for the life of the binding.
   */
  @NonNull
  public final TextView orderItemHeaderDate;

  @Bindable
  protected String mHeaderDate;

  /**
   * Subclasses pass in the view they located during inflation, along with the count of observable
   * fields they track.
   */
  protected OrdersDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderItemHeaderDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderItemHeaderDate = orderItemHeaderDate;
  }

  public abstract void setHeaderDate(@Nullable String headerDate);

  @Nullable
  public String getHeaderDate() {
    return mHeaderDate;
  }

  @NonNull
  public static OrdersDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its usual LayoutInflater meaning: when true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so this overload always produces an orders_date binding whatever
    // component is passed.
    return ViewDataBinding.<OrdersDateBinding>inflateInternal(inflater, R.layout.orders_date, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere.
    return ViewDataBinding.<OrdersDateBinding>inflateInternal(inflater, R.layout.orders_date, null, false, component);
  }

  @NonNull
  public static OrdersDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from orders_date; a view from another layout would
    // not produce this binding type.
    return (OrdersDateBinding)bind(component, view, R.layout.orders_date);
  }
}
