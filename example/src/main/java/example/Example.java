package example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.entity.CPInfo;
import com.zenvono.pay.entity.UserInfo;

import stubserver.StubServer;
import stubserver.ZenvonoRoutes;

/**
 * The game's part, under Robolectric (its host here). Started by the README's command with
 * -Dargs="...":
 *   open CLASS [key=value ...] [qualifiers=w960dp-h640dp-land]   opens an SDK screen or panel
 *   zenvono CLASS [key=value ...]   the same after the host's zenvono calls (a user logged in)
 * It prints the texts shown and saves the screen as CLASS.png in the example folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    private StubServer server;

    @Test
    public void run() throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("args", "").trim().split("\\s+")));
        server = StubServer.start();
        server.useAsProxy();
        try {
            String command = args.isEmpty() ? "" : args.remove(0);
            if (command.equals("open") && !args.isEmpty()) {
                open(args.remove(0), args);
            } else if (command.equals("zenvono") && !args.isEmpty()) {
                zenvonoLogin();
                open(args.remove(0), args);
            } else {
                System.out.println("usage: open|zenvono CLASS [key=value ...] [qualifiers=...]");
            }
        } finally {
            server.stop();
        }
    }

    /** The host's zenvono calls: init with the game's info, settings at the server, a user logged in. */
    private void zenvonoLogin() {
        com.zenvono.pay.Config.baseUrl = server.baseUrl();
        ZenvoNoPaySDK.getInstance().init(RuntimeEnvironment.getApplication(), new CPInfo(1001));
        ZenvonoRoutes.put("player@zenvono.cn", "secret1", "player@zenvono.cn", "13800138000");
        ZenvoNoPaySDK.getInstance().setUserInfo(UserInfo.newUserInfoWithJson("{\"uid\":\"player@zenvono.cn\","
                + "\"uuid\":\"s1\",\"ucid\":\"77\",\"email\":\"player@zenvono.cn\",\"phone\":\"13800138000\"}"));
        System.out.println("zenvono user " + ZenvoNoPaySDK.getInstance().getUserInfo().getUid());
    }

    /** Opens an Activity (extras from key=value) or a View (built with a host screen's Context). */
    private void open(String className, List<String> args) throws Exception {
        Intent intent = new Intent();
        for (String arg : args) {
            String[] kv = arg.split("=", 2);
            if (kv[0].equals("qualifiers")) {
                RuntimeEnvironment.setQualifiers(kv[1]);
            } else {
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        Class<?> type = Class.forName(className);
        Activity activity;
        if (Activity.class.isAssignableFrom(type)) {
            intent.setClassName(RuntimeEnvironment.getApplication(), className);
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().visible().get();
        } else {
            activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
            View view = (View) type.getConstructor(android.content.Context.class).newInstance(activity);
            activity.setContentView(view);
        }
        ShadowLooper.idleMainLooper();
        show(activity, type.getSimpleName());
    }

    /** Prints the texts the screen shows and saves a PNG of it. */
    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName());
        printTexts(root);
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + name + ".png (" + w + "x" + h + ")");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  hint: " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
