package androidx.databinding;

/**
 * The component interface the data-binding generator writes for an app: it lists one getter per
 * class holding binding adapters. The app declares no binding adapters, so it has none.
 */
public interface DataBindingComponent {
}
