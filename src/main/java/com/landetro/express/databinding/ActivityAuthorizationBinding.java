/*
 * Gives typed access to the views of the activity_authorization layout and to the
 * AuthorizationViewModel bound to it. The static inflate and bind factories hand the layout id and
 * a binding component to ViewDataBinding, which builds the concrete binding. That binding passes
 * the located views into the protected constructor and supplies the abstract setViewModel. Callers
 * read views from the public fields and attach the model through setViewModel.
 */
package com.landetro.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landetro.express.R;
import com.landetro.express.ui.authorization.AuthorizationViewModel;

public abstract class ActivityAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authProductLogo;

  @NonNull
  public final ProgressBar authProgressBar;

  @NonNull
  public final Button demoModeButton;

  @NonNull
  public final TextInputEditText loginEditText;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextInputEditText solutionEditText;

  @NonNull
  public final TextInputLayout solutionInputLayout;

  /**
   * Stays null until setViewModel assigns it, and getViewModel returns it as is.
   */
  @Bindable
  protected AuthorizationViewModel mViewModel;

  protected ActivityAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authProductLogo, ProgressBar authProgressBar, Button demoModeButton,
      TextInputEditText loginEditText, TextInputLayout loginInputLayout,
      TextInputEditText passwordEditText, TextInputLayout passwordInputLayout, Button signInButton,
      TextInputEditText solutionEditText, TextInputLayout solutionInputLayout) {
    // The component, root view and local field count go to ViewDataBinding; the rest of the
    // constructor only stores the views it receives.
    super(_bindingComponent, _root, _localFieldCount);
    this.authProductLogo = authProductLogo;
    this.authProgressBar = authProgressBar;
    this.demoModeButton = demoModeButton;
    this.loginEditText = loginEditText;
    this.loginInputLayout = loginInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.signInButton = signInButton;
    this.solutionEditText = solutionEditText;
    this.solutionInputLayout = solutionInputLayout;
  }

  public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

  @Nullable
  public AuthorizationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component are deprecated; the others pass DataBindingUtil's
    // default component.
    return ViewDataBinding.<ActivityAuthorizationBinding>inflateInternal(inflater, R.layout.activity_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in its own
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorizationBinding>inflateInternal(inflater, R.layout.activity_authorization, null, false, component);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthorizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view and layout id; the cast assumes the view
    // was inflated from activity_authorization.
    return (ActivityAuthorizationBinding)bind(component, view, R.layout.activity_authorization);
  }
}
