/*
 * Drives the quiz and exam flows through WeDreamService calls to the test server, then opens the
 * result, history, entry, list and task screens to check what they show. The paper helper seeds a
 * quiz or exam with two 50-point questions, so the scores checked are 0, 50 or 100 by how many
 * answers match. Each attempt runs start, then one submit per question, then finish. blockingFirst
 * on every call keeps that order and settles the server's state before any screen opens. The last
 * test follows an exam from the list to the photo check and feeds the camera result back with a
 * temporary file.
 */
package com.weibo.wbalk.wedream;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.mvp.model.api.service.WeDreamService;
import com.weibo.wbalk.mvp.model.entity.AnswerSituation;
import com.weibo.wbalk.mvp.ui.activity.NewbieTopicActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamEntryActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamListActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamResultActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamVerifyActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizEntryActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizResultActivity;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamQuizListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.weibo.wbalk.wedream.FAQTest.intent;
import static com.weibo.wbalk.wedream.FAQTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quiz and exam results: what the server scored from the answers sent, as the result screens show it. */
public class WeDreamExamTest extends WeDreamTestCase {

    /**
     * Shortcut for the WeDreamService calls the tests make.
     */
    private WeDreamService service() {
        return service(WeDreamService.class);
    }

    /** Two questions of 50 points each; the right answers are "1" and "2". */
    private void paper(String family, int examId, int pass) {
        // family selects quiz or exam records, and the questions go under family + "_question".
        // chance 3 allows three attempts, and pass becomes score_pass.
        server.store().put(family, "{\"id\": " + examId + ", \"name\": \"小测\", \"chance\": 3, \"duration\": 10, \"course_id\": 3, \"score_pass\": " + pass + "}");
        server.store().put(family + "_question", "{\"id\": 11, \"exam_id\": " + examId + ", \"sequence\": 1, \"right_answer\": \"1\", \"question_score\": 50}");
        server.store().put(family + "_question", "{\"id\": 12, \"exam_id\": " + examId + ", \"sequence\": 2, \"right_answer\": \"2\", \"question_score\": 50}");
    }

    @Test
    public void quizResultShowsTheScoreOfTheAnswersSent() {
        signIn();
        paper("wedream_quiz", 4, 60);
        service().quizStart(4).blockingFirst();
        // Answer "1" to question 11 is right and "3" to question 12 is wrong, giving 50 with one
        // right and one wrong.
        service().quizSubmit(11, "1").blockingFirst();
        service().quizSubmit(12, "3").blockingFirst();
        service().quizFinish(4).blockingFirst();

        WeDreamQuizResultActivity result = launch(WeDreamQuizResultActivity.class, intent(WeDreamQuizResultActivity.class).putExtra("id", 4));
        waitFor("the score", () -> text(result, R.id.tv_score).equals("50"));
        AnswerSituation right = result.examSituationList.get(0), wrong = result.examSituationList.get(1);
        assertEquals(1, right.getCount());
        assertEquals(1, wrong.getCount());
        // One of three chances is used, leaving 2; with no other sitters seeded, the beat text
        // reads 100%.
        assertEquals("剩余2次提交机会，你可以选择再考一次", text(result, R.id.tv_chance));
        assertEquals("打败了 100% 考生", text(result, R.id.tv_beat));
        // 50 is under the pass mark of 60, so the ray stays hidden; the full-marks exam below
        // shows it.
        assertEquals(View.GONE, result.findViewById(R.id.iv_ray).getVisibility());
    }

