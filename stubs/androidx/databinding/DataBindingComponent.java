// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the binding
// component that the generated mappers take (the app defines no binding adapters, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
