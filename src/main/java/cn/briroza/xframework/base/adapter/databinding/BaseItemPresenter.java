/*
 * Receives the item and its position from BaseBindingAdapter; onItemLongClick's answer is what the
 * row returns to Android.
 */
package cn.briroza.xframework.base.adapter.databinding;

/**
 * Takes the taps and long presses on the rows of a binding adapter.
 */
public interface BaseItemPresenter<T> {

    void onItemClick(T data, int position);

    /** True when the long press is used up. */
    boolean onItemLongClick(T data, int position);
}
