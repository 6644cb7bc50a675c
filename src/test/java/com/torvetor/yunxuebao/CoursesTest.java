/*
 * Runs the course, purchase, payment and video screens against the local server. Tests start real
 * activities by Intent or from MainActivity and tap views found by their shown text. They then
 * assert on the intents started, the dialogs and toasts raised, and the server's orders. Payment
 * tests compare server.lastOrderId() before and after a submit to tell whether an order was made;
 * they use server.markPaid to settle one, and wechatAnswers to replay WeChat's reply through the
 * SDK. The helpers at the end find views by text, climb to a clickable parent, wait for dialogs,
 * and read the player's credentials by reflection.
 */
package com.torvetor.yunxuebao;

import static com.torvetor.yunxuebao.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.api.ApiService;
import com.torvetor.yunxuebao.bean.Broadcast;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.Goods;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.ChapterActivity;
import com.torvetor.yunxuebao.ui.main.activity.CourseListActivity;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.main.activity.MyProductActivity;
import com.torvetor.yunxuebao.ui.main.activity.MyProductDetailActivity;
import com.torvetor.yunxuebao.ui.main.activity.MyProductVideoActivity;
import com.torvetor.yunxuebao.ui.main.activity.OrderPayActivity;
import com.torvetor.yunxuebao.ui.main.activity.PaySuccessActivity;
import com.torvetor.yunxuebao.ui.main.activity.QuestionDetailActivity;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Issue 9: courses, purchases, payment and video, through the real screens against the backend stand-in. */
@Config(qualifiers = "w411dp-h891dp")
public class CoursesTest extends AppTest {
    private static final String FULL = "综合素质全程班";   // seed course 301: paid, payChannel "1,2", opens chapter 103
    private static final String OPEN = "综合素质公开课";   // seed course 302: free
    /**
     * Static and only ever incremented, so within the class each newUser registers a mobile not
     * used before on this class's server.
     */
    private static int newUsers;

