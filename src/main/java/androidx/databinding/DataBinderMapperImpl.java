package androidx.databinding;

/**
 * Written in the form the data-binding compiler generates it: DataBindingUtil loads this class by
 * name and asks it for the binding of each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.landetro.express.DataBinderMapperImpl());
  }
}
