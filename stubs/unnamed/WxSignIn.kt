// Stand-in for WeChat sign-in (WeChat's SDK and app are a sign-in service that is not rebuilt): the
// user's consent is taken as given, and a new authorisation code is handed back at once, as WeChat
// hands one to the app after the user agrees. The app binds the code through its own server.
package unnamed

import java.util.UUID

object WxSignIn {
    fun authorize(onCode: (String) -> Unit) = onCode(UUID.randomUUID().toString().replace("-", ""))
}
