/*
 * Drives the chapter-practice and past-paper flows through real screens under Robolectric, with
 * each test registering a fresh account against the test server so its practice log,
 * wrong-question book and collection book start empty. Screens are reached by tapping visible
 * text, and each started intent is round-tripped through a Parcel before the next screen is opened
 * from it. Assertions cover what the screens show and also what the server recorded, read back
 * through the same API the app uses. The static helpers at the bottom form the shared vocabulary
 * (tap, pick, confirm, read counter, query logs) that the tests chain in a fixed order: open, wait
 * for data, act, then check the screen or server.
 */
package com.torvetor.yunxuebao;

import static com.torvetor.yunxuebao.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.Question;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.AnswerReportActivity;
import com.torvetor.yunxuebao.ui.main.activity.AnswerSheetActivity;
import com.torvetor.yunxuebao.ui.main.activity.ChildChapterActivity;
import com.torvetor.yunxuebao.ui.main.activity.CourseListActivity;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.main.activity.ParseQuestionDetailActivity;
import com.torvetor.yunxuebao.ui.main.activity.QuestionDetailActivity;
import com.torvetor.yunxuebao.ui.main.activity.TestDetailActivity;
import com.torvetor.yunxuebao.ui.main.adapter.QuestionFragmentStateAdapter;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

/** Issue 7: chapter practice, papers, the answer sheet and the report, through the real screens. */
public class PracticeTest extends AppTest {
    /**
     * Shared across every test in the run, so each registration gets a distinct mobile: the first
     * call to newStudent yields 13900000001, the next 13900000002.
     */
    private static final AtomicInteger MOBILES = new AtomicInteger();
    /**
     * Title of the free paper; tests find its row by this exact text and expect the detail screen
     * to repeat it.
     */
    private static final String PAPER = "2019年上半年《综合素质》真题";

    /**
     * A chapter row either asks to buy, opens a paged sub-chapter list, or goes straight to its
     * questions; a sub-chapter row either shows the contact popup or opens its questions.
     */
    @Test
    public void chaptersOpenSubChaptersQuestionsOrTheBuyDialog() throws Exception {
        newStudent();
        Activity chapters = fromHome("章节练习");
        Screen.idleUntil(() -> Screen.shows(chapters, "第一章 职业理念"), 10_000);
        // "0/6" is the first chapter's progress: no question of its six practised yet for a new
        // account.
        assertTrue(Screen.shows(chapters, "0/6"));

        // a locked chapter asks to buy, and 去购买 lists the courses that open it
        click(chapters, "第三章 文化素养");
        // confirm taps the positive button, which is what starts the course list captured on the
        // next line.
        assertEquals("亲，您还没有购买相关课程哦", confirm());
        Activity courses = marshalled(Screen.nextStarted(chapters));
        assertTrue(courses instanceof CourseListActivity);
        Screen.idleUntil(() -> Screen.shows(courses, "综合素质全程班"), 10_000);
        // The list is filtered to the courses that unlock this chapter, so an unrelated course
        // must be absent.
        assertFalse(Screen.shows(courses, "写作专项班"));

        // sub-chapters come 10 to a page, the next on scrolling, and earlier ones stay
        click(chapters, "第二章 教育法律法规");
        Activity child = marshalled(Screen.nextStarted(chapters));
        RecyclerView rows = child.findViewById(R.id.rcv_section);
        Screen.idleUntil(() -> rows.getAdapter().getItemCount() == 10, 10_000);
        // Scrolling far past the end reaches the last row, which is what requests the second page;
        // the total grows from 10 to 12 rather than being replaced by 2.
        rows.scrollBy(0, 100_000);
        Screen.idleUntil(() -> rows.getAdapter().getItemCount() == 12, 10_000);
        rows.scrollToPosition(11);
        Screen.idleUntil(() -> Screen.shows(child, "第11节 教师职业道德规范"), 10_000);

        // a locked sub-chapter shows the QQ popup; a leaf (still on the list) opens its questions
        click(child, "第11节 教师职业道德规范");
        // The popup is not a dialog, so it is read from the application shadow rather than
        // ShadowDialog.
        PopupWindow qq = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(qq.isShowing());
        assertEquals("800012345", ((TextView) qq.getContentView().findViewById(R.id.tv_qq)).getText().toString());
        qq.dismiss();
        // find only matches views that are shown, so the list is scrolled back until the first row
        // is laid out again.
        rows.scrollToPosition(0);
        Screen.idleUntil(() -> Screen.shows(child, "第1节 教育法"), 10_000);
        click(child, "第1节 教育法");
        QuestionDetailActivity questions = marshalled(Screen.nextStarted(child));
        Screen.idleUntil(() -> counter(questions).equals("1/1"), 10_000);
        assertTrue(Screen.shows(questions, "我国的教育基本法是"));
    }

