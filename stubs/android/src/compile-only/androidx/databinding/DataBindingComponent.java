package androidx.databinding;

/** Compile-time view of the app's own DataBindingComponent (the app supplies the real one; not packaged here). */
public interface DataBindingComponent {
}
