/*
 * Lets the user edit one profile field, picked by the "type" intent extra. Working years, industry
 * and occupation show a list that the presenter fills. Company and name show a text input
 * prefilled from the "name" extra. Tapping a row marks it as the only selected entry in the
 * injected list. Save puts just the edited field into a UserSave and hands it to the presenter,
 * which can then call back the progress and message methods below.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.di.component.DaggerMyInformationEditComponent
import com.weibo.wbalk.mvp.contract.MyInformationEditContract
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.presenter.MyInformationEditPresenter
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_information_edit.*

import me.jessyan.autosize.utils.AutoSizeUtils

class MyInformationEditActivity : BaseActivity<MyInformationEditPresenter>(), MyInformationEditContract.View {

    /**
     * The item click listener indexes myInformationEditList by adapter position, so the adapter
     * must show this same list in the same order.
     */
    @Inject
    lateinit var myInformationEditAdapter: MyInformationEditAdapter

    @Inject
    lateinit var myInformationEditList: List<CommonData>

    /**
     * Created on the first showProcess call and reused after that.
     */
    var processDialog: Dialog? = null

    // 类型
    private var type: String? = ""

    // 名字姓名编辑
    private var name: String? = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMyInformationEditComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        myInformationEditAdapter.setOnItemClickListener(itemClickListener)
        // 设置间隔线
        rv_select.addItemDecoration(
            DividerItemDecoration(this, 0, AutoSizeUtils.dp2px(this, 1f), ArmsUtils.getColor(this, R.color.item_divider_line))
        )
        rv_select.adapter = myInformationEditAdapter
        // A missing extra leaves type null, which matches no branch. The title and section
        // visibilities then keep their layout defaults, and Save does nothing.
        this.type = intent.getStringExtra("type")
        // For list types this value goes to the presenter; for company and name it prefills the
        // input.
        name = intent.getStringExtra("name")

        when (type) {
            // 编辑从业时间
            "editYears" -> {
                tv_title.text = "选择从业时间"
                ll_input.visibility = View.GONE
                fl_list.visibility = View.VISIBLE
                // mPresenter is nullable, so these loads are skipped when no presenter was
                // injected.
                mPresenter?.getWorkingYears(name)
            }
            // 编辑行业
            "editIndustry" -> {
                tv_title.text = "选择行业"
                ll_input.visibility = View.GONE
                fl_list.visibility = View.VISIBLE
                mPresenter?.getIndustryList(name)
            }
            // 编辑公司
            "editCompany" -> {
                tv_title.text = "设置公司"
                ll_input.visibility = View.VISIBLE
                fl_list.visibility = View.GONE
                et_info.setText(name)
                et_info.hint = "请输入您所属公司"
            }
            // 编辑职业（身份）
            "editID" -> {
                tv_title.text = "选择职业"
                ll_input.visibility = View.GONE
                fl_list.visibility = View.VISIBLE
                mPresenter?.getWorkingId(name)
            }
            // 编辑名字
            "editName" -> {
                tv_title.text = "设置姓名"
                ll_input.visibility = View.VISIBLE
                fl_list.visibility = View.GONE
                et_info.setText(name)
                et_info.hint = "请输入您的姓名"
            }
        }

        // Each branch builds a fresh UserSave and sets only the field for the current type.
        tv_save.setOnClickListener {
            when (type) {
                "editYears" -> {
                    val userSave = UserSave()
                    // The first selected entry is saved. If none is selected, the lambda returns
                    // early and no request is sent.
                    val data = myInformationEditList.firstOrNull { it.selected } ?: return@setOnClickListener
                    userSave.working_years = data
                    mPresenter?.userSave(userSave)
                }
                "editIndustry" -> {
                    val userSave = UserSave()
                    val data = myInformationEditList.firstOrNull { it.selected } ?: return@setOnClickListener
                    userSave.industry = data
                    mPresenter?.userSave(userSave)
                }
                "editCompany" -> {
                    // isNullOrBlank also rejects whitespace-only input such as "  " and shows a
                    // prompt instead. Accepted text is saved as typed, without trimming.
                    if (et_info.text.isNullOrBlank()) {
                        showMessage("请输入公司")
                    } else {
                        val userSave = UserSave()

                        userSave.company = et_info.text.toString()
                        mPresenter?.userSave(userSave)
                    }
                }
                "editID" -> {
                    val userSave = UserSave()
                    val data = myInformationEditList.firstOrNull { it.selected } ?: return@setOnClickListener
                    userSave.working_id = data
                    mPresenter?.userSave(userSave)
                }
                "editName" -> {
                    if (et_info.text.isNullOrBlank()) {
                        showMessage("请输入姓名")
                    } else {
                        val userSave = UserSave()
                        userSave.name = et_info.text.toString()
                        mPresenter?.userSave(userSave)
                    }
                }
            }
        }

        btn_close.setOnClickListener {
            // Empties only the text input; list selection stays unchanged.
            et_info.setText("")
        }

        // Leaves without saving, the same as killMyself.
        rl_back.setOnClickListener {
            killMyself()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_information_edit
    }

    /**
     * Clearing every flag before setting one keeps a single selection. For example, tapping
     * position 2 after position 0 unmarks 0 and marks 2. notifyDataSetChanged redraws all rows
     * because both rows change.
     */
    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, position: Int) {
            myInformationEditList.forEach {
                it.selected = false
            }
            myInformationEditList[position].selected = true
            myInformationEditAdapter.notifyDataSetChanged()
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

    override fun showProcess() {
        // The first call builds the dialog through ALKUtils. Later calls show that same instance
        // again.
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(this)
        } else {
            processDialog?.show()
        }
    }

    override fun hideProcess() {
        // Safe call, so it does nothing before the first showProcess.
        processDialog?.dismiss()
    }

    override fun showMessage(message: String) {
        // Shows the text through ArmsUtils using this activity as context.
        ArmsUtils.makeText(getActivity(), message)
    }

    override fun killMyself() {
        finish()
    }
}
