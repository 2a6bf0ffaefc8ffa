/*
 * Robolectric tests that drive MainActivity through its buttons and check what each dialog shows
 * and what its listener writes to the result line. setUp builds a fresh activity for each test.
 * open clicks a main button and returns the newest dialog, and click presses a button in that
 * dialog and returns the result text. The IP test works directly on the composite field's four
 * inner EditTexts.
 */
package com.example.general_p330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Dialog open(int button) {
        activity.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String click(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Runs queued main-looper work before the result line is read, so anything the dialog
        // posted has taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    private static String text(Dialog dialog, int view) {
        return ((TextView) dialog.findViewById(view)).getText().toString();
    }

    @Test
    public void ipFieldMovesOnClampsAndReadsBack() {
        IPEditText ip = activity.findViewById(R.id.ip);
        EditText first = activity.findViewById(R.id.firstIPfield);
        EditText second = activity.findViewById(R.id.secondIPfield);
        EditText third = activity.findViewById(R.id.thirdIPfield);
        EditText fourth = activity.findViewById(R.id.fourthIPfield);
        first.setText("192");
        assertTrue(second.isFocused());
        // A typed dot is dropped and moves focus on, as three digits did in the first field.
        second.setText("168.");
        assertEquals("168", second.getText().toString());
        assertTrue(third.isFocused());
        third.setText("1");
        // An empty fourth part reads back as 0, with a toast asking for the full IP.
        assertEquals("192.168.1.0", ip.getText(activity));
        assertEquals("Please enter the full IP.", ShadowToast.getTextOfLatestToast());
        fourth.setText("20");
        assertEquals("192.168.1.20", ip.getText(activity));

        // 300 is over the limit, so the field is rewritten as 255.
        third.setText("300");
        assertEquals("255", third.getText().toString());
        assertEquals("Less than 255.", ShadowToast.getTextOfLatestToast());
        fourth.setText("7.");
        assertEquals("7", fourth.getText().toString());
        first.getText().insert(0, ".");
        first.getText().append("a");
        first.setText("");
        second.setText(".");
        assertTrue(third.isFocused());
        fourth.setText("");
        // The edits above have no asserts of their own. Here the empty first field, the second
        // field left empty once its dot is dropped, and the empty fourth field all read as 0.
        assertEquals("0.0.255.0", ip.getText(activity));

        ip.setEnabled(false);
        // Disabling the composite field disables each of its four parts.
        assertFalse(first.isEnabled() || second.isEnabled() || third.isEnabled() || fourth.isEnabled());
    }

    @Test
    public void passwordReportsTextAndSaveStateButCancelReportsNothing() {
        Dialog dialog = open(R.id.PasswordButton);
        ((EditText) dialog.findViewById(R.id.PassEdit)).setText("secret");
        ((CheckBox) dialog.findViewById(R.id.PassSave)).setChecked(true);
        // OK reports the typed text, 1 for the ticked save box, and index 0.
        assertEquals("secret, 1, 0", click(dialog, R.id.OK));
        assertFalse(dialog.isShowing());

        dialog = open(R.id.PasswordButton);
        ((EditText) dialog.findViewById(R.id.PassEdit)).setText("secret");
        ((CheckBox) dialog.findViewById(R.id.PassSave)).setChecked(true);
        // Cancel reports empty text and 0 despite the typed text and ticked box, with index 1.
        assertEquals(", 0, 1", click(dialog, R.id.Cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void itemShowsThePresetAndCapsTheTextAtFourGbkBytes() {
        Dialog dialog = open(R.id.ItemButton);
        // The preset "08: 30" is shown without its colon and space.
        assertEquals("0830", text(dialog, R.id.ItemEdit));
        assertEquals("0830, 1", click(dialog, R.id.ICancel));

        dialog = open(R.id.ItemButton);
        EditText edit = dialog.findViewById(R.id.ItemEdit);
        edit.setText("abcde");
        // ASCII letters take one GBK byte each, so the fifth letter is cut.
        assertEquals("abcd", edit.getText().toString());
        edit.setText("中文字");
        // Each Chinese character takes two GBK bytes, so a third would make six bytes and is cut.
        assertEquals("中文", edit.getText().toString());
        assertEquals("中文, 0", click(dialog, R.id.IOK));
    }

    @Test
    public void downloadNamesTheIpAndShowsDownloadingOnlyWhenChosen() {
        ((IPEditText) activity.findViewById(R.id.ip)).setText("192", "168", "1", "20");
        Dialog dialog = open(R.id.DownloadButton);
        assertTrue(text(dialog, R.id.message).contains("192.168.1.20"));
        assertEquals("0", click(dialog, R.id.Download));
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(downloading instanceof Downloading && downloading.isShowing());
        assertTrue(text(downloading, R.id.message).contains("192.168.1.20"));

        dialog = open(R.id.DownloadButton);
        assertEquals("1", click(dialog, R.id.Overlook));
        // Overlook opens no further dialog: the newest one is still the Download dialog, now
        // dismissed.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageNamesTheIpAndReportsZero() {
        ((IPEditText) activity.findViewById(R.id.ip)).setText("10", "0", "0", "7");
        Dialog dialog = open(R.id.MessageButton);
        assertTrue(text(dialog, R.id.message).contains("10.0.0.7"));
        assertEquals("0", click(dialog, R.id.MessageOK));
        assertFalse(dialog.isShowing());
    }
}