    // ---- the jobs

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void courseTabPagesCoursesUnderTheAdsAndRoutesBuyButtons() throws Exception {
        // The seed's login, studying category 111, which holds the courses and papers used below.
        UserInfo user = studyingPrimary();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its shown text and tapped like a finger would.
        click(main.findViewById(R.id.tab_layout), "课程");
        RecyclerView list = main.findViewById(R.id.rcv_course);
        // The first page of ten cards has loaded once FULL shows among them.
        Screen.idleUntil(() -> list.getAdapter().getItemCount() == 10 && Screen.shows(main, FULL), 10_000);
        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is its pager, holding the two ads.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(Screen.shows(main, "￥199.00"));
        // The buyer count is read from the API rather than fixed, so purchases made by other tests
        // in the class don't break the check.
        assertTrue(Screen.shows(main, course(user, "301").getBuyNumber() + "已购买"));

        // A free course's button opens its detail page, carrying the course itself.
        click(card(list, OPEN).findViewById(R.id.btn_buy));
        Intent free = Screen.nextStarted(main);
        assertEquals(MyProductDetailActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("302", free.<Course>getParcelableExtra("course").getProductId());
        // A paid course's button goes straight to checkout, carrying a Goods for the same product.
        click(card(list, FULL).findViewById(R.id.btn_buy));
        Intent paid = Screen.nextStarted(main);
        assertEquals(OrderPayActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("301", paid.<Goods>getParcelableExtra("goods").getProductId());

        // Scrolling to the end loads the second page; the seed's category has twelve courses.
        list.scrollBy(0, 100_000);
        Screen.idleUntil(() -> list.getAdapter().getItemCount() == 12, 10_000);
        // down the list a card at a time, every card (recycled ones too) labels its button by its own course
        for (int i = 0; i < 12; i++) {
            View c = Screen.row(list, i);
            // A card counts as free when its price reads ￥0.00.
            boolean isFree = text(c, R.id.tv_goods_price).equals("￥0.00");
            assertEquals(text(c, R.id.tv_goods_name), isFree ? "立即学习" : "立即购买", text(c, R.id.btn_buy));
        }
    }

    @Test
    public void lockedChapterListsTheCoursesThatUnlockIt() throws Exception {
        studyingPrimary();
        // Column "1" lists the chapters of category 111.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class).putExtra("columnId", "1")).setup().get();
        Screen.idleUntil(() -> Screen.shows(chapters, "第三章 文化素养"), 10_000);
        click(chapters.getWindow().getDecorView(), "第三章 文化素养");
        // A locked chapter raises the buy dialog, and 去购买 opens the list of courses that unlock
        // it.
        press(dialog("亲，您还没有购买相关课程哦"), "去购买");
        CourseListActivity courses = Screen.open(Screen.nextStarted(chapters));
        RecyclerView list = courses.findViewById(R.id.rcv_course);
        Screen.idleUntil(() -> Screen.shows(courses, FULL), 10_000);
        // Only one course unlocks this chapter.
        assertEquals(1, list.getAdapter().getItemCount());

        // The card body opens the detail, while its button, below, goes to checkout.
        click(card(list, FULL));
        Intent detail = Screen.nextStarted(courses);
        assertEquals(MyProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        click(card(list, FULL).findViewById(R.id.btn_buy));
        Intent pay = Screen.nextStarted(courses);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("301", pay.<Goods>getParcelableExtra("goods").getProductId());
    }

    @Test
    public void paidCourseDetailShowsPriceTabsAndAsksToBuyLockedParts() throws Exception {
        UserInfo user = studyingPrimary();
        // The detail helper returns only after the tabs are built, which means the detail has
        // loaded.
        MyProductDetailActivity detail = detail(course(user, "301"));
        assertTrue(Screen.shows(detail, "￥199.00"));
        assertTrue(Screen.shows(detail, "已购买人数：" + course(user, "301").getBuyNumber()));
        assertTrue(detail.findViewById(R.id.btn_buy).isShown());
        TabLayout tabs = detail.findViewById(R.id.tab_nav);
        assertEquals(3, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText());
        WebView intro = detail.findViewById(R.id.wb_course_intro);
        // The introduction is handed to the WebView as HTML through loadDataWithBaseURL.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("覆盖全部考点"));

        tab(detail, "题库");
        click(detail.getWindow().getDecorView(), "综合素质（小学）");
        // The paid course's question set is locked until bought.
        press(dialog("亲，您还没有购买相关试题哦"), "去购买");
        Intent pay = Screen.nextStarted(detail);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());

        tab(detail, "播单");
        // The first broadcast plays without purchase, while the next one, 1.2, asks to buy.
        click(detail.getWindow().getDecorView(), "1.1 教育观");
        Intent video = Screen.nextStarted(detail);
        assertEquals(MyProductVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid3010101", video.<Broadcast>getParcelableExtra("broadcast").getVideoId());
        click(detail.getWindow().getDecorView(), "1.2 学生观");
        press(dialog("亲，您还没有购买相关课程哦"), "去购买");
        assertEquals(OrderPayActivity.class.getName(), Screen.nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void freeCourseDetailIsOpenAndItsQuestionSetSwitchesTheCategory() throws Exception {
        // Studying another category (211), so the switch to 111 made by the question set is
        // visible in the saved user.
        UserInfo user = studying("2", "21", "211", "初级会计实务", "1,2");
        MyProductDetailActivity detail = detail(course(user, "302"));
        assertTrue(Screen.shows(detail, "已开课"));
        assertFalse(detail.findViewById(R.id.btn_buy).isShown());
        tab(detail, "题库");
        click(detail.getWindow().getDecorView(), "综合素质（小学）");
        // Choosing the free set saves its category and returns to MainActivity.
        Intent main = Screen.nextStarted(detail);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        UserInfo saved = LoginUserUtils.getLoginUser(RuntimeEnvironment.getApplication());
        assertEquals("111", saved.categoryId);
        assertEquals("11", saved.secondCategoryId);
        assertEquals("1", saved.firstCategoryId);
        assertEquals("综合素质（小学）", saved.categoryName);

        // 立即学习 plays the course's broadcasts, once its detail is loaded
        click(detail.findViewById(R.id.btn_study));
        assertEquals(MyProductVideoActivity.class.getName(), Screen.nextStarted(detail).getComponent().getClassName());
        Course unknown = course(user, "302");
        // An id the server doesn't know, so loading the detail fails with a toast.
        unknown.setProductId("399");
        MyProductDetailActivity failed = Robolectric.buildActivity(MyProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProductDetailActivity.class).putExtra("course", unknown)
                        .putExtra("source", MyProductDetailActivity.SOURCE_HOT_COURSE)).setup().get();
        Screen.idleUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        click(failed.findViewById(R.id.btn_study));
        // With no detail loaded, 立即学习 starts nothing.
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void videoPlaysTheBroadcastWithFreshCredentialsAndThenTheNext() throws Exception {
        UserInfo user = studyingPrimary();
        // The free course 302, so every broadcast in its list is playable.
        MyProductDetailActivity detail = detail(course(user, "302"));
        tab(detail, "播单");
        click(detail.getWindow().getDecorView(), "考试介绍");
        MyProductVideoActivity video = Screen.open(Screen.nextStarted(detail));
        Screen.idleUntil(() -> Screen.shows(video, "正在播放：vid3020101"), 10_000);
        AliyunVodPlayerView player = video.findViewById(R.id.video_view);
        // The credentials handed to the player for the first broadcast, kept for comparison after
        // the second starts.
        String firstToken = source(player, "securityToken");
        assertTrue(source(player, "acId").startsWith("STS."));
        assertNotNull(source(player, "akSceret"));

        // Advances the main looper's clock by the player's PLAY_TIME_MS, so the first broadcast
        // runs to completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AliyunVodPlayerView.PLAY_TIME_MS));
        Screen.idleUntil(() -> Screen.shows(video, "正在播放：vid3020102"), 10_000);
        // A different token shows the credentials were fetched again for the next broadcast.
        assertNotEquals(firstToken, source(player, "securityToken"));
    }

    @Test
    public void alipayMakesAnOrderAndAnUnpaidAnswerOffersToPayAgain() throws Exception {
        UserInfo user = studyingPrimary();
        // Course 301 offers channels "1,2", so all three payment options are listed.
        OrderPayActivity pay = pay(course(user, "301").toGoods());
        assertTrue(Screen.shows(pay, FULL));
        assertTrue(Screen.shows(pay, "章节精讲+真题解析"));
        assertEquals("￥199.00", text(pay.getWindow().getDecorView(), R.id.tv_goods_price));
        assertEquals("￥199.00", text(pay.getWindow().getDecorView(), R.id.tv_pay_price));
        assertTrue(Screen.shows(pay, "支付宝支付") && Screen.shows(pay, "微信支付") && Screen.shows(pay, "激活码支付"));

        // May be null when no order exists yet; the comparisons below allow for that.
        String before = server.lastOrderId();
        // No channel is tapped, so the submit uses the one selected on opening.
        click(pay.findViewById(R.id.btn_submit));
        // The failure dialog shows once the order has been made.
        Dialog failed = dialog("支付失败");
        String first = server.lastOrderId();
        assertNotNull(first);
        assertNotEquals(before, first);
        // Paying again makes a new order, so the last order id changes.
        press(failed, "重新支付");
        Screen.idleUntil(() -> !first.equals(server.lastOrderId()), 10_000);
        // A new failure dialog appears, not the one just pressed.
        assertNotEquals(failed, dialog("支付失败"));
        // No success screen follows a failed payment.
        assertNull(startedAfterAWhile(pay));

        // a course offered by channel "2" alone has no activation-key box
        OrderPayActivity other = pay(course(user, "305").toGoods());
        // Course 305 costs ￥59.90.
        assertEquals("￥59.90", text(other.getWindow().getDecorView(), R.id.tv_pay_price));
        assertTrue(Screen.shows(other, "微信支付"));
        assertFalse(Screen.shows(other, "激活码支付"));

        // goods without a price are ordered at the ￥0 shown
        Goods unpriced = course(user, "305").toGoods();
        unpriced.setPrice(null);
        OrderPayActivity third = pay(unpriced);
        // A null price shows as ￥0.
        assertEquals("￥0", text(third.getWindow().getDecorView(), R.id.tv_pay_price));
        String last = server.lastOrderId();
        click(third.findViewById(R.id.btn_submit));
        // The submit still makes an order for the unpriced goods.
        Screen.idleUntil(() -> !last.equals(server.lastOrderId()), 10_000);
    }

    @Test
    public void wechatMakesAnOrderAndAFailedResultFromWechatShowsTheFailure() throws Exception {
        UserInfo user = studyingPrimary();
        OrderPayActivity pay = pay(course(user, "301").toGoods());
        String before = server.lastOrderId();
        // Clears the log, so only this submit's SDK messages are searched.
        ShadowLog.clear();
        click(pay.findViewById(R.id.iv_wechat_select));
        click(pay.findViewById(R.id.btn_submit));
        Screen.idleUntil(() -> server.lastOrderId() != null && !server.lastOrderId().equals(before), 10_000);
        // The SDK's sendReq log line means the pay request was handed to WeChat.
        Screen.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")), 10_000);

        // errCode -1 from WeChat raises the failure dialog.
        wechatAnswers(pay, -1);
        press(dialog("支付失败"), "取消");
        // WeChat reporting success is not enough: the server still has the order unpaid
        wechatAnswers(pay, 0);
        // The failure shows again because the app checks the order with the server, and the order
        // is still unpaid.
        dialog("支付失败");
        assertNull(startedAfterAWhile(pay));

        // a later checkout starts clean
        Dialog last = ShadowDialog.getLatestDialog();
        // Opening a fresh checkout raises no dialog, so the latest dialog stays the same one, and
        // starts no screen.
        OrderPayActivity again = pay(course(user, "301").toGoods());
        Screen.settle(300);
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertNull(startedAfterAWhile(again));
    }

    @Test
    public void activationKeyIsAskedForAndAKeyIsRefusedByTheServer() throws Exception {
        UserInfo user = studyingPrimary();
        OrderPayActivity pay = pay(course(user, "301").toGoods());
        // Choosing the key channel shows the key box.
        click(pay.findViewById(R.id.iv_act_key_select));
        EditText key = pay.findViewById(R.id.et_act_key);
        assertTrue(key.isShown());
        // An empty key is refused locally, before any request.
        click(pay.findViewById(R.id.btn_submit));
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        key.setText("YXB-2024-0001");
        click(pay.findViewById(R.id.btn_submit));
        // The server refuses this key.
        Screen.idleUntil(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertNull(startedAfterAWhile(pay));

        // offered by activation key alone, the key is chosen already: no order is made
        Goods keyOnly = course(user, "301").toGoods();
        // Channel "1" alone, so the key channel is selected on opening.
        keyOnly.setPayChannel("1");
        OrderPayActivity byKey = pay(keyOnly);
        assertTrue(byKey.findViewById(R.id.et_act_key).isShown());
        String before = server.lastOrderId();
        click(byKey.findViewById(R.id.btn_submit));
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        // The empty key is refused before any order is made.
        assertEquals(before, server.lastOrderId());
    }

    @Test
    public void myProductsAreEmptyUntilAnOrderIsPaidThenTheCourseAndItsChaptersOpen() throws Exception {
        // A new account, so it owns no products to begin with.
        UserInfo user = newUser();
        MyProductDetailActivity detail = detail(course(user, "301"));
        // The buyer count before purchase, compared after payment.
        String buyers = text(detail.getWindow().getDecorView(), R.id.tv_buy_count);
        click(detail.findViewById(R.id.btn_buy));
        OrderPayActivity pay = Screen.open(Screen.nextStarted(detail));
        click(pay.findViewById(R.id.iv_wechat_select));
        String before = server.lastOrderId();
        click(pay.findViewById(R.id.btn_submit));
        // The order now exists but is unpaid.
        Screen.idleUntil(() -> server.lastOrderId() != null && !server.lastOrderId().equals(before), 10_000);

        // an order made but not paid buys nothing
        MyProductActivity mine = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        // Taken right after setup, so it is the list's loading dialog; the count is read once it
        // closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        Screen.idleUntil(() -> !loading.isShowing(), 10_000);
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.rcv_course)).getAdapter().getItemCount());

        // Paid on the server first, so WeChat's success (errCode 0) now passes the app's check and
        // opens the success screen.
        server.markPaid(server.lastOrderId());
        wechatAnswers(pay, 0);
        PaySuccessActivity success = Screen.open(Screen.nextStarted(pay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The total comes from the price of course 301, ￥199.00.
        assertTrue(Screen.shows(success, "共支付199.00元"));
        assertTrue(Screen.shows(success, "你已购买" + FULL));

        click(success.findViewById(R.id.btn_study));
        MyProductDetailActivity bought = Screen.open(Screen.nextStarted(success));
        Screen.idleUntil(() -> Screen.shows(bought, "已开课"), 10_000);
        // A different count shows the purchase raised the number of buyers.
        assertNotEquals(buyers, text(bought.getWindow().getDecorView(), R.id.tv_buy_count));
        assertFalse(bought.findViewById(R.id.btn_buy).isShown());

        // Built anew so the list is loaded after the payment.
        mine = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcv_course);
        Screen.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10_000);
        click(card(list, FULL));
        assertEquals(MyProductDetailActivity.class.getName(), Screen.nextStarted(mine).getComponent().getClassName());

        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class).putExtra("columnId", "1")).setup().get();
        Screen.idleUntil(() -> Screen.shows(chapters, "第三章 文化素养"), 10_000);
        click(chapters.getWindow().getDecorView(), "第三章 文化素养");
        // The chapter that asked to buy earlier now opens its questions.
        assertEquals(QuestionDetailActivity.class.getName(), Screen.nextStarted(chapters).getComponent().getClassName());
    }

    // ---- rules and error paths the jobs rest on

    @Test
    public void myProductsComeTenToAPage() throws Exception {
        UserInfo user = newUser();
        ApiService api = Api.apiService();
        // Twelve courses, two more than a page.
        String[] ids = {"301", "302", "303", "304", "305", "306", "307", "308", "309", "310", "311", "312"};
        for (String id : ids) {
            // Each course gets a WeChat order made directly through the API, and the order is then
            // marked paid, bypassing the screens.
            String order = api.getWxpayInfo(id, 1.0, "1", "127.0.0.1", user.id, user.token).execute().body().object.getOrderId();
            server.markPaid(order);
        }
        MyProductActivity mine = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcv_course);
        // The first page shows ten products, and scrolling to the end loads the other two.
        Screen.idleUntil(() -> list.getAdapter().getItemCount() == 10, 10_000);
        list.scrollBy(0, 100_000);
        Screen.idleUntil(() -> list.getAdapter().getItemCount() == 12, 10_000);
    }

