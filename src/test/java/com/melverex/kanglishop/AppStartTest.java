/*
 * After StandIns.start, checks that the application object is MyAppLication. It then checks that a
 * fully set-up LoginActivity stays open and shows phone and password fields and a login button.
 */
package com.melverex.kanglishop;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.melverex.kanglishop.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnTheLoginForm() {
        StandIns.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyAppLication);
        // setup() runs create, start and resume, so the layout exists before the view lookups.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.edt_phone_num) instanceof EditText);
        assertTrue(activity.findViewById(R.id.edt_password) instanceof EditText);
        assertEquals("登录", ((Button) activity.findViewById(R.id.btn_login)).getText().toString());
    }
}
