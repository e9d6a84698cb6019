/*
 * Checks that PasswordView reports a finished password once, and only when six digits are in. The
 * digits may come from hardware key events or from the soft keyboard's input connection.
 */
package com.cyreto.compass.petapp.view;

import android.app.Application;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordViewTest {

    @Test
    public void completesOnceAfterSixDigits() {
        PasswordView view = new PasswordView(RuntimeEnvironment.getApplication());
        List<String> completed = new ArrayList<>();
        view.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String changeText) {
            }

            @Override
            public void passwordComplete(String password) {
                completed.add(password);
            }

            @Override
            public void keyEnterPress(String password, boolean isNormal) {
            }
        });
        // Trace: 1, 2 and 9 followed by delete leave 12, and 3, 4 and 5 then make 12345. That is
        // five digits, so nothing completes yet.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_DEL,
                KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5}) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals(0, completed.size());

        // the soft keyboard's path
        InputConnection connection = view.onCreateInputConnection(new EditorInfo());
        // Committing 67 adds the 6 to reach six digits. The 7 is not kept, and the listener fires
        // exactly once, with 123456.
        connection.commitText("67", 1);

        assertEquals("123456", view.getPassword());
        assertEquals(1, completed.size());
        assertEquals("123456", completed.get(0));
    }
}
