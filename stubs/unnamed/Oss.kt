// Stand-in for the Aliyun OSS upload client the app's uploader uses (the OSS SDK is not served): it
// PUTs the file's bytes to <endpoint><objectName>, where the app's server (here the stand-in server)
// keeps it and serves it under <cname>/<objectName>. The bucket and the credentials are not checked.
package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class StsCredentialProvider(accessKeyId: String, accessKeySecret: String, securityToken: String)

/** Client settings; the stand-in uploads once, with the connection's own timeouts. */
class OssClientConfig {
    fun setConnectionTimeout(ms: Int) {}
    fun setSocketTimeout(ms: Int) {}
    fun setMaxConcurrentRequest(n: Int) {}
    fun setMaxErrorRetry(n: Int) {}
}

class UploadRequest(val bucketName: String, val objectKey: String, val uploadFilePath: String)

class UploadResult(val statusCode: Int)

open class OssClientException(cause: Throwable?) : Exception(cause)

class OssServiceException(val statusCode: Int) : Exception("HTTP $statusCode")

interface UploadCallback<Req, Res> {
    fun onSuccess(request: Req?, result: Res)
    fun onFailure(request: Req?, clientException: OssClientException, serviceException: OssServiceException)
}

class OssClient(context: Context, private val endpoint: String, provider: StsCredentialProvider) {
    /** Uploads on a worker thread; the callback runs there. */
    fun asyncUpload(request: UploadRequest, callback: UploadCallback<UploadRequest, UploadResult>) = thread {
        var status = 0
        try {
            val c = URL(endpoint + request.objectKey).openConnection() as HttpURLConnection
            c.requestMethod = "PUT"
            c.doOutput = true
            c.outputStream.use { it.write(File(request.uploadFilePath).readBytes()) }
            status = c.responseCode
            if (status == 200) return@thread callback.onSuccess(request, UploadResult(status))
            // Both exceptions are always non-null here, while the OSS SDK itself passes null for
            // the kind of failure that did not happen.
            callback.onFailure(request, OssClientException(null), OssServiceException(status))
        } catch (e: Exception) {
            callback.onFailure(request, OssClientException(e), OssServiceException(status))
        }
    }
}
