/*
 * Builds a filter panel from a list of CaseFilterInfo groups, each shown as a title row with a
 * FlowLayout of selectable tags, and keeps every tag's selected flag and custom start/end times
 * written back into that same list. Tag clicks apply single-choice and "全部" rules across a group,
 * a "自定义" tag under "投放时间" opens date pickers instead, and the reset button's enabled state
 * follows whether any group has moved off its first tag. Location objects stored as view tags link
 * each tag view to its group and tag index. The reset and confirm buttons send the outcome through
 * EventBus.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.CommonUtils;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.autosize.AutoSize;

import org.simple.eventbus.EventBus;

/**
 * setViewDatas must be called before any tag is clicked, because every handler reads filterList
 * through the Location indices it set up.
 */
public class CaseFilterView extends LinearLayout implements View.OnClickListener {

    private LinearLayout llFilterView;
    private Button btnReset;
    private ArrayList<CaseFilterInfo> filterList;
    private DatePickerDialog datePickerDialog;
    /**
     * Start and end picker dates are a single pair for the whole view, with the month 0-based as
     * Calendar gives it. initDate resets them to today, and the positive button of selectDate
     * overwrites them.
     */
    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;
    private int startDay;
    private int endDay;

    public CaseFilterView(Context context) {
        super(context);

        init();
    }

    public CaseFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CaseFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * When running on the main thread the context is cast to Activity for AutoSize, so a
     * main-thread caller must pass an Activity context. The layout is inflated straight into this
     * view, which is why its own ids can be found on the returned root.
     */
    private void init() {
        if(ALKUtils.isMainThread()) {
            AutoSize.autoConvertDensityOfGlobal((Activity) getContext());
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_filter_view, this, true);

        llFilterView = view.findViewById(R.id.ll_filter_view);
        btnReset = view.findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(this);
        View btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        initDate();
    }

    private void initDate(){
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        endYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        endMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A null list is ignored. The list is kept by reference, not copied, so selections and times
     * later written into it are what the confirm event sends. Group i becomes child i of
     * llFilterView, and tag j becomes child j of that group's FlowLayout, which is the index
     * pairing that findItem and setFlowLayoutSelect depend on.
     */
    public void setViewDatas(ArrayList<CaseFilterInfo> list){
        if(list == null) return;
        filterList = list;
        for(int i = 0; i< list.size(); i++){
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_filter,null,false);
            TextView tvFilterTitle = itemView.findViewById(R.id.tv_filter_title);
            FlowLayout flFlowLayout = itemView.findViewById(R.id.fl_content);

            CaseFilterInfo filterInfo = list.get(i);
            tvFilterTitle.setText(filterInfo.getFilterTitle());
            if(filterInfo.getTagList() != null) {
                for (int j = 0; j < filterInfo.getTagList().size(); j++) {
                    CaseFilterTagInfo filterTagInfo = filterInfo.getTagList().get(j);
                    // A tag named "自定义" gets a custom widget from getCustomView rather than a
                    // plain tag view. For the "投放时间" group that widget is a pair of date fields.
                    if("自定义".equals(filterTagInfo.getName())){
                        View customView = getCustomView(filterInfo.getFilterTitle(), new Location(i, j));
                        flFlowLayout.addView(customView);
                    }else {
                        View tagView = getTagView(filterTagInfo.getName(), new Location(i, j));
                        flFlowLayout.addView(tagView);
                    }
                }
            }

            llFilterView.addView(itemView);
        }
    }

    /**
     * Builds one tag chip whose starting look comes from the model's selected flag. The click
     * handler then edits the model and the views of the whole group.
     */
    private View getTagView(String tagName, Location location){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_filter_tag,null,false);
        final RelativeLayout rlTag = view.findViewById(R.id.rl_filter_tag);
        TextView tvTag = view.findViewById(R.id.tv_filter_tag);
        tvTag.setText(tagName);
        rlTag.setTag(location);

