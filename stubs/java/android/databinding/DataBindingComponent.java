// Stand-in for android.databinding.DataBindingComponent from the data binding runtime
// (com.android.databinding:library), which no registry serves. The app's binding adapters are
// static, so the component carries no getters; it is only passed along.
package android.databinding;

public interface DataBindingComponent {
}
