/*
 * Robolectric tests that walk the first-run category choice, the main tab set, and the Home and
 * Mine tabs against the backend the tests talk to through Api.apiService(). Each test first puts a
 * user into the stored login state with the inherited helpers (loggedIn, studying,
 * studyingPrimary) or by calling the server directly. It then builds an activity and follows the
 * screens it launches with Screen.nextStarted and Screen.open. Data loaded in the background is
 * awaited with Screen.idleUntil on a visible condition rather than a fixed delay. The private
 * helpers at the end read list rows by their first text, tap rows and tabs, and find tab fragments
 * by their tags "homeFragment", "courseFragment", "strategyFragment" and "mineFragment".
 */
package com.torvetor.yunxuebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.bean.MineNavItem;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.CategoryActivity;
import com.torvetor.yunxuebao.ui.main.activity.ChapterActivity;
import com.torvetor.yunxuebao.ui.main.activity.ChildCategoryActivity;
import com.torvetor.yunxuebao.ui.main.activity.CollectActivity;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.main.activity.MyProductActivity;
import com.torvetor.yunxuebao.ui.main.activity.ProductActivity;
import com.torvetor.yunxuebao.ui.main.activity.QuestionLogActivity;
import com.torvetor.yunxuebao.ui.main.activity.WrongQuestionActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.LoginActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.SettingActivity;
import com.torvetor.yunxuebao.ui.ucenter.activity.UserInfoActivity;
import com.torvetor.yunxuebao.ui.ucenter.contarct.MineContract;
import com.torvetor.yunxuebao.ui.ucenter.model.MineModel;
import com.torvetor.yunxuebao.ui.ucenter.presenter.MinePresenter;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 6: first run, the exam category, the main tabs, Home and Mine. */
public class MainTabsTest extends AppTest {