    @Test
    public void videoPlaysNoLockedBroadcastAndShowsLoadErrors() throws Exception {
        UserInfo user = studyingPrimary();
        // The paid course, whose first broadcast is open but whose 1.2 is locked.
        MyProductDetailActivity detail = detail(course(user, "301"));
        tab(detail, "播单");
        click(detail.getWindow().getDecorView(), "1.1 教育观");
        MyProductVideoActivity video = Screen.open(Screen.nextStarted(detail));
        Screen.idleUntil(() -> Screen.shows(video, "正在播放：vid3010101"), 10_000);
        // the next broadcast (1.2) is not bought: completion must not play it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AliyunVodPlayerView.PLAY_TIME_MS));
        Screen.settle(500);
        // Neither the title nor the player shows the locked broadcast's id.
        assertFalse(Screen.shows(video, "vid3010102"));
        click(video.getWindow().getDecorView(), "2.1 教育法");
        // A locked question item in the video screen raises the buy dialog for questions.
        press(dialog("亲，您还没有购买相关试题哦"), "去购买");
        assertEquals(OrderPayActivity.class.getName(), Screen.nextStarted(video).getComponent().getClassName());

        // credentials that cannot be fetched: the error shows and the loading dialog goes away
        String url = System.getProperty("yunxuebao.api");
        // Nothing listens on port 1 of the loopback address, so the credential request fails.
        System.setProperty("yunxuebao.api", "http://127.0.0.1:1/");
        try {
            click(video.getWindow().getDecorView(), "1.1 教育观");
            // Waits for the failure toast the screen shows for this request.
            Screen.idleUntil(() -> "加载失败0".equals(ShadowToast.getTextOfLatestToast()), 10_000);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally, so later tests in the class still reach the server.
            System.setProperty("yunxuebao.api", url);
        }
    }

