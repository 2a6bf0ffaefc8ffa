/*
 * Shows a one-button notice dialog whose message box and button are sized from the caller's w, h
 * and sp; pressing the button reports index 0 to the listener and closes the dialog.
 */
package com.example.general_p330;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class MyMessage extends Dialog {
    public interface DataBackListener {
        void getData(int index);
    }

    MyMessage(Context context, int theme, String content, float w, float h, float sp, DataBackListener listener){
        super(context,theme);

        setContentView(R.layout.activity_message);
        TextView text=  findViewById(R.id.message);
        ViewGroup.LayoutParams parm = text.getLayoutParams();
        parm.width=(int)(w*0.9f);
        parm.height=(int)(h*2f);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setText(content);


        Button btOK = findViewById(R.id.MessageOK);
        ViewGroup.LayoutParams parm2 = btOK.getLayoutParams();
        // The single button spans the full w, where the two-button dialogs here use half; the
        // message box above is 90% of w and twice h.
        parm2.width=(int)(w*1f);
        parm2.height=(int)(h*1.5f);
        btOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getData(0);
                MyMessage.this.dismiss();
            }
        });
    }
}
