/*
 * Shows the exercise answer card as a five-column grid in a popup and reports the chosen
 * question's position through EventBus. The adapter is created before the popup is built, so it
 * exists when initPopupView attaches it to the RecyclerView. Choosing an item posts its position
 * with the tag exercise_list_choose and closes the popup. Tapping cl_parent also closes it.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.ui.adapter.ExerciseListAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 习题列表弹窗
 *
 * ================================================
 */
public class PopupExamList {
  ALKPopupWindow mPop;
  ExerciseListAdapter mAdapter;

  public PopupExamList(Activity mContext, List<AnswerCard.Question> list) {
    mAdapter = new ExerciseListAdapter(R.layout.item_popup_exam_list, list);
    mPop = ALKPopupWindow.builder()
        .contentView(ALKPopupWindow.inflateView(mContext, R.layout.popup_exam_list))
        .listener(new ALKPopupWindow.ALKPopupWindowListener() {
          @Override
          public void initPopupView(View view) {
            RecyclerView rv_exercise = view.findViewById(R.id.rv_exercise);
            // With five columns, position 7 sits in the second row, third column (7 / 5 = 1, 7 % 5
            // = 2, counting from zero).
            rv_exercise.setLayoutManager(new GridLayoutManager(mContext, 5));
            rv_exercise.setAdapter(mAdapter);
            //遮挡窗口操作
            view.findViewById(R.id.cl_parent)
                .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    PopupExamList.this.dismiss();
                  }
                });
          }
        })
        .build();

    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position itself is the event object. Subscribers must use the same tag
        // string to receive it.
        EventBus.getDefault().post(position, "exercise_list_choose");
        mPop.dismiss();
      }
    });
  }

  public void show() {
    mPop.show();
  }

  public void dismiss() {
    mPop.dismiss();
  }

  public boolean isShowing() {
    return mPop.isShowing();
  }
}
