package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates by this name (the data binding compiler writes it
 * for the app module; the runtime does not ship it). It hands each layout on to the modules'
 * mappers; com.jallenia.wallpaper's mapper brings in the others it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The merged mapper asks each added mapper in turn and takes the first binding, so the order
    // here matters.
    addMapper(new com.jallenia.wallpaper.DataBinderMapperImpl());
    addMapper(new com.jallenia.base.DataBinderMapperImpl());
  }
}