        setTagViewSelect(rlTag, filterList.get(location.i).getTagList().get(location.j).getSelected());
        rlTag.setOnClickListener(v -> {
            if(v.getTag() != null){
                Location tagLocation = (Location)v.getTag();
                // Clicking a tag that is not yet selected clears its whole group first, custom
                // times included, when the tag is "全部" or the group is single-choice, so the
                // clicked tag ends up as the only selection.
                if(!filterList.get(tagLocation.i).getTagList().get(tagLocation.j).getSelected() &&
                        ("全部".equals(filterList.get(tagLocation.i).getTagList().get(tagLocation.j).getName()) ||
                                filterList.get(tagLocation.i).getSingleChoice())){
                    resetCustomView(tagLocation.i);
                    setFlowLayoutSelect(tagLocation.i, false , false);
                }
                // Picking any tag other than the first one deselects a selected "全部" at position
                // 0. For example, in a multi-choice group [全部 on, A, B], clicking A gives [off,
                // on, off].
                if(tagLocation.j >0 && "全部".equals(filterList.get(tagLocation.i).getTagList().get(0).getName()) &&
                        filterList.get(tagLocation.i).getTagList().get(0).getSelected()){
                    setFlowLayoutSelectWithPosition((ViewGroup) findItem(tagLocation.i), 0,false);
                }

                // A selected ordinary tag toggles off, but "全部" is always set on, so clicking it a
                // second time never clears it.
                if(filterList.get(tagLocation.i).getTagList().get(tagLocation.j).getSelected() &&
                        !"全部".equals(filterList.get(tagLocation.i).getTagList().get(tagLocation.j).getName())){
                    setTagViewSelect(v, false);
                }else{
                    setTagViewSelect(v, true);
                }

                //点击后，判断按钮状态是否可用
                for(int i = 0; filterList.size()>i; i++){
                    if(!filterList.get(i).getTagList().get(0).getSelected()){
                        btnReset.setEnabled(true);
                        break;
                    }
                    btnReset.setEnabled(false);
                }
            }

        });

