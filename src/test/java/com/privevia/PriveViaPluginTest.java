/*
 * Checks PriveViaPlugin under Robolectric, reading results from android.util.Log by tag.
 * "ChannelSdkManager" and "ChannelListenerContainer" show what the host got, and "DJ_GameProxy"
 * shows what the channel was sent. The later tests put a Mockito mock in place of
 * DJ_GameProxy.getInstance and capture each callback the plugin hands over. They then call those
 * callbacks with chosen codes to check the mapping. JUnit makes a new instance per test, so every
 * test starts with a fresh activity, plugin and answers list.
 */
package com.privevia;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.dj.tools.manager.*;
import com.privevia.sdk.PriveViaPlugin;
import com.privevia.sdk.PriveViaPluginActivity;
import com.shjuhe.sdk.callback.ExitListener;

import java.util.*;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job as the host joins the plugin, with the channel SDK's stand-in answering; then the plugin's
 * mappings, with the channel's answers given by the test through the callbacks that the plugin hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class PriveViaPluginTest {

    public static class GameActivity extends JHSplashActivity {
        boolean finished;

        @Override
        public void onJHSplashFinish() {
            finished = true;
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PriveViaPlugin plugin = new PriveViaPlugin();
    /**
     * Exit answers in arrival order, so a test checks both which answers came and their order.
     */
    private final List<String> answers = new ArrayList<>();
    private final ExitListener exitListener = new ExitListener() {
        @Override
        public void onConfirm() {
            answers.add("confirm");
        }

        @Override
        public void onCancel() {
            answers.add("cancel");
        }
    };
    /**
     * Set only by mockChannel. tearDown must close it, since Mockito allows one static mock of a
     * class per thread and a leaked one would make the next mockStatic throw.
     */
    private MockedStatic<DJ_GameProxy> channel;
    private DJ_GameProxy proxy;

    @After
    public void tearDown() {
        if (channel != null) {
            channel.close();
        }
    }

    /** Puts a mock in place of the channel SDK, then inits the plugin against it. */
    private void mockChannel() {
        proxy = mock(DJ_GameProxy.class);
        channel = mockStatic(DJ_GameProxy.class);
        // This is registered before initActivity so that init's calls go to the mock. The mock
        // never calls back, so each result arrives only when a test calls a captured callback.
        channel.when(DJ_GameProxy::getInstance).thenReturn(proxy);
        plugin.initActivity(activity);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String last(String tag) {
        List<String> messages = logs(tag);
        // This gives null when the tag has no messages;
        // onlySwitchStateZeroAndLogoutResultZeroReachTheHost depends on that null.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private static JSONObject order(String amount) throws Exception {
        return new JSONObject().put("amount", amount).put("product_id", "p1").put("product_name", "gems")
                .put("notify_url", "http://localhost/notify").put("order", "o1").put("extend", "x");
    }

    /**
     * getLatestDialog is null if no dialog was shown, which makes the cast and getButton throw
     * NullPointerException.
     */
    private void pressExitButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        // AlertDialog delivers the click through a main-looper message, so idle() runs the
        // listener before answers is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "land")
    public void splashFinishesInTheCurrentOrientation() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The "land" qualifier gives a landscape configuration. Once posted work runs, the splash
        // is expected to have finished and to have asked for landscape.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.finished);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
    }

    @Test
    public void initReportsSuccessAndPassesOnCreate() {
        plugin.initActivity(activity);
        // DJ_GameProxy.appInit answers success at once. The onCreate line shows init also passes
        // onCreate on.
        assertEquals("init true", last("ChannelSdkManager"));
        assertTrue(logs("DJ_GameProxy").contains("onCreate"));
    }

    @Test
    public void loginIsRefusedBeforeInitThenSignsIn() throws Exception {
        plugin.login(activity);
        assertEquals("login 2 init failed", last("ChannelSdkManager"));
        assertEquals(0, plugin.getLoginData().length());

        plugin.initActivity(activity);
        plugin.login(activity);
        assertEquals("login 1 login success", last("ChannelSdkManager"));
        JSONObject data = plugin.getLoginData();
        // DJ_GameProxy builds the check-token URL from the same random user id, so login_url is
        // expected to hold uid.
        assertFalse(data.getString("token").isEmpty());
        assertTrue(data.getString("login_url").contains(data.getString("uid")));
    }

    @Test
    public void extrasCarryTheChannelSdkVersion() {
        assertEquals("1.0.0", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("1.0.0", plugin.getPayExt().get("channel_sdk_version"));
    }

    @Test
    public void payPassesTheOrderAndReportsUnpaid() throws Exception {
        plugin.initActivity(activity);
        plugin.pay(order("6"));
        // DJ_PayParams keeps keys in setter-call order, so this exact match fixes that order as
        // well. product_name fills both productName and body.
        assertEquals("startPay {amount=600, productId=p1, productName=gems, body=gems, "
                + "callBackUrl=http://localhost/notify, appOrderId=o1, appExtInfo=x}", last("DJ_GameProxy"));
        // DJ_GameProxy.startPay answers code 3, which reaches the host as 2.
        assertEquals("pay 2 pay failed", last("ChannelSdkManager"));
    }

    @Test
    public void uploadRoleReportsTheRole() {
        plugin.initActivity(activity);
        Map<String, Object> role = new HashMap<>();
        role.put("type", "create");
        role.put("role_id", 42);
        plugin.uploadRole(role);
        String report = last("DJ_GameProxy");
        // contains() keeps the check independent of map entry order. An Integer role_id of 42 is
        // expected to go out as "42".
        assertTrue(report, report.startsWith("setRoleData ") && report.contains("TypeId=1") && report.contains("RoleId=42"));
    }

    @Test
    public void exitShowsTheGameDialogAndConfirms() {
        plugin.initActivity(activity);
        plugin.onExit(exitListener);
        // DJ_GameProxy.exit calls onGameExit, so the plugin's dialog is shown.
        pressExitButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("confirm"), answers);
    }

    @Test
    public void logoutReachesTheHostAsSeven() {
        plugin.initActivity(activity);
        plugin.logout();
        // DJ_GameProxy.logout calls the user listener with result 0, and the host gets code 7.
        assertEquals("result 7 logout", last("ChannelListenerContainer"));
    }

    @Test
    public void lifecycleIsPassedOn() {
        // There is no init here, because init's own DJ_GameProxy lines would break the exact list
        // match below.
        PriveViaPluginActivity hooks = new PriveViaPluginActivity(activity);
        hooks.onStart();
        hooks.onRestart();
        hooks.onResume();
        hooks.onPause();
        hooks.onStop();
        hooks.onDestroy();
        hooks.onActivityResult(1, 2, new Intent());
        hooks.onNewIntent(new Intent("a"));
        hooks.onSaveInstanceState(new Bundle());
        hooks.onRestoreInstanceState(new Bundle());
        hooks.onConfigurationChanged(new Configuration());
        hooks.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        // This call adds the final "onDestroy" to the list.
        plugin.onDestory(activity);
        assertEquals(List.of("onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onActivityResult 1 2", "onNewIntent Intent { act=a }", "onSaveInstanceState", "onRestoreInstanceState",
                "onConfigurationChanged", "onRequestPermissionsResult 3 [p]", "onDestroy"), logs("DJ_GameProxy"));
    }

    @Test
    public void loginFailuresMapToCancelOrFailure() {
        mockChannel();
        ArgumentCaptor<DJ_InitCallback> init = ArgumentCaptor.forClass(DJ_InitCallback.class);
        verify(proxy).appInit(eq(activity), anyBoolean(), init.capture());
        // Init first fails, then succeeds, so that the login below reaches the proxy instead of
        // being refused.
        init.getValue().onFailed(1, "down");
        assertEquals("init false", last("ChannelSdkManager"));

        init.getValue().onSuccess("ok");
        plugin.login(activity);
        ArgumentCaptor<DJ_LoginCallBack> login = ArgumentCaptor.forClass(DJ_LoginCallBack.class);
        verify(proxy).login(eq(activity), login.capture());
        // Channel code 2 maps to host code 3, and code 4 maps to host code 2.
        login.getValue().onLoginFailed(2, "cancel");
        assertEquals("login 3 login cancel", last("ChannelSdkManager"));
        login.getValue().onLoginFailed(4, "error");
        assertEquals("login 2 login failed", last("ChannelSdkManager"));
    }

    @Test
    public void payAnswersMapToHostCodes() throws Exception {
        mockChannel();
        plugin.pay(order("6"));
        ArgumentCaptor<DJ_PayCallBack> pay = ArgumentCaptor.forClass(DJ_PayCallBack.class);
        verify(proxy).startPay(eq(activity), any(), pay.capture());
        // Each pair is a channel code and the host code it is expected to reach.
        int[][] codes = {{0, 1}, {3, 2}, {2, 3}, {9, 5}};
        for (int[] code : codes) {
            pay.getValue().onPayCallback(code[0], "");
            // The trailing space keeps "pay 1" from matching a message that starts "pay 10".
            assertTrue(last("ChannelSdkManager").startsWith("pay " + code[1] + " "));
        }
    }

    @Test(expected = NumberFormatException.class)
    public void payRefusesAFractionalAmount() throws Exception {
        plugin.pay(order("6.5"));
    }

    @Test
    public void onlySwitchStateZeroAndLogoutResultZeroReachTheHost() {
        mockChannel();
        ArgumentCaptor<DJ_UserListener> listener = ArgumentCaptor.forClass(DJ_UserListener.class);
        verify(proxy).setUserListener(eq(activity), listener.capture());
        // Switch state 1 and logout result 1 must log nothing. Switch state 0 is then expected as
        // code 10.
        listener.getValue().onSwitchUser(null, 1);
        listener.getValue().onLogout(1, null);
        assertNull(last("ChannelListenerContainer"));
        listener.getValue().onSwitchUser(null, 0);
        assertEquals("result 10 logout", last("ChannelListenerContainer"));
    }

    @Test
    public void uploadRoleMapsTypesAndDefaultsEmptyFields() {
        mockChannel();
        // start, create, upgrade and quit should give TypeId 0 to 3 in order. "login" and a null
        // type send nothing, which times(4) checks.
        for (String type : new String[] {"start", "create", "upgrade", "quit", "login", null}) {
            Map<String, Object> role = new HashMap<>();
            role.put("type", type);
            // "" and the text "null" are expected to go out as "0", as is the missing role_id.
            // create_time 5 goes out as "5".
            role.put("role_name", "");
            role.put("level", "null");
            role.put("create_time", 5);
            plugin.uploadRole(role);
        }
        ArgumentCaptor<Map<String, String>> info = ArgumentCaptor.forClass(Map.class);
        verify(proxy, times(4)).setRoleData(eq(activity), info.capture());
        for (int i = 0; i < 4; i++) {
            Map<String, String> sent = info.getAllValues().get(i);
            assertEquals(String.valueOf(i), sent.get("TypeId"));
            assertEquals("0", sent.get("RoleId"));
            assertEquals("0", sent.get("RoleName"));
            assertEquals("0", sent.get("RoleLevel"));
            assertEquals("5", sent.get("CreateTime"));
        }
    }

    @Test
    public void exitCancelsOnTheGameDialogAndConfirmsOnTheChannels() {
        mockChannel();
        plugin.onExit(exitListener);
        ArgumentCaptor<DJ_ExitCallback> exit = ArgumentCaptor.forClass(DJ_ExitCallback.class);
        verify(proxy).exit(eq(activity), exit.capture());
        // The dialog's positive button cancels, while onChannelExit confirms with no dialog.
        exit.getValue().onGameExit();
        pressExitButton(AlertDialog.BUTTON_POSITIVE);
        exit.getValue().onChannelExit();
        assertEquals(List.of("cancel", "confirm"), answers);
    }
}