    // ---- helpers

    /** Registers a new account with the code the server sent and studies 综合素质（小学）. */
    private static UserInfo newUser() throws Exception {
        // The first call makes the count 1, formatted %04d as 0001, so mobiles run 13900000001,
        // 13900000002 and so on.
        String mobile = String.format("1390000%04d", ++newUsers);
        ApiService api = Api.apiService();
        api.sendCode(mobile, 0).execute();
        // Registers with the code the server recorded for this mobile and code type 0.
        LoginInfo info = api.register(mobile, "123456", server.smsCode(mobile, 0)).execute().body().object;
        UserInfo user = new UserInfo();
        user.token = info.token;
        user.id = info.memberInfo.sysLogin.id;
        user.mobile = mobile;
        // The same category as studyingPrimary, set without a login call, so name and headImg stay
        // unset.
        user.firstCategoryId = "1";
        user.secondCategoryId = "11";
        user.categoryId = "111";
        user.categoryName = "综合素质（小学）";
        user.categoryType = "1,2";
        LoginUserUtils.setLoginUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** The course as the course tab lists it. */
    private static Course course(UserInfo user, String id) throws Exception {
        // Searches pages 1 and 2 of category 111; its twelve courses fit in two pages of ten.
        for (int page = 1; page <= 2; page++) {
            for (Course c : Api.apiService().queryCourses("111", user.id, page, user.token).execute().body().object) {
                if (c.getProductId().equals(id)) return c;
            }
        }
        throw new AssertionError("no course " + id);
    }

    private static MyProductDetailActivity detail(Course course) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProductDetailActivity.class)
                .putExtra("course", course).putExtra("source", MyProductDetailActivity.SOURCE_HOT_COURSE);
        MyProductDetailActivity detail = Robolectric.buildActivity(MyProductDetailActivity.class, intent).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tab_nav);
        // Waits until the tabs exist, which means the detail request has answered.
        Screen.idleUntil(() -> tabs.getTabCount() > 0, 10_000);
        return detail;
    }

    private static OrderPayActivity pay(Goods goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("goods", goods);
        // Returns without waiting; the checkout shows the goods from the intent.
        return Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
    }

    private static void tab(Activity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.tab_nav);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, hence contentEquals.
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // Lets the selected tab's page lay out before its text is searched.
        Screen.settle(200);
    }

    /** WeChat hands its pay result back through the SDK's own channel to the app's WXPayEntryActivity. */
    private static void wechatAnswers(Activity from, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // errStr stays empty on success and carries the failure text otherwise.
        resp.errStr = errCode == 0 ? "" : "支付失败";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send returns true once it has started the target activity named in args.
        assertTrue(MMessageActV2.send(from, args));
        WXPayEntryActivity entry = Screen.open(Screen.nextStarted(from));
        // The entry screen finishes right after handing the result on.
        assertTrue(entry.isFinishing());
    }

    private static Intent startedAfterAWhile(Activity activity) {
        // Waits 300 ms so that a delayed start would show; a null result means nothing was
        // started.
        Screen.settle(300);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest dialog, once it shows the text. */
    private static Dialog dialog(String text) {
        // Polls until the latest dialog is showing and holds the text, searching hidden views too.
        Screen.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text, false) != null;
        }, 10_000);
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, String button) {
        // Searches hidden views too, as the button is looked up only inside the dialog's own
        // window.
        click(find(dialog.getWindow().getDecorView(), button, false));
        Screen.settle(100);
    }

    /** Taps the shown text, as a finger would: the nearest view around it that takes clicks. */
    private static void click(View root, String text) {
        // Shown views only, so copies of the text in hidden tabs or pages are skipped.
        View v = find(root, text, true);
        assertNotNull("no " + text, v);
        click(v);
    }

    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // A short settle lets the posted work from the click run.
        Screen.settle(50);
    }

    private static View find(View v, String text, boolean shownOnly) {
        // With shownOnly, a hidden view prunes its whole subtree.
        if (shownOnly && !v.isShown()) return null;
        // Depth-first in child order: the first match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, shownOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's card that shows this course name. */
    private static View card(RecyclerView list, String name) {
        // Only attached cards are searched, so the card must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_goods_name))) return list.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }

    /** What the app handed to the player stand-in. */
    private static String source(AliyunVodPlayerView player, String field) throws Exception {
        // The player's private vidSts field holds the source the app set on it.
        Field vidSts = AliyunVodPlayerView.class.getDeclaredField("vidSts");
        vidSts.setAccessible(true);
        Object sts = vidSts.get(player);
        // The named field is read from that source object, whatever its class.
        Field f = sts.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (String) f.get(sts);
    }
}
