/*
 * Renders the answer options of an exam question as lettered rows and styles each row by the
 * option's type. Type 3 gets the answer background, the answer text colour and a close icon. Types
 * 1 and 2 get the right-answer style with a select icon, and type 1 also hides that icon. Any
 * other type uses the default background with a select icon. Option images are shown and loaded
 * only when a URL is present, and taps on the row are forwarded as child clicks.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class ExamOptionAdapter extends BaseQuickAdapter<ExamQuestion.Option, ImageViewHolder> {


    public ExamOptionAdapter(int layoutResId, List<ExamQuestion.Option> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, ExamQuestion.Option item) {
        // Holders are marked non-recyclable, so each option keeps its own views and no state from
        // another option's binding carries over.
        helper.setIsRecyclable(false);
        // The letter comes from the layout position: position 0 gives "A. " and position 2 gives
        // "C. ".
        helper.setText(R.id.tv_option_des, (char) ('A' + helper.getLayoutPosition()) + ". " + item.getDescript())
                .addOnClickListener(R.id.ll_exam_option)
                .setGone(R.id.cv_option_image,!TextUtils.isEmpty(item.getImage()))
                .setBackgroundRes(R.id.ll_exam_option, item.getType() == 3 ? R.drawable.bg_exam_detail_option_answer_item :
                        item.getType() == 2 || item.getType() == 1 ? R.drawable.bg_exam_detail_option_right_answer_item : R.drawable.btn_exam_background)
                .setTextColor(R.id.tv_option_des, item.getType() == 3 ? ArmsUtils.getColor(mContext, R.color.we_dream_quiz_detail_option_answer_text) :
                        item.getType() == 2 || item.getType() == 1 ? ArmsUtils.getColor(mContext, R.color.we_dream_quiz_detail_option_right_answer_text) : ArmsUtils.getColor(mContext,R.color.gray_36)
                );
        IconicsImageView iiv_selected = helper.getView(R.id.iiv_selected);
        // The selection icon is visible for every type except 1.
        iiv_selected.setVisibility(item.getType() == 1 ? View.GONE : View.VISIBLE);
        iiv_selected.setIcon(new IconicsDrawable(mContext, item.getType() == 3 ? ALKFont.Icon.alk_close : ALKFont.Icon.alk_select)
                .apply((iconicsDrawable -> {
                            iconicsDrawable.setColorList(mContext.getResources().getColorStateList(item.getType() == 2 || item.getType() == 1 ? R.color.we_dream_quiz_detail_option_right_answer_text : item.getType() == 3 ? R.color.we_dream_quiz_detail_option_answer_text : R.color.bg_exam_selected));
                            return null;
                        }
                )));
        // No load starts without an image URL. If a load fails, the view shows a transparent
        // colour instead of an error picture.
        if(!TextUtils.isEmpty(item.getImage())){
            helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getImage())
                    .errorPic(R.color.transparent)
                    .imageView((ImageView) helper.getView(R.id.iv_option_image))
                    .build()
            );
        }
    }

}
