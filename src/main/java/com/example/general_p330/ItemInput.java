/*
 * Shows a dialog that lets the user edit a short item label, prefilled from the given content with
 * colons and spaces removed and kept to at most four bytes in GBK encoding. Both buttons hand the
 * current text to the caller's listener with an index, 0 for OK and 1 for Cancel, then close the
 * dialog. The byte limit is enforced by an inner TextWatcher that trims the text on every change.
 */
package com.example.general_p330;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;

public class ItemInput extends Dialog {
    private EditText editText;

    public interface DataBackListener {
        /**
         * Str is the edited text as it stands for either button, so a caller must use index to
         * tell a confirm from a cancel.
         */
        void getData(String Str, int index);
    }

    ItemInput(Context context, int theme, String content, float w, float h, float sp, DataBackListener listener) {
        super(context, theme);

        setContentView(R.layout.activity_iteminput);
        TextView text = findViewById(R.id.Ititle);
        ViewGroup.LayoutParams parm = text.getLayoutParams();
        parm.width = (int) (w * 0.9f);
        parm.height = (int) (h * 1.5f);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        editText = findViewById(R.id.ItemEdit);
        ViewGroup.LayoutParams parm1 = editText.getLayoutParams();
        parm1.width = (int) (w * 0.9f);
        parm1.height = (int) (h * 1.5f);
        // Removes every colon and space anywhere in the text, so "A1: " becomes "A1".
        content = content.replace(":", "");
        content = content.replace(" ", "");

        editText.setText(content);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // The watcher is attached after setText, so the prefilled text is not trimmed until the
        // user's first edit.
        editText.addTextChangedListener(new MaxLengthWatcherInput(4, editText));
        editText.setSelection(content.length());

        Button btOK = findViewById(R.id.IOK);
        ViewGroup.LayoutParams parm2 = btOK.getLayoutParams();
        parm2.width = (int) (w * 0.5f);
        parm2.height = (int) (h * 1.5f);
        btOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editStr = editText.getText().toString();
                listener.getData(editStr, 0);
                ItemInput.this.dismiss();
            }
        });

        Button btCancel = findViewById(R.id.ICancel);
        ViewGroup.LayoutParams parm3 = btCancel.getLayoutParams();
        parm3.width = (int) (w * 0.5f);
        parm3.height = (int) (h * 1.5f);
        btCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editStr = editText.getText().toString();
                listener.getData(editStr, 1);
                ItemInput.this.dismiss();
            }
        });

    }

    public class MaxLengthWatcherInput implements TextWatcher {
        private EditText editText = null;

        MaxLengthWatcherInput(int maxLen, EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than s, and returns at once on empty text since there
            // is nothing to trim.
            String editable = editText.getText().toString();
            if (editable.equals("")) return;
            try {
                // keep at most the first 4 GBK bytes
                byte[] newStr = editable.getBytes("GBK");
                // For example "ABCDE" encodes to 5 bytes and becomes "ABCD"; a text of two
                // characters that each take two bytes is exactly 4 and is left alone.
                if (newStr.length > 4) {
                    // Cutting at byte 4 can split a two-byte character; the half left over
                    // decodes to a replacement character, which is dropped.
                    byte[] newStr2 = new byte[]{newStr[0], newStr[1], newStr[2], newStr[3]};
                    editable = new String(newStr2, "GBK").replace("\uFFFD", "");
                    // This setText re-enters onTextChanged with text of at most 4 bytes, so the
                    // second pass leaves it unchanged and the recursion stops.
                    editText.setText(editable);
                    editText.setSelection(editable.length());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
