/*
 * Concrete orders_item binding that fills one row from an OrdersPositionItem. setEvent stores the
 * item, sets dirty bit 0x1, notifies property 1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the flags under the instance lock. If either bit
 * was set, it reads the item's fields, formats the planned start as hours and minutes, and then
 * pushes five strings into the TextViews and two enums into the ImageBindingUtilsKt image helpers.
 * If the item is null, every read is skipped, so each view receives null.
 */
package com.landetro.express.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landetro.express.R;
import com.landetro.express.core.entities.enums.EventStatus;
import com.landetro.express.core.entities.enums.StatusImportanceEnum;
import com.landetro.express.ui.orders.OrdersPositionItem;
import com.landetro.express.utils.bindings.ImageBindingUtilsKt;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class OrdersItemBindingImpl extends OrdersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding tag, so it is found by id and lands in slot 8; every other
        // view is found by tag.
        sViewsWithIds.put(R.id.orders_item_divider, 8);
    }

    public OrdersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the seven tagged views at 1 to 7, and the id-mapped divider
        // at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrdersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field map: 6 address, 4 client name, 8 divider, 5 order number, 7 price, 0 root,
        // 2 start time, 3 status, 1 status divider.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        // Clears the tags used to find the views; the divider is left alone because it was found
        // by id.
        this.ordersItemClientAddress.setTag(null);
        this.ordersItemClientName.setTag(null);
        this.ordersItemOrderNumber.setTag(null);
        this.ordersItemPriceAndPaymentType.setTag(null);
        this.ordersItemRoot.setTag(null);
        this.ordersItemStartDatePlan.setTag(null);
        this.ordersItemStatus.setTag(null);
        this.ordersItemStatusDivider.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are written even before any event is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2; this still passes the 0x3 mask in
                // executeBindings.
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
        // Id 1 is the only variable this row accepts; any other id returns false.
        if (1 == variableId) {
            setEvent((OrdersPositionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable OrdersPositionItem Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setEvent call made during the pass sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so any read that is skipped below leaves that view receiving
        // null.
        DateTime eventStartDatePlan = null;
        EventStatus eventEventStatus = null;
        String eventStartDatePlanToStringNullLocalDateTimeNullLocalDateTimeNullDateTimeNullOrderItemStartDatePlanAndroidUtilToStringEventStartDatePlan = null;
        LocalDateTime eventStartDatePlanToStringNullLocalDateTimeNullLocalDateTimeNullDateTimeNull = null;
        String eventDescription = null;
        StatusImportanceEnum eventStatusImportance = null;
        String eventTotalAmount = null;
        String eventAddress = null;
        String eventNumberString = null;
        // Read once into a local, so the whole pass uses one item even if setEvent runs
        // concurrently.
        OrdersPositionItem event = mEvent;

        // Runs on either bit: 0x1 from setEvent or 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, none of the getters are called, which avoids a
                // NullPointerException and blanks the row instead.
                if (event != null) {
                    // read event.startDatePlan
                    eventStartDatePlan = event.getStartDatePlan();
                    // read event.eventStatus
                    eventEventStatus = event.getEventStatus();
                    // read event.description
                    eventDescription = event.getDescription();
                    // read event.statusImportance
                    eventStatusImportance = event.getStatusImportance();
                    // read event.totalAmount
                    eventTotalAmount = event.getTotalAmount();
                    // read event.address
                    eventAddress = event.getAddress();
                    // read event.numberString
                    eventNumberString = event.getNumberString();
                }


                // Converts only when a planned start exists; toLocalDateTime keeps the wall-clock
                // fields of the DateTime in its own zone.
                if (eventStartDatePlan != null) {
                    // read event.startDatePlan.toLocalDateTime()
                    eventStartDatePlanToStringNullLocalDateTimeNullLocalDateTimeNullDateTimeNull = eventStartDatePlan.toLocalDateTime()
                            ;
                }


                // The chained null checks mean a missing start leaves the time text null. "HH:mm"
                // is a zero-padded 24-hour clock, so a start at 9:05 in the evening is shown as
                // "21:05".
                if (eventStartDatePlanToStringNullLocalDateTimeNullLocalDateTimeNullDateTimeNull != null) {
                    // read event.startDatePlan.toLocalDateTime().toString("HH:mm")
                    eventStartDatePlanToStringNullLocalDateTimeNullLocalDateTimeNullDateTimeNullOrderItemStartDatePlanAndroidUtilToStringEventStartDatePlan = eventStartDatePlanToStringNullLocalDateTimeNullLocalDateTimeNullDateTimeNull.toString("HH:mm");
                }
        }
        // Rechecks the same mask, so the views are written only on a pass that had a dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ordersItemClientAddress, eventAddress);
            TextViewBindingAdapter.setText(this.ordersItemClientName, eventDescription);
            TextViewBindingAdapter.setText(this.ordersItemOrderNumber, eventNumberString);
            TextViewBindingAdapter.setText(this.ordersItemPriceAndPaymentType, eventTotalAmount);
            TextViewBindingAdapter.setText(this.ordersItemStartDatePlan, eventStartDatePlanToStringNullLocalDateTimeNullLocalDateTimeNullDateTimeNullOrderItemStartDatePlanAndroidUtilToStringEventStartDatePlan);
            // Both helpers receive the enum as read, which is null when the item or its field was
            // null.
            ImageBindingUtilsKt.setImageByEventStatus(this.ordersItemStatus, eventEventStatus);
                ImageBindingUtilsKt.imageByImportance(this.ordersItemStatusDivider, eventStatusImportance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