    /**
     * Returning to the sub-chapter list after practice must drop the extra pages and reload page
     * one, so the progress shown is current and the rows are not duplicated.
     */
    @Test
    public void afterPractisingASubChapterItsListReloadsFromTheFirstPage() throws Exception {
        newStudent();
        Activity chapters = fromHome("章节练习");
        Screen.idleUntil(() -> Screen.shows(chapters, "第二章 教育法律法规"), 10_000);
        click(chapters, "第二章 教育法律法规");
        // Built through a controller so the list screen can later be paused and resumed, as
        // happens when the question screen above it closes.
        ActivityController<ChildChapterActivity> controller =
                Robolectric.buildActivity(ChildChapterActivity.class, Screen.nextStarted(chapters)).setup();
        RecyclerView rows = controller.get().findViewById(R.id.rcv_section);
        Screen.idleUntil(() -> rows.getAdapter().getItemCount() == 10, 10_000);
        rows.scrollBy(0, 100_000);
        Screen.idleUntil(() -> rows.getAdapter().getItemCount() == 12, 10_000);

        rows.scrollToPosition(0);
        Screen.idleUntil(() -> Screen.shows(controller.get(), "第3节 教师法"), 10_000);
        click(controller.get(), "第3节 教师法");
        QuestionDetailActivity q = marshalled(Screen.nextStarted(controller.get()));
        Screen.idleUntil(() -> counter(q).equals("1/1"), 10_000);
        pick(q, 1);
        exitDialog(q);
        // Pause then resume is what makes the list fetch again; without it the row would keep its
        // old progress.
        controller.pause().resume();
        // Row 2 is 第3节 教师法; its progress turning to 1/1 shows the fresh data arrived.
        Screen.idleUntil(() -> text(Screen.row(rows, 2), R.id.tv_schedule).equals("1/1"), 10_000);
        // A count of 10, not 12, shows the list restarted at page one instead of appending.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100_000);
        Screen.idleUntil(() -> rows.getAdapter().getItemCount() == 12, 10_000);
        // After paging again the 12th row is the last sub-chapter, so the reload left no duplicate
        // or missing rows.
        assertEquals("第12节 综合练习", text(Screen.row(rows, 11), R.id.tv_section_name));
    }

