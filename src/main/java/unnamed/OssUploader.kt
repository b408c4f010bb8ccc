/*
 * Uploads a local file to object storage using temporary credentials from the bean. The upload
 * runs asynchronously, and UploadResultListener then reports either the built URL or a failure
 * through backResult.
 */
package unnamed

import android.content.Context
import com.jallenia.wallpaper.bean.AliyunOssBean
import java.io.File
import java.util.UUID

object OssUploader {
    fun uploadFile(context: Context, file: File, bean: AliyunOssBean, backResult: (filePathUrl: String, isSuccess: Boolean) -> Unit) {
        val credentialProvider = StsCredentialProvider(
            bean.accessKeyId
            , bean.accessKeySecret,
            bean.securityToken
        )
        val conf = OssClientConfig()
        conf.setConnectionTimeout(15 * 1000) // 连接超时 15 秒
        conf.setSocketTimeout(15 * 1000) // Socket 超时 15 秒
        conf.setMaxConcurrentRequest(5) // 最大并发请求数 5 个
        conf.setMaxErrorRetry(2) // 失败后最大重试次数 2 次

        val oss = OssClient(context, bean.endpoint, credentialProvider)
        // 获取当前时间戳
        val currentTimeMillis = System.currentTimeMillis()
        // The name is a random UUID, then the time in milliseconds, then .jpg, for example 36 + 13
        // + 4 = 53 characters. Repeated uploads of the same file therefore get distinct names.
        val objectName =  UUID.randomUUID().toString()  + currentTimeMillis.toString() + ".jpg"
        val put = UploadRequest("example-bucket", objectName, file.absolutePath)
        // 异步上传
        oss.asyncUpload(put, UploadResultListener(bean, objectName, backResult))
    }
}

/** Another name of the uploader. */
typealias OssUploadUtil = OssUploader
