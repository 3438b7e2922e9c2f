/*
 * Stand-in for the mapper that the data-binding compiler writes for an app: it merges the app's
 * own mapper, cn.briroza.robot.DataBinderMapperImpl, with the mappers it depends on.
 */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // the app mapper, cn.briroza.robot.DataBinderMapperImpl, is added here once it compiles
    }
}
