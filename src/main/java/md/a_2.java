package md;

/** Supplies an instance of T: the component's provider type. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
