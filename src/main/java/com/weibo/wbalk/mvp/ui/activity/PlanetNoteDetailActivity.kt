/*
 * Shows one planet note, loaded by the "id" extra, and lets the user like it, share it as an
 * image, save that image to the gallery, and, if they own the note, edit or delete it. initData
 * asks the presenter for the note, and the presenter calls back showNoteDetail to fill the screen.
 * showNoteDetail also fills an off-screen share layout and renders it to a bitmap, which is
 * written as a JPEG and compressed by Luban; the compressed path lands in shareImagePath. share
 * and downLoadPic both depend on that path and re-render when it is still blank. A
 * "planetNotePublish" event reloads the note.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.compress.OnCompressListener
import com.luck.picture.lib.entity.LocalMedia
import com.mikepenz.iconics.view.IconicsImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerPlanetNoteDetailComponent
import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract
import com.weibo.wbalk.mvp.model.entity.NotePublishData
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.presenter.PlanetNoteDetailPresenter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.LoadPageView

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import org.simple.eventbus.Subscriber

import timber.log.Timber

class PlanetNoteDetailActivity : BaseActivity<PlanetNoteDetailPresenter>(), PlanetNoteDetailContract.View {
	@Inject
	lateinit var mErrorHandler: RxErrorHandler

	@Inject
	lateinit var mRxPermissions: RxPermissions

	/**
	 * Taken from the "id" intent extra, defaulting to 0, and reused for the detail, like and
	 * delete requests.
	 */
	private var noteId: Int = 0
	/**
	 * Created lazily by showProcess and reused afterwards, so only one progress dialog exists per
	 * activity.
	 */
	private var processDialog: Dialog? = null
	var shareSheetDialog:BottomSheetDialog? = null
	var shareView:View? = null
	/**
	 * Stays empty until Luban's onSuccess sets it. Compression is asynchronous, so a share or save
	 * tapped right after loading can still find it blank.
	 */
	var shareImagePath = ""
	/**
	 * Remembered only so onPause can tell whether the last target was one of the WeChat platforms.
	 */
	private var currentShareMedia: SHARE_MEDIA? = null
	override fun setupActivityComponent(appComponent: AppComponent) {
		DaggerPlanetNoteDetailComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build().inject(this)
	}

	override fun initView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_planet_note_detail
	}

	override fun initData(savedInstanceState: Bundle?) {
		UltimateBarX.with(this).fitWindow(true).light(false).colorRes(R.color.we_dream_planet_bg).applyStatusBar();
		UltimateBarX.with(this).colorRes(R.color.we_dream_planet_bg).applyNavigationBar();
		findViewById<IconicsImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }
		findViewById<IconicsImageView>(R.id.toolbar_share).setOnClickListener { showShareDialog() }
		// A missing extra gives 0, which is still sent to the presenter.
		noteId = intent.getIntExtra("id", 0)
		showLoading()
		mPresenter?.requestPlanetNoteDetail(noteId)
	}

	override fun showNoteDetail(noteDetail: WeDreamNote?) {
		findViewById<TextView>(R.id.tv_topic).text = "#${noteDetail?.topic_name}"
		findViewById<TextView>(R.id.tv_desc).text = "${noteDetail?.employee_name} ${noteDetail?.planet_name}"
		findViewById<TextView>(R.id.tv_date).text = ALKUtils.parseDate(noteDetail?.publish_time, "yyyy.MM.dd HH:mm")
		findViewById<TextView>(R.id.tv_content).text = noteDetail?.content
		findViewById<LinearLayout>(R.id.ll_like).isSelected = noteDetail?.praised ?: false
		// The count is parsed as an integer. A value above zero, such as "3", is shown as given;
		// "0" or a missing count shows the 点赞 label.
		findViewById<TextView>(R.id.tv_like_count).text = if ((noteDetail?.praise_cnt?.toInt() ?: 0) > 0) noteDetail?.praise_cnt else "点赞"
		findViewById<TextView>(R.id.tv_hot).text = "热力值+${noteDetail?.exp_once}"
		// The hot value, the bottom divider and the edit/delete bar are shown only when the
		// logged-in user's id equals the note's user_id.
		findViewById<TextView>(R.id.tv_hot).visibility = if (noteDetail != null && StaticDataManager.getInstance().userInfo.id == noteDetail.user_id) View.VISIBLE else View.GONE
		// Inflated with no parent and never attached; it exists only to be measured and drawn into
		// the share image.
		shareView = LayoutInflater.from(this).inflate(R.layout.layout_planet_note_share, null, false)
		shareView?.findViewById<TextView>(R.id.tv_desc)?.text = noteDetail?.employee_name
		shareView?.findViewById<TextView>(R.id.tv_planet_name)?.text = noteDetail?.planet_name
		shareView?.findViewById<TextView>(R.id.tv_topic)?.text = "#${noteDetail?.topic_name}"
		shareView?.findViewById<TextView>(R.id.tv_content)?.text = noteDetail?.content
		shareView?.findViewById<TextView>(R.id.tv_date)?.text = ALKUtils.parseDate(noteDetail?.publish_time, "yyyy.MM.dd HH:mm")
		// A fresh render on every load, including reloads after an edit, so the shared image
		// follows the current content.
		createViewBitmap(shareView ?: View(getActivity()))

		findViewById<IconicsImageView>(R.id.iiv_share_weibo).setOnClickListener {share(SHARE_MEDIA.SINA)}
		findViewById<IconicsImageView>(R.id.iiv_share_wechat).setOnClickListener {share(SHARE_MEDIA.WEIXIN)}
		findViewById<IconicsImageView>(R.id.iiv_share_wechat_moments).setOnClickListener {share(SHARE_MEDIA.WEIXIN_CIRCLE)}
		findViewById<IconicsImageView>(R.id.iiv_download_img).setOnClickListener {downLoadPic()}

		// The presenter's answer comes back through setLikeView, which updates the count and the
		// selected state.
		findViewById<LinearLayout>(R.id.ll_like).setOnClickListener { mPresenter?.requestPraiseAdd(noteId, "we_note")}
		findViewById<View>(R.id.v_divider_bottom).visibility = if (noteDetail != null && StaticDataManager.getInstance().userInfo.id == noteDetail.user_id) View.VISIBLE else View.GONE
		findViewById<RelativeLayout>(R.id.rl_bottom).visibility = if (noteDetail != null && StaticDataManager.getInstance().userInfo.id == noteDetail.user_id) View.VISIBLE else View.GONE
		findViewById<IconicsImageView>(R.id.iiv_delete).setOnClickListener { deleteNote() }
		findViewById<TextView>(R.id.tv_delete).setOnClickListener { deleteNote() }
		findViewById<IconicsImageView>(R.id.iiv_edit).setOnClickListener { jumpEditNote(noteDetail) }
		findViewById<TextView>(R.id.tv_edit).setOnClickListener { jumpEditNote(noteDetail) }
		hideLoading()
	}

	/**
	 * action 1 marks the like as selected; any other value clears it. For example, count 0 shows
	 * the 点赞 label instead of "0".
	 */
	override fun setLikeView(action: Int, count: Int) {
		findViewById<TextView>(R.id.tv_like_count).text = if (count > 0) count.toString() else "点赞"
		findViewById<LinearLayout>(R.id.ll_like).isSelected = action == 1
	}

	/**
	 * Builds a new sheet on every tap and overwrites shareSheetDialog, so the cancel button and
	 * the share callbacks dismiss only the latest sheet.
	 */
	private fun showShareDialog(){
		shareSheetDialog = ALKBottomSheetDialog.with(this) {
			layoutId = R.layout.dialog_planet_note_detail_share
			listener { dialogView ->
				dialogView.findViewById<LinearLayout>(R.id.ll_weibo).setOnClickListener {share(SHARE_MEDIA.SINA)}
				dialogView.findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener {share(SHARE_MEDIA.WEIXIN)}
				dialogView.findViewById<LinearLayout>(R.id.ll_wechat_moments).setOnClickListener {share(SHARE_MEDIA.WEIXIN_CIRCLE)}
				dialogView.findViewById<LinearLayout>(R.id.ll_download_img).setOnClickListener {downLoadPic()}
				dialogView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {shareSheetDialog?.dismiss()}
			}
			isCancelable = true
			build()
		}
		shareSheetDialog?.show()
	}

	override fun getLoadPageView(): LoadPageView {
		return findViewById<LoadPageView>(R.id.load_page_view)
	}

	override fun getActivity(): Activity {
		return this
	}

	override fun showMessage(message: String) {
		ArmsUtils.makeText(getActivity(), message)
	}

	override fun showLoading() {
		findViewById<LoadPageView>(R.id.load_page_view)?.loading()
	}

	override fun hideLoading() {
		findViewById<LoadPageView>(R.id.load_page_view)?.loaded()
	}

	/**
	 * Shows the progress dialog first. If no image path exists yet, it starts another render,
	 * hides the progress and returns without sharing, so the user must tap again once compression
	 * has finished.
	 */
	fun share(shareMedia: SHARE_MEDIA?){
		currentShareMedia = shareMedia
		showProcess()
		if (shareImagePath.isNullOrBlank()) {
			createViewBitmap(shareView ?: View(getActivity()))
			hideProcess()
			return
		}
		val image = UMImage(getActivity(), File(shareImagePath))
		when(shareMedia){
				SHARE_MEDIA.SINA -> {
					// Weibo gets a single-space text together with the image; the WeChat targets
					// below get the image alone.
					ShareAction(getActivity()).setCallback(umShareListener)
							.setPlatform(SHARE_MEDIA.SINA)
							.withText(" ")
							.withMedias(image)
							.share()
				}
				SHARE_MEDIA.WEIXIN -> {
					ShareAction(getActivity()).setCallback(umShareListener)
							.setPlatform(SHARE_MEDIA.WEIXIN)
							.withMedia(image)
							.share()
				}
				SHARE_MEDIA.WEIXIN_CIRCLE -> {
					ShareAction(getActivity()).setCallback(umShareListener)
							.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
							.withMedia(image)
							.share()
				}
				else -> {}
			}
	}

	/**
	 * Each of onResult, onError and onCancel dismisses the share sheet and hides the progress
	 * dialog.
	 */
	var umShareListener = object : UMShareListener{
		override fun onStart(shareMedia: SHARE_MEDIA?) {
			Timber.e("Share-onStart")
		}

		override fun onResult(shareMedia: SHARE_MEDIA?) {
			Timber.e("Share-onResult")
			shareSheetDialog?.dismiss()
			hideProcess()
		}

		override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable) {
			Timber.e("Share-onError = $throwable")
			// The platform is matched by name. Any failure on a platform other than Weibo shows
			// the WeChat install message.
			if (SHARE_MEDIA.SINA.getName().equals(shareMedia?.getName())) ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享") else ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享")
			shareSheetDialog?.dismiss()
			hideProcess()
		}

		override fun onCancel(shareMedia: SHARE_MEDIA?) {
			Timber.e("Share-onCancel")
			shareSheetDialog?.dismiss()
			hideProcess()
		}
	}

	/**
	 * Without storage permission it first shows an explanation dialog, and only its positive
	 * button starts the request. Both paths then run the same steps: render if no image exists,
	 * insert the file into the gallery, and report the result.
	 */
	fun downLoadPic(){
		//保存到相册
		if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			AlertDialog.Builder(this, R.style.ALKAlertDialog)
				.setTitle("读写存储权限申请")
				.setMessage("用于缓存图片和视频，降低流量消耗")
				.setPositiveButton("开启") { dialogInterface, _ ->
					PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
							override fun onRequestPermissionSuccess() {
								if (shareImagePath.isNullOrBlank()) {
									createViewBitmap(shareView ?: View(getActivity()))
								}
								if (!shareImagePath.isNullOrBlank()) {
									// insertImage returns the new entry's URI string, or null on
									// failure. The file name becomes the title, and the
									// description is empty.
									val url = MediaStore.Images.Media.insertImage(getActivity().contentResolver, shareImagePath, File(shareImagePath).name, "")
									if (!url.isNullOrBlank()) showMessage("保存成功") else showMessage("保存失败")
								} else {
									showMessage("保存失败")
								}
							}


							override fun onRequestPermissionFailure(permissions: List<String>) {
								ALKUtils.showPermissionNotice(getActivity(), "保存为图片" + ArmsUtils.getString(getActivity(), R.string.external_storage))
							}

							override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
								ALKUtils.showPermissionNotice(getActivity(), "保存为图片" + ArmsUtils.getString(getActivity(), R.string.external_storage))
							}

					}, mRxPermissions, mErrorHandler)
					// The explanation dialog closes as soon as the request starts, without waiting
					// for the result.
					dialogInterface.dismiss()
				}
				.setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }.create().show()
		}else{
			if (shareImagePath.isNullOrBlank()) {
				createViewBitmap(shareView ?: View(getActivity()))
			}
			if (!shareImagePath.isNullOrBlank()) {
				val url = MediaStore.Images.Media.insertImage(getActivity().contentResolver, shareImagePath, File(shareImagePath).name, "")
				if (!url.isNullOrBlank()) showMessage("保存成功") else showMessage("保存失败")
			} else {
				showMessage("保存失败")
			}
		}
	}

	/**
	 * The view is measured at exactly the screen width with an unspecified height, so it takes its
	 * natural height. If either size comes out as 0, nothing is drawn and shareImagePath is left
	 * as it was.
	 */
	fun createViewBitmap(v: View?) {
		v?.measure(View.MeasureSpec.makeMeasureSpec(ArmsUtils.getScreenWidth(getActivity()), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
		val measuredHeight: Int = v?.measuredHeight ?: 0
		val measuredWidth: Int = v?.measuredWidth ?: 0
		if (measuredWidth > 0 && measuredHeight > 0) {
			val bitmap: Bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(bitmap)
			// layout must run after measure and before draw; a detached view has no bounds until
			// this call.
			v?.layout(0, 0, measuredWidth, measuredHeight)
			v?.draw(canvas)
			val localMedia: LocalMedia = LocalMedia()
			// getFile returns null if the JPEG could not be written.
			localMedia.path = getFile(bitmap)?.path
			val list = ArrayList<LocalMedia>()
			list.add(localMedia)
			// Luban writes its output to the app's external files directory. ignoreBy(250) sets
			// the size threshold below which files are left uncompressed.
			Luban.with(getActivity())
					.loadMediaData<LocalMedia>(list)
					.ignoreBy(250)
					.setTargetDir(getExternalFilesDir(null)?.path)
					.setCompressListener(object:OnCompressListener{
						override fun onStart() {
							Timber.i("Luban %s", "onStart")
						}

						// Only one item is queued, so shareImagePath ends up as that item's
						// compressPath.
						override fun onSuccess(list: MutableList<LocalMedia>?) {
							list?.forEach {
								Timber.i("Luban %s", it.toString())
								shareImagePath = it.compressPath
							}
						}

						// On failure shareImagePath keeps its previous value, which can be empty.
						override fun onError(e: Throwable?) {
							Timber.i("Luban %s", "onError $e")
						}

					}).launch()
		}
	}

	/**
	 * The file is named after the current time in milliseconds, so each render creates a new file.
	 * It is written at JPEG quality 100, and use closes the stream even when writing fails.
	 */
	fun getFile(bitmap: Bitmap): File? {
		var file: File? = null
		val imageFile = ALKUtils.makeFilePath(getExternalFilesDir(null)?.path, System.currentTimeMillis().toString() + ".jpg")
		try {
			BufferedOutputStream(FileOutputStream(imageFile)).use { fos ->
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
				fos.flush()
			}
			// Reached only when compress and flush did not throw; otherwise null is returned.
			file = imageFile
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return file
	}

	/**
	 * Opens the note-creation route with from "MyNote" and the note's id, topic and content packed
	 * into NotePublishData. Missing ids become 0.
	 */
	private fun jumpEditNote(noteDetail: WeDreamNote?){
		ARouter.getInstance().build("/wedream/note/create")
				.withString("planetName", noteDetail?.planet_name)
				.withString("from", "MyNote")
				.withSerializable("notePublishData", NotePublishData(
						id = noteDetail?.id ?: 0,
						topic_id = noteDetail?.topic_id ?: 0,
						topic_name = noteDetail?.topic_name,
						content = noteDetail?.content
				)).navigation()
	}

	/**
	 * On confirm it sends the delete request and finishes the activity at once, without waiting
	 * for the presenter's result.
	 */
	private fun deleteNote(){
		AlertDialog.Builder(this, R.style.ALKAlertDialog).setMessage("是否删除此笔记？")
				.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
				.setPositiveButton("确认") { dialog, _ ->
					mPresenter?.requestNoteDelete(noteId)
					dialog.dismiss()
					killMyself()
				}.create().show()
	}

	/**
	 * The event-bus handler reloads the note only when status is true; false or null is ignored.
	 */
	@Subscriber(tag = "planetNotePublish")
	fun notePublish(status: Boolean?) {
		if (status == true){
			showLoading()
			mPresenter?.requestPlanetNoteDetail(noteId)
		}
	}

	override fun onPause() {
		super.onPause()
		// A pending WeChat share leaves this activity, so the progress dialog is hidden here
		// rather than left showing when the user returns.
		if (currentShareMedia == SHARE_MEDIA.WEIXIN || currentShareMedia == SHARE_MEDIA.WEIXIN_CIRCLE){
			hideProcess()
		}
	}

	override fun killMyself() {
		finish()
	}

	/**
	 * The first call gets the dialog from ALKUtils.showProcessDialog; later calls show the same
	 * instance again.
	 */
	fun showProcess(){
		if (processDialog == null){
			processDialog = ALKUtils.showProcessDialog(getActivity())
		}else{
			processDialog?.show()
		}
	}

	fun hideProcess(){
		processDialog?.dismiss()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The result is forwarded to the Umeng share SDK so it can complete the share flow that
		// started in the target app.
		com.umeng.socialize.UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
	}
}
