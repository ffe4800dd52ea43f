package com.weibo.wbalk.app;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's ARouter routes, registered with ARouter.getInstance().addRouteGroup after ARouter.init
 * (ARouter can't find generated route classes by scanning the dex files here). Every path of
 * ALKConstants.AROUTER whose class exists: a constant's name is its class's name, except for the
 * paths that FragmentUtils resolves to a class of another name (ALIASES).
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

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        for (Field field : ALKConstants.AROUTER.class.getFields()) {
            String path;
            try {
                path = (String) field.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            String name = field.getName();
            Class<?> target = find(ALIASES.containsKey(name) ? ALIASES.get(name) : name);
            if (target != null) {
                RouteType type = Fragment.class.isAssignableFrom(target) ? RouteType.FRAGMENT : RouteType.ACTIVITY;
                routes.put(path, RouteMeta.build(type, target, path, path.split("/")[1], -1, Integer.MIN_VALUE));
            }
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