    /**
     * Walks one chapter's six questions, one per type, checking each type's input, the star, what
     * the server logs on leaving a page, and that a reopened chapter restores answers and
     * position.
     */
    @Test
    public void questionsOfEveryTypeAreAnsweredSentStarredAndKeptOnExit() throws Exception {
        UserInfo user = newStudent();
        Activity chapters = fromHome("章节练习");
        Screen.idleUntil(() -> Screen.shows(chapters, "第一章 职业理念"), 10_000);
        click(chapters, "第一章 职业理念");
        QuestionDetailActivity q = marshalled(Screen.nextStarted(chapters));
        // "1/6" is position over total; the first chapter holds six questions, indexes 0 to 5.
        Screen.idleUntil(() -> counter(q).equals("1/6"), 10_000);
        assertEquals("第一章 职业理念", titleBar(q).getTitleTv().getText().toString());

        // 0 single choice, with the analysis the chapter mode offers
        assertEquals("单选题", text(page(q), R.id.tv_name));
        // Option 1 is B, the right answer, so no wrong-book entry is expected for 1001.
        pick(q, 1);
        page(q).findViewById(R.id.btn_parse).performClick();
        assertTrue(page(q).findViewById(R.id.ll_parse).isShown());
        assertEquals("B", text(page(q), R.id.tv_right_answer));
        // the star collects and uncollects
        titleBar(q).getRightImageIv().performClick();
        Screen.idleUntil(() -> starIs(q, R.mipmap.ic_collect_selected), 10_000);
        // Collection is checked on the server, keyed by chapter "101", not only by the star icon.
        assertEquals(List.of("1001"), collected(user, "101"));
        titleBar(q).getRightImageIv().performClick();
        Screen.idleUntil(() -> starIs(q, R.mipmap.ic_collect_normal), 10_000);
        assertEquals(List.of(), collected(user, "101"));

        // 1 multiple choice: A and C are right; leaving the page sends it as right
        q.next();
        assertEquals("2/6", counter(q));
        pick(q, 0);
        pick(q, 2);
        q.next();
        // 2 multiple choice: A, B and D are right, A and D alone are wrong; a swipe leaves it too
        pick(q, 0);
        pick(q, 3);
        ((ViewPager) q.findViewById(R.id.vp_question)).setCurrentItem(3);
        assertEquals("4/6", counter(q));
        // Three pages have been left, so three log entries; only 1003 is wrong because A|D misses
        // B.
        Screen.idleUntil(() -> logged(user, "101").size() == 3, 10_000);
        assertEquals(List.of("1003"), wrong(user, "101"));

        // 3 fill-in, two blanks, the second left empty
        blank(q, 0).setText("受教育者");
        q.next();
        // 4 short answer
        ((TextView) page(q).findViewById(R.id.et_answer)).setText("复杂性、创造性");
        // Going back and forward again must not lose the short answer typed on page 4.
        q.previous();
        assertEquals("4/6", counter(q));
        q.next();
        q.next();
        // 5 true/false: 对 is right, 错 is picked
        assertEquals("6/6", counter(q));
        // Picking 错 on a question whose answer is 对 records "0" and adds 1006 to the wrong book.
        page(q).findViewById(R.id.ll_false_container).performClick();
        page(q).findViewById(R.id.btn_parse).performClick();
        assertEquals("对", text(page(q), R.id.tv_right_answer));

        // leaving through the dialog keeps the answers and where the user was
        assertEquals("确定退出练习？", exitDialog(q));
        assertTrue(q.isFinishing());
        // Leaving through the dialog sends the answer of the last page too, bringing the log to
        // six entries.
        Screen.idleUntil(() -> logged(user, "101").size() == 6, 10_000);
        // Multiple answers are joined by "|" in option order, a true/false pick is "1" or "0", and
        // typed text is sent as entered.
        assertEquals("{1001=B, 1002=A|C, 1003=A|D, 1004=受教育者|, 1005=复杂性、创造性, 1006=0}",
                logged(user, "101").toString());
        // Fill-in and short answer are never judged wrong, so only 1003 and 1006 land in the wrong
        // book.
        assertEquals(List.of("1003", "1006"), wrong(user, "101"));

        click(chapters, "第一章 职业理念");
        QuestionDetailActivity again = marshalled(Screen.nextStarted(chapters));
        // The chapter reopens on the page where the user left, here the last of six.
        Screen.idleUntil(() -> counter(again).equals("6/6"), 10_000);
        assertEquals("0", answer(again, 5));
        assertEquals("复杂性、创造性", answer(again, 4));
        ViewPager pager = again.findViewById(R.id.vp_question);
        pager.setCurrentItem(3);
        // settle lets the pager build the page at the new position before its blanks are read.
        Screen.settle(0);
        assertEquals("受教育者", blank(again, 0).getText().toString());
        assertEquals("", blank(again, 1).getText().toString());
        pager.setCurrentItem(1);
        Screen.settle(0);
        assertEquals("A|C", answer(again, 1));
        // the restored picks stay picked when one more is tapped
        pick(again, 3);
        // Tapping D adds it to the restored A and C instead of replacing them, so the saved picks
        // are live selections, not only drawn state.
        assertEquals("A|C|D", answer(again, 1));
    }