    @Test
    public void examResultShowsAPassWithFullMarks() {
        signIn();
        paper("wedream_exam", 9, 60);
        service().examStart(9).blockingFirst();
        service().examSubmit(11, "1").blockingFirst();
        service().examSubmit(12, "2").blockingFirst();
        service().examFinish(9).blockingFirst();

        WeDreamExamResultActivity result = launch(WeDreamExamResultActivity.class, intent(WeDreamExamResultActivity.class).putExtra("id", 9));
        waitFor("the score", () -> text(result, R.id.tv_score).equals("100"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_ray).getVisibility());

        // A second exam with no questions is started and finished with no answers, which yields
        // the 0-point failed paper in the history.
        server.store().put("wedream_exam", "{\"id\": 10, \"score_pass\": 60}");
        service().examStart(10).blockingFirst();
        service().examFinish(10).blockingFirst();
        WeDreamExamListActivity list = open("/wedream/exam/list", WeDreamExamListActivity.class);
        waitFor("the history button", () -> list.findViewById(R.id.toolbar_exam_history).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.toolbar_exam_history).performClick();
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.rv_exam_history);
        // Each row is read as its score text plus its status text, and the two rows are matched in
        // any order.
        waitFor("the history", () -> history.getChildCount() == 2);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = history.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_score)).getText() + " " + ((TextView) row.findViewById(R.id.tv_exam_status)).getText());
        }
        assertTrue(rows.toString(), rows.contains("100分 已通过") && rows.contains("0分 未通过"));
    }

    /**
     * Each attempt handed in is a paper of the history; the quiz's score is the best of them, in the entry and the
     * course's quiz list, and the rank is the top share of those who sat the quiz by their best scores. The list marks
     * a quiz passed once that score reaches the pass mark.
     */
    @Test
    public void quizHistoryListsTheAttemptsWithTheBestMarkedAndARank() {
        signIn();
        paper("wedream_quiz", 4, 60);
        // Two other users' best scores, 80 and 30, join the ranking.
        server.store().put("exam_state", "{\"uid\": \"98\", \"family\": \"wedream_quiz\", \"exam_id\": \"4\", \"status\": 2, \"score\": 80}");
        server.store().put("exam_state", "{\"uid\": \"99\", \"family\": \"wedream_quiz\", \"exam_id\": \"4\", \"status\": 2, \"score\": 30}");
        // The three attempts score 50, 100 and 0, in that order.
        for (String[] answers : new String[][]{{"1", "3"}, {"1", "2"}, {"3", "3"}}) {
            service().quizStart(4).blockingFirst();
            service().quizSubmit(11, answers[0]).blockingFirst();
            service().quizSubmit(12, answers[1]).blockingFirst();
            service().quizFinish(4).blockingFirst();
        }
        // Quiz 5 of the same course is handed in empty, so the course list shows a failing 0 next
        // to quiz 4's 100.
        server.store().put("wedream_quiz", "{\"id\": 5, \"name\": \"小测二\", \"chance\": 3, \"course_id\": 3, \"score_pass\": 60}");
        service().quizStart(5).blockingFirst();
        service().quizFinish(5).blockingFirst();
        WeDreamQuizEntryActivity quiz = open("/wedream/quiz/view?id=4", WeDreamQuizEntryActivity.class);
        // Best scores are 100, 80 and 30; 100 is first of three sitters, and one in three rounds
        // to 33%.
        waitFor("the rank", () -> text(quiz, R.id.tv_rank).equals("排名前33%"));
        assertEquals("100", text(quiz, R.id.tv_score));
        assertEquals(ALKFont.Icon.alk_pass, ((IconicsImageView) quiz.findViewById(R.id.iiv_exam_state)).getIcon().getIcon());
        quiz.findViewById(R.id.tv_history_score).performClick();
        RecyclerView papers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_score);
        // Papers are listed in the order they were handed in, with the best one marked.
        waitFor("the papers", () -> papers.getChildCount() == 3);
        assertEquals("50分", ((TextView) papers.getChildAt(0).findViewById(R.id.tvScore)).getText().toString());
        assertEquals("100分 (最佳)", ((TextView) papers.getChildAt(1).findViewById(R.id.tvScore)).getText().toString());
        assertEquals("0分", ((TextView) papers.getChildAt(2).findViewById(R.id.tvScore)).getText().toString());

        Bundle course = new Bundle();
        course.putInt("courseId", 3);
        RecyclerView list = this.<WeDreamQuizListFragment>show("/native/WeDreamQuizListFragment", course).requireView().findViewById(R.id.rv_exam);
        // The list's first child is a header, so children 1 and 2 are the two quizzes.
        waitFor("the header and the quizzes' rows", () -> list.getChildCount() == 3);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_top_score)).getText() + " "
                    + ((IconicsImageView) row.findViewById(R.id.iiv_state_result)).getIcon().getIcon());
        }
        assertTrue(rows.toString(), rows.contains("100 " + ALKFont.Icon.alk_pass) && rows.contains("0 " + ALKFont.Icon.alk_no_pass));
    }

    /** The note task counts the notes published up to its total; an assessment exam sat is passed or failed by its score. */
    @Test
    public void newcomerTasksCountTheNotesAndTheExamsSat() {
        signIn();
        paper("wedream_exam", 9, 60);
        server.store().put("wedream_exam", "{\"id\": 10, \"score_pass\": 60}");
        // The progress record asks for one note and lists exams 9 and 10 as waiting.
        server.store().put("newbie_progress", "{\"note\": {\"current\": \"0\", \"total\": \"1\"}, \"assessment_exam\": ["
                + "{\"id\": \"9\", \"round_id\": \"7\", \"title\": \"岗位考试\", \"status\": \"waiting\"},"
                + " {\"id\": \"10\", \"round_id\": \"7\", \"title\": \"补考\", \"status\": \"waiting\"}]}");
        // Two notes published against a total of 1 must still read 1/1, since the count stops at
        // the total.
        publishNote();
        publishNote();
        service().examStart(9).blockingFirst();
        service().examSubmit(11, "1").blockingFirst();
        service().examSubmit(12, "2").blockingFirst();
        service().examFinish(9).blockingFirst();
        // Exam 9 was passed with 100 above; exam 10 gets an empty paper and fails with 0.
        service().examStart(10).blockingFirst();
        service().examFinish(10).blockingFirst();

        NewbieTopicActivity tasks = open("/wedream/task/new", NewbieTopicActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        // Child 1 is the note task and child 2 holds the nested exam list.
        waitFor("the note and exam tasks", () -> list.getChildCount() > 2);
        assertEquals("1/1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
        RecyclerView exams = list.getChildAt(2).findViewById(R.id.rv_task_exam);
        assertEquals("已完成", ((TextView) exams.getChildAt(0).findViewById(R.id.btn_state)).getText().toString());
        assertEquals("未通过", ((TextView) exams.getChildAt(1).findViewById(R.id.btn_state)).getText().toString());
    }

    @Test
    public void theExamLinkShowsItsRoundsExamWithItsStartButton() {
        signIn();
        // Two exams, of rounds 6 and 7; the link names round 7, so the second must be the one
        // shown.
        server.store().put("wedream_exam", "{\"id\": 2, \"round_id\": 6, \"assessment_name\": \"月度考核\"}");
        server.store().put("wedream_exam", "{\"id\": 3, \"round_id\": 7, \"assessment_name\": \"季度考核\", \"duration\": 30, \"question_paper\": 20,"
                + " \"score_pass\": 80, \"start_time\": \"2020-01-01 00:00:00\", \"end_time\": \"2999-01-01 00:00:00\"}");
        WeDreamExamEntryActivity entry = open("/wedream/exam/view?round_id=7", WeDreamExamEntryActivity.class);
        waitFor("the exam", () -> text(entry, R.id.tv_exam_name).equals("季度考核"));
        assertEquals("30分钟", text(entry, R.id.tv_exam_time));
        assertEquals("· 考题数量：20题", text(entry, R.id.tv_exam_count));
        assertEquals("· 通过分数：80分", text(entry, R.id.tv_exam_score));
        // Its start and end times place the present inside the window, which is when the start
        // button reads as ready and is enabled.
        waitFor("the start button", () -> text(entry, R.id.btn_start).equals("进入考试") && entry.findViewById(R.id.btn_start).isEnabled());
    }

    @Test
    public void anExamOpensFromTheListAndStartsOnceThePhotoIsUploaded() throws Exception {
        signIn();
        server.store().put("wedream_exam", "{\"id\": 3, \"round_id\": 7, \"assessment_name\": \"季度考核\", \"duration\": 30,"
                + " \"start_time\": \"2020-01-01 00:00:00\", \"end_time\": \"2999-01-01 00:00:00\"}");
        WeDreamExamListActivity list = open("/wedream/exam/list", WeDreamExamListActivity.class);
        RecyclerView exams = list.findViewById(R.id.rv_exam);
        waitFor("the exams", () -> exams.getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) exams.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, exams, 0);

        WeDreamExamEntryActivity entry = followStartedActivity(WeDreamExamEntryActivity.class);
        waitFor("the exam", () -> text(entry, R.id.tv_exam_name).equals("季度考核"));
        entry.findViewById(R.id.btn_start).performClick();
        WeDreamExamVerifyActivity verify = followStartedActivity(WeDreamExamVerifyActivity.class);

        // Camera and storage permissions are granted before the tap, so the camera card can go
        // straight on to start an activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        verify.findViewById(R.id.cv_camera).performClick();
        Intent camera = shadowOf(verify).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker result carries one LocalMedia whose path is the temporary file.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The result is delivered to the verify screen as the camera's answer, built with
        // PictureSelector.putIntentResult.
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));

        // The upload must lead to the exam's start request; the upload carries the exam id 3 as
        // session_id, and its picture parameter ends with the file's name.
        waitFor("the exam to start", () -> last("Wecollege_Assessment_Exam/start") != null);
        assertEquals("3", last("Wecollege_Assessment_Exam/uploadPicture").params.get("session_id"));
        assertTrue(last("Wecollege_Assessment_Exam/uploadPicture").params.get("picture").endsWith(photo.getName()));
    }
}
