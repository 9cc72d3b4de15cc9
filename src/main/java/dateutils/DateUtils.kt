package dateutils

import com.miveza.esimcarrierapp.utils.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rewrites a date from one of the backend's formats to another; a date that does not match
 * [from] (an empty one, say) is returned as it is.
 */
fun reformatDate(date: String, from: DateFormat, to: DateFormat): String {
    return try {
        val parsed = SimpleDateFormat(from.pattern, Locale.US).parse(date) ?: return date
        SimpleDateFormat(to.pattern, Locale.US).format(parsed)
    } catch (e: ParseException) {
        date
    }
}

@JvmName("reformatDateOf")
fun String.reformatDate(from: DateFormat, to: DateFormat): String = reformatDate(this, from, to)
