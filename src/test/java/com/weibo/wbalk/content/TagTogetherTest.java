/*
 * Opens the tag screen by route with two stored tag groups. It checks that the left list shows
 * both groups, that the right list mixes titles and tags, and that tapping a tag starts a search
 * for its name.
 */
package com.weibo.wbalk.content;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.TagTogetherActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TagTogetherTest extends ContentTestCase {

    @Test
    public void tagsLinkListsTheGroupsAndATagSearchesItsName() {
        server.store().put("tag_tree", "{\"name\": \"节日\", \"child\": [{\"id\": 1, \"name\": \"春节\"}, {\"id\": 2, \"name\": \"中秋\"}]}");
        server.store().put("tag_tree", "{\"name\": \"行业\", \"child\": [{\"id\": 3, \"name\": \"汽车\"}]}");

        route("/case/tags");
        TagTogetherActivity activity = followStartedActivity(TagTogetherActivity.class);
        RecyclerView groups = activity.findViewById(R.id.rv_tag_left);
        RecyclerView tags = activity.findViewById(R.id.rv_tag);
        waitFor("the groups", () -> groups.getAdapter().getItemCount() == 2);
        // Each group's title, then its tags.
        assertEquals(5, tags.getAdapter().getItemCount());

        // Measuring and laying out the list by hand makes it bind view holders; without that,
        // findViewHolderForAdapterPosition returns null.
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1920);
        // Positions run title 节日 (0), 春节 (1), 中秋 (2), title 行业 (3), 汽车 (4), so position 2 is 中秋.
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("中秋", search.getStringExtra("keyword"));
    }
}
