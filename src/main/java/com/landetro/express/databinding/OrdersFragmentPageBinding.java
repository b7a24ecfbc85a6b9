/*
 * Declares the data-binding contract for the orders_fragment_page layout. It exposes a
 * LinearLayoutCompat, an ExpandableLinearLayout used for filters, two RecyclerViews, and a
 * ViewStubProxy for a route-button stub, together with a bindable OrdersViewModel field. Every
 * view field is final and is set once by the constructor from views the subclass located during
 * inflation. The view-model setter is abstract and the getter returns the stored field. The
 * factory overloads fill in DataBindingUtil's default component and then call inflateInternal or
 * bind with R.layout.orders_fragment_page.
 */
package com.landetro.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.landetro.express.R;
import com.landetro.express.ui.orders.OrdersViewModel;

public abstract class OrdersFragmentPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat eventsLinearLayoutCompat;

  @NonNull
  public final ExpandableLinearLayout filterExpandableLayout;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  /**
   * Wraps the stub rather than exposing it directly, because the stub is replaced when it
   * inflates; the proxy then gives access to the inflated view and its binding.
   */
  @NonNull
  public final ViewStubProxy routeButtonStub;

  @Bindable
  protected OrdersViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass casts its bindings slots.
   */
  protected OrdersFragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat eventsLinearLayoutCompat, ExpandableLinearLayout filterExpandableLayout,
      RecyclerView filterRecyclerView, RecyclerView ordersRecyclerView,
      ViewStubProxy routeButtonStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsLinearLayoutCompat = eventsLinearLayoutCompat;
    this.filterExpandableLayout = filterExpandableLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.ordersRecyclerView = ordersRecyclerView;
    this.routeButtonStub = routeButtonStub;
  }

  public abstract void setViewModel(@Nullable OrdersViewModel viewModel);

  @Nullable
  public OrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrdersFragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its usual LayoutInflater meaning: when true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersFragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so this overload always yields an orders_fragment_page binding for any
    // component.
    return ViewDataBinding.<OrdersFragmentPageBinding>inflateInternal(inflater, R.layout.orders_fragment_page, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersFragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersFragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller has to place the returned root
    // itself.
    return ViewDataBinding.<OrdersFragmentPageBinding>inflateInternal(inflater, R.layout.orders_fragment_page, null, false, component);
  }

  @NonNull
  public static OrdersFragmentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersFragmentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from orders_fragment_page.
    return (OrdersFragmentPageBinding)bind(component, view, R.layout.orders_fragment_page);
  }
}