    /**
     * After the screen is rebuilt, its pages are still reachable and what is typed on them still
     * reaches the server.
     */
    @Test
    public void aQuestionScreenBuiltAgainShowsItsPagesAndTakesTheirAnswers() throws Exception {
        UserInfo user = newStudent();
        Activity chapters = fromHome("章节练习");
        Screen.idleUntil(() -> Screen.shows(chapters, "第一章 职业理念"), 10_000);
        click(chapters, "第一章 职业理念");
        ActivityController<QuestionDetailActivity> controller =
                Robolectric.buildActivity(QuestionDetailActivity.class, Screen.nextStarted(chapters)).setup();
        Screen.idleUntil(() -> counter(controller.get()).equals("1/6"), 10_000);
        ((ViewPager) controller.get().findViewById(R.id.vp_question)).setCurrentItem(4);
        Screen.settle(0);

        // turned, the screen is built again around the short answer page it showed
        QuestionDetailActivity q = controller.recreate().get();
        // The rebuilt screen shows "1/6"; the test then pages to the short answer itself.
        Screen.idleUntil(() -> counter(q).equals("1/6"), 10_000);
        ((ViewPager) q.findViewById(R.id.vp_question)).setCurrentItem(4);
        Screen.settle(0);
        assertEquals("简答题", text(page(q), R.id.tv_name));
        ((TextView) page(q).findViewById(R.id.et_answer)).setText("复杂性");
        q.next();
        // The answer of the rebuilt screen's page reaches the server log once that page is left.
        Screen.idleUntil(() -> "复杂性".equals(logged(user, "101").get("1005")), 10_000);
    }

