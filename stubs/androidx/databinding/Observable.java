package androidx.databinding;

/**
 * Stand-in for androidx.databinding.Observable (data binding runtime, not served from Maven Central):
 * an object whose properties report their changes, by property id, to the callbacks added to it.
 */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
