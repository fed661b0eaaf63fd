package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, as the data binding compiler generates it into the app:
 * it hands each layout id to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cz.melterel.etd.DataBinderMapperImpl());
    }
}
