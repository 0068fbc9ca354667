/*
 * Null arguments become the text "null" in the joined result.
 */
package unnamed

object StringConcat {
    /** Joins two strings. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
