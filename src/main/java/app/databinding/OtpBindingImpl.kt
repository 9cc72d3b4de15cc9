/*
 * Binds the OTP entry screen to an OtpViewModel: the subtitle formats the email from the view
 * model's email flow, the OTP view shows the otp flow, and the action button is enabled only for a
 * six-character code. Both flows are observed through StateFlow registrations, and their emissions
 * reach onFieldChange, which sets bit 1 for email or bit 2 for otp. Setting viewModel sets bit 4
 * and invalidateAll sets bit 8. executeBindings clears the bits under the lock, then updates the
 * subtitle on mask 0xd (bits 1, 4, 8) and the code and button on mask 0xe (bits 2, 4, 8). Typed
 * text flows back into viewModel.otp through otpCallback.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpViewModel
import com.mukeshsolanki.OtpView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * mapBindings fills nine slots; the parent takes 3 as the button, 4 as the back image, 2 as the
 * OTP view, 6 as the error text, 8 as the resent text and 1 as the subtitle, and slot 0 is the
 * root ScrollView.
 */
class OtpBindingImpl private constructor(root: View, bindings: Array<Any?>) : OtpBinding(null, root, bindings[3] as Button?, bindings[4] as ImageView?, bindings[2] as OtpView?, bindings[6] as TextView?, bindings[8] as TextView?, bindings[1] as TextView?) {
	var dirtyFlags = -1L
	/**
	 * The inverse half of the two-way binding: it writes the OTP view's text into viewModel.otp
	 * and does nothing while viewModel is null.
	 */
	val otpCallback = InverseBindingListener { viewModel?.otp?.value = TextViewBindingAdapter.getTextString(otpView) }

	constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds))

	init {
		actionButton?.setTag(null)
		(bindings[0] as ScrollView).setTag(null)
		otpView?.setTag(null)
		subtitleText?.setTag(null)
		root.setTag(R.id.dataBinding, this)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return dirtyFlags != 0L
		}
	}


	override fun invalidateAll() {
		synchronized(this) { dirtyFlags = 8 }
		requestRebind()
	}

	/**
	 * localFieldId is the id given to updateStateFlowRegistration: 0 is the email flow, 1 the otp flow. Only
	 * fieldId 0 counts as a change.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangeViewModelEmail(
					`object` as MutableStateFlow<String>?,
					fieldId
				)
			}
			1 -> {
				return onChangeViewModelOtp(
					`object` as MutableStateFlow<String>?,
					fieldId
				)
			}
		}
		return false
	}

	private fun onChangeViewModelEmail(emailFlow: MutableStateFlow<String>?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { dirtyFlags = dirtyFlags or 1 }
			return true
		}
		return false
	}

	private fun onChangeViewModelOtp(otpFlow: MutableStateFlow<String>?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { dirtyFlags = dirtyFlags or 2 }
			return true
		}
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		if (52 == variableId) {
			viewModel = variable as OtpViewModel?
			synchronized(this) { dirtyFlags = dirtyFlags or 4 }
			notifyPropertyChanged(52)
			requestRebind()
			return true
		}
		return false
	}

	public override fun executeBindings() {
		val localDirtyFlags: Long
		var subtitleString: String? = null
		var isOtpComplete = false
		var otpValue: String? = null
		synchronized(this) {
			localDirtyFlags = this.dirtyFlags
			dirtyFlags = 0L
		}

		val vm = viewModel

		if ((localDirtyFlags and 0xf) != 0L) {
			// Subtitle string
			if ((localDirtyFlags and 0xd) != 0L) {
				val emailFlow = vm?.email
				// Registering on each pass keeps observation on the current view model's flow;
				// with no view model a null flow is passed.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 0, emailFlow)
				val emailValue = emailFlow?.value
				// With no view model the email argument is null, and the string is still
				// formatted.
				subtitleString = subtitleText.getResources().getString(
					R.string.verification_email_sent, emailValue
				)
			}
			// OTP validation
			if ((localDirtyFlags and 0xe) != 0L) {
				val otpFlow = vm?.otp
				ViewDataBindingKtx.updateStateFlowRegistration(this, 1, otpFlow)
				otpValue = otpFlow?.value
				// Example: "12345" leaves the button disabled and "123456" enables it; a null otp
				// also gives false.
				isOtpComplete = otpValue?.length == 6
			}
		}

		// Enable/disable button and show the entered code
		if ((localDirtyFlags and 0xe) != 0L) {
			actionButton?.setEnabled(isOtpComplete)
			TextViewBindingAdapter.setText(otpView, otpValue)
		}

		// Listener binding
		if ((localDirtyFlags and 0x8) != 0L) {
			// The watcher is attached only on a full refresh, so it is added once rather than
			// again on each rebind caused by typing.
			TextViewBindingAdapter.setTextWatcher(otpView, null, null, null, otpCallback)
		}

		// Subtitle TextView
		if ((localDirtyFlags and 0xd) != 0L) {
			TextViewBindingAdapter.setText(subtitleText, subtitleString)
		}
	}

	companion object {
		val sViewsWithIds: SparseIntArray

		/**
		 * Slots 4 to 8 are views located by id; these numbers must match the indices cast in the
		 * constructor.
		 */
		init {
			val views = SparseIntArray()
			sViewsWithIds = views
			views.put(R.id.iv_back, 4)
			sViewsWithIds.put(R.id.textView, 5)
			sViewsWithIds.put(R.id.tv_error, 6)
			sViewsWithIds.put(R.id.tv_wrong_code, 7)
			sViewsWithIds.put(R.id.tv_resent, 8)
		}
	}
}
