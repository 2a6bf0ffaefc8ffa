/*
 * Shows a message dialog with two buttons whose sizes are scaled from a caller-supplied base
 * width, height and text size. Each button reports a fixed index to the caller's listener and then
 * closes the dialog: 0 for the Download button, 1 for the Overlook button.
 */
package com.example.general_p330;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Download extends Dialog {
    /**
     * Called once per button press, before the dialog is dismissed, with 0 or 1 identifying the
     * button.
     */
    public interface DataBackListener {
        void getData(int index);

    }

    Download(Context context, int theme, String content, float w, float h, float sp, DataBackListener listener) {
        super(context, theme);

        setContentView(R.layout.activity_download);
        TextView text = findViewById(R.id.message);
        ViewGroup.LayoutParams parm = text.getLayoutParams();
        // The message box is 90% of w wide and twice h tall; with w = 400 and h = 50 that is 360
        // by 100 pixels, cast down to whole numbers.
        parm.width = (int) (w * 0.9f);
        parm.height = (int) (h * 2f);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setText(content);


        Button btOK = findViewById(R.id.Download);
        ViewGroup.LayoutParams parm2 = btOK.getLayoutParams();
        parm2.width = (int) (w * 0.5f);
        parm2.height = (int) (h * 1.5f);
        btOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getData(0);
                Download.this.dismiss();
            }
        });

        Button btOverlook = findViewById(R.id.Overlook);
        ViewGroup.LayoutParams parm3 = btOverlook.getLayoutParams();
        parm3.width = (int) (w * 0.5f);
        parm3.height = (int) (h * 1.5f);
        btOverlook.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        btOverlook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getData(1);
                Download.this.dismiss();
            }
        });
    }
}
