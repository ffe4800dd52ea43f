/*
 * Exercises the note screens end to end: publishing a note from a planet's note list, the planet
 * home, picking a planet from the list, and liking a note on its detail screen. Screens are opened
 * by route or followed from the activity the previous one started. UI state is polled with waitFor
 * because data arrives asynchronously. The text and count helpers are borrowed from FAQTest.
 */
package com.weibo.wbalk.wedream;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.NotePublishActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetListActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteListActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamPlanetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.weibo.wbalk.wedream.FAQTest.count;
import static com.weibo.wbalk.wedream.FAQTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlanetTest extends WeDreamTestCase {

    @Test
    public void aNoteNeedsATopicAndEnoughWordsThenTheListShowsIt() {
        signIn();
        server.store().put("planet", "{\"id\": 1, \"name\": \"投放星球\"}");
        // The topic's word_limit of 5 is the minimum length the publish screen enforces, and the
        // second toast quotes it.
        server.store().put("note_topic", "{\"id\": 2, \"name\": \"投放心得\", \"word_limit\": \"5\"}");
        PlanetNoteListActivity list = open("/wedream/planet/list", PlanetNoteListActivity.class);
        // Waiting for the list request makes sure the empty list has loaded before publishing, so
        // the note counted later was fetched after the publish.
        waitFor("the empty list", () -> last("Wecollege_Note_Notes/list") != null);

        list.findViewById(R.id.toolbar_right_tv).performClick();
        NotePublishActivity publish = followStartedActivity(NotePublishActivity.class);
        // A click listener on the topic field marks the topics as loaded; the later click on that
        // field depends on it.
        waitFor("the topics", () -> publish.findViewById(R.id.tv_topic).hasOnClickListeners());
        EditText content = publish.findViewById(R.id.et_content);
        // Two characters and no topic: the topic check comes first, so the toast asks for a topic
        // rather than naming the word limit.
        content.setText("太短");
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("请选择主题", ShadowToast.getTextOfLatestToast());

        publish.findViewById(R.id.tv_topic).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView topics = sheet.findViewById(R.id.rv_topic_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) topics.getAdapter();
        // The sheet adapter's listener is called directly to pick row 0, as a tap on the first
        // topic would.
        adapter.getOnItemClickListener().onItemClick(adapter, topics, 0);
        assertEquals("# 投放心得", text(publish, R.id.tv_topic));
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("输入内容不能小于5个字", ShadowToast.getTextOfLatestToast());
        // Neither rejected press sent a note-creating request.
        assertNull(last("wecollege_note_notes/new"));

        // Nine characters pass the limit of 5, so this press publishes and finishes the screen.
        content.setText("先小预算测试再放量");
        publish.findViewById(R.id.btn_publish).performClick();
        waitFor("the publish", publish::isFinishing);
        // The stored record confirms the content the server received.
        assertEquals("先小预算测试再放量", server.store().list("we_note").get(0).get("content").getAsString());
        waitFor("the note in the list", () -> list.noteList.size() == 1);
        assertEquals("先小预算测试再放量", list.noteList.get(0).getContent());
    }

    @Test
    public void planetHomeShowsTheUsersPlanetAndRecommendedNotes() {
        signIn();
        server.store().put("planet_belong", "{\"name\": \"投放星球\", \"level\": 2}");
        // Only the note marked recommend 1 should appear in the home's note list, and the level of
        // 2 shows as LV.2.
        server.store().put("we_note", "{\"content\": \"推荐笔记\", \"recommend\": 1}");
        server.store().put("we_note", "{\"content\": \"普通笔记\", \"recommend\": 0}");
        WeDreamPlanetActivity planet = open("/wedream/planet", WeDreamPlanetActivity.class);
        waitFor("the planet", () -> text(planet, R.id.tv_planet_name).equals("投放星球"));
        waitFor("the recommended notes", () -> count(planet, R.id.rv_note) == 1);
        assertEquals("LV.2", text(planet, R.id.tv_planet_level));
    }

    @Test
    public void aPlanetOfTheListShowsItsNotes() {
        signIn();
        server.store().put("planet", "{\"id\": 1, \"name\": \"投放星球\"}");
        server.store().put("planet", "{\"id\": 2, \"name\": \"创意星球\"}");
        // Notes are stored in the opposite order to the planets. Picking row 1, the planet with id
        // 2, and seeing only its note therefore shows the filter by planet_id.
        server.store().put("we_note", "{\"content\": \"创意笔记\", \"planet_id\": 2}");
        server.store().put("we_note", "{\"content\": \"投放笔记\", \"planet_id\": 1}");
        PlanetListActivity planets = open("/wedream/note/list", PlanetListActivity.class);
        RecyclerView rv = planets.findViewById(R.id.rv_planet);
        waitFor("the planets", () -> count(planets, R.id.rv_planet) == 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, rv, 1);

        PlanetNoteListActivity notes = followStartedActivity(PlanetNoteListActivity.class);
        waitFor("the planet's notes", () -> notes.noteList.size() == 1);
        assertEquals("创意笔记", notes.noteList.get(0).getContent());
    }

    @Test
    public void theWritersNoteShowsItsToolsAndTakesALike() {
        signIn();
        // The note's user_id is the signed-in user, the case in which the bottom tools bar must be
        // visible; praise_cnt starts at "0".
        server.store().put("we_note", "{\"id\": 6, \"content\": \"我的笔记\", \"user_id\": " + userId() + ", \"praise_cnt\": \"0\"}");
        PlanetNoteDetailActivity note = open("/wedream/note/view?id=6", PlanetNoteDetailActivity.class);
        waitFor("the note", () -> text(note, R.id.tv_content).equals("我的笔记"));
        assertEquals(android.view.View.VISIBLE, note.findViewById(R.id.rl_bottom).getVisibility());

        // One tap should raise the count from 0 to 1 and leave the like button selected.
        note.findViewById(R.id.ll_like).performClick();
        waitFor("the like", () -> text(note, R.id.tv_like_count).equals("1"));
        assertTrue(note.findViewById(R.id.ll_like).isSelected());
    }
}