        return view;

    }

    /**
     * With needSetAll, tags named "全部" are selected and every other tag gets the value of
     * selected. Without it, every tag gets selected. A child is touched only if its first child
     * carries a Location tag. The model's tag index i is matched to FlowLayout child i.
     */
    private void setFlowLayoutSelect(int index, boolean selected, boolean needSetAll) {
        View flowlayout = findFlowlayout((ViewGroup)findItem(index));
        if(flowlayout instanceof FlowLayout){
            ViewGroup flowLayout = (ViewGroup)flowlayout;
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                ViewGroup view = (ViewGroup)flowLayout.getChildAt(i);
                View childAt = view.getChildAt(0);
                if(childAt.getTag() != null && childAt.getTag() instanceof Location){
                    if(needSetAll && "全部".equals(filterList.get(index).getTagList().get(i).getName())) {
                        setTagViewSelect(childAt, true);
                    }else {
                        setTagViewSelect(childAt, selected);
                    }
                }
            }
        }

    }

    /**
     * Only changes the child at position, and only if it exists and carries a Location, leaving
     * every other tag in the group as it was.
     */
    private void setFlowLayoutSelectWithPosition(ViewGroup itemViewGroup, int position, boolean selected) {
        View flowlayout = findFlowlayout(itemViewGroup);
        if(flowlayout instanceof FlowLayout){
            ViewGroup flowLayout = (ViewGroup)flowlayout;
            if(flowLayout.getChildCount() > position){
                ViewGroup view = (ViewGroup)flowLayout.getChildAt(position);
                View childAt = view.getChildAt(0);
                if(childAt.getTag() != null && childAt.getTag() instanceof Location){
                    setTagViewSelect(childAt, selected);
                }
            }
        }
    }

    /**
     * Keeps the model and the view in step. The chip's first child shows the selected state, and
     * its second child is visible only while the chip is selected.
     */
    private void setTagViewSelect(View v, boolean isSelect) {
        Location tag = (Location) v.getTag();
        filterList.get(tag.i).getTagList().get(tag.j).setSelected(isSelect);
        ViewGroup view = (ViewGroup)v;
        view.getChildAt(0).setSelected(isSelect);
        if(isSelect){
            view.getChildAt(1).setVisibility(VISIBLE);
        }else{
            view.getChildAt(1).setVisibility(GONE);
        }
    }

    /**
     * Returns every group to its default state: "全部" selected, all other tags cleared, and any
     * custom time range emptied.
     */
    private void resetTagView(){
        for (int i = 0; i < llFilterView.getChildCount(); i++) {
            setFlowLayoutSelect(i, false, true);
            resetCustomView(i);
        }
    }

    private View getCustomView(String title, Location location){

        if("投放时间".equals(title)){
            return getTimeSelectView(location);
        }
        return null;
    }

    /**
     * Clears the time range of the "自定义" tag in a "投放时间" group, in the model and in its two text
     * fields. It also resets the picker's default dates to today. It relies on the layout
     * structure: the item's child 1 holds the FlowLayout, whose child i is the custom item, and
     * inside that the start and end text views are children 0 and 2.
     */
    private void resetCustomView(int position){
        for(int i = 0; i< filterList.get(position).getTagList().size(); i++){
            if("自定义".equals(filterList.get(position).getTagList().get(i).getName())) {
                if ("投放时间".equals(filterList.get(position).getFilterTitle())) {
                    filterList.get(position).getTagList().get(i).setStartTime("");
                    filterList.get(position).getTagList().get(i).setEndTime("");
                    filterList.get(position).getTagList().get(i).setSelected(false);
                    ViewGroup viewGroup = (ViewGroup) findItem(position);
                    ViewGroup view = (ViewGroup) viewGroup.getChildAt(1);
                    View customLayout = view.getChildAt(0);
                    if(customLayout instanceof FlowLayout){
                        ViewGroup v = (ViewGroup) customLayout;
                        ViewGroup customItem = (ViewGroup) v.getChildAt(i);
                        ViewGroup rlItemTimeSelect = (ViewGroup) customItem.getChildAt(0);
                        TextView tvStartTime = (TextView) rlItemTimeSelect.getChildAt(0);
                        tvStartTime.setText("");
                        TextView tvEndTime = (TextView) rlItemTimeSelect.getChildAt(2);
                        tvEndTime.setText("");
                        initDate();
                    }
                }
            }
        }

    }

    /**
     * Both text fields carry the same Location, so the picker can find and update the custom tag's
     * start and end times.
     */
    private View getTimeSelectView(final Location location){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_filter_time,null,false);
        final TextView tvStartTime = view.findViewById(R.id.tv_time_start);
        tvStartTime.setTag(location);
        tvStartTime.setOnClickListener(v-> {
            selectDate(tvStartTime, "start");
        });

        final TextView tvEndTime = view.findViewById(R.id.tv_time_end);
        tvEndTime.setTag(location);
        tvEndTime.setOnClickListener(v-> {
            selectDate(tvEndTime, "end");
        });

        return view;
    }

    private void selectDate(TextView textView, String type){
        int year, month, day;
        if("start".equals(type)){
            year = startYear;
            month = startMonth;
            day = startDay;
        }else {
            year = endYear;
            month = endMonth;
            day = endDay;
        }

        // The dialog is given no date-set listener. The result is read from its DatePicker inside
        // the positive-button handler further down.
        datePickerDialog = new DatePickerDialog(getContext(), null, year, month, day);
        if(textView.getTag() != null && textView.getTag() instanceof Location){
            Location location = (Location)textView.getTag();
            // When picking the start with an end time saved, the end caps the picker. When picking
            // the end, a saved start time becomes the picker's minimum.
            if("start".equals(type) && !TextUtils.isEmpty(filterList.get(location.i).getTagList().get(location.j).getEndTime())){
                Date maxDate = CommonUtils.parseServerTime(filterList.get(location.i).getTagList().get(location.j).getEndTime(), "");
                if(maxDate != null) {
                    datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
                }
            }else if(!"start".equals(type) && !TextUtils.isEmpty(filterList.get(location.i).getTagList().get(location.j).getStartTime())){
                Date minDate = CommonUtils.parseServerTime(filterList.get(location.i).getTagList().get(location.j).getStartTime(), "");
                if(minDate != null) {
                    datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
                }
            }
        }

        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", (dialog, which) -> {

            if("start".equals(type)){
                startYear = datePickerDialog.getDatePicker().getYear();
                startMonth = datePickerDialog.getDatePicker().getMonth();
                startDay = datePickerDialog.getDatePicker().getDayOfMonth();
            }else {
                endYear = datePickerDialog.getDatePicker().getYear();
                endMonth = datePickerDialog.getDatePicker().getMonth();
                endDay = datePickerDialog.getDatePicker().getDayOfMonth();
            }
            // The month is 0-based, so 1 is added, and no zero-padding is applied. The start time
            // gets " 00:00:00" appended and the end time gets " 23:59:59", so the range covers
            // whole days.
            String date = datePickerDialog.getDatePicker().getYear() + "-" + (datePickerDialog.getDatePicker().getMonth() + 1) + "-" + datePickerDialog.getDatePicker().getDayOfMonth();
            textView.setText(date);

            if(textView.getTag() != null && textView.getTag() instanceof Location){
                Location location = (Location)textView.getTag();
                if("start".equals(type)){
                    filterList.get(location.i).getTagList().get(location.j).setStartTime(date + " 00:00:00");
                }else {
                    filterList.get(location.i).getTagList().get(location.j).setEndTime(date + " 23:59:59");
                }
                // Choosing a date marks the custom tag as selected and clears the other tag views
                // in its group, which makes a custom range exclusive of the preset tags. It also
                // enables the reset button.
                filterList.get(location.i).getTagList().get(location.j).setSelected(true);
                setFlowLayoutSelect(location.i,false, false);
            }
            btnReset.setEnabled(true);
            datePickerDialog.dismiss();
        });
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            datePickerDialog.dismiss();
        });
        datePickerDialog.show();
    }

    private View findItem(int i){
        return llFilterView.getChildAt(i);
    }

    /**
     * Expects a group item whose child 1 is a ViewGroup that holds the FlowLayout as its first
     * child.
     */
    private View findFlowlayout(ViewGroup v){
        ViewGroup view = (ViewGroup)v.getChildAt(1);
        return view.getChildAt(0);
    }

    @Override
    public void onClick(View v) {

        // Reset restores the defaults, posts an empty string under the "filter_reset" tag, and
        // disables its own button. Confirm posts the edited filterList under "filter_confirm", if
        // setViewDatas has run, and then asks the drawer to close.
        switch (v.getId()) {
            case R.id.btn_reset:
                resetTagView();
                EventBus.getDefault().post("","filter_reset");
                btnReset.setEnabled(false);
                break;
            case R.id.btn_confirm:
                if(filterList != null) {
                    EventBus.getDefault().post(filterList, "filter_confirm");
                }
                EventBus.getDefault().post("close","main_tab_drawer_layout");
                break;
        }
    }

    /**
     * i is the group index into filterList and llFilterView, and j is the tag index within that
     * group, which is also the tag's FlowLayout child index.
     */
    class Location{
        int i;
        int j;

        public Location(int i, int j) {
            this.i = i;
            this.j = j;
        }

        public int getI() {
            return i;
        }

        public void setI(int i) {
            this.i = i;
        }

        public int getJ() {
            return j;
        }

        public void setJ(int j) {
            this.j = j;
        }
    }

}
