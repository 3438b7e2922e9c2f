/*
 * Stand-in for the Gensee live SDK's GSDocViewGx (com.gensee.view, not served): the view that
 * shows the class document and its annotations; plain, as there is no live platform here.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSDocViewGx extends View {

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
