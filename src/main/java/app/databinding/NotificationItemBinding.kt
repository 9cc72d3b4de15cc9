/*
 * Binds one NotificationResponse to a notification row: the message text, a relative "time ago"
 * date, the visibility of the status icon and a click handler on the root layout. The notification
 * and the click callback live in base TextPairBinding fields (third and tag). They reach the views
 * only through executeBindings. Each setter records a dirty bit under the binding's lock (1 for
 * the callback, 2 for the notification, 4 from invalidateAll) and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views they select.
 */
package app.databinding

import com.miveza.esimcarrierapp.generated.callback.OnClickListener.Listener as ActionListener
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse
import com.miveza.esimcarrierapp.generated.callback.OnClickListener as BindingClickListener
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone

class NotificationItemBinding private constructor(
    view: View,
    roots: Array<Any?>
) : TextPairBinding(
    null,
    view,
    roots[2] as AppCompatTextView,
    roots[3] as AppCompatTextView,
    roots[1] as ImageView,
    roots[0] as ConstraintLayout
), ActionListener {
    /**
     * Starts with every bit set, but init's invalidateAll replaces it with 4 before any binding
     * runs.
     */
    var dirtyFlags: Long = -1L
    /**
     * The 1 it is built with comes back as position in _internalCallbackOnClick, which ignores it.
     */
    val clickListener: BindingClickListener

    // The layout's views and variables, held in the fields of the shared base TextPairBinding
    val messageText get() = title
    val dateText get() = subtitle
    val statusIcon get() = first
    val rootLayout get() = second
    var notification: NotificationResponse?
        get() = third as NotificationResponse?
        set(value) { third = value }
    @Suppress("UNCHECKED_CAST")
    var onItemClick: ((NotificationResponse?) -> Unit)?
        get() = tag as ((NotificationResponse?) -> Unit)?
        set(value) { tag = value }

    init {
        messageText.setTag(null)
        dateText.setTag(null)
        statusIcon.setTag(null)
        rootLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickListener = BindingClickListener(this, 1)
        // Sets bit 4, so the first executeBindings fills every view and attaches the click
        // listener.
        invalidateAll()
    }

    /**
     * Maps 4 views into roots; the primary constructor reads slots 0 to 3 as root layout, status
     * icon, message text and date text.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null)) {

    }

    override fun executeBindings() {
        var flags: Long
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // bind leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            flags = this.dirtyFlags
            dirtyFlags = 0L
        }
        val item = notification
        var message: String? = null
        var date: String? = null
        var success: Boolean? = null
        // Mask 6 is bit 2 (new notification) or bit 4 (invalidateAll). A change to the click
        // callback alone skips the view updates, because the callback is read only when a click
        // happens.
        if ((flags and 6L) != 0L) {
            if (item != null) {
                message = item.translationMessage
                date = item.datetime
                success = item.transactionStatus
            }

            val hide = ViewDataBinding.safeUnbox(success)
            if (hide) {
                flags = flags or 16L
            } else {
                flags = flags or 8L
            }

        }
        if ((flags and 6L) != 0L) {
            TextViewBindingAdapter.setText(messageText, message)
            // Shows how long ago the notification was sent, the server time being UTC
            dateText.setText(null)
            if (date != null) {
                val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                sdf2.timeZone = TimeZone.getTimeZone("UTC")
                val parsedDate: Date? = sdf2.parse(date)
                if (parsedDate != null) {
                    val context = dateText.context
                    // The UTC instant is moved into the device's zone, so both ends of the
                    // duration are local times.
                    val now: LocalDateTime = LocalDateTime.now()
                    val past: LocalDateTime =
                        Instant.ofEpochMilli(parsedDate.time).atZone(ZoneId.systemDefault())
                            .toLocalDateTime()
                    val duration = Duration.between(past, now)
                    val minutes = duration.toMinutes()
                    val hours = duration.toHours()
                    val days = duration.toDays()
                    val weeks = days / 7
                    val months = days / 30
                    val years = days / 365

                    // Branches are tried in order, so each covers what the ones above leave. For
                    // example, 90 minutes gives hours 1, 10 days gives "a week ago", 20 days gives
                    // weeks 2, 45 days gives "a month ago", 200 days gives months 6 and 400 days
                    // gives years 1.
                    val quantityString = when {
                        minutes < 60 -> context.resources.getQuantityString(
                            R.plurals.minutes_ago,
                            minutes.toInt(),
                            minutes
                        )
                        hours < 24 -> context.resources.getQuantityString(
                            R.plurals.hours_ago,
                            hours.toInt(),
                            hours
                        )
                        // Reached only once hours is at least 24, so this matches items between 24
                        // and 48 hours old.
                        days == 1L -> context.getString(R.string.yesterday)
                        days < 7 -> context.resources.getQuantityString(
                            R.plurals.days_ago,
                            days.toInt(),
                            days
                        )
                        days < 14 -> context.getString(R.string.a_week_ago)
                        days < 30 -> context.resources.getQuantityString(
                            R.plurals.weeks_ago,
                            weeks.toInt(),
                            weeks
                        )
                        days < 60 -> context.getString(R.string.a_month_ago)
                        days < 365 -> context.resources.getQuantityString(
                            R.plurals.months_ago,
                            months.toInt(),
                            months
                        )
                        else -> context.resources.getQuantityString(
                            R.plurals.years_ago,
                            years.toInt(),
                            years
                        )
                    }
                    dateText.setText(quantityString)
                }
            }

            // safeUnbox turns a null status into false, so the icon is hidden only when
            // transactionStatus is true.
            statusIcon.setVisibility(if (ViewDataBinding.safeUnbox(success)) View.GONE else View.VISIBLE)
        }
        // The listener looks up the callback at click time, so it is attached only on a full
        // invalidation.
        if ((flags and 4L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Hands the current notification to the stored callback; with no callback set, a click does
     * nothing.
     */
    override fun _internalCallbackOnClick(position: Int, callbackArg_0: View) {
        val callbackNotification = notification
        onItemClick?.invoke(callbackNotification)
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true only for the two ids this layout declares, which match those passed to
     * notifyPropertyChanged below. Any other id is left unhandled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            36 -> {
                updateItemClick(value as ((NotificationResponse?) -> Unit)?)
                true
            }
            24 -> {
                updateNotification(value as NotificationResponse?)
                true
            }
            else -> false
        }
    }

    /**
     * Stores the callback before setting bit 1, so a bind triggered by requestRebind sees the new
     * value.
     */
    private fun updateItemClick(flag: ((NotificationResponse?) -> Unit)?) {
        onItemClick = flag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    /**
     * Sets bit 2, so the next bind redoes the text, date and icon. A null item clears both texts
     * and shows the icon.
     */
    private fun updateNotification(flag: NotificationResponse?) {
        notification = flag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

}
