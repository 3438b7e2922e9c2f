package cn.briroza.robot.utils.easybarrage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BarrageView extends RelativeLayout {

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
