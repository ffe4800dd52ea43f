/*
 * Walks the exam flow against the test server: finding exam 3 in the exam list, the registration
 * prompt and price, free registration, taking the exam through a hand-in dialog, resuming a
 * started exam, and the wrong-answer card. writeExam stores the exam and its two questions and
 * signs in. takeExam marks the exam bought, answers both questions, confirms the hand-in and
 * returns the result screen. answer waits for a question, binds the options list and taps one.
 * Each right answer is worth 50, so one right answer gives 50 and two give 100.
 */
package com.weibo.wbalk.course;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.CollegeListActivity;
import com.weibo.wbalk.mvp.ui.activity.CollegePurchaseActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamIntroductionActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamListActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamNewActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamResultActivity;
import com.weibo.wbalk.mvp.ui.activity.ExamWelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends CourseTestCase {

    /** Exam 3: two single-choice questions of 50 points, the right answers options 1 and 2; 60 passes. */
    private void writeExam(int price) {
        // chance 1 is the single attempt the intro later reports as remaining.
        server.store().put("college_exam", "{\"id\": 3, \"name\": \"营销认证\", \"status\": 1, \"price\": " + price + ", \"chance\": 1,"
                + " \"duration\": 30, \"question_paper\": 2, \"score_total\": 100, \"score_pass\": 60}");
        for (int i = 1; i <= 2; i++) {
            // Question i's right answer is option value i, so question 1 wants value 1 at position
            // 0 and question 2 wants value 2 at position 1.
            server.store().put("college_exam_question", "{\"exam_id\": 3, \"sequence\": " + i + ", \"type\": 1, \"question\": \"第" + i + "题\","
                    + " \"options\": [{\"value\": 1, \"descript\": \"甲\"}, {\"value\": 2, \"descript\": \"乙\"}], \"question_score\": 50, \"right_answer\": \"" + i + "\"}");
        }
        signIn("13800000001");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ExamIntroductionActivity openExamFromList() {
        ARouter.getInstance().build("/exam/list").navigation(RuntimeEnvironment.getApplication());
        ExamListActivity list = followStartedActivity(ExamListActivity.class);
        RecyclerView exams = list.findViewById(R.id.rv_exam);
        // The adapter may be null before the answer arrives, so it is checked before the count.
        waitFor("the exams", () -> exams.getAdapter() != null && exams.getAdapter().getItemCount() == 1);
        exams.measure(0, 0);
        exams.layout(0, 0, 1080, 1920);
        exams.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExamIntroductionActivity intro = followStartedActivity(ExamIntroductionActivity.class);
        waitFor("the exam", () -> "营销认证".equals(text(intro, 2131363612)));
        return intro;
    }

    @Test
    public void unregisteredExamAsksForRegistration() {
        // With a price of 20 and no buy mark, the footer asks to register and the cost shows 20
        // coins.
        writeExam(20);

        ExamIntroductionActivity intro = openExamFromList();

        assertEquals("报 考", text(intro, R.id.tv_footer));
        assertEquals("20金币", text(intro, R.id.tv_cost));
    }

    @Test
    public void freeRegistrationGivesTheExamsAttempts() {
        writeExam(0);
        ExamIntroductionActivity intro = openExamFromList();

        intro.findViewById(R.id.tv_footer).performClick();
        CollegePurchaseActivity register = followStartedActivity(CollegePurchaseActivity.class);
        waitFor("the registration", () -> "1 次".contentEquals(((TextView) register.findViewById(R.id.tv_count)).getText()));
        register.findViewById(R.id.tv_purchase).performClick();

        waitFor("the registration done", () -> "报名成功，赶快前往考场吧".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast the intro screen is started again, and its footer switches to the enter
        // label once the new state loads.
        ExamIntroductionActivity again = followStartedActivity(ExamIntroductionActivity.class);
        waitFor("the exam open", () -> "前往考场".equals(text(again, R.id.tv_footer)));
    }

    /** A bought exam 3 taken from the list: the first question answered right, the second with the given option. */
    private ExamResultActivity takeExam(int secondOption) {
        writeExam(20);
        // The buy mark for user 1 on college_exam 3 is what makes the exam count as bought, so
        // registration is skipped.
        server.store().put("mark", "{\"uid\": \"1\", \"kind\": \"buy\", \"type\": \"college_exam\", \"target\": \"3\"}");
        ExamIntroductionActivity intro = openExamFromList();
        assertEquals("还有1次考试机会", text(intro, R.id.tv_rest_chance));
        intro.findViewById(R.id.tv_footer).performClick();
        ExamWelcomeActivity welcome = followStartedActivity(ExamWelcomeActivity.class);
        welcome.findViewById(R.id.tv_footer).performClick();
        // The exam screen starts after a delay, so the test waits until a started activity is
        // queued before following it.
        waitFor("the exam to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ExamActivity exam = followStartedActivity(ExamActivity.class);

        answer(exam, "第1题", 0);
        exam.findViewById(R.id.tv_next).performClick();
        answer(exam, "第2题", secondOption);
        exam.findViewById(R.id.tv_next).performClick();
        // Pressing next on the last question asks for the hand-in through an AlertDialog; its
        // positive button confirms.
        waitFor("the hand-in question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the hand-in", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return followStartedActivity(ExamResultActivity.class);
    }

    @Test
    public void answersAreScoredByTheServerAndTheResultShowsTheScore() {
        // On question 2, position 0 is value 1, the wrong answer, so just question 1 is right: 50.
        ExamResultActivity result = takeExam(0);

        waitFor("the score", () -> "50分".equals(text(result, R.id.tv_score)));
        // the result offers the college's courses
        result.findViewById(R.id.tv_course).performClick();
        followStartedActivity(CollegeListActivity.class);
        assertTrue(result.isFinishing());
    }

    @Test
    public void aPassedExamsResultShowsItsScoreOnTheCertificate() {
        // Position 1 is value 2, the right answer, so both questions score, giving 100, which
        // passes at 60.
        ExamResultActivity result = takeExam(1);

        waitFor("the score", () -> "100分".equals(text(result, R.id.tv_score)));
        assertEquals("用户0001", text(result, R.id.tv_exam_name));
    }

    @Test
    public void aResumedExamKeepsTheAnswersGivenBefore() {
        writeExam(20);
        server.store().put("mark", "{\"uid\": \"1\", \"kind\": \"buy\", \"type\": \"college_exam\", \"target\": \"3\"}");
        // the exam left after the first question, answered right
        server.store().put("exam_state", "{\"uid\": \"1\", \"family\": \"college_exam\", \"exam_id\": \"3\", \"status\": 1, \"attempts\": 1, \"start\": "
                + System.currentTimeMillis() + "}");
        // The first question's generated id is looked up so that the stored answer can point at
        // it.
        String first = server.store().find("college_exam_question", q -> q.get("sequence").getAsInt() == 1).get(0).get("id").getAsString();
        // Answer 1 to question 1 is right; with question 2 answered right below, the expected
        // score is 100.
        server.store().put("answer", "{\"uid\": \"1\", \"family\": \"college_exam\", \"exam_id\": \"3\", \"question_id\": \"" + first + "\", \"answer\": \"1\"}");
        ExamIntroductionActivity intro = openExamFromList();
        // With a started state stored, the footer leads straight to the exam screen rather than
        // the welcome screen.
        intro.findViewById(R.id.tv_footer).performClick();
        ExamActivity exam = followStartedActivity(ExamActivity.class);

        // The exam resumes on question 2, since question 1 was answered before.
        answer(exam, "第2题", 1);
        exam.findViewById(R.id.tv_next).performClick();
        waitFor("the hand-in question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the hand-in", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ExamResultActivity result = followStartedActivity(ExamResultActivity.class);

        waitFor("the score", () -> "100分".equals(text(result, R.id.tv_score)));
    }

    /**
     * Waits for the question text before touching the options, lays out the list so its holders
     * exist, and taps the option row at the given position. It then calls idle so that work
     * pending from the tap runs before the caller presses next.
     */
    private void answer(ExamActivity exam, String question, int option) {
        waitFor(question, () -> question.equals(text(exam, R.id.tv_question)));
        RecyclerView options = exam.findViewById(R.id.rv_exam_options);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.ll_exam_option).performClick();
        idle();
    }

    @Test
    public void theWrongAnswerCardOpensByItsRouteWithAPagePerQuestion() {
        // The wrong-answer rows are keyed by the signed-in user's id, taken from the info signIn
        // returns.
        String uid = String.valueOf(signIn("13800138000").getId());
        server.store().put("wrong", "{\"uid\": \"" + uid + "\", \"question_id\": \"11\", \"date\": \"2020-01-01\"}");
        server.store().put("wrong", "{\"uid\": \"" + uid + "\", \"question_id\": \"12\", \"date\": \"2020-01-02\"}");
        ARouter.getInstance().build("/native/ExamNewActivity").navigation(RuntimeEnvironment.getApplication());
        ExamNewActivity card = followStartedActivity(ExamNewActivity.class);
        TextView total = card.findViewById(R.id.tv_total);
        // The total label reads /2 once both wrong answers are loaded, and the pager is expected
        // to hold one page per question.
        waitFor("the wrong answers", () -> "/2".contentEquals(total.getText()));
        assertEquals(2, ((ViewPager) card.findViewById(R.id.vp_exam)).getAdapter().getCount());
    }
}
