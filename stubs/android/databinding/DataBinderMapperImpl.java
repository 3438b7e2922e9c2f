/*
 * Stand-in for the mapper that the data-binding compiler writes for an app: it merges the app's
 * own mapper, cn.briroza.robot.DataBinderMapperImpl, with the mappers it depends on.
 */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.briroza.robot.DataBinderMapperImpl());
    }
}
