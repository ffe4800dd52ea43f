/*
 * Creates the home widget in Robolectric's widget manager and checks that its two rows show the
 * titles and summaries of stored widget records, and that tapping a row starts the splash screen
 * with that record's url. The WidgetHost shadow forwards an update sent by provider name to each
 * widget id of that provider, so the provider's updates reach the created widget. A single stored
 * record fills only the first row and leaves the second title empty.
 */
package com.weibo.wbalk.start;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.SplashActivity;
import com.weibo.wbalk.widget.ALKHomeWidget;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = HomeWidgetTest.WidgetHost.class)
public class HomeWidgetTest extends AppTestCase {

    /** The home screen's part: Robolectric's widget host leaves out updates sent for a provider. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds(provider) lists the ids created for that provider, here the one from
            // createWidget, and the per-id update applies the views to each of them.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void widgetShowsTheServersListAndOpensTheAppOnATap() {
        Application app = RuntimeEnvironment.getApplication();
        // Records keep their stored order: the first fills row 1 and the second fills row 2.
        server.store().put("widget", "{\"title\": \"新能源汽车发布会\", \"summary\": \"发布会全程社交传播\", \"url\": \"https://h5.example/case/view?id=4\"}");
        server.store().put("widget", "{\"title\": \"春节营销盘点\", \"summary\": \"十个品牌的节日创意\", \"url\": \"https://h5.example/article/view?id=9\"}");

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(ALKHomeWidget.class, R.layout.widget_home);
        // Row 2's title is filled from the last record, so waiting on it means the list answer has
        // arrived before row 1 is read.
        waitFor("the widget's list", () -> "春节营销盘点".contentEquals(
                ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_title_2)).getText()));
        View view = widgets.getViewFor(id);
        assertEquals("新能源汽车发布会", ((TextView) view.findViewById(R.id.tv_title_1)).getText().toString());
        // The summary field is shown in the tv_author view.
        assertEquals("发布会全程社交传播", ((TextView) view.findViewById(R.id.tv_author_1)).getText().toString());

        view.findViewById(R.id.rl_content_2).performClick();
        // idle lets the work started by the tap run before the started activity is read.
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row's url is passed to the splash screen as scheme_url.
        assertEquals("https://h5.example/article/view?id=9", started.getStringExtra("scheme_url"));
    }

    @Test
    public void aListOfOneFillsTheFirstRowOnly() {
        server.store().put("widget", "{\"title\": \"新能源汽车发布会\", \"summary\": \"发布会全程社交传播\", \"url\": \"https://h5.example/case/view?id=4\"}");

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(ALKHomeWidget.class, R.layout.widget_home);
        waitFor("the widget's entry", () -> "新能源汽车发布会".contentEquals(
                ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_title_1)).getText()));
        View view = widgets.getViewFor(id);
        assertEquals("发布会全程社交传播", ((TextView) view.findViewById(R.id.tv_author_1)).getText().toString());
        // With one record, the second title is left as empty text.
        assertEquals("", ((TextView) view.findViewById(R.id.tv_title_2)).getText().toString());
    }
}
