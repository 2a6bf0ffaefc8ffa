/*
 * Shows the main screen, opens one of four dialogs from its buttons, and writes each dialog's
 * reply into the result line. onCreate derives three sizes from the display once and stores them
 * in fields. onClick passes the same w, h and sp to every dialog, so onCreate must have run first.
 * onClick picks the dialog by the clicked view's id, and its final else serves MessageButton, the
 * one registered button the earlier branches don't test.
 */
package com.example.general_p330;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

/**
 * Main screen opened by Splash: the IP field, a button for each dialog and a line that shows what
 * the last dialog's listener returned.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private IPEditText ipEdit;
    private TextView result;
    private float w;
    private float h;
    private float sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Sizes follow the screen: w is 80% of its width, h a twentieth of its height.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        w = dm.widthPixels * 0.8f;
        h = dm.heightPixels / 20f;
        // sp is h in density-independent units, halved: on a 1920-pixel-high screen at density 3,
        // h is 96 and sp is 96 / 3 / 2 = 16.
        sp = h / dm.density / 2f;
        ipEdit = findViewById(R.id.ip);
        ipEdit.setSize(h, sp);
        result = findViewById(R.id.result);
        findViewById(R.id.PasswordButton).setOnClickListener(this);
        findViewById(R.id.ItemButton).setOnClickListener(this);
        findViewById(R.id.DownloadButton).setOnClickListener(this);
        findViewById(R.id.MessageButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int theme = R.style.Theme_AppCompat_Light_Dialog;
        if (v.getId() == R.id.PasswordButton) {
            new PassWord(this, theme, w, h, sp, new PassWord.DataBackListener() {
                @Override
                public void getData(String Str, int state, int index) {
                    result.setText(Str + ", " + state + ", " + index);
                }
            }).show();
        } else if (v.getId() == R.id.ItemButton) {
            new ItemInput(this, theme, "08: 30", w, h, sp, new ItemInput.DataBackListener() {
                @Override
                public void getData(String Str, int index) {
                    result.setText(Str + ", " + index);
                }
            }).show();
        } else if (v.getId() == R.id.DownloadButton) {
            // The IP is read once into a final local so the listener below, which runs later, can
            // still use it in the Downloading message.
            final String ip = ipEdit.getText(this);
            new Download(this, theme, "Download from " + ip + "?", w, h, sp, new Download.DataBackListener() {
                @Override
                public void getData(int index) {
                    result.setText(String.valueOf(index));
                    // Downloading has no buttons: the user leaves it with Back.
                    if (index == 0) {
                        // Inside the anonymous listener, this is the listener, so the activity has
                        // to be named as MainActivity.this.
                        new Downloading(MainActivity.this, theme, "Downloading from " + ip + "...", w, h, sp).show();
                    }
                }
            }).show();
        } else {
            new MyMessage(this, theme, "IP: " + ipEdit.getText(this), w, h, sp, new MyMessage.DataBackListener() {
                @Override
                public void getData(int index) {
                    result.setText(String.valueOf(index));
                }
            }).show();
        }
    }
}
