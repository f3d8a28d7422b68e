// Stand-in for Material's MaterialButton (com.google.android.material.button): a Button with a checked flag.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    /**
     * A plain field: setting it runs no checked-change listeners and changes no drawable state, as
     * MaterialButton.setChecked does.
     */
    public boolean checked;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
