/*
 * A GridView with only the two constructors that code and layout inflation use; it measures, lays
 * out and scrolls exactly as GridView does.
 */
package cn.briroza.robot.edu.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableGridView extends GridView {

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
