/*
 * Drives the strategy tab end to end: the banner, the digit-per-box countdown, the column tabs,
 * paged article lists, rebuilding pages and the whole activity, and opening articles. Each test
 * sets a user with studyingPrimary, opens MainActivity, taps the tab and then polls the main
 * looper through Screen until asynchronous content appears. The helpers strategyTab, articles and
 * titleAt find views by id and tag, so a change to those ids or to the fragment tag
 * "strategyFragment" breaks every test here.
 */
package com.torvetor.yunxuebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.strategy.activity.ArticleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 10: the strategy tab, its articles and an article's page. */
public class StrategyTest extends AppTest {

    @Test
    public void strategyTabShowsAdsTheDaysLeftAndAColumnPerTab() throws Exception {
        studyingPrimary();
        View strategy = strategyTab();
        // The banner's inner pager is read as its first child; the tests need its adapter count
        // rather than any banner API.
        ViewPager ads = (ViewPager) ((ViewGroup) strategy.findViewById(R.id.banner)).getChildAt(0);
        LinearLayout days = strategy.findViewById(R.id.ll_days_container);
        // Both the banner pages and the countdown boxes fill in asynchronously, so the test polls
        // for exactly one banner page and at least one digit box before reading either.
        Screen.idleUntil(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == 1 && days.getChildCount() > 0, 10_000);

        // the exam of the category's top level (教师资格), on 2027-03-13: one box per digit
        long left = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 3, 13)));
        // Digit boxes are joined left to right; with 412 days left the boxes "4", "1", "2" give
        // "412", and after the exam date the computed count is clamped to 0.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < days.getChildCount(); i++) shown.append(((TextView) days.getChildAt(i)).getText());
        assertEquals(String.valueOf(left), shown.toString());
        assertEquals("2027年上半年教师资格笔试", ((TextView) strategy.findViewById(R.id.tv_name)).getText().toString());

        TabLayout tabs = strategy.findViewById(R.id.tab_folder);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("考试资讯", "备考经验", "政策解读"), titles);
    }

    @Test
    public void aColumnListsItsArticlesTenAtATime() throws Exception {
        studyingPrimary();
        View strategy = strategyTab();
        RecyclerView articles = articles(strategy, 0);
        Screen.idleUntil(() -> articles.getAdapter().getItemCount() == 10, 10_000);
        assertEquals("2027年上半年教师资格笔试报名时间公布", titleAt(articles, 0));

        // the column holds 12 articles of this category: the rest come on scrolling to the end
        articles.scrollBy(0, 100_000);
        // Scrolling by 100_000 px goes past the end of any list, which loads the next page; the
        // count rises from 10 to 12.
        Screen.idleUntil(() -> articles.getAdapter().getItemCount() == 12, 10_000);

        // the next tab lists its own column
        ((TabLayout) strategy.findViewById(R.id.tab_folder)).getTabAt(1).select();
        // articles waits until page 1's fragment has a view, so selecting the tab must come first.
        RecyclerView next = articles(strategy, 1);
        Screen.idleUntil(() -> next.getAdapter().getItemCount() == 2, 10_000);
        assertEquals("三个月备考计划", titleAt(next, 0));
    }

    @Test
    public void aColumnPageBuiltAgainStartsFromItsFirstPage() throws Exception {
        studyingPrimary();
        View strategy = strategyTab();
        RecyclerView articles = articles(strategy, 0);
        Screen.idleUntil(() -> articles.getAdapter().getItemCount() == 10, 10_000);
        articles.scrollBy(0, 100_000);
        Screen.idleUntil(() -> articles.getAdapter().getItemCount() == 12, 10_000);

        // two pages away (政策解读) its view is dropped, and built again on coming back
        ViewPager pages = strategy.findViewById(R.id.vp_container);
        pages.setCurrentItem(2, false);
        // settle(0) runs at least one looper pass so the jump to page 2 takes effect before
        // jumping back.
        Screen.settle(0);
        pages.setCurrentItem(0, false);
        RecyclerView again = articles(strategy, 0);
        // A different list instance and a count back at 10 rather than 12 show that paging
        // restarted from the first page.
        assertNotSame(articles, again);
        Screen.idleUntil(() -> again.getAdapter().getItemCount() == 10, 10_000);
        assertEquals("2027年上半年教师资格笔试报名时间公布", titleAt(again, 0));
    }

    @Test
    public void aStrategyTabBuiltAgainListsItsColumnAgain() throws Exception {
        studyingPrimary();
        // The controller is kept so recreate() can rebuild this same activity as a configuration
        // change does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView articles = articles(strategyTab(controller.get()), 0);
        Screen.idleUntil(() -> articles.getAdapter().getItemCount() == 10, 10_000);

        // turned, the app is built again on the strategy tab, with the column pages it had
        MainActivity again = controller.recreate().get();
        Screen.settle(200);
        // The first rcv_article under the restored strategy fragment's view is the first column's
        // list.
        RecyclerView shown = again.getSupportFragmentManager().findFragmentByTag("strategyFragment").getView()
                .findViewById(R.id.rcv_article);
        Screen.idleUntil(() -> shown.getAdapter().getItemCount() == 10, 10_000);
        assertEquals("2027年上半年教师资格笔试报名时间公布", titleAt(shown, 0));
    }

    @Test
    public void anArticleShowsItsPageAndIsRecordedAsRead() throws Exception {
        UserInfo user = studyingPrimary();
        View strategy = strategyTab();
        RecyclerView articles = articles(strategy, 0);
        Screen.idleUntil(() -> articles.getAdapter().getItemCount() == 10, 10_000);
        // The strategy view's context is the hosting MainActivity, whose started intents
        // nextStarted reads after each row click.
        MainActivity main = (MainActivity) strategy.getContext();

        // 401 has a banner picture
        Screen.row(articles, 0).performClick();
        ArticleDetailActivity detail = Screen.open(Screen.nextStarted(main));
        assertTrue(Screen.shows(detail, "2027年上半年教师资格笔试报名时间公布"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_banner).getVisibility());
        // Robolectric's WebView shadow records the arguments of the last loadDataWithBaseURL call
        // instead of rendering, so the exact HTML handed over can be compared.
        WebView body = detail.findViewById(R.id.wv_content);
        // handed over as it is: its # and % are text, not parts of an address
        assertEquals("<p>报名一般在考前两个月开始，请关注官方通知。</p><p>#提示：报名信息须100%真实。</p>",
                shadowOf(body).getLastLoadDataWithBaseURL().data);
        // Polls until server.hasRead reports true for this user and article "401".
        Screen.idleUntil(() -> server.hasRead(user.id, "401"), 10_000);

        // 402 has none
        Screen.row(articles, 1).performClick();
        ArticleDetailActivity plain = Screen.open(Screen.nextStarted(main));
        assertTrue(Screen.shows(plain, "教师资格考试科目一览"));
        assertEquals(View.GONE, plain.findViewById(R.id.iv_banner).getVisibility());
        Screen.idleUntil(() -> server.hasRead(user.id, "402"), 10_000);
    }

    // ---------- helpers ----------

    /** Opens the app and taps 攻略; the strategy tab's view. */
    private static View strategyTab() throws Exception {
        // Builds a fresh MainActivity on each call, so every test starts from a new activity.
        return strategyTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static View strategyTab(MainActivity main) throws Exception {
        View tabBar = main.findViewById(R.id.tab_layout);
        for (TextView t : Screen.textViews(tabBar)) {
            // The label's parent view, the tab item, is clicked rather than the label itself.
            if (t.getText().toString().equals("攻略")) ((View) t.getParent()).performClick();
        }
        // Gives the fragment switch 100 ms of looper time to run before the tag lookup.
        Screen.settle(100);
        Fragment strategy = main.getSupportFragmentManager().findFragmentByTag("strategyFragment");
        // Fails here if the tap did not bring the strategy fragment up.
        assertTrue(strategy.isVisible());
        return strategy.getView();
    }

    /** The article list of a column's page. */
    private static RecyclerView articles(View strategy, int page) {
        ViewPager pages = strategy.findViewById(R.id.vp_container);
        // Polls until the fragment that getItem gives for the page has a view, so the pager must
        // have created that page first.
        Screen.idleUntil(() -> pages.getAdapter() != null
                && ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView() != null, 10_000);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView().findViewById(R.id.rcv_article);
    }

    private static String titleAt(RecyclerView list, int position) {
        // Screen.row scrolls the position into view and lays it out first, so positions beyond the
        // first screen can be read.
        return ((TextView) Screen.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }
}
