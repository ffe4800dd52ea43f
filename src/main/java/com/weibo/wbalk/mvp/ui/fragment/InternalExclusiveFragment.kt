/*
 * Runs the internal-exclusive tab. It wires the search, category and internal-document entries to
 * router paths. For a logged-in user with no department on record, it asks the presenter for
 * department and position data, which comes back through showPositionList as a two-level picker:
 * departments go in fl_department, and the chosen department's positions go in fl_position. Taps
 * keep selectedPositionId current, the submit button passes it to the presenter's userSave, and
 * the result returns through submit. Selection is tracked both on the model objects' selected
 * flags and on the tag views.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerInternalExclusiveComponent
import com.weibo.wbalk.mvp.contract.InternalExclusiveContract
import com.weibo.wbalk.mvp.model.entity.UserDepartmentPosition
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.presenter.InternalExclusivePresenter
import com.weibo.wbalk.widget.FlowLayout

class InternalExclusiveFragment : BaseLazyLoadFragment<InternalExclusivePresenter>(), InternalExclusiveContract.View {

    /**
     * 所选的职位 id
     */
    private var selectedPositionId = -1

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and this view; injecting here fills
        // the mPresenter used later.
        DaggerInternalExclusiveComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(false)
            .light(false)
            .applyStatusBar()
        // Status-bar top padding is added to both the search bar and the top background so their
        // content sits below the status bar.
        requireView().findViewById<LinearLayout>(R.id.ll_search_root).run {
            UltimateBarX.addStatusBarTopPadding(this)
        }

        requireView().findViewById<View>(R.id.v_top_bg).run {
            UltimateBarX.addStatusBarTopPadding(this)
        }

        /**
         * 搜索相关
         */
        requireView().findViewById<EditText>(R.id.et_search).run {
            // The field is made unfocusable in both modes so a tap never opens the keyboard; the
            // click listeners below send the field, its card and the collapse icon to the same
            // search route.
            this.isFocusable = false
        }
        requireView().findViewById<EditText>(R.id.et_search).run {
            this.isFocusableInTouchMode = false
        }
        requireView().findViewById<CardView>(R.id.cv_edit).setOnClickListener {
            ARouter.getInstance().build("/native/SearchActivity").navigation()
        }
        requireView().findViewById<EditText>(R.id.et_search).setOnClickListener {
            ARouter.getInstance().build("/native/SearchActivity").navigation()
        }
        requireView().findViewById<IconicsImageView>(R.id.iv_search_collapse).setOnClickListener {
            ARouter.getInstance().build("/native/SearchActivity").navigation()
        }
        /**
         * 分类
         */
        requireView().findViewById<IconicsImageView>(R.id.iv_classify).setOnClickListener {
            ARouter.getInstance().build("/case/tags").navigation()
        }
        requireView().findViewById<com.weibo.wbalk.widget.cardview.CardView>(R.id.cv_we_dream).setOnClickListener {
            ARouter.getInstance().build("/wedream/colleage").navigation()
        }

        /**
         * 内部资料
         */
        requireView().findViewById<com.weibo.wbalk.widget.cardview.CardView>(R.id.cv_document).setOnClickListener {
            ARouter.getInstance().build("/internal/document").navigation()
        }
        /**
         * 请求部门职位列表
         */
        if (StaticDataManager.getInstance().isLogin && (StaticDataManager.getInstance().userInfoInsider == null || StaticDataManager.getInstance().userInfoInsider.department_name.isNullOrBlank()))
            mPresenter?.requestUserDepartmentPositionList()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_internal_exclusive, container, false)
    }

    override fun lazyLoadData() {

    }

    override fun setData(data: Any?) {

    }

    @SuppressLint("InflateParams")
    override fun showPositionList(positionList: List<UserDepartmentPosition>?) {
        // Returns at once on null or empty input.
        if (positionList.isNullOrEmpty()) return
        // Works on a copy and drops departments whose position_list is null or empty, so every
        // department left has at least one position; if none remain, the picker stays hidden.
        val filterList = positionList.toMutableList()
        val iterator = filterList.iterator()
        while (iterator.hasNext()) {
            val pl = iterator.next()?.position_list
            if (pl.isNullOrEmpty()) {
                iterator.remove()
            }
        }
        if (filterList.isEmpty()) return
        requireView().findViewById<RelativeLayout>(R.id.fl_department_pop).run {
            this.visibility = View.VISIBLE
        }
        // An empty listener makes the cover clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        requireView().findViewById<View>(R.id.v_pop_cover).setOnClickListener { }
        filterList[0]?.selected = true
        // Starts with the first department selected and its first position's id as the pick; the
        // id falls back to -1, which the submit handler treats as no choice.
        selectedPositionId = if (filterList[0]?.position_list.isNullOrEmpty()) -1 else filterList[0]?.position_list?.get(0)?.position_id ?: -1

        filterList.forEach { tag ->
            val rootViewDepartment = LayoutInflater.from(activity).inflate(R.layout.item_internal_department, null, false)
            val tvTagDepartment = rootViewDepartment.findViewById<TextView>(R.id.tv_department_tag)
            tvTagDepartment.text = tag?.department_name
            tvTagDepartment.isSelected = tag?.selected ?: false
            tvTagDepartment.setOnClickListener {
                //一级部门选择
                for (i in filterList.indices) {
                    requireView().findViewById<FlowLayout>(R.id.fl_department).run {
                        ((this.getChildAt(i) as ViewGroup).getChildAt(0)).isSelected = false
                    }
                    filterList[i]?.selected = false
                }
                // The model flag was just cleared, so for a non-null tag this always selects the
                // tapped view, while the department's own selected flag stays false.
                if (!(tag?.selected ?: true))
                    it.isSelected = true

                // Never taken after the filter above, since every kept department has positions.
                if (tag?.position_list.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                //设置二级部门数据
                requireView().findViewById<FlowLayout>(R.id.fl_position).run {
                    this.removeAllViews()
                }
                tag?.position_list?.forEach {
                    it?.selected = false
                }
                setPositionFlowLayout(tag?.position_list!!)
                requireView().findViewById<TextView>(R.id.tv_position).run {
                    this.visibility = View.VISIBLE
                }
                requireView().findViewById<FlowLayout>(R.id.fl_position).run {
                    this.visibility = View.VISIBLE
                }
                requireView().findViewById<Button>(R.id.btn_submit).run {
                    this.isEnabled = false
                }

            }
            requireView().findViewById<FlowLayout>(R.id.fl_department).run {
                this.addView(rootViewDepartment)
            }
        }
        // Always true after filtering; the first position is marked before its tags are built so
        // that its tag starts selected.
        if (!filterList[0]?.position_list.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_position).run {
                this.visibility = View.VISIBLE
            }
            requireView().findViewById<FlowLayout>(R.id.fl_position).run {
                this.visibility = View.VISIBLE
            }
            filterList[0]?.position_list!![0]?.selected = true
            setPositionFlowLayout(filterList[0]?.position_list!!)
        }
        // Example: with position 12 picked, UserSave gets position_id "12" and goes to the
        // presenter; with -1 the tap does nothing.
        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            if (selectedPositionId == -1) return@setOnClickListener
            val userSave = UserSave()
            userSave.position_id = selectedPositionId.toString()
            mPresenter?.userSave(userSave)
        }
    }

    @SuppressLint("InflateParams")
    private fun setPositionFlowLayout(positionList: List<UserDepartmentPosition.Position?>) {
        // Appends tags to fl_position without clearing it, so a caller that rebuilds must first
        // remove the old children, as the department click does.
        positionList.forEach { tag ->
            val rootViewDepartment = LayoutInflater.from(activity).inflate(R.layout.item_internal_department, null, false)
            val tvTagDepartment = rootViewDepartment.findViewById<TextView>(R.id.tv_department_tag)
            tvTagDepartment.text = tag?.position_name
            tvTagDepartment.isSelected = tag?.selected ?: false
            tvTagDepartment.setOnClickListener {
                //职位选择
                for (i in positionList.indices) {
                    requireView().findViewById<FlowLayout>(R.id.fl_position).run {
                        ((this.getChildAt(i) as ViewGroup).getChildAt(0)).isSelected = false
                    }
                    positionList[i]?.selected = false
                }
                // A null position_id leaves the previous pick in place, while the view is still
                // selected and submit still enabled.
                tag?.position_id?.let { id -> selectedPositionId = id }
                if (!(tag?.selected ?: true))
                    it.isSelected = true

                // This is what unlocks submit again after a department switch disabled it.
                if (!requireView().findViewById<Button>(R.id.btn_submit).isEnabled)
                    requireView().findViewById<Button>(R.id.btn_submit).run {
                        this.isEnabled = true
                    }
            }
            requireView().findViewById<FlowLayout>(R.id.fl_position).run {
                this.addView(rootViewDepartment)
            }

        }
    }

    override fun submit(status: Boolean) {
        // Only a successful save hides the picker; on failure it stays open for another try.
        if (status)
            requireView().findViewById<RelativeLayout>(R.id.fl_department_pop).run {
                this.visibility = View.GONE
            }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }
}
