/*
 * Keeps the authorization screen's views and an AuthorizationViewModel in step through a long bit
 * mask, mDirtyFlags. Bits 0-2 mark the solution name, password and user name LiveData, bit 3 marks
 * the view model itself, and bit 4 marks a full rebind. Setters and LiveData callbacks set bits
 * and request a rebind. executeBindings then takes and clears the mask under the lock and
 * refreshes only the views whose bits are set. Text typed into the edit texts flows back through
 * three InverseBindingListeners to the matching LiveData, and the click listeners are reused
 * objects that hold the current view model.
 */
package com.landetro.express.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landetro.express.BR;
import com.landetro.express.R;
import com.landetro.express.ui.authorization.AuthorizationViewModel;
import com.landetro.express.utils.bindings.TextInputLayoutBindingUtilsKt;
import com.landetro.express.utils.bindings.ViewBindingUtilsKt;

/**
 * Written in the form the data-binding compiler generates it for activity_authorization:
 * the three edit texts are bound both ways to viewModel.solutionName / userName / password, each
 * input layout shows its viewModel.*Error, the progress bar follows viewModel.dataLoading, and
 * the two buttons call viewModel.login() and viewModel.loginDemo().
 */
public class ActivityAuthorizationBindingImpl extends ActivityAuthorizationBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The logo has no binding expression and is found by id. The other views are found by
        // their binding tags: 0 root, 1-6 the input layouts and their edit texts, 7 sign in, 8
        // demo, 9 progress bar.
        sViewsWithIds.put(R.id.auth_product_logo, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelLoginAndroidViewViewOnClickListener;
    /**
     * This listener and the login one above are created on first use in executeBindings and then
     * reused; setValue swaps in the current view model.
     */
    private OnClickListenerImpl1 mViewModelLoginDemoAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // A text watcher calls this after each edit of the user name field, and it writes the text
        // into viewModel.userName. It does nothing while no view model or no LiveData is set. The
        // LiveData change then sets bit 2, and the rebind's setText leaves the view alone because
        // the text already matches, so the edit does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginEditText);
            AuthorizationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelUserName = viewModel.getUserName();
                if (viewModelUserName != null) {
                    viewModelUserName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the user name listener, but for the password field and viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            AuthorizationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener solutionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path again, for the solution field and viewModel.solutionName.
        @Override
        public void onChange() {
            // Inverse of viewModel.solutionName.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(solutionEditText);
            AuthorizationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSolutionName = viewModel.getSolutionName();
                if (viewModelSolutionName != null) {
                    viewModelSolutionName.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityAuthorizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array: slots 0-9 come from
        // binding tags and slot 10 from the logo's id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding observes, matching local field ids
        // 0-2 in onFieldChange. The casts pick views out of the mapped array by slot.
        super(bindingComponent, root, 3
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[9]
            , (Button) bindings[8]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (Button) bindings[7]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.authProgressBar.setTag(null);
        this.demoModeButton.setTag(null);
        this.loginEditText.setTag(null);
        this.loginInputLayout.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.signInButton.setTag(null);
        this.solutionEditText.setTag(null);
        this.solutionInputLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The 0x10 bit alone passes every test in
                // executeBindings, because each mask checked there (0x19, 0x1a, 0x1c, 0x18, 0x10)
                // contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout does not declare
        // it.
        if (BR.viewModel == variableId) {
            setViewModel((AuthorizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthorizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is part of the masks 0x19, 0x1a, 0x1c and 0x18, so a new view model re-reads
            // all three LiveData and rebinds the errors, loading state and click handlers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateLiveDataRegistration in
        // executeBindings. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSolutionName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSolutionName(MutableLiveData<String> ViewModelSolutionName, int fieldId) {
        // Only BR._all, which is what a LiveData change reports, marks bit 0; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(MutableLiveData<String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelSolutionName = null;
        String viewModelSolutionNameGetValue = null;
        MutableLiveData<String> viewModelPassword = null;
        String viewModelPasswordGetValue = null;
        MutableLiveData<String> viewModelUserName = null;
        String viewModelUserNameGetValue = null;
        MutableLiveData<String> viewModelSolutionNameError = null;
        MutableLiveData<String> viewModelUserNameError = null;
        MutableLiveData<String> viewModelPasswordError = null;
        MutableLiveData<Boolean> viewModelDataLoading = null;
        View.OnClickListener viewModelLoginAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelLoginDemoAndroidViewViewOnClickListener = null;
        AuthorizationViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the solution name bit (0x1) plus the view model bit (0x8) plus the
            // full-rebind bit (0x10). For example, typing in the solution field sets only 0x1, so
            // only this block and the solution setText run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.solutionName
                        viewModelSolutionName = viewModel.getSolutionName();
                    }
                    // The observer is registered in slot 0 even when the LiveData is null; passing
                    // null drops the previous observer once the view model no longer provides one.
                    updateLiveDataRegistration(0, viewModelSolutionName);


                    if (viewModelSolutionName != null) {
                        // read viewModel.solutionName.getValue()
                        viewModelSolutionNameGetValue = viewModelSolutionName.getValue();
                    }
            }
            // 0x1a is the password bit (0x2) plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // 0x1c is the user name bit (0x4) plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            // These values are read only when the view model is replaced or on a full rebind; this
            // class registers no field callbacks for them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.solutionNameError, userNameError, passwordError, dataLoading
                        viewModelSolutionNameError = viewModel.getSolutionNameError();
                        viewModelUserNameError = viewModel.getUserNameError();
                        viewModelPasswordError = viewModel.getPasswordError();
                        viewModelDataLoading = viewModel.getDataLoading();
                        // read viewModel::login, viewModel::loginDemo
                        viewModelLoginAndroidViewViewOnClickListener = (((mViewModelLoginAndroidViewViewOnClickListener == null) ? (mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelLoginAndroidViewViewOnClickListener).setValue(viewModel));
                        viewModelLoginDemoAndroidViewViewOnClickListener = (((mViewModelLoginDemoAndroidViewViewOnClickListener == null) ? (mViewModelLoginDemoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelLoginDemoAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            ViewBindingUtilsKt.setMutableVisibility(this.authProgressBar, viewModelDataLoading);
            // With no view model, both listener locals stay null, so both buttons are left without
            // click handlers.
            this.demoModeButton.setOnClickListener(viewModelLoginDemoAndroidViewViewOnClickListener);
            // Each input layout gets its error LiveData; the Kotlin helper decides what to show
            // from it.
            TextInputLayoutBindingUtilsKt.setError(this.loginInputLayout, viewModelUserNameError);
            TextInputLayoutBindingUtilsKt.setError(this.passwordInputLayout, viewModelPasswordError);
            this.signInButton.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
            TextInputLayoutBindingUtilsKt.setError(this.solutionInputLayout, viewModelSolutionNameError);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.loginEditText, viewModelUserNameGetValue);
        }
        // The text watchers are installed only on a full rebind. They read mViewModel when they
        // fire, so a later change of view model needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.loginEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.solutionEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, solutionEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.solutionEditText, viewModelSolutionNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AuthorizationViewModel value;
        public OnClickListenerImpl setValue(AuthorizationViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller bind no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings hands
            // it out only after setValue with a non-null view model.
            this.value.login();
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AuthorizationViewModel value;
        public OnClickListenerImpl1 setValue(AuthorizationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The demo button's counterpart to login, with the same non-null guarantee.
            this.value.loginDemo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.solutionName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x3L): viewModel.userName
        flag 3 (0x4L): viewModel
        flag 4 (0x5L): null
    flag mapping end*/
}
