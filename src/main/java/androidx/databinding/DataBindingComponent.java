package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates: no binding adapters need a
 * component here, so it is empty.
 */
public interface DataBindingComponent {
}
