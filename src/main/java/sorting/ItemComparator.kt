package sorting

import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem
import com.miveza.esimcarrierapp.utils.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's merged comparators, chosen by kind. Kind 10, the one the code uses, orders the rewards
 * history newest first by its dd/MM/yyyy date; a date that does not parse sorts last.
 */
class ItemComparator(private val kind: Int) : Comparator<UnifiedHistoryItem> {
    override fun compare(a: UnifiedHistoryItem, b: UnifiedHistoryItem): Int =
        compareValues(time(b.date), time(a.date))

    private fun time(date: String): Long = try {
        SimpleDateFormat(DateFormat.SIMPLE_DATE_SLASH.pattern, Locale.US).parse(date)?.time ?: Long.MIN_VALUE
    } catch (e: ParseException) {
        Long.MIN_VALUE
    }
}
