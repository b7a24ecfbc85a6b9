/*
 * Declares the data-binding contract for one orders_item row, bound to an OrdersPositionItem. It
 * exposes the row's views as final fields: five TextViews for address, client name, order number,
 * price and payment, and start time; two ImageViews for status and status divider; a plain divider
 * View; and the root ConstraintLayout. The subclass sets these once from the views it found during
 * inflation. setEvent is abstract, so the concrete subclass decides how a new item is pushed into
 * the views, and getEvent returns the stored item. The factories fill in DataBindingUtil's default
 * component and then call inflateInternal or bind with R.layout.orders_item.
 */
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
import com.landetro.express.ui.orders.OrdersPositionItem;

public abstract class OrdersItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ordersItemClientAddress;

  @NonNull
  public final TextView ordersItemClientName;

  /**
   * Typed as a plain View because the binding reads nothing from it beyond its presence.
   */
  @NonNull
  public final View ordersItemDivider;

  @NonNull
  public final TextView ordersItemOrderNumber;

  @NonNull
  public final TextView ordersItemPriceAndPaymentType;

  /**
   * Receives the row's root view, which the subclass passes from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout ordersItemRoot;

  @NonNull
  public final TextView ordersItemStartDatePlan;

  @NonNull
  public final ImageView ordersItemStatus;

  @NonNull
  public final ImageView ordersItemStatusDivider;

  @Bindable
  protected OrdersPositionItem mEvent;

  /**
   * The parameter order is alphabetical by field and differs from the order of the slots, so the
   * subclass must cast each slot to the matching parameter.
   */
  protected OrdersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ordersItemClientAddress, TextView ordersItemClientName, View ordersItemDivider,
      TextView ordersItemOrderNumber, TextView ordersItemPriceAndPaymentType,
      ConstraintLayout ordersItemRoot, TextView ordersItemStartDatePlan, ImageView ordersItemStatus,
      ImageView ordersItemStatusDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ordersItemClientAddress = ordersItemClientAddress;
    this.ordersItemClientName = ordersItemClientName;
    this.ordersItemDivider = ordersItemDivider;
    this.ordersItemOrderNumber = ordersItemOrderNumber;
    this.ordersItemPriceAndPaymentType = ordersItemPriceAndPaymentType;
    this.ordersItemRoot = ordersItemRoot;
    this.ordersItemStartDatePlan = ordersItemStartDatePlan;
    this.ordersItemStatus = ordersItemStatus;
    this.ordersItemStatusDivider = ordersItemStatusDivider;
  }

  public abstract void setEvent(@Nullable OrdersPositionItem event);

  @Nullable
  public OrdersPositionItem getEvent() {
    return mEvent;
  }

  @NonNull
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its usual LayoutInflater meaning; adapters commonly pass false along with
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so the result is always an orders_item binding.
    return ViewDataBinding.<OrdersItemBinding>inflateInternal(inflater, R.layout.orders_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach; the caller places the returned root itself.
    return ViewDataBinding.<OrdersItemBinding>inflateInternal(inflater, R.layout.orders_item, null, false, component);
  }

  @NonNull
  public static OrdersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from orders_item.
    return (OrdersItemBinding)bind(component, view, R.layout.orders_item);
  }
}
