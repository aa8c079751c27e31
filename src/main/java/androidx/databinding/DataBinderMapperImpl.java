package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates: the root mapper that
 * DataBindingUtil loads, adding the app's mapper (which brings in the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvidex.palmcarteam.DataBinderMapperImpl());
  }
}
