package com.weibo.wbalk.e;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.NotePublishActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetNoteListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.weibo.wbalk.e.FAQTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PlanetTest extends ETestCase {

    @Test
    public void aNoteNeedsATopicAndEnoughWordsThenTheListShowsIt() {
        signIn();
        server.store().put("planet", "{\"id\": 1, \"name\": \"投放星球\"}");
        server.store().put("note_topic", "{\"id\": 2, \"name\": \"投放心得\", \"word_limit\": \"5\"}");
        PlanetNoteListActivity list = open("/wedream/planet/list", PlanetNoteListActivity.class);
        waitFor("the empty list", () -> last("Wecollege_Note_Notes/list") != null);

        list.findViewById(R.id.toolbar_right_tv).performClick();
        NotePublishActivity publish = followStartedActivity(NotePublishActivity.class);
        waitFor("the topics", () -> publish.findViewById(R.id.tv_topic).hasOnClickListeners());
        EditText content = publish.findViewById(R.id.et_content);
        content.setText("太短");
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("请选择主题", ShadowToast.getTextOfLatestToast());

        publish.findViewById(R.id.tv_topic).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView topics = sheet.findViewById(R.id.rv_topic_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) topics.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, topics, 0);
        assertEquals("# 投放心得", text(publish, R.id.tv_topic));
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("输入内容不能小于5个字", ShadowToast.getTextOfLatestToast());
        assertNull(last("wecollege_note_notes/new"));

        content.setText("先小预算测试再放量");
        publish.findViewById(R.id.btn_publish).performClick();
        waitFor("the publish", publish::isFinishing);
        assertEquals("先小预算测试再放量", server.store().list("we_note").get(0).get("content").getAsString());
        waitFor("the note in the list", () -> list.noteList.size() == 1);
        assertEquals("先小预算测试再放量", list.noteList.get(0).getContent());
    }
}
