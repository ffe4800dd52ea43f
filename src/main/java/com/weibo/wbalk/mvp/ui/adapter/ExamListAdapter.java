/*
 * Lists exams with a banner, a name, a pass label and an action button, driven by two status
 * fields. exam_status first sets the pass text, the button text and style, and whether the in-exam
 * marker shows. status then decides how the banner is loaded and whether the button appears. The
 * status switch runs second, so for an exam not yet online its "待上线" label overwrites the pass
 * text chosen by the first switch.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.widget.GrayscaleTransformation;

import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<ExamEntity, BaseViewHolder> {

    /**
     * Set when a holder is created, before that holder's first convert, so it is non-null whenever
     * convert loads an online exam's banner.
     */
    private ImageLoader mImageLoader;

    public ExamListAdapter(int layoutResId, List<ExamEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Reassigned from the app component each time a new holder is created.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamEntity item) {
        helper.setText(R.id.tv_title, item.getName());
        int exam_status = item.getExam_status();
        switch (exam_status) {
            // setGone with false hides the in-exam marker here and in case 1; only case 2 makes it
            // visible.
            case 0:
                //状态0 尚未通过  1已通过  2未通过
                helper.setText(R.id.tv_passed_exam, "尚未通过")
                        .setText(R.id.tv_continue_exam, "开始考试").setGone(R.id.tv_in_exam, false)
                        .setBackgroundRes(R.id.tv_continue_exam, R.drawable.bg_continue_exam)
                        .setTextColor(R.id.tv_continue_exam, mContext.getResources().getColor(R.color.brown_bb));

                break;
            case 1:
                helper.setText(R.id.tv_passed_exam, "已通过")
                        .setText(R.id.tv_continue_exam, "查看成绩")
                        .setBackgroundRes(R.id.tv_continue_exam, R.drawable.bg_check_paper)
                        .setTextColor(R.id.tv_continue_exam, mContext.getResources().getColor(R.color.white))
                        .setGone(R.id.tv_in_exam, false);
                break;
            case 2:
                helper.setText(R.id.tv_passed_exam, "尚未通过")
                        .setVisible(R.id.tv_in_exam, true)
                        .setText(R.id.tv_continue_exam, "继续考试")
                        .setBackgroundRes(R.id.tv_continue_exam, R.drawable.bg_continue_exam)
                        .setTextColor(R.id.tv_continue_exam, mContext.getResources().getColor(R.color.brown_bb));
                break;
        }
        int status = item.getStatus();
        //考试列表状态0待上线  1已上线
        switch (status) {
            case 0:
                // Exams not yet online are loaded straight through GlideArms so that a
                // GrayscaleTransformation can be applied, which gives a greyed banner. The action
                // button is hidden for these exams.
                GlideArms.with(mContext).load(item.getBanner())
                        .centerCrop()
                        .transform(new GrayscaleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.iv_banner));
                helper.setText(R.id.tv_passed_exam, "待上线").setGone(R.id.tv_continue_exam, false);
                break;
            case 1:
                // Online exams use the shared image loader with a plain center crop, and the
                // action button is shown.
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getBanner())
                        .imageView((ImageView) helper.getView(R.id.iv_banner))
                        .isCenterCrop(true)
                        .build());
                helper.setGone(R.id.tv_continue_exam, true);
                break;
        }

    }
}
