package com.weibo.wbalk.app;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The app's ARouter routes, registered by {@link #register} right after ARouter.init (ARouter can't
 * find generated route classes by scanning the dex files here). Every path of ALKConstants.AROUTER
 * whose class exists: a constant's name is its class's name, except for the paths that
 * FragmentUtils resolves to a class of another name (ALIASES). One RouteTable holds one group, as
 * addRouteGroup takes the routes of a single group per call.
 */
public class RouteTable implements IRouteGroup {
    private static final String[] PACKAGES = {"com.weibo.wbalk.mvp.ui.activity.", "com.weibo.wbalk.mvp.ui.fragment.", "com.weibo.wbalk.wxapi."};
    private static final Map<String, String> ALIASES = new HashMap<>();

    static {
        ALIASES.put("MyCaseFragment", "MyFavoriteAndPraiseCaseFragment");
        ALIASES.put("MyTopicFragment", "MyFavoriteAndPraiseTopicFragment");
        ALIASES.put("MyArticleFragment", "MyFavoriteAndPraiseArticleFragment");
        ALIASES.put("MyReferenceFragment", "MyFavoriteAndPraiseReferenceFragment");
        ALIASES.put("CreativePraisedFragment", "CreativeBlogDetailPraiseFragment");
        ALIASES.put("BootHeaderFragment", "HotBootHeaderFragment");
        ALIASES.put("PushManageActivity", "PushManagerActivity");
    }

    private final String group;

    private RouteTable(String group) {
        this.group = group;
    }

    /**
     * Adds ARouter's own services group (its interceptor and autowired services) and the app's
     * routes, group by group. ARouter looks its interceptor service up at the end of init, so init
     * runs once more: destroy, out of debug mode, only marks ARouter uninitialised and keeps the
     * routes.
     */
    public static void register(Application application) {
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(new ARouter$$Group$$arouter());
        TreeSet<String> groups = new TreeSet<>();
        for (Field field : ALKConstants.AROUTER.class.getFields()) {
            groups.add(path(field).split("/")[1]);
        }
        for (String group : groups) {
            router.addRouteGroup(new RouteTable(group));
        }
        router.destroy();
        ARouter.init(application);
    }

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        for (Field field : ALKConstants.AROUTER.class.getFields()) {
            String path = path(field);
            if (!path.split("/")[1].equals(group)) {
                continue;
            }
            String name = field.getName();
            Class<?> target = find(ALIASES.containsKey(name) ? ALIASES.get(name) : name);
            if (target != null) {
                RouteType type = Fragment.class.isAssignableFrom(target) ? RouteType.FRAGMENT : RouteType.ACTIVITY;
                routes.put(path, RouteMeta.build(type, target, path, group, -1, Integer.MIN_VALUE));
            }
        }
    }

    private static String path(Field field) {
        try {
            return (String) field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> find(String name) {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException ignored) {
                // not in this package
            }
        }
        return null;
    }
}
