/*
 * Binds each Creative to a card showing its first picture, a picture-count label, the author's
 * avatar and verification badge, name and start time, and routes taps on the picture to one of two
 * screens. Every picture check goes through getPicUrl, which is called afresh each time rather
 * than cached. The first picture's bmiddle height and width choose between a fixed 350dp
 * centre-cropped frame for very tall images and a height scaled from a 167dp reference width,
 * capped at 350dp.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.CreativePic;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ReferenceImageListAdapter extends BaseQuickAdapter<Creative, ImageViewHolder> {

    /**
     * Takes only the item layout; the creatives are handed to the base adapter later.
     */
    public ReferenceImageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected ImageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final ImageViewHolder helper, final Creative item) {
        ImageView ivPic = helper.getView(R.id.iv_item_case_rank_list);
        TextView tvMulti = helper.getView(R.id.tv_multi);

        // More than one picture shows the count label, e.g. three pictures give "3" followed by
        // the suffix; one picture or none hides it.
        if (getPicUrl(item).size() > 1) {
            tvMulti.setVisibility(View.VISIBLE);
            tvMulti.setText(getPicUrl(item).size() + "张图");
        } else {
            tvMulti.setVisibility(View.GONE);
        }

        // With an empty picture list the whole image block is skipped, so neither the image view's
        // size nor tv_tag is touched for this item.
        if (getPicUrl(item).size() > 0) {
            // A missing bmiddle gives 0 for both sides, and since 0 > 0 is false such items fall
            // to the else branch, which is why the tall branch can read getBmiddle().getUrl()
            // directly.
            int height = getPicUrl(item).get(0).getBmiddle() != null
                    ? ALKUtils.stringToInt(getPicUrl(item).get(0).getBmiddle().getHeight()) : 0;
            int width = getPicUrl(item).get(0).getBmiddle() != null
                    ? ALKUtils.stringToInt(getPicUrl(item).get(0).getBmiddle().getWidth()) : 0;
            //当【图片高度>图片宽度*4,按比例裁剪】
            if (height > width * 4) {
                ViewGroup.LayoutParams para = ivPic.getLayoutParams();
                para.height = AutoSizeUtils.dp2px(mContext, 350);
                ivPic.setLayoutParams(para);
                helper.getImageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .url(getPicUrl(item).size() > 0 ? getPicUrl(item).get(0).getBmiddle().getUrl() : null)
                                .imageView(ivPic)
                                .errorPic(R.mipmap.ic_reference_default)
                                .placeholder(R.mipmap.ic_reference_default)
                                .isCenterCrop(true)
                                .build());
                // tv_tag is shown only when the count label is hidden, so the two never appear
                // together.
                helper.setGone(R.id.tv_tag, tvMulti.getVisibility() != View.VISIBLE);
            } else {
                //【图片高度<=图片宽度*4, 自适应model:max 350dp】
                ViewGroup.LayoutParams para = ivPic.getLayoutParams();
                // Without bmiddle no height is set here, so the view keeps the height it already
                // had.
                if (getPicUrl(item).get(0).getBmiddle() != null) {
                    int bmiddleWidth = ALKUtils.stringToInt(getPicUrl(item).get(0).getBmiddle().getWidth());
                    int bmiddleHeight = ALKUtils.stringToInt(getPicUrl(item).get(0).getBmiddle().getHeight());
                    // Scales the 167dp width by the picture's aspect ratio, multiplying before the
                    // integer division: 600x900 gives about 250dp, while 600x2000 gives about
                    // 556dp and is cut to 350dp. A zero width skips the division and uses 350dp.
                    para.height =
                            bmiddleWidth > 0
                                    ? Math.min(
                                    AutoSizeUtils.dp2px(mContext, 167) * bmiddleHeight / bmiddleWidth,
                                    AutoSizeUtils.dp2px(mContext, 350)) : AutoSizeUtils.dp2px(mContext, 350);
                }
                ivPic.setLayoutParams(para);
                helper.getImageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .url(getPicUrl(item).size() > 0 && getPicUrl(item).get(0).getBmiddle() != null ? getPicUrl(item).get(0).getBmiddle().getUrl() : null)
                                .imageView(ivPic)
                                .errorPic(R.mipmap.ic_reference_default)
                                .placeholder(R.mipmap.ic_reference_default)
                                .isCenterCrop(true)
                                .build());
                // Only the tall branch can show tv_tag; here it is always hidden.
                helper.setGone(R.id.tv_tag, false);
            }
        }

        // setGone takes the visibility flag: the avatar shows only with a non-empty URL, and the
        // badge also needs a verified type other than "-1".
        helper.setGone(R.id.iv_icon, !TextUtils.isEmpty(item.getProfile_image_url()))
                .setGone(R.id.iv_v,
                        !TextUtils.isEmpty(item.getProfile_image_url()) && !"-1".equals(item.getVerified_type()));

        helper.getImageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .placeholder(R.mipmap.ic_avatar)
                        .errorPic(R.mipmap.ic_avatar)
                        .url(item.getProfile_image_url())
                        .imageView((ImageView) helper.getView(R.id.iv_icon))
                        .isCircle(true)
                        .build());
        // Verified type "1" picks the gold badge; any other value, null included, picks the blue
        // one.
        helper.setText(R.id.tv_name, item.getScreen_name())
                .setText(R.id.tv_time, ALKUtils.formatDatetime(item.getStart_time()))
                .setImageResource(R.id.iv_v, "1".equals(item.getVerified_type()) ? R.mipmap.ic_v_gold : R.mipmap.ic_v_blue);

        // A new listener is set on every bind, so a recycled view opens the creative it currently
        // shows.
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //运营行为埋点
                SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", item.getId(), "image");
                // Items whose first-level type matches this literal open the photo album with all
                // their bmiddle URLs; every other item opens the detail view by id.
                if ("开机报头".equals(item.getType_first())) {
                    ArrayList<String> list = new ArrayList<>();
                    for (CreativePic urlsEntity : getPicUrl(item)) {
                        list.add(urlsEntity.getBmiddle().getUrl());
                    }
                    Postcard postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity");
                    try {
                        // The scale-up starts from the centre of the tapped image at zero size; if
                        // building it throws, the error is printed and navigation goes on without
                        // the animation.
                        ActivityOptionsCompat compat = ActivityOptionsCompat
                                .makeScaleUpAnimation(ivPic, ivPic.getWidth()/2, ivPic.getHeight()/2, 0, 0);
                        postcard.withOptionsCompat(compat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postcard.withString("from", "bootHeader")
                            .withBoolean("can_share", true)
                            .withStringArrayList("image_list", list)
                            .withParcelable("creative", item)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/originality/view")
                            .withString("id", item.getId())
                            .navigation();
                }
            }
        });
    }

    /**
     * Prefers the first marketing guidance entry's non-empty picture list, falls back to the
     * creative's own non-empty list, and otherwise returns a new empty list, so callers never get
     * null and can test size directly.
     */
    private List<CreativePic> getPicUrl(Creative creative) {
        if (creative.getMarketing_guidance() != null && creative.getMarketing_guidance().size() > 0
                && creative.getMarketing_guidance().get(0).getPic_list() != null
                && creative.getMarketing_guidance().get(0).getPic_list().size() > 0) {
            return creative.getMarketing_guidance().get(0).getPic_list();
        } else if (creative.getPic_list() != null && creative.getPic_list().size() > 0) {
            return creative.getPic_list();
        }
        return new ArrayList<>();
    }
}
