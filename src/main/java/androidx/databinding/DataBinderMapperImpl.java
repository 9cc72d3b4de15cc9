package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil loads by this name, written in the pattern of the class the
 * data-binding compiler generates per app: it merges the app's mapper, which brings in the mappers
 * of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.miveza.esimcarrierapp.DataBinderMapperImpl());
  }
}
