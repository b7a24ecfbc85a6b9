/*
 * Concrete orders_fragment_page binding that pushes no values into its own views. setViewModel
 * only stores the model: it sets no dirty flag and does not request a rebind. executeBindings
 * clears the flags and, once the route-button stub has inflated with a binding, runs that nested
 * binding's pending work. The views are located through the id map built in the static block, and
 * the stub is wrapped in a ViewStubProxy that knows this binding contains it.
 */
package com.landetro.express.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.landetro.express.R;
import com.landetro.express.ui.orders.OrdersViewModel;

public class OrdersFragmentPageBindingImpl extends OrdersFragmentPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id, not by binding tag. Each value is the bindings[] slot read
        // in the private constructor, and slot 0 is the root. Two ids come from this module's R
        // class and two from com.landetro.express.box.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_expandable_layout, 1);
        sViewsWithIds.put(R.id.filter_recycler_view, 2);
        sViewsWithIds.put(com.landetro.express.box.R.id.orders_recycler_view, 3);
        sViewsWithIds.put(com.landetro.express.box.R.id.route_button_stub, 4);
    }

    public OrdersFragmentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrdersFragmentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the LinearLayoutCompat, so eventsLinearLayoutCompat is the root
        // view itself.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (ExpandableLinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        // Only the root carries a binding tag here, because the other views were found by id.
        this.eventsLinearLayoutCompat.setTag(null);
        // Links the proxy to this binding, so a binding created when the stub inflates knows which
        // binding contains it.
        this.routeButtonStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules a first pass, which clears the initial all-ones flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which is enough to make hasPendingBindings
                // report true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((OrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrdersViewModel ViewModel) {
        // Only the field changes; no rebind is requested and no property change is sent, so
        // nothing in this binding re-runs because of this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated with a binding layout, so this
        // step does nothing before then.
        if (routeButtonStub.getBinding() != null) {
            executeBindingsOn(routeButtonStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
