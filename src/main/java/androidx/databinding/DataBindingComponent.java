package androidx.databinding;

/**
 * Written in the form the data-binding compiler generates it. The app's binding adapters are all
 * static, so the component has no getters.
 */
public interface DataBindingComponent {
}
