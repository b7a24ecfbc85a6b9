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

import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;
import com.landetro.express.utils.bindings.ViewBindingUtilsKt;

/**
 * Binds one EventServicesMaterialsMarking to a scan row: check mark image, nomenclature code and scanned
 * nomenclature code.
 */
public class MarkingScanItemBindingImpl extends MarkingScanItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MarkingScanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 views of the layout; the array order must match the casts in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarkingScanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // mapBindings has already used the layout tags, so clearing them leaves the views' tags
        // free.
        this.checkMarkImage.setTag(null);
        this.contactDescriptionTextView.setTag(null);
        this.contactPositionTextView.setTag(null);
        this.markingScanItemConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and 0x1 is set by setMarking; executeBindings
                // tests both through the mask 0x3.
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
        // 3 is the id of the "marking" variable
        if (3 == variableId) {
            setMarking((EventServicesMaterialsMarking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarking(@Nullable EventServicesMaterialsMarking Marking) {
        this.mMarking = Marking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a change made during binding sets the flags again
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean marking0IsScanned = null;
        String marking0GetNomenclatureCode = null;
        EventServicesMaterialsMarking marking0 = mMarking;
        String marking0GetScanNomenclatureCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null marking all three values stay null: both texts are cleared and
                // safeUnbox passes false as the scanned state.
                if (marking0 != null) {
                    // read marking.isScanned
                    marking0IsScanned = marking0.isScanned();
                    // read marking.getNomenclatureCode()
                    marking0GetNomenclatureCode = marking0.getNomenclatureCode();
                    // read marking.getScanNomenclatureCode()
                    marking0GetScanNomenclatureCode = marking0.getScanNomenclatureCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingUtilsKt.setVisibility(this.checkMarkImage, ViewDataBinding.safeUnbox(marking0IsScanned));
            ViewBindingUtilsKt.setMarkingScanTextColor(this.contactDescriptionTextView, ViewDataBinding.safeUnbox(marking0IsScanned));
            TextViewBindingAdapter.setText(this.contactDescriptionTextView, marking0GetNomenclatureCode);
            TextViewBindingAdapter.setText(this.contactPositionTextView, marking0GetScanNomenclatureCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
