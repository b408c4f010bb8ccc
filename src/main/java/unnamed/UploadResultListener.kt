/*
 * Receives the asynchronous upload outcome and forwards it to backResult. On success, it passes
 * the bean's cname, a slash and the object name, with true. On failure, it passes a fixed message
 * with false.
 */
package unnamed

import com.jallenia.wallpaper.bean.AliyunOssBean

class UploadResultListener(private val bean: AliyunOssBean, private val objectName: String, private val backResult: (filePathUrl: String, isSuccess: Boolean) -> Unit):UploadCallback<UploadRequest, UploadResult> {
    override fun onSuccess(request: UploadRequest?, result: UploadResult) {
        val uploadFileOssUrl = bean.cname +"/"+ objectName
        backResult.invoke(uploadFileOssUrl, true)
        LogUtil.d("上传成功" + uploadFileOssUrl)
    }

    override fun onFailure(request: UploadRequest?, clientException: OssClientException, serviceException: OssServiceException) {
        clientException.printStackTrace()
        LogUtil.d("上传失败")
        backResult.invoke("上传文件失败", false)
    }
}
