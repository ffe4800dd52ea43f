/*
 * Screen for writing a new note, or editing an existing one, under a chosen topic and sending it
 * through the presenter. initData fills the views from the intent extras or from the draft saved
 * on the device. It then wires the text watcher and the publish button, and asks the presenter for
 * the planet name (when none was passed) and the topic list. The presenter answers through
 * showTopicList, showPlanetBelong and publishState. notePublishData is the shared state: the text
 * watcher and the topic picker write into it, and for a new note each change is also saved as a
 * device draft, which publishState removes after a successful publish.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerNotePublishComponent
import com.weibo.wbalk.mvp.contract.NotePublishContract
import com.weibo.wbalk.mvp.model.entity.NotePublishData
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import com.weibo.wbalk.mvp.presenter.NotePublishPresenter
import com.weibo.wbalk.mvp.ui.adapter.NotePublishTopicAdapter
import com.weibo.wbalk.widget.ALKBottomSheetDialog

class NotePublishActivity : BaseActivity<NotePublishPresenter>(), NotePublishContract.View {

    /**
     * Created on the first showLoading call and reused after that.
     */
    var processDialog: Dialog? = null
    private var topicSheetDialog: BottomSheetDialog? = null

    /**
     * Set by showTopicList and passed to the picker adapter, so selected flags set on these items
     * show up in the dialog rows.
     */
    private var topicList: List<WeDreamNoteTopic>? = arrayListOf()

    /**
     * initData replaces this with the passed note or the saved draft, and falls back to a fresh
     * object when neither exists.
     */
    private var notePublishData: NotePublishData? = NotePublishData()
    /**
     * Minimum content length checked when publishing, so 1 means at least one character unless a
     * topic's word_limit is applied; with a limit of "10", nine characters are rejected.
     */
    private var wordLimit: Int = 1

    /**
     * True when the intent extra "from" equals "MyNote". In that case this is edit mode and no
     * draft is saved on the device.
     */
    private var isMyNote: Boolean = false

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNotePublishComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_note_publish
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(false)
                .colorRes(R.color.we_dream_planet_bg)
                .applyStatusBar()

        UltimateBarX.with(this)
                .colorRes(R.color.we_dream_planet_bg)
                .applyNavigationBar()

        isMyNote = intent.getStringExtra("from") == "MyNote"
        val planetName = intent.getStringExtra("planetName")

        // Editing an existing note uses the passed data, a new note resumes the draft saved on the device
        notePublishData = if(isMyNote) {
            intent.getSerializableExtra("notePublishData") as NotePublishData?
        } else {
            DataHelper.getDeviceData(activity, "notePublishData")
        }

        if(notePublishData != null) {
            if(!notePublishData?.topic_name.isNullOrBlank()) {
                findViewById<TextView>(R.id.tv_topic).text = "# ${notePublishData?.topic_name}"
                findViewById<TextView>(R.id.tv_topic).isSelected = true
            }
            if(!notePublishData?.word_limit.isNullOrBlank()) {
                // word_limit is stored as a string and parsed here as a decimal integer.
                wordLimit = if(notePublishData != null) Integer.parseInt(notePublishData?.word_limit) else 1
            }
            if(!notePublishData?.content.isNullOrBlank()) {
                findViewById<EditText>(R.id.et_content).setText(notePublishData?.content)
                findViewById<EditText>(R.id.et_content).requestFocus()
                // Restored content is non-empty, so publishing is enabled to match the rule the
                // text watcher applies.
                findViewById<Button>(R.id.btn_publish).isEnabled = true
            }
        } else {
            notePublishData = NotePublishData()
        }

        findViewById<IconicsImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked while typing; the wordLimit length rule is checked
                // when publish is tapped.
                findViewById<Button>(R.id.btn_publish).isEnabled = s != null && s.isNotEmpty()
                // Copies the text into the shared note. For a new note, every edit then rewrites
                // the device draft.
                notePublishData?.content = findViewById<EditText>(R.id.et_content).text.toString()
                if(!isMyNote) {
                    DataHelper.saveDeviceData(activity, "notePublishData", notePublishData)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<Button>(R.id.btn_publish).setOnClickListener {
            // A topic_id of 0 means no topic is chosen; missing ids elsewhere are also turned into
            // 0.
            if(notePublishData != null && notePublishData?.topic_id == 0) {
                showMessage("请选择主题")
                return@setOnClickListener
            }
            // Example: with wordLimit 5 and content "abcd", the length is 4, so a message is shown
            // and no request is sent.
            val contentLength = notePublishData?.content?.length ?: 0
            if(contentLength < wordLimit) {
                showMessage("输入内容不能小于${wordLimit}个字")
                return@setOnClickListener
            }
            // The process dialog stays up until hideLoading dismisses it.
            showLoading()
            if(isMyNote) {
                // The edit request also carries the note id; a missing id or topic id is sent as
                // 0.
                mPresenter?.requestNoteEdit(notePublishData?.id ?: 0, notePublishData?.topic_id ?: 0, notePublishData?.content)
            } else {
                mPresenter?.requestNotePublish(notePublishData?.topic_id ?: 0, notePublishData?.content)
            }
        }

        // A planet name from the intent is shown directly; otherwise it is fetched and later shown
        // by showPlanetBelong.
        if(planetName.isNullOrBlank()) {
            mPresenter?.requestPlanetBelong()
        } else {
            findViewById<TextView>(R.id.tv_planet_name).text = planetName
        }
        mPresenter?.requestTopicList()
    }

    override fun publishState(state: Boolean) {
        if(state) {
            // The draft is cleared only after a successful publish; on failure it stays for the
            // next visit.
            DataHelper.removeSF(activity, "notePublishData")
        }
    }

    override fun showTopicList(list: List<WeDreamNoteTopic>?) {
        topicList = list
        topicList?.forEach {
            // Marks the topic matching the current note so the picker opens with it highlighted.
            // In edit mode the word limit comes from the fetched topic, not from the note's stored
            // value.
            if(it?.id == notePublishData?.topic_id) {
                it?.selected = true
                if(isMyNote) wordLimit = if(it?.word_limit != null) Integer.parseInt(it.word_limit) else 1
            }
        }
        // The picker is attached only after the topic list arrives, so tapping the topic before
        // then does nothing.
        findViewById<TextView>(R.id.tv_topic).setOnClickListener {
            showTopicDialog()
        }
    }

    override fun showPlanetBelong(planetBelong: WeDreamPlanetBelong?) {
        findViewById<TextView>(R.id.tv_planet_name).text = planetBelong?.name
    }

    private fun showTopicDialog() {
        // There is nothing to pick when the list is null or empty.
        if(topicList.isNullOrEmpty()) { return }
        topicSheetDialog = ALKBottomSheetDialog.with(this) {
            layoutId = R.layout.dialog_planet_publish_note_topic
            isCancelable = true
            listener { view ->
                val recyclerView = view.findViewById<RecyclerView>(R.id.rv_topic_list)
                val menuAdapter = NotePublishTopicAdapter(R.layout.item_note_publish_topic, topicList)
                // All flags are cleared first and then the tapped row is marked, so only that
                // topic is selected.
                menuAdapter.setOnItemClickListener { _, _, position ->
                    topicList?.forEach {
                        it?.selected = false
                    }
                    topicList!![position]?.selected = true
                    findViewById<TextView>(R.id.tv_topic).text = "# ${topicList!![position]?.name}"
                    findViewById<TextView>(R.id.tv_topic).isSelected = true
                    // Id, name and word limit are copied into the note, so the publish request and
                    // the saved draft both carry the new topic.
                    notePublishData?.topic_id = topicList!![position]?.id ?: 0
                    notePublishData?.topic_name = topicList!![position]?.name
                    notePublishData?.word_limit = topicList!![position]?.word_limit
                    if(!isMyNote) {
                        DataHelper.saveDeviceData(activity, "notePublishData", notePublishData)
                    }
                    // A topic without a word_limit resets the minimum to 1 character.
                    wordLimit = if(topicList!![position]?.word_limit != null) Integer.parseInt(topicList!![position]?.word_limit!!) else 1

                    // Redraws the rows before the dialog is dismissed.
                    menuAdapter.notifyDataSetChanged()

                    topicSheetDialog?.dismiss()
                }
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = menuAdapter
            }
            build()
        }
        topicSheetDialog?.show()
    }

    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun showLoading() {
        // The first call builds the dialog through ALKUtils.showProcessDialog and keeps it; later
        // calls show that same instance again.
        if(processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(this)
        } else {
            processDialog?.show()
        }
    }

    override fun hideLoading() {
        processDialog?.dismiss()
    }

    override fun killMyself() {
        finish()
    }
}
