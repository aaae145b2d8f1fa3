/*
 * Merges the binding mappers of five feature modules, so that a layout id from any of them
 * resolves to its binding class.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorrotix.catering.DataBinderMapperImpl());
    addMapper(new com.dorrotix.stock.DataBinderMapperImpl());
    addMapper(new com.dorrotix.video.DataBinderMapperImpl());
    addMapper(new com.dorrotix.sign.DataBinderMapperImpl());
    addMapper(new com.dorrotix.task.DataBinderMapperImpl());
  }
}
