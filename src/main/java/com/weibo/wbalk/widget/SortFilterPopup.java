/*
 * Shows a drop-down list of sort options under an anchor view, using the planet-note layouts when
 * type equals "planetNote" and the default layouts otherwise. The ALKPopupWindow is built once in
 * the constructor. Its content listener stretches the cover view to screen height, makes taps on
 * the cover dismiss the window, and attaches a SortFilterAdapter over the caller's list. An item
 * tap marks exactly one SortFilter selected in that same list, reports the list and position, then
 * dismisses. Both listeners are called directly, so the setters must run before the user can tap
 * an item or dismiss.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.SortFilter;
import com.weibo.wbalk.mvp.ui.adapter.SortFilterAdapter;

import java.util.List;

public class SortFilterPopup {

    private Activity mActivity;

    private View mAnchorView;

    private ALKPopupWindow sortFilterPopupWindow;

    private List<SortFilter> mList;

    private SortFilterItemClickListener mSortFilterItemClickListener;

    private DismissListener mDismissListener;

    /**
     * Only compared with "planetNote"; the three-argument constructor leaves it null, which
     * selects the default layouts.
     */
    private String type;

    public SortFilterPopup(Activity activity, View anchorView, List<SortFilter> list, String type) {
        mActivity = activity;
        mAnchorView = anchorView;
        mList = list;
        this.type = type;
        sortFilterPopupWindow = getSortFilterPopupWindow();
        // The lambda reads mDismissListener when the window closes, not now, so setDismissListener
        // may be called after construction.
        sortFilterPopupWindow.setOnDismissListener(() -> mDismissListener.dismiss());
    }

    public SortFilterPopup(Activity activity, View anchorView, List<SortFilter> list) {
        mActivity = activity;
        mAnchorView = anchorView;
        mList = list;
        sortFilterPopupWindow = getSortFilterPopupWindow();
        sortFilterPopupWindow.setOnDismissListener(() -> mDismissListener.dismiss());
    }


    public void show() {
        sortFilterPopupWindow.showAsDropDown(mAnchorView);
    }


    private ALKPopupWindow getSortFilterPopupWindow() {
        return ALKPopupWindow.builder()
                .contentView(ALKPopupWindow.inflateView(mActivity, "planetNote".equals(type) ? R.layout.pop_sort_filter_planet_note : R.layout.pop_sort_filter))
                .listener(
                        contentView -> {
                            LinearLayout llCover = contentView.findViewById(R.id.ll_cover);
                            ViewGroup.LayoutParams params = llCover.getLayoutParams();
                            // For example, a 2340px screen with an 80px status bar gives a 2260px
                            // cover.
                            params.height = (int) DeviceUtils.getScreenHeight(mActivity) - DeviceUtils.getStatusBarHeight(mActivity);
                            llCover.setLayoutParams(params);
                            llCover.setOnClickListener(v -> {
                                // sortFilterPopupWindow is assigned only after build() returns, so
                                // the click handler checks it before use.
                                if (null != sortFilterPopupWindow) {
                                    sortFilterPopupWindow.dismiss();
                                }
                            });
                            RecyclerView rvSort = contentView.findViewById(R.id.rv_sort);
                            rvSort.setLayoutManager(new LinearLayoutManager(mActivity));
                            SortFilterAdapter sortFilterAdapter = new SortFilterAdapter("planetNote".equals(type) ?R.layout.item_sort_filter_planet_note : R.layout.item_sort_filter, mList);
                            sortFilterAdapter.setOnItemClickListener((adapter1, view, position) -> {
                                // Clearing every entry before setting the tapped one keeps the
                                // selection single. The objects are changed in place, so the
                                // caller's list reflects the choice.
                                for (SortFilter sortFilter : mList) {
                                    sortFilter.setSelected(false);
                                }
                                mList.get(position).setSelected(true);
                                sortFilterAdapter.notifyDataSetChanged();
                                // The item listener runs before dismiss, so it sees the updated
                                // selection before the dismiss listener is notified.
                                mSortFilterItemClickListener.sortFilterItemClick(mList, position);
                                sortFilterPopupWindow.dismiss();
                            });
                            rvSort.setAdapter(sortFilterAdapter);
                        })
                .isHeightWrap(true)
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(mActivity, R.color.pop_bg))
                .build();
    }

    public interface DismissListener {
        void dismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    public interface SortFilterItemClickListener {
        void sortFilterItemClick(List<SortFilter> list, int position);
    }

    public void setSortFilterItemClickListener(SortFilterItemClickListener sortFilterItemClickListener){
        mSortFilterItemClickListener = sortFilterItemClickListener;
    }


}
