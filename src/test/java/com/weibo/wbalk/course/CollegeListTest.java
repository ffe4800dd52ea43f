/*
 * Checks the college list reached from the home page's all-courses entry. It expects one tab per
 * stored college, and the first tab's course row under its topic title with its price. A tap on
 * that row should open the course detail. With no colleges stored, the list should show an empty
 * page with no tabs.
 */
package com.weibo.wbalk.course;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.mvp.ui.activity.CollegeListActivity;
import com.weibo.wbalk.mvp.ui.activity.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CollegeListTest extends CourseTestCase {

    @Test
    public void collegesAreTabsOfTheirCoursesUnderTopicTitles() {
        server.store().put("college", "{\"id\": 1, \"name\": \"营销学院\"}");
        server.store().put("college", "{\"id\": 2, \"name\": \"创意学院\"}");
        server.store().put("college_topic", "{\"id\": 7, \"title\": \"入门\"}");
        // Course 5 belongs to college 1 and course 6 to college 2, both under topic 7, so the
        // first tab holds one course.
        server.store().put("college_course", "{\"id\": 5, \"cid\": 1, \"tid\": 7, \"title\": \"社交营销入门\", \"price\": 30}");
        server.store().put("college_course", "{\"id\": 6, \"cid\": 2, \"tid\": 7, \"title\": \"创意写作\", \"price\": 0}");
        // the home page's "all courses"
        FragmentActivity host = launch(FragmentActivity.class);
        // The home fragment is hosted in a bare FragmentActivity and committed with commitNow, so
        // its views exist when they are looked up on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FragmentUtils.getHomeFragment()).commitNow();
        RecyclerView home = host.findViewById(R.id.rv_home);
        home.measure(0, 0);
        // A very tall layout lets the home list bind its rows down to the all-courses entry, which
        // may sit far down the page.
        home.layout(0, 0, 1080, 100000);
        host.findViewById(R.id.ll_all_course).performClick();
        CollegeListActivity list = followStartedActivity(CollegeListActivity.class);
        TabLayout tabs = list.findViewById(R.id.tl_course);
        waitFor("the colleges", () -> tabs.getTabCount() == 2);
        assertEquals("创意学院", tabs.getTabAt(1).getText().toString());

        ViewPager pages = list.findViewById(R.id.vp_course);
        // The pager's first child is taken as the first college's page.
        RecyclerView courses = pages.getChildAt(0).findViewById(R.id.rv_course);
        waitFor("the first college's courses", () -> courses.getAdapter().getItemCount() == 1);
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = courses.findViewHolderForAdapterPosition(0);
        assertEquals("入门", ((TextView) row.itemView.findViewById(R.id.tv_topic_title)).getText().toString());
        // Course 5's price of 30 is shown with the coin suffix.
        assertEquals("30 金币", ((TextView) row.itemView.findViewById(R.id.tv_course_state)).getText().toString());

        row.itemView.performClick();
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noCollegesShowTheEmptyPage() {
        // No college is stored, so the list answer is empty.
        ARouter.getInstance().build("/course/list").navigation(RuntimeEnvironment.getApplication());
        CollegeListActivity list = followStartedActivity(CollegeListActivity.class);

        waitFor("the empty page", () -> list.findViewById(R.id.ll_load_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((TabLayout) list.findViewById(R.id.tl_course)).getTabCount());
    }
}
