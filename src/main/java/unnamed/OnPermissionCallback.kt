package unnamed

/** The outcome of a [PermissionUtil] request. */
interface OnPermissionCallback {
    /** Every permission asked for is granted ([all] is then true). */
    fun onGranted(permissions: List<String?>, all: Boolean)

    /** Some were refused; [never] when the system will not ask for one of them again. */
    fun onDenied(permissions: List<String?>, never: Boolean)
}
