package com.torvetor.yunxuebao;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.server.ApiServer;
import com.torvetor.yunxuebao.utils.LoginUserUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Each test class gets its own backend stand-in, fresh from the seed, and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seed's account. */
    protected static final String MOBILE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(0).start();
        System.setProperty("yunxuebao.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ButterKnife's click debounce is a static, lifted by a runnable on the main looper that the end of a
     * test may drop (the sandbox and its statics outlive a test): lift it before each test. */
    @Before
    public void liftClickDebounce() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs in on the server and stores the user as the login screen does, with no category chosen. */
    protected static UserInfo loggedIn() throws Exception {
        ApiResult<LoginInfo> result = Api.apiService().login(MOBILE, PASSWORD).execute().body();
        UserInfo user = new UserInfo();
        user.token = result.object.token;
        user.id = result.object.memberInfo.sysLogin.id;
        user.name = result.object.memberInfo.name;
        user.mobile = result.object.memberInfo.sysLogin.mobile;
        user.headImg = result.object.memberInfo.headImg;
        LoginUserUtils.setLoginUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Logs in and stores a chosen exam category, as the category screens do (see seed.json). */
    protected static UserInfo studying(String firstId, String secondId, String id, String name, String type)
            throws Exception {
        UserInfo user = loggedIn();
        user.firstCategoryId = firstId;
        user.secondCategoryId = secondId;
        user.categoryId = id;
        user.categoryName = name;
        user.categoryType = type;
        LoginUserUtils.setLoginUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** The seed's category with courses and papers: 教师资格 / 小学教师 / 综合素质（小学）. */
    protected static UserInfo studyingPrimary() throws Exception {
        return studying("1", "11", "111", "综合素质（小学）", "1,2");
    }
}
