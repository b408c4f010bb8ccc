/*
 * Lets the user view their stored profile and replace its picture through a chain of asynchronous
 * steps. A picked image is checked, upload credentials are requested, and the file goes to the OSS
 * upload helper. The returned string is posted back as the new head image URL, and the local user
 * record is updated. Every background step reports back only through mHandler messages: code 1
 * carries the uploaded string to post, code 2 an error text, and code 3 the saved URL. The screen
 * is filled from local user data at start and again whenever a LoginEvent arrives.
 */
package com.jallenia.wallpaper.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityEditUserInfo2Binding
import com.jallenia.wallpaper.event.LoginEvent
import com.csxh.themewallpaper.R
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ThemeState
import unnamed.DialogHelper
import unnamed.LoadingDialog
import unnamed.OssUploadUtil
import com.jallenia.wallpaper.net.ApiClient
import unnamed.OnPermissionCallback
import unnamed.PermissionUtil
import com.didichuxing.doraemonkit.util.UriUtils
import unnamed.UserManagement

class EditUserInfoActivity : BaseAdActivity<BaseViewModel<*>, ActivityEditUserInfo2Binding>() {

    /**
     * Registration happens as a property initializer, so it runs during construction, before the
     * activity is started, as the activity result API requires; only RESULT_OK results reach
     * onPhotoPicked.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onPhotoPicked(result)
                }
            }

    override fun getLayoutId() = R.layout.activity_edit_user_info2

    private var loadingDialog: LoadingDialog? = null

    override fun initView() {

        if (ThemeState.isImmersive()) {
            // 全面屏搞事情
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 1.0f)
                    .init()
        }

        // Created before refreshUserInfo wires the click handlers; every later use goes through ?.
        // so a null dialog is simply skipped.
        loadingDialog = LoadingDialog(this)

        mDataBinding.g.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        mDataBinding.g.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "编辑资料"

        // onScanned repeats this same refresh after a LoginEvent, so the shown data always comes
        // from UserManagement rather than from this screen's own state.
        refreshUserInfo()
      }

    override fun regEvent() = true

    override fun initDataObserver() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanned(req: LoginEvent) {
        refreshUserInfo()
    }

    override fun handlerMsg(msg: Message): Boolean {
        // Each code is sent from an IO coroutine, and view work happens only here; the loading
        // dialog is closed only by codes 2 and 3.
        when (msg.what) {
            1 -> {
                // 上传到阿里云OSS并拿到Url
                val objectName = msg.obj as String
                // The loading dialog stays open across this second request until its own code 2 or
                // 3 arrives.
                postImage(objectName)
            }

            2 -> {
                loadingDialog?.dismiss()
                val error = msg.obj as String
                showToast(error)
            }

            3 -> {
                val url = msg.obj as String
                // Shows the new URL with a circular crop, falling back to the not-logged-in image
                // if loading fails.
                Glide.with(mDataBinding.a)
                        .applyDefaultRequestOptions(RequestOptions()
                                .error(R.mipmap.ic_user_not_login)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .circleCrop()
                        )
                        .load(url)
                        .into(mDataBinding.a)
                loadingDialog?.dismiss()
            }
        }
        // Every case still returns whatever the base handler decides.
        return super.handlerMsg(msg)
    }

    private fun onPhotoPicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        // A Uri that cannot be turned into a file gives a null path, which TextUtils.isEmpty
        // treats as empty, so it ends at the toast below.
        val imagePath = UriUtils.uri2File(uri)?.path
        if (TextUtils.isEmpty(imagePath)) {
            showToast("获取相册图片失败")
            return
        }
        val file = File(imagePath)
        // The file must exist, be a regular file and be readable before any network work starts.
        if (!file.exists() || !file.isFile || !file.canRead()) {
            showToast("获取相册图片失败")
            return
        }
        loadingDialog?.show()

        // Network calls run on Dispatchers.IO; results are returned only as messages, never by
        // touching views from here.
        launch(Dispatchers.IO) {

            // runCatching turns any exception from the credential request into a failure, which is
            // handled at the isFailure check below.
            val se = runCatching { ApiClient.getApiService().getPutObjectSts(HashMap<String, String>()) }

            if (se.isSuccess) {
                val ossInfo = se.getOrThrow()
                // The status code is compared as the string "200"; any other code sends code 2
                // with the server's msg, or a generic text if msg is empty.
                if (ossInfo.code == "200") {
                    // 将图片上传到阿里云OSS中
                    OssUploadUtil.uploadFile(this@EditUserInfoActivity, file, ossInfo.data) { result: String, isSuccess: Boolean ->
                        mHandler.sendMessage(
                                mHandler.obtainMessage(if (isSuccess) 1 else 2, result)
                        )
                    }
                } else {
                    if (!TextUtils.isEmpty(ossInfo.msg)) {
                        mHandler.sendMessage(
                                mHandler.obtainMessage(2, ossInfo.msg)
                        )
                    } else {
                        mHandler.sendMessage(
                                mHandler.obtainMessage(2, "网络请求失败！")
                        )
                    }
                }
            }

            // isSuccess and isFailure are exclusive, so exactly one of the two branches sends a
            // message.
            if (se.isFailure) {
                mHandler.sendMessage(
                        mHandler.obtainMessage(2, "网络请求失败！")
                )
            }
        }
    }

    /**
     * Receives the string the upload callback returned with code 1 and stores it as headImgUrl.
     */
    private fun postImage(url: String) {

        launch(Dispatchers.IO) {
            val se = runCatching {
                val ses =
                        hashMapOf(
                                "headImgUrl" to url
                        )

                ApiClient.getApiService().updateCenterInfo(ses)
            }

            if (se.isSuccess) {
                val ossInfo = se.getOrThrow()
                // The local user record is changed before code 3 is sent, so a later
                // refreshUserInfo shows the same picture.
                if (ossInfo.code == "200") {
                    // 修改本地头像
                    UserManagement.getInstanceLazy().updateUserInfo(
                        1,
                        url
                    )
                    mHandler.sendMessage(
                            mHandler.obtainMessage(3, url)
                    )
                } else {
                    if (!TextUtils.isEmpty(ossInfo.msg)) {
                        mHandler.sendMessage(
                                mHandler.obtainMessage(2, ossInfo.msg)
                        )
                    } else {
                        mHandler.sendMessage(
                                mHandler.obtainMessage(2, "网络请求失败！")
                        )
                    }
                }
            }

            if (se.isFailure) {
                mHandler.sendMessage(
                        mHandler.obtainMessage(2, "网络请求失败！")
                )
            }
        }
    }

