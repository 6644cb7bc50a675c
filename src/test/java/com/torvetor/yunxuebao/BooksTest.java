/*
 * Drives the three study books (wrong questions, starred questions and practice history) from the
 * Home tab, with each test working as a new student. The records come either from practising
 * through the chapter screens or from direct API calls. The test then opens a book and walks its
 * two levels, chapter and then section, down to the question page. Assertions cover which chapters
 * and sections are listed, the counts and percentages shown, and how the page marks options. The
 * two private helpers reach a practice leaf and read an option's letter background; the other
 * helpers come from PracticeTest and Screen.
 */
package com.torvetor.yunxuebao;

import static com.torvetor.yunxuebao.PracticeTest.call;
import static com.torvetor.yunxuebao.PracticeTest.click;
import static com.torvetor.yunxuebao.PracticeTest.collected;
import static com.torvetor.yunxuebao.PracticeTest.counter;
import static com.torvetor.yunxuebao.PracticeTest.exitDialog;
import static com.torvetor.yunxuebao.PracticeTest.fromHome;
import static com.torvetor.yunxuebao.PracticeTest.icon;
import static com.torvetor.yunxuebao.PracticeTest.marshalled;
import static com.torvetor.yunxuebao.PracticeTest.newStudent;
import static com.torvetor.yunxuebao.PracticeTest.page;
import static com.torvetor.yunxuebao.PracticeTest.pick;
import static com.torvetor.yunxuebao.PracticeTest.starIs;
import static com.torvetor.yunxuebao.PracticeTest.titleBar;
import static com.torvetor.yunxuebao.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.ChildCollectActivity;
import com.torvetor.yunxuebao.ui.main.activity.ChildWrongQuestionActivity;
import com.torvetor.yunxuebao.ui.main.activity.CollectActivity;
import com.torvetor.yunxuebao.ui.main.activity.QuestionDetailActivity;
import com.torvetor.yunxuebao.ui.main.activity.QuestionLogActivity;
import com.torvetor.yunxuebao.ui.main.activity.WrongQuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8: the wrong-question book, the collection book and the practice history, from the Home tab. */
public class BooksTest extends AppTest {

    @Test
    public void aWrongAnswerFillsTheWrongQuestionBook() throws Exception {
        // A new student, so the counts asserted below, such as "1/12", reflect only this test's
        // answers.
        newStudent();
        // 教育法 has A right; 职业理念 starts with a single choice whose B is right
        QuestionDetailActivity q = practise("第二章 教育法律法规", "第1节 教育法");
        // Index 1 is B: a wrong pick here, where A is right, but a right pick in 职业理念. So only 第二章
        // reaches the book, and the test asserts 第一章 absent.
        pick(q, 1);
        exitDialog(q);
        q = practise("第一章 职业理念");
        pick(q, 1);
        exitDialog(q);

        Activity book = fromHome("错题集");
        assertTrue(book instanceof WrongQuestionActivity);
        // Waits up to 10 000 ms for the book's chapter list to load before asserting on it.
        Screen.idleUntil(() -> Screen.shows(book, "第二章 教育法律法规"), 10_000);
        // One recorded question out of the chapter's twelve.
        assertTrue(Screen.shows(book, "1/12"));
        assertFalse(Screen.shows(book, "第一章 职业理念"));
        click(book, "第二章 教育法律法规");
        Activity child = marshalled(Screen.nextStarted(book));
        assertTrue(child instanceof ChildWrongQuestionActivity);
        Screen.idleUntil(() -> Screen.shows(child, "第1节 教育法"), 10_000);
        // Only the section that got the wrong answer is listed under the chapter.
        assertFalse(Screen.shows(child, "第2节 义务教育法"));
        click(child, "第1节 教育法");
        Activity wrong = marshalled(Screen.nextStarted(child));
        // The section's page holds exactly the one wrong question, so the counter reads 1/1.
        Screen.idleUntil(() -> counter(wrong).equals("1/1"), 10_000);
        // the analysis is open at once, with the wrong pick marked
        View p = page(wrong);
        assertTrue(p.findViewById(R.id.ll_parse).isShown());
        assertFalse(p.findViewById(R.id.btn_parse).isShown());
        assertEquals("A", text(p, R.id.tv_right_answer));
        // Option 0 (A) carries the right-answer icon and option 1 (B), the wrong pick, carries the
        // error icon.
        assertEquals(R.mipmap.ic_index_selected, optionIcon(wrong, 0));
        assertEquals(R.mipmap.ic_index_error, optionIcon(wrong, 1));
    }

