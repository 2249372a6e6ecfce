package androidx.databinding;

/**
 * Written by the data-binding compiler: the app binds no adapters of its own, so it is empty.
 */
public interface DataBindingComponent {
}