    private fun refreshUserInfo() {
        // With no stored user, nothing is filled and none of the click handlers below are
        // attached.
        val userBean = UserManagement.getInstanceLazy().getUserInfo()
        if (userBean != null) {
            // Non-empty text is shown trimmed; null or empty text clears the field to "".
            if (!TextUtils.isEmpty(userBean.descr)) {
                mDataBinding.j.text = userBean.descr.trim()
            } else {
                mDataBinding.j.text = ""
            }

            if (!TextUtils.isEmpty(userBean.nickname)) {
                mDataBinding.i.text = userBean.nickname.trim()
            } else {
                mDataBinding.i.text = ""
            }

            // With an empty URL no load is made, so the view keeps what it already shows.
            if (!TextUtils.isEmpty(userBean.headimgurl)) {
                Glide.with(mDataBinding.a)
                        .applyDefaultRequestOptions(RequestOptions()
                                .error(R.mipmap.ic_user_not_login)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .circleCrop()
                        )
                        .load(userBean.headimgurl)
                        .into(mDataBinding.a)
            }

            // 切换头像事件

            mDataBinding.d.setOnClickListener {
                // The dialog opens before the permission request and is dismissed on both the
                // grant and the denial path.
                var mDialog = DialogHelper.showPermissionDialog(this)

                PermissionUtil.request(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String?>, never: Boolean) { mDialog.dismiss() }
                    override fun onGranted(permissions: List<String?>, all: Boolean) {
                        mDialog.dismiss()
                        // Only a grant opens the picker. A denial just closes the dialog.
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                        // The picker result comes back through pickImageLauncher into
                        // onPhotoPicked.
                        pickImageLauncher.launch(intent)
                    }
                })
            }

            mDataBinding.e.setOnClickListener {
                // Both handlers open UserEditThreeActivity and differ only in the number passed, 1
                // here and 2 below.
                UserEditThreeActivity.start(this, 1)
            }
            mDataBinding.f.setOnClickListener {
                UserEditThreeActivity.start(this, 2)
            }
        }
    }
}
