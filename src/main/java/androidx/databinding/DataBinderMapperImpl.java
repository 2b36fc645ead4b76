package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil starts from: the app's mapper and, through its
 * dependencies, the SDK's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvania.zl.mi.DataBinderMapperImpl());
  }
}
