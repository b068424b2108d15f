/*
 * Runs the app as a single Robolectric test. It builds the home activity, optionally clicks a
 * topic button (property tap), then optionally clicks a menu item by id name (property menu). It
 * then prints the action bar title, the text of each TextView and every intent the activity asked
 * to start, and renders the window to a PNG. The tap runs before the menu, so a menu name acts on
 * whichever screen the tap opened. A dialog still showing replaces the activity window as the
 * screenshot's source.
 */
package brarivio.com.pokemongoguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: mvn -q test -Dtest=Launch [-Dtap=N] [-Dmenu=NAME]. It plays the host's part,
 * prints what the user would see and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tap = System.getProperty("tap");
        if (tap != null) {
            // The tap number is appended to an id name, so -Dtap=3 clicks the view whose id is
            // btnstep3.
            activity.findViewById(id(activity, "btnstep" + tap)).performClick();
            // Reading the started intent here removes it from the shadow's queue, so this
            // navigation is not printed later. Null means the click started nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The target class is loaded from the intent's component and built with that same
                // intent, playing the part of the system launching the next screen.
                activity = Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        String menu = System.getProperty("menu");
        if (menu != null) {
            shadowOf(activity).clickMenuItem(id(activity, menu));
            // Idling the main looper runs posted work, so anything the menu item opens is in place
            // before the output is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + activity.getActionBar().getTitle());
        printTexts(activity.findViewById(android.R.id.content));
        // Drains every started intent still queued, in order. A chooser carries its real intent in
        // EXTRA_INTENT, printed on an indented line.
        for (Intent sent; (sent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            printIntent("Asked the system for: ", sent);
            Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null) {
                printIntent("  chooser of: ", inner);
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View top = activity.getWindow().getDecorView();
        // The latest alert dialog may already be dismissed, hence the isShowing check. When one is
        // up, its window is captured instead of the activity's.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            top = dialog.getWindow().getDecorView();
        }
        // The bitmap takes the view's laid-out size. NATIVE graphics mode lets draw produce real
        // pixels. The path is relative to the working directory, which is the project root under
        // Maven.
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Resolves a view or menu id by name in this app's package. getIdentifier returns 0 when the
     * name is unknown.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Depth-first walk in child order. A Button counts as a TextView, and a TextView's contents
     * are never descended into, since it is not a ViewGroup.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("Text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Prints action, data URI and EXTRA_TEXT on one line; absent parts print as null.
     */
    private static void printIntent(String label, Intent intent) {
        System.out.println(label + intent.getAction() + " " + intent.getData()
                + " " + intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
