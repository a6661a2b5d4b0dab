/*
 * Drives a full launch end to end in one test. start walks the welcome, terms, fetch and home
 * screens through AppHost, and after each step show dumps the visible text tree through print and
 * renders the window to a PNG.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The app's start, as Android would run it (README: `mvn test -Dtest=AppStart`): the backend
 * stand-in on 127.0.0.1, the launcher activity from the manifest, the terms accepted, the fetch,
 * then HomeActivity. It prints what each screen shows and saves it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = AppHost.start();
        try {
            Activity welcome = AppHost.launch();
            show("welcome", welcome.getWindow().getDecorView());
            // The terms dialog is taken as the latest dialog shown, so it is read right after
            // launch, before any other dialog can appear.
            Dialog terms = ShadowDialog.getLatestDialog();
            show("terms", terms.getWindow().getDecorView());
            terms.findViewById(R.id.bt_ok).performClick();

            // Accepting the terms queues another WelcomeActivity, and startNext creates it through
            // AppHost.create, which hands it the backend key before its fetch starts.
            WelcomeActivity fetching = (WelcomeActivity) AppHost.startNext();
            show("welcome-fetch", fetching.getWindow().getDecorView());
            // Waits up to ten seconds of real time for the fetch to queue the next activity. Peek
            // leaves it queued for startNext, and the ignored result means a timeout surfaces as a
            // failure at the home step.
            AppHost.idleUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
            show("welcome-done", fetching.getWindow().getDecorView());

            Activity home = AppHost.startNext();
            // 600 ms of looper time lets posts delayed after onCreate run before the snapshot.
            AppHost.idleFor(600);
            show("home", home.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        print(root);
        // A window that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so such a screen is only printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and mkdirs creates
            // target/screens on the first save.
            File out = new File("target/screens/" + name + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   saved " + out);
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped with its whole subtree, so text under a hidden
        // parent never prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print too, as "SimpleName: text"; empty text is
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Recursion is depth first in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
