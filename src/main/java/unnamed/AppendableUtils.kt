/*
 * Appends any value to an Appendable. A given transform wins; otherwise null and char sequences go
 * in as is, a Char goes in as one character, and anything else goes in through toString().
 */
package unnamed

internal object AppendableUtils {

    fun <T> Appendable.appendValue(value: T, transform: ((T) -> CharSequence)?) {
        if (transform != null) append(transform(value))
        else if (value == null || value is CharSequence) append(value as CharSequence?)
        else if (value is Char) append(value)
        else append(value.toString())
    }
}
