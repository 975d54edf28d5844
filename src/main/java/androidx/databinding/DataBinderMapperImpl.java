package androidx.databinding;

/**
 * The per-app mapper the data-binding compiler generates: DataBindingUtil loads this class by name
 * and asks it for the app's binding classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torromex.okrt.android.DataBinderMapperImpl());
    }
}
