package zmjh.hm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import zmjh.hm.activity.MainActivity;
import zmjh.hm.activity.SplashActivity;
import zmjh.hm.activity.me.AboutActivity;
import zmjh.hm.activity.me.MsgActivity;
import zmjh.hm.activity.me.SetupActivity;
import zmjh.hm.activity.order.OrdersActivity;
import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.app.R;

/**
 * The program's start, no test: the stub server, then the app from SplashActivity, logging in and
 * going through the main tabs and the screens of the Me page. For each screen it prints the activity's
 * name and visible texts and writes a PNG of it into the folder of the setting hm.start.out
 * (default target/start). Run: mvn test -Dtest=ProgramStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart extends AppCase {

    private final File folder = new File(System.getProperty("hm.start.out", "target/start"));
    private int count;

    @Test
    public void start() throws Exception {
        folder.mkdirs();
        SplashActivity splash = start(SplashActivity.class, null);
        show(splash, "");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoginActivity login = next(splash, LoginActivity.class);
        show(login, "");
        ((TextView) login.findViewById(R.id.login_et_mobile)).setText("13900000000");
        login.findViewById(R.id.login_layout_cv).performClick();
        awaitDisabled(login.findViewById(R.id.login_layout_cv));
        ((TextView) login.findViewById(R.id.login_et_captcha)).setText(captcha("13900000000"));
        show(login, "captcha");
        login.findViewById(R.id.login_tv_login).performClick();
        pause();

        MainActivity main = next(login, MainActivity.class);
        show(main, "home");
        int[] tabs = {R.id.main_tv_tab_talk, R.id.main_tv_tab_project, R.id.main_tv_tab_me};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            show(main, "tab" + (i + 1));
        }
        for (Class<? extends Activity> c : Arrays.asList(OrdersActivity.class, MsgActivity.class, SetupActivity.class,
                AboutActivity.class)) {
            main.startActivity(c);
            show(next(main, c), "");
        }
    }

    /** A second for the screen's requests to come back. */
    private static void pause() throws Exception {
        final long end = System.currentTimeMillis() + 1000;
        await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    private void show(Activity activity, String state) throws Exception {
        pause();
        String name = activity.getClass().getSimpleName() + (state.isEmpty() ? "" : "-" + state);
        System.out.println("== " + activity.getClass().getName() + " " + state + "\n" + texts(activity));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File(folder, String.format("%02d-%s.png", ++count, name)));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
