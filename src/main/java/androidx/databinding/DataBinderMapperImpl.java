package androidx.databinding;

/**
 * Written by the data-binding compiler: the mapper DataBindingUtil loads, handing on to the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app's own mapper, so layouts of that package resolve to its generated
     * bindings.
     */
    DataBinderMapperImpl() {
        addMapper(new com.dalmezo.streetview.DataBinderMapperImpl());
    }
}