    @Test
    public void aUserWithoutCategoryIsSentToChooseOne() throws Exception {
        // A logged-in user with no stored category ids at all, so MainActivity cannot decide which
        // tabs to build.
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Screen.nextStarted yields the intent the activity launched; asserting its component
        // class checks where the app went without having to open that screen.
        assertEquals(CategoryActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
        // with no tab pages to show, the main screen does not stay behind the choice
        assertTrue(main.isFinishing());

        // the top category is known (chosen before): straight to its children
        UserInfo user = LoginUserUtils.getLoginUser(app());
        // Only the top-level id is set, and the second and leaf ids stay empty, so the app can
        // skip the top list and go straight to the children of category "2".
        user.firstCategoryId = "2";
        LoginUserUtils.setLoginUser(app(), user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Screen.nextStarted(main);
        assertEquals(ChildCategoryActivity.class.getName(), next.getComponent().getClassName());
        ChildCategoryActivity child = Screen.open(next);
        RecyclerView right = child.findViewById(R.id.rcv_category_right);
        // The right-hand list fills from the server, so the test polls until both level-3 items
        // are bound before reading or tapping them.
        Screen.idleUntil(() -> right.getAdapter().getItemCount() == 2, 10_000);
        // the first level-2 item is picked for the user: it is stored with the choice
        click(right, "初级会计实务");
        // Tapping a leaf stores its level-2 parent as well; here that is "21", the level-2 item
        // the screen picked for the user.
        assertEquals("21", LoginUserUtils.getLoginUser(app()).secondCategoryId);
    }

    @Test
    public void choosingACategoryStoresItAndOpensTheTabs() throws Exception {
        loggedIn();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryActivity categories = Screen.open(Screen.nextStarted(first));
        RecyclerView top = categories.findViewById(R.id.rcv_category);
        // Waits for the three top categories to arrive before their texts are compared in order.
        Screen.idleUntil(() -> top.getAdapter().getItemCount() == 3, 10_000);
        assertEquals(Arrays.asList("教师资格", "会计职称", "公务员"), texts(top));

        click(top, "教师资格");
        ChildCategoryActivity child = Screen.open(Screen.nextStarted(categories));
        RecyclerView left = child.findViewById(R.id.rcv_category_left);
        RecyclerView right = child.findViewById(R.id.rcv_category_right);
        Screen.idleUntil(() -> right.getAdapter().getItemCount() == 2, 10_000);
        // By default the first level-2 entry (小学教师) is selected, so the right list starts with its
        // two subjects.
        assertEquals(Arrays.asList("小学教师", "中学教师"), texts(left));
        assertEquals(Arrays.asList("综合素质（小学）", "教育教学知识与能力（小学）"), texts(right));

        // Tapping another level-2 entry reloads the right list in place, cutting it down to that
        // entry's single subject.
        click(left, "中学教师");
        assertEquals(Arrays.asList("综合素质（中学）"), texts(right));
        click(right, "综合素质（中学）");
        UserInfo user = LoginUserUtils.getLoginUser(app());
        // The five stored fields follow the path just taken: top "1", level-2 "12", leaf "121",
        // the leaf's name, and its type list "1,2".
        assertEquals(Arrays.asList("1", "12", "121", "综合素质（中学）", "1,2"), Arrays.asList(
                user.firstCategoryId, user.secondCategoryId, user.categoryId, user.categoryName, user.categoryType));
        // The chooser closes itself once the choice is stored, so it does not stay in the back
        // stack under the tabs.
        assertTrue(child.isFinishing());

        MainActivity main = Screen.open(Screen.nextStarted(child));
        // With categoryType "1,2" the course tab 课程 is present; compare the "1" case below, which
        // has only three tabs.
        assertEquals(Arrays.asList("首页", "课程", "攻略", "我的"), tabTitles(main));
        String[] tags = {"homeFragment", "courseFragment", "strategyFragment", "mineFragment"};
        // Going from the last tab back to the first means every click moves away from the tab
        // already showing, and the walk ends back on Home.
        for (int i = 3; i >= 0; i--) {
            clickTab(main, tabTitles(main).get(i));
            assertEquals(tags[i], shownFragment(main));
        }
    }

    @Test
    public void loggingInAgainOffersTheFormerCategory() throws Exception {
        // The user already has a full category stored, so MainActivity builds its tabs instead of
        // redirecting.
        UserInfo user = studying("1", "12", "121", "综合素质（中学）", "1,2");
        // the home tab tells the server what the user studies
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls the server's copy of the user until its categoryId reads "121", which proves the
        // home tab sent the category before logout.
        Screen.idleUntil(() -> "121".equals(PracticeTest.call(Api.apiService().getUserByToken(user.token)).categoryId), 10_000);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout confirmed in the dialog clears the session and leads to LoginActivity, where the
        // same account signs in again.
        LoginActivity login = Screen.open(Screen.nextStarted(settings));
        ((EditText) login.findViewById(R.id.et_user_mobile)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = Screen.open(Screen.nextStarted(login));

        // After the fresh login the stored user has no local category, yet MainActivity still
        // opens the child chooser for the former top category "1" and not the top list.
        Intent next = Screen.nextStarted(main);
        assertEquals(ChildCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((Category) next.getParcelableExtra("currCategory")).id);
        ChildCategoryActivity child = Screen.open(next);
        RecyclerView right = child.findViewById(R.id.rcv_category_right);
        // Waits for any rows, because the exact count is the point of the next assertion.
        Screen.idleUntil(() -> right.getAdapter().getItemCount() > 0, 10_000);
        // 中学教师 is checked: its one subject, not 小学教师's two
        assertEquals(Arrays.asList("综合素质（中学）"), texts(right));
        click(right, "综合素质（中学）");
        UserInfo stored = LoginUserUtils.getLoginUser(app());
        // Choosing the same leaf again restores all three ids as they were before the logout.
        assertEquals(Arrays.asList("1", "12", "121"), Arrays.asList(stored.firstCategoryId, stored.secondCategoryId, stored.categoryId));
        assertEquals(Arrays.asList("首页", "课程", "攻略", "我的"), tabTitles(Screen.open(Screen.nextStarted(child))));
    }

    @Test
    public void withoutTheCourseTypeThereIsNoCourseTab() throws Exception {
        // Type "1" alone lacks the course type, so MainActivity builds three tabs and no 课程 tab.
        studying("1", "11", "112", "教育教学知识与能力（小学）", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(Arrays.asList("首页", "攻略", "我的"), tabTitles(main));
        // Home is the tab shown first, before any click.
        assertEquals("homeFragment", shownFragment(main));
        clickTab(main, "攻略");
        assertEquals("strategyFragment", shownFragment(main));
        clickTab(main, "我的");
        assertEquals("mineFragment", shownFragment(main));

        // rebuilt (e.g. turned), it still shows the tab it was on
        main = controller.recreate().get();
        // Gives the rebuilt fragments time to be restored before checking which one is visible.
        Screen.settle(200);
        assertEquals("mineFragment", shownFragment(main));
    }

    @Test
    public void homeShowsAdsColumnsAndStatistics() throws Exception {
        // A user studying the primary-school leaf category, so the answers below are counted in
        // that category.
        UserInfo user = studyingPrimary();
        // two right and one wrong answer in this category
        answer(user, "1001", "1");
        answer(user, "1002", "1");
        // With two right and one wrong answer the home statistics should read 2 and 1, and the
        // rate 2/3 = 0.6667, shown as "66.7%".
        answer(user, "1003", "0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, "homeFragment").getView();
        RecyclerView columns = home.findViewById(R.id.rcv_column);
        TextView rate = home.findViewById(R.id.tv_right_rate);
        // The banner's first child is taken as its pager, and its adapter count gives the number
        // of ads loaded.
        ViewPager ads = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Columns, statistics, ads and the stored QQ number load on their own, so all four are
        // awaited in one condition before any assertion.
        Screen.idleUntil(() -> columns.getAdapter().getItemCount() == 5 && rate.getText().toString().equals("66.7%")
                && ads.getAdapter().getCount() == 2 && !SPUtils.getSharedStringData(main, "qq").isEmpty(), 10_000);
        assertEquals(Arrays.asList("章节练习", "历年真题", "错题集", "收藏夹", "练习历史"), texts(columns));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_right_count)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_error_count)).getText().toString());
        // The home tab writes the support QQ number into shared preferences; the Mine tab later
        // reads it from there.
        assertEquals("800012345", SPUtils.getSharedStringData(main, "qq"));
        assertTrue(Screen.shows(main, "综合素质（小学）"));

        click(columns, "章节练习");
        Intent chapters = Screen.nextStarted(main);
        assertEquals(ChapterActivity.class.getName(), chapters.getComponent().getClassName());
        // The chapter screen is opened with the column's id as a string extra, "1" for 章节练习.
        assertEquals("1", chapters.getStringExtra("columnId"));
        click(columns, "历年真题");
        assertEquals(ProductActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
        // The ordered-question-bank entry is a separate view, not a column row, so it is clicked
        // directly.
        home.findViewById(R.id.rl_order_ques_bank).performClick();
        assertEquals(MyProductActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
        click(columns, "错题集");
        assertEquals(WrongQuestionActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
        click(columns, "收藏夹");
        assertEquals(CollectActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
        click(columns, "练习历史");
        assertEquals(QuestionLogActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLeadsBackToLogin() throws Exception {
        UserInfo user = studyingPrimary();
        // A token the server does not recognize, stored in place of the real one.
        user.token = "0000expired0000";
        LoginUserUtils.setLoginUser(app(), user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Screen.nextStarted(main);
        // On the rejected token the stored login is cleared before anything else is asserted.
        assertNull(LoginUserUtils.getLoginUser(app()));
        // The app restarts MainActivity instead of going straight to login; that fresh instance,
        // having no user, sends on to LoginActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity again = Screen.open(next);
        assertEquals(LoginActivity.class.getName(), Screen.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void mineShowsTheUserAndOpensItsRows() throws Exception {
        UserInfo user = studyingPrimary();
        user.name = "旧昵称";
        LoginUserUtils.setLoginUser(app(), user);
        // the server knows what the user studies (as after any earlier session)
        Api.apiService().queryStatis(user.categoryId, user.id, user.token).execute();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab(main, "我的");
        View mine = fragment(main, "mineFragment").getView();
        // the stored user is shown, then refreshed from the server
        TextView nickname = mine.findViewById(R.id.tv_nickname);
        // The nickname starts as the stored 旧昵称 and changes to the server's 演示学员 once the refresh
        // arrives.
        Screen.idleUntil(() -> nickname.getText().toString().equals("演示学员"), 10_000);
        assertTrue(Screen.shows(main, "综合素质（小学）"));

        RecyclerView navs = mine.findViewById(R.id.rcv_nav);
        assertEquals(Arrays.asList("我的购买", "切换考试科目", "联系客服", "设置"), texts(navs));
        click(navs, "我的购买");
        assertEquals(MyProductActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
        click(navs, "切换考试科目");
        Intent next = Screen.nextStarted(main);
        assertEquals(ChildCategoryActivity.class.getName(), next.getComponent().getClassName());
        // With a known top category, switching opens the child chooser for category "1".
        assertEquals("1", ((Category) next.getParcelableExtra("currCategory")).id);
        click(navs, "设置");
        assertEquals(SettingActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
        mine.findViewById(R.id.rl_info_container).performClick();
        assertEquals(UserInfoActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());

        // the QQ the home tab stored
        Screen.idleUntil(() -> !SPUtils.getSharedStringData(main, "qq").isEmpty(), 10_000);
        click(navs, "联系客服");
        // The popup is not part of the activity's view tree, so it is fetched from the application
        // shadow as the most recent popup window.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("800012345", ((TextView) popup.getContentView().findViewById(R.id.tv_qq)).getText().toString());
    }

    @Test
    public void switchingWithoutAKnownTopCategoryOpensTheTopList() throws Exception {
        // With null top and level-2 ids there is no parent to open, so switching has to begin from
        // the top-level list.
        studying(null, null, "111", "综合素质（小学）", "1,2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab(main, "我的");
        click(fragment(main, "mineFragment").getView().findViewById(R.id.rcv_nav), "切换考试科目");
        assertEquals(CategoryActivity.class.getName(), Screen.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theUserRefreshAsksOffTheMainThreadAndBindsOnIt() throws Exception {
        UserInfo stored = loggedIn();
        // One-element arrays let the anonymous classes below record values, because locals they
        // capture must be effectively final.
        Thread[] asked = {null};
        Thread[] bound = {null};
        UserInfo[] user = {null};
        MinePresenter presenter = new MinePresenter();
        presenter.setVM(new MineContract.View() {
            @Override
            public void bindUser(UserInfo u) {
                bound[0] = Thread.currentThread();
                user[0] = u;
            }

            @Override
            public void bindMineNavs(List<MineNavItem> navs) {
            }

            @Override
            public void gotoLogin() {
            }

            @Override
            public void showLoading(String title) {
            }

            @Override
            public void stopLoading() {
            }

            @Override
            public void showErrorTip(String msg) {
            }
        }, new MineModel() {
            @Override
            public ApiResult<UserInfo> getUserByToken(String token) {
                asked[0] = Thread.currentThread();
                // Records the calling thread, then delegates to the real model so the real server
                // reply comes back.
                return super.getUserByToken(token);
            }
        });
        // Starts the refresh through the presenter wired above; the answer arrives later, so the
        // test polls until bindUser has run.
        presenter.lodeUserRequest(stored.token);
        Screen.idleUntil(() -> user[0] != null, 10_000);
        // The request must not run on the main looper's thread, while the result must be bound on
        // it.
        assertNotEquals(Looper.getMainLooper().getThread(), asked[0]);
        assertEquals(Looper.getMainLooper().getThread(), bound[0]);
        assertEquals("演示学员", user[0].name);
        assertEquals(stored.id, user[0].id);
    }

    // ---------- helpers ----------

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void answer(UserInfo user, String questionId, String isRight) throws Exception {
        // Records one answer for the user's category with answer "A"; isRight is "1" or "0" as
        // passed in.
        ApiResult<Void> result = Api.apiService().addDoQuestionRecord(null, questionId, user.id, null, isRight,
                user.categoryId, "A", user.token).execute().body();
        // The server's message becomes the failure text if the record is rejected.
        assertTrue(result.message, result.isSuccessful());
    }

    private static Fragment fragment(MainActivity main, String tag) {
        // Tab fragments are found by the tags the tests assert on; this is null when a tab has not
        // been created yet.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The tag of the one fragment shown in the tab body. */
    private static String shownFragment(MainActivity main) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only visible fragments whose tag ends in "Fragment" count, so any others in the
            // manager are ignored.
            if (!f.isHidden() && f.getTag().endsWith("Fragment")) shown.add(f.getTag());
        }
        // The list of tags is the failure message, so a case with zero or two visible tabs shows
        // which ones were found.
        assertEquals(shown.toString(), 1, shown.size());
        return shown.get(0);
    }

    private static List<String> tabTitles(Activity main) {
        List<String> out = new ArrayList<>();
        // Each TextView inside the tab layout is taken as one tab title, in layout order.
        for (TextView t : Screen.textViews(main.findViewById(R.id.tab_layout))) out.add(t.getText().toString());
        return out;
    }

    private static void clickTab(Activity main, String title) {
        for (TextView t : Screen.textViews(main.findViewById(R.id.tab_layout))) {
            // The click goes to the title's parent, the tab view that holds it; no click happens
            // if no title matches.
            if (t.getText().toString().equals(title)) ((View) t.getParent()).performClick();
        }
        // A short settle lets the fragment switch finish before the caller checks what is shown.
        Screen.settle(100);
    }

    /** The first text of each row of a list, in order (rows are scrolled to in turn). */
    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only each row's first TextView is read, so rows with extra texts still give one
            // entry each.
            out.add(Screen.textViews(Screen.row(list, i)).get(0).getText().toString());
        }
        return out;
    }

    /** Taps the row of a list that shows the text. */
    private static void click(RecyclerView list, String text) {
        // indexOf gives the first row with that exact text, or -1 when none matches, which then
        // fails with the row's name.
        int i = texts(list).indexOf(text);
        assertTrue("no row " + text, i >= 0);
        Screen.row(list, i).performClick();
    }
}
