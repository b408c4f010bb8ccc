/*
 * Maps gradient kinds to int codes. fromValue looks a kind up by its code and falls back to
 * LINEAR, so 5 gives LINEAR.
 */
package unnamed

/**
 * 渐变类型枚举
 */
enum class GradientType(val value: Int) {
    LINEAR(0),    // 线性渐变
    RADIAL(1),    // 径向渐变
    SWEEP(2);     // 扫描渐变

    companion object {
        /**
         * 根据值获取对应的枚举
         */
        @JvmStatic
        fun fromValue(value: Int): GradientType {
            return values().find { it.value == value } ?: LINEAR
        }
    }
}
