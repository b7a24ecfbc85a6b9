/*
 * Maps layout resource ids to binding classes. getDataBinder first turns an R.layout id into a
 * local index from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the matching *BindingImpl.
 * getLayoutId goes the other way, from tag to R.layout id, and convertBrIdToString turns BR ids
 * back into variable names. collectDependencies adds the base adapters mapper so that its layouts
 * can also be resolved.
 */
package com.landetro.express;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.landetro.express.databinding.ActivityAuthorizationBindingImpl;
import com.landetro.express.databinding.FragmentMarkingScanBindingImpl;
import com.landetro.express.databinding.MarkingScanItemBindingImpl;
import com.landetro.express.databinding.OrdersDateBindingImpl;
import com.landetro.express.databinding.OrdersFragmentPageBindingImpl;
import com.landetro.express.databinding.OrdersItemBindingImpl;
import com.landetro.express.databinding.SellReturnScanItemBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Written in the form the data-binding compiler generates it: maps each binding layout to its
 * binding class, checking the root tag the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAUTHORIZATION = 1;

  private static final int LAYOUT_FRAGMENTMARKINGSCAN = 2;

  private static final int LAYOUT_MARKINGSCANITEM = 3;

  private static final int LAYOUT_ORDERSDATE = 4;

  private static final int LAYOUT_ORDERSFRAGMENTPAGE = 5;

  private static final int LAYOUT_ORDERSITEM = 6;

  private static final int LAYOUT_SELLRETURNSCANITEM = 7;

  /**
   * Sized for the seven layouts and filled once, in the static block below, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetro.express.R.layout.activity_authorization, LAYOUT_ACTIVITYAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetro.express.R.layout.fragment_marking_scan, LAYOUT_FRAGMENTMARKINGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetro.express.R.layout.marking_scan_item, LAYOUT_MARKINGSCANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetro.express.R.layout.orders_date, LAYOUT_ORDERSDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetro.express.R.layout.orders_fragment_page, LAYOUT_ORDERSFRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetro.express.R.layout.orders_item, LAYOUT_ORDERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetro.express.R.layout.sell_return_scan_item, LAYOUT_SELLRETURNSCANITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, so the method skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout id, a root with no tag throws RuntimeException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORIZATION: {
          // Only the exact "_0" tag of each layout is accepted. Any other tag, for example one
          // from a different layout, throws IllegalArgumentException naming the tag it received;
          // the same holds in every case below.
          if ("layout/activity_authorization_0".equals(tag)) {
            return new ActivityAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKINGSCAN: {
          if ("layout/fragment_marking_scan_0".equals(tag)) {
            return new FragmentMarkingScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marking_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKINGSCANITEM: {
          if ("layout/marking_scan_item_0".equals(tag)) {
            return new MarkingScanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marking_scan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDATE: {
          if ("layout/orders_date_0".equals(tag)) {
            return new OrdersDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSFRAGMENTPAGE: {
          if ("layout/orders_fragment_page_0".equals(tag)) {
            return new OrdersFragmentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_fragment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSITEM: {
          if ("layout/orders_item_0".equals(tag)) {
            return new OrdersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLRETURNSCANITEM: {
          if ("layout/sell_return_scan_item_0".equals(tag)) {
            return new SellReturnScanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sell_return_scan_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, since each known index either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known id with a tagged first view this method still
      // returns null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4, because SparseArray.get gives null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the one other mapper this one depends on, the base adapters library's, so that its
    // layouts can be looked up as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its keys must match the values in BR; a variable added there needs an entry here too. As a
   * nested holder class, it is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
      sKeys.put(2, "headerDate");
      sKeys.put(3, "marking");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: it uses the same tag strings, mapped to
   * R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_authorization_0", com.landetro.express.R.layout.activity_authorization);
      sKeys.put("layout/fragment_marking_scan_0", com.landetro.express.R.layout.fragment_marking_scan);
      sKeys.put("layout/marking_scan_item_0", com.landetro.express.R.layout.marking_scan_item);
      sKeys.put("layout/orders_date_0", com.landetro.express.R.layout.orders_date);
      sKeys.put("layout/orders_fragment_page_0", com.landetro.express.R.layout.orders_fragment_page);
      sKeys.put("layout/orders_item_0", com.landetro.express.R.layout.orders_item);
      sKeys.put("layout/sell_return_scan_item_0", com.landetro.express.R.layout.sell_return_scan_item);
    }
  }
}
