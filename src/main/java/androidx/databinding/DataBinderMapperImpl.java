// The app's data-binding mapper, which DataBindingUtil loads under this name (the data-binding
// compiler writes it for an app module): it hands each layout on to the payment SDK's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obremex.obremex_sdk.DataBinderMapperImpl());
    }
}
