// Stand-in for Material's ViewOffsetHelper: a view (a) and its
// laid-out top (b) and left (c).
package com.google.android.material.datepicker;

import android.view.View;

public class ViewOffsetHelper {
    public final View a;
    public int b;
    public int c;

    public ViewOffsetHelper(View view) {
        this.a = view;
    }
}
