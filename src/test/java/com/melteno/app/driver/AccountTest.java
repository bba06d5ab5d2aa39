/*
 * Robolectric tests of the account flows against the local ApiServer: the My page, registration,
 * login, account cancellation, the contact and about panels, and feedback. Each test drives real
 * activities through AppStart's helpers (home, open, started, tap, waitFor). Results are read from
 * toasts, the shared preferences file holding login state, log lines tagged Tracking, and the
 * server's accounts map and feedback list. The server is static and shared by every test, so each
 * test instance draws its own account name.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melteno.app.driver.ui.ShowOrdinaryWebActivity;
import com.yunzhou.freeride.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apiserver.ApiServer;

import static com.melteno.app.driver.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * AppStart.server starts the server only once and sets melteno.base_url to it. Data such as
     * registered accounts therefore persists from one test to the next.
     */
    private final ApiServer server = server();
    /**
     * The file where the app keeps is_login and account, which the tests both seed and check.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("melteno_device_id_cache", Context.MODE_PRIVATE);
    /**
     * Keeps the last eight digits of nanoTime. For example, 1234567890123 % 100000000 = 67890123
     * gives "u67890123", so accounts seldom collide on the shared server.
     */
    private final String account = "u" + System.nanoTime() % 100000000;

    private static <T extends Activity> T screen(Class<T> cls) {
        // Builds the activity directly through create, start and resume, skipping the launcher and
        // privacy dialog that home() goes through.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Sets the text directly, with no key events, which is enough for activities that read the
     * field on click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toastAfter(Activity activity, int id) throws Exception {
        // Reset first, so a toast from an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        tap(activity, id);
        // Polls the main looper until a toast text appears, which also covers toasts shown only
        // after a server reply. It fails after 20 s.
        return waitFor(ShadowToast::getTextOfLatestToast);
    }

    private static boolean tracked(String message) {
        // Exact match on the message of log lines tagged Tracking; a different wording or tag
        // fails the check.
        return ShadowLog.getLogsForTag("Tracking").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void myPageShowsTheAccountAndOpensItsScreens() throws Exception {
        // Login state is written before the app starts, so the My page renders the logged-in
        // account.
        prefs.edit().putString("is_login", "1").putString("account", account).commit();
        Activity home = home();
        // The bottom tab starts the My screen; started returns its intent and open builds it.
        tap(home, R.id.melteno_bottom_my);
        Activity my = open(started(home));
        TextView label = my.findViewById(R.id.melteno_my_login_text);
        assertEquals(account, label.getText().toString());
        // Even while logged in, tapping the account label starts LoginActivity.
        tap(my, R.id.melteno_my_login_text);
        assertEquals(LoginActivity.class.getName(), started(my).getComponent().getClassName());
        tap(my, R.id.melteno_my_user_agreement);
        Intent agreement = started(my);
        assertEquals(ShowOrdinaryWebActivity.class.getName(), agreement.getComponent().getClassName());
        // Only the URL suffix is checked, so the test does not depend on the server address.
        assertTrue(agreement.getStringExtra("url").endsWith("agreement.html"));
        tap(my, R.id.melteno_my_privacy_agreement);
        assertTrue(started(my).getStringExtra("url").endsWith("privacy.html"));

        // Logging out writes "0" rather than removing the key, and the label goes back to the
        // login prompt.
        tap(my, R.id.melteno_my_logout);
        assertEquals("0", prefs.getString("is_login", null));
        assertEquals("请点击登录账号", label.getText().toString());
        tap(my, R.id.melteno_bottom_home);
        // Tapping the home tab finishes the My screen.
        assertTrue(my.isFinishing());
    }

    @Test
    public void registerKeepsTheAccountAndRefusalsReachTheToast() throws Exception {
        RegisterActivity register = screen(RegisterActivity.class);
        type(register, R.id.melteno_reg_account, account);
        type(register, R.id.melteno_reg_password, "secret1");
        type(register, R.id.melteno_reg_password_agame, "secret1");
        // The agreement checkbox must be ticked, or registration stops at the agreement check.
        tap(register, R.id.melteno_cb_agreement);
        assertEquals("注册成功", toastAfter(register, R.id.melteno_reg_ok));
        assertTrue(register.isFinishing());
        // The server stores the password as typed.
        assertEquals("secret1", server.accounts.get(account));
        assertEquals("1", prefs.getString("is_login", null));
        assertEquals(account, prefs.getString("account", null));
        // Only the login flag and the account are kept locally; no password entry is written.
        assertNull(prefs.getString("password", null));
        // Registration is expected to log a Tracking line carrying the account.
        assertTrue(tracked("setRegisterWithAccountID accountId=" + account));

        // Registering the same account again must be refused by the server. The screen stays open
        // so the user can change the input.
        RegisterActivity again = screen(RegisterActivity.class);
        type(again, R.id.melteno_reg_account, account);
        type(again, R.id.melteno_reg_password, "secret2");
        type(again, R.id.melteno_reg_password_agame, "secret2");
        tap(again, R.id.melteno_cb_agreement);
        assertEquals("注册失败，账号已存在", toastAfter(again, R.id.melteno_reg_ok));
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerChecksEachFieldBeforeAnyRequest() throws Exception {
        RegisterActivity register = screen(RegisterActivity.class);
        // Each row holds account, password, confirmation and the expected toast, in the order the
        // checks run. The rows cover an empty account, 3 characters ("abc") below the minimum of
        // 4, an empty password, 5 characters below 6, 16 characters above 15, then an empty
        // confirmation (reported with the empty-password text), a mismatch, and finally the
        // unticked agreement.
        String[][] cases = {
                {"", "", "", "账号不能为空，请输入账号！"},
                {"abc", "", "", "账号长度不能少于4。"},
                {account, "", "", "密码不能为空，请输入密码！"},
                {account, "12345", "", "密码长度不能少于6。"},
                {account, "1234567890123456", "", "密码长度不能大于15。"},
                {account, "secret1", "", "密码不能为空，请输入密码！"},
                {account, "secret1", "secret2", "两次输入的密码不一致！"},
                {account, "secret1", "secret1", "请先阅读并同意用户协议和隐私政策！"},
        };
        // One activity is reused for all rows and the checkbox is never tapped, so the last row
        // reaches the agreement check.
        for (String[] c : cases) {
            type(register, R.id.melteno_reg_account, c[0]);
            type(register, R.id.melteno_reg_password, c[1]);
            type(register, R.id.melteno_reg_password_agame, c[2]);
            assertEquals(c[3], toastAfter(register, R.id.melteno_reg_ok));
        }
        // No row may reach the server, so the account must not have been created.
        assertFalse(server.accounts.containsKey(account));
    }

    @Test
    public void loginStoresTheAccountAndAWrongPasswordIsRefused() throws Exception {
        // The account is placed straight into the server, so login needs no registration step.
        server.accounts.put(account, "secret1");
        LoginActivity login = screen(LoginActivity.class);
        // The checks run in order: account, password, agreement, then the server. Each missing
        // item gives its own toast.
        assertEquals("账号不能为空，请输入账号！", toastAfter(login, R.id.melteno_login_ok));
        type(login, R.id.melteno_login_account, account);
        assertEquals("密码不能为空，请输入密码！", toastAfter(login, R.id.melteno_login_ok));
        type(login, R.id.melteno_login_password, "wrong1");
        assertEquals("请先阅读并同意用户协议和隐私政策！", toastAfter(login, R.id.melteno_login_ok));
        tap(login, R.id.melteno_cb_agreement);
        assertEquals("登录失败，账号或密码错误", toastAfter(login, R.id.melteno_login_ok));
        // A refused login writes nothing, so the key stays absent rather than "0".
        assertNull(prefs.getString("is_login", null));

        // Only the password is retyped; the checkbox is still ticked from before.
        type(login, R.id.melteno_login_password, "secret1");
        assertEquals("登录成功", toastAfter(login, R.id.melteno_login_ok));
        assertTrue(login.isFinishing());
        assertEquals("1", prefs.getString("is_login", null));
        assertEquals(account, prefs.getString("account", null));
        assertNull(prefs.getString("password", null));
        assertTrue(tracked("setLoginSuccessBusiness accountId=" + account));

        // The register link on the login screen starts RegisterActivity.
        tap(login, R.id.melteno_login_register);
        assertEquals(RegisterActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void cancelAccountAsksThenRemovesTheAccount() throws Exception {
        server.accounts.put(account, "secret1");
        // The app is expected to allow cancellation only when is_login is "1".
        prefs.edit().putString("is_login", "1").commit();
        CannelAccountActivity cancel = screen(CannelAccountActivity.class);
        assertEquals("账号不能为空，请输入账号！", toastAfter(cancel, R.id.melteno_login_ok));
        type(cancel, R.id.melteno_login_account, account);
        assertEquals("密码不能为空，请输入密码！", toastAfter(cancel, R.id.melteno_login_ok));

        type(cancel, R.id.melteno_login_password, "wrong1");
        // Tapping ok opens a confirmation AlertDialog before any request is sent.
        tap(cancel, R.id.melteno_login_ok);
        // Reset after the tap, so only the toast that follows the confirmation counts.
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("注销失败，请检查账号是否已登录。", waitFor(ShadowToast::getTextOfLatestToast));
        // A wrong password leaves the account on the server.
        assertTrue(server.accounts.containsKey(account));

        type(cancel, R.id.melteno_login_password, "secret1");
        tap(cancel, R.id.melteno_login_ok);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认注销后将在3日内处理申请并删除账号信息，请确认是否注销。", shadowOf(dialog).getMessage().toString());
        // Choosing the negative button sends nothing. The looper is idled so a request, if one
        // were sent, would have run before the check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.accounts.containsKey(account));

        // Confirming with the right password removes the account, writes is_login "0" and finishes
        // the screen.
        tap(cancel, R.id.melteno_login_ok);
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("成功申请注销", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(cancel.isFinishing());
        assertEquals("0", prefs.getString("is_login", null));
        assertFalse(server.accounts.containsKey(account));
    }

    /**
     * Taps a row on the My screen and builds the screen it starts. The cast fails if that screen
     * is not MsgActivity.
     */
    private MsgActivity panel(Activity my, int row) throws Exception {
        tap(my, row);
        return (MsgActivity) open(started(my));
    }

    @Test
    public void contactAndAboutShowTheInitTexts() throws Exception {
        Activity home = home();
        tap(home, R.id.melteno_bottom_my);
        Activity my = open(started(home));
        // The expected texts come from the server's seeded init JSON, parsed with Gson into a
        // plain map and read by the keys contact_us and about_us.
        Map<String, String> init = new com.google.gson.Gson().fromJson(server.seed.get("init"), Map.class);
        MsgActivity call = panel(my, R.id.melteno_my_call);
        assertEquals("联系我们", ((TextView) call.findViewById(R.id.melteno_title_text)).getText().toString());
        assertEquals(init.get("contact_us"), ((TextView) call.findViewById(R.id.melteno_msg_call_text)).getText().toString());
        // MsgActivity shows one panel per entry row and hides the others; isShown is false for a
        // hidden panel.
        assertFalse(call.findViewById(R.id.melteno_msg_aboutus).isShown());
        MsgActivity about = panel(my, R.id.melteno_my_set);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.melteno_title_text)).getText().toString());
        assertEquals(init.get("about_us"), ((TextView) about.findViewById(R.id.melteno_msg_aboutus_text)).getText().toString());
        assertFalse(about.findViewById(R.id.melteno_msg_call).isShown());
    }

    @Test
    public void feedbackIsCheckedThenKeptAndMessagesShowTheirPanel() throws Exception {
        // MyActivity is built directly, so the privacy dialog and home screen are skipped.
        MyActivity my = screen(MyActivity.class);
        MsgActivity feedback = panel(my, R.id.melteno_my_feedback);
        assertTrue(feedback.findViewById(R.id.melteno_msg_feedback).isShown());
        // Feedback is checked for empty content first, then for an empty phone number, and only
        // then sent.
        assertEquals("反馈内容不能为空！", toastAfter(feedback, R.id.melteno_msg_feedback_ok));
        // The account suffix makes this feedback entry unique on the shared server.
        type(feedback, R.id.melteno_msg_feedback_msg, "文章加载有点慢 " + account);
        assertEquals("手机号码不能留空！", toastAfter(feedback, R.id.melteno_msg_feedback_ok));
        type(feedback, R.id.melteno_msg_feedback_phone, "13800000000");
        assertEquals("感谢您的反馈！", toastAfter(feedback, R.id.melteno_msg_feedback_ok));
        assertTrue(feedback.isFinishing());
        // The server keeps each feedback entry as a map with content and phone keys.
        assertTrue(server.feedback.stream().anyMatch(item -> item.get("content").equals("文章加载有点慢 " + account)
                && item.get("phone").equals("13800000000")));

        MsgActivity messages = panel(my, R.id.melteno_my_msg);
        // The messages row opens the msn panel and keeps the feedback panel hidden.
        assertTrue(messages.findViewById(R.id.melteno_msg_msn).isShown());
        assertFalse(messages.findViewById(R.id.melteno_msg_feedback).isShown());
    }
}
