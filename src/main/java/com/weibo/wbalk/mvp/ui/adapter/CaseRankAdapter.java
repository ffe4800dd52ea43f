/*
 * Binds each row of a ranking section, where one row's data is a whole list of case items. The
 * first item's banner fills the header image, and a color picked from that image tints the cover
 * views. The full list feeds a nested list adapter. The row's adapter position picks the title,
 * the nested layout and where a tap leads. Taps on nested items send a statistics event before
 * being routed by the outer row's position.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

/**
 * Each element of the data list is itself a list, so one outer row renders an entire group through
 * CaseRankListAdapter.
 */
public class CaseRankAdapter extends BaseQuickAdapter<List<CaseItemInfo>, ImageViewHolder> {

    /**
     * One field for the whole adapter, written only while binding rows 1 and 2, so it holds the
     * value from whichever of those rows was bound last; other rows leave it unchanged.
     */
    String simaType;

    public CaseRankAdapter(int layoutResId, @Nullable List<List<CaseItemInfo>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, List<CaseItemInfo> list) {
        // A null or empty group has no banner to load and no entries to list, so binding stops
        // before any view is touched.
        if (list == null || list.size() <= 0) {
            return;
        }

        // The banner is requested as a Bitmap rather than a drawable so the ready callback can
        // hand its pixels to Palette.
        GlideArms.with(mContext)
                .asBitmap()
                .load(list.get(0).getBanner())
                .addListener(new RequestListener<Bitmap>() {
                    // Returning false leaves failure handling to Glide; the cover views keep
                    // whatever background they already had.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    // Palette generates asynchronously here, so the cover colors are applied in
                    // its callback, possibly after this method has returned.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Palette.from(resource).generate(palette -> {
                            int color;
                            Palette.Swatch swatch = palette.getVibrantSwatch();
                            if (swatch == null) {
                                //没有鲜艳色样时取第一个色样
                                for (Palette.Swatch swatchTemp2 : palette.getSwatches()) {
                                    swatch = swatchTemp2;
                                    break;
                                }
                            }

                            // When the bitmap yields no swatch at all, a fixed color resource is
                            // used so both cover views still get a background.
                            if (swatch != null) {
                                color = swatch.getRgb();
                            } else {
                                color = ArmsUtils.getColor(mContext, R.color.black_1c);
                            }

                            GradientDrawable gd = new GradientDrawable();
                            gd.setShape(GradientDrawable.RECTANGLE);
                            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                            // Both gradient stops are built from the same picked color, each with
                            // its own high-byte constant added, and that color also paints the
                            // solid cover view.
                            gd.setColors(new int[]{0xcc000000 + color, 0xff000000 + color});
                            helper.getView(R.id.v_cover_gradient).setBackground(gd);
                            helper.getView(R.id.v_cover_solid).setBackgroundColor(color);
                        });
                        // Returning false lets Glide still place the bitmap into iv_case_rank; the
                        // Palette work only colors the other two views.
                        return false;
                    }
                })
                .into(((ImageView) helper.getView(R.id.iv_case_rank)));

        TextView tvTitle = helper.getView(R.id.tv_case_rank_title);
        RecyclerView rv = helper.getView(R.id.rv_case_rank_list);
        CaseRankListAdapter rankListAdapter = null;
        // Position 1 gets the article layout and its title, and position 2 gets the case layout
        // and its title. Any other position, including 0, gets the case layout with no title text
        // set.
        int position = helper.getAdapterPosition();
        switch (position) {
            case 1:
                tvTitle.setText("深度解读");
                simaType = "rank_praise_entry";
                rankListAdapter = new CaseRankListAdapter(R.layout.item_article_rank_list, list);
                break;
            case 2:
                tvTitle.setText("小编推荐");
                simaType = "rank_latest_entry";
                rankListAdapter = new CaseRankListAdapter(R.layout.item_case_rank_list, list);
                break;
            default:
                rankListAdapter = new CaseRankListAdapter(R.layout.item_case_rank_list, list);
                break;
        }
        // A new nested adapter is created on every bind, so the click listener below is attached
        // to that fresh instance.
        rv.setAdapter(rankListAdapter);
        rankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The statistics event is sent for every tap, before the destination check, so it
                // fires even in rows that route nowhere.
                SimaStatisticHelper.sendSimaCustomEvent("index",
                        "click",
                        "0",
                        "case_rank_detail_entry",
                        "{title:" + list.get(position).getActivity_name() + "}");
                // The row position is read again at tap time rather than reusing the bind-time
                // value, so routing follows where the row sits now. A tap in row 1 opens the web
                // page built from the H5 domain and the item id; row 2 opens the native case page
                // with the id.
                int rankPosition = helper.getAdapterPosition();
                switch (rankPosition) {
                    case 1:
                        ARouter.getInstance()
                                .build("/native/WebviewActivity")
                                .withString("url", Api.H5_DOMAIN + "/article/view?id=" + list.get(position).getId())
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance()
                                .build("/case/view")
                                .withString("id", list.get(position).getId())
                                .navigation();
                        break;
                    // Rows other than 1 and 2 have no destination, so a tap there only records the
                    // event.
                    default:
                        break;
                }
            }
        });
    }
}
