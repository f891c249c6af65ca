// Stand-in for androidx data binding's runtime (not served): the component the mappers are handed.
package androidx.databinding;

public interface DataBindingComponent {
}
