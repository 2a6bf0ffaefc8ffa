/*
 * Shows a password prompt with a text field, a save checkbox and two buttons, all sized from the
 * caller's w, h and sp. OK passes the typed text, the checkbox state and index 0 to the listener;
 * Cancel passes an empty string, state 0 and index 1. Either button closes the dialog after the
 * callback.
 */
package com.example.general_p330;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class PassWord extends Dialog {
    private EditText editText;

    public interface DataBackListener {
        /**
         * state is 1 when the checkbox was ticked at the moment OK was pressed and 0 otherwise,
         * including on Cancel.
         */
        void getData(String Str, int state, int index);
    }

    PassWord(Context context, int theme, float w, float h, float sp, DataBackListener listener) {
        super(context, theme);

        setContentView(R.layout.activity_password);
        TextView text = findViewById(R.id.title);
        ViewGroup.LayoutParams parm = text.getLayoutParams();
        parm.width = (int) (w * 0.9f);
        parm.height = (int) (h * 1.5f);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        editText = findViewById(R.id.PassEdit);
        ViewGroup.LayoutParams parm1 = editText.getLayoutParams();
        parm1.width = (int) (w * 0.9f);
        parm1.height = (int) (h * 1.5f);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        CheckBox checkBox = findViewById(R.id.PassSave);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        Button btOK = findViewById(R.id.OK);
        ViewGroup.LayoutParams parm2 = btOK.getLayoutParams();
        parm2.width = (int) (w * 0.5f);
        parm2.height = (int) (h * 1.5f);
        btOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editStr = editText.getText().toString();
                // The checkbox is read at press time, not tracked while the dialog is open, so
                // only its final state counts.
                int state = 0;
                if (checkBox.isChecked()) state = 1;
                listener.getData(editStr, state, 0);
                PassWord.this.dismiss();
            }
        });

        Button btCancel = findViewById(R.id.Cancel);
        ViewGroup.LayoutParams parm3 = btCancel.getLayoutParams();
        parm3.width = (int) (w * 0.5f);
        parm3.height = (int) (h * 1.5f);
        btCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel ignores both the field and the checkbox, so the caller gets nothing typed
                // back.
                listener.getData("", 0, 1);
                PassWord.this.dismiss();
            }
        });

    }
}
