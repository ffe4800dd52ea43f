package com.weibo.wbalk.e;

import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.api.service.WeDreamService;
import com.weibo.wbalk.mvp.model.entity.AnswerSituation;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamResultActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.weibo.wbalk.e.FAQTest.intent;
import static com.weibo.wbalk.e.FAQTest.text;
import static org.junit.Assert.assertEquals;

/** Quiz and exam results: what the server scored from the answers sent, as the result screens show it. */
public class WeDreamExamTest extends ETestCase {

    private WeDreamService service() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(WeDreamService.class);
    }

    /** Two questions of 50 points each; the right answers are "1" and "2". */
    private void paper(String family, int examId, int pass) {
        server.store().put(family, "{\"id\": " + examId + ", \"name\": \"小测\", \"chance\": 3, \"duration\": 10, \"score_pass\": " + pass + "}");
        server.store().put(family + "_question", "{\"id\": 11, \"exam_id\": " + examId + ", \"sequence\": 1, \"right_answer\": \"1\", \"question_score\": 50}");
        server.store().put(family + "_question", "{\"id\": 12, \"exam_id\": " + examId + ", \"sequence\": 2, \"right_answer\": \"2\", \"question_score\": 50}");
    }

    @Test
    public void quizResultShowsTheScoreOfTheAnswersSent() {
        signIn();
        paper("wedream_quiz", 4, 60);
        service().quizStart(4).blockingFirst();
        service().quizSubmit(11, "1").blockingFirst();
        service().quizSubmit(12, "3").blockingFirst();
        service().quizFinish(4).blockingFirst();

        WeDreamQuizResultActivity result = launch(WeDreamQuizResultActivity.class, intent(WeDreamQuizResultActivity.class).putExtra("id", 4));
        waitFor("the score", () -> text(result, R.id.tv_score).equals("50"));
        AnswerSituation right = result.examSituationList.get(0), wrong = result.examSituationList.get(1);
        assertEquals(1, right.getCount());
        assertEquals(1, wrong.getCount());
        assertEquals("剩余2次提交机会，你可以选择再考一次", text(result, R.id.tv_chance));
        assertEquals("打败了 100% 考生", text(result, R.id.tv_beat));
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
    }
}
