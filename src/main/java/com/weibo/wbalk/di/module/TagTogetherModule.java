/*
 * Wires the tag-together screen's Dagger graph: binds the contract's model interface to its
 * concrete model and supplies two activity-scoped lists, each handed to the adapter built over it.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.TagTogetherContract;
import com.weibo.wbalk.mvp.model.TagTogetherModel;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class TagTogetherModule {


    /**
     * Requests for the contract Model resolve to the injected TagTogetherModel.
     */
    @Binds
    abstract TagTogetherContract.Model bindTagTogetherModel(TagTogetherModel model);

    @ActivityScope
    @Provides
    static List<TagTogetherInfo> provideTagTogetherList() {
        return new ArrayList<>();
    }

    /**
     * The list parameter is the scoped list above, so code in the same component that adds to that
     * list fills this adapter's data.
     */
    @ActivityScope
    @Provides
    static TagTogetherLeftAdapter provideTagTogetherLeftAdapter(List<TagTogetherInfo> list) {
        return new TagTogetherLeftAdapter(R.layout.item_tag_together_left,list);
    }

    @ActivityScope
    @Provides
    static List<TagMultipleItem> provideTagMultipleList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static TagTogetherAdapter provideTagTogetherAdapter(List<TagMultipleItem> list) {
        return new TagTogetherAdapter(list);
    }


}
