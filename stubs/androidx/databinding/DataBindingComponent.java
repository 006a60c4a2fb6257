package androidx.databinding;

/** Stand-in for androidx.databinding.DataBindingComponent (not served from Maven Central): the binding adapters' holder. */
public interface DataBindingComponent {
}
