/*
 * Shows a full-screen animated logo, then after a fixed 2.5-second delay opens MainActivity and
 * closes itself. The delay runs on a separate thread so the UI thread stays free to draw the
 * animation; the animation does not drive the timing, as its listener does nothing.
 */
package com.example.general_p330;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Objects;

public class Splash extends AppCompatActivity {
    private Thread waitThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requireNonNull throws if the theme provides no action bar, so this screen needs an
        // AppCompat theme with one.
        Objects.requireNonNull(getSupportActionBar()).hide();  //隐藏标题栏
        setContentView(R.layout.activity_splash);
        final ImageView logo_image=findViewById(R.id.image);
        final Animation animation =
                AnimationUtils.loadAnimation(this, R.layout.activity_runsplash);
        logo_image.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        waitThread = new Thread() {
            public void run() {
                try {
                    sleep(2500);
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    // finish runs right after startActivity, so pressing back from MainActivity
                    // does not return to the splash.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        waitThread.start();
    }

    // Leaving or recreating the splash during the wait interrupts the sleep, so MainActivity is
    // not opened behind the user or twice.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        waitThread.interrupt();
    }
}
