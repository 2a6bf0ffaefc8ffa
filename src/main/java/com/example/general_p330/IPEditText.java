/*
 * Builds a four-field numeric address entry from an inflated layout, one EditText per part, each
 * with its own watcher. Every watcher strips typed dots, caps the value at 255, stores the cleaned
 * text in the matching string field and writes it back into the field with the cursor at the end.
 * In the first three fields a typed dot or a third digit moves focus to the next field. getText
 * joins the stored strings with dots, so it reflects what the watchers last stored, not a fresh
 * read of the fields.
 */
package com.example.general_p330;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class IPEditText extends LinearLayout {
    /**
     * Last cleaned value of each part; null until that field's watcher first runs, which getText
     * treats as empty.
     */
    private String firstIP;
    private String secondIP;
    private String thirdIP;
    private String fourthIP;
    private EditText firstIPEdit;
    private EditText secondIPEdit;
    private EditText thirdIPEdit;
    private EditText fourthIPEdit;

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_ipedit, this); //导入布局
        firstIPEdit = findViewById(R.id.firstIPfield);
        secondIPEdit = findViewById(R.id.secondIPfield);
        thirdIPEdit = findViewById(R.id.thirdIPfield);
        fourthIPEdit = findViewById(R.id.fourthIPfield);
        // Watchers are attached only after all four fields are found, because the first three
        // refer to the next field to move focus there.
        setIPEditTextListener(context);
    }

    public void setIPEditTextListener(final Context context) {
        firstIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("test", s.toString());
                if (s != null) {
                    // Up to two characters with no dot are stored as they are and focus stays; for
                    // example "19" is kept here while "192" or "1." falls through to the checks
                    // below.
                    if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                        firstIP = s.toString().trim();
                    } else {
                        if (s.toString().trim().contains(".")) {
                            // Drops the dot wherever it was typed; "12." gives "12".
                            firstIP = s.toString().trim().replace(".", "");//去掉小数点
                        } else {
                            firstIP = s.toString().trim();
                        }
                        // A lone "." leaves an empty string, which skips the check and only moves
                        // focus on.
                        if (!firstIP.isEmpty() && Integer.parseInt(firstIP) > 255) {
                            // Writing "255" here re-enters this watcher, which stores "255" and,
                            // being in range, moves focus on; the outer afterTextChanged then
                            // writes the stored "255" back.
                            firstIPEdit.setText("255");
                            Toast.makeText(context, "Less than 255.", Toast.LENGTH_LONG).show();
                        } else {
                            // Reached for a value of 0 to 255, such as "192", or "1." cleaned to
                            // "1", so finishing a part jumps to the next field.
                            secondIPEdit.setFocusable(true);
                            secondIPEdit.requestFocus();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed around setText because otherwise the write-back would
                // fire this watcher again and recurse without end.
                firstIPEdit.removeTextChangedListener(this);
                firstIPEdit.setText(firstIP);
                // Places the cursor after the last character so typing continues at the end.
                firstIPEdit.setSelection(firstIP.length());
                firstIPEdit.addTextChangedListener(this);
            }
        });

        // Same rules as the first field, with a valid or dotted entry moving focus to the third
        // field.
        secondIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                        secondIP = s.toString().trim();
                    } else {
                        if (s.toString().trim().contains(".")) {
                            secondIP = s.toString().trim().replace(".", "");//去掉小数点
                        } else {
                            secondIP = s.toString().trim();
                        }
                        if (!secondIP.isEmpty() && Integer.parseInt(secondIP) > 255) {
                            secondIPEdit.setText("255");
                            Toast.makeText(context, "Less than 255.", Toast.LENGTH_LONG).show();
                        } else {
                            thirdIPEdit.setFocusable(true);
                            thirdIPEdit.requestFocus();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                secondIPEdit.removeTextChangedListener(this);
                secondIPEdit.setText(secondIP);
                secondIPEdit.setSelection(secondIP.length());
                secondIPEdit.addTextChangedListener(this);
            }
        });

        // Same rules again, handing focus to the fourth field.
        thirdIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                        thirdIP = s.toString().trim();
                    } else {
                        if (s.toString().trim().contains(".")) {
                            thirdIP = s.toString().trim().replace(".", "");//去掉小数点
                        } else {
                            thirdIP = s.toString().trim();
                        }
                        if (!thirdIP.isEmpty() && Integer.parseInt(thirdIP) > 255) {
                            thirdIPEdit.setText("255");
                            Toast.makeText(context, "Less than 255.", Toast.LENGTH_LONG).show();
                        } else {
                            fourthIPEdit.setFocusable(true);
                            fourthIPEdit.requestFocus();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                thirdIPEdit.removeTextChangedListener(this);
                thirdIPEdit.setText(thirdIP);
                thirdIPEdit.setSelection(thirdIP.length());
                thirdIPEdit.addTextChangedListener(this);
            }
        });

        // Unlike the first three, the last field applies no length rule: every change is cleaned
        // of dots and checked against 255, so "256" becomes "255" with a toast.
        fourthIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // The last field has nowhere to move focus, so a typed dot is only dropped.
                    fourthIP = s.toString().trim().replace(".", "");
                    if (!fourthIP.isEmpty() && Integer.parseInt(fourthIP) > 255) {
                        fourthIPEdit.setText("255");
                        Toast.makeText(context, "Less than 255.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                fourthIPEdit.removeTextChangedListener(this);
                fourthIPEdit.setText(fourthIP);
                fourthIPEdit.setSelection(fourthIP.length());
                fourthIPEdit.addTextChangedListener(this);
            }
        });
    }

    public String getText(Context context) {
        if (TextUtils.isEmpty(firstIP) || TextUtils.isEmpty(secondIP) || TextUtils.isEmpty(thirdIP) || TextUtils.isEmpty(fourthIP)) {
            if (TextUtils.isEmpty(firstIP)) firstIP = "0";
            if (TextUtils.isEmpty(secondIP)) secondIP = "0";
            if (TextUtils.isEmpty(thirdIP)) thirdIP = "0";
            if (TextUtils.isEmpty(fourthIP)) fourthIP = "0";
            Toast.makeText(context, "Please enter the full IP.", Toast.LENGTH_LONG).show();
        }
        // Parts are joined as entered, so a value typed with a leading zero such as "01" stays
        // "01" in the result.
        return firstIP + '.' + secondIP + '.' + thirdIP + '.' + fourthIP;
    }

    /**
     * Each setText goes through that field's watcher, so the values are cleaned, capped and stored
     * like typed input, and a three-digit part moves focus to the next field.
     */
    public void setText(String IP1, String IP2, String IP3, String IP4) {
        firstIPEdit.setText(IP1);
        secondIPEdit.setText(IP2);
        thirdIPEdit.setText(IP3);
        fourthIPEdit.setText(IP4);
    }

    /**
     * Text in each field is 95% of sp and each field's height is 110% of h; with h = 40 that is 44
     * pixels.
     */
    public void setSize(float h, float sp) {
        firstIPEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp * 0.95f);
        secondIPEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp * 0.95f);
        thirdIPEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp * 0.95f);
        fourthIPEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp * 0.95f);

        firstIPEdit.getLayoutParams().height = (int) (h * 1.1f);
        secondIPEdit.getLayoutParams().height = (int) (h * 1.1f);
        thirdIPEdit.getLayoutParams().height = (int) (h * 1.1f);
        fourthIPEdit.getLayoutParams().height = (int) (h * 1.1f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        firstIPEdit.setEnabled(enabled);
        secondIPEdit.setEnabled(enabled);
        thirdIPEdit.setEnabled(enabled);
        fourthIPEdit.setEnabled(enabled);
    }
}