    @Test
    public void aStarredQuestionFillsTheCollectionBookUntilUnstarred() throws Exception {
        UserInfo user = newStudent();
        QuestionDetailActivity q = practise("第二章 教育法律法规", "第2节 义务教育法");
        // The star sits at the title bar's right; the wait for the selected icon covers the round
        // trip of the collect call.
        titleBar(q).getRightImageIv().performClick();
        Screen.idleUntil(() -> starIs(q, R.mipmap.ic_collect_selected), 10_000);
        exitDialog(q);

        Activity book = fromHome("收藏夹");
        assertTrue(book instanceof CollectActivity);
        Screen.idleUntil(() -> Screen.shows(book, "第二章 教育法律法规"), 10_000);
        click(book, "第二章 教育法律法规");
        Activity child = marshalled(Screen.nextStarted(book));
        assertTrue(child instanceof ChildCollectActivity);
        Screen.idleUntil(() -> Screen.shows(child, "第2节 义务教育法"), 10_000);
        assertFalse(Screen.shows(child, "第1节 教育法"));
        click(child, "第2节 义务教育法");
        Activity starred = marshalled(Screen.nextStarted(child));
        Screen.idleUntil(() -> counter(starred).equals("1/1"), 10_000);
        // The content check confirms the page shows the question that was starred, not just some
        // question.
        assertTrue(text(page(starred), R.id.tv_content).contains("义务教育实行收取学费"));
        assertTrue(starIs(starred, R.mipmap.ic_collect_selected));

        // Unstars from inside the book; the server's collection for section "122" must then be
        // empty.
        titleBar(starred).getRightImageIv().performClick();
        Screen.idleUntil(() -> starIs(starred, R.mipmap.ic_collect_normal), 10_000);
        // Section ids follow 120 + n, as in the loop of the paging test below, so "122" is 第2节
        // 义务教育法.
        assertTrue(collected(user, "122").isEmpty());
        // the section still listed has no question left: its star has nothing to act on
        click(child, "第2节 义务教育法");
        Activity empty = marshalled(Screen.nextStarted(child));
        // The star is tapped only once the loading dialog closes, so the page has finished its
        // empty load.
        Screen.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000);
        titleBar(empty).getRightImageIv().performClick();
        // A star tap on a page with no question must not collect anything again.
        assertTrue(collected(user, "122").isEmpty());
        Activity again = fromHome("收藏夹");
        Screen.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000);
        // Reopened from Home, the book loads afresh and lists no chapter at all.
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rcv_collect)).getAdapter().getItemCount());
    }

    @Test
    public void aPractisedQuestionFillsTheHistory() throws Exception {
        newStudent();
        QuestionDetailActivity q = practise("第二章 教育法律法规", "第1节 教育法");
        // Index 0 is A, the right answer for 教育法, so the history records a correct answer.
        pick(q, 0);
        exitDialog(q);

        Activity history = fromHome("练习历史");
        assertTrue(history instanceof QuestionLogActivity);
        Screen.idleUntil(() -> Screen.shows(history, "第二章 教育法律法规"), 10_000);
        assertTrue(Screen.shows(history, "1/12"));
        // 1 of 12 is 0.0833…, shown to one decimal as 8.3%.
        assertTrue(Screen.shows(history, "8.3%"));
        click(history, "第二章 教育法律法规");
        Activity child = marshalled(Screen.nextStarted(history));
        // Both levels of the history are QuestionLogActivity; the chapter level and the section
        // level share the class.
        assertTrue(child instanceof QuestionLogActivity);
        Screen.idleUntil(() -> Screen.shows(child, "第1节 教育法"), 10_000);
        assertFalse(Screen.shows(child, "第2节 义务教育法"));
        click(child, "第1节 教育法");
        Activity logged = marshalled(Screen.nextStarted(child));
        Screen.idleUntil(() -> counter(logged).equals("1/1"), 10_000);
        assertTrue(text(page(logged), R.id.tv_content).contains("教育基本法"));
        assertEquals(R.mipmap.ic_index_selected, optionIcon(logged, 0));
        assertEquals(R.mipmap.ic_index_normal, optionIcon(logged, 1));
        // Unlike the wrong-question book, the history keeps the analysis behind its button.
        assertTrue(page(logged).findViewById(R.id.btn_parse).isShown());
    }

    @Test
    public void subChaptersOfTheBooksComeTenToAPage() throws Exception {
        UserInfo user = newStudent();
        // a wrong answer and a star in each of the twelve sections of 第二章
        for (int i = 1; i <= 12; i++) {
            // i = 1 gives question "1021" in section "121", and i = 12 gives "1032" in "132": one
            // question in each of the twelve sections.
            String id = String.valueOf(1020 + i), chapter = String.valueOf(120 + i);
            call(Api.apiService().addDoQuestionRecord(null, id, user.id, chapter, "0", "111", "X", user.token));
            call(Api.apiService().questionCollect(id, user.id, "111", "1", chapter, user.token));
        }
        for (Class<? extends Activity> book : java.util.List.of(WrongQuestionActivity.class, CollectActivity.class,
                QuestionLogActivity.class)) {
            // Each book is built directly rather than from Home; all three rest on the records
            // made above.
            Activity top = Robolectric.buildActivity(book).setup().get();
            Screen.idleUntil(() -> Screen.shows(top, "第二章 教育法律法规"), 10_000);
            click(top, "第二章 教育法律法规");
            Activity child = marshalled(Screen.nextStarted(top));
            // The history's section list uses a different view id from the other two books.
            RecyclerView rows = child.findViewById(book == QuestionLogActivity.class ? R.id.rcv_question_log : R.id.rcv_section);
            // The first page holds ten rows of the twelve sections.
            Screen.idleUntil(() -> rows.getAdapter().getItemCount() == 10, 10_000);
            // Scrolling far past the end reaches the last row, and the next page is then waited
            // for.
            rows.scrollBy(0, 100_000);
            // The second page appends the remaining two rows.
            Screen.idleUntil(() -> rows.getAdapter().getItemCount() == 12, 10_000);
            rows.scrollToPosition(0);
            // Back at the top, the first section is still there, so the second page was appended
            // rather than replacing the first.
            Screen.idleUntil(() -> Screen.shows(child, "第1节 教育法"), 10_000);
        }
    }

    /** Opens 章节练习 from Home and taps down the chapters to a leaf; returns its questions. */
    private static QuestionDetailActivity practise(String... chapters) {
        Activity screen = fromHome("章节练习");
        for (String chapter : chapters) {
            // The lambda needs an effectively final copy, because screen is reassigned on each
            // pass.
            Activity shown = screen;
            Screen.idleUntil(() -> Screen.shows(shown, chapter), 10_000);
            click(shown, chapter);
            screen = marshalled(Screen.nextStarted(shown));
        }
        Activity questions = screen;
        // The leaves used here hold either 1 question or 6 questions, so the counter ending in one
        // of those means the page has loaded.
        Screen.idleUntil(() -> counter(questions).endsWith("/1") || counter(questions).endsWith("/6"), 10_000);
        return (QuestionDetailActivity) questions;
    }

    /** The background of an option's letter on the choice page shown. */
    private static int optionIcon(Activity questions, int option) {
        // Reads the option list of the page currently shown in the pager.
        ListView options = page(questions).findViewById(R.id.lv_question_option);
        // getChildAt counts only the list's attached rows, so index equals option only while every
        // option is on screen.
        return icon(options.getChildAt(option).findViewById(R.id.tv_option_index));
    }
}
