/*
 * Runs at a fixed 360x640 dp xhdpi screen with native graphics, so drawing produces real pixels.
 * The intent that LoginActivity started is fed straight into MainActivity, so the home screen
 * opens as it would after a real login.
 */
package com.melverex.kanglishop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The start: the host's part. Builds the launcher activity as a device would, logs the demo customer in and saves the login and main screens as PNGs under target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns.start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs any work posted during setup, so the login screen is drawn in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        save(login, "login");
        ((EditText) login.findViewById(R.id.edt_phone_num)).setText(StandIns.PHONE);
        ((EditText) login.findViewById(R.id.edt_password)).setText(StandIns.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // Waits for the login reply, which is what starts MainActivity.
        StandIns.waitForReplies();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Building with the captured intent hands MainActivity whatever extras LoginActivity put
        // on it.
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits for the home page's requests before drawing, so loaded content is captured.
        StandIns.waitForReplies();
        save(main, "main_home");
    }

    static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; at 360x640 dp and xhdpi (2x), that is
        // 720x1280 pixels. A width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and that is fine here. The path is
        // relative to the working directory.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name + ".png").getAbsolutePath());
    }
}
