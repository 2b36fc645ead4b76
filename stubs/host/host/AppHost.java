/*
 * Stand-in for the Android device that runs the app: starts it under Robolectric the way Android does
 * (the manifest's Application, then its launcher activity), prints what the first screen shows and
 * leaves a PNG of it under target/. The SDK's server stand-in is started on loopback first.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalvania.zl.mi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sdkserver.SdkServer;

public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void start() throws Exception {
            android.content.Context app = RuntimeEnvironment.getApplication();
            SdkServer server = SdkServer.start(app.getString(R.string.sdk_app_id), app.getString(R.string.sdk_app_key));
            try {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                // Takes only the first activity that answers the launcher intent, whereas a device
                // launcher lists each such activity as its own entry.
                ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
                Class<? extends Activity> launcherClass =
                        Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
                System.out.println("Application: " + app.getClass().getName());
                System.out.println("Launcher activity: " + launcherClass.getName());
                Activity activity = Robolectric.buildActivity(launcherClass).setup().get();
                shadowOf(Looper.getMainLooper()).idle();

                View decor = activity.getWindow().getDecorView();
                System.out.println("The first screen shows:");
                print(decor);
                Dialog dialog = ShadowDialog.getLatestDialog();
                View dialogDecor = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
                if (dialogDecor != null) {
                    System.out.println("with a dialog over it:");
                    print(dialogDecor);
                }
                File png = new File(System.getProperty("user.dir"), "target/first-screen.png");
                save(decor, dialogDecor, png);
                System.out.println("Screenshot: " + png);
            } finally {
                server.stop();
            }
        }

        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
                System.out.println("  [image " + view.getResources().getResourceEntryName(view.getId()) + "]");
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }

        private static void save(View decor, View dialogDecor, File png) throws Exception {
            int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
            int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            if (dialogDecor != null) {
                canvas.drawColor(0x99000000);
                int dw = dialogDecor.getWidth() > 0 ? dialogDecor.getWidth() : w;
                int dh = dialogDecor.getHeight();
                if (dialogDecor.getWidth() == 0 || dh == 0) {
                    dialogDecor.measure(View.MeasureSpec.makeMeasureSpec(dw, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                    dh = dialogDecor.getMeasuredHeight();
                    dialogDecor.layout(0, 0, dw, dh);
                }
                canvas.save();
                canvas.translate((w - dw) / 2f, (h - dh) / 2f);
                dialogDecor.draw(canvas);
                canvas.restore();
            }
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
