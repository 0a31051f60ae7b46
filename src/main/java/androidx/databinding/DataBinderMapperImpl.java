package androidx.databinding;

/**
 * The app's mapper, as the data binding build generates it: the app module's mapper together with
 * the mappers that it depends on. DataBindingUtil builds every binding through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorlelia.mytown.DataBinderMapperImpl());
    }
}
