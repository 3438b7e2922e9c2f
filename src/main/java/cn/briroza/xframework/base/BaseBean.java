package cn.briroza.xframework.base;

import android.databinding.BaseObservable;

/**
 * Base of the app's data beans: an observable, so a binding can follow a field marked @Bindable.
 */
public class BaseBean extends BaseObservable {
}
