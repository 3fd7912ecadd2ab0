package androidx.databinding;

/** Generated into every data-binding app; DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talvozo.guestapp.DataBinderMapperImpl());
    }
}
