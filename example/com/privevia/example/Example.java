/*
 * Plays one host session against PriveViaPlugin under Robolectric, in the host's order of calls:
 * splash, init and start hooks, login, two role uploads, pay, exit on the game's dialog, then
 * logout and teardown. The plugin and the hooks share one activity. Results are printed and never
 * asserted.
 */
package com.privevia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.privevia.JHSplashActivity;
import com.privevia.sdk.PriveViaPlugin;
import com.privevia.sdk.PriveViaPluginActivity;
import com.shjuhe.sdk.callback.ExitListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as the aggregator SDK plays it: a game splash, then each call it makes on the plugin.
 * The stand-ins' log lines and the plugin's answers go to standard output. Run: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    public static class GameActivity extends JHSplashActivity {
        @Override
        public void onJHSplashFinish() {
            System.out.println("splash finished");
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Work posted to the main looper during setup runs only on idle(), and the splash end
        // arrives this way.
        shadowOf(Looper.getMainLooper()).idle();

        PriveViaPlugin plugin = new PriveViaPlugin();
        PriveViaPluginActivity hooks = new PriveViaPluginActivity(activity);
        // Init must come before login; without it, login is answered "login 2 init failed".
        plugin.initActivity(activity);
        hooks.onStart();
        hooks.onResume();

        plugin.login(activity);
        // DJ_GameProxy signs in a new random guest, so uid and token differ on every run.
        System.out.println("login data: " + plugin.getLoginData());
        System.out.println("login ext: " + plugin.getLoginExt());

        Map<String, Object> role = new HashMap<>();
        role.put("type", "create");
        role.put("role_id", "1001");
        role.put("role_name", "Hero");
        role.put("level", "1");
        plugin.uploadRole(role);
        // The same map goes out again with only type and level changed. "create" and "upgrade"
        // reach the channel as TypeId 1 and 2.
        role.put("type", "upgrade");
        role.put("level", "2");
        plugin.uploadRole(role);

        // amount must be a whole number: "6" reaches the channel as 600, and "6.5" throws
        // NumberFormatException.
        plugin.pay(new JSONObject().put("amount", "6").put("product_id", "gems_60").put("product_name", "60 gems")
                .put("notify_url", "http://localhost/notify").put("order", "order-1").put("extend", "vip"));
        System.out.println("pay ext: " + plugin.getPayExt());

        plugin.onExit(new ExitListener() {
            @Override
            public void onConfirm() {
                System.out.println("exit confirmed");
            }

            @Override
            public void onCancel() {
                System.out.println("exit cancelled");
            }
        });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The click reaches the listener through a main-looper message, so "exit confirmed" needs
        // this idle().
        shadowOf(Looper.getMainLooper()).idle();

        plugin.logout();
        hooks.onPause();
        hooks.onStop();
        hooks.onDestroy();
        plugin.onDestory(activity);
    }
}
