/*
 * Shows a message-only dialog with no buttons or listener of its own; the text box is sized to
 * exactly w by h pixels and its text to sp scaled pixels.
 */
package com.example.general_p330;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

public class Downloading extends Dialog {

    Downloading(Context context, int theme, String content, float w, float h, float sp) {
        super(context, theme);

        setContentView(R.layout.activity_downloading);
        TextView text = findViewById(R.id.message);
        ViewGroup.LayoutParams parm = text.getLayoutParams();
        parm.width = (int) w;
        parm.height = (int) h;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setText(content);
    }
}