    /**
     * A locked paper asks to buy; a free paper shows its detail before first practice and its
     * questions directly afterwards, resuming where the user stopped.
     */
    @Test
    public void papersOpenTheirDetailOrTheQuestionsOrTheBuyDialog() throws Exception {
        UserInfo user = newStudent();
        // The participant count is read before anything is done, so the detail screen can be
        // checked against the server's value.
        int people = call(Api.apiService().queryTestDetail("201", user.token)).peopleNumber;
        Activity papers = fromHome("历年真题");
        Screen.idleUntil(() -> Screen.shows(papers, PAPER), 10_000);
        assertTrue(Screen.shows(papers, "本试卷共3题"));

        click(papers, "2020年《综合素质》真题");
        assertEquals("亲，您还没有购买相关课程哦", confirm());
        Intent buy = Screen.nextStarted(papers);
        assertEquals(CourseListActivity.class.getName(), buy.getComponent().getClassName());
        // The buy intent carries the id that the course list filters by.
        assertEquals("190", buy.getStringExtra("sourceId"));

        // a free paper without history shows its detail first
        click(papers, PAPER);
        TestDetailActivity detail = marshalled(Screen.nextStarted(papers));
        Screen.idleUntil(() -> Screen.shows(detail, PAPER), 10_000);
        // text is called on the decor view, as the helper takes a View rather than an Activity.
        assertEquals("" + people, text(detail.getWindow().getDecorView(), R.id.tv_people_count));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.ll_diff_container)).getChildCount());
        click(detail, "开始答题");
        QuestionDetailActivity q = marshalled(Screen.nextStarted(detail));
        Screen.idleUntil(() -> counter(q).equals("1/3"), 10_000);
        // The analysis button is hidden in paper mode, unlike the chapter mode above.
        assertFalse(page(q).findViewById(R.id.btn_parse).isShown());
        // Option 2 is C; exiting after next() saves it and leaves the position on page 2.
        pick(q, 2);
        q.next();
        exitDialog(q);
        detail.finish();

        // opened by the paper's id alone, it shows the same detail and questions
        TestDetailActivity.startAction(papers, "201");
        TestDetailActivity byId = marshalled(Screen.nextStarted(papers));
        Screen.idleUntil(() -> Screen.shows(byId, PAPER), 10_000);
        click(byId, "开始答题");
        QuestionDetailActivity fromId = marshalled(Screen.nextStarted(byId));
        // "2/3" shows the position saved by the earlier exit is restored here too.
        Screen.idleUntil(() -> counter(fromId).equals("2/3"), 10_000);
        byId.finish();

        // once practised it opens the questions at once, where the user left
        click(papers, PAPER);
        QuestionDetailActivity again = marshalled(Screen.nextStarted(papers));
        Screen.idleUntil(() -> counter(again).equals("2/3"), 10_000);
        assertEquals("C", answer(again, 0));
    }

    /**
     * Answers all three paper questions, checks the answer sheet, hands the paper in, then checks
     * the report figures and both analysis screens.
     */
    @Test
    public void theSheetHandsThePaperInAndTheReportCountsAndOpensTheAnalysis() throws Exception {
        UserInfo user = newStudent();
        int people = call(Api.apiService().queryTestDetail("201", user.token)).peopleNumber;
        Activity papers = fromHome("历年真题");
        Screen.idleUntil(() -> Screen.shows(papers, PAPER), 10_000);
        click(papers, PAPER);
        Activity detail = marshalled(Screen.nextStarted(papers));
        Screen.idleUntil(() -> Screen.shows(detail, "开始答题"), 10_000);
        click(detail, "开始答题");
        QuestionDetailActivity q = marshalled(Screen.nextStarted(detail));
        Screen.idleUntil(() -> counter(q).equals("1/3"), 10_000);

        // C is right: A is wrong
        pick(q, 0);
        // After one answer the sheet marks only the first cell as answered.
        click(q, "答题卡");
        AnswerSheetActivity sheet = marshalled(Screen.nextStarted(q));
        assertEquals(List.of(true, false, false), answered(sheet));
        sheet.finish();
        // A and B are right, picked in the other order; 错 is right, 对 is picked
        q.next();
        pick(q, 1);
        pick(q, 0);
        q.next();
        page(q).findViewById(R.id.ll_true_container).performClick();
        // next() on the last page opens the answer sheet, captured on the following line.
        q.next();
        AnswerSheetActivity full = marshalled(Screen.nextStarted(q));
        assertEquals(List.of(true, true, true), answered(full));

        click(full, "交卷");
        AnswerReportActivity report = marshalled(Screen.nextStarted(full));
        // The hand-in is confirmed on the server by the paper's participant count rising by
        // exactly one.
        Screen.idleUntil(() -> call(Api.apiService().queryTestDetail("201", user.token)).peopleNumber == people + 1, 10_000);
        View r = report.getWindow().getDecorView();
        assertEquals("1", text(r, R.id.tv_right_count));
        assertEquals("2", text(r, R.id.tv_error_count));
        // One right of three: 1 / 3 = 0.333, shown to one decimal as 33.3%.
        assertEquals("33.3%", text(r, R.id.tv_right_rate));

        click(report, "错题解析");
        Activity wrong = marshalled(Screen.nextStarted(report));
        // Two questions are wrong, so the wrong-only analysis pages over two.
        assertEquals("1/2", counter(wrong));
        assertTrue(text(page(wrong), R.id.tv_content).contains("一视同仁"));
        assertTrue(page(wrong).findViewById(R.id.ll_parse).isShown());
        assertEquals("C", text(page(wrong), R.id.tv_right_answer));

        click(report, "全部解析");
        Activity all = marshalled(Screen.nextStarted(report));
        assertEquals("1/3", counter(all));
        // a swipe moves the counter, and the star then acts on the question shown
        ViewPager pager = all.findViewById(R.id.vp_question);
        pager.setCurrentItem(2);
        Screen.settle(0);
        assertEquals("3/3", counter(all));
        page(all).findViewById(R.id.btn_parse).performClick();
        assertEquals("错", text(page(all), R.id.tv_right_answer));
        // In analysis the right option (错) is drawn checked and the user's wrong pick (对) drawn as
        // an error.
        assertEquals(R.mipmap.ic_radio_checked, icon(page(all), R.id.iv_false));
        assertEquals(R.mipmap.ic_radio_error, icon(page(all), R.id.iv_true));
        titleBar(all).getRightImageIv().performClick();
        Screen.idleUntil(() -> starIs(all, R.mipmap.ic_collect_selected), 10_000);
        for (Question question : call(Api.apiService().queryQuestionsByProductId(user.id, "201", "190", user.token)).questionList) {
            // Only 2013, the question on the page swiped to, is collected; every other question's
            // flag stays 0.
            assertEquals(question.id, question.id.equals("2013") ? 1 : 0, question.collectFlag);
        }

        // a question of a type that has no page is not counted or paged to
        ArrayList<CommonQuestion> listed = new ArrayList<>(questionsOf("101").subList(0, 2));
        listed.get(1).getQuestionType().setType("9");
        ParseQuestionDetailActivity.startAction(report, listed, new Product());
        ParseQuestionDetailActivity one = marshalled(Screen.nextStarted(report));
        // The unknown type is dropped from both the total and paging, so next() stays on "1/1".
        assertEquals("1/1", counter(one));
        one.next();
        assertEquals("1/1", counter(one));
    }

    /**
     * Checks isRight directly on the beans, without a screen.
     */
    @Test
    public void eachQuestionTypeIsJudged() throws Exception {
        Map<String, CommonQuestion> q = new HashMap<>();
        for (CommonQuestion question : questionsOf("101", "122")) q.put(question.getQuestionId(), question);
        // 0 single choice (B), 1 multiple choice (A, C), 2 multiple choice (A, B, D): every right
        // option and nothing else, in any order; no answer is not right
        assertJudged(q.get("1001"), "B", true, "A", false, "", false, null, false);
        assertJudged(q.get("1002"), "A|C", true, "C|A", true, "A", false, "A|B", false, "A|B|C", false);
        assertJudged(q.get("1003"), "D|B|A", true, "A|B", false, "A|B|C|D", false);
        // 3 fill-in and 4 short answer are not judged
        assertJudged(q.get("1004"), "x|y", true, "", true);
        assertJudged(q.get("1005"), "随便", true);
        // 5 true/false: "1" is 对, "0" is 错
        assertJudged(q.get("1006"), "1", true, "0", false);
        // 1022 is a true/false whose answer is 错, so "0" is right there.
        assertJudged(q.get("1022"), "0", true, "1", false);
    }

    @Test
    public void theReportCountsAnsweredQuestionsAndRatesThemOverAll() throws Exception {
        // Seven questions: the six of chapter 101 followed by the first of 122.
        ArrayList<CommonQuestion> questions = questionsOf("101", "122");
        // right, right, wrong, then four unanswered (the last a true/false whose answer is 错)
        String[] answers = {"B", "C|A", "A|B", "", null, "", null};
        for (int i = 0; i < answers.length; i++) questions.get(i).setUserLocalAnswer(answers[i]);
        Product paper = new Product();
        paper.id = "201";
        paper.name = PAPER;
        // A bare activity is enough to launch the report with a prepared list.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerReportActivity.startAction(from, paper, questions);
        AnswerReportActivity report = marshalled(Screen.nextStarted(from));
        View r = report.getWindow().getDecorView();
        assertEquals("2", text(r, R.id.tv_right_count));
        assertEquals("1", text(r, R.id.tv_error_count));
        // The rate divides by all seven questions, answered or not: 2 / 7 = 0.2857, shown as
        // 28.6%.
        assertEquals("28.6%", text(r, R.id.tv_right_rate));
        RecyclerView cells = report.findViewById(R.id.rcv_answer);
        int[] expected = {R.mipmap.ic_index_selected, R.mipmap.ic_index_selected, R.mipmap.ic_index_error,
                R.mipmap.ic_index_normal, R.mipmap.ic_index_normal, R.mipmap.ic_index_normal, R.mipmap.ic_index_normal};
        for (int i = 0; i < expected.length; i++) {
            // Cell colours follow the same verdicts: right and wrong answers marked, the four
            // unanswered left normal.
            assertEquals("cell " + (i + 1), expected[i], icon(cells.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_index)));
        }
        click(report, "错题解析");
        Activity wrong = marshalled(Screen.nextStarted(report));
        assertEquals("1/1", counter(wrong));
        assertTrue(text(page(wrong), R.id.tv_content).contains("教师职业角色"));

        // with nothing wrong there is nothing to open
        questions.get(2).setUserLocalAnswer("");
        AnswerReportActivity.startAction(from, paper, questions);
        AnswerReportActivity allRight = marshalled(Screen.nextStarted(from));
        assertEquals("0", text(allRight.getWindow().getDecorView(), R.id.tv_error_count));
        click(allRight, "错题解析");
        assertEquals("暂时没有错题哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(allRight).getNextStartedActivity());
    }

    // ---------- shared with BooksTest ----------

    /** Registers a new account (so each test starts with empty books) and studies 综合素质（小学）. */
    static UserInfo newStudent() throws Exception {
        String mobile = "139" + String.format("%08d", MOBILES.incrementAndGet());
        Api.apiService().sendCode(mobile, 0).execute();
        // The code is read back from the test server for the number it was just sent to, so
        // registration needs sendCode first.
        ApiResult<LoginInfo> result = Api.apiService().register(mobile, "secret1", server.smsCode(mobile, 0))
                .execute().body();
        UserInfo user = new UserInfo();
        user.token = result.object.token;
        user.id = result.object.memberInfo.sysLogin.id;
        user.firstCategoryId = "1";
        user.secondCategoryId = "11";
        user.categoryId = "111";
        user.categoryName = "综合素质（小学）";
        user.categoryType = "1,2";
        LoginUserUtils.setLoginUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Starts the app and taps a column of the Home tab; returns the screen it opens. */
    static <A extends Activity> A fromHome(String column) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView columns = main.findViewById(R.id.rcv_column);
        // the lower row of the grid may need a scroll on a small screen
        Screen.idleUntil(() -> {
            if (Screen.shows(main, column)) return true;
            columns.scrollBy(0, 100);
            return false;
        }, 10_000);
        click(main, column);
        return marshalled(Screen.nextStarted(main));
    }

    /** Taps the clickable view that holds the shown text. */
    static void click(Activity activity, String text) {
        // The text is matched on a TextView, which often has no listener itself, so the loop
        // climbs to the nearest clickable ancestor.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // settle lets posted work after the click run before the caller inspects the result.
        Screen.settle(0);
    }

    /**
     * Depth-first search from v for the first shown TextView whose text equals the given text
     * exactly; views that are not shown are skipped, so rows off screen are not found.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads the position counter as "current/total", e.g. "2/6".
     */
    static String counter(Activity questions) {
        return ((TextView) questions.findViewById(R.id.tv_schedule)).getText().toString();
    }

    /** The view of the question page the pager shows. */
    static View page(Activity questions) {
        ViewPager pager = questions.findViewById(R.id.vp_question);
        // The adapter is asked for the fragment at the current position and that fragment's view
        // is returned.
        return ((QuestionFragmentStateAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Taps an option of the choice page shown. */
    static void pick(Activity questions, int option) {
        ListView options = page(questions).findViewById(R.id.lv_question_option);
        // A row view is built from the adapter for the option, so a row that is not laid out can
        // still be tapped; position and id are both the option index.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
    }

    /** Taps the positive button of the dialog shown; returns its title, or its message when it has none. */
    static String confirm() {
        // Reads the latest dialog shown; it must be an appcompat AlertDialog and must be showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The appcompat title view exists even without a title, so it is used only if it is shown;
        // otherwise the message is returned.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        String text = title != null && title.isShown() ? title.getText().toString()
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The text is read before the click, as the click dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle(0);
        return text;
    }

    static TitleBar titleBar(Activity activity) {
        return activity.findViewById(R.id.title_bar);
    }

    /**
     * Compares the resource the star's drawable was created from, since drawables themselves are
     * not comparable.
     */
    static boolean starIs(Activity questions, int mipmap) {
        return shadowOf(titleBar(questions).getRightImageIv().getDrawable()).getCreatedFromResId() == mipmap;
    }

    /** The local answer of the question on a page. */
    static String answer(Activity questions, int index) {
        ViewPager pager = questions.findViewById(R.id.vp_question);
        // Reads the answer held in the page's data, not in its views, so it works for pages not
        // currently shown.
        return ((QuestionFragmentStateAdapter) pager.getAdapter()).getFragmentData(index).getUserLocalAnswer();
    }

    /** The input of a fill-in blank on the page shown. */
    static EditText blank(Activity questions, int index) {
        ListView blanks = page(questions).findViewById(R.id.lv_question_option);
        // The blank is located by child index of the list on the page shown.
        return blanks.getChildAt(index).findViewById(R.id.et_answer);
    }

    /** The server's practice log of a chapter: question id to the answer sent. */
    static Map<String, String> logged(UserInfo user, String chapterId) {
        // LinkedHashMap keeps the server's order, so the map's toString can be compared as one
        // string.
        Map<String, String> out = new LinkedHashMap<>();
        call(Api.apiService().queryLogQuestions(chapterId, user.id, user.token)).forEach(q -> out.put(q.id, q.logAnswer));
        return out;
    }

    /** The ids of a chapter's questions in the server's wrong-question book, and in its collection book. */
    static List<String> wrong(UserInfo user, String chapterId) {
        List<String> out = new ArrayList<>();
        call(Api.apiService().queryWrongQuestions(chapterId, user.id, user.token)).forEach(q -> out.add(q.id));
        return out;
    }

    static List<String> collected(UserInfo user, String chapterId) {
        List<String> out = new ArrayList<>();
        call(Api.apiService().queryCollectQuestions(chapterId, user.id, user.token)).forEach(q -> out.add(q.id));
        return out;
    }

    /**
     * Runs the request synchronously, fails with the server's message unless the code is 0, and
     * turns IOException into AssertionError so callers inside lambdas need not declare it.
     */
    static <T> T call(Call<ApiResult<T>> request) {
        try {
            ApiResult<T> result = request.execute().body();
            assertEquals(result.message, 0, result.code);
            return result.object;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves the question screen through its back arrow and the dialog; returns the dialog's title. */
    static String exitDialog(Activity questions) {
        titleBar(questions).getLeftBackImageTv().performClick();
        return confirm();
    }

    /** For each cell of the answer sheet: whether it is drawn as answered. */
    static List<Boolean> answered(Activity sheet) {
        RecyclerView cells = sheet.findViewById(R.id.rcv_answer_sheet);
        Screen.settle(0);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            TextView cell = cells.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_index);
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            out.add(icon(cell) == R.mipmap.ic_index_selected);
        }
        return out;
    }

    /**
     * Resource id of the drawable in the ImageView with the given id under root.
     */
    static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Resource id of the view's background, used by answer cells that show their state as a
     * background.
     */
    static int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Sets each answer in turn on the same question and compares isRight with the boolean that
     * follows it; the cast keeps null answers allowed.
     */
    private static void assertJudged(CommonQuestion question, Object... answersAndVerdicts) {
        for (int i = 0; i < answersAndVerdicts.length; i += 2) {
            question.setUserLocalAnswer((String) answersAndVerdicts[i]);
            assertEquals(answersAndVerdicts[i] + " to " + question.getQuestionId(), answersAndVerdicts[i + 1], question.isRight());
        }
    }

    /** Starts the screen an intent names, with the intent marshalled as Android does between screens. */
    static <A extends Activity> A marshalled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras class loader is set so the app's bean classes can be found when the copy's
        // extras are unpacked.
        copy.setExtrasClassLoader(PracticeTest.class.getClassLoader());
        return Screen.open(copy);
    }

    /** A new user's questions of some chapters, as the chapter screen takes them. */
    private static ArrayList<CommonQuestion> questionsOf(String... chapters) throws Exception {
        UserInfo user = newStudent();
        ArrayList<CommonQuestion> out = new ArrayList<>();
        for (String chapter : chapters) {
            for (Question question : call(Api.apiService().queryQuestionsByChapterId(user.id, chapter, user.token)).questionList) {
                out.add(question.convert(true));
            }
        }
        return out;
    }
}
