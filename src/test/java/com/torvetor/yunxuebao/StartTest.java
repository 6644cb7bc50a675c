/*
 * Checks that launching MainActivity forwards to LoginActivity and finishes itself. The test takes
 * the intent MainActivity started, builds the login screen from it, and checks that screen for its
 * visible texts.
 */
package com.torvetor.yunxuebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
    @Test
    public void withNoStoredUserTheAppStartsAtLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Screen.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Screen.open builds the class named in the captured intent, so the login screen gets the
        // same extras MainActivity sent.
        LoginActivity login = Screen.open(next);
        assertTrue(Screen.shows(login, "登录"));
        assertTrue(Screen.shows(login, "请输入手机号码"));
    }
}
